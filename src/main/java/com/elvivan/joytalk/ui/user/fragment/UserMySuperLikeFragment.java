/*
 * Lists super-like records fetched through UserViewModel's loadMySuperLikeList and
 * loadMoreMySuperLikeList. initView builds the adapter and wires pull-to-refresh to reload and
 * scroll-to-end to load more. initLifeCycles observes two LiveData fields, one replacing the list
 * and one appending a page, and initData triggers the first load. Row taps open the detail screen
 * and the action button opens a chat, both keyed by the item's to-account.
 */
package com.elvivan.joytalk.ui.user.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.data.SuperLikeUserData;
import com.elvivan.joytalk.databinding.ListLayoutBinding;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.user.adapter.UserSuperLikeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserMySuperLikeFragment extends BaseViewModelFragment<ListLayoutBinding, UserViewModel> {

    private UserSuperLikeAdapter mSuperLikeAdapter;

    /**
     * These overrides hand this screen's refresh layout and adapter to BaseViewModelFragment.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mSuperLikeAdapter;
    }

    @Override
    protected void initView() {
        // Refresh reloads the list; the result arrives through mSuperUserListLiveData and replaces
        // the adapter contents.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadMySuperLikeList();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created and assigned in one expression, so getAdapter returns null and
        // the observers would fail until initView has run.
        binding.rvList.setAdapter(mSuperLikeAdapter = new UserSuperLikeAdapter());
        mSuperLikeAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        // Pages requested here come back through mMoreSuperUserListLiveData and are appended.
        mSuperLikeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreMySuperLikeList();
            }
        }, binding.rvList);
        mSuperLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuperLikeUserData item = mSuperLikeAdapter.getItem(position);
                int id = view.getId();
                // Only tv_action is handled; the chat opens with the to-account as a string id and
                // the item's nickname.
                if (id == R.id.tv_action) {
                    IMChatActivity.show(getActivity(), false, String.valueOf(item.getToAccount()), item.getNickName());
                }
            }
        });

        mSuperLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperLikeUserData item = mSuperLikeAdapter.getItem(position);
                // The same to-account, passed through Long.valueOf, opens the user detail screen.
                UserDetailActivity.show(getContext(), Long.valueOf(item.getToAccount()));
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // avoids duplicate observers when it is recreated.
        viewModel.mSuperUserListLiveData.observe(getViewLifecycleOwner(), new Observer<List<SuperLikeUserData>>() {
            @Override
            public void onChanged(List<SuperLikeUserData> superLikeUserData) {
                // setNewData replaces the whole list, which suits both the first load and a
                // refresh.
                mSuperLikeAdapter.setNewData(superLikeUserData);
            }
        });
        viewModel.mMoreSuperUserListLiveData.observe(getViewLifecycleOwner(), new Observer<List<SuperLikeUserData>>() {
            @Override
            public void onChanged(List<SuperLikeUserData> superLikeUserData) {
                // addData appends the page after the existing rows.
                mSuperLikeAdapter.addData(superLikeUserData);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first load once the screen is set up.
        viewModel.loadMySuperLikeList();
    }
}
