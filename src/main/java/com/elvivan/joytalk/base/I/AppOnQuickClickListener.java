/*
 * Suppresses repeat clicks: onNetworkClick forwards to onFastClick only after the delay (350 ms by
 * default) has passed since the last accepted click, and onNoNetworkClick adds a check-network
 * toast.
 */
package com.elvivan.joytalk.base.I;

import android.view.View;

import com.elvivan.joytalk.util.AppToastHelper;

/**
 * 防连续点击
 */
public abstract class AppOnQuickClickListener extends AppOnNetworkClickListener {

    private long lastClickTime;

    private long DELAY_TIME = 350;

    protected long getDelayTime() {
        return DELAY_TIME;
    }

    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only accepted clicks reset lastClickTime: accepted at 1000 ms, a click at 1200 is
        // dropped and one at 1400 passes; a zero or negative gap also passes.
        if (0 < timeD && timeD < getDelayTime()) {
            //              快速点击
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onNetworkClick(View view) {
        if (isFastDoubleClick()) {
            return;
        }
        onFastClick(view);
    }

    @Override
    public void onNoNetworkClick(View view) {
        super.onNoNetworkClick(view);
        AppToastHelper.show("请检查网络");
    }

    public abstract void onFastClick(View view);


    /**
     * Sets DELAY_TIME, the window read by getDelayTime, and returns this for chaining.
     */
    public AppOnQuickClickListener setLastClickTime(long time) {
        this.DELAY_TIME = time;
        return this;
    }

}
