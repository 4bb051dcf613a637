/*
 * Unwraps a successful ApiResponse and passes only its data payload to onDataResult.
 */
package com.torratix.base.api;

import com.elvivan.joytalk.data.ApiResponse;

public abstract class HttpDataCallback<T> extends HttpCallback<T>{

    @Override
    protected void onResult(ApiResponse<T> t) {
        onDataResult(t.getData());
    }

    protected abstract void onDataResult(T t);
}
