// Stand-in for EasyPhotos (com.huantansheng.easyphotos): headless fragment that runs the system picker and turns its result into Photos.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerFragment extends Fragment {
    private static final int REQUEST_PICK = 0x2A1;
    EasyPhotos.AlbumBuilder builder;
    SelectCallback callback;
    Intent pickIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pickIntent != null) startActivityForResult(pickIntent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (resultCode != Activity.RESULT_OK || data == null || callback == null) return;
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> result = new ArrayList<>(builder.selectedPhotos);
        for (Uri uri : uris) {
            if (result.size() >= builder.count) break;
            if (contains(result, uri)) continue;
            Photo photo = toPhoto(requireContext(), uri);
            if (photo == null) continue;
            if (!builder.gif && "image/gif".equals(photo.type)) continue;
            if (Math.max(photo.width, 0) < builder.minWidth || Math.max(photo.height, 0) < builder.minHeight) continue;
            result.add(photo);
        }
        while (result.size() > builder.count) result.remove(result.size() - 1);
        // isOriginal is always false here, while EasyPhotos passes whether the user chose the
        // original-image option.
        callback.onResult(result, false);
    }

    private static boolean contains(List<Photo> photos, Uri uri) {
        for (Photo photo : photos) {
            if (uri.equals(photo.uri)) return true;
        }
        return false;
    }

    /** A file Uri is used in place; other Uris are copied into the cache so callers get a file path. */
    private static Photo toPhoto(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (type == null) type = "image/jpeg";
        }
        File file;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File dir = new File(context.getCacheDir(), "easyphotos");
            dir.mkdirs();
            file = new File(dir, System.nanoTime() + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } catch (IOException e) {
                return null;
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new Photo(file.getName(), uri, file.getPath(), file.lastModified(), bounds.outWidth, bounds.outHeight,
                file.length(), 0, type);
    }
}
