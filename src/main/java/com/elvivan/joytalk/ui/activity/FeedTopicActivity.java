/*
 * Shows the feed for one topic and lets the user start a post under it. The topic passed to show()
 * is bound to the layout, and its id goes to a FeedFragment set up with a FeedFragmentBean of mode
 * 2. The submit button opens FeedPostActivity with the same topic only once
 * UserVerifyTipDialog.showDialog() returns true.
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
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.databinding.FeedTopicActivityBinding;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.fragment.FeedFragment;
import com.elvivan.joytalk.ui.vm.FeedViewModel;

public class FeedTopicActivity extends BaseVMActivity<FeedTopicActivityBinding, FeedViewModel> {

    /**
     * Despite the key's name, the extra holds the whole serializable FeedTopicBean.
     */
    private static final String ARGUMENT_TOPIC_ID = "topic_id";

    public static void show(Context context, FeedTopicBean bean) {
        Intent intent = new Intent(context, FeedTopicActivity.class);
        intent.putExtra(ARGUMENT_TOPIC_ID, bean);
        context.startActivity(intent);
    }
    private UserVerifyTipDialog mVerifyTipDialog;

    private FeedTopicBean topicBean;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle arguments) {
        super.initArgument(arguments);
        topicBean = (FeedTopicBean) arguments.getSerializable(ARGUMENT_TOPIC_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setTopicBean(topicBean);
        // Skipping when R.id.content already holds a fragment keeps a recreated activity, whose
        // fragment manager restores the old fragment, from adding a second feed.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FeedFragment fragment = new FeedFragment();
            Bundle bundle = new Bundle();
            // The fragment reads its setup from the "feedValue" argument, here mode 2 with the
            // topic id.
            FeedFragmentBean feedFragmentBean = new FeedFragmentBean(2);
            feedFragmentBean.setTopicId(topicBean.getTopicId());
            bundle.putSerializable("feedValue", feedFragmentBean);
            fragment.setArguments(bundle);
            transaction.add(R.id.content, fragment);
            transaction.commit();
        }
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused; a false result keeps the post
                // screen closed.
                if (mVerifyTipDialog == null) {
                    mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                }
                if (!mVerifyTipDialog.showDialog()) {
                    return;
                }
                // Passing the topic makes the composer start with it selected.
                FeedPostActivity.show(FeedTopicActivity.this, topicBean);
            }
        });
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
