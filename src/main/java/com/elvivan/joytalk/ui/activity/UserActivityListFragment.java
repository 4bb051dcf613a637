/*
 * Shows the current user's activities for one status as a refreshable, paged list. The status
 * comes from the fragment arguments. initData and pull-to-refresh load page 1 through the view
 * model, and the adapter's load-more hook requests the next page. First-page results replace the
 * adapter data and further pages are appended, both observed against the view lifecycle. Tapping a
 * row opens the detail screen for that activity.
 */
package com.elvivan.joytalk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.databinding.ListLayoutBinding;
import com.elvivan.joytalk.ui.main.found.activity.ActivityDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserActivityListFragment extends BaseViewModelFragment<ListLayoutBinding, ActivityViewModel> {

    /**
     * Argument key for the int status; if the key is absent, getInt yields 0.
     */
    public static final String ARGUMENT_INT_ACTIVITY_STATUS = "activity_status";

    private UserActivityListAdapter mActivityAdapter;
    private int mActivityStatus;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mActivityAdapter;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Read before initView and initData use it, since every request passes this status.
        mActivityStatus = bundle.getInt(ARGUMENT_INT_ACTIVITY_STATUS);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadMyActivityList(mActivityStatus);
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(mActivityAdapter = new UserActivityListAdapter());
        // Displayed whenever the adapter holds no items, for example after a first page that came
        // back empty.
        mActivityAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mActivityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the same status as the first-page load so the view model's page counter
                // matches this list.
                viewModel.loadMoreMyActivityList(mActivityStatus);
            }
        }, binding.rvList);
        mActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityData activityData = mActivityAdapter.getItem(position);
                // Only the activity id is passed; the detail screen loads the rest itself.
                ActivityDetailActivity.show(getContext(), activityData.getActivityId());
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Bound to the view lifecycle so the observers stop when the view is destroyed and are not
        // stacked up when the view is recreated.
        viewModel.mActivityListLiveData.observe(getViewLifecycleOwner(), new Observer<List<ActivityData>>() {
            @Override
            public void onChanged(List<ActivityData> activityData) {
                // setNewData replaces the rows, so a refresh discards the pages appended earlier.
                UserActivityListFragment.this.mActivityAdapter.setNewData(activityData);
            }
        });
        viewModel.mMoreActivityListLiveData.observe(getViewLifecycleOwner(), new Observer<List<ActivityData>>() {
            @Override
            public void onChanged(List<ActivityData> activityData) {
                // addData appends, so rows accumulate page by page until the next first-page load.
                UserActivityListFragment.this.mActivityAdapter.addData(activityData);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Initial load of page 1; it also resets the view model's page counter before any
        // load-more can run.
        viewModel.loadMyActivityList(mActivityStatus);
    }
}
