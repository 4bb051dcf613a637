/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Every method carries an absolute
 * URL, so the Retrofit instance's base URL plays no part in these calls. Each returned Single
 * emits one ApiResponse wrapper or an error. editTag sends a body and feedBackUploadFile a
 * multipart part; every other parameter goes into the query string, even on POST. The interface
 * keeps no state, and any order between calls is up to the callers.
 */
package com.elvivan.joytalk.api;

import com.elvivan.joytalk.data.ApiResponse;
import com.elvivan.joytalk.data.BlockUserData;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.data.LoginResponse;
import com.elvivan.joytalk.data.MateFriendBean;
import com.elvivan.joytalk.data.OssAccessData;
import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.data.ResultAndCodeBean;
import com.elvivan.joytalk.data.SuperLikeUserData;
import com.elvivan.joytalk.data.UserFaceData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.UserNumberData;
import com.elvivan.joytalk.data.UserTagListBean;
import com.elvivan.joytalk.data.UserWXData;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.data.VipCountCardBean;
import com.elvivan.joytalk.data.VipListBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ImMsgStatusData;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime, and with the RxJava3 adapter no request is sent
 * until the returned Single is subscribed.
 */
public interface ApiService {

    @GET("https://app.server.example/appUser/mobileLogin")
    Single<ApiResponse<LoginResponse>> loginByMobile(@Query("phone") String phone, @Query("code") String code);

    /**
     * Returns UserWXData for the given code; bindWX below takes an openId together with a mobile
     * number and SMS code.
     */
    @GET("https://app.server.example/appUser/callback/wx")
    Single<ApiResponse<UserWXData>> wxLogin(@Query("code") String code);

    /**
     * Each SMS sender below has its own path, so the caller must pick the one that matches the
     * flow the code will be used in.
     */
    @GET("https://app.server.example/appUser/bindSendSmsCode")
    Single<ApiResponse<String>> sendSmsCodeBindWX(@Query("phone") String phone);

    @GET("https://app.server.example/appUser/sendSmsCode")
    Single<ApiResponse<String>> sendSmsCodeLogin(@Query("phone") String phone);

    /**
     * The phone number goes under the key mobile here, while the other phone endpoints use phone.
     */
    @GET("https://app.server.example/appUser/bindMobile")
    Single<ApiResponse<LoginResponse>> bindWX(@Query("mobile") String mobile, @Query("code") String code, @Query(
            "openId") String openId);

    @GET("https://app.server.example/appUser/updateMobileSendSmsCode")
    Single<ApiResponse<String>> sendSmsCodeUpdate(@Query("phone") String phone);

    @GET("https://app.server.example/appUser/updateBindMobile")
    Single<ApiResponse<String>> editUserMobile(@Query("phone") String phone, @Query("code") String code);


    /**
     * Takes no arguments, whereas faceCheckId sends name and idNo in the query string.
     */
    @GET("https://app.server.example/appUser/createNormalFaceId")
    Single<ApiResponse<UserFaceData>> faceCheckHead();

    @GET("https://app.server.example/appUser/createAuthorityFaceId")
    Single<ApiResponse<UserFaceData>> faceCheckId(@Query("name") String name, @Query("idNo") String idNo);

    @GET("https://app.server.example/appUser/getIdentifyResult")
    Single<ApiResponse<String>> postIDVerifyResult(@QueryMap Map<String, String> map);

    /**
     * startTime is passed through as given, so the caller decides its format.
     */
    @POST("https://app.server.example/social/userInfo/insertRaiseMemberTime")
    Single<ApiResponse<String>> insertOpenTime(@Query("startTime") String startTime);

    @GET("https://app.server.example/appUser/educationIdentify")
    Single<ApiResponse<String>> verifyEducation(@Query("code") String code);


    /**
     * This overload has no argument and hits getUserInfoSelf, while the one taking socialId hits
     * getUserInfoAndDistance; Java picks between them by argument count.
     */
    @POST("https://app.server.example/social/userInfo/getUserInfoSelf")
    Single<ApiResponse<UserInfoData>> getUserInfo();

