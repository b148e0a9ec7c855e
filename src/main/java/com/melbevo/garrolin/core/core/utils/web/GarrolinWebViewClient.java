package com.melbevo.garrolin.core.core.utils.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Base web view client of the app's web screens. It logs page loads and leaves the handling to
 * WebViewClient; screens subclass it to react to their own URLs.
 */
public class GarrolinWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JRGLog.log(view, url, favicon);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JRGLog.log(view, url);
        super.onPageFinished(view, url);
    }
}
