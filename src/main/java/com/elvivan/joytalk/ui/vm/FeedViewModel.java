/*
 * Loads, pages and changes social feed data for the UI through one shared API service: feeds, feed
 * messages, comments, friends and topics, plus likes, deletes, comments and replies. Results are
 * published to public MutableLiveData fields that screens observe. Every paged list uses the
 * single page counter inherited from BaseViewModel, so a first-page loader must run before its
 * matching "more" loader. Image upload compresses a file on a worker thread and sends it to
 * Alibaba Cloud OSS with tokens fetched from the server. Nearby-place search uses the AMap POI API
 * and caches the results per keyword.
 */
package com.elvivan.joytalk.ui.vm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.api.HttpCallback;
import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMApiService;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.IMTransformerLoading;
import com.elvivan.joytalk.api.IMTransformerRefresh;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.ApiResponse;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.data.MateFriendBean;
import com.elvivan.joytalk.data.OssAccessData;
import com.elvivan.joytalk.data.ResultAndCodeBean;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * Network callbacks here publish with setValue, while the upload path runs on an AppExecutor
 * worker and uses postValue instead.
 */
public class FeedViewModel extends BaseViewModel {

    //-------Feed详情----------
    public MutableLiveData<FeedData> mFeedDetailLiveData = new MutableLiveData<>();

    //-------Feed列表----------
    public MutableLiveData<List<FeedData>> mFeedListLiveData = new MutableLiveData<>();
    //Feed总条数
    public MutableLiveData<Integer> mFeedListCountLiveData = new MutableLiveData<>();

    /**
     * Receives each later page from all the feed "more" loaders (city, user, planet, user-info
     * planet and topic), so only one feed list should be paged at a time.
     */
    public MutableLiveData<List<FeedData>> mMoreFeedListLiveData = new MutableLiveData<>();
    //TODO-----FRIEND列表有空改造成全局的
    public MutableLiveData<List<MateFriendBean>> mMateListLiveData = new MutableLiveData<>();
    //-------Feed话题列表----------
    public MutableLiveData<List<FeedTopicBean>> mTopicListLiveData = new MutableLiveData<>();
    //-------Feed选择的话题----------
    public MutableLiveData<FeedTopicBean> mTopicSelectLiveData = new MutableLiveData<>();
    //-------Message列表----------
    public MutableLiveData<List<FeedMessageData>> mFeedMessageListLiveData = new MutableLiveData<>();
    //-------Message列表缓存----------
    public MutableLiveData<List<FeedMessageData>> mMoreFeedMessageListLiveData = new MutableLiveData<>();
    //-------新增Feed----------
    public MutableLiveData<String> mAddFeedLiveData = new MutableLiveData<>();
    //-------Feed UndercoverMode PicUpload----------
    public MutableLiveData<FileUploadPicData> mUploadLiveData = new MutableLiveData<>();
    //-------Comment列表----------
    public MutableLiveData<List<FeedCommentData>> mFeedCommentListLiveData = new MutableLiveData<>();
    /**
     * Receives the pages after the first from loadMoreFeedCommentList; the first page goes to
     * mFeedCommentListLiveData.
     */
    public MutableLiveData<List<FeedCommentData>> mMoreFeedCommentListLiveData = new MutableLiveData<>();
    //-------Feed点赞----------
    public MutableLiveData<FeedData> mLikeFeedLiveData = new MutableLiveData<>();
    //-------Feed删除----------
    public MutableLiveData<FeedData> mDeleteFeedLiveData = new MutableLiveData<>();
    //-------Feed评论----------
    public MutableLiveData<FeedData> mCommentFeedLiveData = new MutableLiveData<>();
    //-------Feed回复评论----------
    public MutableLiveData<FeedData> mReplyCommentLiveData = new MutableLiveData<>();
    //-------评论点赞----------
    public MutableLiveData<FeedCommentData> mLikeCommentLiveData = new MutableLiveData<>();

    /**
     * Taken once from NetworkConfig in the constructor and reused by every request, including the
     * OSS token fetch.
     */
    private IMApiService imApiService;


    /**
     * Holds the feed ids whose like or unlike request is still in flight; likeFeed uses it to drop
     * repeat taps until the response or error arrives.
     */
    private List<Integer> mFeedLikeRequestList;

