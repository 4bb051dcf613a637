/*
 * Hosts an EditTextFragment that edits one profile text entry, passing it the EditData given to
 * show. show stores the data as a Serializable extra under "edit_data", initArgument reads it back
 * under the same key, and initView adds the fragment to R.id.content with that data. The back key
 * is consumed, so it does not close the screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.databinding.UserCompleteSelfinfoActivityBinding;
import com.elvivan.joytalk.ui.fragment.EditTextFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;

public class UserCompleteSelfInfoActivity extends BaseVMActivity<UserCompleteSelfinfoActivityBinding, UserViewModel> {

    public static void show(Context context, EditTextFragment.EditData editData) {
        Intent intent = new Intent(context, UserCompleteSelfInfoActivity.class);
        intent.putExtra("edit_data", editData);
        context.startActivity(intent);
    }

    EditTextFragment.EditData mEditData;

    @Override
    protected void initArgument(Bundle arguments) {
        super.initArgument(arguments);
        // The key must match the one used in show, or no data reaches the fragment.
        mEditData = (EditTextFragment.EditData) arguments.getSerializable("edit_data");
    }

    @Override
    protected void initView() {
        super.initView();
        // A recreated screen already holds the restored fragment, which reads its data back from
        // its arguments, so no second one is added over it.
        if (getSupportFragmentManager().findFragmentById(R.id.content) != null) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        EditTextFragment f = new EditTextFragment();
        // The data is set before the transaction is committed, ahead of any of the fragment's
        // lifecycle callbacks.
        f.setData(mEditData);
        transaction.add(R.id.content, f);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key before the default handling that would finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
