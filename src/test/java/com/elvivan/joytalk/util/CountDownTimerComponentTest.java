/*
 * A single test of CountDownTimerComponent on the main looper's fake clock. A 60 s timer with 1 s
 * ticks is paused and resumed, and the test checks that no ticks arrive while it is paused and
 * that onFinish runs exactly once.
 */
package com.elvivan.joytalk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerComponentTest {

    /** The SMS-code countdown: a paused timer resumes from what was left, and finishes once. */
    @Test
    public void resumeContinuesFromRemainingTime() {
        // The timer runs for 60 000 ms in total and ticks every 1 000 ms.
        CountDownTimerComponent timer = new CountDownTimerComponent(60_000, 1_000);
        List<Long> ticks = new ArrayList<>();
        // A one-element array, so the anonymous listener can increment the count.
        int[] finished = {0};
        timer.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override public void onStart() { }
            @Override public void onTick(long millisUntilFinished) { ticks.add(millisUntilFinished); }
            @Override public void onFinish() { finished[0]++; }
        });
        timer.start();
        // 10.5 s have run, leaving about 49.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500));
        timer.pause();
        // The last tick's remaining time marks the point of the pause.
        long left = ticks.get(ticks.size() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("no ticks while paused", left, (long) ticks.get(ticks.size() - 1));
        // After 30 s paused, resume must carry on from the remaining time instead of restarting.
        timer.resume();
        // 20.5 s of running in total, still short of 60 s, so no finish yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, finished[0]);
        // 65.5 s of running in total is past 60 s, and onFinish must have run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(1, finished[0]);
    }
}
