/*
 * Makes ApiResponse's payload a Data wrapper whose "data" JSON key Gson deserializes into one
 * object of type T.
 */
package com.elvivan.joytalk.base.callback;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * desc   : http请求回调，json内容为Object
 * </pre>
 */
public class ApiDataResponse<T> extends ApiResponse<ApiDataResponse.Data<T>> {

    public static class Data<T> {
        @SerializedName(value = "data")
        public T data;
    }


}
