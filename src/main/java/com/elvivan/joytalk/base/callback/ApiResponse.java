/*
 * Adds a typed payload to code and msg, which Gson fills from a "data" or "rows" key.
 */
package com.elvivan.joytalk.base.callback;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * desc   : http请求回调，{"code":0,"msg":"","data":T}
 * </pre>
 */
public class ApiResponse<T> extends ApiEmptyResponse {

    @SerializedName(value = "data", alternate = "rows")
    private T mData;

    public T getData() {
        return mData;
    }
}
