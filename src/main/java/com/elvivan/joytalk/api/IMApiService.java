/*
 * Declares the Retrofit endpoints the app calls on its social backend, one method per request,
 * each returning an RxJava Single that wraps the response body in ApiResponse. Every path is an
 * absolute URL, so Retrofit uses it as written rather than resolving it against a base URL.
 * Nothing is sent until the Single is subscribed, and each subscription makes a new HTTP call. The
 * SingleTransformers in this package can be composed onto these Singles to choose threads, track
 * the subscription in a view model, and drive loading and refresh state. Most arguments travel as
 * query parameters even on POST, and list endpoints page with pageSize and pageNum.
 */
package com.elvivan.joytalk.api;

import com.elvivan.joytalk.data.ApiResponse;
import com.elvivan.joytalk.data.BlockUserData;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.data.ImMsgStatusData;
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
 * Retrofit builds the implementation from these annotations, so the signatures are the whole
 * contract: query names are sent exactly as written and must match the server, and a parameter's
 * Java type decides how it is printed into the URL. favorite/add is reached by two methods that
 * differ only in what they send (id with content, or id with superFlag). getUserInfo is
 * overloaded: it hits getUserInfoSelf with no argument and getUserInfoAndDistance with a socialId.
 * Only editTag sends a request body, serialised by the converter configured on the Retrofit
 * instance. Every QueryMap entry becomes a query parameter, and Retrofit throws on a null key or
 * value.
 */
public interface IMApiService {

    //检测是否有版本更新
    @GET("https://api.server.example/social/userInfo/examUpdate")
    Single<ApiResponse<CheckUpdateData>> checkUpdate(@Query("phoneType")int phoneType);

    //微信支付
    @GET("https://api.server.example/social/pay/wxPay")
    Single<ApiResponse<PayWXData>> loadActivityPayWx(@Query("type")int type, @Query("goodsId")long goodsId);

    //支付宝支付
    @POST("https://api.server.example/social/pay/aliPay")
    Single<ApiResponse<String>> loadActivityPayAli(@Query("type")int type, @Query("goodsId")long goodsId);

    //学历认证
    @GET("https://api.server.example/appUser/educationIdentify")
    Single<ApiResponse<String>> verifyEducation(@Query("code") String code);

    //海外学历认证
    @GET("https://api.server.example/social/userInfo/abroadEducation")
    Single<ApiResponse<String>> verifyEduAboard(@Query("number") String code);

    //更新用户标签
    @POST("https://api.server.example/social/userInfo/editTag")
    Single<ApiResponse<String>> editTag(@Body List<String> tagList);

    //更新用户定位信息
    @GET("https://api.server.example/social/userInfo/updateUserLocation")
    Single<ApiResponse> updateLocation(@Query("longitude")double longitude, @Query("latitude") double latitude, @Query("gpsCity") String gpsCity, @Query("gpsCode") String gpsCode);

    //微信登录
    @GET("https://api.server.example/appUser/callback/wx")
    Single<ApiResponse<UserWXData>> wxLogin(@Query("code") String code);

    //获取关注用户的数量信息
    @POST("https://api.server.example/social/userInfo/getUserAttentionTotal")
    Single<ApiResponse<UserNumberData>> getUserNumberInfo();

    //注销账户
    @GET("https://api.server.example/social/userInfo/cancelAccount")
    Single<ApiResponse<String>> deleteAccount();

    //微信绑定
    @GET("https://api.server.example/appUser/bindMobile")
    Single<ApiResponse<LoginResponse>> bindWX(@Query("mobile") String mobile, @Query("code")String code, @Query("openId") String openId);

    //获取标签数据
    @GET("https://api.server.example/social/userInfo/getTagTree")
    Single<ApiResponse<List<UserTagListBean>>> getTagsList();

    //获取用户对其他的好友状态信息
    @GET("https://api.server.example/social/userInfo/msgState")
    Single<ApiResponse<ImMsgStatusData>> getFriendStatus(@Query("socialId") String socialId);

    //获取IM的usersign
    @GET("https://api.server.example/social/message/getUserSig")
    Single<ApiResponse<String>> getImUserSign();

    //通过token登录
    @GET("https://api.server.example/social/userInfo/getMobile")
    Single<ApiResponse<LoginResponse>> loginByToken(@Query("accessToken") String token);

    //获取用户信息
    @POST("https://api.server.example/social/userInfo/getUserInfoSelf")
    Single<ApiResponse<UserInfoData>> getUserInfo();

    //获取对方用户信息
    @POST("https://api.server.example/social/userInfo/getUserInfoAndDistance")
    Single<ApiResponse<UserInfoData>> getUserInfo(@Query("socialId")long userId);

    //收藏用户
    @POST("https://api.server.example/social/favorite/add")
    Single<ApiResponse<ResultAndCodeBean>> requestFriend(@Query("id") String id , @Query("content") String content);

    //喜欢对方
    @POST("https://api.server.example/social/favorite/add")
    Single<ApiResponse<String>> like(@Query("id") long id , @Query("superFlag") int superFlag);


