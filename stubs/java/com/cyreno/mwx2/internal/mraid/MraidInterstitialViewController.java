// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): loads the ad markup into a WebView (failing after the ad timeout) and shows it in MraidInterstitialActivity. Links the ad opens count as clicks and go to the browser; mwx2://<command>?<params> links are bridge commands.
package com.cyreno.mwx2.internal.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.cyreno.mwx2.internal.MWX2OMManager;
import java.util.HashMap;
import java.util.Map;

public class MraidInterstitialViewController {
    private static final long DEFAULT_TIMEOUT_MS = 10000;

    static MraidInterstitialViewController showing;

    private final Context context;
    private final MWX2OMManager omManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MraidInterstitialListener listener;
    private WebView webView;
    private ImageView closeButton;
    private boolean loaded;
    private boolean failed;
    private String mwxNativeBrowserClick = "";

    private final Runnable failTimer = new Runnable() {
        @Override
        public void run() {
            fail();
        }
    };

    public MraidInterstitialViewController(Context context, MraidInterstitialListener listener, MWX2OMManager omManager) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.omManager = omManager;
    }

    public void setListener(MraidInterstitialListener listener) {
        this.listener = listener;
    }

    public void setMwxNativeBrowserClick(String value) {
        mwxNativeBrowserClick = value == null ? "" : value;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadHtml(String html, String baseUrl, String failUrl, String adTimeout, boolean precacheRequired) {
        loaded = false;
        failed = false;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.BLACK);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loaded && !failed) {
                    loaded = true;
                    if (listener != null) {
                        listener.onLoaded(MraidInterstitialViewController.this);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    fail();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl());
            }
        });
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        long timeout = DEFAULT_TIMEOUT_MS;
        try {
            timeout = Long.parseLong(adTimeout.trim()) * 1000;
        } catch (RuntimeException e) {
            // no timeout header: the default stands
        }
        handler.postDelayed(failTimer, timeout);
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    private boolean handleUrl(Uri uri) {
        if ("mwx2".equals(uri.getScheme())) {
            Map<String, String> parameters = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                parameters.put(name, uri.getQueryParameter(name));
            }
            if (listener != null) {
                listener.onBridge(this, uri.getHost(), parameters);
            }
            return true;
        }
        if (!loaded) {
            return false;
        }
        if (listener != null) {
            listener.onClick(this);
        }
        Intent browser = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(browser);
        } catch (RuntimeException e) {
            // no browser
        }
        return true;
    }

    private void fail() {
        stopFailTimer();
        if (!loaded && !failed) {
            failed = true;
            if (listener != null) {
                listener.onFailed(this);
            }
        }
    }

    public void stopFailTimer() {
        handler.removeCallbacks(failTimer);
    }

    public WebView getWebView() {
        return webView;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the loaded ad full screen. */
    public void show() {
        if (webView == null || !loaded) {
            return;
        }
        if (listener != null) {
            listener.onShow(this);
        }
        showing = this;
        context.startActivity(new Intent(context, MraidInterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The activity shows the ad: it takes the WebView and the close button. */
    void attach(ViewGroup container) {
        detach(webView);
        detach(closeButton);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The X sits in the top right corner, so a tap elsewhere on the ad doesn't close it.
        container.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (listener != null) {
            listener.onShown(this);
        }
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The close button or back: the ad is dismissed. */
    void close() {
        if (listener != null) {
            listener.onDismiss(this);
        }
        MraidInterstitialActivity.finishShowing();
    }

    void closed() {
        if (showing == this) {
            showing = null;
        }
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    public void destroy() {
        stopFailTimer();
        if (webView != null && showing != this) {
            detach(webView);
            webView.destroy();
            webView = null;
        }
    }
}
