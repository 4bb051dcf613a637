/*
 * Shows a pull-to-refresh, paged list of activities, optionally filtered by a status value. A
 * refresh or the first load calls loadActivityList, and reaching the end of the list calls
 * loadMoreActivityList. Two LiveData streams from the view model feed the adapter: one replaces
 * its items and the other appends to them. The filter kept in mStatus is reused by every request,
 * so a filter set through loadData also applies to later refreshes and page loads.
 */
package com.elvivan.joytalk.ui.main.found;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.databinding.ListLayoutBinding;
import com.elvivan.joytalk.ui.activity.ActivityViewModel;
import com.elvivan.joytalk.ui.main.found.activity.ActivityDetailActivity;
import com.elvivan.joytalk.ui.main.found.adapter.FoundActivityAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FoundActivityFragment extends BaseViewModelFragment<ListLayoutBinding, ActivityViewModel> {

    FoundActivityAdapter mActivityAdapter;


    /**
     * Status filter passed to every list request; null means no filter, and loadData also stores
     * null when given -1.
     */
    Integer mStatus = null;

    @Override
    protected void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(mActivityAdapter = new FoundActivityAdapter());

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the first page with the current filter; the result arrives through
                // mActivityListLiveData and replaces the list.
                viewModel.loadActivityList(mStatus);
            }
        });

        mActivityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page comes back on mMoreActivityListLiveData and is appended to the
                // list rather than replacing it.
                viewModel.loadMoreActivityList(mStatus);
            }
        },binding.rvList);

        mActivityAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);

        mActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityData activityData = mActivityAdapter.getItem(position);

                ActivityDetailActivity.show(getActivity(),activityData.getActivityId());
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mActivityAdapter;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Bound to the view lifecycle owner so these observers are removed when the view is
        // destroyed and are not stacked when it is recreated.
        viewModel.mActivityListLiveData.observe(getViewLifecycleOwner(), new Observer<List<ActivityData>>() {
            @Override
            public void onChanged(List<ActivityData> activityData) {
                mActivityAdapter.setNewData(activityData);
            }
        });
        viewModel.mMoreActivityListLiveData.observe(getViewLifecycleOwner(), new Observer<List<ActivityData>>() {
            @Override
            public void onChanged(List<ActivityData> activityData) {
                mActivityAdapter.addData(activityData);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.loadActivityList(mStatus);
    }

    public void loadData(Integer status) {
        // -1 is mapped to null, so loadData(-1) clears the filter while loadData(2) keeps 2.
        mStatus = -1 == status?null:status;

        // Plays only the refresh header animation without firing the refresh listener, so the list
        // is requested once, by the next line.
        binding.refreshLayout.autoRefreshAnimationOnly();
        viewModel.loadActivityList(mStatus);
    }
}
