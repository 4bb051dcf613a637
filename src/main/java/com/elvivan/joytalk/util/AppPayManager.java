/*
 * Wraps WeChat Pay and Alipay launches and turns Alipay outcomes into a toast plus a PayCallback
 * call. wxPay builds a PayReq from server-issued order data and hands it to the WeChat client.
 * aliPayNew runs the Alipay SDK on a worker thread, then posts true or false to the "wx_pay"
 * LiveEventBus channel from the UI thread. The object is both a lifecycle observer and a lifecycle
 * owner: once it is added as an observer to a host lifecycle, each host event is forwarded to its
 * own registry. On ON_CREATE it subscribes to "wx_pay" bound to that registry, so delivery of
 * results follows the host's state.
 */
package com.elvivan.joytalk.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.data.PayWXData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付管理类
 * 1，微信支付
 * 2，支付宝支付
 */
public class AppPayManager implements LifecycleObserver, LifecycleOwner {
    // 售卖商品类型
    public static final int GOOD_TYPE_VIP =0;
    public static final int GOOD_TYPE_ACTIVITY=1;
    public static final int GOOD_TYPE_VIP_COUNT=2;

    // 支付返回结果回调（由事件总线进行中转）
    private PayCallback mCallback;
    // 支付类型
    public enum PayType{
        UNION(4),
        WXPAY(2),
        ALIPAY(1);
        /**
         * The code is stored separately from ordinal(), so reordering the constants leaves each
         * value unchanged.
         */
        public int payType;
        PayType(int payType){
            this.payType = payType;
        }
    }

    // 支付入口
    private PayEntrance mEntrance;
    // 支付入口枚举
    public enum PayEntrance{
        VIP_PURCHASE(1),
        TO_TOP(2);
        public int entrance;
        PayEntrance(int entrance){
            this.entrance = entrance;
        }

    }

    public interface PayCallback{
        void payResult(boolean success);
    }

    // 生命周期注册类
    private LifecycleRegistry mLifecycle;

    /**
     * The callback may be null; results then only produce a toast.
     */
    public AppPayManager(PayCallback callback){
        mCallback=callback;
        mLifecycle=new LifecycleRegistry(this);
    }

    /**
     * 微信支付方式
     */
    private IWXAPI mWXApi;
    public void wxPay(PayWXData payData){
        // An empty or null app id makes the call a no-op: nothing is sent and no result is posted.
        if(!TextUtils.isEmpty(payData.getAppid())){
            PayReq request=new PayReq();
            request.appId=payData.getAppid();
            request.partnerId=payData.getPartnerid();
            request.prepayId=payData.getPrepayid();
            request.packageValue=payData.getPackageX();
            request.nonceStr=payData.getNoncestr();
            request.timeStamp=payData.getTimestamp();
            request.sign=payData.getSign();

            // The API object is created once with the first app id and reused afterwards, while
            // registerApp still runs on every call with the current id.
            if(mWXApi==null){
                mWXApi= WXAPIFactory.createWXAPI(App.app,payData.getAppid());
            }
            mWXApi.registerApp(payData.getAppid());
            // Only launches the WeChat client; this method does not itself post to "wx_pay".
            mWXApi.sendReq(request);
        }
    }

    // 新版支付宝支付
    public void aliPayNew(final Activity context, final String payInfo){
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and the outcome
        // is handled back on the UI thread.
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                PayTask aliPay=new PayTask(context);
                Map<String,String> result = aliPay.payV2(payInfo,true);
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        // A null result map leaves resultStatus null, which matches neither code
                        // and so posts false.
                        PayResult payResult = new PayResult(result);
                        // 支付宝的同步通知结果
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            LiveEventBus.get("wx_pay").post(true);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            if ("8000".equals(resultStatus)){
                                // A pending status posts nothing, so neither the callback nor the
                                // success or failure toast fires for it.
                                AppToastHelper.show("支付结果确认中");
                            }else {
                                LiveEventBus.get("wx_pay").post(false);
                            }

                        }
                    }
                });

            }
        });
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // The registry is advanced first so the subscription binds to an owner that has been
        // created; from then on it follows the host through the events forwarded below.
        LiveEventBus.get("wx_pay",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if(success){
                    AppToastHelper.show("支付成功");
                }else {
                    AppToastHelper.show("支付失败");
                }
                if(mCallback!=null){
                    mCallback.payResult(success);
                }
            }
        });
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(){
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(){
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(){
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory(){
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Returns the registry that the observer methods drive, which is what lets onCreate pass this
     * object as the owner.
     */
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Copies only the three known keys; other keys are ignored, and a null map leaves all
         * fields null.
         */
        public PayResult(Map<String, String> rawResult) {

            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }
}
