/*
 * Collects every server address the app calls as string constants, each made by joining a path
 * onto one of two base addresses. Interface fields are implicitly public, static and final. Each
 * is a constant expression, so the compiler inlines the joined string into callers, and changing a
 * base or a path means recompiling those callers. The Javadoc above each constant describes the
 * request body. The interface itself only builds strings and sends nothing, and getImageUrl is its
 * only method.
 */
package com.elvivan.joytalk.api;

public interface ApiUrl {

    /**
     * Has no trailing slash, so every path joined to it starts with a slash; adding a slash here
     * would put a double slash into every API address built below.
     */
    static String BASE_URL = "https://api.service.example";

    /**
     * Ends with a slash, unlike BASE_URL, so anything joined to it must not start with one; that
     * covers getImageUrl input and the two agreement page paths.
     */
    static String BASE_IMG_URL = "http://img.service.example/";

    /**
     * Plain concatenation with no checks. getImageUrl("a/b.jpg") returns the image base followed
     * by a/b.jpg, and an input with a leading slash gives a double slash. A null input gives the
     * base followed by the text null, since Java string concatenation renders null that way. As a
     * static interface method it is called as ApiUrl.getImageUrl, and implementing classes neither
     * inherit nor override it.
     */
    static String getImageUrl(String url) {
        return BASE_IMG_URL + url;
    }

    /**
     * 获取上传视频或图片oss签名
     * 传参{"fileName":"","fileType":"image"}fileType可传image,video
     */
    static String API_GET_ALI_OSS_SIGN = BASE_URL + "/social/userInfo/oosSign";

    /**
     * 发送手机验证码
     * 传参{"mobile":"","type":""},type可传1登录,2更新手机号
     */
    static String API_LOGIN_SEND_SMS_CODE = BASE_URL + "/appUser/sendSmsCode";
    /**
     * Separate endpoint for the phone-update SMS, even though the Javadoc above also lists type 2
     * (update phone number) for the login SMS request.
     */
    static String API_UPDATE_PHONE_SEND_SMS_CODE = BASE_URL + "/appUser/updateMobileSendSmsCode";

    /**
     * 一键登录获取手机号
     * 传参{}
     */
    static String API_LOGIN_AUTH = BASE_URL + "/social/userInfo/getMobile";

    /**
     * 手机登录接口
     * 传参{"mobile":"","code":"","inviterId":100371}
     */
    static String API_LOGIN_MOBILE = BASE_URL + "/appUser/mobileLogin";
    /**
     * 手机号更新
     * 传参{"mobile":"","code":"","inviterId":100371}
     */
    static String API_POST_EDIT_USER_MOBILE = BASE_URL + "/appUser/updateBindMobile";

    //验证码类型
    static final int SMS_CODE_LOGIN = 1;
    /**
     * These ints fill the type field of the SMS request; 1 and 2 match the login and phone-update
     * values listed in the Javadoc above the SMS endpoints.
     */
    static final int SMS_CODE_UPDATE_PHONE = 2;
    /**
     * Value 3 is not among the type values in that Javadoc; the phone-binding flow has its own SMS
     * endpoint, API_WX_BIND_PHONE_SEND_SMS_CODE.
     */
    static final int SMS_CODE_WX = 3;

    /**
     * 人脸认证(仅需照片)
     * 传参{"photo":""}
     */
    static String API_GET_ONLY_FACE = BASE_URL + "/appUser/createNormalFaceId";

    /**
     * 人脸认证(照片和验证码)
     * 传参{"photo":"","code":"","outBizId":"","accessToken":""}
     */
    static String API_GET_FACE_ID = BASE_URL + "/appUser/createAuthorityFaceId";

    /**
     * 获取人脸验证结果
     * 传参{"outBizId":"","accessToken":""}
     */
    static String API_GET_IDENTIFY_RESULT = BASE_URL + "/appUser/getIdentifyResult";

    /**
     * 学信网-学历认证
     * 传参{"photo":"","code":"","outBizId":"","accessToken":""}
     */
    static String API_GET_EDUCATION_VERIFY = BASE_URL + "/appUser/educationIdentify";

    /**
     * 学信网-海外学历认证
     * 传参{"photo":"","identityCard":"","userName":"","ipCountry":"",
     * "ipProvince":"","ipCity":"","languageType":1}
     * languageType:1 中文 2 英文
     */
    static String API_GET_EDUCATION_VERIFY_ABOARD = BASE_URL + "/social/userInfo/abroadEducation";

