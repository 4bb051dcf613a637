/*
 * Robolectric tests of the message tab's conversation list together with the IM chat screen,
 * driven through ImTestSupport against the shared backend. In the first test user A opens the
 * matched-users screen from the conversation title bar, sends a text and logs out. Then B logs in,
 * and the test checks the tab badge, the row's last message and unread count, and that opening the
 * chat clears them. The second test injects a message directly with ImPeer and checks that a long
 * press asks for confirmation and deletes a chat row, but does nothing on the fixed notification
 * row.
 */
package com.elvivan.joytalk.ui.fragment;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.clickable;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static com.elvivan.joytalk.ui.im.ImTestSupport.logout;
import static com.elvivan.joytalk.ui.im.ImTestSupport.match;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.ui.im.ImTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.ui.im.ImTestSupport.settle;
import static com.elvivan.joytalk.ui.im.ImTestSupport.tab;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.MessageApplyForActivity;
import com.tencent.imsdk.v2.ImPeer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainMessageFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the shared backend once, before any test of the class.
        backend();
    }

    /** The conversation list, with the chat: A writes to B in the chat; B sees the row with its unread count, the tab badge, and the message. */
    @Test
    public void messageSentInChatShowsInTheOtherUsersListAndChat() {
        String a = "13900000101", b = "13900000102";
        // Both users apply to each other, which makes them a match; without it the chat below
        // would not unlock input.
        match(register(a, "小A"), register(b, "小B"));

        ActivityController<MainActivity> homeA = openMain(a);
        View messagesA = tab(homeA.get(), MainActivity.TAB_PAGE_MESSAGE);
        ((ConversationLayout) messagesA.findViewById(R.id.conversation_layout)).getTitleBar().getRightGroup().performClick();
        View matched = next(MessageApplyForActivity.class).get().getWindow().getDecorView();
        await("matched list", () -> findText(matched, "小B") != null);
        clickable(matched, "小B").performClick();
        ChatLayout chat = next(IMChatActivity.class).get().findViewById(R.id.chat_layout);
        // The send button starts disabled and is enabled only once the chat allows input, so this
        // polls for it.
        await("input unlocked", () -> chat.getInputLayout().getSendBtn().isEnabled());
        chat.getInputLayout().getInputText().setText("你好，小B");
        chat.getInputLayout().getSendBtn().performClick();
        // Runs the main looper 100 ms so the posted IM callbacks render the sent message.
        settle();
        assertNotNull(findText(chat.getMessageLayout(), "你好，小B"));

        // A's session ends and A's home screen is destroyed before B's home screen opens.
        logout(homeA);
        MainActivity mainB = openMain(b).get();
        View root = mainB.getWindow().getDecorView();
        TextView badge = clickable(root, MainActivity.TAB_PAGE_MESSAGE).findViewById(R.id.tv_msg);
        // The badge must be visible and read exactly "1", the single unread message.
        await("tab badge", () -> badge.isShown() && "1".contentEquals(badge.getText()));
        tab(mainB, MainActivity.TAB_PAGE_MESSAGE);
        View row = clickable(root, "小A");
        assertNotNull(findText(row, "你好，小B"));
        // The "1" inside the row is its unread count.
        assertNotNull(findText(row, "1"));

        row.performClick();
        ChatLayout chatB = next(IMChatActivity.class).get().findViewById(R.id.chat_layout);
        settle();
        assertNotNull(findText(chatB.getMessageLayout(), "你好，小B"));
        // Opening the chat marks it read: the badge hides and the row loses its count.
        await("badge cleared", () -> !badge.isShown());
        assertNull(findText(clickable(root, "小A"), "1"));
    }

    /** Long-pressing a chat row asks, then deletes the chat; the fixed rows cannot be deleted. */
    @Test
    public void longPressDeletesAChatButNotTheFixedRows() {
        String a = "13900000111";
        // IM uses string ids, so the numeric ids taken from the tokens are turned into strings.
        String idA = String.valueOf(userId(register(a, "小A"))), idB = String.valueOf(userId(register("13900000112", "小B")));
        // B writes to A directly through ImPeer; the row is then found by B's id as its title.
        ImPeer.sendText(idB, idA, null, "在吗");
        View messages = tab(openMain(a).get(), MainActivity.TAB_PAGE_MESSAGE);

        // A long press on the fixed row must not bring up the confirmation dialog.
        clickable(messages, "互动通知").performLongClick();
        settle();
        assertNull(findText(messages, "确认删除该对话吗？"));
        clickable(messages, idB).performLongClick();
        settle();
        assertNotNull(findText(messages, "确认删除该对话吗？"));
        // The ok button confirms the deletion.
        messages.findViewById(R.id.ok).performClick();
        settle();
        assertNull(findText(messages, idB));
        // Deleting B's chat leaves the fixed row in place.
        assertNotNull(findText(messages, "互动通知"));
    }
}
