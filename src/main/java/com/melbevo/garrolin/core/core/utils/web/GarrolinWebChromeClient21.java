/*
 * Adds the Lollipop permission and file-chooser callbacks on top of GarrolinWebChromeClient. Each
 * override hands its arguments to JRGLog.log and then calls the superclass, so the inherited code
 * still decides the outcome.
 */
package com.melbevo.garrolin.core.core.utils.web;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melbevo.garrolin.core.utils.JRGLog;

public class GarrolinWebChromeClient21 extends GarrolinWebChromeClient {

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequest(PermissionRequest request) {
        JRGLog.log(request);
        super.onPermissionRequest(request);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequestCanceled(PermissionRequest request) {
        JRGLog.log(request);
        super.onPermissionRequestCanceled(request);
    }

    /**
     * Returns whatever the superclass returns. Under the WebChromeClient contract, true means this
     * client now owns filePathCallback and must invoke it later.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        JRGLog.log(webView, filePathCallback, fileChooserParams);
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
