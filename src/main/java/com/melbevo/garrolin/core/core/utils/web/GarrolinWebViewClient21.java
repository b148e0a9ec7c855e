/*
 * Adds the Lollipop client-certificate callback to GarrolinWebViewClient. It passes the view and
 * request to JRGLog.log, then defers to the superclass for handling.
 */
package com.melbevo.garrolin.core.core.utils.web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;

import com.melbevo.garrolin.core.utils.JRGLog;

public class GarrolinWebViewClient21 extends GarrolinWebViewClient {

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        JRGLog.log(view, request);
        super.onReceivedClientCertRequest(view, request);
    }
}
