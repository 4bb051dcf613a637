/*
 * Lifecycle observer that owns one LocationService, gives it the supplied listener, and checks the
 * location permission group before each request. start() first tells the listener that location is
 * starting, if a listener is present, then either runs the service or reports a refusal. When an
 * observed lifecycle reaches destroy, the service is torn down.
 */
package com.elvivan.joytalk.util.location;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.checker.StandardChecker;

/**
 * @Desc 高德地图定位
 */
public class LocationComponent implements LifecycleObserver {

    protected Context mContext;
    protected LocationService mLocationService;
    protected LocationService.LocationResultListener mLocationResultListener;


    public LocationComponent(Context mContext, LocationService.LocationResultListener mLocationResultListener) {
        this.mContext = mContext;
        this.mLocationResultListener = mLocationResultListener;
        // Created eagerly, so start() and the destroy hook can use it without null checks; the
        // service gets the same listener this component keeps.
        mLocationService = new LocationService(this.mContext);
        mLocationService.setLocationResultListener( mLocationResultListener);
    }

    /***
     * 启动高德地图
     */
    public void start() {
        if (mLocationResultListener != null) {
            mLocationResultListener.onStartLocation();
        }
        if (new StandardChecker().hasPermission(mContext, Permission.GROUP.LOCATION)) {
            mLocationService.start();
        } else {
            // Unlike the start callback above, this call has no null guard, so with a null
            // listener and no permission it throws NullPointerException.
            mLocationResultListener.onPermissionRefuse();
        }
    }

    /**
     *声明周期修饰
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory(){
        // Runs only if this object has been added as an observer to a Lifecycle; afterwards the
        // service has no client, and start() no longer triggers location.
        mLocationService.destory();
    }

    /**
     *声明周期修饰
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
    }
}
