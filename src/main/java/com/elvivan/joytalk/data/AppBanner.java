package com.elvivan.joytalk.data;

/**
 * A banner page: a picture URL, or a local drawable (resUrl, -1 for none), and an optional title.
 */
public class AppBanner {

    private String name;
    private String picUrl;
    private int resUrl = -1;

    public AppBanner(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getResUrl() {
        return resUrl;
    }
}
