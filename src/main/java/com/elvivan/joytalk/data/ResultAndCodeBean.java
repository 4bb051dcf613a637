package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an action that can be refused for a reason (e.g. no applications left): resultCode 0
 * is done, result the text to show.
 */
public class ResultAndCodeBean {

    @SerializedName("resultCode")
    private int mResultCode;
    @SerializedName("result")
    private String mResult;

    public int getResultCode() {
        return mResultCode;
    }

    public String getResult() {
        return mResult;
    }
}
