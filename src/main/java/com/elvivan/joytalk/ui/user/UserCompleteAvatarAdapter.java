/*
 * Keeps a fixed grid of six photo slots for a profile: slot 0 holds the avatar and slots 1 to 5
 * hold album pictures, and an empty path marks an empty slot. Tapping a slot's add button opens a
 * camera-or-album dialog. Once permissions are granted, the chosen image goes to UCrop with a 4:5
 * ratio, and the target slot and output path are saved in fields. The activity receives the crop
 * result and is expected to call onCrop, which writes the path into the saved slot, compresses it
 * with Luban and notifies PicSelect. getAvatar and getValidAlbum read the slots back.
 */
package com.elvivan.joytalk.ui.user;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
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
import com.elvivan.joytalk.ui.dialog.AppSelectPhotoTypeDialog;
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
     * Must be set through setPicSelect before any delete, crop result or permission refusal,
     * because those paths call it directly.
     */
    PicSelect mPicSelect;
    FragmentActivity mActivity;
    /**
     * Slot index recorded when a crop is launched and read back in onCrop, so only one crop can be
     * pending; launching another overwrites it.
     */
    private int mCropPosition;
    /**
     * Crop output file path, always written together with mCropPosition.
     */
    private String mPath;

    public void setPicSelect(PicSelect picSelect) {
        mPicSelect = picSelect;
    }

    public UserCompleteAvatarAdapter(FragmentActivity activity) {
        super(R.layout.user_complete_avatar_item_view);
        mActivity = activity;
        // Starts with six empty slots so the grid shows every placeholder before any data is
        // loaded.
        setDefaultData();
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        if (TextUtils.isEmpty(item.path)) {
            helper.setImageResource(R.id.iv_content, R.color.app_gap_bg);
            helper.setGone(R.id.iv_add, true);
            helper.setGone(R.id.iv_delete, false);
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.tv_title, "头像");
                helper.setGone(R.id.tv_title, true);
            } else {
                helper.setGone(R.id.tv_title, false);
            }
        } else {
            Glide.with(mContext).load(item.path).apply(new RequestOptions().error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)).into((ImageView) helper.getView(R.id.iv_content));
            helper.setGone(R.id.iv_add, false);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.tv_title, true);
            helper.setText(R.id.tv_title, helper.getAdapterPosition() == 0 ? "头像" : "相册");
        }

        // The position is read from the holder when the dialog option is tapped, not at bind time,
        // so it follows the holder's current position.
        helper.setOnClickListener(R.id.iv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSelectPhotoTypeDialog dialog = new AppSelectPhotoTypeDialog(mContext);
                dialog.setItemListener(new AppSelectPhotoTypeDialog.ItemListener() {
                    @Override
                    public void onCamera() {
                        selectCamera(helper.getAdapterPosition());
                    }

                    @Override
                    public void onAlbum() {
                        select((helper.getAdapterPosition()));
                    }
                });
                dialog.show();
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the slot in place; the full refresh redraws it as empty before the
                // listener hears of the change.
                item.path = "";
                notifyDataSetChanged();
                mPicSelect.onPicSelect();
            }
        });
    }

    /**
     * 初始化默认数据
     */
    public void setDefaultData() {
        // Every slot gets an empty path; setNewData replaces the whole list, so any picked images
        // are dropped.
        List<Photo> defaultData = new ArrayList<>();
        for (int index = 0; index < 6; index++) {
            defaultData.add(new Photo("", null, "", 0L, 0, 0, 0L, 0L, ""));
        }
        setNewData(defaultData);
    }

    public void setDefaultData(List<String> defaultPaths) {
        List<Photo> defaultData = new ArrayList<>();
        for (int index = 0; index < 6; index++) {
            // Paths fill slots in order, and missing ones stay empty. For example, two paths fill
            // the avatar and slot 1, leaving slots 2 to 5 empty, and any paths past the sixth are
            // ignored.
            String path = defaultPaths.size() > index ? defaultPaths.get(index) : "";
            defaultData.add(new Photo("", null, path, 0L, 0, 0, 0L, 0L, ""));
        }
        setNewData(defaultData);
    }

    /**
     * 选择图片
     *
     * @param position 操作索引
     */
    public void select(int position) {
        // Asks for the camera and storage groups. On grant it opens the album for a single non-GIF
        // image without puzzle or cleanup menus. On refusal it reports false with the slot
        // position.
        PermissionHelper
                .with(mContext)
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
                                        // The user can leave the album without choosing; returning
                                        // here leaves mCropPosition and mPath untouched.
                                        if (AppCollectionHelper.isEmpty(photos)) {
                                            return;
                                        }
                                        Photo photo = photos.get(0);
                                        // The file name starts with the current time in
                                        // milliseconds, so each crop writes a new file in the app
                                        // files directory.
                                        String path = AppFileOperateHelper.getAppFilesDirFilePath(System.currentTimeMillis() + "temp.jpg");
                                        Uri destregionUri = Uri.fromFile(new File(path));
                                        UCrop.Options options = new UCrop.Options();
                                        options.setHideBottomControls(true);
                                        options.withAspectRatio(4, 5);
                                        options.setShowCropGrid(false);
                                        options.setToolbarColor(Color.BLACK);
                                        options.setToolbarTitle("");
                                        options.setStatusBarColor(Color.BLACK);
                                        options.setToolbarWidgetColor(Color.WHITE);
                                        // Saved just before UCrop starts, because the crop result
                                        // is delivered to the activity and this adapter only sees
                                        // it later through onCrop.
                                        mCropPosition = position;
                                        mPath = path;
                                        UCrop.of(photo.uri, destregionUri).withOptions(options).start(mActivity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        mPicSelect.onPermissionDeny(false, position);
                    }
                }).start();
    }

    /**
     * Same flow as select, but the image comes from the camera. Refusal reports true so the host
     * can tell which request was denied.
     */
    public void selectCamera(int position) {
        PermissionHelper
                .with(mContext)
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
                                        // The camera can be closed without a shot, in which case
                                        // nothing is cropped.
                                        if (AppCollectionHelper.isEmpty(photos)) {
                                            return;
                                        }
                                        Photo photo = photos.get(0);
                                        String path = AppFileOperateHelper.getAppFilesDirFilePath(System.currentTimeMillis() + "temp.jpg");
                                        Uri destregionUri = Uri.fromFile(new File(path));
                                        UCrop.Options options = new UCrop.Options();
                                        options.setHideBottomControls(true);
                                        options.withAspectRatio(4, 5);
                                        options.setShowCropGrid(false);
                                        options.setToolbarColor(Color.BLACK);
                                        options.setToolbarTitle("");
                                        options.setStatusBarColor(Color.BLACK);
                                        options.setToolbarWidgetColor(Color.WHITE);
                                        mCropPosition = position;
                                        mPath = path;
                                        UCrop.of(photo.uri, destregionUri).withOptions(options).start(mActivity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        mPicSelect.onPermissionDeny(true, position);
                    }
                }).start();
    }

    /**
     * 处理裁剪完成
     */
    public void onCrop() {
        // Relies on mCropPosition and mPath from the last select or selectCamera call.
        Photo photo = getItem(mCropPosition);
        // The slot points at the crop output right away, before compression runs. The list is only
        // redrawn once compression finishes.
        photo.path = mPath;
        Luban.with(mActivity)
                .load(photo.path)
                .ignoreBy(512)
                .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Replaces the crop path with the compressed file's path and redraws the
                        // grid.
                        photo.path = file.getPath();
                        getData().set(mCropPosition, photo);
                        notifyDataSetChanged();
                        mPicSelect.onPicSelect();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot keeps the uncompressed crop path set above; the grid
                        // is still redrawn and the listener told.
                        notifyDataSetChanged();
                        mPicSelect.onPicSelect();
                    }
                }).launch();
    }

    public List<Photo> getValidAlbum() {
        List<Photo> paths = new ArrayList<>();
        // Starting at 1 leaves out the avatar slot. For example, if only slots 2 and 4 are filled,
        // the result has two entries and their slot positions are not kept.
        for (int index = 1; index < getData().size(); index++) {
            Photo photo = getItem(index);
            if (!TextUtils.isEmpty(photo.path)) {
                paths.add(photo);
            }
        }
        return paths;
    }

    public Photo getAvatar() {
        // Returns slot 0 even when it is empty, so callers check its path.
        return getItem(0);
    }

    /**
     * onPicSelect follows any slot change. onPermissionDeny gets true from the camera path and
     * false from the album path, plus the slot index.
     */
    public interface PicSelect {

        void onPicSelect();

        void onPermissionDeny(boolean permissionCamera, int index);
    }

}
