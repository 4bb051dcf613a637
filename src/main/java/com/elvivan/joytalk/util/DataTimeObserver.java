/*
 * Runs onTick() repeatedly on a Handler, once right away at start and then every
 * mCountdownInterval milliseconds, and ties that loop to a lifecycle: pause and destroy cancel it,
 * and resume restarts it with an immediate tick. start(), cancel() and the handler all lock the
 * same object, and mCancelled is checked under that lock, so a message already delivered after
 * cancel() produces no tick.
 */
package com.elvivan.joytalk.util;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class DataTimeObserver implements LifecycleObserver {
    private static final int MSG = 1;
    private final long mCountdownInterval;
    private boolean mCancelled=false;

    public DataTimeObserver(long countDownInterval) {
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the periodic ticks.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the periodic ticks.
     */
    public synchronized final DataTimeObserver start() {
        mCancelled = false;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     */
    public abstract void onTick();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (DataTimeObserver.this) {
                if (mCancelled) {
                    return;
                }

                {
                    onTick();
                    // Rescheduling only after each tick means at most one message is pending while
                    // the loop runs.
                    sendMessageDelayed(obtainMessage(MSG), mCountdownInterval);
                }
            }
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        cancel();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        cancel();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(){
        start();
    }
}
