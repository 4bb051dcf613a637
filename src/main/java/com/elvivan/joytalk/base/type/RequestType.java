package com.elvivan.joytalk.base.type;

/**
 * 请求状态
 */
public enum RequestType {

    /**
     * TYPE_NO_MORE is kept separate from TYPE_FINISH.
     */
    TYPE_FINISH,
    TYPE_NO_MORE,
    TYPE_LOADING,
    TYPE_SUCCESS,
    TYPE_EMPTY,
    TYPE_ERROR,
    TYPE_NET_ERROR
}
