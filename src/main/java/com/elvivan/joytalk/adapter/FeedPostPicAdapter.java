/*
 * Shows the photos or video picked for a new feed post in a grid and keeps them in two parallel
 * lists: the adapter's data (mData) and mSelectedPic, which hold the same Photo objects in the
 * same order. Photos come in from three routes: the EasyPhotos album (select), the camera
 * (selectCamera), or a list of path strings (setSelectedPicUrl). Each route ends by replacing both
 * lists and refreshing the grid. The album and camera routes first ask for runtime permissions
 * through PermissionHelper and open the picker only when those are granted. Each row loads its
 * path with Glide and opens an external player when a video is tapped. Its delete button removes
 * the row from both lists, and the caller reads the result through getSelectPath or
 * getSelectedList.
 */
package com.elvivan.joytalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.IMGlideEngine;
import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流-发帖界面图片适配器
 */
public class FeedPostPicAdapter extends BaseQuickAdapter<Photo, FeedPostPicAdapter.ViewHolder> {
    /**
     * Declared as FragmentActivity, so it hides the base adapter's mContext field of the same
     * name; Glide requests and PermissionHelper both use this activity.
     */
    FragmentActivity mContext;
    /**
     * A Photo whose path equals this value is drawn as the add tile instead of a picture.
     */
    public static final String PIC_ADD = "pic_add";
    /**
     * Holds the same Photo objects as mData in the same order. The delete button removes one index
     * from both lists, so the two must stay in step.
     */
    private ArrayList<Photo> mSelectedPic = new ArrayList<>();


    public FeedPostPicAdapter(FragmentActivity context) {
        super(R.layout.feed_post_pic_item_view);
        mContext = context;
    }

