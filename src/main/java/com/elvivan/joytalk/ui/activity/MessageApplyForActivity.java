/*
 * Shows the list of matched friends in a pull-to-refresh list. A refresh asks FeedViewModel to
 * load the friend list, whether the user pulls or initData starts it automatically. The list the
 * view model then publishes through mMateListLiveData replaces the adapter's contents. Tapping a
 * row opens a chat with that friend, and tapping a clickable child view inside a row opens that
 * friend's user detail page.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.MessageApplyForAdapter;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.MateFriendBean;
import com.elvivan.joytalk.databinding.ListActivityBinding;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageApplyForActivity extends BaseVMActivity<ListActivityBinding, FeedViewModel> {

    /**
     * Created in initView; the LiveData observer replaces its data on every emission.
     */
    MessageApplyForAdapter mListAdapter;

    public static void show(Context context) {
        Intent it = new Intent(context, MessageApplyForActivity.class);
        context.startActivity(it);
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Hands this screen's refresh layout to the base class.
        return binding.refreshLayout;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setTitle("已匹配");
        // Marks the list as having no further pages, so only pull-to-refresh loads data, and each
        // refresh reloads the whole list.
        binding.refreshLayout.setNoMoreData(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadFriendList();
            }
        });
        //列表
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mListAdapter = new MessageApplyForAdapter());
        // Shown in place of rows when the published list is empty.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        // The numeric account id is turned into a string for the chat screen and passed along with
        // the nickname.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MateFriendBean item = mListAdapter.getItem(position);
            //进入聊天
            IMChatActivity.show(mActivity, false, String.valueOf(item.getToAccount()), item.getNickName());
        });
        // Fires for child views that the adapter registers for clicks, not for the row itself, and
        // opens the profile for the same account id.
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MateFriendBean item = mListAdapter.getItem(position);
            //进入详情
            UserDetailActivity.show(mActivity, item.getToAccount());
        });
    }

    @Override
    protected void initLife(Lifecycle registry) {
        super.initLife(registry);
        viewModel.mMateListLiveData.observe(this, new Observer<List<MateFriendBean>>() {
            @Override
            public void onChanged(List<MateFriendBean> mateFriendBeans) {
                // Replaces rather than appends, to match the full reload that each refresh does.
                mListAdapter.setNewData(mateFriendBeans);
            }
        });
    }



    @Override
    protected void initData() {
        super.initData();
        // Triggers the refresh listener set above, so the first load happens without the user
        // pulling.
        binding.refreshLayout.autoRefresh();
    }


}
