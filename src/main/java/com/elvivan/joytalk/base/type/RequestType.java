package com.elvivan.joytalk.base.type;

/**
 * 请求状态
 */
public enum RequestType {

    /**
     * Two request states; TYPE_NO_MORE is kept separate from TYPE_FINISH.
     */
    TYPE_FINISH,
    TYPE_NO_MORE
}
