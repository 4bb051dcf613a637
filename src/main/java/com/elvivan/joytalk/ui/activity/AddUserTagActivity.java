/*
 * Lets the user pick profile tags in an AddUserTagFragment and saves them through UserViewModel.
 * The tags already chosen travel from show() as an intent extra. initArgument reads them back and
 * passes them into the fragment's arguments under the same key. The title bar's right button reads
 * the fragment's current selection and sends it with editTag. When the edit result arrives the
 * activity reloads the user info, and a "user_info" event on LiveEventBus closes the screen. The
 * fragment is built from the field set in initArgument, so that step has to come first.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserAddTagActivityBinding;
import com.elvivan.joytalk.ui.fragment.AddUserTagFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddUserTagActivity extends BaseVMActivity<UserAddTagActivityBinding, UserViewModel> {
    /**
     * The initial selection; getCharSequenceArrayList returns null if the extra was never put.
     */
    private ArrayList<CharSequence> selectTags;

    public static void show(Context context, ArrayList<CharSequence> selectTags) {
        Intent intent = new Intent(context, AddUserTagActivity.class);
        intent.putCharSequenceArrayListExtra("selectTags", selectTags);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        selectTags = bundle.getCharSequenceArrayList("selectTags");
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AddUserTagFragment fragment = new AddUserTagFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its starting selection from its own arguments under the same
        // "selectTags" key.
        bundle.putCharSequenceArrayList("selectTags", selectTags);
        fragment.setArguments(bundle);
        transaction.add(R.id.content, fragment);
        transaction.commit();
        // The local selectTags hides the field: it is the fragment's selection at the moment of
        // the tap, not the initial one. An empty selection shows a toast asking for at least one
        // tag and sends nothing.
        binding.titleBar.setRightClickListener(v -> {
            List<String> selectTags = fragment.getSelectTags();
            if (selectTags.size() == 0) {
                ToastUtil.toastShortMessage("请至少选择一个标签");
                return;
            }
            viewModel.editTag(selectTags);
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // The returned string is not inspected; any value triggers getUserInfo so the edited
        // profile is fetched again.
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.getUserInfo();
            }
        });
        // Closing is tied to the "user_info" event rather than the edit result, so the screen
        // stays open until user info is broadcast on that channel.
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                finish();
            }
        });
    }
}
