package com.elvivan.joytalk.data;

import com.elvivan.joytalk.util.AppAccountHelper;

import java.io.Serializable;

/**
 * The user whose anonymous ("planet") page is opened: id, shown name and avatar URL.
 */
public class FeedPlanetData implements Serializable {

    private final Long socialId;
    private final String name;
    private final String avatar;

    public FeedPlanetData(Long socialId, String name, String avatar) {
        this.socialId = socialId;
        this.name = name;
        this.avatar = avatar;
    }

    public long getSocialId() {
        return socialId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * True when this page belongs to the signed-in user.
     */
    public boolean mySelf() {
        return socialId != null && socialId == AppAccountHelper.get().getUserId();
    }
}
