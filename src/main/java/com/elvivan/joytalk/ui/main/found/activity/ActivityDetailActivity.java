/*
 * Shows the detail page for one activity. The id comes in the launch intent and is read in
 * initArgument. The detail is fetched on every onResume, and the observed result fills the text
 * fields, the cover image and an HTML description rendered in a WebView. The submit button passes
 * three checks in turn (double identity, VIP, and an "in progress" status) before it opens the
 * payment screen. The refund button asks for confirmation and then requests a refund. On success
 * the cached detail is marked with apply state 3, and updateStatusView uses that apply state to
 * choose which action view is visible.
 */
package com.elvivan.joytalk.ui.main.found.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.databinding.ActivityDetailActivityBinding;
import com.elvivan.joytalk.ui.activity.ActivityPayActivity;
import com.elvivan.joytalk.ui.activity.ActivityViewModel;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.dialog.UserVipDialog;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;

public class ActivityDetailActivity extends BaseViewModelActivity<ActivityDetailActivityBinding, ActivityViewModel> {
    private static final String ARGUMENT_INT_ACTIVITY_ID = "activity_id";

    private int mActivityId;
    private ActivityData mActivityData;

    private UserVerifyTipDialog mVerifyTipDialog;
    private UserVipDialog mVipDialog;

    /**
     * Static entry point; the id travels as an int extra that initArgument reads back.
     */
    public static void show(Context context, int activityId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(ARGUMENT_INT_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle argument) {
        super.initArgument(argument);

        // Bundle.getInt returns 0 when the extra is absent, so a launch that bypasses show() asks
        // for activity 0.
        mActivityId = argument.getInt(ARGUMENT_INT_ACTIVITY_ID);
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


        binding.appWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView,s,bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Do not load pages whose certificate fails validation
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("Web", "shouldOverrideUrlLoading url:" + url);
                // Every link is loaded inside this WebView instead of being handed to another app;
                // returning true tells the WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });


        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()){
                    if(mVerifyTipDialog == null){
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }

                // The order of the checks matters: identity verification is demanded before VIP,
                // so an unverified non-VIP user sees only the verification tip.
                if(!AppAccountHelper.get().isVip()){
                    if(mVipDialog == null){
                        mVipDialog = new UserVipDialog();
                    }
                    mVipDialog.show(getSupportFragmentManager(),"MainHomeFragment");
                    return;
                }

                // Nothing happens until the detail response has arrived and filled mActivityData.
                if(mActivityData == null){
                    return;
                }
                // Status 0 is the only value treated as open; the same test drives the status
                // label in the detail observer.
                if(mActivityData.getActivityStatus() != 0){
                    AppToastHelper.show("活动已结束");
                    return;
                }

                ActivityPayActivity.show(mActivity, mActivityData);
            }
        });

        binding.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfirmDialog confirmDialog = new AppConfirmDialog(mActivity);
                confirmDialog.title("申请退款");
                confirmDialog.content("是否确认提交申请退款");
                confirmDialog.confirmText("确认退款");
                confirmDialog.listener(new AppConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The result comes back on mPayRefundLiveData, which is observed in
                        // initLife.
                        viewModel.refundPayWx(mActivityId);
                    }
                });
                confirmDialog.show();
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mActivityDetailLiveData.observe(this, new Observer<ActivityData>() {
            @Override
            public void onChanged(ActivityData activityData) {
                mActivityData = activityData;
                binding.tvTime.setText(activityData.getCreateTime());
                binding.tvContent.setText(activityData.getActivityName());
                binding.tvStatus.setText(activityData.getActivityStatus() == 0 ? "进行中" : "已过期");
                binding.tvStarttime.setText(mActivityData.getStartTime());
                binding.tvLocation.setText(mActivityData.getActivityLocation());
                // The price is appended to a yuan sign as it is, with no number formatting.
                binding.tvFee.setText("￥" + mActivityData.getActivityPrice());
                // The same error drawable serves as the placeholder and as the fallback when the
                // image fails to load.
                Glide.with(mActivity).load(activityData.getActivityPic()).apply(new RequestOptions().error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)).into(binding.ivContent);
                // The description is rendered from an HTML string rather than fetched from a URL;
                // with a null base URL, relative paths inside it have no site to resolve against.
                binding.appWebView.loadDataWithBaseURL(null, activityData.getActivityDetails(), "text/html", "UTF-8", null);

                updateStatusView(activityData);
            }
        });

        viewModel.mPayRefundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // Marks the cached detail as state 3 locally so the refunding view shows at
                    // once, without waiting for another detail load.
                    mActivityData.setIsApply(3);
                    updateStatusView(mActivityData);
                }
            }
        });
    }

    /**
     * Maps the apply state to the three action views: 0, 1 and 4 show submit, 2 shows refund and 3
     * shows refunding. Any other value leaves the visibility unchanged.
     */
    private void updateStatusView(ActivityData data) {
        int isApply = data.getIsApply();
        switch (isApply) {

            case 0:
            case 1:
            case 4:
                binding.tvSubmit.setVisibility(View.VISIBLE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvRefunding.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvSubmit.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.VISIBLE);
                binding.tvRefunding.setVisibility(View.GONE);
                break;
            case 3:
                binding.tvSubmit.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvRefunding.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in initData fetches the detail again each time the screen
        // returns to the foreground, for example after the payment screen closes, so the status
        // and buttons stay current.
        viewModel.loadActivityDetail(mActivityId);
    }
}
