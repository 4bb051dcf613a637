/*
 * Runs a feed list screen whose loads go through loadFeedList and loadMoreFeedList on a
 * FeedViewModel. User actions only reach the view model, and the view model's LiveData, observed
 * in initLifeCycles, is the only path that changes mFeedAdapter's rows: replace on a full list,
 * append on more, pass a liked item to likeFeed. Likes are gated by the account's
 * getIsDoubleIdentify flag. Item taps open the detail screen, and an OK result brings back an
 * edited item that updateData applies. The first initData, a pull and a "post_feed" event all
 * reload from scratch.
 */
package com.elvivan.joytalk.ui.feed.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.databinding.ListLayoutBinding;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.feed.FeedViewModel;
import com.elvivan.joytalk.ui.feed.activity.FeedDetailActivity;
import com.elvivan.joytalk.ui.feed.adapter.FeedAdapter;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FeedNearbyFragment extends BaseViewModelFragment<ListLayoutBinding, FeedViewModel> {

    /**
     * Matched in onActivityResult to pick out results from the detail screen launched below.
     */
    private static final int ARGUMENT_INT_FEED_REQUEST_CODE = 2;

    private FeedAdapter mFeedAdapter;

    /**
     * Stays null until a like is blocked, then the same dialog is shown again on each later block.
     */
    private UserVerifyTipDialog mVerifyTipDialog;


    /**
     * Supplies the adapter to the base class. It returns null if asked before initView.
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        return mFeedAdapter;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only asks for data. The adapter updates when mFeedListLiveData delivers.
                viewModel.loadFeedList();
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Assignment and attachment happen together, because everything below and every observer
        // dereferences mFeedAdapter.
        binding.rvList.setAdapter(mFeedAdapter = new FeedAdapter());
        mFeedAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        // Passing rvList lets the adapter watch scrolling and request more rows at the end of the
        // list.
        mFeedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreFeedList();
            }
        }, binding.rvList);
        mFeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FeedData feedData = mFeedAdapter.getItem(position);
                // Reacts to the ll_good child alone. Other child ids are ignored.
                if (view.getId() == R.id.ll_good) {
                    // A false getIsDoubleIdentify stops the like here, and the user sees the tip
                    // dialog instead.
                    if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                        // 不认证详情
                        if (mVerifyTipDialog == null) {
                            mVerifyTipDialog = new UserVerifyTipDialog(getActivity());
                        }
                        mVerifyTipDialog.show();
                        return;
                    }
                    viewModel.likeFeed(feedData);
                }
            }
        });
        mFeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the clicked adapter position is sent to the detail screen together
                // with the request code.
                FeedData feedData = mFeedAdapter.getItem(position);
                FeedDetailActivity.show(FeedNearbyFragment.this, feedData, ARGUMENT_INT_FEED_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Using the view lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view registers fresh ones instead of duplicates.
        viewModel.mFeedListLiveData.observe(getViewLifecycleOwner(), new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> list) {
                // Replaces all rows with the delivered list. An empty list leaves only the empty
                // view.
                mFeedAdapter.setNewData(list);
            }
        });
        viewModel.mMoreFeedListLiveData.observe(getViewLifecycleOwner(), new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> list) {
                // Appends the next batch below the rows already shown.
                mFeedAdapter.addData(list);
            }
        });
        viewModel.mLikeFeedLiveData.observe(getViewLifecycleOwner(), new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                mFeedAdapter.likeFeed(feedData);
            }
        });
        // The event's String value is unused. Its arrival alone triggers loadFeedList.
        LiveEventBus.get("post_feed", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.loadFeedList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.loadFeedList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results can update a row.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_INT_FEED_REQUEST_CODE) {
            // The item comes back under the "feed" key as a deserialized copy, which updateData
            // applies to the list.
            FeedData feedData = (FeedData) data.getSerializableExtra("feed");
            mFeedAdapter.updateData(feedData);
        }
    }
}
