/*
 * Location component that wraps the caller's listener in an anonymous one, which forwards each
 * callback unchanged and logs latitude and longitude before passing on a success.
 */
package com.elvivan.joytalk.util.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;

public class AppLocationComponent extends LocationComponent {
    public AppLocationComponent(Context context, final LocationService.LocationResultListener mLocationResultListener) {

        // The wrapper is built before super runs, so it captures the final parameter; a null
        // listener shows up only as a NullPointerException when a callback fires.
        super(context,new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
               mLocationResultListener.onStartLocation();
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation bdLocation) {
                Log.e(AppLocationComponent.class.getName(), bdLocation.getLatitude()+""+bdLocation.getLongitude());
                mLocationResultListener.onReceiveLocationSuccess(bdLocation);
            }

            @Override
            public void onReceiveLocationFail(AMapLocation bdLocation) {
                mLocationResultListener.onReceiveLocationFail(bdLocation);
            }

            @Override
            public void onPermissionRefuse() {
                mLocationResultListener.onPermissionRefuse();
            }
        });
    }
}
