package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A tag category and the tags in it.
 */
public class UserTagListBean {

    @SerializedName("name")
    private String mName;
    @SerializedName("tags")
    private List<String> mTags;

    public String getName() {
        return mName;
    }

    public List<String> getTags() {
        return mTags;
    }
}
