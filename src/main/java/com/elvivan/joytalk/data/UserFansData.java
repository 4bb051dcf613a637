/*
 * Holds one user-list entry: three String identifiers, a nickname, an avatar and a mutual value,
 * all mapped by @SerializedName.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class UserFansData {

    @SerializedName("id")
    private String mId;
    @SerializedName("socialId")
    private String mSocialId;
    @SerializedName("favoriteId")
    private String mFavoriteId;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("headPic")
    private String mHeadPic;
    /**
     * Boxed Integer, so it is null when the key is absent; the code gives its values no meaning,
     * and unboxing a null throws.
     */
    @SerializedName("mutual")
    private Integer mMutual;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String socialId) {
        mSocialId = socialId;
    }

    public String getFavoriteId() {
        return mFavoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        mFavoriteId = favoriteId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    /**
     * Returns the raw stored value; unlike the avatar getters in MateFriendBean and FriendMsgBean,
     * it does not call ApiUrl.getImageUrl.
     */
    public String getHeadPic() {
        return mHeadPic;
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public Integer getMutual() {
        return mMutual;
    }

    public void setMutual(Integer mutual) {
        mMutual = mutual;
    }
}
