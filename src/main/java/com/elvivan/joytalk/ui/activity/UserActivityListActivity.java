/*
 * Two-tab pager of the user's activities, split by status. getPagers builds the tab pages, each a
 * UserActivityListFragment that receives its status through its arguments. initView hands these
 * pages to a BaseViewPagerFragmentAdapter, sets that adapter on the view pager, and then binds the
 * tab strip to the pager. The lifecycle and data hooks only call the base class.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.databinding.UserActivityListActivityBinding;
import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.view.BaseViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserActivityListActivity extends BaseVMActivity<UserActivityListActivityBinding, BaseViewModel> {

    /**
     * Built once in initView from the page list.
     */
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    public static void show(Context context) {
        Intent it = new Intent(context, UserActivityListActivity.class);
        context.startActivity(it);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(mActivity, getSupportFragmentManager(), getPagers());
        binding.viewpager.setAdapter(mAppViewPagerFragmentAdapter);
        // The tab strip is bound after the adapter is set, since it builds its tabs from the
        // pager's pages.
        binding.tabLayout.setViewPager(binding.viewpager);
    }

    @Override
    protected void initLife(Lifecycle registry) {
        super.initLife(registry);

    }

    @Override
    protected void initData() {
        super.initData();

    }


    /**
     * List order is tab order; each page is this package's UserActivityListFragment (the user's
     * activities) for one activity status.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> mList = new ArrayList<>();
        // First tab, titled "in progress", uses ActivityData.ACTIVITY_ON.
        mList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo(
                "进行中",
                listFragment(ActivityData.ACTIVITY_ON)
        ));
        // Second tab, titled "expired", uses ActivityData.ACTIVITY_OFF.
        mList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo(
                "已过期",
                listFragment(ActivityData.ACTIVITY_OFF)
        ));
        return mList;
    }

    /**
     * Each call creates a new fragment whose only argument is the status int, stored under the
     * fragment's ARGUMENT_INT_ACTIVITY_STATUS key.
     */
    private static UserActivityListFragment listFragment(int activityStatus) {
        UserActivityListFragment fragment = new UserActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UserActivityListFragment.ARGUMENT_INT_ACTIVITY_STATUS, activityStatus);
        fragment.setArguments(bundle);
        return fragment;
    }


}
