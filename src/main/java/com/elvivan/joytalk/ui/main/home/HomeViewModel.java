/*
 * Backs the home screen with network calls whose results reach observers through LiveData: the
 * filtered user list, location reporting, liking, claiming a member card, refreshing the user's
 * own profile and checking for an app update. Paging state is not kept here but in the caller's
 * HomeFilterParam.pageNum, which loadHomeList moves forward before each request and moves back
 * when a request for more fails or returns nothing. List request progress goes to the inherited
 * mRequestTypeMutableLiveData, and the member-card claim drives a loading dialog through
 * mDialogActionMutableLiveData.
 */
package com.elvivan.joytalk.ui.main.home;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiEmptyResponse;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * Receives a fresh first page, replacing the list, while mMoreHomeListLiveData below receives
     * later pages to append.
     */
    public MutableLiveData<List<UserInfoData>> mHomeListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<UserInfoData>> mMoreHomeListLiveData = new MutableLiveData<>();

    public MutableLiveData<UserInfoData> mLikeLiveData = new MutableLiveData<>();

    public MutableLiveData<CheckUpdateData> mCheckUpdateLiveData = new MutableLiveData<>();

    /**
     * Set in onStart and cleared in onSuccess or onError of the list request, so a list call that
     * arrives while a request is in flight returns without touching the page number.
     */
    private boolean mIsLoading;

    /**
     * The more flag picks between fetching the next page and restarting at page 1. The callbacks
     * keep a reference to the same filterParam, so their rollbacks change the caller's object.
     */
    public void loadHomeList(HomeFilterParam filterParam, boolean more) {
        if (mIsLoading) {
            return;
        }
        if (more) {
            // Advances the page before sending, so a request that asks for page 3 leaves pageNum
            // at 3 unless a callback later rolls it back.
            filterParam.pageNum++;
        } else {
            filterParam.pageNum = 1;
        }
        PostRequest<ApiResponse<List<UserInfoData>>> request = OkGo
                .<ApiResponse<List<UserInfoData>>>post("https://app.background.example/social/userInfo/userInfoScreen")
                .params(filterParam.getParamMap());
        request.execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
            @Override
            public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                super.onStart(request);
                mIsLoading = true;
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                super.onSuccess(response);
                mIsLoading = false;
                if (response.isSuccess()) {
                    // Fewer than ten results, an empty list included, is treated as the last page.
                    // Seven users give TYPE_NO_MORE, while ten give TYPE_SUCCESS and allow another
                    // load.
                    if (AppCollectionHelper.isEmpty(response.getData()) || response.getData().size() < 10) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    }
                    if (more) {
                        if (AppCollectionHelper.isEmpty(response.getData())) {
                            // An empty next page undoes the increment: pageNum goes from 3 back to
                            // 2, so the next load asks for page 3 again. The empty list is still
                            // published to mMoreHomeListLiveData.
                            filterParam.pageNum--;
                        }
                        mMoreHomeListLiveData.setValue(response.getData());
                    } else {
                        mHomeListLiveData.setValue(response.getData());
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    if (more) {
                        // A rejected next-page request rolls the page back the same way. A
                        // rejected first-page request leaves pageNum at 1.
                        filterParam.pageNum--;
                    }
                    AppToastHelper.show(response.getMsg());
                }
            }

            @Override
            public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                super.onError(response);
                mIsLoading = false;
                if (more) {
                    // A network failure on a next-page request also restores the previous page
                    // number before reporting TYPE_NET_ERROR.
                    filterParam.pageNum--;
                }
                AppToastHelper.show(R.string.app_network_error);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Sends coordinates and GPS city data as GET parameters. Both callbacks only call their super
     * implementations, so nothing is published to observers and no toast is shown.
     */
    public void updateLocation(double longitude, double latitude,String gpsCity, String gpsCode) {
        GetRequest<ApiEmptyResponse> request = OkGo.<ApiEmptyResponse>get("https://app.background.example/social/userInfo/updateUserLocation")
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("gpsCity",gpsCity)
                .params("gpsCode",gpsCode);
        request.execute(new OkGoJsonCallback<ApiEmptyResponse>() {
            @Override
            public void onSuccess(ApiEmptyResponse response) {
                super.onSuccess(response);
            }

            @Override
            public void onError(Response<ApiEmptyResponse> response) {
                super.onError(response);
            }
        });
    }

    public void like(long otherId, boolean alreadyLike) {
        PostRequest<ApiResponse<String>> request = OkGo.<ApiResponse<String>>post("https://app.background.example/social/favorite/add")
                .params("id", otherId)
                .params("superFlag", alreadyLike ? 0 : 1);
        request.execute(new OkGoJsonCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                super.onSuccess(response);
                if (!response.isSuccess()) {
                    AppToastHelper.show(response.getMsg());
                }
            }

            @Override
            public void onError(Response<ApiResponse<String>> response) {
                super.onError(response);
                AppToastHelper.show(R.string.app_network_error);
            }
        });
    }


    public void getVipTrail() {
        OkGo.<ApiResponse<String>>get("https://app.background.example/appUser/receiveMemberCard")
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the dialog when the request starts. Both onSuccess and onError
                        // dismiss it, so a finished request always closes it.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            AppToastHelper.show("领取成功");
                        }else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
    public void getUserInfo() {
        OkGo.<ApiResponse<UserInfoData>>post("https://app.background.example/social/userInfo/getUserInfoSelf")
                .execute(new OkGoJsonCallback<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<UserInfoData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserInfoData> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                           // A successful response replaces the stored account with the returned
                           // profile. Failed responses and network errors change nothing and show
                           // no message.
                           AppAccountHelper.get().updateAccount(response.getData());
                        }
                    }
                });
    }

    public void checkUpdate(){
        GetRequest<ApiResponse<CheckUpdateData>> request = OkGo.<ApiResponse<CheckUpdateData>>get("https://app.background.example/social/userInfo/examUpdate")
                .params("version",  AppSystemHelper.getVersionCode(App.app));
        request.execute(new OkGoJsonCallback<ApiResponse<CheckUpdateData>>() {
            @Override
            public void onStart(Request<ApiResponse<CheckUpdateData>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(ApiResponse<CheckUpdateData> response) {
                super.onSuccess(response);
                // Update data is published only when the response code equals 503. Any other code,
                // success included, leaves mCheckUpdateLiveData untouched.
                if (response.getCode() == 503){
                    mCheckUpdateLiveData.setValue(response.getData());
                }
            }
        });
    }
}
