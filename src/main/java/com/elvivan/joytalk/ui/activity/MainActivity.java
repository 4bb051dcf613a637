package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.databinding.ActivityMainBinding;
import com.elvivan.joytalk.ui.fragment.MainFoundFragment;
import com.elvivan.joytalk.ui.fragment.MainHomeListFragment;
import com.elvivan.joytalk.ui.fragment.MainMessageFragment;
import com.elvivan.joytalk.ui.fragment.MainMineFragment;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.network.NetStateChangeManager;
import com.elvivan.joytalk.util.network.OnNetStateChangedListener;
import com.elvivan.joytalk.widget.MainNavigateTabBar;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * APP 首页
 */
public class MainActivity extends BaseVMActivity<ActivityMainBinding, UserViewModel> {


    /**
     * These titles are both the visible tab labels and the keys the tab bar uses to find a tab;
     * the unread badge call below looks up the message tab by TAB_PAGE_MESSAGE, so renaming a
     * title changes that lookup too.
     */
    public static final String TAB_PAGE_HOME = "推荐";
    public static final String TAB_PAGE_FOUND = "社区";
    public static final String TAB_PAGE_MESSAGE = "消息";
    public static final String TAB_PAGE_MINE = "我的";

    /**
     * Guards init() so the tabs are added only once, even though onResume runs on every return to
     * this screen.
     */
    private boolean mIsDataViewAdd = false;
    /**
     * Starts at 1 (not disconnected), so the first network callback never counts as a recovery;
     * only a change from 0 to a non-zero flag triggers an IM re-login.
     */
    public int lastState = 1;

    /**
     * 页面跳转路由
     *
     * @param context
     */
    public static void show(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        //未读消息监听
        ConversationManagerKit.getInstance().addUnreadWatcher(new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateTotalUnread(int i) {

            }


            /**
             * update planet unread
             * 更新星球未读
             * @param count
             */
            @Override
            public void updatePlanetUnread(int count) {
                //通知星球未读消息
                LiveEventBus.get("feed_msg_count").post(count);
            }

            /**
             * update main message tab unread
             * 更新首页消息未读
             *
             * @param count
             */
            @Override
            public void updateMainUnread(int count) {
                // The IM kit reports the main unread total here, and it is shown as a badge on the
                // message tab, found by its title.
                binding.mainNavigateTabbar.showMsgView(TAB_PAGE_MESSAGE, count);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //完善资料检测
        if (AppAccountHelper.get().handleCompleteData(mActivity) && !mIsDataViewAdd) {
            // The flag is set before init() so that a resume while init() is running cannot add
            // the tabs a second time.
            mIsDataViewAdd = true;
            init();
        }

        // Runs on every resume, so an IM session that has dropped is restored whenever the screen
        // comes back.
        if (!IMImpl.isIMLogin()) {
            IMImpl.login();
        }
    }

    @Override
    protected void initLife(Lifecycle registry) {
        super.initLife(registry);
        // The manager is created before the listener is added and is destroyed in onDestroy.
        NetStateChangeManager.create(mActivity);
        NetStateChangeManager.addListener(new OnNetStateChangedListener() {
            @Override
            public void onNetWorkStateChanged(int netStateFlag) {
                // 网络从断开恢复时，若IM未登录则重新登录
                if (lastState == 0
                        && netStateFlag != 0) {
                    // Only re-logs into IM when the app account is logged in but the IM SDK has no
                    // login user.
                    if (AppAccountHelper.get().isLogin()
                            && BaseManager.getInstance().getLoginUser() == null) {
                        IMImpl.login();
                    }
                }
                // The flag is stored after the check, so the next callback compares against this
                // state.
                lastState = netStateFlag;
            }
        });
    }

    private void init() {
        binding.mainNavigateTabbar.addTab(MainHomeListFragment.class, new MainNavigateTabBar.TabParam(
                R.mipmap.ic_home_tab_home,
                R.mipmap.ic_home_tab_home_selected,
                TAB_PAGE_HOME
        ));
        binding.mainNavigateTabbar.addTab(MainFoundFragment.class, new MainNavigateTabBar.TabParam(
                R.mipmap.ic_home_tab_found,
                R.mipmap.ic_home_tab_found_selected,
                TAB_PAGE_FOUND
        ));
        binding.mainNavigateTabbar.addTab(MainMessageFragment.class, new MainNavigateTabBar.TabParam(
                R.mipmap.ic_home_tab_message,
                R.mipmap.ic_home_tab_message_selected,
                TAB_PAGE_MESSAGE
        ));
        binding.mainNavigateTabbar.addTab(MainMineFragment.class, new MainNavigateTabBar.TabParam(
                R.mipmap.ic_home_tab_mine,
                R.mipmap.ic_home_tab_mine_selected,
                TAB_PAGE_MINE
        ));

        // Called only after all four tabs are added; tab order follows the addTab calls.
        binding.mainNavigateTabbar.init(getSupportFragmentManager());

        if (AppAccountHelper.get().isLogin()) {

            viewModel.getUserInfo();
            //记录打开时间
            viewModel.insertOpenTime();
            //IM登录
            IMImpl.login();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStateChangeManager.destroy(mActivity);
    }

    /**
     * Back sends the whole task to the background instead of finishing the home screen.
     */
    @Override
    public void onBackPressed() {
        //back home
        moveTaskToBack(false);
    }
}
