/*
 * Shows one user's posts in a paged list under a header, and opens an anonymous group chat with
 * that user. Both the header and the list bind to the FeedPlanetData passed in through show().
 * Pull-to-refresh and load-more ask FeedViewModel for pages keyed by that user's socialId. The
 * LiveData observers in initLife then replace, append or patch the FeedAdapter contents and set
 * the post count in the header. Liking, posting and starting a chat each go ahead only when
 * UserVerifyTipDialog.showDialog() returns true.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.feed.adapter.FeedAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserDetailPlanetActivityBinding;
import com.elvivan.joytalk.databinding.ViewUserDetailPlanetHeadBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.group.GroupInfo;
import com.tencent.imsdk.group.GroupManager;
import com.tencent.imsdk.group.GroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailPlanetActivity extends BaseVMActivity<UserDetailPlanetActivityBinding, FeedViewModel> {
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Puts data into the intent under "feedData", the key initArgument reads back with
     * getSerializable.
     */
    public static void show(Context context, FeedPlanetData data) {
        Intent mIntent = new Intent(context, UserDetailPlanetActivity.class);
        mIntent.putExtra("feedData", data);
        context.startActivity(mIntent);
    }

    /**
     * The user whose posts are shown. initView, both refresh listeners, the post_feed observer and
     * createGroup all dereference it, so it must be non-null by the time initView runs.
     */
    private FeedPlanetData feedData;
    @Override
    protected void initArgument(Bundle savedInstanceState) {
        super.initArgument(savedInstanceState);
        // With a null bundle nothing is read, and feedData keeps its previous value, which starts
        // as null.
        if (savedInstanceState != null) {
            feedData = (FeedPlanetData) savedInstanceState.getSerializable("feedData");
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * The adapter and the header binding are created in initView and written by the observers in
     * initLife, so those observers depend on initView having run first.
     */
    private FeedAdapter mFeedAdapter;
    private ViewUserDetailPlanetHeadBinding bindingHead;
    @Override
    protected void initData() {
        super.initData();
        // autoRefresh starts the refresh animation and calls the OnRefreshListener registered in
        // initView, which loads the first page.
        binding.refreshLayout.autoRefresh();
    }


    /**
     * Created on first use and shared by the post, like and chat actions. Each action stops when
     * showDialog() returns false.
     */
    private UserVerifyTipDialog mVerifyTipDialog;
    @Override
    protected void initView() {
        super.initView();
        binding.setData(feedData);
        // Only the owner of these posts gets the title-bar button, and it opens the post editor
        // after the verify check.
        if (feedData.mySelf()) {
            binding.titleBar.setRightLayoutId(R.layout.view_titlebar_right_user_feed_planet);
            binding.titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVerifyTipDialog == null)
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    if (!mVerifyTipDialog.showDialog())
                        return;
                    FeedPostActivity.show(mActivity, true);
                }
            });
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from the first page; the result arrives through mFeedListLiveData and
                // replaces the list.
                viewModel.loadUserInfoPlanetList(feedData.getSocialId());
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page arrives through mMoreFeedListLiveData and is appended.
                viewModel.loadMoreUserInfoPlanetList(feedData.getSocialId());
            }
        });
        binding.list.setAdapter(mFeedAdapter = new FeedAdapter(true));
        bindingHead = ViewUserDetailPlanetHeadBinding.inflate(LayoutInflater.from(this));
        bindingHead.setData(feedData);
        // The header sits above the feed items and shows the same FeedPlanetData plus the total
        // that mFeedListCountLiveData sets later.
        mFeedAdapter.addHeaderView(bindingHead.getRoot());
        mFeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FeedData feed = mFeedAdapter.getItem(position);
                // Only the like view reacts; clicks on any other child view are ignored. The
                // updated feed comes back through mLikeFeedLiveData.
                if (view.getId() == R.id.ll_good) {
                    if (mVerifyTipDialog == null)
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    if (!mVerifyTipDialog.showDialog())
                        return;
                    viewModel.likeFeed(feed);
                }
            }
        });
        mFeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FeedData feed = mFeedAdapter.getItem(position);
                // Passes 2, the value onActivityResult checks as requestCode when the detail
                // screen returns an edited feed.
                FeedDetailActivity.show(mActivity, feed, 2);
            }
        });
        // The chat button is shown whether or not the viewer owns the posts, and it goes through
        // the same verify check before createGroup.
        binding.tvSubmit.setOnClickListener(v -> {
            // 创建匿名群聊
            if (mVerifyTipDialog == null)
                mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
            if (!mVerifyTipDialog.showDialog())
                return;
            createGroup();
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mFeedListLiveData.observe(this, new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedData) {
                // Each refresh result replaces the whole list.
                mFeedAdapter.setNewData(feedData);
            }
        });
        viewModel.mMoreFeedListLiveData.observe(this, new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedData) {
                // Each load-more page is appended after the rows already shown.
                mFeedAdapter.addData(feedData);
            }
        });
        viewModel.mLikeFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                // The adapter receives the liked FeedData and updates its own row for it.
                mFeedAdapter.likeFeed(feedData);
            }
        });
        viewModel.mFeedListCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer total) {
                // bindingHead must already exist here; it is inflated in initView.
                bindingHead.setTotal(total);
            }
        });

        // Any "post_feed" event on the bus reloads the first page. The String payload is not used.
        LiveEventBus.get("post_feed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String event) {
                viewModel.loadUserInfoPlanetList(feedData.getSocialId());
            }
        });
    }


    ///////// 添加群聊
    private void createGroup() {
        // The group is a "Work" group whose only listed member is the post owner. Its "Privacy"
        // custom entry is a JSON object keyed by socialId; for viewer 34 and owner 12 it is
        // {"34":{iconUrl,nickName of the viewer's anonymous profile},"12":{iconUrl,nickName of the
        // owner}}.
        final GroupInfo info = new GroupInfo();
        // The ID is the owner's socialId, then the current user's id, then "_anonymous". For
        // example, socialId 12 and user id 34 give "12_34_anonymous"; the "_" keeps pairs such as
        // 1 and 234 apart. The same pair always yields the same ID, so repeated taps target one group.
        info.setGroupID(feedData.getSocialId() + "_" + AppAccountHelper.get().getUserId()+"_anonymous");//设置群ID
        // This same single-space name is later passed to IMChatActivity as the chat title.
        info.setGroupName(" ");//设置群名称
        info.setGroupType("Work");
        Map<String, byte[]> customMap = new HashMap<>();
        JSONObject customObj = new JSONObject();
        // If building the JSON throws, the stack trace is printed and the group is still created,
        // only without custom info.
        try {
            UserInfoData mInfoData = AppAccountHelper.get().getAccountInfo();
            JSONObject userInfo = new JSONObject();
            userInfo.put("iconUrl",  mInfoData.getAnonymousInfo().getHeadPic());
            userInfo.put("nickName",  mInfoData.getAnonymousInfo().getNickName());
            // Both keys are socialId strings. If the viewer and the owner have the same socialId,
            // the second put replaces the first entry.
            customObj.put(String.valueOf(mInfoData.getSocialId()), userInfo);
            JSONObject userInfo2 = new JSONObject();
            userInfo2.put("iconUrl",  feedData.getAvatar());
            userInfo2.put("nickName",  feedData.getName());
            customObj.put(String.valueOf(feedData.getSocialId()), userInfo2);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            customMap.put("Privacy", customObj.toString().getBytes());
            info.setCustomInfo(customMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<GroupMemberInfo> msgList = new ArrayList<>();
        GroupMemberInfo member = new GroupMemberInfo();
        // The owner's socialId, as a string, serves as their IM user ID.
        member.setUserID(String.valueOf(feedData.getSocialId()));
        msgList.add(member);
        GroupManager.getInstance().createGroup(info, msgList, new IMCallback<String>(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // On success the chat opens on the group ID built above.
                IMChatActivity.show(mActivity, true, info.getGroupID(), info.getGroupName());
            }

            @Override
            public void onError(int code, String desc) {
                if (code == 10021 || code == 10025) { // 这两个错误码仍进入会话
                    IMChatActivity.show(mActivity, true, info.getGroupID(), info.getGroupName());
                } else {
                    // Any other error only shows the SDK's description and stays on this screen.
                    ToastUtil.toastShortMessage(desc);
                }
            }
        }) {
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 2:
                // Reads the edited feed from the "feed" extra; updateData puts it in place of the
                // matching row.
                FeedData feed = (FeedData) data.getSerializableExtra("feed");
                mFeedAdapter.updateData(feed);
                break;
        }
    }
}
