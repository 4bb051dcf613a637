package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A feed topic. An empty bean (no name) stands for "no topic chosen".
 */
public class FeedTopicBean implements Serializable {

    @SerializedName("topicId")
    private String mTopicId;
    @SerializedName("topicName")
    private String mTopicName;
    @SerializedName("topicDescription")
    private String mTopicDescription;

    public String getTopicId() {
        return mTopicId;
    }

    public String getTopicName() {
        return mTopicName;
    }

    public String getTopicDescription() {
        return mTopicDescription;
    }

    /**
     * Icon of the control that removes the chosen topic: a close icon while a topic is chosen,
     * none (0) otherwise.
     */
    public int getTopicDoIcon() {
        return mTopicName == null ? 0 : android.R.drawable.ic_menu_close_clear_cancel;
    }
}
