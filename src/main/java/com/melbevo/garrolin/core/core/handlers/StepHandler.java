package com.melbevo.garrolin.core.core.handlers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * A step's timeout timer. It counts in units of 10 ms while it ticks and tells its listener once
 * when the count reaches the timeout. An ad request starts it, and the ad's response or the step's
 * completion stops it; a pause holds it until the next resume.
 */
public class StepHandler {

    /** Told on the main thread when a step's time runs out. */
    public interface StepHandlerListener {
        void onStepHandlerTimeout();
    }

    /** Counter units per second: one unit is 10 ms. */
    private static final int UNITS_PER_SECOND = 100;
    private static final long TICK_MS = 100;

    private final StepHandlerListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mTimeout;
    private int mCounter;
    private boolean mTicking;
    private boolean mPausedWhileTicking;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mTicking) {
                return;
            }
            mCounter += (int) (TICK_MS / 10);
            if (mCounter >= mTimeout * UNITS_PER_SECOND) {
                mTicking = false;
                if (mListener != null) {
                    mListener.onStepHandlerTimeout();
                }
            } else {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public StepHandler(StepHandlerListener listener) {
        mListener = listener;
    }

    /** The timeout in seconds. */
    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public int getCounter() {
        return mCounter;
    }

    public void setCounter(int counter) {
        mCounter = counter;
    }

    public boolean isTicking() {
        return mTicking;
    }

    public void startTimer() {
        if (!mTicking) {
            mTicking = true;
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    public void stopTimer() {
        mTicking = false;
        mPausedWhileTicking = false;
        mHandler.removeCallbacks(mTick);
    }

    public void onAdRequest(Activity activity) {
        startTimer();
    }

    public void onAdResponse(Activity activity) {
        stopTimer();
    }

    public void onStepComplete(Activity activity) {
        stopTimer();
    }

    public void onPause(Activity activity) {
        if (mTicking) {
            stopTimer();
            mPausedWhileTicking = true;
        }
    }

    public void onResume(Activity activity) {
        if (mPausedWhileTicking) {
            mPausedWhileTicking = false;
            startTimer();
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "StepHandler{timeout=%ds, counter=%d, ticking=%b}", mTimeout, mCounter, mTicking);
    }
}
