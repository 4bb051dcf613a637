/*
 * Collects an avatar and optional album photos, uploads them one at a time, and saves the
 * resulting URLs to the user's profile. uploadPic is re-entered after each mUploadLiveData result.
 * It uploads the avatar first, then each album photo not yet in mAlbumMap, and once none remain it
 * joins the URLs into picAddress and calls editUserInfo. The save result triggers getUserInfo, and
 * the refreshed user info runs handleCompleteData and editIMInfo, then closes the screen. The back
 * key is swallowed, so the screen closes only by finishing this flow or by skipping after a
 * permission denial.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteAvatarViewBinding;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.ui.user.UserCompleteAvatarAdapter;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserCompleteAvatarActivity extends BaseViewModelActivity<UserCompleteAvatarViewBinding, UserViewModel> {
    UserCompleteAvatarAdapter mAvatarAdapter;
    /**
     * Only picAddress is set on it before it is passed to editUserInfo.
     */
    UserInfoData mCompleteData = new UserInfoData();
    /**
     * Empty until the first upload result arrives. Its emptiness decides whether an upload result
     * is treated as the avatar or as an album photo.
     */
    private String mAvatarUrl;
    /**
     * Maps each album photo's local path to its uploaded URL; uploadPic uses the keys to skip
     * photos already uploaded.
     */
    private Map<String, String> mAlbumMap = new HashMap<>();

    public static void show(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UserCompleteAvatarActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvPhoto.setAdapter(
                mAvatarAdapter = new UserCompleteAvatarAdapter(mActivity));
        mAvatarAdapter.setPicSelect(new UserCompleteAvatarAdapter.PicSelect() {
            @Override
            public void onPicSelect() {
                // Submit is shown only when the avatar has a path; album photos alone do not show
                // it.
                if (TextUtils.isEmpty(mAvatarAdapter.getAvatar().path)) {
                    binding.tvSubmit.setVisibility(View.GONE);
                } else {
                    binding.tvSubmit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPermissionDeny(boolean camera, int position) {
                new AppConfirmDialog(mActivity)
                        .content("上传头像功能需要获取权限，是否继续授权，或者暂时跳过")
                        .cancelable(false)
                        .cancelText("跳过", new AppConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Skipping sets mIsSkipCompleteAvatar on the shared account helper
                                // and closes the screen without uploading.
                                AppAccountHelper.get().mIsSkipCompleteAvatar = true;
                                finish();
                            }
                        })
                        .confirmText("继续授权", new AppConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Retries the same action that was denied, camera or picker, for
                                // the same grid position.
                                if (camera) {
                                    mAvatarAdapter.selectCamera(position);
                                } else {
                                    mAvatarAdapter.select(position);
                                }
                            }
                        })
                        .show();
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPic();
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mUploadLiveData.observe(this, new Observer<FileUploadPicData>() {
            @Override
            public void onChanged(FileUploadPicData fileUploadPicData) {
                // Relies on uploads running in sequence: uploadPic always requests the avatar
                // first, so the first result fills mAvatarUrl. Later results are keyed by their
                // local path.
                if (TextUtils.isEmpty(mAvatarUrl)) {
                    mAvatarUrl = fileUploadPicData.fileUrl;
                } else {
                    mAlbumMap.put(fileUploadPicData.path, fileUploadPicData.fileUrl);
                }

                // Re-enters uploadPic to start the next upload or, when none remain, to save.
                uploadPic();
            }
        });
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the refreshed user info, not the save itself, leads to finishing the
                // screen.
                viewModel.getUserInfo();
            }
        });
        viewModel.mUserInfoLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData data) {
                AppAccountHelper.get().handleCompleteData(mActivity, null);
                IMImpl.editIMInfo();
                finish();
            }
        });
    }

    public void uploadPic() {
        // The avatar is uploaded before any album photo.
        if (TextUtils.isEmpty(mAvatarUrl)) {
            Photo avatar = mAvatarAdapter.getAvatar();
            viewModel.uploadFile(avatar.path);
            return;
        }
        List<Photo> list = mAvatarAdapter.getValidAlbum();
        // Starts at most one upload per call: the first album photo whose path is not yet in
        // mAlbumMap. It returns so the next upload waits for this result.
        for (int i = 0; i < list.size(); i++) {
            Photo photo = list.get(i);
            if (!mAlbumMap.containsKey(photo.path)) {
                viewModel.uploadFile(photo.path);
                return;
            }
        }

        // Example: avatar URL A and album URLs B and C give "A,B,C". The emptiness check keeps a
        // comma from leading the string.
        String join = mAvatarUrl;
        if (!mAlbumMap.isEmpty()) {
            Set<Map.Entry<String, String>> entries = mAlbumMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String value = entry.getValue();
                if (!TextUtils.isEmpty(join)) {
                    join += ",";
                }
                join += value;
            }
        }

        mCompleteData.setPicAddress(join);
        viewModel.editUserInfo(mCompleteData);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the screen from being dismissed with back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 69 with RESULT_OK is passed to onCrop; other results get nothing
            // beyond super.
            if (requestCode == 69) {
                mAvatarAdapter.onCrop();
            }
        }
    }
}