    /**
     * Builds a new list of the selected photos' paths in display order, with remote and local
     * paths alike.
     */
    public ArrayList<String> getSelectPath() {
        if (mSelectedPic != null) {
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : mSelectedPic) {
                paths.add(photo.path);
            }
            return paths;
        } else {
            return null;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller reach the
     * adapter's state.
     */
    public ArrayList<Photo> getSelectedList() {
        return mSelectedPic;
    }

    /**
     * Wraps each path in a Photo with an empty name, a null uri, zero sizes and the given type.
     * Type must be non-null, since contains is called on it.
     */
    public void setSelectedPicUrl(List<String> picList, String type) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String pic : picList) {
            photos.add(new Photo("", null, pic, 0, 0, 0, 0, 0, type));
        }
        // For video, both lists are replaced right away on the calling thread. Any other type goes
        // through onPicSelect, which posts the change to the UI thread instead.
        if (type.contains("video")) {
            mData.clear();
            mSelectedPic.clear();
            for (Photo photo : photos) {
                mData.add(photo);
                mSelectedPic.add(photo);
                notifyDataSetChanged();
            }
        } else {
            onPicSelect(photos);
        }
    }

    public void appendAddPic() {
        int size = mData.size();
    }

    /**
     * Clears both lists without notifying, so the rows on screen stay until the caller refreshes
     * the adapter.
     */
    public void clear() {
        mData.clear();
        mSelectedPic.clear();
    }


    @Override
    protected void convert(ViewHolder helper, final Photo item) {
        // For the add tile, the delete button is gone, the image is transparent and a tap opens
        // the album picker. The early return keeps the photo branches below from running.
        if (PIC_ADD.equals(item.path)) {
            helper.setGone(R.id.iv_pic_delete, false);
            helper.setImageDrawable(R.id.iv_photo_add, new ColorDrawable(Color.TRANSPARENT));
            helper.setOnClickListener(R.id.iv_photo_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            return;
        }
        Glide.with(mContext).load(item.path).into((ImageView) helper.getView(R.id.iv_photo_add));
        helper.setVisible(R.id.iv_pic_delete, true);
        String path = item.path;
        String type = item.type;
        long duration = item.duration;
        // For example, a path "a.gif" or a type "image/gif" both count as GIF, and the image is
        // loaded with asGif so it animates.
        boolean gif = path.endsWith("gif") || type.endsWith("gif");
        // Clears any listener that a recycled holder kept from an earlier row, so only video rows
        // open the player.
        helper.setOnClickListener(R.id.iv_photo_add, null);
        if (gif) {//如果是gif类型
            Glide.with(mContext).asGif().load(item.path).into((ImageView) helper.getView(R.id.iv_photo_add));
        } else if (type.contains("video")) {
            Glide.with(mContext).load(item.path).into((ImageView) helper.getView(R.id.iv_photo_add));
            helper.setOnClickListener(R.id.iv_photo_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoClick(v, item.path);
                }
            });
        } else {
            Glide.with(mContext).load(item.path).into((ImageView) helper.getView(R.id.iv_photo_add));
        }
        helper.setOnClickListener(R.id.iv_pic_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read twice, but both reads give the same index because no
                // adapter notification happens in between. Removing that one index from both lists
                // keeps them parallel.
                mData.remove(helper.getAdapterPosition());
                mSelectedPic.remove(helper.getAdapterPosition());
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Local photos (paths not starting with "http") start checked in the album, while remote ones
     * are set aside. The album's limit is nine minus the remote count. For example, with 5
     * selected of which 2 are remote, the count is 7 and the 3 local photos start checked.
     */
    public void select() {
        ArrayList<Photo> mLocalSelectedPic = new ArrayList<>();
        for (Photo photo : mSelectedPic) {
            if (!photo.path.startsWith("http")) {
                //是本地的
                mLocalSelectedPic.add(photo);
            }
        }
        // The album opens only after camera and storage permissions are granted; on cancel,
        // nothing changes.
        PermissionHelper.with(mContext)
                .permission(Permission.GROUP.CAMERA, Permission.GROUP.STORAGE)
                .reminder(new PermissionReminder())
                .onCallback(new Action() {
                    @Override
                    public void onSuccess() {
                        EasyPhotos.createAlbum(mContext, true, IMGlideEngine.getInstance())
                                .setFileProviderAuthority("com.elvivan.joytalk.fileprovider")
                                .setGif(false)
                                .setMinWidth(0)
                                .setMinHeight(0)
                                .setCameraLocation(0)

                                .setCount(9 - (mSelectedPic.size() - mLocalSelectedPic.size()))
                                .setSelectedPhotos(mLocalSelectedPic)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        //添加网络图片
                                        ArrayList<Photo> result = new ArrayList<>();
                                        // The new order puts the remote photos first, in their old
                                        // order, followed by whatever list the album returned.
                                        for (Photo photo : mSelectedPic) {
                                            if (photo.path.startsWith("http")) {
                                                result.add(photo);
                                            }
                                        }
                                        result.addAll(photos);
                                        FeedPostPicAdapter.this.onPicSelect(result);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .start();
    }

    /**
     * Opens the camera once the camera permission is granted, then appends the new photos after
     * every current photo, remote and local.
     */
    public void selectCamera() {
        PermissionHelper.with(mContext)
                .permission(Permission.GROUP.CAMERA)
                .reminder(new PermissionReminder())
                .onCallback(new Action() {
                    @Override
                    public void onSuccess() {
                        EasyPhotos.createCamera(mContext)
                                .setFileProviderAuthority("com.elvivan.joytalk.fileprovider")//参数说明：上下文，自定义provider
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        ArrayList<Photo> result = new ArrayList<>();
                                        result.addAll(mSelectedPic);
                                        result.addAll(photos);
                                        FeedPostPicAdapter.this.onPicSelect(result);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .start();
    }

    /**
     * Replaces both lists with photos in the given order. Both the replacement and the refresh are
     * posted to the UI thread, where the list reads them and notifyDataSetChanged must run.
     */
    private void onPicSelect(final ArrayList<Photo> photos) {
        // The worker hop does no work of its own. The photos list is read later on the UI thread,
        // so a caller must not change it after this call.
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        mData.clear();
                        mSelectedPic.clear();
                        for (Photo photo : photos) {
                            mData.add(photo);
                            mSelectedPic.add(photo);
                        }
                        appendAddPic();
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void onVideoClick(View v, String path) {
        final Context context = v.getContext();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final Uri uripic = Uri.parse(path);
        intent.setDataAndType(uripic, "video/*");
        context.startActivity(intent);
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
