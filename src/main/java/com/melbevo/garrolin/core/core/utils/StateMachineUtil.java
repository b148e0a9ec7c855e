/*
 * Builds one text naming the machine's class, the transition it was given and its state, then
 * sends it to the app log and, wrapped in an IllegalStateException, to the crash reporter.
 */
package com.melbevo.garrolin.core.core.utils;

import com.melbevo.garrolin.core.utils.JRGLog;

import statemap.FSMContext;

/**
 * Reports a transition that a state machine's current state does not define.
 */
public class StateMachineUtil {
    private static final String TAG = StateMachineUtil.class.getSimpleName();

    public static void reportUnknownStateTransition(FSMContext fsm) {
        if (fsm == null) {
            return;
        }
        String state;
        // Any exception from reading the state is caught, so the report still goes out with
        // "undefined" as the state.
        try {
            state = fsm.getState().getName();
        } catch (Exception e) {
            state = "undefined";
        }
        String message = String.format("%s: unknown transition %s in state %s",
                fsm.getClass().getSimpleName(), fsm.getTransition(), state);
        JRGLog.e(TAG, message);
        CrashlyticsUtils.logException(new IllegalStateException(message));
    }
}