    @POST("https://app.server.example/social/userInfo/getUserInfoAndDistance")
    Single<ApiResponse<UserInfoData>> getUserInfo(@Query("socialId") long socialId);

    @POST("https://app.server.example/social/userInfo/getUserAttentionTotal")
    Single<ApiResponse<UserNumberData>> getUserNumberInfo();

    /**
     * Fields to change are passed as a map of query pairs, so the null-key and null-value rule
     * noted above applies.
     */
    @POST("https://app.server.example/social/userInfo/edit")
    Single<ApiResponse<String>> editUserInfo(@QueryMap Map<String, String> map);

    @GET("https://app.server.example/social/userInfo/getTagTree")
    Single<ApiResponse<List<UserTagListBean>>> getTagsList();

    /**
     * The list is the only JSON-style body in this interface and is serialized by whatever
     * converter the Retrofit instance registers.
     */
    @POST("https://app.server.example/social/userInfo/editTag")
    Single<ApiResponse<String>> editTag(@Body List<String> userTagIds);

    /**
     * pageSize and pageNum are plain ints with no defaults, so every caller must supply both;
     * cityCode narrows the result.
     */
    @POST("https://app.server.example/social/personalNews/distanceNews")
    Single<ApiResponse<List<FeedData>>> loadFeedList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
            @Query("cityCode") String cityCode);

    @GET("https://app.server.example/social/personalNews/anonymousList")
    Single<ApiResponse<List<FeedData>>> loadFeedAnonymousList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("https://app.server.example/social/personalNews/anonymousInfoList")
    Single<ApiResponse<List<FeedData>>> loadFeedAnonymousInfoList(@Query("socialId") long socialId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * Unlike most write calls here, which return a String, this returns a ResultAndCodeBean.
     */
    @POST("https://app.server.example/social/personalNews/add")
    Single<ApiResponse<ResultAndCodeBean>> postFeed(@QueryMap Map<String, String> map);

    /**
     * Shares its path with reportTopic, but sends only socialId, whereas reportTopic sends
     * reportType, reportId and content.
     */
    @POST("https://app.server.example/social/report/add")
    Single<ApiResponse<String>> reportUser(@Query("socialId") long socialId);

    /**
     * Shares its path with like, which sends a long id plus superFlag instead of a String id plus
     * content.
     */
    @POST("https://app.server.example/social/favorite/add")
    Single<ApiResponse<ResultAndCodeBean>> requestFriend(@Query("id") String id, @Query("content") String content);

    /**
     * A single id is sent under the plural key ids, as in removeBlockUser and deleteFeed.
     */
    @POST("https://app.server.example/social/attention/remove")
    Single<ApiResponse<ResultAndCodeBean>> removeUserAttention(@Query("ids") long socialId);

    @POST("https://app.server.example/social/attention/add")
    Single<ApiResponse<ResultAndCodeBean>> addUserAttention(@Query("id") long socialId);

    @POST("https://app.server.example/social/blacklist/remove")
    Single<ApiResponse<String>> removeBlockUser(@Query("ids") long socialId);

    /**
     * Adding uses the key blackId, while removing uses ids.
     */
    @POST("https://app.server.example/social/blacklist/add")
    Single<ApiResponse<String>> addBlockUser(@Query("blackId") long socialId);

    @POST("https://app.server.example/social/blacklist/list")
    Single<ApiResponse<List<BlockUserData>>> loadBlockList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("https://app.server.example/social/favorite/mateSuccessList")
    Single<ApiResponse<List<MateFriendBean>>> loadFriendList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * personalNewsId is a String here but an int in likeFeed, unLikeFeed and commentFeed, so
     * callers convert between the two.
     */
    @POST("https://app.server.example/social/personalNews/personalNewsById")
    Single<ApiResponse<FeedData>> loadFeedDetail(@Query("personalNewsId") String personalNewsId);

    @GET("https://app.server.example/social/personalNews/topicDynamicList")
    Single<ApiResponse<List<FeedData>>> loadTopicFeedList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
            @Query("topicId") String topicId);

    @GET("https://app.server.example/social/topic/list")
    Single<ApiResponse<List<FeedTopicBean>>> loadTopicList();

    @POST("https://app.server.example/social/report/add")
    Single<ApiResponse<String>> reportTopic(@Query("reportType") int reportType, @Query("reportId") long reportId,
            @Query("content") String content);

    @POST("https://app.server.example/social/personalNews/listByUserId")
    Single<ApiResponse<List<FeedData>>> loadUserFeedList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
            @Query("socialId") long socialId);

    /**
     * Takes an int, while loadFeedDetail identifies the same kind of item by a String.
     */
    @POST("https://app.server.example/social/personalNews/remove")
    Single<ApiResponse<String>> deleteFeed(@Query("ids") int personalNewsId);

    @POST("https://app.server.example/social/card/list")
    Single<ApiResponse<List<VipCardData>>> loadVipList();


    /**
     * The int parameter named aliPay is sent as type. This POST returns a String, while the GET
     * below returns PayWXData.
     */
    @POST("https://app.server.example/social/pay/aliPay")
    Single<ApiResponse<String>> loadActivityPayAli(@Query("type") int aliPay, @Query("goodsId") long goodsId);

    @GET("https://app.server.example/social/pay/wxPay")
    Single<ApiResponse<PayWXData>> loadActivityPayWx(@Query("type") int aliPay, @Query("goodsId") long goodsId);

    /**
     * Pairs with unLikeFeed on a separate path; both send only personalNewsId.
     */
    @POST("https://app.server.example/social/personalNews/newsThump")
    Single<ApiResponse<String>> likeFeed(@Query("personalNewsId") int personalNewsId);

    @POST("https://app.server.example/social/personalNews/delThump")
    Single<ApiResponse<String>> unLikeFeed(@Query("personalNewsId") int personalNewsId);

    @POST("https://app.server.example/social/newsComment/list")
    Single<ApiResponse<List<FeedCommentData>>> loadFeedCommentList(@Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("personalNewsId") String personalNewsId);

    /**
     * Sends socialId, personalNewsId and commentContent together; replies go through replyComment
     * instead.
     */
    @POST("https://app.server.example/social/newsComment/add")
    Single<ApiResponse<String>> commentFeed(@Query("socialId") long socialId,
            @Query("personalNewsId") int personalNewsId,
            @Query("commentContent") String commentContent);

    /**
     * Removal uses the key id, while the like, unlike and reply calls send commnetId.
     */
    @POST("https://app.server.example/social/newsComment/remove")
    Single<ApiResponse<String>> newsCommentRemove(@Query("id") int commentId);

    /**
     * The wire key is commnetId, exactly as written, shared by likeComment and replyComment.
     */
    @POST("https://app.server.example/social/newsComment/delThump")
    Single<ApiResponse<String>> unLikeComment(@Query("commnetId") int commentId);

    @POST("https://app.server.example/social/newsComment/replayComment")
    Single<ApiResponse<String>> replyComment(@Query("parentId") long parentId,
            @Query("commnetId") int commnetId,
            @Query("commentContent") String commentContent);


    @POST("https://app.server.example/social/newsComment/commentThump")
    Single<ApiResponse<String>> likeComment(@Query("commnetId") int commentId);

    /**
     * type selects which interaction list is returned; its accepted values are set by the server.
     */
    @POST("https://app.server.example/social/userInfo/getInteractionList")
    Single<ApiResponse<List<FeedMessageData>>> loadFeedMessage(@Query("type") int type,
            @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @POST("https://app.server.example/social/visitor/list")
    Single<ApiResponse<List<UserInfoData>>> loadMyVisitorList(@Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum);

    @POST("https://app.server.example/social/attention/listFans")
    Single<ApiResponse<List<UserInfoData>>> loadFansList(@Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum);

    @POST("https://app.server.example/social/attention/list")
    Single<ApiResponse<List<UserInfoData>>> loadFollowList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * Screening options arrive as a free-form map, so the keys must match what the server expects.
     */
    @POST("https://app.server.example/social/userInfo/userInfoScreen")
    Single<ApiResponse<List<UserInfoData>>> loadHomeList(@QueryMap Map<String, String> options);

    /**
     * superFlag is sent as an int rather than a boolean.
     */
    @POST("https://app.server.example/social/favorite/add")
    Single<ApiResponse<String>> like(@Query("id") long socialId, @Query("superFlag") int superFlag);


    /**
     * A parameterless GET; the caller's identity must come from outside this interface.
     */
    @GET("https://app.server.example/social/userInfo/cancelAccount")
    Single<ApiResponse<String>> deleteAccount();

    /**
     * phoneType is sent as an int; the CheckUpdateData result carries the answer.
     */
    @GET("https://app.server.example/social/userInfo/examUpdate")
    Single<ApiResponse<CheckUpdateData>> checkUpdate(@Query("phoneType") int phoneType);


    @POST("https://app.server.example/social/suggestion/add")
    Single<ApiResponse<String>> postFeedback(@QueryMap Map<String, String> options);


    @Multipart
    @POST("https://app.server.example/social/message/upload")
    Single<ApiResponse<String>> feedBackUploadFile(@Part MultipartBody.Part file);


    /**
     * Returns the same LoginResponse type as loginByMobile, but keyed by accessToken.
     */
    @GET("https://app.server.example/social/userInfo/getMobile")
    Single<ApiResponse<LoginResponse>> loginByToken(@Query("accessToken") String accessToken);


    @GET("https://app.server.example/social/userInfo/abroadEducation")
    Single<ApiResponse<String>> verifyEduAboard(@Query("number") String number);

    /**
     * Returns OssAccessData for callers to use with a separate upload client.
     */
    @GET("https://app.server.example/social/userInfo/oosSign")
    Single<ApiResponse<OssAccessData>> getFederationToken();

    //获取im 用的 userSign
    @GET("https://app.server.example/social/message/getUserSig")
    Single<ApiResponse<String>> getImUserSign();

    /**
     * This list and the one below differ only in path and return SuperLikeUserData pages.
     */
    @POST("https://app.server.example/social/message/getMySuperLoveList")
    Single<ApiResponse<List<SuperLikeUserData>>> loadMySuperLikeList(@Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum);

    @POST("https://app.server.example/social/message/getMySuperLoveMeList")
    Single<ApiResponse<List<SuperLikeUserData>>> loadSuperLikeMeList(@Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum);

    /**
     * Addresses the peer by the String sent as toAccount, not by a numeric socialId.
     */
    @POST("https://app.server.example/social/favorite/replaySuperMsg")
    Single<ApiResponse<String>> replyRequestFriend(@Query("toAccount") String imID);

    /**
     * socialId is a String here, while most other endpoints take a long.
     */
    @GET("https://app.server.example/social/userInfo/msgState")
    Single<ApiResponse<ImMsgStatusData>> getFriendStatus(@Query("socialId") String socialId);

    //获取权益总会员次数
    @GET("https://app.server.example/social/member/benefits/applyNumberList")
    Single<ApiResponse<List<VipCountCardBean>>> loadVipCountList();

    //获取权益列表总和
    @GET("https://app.server.example/social/member/benefits/list")
    Single<ApiResponse<List<VipListBean>>> getVipMemberList();
    /**
     * Uses the raw ApiResponse type, so the payload has no declared type. The doubles are written
     * into the query string as text.
     */
    @GET("https://app.server.example/social/userInfo/updateUserLocation")
    Single<ApiResponse> updateLocation(@Query("longitude") double longitude,
                                       @Query("latitude") double latitude,
                                       @Query("gpsCity") String gpsCity,
                                       @Query("gpsCode") String gpsCode);
}
