/*
 * Runs a profile-completion step for choosing an avatar, with a skip option. Tapping the avatar
 * opens a dialog that leads to the camera flow or the album flow. Each flow requests camera and
 * storage permission, picks one photo with EasyPhotos, and crops it to 4:5 with UCrop into a new
 * file in the app files directory. The crop result comes back through onActivityResult, which sets
 * headPath and shows a preview. On submit, an empty headPath marks the avatar as skipped and
 * closes the screen. Otherwise the image is uploaded, its URL saved with editUserInfo, user info
 * re-fetched, and the screen closes on the "user_info" event.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteAvatarViewBinding;
import com.elvivan.joytalk.dialog.AppSelectPhotoTypeDialog;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.IMGlideEngine;
import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class UserCompleteAvatarActivity extends BaseVMActivity<UserCompleteAvatarViewBinding, UserViewModel> {

    /**
     * Holds only picAddress, which is set after the upload returns.
     */
    private UserInfoData mCompleteData = new UserInfoData();

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserCompleteAvatarActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();


        binding.heand.setOnClickListener(v -> {
            AppSelectPhotoTypeDialog dialog = new AppSelectPhotoTypeDialog(UserCompleteAvatarActivity.this);
            dialog.setItemListener(new AppSelectPhotoTypeDialog.ItemListener() {

                @Override
                public void onCamera() {
                    selectCamera();
                }

                @Override
                public void onAlbum() {
                    select();
                }
            });
            dialog.show();
        });

        binding.tvSubmit.setOnClickListener(v -> {
            // If no crop has finished yet, headPath is null or empty. The skip flag is stored in
            // the account helper and the screen closes without uploading.
            if (TextUtils.isEmpty(headPath)) {
                AppAccountHelper.get().setSkipAvatar(true);
                finish();
            } else {
                // The upload result arrives on mUploadLiveData, which starts the profile edit.
                viewModel.uploadFile(headPath, 0);
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mUploadLiveData.observe(this, new Observer<FileUploadPicData>() {
            @Override
            public void onChanged(FileUploadPicData fileUploadPicData) {
                // keep only the path relative to the image host
                String fileUrl = fileUploadPicData.fileUrl.replace(ApiUrl.BASE_IMG_URL, "");

                // For example, a returned URL made of BASE_IMG_URL followed by avatar/a.jpg is
                // stored as avatar/a.jpg. A URL without that prefix is stored unchanged.
                mCompleteData.setPicAddress(fileUrl);
                viewModel.editUserInfo(mCompleteData);
            }
        });

        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A successful edit triggers a profile fetch. The refreshed profile is expected to
                // arrive on the "user_info" bus event.
                viewModel.getUserInfo();
            }
        });

        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData completeData) {
                // The analytics event and the IM profile update both run before finish, on each
                // "user_info" event this observer receives.
                EventUtils.event(EventUtils.EventEnum.EVENT_USER_UPLOAD_AVATAR_PAGE);
                IMImpl.editIMInfo();
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed. The screen can close only through the skip branch of submit or the
        // "user_info" observer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only from a successful crop result and used by submit to choose between skipping and
     * uploading.
     */
    private String headPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop is handled. A cancelled crop leaves headPath, the preview and the
        // button unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                // Local path of the cropped file in the app files directory. It is used for both
                // the upload and the preview.
                headPath = resultUri.getPath();

                binding.smallCamera.setVisibility(View.GONE);
                binding.smallCameraIcon.setVisibility(View.VISIBLE);

                // Once a cropped image exists, the button is restyled and enabled, so submit will
                // now upload.
                binding.tvSubmit.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
                binding.tvSubmit.setEnabled(true);

                // The preview loads the cropped file, not the original photo.
                Glide.with(this).load(resultUri.getPath()).centerCrop().apply(new RequestOptions()).into(binding.heand);
            }
        }
    }

    /**
     * Album flow. Permission is requested first, and the picker opens only from onSuccess.
     */
    public void select() {
        PermissionHelper.with(this)
                .permission(Permission.GROUP.CAMERA, Permission.GROUP.STORAGE)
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
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        // If nothing was picked, no crop starts and headPath keeps
                                        // its previous value.
                                        if (AppCollectionHelper.isEmpty(photos)) {
                                            return;
                                        }

                                        Photo photoBean = photos.get(0);
                                        // The current time in milliseconds is prefixed to the file
                                        // name, so each crop writes a new file instead of
                                        // overwriting an older one.
                                        String tempPath = AppFileOperateHelper.getAppFilesDirFilePath(System.currentTimeMillis() + "temp.jpg");
                                        Uri saveUri = Uri.fromFile(new File(tempPath));
                                        UCrop.Options mOptions = new UCrop.Options();
                                        mOptions.setHideBottomControls(true); //是否显示底部图片缩放按钮
                                        // A 4:5 crop frame with the bottom controls hidden. The
                                        // camera flow uses the same settings.
                                        mOptions.withAspectRatio(4, 5);
                                        mOptions.setShowCropGrid(false);
                                        mOptions.setToolbarColor(Color.BLACK);
                                        mOptions.setToolbarTitle("");
                                        mOptions.setStatusBarColor(Color.BLACK);
                                        mOptions.setToolbarWidgetColor(Color.WHITE);

                                        // UCrop returns its result to onActivityResult with
                                        // UCrop.REQUEST_CROP, where headPath is set.
                                        UCrop.of(photoBean.uri, saveUri)
                                                .withOptions(mOptions)
                                                .start(mActivity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // After a permission refusal the button is relabelled and enabled. Because
                        // headPath is still empty, submit then takes the skip branch.
                        binding.tvSubmit.setText("跳过");
                        binding.tvSubmit.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
                        binding.tvSubmit.setEnabled(true);
                    }
                }).start();
    }

    /**
     * Camera flow. It matches the album flow except that EasyPhotos opens the camera instead of
     * the album.
     */
    public void selectCamera() {
        PermissionHelper.with(this)
                .permission(Permission.GROUP.CAMERA, Permission.GROUP.STORAGE)
                .reminder(new PermissionReminder())
                .onCallback(new Action() {
                    @Override
                    public void onSuccess() {
                        EasyPhotos.createCamera(mActivity)
                                .setFileProviderAuthority("com.elvivan.joytalk.fileprovider")
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        // If nothing was captured, no crop starts.
                                        if (AppCollectionHelper.isEmpty(photos)) {
                                            return;
                                        }
                                        Photo photoBean = photos.get(0);
                                        String tempPath = AppFileOperateHelper.getAppFilesDirFilePath(System.currentTimeMillis() + "temp.jpg");
                                        Uri saveUri = Uri.fromFile(new File(tempPath));
                                        UCrop.Options mOptions = new UCrop.Options();
                                        mOptions.setHideBottomControls(true); //是否显示底部图片缩放按钮
                                        mOptions.withAspectRatio(4, 5);
                                        mOptions.setShowCropGrid(false);
                                        mOptions.setToolbarColor(Color.BLACK);
                                        mOptions.setToolbarTitle("");
                                        mOptions.setStatusBarColor(Color.BLACK);
                                        mOptions.setToolbarWidgetColor(Color.WHITE);

                                        // The crop result goes through the same onActivityResult
                                        // handling as the album flow.
                                        UCrop.of(photoBean.uri, saveUri)
                                                .withOptions(mOptions)
                                                .start(mActivity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // As in the album flow, a permission refusal leaves the screen in its skip
                        // state.
                        binding.tvSubmit.setText("跳过");
                        binding.tvSubmit.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
                        binding.tvSubmit.setEnabled(true);
                    }
                }).start();
    }
}
