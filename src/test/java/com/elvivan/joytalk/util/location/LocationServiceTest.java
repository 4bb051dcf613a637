package com.elvivan.joytalk.util.location;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Locating the phone, from the home tab (its header starts the location); the device's fix comes from ShadowAMapLocationClient. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class LocationServiceTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** What another user's phone sees of me: the distance exists once both have uploaded a location. */
    private static JsonObject seenBy(String other, long me) {
        return call(other, "/social/userInfo/getUserInfoAndDistance", "socialId", String.valueOf(me)).getAsJsonObject();
    }

    private static View locationButton(MainActivity main) {
        return find(main.getWindow().getDecorView(), v -> v.getId() == R.id.ll_location);
    }

    /** The home tab locates the phone and uploads the fix; another user then sees the distance. */
    @Test
    public void homeTabUploadsTheLocation() {
        String other = apiLogin("13900000521");
        call(other, "/social/userInfo/updateUserLocation", "longitude", "121.4998", "latitude", "31.2397", "gpsCity", "上海市");
        String me = loginWithCompleteProfile("13900000522", "小王");
        shadowOf(App.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowAMapLocationClient.deviceAt(31.2304, 121.4737);

        MainActivity main = openMain();
        await("location upload", () -> seenBy(other, userId(me)).has("distance"));
        double km = seenBy(other, userId(me)).get("distance").getAsDouble();
        assertTrue("distance " + km, km > 2 && km < 3.5);
        assertFalse("no retry after a fix", locationButton(main).isEnabled());
    }

    /** Without the permission, or without a fix, nothing is uploaded and the header offers a retry. */
    @Test
    public void refusedOrFailedLocationOffersARetry() {
        String other = apiLogin("13900000523");
        call(other, "/social/userInfo/updateUserLocation", "longitude", "121.4998", "latitude", "31.2397", "gpsCity", "上海市");
        String me = loginWithCompleteProfile("13900000524", "小李");

        MainActivity main = openMain();
        await("retry offered", () -> locationButton(main).isEnabled());
        assertFalse(seenBy(other, userId(me)).has("distance"));

        // Permission granted now, but the phone has no fix yet: still a retry.
        shadowOf(App.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationButton(main).performClick();
        await("failed fix", () -> locationButton(main).isEnabled());
        assertFalse(seenBy(other, userId(me)).has("distance"));

        ShadowAMapLocationClient.deviceAt(31.2304, 121.4737);
        locationButton(main).performClick();
        await("location upload", () -> seenBy(other, userId(me)).has("distance"));
        assertFalse(locationButton(main).isEnabled());
    }
}
