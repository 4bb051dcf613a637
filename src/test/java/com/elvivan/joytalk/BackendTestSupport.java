package com.elvivan.joytalk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvivan.joytalk.ui.vm.UserViewModel;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the stand-in backend in this JVM and points the app at it (App reads joytalk.server at
 * start, so the property is set before Robolectric creates App for a test).
 */
public final class BackendTestSupport {

    private static Backend sBackend;

    private BackendTestSupport() {
    }

    public static synchronized Backend backend() {
        if (sBackend == null) {
            try {
                sBackend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (a test class with its own @Config) has its own statics and so its
        // own backend: the app is pointed at the one of the class that runs now.
        System.setProperty(App.PROP_SERVER, sBackend.baseUrl() + "/");
        return sBackend;
    }

    /** Runs the main looper until the condition holds: answers come back on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a phone number in through the app's own view model, as LoginActivity does. */
    public static void login(String phone) {
        UserViewModel vm = new UserViewModel();
        vm.sendSmsCode(1, phone);
        waitUntil("sms code", () -> backend().sentSmsCode(phone) != null);
        vm.loginByMobile(phone, backend().sentSmsCode(phone));
        waitUntil("login", () -> Boolean.TRUE.equals(vm.mMobileLoginLiveData.getValue()));
    }
}
