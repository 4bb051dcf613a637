/*
 * Runs the feed screens' server calls and reports their results through LiveData. Each public
 * method starts one OkGo POST, one object-storage upload or one map search. Its callback then sets
 * a result LiveData plus the request-state, page and dialog LiveData inherited from BaseViewModel.
 * Paged lists share one pattern: a first-page loader resets the shared page counter to 1 and
 * publishes to a replace LiveData, and the matching load-more asks for counter + 1, advancing it
 * only when a full page of 10 arrives and publishing to an append LiveData. Like, comment and
 * delete calls change the caller's model object in place and re-emit it. Photo upload compresses
 * on a worker thread and stores the file with credentials fetched from the server, while nearby
 * search keeps results per keyword.
 */
package com.elvivan.joytalk.ui.feed;

import android.content.Context;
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
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Screens observe the public LiveData fields directly. All paged lists in one instance share the
 * single inherited page counter, so starting any list's first page restarts paging for whichever
 * list was being paged before.
 */
public class FeedViewModel extends BaseViewModel {

    /**
     * Receives the single feed from loadFeedDetail, exactly as the server returned it.
     */
    public MutableLiveData<FeedData> mFeedDetailLiveData = new MutableLiveData<>();
    /**
     * Replace-list channel for page 1. loadFeedList, loadUserFeedList and loadFollowList all
     * publish here, so an observer cannot tell which of them produced a given list.
     */
    public MutableLiveData<List<FeedData>> mFeedListLiveData = new MutableLiveData<>();
    /**
     * Append channel for pages after the first, fed by the three load-more feed methods. Each
     * emission holds only the new page, never the merged list.
     */
    public MutableLiveData<List<FeedData>> mMoreFeedListLiveData = new MutableLiveData<>();

    /**
     * Page 1 of the interaction list from loadFeedMessage.
     */
    public MutableLiveData<List<FeedMessageData>> mFeedMessageListLiveData = new MutableLiveData<>();
    /**
     * Later pages of the interaction list. This channel gets no emission when a later page comes
     * back empty.
     */
    public MutableLiveData<List<FeedMessageData>> mMoreFeedMessageListLiveData = new MutableLiveData<>();

    /**
     * Set to an empty string after a successful post. The value carries nothing; only the emission
     * itself signals that the feed was added.
     */
    public MutableLiveData<String> mAddFeedLiveData = new MutableLiveData<>();

    /**
     * Emits once per finished upload, from a background thread, with the original local path and
     * the storage object key.
     */
    public MutableLiveData<FileUploadPicData> mUploadLiveData = new MutableLiveData<>();
    /**
     * Page 1 of one feed's comments.
     */
    public MutableLiveData<List<FeedCommentData>> mFeedCommentListLiveData = new MutableLiveData<>();
    /**
     * Later pages of the same feed's comments.
     */
    public MutableLiveData<List<FeedCommentData>> mMoreFeedCommentListLiveData = new MutableLiveData<>();

    /**
     * Re-emits the very FeedData passed to likeFeed, after its like flag and count were changed in
     * place.
     */
    public MutableLiveData<FeedData> mLikeFeedLiveData = new MutableLiveData<>();
    /**
     * Re-emits the FeedData passed to deleteFeed once the server confirms removal, so a list can
     * drop that exact item.
     */
    public MutableLiveData<FeedData> mDeleteFeedLiveData = new MutableLiveData<>();

    /**
     * Re-emits the commented feed with its comment total already raised by one.
     */
    public MutableLiveData<FeedData> mCommentFeedLiveData = new MutableLiveData<>();
    /**
     * Re-emits the feed whose comment got a reply, with its comment total raised by one.
     */
    public MutableLiveData<FeedData> mReplyCommentLiveData = new MutableLiveData<>();

    /**
     * Re-emits the FeedCommentData passed to likeComment after its flag and count changed.
     */
    public MutableLiveData<FeedCommentData> mLikeCommentLiveData = new MutableLiveData<>();
    /**
     * Ids of feeds whose like or unlike request is still in flight. While an id is here, likeFeed
     * returns at once, so a double tap sends one request. Only likeFeed and its callbacks touch
     * this list.
     */
    private List<Integer> mFeedLikeRequestList = new ArrayList<>();
    /**
     * Same in-flight guard as above, but for comment ids used by likeComment.
     */
    private List<Integer> mCommnetLikeRequestList = new ArrayList<>();

