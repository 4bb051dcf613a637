/*
 * Shows a paged list of users who greeted the current user. initData and pull-to-refresh load the
 * first page, which arrives through mSuperUserListLiveData and replaces the list. Load-more
 * results arrive through mMoreSuperUserListLiveData and are appended. Tapping a row or its action
 * view opens a chat with the sender, and tapping the avatar opens their detail page. Any
 * "reply_greeting" event on LiveEventBus closes the screen.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.SuperLikeUserData;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.adapter.UserSuperLikeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GreetingOnesActivity extends BaseViewModelActivity<ListActivityBinding, UserViewModel> {

    /**
     * Created in initView and returned to the base class through getAdapter, so it is null until
     * initView has run.
     */
    private UserSuperLikeAdapter mSuperLikeAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, GreetingOnesActivity.class));
    }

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
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitle("打招呼的人");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the first page; the result comes back through mSuperUserListLiveData,
                // which replaces the data.
                viewModel.loadSuperLikeMeList();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mSuperLikeAdapter = new UserSuperLikeAdapter());
        // Shown by the adapter whenever its list is empty.
        mSuperLikeAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);

        // Passing rvList lets the adapter request the next page when the list is scrolled to its
        // end.
        mSuperLikeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreSuperLikeMeList();
            }
        }, binding.rvList);

        mSuperLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuperLikeUserData superLikeUserData = mSuperLikeAdapter.getItem(position);
                if (view.getId() == R.id.tv_action) {
                    // The same sender account goes to chat as a string and to the detail page as a
                    // Long.
                    IMChatActivity.show(mActivity, false, String.valueOf(superLikeUserData.getFromAccount()), superLikeUserData.getNickName());
                } else if (view.getId() == R.id.iv_head) {
                    UserDetailActivity.show(mActivity, Long.valueOf(superLikeUserData.getFromAccount()));
                }
            }
        });

        // A tap on the whole row does the same as the action view: it opens the chat.
        mSuperLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperLikeUserData superLikeUserData = mSuperLikeAdapter.getItem(position);
                IMChatActivity.show(mActivity, false, String.valueOf(superLikeUserData.getFromAccount()), superLikeUserData.getNickName());
            }
        });
    }


    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mSuperUserListLiveData.observe(this, new Observer<List<SuperLikeUserData>>() {
            @Override
            public void onChanged(List<SuperLikeUserData> datas) {
                // A refreshed first page replaces everything shown.
                mSuperLikeAdapter.setNewData(datas);
            }
        });

        viewModel.mMoreSuperUserListLiveData.observe(this, new Observer<List<SuperLikeUserData>>() {
            @Override
            public void onChanged(List<SuperLikeUserData> datas) {
                // Appends the next page below the current items.
                mSuperLikeAdapter.addData(datas);
            }
        });

        // The posted string is ignored; any event on this key closes the screen.
        LiveEventBus.get("reply_greeting", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page once the view and observers are in place.
        viewModel.loadSuperLikeMeList();
    }
}
