package com.melbevo.garrolin.core.application;

import androidx.multidex.MultiDexApplication;

import java.util.Timer;
import java.util.TimerTask;

public class GarrolinCoreApplication extends MultiDexApplication {

    private final String TAG = GarrolinCoreApplication.class.getSimpleName();

    /**
     * LifeCycle Management
     */
    private volatile boolean wasInBackground;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    /**
     * A gap longer than this between startActivityTransitionTimer and stopActivityTransitionTimer
     * counts as going to the background.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;
    private boolean isProd = true;
    private boolean is_San = false;
    private boolean is_Stg = false;
    private boolean is_Dev = false;
    private static GarrolinCoreApplication instance;

    /**
     * After 2000 ms the timer thread sets wasInBackground to true, unless
     * stopActivityTransitionTimer runs first. Each call replaces the previous timer reference
     * without cancelling it.
     */
    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                GarrolinCoreApplication.this.wasInBackground = true;
            }
        };

        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /**
     * Cancels the pending task and the timer thread. It also clears the flag, so the next check
     * does not report a return from background.
     */
    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        this.wasInBackground = false;
    }

    /**
     * Boolean used to determine if we're currently in the background
     * @return boolean flag to determine background state
     */
    public boolean wasInBackground() {
        return wasInBackground;
    }

    /**
     * Public accessor method providing clients context to isProd variable
     * @return boolean flag to determine production state
     */
    public final boolean isProd() {
        return isProd;
    }

    /**
     * Public accessor method providing clients context to _San variable
     * @return boolean flag to determine san state
     */
    public final boolean is_San() {
        return is_San;
    }

    /**
     * Public accessor method providing clients context to _Stg variable
     * @return boolean flag to determine stg state
     */
    public final boolean is_Stg() {
        return is_Stg;
    }

    /**
     * Public accessor method providing clients context to _Dev variable
     * @return boolean flag to determine Development state
     */
    public final boolean is_Dev() {
        return is_Dev;
    }

    public static GarrolinCoreApplication getInstance() {
        return instance;
    }

    /**
     * Stores the instance and determines the build variant
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // getInstance returns null until this assignment runs.
        instance = this;

        // the package name determines which build variant is being used
        isProd = getPackageName().equals("com.garrolin.scratch");
        is_San = getPackageName().equals("com.garrolin.scratch.san");
        is_Stg = getPackageName().equals("com.garrolin.scratch.stg");
        is_Dev = getPackageName().equals("com.garrolin.scratch.dev");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
