/*
 * Serializable Gson model of one feed post. Besides the raw server fields it derives display
 * values: getImgList turns the comma-separated picAddress into image URLs, getHeadPic converts the
 * avatar path, isLike reads the like flag, and mySelf compares the poster with the logged-in
 * account. equals and hashCode use only personalNewsId, so two objects for the same post count as
 * one in collections.
 */
package com.elvivan.joytalk.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.util.AppAccountHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedData implements Serializable {


    /**
     * socialId :
     * personalNewsId :
     * content :
     * location :
     * longitude :
     * latitude :
     * picAddress : 逗号分隔的图片地址
     * thumpsTotal : 0
     * commentTotal : 0
     * nickName :
     * headPic :
     * createTime
     * publishTime
     * dynamicType
     * thumbsFlag
     * appTopicList
     */

    @SerializedName("createTime")
    private String mCreateTime;
    @SerializedName("publishTime")
    private String mPublishTime;
    @SerializedName("content")
    private String mContent;
    @SerializedName("location")
    private String mLocation;
    /**
     * Boxed Doubles stay null when the post has no coordinates.
     */
    @SerializedName("longitude")
    private Double mLongitude;
    @SerializedName("latitude")
    private Double mLatitude;
    /**
     * km from the viewer (version B's feed screens show it).
     */
    @SerializedName("distance")
    private Double mDistance;
    @SerializedName("picAddress")
    private String mPicAddress;
    /**
     * The like and comment counts default to 0 when absent.
     */
    @SerializedName("thumpsTotal")
    private int mThumpsTotal;
    @SerializedName("commentTotal")
    private int mCommentTotal;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("headPic")
    private String mHeadPic;
    @SerializedName("personalNewsId")
    private int mPersonalNewsId;
    @SerializedName("socialId")
    private Long mSocialId;
    @SerializedName("thumbsFlag")
    private int mThumbsFlag;
    @SerializedName("dynamicType")
    private int mDynamicType;
    /**
     * The topic list is null if the reply omits appTopicList.
     */
    @SerializedName("appTopicList")
    private List<FeedTopicBean> mTppTopicList;

    public List<String> getImgList() {

        // Null or empty text gives a new empty list, never null.
        if (TextUtils.isEmpty(mPicAddress)) {
            return new ArrayList<>();
        }

        // split drops trailing empty pieces: "a.jpg,b.jpg," gives two entries, and "," alone gives
        // a zero-length array, which the check below catches.
        String[] imgList = mPicAddress.split(",");
        if (imgList.length == 0) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgList.length; i++) {
            // Each path becomes a full URL through ApiUrl.getImageUrl, in the stored order.
            list.add(ApiUrl.getImageUrl(imgList[i]));
        }
        return list;
    }

    public String getCreateTime() {

        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getPublishTime() {
        return mPublishTime;
    }

    public void setPublishTime(String publishTime) {
        mPublishTime = publishTime;
    }

    public int getPersonalNewsId() {
        return mPersonalNewsId;
    }

    public void setPersonalNewsId(int personalNewsId) {
        mPersonalNewsId = personalNewsId;
    }

    public Long getSocialId() {
        return mSocialId;
    }

    public boolean mySelf() {
        // Unboxes mSocialId, so a post whose socialId is null throws NullPointerException here.
        return AppAccountHelper.get().getUserId() == mSocialId.longValue();
    }

    public void setSocialId(Long socialId) {
        mSocialId = socialId;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    /**
     * No setter exists; the value comes only from the distance key and is null if that key is
     * absent.
     */
    public Double getDistance() {
        return mDistance;
    }

    public String getPicAddress() {
        return mPicAddress;
    }

    public void setPicAddress(String picAddress) {
        mPicAddress = picAddress;
    }

    public int getThumpsTotal() {
        return mThumpsTotal;
    }

    public void setThumpsTotal(int thumpsTotal) {
        mThumpsTotal = thumpsTotal;
    }

    public int getCommentTotal() {
        return mCommentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        mCommentTotal = commentTotal;
    }

    /**
     * Returns the converted URL rather than the raw stored headPic.
     */
    public String getHeadPic() {
        return ApiUrl.getImageUrl(mHeadPic);
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    /**
     * True only for flag 1; setLike stores 1 or 0.
     */
    public boolean isLike() {
        return mThumbsFlag == 1;
    }

    public void setLike(boolean mThumbsFlag) {
        this.mThumbsFlag = mThumbsFlag ? 1 : 0;
    }

    public int getmDynamicType() {
        return mDynamicType;
    }

    public void setmDynamicType(int mDynamicType) {
        this.mDynamicType = mDynamicType;
    }

    public List<FeedTopicBean> getmTppTopicList() {
        return mTppTopicList;
    }

    public void setmTppTopicList(List<FeedTopicBean> mTppTopicList) {
        this.mTppTopicList = mTppTopicList;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FeedData feedData = (FeedData) obj;
        // Objects.equals boxes both ints and compares their values, so posts with the same id are
        // equal whatever their other fields hold, e.g. after a like count changes.
        return Objects.equals(mPersonalNewsId, feedData.mPersonalNewsId);
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which matches equals: equal ids give equal hashes.
        return mPersonalNewsId;
    }
}
