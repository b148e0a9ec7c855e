/*
 * Logs onCreate, onResume, onPause and onDestroy, each after the superclass call and tagged with
 * the runtime class's simple name.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Activity base that logs its lifecycle under the subclass's name.
 */
public class LoggerActivity extends GarrolinBaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() gives the concrete subclass, so a subclass named FooActivity logs "onCreate"
        // under the tag "FooActivity".
        JRGLog.d(getClass().getSimpleName(), "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        JRGLog.d(getClass().getSimpleName(), "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JRGLog.d(getClass().getSimpleName(), "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JRGLog.d(getClass().getSimpleName(), "onDestroy");
    }
}
