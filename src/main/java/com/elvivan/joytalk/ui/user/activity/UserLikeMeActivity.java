/*
 * Shows a two-column grid of the users who liked the current account, with data loaded and paged
 * by UserViewModel. The first load, a pull-to-refresh and each "user_info" bus event all call
 * loadLikeMeList, whose result replaces the grid through mUserListLiveData; load-more pages are
 * appended through mMoreUserListLiveData. Taps on an item or one of its child views pass two
 * checks in a fixed order, identity then VIP, each showing a dialog and stopping the tap when it
 * fails. Only after both checks pass does a tap open the user's details or send a like. A
 * completed like removes that user from the grid.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserMyLikeListActivityBinding;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.dialog.UserVipDialog;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.adapter.UserLikeAdapter;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;

import java.util.List;

public class UserLikeMeActivity extends BaseViewModelActivity<UserMyLikeListActivityBinding, UserViewModel> {

    /**
     * Created in initView and also handed to the base class through getAdapter, so getAdapter
     * returns null if it is called before initView.
     */
    UserLikeAdapter mListAdapter;
    /**
     * Account snapshot taken once in initView and used only for the first visibility of tvAction;
     * later account changes arrive through the "user_info" event instead.
     */
    UserInfoData mUserInfo;
    /**
     * Both dialogs are built lazily on first need and then reused for every later tap.
     */
    private UserVipDialog mVipDialog;
    private UserVerifyTipDialog mVerifyTipDialog;


    public static void show(Context context) {
        context.startActivity(new Intent(context, UserLikeMeActivity.class));
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mListAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTitle.setText("喜欢我的人");
        binding.tvAction.setText("解锁喜欢我的人");
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadLikeMeList();
            }
        });
        // The span count 2 is passed both to the layout manager and to the spacing decorator, so
        // the two values must change together.
        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rvList.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(16), 2));
        // Assigned inside the setAdapter call so the listeners set up below can refer to
        // mListAdapter.
        binding.rvList.setAdapter(mListAdapter = new UserLikeAdapter());
        mListAdapter.setSuperLikeIcon(false);
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the live account on each tap rather than mUserInfo, so status changes made
                // after the screen opened are applied. An unverified account sees the verify
                // dialog even if it is VIP.
                if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    if (mVerifyTipDialog == null) mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    mVerifyTipDialog.show();
                    return;
                }
                if (!AppAccountHelper.get().isVip()) {
                    if (mVipDialog == null) mVipDialog = new UserVipDialog();
                    mVipDialog.show(getSupportFragmentManager(), "MainHomeFragment");
                    return;
                }
                // Of the child views, only iv_super_like does anything; it sends a like with true
                // as the second argument.
                UserInfoData item = mListAdapter.getItem(position);
                if (view.getId() == R.id.iv_super_like) {
                    viewModel.like(item, true);
                }
            }
        });
        // This layout is shown whenever the adapter's data is empty, for example after a refresh
        // that returns no users.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreLikeMeList();
            }
        }, binding.rvList);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same two checks in the same order as the child-click handler, so whole-item taps
                // are gated the same way.
                if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    if (mVerifyTipDialog == null) mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    mVerifyTipDialog.show();
                    return;
                }
                if (!AppAccountHelper.get().isVip()) {
                    if (mVipDialog == null) mVipDialog = new UserVipDialog();
                    mVipDialog.show(getSupportFragmentManager(), "MainHomeFragment");
                    return;
                }
                UserInfoData item = mListAdapter.getItem(position);
                // The detail screen is opened with the item's mFavoriteId.
                UserDetailActivity.show(mActivity, item.mFavoriteId);
            }
        });
        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the item handlers, this button shows the VIP dialog without the identity
                // check.
                if (mVipDialog == null) mVipDialog = new UserVipDialog();
                mVipDialog.show(getSupportFragmentManager(), UserVipDialog.class.getCanonicalName());
            }
        });
        // Initial state comes from the snapshot: hidden for VIP, visible otherwise.
        binding.tvAction.setVisibility(mUserInfo.getIsVip() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mUserListLiveData.observe(this, new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                // setNewData replaces the whole list, so a refresh drops any pages appended
                // earlier.
                mListAdapter.setNewData(userInfoData);
            }
        });
        viewModel.mMoreUserListLiveData.observe(this, new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                // Each load-more page is appended after the rows already shown.
                mListAdapter.addData(userInfoData);
            }
        });
        viewModel.mLikeLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // The liked user is taken out of the grid before the toast is shown.
                mListAdapter.removeItem(userInfoData);
                AppToastHelper.show("配对成功");
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Updates the unlock button from the new account info, then reloads from the first
                // page.
                binding.tvAction.setVisibility(userInfoData.getIsVip() ? View.GONE : View.VISIBLE);
                viewModel.loadLikeMeList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load on opening; later loads come from refresh, load-more or the "user_info"
        // event.
        viewModel.loadLikeMeList();
    }
}
