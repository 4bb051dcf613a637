/*
 * Lets the user arrange, crop and save a grid of profile photos, then writes them back to the
 * account. initData splits the cached account's comma-separated photo list, turns each entry into
 * an image URL and seeds the adapter. Tapping submit runs uploadPic, which uploads at most one
 * local file per call. Each upload result swaps that photo's path for the returned URL and calls
 * uploadPic again, so the cycle continues until no uploadable local file is found. Then the head
 * picture and photo list are sent to editUserInfo, and success updates the cached account, pushes
 * it to IM and finishes with RESULT_OK.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvivan.joytalk.adapter.UserCompleteAvatarAdapter;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserHeadSettingActivityBinding;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.UserHeandItemTouchHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置头像
 */
public class UserHeadSettingActivity extends BaseVMActivity<UserHeadSettingActivityBinding, UserViewModel> {

    /**
     * Starts for a result so the caller gets RESULT_OK once the photos have been saved.
     */
    public static void show(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserHeadSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final String ARGUMENT_STRING_HEAD = "head";
    public static final String ARGUMENT_STRING_PIC = "pic";
    UserCompleteAvatarAdapter mAvatarAdapter;
    /**
     * Account info read from AppAccountHelper in initData; only its photo list is used here.
     */
    UserInfoData mUserInfoData;
    /**
     * Request body for the save: uploadPic fills only the head picture and the photo list before
     * passing it to editUserInfo.
     */
    UserInfoData mCompleteData = new UserInfoData();

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvPhoto.setAdapter(mAvatarAdapter = new UserCompleteAvatarAdapter(mActivity));
        binding.rvPhoto.getItemAnimator().setChangeDuration(0); // 去除item变化动画
        // Touch 帮助类
        ItemTouchHelper touchHelper = new ItemTouchHelper(new UserHeandItemTouchHelper(this, mAvatarAdapter));
        touchHelper.attachToRecyclerView(binding.rvPhoto);
        mAvatarAdapter.setPicSelect(new UserCompleteAvatarAdapter.PicSelect() {
            @Override
            public void onPicSelect() {
                // The submit button is visible only while the adapter's avatar item has a
                // non-empty path.
                if (TextUtils.isEmpty(mAvatarAdapter.getAvatar().path)) {
                    binding.tvSubmit.setVisibility(View.GONE);
                } else {
                    binding.tvSubmit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPermissionDeny(boolean hasPermanentDenied, int type) {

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
            public void onChanged(FileUploadPicData data) {
                // data.index is the grid position that uploadPic passed to uploadFile. Storing the
                // returned URL there makes the next uploadPic pass skip this item, because its
                // path now starts with "http".
                Photo photo = mAvatarAdapter.getData().get(data.index);
                photo.path = data.fileUrl;
                mAvatarAdapter.setData(data.index, photo);
                uploadPic();
            }
        });
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The new profile is pushed to IM before RESULT_OK goes back to the caller; editIMInfo
                // reads the cached account, so the saved photos go into it first.
                AppAccountHelper.get().getAccountInfo().setHeadPic(mCompleteData.getHeadPic());
                AppAccountHelper.get().getAccountInfo().setPicAddress(mCompleteData.getPicAddress());
                IMImpl.editIMInfo();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Account cached by AppAccountHelper; no network request is made here.
        mUserInfoData = AppAccountHelper.get().getAccountInfo();
        List<String> pics = new ArrayList<>();
        String picAddress = mUserInfoData.getPicAddress();
        if (!TextUtils.isEmpty(picAddress)) {
            // For example, "a.jpg,b.jpg" yields two entries, each run through ApiUrl.getImageUrl.
            // An empty or null value leaves the adapter without default data.
            String[] split = picAddress.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    pics.add(ApiUrl.getImageUrl(split[i]));
                }
            }
            mAvatarAdapter.setDefaultData(pics);
        }
    }

    /**
     * 上传照片
     */
    public void uploadPic() {
        List<Photo> data = mAvatarAdapter.getData();
        // Finds the first photo whose path is non-empty, does not start with "http" and names an
        // existing file. Local paths whose file is missing are not uploaded, and they reach the
        // photo list unchanged.
        for (int i = 0; i < data.size(); i++) {
            Photo photo = data.get(i);
            if (!TextUtils.isEmpty(photo.path)) {
                if (!photo.path.startsWith("http")) {
                    File file = new File(photo.path);
                    if (file.exists()) {
                        viewModel.uploadFile(photo.path, i);
                        // Stops after one upload; the mUploadLiveData observer calls back in once
                        // that upload completes.
                        return;
                    }
                }
            }
        }
        // Position 0 becomes the head picture, with the base image URL stripped, so BASE_IMG_URL +
        // "u/1.jpg" is stored as "u/1.jpg".
        String path = data.get(0).path.replace(ApiUrl.BASE_IMG_URL, "");
        mCompleteData.setHeadPic(path);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            Photo photo = data.get(i);
            if (!TextUtils.isEmpty(photo.path)) {
                // Empty slots are skipped and a comma goes before every kept item except index 0.
                // For example, paths ["a", "", "c"] produce "a,c".
                if (i != 0) {
                    buffer.append(",");
                }
                String p = photo.path.replace(ApiUrl.BASE_IMG_URL, "");
                buffer.append(p);
            }
        }
        mCompleteData.setPicAddress(buffer.toString());
        viewModel.editUserInfo(mCompleteData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                // UCrop.getOutput returns the Uri of the cropped image, and its file path is
                // handed to the adapter.
                Uri resultUri = UCrop.getOutput(data);
                mAvatarAdapter.onCrop(resultUri.getPath());
            }
        }
    }
}
