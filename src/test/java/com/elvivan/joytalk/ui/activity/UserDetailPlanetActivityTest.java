package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.completeProfile;
import static com.elvivan.joytalk.BackendTestSupport.login;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.BackendTestSupport.reloadProfile;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.BackendTestSupport.testCall;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.group.GroupInfo;
import com.tencent.imsdk.group.GroupManager;
import com.tencent.imsdk.group.GroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class UserDetailPlanetActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    private static String persona(String token) {
        return call(token, "/social/userInfo/getUserInfoSelf").getAsJsonObject().getAsJsonObject("anonymousInfo").get("nickName").getAsString();
    }

    /**
     * Another user's phone opens the anonymous chat with my persona and writes in it. The IM stand-in holds one
     * session per process, so that phone's session is taken for the moment and the app's is restored after.
     */
    private static void messageFromOtherPhone(String fromId, String fromPersona, String toId, String toPersona, String text) throws Exception {
        V2TIMManager.getInstance().login(fromId, "sig", null);
        GroupInfo info = new GroupInfo();
        info.setGroupID(toId + "_" + fromId + "_anonymous");
        info.setGroupName(" ");
        info.setGroupType("Work");
        JSONObject privacy = new JSONObject()
                .put(fromId, new JSONObject().put("nickName", fromPersona).put("iconUrl", ""))
                .put(toId, new JSONObject().put("nickName", toPersona).put("iconUrl", ""));
        Map<String, byte[]> custom = new HashMap<>();
        custom.put("Privacy", privacy.toString().getBytes());
        info.setCustomInfo(custom);
        GroupMemberInfo member = new GroupMemberInfo();
        member.setUserID(toId);
        GroupManager.getInstance().createGroup(info, Collections.singletonList(member), new IMCallback<String>(null));
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), null,
                info.getGroupID(), 0, false, null, null);
        V2TIMManager.getInstance().login(toId, "sig", null);
    }

    /** The planet persona's own and another's profile with posts and count; 聊一聊 behind verification; the badge. */
    @Test
    public void planetPersonaProfilesAndMessageBadge() throws Exception {
        String other = apiLogin("13900000231");
        completeProfile(other, "小林");
        post(other, "dynamicType", "1", "content", "星球日记一");
        post(other, "dynamicType", "1", "content", "星球日记二");
        String me = loginWithCompleteProfile("13900000232", "小王");
        post(me, "dynamicType", "1", "content", "我的星球心事");
        String myId = String.valueOf(AppAccountHelper.get().getUserId());

        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        click(root, "社区");
        click(root, "星球");
        await("planet list", () -> row(page(root, 0), "星球日记一") != null);

        // My persona: the avatar on the planet tab.
        click(find(root, v -> v.getId() == R.id.avatar));
        UserDetailPlanetActivity mine = next(UserDetailPlanetActivity.class).get();
        View mineRoot = mine.getWindow().getDecorView();
        await("my planet posts", () -> text(mineRoot, "我的星球心事") != null);
        assertNotNull(text(mineRoot, persona(me)));
        assertNotNull(text(mineRoot, "1条信号"));
        assertNull("no chat with oneself", text(mineRoot, "聊一聊"));
        click(mineRoot, "发布");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertNull(shadowOf(mine).getNextStartedActivity());

        // Another persona: the avatar of its post; 聊一聊 is behind the real-name check.
        click(row(page(root, 0), "星球日记一").findViewById(R.id.iv_avatar));
        UserDetailPlanetActivity theirs = next(UserDetailPlanetActivity.class).get();
        View theirRoot = theirs.getWindow().getDecorView();
        await("their planet posts", () -> text(theirRoot, "星球日记一") != null && text(theirRoot, "星球日记二") != null);
        assertNotNull(text(theirRoot, persona(other)));
        assertNotNull(text(theirRoot, "2条信号"));
        assertNull("their real name stays hidden", text(theirRoot, "小林"));
        click(theirRoot, "聊一聊");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertNull(shadowOf(theirs).getNextStartedActivity());

        // Someone writes to my persona: the planet message badge counts it, and 消息 lists the chat.
        await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        messageFromOtherPhone(String.valueOf(userId(other)), persona(other), myId, persona(me), "你好呀");
        await("badge", () -> text(root, "1") != null && text(root, "1").getId() == R.id.unReadCount);
        click(root, "消息");
        PlanetMessageActivity messages = next(PlanetMessageActivity.class).get();
        View msgRoot = messages.getWindow().getDecorView();
        await("planet chat row", () -> text(msgRoot, persona(other)) != null);
        assertNotNull(text(msgRoot, "星球消息"));
    }

    /** 聊一聊 (begun behind the real-name check) opens each pair's own anonymous chat, also for pairs whose ids add up alike. */
    @Test
    public void eachPairChatsInItsOwnGroup() {
        // Four sign-ups in a row get ids n .. n+3, so the pairs (n, n+3) and (n+1, n+2) have the same sum.
        String[] phones = {"13900000233", "13900000234", "13900000235", "13900000236"};
        long[] ids = new long[phones.length];
        for (int i = 0; i < phones.length; i++) ids[i] = userId(register(phones[i], "用户" + i));
        assertNotEquals(chatFromPlanetProfile(phones[0], ids[3]), chatFromPlanetProfile(phones[1], ids[2]));
    }

    /** Logged in as the phone, verified, the app taps 聊一聊 on the owner's planet profile: the id of the chat it opens. */
    private static String chatFromPlanetProfile(String phone, long owner) {
        login(phone);
        testCall("/test/markVerified", AppAccountHelper.get().getUserId());
        reloadProfile();
        V2TIMManager.getInstance().login(String.valueOf(AppAccountHelper.get().getUserId()), "sig", null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserDetailPlanetActivity.class)
                .putExtra("feedData", new FeedPlanetData(owner, "星球旅人", "")); // what show() starts
        Robolectric.buildActivity(UserDetailPlanetActivity.class, open).setup().get().findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ChatInfo) started(IMChatActivity.class).getSerializableExtra("chat_info")).getId();
    }
}
