/*
 * Maps three int values from JSON through Gson, one per task key, with plain accessors and no
 * logic.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class UserTrialDayData {
    /**
     * These JSON keys lack the "is" prefix used by the similar keys in UserRaiseMemberData, so the
     * two classes cannot share a payload.
     */
    @SerializedName("identify")
    private int mIdentify;
    @SerializedName("completeProfile")
    private int mCompleteProfile;
    @SerializedName("publishNews")
    private int mPublishNews;

    public int getIdentify() {
        return mIdentify;
    }

    public void setIdentify(int identify) {
        mIdentify = identify;
    }

    public int getCompleteProfile() {
        return mCompleteProfile;
    }

    public void setCompleteProfile(int completeProfile) {
        mCompleteProfile = completeProfile;
    }

    public int getPublishNews() {
        return mPublishNews;
    }

    public void setPublishNews(int publishNews) {
        mPublishNews = publishNews;
    }

}
