/*
 * Gson model of a feed message in which every field, ids and type included, is held as a String.
 * The raw getters return stored values, while getDisplayHeadPic and getDisplayPicAddress pass
 * headPic and picAddress through ApiUrl.getImageUrl.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;
import com.elvivan.joytalk.api.ApiUrl;

public class FeedMessageData {


    /**
     * personalNewsId :
     * socialId :
     * headPic :
     * content :
     * reviewedId :
     * reviewedName :
     * createTime :
     * type : 1
     * picAddress :
     * nickName :
     */

    @SerializedName("personalNewsId")
    private String mPersonalNewsId;
    /**
     * Ids are Strings here, whereas FeedData holds personalNewsId as an int and socialId as a
     * Long.
     */
    @SerializedName("socialId")
    private String mSocialId;
    @SerializedName("headPic")
    private String mHeadPic;
    @SerializedName("content")
    private String mContent;
    @SerializedName("reviewedId")
    private String mReviewedId;
    @SerializedName("reviewedName")
    private String mReviewedName;
    @SerializedName("createTime")
    private String mCreateTime;
    /**
     * type is text, so callers compare it against strings such as "1" rather than ints.
     */
    @SerializedName("type")
    private String mType;
    @SerializedName("picAddress")
    private String mPicAddress;
    @SerializedName("nickName")
    private String mNickName;

    public String getPersonalNewsId() {
        return mPersonalNewsId;
    }

    public void setPersonalNewsId(String personalNewsId) {
        mPersonalNewsId = personalNewsId;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String socialId) {
        mSocialId = socialId;
    }

    /**
     * Raw stored value; getDisplayHeadPic gives the converted form.
     */
    public String getHeadPic() {
        return mHeadPic;
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public String getDisplayHeadPic() {

        return ApiUrl.getImageUrl(mHeadPic);
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getReviewedId() {
        return mReviewedId;
    }

    public void setReviewedId(String reviewedId) {
        mReviewedId = reviewedId;
    }

    public String getReviewedName() {
        return mReviewedName;
    }

    public void setReviewedName(String reviewedName) {
        mReviewedName = reviewedName;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Raw value as received; getDisplayPicAddress leaves it unchanged.
     */
    public String getPicAddress() {
        return mPicAddress;
    }

    /**
     * Passes the whole picAddress string to getImageUrl without splitting it on commas, unlike
     * FeedData.getImgList.
     */
    public String getDisplayPicAddress() {

        return ApiUrl.getImageUrl(mPicAddress);
    }

    public void setPicAddress(String picAddress) {
        mPicAddress = picAddress;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }
}
