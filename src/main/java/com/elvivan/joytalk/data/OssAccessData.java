/*
 * Gson fills the four fields from the JSON keys named in the annotations, and the getters only
 * return them. A key missing from the reply leaves its getter returning null.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary credentials for uploading to the object storage.
 */
public class OssAccessData {

    @SerializedName("accessKeyId")
    private String mAccessKeyId;
    @SerializedName("accessKeySecret")
    private String mAccessKeySecret;
    @SerializedName("securityToken")
    private String mSecurityToken;
    /**
     * Expiry time as GMT text, e.g. "2021-09-01T10:00:00Z".
     */
    @SerializedName("expiration")
    private String mExpiration;

    public String getAccessKeyId() {
        return mAccessKeyId;
    }

    public String getAccessKeySecret() {
        return mAccessKeySecret;
    }

    public String getSecurityToken() {
        return mSecurityToken;
    }

    /**
     * Returned as the raw text; nothing here parses it or compares it with the clock.
     */
    public String getExpiration() {
        return mExpiration;
    }
}
