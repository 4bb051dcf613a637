/*
 * Describes one card offer decoded from JSON by Gson: an id, a name, a count and two prices. Every
 * field is a boxed type, so keys missing from the JSON stay null and callers must check before
 * unboxing.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class VipCardData {
    /**
     * Integer rather than int, so unboxing a missing id with a primitive assignment throws
     * NullPointerException.
     */
    @SerializedName("memberCardId")
    private Integer mMemberCardId;
    @SerializedName("name")
    private String mName;
    @SerializedName("timeNumber")
    private Integer mTimeNumber;
    /**
     * The two prices are independent fields; nothing here derives one from the other or checks
     * that they agree.
     */
    @SerializedName("singlePrice")
    private Double mSinglePrice;
    @SerializedName("totalPrice")
    private Double mTotalPrice;

    public Integer getMemberCardId() {
        return mMemberCardId;
    }

    public void setMemberCardId(Integer memberCardId) {
        mMemberCardId = memberCardId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Integer getTimeNumber() {
        return mTimeNumber;
    }

    public void setTimeNumber(Integer timeNumber) {
        mTimeNumber = timeNumber;
    }

    public Double getSinglePrice() {
        return mSinglePrice;
    }

    public void setSinglePrice(Double singlePrice) {
        mSinglePrice = singlePrice;
    }

    public Double getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        mTotalPrice = totalPrice;
    }


}
