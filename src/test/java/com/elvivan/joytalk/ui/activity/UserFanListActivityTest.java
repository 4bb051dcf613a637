package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.PeopleTestSupport.has;
import static com.elvivan.joytalk.PeopleTestSupport.me;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.PeopleTestSupport.openMine;
import static com.elvivan.joytalk.PeopleTestSupport.row;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.PeopleTestSupport.Client;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fans and following lists. */
@RunWith(RobolectricTestRunner.class)
public class UserFanListActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Waits for the row whose item has this social id, since the list fills asynchronously, then
     * returns that row's follow label.
     */
    private static String followText(Activity screen, long userId) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await("row", () -> has(list, (UserInfoData u) -> u.getSocialId() == userId));
        return ((TextView) row(list, (UserInfoData u) -> u.getSocialId() == userId).findViewById(R.id.tv_follow)).getText().toString();
    }

    /**
     * Does not wait for the row, so it is only called after `followText` has found it.
     */
    private static void tapFollow(Activity screen, long userId) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        row(list, (UserInfoData u) -> u.getSocialId() == userId).findViewById(R.id.tv_follow).performClick();
    }

    private static int fans(Client c) {
        return c.call("/social/userInfo/getUserAttentionTotal").getAsJsonObject("data").get("fansTotal").getAsInt();
    }

    @Test
    public void followBackFromFansAndUnfollowWithConfirmFromFollowing() {
        Client fan = user("13900310001", "来关注的人");
        MainActivity main = openMain("13900310000", "被关注的人").get();
        // The fan follows me before the Mine tab is opened, so the fans list already contains this
        // fan.
        fan.call("/social/attention/add", "id", String.valueOf(me().id));
        openMine(main);

        main.findViewById(R.id.tv_fs).performClick();
        UserFanListActivity fans = next(UserFanListActivity.class).get();
        assertEquals("关注", followText(fans, fan.id));
        tapFollow(fans, fan.id);
        await("followed back", () -> "互相关注".equals(followText(fans, fan.id)));
        assertEquals(1, fans(fan));

        // The following list shows the same mutual state for that user.
        main.findViewById(R.id.tv_gz).performClick();
        UserFollowListActivity following = next(UserFollowListActivity.class).get();
        assertEquals("互相关注", followText(following, fan.id));
        // Unfollowing from this list first asks 确定取消关注该用户吗？, and the server count only drops after
        // 确定 is tapped.
        tapFollow(following, fan.id);
        assertNotNull(findText(following.getWindow().getDecorView(), "确定取消关注该用户吗？"));
        assertEquals(1, fans(fan)); // nothing happens before the confirmation
        click(following.getWindow().getDecorView(), "确定");
        await("unfollowed", () -> "关注".equals(followText(following, fan.id)));
        assertEquals(0, fans(fan));
    }
}
