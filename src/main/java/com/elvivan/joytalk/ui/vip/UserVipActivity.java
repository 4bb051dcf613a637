/*
 * Shows the member center: the user's avatar, name and member status, a three-column grid of
 * member cards, and payment. Initial state comes from the cached account info, and the card list
 * is loaded in initData. Paying opens a pay-type dialog, asks the view model for an order for the
 * selected card, and hands the WeChat or Alipay response to AppPayManager. A successful payment,
 * or a trial-data emission, triggers getUserInfo, whose emission re-reads the cached account and
 * redraws the header.
 */
package com.elvivan.joytalk.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.databinding.UserVipActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppPayTypeDialog;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.adapter.UserVipAdapter;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;

/**
 * <pre>
 *  @description: 会员中心
 * </pre>
 */
public class UserVipActivity extends BaseViewModelActivity<UserVipActivityBinding, UserViewModel> {

    /**
     * Snapshot of the cached account; replaced from AppAccountHelper whenever user info is
     * refreshed.
     */
    private UserInfoData mUserInfo;
    private UserVipAdapter mVipAdapter;
    private AppPayManager mPayManager;

    public static void show(Context context) {
        Intent intent = new Intent(context, UserVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Pushes the title row down by the status bar height so it sits below the status bar.
        binding.llTitle.setPadding(0,UIHelper.getStatusBarHeight(mActivity), 0,0);

        // Span count 3 here matches the 3 passed to the spacing decorator, which spaces items 13
        // dp apart.
        binding.rvVip.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvVip.setAdapter(mVipAdapter = new UserVipAdapter());
        binding.rvVip.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(13), 3));

        mUserInfo = AppAccountHelper.get().getAccountInfo();
        updateDataView();
    }

    /**
     * Redraws the header from mUserInfo; called at start and after each user-info refresh.
     */
    private void updateDataView() {
        Glide.with(this)
                .load(mUserInfo.getDisplayHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .override(100, 100)
                        .centerCrop()
                )
                .into(binding.ivHead);
        binding.tvUserName.setText(mUserInfo.getNickName());
        // Both branches hide the trial view; only members see the end-date line, and the icon and
        // button texts switch between open and renew.
        binding.tvVipStatus.setText(mUserInfo.getIsVip() ? "已开通会员，享受6种会员特权" : "暂未激活会员，立即开通");

        if (!mUserInfo.getIsVip()) {
            binding.tvVipTrialVip.setVisibility(View.GONE);
            binding.tvVipAction.setText("立即开通");
            binding.tvVipInfo.setVisibility(View.GONE);
            binding.tvSubmit.setText("立即开通会员");
            binding.ivVip.setImageResource(R.mipmap.ic_user_vip_disable);

            binding.tvVipAction.setOnClickListener(v -> {
                pay();
            });

        } else {
            binding.tvVipTrialVip.setVisibility(View.GONE);
            binding.tvVipInfo.setVisibility(mUserInfo.getIsVip() ? View.VISIBLE : View.GONE);
            binding.tvVipInfo.setText("有效期：" + mUserInfo.getMemberEndTime());
            binding.tvVipAction.setText("立即续费");
            binding.tvSubmit.setText("立即续费会员");
            binding.ivVip.setImageResource(R.mipmap.ic_user_vip);

            binding.tvVipAction.setOnClickListener(v -> {
                pay();
            });
        }
        // Reassigned on each redraw, so the newest listener replaces the old one; both buttons
        // lead to pay().
        binding.tvSubmit.setOnClickListener(v -> {
            pay();
        });
    }

    private void pay() {
        AppPayTypeDialog dialog = new AppPayTypeDialog(mActivity);
        dialog.setOnPayListener(new AppPayTypeDialog.OnPayListener() {
            @Override
            public void onPayClick(AppPayManager.PayType payType) {
                dialog.dismiss();
                // Uses the card currently selected in the grid adapter, whose id is sent with the
                // order request.
                int index = mVipAdapter.getSelectIndex();
                VipCardData data = mVipAdapter.getItem(index);
                if (payType == AppPayManager.PayType.WXPAY) {
                    viewModel.loadActivityPayWx(0, data.getMemberCardId());
                } else if (payType == AppPayManager.PayType.ALIPAY) {
                    viewModel.loadActivityPayAli(0, data.getMemberCardId());
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mVipListLiveData.observe(this, data -> {
            mVipAdapter.setNewData(data);
        });
        viewModel.mVipTrailLiveData.observe(this, data -> {
            viewModel.getUserInfo();
        });
        // The emitted value is not read; the view is redrawn from the account cache instead.
        viewModel.mUserInfoLiveData.observe(this, data -> {
            mUserInfo = AppAccountHelper.get().getAccountInfo();
            updateDataView();
        });

        // Assigned before the pay observers below are registered, because they call into
        // mPayManager.
        lifecycle.addObserver(mPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean success) {
                // Only a successful payment refreshes user info, which flips the header to the
                // member state.
                if (success) {
                    viewModel.getUserInfo();
                }
            }
        }));

        viewModel.mPayWXLiveData.observe(this, data -> {
            mPayManager.wxPay(data);
        });
        viewModel.mPayALiLiveData.observe(this, data -> {
            mPayManager.aliPayNew(mActivity, data);
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Filling the grid here lets pay() pick the selected card from the loaded list.
        viewModel.loadVipList();
    }
}
