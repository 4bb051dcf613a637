/*
 * Edits one free-text field of the user's profile, with title, hint, starting text, length cap and
 * button label supplied through EditData. On submit it checks the text, puts it into the
 * UserInfoData field chosen by matching the title, and sends it with editUserInfo. When the view
 * model reports the edit, the fragment asks it for the user info again. A "user_info" event on
 * LiveEventBus finishes the host activity.
 */
package com.elvivan.joytalk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.EditViewFragmentBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppToastHelper;

import java.io.Serializable;

public class EditTextFragment extends BaseVMFragment<EditViewFragmentBinding, UserViewModel> {

    /**
     * Bundle key under which setData stores the EditData and initArguments reads it back.
     */
    public static final String ARGUMENT_CLASS_EDIT_DATA = "edit_data";

    private EditData mEditData;

    /**
     * Must be called before the view is built, because initView reads mEditData without a null
     * check. The data is kept in the arguments too, so a fragment that the system recreates
     * (rotation, process restore) reads it back in initArguments.
     */
    public void setData(EditData data) {
        mEditData = data;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EDIT_DATA, data);
        setArguments(bundle);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEditData = (EditData) bundle.getSerializable(ARGUMENT_CLASS_EDIT_DATA);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observers use the view's lifecycle, so they stop when the view is destroyed even if the
        // fragment object lives on.
        viewModel.mEditUserInfoLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The edit result itself is not read; it only triggers a fresh profile load.
                viewModel.getUserInfo();
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(mEditData.title)) binding.tvTitle.setText(mEditData.title);
        if (!TextUtils.isEmpty(mEditData.hint)) binding.etContent.setHint(mEditData.hint);
        // The button reads as "next" inside the login flow and "done" otherwise.
        binding.tvSubmit.setText(mEditData.fromLogin ? "下一步" : "完成");
        binding.etContent.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // At 500 characters or more the counter and its colour are left unchanged.
                if (text.length() >= 500) return;
                // The colour tracks the 10-character minimum that submit enforces: 7 characters
                // shows the red colour, 12 shows the second colour.
                if (text.length() < 10){//长度小于10, 显示红色提示
                    binding.tvLimitCount.setTextColor(Color.parseColor("#E24646"));
                }else{
                    binding.tvLimitCount.setTextColor(Color.parseColor("#4CC6BD"));
                }
                binding.tvLimitCount.setText(String.format("%s", text.length()));
            }
        });
        // A limit of zero or less means no cap and hides the "/limit" label; with limit 200, input
        // stops at 200 characters and the label reads "/200".
        if (mEditData.limit > 0) {
            binding.tvLimit.setVisibility(View.VISIBLE);
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEditData.limit)});
            binding.tvLimit.setText(String.format("/%s", mEditData.limit));
        } else {
            binding.tvLimit.setVisibility(View.GONE);
        }
        // Set after the watcher is attached, so prefilled text also updates the counter.
        if (!TextUtils.isEmpty(mEditData.content)) binding.etContent.setText(mEditData.content);
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }

                // length() counts UTF-16 units, so a character outside the Basic Multilingual
                // Plane, such as an emoji, counts as two toward the minimum.
                if (value.length()<10){
                    AppToastHelper.show("请最少输入10个字");
                    return;
                }

                UserInfoData userInfoData = new UserInfoData();
                // The title is compared with five fixed section labels; a title matching none of
                // them sends a UserInfoData with no field set here.
                if ("自我介绍".equals(mEditData.title)) {
                    userInfoData.setSelfIntroduce(value);
                } else if ("兴趣爱好".equals(mEditData.title)) {
                    userInfoData.setHobby(value);
                } else if ("择偶标准".equals(mEditData.title)) {
                    userInfoData.setSelectMarry(value);
                } else if ("家庭背景".equals(mEditData.title)) {
                    userInfoData.setFamilyBackground(value);
                } else if ("婚育规划".equals(mEditData.title)) {
                    userInfoData.setLifePlan(value);
                }
                // The response is handled by the mEditUserInfoLiveData observer in initLifeCycles.
                viewModel.editUserInfo(userInfoData);
            }
        });
    }

    /**
     * Serializable so it can travel in the fragment's arguments Bundle.
     */
    public static class EditData implements Serializable {
        public String title;
        public String hint;
        public String content;
        public int limit;
        public boolean fromLogin;
    }
}
