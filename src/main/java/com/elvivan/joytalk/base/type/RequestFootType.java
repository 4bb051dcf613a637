package com.elvivan.joytalk.base.type;

/**
 * 请求 RecycleView 得分数据状态,全部完成, 成功, 失败, 网络失败, 停止动画
 */
public enum RequestFootType {
    /**
     * Footer states follow the comment's order: done, success, failure, network failure, stop.
     */
    TYPE_NO_MORE_AND_GONE_VIEW,
    TYPE_SUCCESS,
    TYPE_ERROR,
    TYPE_NET_ERROR,
    TYPE_NO_MORE
}
