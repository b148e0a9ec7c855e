package com.garrolin.scratch;

import android.os.CountDownTimer;
import android.view.ViewTreeObserver.OnScrollChangedListener;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

/*
  * This class listens for scroll changes on a HorizontalScrollView, ScrollView or ScrollPositionRecyclerView.
  * After every change on scroll the listener is set active and the timer is restarted;
  * once the timer finishes with no further scrolling, onInactive is run.
 */

public class InactivityCountDownTimer extends CountDownTimer {
    private InactivityListener inactivityListener;
    private OnScrollChangedListener onScrollChangedListener;
    private long timePassed = 0;

    public InactivityCountDownTimer() {
        // Run length and tick interval are both 3000 ms, so onInactive fires 3 s after the latest
        // restart and ticks come per run, not once a second.
        super(3000, 3000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts ticks, not milliseconds, and is never reset when the timer restarts.
        ++timePassed;
    }

    @Override
    public void onFinish() {
        if (null != inactivityListener) {
            inactivityListener.onInactive();
        }
    }

    public void setInactivityListener(InactivityListener listener) {
        this.inactivityListener = listener;
    }

    /**
     * Each call adds another listener, so calling twice on one view restarts the timer twice per
     * scroll.
     */
    public void startTimer(HorizontalScrollView view) {
        view.getViewTreeObserver().addOnScrollChangedListener(new OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                restartTimer();
            }
        });
    }

    public void startTimer(ScrollPositionRecyclerView recyclerView) {
        onScrollChangedListener = new OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                restartTimer();
            }
        };
        // A non-null tag means a listener from an earlier call is already attached, so only
        // restart the timer here. Any other tag value also blocks attaching.
        if (recyclerView.getTag() != null) {
            restartTimer();
        } else {
            recyclerView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            recyclerView.setTag(onScrollChangedListener);
        }
    }

    public void startTimer(ScrollView view) {
        view.getViewTreeObserver().addOnScrollChangedListener(new OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                restartTimer();
            }
        });
    }

    private void restartTimer() {
        // Cancel before start so only one countdown runs. onActive fires on every scroll event,
        // not just the first after going inactive.
        cancel();
        if (null != inactivityListener) {
            inactivityListener.onActive();
        }
        start();
    }
    /**
     * Notifies the listener of the inactive state directly.
     */
    public void setInactiveState() {
        // Unlike onFinish, there is no null check here, so a listener must be set first.
        inactivityListener.onInactive();
    }

    /**
     * Notifies the listener of the active state directly.
     */
    public void setActiveState() {
        inactivityListener.onActive();
    }

    public interface InactivityListener {
        void onActive();

        void onInactive();
    }

    /**
     * Returns the # of ticks of @{@link #onTick(long)} counted so far.
     */
    public String getTimePassed(){
        return Long.toString(timePassed);
    }
}
