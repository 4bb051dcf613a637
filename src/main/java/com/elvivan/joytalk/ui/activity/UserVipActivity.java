/*
 * Drives the VIP purchase screen. A locally built benefit list shows first and is replaced when
 * the server list arrives. Membership cards load into a horizontal list, and the chosen card's
 * price is shown in resultMoney. The submit button opens a payment-type dialog, which requests an
 * order for the selected card. The WeChat or Alipay order then arrives through view-model LiveData
 * and is handed to AppPayManager. Any "user_info" bus event, or a successful payment followed by a
 * user-info refresh, re-reads the cached account so the button text and expiry line match the
 * current VIP state.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.adapter.UserVipCardAdapter;
import com.elvivan.joytalk.adapter.UserVipListAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.data.VipListBean;
import com.elvivan.joytalk.databinding.UserVipActivityBinding;
import com.elvivan.joytalk.dialog.AppPayTypeDialog;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class UserVipActivity extends BaseVMActivity<UserVipActivityBinding, UserViewModel> {

    private AppPayManager mPayManager;
    private UserVipCardAdapter mVipAdapter;
    private UserInfoData mUserInfo;
    private UserVipListAdapter vipListAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserVipActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Top padding equal to the status bar height keeps the title row below the status bar.
        binding.llTitle.setPadding(0, UIHelper.getStatusBarHeight(mActivity), 0, 0);

        vipListAdapter = new UserVipListAdapter();
        List<VipListBean> beans = new ArrayList<>();
        // This list shows immediately and is replaced wholesale when mVipListLiveData delivers the
        // result of loadVipList.
        beans.add(new VipListBean("关注上限", false, 0, 0));
        beans.add(new VipListBean("高级筛选", true, 0, 0));
        beans.add(new VipListBean("会员标识", true, 0, 0));
        beans.add(new VipListBean("最近访客", true, 0, 0));
        beans.add(new VipListBean("优先推荐", true, 0, 0));
        beans.add(new VipListBean("隐藏活跃状态", true, 0, 0));
        beans.add(new VipListBean("解锁活动限制", true, 0, 0));
        beans.add(new VipListBean("隐藏会员标识", true, 0, 0));
        binding.vipList.setAdapter(vipListAdapter);
        vipListAdapter.setNewData(beans);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvVip.setLayoutManager(manager);

        mVipAdapter = new UserVipCardAdapter();
        binding.rvVip.setAdapter(mVipAdapter);
        // Tapping a card only updates the displayed price here. pay() buys the card at the
        // adapter's getSelectIndex, not this position.
        mVipAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.resultMoney.setText(String.format("¥%s", mVipAdapter.getItem(position).getTotalPrice()));
        });

        // updateDataView dereferences mUserInfo right away, so the cached account info must be
        // present when the screen opens.
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        updateDataView();
    }

    /**
     * For a VIP user, the button reads as a renewal and the expiry line shows getMemberEndTime.
     * Otherwise the button reads as a first purchase and the expiry line is hidden. Each call sets
     * a new click listener, which replaces the previous one.
     */
    private void updateDataView() {
        if (mUserInfo.getIsVip()) {
            binding.tvSubmit.setText("立即续费会员");
            binding.time.setVisibility(View.VISIBLE);
            binding.time.setText(String.format("（会员有效期为%s）", mUserInfo.getMemberEndTime()));
        } else {
            binding.time.setVisibility(View.GONE);
            binding.tvSubmit.setText("立即开通会员");
        }

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        // A new dialog is built on every tap, and its listener closes it before any order request
        // is made.
        AppPayTypeDialog dialog = new AppPayTypeDialog(mActivity);
        dialog.setOnPayListener(new AppPayTypeDialog.OnPayListener() {
            @Override
            public void onPayClick(AppPayManager.PayType type) {
                dialog.dismiss();
                // The order is requested by the selected card's id. The reply is not returned here
                // but arrives later on mPayWXLiveData or mPayALiLiveData.
                int selectIndex = mVipAdapter.getSelectIndex();
                VipCardData data = mVipAdapter.getItem(selectIndex);
                if (type == AppPayManager.PayType.WXPAY) {

                    viewModel.loadActivityPayWx(0, data.getMemberCardId());

                } else if (type == AppPayManager.PayType.ALIPAY) {

                    viewModel.loadActivityPayAli(0, data.getMemberCardId());

                }
            }
        });
        dialog.show();
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mVipCardLiveData.observe(this, new Observer<List<VipCardData>>() {
            @Override
            public void onChanged(List<VipCardData> data) {
                mVipAdapter.setNewData(data);
                // A null or empty card list leaves the previous price text in place. Otherwise,
                // the first card's price is shown.
                if (data != null && !data.isEmpty()) {
                    binding.resultMoney.setText(String.format("¥%s", data.get(0).getTotalPrice()));
                }
            }
        });
        viewModel.mVipTrailLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A trial result only triggers a user-info reload. The screen then updates through
                // the "user_info" bus event.
                viewModel.getUserInfo();
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // The event payload is ignored, and the account is re-read from AppAccountHelper
                // instead.
                mUserInfo = AppAccountHelper.get().getAccountInfo();
                updateDataView();
            }
        });

        mPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean success) {
                // A failed payment does nothing here, while a successful one reloads user info and
                // logs the event once that reload returns.
                if (success) {
                    viewModel.getUserInfo(userInfoData -> {
                        //非VIP用户->VIP会员特权介绍页面->支付成功
                        EventUtils.event(EventUtils.EventEnum.EVENT_NON_VIP_USER_VIP_BENEFITS_PAGE_SUCCESS);
                    });
                }
            }
        });
        // Registering the pay manager on the lifecycle lets it receive this activity's lifecycle
        // events.
        lifecycle.addObserver(mPayManager);
        viewModel.mPayWXLiveData.observe(this, new Observer<PayWXData>() {
            @Override
            public void onChanged(PayWXData payWXData) {
                // Payment starts only when order data arrives from loadActivityPayWx.
                mPayManager.wxPay(payWXData);
            }
        });
        viewModel.mPayALiLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mPayManager.aliPayNew(mActivity, s);
            }
        });

        viewModel.mVipListLiveData.observe(this, new Observer<List<VipListBean>>() {
            @Override
            public void onChanged(List<VipListBean> vipListBeans) {
                vipListAdapter.setNewData(vipListBeans);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // LiveData hands its latest value to an observer when it becomes active, so results from
        // these loads reach the observers registered in initLife.
        viewModel.loadVipList();
        viewModel.getVipMemberList();
    }
}
