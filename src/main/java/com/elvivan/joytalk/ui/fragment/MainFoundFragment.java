/*
 * Holds the tab page that combines three FeedFragment pages in a ViewPager, with post buttons, a
 * planet message entry with an unread badge and the user's anonymous avatar. Each page gets its
 * own FeedFragmentBean in its arguments: type 3, type 0 with an empty city code, and type 0 with
 * the account's city code. Selecting a page switches which header controls are visible. A repeated
 * tap on the bottom tab is passed on to the current feed page.
 */
package com.elvivan.joytalk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.data.FeedFragmentBean;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.MainFoundFragmentBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.activity.FeedPostActivity;
import com.elvivan.joytalk.ui.activity.PlanetMessageActivity;
import com.elvivan.joytalk.ui.activity.UserDetailPlanetActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.view.BaseViewPagerFragmentAdapter;
import com.elvivan.joytalk.widget.MainNavigateTabBar;

import java.util.ArrayList;
import java.util.List;

public class MainFoundFragment extends BaseVMFragment<MainFoundFragmentBinding, BaseViewModel> implements MainNavigateTabBar.onRepeatClickListener, View.OnClickListener {

    private BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    private UserVerifyTipDialog mVerifyTipDialog;

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()), 0, 0);
        // Read once here for the city code. The avatar click reads the account again at click
        // time.
        UserInfoData accountInfo = AppAccountHelper.get().getAccountInfo();
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> fragmentPageInfos = new ArrayList<>();
        FeedFragment fragmentFlanet = new FeedFragment();
        Bundle mBundlePlanet = new Bundle();
        FeedFragmentBean feedFragmentBeanPlanet = new FeedFragmentBean(3);
        feedFragmentBeanPlanet.setCityCode("");
        mBundlePlanet.putSerializable(FeedFragment.ARGUMENT_FEED_CODE, feedFragmentBeanPlanet);
        fragmentFlanet.setArguments(mBundlePlanet);
        fragmentPageInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("星球", fragmentFlanet));
        FeedFragment fragmentPopu = new FeedFragment();
        Bundle mBundlePopu = new Bundle();
        FeedFragmentBean feedFragmentBean = new FeedFragmentBean(0);
        feedFragmentBean.setCityCode("");
        mBundlePopu.putSerializable(FeedFragment.ARGUMENT_FEED_CODE, feedFragmentBean);
        fragmentPopu.setArguments(mBundlePopu);
        fragmentPageInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("推荐", fragmentPopu));
        FeedFragment fragmentNear = new FeedFragment();
        Bundle mBundleNear = new Bundle();
        FeedFragmentBean feedFragmentBeanNear = new FeedFragmentBean(0);
        feedFragmentBeanNear.setCityCode(accountInfo.getCityCode());
        mBundleNear.putSerializable(FeedFragment.ARGUMENT_FEED_CODE, feedFragmentBeanNear);
        fragmentNear.setArguments(mBundleNear);
        fragmentPageInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("同城", fragmentNear));
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getActivity(), getChildFragmentManager(), fragmentPageInfos);
        binding.viewpager.setAdapter(mAppViewPagerFragmentAdapter);
        // With three pages, a limit of 2 keeps every page alive on both sides of the current one.
        // Each feed keeps its data while the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.tabLayout.setViewPager(binding.viewpager);
        // Opens on the second page (index 1). The change listener is added after this call, so the
        // header visibility on first display comes from the layout, not from onPageSelected.
        binding.viewpager.setCurrentItem(1);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (type 3) hides the llFeed post button and shows the planet controls and
                // avatar. Every other page does the opposite.
                binding.llFeed.llFeedPost.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                binding.planet.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.avatar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.llFeed.llFeedPost.setOnClickListener(this);
        // Both post buttons share onClick, which tells them apart by identity.
        binding.llFeedPlanet.llFeedPost.setOnClickListener(this);
        binding.planetMsg.setOnClickListener(this);

        // Loads the account's anonymous head picture, not the regular profile picture, into the
        // avatar view.
        Glide.with(this).load(AppAccountHelper.get().getAccountInfo().getAnonymousInfo().getHeadPic()).centerCrop().into(binding.avatar);
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoData accountInfo = AppAccountHelper.get().getAccountInfo();
                // The planet profile opened here is built from the anonymous nickname and picture
                // together with the account's social id.
                FeedPlanetData feedPlanetData = new FeedPlanetData(accountInfo.getSocialId(), accountInfo.getAnonymousInfo().getNickName(), accountInfo.getAnonymousInfo().getHeadPic());
                UserDetailPlanetActivity.show(getActivity(), feedPlanetData);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        LiveEventBus.get("feed_msg_count", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            // The count is always written, but the badge is shown only when it is above zero. For
            // example, 3 shows "3" and 0 hides it.
            binding.unReadCount.setText(String.valueOf(integer));
            binding.unReadCount.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onRepeatClick() {
        // Only a FeedFragment page is told to scroll up and refresh; any other current fragment
        // ignores the repeat tap.
        if (mAppViewPagerFragmentAdapter.getCurFragment() instanceof FeedFragment) {
            ((FeedFragment) mAppViewPagerFragmentAdapter.getCurFragment()).onRepeatClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Both post buttons pass through the same verification dialog. When showDialog returns
        // false the post screen does not open.
        if (v == binding.llFeed.llFeedPost || v == binding.llFeedPlanet.llFeedPost) {
            if (mVerifyTipDialog == null) {
                mVerifyTipDialog = new UserVerifyTipDialog(getActivity());
            }
            if (!mVerifyTipDialog.showDialog()) {
                return;
            }
            // The flag is true only when the planet post button was tapped, so the post screen
            // knows which kind of post to create.
            FeedPostActivity.show(getActivity(), v == binding.llFeedPlanet.llFeedPost);
        } else if (v == binding.planetMsg) {
            PlanetMessageActivity.show(getActivity());
        }
    }
}
