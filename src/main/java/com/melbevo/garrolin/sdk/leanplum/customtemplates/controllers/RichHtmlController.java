/*
 * The constructor does all the work: it builds a translucent dialog around a transparent WebView,
 * loads the options' HTML as page data, shows the dialog unless the activity is finishing, and
 * then lets the app-wide customizer adjust it. Each navigation the page starts goes through
 * handleUrl. That method matches the URL by prefix, checking the close URL first and the action
 * URL second, and leaves any other URL to the WebView.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.DialogCustomizer;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplates;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.RichHtmlOptions;

/**
 * Shows an "HTML" message as soon as it is created: the template rendered in a full-screen web
 * view. Navigating to the close URL closes it; navigating to the action URL with
 * "?action=<argument>" runs that argument's action and closes it.
 */
public class RichHtmlController {
    private final RichHtmlOptions options;
    private final Dialog dialog;

    public RichHtmlController(Activity activity, RichHtmlOptions options) {
        this.options = options;
        this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WebView webView = new WebView(activity);
        // Color 0 is fully transparent, so with the translucent theme the activity stays visible
        // around the page's own content.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the URL itself; false lets the
                // page follow the link.
                return handleUrl(request.getUrl());
            }
        });
        webView.loadDataWithBaseURL(null, options.getHtmlTemplate(), "text/html", "UTF-8", null);
        dialog.setContentView(webView);
        LeanplumCustomTemplateUtils.setWindowAnimations(activity, options.getActionContext(), dialog);

        if (!activity.isFinishing()) {
            dialog.show();
            DialogCustomizer customizer = MessageTemplates.getCustomizer();
            if (customizer != null) {
                customizer.customizeRichInterstitial(dialog, webView);
            }
        }
    }

    private boolean handleUrl(Uri uri) {
        String url = uri.toString();
        if (options.getCloseUrl() != null && url.startsWith(options.getCloseUrl())) {
            dialog.dismiss();
            return true;
        }
        if (options.getActionUrl() != null && url.startsWith(options.getActionUrl())) {
            String action = uri.getQueryParameter("action");
            dialog.dismiss();
            // An action URL without an "action" parameter only closes the dialog.
            if (action != null) {
                options.getActionContext().runTrackedActionNamed(action);
            }
            return true;
        }
        return false;
    }
}
