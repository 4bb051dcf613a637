package com.elvivan.joytalk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvivan.joytalk.databinding.MainTabItemViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen's page host: the pages (one fragment per tab) fill the space above a bottom row of
 * tabs (main_tab_item_view: icon, title, unread badge). Tabs are added with addTab, then init
 * shows the first one. Tapping another tab switches pages (each fragment is created once and then
 * only hidden and shown); tapping the current tab again tells its fragment through
 * onRepeatClickListener. A tab is found by its title.
 * <p>
 * The view holds the page container itself, so in the layout it takes the whole area meant for
 * pages and tabs.
 */
public class MainNavigateTabBar extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final FrameLayout mContainer;
    private final LinearLayout mTabRow;
    private final List<Tab> mTabs = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mCurrentIndex = -1;
    private final Map<String, Integer> mMsgCounts = new HashMap<>();

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        mTabRow.setBackgroundColor(Color.WHITE);
        addView(mTabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds a tab at the end of the row; its fragment is created when the tab is first shown.
     */
    public void addTab(Class<? extends Fragment> fragmentClass, TabParam param) {
        final Tab tab = new Tab(fragmentClass, param);
        tab.binding = MainTabItemViewBinding.inflate(LayoutInflater.from(getContext()), mTabRow, false);
        tab.binding.tabTitle.setText(param.title);
        showMsg(tab);
        mTabRow.addView(tab.binding.getRoot(), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        final int index = mTabs.size();
        tab.binding.getRoot().setOnClickListener(v -> select(index));
        mTabs.add(tab);
        updateTabView(tab, false);
    }

    /**
     * Call after all tabs are added: shows the first tab's page.
     */
    public void init(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        if (!mTabs.isEmpty()) {
            select(0);
        }
    }

    /**
     * Unread badge of the tab with this title: the count, "99+" above 99, hidden at 0. A count
     * given before the tab is added shows once it is added.
     */
    public void showMsgView(String title, int count) {
        mMsgCounts.put(title, count);
        for (Tab tab : mTabs) {
            if (tab.param.title.equals(title)) {
                showMsg(tab);
            }
        }
    }

    private void showMsg(Tab tab) {
        Integer count = mMsgCounts.get(tab.param.title);
        int n = count == null ? 0 : count;
        tab.binding.tvMsg.setVisibility(n > 0 ? VISIBLE : GONE);
        tab.binding.tvMsg.setText(n > 99 ? "99+" : String.valueOf(n));
    }

    private void select(int index) {
        if (mFragmentManager == null || index < 0 || index >= mTabs.size()) {
            return;
        }
        if (index == mCurrentIndex) {
            Fragment current = mTabs.get(index).fragment;
            if (current instanceof onRepeatClickListener) {
                ((onRepeatClickListener) current).onRepeatClick();
            }
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentIndex >= 0 && mTabs.get(mCurrentIndex).fragment != null) {
            transaction.hide(mTabs.get(mCurrentIndex).fragment);
        }
        Tab target = mTabs.get(index);
        if (target.fragment == null) {
            // A fragment restored by the manager under this tag is reused.
            target.fragment = mFragmentManager.findFragmentByTag(target.param.title);
        }
        if (target.fragment == null) {
            target.fragment = mFragmentManager.getFragmentFactory()
                    .instantiate(getContext().getClassLoader(), target.fragmentClass.getName());
            transaction.add(mContainer.getId(), target.fragment, target.param.title);
        } else {
            transaction.show(target.fragment);
        }
        transaction.commitAllowingStateLoss();
        if (mCurrentIndex >= 0) {
            updateTabView(mTabs.get(mCurrentIndex), false);
        }
        mCurrentIndex = index;
        updateTabView(target, true);
    }

    private void updateTabView(Tab tab, boolean selected) {
        tab.binding.tabIcon.setImageResource(selected ? tab.param.selectedIconRes : tab.param.iconRes);
        tab.binding.tabTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /**
     * Icons and title of one tab. The title is also the tab's key (showMsgView, fragment tag).
     */
    public static class TabParam {
        public final int iconRes;
        public final int selectedIconRes;
        public final String title;

        public TabParam(int iconRes, int selectedIconRes, String title) {
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }
    }

    /**
     * Implemented by a tab's fragment to hear a tap on its tab while it is already shown.
     */
    public interface onRepeatClickListener {
        void onRepeatClick();
    }

    private static class Tab {
        final Class<? extends Fragment> fragmentClass;
        final TabParam param;
        MainTabItemViewBinding binding;
        Fragment fragment;

        Tab(Class<? extends Fragment> fragmentClass, TabParam param) {
            this.fragmentClass = fragmentClass;
            this.param = param;
        }
    }
}
