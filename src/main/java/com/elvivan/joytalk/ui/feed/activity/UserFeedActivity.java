/*
 * Lists one user's feed posts with pull-to-refresh and load-more paging. The user id arrives as an
 * intent extra, and the first page loads in initData. Refresh results replace the adapter's data
 * and load-more results append, each through its own LiveData. Likes and the title bar post button
 * run only for accounts where getIsDoubleIdentify is true; other accounts see a shared tip dialog.
 * A "post_feed" bus event reloads the first page.
 */
package com.elvivan.joytalk.ui.feed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.activity.FeedPostActivity;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.feed.FeedViewModel;
import com.elvivan.joytalk.ui.feed.adapter.FeedAdapter;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserFeedActivity extends BaseViewModelActivity<ListActivityBinding, FeedViewModel> {

    private static final String ARGUMENT_LONG_USER_ID = "user_id";
    /**
     * Passed to FeedDetailActivity.show when an item is opened.
     */
    private static final int ARGUMENT_INT_FEED_REQUEST_CODE = 0x2;

    public static void show(Context context, long userId) {
        Intent intent = new Intent(context, UserFeedActivity.class);
        intent.putExtra(ARGUMENT_LONG_USER_ID, userId);
        context.startActivity(intent);
    }

    long mUserId;
    FeedAdapter mFeedAdapter;
    private UserVerifyTipDialog mVerifyTipDialog;

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // Reads the id put by show(); if the extra is missing, getLong gives 0.
        mUserId = bundle.getLong(ARGUMENT_LONG_USER_ID);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mFeedAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setRightLayoutId(R.layout.view_titlebar_right_user_feed);
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page, which replaces the list through
                // mFeedListLiveData.
                viewModel.loadUserFeedList(mUserId);
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mFeedAdapter = new FeedAdapter());
        mFeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FeedData data = mFeedAdapter.getItem(position);
                if (view.getId() == R.id.ll_good) {
                    // Liking is gated by the account check; failing accounts get the tip dialog,
                    // built once and reused by the title bar button.
                    if (AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                        viewModel.likeFeed(data);
                    } else {
                        if (mVerifyTipDialog == null) {
                            mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                        }
                        mVerifyTipDialog.show();
                    }
                }
            }
        });
        mFeedAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mFeedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page results arrive through mMoreFeedListLiveData and are appended.
                viewModel.loadMoreUserFeedList(mUserId);
            }
        }, binding.rvList);
        mFeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeedData data = mFeedAdapter.getItem(position);
                FeedDetailActivity.show(mActivity, data, ARGUMENT_INT_FEED_REQUEST_CODE);
            }
        });
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same account gate as liking applies before opening the post screen.
                if (AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    FeedPostActivity.show(mActivity);
                } else {
                    if (mVerifyTipDialog == null) {
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                }
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mFeedListLiveData.observe(this, new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedDataList) {
                // A first-page result replaces all items.
                mFeedAdapter.setNewData(feedDataList);
            }
        });
        viewModel.mMoreFeedListLiveData.observe(this, new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedDataList) {
                // A later page is appended to the items already shown.
                mFeedAdapter.addData(feedDataList);
            }
        });
        viewModel.mLikeFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData value) {
                // The liked item returned by the view model is passed to the adapter to update its
                // row.
                mFeedAdapter.likeFeed(value);
            }
        });
        // FeedPostActivity in the feed.activity package posts this event after a successful post;
        // any such event reloads page one.
        LiveEventBus.get("post_feed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                viewModel.loadUserFeedList(mUserId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Initial load of the first page for mUserId.
        viewModel.loadUserFeedList(mUserId);
    }
}
