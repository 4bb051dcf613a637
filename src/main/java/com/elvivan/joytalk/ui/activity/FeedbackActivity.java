/*
 * Collects a feedback text of at least 10 characters and at most one image, then sends it through
 * SettingViewModel. Without an image, submit posts the text at once with a null image URL. With an
 * image, submit compresses it with Luban and uploads it. The mUploadLiveData observer then posts
 * the feedback with the returned fileUrl. mPhoto is the state shared by the picker, the delete
 * button and submit, and the mAddFeedbackLiveData observer ends the screen with a thank-you toast.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.databinding.FeedBackActivityBinding;
import com.elvivan.joytalk.ui.vm.SettingViewModel;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.IMGlideEngine;
import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseVMActivity<FeedBackActivityBinding, SettingViewModel> {
	/**
	 * The one picked image, or null when none is chosen; set by the album callback, cleared by the
	 * delete button, and its path replaced by the compressed file's path once compression
	 * succeeds.
	 */
	private Photo              mPhoto;
	
	public static void show(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
	
	@Override
	protected BaseActivity.StatusBarStyle initStatusBar() {
		return BaseActivity.StatusBarStyle.FULLDARK;
	}
	
	@Override
	protected void initView() {
		super.initView();
		binding.ivPicDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing mPhoto makes the next submit post the text only, and makes select()
				// open the album with nothing preselected.
				mPhoto = null;
				binding.ivPhotoAdd.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
				binding.ivPicDelete.setVisibility(View.GONE);
			}
		});
		binding.llPic1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select();
			}
		});
		
		binding.etContent.addTextChangedListener(new SimpleTextListener() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// From 500 characters on, the listener returns early, so the counter keeps the
				// last value and color it showed below 500 (for example 499).
				if(s.length() >= 500) {
					return;
				}
				// The color turns at 10 characters, the same minimum the submit button enforces.
				if(s.length() >= 10) {
					binding.tvLimitCount.setTextColor(Color.parseColor("#4CC6BD"));
				}else {
					binding.tvLimitCount.setTextColor(Color.parseColor("#E24646"));
				}
				binding.tvLimitCount.setText(String.format("%s", s.length()));
			}
		});
		
		binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = binding.etContent.getText().toString();
				// Empty or short text stops here with a toast, before any compression or network
				// call.
				if(TextUtils.isEmpty(content) || content.length() < 10) {
					AppToastHelper.show("内容不能少于10字");
					return;
				}
				if(mPhoto != null) {
					// Compression writes into the app files directory; ignoreBy(1024) sets Luban's
					// size threshold below which the file is left as it is.
					Luban.with(mActivity).load(mPhoto.path).ignoreBy(1024).setTargetDir(AppFileOperateHelper.getAppFilesDirPath()).setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {
							
						}
						
						@Override
						public void onSuccess(File file) {
							// The upload result arrives through mUploadLiveData, and the feedback
							// itself is posted in the observer set up in initLife.
							mPhoto.path = file.getPath();
							viewModel.uploadFile(mPhoto.path);
						}
						
						@Override
						public void onError(Throwable e) {
							// On failure nothing is uploaded or posted, so the user can tap submit
							// again.
							AppToastHelper.show("图片压缩失败，请重试");
							
						}
					}).launch();
				}else {
					viewModel.postFeedback(content, null);
				}
			}
		});
	}
	
	@Override
	protected void initLife(Lifecycle lifecycle) {
		super.initLife(lifecycle);
		// The editor text is read again when the upload result arrives, so it reflects the text at
		// that moment and is not checked again for length.
		viewModel.mUploadLiveData.observe(this, new Observer<FileUploadPicData>() {
			@Override
			public void onChanged(FileUploadPicData data) {
				String content = binding.etContent.getText().toString();
				viewModel.postFeedback(content, data.fileUrl);
			}
		});
		
		// The emitted string is ignored; any emission is treated as a successful submission.
		viewModel.mAddFeedbackLiveData.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String msg) {
				AppToastHelper.show("感谢您的反馈");
				finish();
			}
		});
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
	
	public void select() {
		// The current image is passed as preselected, so the album opens with the existing choice
		// already marked.
		ArrayList<Photo>        mLocalSelectedPic = new ArrayList<>();
		if(mPhoto != null) {
			mLocalSelectedPic.add(mPhoto);
		}
		// Camera and storage are both requested before the album opens; onCancel is empty, so a
		// denial leaves mPhoto and the preview unchanged.
		PermissionHelper.with(mActivity).permission(Permission.GROUP.CAMERA, Permission.GROUP.STORAGE)
				.reminder(new PermissionReminder())
				.onCallback(new Action() {
					@Override
					public void onSuccess() {
						EasyPhotos.createAlbum(mActivity, true, IMGlideEngine.getInstance())
								.setFileProviderAuthority("com.elvivan.joytalk.fileprovider")
								.setGif(false)
								.setMinWidth(0)
								.setMinHeight(0)
								.setCameraLocation(0)
								.setCount(1)
								.setSelectedPhotos(mLocalSelectedPic)
								.setPuzzleMenu(false)
								.setCleanMenu(false)
								.start(new SelectCallback() {
									@Override
									public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
										// An empty result leaves the previous mPhoto and its
										// preview in place.
										if(photos.size() > 0) {
											mPhoto = photos.get(0);
											Glide.with(mActivity).load(mPhoto.path).into(binding.ivPhotoAdd);
											binding.ivPicDelete.setVisibility(View.VISIBLE);
										}
									}
								});
					}
					
					@Override
					public void onCancel() {
					
					}
				}).start();
		
	}
}
