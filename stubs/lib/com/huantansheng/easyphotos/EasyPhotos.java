// Stand-in for EasyPhotos (com.huantansheng.easyphotos): album picker through the system image picker (ACTION_PICK); the camera is a device and returns nothing.
package com.huantansheng.easyphotos;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(FragmentActivity activity) {
        return new AlbumBuilder(activity, true);
    }

    public static class AlbumBuilder {
        final FragmentActivity activity;
        final boolean camera;
        int count = 1;
        boolean gif = true;
        int minWidth;
        int minHeight;
        final ArrayList<Photo> selectedPhotos = new ArrayList<>();

        AlbumBuilder(FragmentActivity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /** Used by the camera to share its file; no camera here. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setGif(boolean gif) {
            this.gif = gif;
            return this;
        }

        public AlbumBuilder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public AlbumBuilder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        /** Album-grid layout option; the system picker has no camera cell. */
        public AlbumBuilder setCameraLocation(int location) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** Already-chosen photos; they lead the result list, which holds at most count photos. */
        public AlbumBuilder setSelectedPhotos(List<Photo> photos) {
            selectedPhotos.clear();
            if (photos != null) selectedPhotos.addAll(photos);
            return this;
        }

        /** Menu options of the album screen, which the system picker lacks. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public void start(SelectCallback callback) {
            if (camera) {
                Log.w("EasyPhotos", "no camera device: nothing is taken");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            PickerFragment fragment = new PickerFragment();
            fragment.builder = this;
            fragment.callback = callback;
            fragment.pickIntent = intent;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "EasyPhotosPicker").commitNow();
        }
    }
}
