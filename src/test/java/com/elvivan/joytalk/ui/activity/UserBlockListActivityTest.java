/*
 * Checks the blocked-users screen, reached through Main, Mine and Settings. A second account is
 * created and blocked through the backend API. It is then found in the list, opened, and unblocked
 * from its row. Success is checked in the list, in the toast and in the server's blacklist.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.PeopleTestSupport.has;
import static com.elvivan.joytalk.PeopleTestSupport.me;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.PeopleTestSupport.openMine;
import static com.elvivan.joytalk.PeopleTestSupport.row;
import static com.elvivan.joytalk.BackendTestSupport.toast;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.PeopleTestSupport.Client;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.BlockUserData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blocked-users list, reached from Mine, Settings. */
@RunWith(RobolectricTestRunner.class)
public class UserBlockListActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void blockedUserListedOpensProfileAndUnblocks() {
        Client blocked = user("13900420001", "被拉黑的人");
        MainActivity main = openMain("13900420000", "拉黑者").get();
        // The block is made by a direct call as the logged-in user, so only the list screen is
        // under test.
        me().call("/social/blacklist/add", "blackId", String.valueOf(blocked.id));
        openMine(main);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = next(SettingActivity.class).get();
        settings.findViewById(R.id.setting_block).performClick();
        UserBlockListActivity blocks = next(UserBlockListActivity.class).get();

        RecyclerView list = blocks.findViewById(R.id.rv_list);
        // Rows are matched by blackId, and the test waits because the list loads after the screen
        // opens.
        await("blocked user", () -> has(list, (BlockUserData b) -> b.getBlackId() == blocked.id));
        View item = row(list, (BlockUserData b) -> b.getBlackId() == blocked.id);
        assertEquals("被拉黑的人", ((TextView) item.findViewById(R.id.tv_user_name)).getText().toString());
        item.performClick();
        // Tapping the row opens the profile of the blocked id; 0 is read back if the extra is
        // missing.
        assertEquals(blocked.id, next(UserDetailActivity.class).get().getIntent()
                .getLongExtra(UserDetailActivity.ARGUMENT_LONG_USER_ID, 0));

        // The tv_follow button on a blocked row unblocks that user, which removes the row.
        item.findViewById(R.id.tv_follow).performClick();
        await("unblocked", () -> !has(list, (BlockUserData b) -> b.getBlackId() == blocked.id));
        assertEquals("操作成功", toast());
        // The server's blacklist for this user must then be empty.
        assertEquals(0, me().call("/social/blacklist/list").getAsJsonArray("data").size());
    }
}
