/*
 * Manages the pictures or video attached to a post being written. mData is what the grid shows and
 * mSelectedPic the chosen media, filled in the same order. While there are fewer than 9 entries,
 * the grid ends with an add tile (mDefaultPhoto, path PIC_ADD). Tapping it runs select(), which
 * asks for permissions, opens the EasyPhotos album and passes the merged result to onPicSelect to
 * rebuild both lists; selectCamera does the same with the camera. A video set through
 * setSelectedPicUrl replaces everything and gets no add tile.
 */
package com.elvivan.joytalk.ui.feed.adapter;

import android.content.Context;
import android.content.Intent;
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

public class FeedPostPicAdapter extends BaseQuickAdapter<Photo, FeedPostPicAdapter.ViewHolder> {
    /**
     * Marker path that convert uses to tell the add tile from real media.
     */
    public final static String PIC_ADD = "pic_add";
    private Photo mDefaultPhoto;
    private ArrayList<Photo> mSelectedPic = new ArrayList<>();
    /**
     * Hides the base adapter's mContext inside this class; PermissionHelper and EasyPhotos are
     * given this FragmentActivity.
     */
    FragmentActivity mContext;

    public FeedPostPicAdapter(FragmentActivity context) {
        super(R.layout.feed_post_pic_item_view);
        this.mContext = context;
        // One add tile object is reused, and it is what the contains and remove calls below look
        // for.
        mDefaultPhoto = new Photo("", null, PIC_ADD, 0, 0, 0, 0, 0, "");
    }

    /**
     * Paths of the selected media in display order; the add tile is never in mSelectedPic.
     */
    public ArrayList<String> getSelectPath() {
        if (mSelectedPic != null) {
            ArrayList<String> result = new ArrayList<>();
            for (Photo photo : mSelectedPic) {
                result.add(photo.path);
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see and affect later changes.
     */
    public ArrayList<Photo> getSelectedList() {
        return mSelectedPic;
    }

    /**
     * Wraps each path in a Photo with the given type. A type containing "video" fills both lists
     * directly and adds no add tile, so nothing more can be picked until the video is deleted. Any
     * other type goes through onPicSelect.
     */
    public void setSelectedPicUrl(List<String> urls, String type) {
        ArrayList<Photo> newList = new ArrayList<>();
        for (String path : urls) {
            newList.add(new Photo("", null, path, 0, 0, 0, 0, 0, type));
        }
        if (type.contains("video")) {     //视频单独处理
            mData.clear();
            mSelectedPic.clear();
            for (Photo photo : newList) {
                mData.add(photo);
                mSelectedPic.add(photo);
                notifyDataSetChanged();
            }
        } else {
            onPicSelect(newList);
        }
    }

    /**
     * Caps the grid at 9 entries: 3 photos give 4 entries with the tile, while 9 photos get no
     * tile. It does not notify, so the caller redraws.
     */
    public void appendAddPic() {
        if (mData.size() < 9) {
            mData.add(mData.size(), mDefaultPhoto);
        }
    }

    /**
     * Empties both lists without redrawing or adding the tile back.
     */
    public void clear() {
        mData.clear();
        mSelectedPic.clear();
    }

    @Override
    protected void convert(ViewHolder helper, Photo item) {
        if (PIC_ADD.equals(item.path)) {
            helper.setGone(R.id.iv_pic_delete, false);
            // The add tile hides its delete button and clears any image left by a recycled photo
            // row.
            helper.setImageDrawable(R.id.iv_photo_add, new ColorDrawable(0));
            helper.setOnClickListener(R.id.iv_photo_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        } else {
            Glide.with(mContext)
                    .load(item.path)
                    .into((ImageView) helper.getView(R.id.iv_photo_add));
            helper.setVisible(R.id.iv_pic_delete, true);
            final String picPath = item.path;
            final String pictype = item.type;
            final long time = item.duration;
            boolean isGif = false;
            // GIFs are recognized by a path or type ending in gif and are loaded with asGif so
            // they animate.
            if (picPath.endsWith("gif") || pictype.endsWith("gif")) {
                isGif = true;
            }
            // Drops any click listener a recycled add tile or video row left behind; only the
            // video branch sets a new one.
            helper.setOnClickListener(R.id.iv_photo_add, null);
            if (isGif) {
                Glide.with(mContext)
                        .asGif()
                        .load(item.path)
                        .into((ImageView) helper.getView(R.id.iv_photo_add));
            } else if (pictype.contains("video")) {
                Glide.with(mContext)
                        .load(item.path)
                        .into((ImageView) helper.getView(R.id.iv_photo_add));
                helper.setOnClickListener(R.id.iv_photo_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVideoClick(v, item.path);
                    }
                });
            } else {
                Glide.with(mContext)
                        .load(item.path)
                        .into((ImageView) helper.getView(R.id.iv_photo_add));
            }
            helper.setOnClickListener(R.id.iv_pic_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One adapter position indexes both lists, which works because the add tile is
                    // always last in mData. Deleting from a full grid (9 photos, no tile) leaves 8
                    // and brings the tile back. Deleting a video leaves an empty grid, which also
                    // gets a tile.
                    mData.remove(helper.getAdapterPosition());
                    mSelectedPic.remove(helper.getAdapterPosition());
                    if (!mData.contains(mDefaultPhoto)) {
                        appendAddPic();
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void select() {
        // Remote entries (http paths) are kept as they are; only local ones are passed to the
        // album as already checked.
        ArrayList<Photo> mLocalSelectedPic = new ArrayList<>();
        for (Photo photo : mSelectedPic) {
            if (!photo.path.startsWith("http")) {
                mLocalSelectedPic.add(photo);
            }
        }
        PermissionHelper.with(mContext).permission(Permission.GROUP.CAMERA, Permission.GROUP.STORAGE)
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
                                        ArrayList<Photo> newList = new ArrayList<>();
                                        // The new selection is the remote photos first, then
                                        // whatever the album returned, which replaces the earlier
                                        // local picks.
                                        for (Photo photo : mSelectedPic) {
                                            if (photo.path.startsWith("http")) {
                                                newList.add(photo);
                                            }
                                        }
                                        newList.addAll(photos);
                                        onPicSelect(newList);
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
     * Needs only the camera permission. Captured photos are added after the whole current
     * selection with no 9-item check, and onPicSelect then adds no tile once there are 9 or more
     * entries.
     */
    public void selectCamera() {
        PermissionHelper.with(mContext).permission(Permission.GROUP.CAMERA)
                .reminder(new PermissionReminder())
                .onCallback(new Action() {
                    @Override
                    public void onSuccess() {
                        EasyPhotos.createCamera(mContext)
                                .setFileProviderAuthority("com.elvivan.joytalk.fileprovider").
                                start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        ArrayList<Photo> newList = new ArrayList<>();
                                        newList.addAll(mSelectedPic);
                                        if (newList.contains(mDefaultPhoto)) {
                                            newList.remove(mDefaultPhoto);
                                        }
                                        newList.addAll(photos);
                                        onPicSelect(newList);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .start();
    }

    private void onPicSelect(final ArrayList<Photo> photos) {
        AppExecutor.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
                // Rebuilds both lists from photos in one order, so an index names the same item in
                // each; the add tile goes into mData only.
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

    private void onVideoClick(View view, String path) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "video/*");
        context.startActivity(intent);
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
