package com.valtator.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.valtator.AdLoadedListener;
import com.valtator.Nimbus;
import com.valtator.mraid.Mraid;
import com.valtator.request.AdResponse;

/**
 * A provider which loads display/html mraid markup into a WebView.
 */
public class StaticAdProvider implements Nimbus.AdProvider {

    /**
     * Supplies both the WebView and the base URL for every load.
     */
    public final WebViewProvider provider;

    /**
     * Create a new StaticAdProvider
     *
     * @param provider A class taking care of instantiation of the WebView used by the SDK
     */
    public StaticAdProvider(WebViewProvider provider) {
        this.provider = provider;
    }

    /**
     * @deprecated use the provider interface instead
     */
    @Deprecated
    public StaticAdProvider(String baseUrl, boolean secure) {
        // The scheme is only changed to http when secure is false
        this(new WebViewProvider() {
            public final String resolvedBaseUrl = secure ? baseUrl : baseUrl.replace("https", "http");

            @Override
            public String baseUrl() {
                return resolvedBaseUrl;
            }
        });
    }

    @Override
    public void loadAdFromResponse(
            @NonNull AdResponse response,
            @NonNull ViewGroup container,
            @NonNull AdLoadedListener listener) {
        if (response.markup == null) {
            // Without markup, error -3 is reported and no WebView is created.
            listener.onAdError(-3, new NullPointerException());
            return;
        }
        WebView webView = provider.createWebView(response.placementId, container.getContext());
        // Sizes apply only when both are positive; dp values are converted to pixels, for example
        // 320 dp becomes 640 px at density 2.
        if (response.width > 0 && response.height > 0) {
            webView.setMinimumWidth(Mraid.dpToPx(webView.getResources(), response.width));
            webView.setMinimumHeight(Mraid.dpToPx(webView.getResources(), response.height));
        }
        // The WebView fills the container.
        container.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StaticAdController controller = new StaticAdController(webView, provider.baseUrl(), response.markup);
        if (response.width > 0 && response.height > 0) {
            // The maximum size is passed in dp, not in pixels like the minimum size above.
            Mraid.from(webView).setMaxSizeDip(response.width, response.height);
        }
        // The ad is reported as loaded before any markup is loaded; that happens in render().
        listener.onAdLoaded(controller);
    }

    public interface WebViewProvider {
        /**
         * Default WebView: a new unique ID, no scroll bars, and overview mode.
         */
        default WebView createWebView(String placementId, Context context) {
            WebView webView = new WebView(context);
            webView.setId(View.generateViewId());
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            return webView;
        }

        /**
         * The base url used when loading the markup into the WebView
         */
        String baseUrl();
    }
}
