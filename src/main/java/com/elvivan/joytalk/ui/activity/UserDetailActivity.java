/*
 * Shows another user's profile (or the signed-in user's own) with photo banner, tags, a
 * four-picture feed preview and follow, report, block and chat actions. The activity reads the
 * user id from its intent and asks UserViewModel for the feed once and for the profile on every
 * resume. LiveData observers store the profile in userInfo and redraw the screen through
 * updateUserView. Chat taps choose between opening a chat, replying to a request or sending a
 * request, based on the profile's message state; successful requests then send a custom IM message
 * through the shared C2C chat kit before opening the chat.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.UserFeedAdapter;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.AppBanner;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FriendMsgBean;
import com.elvivan.joytalk.data.IMCustomData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserDetailActivityBinding;
import com.elvivan.joytalk.dialog.AppSelectUserDialog;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.dialog.UserVipCountDialog;
import com.elvivan.joytalk.dialog.UserVipDialog;
import com.elvivan.joytalk.ui.fragment.EditTextFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;
import com.nex3z.flowlayout.FlowLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseVMActivity<UserDetailActivityBinding, UserViewModel> {

    /**
     * Intent extra key for the profile's user id; initArgument reads it back with getLong.
     */
    public static final String ARGUMENT_LONG_USER_ID = "user_id";

    /**
     * Request code shared by the photo and base-info edit screens; onActivityResult reloads the
     * profile only for this code with RESULT_OK.
     */
    private static final int REQUEST_MODIFY_INFO = 10;

    /**
     * Null until mUserDetailLiveData first emits; the handlers that check it ignore taps made
     * before the profile has loaded.
     */
    private UserInfoData userInfo;

    private Long mUserId;

    private UserFeedAdapter mFeedAdapter;

    /**
     * Created on first need and reused, so repeated non-VIP follow attempts show the same dialog
     * instance.
     */
    private UserVipDialog mVipDialog;

    /**
     * Built lazily by checkCanChat and kept for later chat taps.
     */
    private UserVerifyTipDialog mVerifyTipDialog;

    public static void show(Context context, Long userId) {
        // Compares the id's string form against one fixed id and returns without opening anything
        // on a match; a null id becomes "null" and still opens the screen.
        if (String.valueOf(userId).equals("1437413210046070784")) {
            return;
        }
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(ARGUMENT_LONG_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // getLong yields 0 when the extra is absent, so a missing id loads user 0.
        mUserId = bundle.getLong(ARGUMENT_LONG_USER_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBarMarginTop(this, binding.titleBar, binding.tvEditPhoto);
        binding.setVm(viewModel);
        binding.contentView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades the title background and name in as the page scrolls. Example: a 500px banner
            // gives a divisor of 400, so scrollY 200 sets alpha 0.5 and scrollY 400 reaches 1.
            float alpha = scrollY / (binding.bannerView.getMeasuredHeight() * 0.8f);
            binding.bgView.setAlpha(alpha);
            binding.uName.setAlpha(alpha);
        });
        // Four columns, matching the four-picture cap applied in the feed observer.
        binding.rvFeed.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.rvFeed.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(10), 4));
        binding.rvFeed.setAdapter(mFeedAdapter = new UserFeedAdapter());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) return;
                AppSelectUserDialog dialog = new AppSelectUserDialog(mActivity);
                List<BaseSelectData> selectData = new ArrayList<>();
                selectData.add(new BaseSelectData("1", "举报"));
                selectData.add(new BaseSelectData("2", "拉黑"));
                dialog.setDataList(selectData);
                // Menu ids are matched as strings: "1" (report) reports the user and "2" (block)
                // blocks them.
                dialog.setItemListener((id, name) -> {
                    if ("1".equals(id)) {
                        viewModel.reportUser(mUserId);
                    } else if ("2".equals(id)) {
                        viewModel.blockUser(true, mUserId);
                    }
                });
                dialog.show();
            }
        });
        binding.layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) return;
                // Sends the opposite of the current follow state; the button is redrawn only when
                // mUserAttentionLiveData emits.
                if (userInfo.getIsAttention()) {
                    viewModel.addUserAttention(false, userInfo);
                } else {
                    viewModel.addUserAttention(true, userInfo);
                }
            }
        });
        binding.tvFeedMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) return;
                FeedUserActivity.show(mActivity, userInfo.getSocialId());
            }
        });
        binding.tvEditPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with REQUEST_MODIFY_INFO so that a successful edit reloads the profile
                // in onActivityResult.
                UserHeadSettingActivity.show(mActivity, REQUEST_MODIFY_INFO);
            }
        });
        binding.tvEditBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.show(mActivity, REQUEST_MODIFY_INFO);
            }
        });
        binding.selfIntroductionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text editor gets a title, a 500-character limit and the current text; it is
                // started without a request code, so the onResume reload picks up changes.
                EditTextFragment.EditData data = new EditTextFragment.EditData();
                data.title = "自我介绍";
                data.limit = 500;
                data.content = userInfo.getSelfIntroduce();
                EditTextActivity.show(mActivity, data);
            }
        });
        binding.mateSelectionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextFragment.EditData data = new EditTextFragment.EditData();
                data.title = "择偶标准";
                data.limit = 500;
                data.content = userInfo.getSelectMarry();
                EditTextActivity.show(mActivity, data);
            }
        });
        binding.llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCanChat()) {

                    // States 1 and 3 open the chat, 2 accepts a pending request, and any other
                    // value sends a new friend request. The labels for the same states are set in
                    // updateUserView.
                    switch (userInfo.getmMsgState()) {
                        case 1:
                            IMChatActivity.show(mActivity, false, String.valueOf(userInfo.getSocialId()), userInfo.getNickName());
                            break;
                        case 2:
                            viewModel.replyRequestFriend(String.valueOf(userInfo.getSocialId()));
                            break;
                        case 3:
                            IMChatActivity.show(mActivity, false, String.valueOf(userInfo.getSocialId()), userInfo.getNickName());
                            break;
                        default:
                            viewModel.requestFriend(String.valueOf(userInfo.getSocialId()));
                            break;
                    }
                }
            }
        });
        binding.llAvatarEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHeadSettingActivity.show(mActivity, REQUEST_MODIFY_INFO);
            }
        });
    }

    /**
     * Returns false before the profile has loaded; otherwise chat goes ahead only when the
     * verify-tip dialog's showDialog returns true.
     */
    private boolean checkCanChat() {
        if (userInfo == null) return false;
        if (mVerifyTipDialog == null){
            mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
        }
        return mVerifyTipDialog.showDialog();
    }

    /**
     * Builds a friend-invite custom message that carries both profiles: the signed-in account's
     * avatar, age, education, job and tags as the inviter, and the viewed user's as the invitee.
     * The argument becomes the bean's time-remind text. The bean is wrapped with type code 100001,
     * turned into JSON with Gson and sent as a custom message. The chat opens only on success; on
     * error nothing happens.
     */
    private void sendFriendMsg(String s) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(String.valueOf(userInfo.getSocialId()));
        info.setChatName(userInfo.getNickName());

        // The kit is a shared instance, so the current chat target must be set to this user before
        // sendMessage, and the kit is registered as the message sender.
        C2CChatManagerKit chatManagerKit = C2CChatManagerKit.getInstance();
        chatManagerKit.setCurrentChatInfo(info);
        TUIKitListenerManager.getInstance().setMessageSender(chatManagerKit);

        FriendMsgBean msgBean = new FriendMsgBean();
        msgBean.setInviteStatus(0);
        msgBean.setRemaininginvites("0");
        msgBean.setTimeRemind(s);

        UserInfoData accountInfo = AppAccountHelper.get().getAccountInfo();
        msgBean.setInviteAvatar(accountInfo.getHeadPic());
        FriendMsgBean.InviteInfoDTO inviteInfoDTO = new FriendMsgBean.InviteInfoDTO();
        inviteInfoDTO.setAge(accountInfo.getOlder());
        inviteInfoDTO.setEducational(accountInfo.getEducationLevel());
        inviteInfoDTO.setOccupation(accountInfo.getJob());
        inviteInfoDTO.setTags(accountInfo.getmTags());
        msgBean.setInviteInfo(inviteInfoDTO);

        msgBean.setBeInviteAvatar(userInfo.getHeadPic());

        FriendMsgBean.InviteInfoDTO inviteInfoDTO1 = new FriendMsgBean.InviteInfoDTO();
        inviteInfoDTO1.setAge(userInfo.getOlder());
        inviteInfoDTO1.setEducational(userInfo.getEducationLevel());
        inviteInfoDTO1.setOccupation(userInfo.getJob());
        inviteInfoDTO1.setTags(userInfo.getmTags());
        msgBean.setBeInviteInfo(inviteInfoDTO1);

        IMCustomData data = new IMCustomData(100001, msgBean);
        String json = new Gson().toJson(data);


        chatManagerKit.sendMessage(MessageInfoUtil.buildCustomMessage(json, true), true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                IMChatActivity.show(mActivity, false, String.valueOf(userInfo.getSocialId()), userInfo.getNickName());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

    }

    /**
     * Sends a custom message with type code 100002, whose content says the match succeeded and
     * chatting can begin. The chat opens only after the send succeeds.
     */
    private void sendFriendReApplyMsg() {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(String.valueOf(userInfo.getSocialId()));
        info.setChatName(userInfo.getNickName());

        C2CChatManagerKit chatManagerKit = C2CChatManagerKit.getInstance();
        chatManagerKit.setCurrentChatInfo(info);
        TUIKitListenerManager.getInstance().setMessageSender(chatManagerKit);

        FriendMsgBean msgBean = new FriendMsgBean();
        msgBean.setContent("匹配成功，现在可以开始聊天了");

        IMCustomData data = new IMCustomData(100002, msgBean);
        String json = new Gson().toJson(data);


        chatManagerKit.sendMessage(MessageInfoUtil.buildCustomMessage(json, false), true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                IMChatActivity.show(mActivity, false, String.valueOf(userInfo.getSocialId()), userInfo.getNickName());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

    }

    /**
     * Offers the VIP dialog when the follow attempt was refused and the account is not VIP; for
     * VIP accounts it does nothing.
     */
    public void fllowCheck() {
        if (!AppAccountHelper.get().isVip()) {
            if (mVipDialog == null) {
                mVipDialog = new UserVipDialog();
            }
            mVipDialog.show(getSupportFragmentManager(), "vip");
        }
    }


    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mUserAttentionLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // True means the follow call succeeded, so every follow style (text, colour, icon,
                // background) is taken from the updated userInfo attention flag; false falls back
                // to the VIP check.
                if (b) {
                    binding.tvFollow.setText(userInfo.getIsAttention() ? "已关注" : "关注");
                    binding.tvFollow.setTextColor(userInfo.getIsAttention() ? Color.parseColor("#333333") : Color.WHITE);
                    binding.imgFollow.setVisibility(userInfo.getIsAttention() ? View.GONE : View.VISIBLE);
                    binding.layoutFollow.getDelegate().setBackgroundColor(userInfo.getIsAttention() ? Color.parseColor("#E7E7E7") : Color.parseColor("#4CC6BD"));
                } else {
                    fllowCheck();
                }
            }
        });
        viewModel.mUserDetailLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData data) {
                // The first profile swaps the loading view for the content, and every later
                // profile redraws the whole screen.
                binding.contentView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                userInfo = data;
                updateUserView();
            }
        });
        viewModel.mFeedListLiveData.observe(this, new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedData) {
                // Collects images across feeds in order and stops once four are reached. Example:
                // feeds with 3 and 2 images give 5 after the second feed, cut to the first 4;
                // feeds without an image list add nothing.
                List<String> pictures = new ArrayList<>();
                for (int i = 0; i < feedData.size(); i++) {
                    List<String> imgList = feedData.get(i).getImgList();
                    if (imgList != null) {
                        pictures.addAll(imgList);
                    }
                    if (pictures.size() >= 4) {
                        pictures = pictures.subList(0, 4);
                        break;
                    }
                }
                mFeedAdapter.setNewData(pictures);
                // The grid is hidden when no feed had any image.
                binding.rvFeed.setVisibility(pictures.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.requestFriendLiveData.observe(this, bean -> {
            // Result codes 0 and 2 reload the profile, so the chat button shows its new state, and
            // send the invite message with the result text. Any other code shows the VIP-count
            // dialog.
            if (bean.getResultCode() == 0 || bean.getResultCode() == 2) {
                viewModel.getUserInfo(mUserId);
                sendFriendMsg(bean.getResult());
            } else {
                UserVipCountDialog userVipCountDialog = new UserVipCountDialog();
                userVipCountDialog.show(getSupportFragmentManager(),"vipCount");
            }

        });
        // After a reply, the profile reloads and the match message is sent, whatever value was
        // emitted.
        viewModel.replyRequestFriendLiveData.observe(this, b -> {
            viewModel.getUserInfo(mUserId);
            sendFriendReApplyMsg();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The feed preview loads once per creation, while the profile reloads on every resume.
        viewModel.loadUserFeedList(mUserId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen after returning from the text, tag and photo
        // editors.
        viewModel.getUserInfo(mUserId);
    }

    public void updateUserView() {
        binding.layoutFollow.getDelegate().setBackgroundColor(userInfo.getIsAttention() ? Color.parseColor("#E7E7E7") : Color.parseColor("#4CC6BD"));
        // For other users the VIP badge shows only when they are VIP and have not hidden the sign;
        // on one's own profile it follows the VIP flag alone.
        if (userInfo.getSocialId() != AppAccountHelper.get().getUserId()) {
            if (userInfo.getIsVip()) {
                binding.ivVip.setVisibility(userInfo.getHiddenMemberSign() ? View.GONE : View.VISIBLE);
            } else {
                binding.ivVip.setVisibility(View.GONE);
            }

        } else {
            binding.ivVip.setVisibility(userInfo.getIsVip() ? View.VISIBLE : View.GONE);
        }
        // Labels per message state: 1 "waiting for response", 2 "accept" with an icon and an
        // orange background, 3 "send message", and any other state "apply now".
        switch (userInfo.getmMsgState()) {
            case 1:
                binding.llChat.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
                binding.llChatText.setText("等待回应");
                binding.llChatImg.setVisibility(View.GONE);
                break;
            case 2:
                binding.llChat.getDelegate().setBackgroundColor(Color.parseColor("#FFC67B"));
                binding.llChatText.setText("接受");
                binding.llChatImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.llChat.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
                binding.llChatText.setText("发送消息");
                binding.llChatImg.setVisibility(View.GONE);
                break;
            default:
                binding.llChat.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
                binding.llChatText.setText("立即申请");
                binding.llChatImg.setVisibility(View.GONE);
                break;
        }


        List<String> bannerList = new ArrayList<>();
        // The photo field is a comma-separated list; for example "a.jpg,b.jpg" yields two entries,
        // each passed through ApiUrl.getImageUrl.
        if (!TextUtils.isEmpty(userInfo.getPicAddress())) {
            String[] urls = userInfo.getPicAddress().split(",");
            for (int i = 0; i < urls.length; i++) {
                bannerList.add(ApiUrl.getImageUrl(urls[i]));
            }
        }
        // With no photos, the banner and the small-head strip are left as they were.
        if (!AppCollectionHelper.isEmpty(bannerList)) {
            List<AppBanner> banners = new ArrayList<>();
            for (String s : bannerList) {
                banners.add(new AppBanner(s));
            }
            binding.bannerView.setSource(banners).startScroll();
            // Tapping a banner item opens a full-screen preview of all photos, starting at the
            // tapped position, with drag-to-close and no close or download button.
            binding.bannerView.setOnItemClick((item, position) -> ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setIndex(position)
                    .setImageList(bannerList)
                    .setEnableDragClose(true)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .start());

            binding.smallHeandLayout.setData(bannerList);
            // The small-head strip is bound to the banner pager, so the two stay in step.
            binding.smallHeandLayout.bindViewPager(binding.bannerView);
            binding.smallHeandLayout.setModeClickListener(v -> {
                UserHeadSettingActivity.show(mActivity, REQUEST_MODIFY_INFO);
            });
            // The extra button on the strip is shown only on one's own profile.
            if (userInfo.getSocialId() == AppAccountHelper.get().getUserId()) {
                binding.smallHeandLayout.showMoreBtn();
            }
        }
        //我的标签
        List<String> tags = userInfo.getmTags();
        // Cleared first because updateUserView runs on every profile emission; without this, tags
        // would be added again after each resume.
        binding.flMyTags.removeAllViews();
        if (!AppCollectionHelper.isEmpty(tags)) {
            for (String tag : tags) {
                binding.flMyTags.addView(generateMyTagView(tag, binding.flMyTags));
            }
        }
        // The add-tag tile is appended after the tags only on one's own profile.
        if (userInfo.getSocialId() == AppAccountHelper.get().getUserId()) {
            binding.flMyTags.addView(generateMyTagAddView(binding.flMyTags));
        }
    }

    protected View generateMyTagView(String tag, FlowLayout p) {
        View tagView = LayoutInflater.from(mActivity).inflate(R.layout.user_info_flow_my_tag_item_view, p, false);
        TextView tv_tag = tagView.findViewById(R.id.tv_tag);
        tv_tag.setText(tag);
        return tagView;
    }

    protected View generateMyTagAddView(FlowLayout p) {
        View tagView = LayoutInflater.from(mActivity).inflate(R.layout.user_info_flow_my_tag_add_view, p, false);
        // Copies the current tags into a CharSequence list for the tag editor; an empty or missing
        // tag list sends an empty list.
        tagView.setOnClickListener(v -> {
            List<String> tags = userInfo.getmTags();
            ArrayList<CharSequence> realTags = new ArrayList<>();
            if (!AppCollectionHelper.isEmpty(tags)) {
                for (String tag : tags) {
                    realTags.add(tag);
                }
            }
            AddUserTagActivity.show(UserDetailActivity.this, realTags);
        });
        return tagView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other request codes leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MODIFY_INFO) {
                viewModel.getUserInfo();
            }
        }
    }
}
