package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the member benefits table: the benefit, and what a normal user and a member get. A
 * custom row shows marks instead of numbers; a null count means no limit.
 */
public class VipListBean {

    @SerializedName("name")
    private String mName;
    @SerializedName("custom")
    private boolean mCustom;
    @SerializedName("normalCount")
    private Integer mNormalCount;
    @SerializedName("memberCount")
    private Integer mMemberCount;

    public VipListBean(String name, boolean custom, int normalCount, int memberCount) {
        mName = name;
        mCustom = custom;
        mNormalCount = normalCount;
        mMemberCount = memberCount;
    }

    public String getName() {
        return mName;
    }

    public boolean isCustom() {
        return mCustom;
    }

    public Integer getNormalCount() {
        return mNormalCount;
    }

    public Integer getMemberCount() {
        return mMemberCount;
    }
}
