package com.elvivan.joytalk.util.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Asks the system whether permissions are granted.
 */
public class StandardChecker {

    /**
     * True when every one of the permissions is granted.
     */
    public boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
