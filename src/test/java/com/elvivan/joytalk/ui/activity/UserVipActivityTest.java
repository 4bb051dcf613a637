/*
 * Tests buying VIP from the Mine tab against the test backend, checking the screen, the pay-type
 * dialog and the backend's order list. orders counts a user's unpaid orders on one payment channel
 * by scanning the store under its lock. One test makes an Alipay attempt that fails and leaves one
 * unpaid order. It then marks the account paid through a test call and sees member state on Main
 * and on a reopened VIP screen. The other test submits without choosing a pay type.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.MineTabStart.backToMain;
import static com.elvivan.joytalk.MineTabStart.openVip;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.testCall;
import static com.elvivan.joytalk.MineTabStart.toasted;
import static com.elvivan.joytalk.MineTabStart.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.VipListBean;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Buying VIP from the Mine tab's VIP card. */
@RunWith(RobolectricTestRunner.class)
public class UserVipActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    static int orders(String phone, String channel) {
        long id = user(phone).id;
        synchronized (backend().store) {
            int n = 0;
            for (Store.Order o : backend().store.orders) {
                // Only unpaid orders count, matching the state a failed payment leaves behind.
                if (o.userId == id && o.channel.equals(channel) && !o.paid) {
                    n++;
                }
            }
            return n;
        }
    }

    @Test
    public void buyingVipFailsUntilTheTestMarksItPaid() {
        String phone = "13900003301";
        MainActivity main = openMineTab(phone);
        UserVipActivity vip = openVip(main);
        RecyclerView benefits = vip.findViewById(R.id.vipList);
        // The first benefit's name comes from the server, so polling for it waits until the list
        // holds the server's answer before price and button are read.
        waitUntil("benefits from the server", () -> "每日申请次数".equals(((VipListBean) ((BaseQuickAdapter<?, ?>) benefits.getAdapter()).getItem(0)).getName()));
        assertEquals("¥68.0", ((TextView) vip.findViewById(R.id.resultMoney)).getText().toString());
        assertEquals("立即开通会员", ((TextView) vip.findViewById(R.id.tv_submit)).getText().toString());

        vip.findViewById(R.id.tv_submit).performClick();
        // The submit opens a pay-type dialog, and the latest dialog is taken as that one.
        Dialog payType = ShadowDialog.getLatestDialog();
        payType.findViewById(R.id.ll_pay_ali).performClick();
        payType.findViewById(R.id.tv_submit).performClick();
        // The attempt ends in the failure toast, yet it still leaves exactly one unpaid ali order,
        // and the button keeps its first-purchase text.
        waitUntil("Alipay's answer", () -> toasted("支付失败"));
        assertEquals(1, orders(phone, "ali"));
        assertEquals("立即开通会员", ((TextView) vip.findViewById(R.id.tv_submit)).getText().toString());

        // Only the test's own call makes the order paid; back on the Mine tab the member state shows.
        testCall("/test/markPaid", phone);
        vip.finish();
        backToMain();
        // The badge is only checked after the VIP screen is finished and Main is back in front,
        // and the wait polls it until it shows.
        waitUntil("VIP badge", () -> main.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);
        UserVipActivity again = openVip(main);
        assertEquals("立即续费会员", ((TextView) again.findViewById(R.id.tv_submit)).getText().toString());
        // Only the start of the validity text is checked, so the exact expiry does not matter.
        assertTrue(((TextView) again.findViewById(R.id.time)).getText().toString().startsWith("（会员有效期为20"));
    }

    @Test
    public void payTypeMustBeChosenBeforeAnOrderIsMade() {
        String phone = "13900003302";
        UserVipActivity vip = openVip(openMineTab(phone));
        vip.findViewById(R.id.tv_submit).performClick();
        Dialog payType = ShadowDialog.getLatestDialog();
        // Submits the dialog with no pay type chosen.
        payType.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted("请选择支付方式"));
        // The dialog stays open, no order is made on either channel, and the account is still not
        // a member.
        assertTrue(payType.isShowing());
        assertEquals(0, orders(phone, "ali") + orders(phone, "wx"));
        assertFalse(AppAccountHelper.get().isVip());
    }
}
