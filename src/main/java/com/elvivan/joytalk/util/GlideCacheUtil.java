package com.elvivan.joytalk.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.elvivan.joytalk.App;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (memory and disk).
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public interface CleanCacheListener {
        /**
         * Called on the main thread before clearing starts.
         */
        void start();

        /**
         * Called on the main thread once the disk cache is cleared.
         */
        void finish();
    }

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Size of Glide's disk cache, e.g. "1.25MB"; "0MB" when empty.
     */
    public String getCacheSize(Context context) {
        long size = getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        if (size == 0) {
            return "0MB";
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Clears the memory cache at once and the disk cache on a worker thread.
     */
    public void clearImageDiskCache(CleanCacheListener listener) {
        listener.start();
        Glide.get(App.app).clearMemory();
        AppExecutor.getInstance().runWorker(() -> {
            Glide.get(App.app).clearDiskCache();
            AppExecutor.getInstance().runUI(listener::finish);
        });
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
