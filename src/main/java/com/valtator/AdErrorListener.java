package com.valtator;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AdErrorListener {

    int NO_BID = -1, NIMBUS_ERROR = -2, PROVIDER_ERROR = -3;
    int NETWORK_ERROR = -4, VIEW_ERROR = -5, WEBVIEW_PROCESS_CRASH = -6;
    int WEBVIEW_PROCESS_LOW_MEMORY = -7;

    @IntDef({NO_BID, NIMBUS_ERROR, PROVIDER_ERROR, NETWORK_ERROR, VIEW_ERROR, WEBVIEW_PROCESS_CRASH,
            WEBVIEW_PROCESS_LOW_MEMORY})
    @Retention(RetentionPolicy.SOURCE)
    @interface AdError {}

    /**
     * Called when an error occurs. If an exception was thrown it will be passed to this method.
     */
    void onAdError(@AdError int reason, Throwable error);
}
