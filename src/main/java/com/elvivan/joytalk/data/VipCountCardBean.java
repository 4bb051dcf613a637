package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

/**
 * A pack of extra applications for sale: how many, the price and how long they stay valid.
 */
public class VipCountCardBean {

    @SerializedName("id")
    private long mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("count")
    private String mCount;
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("effectiveDays")
    private String mEffectiveDays;

    public long getId() {
        return mId;
    }

    public String getCount() {
        return mCount;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getEffectiveDays() {
        return mEffectiveDays;
    }
}
