/*
 * Runs a fixed grid of six photo slots, where slot 0 is the avatar or cover and slots 1 onward
 * form the album; a slot is free when its path is empty or null. Tapping add on a slot opens a
 * camera-or-album dialog. Either choice asks for camera and storage permission, takes one photo
 * through EasyPhotos and starts a 4:5 UCrop on mActivity, writing into a new file under the app
 * files directory. The cropped uri comes back through onCrop, which fills the first free slot,
 * compresses it with Luban and then calls PicSelect. getAvatar and getValidAlbum read the slots
 * back out.
 */
package com.elvivan.joytalk.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.AppSelectPhotoTypeDialog;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.IMGlideEngine;
import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserCompleteAvatarAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    /**
     * Receives slot changes and permission denials; delete, crop and denial paths call it without
     * a null check, so setPicSelect must run before any of them can fire.
     */
    private PicSelect mPicSelect;
    /**
     * Launches EasyPhotos, UCrop and Luban, so the UCrop result is delivered to this activity
     * rather than to the adapter.
     */
    private FragmentActivity mActivity;

    public void setPicSelect(PicSelect picSelect) {
        mPicSelect = picSelect;
    }

    /**
     * The grid starts as six empty slots, so every slot shows the add button until data is set.
     */
    public UserCompleteAvatarAdapter(FragmentActivity activity) {
        super(R.layout.user_complete_avatar_item_view);
        this.mActivity = activity;
        setDefaultData();
    }

    /**
     * A row with an empty path shows the upload placeholder and the add button with delete hidden;
     * a filled row loads its path with Glide and shows delete instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        String data = item.path;
        // Logs the path at error level on every bind, including empty ones.
        Log.e("getAdapterPosition=", data + "");
        if (TextUtils.isEmpty(item.path)) {
            helper.setImageResource(R.id.iv_content, R.drawable.bg_img_upload_empty);
            helper.setGone(R.id.iv_add, true);
            helper.setVisible(R.id.iv_delete, false);
        } else {
            Glide.with(mContext).load(item.path)
                    .apply(new RequestOptions()
                            .error(R.drawable.bg_img_upload_empty)
                            .placeholder(R.drawable.bg_img_upload_empty))
                    .into((ImageView) helper.getView(R.id.iv_content));
            helper.setGone(R.id.iv_add, false);
            helper.setVisible(R.id.iv_delete, true);
            helper.setGone(R.id.tv_title, true);
        }


        ImageView imageView = helper.getView(R.id.iv_content);
        imageView.setElevation(0f);
        // Slot 0 gets the title text and is the only row where the title is shown; this overrides
        // the hide done for filled rows above, so a filled avatar slot still shows its title.
        helper.setText(R.id.tv_title, helper.getAdapterPosition() == 0 ? "头像/封面" : "");
        helper.setGone(R.id.tv_title, helper.getAdapterPosition() == 0 ? true : false);
        helper.setOnClickListener(R.id.iv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add does not choose a slot here; the photo always lands in the first free slot
                // when onCrop runs, not necessarily in the tapped one.
                AppSelectPhotoTypeDialog dialog = new AppSelectPhotoTypeDialog(mContext);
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
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the path, rather than removing the row, keeps the grid at six and makes
                // this slot free for the next onCrop.
                item.path = "";
                notifyDataSetChanged();
                mPicSelect.onPicSelect();
            }
        });
    }

    /**
     * Builds six placeholder Photos whose path (third constructor argument) is empty.
     */
    public void setDefaultData() {
        List<Photo> result = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            result.add(new Photo("", null, "", 0, 0, 0, 0, 0, ""));
        }
        setNewData(result);
    }

    /**
     * Each string becomes a filled slot, and the rest are padded with null-path slots, which count
     * as empty like "". For example, two strings give two filled slots plus four empty ones. With
     * more than six strings the padding count is negative, so nothing is padded and the list holds
     * more than six rows.
     */
    public void setDefaultData(List<String> items) {
        List<Photo> result = new ArrayList<>();
        for (String item : items) {
            result.add(new Photo("", null, item, 0, 0, 0, 0, 0, ""));
        }
        int split = 6 - result.size();
        for (int i = 0; i < split; i++) {
            result.add(new Photo("", null, null, 0, 0, 0, 0, 0, ""));
        }
        setNewData(result);
    }

    /**
     * Album path: after permission is granted, opens the picker limited to one non-GIF photo. If
     * permission is refused, PicSelect gets isCamera false.
     */
    public void select() {
        PermissionHelper.with(mContext)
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
                                        // Backing out of the picker returns no photos; the method
                                        // stops and no crop starts.
                                        if (AppCollectionHelper.isEmpty(photos)) {
                                            return;
                                        }
                                        Photo photo = photos.get(0);

                                        // The timestamp prefix gives each crop its own file, so an
                                        // earlier crop still held by a slot is not overwritten.
                                        String destinationFileName = System.currentTimeMillis() + "temp.jpg";
                                        destinationFileName = AppFileOperateHelper.getAppFilesDirFilePath(destinationFileName);
                                        Uri destinationUri = Uri.fromFile(new File(destinationFileName));

                                        UCrop.Options options = new UCrop.Options();
                                        options.setHideBottomControls(true);
                                        // The crop is fixed at 4:5 and the bottom controls are
                                        // hidden, so the user cannot change the ratio.
                                        options.withAspectRatio(4, 5);
                                        options.setShowCropGrid(false);

                                        //设置toolbar 颜色
                                        options.setToolbarColor(Color.BLACK);
                                        options.setToolbarTitle("");
                                        options.setStatusBarColor(Color.BLACK);
                                        options.setToolbarWidgetColor(Color.WHITE);

                                        // UCrop starts through startActivityForResult on
                                        // mActivity; its output uri is what onCrop later receives.
                                        UCrop.of(photo.uri, destinationUri)
                                                .withOptions(options)
                                                .start(mActivity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        mPicSelect.onPermissionDeny(false, 0);
                    }
                }).start();
    }

    /**
     * Camera path: the same permission, crop and destination steps as select, but the photo is
     * captured with EasyPhotos' camera. A refusal reports isCamera true.
     */
    public void selectCamera() {
        PermissionHelper.with(mContext)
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
                                        if (AppCollectionHelper.isEmpty(photos)) {
                                            return;
                                        }
                                        Photo photo = photos.get(0);

                                        String destinationFileName = System.currentTimeMillis() + "temp.jpg";
                                        destinationFileName = AppFileOperateHelper.getAppFilesDirFilePath(destinationFileName);
                                        Uri destinationUri = Uri.fromFile(new File(destinationFileName));

                                        UCrop.Options options = new UCrop.Options();
                                        options.setHideBottomControls(true);
                                        options.withAspectRatio(4, 5);
                                        options.setShowCropGrid(false);

                                        //设置toolbar 颜色
                                        options.setToolbarColor(Color.BLACK);
                                        options.setToolbarTitle("");
                                        options.setStatusBarColor(Color.BLACK);
                                        options.setToolbarWidgetColor(Color.WHITE);

                                        UCrop.of(photo.uri, destinationUri)
                                                .withOptions(options)
                                                .start(mActivity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        mPicSelect.onPermissionDeny(true, 0);
                    }
                }).start();
    }

    /**
     * onPicSelect fires after a slot is cleared or filled. onPermissionDeny tells the camera path
     * from the album path; this class always passes index 0.
     */
    public interface PicSelect {
        void onPicSelect();

        void onPermissionDeny(boolean isCamera, int index);
    }

    /**
     * Returns the index of the first slot with an empty or null path, such as 1 for [a, "", b, …].
     * When all slots are filled it falls back to 0, so a crop then replaces the avatar.
     */
    private int getLastPostion() {
        List<Photo> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).path)) {
                return i;
            }
        }
        return 0;
    }

    public void onCrop(String uri) {
        // The slot is fixed before its path is set, so the compression callbacks write back to the
        // same index.
        int postion = getLastPostion();
        Photo item = getItem(postion);
        // Setting the uncompressed path right away marks the slot as taken, so a second crop
        // arriving before compression ends picks the next free slot.
        item.path = uri;
        // Luban skips compression for images under 512 KB, and its output goes into the app files
        // directory.
        Luban.with(mActivity).load(item.path).ignoreBy(512).setTargetDir(AppFileOperateHelper.getAppFilesDirPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Only success switches the path to the compressed file. On error the slot keeps
                // the cropped uri. Both refresh the grid and notify the listener.
                item.path = file.getPath();
                // item is already the object at postion, so this set stores the same reference
                // again.
                getData().set(postion, item);
                notifyDataSetChanged();
                mPicSelect.onPicSelect();
            }

            @Override
            public void onError(Throwable e) {
                notifyDataSetChanged();
                mPicSelect.onPicSelect();
            }
        }).launch();
    }

    /**
     * Starts at 1 to leave out the avatar and skips empty slots. It returns the adapter's own
     * Photo objects, so changes to them show in the grid.
     */
    public List<Photo> getValidAlbum() {
        List<Photo> result = new ArrayList<>();
        for (int i = 1; i < getData().size(); i++) {
            Photo item = getItem(i);
            if (TextUtils.isEmpty(item.path)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Slot 0 is returned even when empty; callers must check its path.
     */
    public Photo getAvatar() {
        return getItem(0);
    }
}
