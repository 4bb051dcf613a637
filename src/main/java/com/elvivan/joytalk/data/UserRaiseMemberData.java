/*
 * Carries a user's task status as JSON mapped by Gson: three task flags, an overall finished flag,
 * a start time string and a duration. The accessors only copy values, so any meaning of the int
 * flags is decided by callers.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class UserRaiseMemberData {
    /**
     * The annotation fixes the JSON key, so the Java field can be renamed freely but changing the
     * quoted string breaks the mapping.
     */
    @SerializedName("isCompleteProfile")
    private int mIsCompleteProfile;
    @SerializedName("isIdentify")
    private int mIsIdentify;
    @SerializedName("isPublishNews")
    private int mIsPublishNews;
    @SerializedName("startTime")
    private String startTime;
    /**
     * As a primitive int, this and the other int fields stay 0 when the JSON omits the key, which
     * callers cannot tell apart from an explicit 0.
     */
    @SerializedName("isAllFinish")
    private int isAllFinish;

    public int getIsCompleteProfile() {
        return mIsCompleteProfile;
    }

    public void setIsCompleteProfile(int isCompleteProfile) {
        mIsCompleteProfile = isCompleteProfile;
    }

    public int getIsIdentify() {
        return mIsIdentify;
    }

    public void setIsIdentify(int isIdentify) {
        mIsIdentify = isIdentify;
    }

    public int getIsPublishNews() {
        return mIsPublishNews;
    }

    public void setIsPublishNews(int isPublishNews) {
        mIsPublishNews = isPublishNews;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Mapped like the other fields even though it is declared between accessors; this class fixes
     * no unit for it.
     */
    @SerializedName("duration")
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsAllFinish() {
        return isAllFinish;
    }

    public void setIsAllFinish(int isAllFinish) {
        this.isAllFinish = isAllFinish;
    }

}
