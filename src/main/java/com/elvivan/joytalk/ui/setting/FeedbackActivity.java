/*
 * Collects a feedback text and at most one optional photo, then submits them through
 * SettingViewModel. The photo is picked after a camera and storage permission request and kept in
 * mPhoto. On submit, empty text is rejected. With a photo, the image is first compressed, then
 * uploaded, and the upload result's URL is posted together with the text. Without a photo, the
 * text is posted directly. A successful post shows a thank-you toast and closes the screen.
 */
package com.elvivan.joytalk.ui.setting;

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
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.databinding.FeedBackActivityBinding;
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

public class FeedbackActivity extends BaseViewModelActivity<FeedBackActivityBinding, SettingViewModel> {
    /**
     * Holds the one selected photo, or null. After compression its path is replaced by the
     * compressed file's path.
     */
    private Photo mPhoto;

    public static void show(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // The back arrow sits inside the included title bar view, so it is looked up by id there.
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivPicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing mPhoto makes the next submit post text only; the transparent drawable
                // blanks the preview image.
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
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.etContent.getText().toString();
                // TextUtils.isEmpty rejects only an empty string, so text made only of spaces
                // passes this check.
                if (TextUtils.isEmpty(content)) {
                    AppToastHelper.show("内容不能为空");
                    return;
                }
                if (null != mPhoto) {
                    // Luban compresses the photo into the app files directory before upload;
                    // ignoreBy(1024) sets the size threshold below which Luban leaves the image
                    // uncompressed.
                    Luban.with(mActivity)
                            .load(mPhoto.path)
                            .ignoreBy(1024)
                            .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // mPhoto.path now points at the compressed file, so a second
                                    // submit compresses that file again rather than the original.
                                    // The upload result comes back through mUploadLiveData.
                                    mPhoto.path = file.getPath();
                                    viewModel.uploadFile(mPhoto.path);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On compression failure nothing is uploaded or posted, and
                                    // the user can tap submit again.
                                    AppToastHelper.show("图片处理失败，请重试");
                                }
                            }).launch();
                } else {
                    viewModel.postFeedback(content, null);
                }
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mUploadLiveData.observe(this, new Observer<FileUploadPicData>() {
            @Override
            public void onChanged(FileUploadPicData fileUploadPicData) {
                // The text is read again when the upload finishes, so any edits made during the
                // upload are what gets sent.
                String content = binding.etContent.getText().toString();
                // The server's fileUrl becomes questionUrl; if it is null or empty, postFeedback
                // leaves that field out.
                viewModel.postFeedback(content, fileUploadPicData.fileUrl);
            }
        });
        // This live data emits only when the server reports success, so a failed post leaves the
        // screen open.
        viewModel.mAddFeedbackLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                AppToastHelper.show("感谢您的反馈");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The current photo, if any, is passed as pre-selected so the album shows it checked. With
     * setCount(1) a new pick replaces it.
     */
    public void select() {
        final ArrayList<Photo> mLocalSelectedPic = new ArrayList<>();

        if (null != mPhoto) {
            mLocalSelectedPic.add(mPhoto);
        }
        // Both permission groups must be granted before the album opens; onCancel is empty, so a
        // denial leaves mPhoto and the preview unchanged.
        PermissionHelper.with(mActivity)
                .permission(Permission.GROUP.CAMERA, Permission.GROUP.STORAGE)
                .reminder(new PermissionReminder())
                .onCallback(new Action() {
                    @Override
                    public void onSuccess() {
                        // GIFs are excluded, and minimum width and height of 0 apply no size
                        // filter.
                        EasyPhotos.createAlbum(mActivity, true, IMGlideEngine.getInstance())
                                .setFileProviderAuthority("com.elvivan.joytalk.fileprovider")
                                .setGif(false)
                                .setMinWidth(0)
                                .setMinHeight(0)
                                .setCameraLocation(0)
                                .setCount(1)      //最大选择张数
                                .setSelectedPhotos(mLocalSelectedPic)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        // An empty result keeps the previous mPhoto and preview as
                                        // they were.
                                        if (resultPhotos.size() > 0) {
                                            mPhoto = resultPhotos.get(0);
                                            Glide.with(mActivity).load(mPhoto.path).into(binding.ivPhotoAdd);
                                            binding.ivPicDelete.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .start();
    }
}
