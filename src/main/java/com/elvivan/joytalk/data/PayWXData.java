/*
 * Holds a payment request's parameters, each mapped by @SerializedName from a lowercase JSON key
 * onto an m-prefixed field and exposed through plain getters and setters. All seven values are
 * Strings, the timestamp included, so they are kept exactly as received.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class PayWXData {
    @SerializedName("appid")
    private String mAppid;
    @SerializedName("noncestr")
    private String mNoncestr;
    @SerializedName("package")
    private String mPackageX;
    @SerializedName("partnerid")
    private String mPartnerid;
    @SerializedName("prepayid")
    private String mPrepayid;
    @SerializedName("sign")
    private String mSign;
    @SerializedName("timestamp")
    private String mTimestamp;

    public String getPackageX() {
        return mPackageX;
    }

    public void setPackageX(String packageX) {
        mPackageX = packageX;
    }

    public String getAppid() {
        return mAppid;
    }

    public void setAppid(String appid) {
        mAppid = appid;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    public String getPartnerid() {
        return mPartnerid;
    }

    public void setPartnerid(String partnerid) {
        mPartnerid = partnerid;
    }

    public String getPrepayid() {
        return mPrepayid;
    }

    public void setPrepayid(String prepayid) {
        mPrepayid = prepayid;
    }

    public String getNoncestr() {
        return mNoncestr;
    }

    public void setNoncestr(String noncestr) {
        mNoncestr = noncestr;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }
}
