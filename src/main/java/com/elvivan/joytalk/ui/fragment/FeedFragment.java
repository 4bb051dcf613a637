/*
 * Shows one scrolling list of feed posts whose source is chosen by the FeedFragmentBean passed in
 * the arguments: feed type 0 loads by city code, 1 by user id, 2 by topic id and 3 the planet
 * list. Pull-to-refresh and load-more go through loadList and loadMore to the FeedViewModel, and
 * the view model's LiveData then replaces, appends or updates items in the FeedAdapter. Item taps
 * open the detail, topic or profile screens. A result coming back from the detail screen, or a
 * "post_feed" bus event, keeps the list current.
 */
package com.elvivan.joytalk.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.feed.adapter.FeedAdapter;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedFragmentBean;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.databinding.ListFeedLayoutBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.activity.FeedDetailActivity;
import com.elvivan.joytalk.ui.activity.FeedTopicActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserDetailPlanetActivity;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FeedFragment extends BaseVMFragment<ListFeedLayoutBinding, FeedViewModel> {

    /**
     * Created on the first like tap and reused after that.
     */
    private UserVerifyTipDialog mVerifyTipDialog;
    private FeedAdapter mFeedAdapter;
    /**
     * Read only in initArguments. Every load, topic tap and avatar tap reads it, so the arguments
     * must carry it under ARGUMENT_FEED_CODE.
     */
    private FeedFragmentBean feedFragmentBean;
    public static final String ARGUMENT_FEED_CODE = "feedValue";
    /**
     * Request code for the detail screen; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int ARGUMENT_INT_FEED_REQUEST_CODE = 2;

    @Override
    protected void initArguments(@Nullable Bundle arguments) {
        super.initArguments(arguments);
        if (arguments != null) {
            feedFragmentBean = (FeedFragmentBean) arguments.getSerializable(ARGUMENT_FEED_CODE);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        // Refresh always reloads the first page. Load-more asks for the next page from the same
        // source, picked by loadMore.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(mFeedAdapter = new FeedAdapter());
        // The empty layout shows whenever the adapter holds no items, for example after a first
        // load that returns an empty list.
        mFeedAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        mFeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FeedData feedData = mFeedAdapter.getItem(position);
                if (view.getId() == R.id.ll_good) {
                    if (mVerifyTipDialog == null) {
                        mVerifyTipDialog = new UserVerifyTipDialog(getActivity());
                    }
                    // When showDialog returns false the like request is not sent at all.
                    if (!mVerifyTipDialog.showDialog()) {
                        return;
                    }
                    viewModel.likeFeed(feedData);
                } else if (view.getId() == R.id.ll_topic) {
                    // Already on this topic's list: nothing to open
                    if (feedData.getmTppTopicList().get(0).getTopicId().equals(feedFragmentBean.getTopicId())) {
                        return;
                    }
                    FeedTopicActivity.show(getActivity(), feedData.getmTppTopicList().get(0));
                } else if (view.getId() == R.id.iv_avatar) {
                    // In the planet list (type 3), the avatar opens the planet profile. It is
                    // built from the post's own social id, nickname and picture. Every other type
                    // opens the plain profile by social id.
                    if (feedFragmentBean.getFeedType() == 3) {
                        FeedPlanetData feedPlanetData = new FeedPlanetData(feedData.getSocialId(), feedData.getNickName(), feedData.getHeadPic());
                        UserDetailPlanetActivity.show(getActivity(), feedPlanetData);
                    } else {
                        UserDetailActivity.show(getActivity(), feedData.getSocialId());
                    }
                }
            }
        });
        mFeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeedData feedData = mFeedAdapter.getItem(position);
                // Started through the fragment rather than the activity, so the result is
                // delivered to this fragment's onActivityResult.
                FeedDetailActivity.show(FeedFragment.this, feedData, ARGUMENT_INT_FEED_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with the view lifecycle owner, so these observers are dropped when the view is
        // destroyed and added again with a new view. This list replaces all items; the next one
        // appends a page.
        viewModel.mFeedListLiveData.observe(getViewLifecycleOwner(), new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedData) {
                mFeedAdapter.setNewData(feedData);
            }
        });
        viewModel.mMoreFeedListLiveData.observe(getViewLifecycleOwner(), new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedData) {
                mFeedAdapter.addData(feedData);
            }
        });
        viewModel.mLikeFeedLiveData.observe(getViewLifecycleOwner(), new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData msg) {
                // The adapter updates the liked item in place from the returned FeedData.
                mFeedAdapter.likeFeed(msg);
            }
        });
        // Any "post_feed" event reloads the first page of every FeedFragment whose view is alive.
        // This includes each tab page that MainFoundFragment keeps in memory.
        LiveEventBus.get("post_feed", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        loadList();
                    }
                });
    }

    /**
     * A feed type outside 0 to 3 starts no request, so the refresh gets no new data.
     */
    private void loadList() {
        if (feedFragmentBean.getFeedType() == 0) {
            viewModel.loadFeedList(feedFragmentBean.getCityCode());
        } else if (feedFragmentBean.getFeedType() == 1) {
            viewModel.loadUserFeedList(feedFragmentBean.getUserId());
        } else if (feedFragmentBean.getFeedType() == 2) {
            viewModel.loadTopicFeedList(feedFragmentBean.getTopicId());
        } else if (feedFragmentBean.getFeedType() == 3) {
            viewModel.loadUserPlanetList();
        }
    }

    private void loadMore() {
        if (feedFragmentBean.getFeedType() == 0) {
            viewModel.loadMoreFeedList(feedFragmentBean.getCityCode());
        } else if (feedFragmentBean.getFeedType() == 1) {
            viewModel.loadMoreUserFeedList(feedFragmentBean.getUserId());
        } else if (feedFragmentBean.getFeedType() == 2) {
            viewModel.loadMoreTopicFeedList(feedFragmentBean.getTopicId());
        } else if (feedFragmentBean.getFeedType() == 3) {
            viewModel.loadMoreUserPlanetList();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh runs the refresh listener, which calls loadList. The first load therefore
        // goes through the same path as a manual pull.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Called from the parent when its tab is tapped again. It jumps to the top and then reloads
     * the first page.
     */
    public void onRepeatClick() {
        binding.rvList.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_INT_FEED_REQUEST_CODE) {
            // The detail screen must put the edited FeedData under "feed". The adapter then swaps
            // it in, so like counts and similar changes made there appear in the list.
            FeedData feed = (FeedData) data.getSerializableExtra("feed");
            mFeedAdapter.updateData(feed);
        }
    }
}
