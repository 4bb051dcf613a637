/*
 * Shows the signed-in user's profile page: avatar, nickname, VIP badge and six counters, plus
 * entries that open other screens. initData fills mInfoData and mNumberData from the cached
 * account in AppAccountHelper and draws them at once. onResume asks the view model for fresh
 * profile and count data. New profile objects arrive on the LiveEventBus "user_info" channel and
 * new counts on mUserNumberInfoLiveData, and each one replaces its field and redraws. Click
 * handlers read mInfoData when tapped, so they use whatever info arrived last.
 */
package com.elvivan.joytalk.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.UserNumberData;
import com.elvivan.joytalk.databinding.MainMineFragmentBinding;
import com.elvivan.joytalk.ui.activity.AboutUsActivity;
import com.elvivan.joytalk.ui.activity.FeedUserActivity;
import com.elvivan.joytalk.ui.activity.FeedbackActivity;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.activity.SettingActivity;
import com.elvivan.joytalk.ui.activity.UserActivityListActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserFanListActivity;
import com.elvivan.joytalk.ui.activity.UserFollowListActivity;
import com.elvivan.joytalk.ui.activity.UserHeadSettingActivity;
import com.elvivan.joytalk.ui.activity.UserSuperLikeActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyEduActivity;
import com.elvivan.joytalk.ui.activity.UserVipActivity;
import com.elvivan.joytalk.ui.activity.UserVisitorActivity;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.EventUtils;

public class MainMineFragment extends BaseVMFragment<MainMineFragmentBinding, UserViewModel> {

    /**
     * Current profile, first from the account cache and then replaced by each "user_info" event;
     * initDataView and the click handlers that need the social id read it.
     */
    private UserInfoData mInfoData;
    /**
     * Current counters, first from the account cache and then from mUserNumberInfoLiveData; only
     * initNumberDataView reads it.
     */
    private UserNumberData mNumberData;

    @Override
    protected void initView() {
        // The placeholder and ivAvatar occupy the same spot and initDataView shows only one of
        // them, so this handler fires only while the profile has no head picture; it opens the
        // head picture setup, passing 1.
        binding.llAvatarEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHeadSettingActivity.show(getActivity(), 1);
            }
        });
        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar and the edit button both open the detail screen for the social id
                // held in mInfoData at tap time.
                UserDetailActivity.show(getActivity(), mInfoData.getSocialId());
            }
        });
        binding.tvEditUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserDetailActivity.show(getActivity(), mInfoData.getSocialId());
            }
        });
        binding.item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedUserActivity.show(getActivity(), mInfoData.getSocialId());
            }
        });
        binding.tvFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserFanListActivity.show(getActivity());
            }
        });
        binding.tvGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserFollowListActivity.show(getActivity());
            }
        });
        binding.ivUserVipVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserVipActivity.show(getActivity());
                // Logs the VIP card analytics event after the VIP screen has been launched.
                EventUtils.event(EventUtils.EventEnum.EVENT_USER_MY_PAGE_VIP_CARD);
            }
        });
        binding.item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserVisitorActivity.show(getActivity());
            }
        });
        binding.item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item2 and item1 open the same activity with a different title, second argument 1
                // here and 0 below, and false for both.
                UserSuperLikeActivity.show(getActivity(), "我申请的", 1, false);
            }
        });
        binding.item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSuperLikeActivity.show(getActivity(), "申请我的", 0, false);
            }
        });
        binding.llVerifyCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserVerifyActivity.show(getActivity());
            }
        });
        binding.llMyActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActivityListActivity.show(getActivity());
            }
        });
        binding.llContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.show(getActivity());
            }
        });
        binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.show(getActivity());
            }
        });
        binding.llServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with a fixed account id written here as a literal, titled with the
                // given label, passing false.
                IMChatActivity.show(getActivity(), false, "1437413210046070784", "客服");
            }
        });
        binding.llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutUsActivity.show(getActivity());
            }
        });
        binding.verifiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserVerifyEduActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Subscribes to the app-wide "user_info" channel; the key and UserInfoData type must match
        // what the sender posts. Binding to the view lifecycle stops delivery once the view is
        // destroyed, so no update reaches a dead binding.
        LiveEventBus.get("user_info", UserInfoData.class).observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                mInfoData = userInfoData;
                initDataView();
            }
        });

        // Count updates come only from this view model LiveData and are redrawn the same way as
        // the cached values.
        viewModel.mUserNumberInfoLiveData.observe(getViewLifecycleOwner(), new Observer<UserNumberData>() {
            @Override
            public void onChanged(UserNumberData userNumberData) {
                mNumberData = userNumberData;
                initNumberDataView();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached values are drawn immediately, so the page has content before the requests made in
        // onResume report back.
        mInfoData = AppAccountHelper.get().getAccountInfo();
        mNumberData = AppAccountHelper.get().getAccountNumberInfo();
        initDataView();
        initNumberDataView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on other screens, such as a new avatar, show up
        // when the user returns; the redraw happens in the observers above.
        viewModel.getUserInfo();
        viewModel.getUserNumberInfo();
    }

    /**
     * Redraws the profile section from mInfoData; called from initData and on each "user_info"
     * event.
     */
    private void initDataView() {
        // Visibility is decided by getHeadPic, but the image comes from getDisplayHeadPic.
        // INVISIBLE rather than GONE keeps both views' space, so switching between them does not
        // shift the layout.
        if(TextUtils.isEmpty(mInfoData.getHeadPic())) {
            binding.llAvatarEmpty.setVisibility(View.VISIBLE);
            binding.ivAvatar.setVisibility(View.INVISIBLE);
        }else {
            binding.llAvatarEmpty.setVisibility(View.INVISIBLE);
            binding.ivAvatar.setVisibility(View.VISIBLE);
        }
        // Both loading and failure show bg_img_error; the image is decoded at 100x100 and
        // center-cropped to fill the view.
        Glide.with(this).load(mInfoData.getDisplayHeadPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error).override(100,100).centerCrop())
                .into(binding.ivAvatar);
        binding.tvUserName.setText(mInfoData.getNickName());
        // GONE removes the VIP badge from the layout when getIsVip is false.
        binding.ivVip.setVisibility(mInfoData.getIsVip() ? View.VISIBLE : View.GONE);
        // Also hands the object to the data binding, so layout expressions bound to userInfo
        // update along with the fields set by hand above.
        binding.setUserInfo(mInfoData);
    }

    /**
     * Writes all six counters from mNumberData; called from initData and on every
     * mUserNumberInfoLiveData change.
     */
    private void initNumberDataView() {
        binding.attentionTotal.setText(mNumberData.getAttentionTotal());
        binding.fansTotal.setText(mNumberData.getFansTotal());
        binding.todayVisitNum.setText(mNumberData.getTodayVisitNum());
        binding.newsTotal.setText(mNumberData.getNewsTotal());
        binding.applyToMe.setText(mNumberData.getApplyToMe());
        binding.myApplications.setText(mNumberData.getMyApplications());
    }

}
