/*
 * Hosts an EditTextFragment that edits one piece of user data, described by an
 * EditTextFragment.EditData passed as a serializable extra. initArgument reads that extra,
 * initView gives it to the fragment, and the back button only finishes. When the view model
 * reports an edit result, the user info is fetched again. The "user_info" event on LiveEventBus
 * then closes the activity.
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
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.EditViewActivityBinding;
import com.elvivan.joytalk.ui.fragment.EditTextFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;

public class EditTextActivity extends BaseVMActivity<EditViewActivityBinding, UserViewModel> {
    /**
     * Read from the "edit_data" extra; getSerializable returns null if it is absent.
     */
    EditTextFragment.EditData mEditData;
    public static void show(Context context, EditTextFragment.EditData editData) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra("edit_data", editData);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        mEditData = (EditTextFragment.EditData) bundle.getSerializable("edit_data");
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager already holds the old fragment in R.id.content, so
        // it is reused rather than stacked under a second copy.
        EditTextFragment fragment = (EditTextFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new EditTextFragment();
        }
        // The data is handed to the fragment through its setter, which also keeps it in the
        // fragment's arguments.
        fragment.setData(mEditData);
        // Only a new fragment is added; adding an already added fragment makes the fragment
        // manager throw.
        if (!restored) {
            transaction.add(R.id.content, fragment);
            transaction.commit();
        }
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Any edit result triggers a fresh getUserInfo, whatever the string holds.
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.getUserInfo();
            }
        });
        // The activity finishes on the "user_info" event rather than on the edit result itself.
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                finish();
            }
        });
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    protected void initData() {
        super.initData();
    }
}
