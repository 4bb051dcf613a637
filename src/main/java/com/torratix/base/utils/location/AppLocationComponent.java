/*
 * Wraps the caller's listener in a forwarding listener that passes each callback on unchanged,
 * then hands the wrapper to LocationComponent. The only added behaviour is an error-level log of
 * the coordinates on success.
 */
package com.torratix.base.utils.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;

public class AppLocationComponent extends LocationComponent {
    public AppLocationComponent(final Context context, final LocationService.LocationResultListener locationResultListener){
        // The given listener must be non-null, since every forwarding callback calls it without a
        // check.
        super(context, new LocationService.LocationResultListener(){
            @Override
            public void onStartLocation() {
                locationResultListener.onStartLocation();
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation location) {
                // Latitude and longitude are joined directly into one string, with no separator.
                Log.e(AppLocationComponent.class.getName(), "" + location.getLatitude() + location.getLongitude());
                locationResultListener.onReceiveLocationSuccess(location);
            }

            @Override
            public void onReceiveLocationFail(AMapLocation location) {
                locationResultListener.onReceiveLocationFail(location);
            }

            @Override
            public void onPermissionRefuse() {
                locationResultListener.onPermissionRefuse();
            }
        });
    }
}
