/*
 * Exercises the sheet for buying extra chat applications from another user's profile. Each test
 * logs in a verified user, spends the day's applications on other users through the API, and opens
 * a target profile with UserDetailActivity.show. It then taps the chat button until the sheet,
 * found by fragment tag vipCount, shows three packs. The first test checks that a failed payment
 * adds nothing, and that the markPaid test call adds counts which the next application then uses.
 * The second checks that reopening the sheet after a failed payment does not fire another payment.
 */
package com.elvivan.joytalk.dialog;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.otherUser;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.MineTabStart.testCall;
import static com.elvivan.joytalk.MineTabStart.toasted;
import static com.elvivan.joytalk.MineTabStart.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Buying chat-application counts in the sheet a profile opens when today's applications are used up. */
@RunWith(RobolectricTestRunner.class)
public class UserVipCountDialogTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void countsCanBeBoughtOnlyOnceTheTestMarksThemPaid() {
        // The two tests use different phone numbers, so their users do not collide in the one
        // backend both share.
        Store.User target = otherUser("13900003400", "小林");
        String phone = "13900003401";
        // Applying needs the identity and face checks, which only the test's own call passes here.
        MainActivity main = openMineTab(phone, "/test/markVerified");
        // i runs from 2 to 4, which is three applications. The phone suffix is i + 5, so the other
        // users are 13900003407, 13900003408 and 13900003409.
        for (int i = 2; i <= 4; i++) { // the day's three applications, sent to others through the API
            long other = otherUser("1390000340" + (i + 5), "用户" + i).id;
            call(AppAccountHelper.get().getToken(), "/social/favorite/add", "id", String.valueOf(other));
        }

        // The profile a home-list row opens (UserDetailActivity.show, as the list does).
        UserDetailActivity.show(main, target.id);
        UserDetailActivity detail = next(UserDetailActivity.class).get();
        TextView chat = detail.findViewById(R.id.llChatText);
        // This chat label means the profile has loaded and an application could be sent, so only
        // then is the button tapped.
        waitUntil("profile", () -> "立即申请".contentEquals(chat.getText()));
        detail.findViewById(R.id.llChat).performClick();
        waitUntil("count sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("vipCount") != null);
        UserVipCountDialog sheet = (UserVipCountDialog) detail.getSupportFragmentManager().findFragmentByTag("vipCount");
        RecyclerView cards = sheet.getDialog().findViewById(R.id.rv_vip);
        waitUntil("count cards", () -> cards.getChildCount() == 3); // each pack the backend sends shows as a card

        sheet.getDialog().findViewById(R.id.ll_pay_ali).performClick();
        sheet.getDialog().findViewById(R.id.tv_submit).performClick();
        // The payment is expected to fail here. After its failure toast the sheet must still be
        // showing and extraApplies must still be 0.
        waitUntil("Alipay's answer", () -> toasted("支付失败"));
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(0, user(phone).extraApplies);

        // markPaid credits the pack as if it were paid, giving 5 extra applications. Sending one
        // application then leaves 4.
        testCall("/test/markPaid", phone);
        assertEquals(5, user(phone).extraApplies);
        sheet.dismiss();
        // With the sheet dismissed and counts now available, the same tap sends the application,
        // which the changed label and the count of 4 confirm.
        detail.findViewById(R.id.llChat).performClick();
        waitUntil("application sent", () -> "等待回应".contentEquals(chat.getText()));
        assertEquals(4, user(phone).extraApplies);
    }

    /** A sheet closed after a payment does not start that payment again when it is opened anew. */
    @Test
    public void aReopenedSheetStartsNoPaymentUntilTapped() {
        Store.User target = otherUser("13900003410", "小周");
        String phone = "13900003411";
        MainActivity main = openMineTab(phone, "/test/markVerified");
        for (int i = 2; i <= 4; i++) {
            long other = otherUser("1390000341" + (i + 5), "用户" + i).id;
            call(AppAccountHelper.get().getToken(), "/social/favorite/add", "id", String.valueOf(other));
        }
        UserDetailActivity.show(main, target.id);
        UserDetailActivity detail = next(UserDetailActivity.class).get();
        TextView chat = detail.findViewById(R.id.llChatText);
        waitUntil("profile", () -> "立即申请".contentEquals(chat.getText()));
        UserVipCountDialog sheet = openSheet(detail);
        sheet.getDialog().findViewById(R.id.ll_pay_ali).performClick();
        sheet.getDialog().findViewById(R.id.tv_submit).performClick();
        // Failure toasts are counted rather than read from the latest toast, so a second payment
        // started by reopening the sheet would show up as 2.
        waitUntil("Alipay's answer", () -> failures() == 1);
        sheet.dismiss();

        openSheet(detail);
        // A fixed two seconds of real time, spent through waitUntil so the looper keeps running.
        // Any payment the reopened sheet started would have time to fail before the count is
        // checked to still be 1.
        long until = System.currentTimeMillis() + 2_000;
        waitUntil("a while", () -> System.currentTimeMillis() > until);
        assertEquals(1, failures());
    }

    private static UserVipCountDialog openSheet(UserDetailActivity detail) {
        detail.findViewById(R.id.llChat).performClick();
        waitUntil("count sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("vipCount") != null);
        UserVipCountDialog sheet = (UserVipCountDialog) detail.getSupportFragmentManager().findFragmentByTag("vipCount");
        RecyclerView cards = sheet.getDialog().findViewById(R.id.rv_vip);
        waitUntil("count cards", () -> cards.getChildCount() == 3);
        return sheet;
    }

    /**
     * Counts every failure toast shown so far in this application. Toasts whose view is not a
     * TextView are skipped.
     */
    private static long failures() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() instanceof TextView && "支付失败".contentEquals(((TextView) t.getView()).getText())).count();
    }
}
