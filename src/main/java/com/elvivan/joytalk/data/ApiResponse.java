/*
 * Generic Gson envelope for server replies: a code, a message, an optional total and a payload of
 * type T. isSuccess is true only for code 0, and any other code counts as failure.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    /**
     * code : 0
     * msg : success
     * data :
     */

    @SerializedName("code")
    private int mCode;
    @SerializedName("total")
    private int mTotal;

    public int getmTotal() {
        return mTotal;
    }

    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    @SerializedName("msg")
    private String mMsg;

    /**
     * The alternate name lets replies that send the payload under "rows" fill the same field as
     * "data".
     */
    @SerializedName(value = "data", alternate = "rows")
    private T mData;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public boolean isSuccess(){
        return mCode==0;
    }
}