    //关注用户
    @POST("https://api.server.example/social/attention/add")
    Single<ApiResponse<ResultAndCodeBean>> addUserAttention(@Query("id") long id);
    //取消关注用户
    @POST("https://api.server.example/social/attention/remove")
    Single<ApiResponse<ResultAndCodeBean>> removeUserAttention(@Query("ids") long id);

    //添加拉黑用户
    @POST("https://api.server.example/social/blacklist/add")
    Single<ApiResponse<String>> addBlockUser(@Query("blackId") long id);

    //移除拉黑用户
    @POST("https://api.server.example/social/blacklist/remove")
    Single<ApiResponse<String>> removeBlockUser(@Query("ids") long id);

    //举报用户
    @POST("https://api.server.example/social/report/add")
    Single<ApiResponse<String>> reportUser(@Query("socialId") long id);

    //修改用户信息
    @POST("https://api.server.example/social/userInfo/edit")
    Single<ApiResponse<String>> editUserInfo(@QueryMap Map<String, String> map);
    //更改绑定手机号
    @GET("https://api.server.example/appUser/updateBindMobile")
    Single<ApiResponse<String>> editUserMobile(@Query("phone") String phone, @Query("code") String code);

    //获取列表数据
    @POST("https://api.server.example/social/userInfo/userInfoScreen")
    Single<ApiResponse<List<UserInfoData>>> loadHomeList(@QueryMap Map<String, String> map);
    //获取我喜欢好友列表
    @POST("https://api.server.example/social/message/getMySuperLoveList")
    Single<ApiResponse<List<SuperLikeUserData>>> loadMySuperLikeList(@Query("pageSize")int size, @Query("pageNum") int num);
    //获取访客列表
    @POST("https://api.server.example/social/visitor/list")
    Single<ApiResponse<List<UserInfoData>>> loadMyVisitorList(@Query("pageSize")int size, @Query("pageNum") int num);
    //获取喜欢我好友列表
    @POST("https://api.server.example/social/message/getMySuperLoveMeList")
    Single<ApiResponse<List<SuperLikeUserData>>> loadSuperLikeMeList(@Query("pageSize")int size, @Query("pageNum") int num);
    //回复超级喜欢的好友
    @POST("https://api.server.example/social/favorite/replaySuperMsg")
    Single<ApiResponse<String>> replyRequestFriend(@Query("toAccount") String account);

    //获取好友列表
    @GET("https://api.server.example/social/favorite/mateSuccessList")
    Single<ApiResponse<List<MateFriendBean>>> loadFriendList();

    //获取关注列表
    @POST("https://api.server.example/social/attention/list")
    Single<ApiResponse<List<UserInfoData>>> loadFollowList(@Query("pageSize")int size, @Query("pageNum") int num);
    //获取粉丝列表
    @POST("https://api.server.example/social/attention/listFans")
    Single<ApiResponse<List<UserInfoData>>> loadFansList(@Query("pageSize")int size, @Query("pageNum") int num);

    //获取拉黑列表
    @POST("https://api.server.example/social/blacklist/list")
    Single<ApiResponse<List<BlockUserData>>> loadBlockList(@Query("pageSize")int size, @Query("pageNum") int num);

    //获取动态消息列表
    @POST("https://api.server.example/social/userInfo/getInteractionList")
    Single<ApiResponse<List<FeedMessageData>>> loadFeedMessage(@Query("type")int type, @Query("pageSize")int size, @Query("pageNum") int num);

    //获取用户的动态列表
    @POST("https://api.server.example/social/personalNews/listByUserId")
    Single<ApiResponse<List<FeedData>>> loadUserFeedList(@Query("pageSize")int size, @Query("pageNum") int num,@Query("socialId") long userSign);

    //获取动态列表
    @POST("https://api.server.example/social/personalNews/distanceNews")
    Single<ApiResponse<List<FeedData>>> loadFeedList(@Query("pageSize")int size, @Query("pageNum") int num,@Query("cityCode") String code);

    //删除动态信息
    @POST("https://api.server.example/social/personalNews/remove")
    Single<ApiResponse<String>> deleteFeed(@Query("ids")int id);
    //点赞动态
    @POST("https://api.server.example/social/personalNews/newsThump")
    Single<ApiResponse<String>> likeFeed(@Query("personalNewsId")int id);

    //取消点赞动态
    @POST("https://api.server.example/social/personalNews/delThump")
    Single<ApiResponse<String>> unLikeFeed(@Query("personalNewsId")int id);
    //获取动态详情
    @POST("https://api.server.example/social/personalNews/personalNewsById")
    Single<ApiResponse<FeedData>> loadFeedDetail(@Query("personalNewsId")String socialNewsId);

    //发布动态信息
    @POST("https://api.server.example/social/personalNews/add")
    Single<ApiResponse<ResultAndCodeBean>> postFeed(@QueryMap Map<String, String> map);

