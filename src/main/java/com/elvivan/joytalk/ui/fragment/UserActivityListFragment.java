/*
 * Binds the shared empty-view layout to the base view model and sets up no arguments or views, so
 * the screen shows only that layout.
 */
package com.elvivan.joytalk.ui.fragment;

import android.os.Bundle;

import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.databinding.AppEmptyViewBinding;

public class UserActivityListFragment extends BaseVMFragment<AppEmptyViewBinding, BaseViewModel> {

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

    }

    @Override
    protected void initView() {

    }
}
