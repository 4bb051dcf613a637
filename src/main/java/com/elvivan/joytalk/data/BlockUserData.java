/*
 * Gson model pairing a socialId, nickName and headPic with a blackId, blackName and blackHead.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;
import com.elvivan.joytalk.api.ApiUrl;

public class BlockUserData {


    /**
     * id : 1
     * socialId : 66
     * nickName :
     * headPic :
     * blackId : 70
     * blackName :
     * blackHead :
     */

    @SerializedName("id")
    private Integer mId;
    /**
     * socialId and blackId are boxed Longs, so they stay null when the reply omits them.
     */
    @SerializedName("socialId")
    private Long mSocialId;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("headPic")
    private String mHeadPic;
    @SerializedName("blackId")
    private Long mBlackId;
    @SerializedName("blackName")
    private String mBlackName;
    @SerializedName("blackHead")
    private String mBlackHead;

    /**
     * Only blackHead has a converted getter: this one passes it through ApiUrl.getImageUrl, while
     * getHeadPic and getBlackHead return raw values.
     */
    public String getDisplayBlackHead(){
        return ApiUrl.getImageUrl(mBlackHead);
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public Long getSocialId() {
        return mSocialId;
    }

    public void setSocialId(Long socialId) {
        mSocialId = socialId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    /**
     * Returns headPic unconverted, unlike FeedData.getHeadPic.
     */
    public String getHeadPic() {
        return mHeadPic;
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public Long getBlackId() {
        return mBlackId;
    }

    public void setBlackId(Long blackId) {
        mBlackId = blackId;
    }

    public String getBlackName() {
        return mBlackName;
    }

    public void setBlackName(String blackName) {
        mBlackName = blackName;
    }

    /**
     * Raw stored value; getDisplayBlackHead gives the converted one.
     */
    public String getBlackHead() {
        return mBlackHead;
    }

    public void setBlackHead(String blackHead) {
        mBlackHead = blackHead;
    }
}