    /**
     * Nearby-search results keyed by the search keyword alone. City and coordinates are not part
     * of the key, so a later search with the same keyword around another point gets the first list
     * back. Nothing in this class ever removes an entry.
     */
    private Map<String, List<PoiItem>> mPoiListMapLiveData = new HashMap<>();

    /**
     * Fetches one feed by id. No loading state is set here. On success the dialog LiveData is told
     * to dismiss, and a server-side failure shows the server's own message as a toast.
     */
    public void loadFeedDetail(String personalNewsId) {
        OkGo.<ApiResponse<FeedData>>post("https://app.background.example/social/personalNews/personalNewsById")
                .params("personalNewsId", personalNewsId)
                .execute(new OkGoJsonCallback<ApiResponse<FeedData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<FeedData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<FeedData> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // Only a successful response reaches observers. A failed one leaves
                            // the previous detail value in place.
                            mFeedDetailLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<FeedData>> response) {
                        super.onError(response);
                        // A network failure only toasts; the dialog state and mFeedDetailLiveData
                        // are left unchanged.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Loads page 1 of the list from the distanceNews endpoint, 10 items per page, and drives the
     * screen's loading, empty, error and no-more states.
     */
    public void loadFeedList() {
        // Resetting here, before the request, means the next loadMoreFeedList asks for page 2.
        // Because it happens synchronously, the counter is reset even if this request later fails.
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<FeedData>>>post("https://app.background.example/social/personalNews/distanceNews")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<FeedData>>, ? extends Request> request) {
                        super.onStart(request);
                        // Loading state goes out when OkGo starts the request, so the screen shows
                        // progress only for first-page loads; none of the load-more methods set
                        // it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // The state follows the item count. No items gives TYPE_EMPTY. 1 to 9
                            // items gives TYPE_NO_MORE, because a short page means nothing follows
                            // it. 10 or more gives TYPE_SUCCESS, so the list may ask for more.
                            // Example: 7 items leads to TYPE_NO_MORE and no load-more call is
                            // expected.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }
                            // The list is published in every success case, an empty one included,
                            // after the state has been set. An observer therefore already knows
                            // the state when the list arrives.
                            mFeedListLiveData.setValue(response.getData());
                        } else {
                            // A failure reported by the server maps to TYPE_ERROR. A transport
                            // failure in onError maps to TYPE_NET_ERROR instead, so the screen can
                            // tell the two apart.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Asks for the page after the shared counter. It needs a first-page loader to have set the
     * counter first, because the counter value is unboxed and incremented here.
     */
    public void loadMoreFeedList() {
        OkGo.<ApiResponse<List<FeedData>>>post("https://app.background.example/social/personalNews/distanceNews")
                .params("pageSize", "10")
                .params("pageNum", (mPageMutableLiveData.getValue() + 1))
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                // An empty later page maps to TYPE_NO_MORE rather than TYPE_EMPTY,
                                // because earlier pages are already on screen.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    // The counter advances only on a full page. After a short page
                                    // it stays put, and a repeat call asks for the same page
                                    // again. Trace: counter 1, page 2 returns 10 items, counter
                                    // becomes 2; page 3 returns 4 items, TYPE_NO_MORE, counter
                                    // stays 2.
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }
                            // Sent to the append channel in every success case, an empty page
                            // included.
                            mMoreFeedListLiveData.setValue(response.getData());
                        } else {
                            // A server-side failure on a later page only toasts and leaves the
                            // request state alone, unlike the first-page loader, which sets
                            // TYPE_ERROR.
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        // A network failure on a later page also leaves both the request state and
                        // the counter untouched.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Loads page 1 of the interaction list. The paging rules match loadFeedList, but results go to
     * mFeedMessageListLiveData.
     */
    public void loadFeedMessage() {
        // Resets the same counter the feed lists use. Paging of any other list in this instance
        // restarts from here.
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<FeedMessageData>>>post("https://app.background.example/social/userInfo/getInteractionList")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedMessageData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<FeedMessageData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<FeedMessageData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }
                            mFeedMessageListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedMessageData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Loads the next page of the interaction list, using the counter set by loadFeedMessage and
     * its earlier load-more calls.
     */
    public void loadMoreFeedMessage() {
        OkGo.<ApiResponse<List<FeedMessageData>>>post("https://app.background.example/social/userInfo/getInteractionList")
                .params("pageSize", "10")
                .params("pageNum", (mPageMutableLiveData.getValue() + 1))
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedMessageData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<FeedMessageData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    // As in the other load-more methods, the counter advances only
                                    // when a full page of 10 arrives.
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                }
                                // This publish sits inside the non-empty branch, so an empty page
                                // changes only the request state and sends nothing to
                                // mMoreFeedMessageListLiveData.
                                mMoreFeedMessageListLiveData.setValue(response.getData());
                            }
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedMessageData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Loads page 1 of one user's posts, selected by socialId. The list goes to the same
     * mFeedListLiveData that loadFeedList and loadFollowList use.
     */
    public void loadUserFeedList(long socialId) {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<FeedData>>>post("https://app.background.example/social/personalNews/listByUserId")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .params("socialId", socialId)
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<FeedData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }
                            mFeedListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of one user's posts. The counter does not record which user it belongs to, so
     * socialId has to be the one given to loadUserFeedList for the pages to line up.
     */
    public void loadMoreUserFeedList(long socialId) {
        OkGo.<ApiResponse<List<FeedData>>>post("https://app.background.example/social/personalNews/listByUserId")
                .params("pageSize", "10")
                .params("pageNum", (mPageMutableLiveData.getValue() + 1))
                .params("socialId", socialId)
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                }
                            }
                            mMoreFeedListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Loads page 1 of the comments on the feed whose id is newId. The state and publish rules
     * match the feed list, with results going to mFeedCommentListLiveData.
     */
    public void loadFeedCommentList(String newId) {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<FeedCommentData>>>post("https://app.background.example/social/newsComment/list")
                .params("personalNewsId", newId)
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedCommentData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<FeedCommentData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<FeedCommentData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }
                            mFeedCommentListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedCommentData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of comments. newId has to match the one given to loadFeedCommentList, because only
     * the page number is kept between calls.
     */
    public void loadMoreFeedCommentList(String newId) {
        OkGo.<ApiResponse<List<FeedCommentData>>>post("https://app.background.example/social/newsComment/list")
                .params("personalNewsId", newId)
                .params("pageSize", "10")
                .params("pageNum", (mPageMutableLiveData.getValue() + 1))
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedCommentData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<FeedCommentData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                }
                            }
                            mMoreFeedCommentListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedCommentData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Loads page 1 from the attentionNews endpoint into the shared mFeedListLiveData, following
     * the same empty, short-page and full-page rules.
     */
    public void loadFollowList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<FeedData>>>post("https://app.background.example/social/personalNews/attentionNews")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<FeedData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }
                            mFeedListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page from the attentionNews endpoint, advancing the shared counter only on a full page
     * of 10.
     */
    public void loadMoreFollowList() {
        OkGo.<ApiResponse<List<FeedData>>>post("https://app.background.example/social/personalNews/attentionNews")
                .params("pageSize", "10")
                .params("pageNum", (mPageMutableLiveData.getValue() + 1))
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                }
                            }
                            mMoreFeedListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Publishes a new feed. Every field is sent as a string form parameter; the coordinates are
     * formatted with String.valueOf, so a latitude of 31.2 goes out as "31.2". picAddress and
     * location are passed through unchanged.
     */
    public void postFeed(String content, String picAddress, double latitude, double longitude, String location) {
        Map<String, String> param = new HashMap<>();
        param.put("content", content);
        param.put("picAddress", picAddress);
        param.put("location", location);
        param.put("latitude", String.valueOf(latitude));
        param.put("longitude", String.valueOf(longitude));
        OkGo.<ApiResponse<Object>>post("https://app.background.example/social/personalNews/add")
                .params(param)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown when the request starts and dismissed in both
                        // onSuccess and onError, so it closes whatever the outcome.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // A successful post emits only this signal. The new feed is not
                            // inserted into any list here, so the screen has to reload to show it.
                            mAddFeedLiveData.setValue("");
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Deletes one feed. The endpoint's parameter is named "ids", but only this feed's id is sent.
     */
    public void deleteFeed(FeedData feed) {
        OkGo.<ApiResponse<Object>>post("https://app.background.example/social/personalNews/remove")
                .params("ids", feed.getPersonalNewsId())
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The caller's own FeedData is emitted back, so the observer can
                            // remove exactly the item that was tapped.
                            mDeleteFeedLiveData.setValue(feed);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Compresses the picked photo and uploads it to object storage. Everything here runs on an
     * AppExecutor worker because Luban's get(path) compresses synchronously and can throw
     * IOException.
     */
    public void uploadFile(Context context, final String filePath) {
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                File file;
                try {
                    // Luban leaves files under the 1024 KB ignoreBy threshold uncompressed.
                    // Compressed output is written into the app's files directory, so the original
                    // photo is never overwritten.
                    file = Luban.with(context).ignoreBy(1024).setTargetDir(AppFileOperateHelper.getAppFilesDirPath()).get(filePath);
                    if (file.exists()) {
                        // postValue is needed because this runs off the main thread. The upload
                        // dialog appears only once a usable file exists.
                        mDialogActionMutableLiveData.postValue(DialogAction.SHOWUPLOAD);
                        // Prefixing the current time in milliseconds keeps object keys distinct
                        // when the same file name is uploaded twice. Example: "abc.jpg" at time
                        // 123 becomes "123abc.jpg", stored under the key "profile/123abc.jpg".
                        String fileName = System.currentTimeMillis() + file.getName();
                        // The key built here, "profile/" plus fileName, is rebuilt the same way in
                        // onSuccess. Both places must stay in step, or the reported key will not
                        // match the stored object.
                        PutObjectRequest put = new PutObjectRequest("test-app-social", "profile/" + fileName, file.getPath());
                        // 异步上传时可以设置进度回调
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                            }
                        });
                        // The storage SDK calls this provider whenever it needs credentials. The
                        // provider fetches short-lived ones from the app server, so no long-lived
                        // key is held in the app.
                        OSSFederationCredentialProvider getSts = new OSSFederationCredentialProvider() {
                            @Override
                            public OSSFederationToken getFederationToken() {
                                Log.e("uploadFile", "getFederationToken");
                                try {
                                    // A blocking execute() is used because the SDK calls this
                                    // method on its own background thread and expects a token to
                                    // be returned directly.
                                    String strData = OkGo.<String>get("https://app.background.example/social/userInfo/oosSign")
                                            .execute().body().string();
                                    JSONObject jsondata = new JSONObject(strData);
                                    String dataList=jsondata.getString("data");
                                    // The response's "data" field is read as a string and parsed a
                                    // second time; it must hold the four credential fields read
                                    // below.
                                    JSONObject jsondata2 = new JSONObject(dataList);

                                    String accessKeyId=jsondata2.getString("accessKeyId");
                                    String accessKeySecret=jsondata2.getString("accessKeySecret");
                                    String securityToken=jsondata2.getString("securityToken");
                                    String expiration=jsondata2.getString("expiration");
                                    // The expiration string from the server goes to the token, so
                                    // the SDK can tell when the credentials have lapsed.
                                    OSSFederationToken token1 = new OSSFederationToken(
                                            accessKeyId,
                                            accessKeySecret,
                                            securityToken,
                                            expiration
                                    );
                                    return token1;
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                } catch (JSONException ex)
                                {
                                    ex.printStackTrace();
                                }
                                // Reached only after an IOException or JSONException. No token is
                                // built in that case, and the stack trace is printed.
                                return null;
                            }
                        };
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(6); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        // A new client is built for each upload, against the Shanghai region
                        // endpoint. Credentials come lazily from the provider above.
                        OSS oss = new OSSClient(App.app, "https://oss-cn-shanghai.aliyuncs.com", getSts, conf);

                        // The SDK reports on its own thread, which is why both callbacks use
                        // postValue rather than setValue.
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request1, PutObjectResult result) {
                                // The public URL is computed only for the log. Observers get the
                                // object key, not this URL.
                                String resultUrl = oss.presignPublicObjectURL("test-app-social", "profile/" + fileName);
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.getETag());
                                Log.d("ResultUrl", resultUrl);
                                Log.d("RequestId", result.getRequestId());
                                FileUploadPicData data = new FileUploadPicData();
                                // The original filePath is reported, not the compressed file's
                                // path, so an observer can match the result to the photo it
                                // picked.
                                data.path = filePath;
                                data.fileUrl = "profile/" + fileName;
                                // Success does not post DISMISS itself, so closing the upload
                                // dialog is left to whoever observes this value.
                                mUploadLiveData.postValue(data);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // 请求异常。
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等。
                                    clientExcepion.printStackTrace();
                                }
                                if (serviceException != null) {
                                    // 服务异常。
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                }
                                // A failed upload only dismisses the dialog. Nothing is posted to
                                // mUploadLiveData, and the user sees no toast for it.
                                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                            }
                        });
                    } else {
                        // Reached when compression returns a file that does not exist. The
                        // dismiss ends an earlier photo's dialog and tells the screen the upload
                        // stopped.
                        mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                        AppToastHelper.show("文件出错");
                    }
                } catch (IOException e) {
                    // Compression failure lands here, before any dialog was shown for this photo.
                    e.printStackTrace();
                    mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                    // The toast is sent to the UI thread through runUI because this catch runs on
                    // the worker thread.
                    AppExecutor.getInstance().runUI(() -> AppToastHelper.show("文件出错"));
                }
            }
        });
    }

    /**
     * Toggles the current user's like on a feed. The local flag and count change only after the
     * server confirms.
     */
    public void likeFeed(FeedData feed) {
        // Drops the call while a like or unlike for the same feed is still pending, so taps cannot
        // race and double-count.
        if (mFeedLikeRequestList.contains(feed.getPersonalNewsId())) {
            return;
        }
        mFeedLikeRequestList.add(feed.getPersonalNewsId());
        // The target state is fixed before sending and captured by the callback. A liked feed
        // therefore calls delThump, and an unliked one calls newsThump.
        final boolean isLike = !feed.isLike();
        String url;
        if (isLike) {
            url = "https://app.background.example/social/personalNews/newsThump";
        } else {
            url = "https://app.background.example/social/personalNews/delThump";
        }
        OkGo.<ApiResponse<Object>>post(url)
                .params("personalNewsId", feed.getPersonalNewsId())
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        // Integer.valueOf makes this resolve to List.remove(Object). Passing a
                        // plain int would call remove(int) and delete by index. The guard is
                        // released before checking the response, so a server-side failure also
                        // frees the id.
                        mFeedLikeRequestList.remove(Integer.valueOf(feed.getPersonalNewsId()));
                        if (response.isSuccess()) {
                            feed.setLike(isLike);
                            // Example: a feed with 5 likes that the user had not liked becomes
                            // liked with 6. Unliking that feed again brings it back to 5.
                            feed.setThumpsTotal(feed.getThumpsTotal() + (isLike ? 1 : -1));
                            mLikeFeedLiveData.setValue(feed);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        // The transport-failure path also releases the guard, so the user can tap
                        // again. The feed object is not modified.
                        mFeedLikeRequestList.remove(Integer.valueOf(feed.getPersonalNewsId()));
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Same toggle as likeFeed, but for a comment: guarded by comment id, posted to commentThump or
     * delThump, and applied locally only on success.
     */
    public void likeComment(FeedCommentData comment) {
        if (mCommnetLikeRequestList.contains(comment.getId())) {
            return;
        }
        mCommnetLikeRequestList.add(comment.getId());
        final boolean isLike = !comment.isLike();
        String url;
        if (isLike) {
            url = "https://app.background.example/social/newsComment/commentThump";
        } else {
            url = "https://app.background.example/social/newsComment/delThump";
        }
        OkGo.<ApiResponse<Object>>post(url)
                .params("commnetId", comment.getId())
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        // Removed by value for the same reason as in likeFeed, and released before
                        // the response check.
                        mCommnetLikeRequestList.remove(Integer.valueOf(comment.getId()));
                        if (response.isSuccess()) {
                            comment.setLike(isLike);
                            // The count moves by exactly one in the direction of the new state,
                            // mirroring the feed like example.
                            comment.setThumpsTotal(comment.getThumpsTotal() + (isLike ? 1 : -1));
                            mLikeCommentLiveData.setValue(comment);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mCommnetLikeRequestList.remove(Integer.valueOf(comment.getId()));
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Posts a top-level comment on a feed. The feed's socialId is unboxed with longValue(), so a
     * feed with no socialId cannot be commented on through this method.
     */
    public void commentFeed(FeedData feed, String content) {
        OkGo.<ApiResponse<Object>>post("https://app.background.example/social/newsComment/add")
                .params("socialId", feed.getSocialId().longValue())
                .params("personalNewsId", feed.getPersonalNewsId())
                .params("commentContent", content)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The total is raised locally instead of reloading. The new comment
                            // text itself is not added to any comment list here.
                            feed.setCommentTotal(feed.getCommentTotal() + 1);
                            mCommentFeedLiveData.setValue(feed);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Posts a reply to a comment. feed is used only to raise its comment total; the request itself
     * carries parentId, commentId and the text.
     */
    public void replyComment(FeedData feed, int parentId, int commentId, String content) {
        OkGo.<ApiResponse<Object>>post("https://app.background.example/social/newsComment/replayComment")
                .params("parentId", parentId)
                .params("commnetId", commentId)
                .params("commentContent", content)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // A reply counts toward the feed's comment total just like a top-level
                            // comment.
                            feed.setCommentTotal(feed.getCommentTotal() + 1);
                            mReplyCommentLiveData.setValue(feed);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Nearby places for the location picker. It is set only from the main-thread paths in
     * searchNearBy, and screens read it through the getter.
     */
    private MutableLiveData<List<PoiItem>> mNearByPoiListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<PoiItem>> getNearByPoiListLiveData() {
        return mNearByPoiListLiveData;
    }

    /**
     * Searches places matching key within 10 km of lat/lng in the given city. Results are stored
     * per keyword. isShowList decides whether the result is pushed to observers, so a call with it
     * false only fills the cache.
     */
    public void searchNearBy(Context context, String city, String key, double lat, double lng, boolean isShowList) {
        // A keyword already in the map returns at once without searching, whatever city or
        // coordinates were passed this time.
        if (mPoiListMapLiveData.size() > 0 && mPoiListMapLiveData.containsKey(key)) {
            if (isShowList) {
                mNearByPoiListLiveData.setValue(mPoiListMapLiveData.get(key));
            }
            return;
        }

        // An empty type string leaves the category open. Only the first page of up to 40 places is
        // requested, so results past 40 are never fetched.
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        query.setPageSize(40);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        try {
            // If the search object cannot be built, the error is only printed. Nothing is cached
            // or published, and the caller gets no signal.
            poiSearch = new PoiSearch(context, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // The bound is a circle around the given point with a radius of 10000 metres.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // On a null result or any non-success code, the code is logged and nothing is
                // cached. A later call with the same keyword therefore searches again.
                if (poiResult == null || i != AMapException.CODE_AMAP_SUCCESS) {
                    Log.e("Location", "code:" + i);
                    return;
                }
                Log.e("Location", "code:" + i + " result size:" + poiResult.getPois().size());
                // With a page count of 0, nothing is cached or published.
                if (poiResult.getPageCount() > 0) {
                    ArrayList<PoiItem> list = poiResult.getPois();
                    // the city itself is offered as the first choice
                    PoiItem temp = new PoiItem(city, new LatLonPoint(lat, lng), city, city);
                    // Inserted at index 0 only if the list holds no equal item. Example: 40 hits
                    // for a keyword become 41 entries with the city first, and a repeat of the
                    // same list is not given a second city entry.
                    if (!list.contains(temp)) {
                        list.add(0, temp);
                    }
                    // The cached list is the same object that is published. An observer that
                    // changes it also changes what later cache hits return.
                    mPoiListMapLiveData.put(key, list);
                    if (isShowList) {
                        mNearByPoiListLiveData.setValue(list);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // The search runs asynchronously. This method returns at once, and results arrive only
        // through the listener above.
        poiSearch.searchPOIAsyn();
    }
}
