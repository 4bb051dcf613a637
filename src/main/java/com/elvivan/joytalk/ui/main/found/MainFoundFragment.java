/*
 * Builds the discovery screen as a three-tab pager holding the activity list, the nearby feed and
 * the followed feed, with a tab strip bound to it. A page-change listener swaps the header
 * controls: the activity filter shows on the first tab and the post button shows on the others.
 * Picking a type in the filter dialog updates the filter label and hands the type to the activity
 * list fragment's loadData. The post button first checks the account's double-identity flag and
 * shows a verification tip instead when that flag is false.
 */
package com.elvivan.joytalk.ui.main.found;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.databinding.MainFoundFragmentBinding;
import com.elvivan.joytalk.ui.dialog.TypeDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.feed.activity.FeedPostActivity;
import com.elvivan.joytalk.ui.feed.fragment.FeedFollowFragment;
import com.elvivan.joytalk.ui.feed.fragment.FeedNearbyFragment;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.view.BaseViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainFoundFragment extends BaseViewModelFragment<MainFoundFragmentBinding, FoundViewModel> {


    private BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    private UserVerifyTipDialog mVerifyTipDialog;
    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()),0,0);

        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getActivity(), getChildFragmentManager(), getPagers());
        binding.viewpager.setAdapter(mAppViewPagerFragmentAdapter);
        // With only three pages, a limit of 3 keeps all three page fragments and their views alive
        // while the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.viewpager);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    binding.ivFeedPost.setVisibility(View.GONE);
                    binding.llActivityFilter.setVisibility(View.VISIBLE);
                }else{
                    binding.ivFeedPost.setVisibility(View.VISIBLE);
                    binding.llActivityFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after the listener is attached so that onPageSelected(1) runs, showing the post
        // button and hiding the filter; the screen opens on the nearby tab.
        binding.viewpager.setCurrentItem(1);

        binding.ivFeedPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()){
                    // The tip dialog is created on the first tap and reused on later taps.
                    if(mVerifyTipDialog == null){
                        mVerifyTipDialog = new UserVerifyTipDialog(getActivity());
                    }
                    mVerifyTipDialog.show();
                    return;
                }

                FeedPostActivity.show(getActivity());
            }
        });

        binding.llActivityFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeDialog typeDialog = new TypeDialog(getActivity());
                typeDialog.setTypeClick(new TypeDialog.TypeClick() {
                    @Override
                    public void onTypeClick(TypeDialog.TypeData typeData) {
                        binding.tvActivityFilter.setText(typeData.getTypeName());

                        // Only a FoundActivityFragment can take the type. The filter row is
                        // visible only on the first tab, and that tab's page is this fragment.
                        Fragment fragment = mAppViewPagerFragmentAdapter.getCurFragment();
                        if(fragment instanceof FoundActivityFragment){
                            ((FoundActivityFragment)fragment).loadData(typeData.getType());
                        }
                    }
                });

                typeDialog.showActivityType(binding.llActivityFilter, UIHelper.dpToPx(70));
            }
        });
    }

    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> result = new ArrayList<>();

        // The order here fixes the tab positions that onPageSelected and setCurrentItem rely on: 0
        // is the activity list, 1 is nearby and 2 is followed.
        result.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("活动", FoundActivityFragment.class.getSimpleName(), FoundActivityFragment.class, null));
        result.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("附近", FeedNearbyFragment.class.getSimpleName(), FeedNearbyFragment.class, null));
        result.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("关注", FeedFollowFragment.class.getSimpleName(), FeedFollowFragment.class, null));

        return result;
    }
}
