package com.elvivan.joytalk.data;

/**
 * One choice of a selection list: an id (the value sent or compared) and the text shown.
 */
public class BaseSelectData {

    public String id;
    public String content;

    public BaseSelectData(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
