package com.elvivan.joytalk.util.permission.request;

import android.content.Context;

import java.util.List;

/**
 * Explains a permission request to the user and answers through the executor.
 */
public interface IRemider {
    /**
     * Before the first system request for these permissions.
     */
    void showGuide(Context context, List<String> permissionList, RequestExecutor executor);

    /**
     * After the user refused; execute asks the system again.
     */
    void showRationale(Context context, List<String> permissionList, RequestExecutor executor);

    /**
     * After the user refused for good ("don't ask again"); only the settings page can grant them.
     */
    void showDenied(Context context, List<String> permissionList, RequestExecutor executor);

    /**
     * Before asking for the permission to install packages.
     */
    void showInstall(Context context, RequestExecutor executor);
}
