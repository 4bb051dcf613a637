/*
 * Gson model of one activity: each private field is bound to a JSON key by SerializedName and read
 * or written through a plain getter and setter, apart from the picture, whose getter routes the
 * stored value through ApiUrl.getImageUrl. Being Serializable, a whole instance can go through
 * Java serialization. Status and apply-state codes are defined as int constants beside the fields.
 */
package com.elvivan.joytalk.data;

import com.elvivan.joytalk.api.ApiUrl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityData implements Serializable {

    /**
     * mActivityStatus is a boxed Integer that is null when the key is missing, so unboxing it to
     * compare with these ints throws NullPointerException in that case.
     */
    public static final int ACTIVITY_ON = 0;
    public static final int ACTIVITY_OFF = 1;

    /**
     * Apply-state codes run 0 to 4 in order, from default through paying, paid and refunding to
     * refunded.
     */
    public static final int APPLY_STATUS_NORMAL = 0;     // 默认状态
    public static final int APPLY_STATUS_PAYING = 1;     // 支付中
    public static final int APPLY_STATUS_PAY = 2;     // 已支付
    public static final int APPLY_STATUS_REFUNDING = 3;     // 退款中
    public static final int APPLY_STATUS_REFUND = 4;     // 已退款

    @SerializedName("createTime")
    private String mCreateTime;
    /**
     * Boxed like the price and coordinates, so it is null when the reply omits it.
     */
    @SerializedName("distance")
    private Double mDistance;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a String, a Double for numbers,
     * or a list or map for nested structures.
     */
    @SerializedName("remark")
    private Object mRemark;
    @SerializedName("activityId")
    private Integer mActivityId;
    @SerializedName("startTime")
    private String mStartTime;
    @SerializedName("endTime")
    private String mEndTime;
    @SerializedName("activityLocation")
    private String mActivityLocation;
    @SerializedName("activityName")
    private String mActivityName;
    @SerializedName("contactNumber")
    private String mContactNumber;
    @SerializedName("activityDetails")
    private String mActivityDetails;
    @SerializedName("activityStatus")
    private Integer mActivityStatus;
    @SerializedName("activityPic")
    private String mActivityPic;
    @SerializedName("activityPrice")
    private Double mActivityPrice;
    @SerializedName("longitude")
    private Double mLongitude;
    @SerializedName("latitude")
    private Double mLatitude;
    /**
     * A primitive int, unlike the boxed fields: a missing isApply key leaves it at 0 rather than
     * null.
     */
    @SerializedName("isApply")
    private int mIsApply;

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public Object getRemark() {
        return mRemark;
    }

    public void setRemark(Object remark) {
        mRemark = remark;
    }

    public Integer getActivityId() {
        return mActivityId;
    }

    public void setActivityId(Integer activityId) {
        mActivityId = activityId;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public String getActivityLocation() {
        return mActivityLocation;
    }

    public void setActivityLocation(String activityLocation) {
        mActivityLocation = activityLocation;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public void setActivityName(String activityName) {
        mActivityName = activityName;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        mContactNumber = contactNumber;
    }

    public String getActivityDetails() {
        return mActivityDetails;
    }

    public void setActivityDetails(String activityDetails) {
        mActivityDetails = activityDetails;
    }

    public Integer getActivityStatus() {
        return mActivityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        mActivityStatus = activityStatus;
    }

    /**
     * Not a plain read: setActivityPic(x) followed by this getter returns ApiUrl.getImageUrl(x),
     * not x, while Gson serialization still writes the raw field.
     */
    public String getActivityPic() {
        return ApiUrl.getImageUrl(mActivityPic);
    }

    public void setActivityPic(String activityPic) {
        mActivityPic = activityPic;
    }

    public Double getActivityPrice() {
        return mActivityPrice;
    }

    public void setActivityPrice(Double activityPrice) {
        mActivityPrice = activityPrice;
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


    public Double getDistance() {
        return mDistance;
    }

    public void setDistance(Double distance) {
        mDistance = distance;
    }

    public int getIsApply() {
        return mIsApply;
    }

    public void setIsApply(int isApply) {
        mIsApply = isApply;
    }

}
