/*
 * Repeating timer tied to a lifecycle: start calls onTick at once and then again every interval,
 * through one Handler message that reposts itself. Resume starts the timer, while pause or destroy
 * cancel it. The cancelled flag and the removal of pending messages share the object's lock with
 * handleMessage, so a tick being handled cannot post again after cancel.
 */
package com.elvivan.joytalk.widget;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 随生命周期自动启停的定时器：resume时开始，pause或destroy时取消
 */
public abstract class DataTimeObserver implements LifecycleObserver {

    private static final int MSG = 1;

    private boolean mCancelled = false;

    /**
     * Milliseconds, because it is passed to sendMessageDelayed.
     */
    private final long mCountdownInterval;

    /**
     * A Handler built without a Looper binds to the looper of the thread creating this object, so
     * that thread needs one.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (DataTimeObserver.this) {
                if (mCancelled) {
                    return;
                }
                onTick();
                // Each tick posts the next one, so the delay is measured from the end of onTick.
                sendMessageDelayed(obtainMessage(MSG), mCountdownInterval);
            }
        }
    };

    /**
     * 初始化定时器
     *
     * @param countDownInterval 每次执行的间隔
     */
    public DataTimeObserver(long countDownInterval) {
        mCountdownInterval = countDownInterval;
    }

    /**
     * 取消定时器
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * 开始定时器
     *
     * @return 当前定时器实例
     */
    public final synchronized DataTimeObserver start() {
        mCancelled = false;
        // Clearing pending messages first keeps repeated start calls from running two chains,
        // which would tick twice per interval.
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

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
    /**
     * 定时执行的效果
     */
    public abstract void onTick();
}