    /**
     * Holds the comment ids with a like or unlike request in flight, and is used by likeComment
     * the same way the feed list is used by likeFeed.
     */
    private List<Integer> mCommnetLikeRequestList;


    /**
     * Despite its name, this is a plain HashMap cache from search keyword to POI results, filled
     * by searchNearBy and never cleared here.
     */
    private Map<String, List<PoiItem>> mPoiListMapLiveData;

    /**
     * Private so that only searchNearBy sets it; screens read it through getNearByPoiListLiveData.
     */
    private MutableLiveData<List<PoiItem>> mNearByPoiListLiveData;

    public MutableLiveData<List<PoiItem>> getNearByPoiListLiveData() {
        return mNearByPoiListLiveData;
    }

    /**
     * Seeds mTopicSelectLiveData with an empty FeedTopicBean so observers start with a non-null
     * selection, and creates the like-request lists and POI cache before any method uses them.
     */
    public FeedViewModel() {
        mTopicSelectLiveData.setValue(new FeedTopicBean());
        imApiService = NetworkConfig.getInstance().getApiService();
        mFeedLikeRequestList = new ArrayList<>();
        mCommnetLikeRequestList = new ArrayList<>();
        mPoiListMapLiveData = new HashMap<>();
        mNearByPoiListLiveData = new MutableLiveData<>();
    }

    /**
     * 获取Feed的详情
     *
     * @param personalNewsId ［细节页面］
     */
    public void loadFeedDetail(String personalNewsId) {
        // Composes IMTransformerLoading, unlike the list loaders, and on success dismisses the
        // dialog before publishing the detail.
        imApiService.loadFeedDetail(personalNewsId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<FeedData>() {
                @Override
                protected void onDataResult(FeedData feedDetailBean) {
                    // Dismissal is posted first, so observers close the dialog before they react
                    // to the new detail value.
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    mFeedDetailLiveData.setValue(feedDetailBean);

                }
            });
    }

