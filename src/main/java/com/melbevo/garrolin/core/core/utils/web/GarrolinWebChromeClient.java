package com.melbevo.garrolin.core.core.utils.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Base web chrome client of the app's web screens. It logs console lines and declares the file
 * chooser callback of older web views, which subclasses take over.
 */
public class GarrolinWebChromeClient extends WebChromeClient {

    @Override
    @SuppressWarnings("deprecation")
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        JRGLog.log(message, lineNumber, sourceID);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * File chooser request of web views before Lollipop. Without a subclass taking it, the request
     * is answered with no file so the page does not wait.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        JRGLog.log(uploadMsg, acceptType, capture);
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }
}
