/*
 * Shows one user's feed, taking the id from the "user_id" extra and handing it to a FeedFragment
 * set up with a FeedFragmentBean of mode 1. When that id matches the signed-in account, the title
 * bar gets an extra right-side layout. A tap on the title bar's right side opens FeedPostActivity,
 * only once UserVerifyTipDialog.showDialog() returns true.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FeedFragmentBean;
import com.elvivan.joytalk.databinding.FeedUserActivityBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.fragment.FeedFragment;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;

public class FeedUserActivity extends BaseVMActivity<FeedUserActivityBinding, FeedViewModel> {

    private static final String ARGUMENT_LONG_USER_ID = "user_id";

    public static void show(Context context, long userId) {
        Intent intent = new Intent(context, FeedUserActivity.class);
        intent.putExtra(ARGUMENT_LONG_USER_ID, userId);
        context.startActivity(intent);
    }
    private UserVerifyTipDialog mVerifyTipDialog;

    private long mUserId;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle arguments) {
        super.initArgument(arguments);
        // A missing extra gives 0.
        mUserId = arguments.getLong(ARGUMENT_LONG_USER_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setTitle("个人动态");
        // Only the signed-in user's own feed gets the right-side layout; the click listener below
        // is set either way.
        if (mUserId == AppAccountHelper.get().getUserId()) {
            binding.titleBar.setRightLayoutId(R.layout.view_titlebar_right_user_feed);
        }
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused; a false result leaves the user
                // on this screen.
                if (mVerifyTipDialog == null) {
                    mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                }
                if (!mVerifyTipDialog.showDialog()) {
                    return;
                }
                // The composer opens with no preset topic and isPlanet false.
                FeedPostActivity.show(mActivity);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FeedFragment fragment = new FeedFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its setup from the "feedValue" argument, here mode 1 with the user
        // id.
        FeedFragmentBean feedFragmentBean = new FeedFragmentBean(1);
        feedFragmentBean.setUserId(mUserId);
        bundle.putSerializable("feedValue", feedFragmentBean);
        fragment.setArguments(bundle);
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
