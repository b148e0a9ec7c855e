/*
 * Extends GarrolinWebViewClient21 with Marshmallow callbacks: page commit, request errors and HTTP
 * errors. Each passes its arguments to JRGLog.log and then calls the superclass.
 */
package com.melbevo.garrolin.core.core.utils.web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Locale;

public class GarrolinWebViewClient23 extends GarrolinWebViewClient21 {

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView view, String url) {
        JRGLog.log(view, url);
        super.onPageCommitVisible(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        JRGLog.log(view, request, error);
        // Locale.US keeps the digits ASCII whatever the device locale is. For example, a code of
        // -2 prints as "ErrorCode -2: " followed by the description's text.
        JRGLog.i("WVC - onReceivedError", String.format(Locale.US, "ErrorCode %d: %s", error.getErrorCode(), error.getDescription()));
        super.onReceivedError(view, request, error);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        JRGLog.log(view, request, errorResponse);
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
