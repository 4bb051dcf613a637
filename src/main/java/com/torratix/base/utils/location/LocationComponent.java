/*
 * Ties a one-shot location request to an Android lifecycle. The constructor creates a
 * LocationService and hands it the listener. start() announces the request, checks location
 * permission, and then either starts the service or reports refusal. The ON_DESTROY hook tears the
 * service down, so the component must be added as an observer of a Lifecycle for that hook to run.
 */
package com.torratix.base.utils.location;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.checker.StandardChecker;

public class LocationComponent implements LifecycleObserver {
    protected Context mContext;
    protected LocationService mLocationService;
    protected LocationService.LocationResultListener mLocationResultListener;

    public LocationComponent(Context context, LocationService.LocationResultListener locationResultListener){

        mContext = context;
        mLocationResultListener = locationResultListener;
        // The service is built eagerly, so its client exists before start() is ever called.
        mLocationService = new LocationService(mContext);
        mLocationService.setLocationResultListener(mLocationResultListener);
    }

    public void start() {
        // onStartLocation fires before the permission check, so the listener sees a start even
        // when permission is then refused.
        if (mLocationResultListener != null) {
            mLocationResultListener.onStartLocation();
        }
        StandardChecker standardChecker = new StandardChecker();
        if (standardChecker.hasPermission(mContext, Permission.GROUP.LOCATION)) {
            mLocationService.start();
        } else {
            // Without location permission the service is never started, and only this callback
            // follows onStartLocation.
            mLocationResultListener.onPermissionRefuse();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        // After this the service's client is null, so a later start() still calls onStartLocation
        // but locates nothing.
        mLocationService.destory();
    }
}
