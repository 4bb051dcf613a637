package com.elvivan.joytalk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities of the app (App registers it at start): the top one, whether the app
 * is in the background, and foreground/background changes.
 */
public class AppLifeHelper {

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    private static final List<Activity> sActivities = new ArrayList<>();
    private static final List<OnAppStatusChangedListener> sListeners = new ArrayList<>();
    private static int sStartedCount;

    private AppLifeHelper() {
    }

    public static void init(Application application) {
        // Counting starts anew with the application that registers (one per process on a device;
        // one per test under Robolectric, where the statics outlive it).
        sActivities.clear();
        sStartedCount = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStartedCount++;
                if (sStartedCount == 1) {
                    for (OnAppStatusChangedListener listener : new ArrayList<>(sListeners)) {
                        listener.onForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                sActivities.remove(activity);
                sActivities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStartedCount--;
                if (sStartedCount == 0) {
                    for (OnAppStatusChangedListener listener : new ArrayList<>(sListeners)) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    public static void addStatusListener(OnAppStatusChangedListener listener) {
        sListeners.add(listener);
    }

    /**
     * True when no activity of the app is visible.
     */
    public static boolean isBackGround() {
        return sStartedCount <= 0;
    }

    /**
     * The most recently resumed activity still open, or null.
     */
    public static Activity getTopActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