    //获取OSS签名
    @GET("https://api.server.example/social/userInfo/oosSign")
    Single<ApiResponse<OssAccessData>> getFederationToken();


    //获取动态的评论列表
    @POST("https://api.server.example/social/newsComment/list")
    Single<ApiResponse<List<FeedCommentData>>> loadFeedCommentList(@Query("pageSize")int size, @Query("pageNum") int num,@Query("personalNewsId") String id);

    //获取用户的匿名动态列表
    @GET("https://api.server.example/social/personalNews/anonymousInfoList")
    Single<ApiResponse<List<FeedData>>> loadFeedAnonymousInfoList(@Query("socialId") long socialId,@Query("pageSize") int pageSize,@Query("pageNum") int num);
    //获取匿名动态列表
    @GET("https://api.server.example/social/personalNews/anonymousList")
    Single<ApiResponse<List<FeedData>>> loadFeedAnonymousList(@Query("pageSize") int pageSize,@Query("pageNum") int num);

    //获取话题的列表
    @GET("https://api.server.example/social/topic/list")
    Single<ApiResponse<List<FeedTopicBean>>> loadTopicList();


    //获取话题动态列表
    @GET("https://api.server.example/social/personalNews/topicDynamicList")
    Single<ApiResponse<List<FeedData>>> loadTopicFeedList(@Query("pageSize") int pageSize,@Query("pageNum") int num,@Query("topicId") String topicId);

    //评论动态
    @POST("https://api.server.example/social/newsComment/add")
    Single<ApiResponse<String>>  commentFeed(@Query("socialId")long id, @Query("personalNewsId")int personalNewsId, @Query("commentContent") String content);

    //回复评论动态
    @POST("https://api.server.example/social/newsComment/replayComment")
    Single<ApiResponse<String>>  replyComment(@Query("parentId")long id, @Query("commnetId")int commentId, @Query("commentContent") String content);

    //点击赞评论
    @POST("https://api.server.example/social/newsComment/commentThump")
    Single<ApiResponse<String>>  likeComment(@Query("commnetId")int commentId);

    //点击取消赞评论
    @POST("https://api.server.example/social/newsComment/delThump")
    Single<ApiResponse<String>>  unLikeComment(@Query("commnetId")int commentId);

    /**
     * Reads the member benefits list from member/benefits/list. loadVipList reads card/list and
     * loadVipCountList reads benefits/applyNumberList, so the three VIP-related calls hit
     * different endpoints and are not interchangeable, even though their results look similar.
     */
    @GET("https://api.server.example/social/member/benefits/list")
    Single<ApiResponse<List<VipListBean>>> getVipMemberList();

    /**
     * Feedback fields go into the URL as query parameters taken from the map, not into a form or
     * body. Each value is URL-encoded into the request line, so long text produces a long URL, and
     * a null key or value makes Retrofit throw before anything is sent.
     */
    @POST("https://api.server.example/social/suggestion/add")
    Single<ApiResponse<String>>  postFeedback(@QueryMap Map<String, String> map);

    @Multipart
    @POST("https://api.server.example/social/message/upload")
    Single<ApiResponse<String>> feedBackUploadFile(@Part MultipartBody.Part file);


    //发送登录验证码
    @GET("https://api.server.example/appUser/sendSmsCode")
    Single<ApiResponse<String>> sendSmsCodeLogin(@Query("phone") String number);

    //发送更换手机号验证码
    @GET("https://api.server.example/appUser/updateMobileSendSmsCode")
    Single<ApiResponse<String>> sendSmsCodeUpdate(@Query("phone") String number);

    //发送WX绑定验证码
    @GET("https://api.server.example/appUser/bindSendSmsCode")
    Single<ApiResponse<String>> sendSmsCodeBindWX(@Query("phone") String number);

    //验证码登录
    @GET("https://api.server.example/appUser/mobileLogin")
    Single<ApiResponse<LoginResponse>> loginByMobile(@Query("phone") String number, @Query("code") String code);

    //获取VIP卡片的列表
    @POST("https://api.server.example/social/card/list")
    Single<ApiResponse<List<VipCardData>>> loadVipList();

    //获取VIP的列表以及对应的次数信息
    @GET("https://api.server.example/social/member/benefits/applyNumberList")
    Single<ApiResponse<List<VipCountCardBean>>> loadVipCountList();

    //身份证人脸
    @GET("https://api.server.example/appUser/createAuthorityFaceId")
    Single<ApiResponse<UserFaceData>> faceCheckId(@Query("name") String name, @Query("idNo") String idNo);

    //普通人脸
    @GET("https://api.server.example/appUser/createNormalFaceId")
    Single<ApiResponse<UserFaceData>> faceCheckHead();

    //人脸结果
    @GET("https://api.server.example/appUser/getIdentifyResult")
    Single<ApiResponse<String>> postIDVerifyResult(@QueryMap Map<String, String> map);

    //增加会员时间
    @POST("https://api.server.example/social/userInfo/insertRaiseMemberTime")
    Single<ApiResponse<String>> insertOpenTime(@Query("startTime")String time);
}
