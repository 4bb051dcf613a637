/*
 * Robolectric tests that drive UserDetailActivity against an in-process backend: a profile seen
 * from the home list and one's own from the Mine tab, follow and unfollow, the daily follow limit
 * and VIP sheet, the chat-apply button and its verification gate, the IM cards sent on apply and
 * accept, and report and block from the more menu. Each test makes its own users with distinct
 * phone numbers through `user`, logs in through `openMain`, then checks both the screen and the
 * backend by calling its endpoints as a `Client`. Screen state that arrives asynchronously is
 * polled with `await` before it is asserted on.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.PeopleTestSupport.dialog;
import static com.elvivan.joytalk.PeopleTestSupport.verifyTipShown;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.PeopleTestSupport.markPaid;
import static com.elvivan.joytalk.PeopleTestSupport.me;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.PeopleTestSupport.openMine;
import static com.elvivan.joytalk.PeopleTestSupport.openProfile;
import static com.elvivan.joytalk.BackendTestSupport.toast;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.PeopleTestSupport.Client;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.view.banner.AppBannerView;
import com.google.gson.JsonElement;
import com.tencent.imsdk.v2.ImInbox;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A profile, follow, chat applications, report and block. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /**
     * Runs once before any test in the class, so the backend is up before the tests call its
     * endpoints.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Casts the view found under root to TextView, so an id that is missing or not a TextView
     * fails the test with an exception rather than an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads `data.fansTotal` from the attention totals as seen by c, so follows are checked on the
     * server and not only through the button label.
     */
    private static int fans(Client c) {
        return c.call("/social/userInfo/getUserAttentionTotal").getAsJsonObject("data").get("fansTotal").getAsInt();
    }

    /** Another user's profile from the home list; one's own profile from the Mine tab. */
    @Test
    public void profileShowsPhotosTagsPostsAndOwnEditEntries() {
        // The profile owner is created and publishes a post with two comma-separated picture keys
        // before the viewer logs in, so the post is there when the profile loads.
        Client other = user("13900100001", "苏晚");
        other.call("/social/personalNews/add", "content", "周末爬山", "picAddress", "feed/hill1.png,feed/hill2.png");
        MainActivity main = openMain("13900100000", "看资料的人").get();

        UserDetailActivity detail = openProfile(main, other.id).get();
        assertEquals("苏晚", text(detail.getWindow().getDecorView(), R.id.tvUserName));
        assertEquals(2, ((AppBannerView) detail.findViewById(R.id.banner_view)).getViewPager().getAdapter().getCount());
        assertNotNull(findText(detail.findViewById(R.id.flMyTags), "旅行"));
        assertNotNull(findText(detail.findViewById(R.id.flMyTags), "摄影"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_feed)).getAdapter().getItemCount());
        // The photo-edit entry stays hidden on someone else's profile; compare with the visible
        // one on the own profile below.
        assertEquals(View.GONE, detail.findViewById(R.id.tvEditPhoto).getVisibility());
        // "More posts" must start FeedUserActivity with the owner's id as `user_id`; the default 0
        // would show up if the extra were missing.
        detail.findViewById(R.id.tv_feed_more).performClick();
        assertEquals(other.id, next(FeedUserActivity.class).get().getIntent().getLongExtra("user_id", 0));

        // The own profile is reached through the Mine tab's edit entry, not through `openProfile`.
        openMine(main);
        main.findViewById(R.id.tv_edit_user).performClick();
        UserDetailActivity own = next(UserDetailActivity.class).get();
        // The own name is loaded asynchronously, so the test waits for it before checking the
        // own-profile entries.
        await("own profile", () -> "看资料的人".equals(text(own.getWindow().getDecorView(), R.id.tvUserName)));
        assertEquals(View.VISIBLE, own.findViewById(R.id.tvEditPhoto).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.selfIntroductionEdit).getVisibility());
        // The follow control is hidden on one's own profile.
        assertEquals(View.GONE, own.findViewById(R.id.layoutFollow).getVisibility());
        assertEquals(3, ((ViewGroup) own.findViewById(R.id.flMyTags)).getChildCount()); // two tags and "add"
        // The base-info edit entry must start UserInfoActivity, which `next` picks up.
        own.findViewById(R.id.tvEditBaseInfo).performClick();
        next(UserInfoActivity.class);
    }

    /** Follow and unfollow on a profile. */
    @Test
    public void followAndUnfollowOnProfile() {
        Client other = user("13900110001", "陈可");
        MainActivity main = openMain("13900110000", "关注者").get();
        UserDetailActivity detail = openProfile(main, other.id).get();
        View root = detail.getWindow().getDecorView();
        // Before any follow the label reads 关注.
        assertEquals("关注", text(root, R.id.tv_follow));

        // The first tap follows; the label change is awaited and the server's fan count then
        // confirms it.
        detail.findViewById(R.id.layoutFollow).performClick();
        await("followed", () -> "已关注".equals(text(root, R.id.tv_follow)));
        assertEquals(1, fans(other));

        // The same layout toggles: a second tap unfollows and the count returns to 0.
        detail.findViewById(R.id.layoutFollow).performClick();
        await("unfollowed", () -> "关注".equals(text(root, R.id.tv_follow)));
        assertEquals(0, fans(other));
    }

    /** The daily follow limit: past it a non-member meets the VIP sheet; a member follows on. */
    @Test
    public void followLimitOpensVipSheetUntilMember() {
        MainActivity main = openMain("13900120000", "关注很多人").get();
        // Ten follows go straight through the API as me; the zero padding keeps every phone at the
        // same length, for example i = 1 gives 13900120101 and i = 10 gives 13900120110.
        for (int i = 1; i <= 10; i++) {
            me().call("/social/attention/add", "id", String.valueOf(user("139001201" + (i < 10 ? "0" : "") + i, "用户" + i).id));
        }
        // The eleventh follow is the one made through the profile's button.
        Client other = user("13900120099", "第十一个");
        UserDetailActivity detail = openProfile(main, other.id).get();

        // Over the limit the tap shows the fragment tagged "vip" instead of following, so the
        // label and the server count stay unchanged.
        detail.findViewById(R.id.layoutFollow).performClick();
        await("VIP sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("vip") != null);
        assertEquals("关注", text(detail.getWindow().getDecorView(), R.id.tv_follow));
        assertEquals(0, fans(other));

        // After `markPaid` the same button follows, which the test reads from the owner's fan
        // count.
        markPaid(me().id);
        detail.findViewById(R.id.layoutFollow).performClick();
        await("followed", () -> fans(other) == 1);
    }

    /** The apply button follows the message state; without verification a tap meets the verify tip. */
    @Test
    public void applyButtonFollowsStateBehindVerification() {
        Client other = user("13900130001", "许诺");
        Client applicant = user("13900130002", "申请人");
        MainActivity main = openMain("13900130000", "被申请的人").get();
        // The applicant applies to me through the API, which is what makes my view of the
        // applicant's profile show 接受 below.
        applicant.call("/social/favorite/add", "id", String.valueOf(me().id), "content", "等待回应");

        UserDetailActivity detail = openProfile(main, other.id).get();
        // With no application between us, the button reads 立即申请.
        assertEquals("立即申请", text(detail.getWindow().getDecorView(), R.id.llChatText));
        // The viewer is not verified, so the tap shows the verify tip, starts no activity, and
        // leaves the message state for the other user at 0.
        detail.findViewById(R.id.llChat).performClick();
        assertTrue(verifyTipShown());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(0, me().call("/social/userInfo/msgState", "socialId", String.valueOf(other.id))
                .getAsJsonObject("data").get("msgState").getAsInt());

        // The profile of the user who applied to me reads 接受, yet the tap is gated the same way
        // and the state stays at 2.
        UserDetailActivity fromApplicant = openProfile(main, applicant.id).get();
        assertEquals("接受", text(fromApplicant.getWindow().getDecorView(), R.id.llChatText));
        fromApplicant.findViewById(R.id.llChat).performClick();
        assertTrue(verifyTipShown());
        assertEquals(2, me().call("/social/userInfo/msgState", "socialId", String.valueOf(applicant.id))
                .getAsJsonObject("data").get("msgState").getAsInt());
    }

    /**
     * Chat applications behind the verification (the test begins at the calls the chat button makes once it passes): an application
     * sends the 100001 card to the other user and opens the chat; accepting sends the 100002 card and opens the chat
     * unlocked; with no applications left the count sheet opens and nothing is sent.
     */
    @Test
    public void applyAndAcceptSendCardsAndOpenChat() {
        Client other = user("13900131001", "林夕");
        Client applicant = user("13900131002", "先申请的人");
        // fillerA and fillerB exist only to use up my applications; last is the target once none
        // are left.
        Client fillerA = user("13900131003", "甲"), fillerB = user("13900131004", "乙"), last = user("13900131005", "没次数了");
        // Called before `openMain`; the test then waits for IMImpl to report an IM login before
        // anything is sent over IM.
        App.initAfterPrivacy();
        MainActivity main = openMain("13900131000", "申请者").get();
        await("IM login", IMImpl::isIMLogin);
        String mine = String.valueOf(me().id);
        applicant.call("/social/favorite/add", "id", mine, "content", "等待回应");

        UserDetailActivity detail = openProfile(main, other.id).get();
        // The view model is called directly, starting past the verification gate that the button
        // has.
        detail.viewModel.requestFriend(String.valueOf(other.id));
        // `peek` leaves the started intent in place, so `next` below can still take it.
        await("chat opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(String.valueOf(other.id), chatWith(next(IMChatActivity.class).get()));
        // `ImInbox.last` takes the receiver's id first and my id second; its raw content must
        // carry message type 100001.
        assertTrue(ImInbox.last(String.valueOf(other.id), mine).contains("\"MessageType\":100001"));
        // After applying, the button label moves to 等待回应.
        await("waiting state", () -> "等待回应".equals(text(detail.getWindow().getDecorView(), R.id.llChatText)));

        UserDetailActivity fromApplicant = openProfile(main, applicant.id).get();
        // Accepting goes through `replyRequestFriend` on the applicant's profile.
        fromApplicant.viewModel.replyRequestFriend(String.valueOf(applicant.id));
        await("chat opened", () -> shadowOf(fromApplicant).peekNextStartedActivity() != null);
        ChatLayout chat = next(IMChatActivity.class).get().findViewById(R.id.chat_layout);
        // The chat opened after accepting is unlocked, which shows as an enabled send button.
        await("input unlocked", () -> chat.getInputLayout().getSendBtn().isEnabled());
        assertTrue(ImInbox.last(String.valueOf(applicant.id), mine).contains("\"MessageType\":100002"));
        // After accepting, the label becomes 发送消息.
        await("matched state", () -> "发送消息".equals(text(fromApplicant.getWindow().getDecorView(), R.id.llChatText)));

        // Together with the application to `other` these make three applications from me, leaving
        // none for `last`.
        me().call("/social/favorite/add", "id", String.valueOf(fillerA.id), "content", "等待回应");
        me().call("/social/favorite/add", "id", String.valueOf(fillerB.id), "content", "等待回应");
        UserDetailActivity third = openProfile(main, last.id).get();
        third.viewModel.requestFriend(String.valueOf(last.id));
        // With no applications left the request opens the fragment tagged "vipCount"; the test
        // waits until its list of count cards has loaded.
        await("count sheet", () -> third.getSupportFragmentManager().findFragmentByTag("vipCount") != null);
        View sheet = third.getSupportFragmentManager().findFragmentByTag("vipCount").requireView();
        await("count cards", () -> ((RecyclerView) sheet.findViewById(R.id.rv_vip)).getAdapter().getItemCount() > 0);
        // Nothing is started or sent, and the label stays 立即申请.
        assertNull(shadowOf(third).getNextStartedActivity());
        assertNull(ImInbox.last(String.valueOf(last.id), mine));
        assertEquals("立即申请", text(third.getWindow().getDecorView(), R.id.llChatText));
    }

    /**
     * Returns the id of the ChatInfo passed as the `chat_info` extra; for the single chats here
     * that is the peer's user id.
     */
    private static String chatWith(IMChatActivity chat) {
        return ((ChatInfo) chat.getIntent().getSerializableExtra("chat_info")).getId();
    }

    /** Report and block from the profile's "more" menu. */
    @Test
    public void reportAndBlockFromMoreMenu() {
        Client other = user("13900140001", "刘洋");
        MainActivity main = openMain("13900140000", "举报者").get();
        UserDetailActivity detail = openProfile(main, other.id).get();

        // The more menu opens a dialog; `dialog` finds it by its 举报 entry and `click` taps that
        // entry.
        detail.findViewById(R.id.ivMore).performClick();
        click(dialog("举报"), "举报");
        await("report", () -> "操作成功".equals(toast()));
        // The backend's store is read while holding its monitor, the same lock that other tests
        // hold to keep the backend from answering.
        synchronized (backend().store) {
            assertTrue(backend().store.reports.stream().anyMatch(r -> r.get("socialId").getAsLong() == other.id
                    && r.get("reporter").getAsLong() == me().id));
        }

        // Blocking goes through the same menu; the blacklist is polled until it holds one entry.
        detail.findViewById(R.id.ivMore).performClick();
        click(dialog("拉黑"), "拉黑");
        await("blocked", () -> me().call("/social/blacklist/list").getAsJsonArray("data").size() == 1);
        JsonElement blocked = me().call("/social/blacklist/list").getAsJsonArray("data").get(0);
        assertEquals(other.id, blocked.getAsJsonObject().get("blackId").getAsLong());
        assertEquals("操作成功", toast());
        // Once blocked, the user no longer appears in my `userInfoScreen` results.
        assertFalse(me().call("/social/userInfo/userInfoScreen").getAsJsonArray("data").toString().contains("刘洋"));
    }
}
