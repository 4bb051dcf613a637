/*
 * Loads paged home recommendations, reports the user's location and checks for a newer app
 * version, exposing the results through LiveData. loadHomeList keeps the page number inside the
 * caller's HomeFilterParam and uses a loading flag so only one page request runs at a time. A
 * first load is posted to mHomeListLiveData, and later pages go to mMoreHomeListLiveData.
 */
package com.elvivan.joytalk.ui.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.api.HttpCallback;
import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMApiService;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.IMTransformerRefresh;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.data.ApiResponse;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigInteger;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

    public MutableLiveData<List<UserInfoData>> mHomeListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<UserInfoData>> mMoreHomeListLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mHomeListLiveNoMoreData = new MutableLiveData<>();
    public MutableLiveData<CheckUpdateData> mCheckUpdateLiveData = new MutableLiveData<>();

    private IMApiService imApiService = NetworkConfig.getInstance().getApiService();
    private boolean mIsLoading;

    /**
     * 获取首页推荐数据列表
     *
     * @param params
     */
    public void loadHomeList(final HomeFilterParam params, final boolean loadMore) {
        // mIsLoading is set in onSubscribe and cleared in onResult or onError. Calls made while a
        // request is in flight are dropped, not queued.
        if (mIsLoading) {
            return;
        }
        // pageNum is advanced before the request and rolled back on an error or an empty next
        // page. For example, from page 3 a load-more asks for page 4, and an empty result or an
        // error sets it back to 3. A refresh always resets to page 1.
        if (loadMore) {
            params.pageNum = params.pageNum + 1;
        } else {
            params.pageNum = 1;
        }

        imApiService.loadHomeList(params.getParamMap())
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpCallback<List<UserInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mIsLoading = true;
                    }

                    @Override
                    protected void onResult(ApiResponse<List<UserInfoData>> resultDTO) {
                        mIsLoading = false;
                        // A non-empty server message is shown as a toast and also posts a fixed
                        // verification prompt to mHomeListLiveNoMoreData, even when data came
                        // back.
                        if (!TextUtils.isEmpty(resultDTO.getMsg())) {
                            AppToastHelper.show(resultDTO.getMsg());
                            mHomeListLiveNoMoreData.setValue("实人认证后查看全部用户");
                        }

                        // setRefreshNoMoreData is called for a server message or an empty list, on
                        // refresh and on load-more alike.
                        if (!TextUtils.isEmpty(resultDTO.getMsg()) || AppCollectionHelper.isEmpty(resultDTO.getData())) {
                            setRefreshNoMoreData();
                        }

                        if (loadMore) {
                            if (AppCollectionHelper.isEmpty(resultDTO.getData())) {
                                params.pageNum = params.pageNum - 1;
                            }
                            // Data is posted even when it is null or empty, so observers must
                            // handle an empty page.
                            mMoreHomeListLiveData.setValue(resultDTO.getData());
                        } else {
                            mHomeListLiveData.setValue(resultDTO.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsLoading = false;
                        if (loadMore) {
                            params.pageNum = params.pageNum - 1;
                        }
                    }
                });
    }

    /**
     * 更新用户位置
     *
     * @param lat
     * @param lng
     * @param province
     * @param city
     */
    public void updateLocation(final double lat, final double lng, String province, String city) {
        // The call is fire-and-forget: neither the result nor any error is observed here.
        imApiService.updateLocation(lat, lng, province, city)
                .compose(new IMTransformer<>(this))
                .subscribe();
    }

    /**
     * 版本更新检查
     */
    public void checkUpdate() {
        imApiService.checkUpdate(1)
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<CheckUpdateData>() {
                    @Override
                    protected void onDataResult(CheckUpdateData data) {
                        // Publishes only when the response exists, its outVersion is non-empty and
                        // it is strictly newer than the installed version. An equal or older
                        // version leaves mCheckUpdateLiveData unchanged.
                        if (data != null && !TextUtils.isEmpty(data.getOutVersion()) && compareVersion(AppSystemHelper.getVersionName(App.app), data.getOutVersion()) < 0) {
                            mCheckUpdateLiveData.setValue(data);
                        }
                    }
                });
    }

    /**
     * Compares dot-separated versions part by part and returns a negative, zero or positive value,
     * like compareTo. Missing parts count as 0, so 1.2 equals 1.2.0. All-digit parts are compared
     * numerically with BigInteger, so 1.2.10 is newer than 1.2.9 and long parts cannot overflow. A
     * part containing any non-digit is compared as text, so 1.0a comes before 1.0b.
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

}
