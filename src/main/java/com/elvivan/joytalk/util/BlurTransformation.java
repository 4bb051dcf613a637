/*
 * A Glide transformation that center-crops an image to the requested size and then blurs the crop
 * with RenderScript's intrinsic blur at the radius passed to the constructor. transform() hands
 * the cropped bitmap to roundCrop(), which blurs a mutable copy and returns it. equals(),
 * hashCode() and updateDiskCacheKey() differ only by radius, so Glide treats instances with the
 * same radius as the same transformation when caching.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class BlurTransformation extends CenterCrop {
    private RenderScript rs;
    private int radius;

    public BlurTransformation(Context context, int input) {
        // One RenderScript context is created per instance and reused by every transform call.
        rs = RenderScript.create(context);
        radius = input;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    protected Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A mutable ARGB_8888 copy matches the four-byte U8_4 element the blur works on and lets
        // copyTo write the result straight back into it.
        Bitmap bm = source.copy(Bitmap.Config.ARGB_8888, true);
        Allocation input = Allocation.createFromBitmap(rs, bm, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation script = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur blurInstance = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        blurInstance.setInput(input);
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25.
        blurInstance.setRadius(radius);
        blurInstance.forEach(script);

        script.copyTo(bm);

        input.destroy();
        script.destroy();
        blurInstance.destroy();

        return bm;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes the radius so that different blurs are cached apart.
        messageDigest.update(("blur transformation" + radius).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return "blur transformation".hashCode() * 31 + radius;
    }
}
