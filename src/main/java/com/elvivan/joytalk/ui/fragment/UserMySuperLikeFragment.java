/*
 * Shows a paged, pull-to-refresh list of super-like entries, each row opening the profile of its
 * to-account. A pull calls loadMySuperLikeList and reaching the bottom calls
 * loadMoreMySuperLikeList. The view model answers on two LiveData: mSuperUserListLiveData replaces
 * the whole list and mMoreSuperUserListLiveData appends a page. initData starts the first load by
 * triggering the refresh itself.
 */
package com.elvivan.joytalk.ui.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.UserSuperLikeAdapter;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.data.SuperLikeUserData;
import com.elvivan.joytalk.databinding.ListLayoutBinding;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserMySuperLikeFragment extends BaseVMFragment<ListLayoutBinding, UserViewModel> {

    private UserSuperLikeAdapter mSuperLikeAdapter;

    /**
     * Hands this screen's refresh layout to BaseVMFragment.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadMySuperLikeList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMoreMySuperLikeList();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built with this list's status label and is assigned inline, so the field
        // is set before any observer or click handler uses it.
        binding.rvList.setAdapter(mSuperLikeAdapter = new UserSuperLikeAdapter("等待回应"));
        // While the adapter holds no items, for example when the first page comes back empty, it
        // shows app_empty_view in the list instead.
        mSuperLikeAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);

        mSuperLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperLikeUserData data = mSuperLikeAdapter.getItem(position);
                // getToAccount is a string turned into a long; it must be a decimal number, or
                // Long.valueOf throws NumberFormatException.
                UserDetailActivity.show(getContext(), Long.valueOf(data.getToAccount()));
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        viewModel.mSuperUserListLiveData.observe(getViewLifecycleOwner(), new Observer<List<SuperLikeUserData>>() {
            @Override
            public void onChanged(List<SuperLikeUserData> superLikeUserData) {
                // Replaces all rows, so a refresh drops earlier pages; for example 30 loaded rows
                // become the 10 of a new first page.
                mSuperLikeAdapter.setNewData(superLikeUserData);
            }
        });

        viewModel.mMoreSuperUserListLiveData.observe(getViewLifecycleOwner(), new Observer<List<SuperLikeUserData>>() {
            @Override
            public void onChanged(List<SuperLikeUserData> superLikeUserData) {
                // Appends a page to the rows already shown; for example 10 rows plus a page of 10
                // gives 20.
                mSuperLikeAdapter.addData(superLikeUserData);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh starts the refresh animation and calls the OnRefreshListener set in
        // initView, so the first load takes the same path as a manual pull.
        binding.refreshLayout.autoRefresh();
    }
}
