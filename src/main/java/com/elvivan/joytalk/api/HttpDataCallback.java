/*
 * Unwraps each successful response and passes only its data field to onDataResult; error handling
 * stays in HttpCallback.
 */
package com.elvivan.joytalk.api;

import com.elvivan.joytalk.data.ApiResponse;

/**
 * 此层主要针对有Data的返回进行直接绕过，外部更关注数据的使用
 */
public abstract class HttpDataCallback<T> extends HttpCallback<T> {
    @Override
    protected void onResult(ApiResponse<T> data) {
        onDataResult(data.getData());
    }

    protected abstract void onDataResult(T data);
}
