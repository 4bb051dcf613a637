/*
 * Retrofit interface for the social backend. getFriendStatus sends a GET to the absolute msgState
 * URL with socialId as a query parameter and returns a single wrapped ImMsgStatusData response.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.api;

import com.elvivan.joytalk.data.ApiResponse;
import com.tencent.qcloud.tuikit.tuichat.bean.ImMsgStatusData;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IMApiService {

    // 查询与对方的好友状态
    @GET("https://api.service.example/social/userInfo/msgState")
    Single<ApiResponse<ImMsgStatusData>> getFriendStatus(@Query("socialId") String socialId);
}
