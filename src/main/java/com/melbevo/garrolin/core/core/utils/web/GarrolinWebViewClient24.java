/*
 * Adds the Nougat request-based shouldOverrideUrlLoading on top of GarrolinWebViewClient23. It
 * passes the view and request to JRGLog.log and returns the superclass result.
 */
package com.melbevo.garrolin.core.core.utils.web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melbevo.garrolin.core.utils.JRGLog;

public class GarrolinWebViewClient24 extends GarrolinWebViewClient23 {

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        JRGLog.log(view, request);
        // The inherited code decides the result. True stops the WebView from loading the request
        // itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
