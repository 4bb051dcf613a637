package com.elvivan.joytalk.util.auth;

import android.app.Activity;

/**
 * Stand-in for the one-click phone-number sign-in (a carrier sign-in service that cannot be had
 * here). The one-click page is never available, so no page opens and no login is produced by this
 * class; LoginActivity's SMS-code login is what the user sees and uses.
 */
public class AppAuthHelper {

    private static final AppAuthHelper INSTANCE = new AppAuthHelper();

    private AppAuthHelper() {
    }

    public static AppAuthHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Would prepare the service and, with showPage, open the one-click page. The service is not
     * available, so nothing opens and the caller's own login screen stays.
     */
    public void initSdk(Activity activity, boolean showPage) {
    }

    /**
     * Closes the one-click page; none is ever open here.
     */
    public void hidePage() {
    }
}
