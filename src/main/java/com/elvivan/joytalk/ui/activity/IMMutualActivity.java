/*
 * Shows a paged list of interaction notifications of a single type, with pull-to-refresh and
 * load-more. show() passes the type as an int extra, initArgument reads it back, and every load
 * call sends it to FeedViewModel. A refresh replaces the adapter's list through
 * mFeedMessageListLiveData, load-more appends through mMoreFeedMessageListLiveData, and the
 * autoRefresh in initData triggers the first load. Tapping a row opens the detail screen for that
 * item.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.IMMutualAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IMMutualActivity extends BaseVMActivity<ListActivityBinding, FeedViewModel> {
    /**
     * Stays 0 when initArgument gets a null bundle or one without "type".
     */
    private int type;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, IMMutualActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        if (null != bundle) {
            type = bundle.getInt("type");
        }
    }

    /**
     * Gives the base activity access to this screen's refresh layout.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        binding.titleBar.setTitle("互动通知");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadFeedMessage(type);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMoreFeedMessage(type);
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is kept in mListAdapter because the click listener and both LiveData
        // observers use it.
        binding.rvList.setAdapter(mListAdapter = new IMMutualAdapter());
        // The empty layout appears whenever the adapter holds no items, including after a refresh
        // returns an empty list.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's personalNewsId selects which detail page to open.
                FeedMessageData feedMessageData = mListAdapter.getItem(position);
                FeedDetailActivity.show(mActivity, feedMessageData.getPersonalNewsId());
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mFeedMessageListLiveData.observe(this, new Observer<List<FeedMessageData>>() {
            @Override
            public void onChanged(List<FeedMessageData> feedMessageDataList) {
                // Refresh results replace the whole list, resetting what earlier load-more pages
                // added.
                mListAdapter.setNewData(feedMessageDataList);
            }
        });

        viewModel.mMoreFeedMessageListLiveData.observe(this, new Observer<List<FeedMessageData>>() {
            @Override
            public void onChanged(List<FeedMessageData> feedMessageDataList) {
                // Load-more results are appended after the rows already shown.
                mListAdapter.addData(feedMessageDataList);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Starting a refresh fires the OnRefreshListener set in initView, which performs the first
        // loadFeedMessage(type).
        binding.refreshLayout.autoRefresh();
    }


    /**
     * Created in initView and shared by the item click listener and both observers.
     */
    IMMutualAdapter mListAdapter;

}
