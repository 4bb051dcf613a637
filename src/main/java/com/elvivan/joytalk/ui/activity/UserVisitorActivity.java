/*
 * Shows the signed-in user's recent visitors in a two-column grid with pull-to-refresh and
 * load-more. Refresh and load-more call into UserViewModel. Its two LiveData streams come back in
 * initLife: the first replaces the adapter's data and the second appends to it. Opening the screen
 * starts a refresh, and a "user_info" event on LiveEventBus reloads the first page. Tapping a
 * visitor goes through a verification dialog and a VIP check before that visitor's detail screen
 * opens.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.UserVisitorAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.dialog.UserVipDialog;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserVisitorActivity extends BaseVMActivity<ListActivityBinding, UserViewModel> {

    /**
     * Filled from the view model's LiveData; its items carry mVisitorId, which a tap uses.
     */
    UserVisitorAdapter mListAdapter;
    UserInfoData mUserInfo;

    /**
     * Both dialogs are built on the first tap that needs them and reused for later taps.
     */
    private UserVipDialog mVipDialog;
    private UserVerifyTipDialog mVerifyTipDialog;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserVisitorActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        binding.titleBar.setTitle("最近访客");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadMyVisitorList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMoreMyVisitorList();
            }
        });
        // The 10dp side padding with clipToPadding off keeps a margin at the edges while rows
        // scroll through the padding area instead of being cut at it.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        binding.rvList.setPadding(padding, 0, padding, 0);
        binding.rvList.setClipToPadding(false);
        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Puts 16dp between cells; the 2 matches the grid's span count above and should change
        // with it.
        binding.rvList.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(16), 2));
        binding.rvList.setAdapter(mListAdapter = new UserVisitorAdapter());
        // Shown while the adapter holds no items, for example when the first page comes back
        // empty.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mVerifyTipDialog == null) {
                    mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                }
                // When showDialog returns false the tap stops here, so the VIP check and
                // navigation run only when it returns true.
                if (!mVerifyTipDialog.showDialog()) {
                    return;
                }

                // A user who passes verification but is not VIP gets the VIP dialog instead of the
                // detail screen.
                if (!AppAccountHelper.get().isVip()) {
                    if (mVipDialog == null) {
                        mVipDialog = new UserVipDialog();
                    }
                    mVipDialog.show(getSupportFragmentManager(), "vip", 2);
                    return;
                }
                UserInfoData userInfoData = mListAdapter.getItem(position);
                UserDetailActivity.show(mActivity, userInfoData.mVisitorId);
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mUserListLiveData.observe(this, new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                // A refresh result replaces the whole list, dropping pages loaded earlier.
                mListAdapter.setNewData(userInfoData);
            }
        });
        viewModel.mMoreUserListLiveData.observe(this, new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                // Load-more results are appended after the existing items.
                mListAdapter.addData(userInfoData);
            }
        });
        // Any "user_info" event reloads the first page, replacing what was shown.
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                viewModel.loadMyVisitorList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the refresh animation, which fires the OnRefreshListener above and loads the
        // first page.
        binding.refreshLayout.autoRefresh();
    }
}
