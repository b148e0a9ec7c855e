/*
 * Controls an HTML/MRAID ad rendered in a WebView, turning WebView callbacks into numbered ad
 * events and errors. The constructor wires MRAID ad-id info, a WebViewClient that reports the
 * first page load, clicks and render-process loss, and a console logger. render loads the markup
 * once; start then fires the impression immediately if MRAID says the view is viewable, or waits
 * for an exposure change above 50 percent. destroy tears down the MRAID listeners and the WebView
 * exactly once. The WebView is only held weakly, so each method re-fetches it and handles the case
 * where it has been collected.
 */
package com.valtator.provider;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtator.AdController;
import com.valtator.AdEventListener;
import com.valtator.Nimbus;
import com.valtator.mraid.Mraid;
import com.valtator.mraid.MraidWebViewClient;
import com.valtator.web.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StaticAdController implements AdController {

    public final String markup;
    public final String baseUrl;
    public final ArrayList<AdEventListener> eventListeners;
    /**
     * Weak, so the controller never keeps the WebView alive; render and start report an error when
     * it is gone, while adView, destroy, setVolume and stop just skip the view work.
     */
    public final WeakReference<WebView> webViewRef;
    /**
     * destroyed makes destroy run once, rendered makes render run once, and impressionFired keeps
     * the impression event from being reported more than once.
     */
    public boolean destroyed, rendered, impressionFired;

    public StaticAdController(WebView view, String baseUrl, String markup) {
        webViewRef = new WeakReference<>(view);
        this.baseUrl = baseUrl;
        this.markup = markup;
        eventListeners = new ArrayList<>();
        destroyed = rendered = impressionFired = false;
        Mraid mraid = Mraid.from(view);
        AdvertisingIdClient.Info info = Nimbus.AD_ID.getValue();
        // Ad-id info is only handed to MRAID when the shared value is already available; otherwise
        // MRAID gets none.
        if (info != null) mraid.setAdInfo(info.getId(), info.isLimitAdTrackingEnabled());
        view.setWebViewClient(new MraidWebViewClient(mraid) {
            public boolean pageFinished = false;
            public boolean touchDown = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can run more than once, for example after later navigations, but
                // the load event is reported only on the first.
                if (!pageFinished) {
                    StaticAdController.this.onAdEvent(1);
                    pageFinished = true;
                }
                // Set on every page finish, each time replacing the previous listener with one
                // that routes touches through handleTouch.
                view.setOnTouchListener((v, ev) -> handleTouch(v, ev));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String url) {
                // Loading errors are only logged and never reported as ad errors, so a failed
                // sub-resource does not fail the ad.
                Nimbus.log(Log.WARN, description + " : " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                String method = request.getMethod();
                String requestUrl = request.getUrl().toString();
                Nimbus.log(Log.WARN, error.getDescription() + " (" + method + ") : " + requestUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                String method = request.getMethod();
                String requestUrl = request.getUrl().toString();
                String reason = errorResponse.getReasonPhrase();
                Nimbus.log(Log.WARN, reason + " (" + method + ") : " + requestUrl);
            }

            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // The view is detached and marked destroyed before the error is reported, so a
                // later destroy() call skips its teardown and does not report event 12. Returning
                // true tells Android the app handled the lost renderer, so the app process keeps
                // running.
                super.onRenderProcessGone(view, detail);
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) parent.removeView(view);
                destroyed = true;
                // A crashed renderer is reported with a different code than one stopped without a
                // crash.
                StaticAdController.this.onAdError(detail.didCrash() ? -6 : -7, new RuntimeException("WebView Process Crashed"));
                return true;
            }

            private boolean handleTouch(View view, MotionEvent event) {
                // We handle MotionEvents to make sure the user touch down and up happen inside the
                // view before firing a click event. In that case 2 MotionEvents need to happen
                // first ACTION_DOWN and then ACTION_UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDown = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touchDown) StaticAdController.this.onAdEvent(3);
                        // Intentional Fall through
                    case MotionEvent.ACTION_CANCEL:
                        touchDown = false;
                        break;
                }
                // The touch is never consumed, so the WebView still handles it normally, including
                // the ad's own click handling.
                return false;
            }
        });

        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Nimbus.log(Log.DEBUG, consoleMessage.message());
                return true;
            }
        });

        // On API 23 and later the WebView rasterizes while offscreen, so it can draw before it is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) view.getSettings().setOffscreenPreRaster(true);
    }

    @Nullable
    @Override
    public View adView() {
        return webViewRef.get();
    }

    @Override
    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            WebView webView = webViewRef.get();
            if (webView != null) {
                Mraid mraid = Mraid.from(webView);
                // MRAID listeners are cleared before the view is detached and destroyed so no
                // exposure callback reaches this controller afterwards.
                mraid.removeListeners();
                mraid.listeners.clear();
                if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
            // Reported even when the WebView was already collected.
            onAdEvent(12);
        }
    }

    @NonNull
    @Override
    public List<AdEventListener> listeners() {
        return eventListeners;
    }

    @Override
    public void render() {
        if (rendered) return;
        WebView webView = webViewRef.get();
        if (webView == null) {
            onAdError(-5, new RuntimeException("WebView has been garbage collected"));
            return;
        }
        // Set only after the null check, so a render that fails because the view was collected is
        // not marked as done.
        rendered = true;
        Mraid.from(webView).attachListeners();
        if (markup.startsWith("file://")) {
            webView.loadUrl(markup);
        } else {
            webView.loadDataWithBaseURL(
                    baseUrl, markup, webView.getResources().getString(R.string.content_type), "UTF-8", null
            );
        }
    }

    @MainThread
    @Override
    public void setVolume(int volume) {
        WebView webView = webViewRef.get();
        if (webView != null) {
            // Only muting is supported: the script gets a boolean, so volume 0 passes true and any
            // other value, such as 50, passes false.
            String js = webView.getResources().getString(R.string.js_mute, volume == 0);
            Mraid.executeJavascript(webView, js);
        }

    }

    @Override
    public void start() {
        WebView webView = webViewRef.get();
        if (webView == null) {
            onAdError(-5, new RuntimeException("WebView has been garbage collected"));
            return;
        }
        Mraid mraid = Mraid.from(webView);
        // When not yet viewable, a listener waits for an exposure change; exposure must be
        // strictly above 50, so 50.0 does not count and 50.5 does. The listener removes itself
        // after firing.
        if (mraid.isViewable() && !impressionFired) {
            impressionFired = true;
            onAdEvent(2);
        } else {
            mraid.listeners.add(new Mraid.EventListener() {
                @Override
                public void onExposureChanged(float exposedPercentage) {
                    if (mraid.isViewable() && exposedPercentage > 50 && !impressionFired) {
                        impressionFired = true;
                        StaticAdController.this.onAdEvent(2);
                        mraid.listeners.remove(this);
                    }
                }
            });
        }
        // Lets the ad's media play without a tap while started; stop restores the requirement.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public void stop() {
        WebView webView = webViewRef.get();
        if (webView != null) webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
    }
}
