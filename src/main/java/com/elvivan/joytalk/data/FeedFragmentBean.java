package com.elvivan.joytalk.data;

import java.io.Serializable;

/**
 * Which feed a FeedFragment shows: feedType 0 recommended / same city (cityCode), 1 one user's
 * feeds (userId), 2 a topic's feeds (topicId), 3 the anonymous ("planet") feeds.
 */
public class FeedFragmentBean implements Serializable {

    private final int feedType;
    private String cityCode;
    private long userId;
    private String topicId;

    public FeedFragmentBean(int feedType) {
        this.feedType = feedType;
    }

    public int getFeedType() {
        return feedType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
