package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Creates intents only when a context is available.
 */
public class IntentWrapper extends Intent {

    /**
     * Create an intent, or null when the context is null
     * @param packageContext Context where the intent should be created from
     * @param cls Class that you would like to use the intent for
     * @return New intent, or null without a context
     */
    public static Intent newIntent(Context packageContext, Class<?> cls) {
        // Callers must handle a null result. No Intent is built without a context.
        return (packageContext == null) ? null : new Intent(packageContext, cls);
    }

    /**
     * Create an intent and pass it to the callback; does nothing when the context is null
     * @param packageContext Context where the intent should be created from
     * @param cls Class that you would like to use the intent for
     * @param callback Callback that takes your new intent
     */
    public static void newIntent(Context packageContext, Class<?> cls, IntentWrapperCallback callback) {
        // With a null context the callback is never invoked, so code placed in it silently does
        // not run. The callback must be non-null whenever the context is.
        if (packageContext == null) {return;}
        callback.newIntent(new Intent(packageContext, cls));
    }

    public interface IntentWrapperCallback {
        void newIntent(Intent intent);
    }

}
