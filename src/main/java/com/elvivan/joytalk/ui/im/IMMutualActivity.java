/*
 * Lists the user's interaction notifications from FeedViewModel in a refreshable, paged
 * RecyclerView. The first page is loaded in initData and again on pull-to-refresh; both arrive
 * through mFeedMessageListLiveData and replace the adapter's data. Load-more requests arrive
 * through mMoreFeedMessageListLiveData and are appended to the list. Tapping a row opens
 * FeedDetailActivity for that item's personal news id.
 */
package com.elvivan.joytalk.ui.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.feed.FeedViewModel;
import com.elvivan.joytalk.ui.feed.activity.FeedDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IMMutualActivity extends BaseViewModelActivity<ListActivityBinding, FeedViewModel> {

    IMMutualAdapter mListAdapter;

    public static void show(Context context) {
        Intent intent = new Intent(context, IMMutualActivity.class);
        context.startActivity(intent);
    }

    /**
     * Hands the refresh layout to the base activity, which takes care of the refresh state.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Stays null until initView assigns mListAdapter, so the base class must not read it earlier.
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        return mListAdapter;
    }

    @Override
    protected void initView() {
        super.initView();

        super.initView();
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitle("互动通知");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadFeedMessage();
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mListAdapter = new IMMutualAdapter());
        // app_empty_view is shown whenever the adapter holds no items, including after a refresh
        // that returns an empty list.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        // The adapter fires this when the user scrolls to the end of rv_list. Its results come
        // back on a separate LiveData so they can be appended, not replace the list.
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreFeedMessage();
            }
        }, binding.rvList);

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter's data position, so the item's personal news id
                // identifies which feed entry to open.
                FeedMessageData item = mListAdapter.getItem(position);
                FeedDetailActivity.show(mActivity, item.getPersonalNewsId());
            }
        });

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mFeedMessageListLiveData.observe(this, new Observer<List<FeedMessageData>>() {
            @Override
            public void onChanged(List<FeedMessageData> feedDetailListData) {
                // Replaces all rows and resets paging, for both the first load and
                // pull-to-refresh.
                mListAdapter.setNewData(feedDetailListData);
            }
        });

        viewModel.mMoreFeedMessageListLiveData.observe(this, new Observer<List<FeedMessageData>>() {
            @Override
            public void onChanged(List<FeedMessageData> feedDetailListData) {
                // Appends a page to the existing rows.
                mListAdapter.addData(feedDetailListData);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.loadFeedMessage();
    }

}
