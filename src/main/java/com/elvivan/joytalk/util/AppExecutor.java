package com.elvivan.joytalk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool (runWorker) or on the main thread (runUI).
 */
public class AppExecutor {

    private static final AppExecutor INSTANCE = new AppExecutor();

    private final ExecutorService mWorker = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AppExecutor() {
    }

    public static AppExecutor getInstance() {
        return INSTANCE;
    }

    public void runWorker(Runnable runnable) {
        mWorker.execute(runnable);
    }

    public void runUI(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
