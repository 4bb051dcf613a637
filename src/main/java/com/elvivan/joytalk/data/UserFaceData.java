/*
 * Holds eleven String values read from JSON through @SerializedName, each exposed by a plain
 * getter and setter with no conversion or validation. Keys missing from the JSON leave their
 * fields null. Nothing here derives one value from another, so nonceTicket and nonce, for example,
 * are set independently.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class UserFaceData {

    @SerializedName("nonceTicket")
    private String mNonceTicket;
    @SerializedName("version")
    private String mVersion;
    @SerializedName("license")
    private String mLicense;
    @SerializedName("orderNo")
    private String mOrderNo;
    @SerializedName("name")
    private String mName;
    @SerializedName("idNo")
    private String mIdNo;
    @SerializedName("userId")
    private String mUserId;
    /**
     * Returned exactly as set; nothing in the class computes or checks it.
     */
    @SerializedName("sign")
    private String mSign;
    @SerializedName("webankAppId")
    private String mWebankAppId;
    @SerializedName("nonce")
    private String mNonce;
    @SerializedName("faceId")
    private String mFaceId;

    /**
     * The accessors are ordered differently from the fields, but each getter reads and each setter
     * writes only its own field.
     */
    public String getNonceTicket() {
        return mNonceTicket;
    }

    public void setNonceTicket(String nonceTicket) {
        mNonceTicket = nonceTicket;
    }

    public String getLicense() {
        return mLicense;
    }

    public void setLicense(String license) {
        mLicense = license;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        mOrderNo = orderNo;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    public String getWebankAppId() {
        return mWebankAppId;
    }

    public void setWebankAppId(String webankAppId) {
        mWebankAppId = webankAppId;
    }

    public String getFaceId() {
        return mFaceId;
    }

    public void setFaceId(String faceId) {
        mFaceId = faceId;
    }

    public String getIdNo() {
        return mIdNo;
    }

    public void setIdNo(String idNo) {
        mIdNo = idNo;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getNonce() {
        return mNonce;
    }

    public void setNonce(String nonce) {
        mNonce = nonce;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
