// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the Open Measurement (viewability) sessions; no measurement SDK is present, so sessions are only logged.
package com.cyreno.mwx2.internal;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

public class MWX2OMManager {
    private final Context context;
    private boolean omEnabled;
    private String vendorValues;
    private String adType;
    private boolean active;

    public MWX2OMManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOmEnabled(boolean enabled) {
        omEnabled = enabled;
    }

    public void setVendorValues(String vendorValues) {
        this.vendorValues = vendorValues;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void activate() {
        active = omEnabled;
    }

    public void createVideoSession(WebView webView, View closeButton, String sdkVersion) {
        log("video session created");
    }

    public void startVideoSession() {
        log("video session started");
    }

    public void createDisplaySession(WebView webView, String sdkVersion) {
        log("display session created");
    }

    public void startDisplaySession(WebView webView, View closeButton) {
        log("display session started");
    }

    public void recordNativeImpressionEvent() {
        log("native impression");
    }

    public void recordWebImpressionEvent() {
        log("web impression");
    }

    private void log(String message) {
        if (active) {
            Log.d("MWX2", "OM " + adType + ": " + message);
        }
    }
}
