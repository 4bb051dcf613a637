/*
 * Receives WeChat SDK callbacks: the launching intent goes to the SDK, which calls back onResp,
 * and the code of a successful SendAuth response is posted on the LiveEventBus key
 * EVENT_EMPTY_WX_LOGIN_CODE.
 */
package com.elvivan.joytalk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvivan.joytalk.base.LiveEventConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls back here after an authorization: the code goes to LoginActivity on wx_login_code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The intent is handed to the SDK before finish; the activity shows nothing of its own.
        mApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and failed or cancelled authorizations post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_WX_LOGIN_CODE).post(((SendAuth.Resp) resp).code);
        }
    }
}
