/*
 * Lists the accounts the current user follows, with pull-to-refresh and paging through
 * UserViewModel. Before the adapter gets each page, the observers change every UserInfoData in
 * place. Each row is marked as followed, mutual rows are also flagged as fans, and socialId is
 * overwritten with mFavoriteId. Tapping a row opens that ID's detail page, and the child button
 * toggles the follow state. After any follow change, the adapter is refreshed from
 * mUserAttentionLiveData.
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
import com.elvivan.joytalk.adapter.UserListAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserFollowListActivity extends BaseVMActivity<ListActivityBinding, UserViewModel> {
    /**
     * No extras are needed; the list always belongs to the signed-in account.
     */
    public static void show(Context mContext) {
        Intent mIntent = new Intent(mContext, UserFollowListActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Created in initView and used by the observers in initLife, so initView must run before any
     * data arrives.
     */
    UserListAdapter mListAdapter;
    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setTitle("我的关注");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The first page comes back through mUserListLiveData.
                viewModel.loadFollowList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Further pages come through mMoreUserListLiveData, which is the same LiveData the
                // fan list uses for its later pages.
                viewModel.loadMoreFollowList();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mListAdapter = new UserListAdapter());
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserInfoData item = mListAdapter.getItem(position);
                // A followed row asks for confirmation before addUserAttention(false, item). A row
                // whose attention was cleared later follows again at once with true.
                if (item.getIsAttention()) {// 二次确认
                    new DialogComfrim(mActivity)
                            .setTitle("提示")
                            .setDesc("确定取消关注该用户吗？")
                            .setOkClickListener(v -> {
                                viewModel.addUserAttention(false, item);
                            })
                            .show();
                } else { // 关注
                    viewModel.addUserAttention(true, item);
                }
            }
        });
        // The empty layout is shown while the adapter holds no rows.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserInfoData item = mListAdapter.getItem(position);
                // getSocialId() returns the mFavoriteId copied in by the observers.
                UserDetailActivity.show(mActivity, item.getSocialId());
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mUserListLiveData.observe(this, new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> list) {
                // The rewrite is the reverse of the fan list. Attention is forced to 1 on every
                // row, and mIsFans is set only for mutual rows. For example, a non-mutual row with
                // mFavoriteId 80 ends with attention 1, mIsFans unchanged and socialId 80.
                for (int i = 0; i < list.size(); i++) {
                    UserInfoData item = list.get(i);
                    item.setIsAttention(1); // 全是关注
                    if (item.isMutual())
                        item.mIsFans = true;
                    item.setSocialId(item.mFavoriteId);
                }
                mListAdapter.setNewData(list);
            }
        });
        viewModel.mMoreUserListLiveData.observe(this, new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> list) {
                // Load-more pages get the same rewrite, so appended rows take the same branches in
                // the click handlers as rows from the first page.
                for (int i = 0; i < list.size(); i++) {
                    UserInfoData item = list.get(i);
                    item.setIsAttention(1); // 全是关注
                    if (item.isMutual())
                        item.mIsFans = true;
                    item.setSocialId(item.mFavoriteId);
                }
                mListAdapter.addData(list);
            }
        });
        viewModel.mUserAttentionLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is not read; every attention result just asks the adapter to update
                // its rows.
                mListAdapter.update();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh calls the OnRefreshListener above, which calls loadFollowList for the first
        // page.
        binding.refreshLayout.autoRefresh();
    }
}