    /**
     * 获取新鲜事列表 [FEED_LIST PAGE]
     *
     * @param city 只有在更初次进来时为空
     */
    public void loadFeedList(String city) {

        // An empty or null city falls back to the account's city code, so the first visit loads
        // the user's own city.
        if (TextUtils.isEmpty(city)) {
            //如果不为空不设置默认Location
            city = AppAccountHelper.get().getAccountInfo().getCityCode();
        }

        // Resets the shared page counter to 1; loadMoreFeedList then asks for page 2.
        mPageMutableLiveData.setValue(1);

        // Every list request here asks for 10 items per page.
        imApiService.loadFeedList(10, 1, city)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        // An empty first page still gets published after setRefreshNoMoreData, so
                        // the screen can show an empty list.
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        }
                        mFeedListLiveData.setValue(feedListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // TODO 上拉加载更多错误回调，加载页面回退到之前的页
                    }
                });
    }

    /**
     * 获取新鲜事 更多列表[FEED_LIST PAGE]
     *
     * @param city
     */
    public void loadMoreFeedList(String city) {
        // Needs the page value to be non-null, since getValue() + 1 unboxes it. After loadFeedList
        // the page is 1, so this asks for page 2; if 10 items arrive, the page becomes 2 and the
        // next call asks for 3; if none arrive, the page stays 2.
        imApiService.loadFeedList(10, mPageMutableLiveData.getValue() + 1, city)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        } else {
                            // The counter moves only after a non-empty page arrives, so a failed
                            // or empty fetch repeats the same page number next time.
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreFeedListLiveData.setValue(feedListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // TODO 上拉加载更多错误回调，加载页面回退到之前的页
                    }
                });
    }

    /**
     * 获取新鲜事消息列表[FEED_MESSAGE]
     * 评论消息 喜欢消息
     * @param type
     */
    public void loadFeedMessage(int type) {
        // Message loading shares the page counter with the feed lists, so a refresh here also
        // resets paging for any feed list on the same view model.
        mPageMutableLiveData.setValue(1);
        imApiService.loadFeedMessage(type, 10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedMessageData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<FeedMessageData> feedMessages) {
                        if (AppCollectionHelper.isEmpty(feedMessages)) {
                            setRefreshNoMoreData();
                        }
                        mFeedMessageListLiveData.setValue(feedMessages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // TODO 上拉加载更多错误回调，加载页面回退到之前的页
                    }
                });
    }

    /**
     * 获取新鲜事消息列表[FEED_MESSAGE]-更多
     * @param type
     */
    public void loadMoreFeedMessage(int type) {
        // Asks for the page after the current one for the same message type; the type passed
        // should match the one given to loadFeedMessage.
        imApiService.loadFeedMessage(type, 10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedMessageData>>() {
                    @Override
                    protected void onDataResult(List<FeedMessageData> feedMessages) {
                        // Unlike the feed "more" loaders, an empty page is not published here;
                        // mMoreFeedMessageListLiveData only ever receives non-empty lists.
                        if (AppCollectionHelper.isEmpty(feedMessages)) {
                            setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(1 + mPageMutableLiveData.getValue());
                            mMoreFeedMessageListLiveData.setValue(feedMessages);
                        }
                    }
                });

    }

    /**
     * 获取用户的新鲜事列表 USER_FEED_LIST USER_CARD PAGE
     * @param userId
     */
    public void loadUserFeedList(long userId) {
        // Publishes to mFeedListLiveData, the same field as the city, planet and topic first-page
        // loaders.
        mPageMutableLiveData.setValue(1);
        imApiService.loadUserFeedList(10, 1, userId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        }
                        mFeedListLiveData.setValue(feedListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // TODO 上拉加载更多错误回调，加载页面回退到之前的页
                    }
                });
    }

    /**
     * 获取用户的新鲜事列表 USER_FEED_LIST PAGE more
     *
     * @param userId
     */
    public void loadMoreUserFeedList(long userId) {
        // Continues from the page set by loadUserFeedList and uses the same advance-on-non-empty
        // rule as loadMoreFeedList.
        imApiService.loadUserFeedList(10, mPageMutableLiveData.getValue() + 1, userId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreFeedListLiveData.setValue(feedListBeans);
                    }
                });
    }
    /**
     * 获取匿名用户Planet列表[USER_PLANET]
     */
    public void loadUserPlanetList() {
        // Anonymous planet feed takes no city or user argument; only the page size and page number
        // are sent.
        mPageMutableLiveData.setValue(1);

        imApiService.loadFeedAnonymousList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        }
                        mFeedListLiveData.setValue(feedListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // TODO 上拉加载更多错误回调，加载页面回退到之前的页
                    }
                });
    }

    /**
     * 获取匿名用户的新鲜事列表 PAGE 更新列表
     *
     */
    public void loadMoreUserPlanetList() {
        // Pages from the counter reset by loadUserPlanetList and publishes to the shared more-list
        // field.
        imApiService.loadFeedAnonymousList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreFeedListLiveData.setValue(feedListBeans);
                    }
                });
    }

    /**
     * 获取用户匿名信息列表[USER_PLANET_INFO]
     * 个人主页-第三方主页-Planet
     *
     * @param userId 需要获取的匿名用户ID
     */
    public void loadUserInfoPlanetList(long userId){
        mPageMutableLiveData.setValue(1);

        // Uses HttpCallback rather than HttpDataCallback because it needs the whole ApiResponse,
        // which carries the total count as well as the data.
        imApiService.loadFeedAnonymousInfoList(userId, 10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpCallback<List<FeedData>>() {
                    @Override
                    protected void onResult(ApiResponse<List<FeedData>> response) {
                        List<FeedData> feedListBeans = response.getData();
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        }
                        mFeedListLiveData.setValue(feedListBeans);
                        // The total comes from the response envelope, not from the list size; a
                        // first page of 10 may come with a total of 37.
                        mFeedListCountLiveData.setValue(response.getmTotal());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 获取更多用户匿名信息列表[USER_PLANET_INFO]
     * 个人主页-第三方主页-Planet
     *
     * @param userId 需要获取的匿名用户ID
     */
    public void loadMoreUserInfoPlanetList(long userId){
        // Only the list is published here; mFeedListCountLiveData keeps the total from the
        // first-page call.
        imApiService.loadFeedAnonymousInfoList(userId, 10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpCallback<List<FeedData>>() {
                    @Override
                    protected void onResult(ApiResponse<List<FeedData>> response) {
                        List<FeedData> feedListBeans = response.getData();
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreFeedListLiveData.setValue(feedListBeans);
                    }
                });
    }

    /**
     * 获取话题群下发Feed ［话题页面］
     *
     */
    public void loadTopicFeedList(String bubbleId) {
        mPageMutableLiveData.setValue(1);
        // The bubbleId is passed as the third argument of loadTopicFeedList.
        imApiService.loadTopicFeedList(10, 1, bubbleId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        }
                        mFeedListLiveData.setValue(feedListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // TODO 上拉加载更多错误回调，加载页面回退到之前的页
                    }
                });
    }
    /**
     * 获取话题组下发新鲜事列表 PAGE 更新列表
     *
     */
    public void loadMoreTopicFeedList(String city) {
        // The value named city is passed in the same argument position that loadTopicFeedList
        // above fills with bubbleId.
        imApiService.loadTopicFeedList(10, mPageMutableLiveData.getValue() + 1, city)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    protected void onDataResult(List<FeedData> feedListBeans) {
                        if (AppCollectionHelper.isEmpty(feedListBeans)) {
                            setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreFeedListLiveData.setValue(feedListBeans);
                    }
                });
    }

    /**
     * 获取Feed下的评论列表
     * 进入评论页面
     * [FEED_COMMENT]
     * @param personalNewsId  Feed的ID
     */
    public void loadFeedCommentList( String personalNewsId) {
        mPageMutableLiveData.setValue(1);
        // The comment loaders compose only IMTransformer, without IMTransformerRefresh, unlike the
        // feed list loaders.
        imApiService.loadFeedCommentList(10, 1,personalNewsId)
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<List<FeedCommentData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onDataResult(List<FeedCommentData> commentDataList) {
                        if (AppCollectionHelper.isEmpty(commentDataList)) {
                            setRefreshNoMoreData();
                        }
                        mFeedCommentListLiveData.setValue(commentDataList);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取Feed下的评论列表
     * 更多
     *
     */
    public void loadMoreFeedCommentList( String personalNewsId) {
        // Continues from the page that loadFeedCommentList reset to 1 for the same personalNewsId.
        imApiService.loadFeedCommentList(10,mPageMutableLiveData.getValue()+1,personalNewsId)
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<List<FeedCommentData>>() {
                    @Override
                    protected void onDataResult(List<FeedCommentData> commentDataList) {
                        // Like the other "more" loaders, this one advances the page only on a
                        // non-empty result and sets no-more-data otherwise.
                        if (AppCollectionHelper.isEmpty(commentDataList)) {
                            setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreFeedCommentListLiveData.setValue(commentDataList);
                    }
                });
    }

    /**
     * 获取好友列表 cc Mate
     */
    public void loadFriendList() {
        // The friend list comes in one request with no page arguments, so the page counter is not
        // touched.
        imApiService.loadFriendList()
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<MateFriendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onDataResult(List<MateFriendBean> mateDataList) {
                        // Called on every success, because the single response is the whole list
                        // and there is never a next page.
                        setRefreshNoMoreData();
                        mMateListLiveData.setValue(mateDataList);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * [GET_FEED_TOPIC]
     * 获取新鲜事的话题列表
     */
    public void loadTopicList()  {
        // Topics load without paging and without refresh or loading transformers; the result just
        // replaces mTopicListLiveData.
        imApiService.loadTopicList()
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<List<FeedTopicBean>>() {
                    @Override
                    protected void onDataResult(List<FeedTopicBean> list) {
                        mTopicListLiveData.setValue(list);
                    }
                });
    }

    /**
     * [ADD_FEED]
     * 添加新鲜事
     * @param dynamicType 新鲜事类型
     * @param topicId    新鲜事话题 ID
     * @param content    新鲜事内容详情
     * @param picAddress 图片地址
     * @param location   新鲜事定位文案
     */
    public void postFeed(  int dynamicType,
                           String topicId,
                           String content,
                           String picAddress,
                           String location) {
        // Builds the form fields by hand, so key names must match what the postFeed endpoint
        // expects.
        Map<String, String> map = new HashMap<>();
        map.put("dynamicType", String.valueOf(dynamicType));

        // An empty topicId leaves the key out of the map instead of sending an empty string.
        if (!TextUtils.isEmpty(topicId)) {
            map.put("topicId", topicId);
        }

        // content and picAddress are always put, even when empty or null; the map passes them on
        // as given.
        map.put("content", content);
        map.put("picAddress", picAddress);
        //定位信息,无则不填
        if (!TextUtils.isEmpty(location)) {
            map.put("location", location);
        }
        imApiService.postFeed(map)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<ResultAndCodeBean>() {
                    @Override
                    protected void onDataResult(ResultAndCodeBean bean) {
                        // Only the event matters, so an empty string is published as a success
                        // signal with no payload.
                        mAddFeedLiveData.setValue("");
                    }
                });

    }

    /**
     * [DELETE_FEED]
     * 删除Feed
     * @param feed
     */
    public void deleteFeed(FeedData feed) {
        // The request sends only the id from getPersonalNewsId.
        imApiService.deleteFeed(feed.getPersonalNewsId())
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String s) {
                        // Publishes the same FeedData instance that was passed in, so observers
                        // can find and remove it from their adapter list.
                        mDeleteFeedLiveData.setValue(feed);
                    }
                });
    }

    /**
     * Undercover Mode Feed Image Upload
     * @param context 上下文
     * @param filePath 源地址 需要压缩
     */
    public void uploadFile(Context context,String filePath) {

        // Compression and client setup run off the main thread, which is why all LiveData updates
        // inside use postValue.
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                try {
                    // Luban writes the compressed copy into the app files directory; files below
                    // the ignoreBy size are not compressed. get(filePath) may throw IOException,
                    // which the outer catch handles.
                    File file = Luban.with(context).ignoreBy(1024).setTargetDir(AppFileOperateHelper.getAppFilesDirPath()).get(filePath);
                    // The dismiss also ends the dialog of an earlier photo, and tells the screen
                    // that the upload stopped.
                    if (!file.exists()) {
                        mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                        AppToastHelper.show("文件出错");
                        // Returning here means SHOWUPLOAD is never posted and no upload request is
                        // built for this file.
                        return;
                    }

                    //弹出Action 加载页面
                    mDialogActionMutableLiveData.postValue(DialogAction.SHOWUPLOAD);

                    //文件名规则
                    String objectName = System.currentTimeMillis() + file.getName();
                    //测试bucketname： test-app-social
                    String bucketName = "test-app-social";

                    // 构造上传请求。
                    PutObjectRequest put = new PutObjectRequest(bucketName, "profile/" + objectName, file.getPath());
                    // 异步上传时可以设置进度回调。
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        // Progress is only logged; no progress value reaches the UI.
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        }
                    });

                    // The OSS SDK calls getFederationToken when it needs credentials, on its own
                    // thread, so the blocking request below does not run on the main thread.
                    OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                        @Override
                        public OSSFederationToken getFederationToken() {
                            Log.e("uploadFile","getFederationToken");
                            try {
                                // blockingGet waits for the token response synchronously, because
                                // the provider must return a token directly instead of through a
                                // callback.
                                ApiResponse<OssAccessData> response = imApiService.getFederationToken().compose(new IMTransformer<>(FeedViewModel.this)).blockingGet();
                                OssAccessData ossAccessData = response.getData();
                                // The four server fields map in order to key id, key secret,
                                // security token and expiration.
                                return new OSSFederationToken(ossAccessData.getAccessKeyId(), ossAccessData.getAccessKeySecret(), ossAccessData.getSecurityToken(), ossAccessData.getExpiration());
                            } catch (Exception e) {
                                // Any failure while fetching or reading the token, including a
                                // null data field, yields null instead of a token.
                                return null;
                            }
                        }
                    };
                    // Allows 15 seconds each for connecting and for socket reads, up to 6
                    // concurrent requests and 2 retries after a failure.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(6); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    // A new OSSClient is built for each upload call; the endpoint goes through
                    // NetworkConfig.toServer before use.
                    OSS oss = new OSSClient(App.app, NetworkConfig.getInstance().toServer("https://oss-cn-shanghai.aliyuncs.com"), credentialProvider, conf);


                    // Returns at once; the result arrives later on an SDK callback thread, after
                    // the worker runnable has already finished.
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                            // The presigned URL is only logged; it is not stored or published.
                            String resultUrl = oss.presignPublicObjectURL(bucketName, "profile/" + objectName);
                            Log.d("PutObject", "UploadSuccess");
                            Log.d("ETag", result.getETag());
                            Log.d("ResultUrl", resultUrl);
                            Log.d("RequestId", result.getRequestId());
                            FileUploadPicData uploadData = new FileUploadPicData();
                            // Stores the object key, not a full URL, built the same way as in the
                            // PutObjectRequest: a timestamp of 123456789 and a file named a.jpg
                            // give the key profile/123456789a.jpg.
                            uploadData.fileUrl = "profile/" + objectName;
                            // Keeps the caller's original path, not the path of the compressed
                            // copy.
                            uploadData.path = filePath;
                            // On success only mUploadLiveData is posted; no DialogAction is sent
                            // from this branch.
                            mUploadLiveData.postValue(uploadData);
                        }
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // Either exception may be null, depending on whether the failure was
                            // on the client side or came from the service, so each one is checked
                            // before use.
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                Log.e("ErrorCode", serviceException.getErrorCode());
                                Log.e("RequestId", serviceException.getRequestId());
                                Log.e("HostId", serviceException.getHostId());
                                Log.e("RawMessage", serviceException.getRawMessage());
                            }
                            // Failure always dismisses the upload dialog, whichever exception was
                            // present.
                            mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                        }
                    });

                } catch (IOException e) {
                    // Reached when Luban fails to read or write the image; the upload is never
                    // started.
                    e.printStackTrace();
                    mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                    // The toast is routed through runUI because this code runs on the worker
                    // thread.
                    AppExecutor.getInstance().runUI(() -> AppToastHelper.show("文件出错"));
                }
            }
        });
    }

    /**
     * FEED [点赞] [取消点赞]
     *
     * @param feed
     */
    public void likeFeed(FeedData feed) {
        // 同一条Feed的请求未返回前忽略重复点击
        if (mFeedLikeRequestList.contains(feed.getPersonalNewsId()))
            return;

        // The id is marked in flight before the request, so a second tap during the request
        // returns at the contains check.
        mFeedLikeRequestList.add(feed.getPersonalNewsId());


        // The action is chosen from the current state: a feed with isLike false and 7 thumbs sends
        // likeFeed, and on success it becomes liked with 8; when it is already liked, unLikeFeed
        // brings 8 back to 7.
        boolean like = !feed.isLike();
        (like ? imApiService.likeFeed(feed.getPersonalNewsId()) : imApiService.unLikeFeed(feed.getPersonalNewsId()))
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String s) {
                        // The cast to Integer selects List.remove(Object), which removes the id
                        // value. Without it, remove(int) would treat the id as an index, so id 5
                        // in a two-element list would throw instead of being removed.
                        mFeedLikeRequestList.remove((Integer) feed.getPersonalNewsId());
                        feed.setLike(like);
                        // The count is changed locally instead of being reloaded, and the same
                        // mutated feed object is published.
                        feed.setThumpsTotal(feed.getThumpsTotal() + (like ? 1 : -1));
                        mLikeFeedLiveData.setValue(feed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing the mark on error lets the user tap again; the feed's like
                        // state and count stay unchanged.
                        mFeedLikeRequestList.remove((Integer) feed.getPersonalNewsId());
                    }
                });

    }

    /**
     * 评论 [COMMENT_LIKE][COMMENT_UNLIKE]
     *
     * @param comment
     */
    public void likeComment(FeedCommentData comment) {

        // Same in-flight guard as likeFeed, keyed by comment id.
        if (mCommnetLikeRequestList.contains(comment.getId()))
            return;

        mCommnetLikeRequestList.add(comment.getId());

        boolean like = !comment.isLike();
        (like ? imApiService.likeComment(comment.getId()) : imApiService.unLikeComment(comment.getId()))
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String s) {
                        // As in likeFeed, the Integer cast removes by value; the comment is
                        // toggled and its count adjusted by one before being published.
                        mCommnetLikeRequestList.remove((Integer) comment.getId());
                        comment.setLike(like);
                        comment.setThumpsTotal(comment.getThumpsTotal() + (like ? 1 : -1));
                        mLikeCommentLiveData.setValue(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCommnetLikeRequestList.remove((Integer) comment.getId());
                    }
                });

    }


    /**
     * [ADD_COMMENT]
     * Feed评论
     *
     * @param content
     */
    public void commentFeed(FeedData feed, String content) {

        // Sends the feed's social id and news id with the text, and shows the loading transformer
        // while the request runs.
        imApiService.commentFeed(feed.getSocialId(), feed.getPersonalNewsId(), content)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String s) {
                        // The comment total is raised by one locally on success; the new comment
                        // list is not reloaded here.
                        feed.setCommentTotal(feed.getCommentTotal() + 1);
                        mCommentFeedLiveData.setValue(feed);
                    }
                });
    }

    /**
     * [REPLY_USER]
     * 回复评论
     * @param feed  哪个Feed下面的评论
     * @param messageId 评论的 ID
     * @param toMessageId toUserID
     * @param content 评论内容
     */
    public void replyComment( FeedData feed ,int messageId, int toMessageId,String content) {

        // Only the two message ids and the text are sent; feed is used only to update its local
        // comment count afterward.
        imApiService.replyComment(messageId, toMessageId, content)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String string) {
                        // A reply counts as a comment on the feed, so it raises the same
                        // commentTotal but publishes to mReplyCommentLiveData.
                        feed.setCommentTotal(feed.getCommentTotal() + 1);
                        mReplyCommentLiveData.setValue(feed);
                    }
                });

    }

    /**
     * 高德地图
     *
     * @param context
     * @param subContnt 城市
     * @param content   搜索关键字
     * @param latitude
     * @param longitude
     */
    public void searchNearBy( Context context, String subContnt, String content, double latitude, double longitude,boolean isEnable) {

        // The cache is keyed by the keyword alone, so a later call with the same keyword but
        // another city or centre point returns the stored items without searching again.
        if (mPoiListMapLiveData.size() > 0){
            if (mPoiListMapLiveData.containsKey(content)){
                // With isEnable false, a cached hit publishes nothing; a call that misses the
                // cache still searches and fills it, which lets a caller prefetch.
                if (isEnable){
                    mNearByPoiListLiveData.setValue(mPoiListMapLiveData.get(content));
                }
                return;
            }
        }


        // Keyword first, an empty POI type, then the city name as the search city.
        PoiSearch.Query query = new PoiSearch.Query(content, "", subContnt);
        // Only the first page of up to 40 results is requested; later pages are never fetched.
        query.setPageSize(40);
        query.setPageNum(1);//设置查询第一页

        PoiSearch poiSearch = null;
        try {
            // The AMap constructor can throw AMapException; in that case the method returns
            // without a search and without publishing.
            poiSearch = new PoiSearch(context, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        //中心点
        LatLonPoint centerLatLng = new LatLonPoint(latitude, longitude);

        // Limits results to a circle of 10000 metres around the given latitude and longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(centerLatLng, 10000));//设置周边搜索的中心点以及区域

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // A failed code or null result is only logged and not cached, so the next call
                // with that keyword searches again.
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
                    Log.e("Location", "code:" + code);
                    return;
                }
                Log.e("Location", "code:" + code + " result size:" + result.getPois().size());
                    // Results with a zero page count are neither cached nor published.
                    if (result.getPageCount() > 0) {

                        List<PoiItem> items = result.getPois();

                        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                        // Builds an extra entry for the city itself at the centre point, using the
                        // city name as its id, title and snippet.
                        PoiItem poiItem = new PoiItem(subContnt, latLonPoint, subContnt, subContnt);

                        // The check relies on PoiItem.equals; when no equal item is present, the
                        // city entry goes first, so a list [A, B] becomes [city, A, B].
                        if (!items.contains(poiItem)) {
                            items.add(0, poiItem);
                        }
                        // The list stored in the cache is the same list instance that is
                        // published, so changing one changes the other.
                        mPoiListMapLiveData.put(content,items);
                        if (isEnable){
                            mNearByPoiListLiveData.setValue(items);
                        }

                    }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        // Runs asynchronously; results arrive through onPoiSearched above.
        poiSearch.searchPOIAsyn();

    }



}
