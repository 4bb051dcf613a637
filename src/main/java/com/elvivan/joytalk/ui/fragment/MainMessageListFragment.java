/*
 * Shows the user's IM conversations in a pull-to-refresh list and sends each tap to a chat, a
 * profile or a dedicated screen, chosen by the conversation id. initArguments reads the fromPlanet
 * flag first. initView uses that flag to pick the header, and loadList passes it to the view
 * model. The view model publishes its results through conversationInfoLiveData, and each result
 * replaces the adapter's data. initData loads the list once and registers a conversation-manager
 * listener that reloads the whole list on every new, changed or deleted conversation; onDestroy
 * removes that listener. Pull-to-refresh and a repeated tap on the navigation tab also reload.
 */
package com.elvivan.joytalk.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.torratix.base.base.BaseVMFragment;
import com.torratix.base.utils.UIHelper;
import com.elvivan.joytalk.adapter.IMListAdapter;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.databinding.FragmentImMessageListBinding;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.activity.IMMutualActivity;
import com.elvivan.joytalk.ui.activity.MessageApplyForActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserDetailPlanetActivity;
import com.elvivan.joytalk.ui.activity.UserSuperLikeActivity;
import com.elvivan.joytalk.util.IMKit;
import com.elvivan.joytalk.widget.MainNavigateTabBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.vm.IMViewModel;
import com.tencent.qcloud.tuikit.tuichat.util.TUIConversationUtils;

import java.util.List;

public class MainMessageListFragment extends BaseVMFragment<FragmentImMessageListBinding, IMViewModel> implements MainNavigateTabBar.onRepeatClickListener {

    public static final String TAG = "IMKit--";

    /**
     * Stays false when the fragment has no arguments. initArguments sets it before initView and
     * initData read it.
     */
    private boolean fromPlanet;

    /**
     * The instance is kept so that this exact listener can be removed before registering again and
     * in onDestroy.
     */
    private V2TIMConversationListener conversationListener;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (arguments != null) {
            fromPlanet = arguments.getBoolean("fromPlanet", false);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()), 0, 0);

        // The planet variant shows a back arrow that finishes the host activity and hides the
        // friend-request entry. The other variant does the reverse, and each variant sets its own
        // title.
        if (fromPlanet) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.friend.setVisibility(View.GONE);
            binding.title.setText("星球消息");
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            binding.ivBack.setVisibility(View.GONE);
            binding.friend.setVisibility(View.VISIBLE);
            binding.title.setText("消息");
        }

        binding.friend.setOnClickListener(v -> {
            MessageApplyForActivity.show(getActivity());
        });
        adapter = new IMListAdapter();
        binding.list.setAdapter(adapter);

        // On a row tap, the plain id and its _anonymous form open IMMutualActivity, one other
        // fixed id opens UserSuperLikeActivity, and every other conversation opens the chat
        // screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ConversationInfo conversationInfo = this.adapter.getItem(position);
            switch (conversationInfo.getId()) {
                case "1427982387115069440":
                case "1427982387115069440_anonymous":
                    toIMMutualActivity(conversationInfo);
                    break;
                case "1427982334669492224":
                    toUserSuperLikeActivity(conversationInfo);
                    break;
                default:
                    TUIConversationUtils.startChatActivity(conversationInfo);
                    break;
            }
        });
        // A tap on a child view follows the same first two routes, and one more fixed id goes
        // straight to chat. Other ids ending in "anonymous" open the planet profile built from the
        // social id, the title and the first icon URL. All remaining ids are parsed with
        // Long.valueOf as a user id for UserDetailActivity.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ConversationInfo conversationInfo = this.adapter.getItem(position);
            switch (conversationInfo.getId()) {
                case "1427982387115069440":
                case "1427982387115069440_anonymous":
                    toIMMutualActivity(conversationInfo);
                    break;
                case "1427982334669492224":
                    toUserSuperLikeActivity(conversationInfo);
                    break;
                case "1421283575382241315":
                    TUIConversationUtils.startChatActivity(conversationInfo);
                    break;
                default:
                    if (conversationInfo.getId().endsWith("anonymous")) {
                        FeedPlanetData planetData = new FeedPlanetData(conversationInfo.getSocialId(), conversationInfo.getTitle(), conversationInfo.getIconUrlList().get(0).toString());
                        UserDetailPlanetActivity.show(getContext(), planetData);
                    } else {
                        UserDetailActivity.show(getContext(), Long.valueOf(conversationInfo.getId()));
                    }
                    break;
            }
        });
        // Inside this lambda, adapter means the field, because the parameter is named adapter1.
        // Returning true consumes the long press for every id, including the ids that offer no
        // deletion.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            ConversationInfo conversationInfo = adapter.getItem(position);
            switch (conversationInfo.getId()) {
                // system conversations cannot be deleted
                case "1427982387115069440":
                case "1427982387115069440_anonymous":
                case "1427982334669492224":
                case "1421283575382241315":
                    break;
                default:
                    // Nothing here removes the row from the adapter. The list changes only when
                    // loadList publishes new data, and the listener's onConversationDeleted
                    // callback triggers that.
                    new DialogComfrim(getActivity()).setDesc("确认删除该对话吗？")
                            .setOkClickListener(v -> IMKit.getInstance().deleteConversation(conversationInfo.getConversationId()))
                            .show();
                    break;
            }
            return true;
        });


        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadList();
        });

    }

    private IMListAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        // The list loads once right away, and then the listener is registered so that later
        // changes from the SDK cause reloads.
        loadList();
        initListener();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Because the observer is tied to the view lifecycle owner, updates stop when the view is
        // destroyed. Each emission replaces all of the adapter's data and does not merge with it.
        viewModel.conversationInfoLiveData.observe(getViewLifecycleOwner(), conversationInfoList -> {
            adapter.setNewData(conversationInfoList);
        });
    }

    private void loadList() {
        // fromPlanet tells the view model which set of conversations to load.
        viewModel.loadList(fromPlanet);
    }

    private void initListener() {
        // Removing the earlier instance first means a second initData call does not leave two
        // listeners, each of which would trigger a reload for the same event.
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        }
        // Each callback ignores the lists it receives and reloads the full list through the view
        // model.
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                loadList();
                Log.e(TAG, "onNewConversation");
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                loadList();
                Log.e(TAG, "onConversationChanged");
            }

            @Override
            public void onConversationDeleted(List<String> conversationIDList) {
                super.onConversationDeleted(conversationIDList);
                loadList();
                Log.e(TAG, "onConversationDeleted");
            }

        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    private void toUserSuperLikeActivity(ConversationInfo conversationInfo) {
        // Opens the super-like screen with fixed arguments and then marks this conversation as
        // read. The ChatInfo's type is group or C2C, following isGroup.
        UserSuperLikeActivity.show(getActivity(), "我的申请", 0, true);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        IMKit.getInstance().markMessageAsRead(chatInfo);
    }

    private void toIMMutualActivity(ConversationInfo conversationInfo) {
        // Passes 1 to the screen in the planet variant and 0 otherwise, then marks the
        // conversation as read in the same way as toUserSuperLikeActivity.
        IMMutualActivity.show(getActivity(), fromPlanet ? 1 : 0);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        IMKit.getInstance().markMessageAsRead(chatInfo);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops SDK callbacks from calling loadList after the fragment is
        // destroyed. Setting the field to null keeps this removal from running twice.
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRepeatClick() {
        // Runs on a repeated tap of this tab. The list scrolls to the top, and autoRefresh starts
        // the refresh, whose listener calls loadList.
        binding.list.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }
}
