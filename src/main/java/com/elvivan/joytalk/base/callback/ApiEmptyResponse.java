package com.elvivan.joytalk.base.callback;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * desc   : http请求回调，只有 code 和 msg，不读 data
 * </pre>
 */
public class ApiEmptyResponse {

    @SerializedName("code")
    private int mCode;

    @SerializedName("msg")
    private String mMsg;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * Only code 0 is success.
     */
    public boolean isSuccess() {
        return mCode == 0;
    }
}