    /**
     * 检查更新
     */
    static String API_GET_CHECK_UPDATE = BASE_URL + "/social/userInfo/examUpdate";
    /**
     * 获取登录用户信息
     */
    static String API_GET_SELF_USER_INFO = BASE_URL + "/social/userInfo/getUserInfoSelf";

    /**
     * 提交登录用户信息
     * 传参{"headImage":"1,2,3,4","weChatNumber":"","interest":"1,2,3,4"}
     * nickName,headImage需要encode编码后传递
     */
    static String API_POST_EDIT_USER_INFO = BASE_URL + "/social/userInfo/edit";

    /**
     * 获取标签树
     */
    static String API_GET_TAG_TREE = BASE_URL + "/social/userInfo/getTagTree";

    /**
     * 提交编辑总标签
     * 传参tagRelationIds是个数字数组[1,2,3]
     */
    static String API_POST_EDIT_TAG = BASE_URL + "/social/userInfo/editTag";

    /**
     * 更新用户位置
     */
    static String API_GET_UPDATE_USER_LOCATION = BASE_URL + "/social/userInfo/updateUserLocation";

    /**
     * 获取登录用户的首页列表
     * 传参pageSize记录每次分页大小,pageNum表示第几页
     */
    static String API_GET_HOME_LIST = BASE_URL + "/social/userInfo/userInfoScreen";

    /**
     * 获取登录用户的互动信息
     * 获取用户权益信息 loverPassCount喜欢数，checkCount查看数，chatCount聊天数，limitCount每天最大次数，
     * isLimitOpen是否开启，applyOpen 是否可以申请,applyDays申请时间,applyDaysCountDown申请期限
     */
    static String API_POST_INTERACTION_LIST = BASE_URL + "/social/userInfo/getInteractionList";

    /**
     * 获取活动报名列表
     * 传参{"activityInfoId":2,"pageNums":2,"pageSize":10}
     */
    static String API_POST_ACTIVITY_LIST = BASE_URL + "/social/apply/list";

    /**
     * 上传语音
     */
    static String API_POST_UPLOAD = BASE_URL + "/social/message/upload";

    /**
     * 查看和不想看接口
     * 传参{"id":1,"type":1}type:1 查看 0不想看
     */
    static String API_POST_FAVORITE = BASE_URL + "/social/favorite/add";

    /**
     * 获取喜欢我的列表
     * 传参{"pageSize":10,"pageNum":0}
     */
    static String API_POST_LIKE_ME_LIST = BASE_URL + "/social/favorite/loveMeList";
    /**
     * Same path as API_POST_LIKE_ME_LIST, so the two names reach one endpoint; editing one path
     * does not change the other.
     */
    static String API_POST_LOVE_ME_LIST = BASE_URL + "/social/favorite/loveMeList";

    /**
     * 获取今日超级喜欢次数
     */
    static String API_POST_GET_SUPER_LIKE_COUNT = BASE_URL + "/social/message/getToadySuperMsgCount";

    /**
     * 我喜欢的人
     */
    static String API_POST_MY_LIKE_LIST = BASE_URL + "/social/favorite/favoriteList";
    /**
     * Same path as API_POST_MY_LIKE_LIST; the two constants are separate strings, so both must be
     * edited if the path changes.
     */
    static String API_POST_FAVORITE_LIST = BASE_URL + "/social/favorite/favoriteList";

    /**
     * 不喜欢的人
     */
    static String API_POST_DONT_LIKE_LIST = BASE_URL + "/social/favorite/notFavoriteList";

    /**
     * 打招呼
     * 传参{"id":1,"replay":"我是1号"} replay代表招呼语
     */
    static String API_GET_IM_REPLY_SUPER_MSG = BASE_URL + "/social/favorite/replaySuperMsg";

    /**
     * 获取我发超级喜欢的人列表
     */
    static String API_POST_MY_SUPER_LIKE_LIST = BASE_URL + "/social/message/getMySuperLoveList";

    /**
     * 获取对我发超级喜欢的人列表
     */
    static String API_POST_SUPER_LIKE_ME_LIST = BASE_URL + "/social/message/getMySuperLoveMeList";

