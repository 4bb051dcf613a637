/*
 * Implements the photo picker's ImageEngine with Glide, as a lazily created singleton that every
 * caller shares. Photos load with a cross-fade, GIFs requested as bitmaps show as still images,
 * and getCacheBitmap decodes synchronously at the size it is given.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * @Description: 图片加载引擎
 */
public class IMGlideEngine implements ImageEngine {
    private IMGlideEngine() {
    }
    private static IMGlideEngine instance;

    /**
     * This is double-checked creation: the lock is taken only while instance is still null.
     */
    public static IMGlideEngine getInstance() {
        if (instance == null) {
            synchronized (IMGlideEngine.class) {
                if (instance == null) {
                    instance = new IMGlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri photoUri, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(photoUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {

    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        // asBitmap decodes only the first frame, so the GIF appears still.
        Glide.with(context)
                .asBitmap()
                .load(gifUri)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int maxWidth, int maxHeight) throws Exception {
        // submit(maxWidth, maxHeight).get() blocks the calling thread until Glide delivers the
        // bitmap, and load failures surface from get() as exceptions.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(maxWidth, maxHeight)
                .get();
    }
}
