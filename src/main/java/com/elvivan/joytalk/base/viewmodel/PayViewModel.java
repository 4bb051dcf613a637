/*
 * Starts payment orders and publishes the server's answers: WeChat Pay goes through a GET and
 * Alipay through a POST, both sending the same type and goodsId params. Each request shows the
 * loading dialog from onStart and dismisses it on both success and error, so the dialog does not
 * stay open after a reply. A successful reply lands in mPayWXLiveData or mPayALiLiveData for the
 * screen to act on; a rejected reply or a network failure only shows a toast.
 */
package com.elvivan.joytalk.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class PayViewModel extends BaseViewModel {

    /**
     * Both are set with setValue inside the OkGo callbacks, so those callbacks must run on the
     * main thread.
     */
    public MutableLiveData<PayWXData> mPayWXLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mPayALiLiveData = new MutableLiveData<>();

    /**
     * 微信支付
     */
    public void loadActivityPayWx(int type, long goodsId) {
        OkGo.<ApiResponse<PayWXData>>get("https://app.background.example/social/pay/wxPay")
                .params("type", type)
                .params("goodsId", goodsId)
                .execute(new OkGoJsonCallback<ApiResponse<PayWXData>>() {

                    @Override
                    public void onStart(Request<ApiResponse<PayWXData>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<PayWXData> data) {
                        super.onSuccess(data);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // onSuccess fires for any parsed reply, so isSuccess decides between
                        // publishing the payload and toasting the server's message; on a rejected
                        // reply mPayWXLiveData keeps its old value.
                        if (data.isSuccess()) {
                            mPayWXLiveData.setValue(data.getData());
                        } else {
                            AppToastHelper.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<PayWXData>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Transport failures show the app's fixed network-error string rather than
                        // any server text.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));

                    }
                });
    }

    /**
     * 支付宝支付
     */
    public void loadActivityPayAli(int type, long goodsId) {
        OkGo.<ApiResponse<String>>post("https://app.background.example/social/pay/aliPay")
                .params("type", type)
                .params("goodsId", goodsId)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        super.onSuccess(data);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (data.isSuccess()) {
                            // The Alipay payload is a plain String, passed on unchanged.
                            mPayALiLiveData.setValue(data.getData());
                        } else {
                            AppToastHelper.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }
}
