/*
 * Shows the user's blocked accounts in a refreshable, paged list backed by UserViewModel. initData
 * loads the first page, pull-to-refresh reloads it, and load-more appends the next page through a
 * separate LiveData. Tapping a child view of a row unblocks that user, and the block-result
 * observer then reloads the whole list. Tapping the row itself opens that user's detail page.
 * getRefreshLayout and getAdapter expose the refresh layout and adapter to the base class.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.BlockUserData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.adapter.UserBlockAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserBlockListActivity extends BaseViewModelActivity<ListActivityBinding, UserViewModel> {
    /**
     * Assigned in initView; getAdapter returns it, so it is null before initView runs.
     */
    UserBlockAdapter mListAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserBlockListActivity.class));
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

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

        binding.titleBar.setTitle("我的拉黑");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadBlockList();
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mListAdapter = new UserBlockAdapter());
        // Any child view with a registered click unblocks the row's user. position indexes the
        // adapter's current data.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BlockUserData data = mListAdapter.getItem(position);
                viewModel.blockUser(false, data.getBlackId());
            }
        });

        // Shown when the adapter has no rows, for example after the last blocked user is removed.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreBlockList();
            }
        }, binding.rvList);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlockUserData data = mListAdapter.getItem(position);
                UserDetailActivity.show(mActivity, data.getBlackId());
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mBlockUserListLiveData.observe(this, new Observer<List<BlockUserData>>() {
            @Override
            public void onChanged(List<BlockUserData> userDataList) {
                // setNewData replaces all rows for a first-page load, while the observer below
                // appends with addData for later pages.
                mListAdapter.setNewData(userDataList);
            }
        });
        viewModel.mMoreBlockUserListLiveData.observe(this, new Observer<List<BlockUserData>>() {
            @Override
            public void onChanged(List<BlockUserData> userDataList) {
                mListAdapter.addData(userDataList);
            }
        });
        // Every result, true or false, reloads from the first page instead of removing the row
        // locally, so pages loaded further down are dropped until the user scrolls again.
        viewModel.mBlockUserLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                viewModel.loadBlockList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.loadBlockList();
    }
}
