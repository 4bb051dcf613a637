/*
 * Payment page for an activity signup. show passes ActivityData as a Serializable extra, and
 * initArgument reads it back along with the logged-in account's info. initView fills the labels
 * and wires three payment-method rows as a single choice. Submit sends a WeChat or Alipay order
 * request through the view model. initLife observes the view model's LiveData and hands each
 * payment payload to AppPayManager. On a successful payment, the success page opens and this page
 * finishes.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewBindingActivity;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.ActivityPayActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;

import java.io.Serializable;

public class ActivityPayActivity extends BaseViewModelActivity<ActivityPayActivityBinding, ActivityViewModel> {

    /**
     * Extra key shared by show and initArgument.
     */
    public static final String ARGUMENT_CLASS_ACTIVITY_DATA = "activity_data";
    private ActivityData mActivityData;
    private UserInfoData mUserInfo;

    public static void show(Context mContext, ActivityData data) {
        Intent intent =new Intent(mContext,ActivityPayActivity.class);
        // Assigning to Serializable selects the Serializable putExtra overload, which matches the
        // getSerializable call in initArgument.
        Serializable serializable= data;
        intent.putExtra(ARGUMENT_CLASS_ACTIVITY_DATA,serializable);
        mContext.startActivity(intent);
    }
    @Override
    protected BaseViewBindingActivity.StatusBarStyle initStatusBar() {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        mActivityData=(ActivityData)bundle.getSerializable(ARGUMENT_CLASS_ACTIVITY_DATA);
        // Account info is read once here; initView's name, ID card and mobile labels use this
        // snapshot.
        mUserInfo= AppAccountHelper.get().getAccountInfo();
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

        // Top padding equals the status bar height, so the title row sits below the status bar
        // under the full-dark style.
        binding.llTitle.setPadding(0,UIHelper.getStatusBarHeight(mActivity),0,0);
        binding.tvActivityName.setText(mActivityData.getActivityName());

        binding.tvUserName.setText("姓名："+mUserInfo.getNickName());
        binding.tvIdCard.setText("身份证："+mUserInfo.getIdCard());
        binding.tvMobile.setText("手机号码："+mUserInfo.getMobileNumber());
        binding.tvFee.setText("￥："+mActivityData.getActivityPrice());

        binding.llTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the refund rule as an information dialog with a single acknowledge button.
                new AppConfirmDialog(mActivity).content("申请退款后资金将退还至付款账户，活动开始前的24小时内不支持退款。").knowText("知道了").show();
            }
        });

        binding.llPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType=AppPayManager.PayType.WXPAY;
                // Each row's handler restyles all three rows and passes true only for the tapped
                // one, so exactly one row looks selected and it matches mPayType.
                payViewEnable(binding.llPayWx, binding.ivWxLogo, binding.tvWxPay, binding.ivWxCheck, true);
                payViewEnable(binding.llPayAli, binding.ivAliLogo, binding.tvAliPay, binding.ivAliCheck, false);
                payViewEnable(binding.llPayUnion, binding.ivUnionLogo, binding.tvUnionPay, binding.ivUnionCheck, false);
            }
        });

        // AliPay
        binding.llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType=AppPayManager.PayType.ALIPAY;
                payViewEnable(binding.llPayWx, binding.ivWxLogo, binding.tvWxPay, binding.ivWxCheck, false);
                payViewEnable(binding.llPayAli, binding.ivAliLogo, binding.tvAliPay, binding.ivAliCheck, true);
                payViewEnable(binding.llPayUnion, binding.ivUnionLogo, binding.tvUnionPay, binding.ivUnionCheck, false);
            }
        });

        binding.llPayUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType=AppPayManager.PayType.UNION;
                payViewEnable(binding.llPayWx, binding.ivWxLogo, binding.tvWxPay, binding.ivWxCheck, false);
                payViewEnable(binding.llPayAli, binding.ivAliLogo, binding.tvAliPay, binding.ivAliCheck, false);
                payViewEnable(binding.llPayUnion, binding.ivUnionLogo, binding.tvUnionPay, binding.ivUnionCheck, true);
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only WeChat and Alipay send an order request; any other value of mPayType,
                // including null before any tap, shows the choose-a-method toast.
                if(mPayType==AppPayManager.PayType.WXPAY){
                    // The order reply is not handled here; it arrives through mPayWXLiveData,
                    // which is observed in initLife.
                    viewModel.loadActivityPayWx(1,mActivityData.getActivityId());
                }else if(mPayType==AppPayManager.PayType.ALIPAY){
                    viewModel.loadActivityPayAli(1,mActivityData.getActivityId());
                }else{
                    AppToastHelper.show("请选择支付方式");
                }
            }
        });
    }

    /**
     * Restyles one payment row: border colour, logo selected state, label colour and check icon
     * all follow active.
     */
    private void payViewEnable(RoundLinearLayout linearLayout, ImageView imageView, TextView textView, ImageView imageView1, boolean active) {
        //选中时边框颜色
        linearLayout.getDelegate().setStrokeColor(Color.parseColor(active?"#FFDF55":"#EAEAEB"));
        imageView.setSelected(active);
        textView.setTextColor(Color.parseColor(active?"#FACD08":"#141F33"));
        imageView1.setImageResource(active?R.mipmap.ic_pay_checked:R.mipmap.ic_pay_check);
    }
    /**
     * Stays null until a payment row is tapped.
     */
    private AppPayManager.PayType mPayType;
    private AppPayManager mPayManager;

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Only a successful result acts: it opens the success page and finishes this one, so a
        // failed payment leaves the user here to retry.
        mPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean bSuccess) {
                if(bSuccess){
                    ActivitySuccessActivity.show(mActivity);
                    finish();
                }
            }
        });
        // Registered as an observer so the pay manager receives this activity's lifecycle events.
        lifecycle.addObserver(mPayManager);

        // Each new WeChat payload from the view model starts the WeChat payment directly.
        this.viewModel.mPayWXLiveData.observe(this, new Observer<PayWXData>() {
            @Override
            public void onChanged(PayWXData payIn) {
                mPayManager.wxPay(payIn);
            }
        });

        this.viewModel.mPayALiLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String payInfo) {
                // The Alipay order string is passed along with the activity context the payment
                // call needs.
                mPayManager.aliPayNew(mActivity,payInfo);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
