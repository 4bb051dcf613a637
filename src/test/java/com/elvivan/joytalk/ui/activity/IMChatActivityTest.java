/*
 * Drives the chat screen through the backend and ImPeer. ImPeer acts as the other user's device,
 * creating a group and sending text or custom cards before Main is opened as the first user. From
 * a tab, each test follows the UI path into IMChatActivity. It waits for the send button to turn
 * enabled, which is how the tests detect that the input is unlocked, and then looks for text in
 * the chat's message layout. card builds the custom-message payload that both sides send.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.clickable;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.ui.im.ImTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.ui.im.ImTestSupport.settle;
import static com.elvivan.joytalk.ui.im.ImTestSupport.tab;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FriendMsgBean;
import com.elvivan.joytalk.data.IMCustomData;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.ImPeer;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {

    /**
     * Starts the shared backend once for the class.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** Group chat: an anonymous planet chat another user opened with me is on the planet message list; I read and answer it. */
    @Test
    public void planetGroupChatOpensFromThePlanetMessages() {
        // Each test uses its own phone numbers, so users and conversations do not overlap between
        // tests.
        String a = "13900000301", b = "13900000302";
        // B's token is kept so B's own profile can be read next.
        String tokenB = register(b, "小周");
        String idA = String.valueOf(userId(register(a, "小林"))), idB = String.valueOf(userId(tokenB));
        // B's anonymous nickname, read from B's own profile, is the name that should appear on A's
        // planet message list.
        String personaB = call(tokenB, "/social/userInfo/getUserInfoSelf").getAsJsonObject()
                .getAsJsonObject("anonymousInfo").get("nickName").getAsString();
        // B's phone: the group B's planet-profile button makes with A (UserDetailPlanetActivity.createGroup), and a first message
        V2TIMGroupInfo group = new V2TIMGroupInfo();
        // The group id joins A's id, B's id and an _anonymous suffix; for ids 11 and 12 it would
        // be 11_12_anonymous.
        group.setGroupID(idA + "_" + idB + "_anonymous");
        group.setGroupName(" ");
        // The Privacy custom field maps each member id to the icon and nickname others see: B
        // under its persona and A as 星球旅人, both with empty icon URLs.
        group.setCustomInfo(Collections.singletonMap("Privacy", ("{\"" + idB + "\":{\"iconUrl\":\"\",\"nickName\":\"" + personaB
                + "\"},\"" + idA + "\":{\"iconUrl\":\"\",\"nickName\":\"星球旅人\"}}").getBytes(StandardCharsets.UTF_8)));
        // The group is created as B with A as the other member, and B then sends the first message
        // to the group with no single user as target.
        ImPeer.createGroup(idB, group, idA);
        ImPeer.sendText(idB, null, group.getGroupID(), "星球你好");

        // Opens Main as A on the discover tab and enters its planet section.
        View found = tab(openMain(a).get(), MainActivity.TAB_PAGE_FOUND);
        clickable(found, "星球").performClick();
        // settle lets posted work and loads finish before the next view is looked up.
        settle();
        found.findViewById(R.id.planetMsg).performClick();
        PlanetMessageActivity planet = next(PlanetMessageActivity.class).get();
        settle();
        // The planet row is found by B's persona name, and it must show the last message and an
        // unread count of 1.
        View row = clickable(planet.getWindow().getDecorView(), personaB);
        assertNotNull(findText(row, "星球你好"));
        assertNotNull(findText(row, "1"));
        row.performClick();

        ChatLayout chat = next(IMChatActivity.class).get().findViewById(R.id.chat_layout);
        // Sending only works once the chat unlocks its input, so the test waits for the send
        // button to enable.
        await("input unlocked", () -> chat.getInputLayout().getSendBtn().isEnabled());
        assertNotNull(findText(chat.getMessageLayout(), "星球你好"));
        chat.getInputLayout().getInputText().setText("你好呀");
        chat.getInputLayout().getSendBtn().performClick();
        settle();
        // A's reply appears in the message list once the send has finished.
        assertNotNull(findText(chat.getMessageLayout(), "你好呀"));
    }

    /** The input stays locked while my application waits (msgState 1) and unlocks when the other side accepts; the cards show it. */
    @Test
    public void inputUnlocksOnlyOnceMatched() {
        String a = "13900000311", b = "13900000312";
        String tokenA = register(a, "小林"), tokenB = register(b, "小周");
        String idA = String.valueOf(userId(tokenA)), idB = String.valueOf(userId(tokenB));
        // my application, made earlier on my phone (UserDetailActivity: requestFriend, then the 100001 card)
        call(tokenA, "/social/favorite/add", "id", idB, "content", "等待回应");
        // The 100001 card carries the remaining-applications reminder and goes from A to B.
        FriendMsgBean apply = new FriendMsgBean();
        apply.setTimeRemind("今日剩余申请次数：2");
        ImPeer.sendCustom(idA, idB, card(100001, apply), true);

        View messages = tab(openMain(a).get(), MainActivity.TAB_PAGE_MESSAGE);
        // The conversation row is found by B's id text.
        clickable(messages, idB).performClick();
        ChatLayout chat = next(IMChatActivity.class).get().findViewById(R.id.chat_layout);
        // While the input stays locked there is no view change to wait for, so the test waits a
        // fixed second for the status answer before checking the lock.
        long t = System.currentTimeMillis();
        await("the status answer", () -> System.currentTimeMillis() > t + 1000);
        assertNotNull(findText(chat.getMessageLayout(), "等待回应"));
        // While the application is pending, both the send button and the input's focusability are
        // off.
        assertFalse(chat.getInputLayout().getSendBtn().isEnabled());
        assertFalse(chat.getInputLayout().getInputText().isFocusable());

        // the other side accepts on their phone (replyRequestFriend, then the 100002 card)
        call(tokenB, "/social/favorite/replaySuperMsg", "toAccount", idA);
        FriendMsgBean matched = new FriendMsgBean();
        matched.setContent("匹配成功，现在可以开始聊天了");
        ImPeer.sendCustom(idB, idA, card(100002, matched), false);
        // Accepting must unlock the input without the chat being reopened.
        await("input unlocked", () -> chat.getInputLayout().getSendBtn().isEnabled());
        assertNotNull(findText(chat.getMessageLayout(), "匹配成功，现在可以开始聊天了"));
        // Scrolls to the first message and settles, then checks that 匹配成功 is still found in the
        // layout from there.
        chat.getMessageLayout().scrollToPosition(0);
        settle();
        assertNotNull(findText(chat.getMessageLayout(), "匹配成功"));
    }

    /**
     * Turns an IMCustomData of the given type and bean into UTF-8 JSON bytes, the payload that
     * ImPeer.sendCustom carries.
     */
    private static byte[] card(int type, FriendMsgBean bean) {
        return new Gson().toJson(new IMCustomData(type, bean)).getBytes(StandardCharsets.UTF_8);
    }

    /** The Mine tab's customer-service entry opens a chat with the service account, usable at once. */
    @Test
    public void customerServiceChatOpensFromMine() {
        // Only this user is registered; the service chat needs no other party set up.
        register("13900000321", "小林");
        View mine = tab(openMain("13900000321").get(), MainActivity.TAB_PAGE_MINE);
        // The Mine tab's services entry must open IMChatActivity with 客服 in its title bar.
        mine.findViewById(R.id.ll_services).performClick();
        ChatLayout chat = next(IMChatActivity.class).get().findViewById(R.id.chat_layout);
        assertNotNull(findText(chat.getTitleBar(), "客服"));
        // Unlike a chat with another user, the service chat unlocks its input without any match.
        await("input unlocked", () -> chat.getInputLayout().getSendBtn().isEnabled());
        chat.getInputLayout().getInputText().setText("请问怎么认证");
        chat.getInputLayout().getSendBtn().performClick();
        settle();
        assertNotNull(findText(chat.getMessageLayout(), "请问怎么认证"));
    }
}
