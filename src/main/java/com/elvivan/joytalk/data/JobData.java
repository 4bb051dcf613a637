package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A job category of assets/job.json and the jobs in it.
 */
public class JobData {

    @SerializedName("type")
    private String mType;
    @SerializedName("content")
    private List<String> mContent;

    public String getType() {
        return mType;
    }

    public List<String> getContent() {
        return mContent;
    }
}
