/*
 * Fetches activity lists, single activity details and refunds from the backend with OkGo, and
 * publishes the results through LiveData fields that the UI observes. List loading comes in pairs.
 * A first-page load resets the inherited page counter to 1 and posts to mActivityListLiveData. The
 * matching load-more call requests counter + 1, posts to mMoreActivityListLiveData, and advances
 * the counter only when the reply succeeds. Loading state goes through the inherited request-type
 * LiveData, and the refund shows and dismisses a dialog through the inherited dialog-action
 * LiveData.
 */
package com.elvivan.joytalk.ui.activity;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.base.viewmodel.PayViewModel;
import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityViewModel extends PayViewModel {
   /**
    * First page from either list endpoint; observers replace their data with it. Both
    * loadActivityList and loadMyActivityList write here, so an observer cannot tell which endpoint
    * produced a value.
    */
   public MutableLiveData<List<ActivityData>> mActivityListLiveData = new MutableLiveData<>();
    /**
     * Each further page from either load-more method; observers append it to what they already
     * show.
     */
    public MutableLiveData<List<ActivityData>> mMoreActivityListLiveData = new MutableLiveData<>();
    /**
     * Activity returned by loadActivityDetail; left unchanged when that call fails.
     */
    public MutableLiveData<ActivityData> mActivityDetailLiveData = new MutableLiveData<>();

    /**
     * Set to true only when a refund reply reports success; nothing here ever sets it to false.
     */
    public MutableLiveData<Boolean> mPayRefundLiveData = new MutableLiveData<>();

    /**
     * Loads page 1 of the activity list. A null activityStatus leaves the filter parameter out of
     * the request entirely.
     */
    public void loadActivityList(Integer  activityStatus) {
        // Reset before the request so a later loadMoreActivityList asks for page 2, even if this
        // request then fails.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        // The page size of 10 must match the size < 10 checks in the callbacks, which detect the
        // last page.
        params.put("pageSize", "10");
        params.put("pageNum", "1");
        if(activityStatus!=null){
            params.put("activityStatus", String.valueOf(activityStatus));
        }
        OkGo.<ApiResponse<List<ActivityData>>>post("https://app.backend.example/social/activityInfo/list")
                .params(params)
                .execute(new OkGoJsonCallback<ApiResponse<List<ActivityData>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<List<ActivityData>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        // Only first-page loads set the loading state; the load-more callbacks
                        // have no onStart, so the list keeps showing while more is fetched.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<ActivityData>> activityListApiResponse) {
                        super.onSuccess(activityListApiResponse);
                        // A reply the server marks as failed only toasts its message. The list is
                        // not touched and the state stays at TYPE_LOADING from onStart.
                        if (activityListApiResponse.isSuccess()) {
                            // State by item count: 0 items gives TYPE_EMPTY, 7 gives TYPE_NO_MORE
                            // because a full page holds 10, and 10 gives TYPE_SUCCESS so more can
                            // be requested. A final page of exactly 10 therefore reports success,
                            // and the next load-more returns empty and sets TYPE_NO_MORE.
                            if (AppCollectionHelper.isEmpty(activityListApiResponse.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else if (activityListApiResponse.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                            // Posted in the empty case too, so an observer that replaces its data
                            // clears the previous list.
                            mActivityListLiveData.setValue(activityListApiResponse.getData());
                        } else {
                            AppToastHelper.show(activityListApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<ActivityData>>> response) {
                        super.onError(response);
                        // A network failure both toasts and sets TYPE_NET_ERROR, so the screen can
                        // show an error state instead of staying in loading.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Requests the page after the current counter, with the same optional filter as
     * loadActivityList. Call it after loadActivityList with the same status so the counter and the
     * filter describe the same list.
     */
    public void loadMoreActivityList(Integer  activityStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        // With the counter at 1 after a first-page load, this sends pageNum "2".
        params.put("pageNum", String.valueOf(mPageMutableLiveData.getValue() + 1));
        if(activityStatus!=null){
            params.put("activityStatus", String.valueOf(activityStatus));
        }
        OkGo.<ApiResponse<List<ActivityData>>>post("https://app.backend.example/social/activityInfo/list")
                .params(params)
                .execute(new OkGoJsonCallback<ApiResponse<List<ActivityData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<ActivityData>> activityListApiResponse) {
                        super.onSuccess(activityListApiResponse);
                        if (activityListApiResponse.isSuccess()) {
                            // An empty or short page marks the end. A full page of 10 sets no
                            // state, leaving the previous one in place.
                            if (AppCollectionHelper.isEmpty(activityListApiResponse.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (activityListApiResponse.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            }
                            // Advanced only here, after success, and also for an empty page (for
                            // example 2 to 3). A failed request leaves the counter, so the next
                            // attempt retries the same page.
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            mMoreActivityListLiveData.setValue(activityListApiResponse.getData());
                        } else {
                            AppToastHelper.show(activityListApiResponse.getMsg());
                        }
                    }

                    // A network failure only toasts; the counter and request state stay unchanged.
                    @Override
                    public void onError(Response<ApiResponse<List<ActivityData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Same flow as loadActivityList but against the apply list endpoint. activityStatus is a
     * primitive int, so it is always sent. It shares the page counter and LiveData fields with
     * loadActivityList.
     */
    public void loadMyActivityList(int activityStatus) {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<ActivityData>>>post("https://app.backend.example/social/apply/list")
                .params("activityStatus", activityStatus)
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<ActivityData>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<List<ActivityData>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<ActivityData>> activityListApiResponse) {
                        super.onSuccess(activityListApiResponse);
                        if (activityListApiResponse.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(activityListApiResponse.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else if (activityListApiResponse.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                            mActivityListLiveData.setValue(activityListApiResponse.getData());
                        } else {
                            AppToastHelper.show(activityListApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<ActivityData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Load-more counterpart of loadMyActivityList; the counter must come from a prior
     * loadMyActivityList for the page numbers to follow on.
     */
    public void loadMoreMyActivityList(int activityStatus) {
        OkGo.<ApiResponse<List<ActivityData>>>post("https://app.backend.example/social/apply/list")
                .params("activityStatus", activityStatus)
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<ActivityData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<ActivityData>> activityListApiResponse) {
                        super.onSuccess(activityListApiResponse);
                        if (activityListApiResponse.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(activityListApiResponse.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (activityListApiResponse.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            }
                            // Same advance rule as loadMoreActivityList: only on success, and also
                            // when the page is empty.
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            mMoreActivityListLiveData.setValue(activityListApiResponse.getData());
                        } else {
                            AppToastHelper.show(activityListApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<ActivityData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Fetches one activity by id without setting any loading state or dialog. A failure only
     * toasts.
     */
    public void loadActivityDetail(int activityId) {
        OkGo.<ApiResponse<ActivityData>>post("https://app.backend.example/social/activityInfo/getAppActivityInfo")
                .params("activityId", activityId)
                .execute(new OkGoJsonCallback<ApiResponse<ActivityData>>() {

                    @Override
                    public void onSuccess(ApiResponse<ActivityData> activityDataApiResponse) {
                        super.onSuccess(activityDataApiResponse);
                        if (activityDataApiResponse.isSuccess()) {
                            mActivityDetailLiveData.setValue(activityDataApiResponse.getData());
                        } else {
                            AppToastHelper.show(activityDataApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<ActivityData>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Requests a refund for the activity's WeChat payment. A dialog is shown in onStart and
     * dismissed on both the success and error paths.
     */
    public void refundPayWx(int activityId) {
        OkGo.<ApiResponse<PayWXData>>post("https://app.backend.example/social/pay/wx/refund")
                .params("activityId",activityId)
                .execute(new OkGoJsonCallback<ApiResponse<PayWXData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<PayWXData>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }


                @Override
                public void onSuccess(ApiResponse<PayWXData> response) {
                    super.onSuccess(response);
                    // Dismissed before branching so the dialog closes whatever the server
                    // answered.
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    if (response.isSuccess()){
                        mPayRefundLiveData.setValue(true);
                    }else {
                        // A rejected refund sends the server message through the confirm LiveData
                        // instead of a toast.
                        mConfirmMutableLiveData.setValue(response.getMsg());
                    }
                }

                @Override
                public void onError(Response<ApiResponse<PayWXData>> response) {
                    super.onError(response);
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    // The dialog is closed first, then the generic network error is toasted;
                    // mPayRefundLiveData stays untouched.
                    AppToastHelper.show(App.app.getString(R.string.app_network_error));
                }
            });
    }
}
