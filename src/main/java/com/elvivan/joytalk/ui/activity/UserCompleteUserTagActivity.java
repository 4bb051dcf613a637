/*
 * Shows a tag picker fragment on a screen that the back key cannot close. The submit button
 * follows the fragment's selected-tag LiveData, and a click sends the selection to the view
 * model's editTag. When the edit result arrives, the view model reloads user info. A "user_info"
 * event on LiveEventBus then logs a success event and closes the screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteAddTagActivityBinding;
import com.elvivan.joytalk.ui.fragment.AddUserTagFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.EventUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class UserCompleteUserTagActivity extends BaseVMActivity<UserCompleteAddTagActivityBinding, UserViewModel> {

    public static void show(Context mContext) {
        Intent intent = new Intent(mContext, UserCompleteUserTagActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AddUserTagFragment fragment = new AddUserTagFragment();
        transaction.add(R.id.content, fragment);
        transaction.commit();

        // Both this observer and the click handler below hold the same fragment instance, so they
        // read the selection of the fragment actually shown.
        fragment.getmSelectTagsLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // For example, a list of two tags enables the button and an empty list disables
                // it.
                binding.tvSubmit.setEnabled(list.size() > 0);
            }
        });

        binding.tvSubmit.setOnClickListener((v) -> {
            List<String> selectTags = fragment.getSelectTags();
            // This repeats the enable rule in case a click arrives while nothing is selected, and
            // asks the user to pick at least one tag.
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
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any edit result, whatever its string, only triggers a reload; closing waits for
                // the "user_info" event.
                viewModel.getUserInfo();
            }
        });

        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData result) {
                EventUtils.event(EventUtils.EventEnum.EVENT_USER_MAIN_PAGE_SUCCESS);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//判断返回物理键：物理返回键的事件为KEYCODE_BACK
            // Consuming the back key means the screen closes only through the finish call above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
