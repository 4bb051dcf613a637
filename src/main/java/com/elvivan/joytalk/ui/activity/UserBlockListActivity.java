/*
 * Shows the signed-in user's paged list of blocked users and lets them unblock someone or open
 * their profile. A pull-to-refresh asks the view model for the first page, which comes back on
 * mBlockUserListLiveData and replaces the adapter's rows. A load-more asks for the next page,
 * which comes back on mMoreBlockUserListLiveData and is appended. Tapping a row's child view sends
 * an unblock request, and its result on mBlockUserLiveData starts a first-page reload. The first
 * load in initData goes through the same refresh listener that initView registers.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.UserBlockAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.BlockUserData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserBlockListActivity extends BaseVMActivity<ListActivityBinding, UserViewModel> {
    /**
     * Created in initView and used by the observers registered in initLife, so LiveData callbacks
     * expect it to be set already.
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
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        super.initView();

        binding.titleBar.setTitle("我的拉黑");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The first page arrives through mBlockUserListLiveData, whose observer replaces
                // all current rows.
                viewModel.loadBlockList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page arrives through mMoreBlockUserListLiveData, whose observer appends
                // it below the existing rows.
                viewModel.loadMoreBlockList();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mListAdapter = new UserBlockAdapter());
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row's data so its blackId can be passed to blockUser with false. The
                // outcome is reported on mBlockUserLiveData.
                BlockUserData bean = mListAdapter.getItem(position);
                viewModel.blockUser(false, bean.getBlackId());
            }
        });

        // The adapter shows this layout whenever its data list is empty, for example after the
        // last blocked user is removed.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);


        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlockUserData data = mListAdapter.getItem(position);
                // Opens the detail screen for the same blackId that the unblock action uses.
                UserDetailActivity.show(mActivity, data.getBlackId());
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mBlockUserListLiveData.observe(this, new Observer<List<BlockUserData>>() {
            @Override
            public void onChanged(List<BlockUserData> blockUserDataList) {
                // setNewData discards the old rows, so a refresh always starts the list from the
                // first page again.
                mListAdapter.setNewData(blockUserDataList);
            }
        });

        viewModel.mMoreBlockUserListLiveData.observe(this, new Observer<List<BlockUserData>>() {
            @Override
            public void onChanged(List<BlockUserData> blockUserDataList) {
                // addData appends after the current rows. The list stays in order only if pages
                // are delivered in sequence.
                mListAdapter.addData(blockUserDataList);
            }
        });

        viewModel.mBlockUserLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean value is ignored. Every result, success or not, reloads the first
                // page.
                viewModel.loadBlockList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh triggers the onRefresh listener, so the first load follows the same path as
        // a manual pull.
        binding.refreshLayout.autoRefresh();
    }
}
