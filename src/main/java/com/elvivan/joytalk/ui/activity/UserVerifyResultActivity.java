/*
 * Shows the outcome of an ID check from the VerifyResultBean passed in under the
 * "verifyResultBean" extra. On success, it shows the success icon and hides the reason line. On
 * failure, it shows the reason, which is either the bean's message or a fixed text for two
 * specific codes. The bottom button closes the screen in both cases.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.data.VerifyResultBean;
import com.elvivan.joytalk.databinding.UserVerifyResultActivityBinding;

public class UserVerifyResultActivity extends BaseVMActivity<UserVerifyResultActivityBinding, BaseViewModel> {
    private VerifyResultBean bean;

    /**
     * The bean travels as a Serializable extra, and the key must match the one read in
     * initArgument.
     */
    public static void show(Context context, VerifyResultBean bean) {
        Intent intent = new Intent(context, UserVerifyResultActivity.class);
        intent.putExtra("verifyResultBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // initView reads bean without a null check, so every launch must go through show() with a
        // bean.
        bean = (VerifyResultBean) bundle.getSerializable("verifyResultBean");
    }


    @Override
    protected void initView() {
        super.initView();
        if (bean.isSuccess()) {
            binding.icon.setImageResource(R.mipmap.icon_verify_success);
            binding.result.setText("验证成功");
            binding.reson.setVisibility(View.GONE);
            binding.finish.setText("退出验证");
        } else {
            binding.icon.setImageResource(R.mipmap.icon_verify_fail);
            binding.result.setText("验证失败");
            binding.reson.setVisibility(View.VISIBLE);
            binding.finish.setText("再试一次");

            // Calling equals on the constant means a null code simply falls through to the bean's
            // own message.
            if ("66660035".equals(bean.getCode()) || "66660023".equals(bean.getCode())) {
                binding.reson.setText("您上传的头像与本人不符，请上传真实头像");
            } else {
                binding.reson.setText(bean.getMsg());
            }
        }

        // Both button labels only finish this screen. The verification screens that launch it have
        // already finished themselves, so the user returns to whatever screen came before them.
        binding.finish.setOnClickListener(view -> {
            finish();
        });
    }
}
