/*
 * Hosts the message list fragment inside its own screen with a full-dark status bar. initView
 * creates one MainMessageFragment, gives it a "fromPlanet" argument set to true, and adds it to
 * the layout's content container in a single committed transaction.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.databinding.PlanetMessageActivityBinding;
import com.elvivan.joytalk.ui.fragment.MainMessageFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;

/**
 * 消息
 */
public class PlanetMessageActivity extends BaseVMActivity<PlanetMessageActivityBinding, UserViewModel> {


    /**
     * Starts the screen with no extras; all setup happens in initView.
     */
    public static void show(Context context) {
        Intent i = new Intent(context, PlanetMessageActivity.class);
        context.startActivity(i);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MainMessageFragment messageFragment = new MainMessageFragment();
        Bundle bundle = new Bundle();
        // The arguments must be set before the transaction adds the fragment.
        bundle.putBoolean("fromPlanet", true);
        messageFragment.setArguments(bundle);
        transaction.add(R.id.content, messageFragment);
        transaction.commit();
    }


}
