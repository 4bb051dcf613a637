package com.elvivan.joytalk.util.location;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the AMap location SDK's client on a device (tests only). The served SDK needs AMap's servers and a
 * real device: under Robolectric it never answers. This one answers each startLocation once, on the main looper,
 * with the device's last known GPS location (a test sets it through Robolectric's LocationManager), or with a
 * failure when the device has none. No address lookup: city and POI stay empty, unless the test puts the address the
 * service would have found into the fix's extras ("city", "poiName").
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private Context context;
    private AMapLocationListener listener;
    private boolean started;

    /** The device's GPS fix (the host's part): the next startLocation answers with it. */
    public static void deviceAt(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    @Implementation
    protected void startLocation() {
        started = true;
        Location fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        AMapLocation result = fix != null ? new AMapLocation(fix) : new AMapLocation(LocationManager.GPS_PROVIDER);
        result.setErrorCode(fix != null ? AMapLocation.LOCATION_SUCCESS : AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        if (fix != null && fix.getExtras() != null) {
            result.setCity(fix.getExtras().getString("city"));
            result.setPoiName(fix.getExtras().getString("poiName"));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(result);
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected void onDestroy() {
        started = false;
        listener = null;
    }
}
