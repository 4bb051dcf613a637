/*
 * Receives WeChat's payment callback and publishes a boolean on the app's event bus saying whether
 * the payment succeeded; onCreate and onNewIntent pass their intent to the WeChat API object,
 * which calls back onResp.
 */
package com.elvivan.joytalk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvivan.joytalk.base.LiveEventConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls back here after a payment: the result goes to AppPayManager on wx_pay.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest callback.
        setIntent(intent);
        // mApi is only set in onCreate, which the lifecycle runs before any onNewIntent.
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Posts true only for ERR_OK; a cancel or any other error code posts false.
            LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_WXPAY_RESULT).post(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }
}
