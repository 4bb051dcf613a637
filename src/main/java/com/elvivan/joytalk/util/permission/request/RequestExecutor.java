package com.elvivan.joytalk.util.permission.request;

/**
 * Handed to an IRemider dialog: execute goes on with the request, cancel ends it.
 */
public interface RequestExecutor {
    void execute();

    void cancel();
}