    /**
     * 添加举报
     * 传参{"userIds":1,"reportCatetory":1,"describes":"1111","pictures":"1,2,3,4"}
     */
    static String API_POST_REPORT_ADD = BASE_URL + "/social/report/add";

    /**
     * 获取已配对用户的列表
     * 传参{"pageSize":10,"pageNum":0}
     */
    static String API_GET_MATE_SUCCESS_LIST = BASE_URL + "/social/favorite/mateSuccessList";

    /**
     * 取消喜欢
     * 传参{"id":1} id传用户ID
     */
    static String API_POST_FAVORITE_REMOVE = BASE_URL + "/social/favorite/remove";

    /**
     * 添加反馈
     * 传参{"content":"111","pictures":"1"}
     */
    static String API_POST_ADD_FEEDBACK = BASE_URL + "/social/suggestion/add";

    /**
     * 帮助问题列表
     */
    static String API_POST_HELP_LIST = BASE_URL + "/social/issue/list";

    /**
     * 添加关注
     * 传参{"userId":1}
     */
    static String API_POST_ADD_ATTENTION = BASE_URL + "/social/attention/add";

    /**
     * 取消关注
     * 传参{"userId":1}
     */
    static String API_POST_REMOVE_ATTENTION = BASE_URL + "/social/attention/remove";

    /**
     * 我的关注
     * 传参{"pageNum":1,"pageSize":10,"userId":1}
     */
    static String API_POST_FOLLOW_LIST = BASE_URL + "/social/attention/list";

    /**
     * 我的粉丝
     * 传参{"pageNum":1,"pageSize":10,"userId":1}
     */
    static String API_POST_FANS_LIST = BASE_URL + "/social/attention/listFans";

    /**
     * 获取访客列表
     * 传参{"pageNum":1,"pageSize":10}
     */
    static String API_GET_VISITOR_LIST = BASE_URL + "/social/visitor/list";

    //添加评论点赞/取消点赞
    static String API_POST_ADD_COMMENT_LIKE = BASE_URL + "/social/newsComment/commentThump";
    /**
     * Counterpart of commentThump above: commentThump adds a like to a comment, delThump removes
     * it, as the comment over the pair says.
     */
    static String API_POST_ADD_COMMENT_DEL_LIKE = BASE_URL + "/social/newsComment/delThump";

    //---------------------------声圈

    /**
     * 获取卡片列表信息
     */
    static String API_POST_FEED_LIST_NEARBY = BASE_URL + "/social/personalNews/distanceNews";
    /**
     * Each feed list has its own path under personalNews: distance-based news above,
     * attention-based news here, and two anonymous lists below. All four share the card-list
     * Javadoc above the first.
     */
    static String API_POST_FEED_LIST_FOLLOW = BASE_URL + "/social/personalNews/attentionNews";
    static String API_POST_FEED_LIST_ANONYMOUSLIST = BASE_URL + "/social/personalNews/anonymousList";
    static String API_POST_FEED_LIST_ANONYMOUSINFOLIST = BASE_URL + "/social/personalNews/anonymousInfoList";

    /**
     * 获取话题列表
     */
    static String API_POST_FEED_TOPIC_LIST = BASE_URL + "/social/topic/list";
    /**
     * 获取话题下的动态列表
     */
    static String API_POST_FEED_TOPIC_DYNAMIC_LIST = BASE_URL + "/social/personalNews/topicDynamicList";

    /**
     * 获取该用户的卡片动态
     */
    static String API_POST_FEED_USER_LIST = BASE_URL + "/social/personalNews/listByUserId";

    /**
     * 删除动态
     */
    static String API_POST_REMOVE_FEED = BASE_URL + "/social/personalNews/remove";

    /**
     * 获取卡片详情及该卡片下的评论
     */
    static String API_POST_FEED_DETAIL = BASE_URL + "/social/personalNews/personalNewsById";
    /**
     * The comment list path sits under newsComment, beside the personalNews detail path above that
     * shares its Javadoc.
     */
    static String API_POST_FEED_COMMENT_LIST = BASE_URL + "/social/newsComment/list";

    //添加卡片评论
    static String API_POST_FEED_ADD_COMMENT = BASE_URL + "/social/newsComment/add";

    //回复卡片评论
    static String API_POST_FEED_REPLY_COMMENT = BASE_URL + "/social/newsComment/replayComment";

