/*
 * Opens the VIP screen for a fresh phone number, picks WeChat in the pay dialog and submits, then
 * waits for the in-process backend to record the WeChat order. It then sends WXPayEntryActivity a
 * cancelled PayResp, built as the intent the WeChat app would return, with the order number as
 * prepay id. Last, it checks that a failure toast appears, that the submit button still offers
 * membership and that the user has not become a member.
 */
package com.elvivan.joytalk.wxapi;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.openVip;
import static com.elvivan.joytalk.MineTabStart.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.UserVipActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** WeChat Pay: its answer, taken by WXPayEntryActivity, reaches the screen that paid (wx_pay). */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void weChatsCancelReachesTheVipScreen() {
        String phone = "13900005501";
        UserVipActivity vip = openVip(openMineTab(phone));
        vip.findViewById(R.id.tv_submit).performClick();
        Dialog payType = ShadowDialog.getLatestDialog();
        payType.findViewById(R.id.ll_pay_wx).performClick();
        payType.findViewById(R.id.tv_submit).performClick();
        String[] orderNo = new String[1];
        // The order is created off the test thread, so this polls until it exists. The one-element
        // array lets the lambda hand the order number out, since a lambda cannot assign a local
        // variable.
        waitUntil("WeChat order", () -> (orderNo[0] = wxOrder(phone)) != null);

        // WeChat is not installed here: its answer is the intent it would send back after the user cancels.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The backend's wxPay answer puts the order number in prepayid, so this ties the response
        // to that order.
        resp.prepayId = orderNo[0];
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup();
        waitUntil("failure shown", () -> toasted("支付失败"));
        assertEquals("立即开通会员", ((TextView) vip.findViewById(R.id.tv_submit)).getText().toString());
        // Nothing here marks the order paid, so vipUntil must still lie in the past after a
        // cancel.
        assertFalse(com.elvivan.joytalk.MineTabStart.user(phone).vipUntil > System.currentTimeMillis());
    }

    private static String wxOrder(String phone) {
        long id = com.elvivan.joytalk.MineTabStart.user(phone).id;
        // The backend serves requests on its own threads while holding this same lock, so reading
        // the orders list without it could overlap a write.
        synchronized (backend().store) {
            for (Store.Order o : backend().store.orders) {
                // Orders are scanned oldest first, so this returns the user's earliest WeChat
                // order. The phone number is used by this test only.
                if (o.userId == id && "wx".equals(o.channel)) {
                    return o.orderNo;
                }
            }
        }
        return null;
    }

    /** The extras the WeChat app puts on its answer, with the checksum the SDK checks. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=stand-in-app";
        int sdk = 0x28000000;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        i.putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum comes from the SDK's own routine over the content, SDK version and package
        // set above, so those three extras must stay in step with it.
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
        i.putExtra("_wxapi_command_type", resp.getType());
        return i;
    }
}
