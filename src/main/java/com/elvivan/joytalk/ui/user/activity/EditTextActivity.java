/*
 * A single-field text editor for profile text, opened through show with an EditData giving title,
 * hint, initial text, length limit and an optional step label. Submit builds a UserInfoData
 * holding only the field picked by matching the title against three fixed texts, and sends it to
 * viewModel.editUserInfo. When mEditUserInfoLiveData emits, the static listener gets the text,
 * step mode also updates the cached account, and the screen closes. A non-empty step marks a
 * guided flow: the back arrow is hidden, the back key is swallowed and the button text changes.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.EditViewActivityBinding;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import java.io.Serializable;

public class EditTextActivity extends BaseViewModelActivity<EditViewActivityBinding, UserViewModel> {

    private static final String ARGUMENT_CLASS_EDIT_DATA = "edit_data";
    /**
     * Static so that show can hand it over before the activity exists. It stays until the next
     * show call, and a call passing null clears it, which makes the skip button appear.
     */
    private static EditListener mEditListener;
    private EditData mEditData;

    public static void show(Context context, EditData editData, EditListener editListener) {
        mEditListener = editListener;
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra(ARGUMENT_CLASS_EDIT_DATA, editData);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // initView dereferences mEditData throughout, so the extra is required.
        mEditData = (EditData) bundle.getSerializable(ARGUMENT_CLASS_EDIT_DATA);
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
        // INVISIBLE rather than GONE keeps the arrow's space in the title bar during step mode.
        binding.ivBack.setVisibility(TextUtils.isEmpty(mEditData.step) ? View.VISIBLE : View.INVISIBLE);
        binding.tvStep.setVisibility(TextUtils.isEmpty(mEditData.step) ? View.GONE : View.VISIBLE);
        binding.tvStep.setText(mEditData.step);
        if (!TextUtils.isEmpty(mEditData.title)) {
            binding.tvTitle.setText(mEditData.title);
        }
        if (!TextUtils.isEmpty(mEditData.hint)) {
            binding.etContent.setHint(mEditData.hint);
        }

        binding.etContent.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rewrites the counter on every change; with 12 characters and a limit of 200 it
                // reads "12/200". When limit is 0 the counter is hidden.
                binding.tvLimit.setText(String.format("%s/%s", s.length(), mEditData.limit));
                if (TextUtils.isEmpty(s)) {
                    binding.tvSubmit.setBackgroundResource(R.drawable.bg_login_auth_btn_unselect);
                } else {
                    binding.tvSubmit.setBackgroundResource(R.drawable.bg_login_auth_btn);
                }
            }
        });
        // 判断是否设置最大输入值
        if (mEditData.limit > 0) {
            binding.tvLimit.setVisibility(View.VISIBLE);
            // The filter also applies to setText, so preset content longer than the limit is cut
            // to it.
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEditData.limit)});
            binding.tvLimit.setText(String.format("0/%s", mEditData.limit));
        } else {
            binding.tvLimit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mEditData.content)) {
            // Setting text here fires the watcher, so the counter and button background already
            // reflect the preset content.
            binding.etContent.setText(mEditData.content);
        }

        if (TextUtils.isEmpty(mEditData.step)) {
            binding.tvSubmit.setText("保存");
        } else {
            // "7/7" is treated as the last step of the guided flow.
            if ("7/7".equals(mEditData.step)) {
                binding.tvSubmit.setText("完成");
            } else {
                binding.tvSubmit.setText("下一步");
            }
        }

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }
                // At most one setter runs; a title matching none of the three texts sends an empty
                // UserInfoData.
                UserInfoData userInfoData = new UserInfoData();
                if ("自我描述".equals(mEditData.title)) {
                    userInfoData.setSelfIntroduce(content);
                } else if ("兴趣爱好".equals(mEditData.title)) {
                    userInfoData.setHobby(content);
                } else if ("择偶标准".equals(mEditData.title)) {
                    userInfoData.setSelectMarry(content);
                }
                viewModel.editUserInfo(userInfoData);
            }
        });

        // Skip appears only when no listener was passed. It records a skip flag chosen by the same
        // title match, then closes.
        if (mEditListener == null) {
            binding.tvSkip.setVisibility(View.VISIBLE);
            binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("自我描述".equals(mEditData.title)) {
                        AppAccountHelper.get().setSkipSelf(true);
                    } else if ("兴趣爱好".equals(mEditData.title)) {
                        AppAccountHelper.get().setSkipHobby(true);
                    } else if ("择偶标准".equals(mEditData.title)) {
                        AppAccountHelper.get().setSkipStandard(true);
                    }
                    finish();
                }
            });
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Passes the current field text, not the server's emitted string.
                if (mEditListener != null) {
                    mEditListener.onEdit(binding.etContent.getText().toString());
                }
                // In step mode the cached account is changed in place and updateAccount is called.
                if (!TextUtils.isEmpty(mEditData.step)) {
                    String content = binding.etContent.getText().toString();
                    if ("自我描述".equals(mEditData.title)) {
                        AppAccountHelper.get().getAccountInfo().setSelfIntroduce(content);
                    } else if ("兴趣爱好".equals(mEditData.title)) {
                        AppAccountHelper.get().getAccountInfo().setHobby(content);
                    } else if ("择偶标准".equals(mEditData.title)) {
                        AppAccountHelper.get().getAccountInfo().setSelectMarry(content);
                    }
                    AppAccountHelper.get().updateAccount();
                }
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(mEditData.step)) {
                // Consuming the back key in step mode keeps the user inside the guided flow.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface EditListener {

        void onEdit(String result);
    }

    /**
     * Serializable so it can travel as an intent extra; a limit of 0 or less means no length cap.
     */
    public static class EditData implements Serializable {

        public String content;
        public String title;
        public String step;
        public String hint;
        public int limit;
    }

}
