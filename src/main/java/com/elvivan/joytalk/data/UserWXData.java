/*
 * Holds one account record read from JSON through Gson: an id, a bound flag, a display name, a
 * photo string and a token, each with a plain getter and setter.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class UserWXData {
    @SerializedName("openid")
    private String mOpenid;
    /**
     * A primitive boolean, so a response without this key reads as false rather than null.
     */
    @SerializedName("isBind")
    private boolean mIsBind;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("photo")
    private String mPhoto;
    @SerializedName("token")
    private String mToken;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }


    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String openid) {
        mOpenid = openid;
    }

    /**
     * The accessor name follows the field with its "is" prefix kept, so code looking for isBind()
     * will not find it.
     */
    public boolean isIsBind() {
        return mIsBind;
    }

    public void setIsBind(boolean isBind) {
        mIsBind = isBind;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        mPhoto = photo;
    }
}
