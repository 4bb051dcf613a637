/*
 * Shows super likes in a ViewPager with two fragment pages, received at index 0 and sent at index
 * 1, under a title given at launch. The launch extras set the title, the starting page and whether
 * the tab strip is visible. initArgument stores them, then initView builds the adapter from
 * getPagers, binds the tab strip and jumps to the requested page.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.databinding.UserSuperLikeActivityBinding;
import com.elvivan.joytalk.ui.fragment.UserMySuperLikeFragment;
import com.elvivan.joytalk.ui.fragment.UserSuperLikeMeFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.view.BaseViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级喜欢
 */
public class UserSuperLikeActivity extends BaseVMActivity<UserSuperLikeActivityBinding, UserViewModel> {
    /**
     * Created in initView from getPagers; the order of that list decides which index each fragment
     * gets.
     */
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    private int selectIndex;
    private boolean showTabLayout;
    private String title;


    public static void show(Context context, String title, int selectIndex, boolean showTabLayout) {
        Intent intent = new Intent(context, UserSuperLikeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("showTabLayout", showTabLayout);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle saveToBundle) {
        super.initArgument(saveToBundle);
        // Without arguments the fields keep their defaults: a null title, page 0 (received) and a
        // hidden tab strip.
        if (saveToBundle != null) {
            title = saveToBundle.getString("title");
            selectIndex = saveToBundle.getInt("selectIndex");
            showTabLayout = saveToBundle.getBoolean("showTabLayout");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setTitle(title);
        binding.tabLayout.setVisibility(showTabLayout ? View.VISIBLE : View.GONE);
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(mActivity, getSupportFragmentManager(), getPagers());
        binding.viewpager.setAdapter(mAppViewPagerFragmentAdapter);
        binding.tabLayout.setViewPager(binding.viewpager);
        // Jumps to selectIndex after the adapter is attached; 0 opens the received page and 1
        // opens the sent page.
        binding.viewpager.setCurrentItem(selectIndex);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Builds new fragments on every call. The list order is also the tab and index order, so
     * swapping the two adds changes what selectIndex opens.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> fragmentPageInfoList = new ArrayList<>();
        UserSuperLikeMeFragment superLikeMeFragment = new UserSuperLikeMeFragment();
        UserMySuperLikeFragment mySuperLikeFragment = new UserMySuperLikeFragment();
        fragmentPageInfoList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("收到的", superLikeMeFragment));
        fragmentPageInfoList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("发出的", mySuperLikeFragment));
        return fragmentPageInfoList;

    }
}
