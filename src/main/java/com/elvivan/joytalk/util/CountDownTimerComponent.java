/*
 * Wraps Android's CountDownTimer so that a countdown can be paused and resumed, and stops it on
 * lifecycle events. Each tick stores the remaining milliseconds in mRemainTime before forwarding
 * them to the listener, and finishing sets the value to -1. pause() and the ON_STOP and ON_DESTROY
 * handlers only cancel the current timer. resume() then builds a fresh timer from mRemainTime and
 * mLastInterval, so the countdown continues from its last tick.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class CountDownTimerComponent implements LifecycleObserver {
    protected Context mContext;
    protected CountDownTimer mCountDownTimer;
    private CountDownTimerListener mCountDownTimerListener;
    /**
     * This holds the remaining time as of the last tick. It starts at millisInFuture and becomes
     * -1 once the countdown finishes, which turns resume() into a no-op.
     */
    private long mRemainTime;
    private long mLastInterval;

    public CountDownTimerListener getCountDownTimerListener() {
        return mCountDownTimerListener;
    }

    public void setCountDownTimerListener(CountDownTimerListener countDownTimerListener) {
        this.mCountDownTimerListener = countDownTimerListener;
    }

    public CountDownTimerComponent(long millisInFuture, long countDownInterval) {
        mRemainTime = millisInFuture;
        mLastInterval = countDownInterval;
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                mRemainTime = millisUntilFinished;
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mRemainTime = -1;
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onFinish();
                }
            }
        };
    }


    public void pause(){
        mCountDownTimer.cancel();
    }

    public void resume(){
        // Example: a 60000 ms timer with 1000 ms steps, paused after the tick at 45000, resumes as
        // a new 45000 ms timer, so any time that passed after that tick is counted again. The
        // listener gets no onStart here.
        if (mRemainTime > 0){
            mCountDownTimer= new CountDownTimer(mRemainTime, mLastInterval) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mRemainTime = millisUntilFinished;
                    if (mCountDownTimerListener != null) {
                        mCountDownTimerListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    mRemainTime = -1;
                    if (mCountDownTimerListener != null) {
                        mCountDownTimerListener.onFinish();
                    }
                }
            };
            mCountDownTimer.start();
        }

    }
    /**
     * onStart is called before the timer starts, so the listener always sees it ahead of the first
     * onTick.
     */
    public void start() {
        if (mCountDownTimerListener != null) {
            mCountDownTimerListener.onStart();
        }
        mCountDownTimer.start();
    }

    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        mCountDownTimer.cancel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(){
        mCountDownTimer.cancel();
    }
    /**
     * 自定义监听器，可获取当前计时器的状态
     */
    public interface  CountDownTimerListener{
        /**
         * 计时开始
         */
        void  onStart();
        /**
         * 倒计时进行时
         * @param millisUntilFinished 剩下多少豪秒
         */
        void  onTick(long millisUntilFinished);
        /**
         * 计时结束
         */
        void  onFinish();
    }
}
