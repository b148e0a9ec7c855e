/*
 * The constructor builds a full-screen dialog holding a WebView, adds a top-end "X" button when
 * the options ask for one, and starts loading the page. show() displays the dialog later, but not
 * over a finishing activity, and then passes it to the app-wide customizer. handleUrl checks each
 * navigation only against the close URL by prefix, so other links load inside the same WebView. No
 * window animations are set here.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.melbevo.garrolin.sdk.leanplum.customtemplates.DialogCustomizer;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplates;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.WebInterstitialOptions;

/**
 * Shows a "Web Interstitial" message: a full-screen page that closes when it navigates to the
 * close URL, on back, or through its close button when it has one.
 */
public class WebInterstitialController {
    private final Activity activity;
    private final WebInterstitialOptions options;
    private final Dialog dialog;

    public WebInterstitialController(Activity activity, WebInterstitialOptions options) {
        this.activity = activity;
        this.options = options;
        this.dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView, which comes later in this
        // constructor.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout content = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }
        });
        // The WebView is added first, so the close button added after it is drawn above the page.
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (options.hasDismissButton()) {
            Button close = new Button(activity);
            close.setText("X");
            close.setOnClickListener(v -> dialog.dismiss());
            content.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        }
        dialog.setContentView(content);
        // With no URL the WebView stays blank until the user closes the dialog.
        if (options.getUrl() != null) {
            // Loading starts at construction, so the page may already be loaded by the time show()
            // is called.
            webView.loadUrl(options.getUrl());
        }
    }

    private boolean handleUrl(String url) {
        if (options.getCloseUrl() != null && url.startsWith(options.getCloseUrl())) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    public void show() {
        // Showing a dialog over a finishing activity can fail, so nothing is shown.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        DialogCustomizer customizer = MessageTemplates.getCustomizer();
        if (customizer != null) {
            customizer.customizeWebInterstitial(dialog, dialog.findViewById(android.R.id.content));
        }
    }
}
