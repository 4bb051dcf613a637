package com.elvivan.joytalk.util.permission.request;

/**
 * Outcome of a permission request.
 */
public interface Action {
    /**
     * All requested permissions are granted.
     */
    void onSuccess();

    /**
     * At least one permission was not granted, or the user cancelled.
     */
    void onCancel();
}