    //添加卡片点赞/取消点赞
    static String API_POST_ADD_FEED_LIKE = BASE_URL + "/social/personalNews/newsThump";
    /**
     * Removes a card like, the counterpart of newsThump above; the same delThump path name also
     * appears under newsComment for comment likes.
     */
    static String API_POST_ADD_FEED_DEL_LIKE = BASE_URL + "/social/personalNews/delThump";

    //发布卡片
    static String API_POST_ADD_FEED = BASE_URL + "/social/personalNews/add";

    //-----------------------------活动

    static String API_POST_HOME_ACTIVITY_LIST = BASE_URL + "/social/activityInfo/list";

    //获取APP活动详情内容
    static String API_POST_HOME_ACTIVITY_DETAIL = BASE_URL + "/social/activityInfo/getAppActivityInfo";

    //添加拉黑
    public static String API_POST_BLOCK_ADD = BASE_URL + "/social/blacklist/add";
    //查看黑名单列表
    public static String API_POST_BLOCK_LIST = BASE_URL + "/social/blacklist/list";
    //移除黑名单
    public static String API_POST_BLOCK_REMOVE = BASE_URL + "/social/blacklist/remove";

    //更新提示状态
    static String API_POST_MSG_STATE = BASE_URL + "/social/userInfo/msgState";

    //微信支付
    static String API_POST_PAY_WX = BASE_URL + "/social/pay/wxPay";

    //调用微信退款接口
    static String API_POST_REFUND_WX = BASE_URL + "/social/pay/wx/refund";

    //支付宝支付
    static String API_POST_PAY_ALI = BASE_URL + "/social/pay/aliPay";

    //获取所有VIP会员列表
    static String API_GET_VIP_LIST = BASE_URL + "/social/card/list";

    //-------------------------------------我的模块

    //获取用户信息及距离
    static String API_GET_USER_INFO = BASE_URL + "/social/userInfo/getUserInfoAndDistance";
    //获取邀请二维码
    static String API_GET_INVITE_QRCODE = BASE_URL + "/social/introduce/qrCode";
    //查询已成功邀请人数
    static String API_GET_INVITE_COUNT = BASE_URL + "/social/introduce/count";
    //绑定手机号发送短信接口
    static String API_WX_BIND_PHONE_SEND_SMS_CODE = BASE_URL + "/appUser/bindSendSmsCode";
    //绑定手机号登录
    static String API_WX_BIND_PHONE = BASE_URL + "/appUser/bindMobile";

    /**
     * Account cancellation endpoint under userInfo, given here without a request description.
     */
    static String API_DELETE_ACCOUNT = BASE_URL + "/social/userInfo/cancelAccount";
    //微信登录
    static String API_WX_LOGIN = BASE_URL + "/appUser/callback/wx";

    //领取提额名额，可提额
    static String API_POST_USER_RAISE_MEMBER = BASE_URL + "/social/userInfo/getUserRaiseMember";

    //申请提额
    static String API_GET_INERT_USER_RAISE_TIME = BASE_URL + "/social/userInfo/insertRaiseMemberTime";

    //调用体验提额卡接口
    static String API_GET_VIP_TRIAL = BASE_URL + "/appUser/receiveMemberCard";

    //获取用户权益列表开启情况
    static String API_GET_VIP_MEMBER_BENEFITS_LIST = BASE_URL + "/social/member/benefits/list";

    //申请列表记录
    static String API_GET_VIP_APPLY_NUMBER_LIST = BASE_URL + "/social/member/benefits/applyNumberList";

    //获取剩余天数
    static String API_POST_USER_RAISE_DAY = BASE_URL + "/social/userInfo/getAddMemberDay";

    static String API_GET_IM_USER_SIGN = BASE_URL + "/social/message/getUserSig";

    //用户协议
    static String HTML_USER_PROTOCOL = BASE_IMG_URL + "data/userAgree.html";
    /**
     * Both agreement pages hang off BASE_IMG_URL rather than BASE_URL, so they are HTML files
     * under the image host's data folder and their paths take no leading slash.
     */
    static String HTML_PRIVACY_PROTOCOL = BASE_IMG_URL + "data/secretAgree.html";


    /**
     * Attention totals for the logged-in user, under userInfo beside getUserInfoSelf.
     */
    static String API_GET_SELF_USER_NUMBER_INFO = BASE_URL + "/social/userInfo/getUserAttentionTotal";
}
