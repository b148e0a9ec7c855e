/*
 * Connects an ad WebView to its MRAID creative: the constructor configures the WebView, installs
 * MraidWebViewClient and exposes this object to page JavaScript as "mraid", and the creative calls
 * the @JavascriptInterface methods to read properties and request state changes. Requests such as
 * onLoad or close only set pendingState; onGlobalLayout, run by the view tree or posted to the UI
 * thread, applies a pending "default" or "hidden" state, fires "ready" and "stateChange" events
 * and then recomputes exposure. Exposure is the visible percentage of the view, sent to the
 * creative as events and to registered EventListeners. attachListeners must be called for layout
 * and scroll changes to drive these updates.
 */
package com.valtator.mraid;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Disabling warnings for JavascriptInterface methods
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Mraid implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    public static final String PLACEMENT_INLINE = "inline";
    public static final String PLACEMENT_INTERSTITIAL = "interstitial";

    public final WebView webView;

    // Reused buffers; screenLocation is refreshed only by updateExposure while ready, so
    // currentPosition reports whatever it held at the last exposure check.
    public final Rect visibleRect;
    public final int[] screenLocation;
    // Copy-on-write lets listeners be added or removed while updateExposure iterates over them.
    public final CopyOnWriteArrayList<EventListener> listeners;
    public byte[] mraidScript;

    // Volatile because the JavaScript interface methods that write it run on a WebView bridge
    // thread while onGlobalLayout reads it on the UI thread.
    public volatile String pendingState;
    // Time of the last exposure change, used by onScrollChanged to throttle updates.
    public long lastExposureTime = 0;

    public String advertisingId;

    public boolean limitAdTracking;
    // ready turns true once in onGlobalLayout after onLoad and is reset by
    // MraidWebViewClient.onPageStarted; updateExposure does nothing until it is true.
    public boolean mraidLoaded, isModal, allowOffscreen, allowOrientationChange, orientationLocked, ready, useCustomClose;
    // Zero means unset; onGlobalLayout then fills both from the current view size.
    public int maxWidthDip, maxHeightDip;

    public volatile String state;
    @Placement public String placementType;
    public String forceOrientation;
    public int screenHeightPx, screenWidthPx;
    public int expandHeight, expandWidth, resizeHeight, resizeWidth, resizeOffsetX, resizeOffsetY;
    // Visible percentage of the view, from 0 to 100.
    public float exposure;

    public Mraid(WebView webView) {
        this.webView = webView;
        visibleRect = new Rect();
        screenLocation = new int[2];
        listeners = new CopyOnWriteArrayList<>();

        placementType = PLACEMENT_INTERSTITIAL;
        // Every new instance starts loading as an interstitial; setPlacementType changes the
        // placement.
        state = "loading";

        webView.setWebViewClient(new MraidWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(this, "mraid");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (webView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // Screen size is read once here in pixels; getProperties("screenSize") reports these
        // values converted to dp.
        screenWidthPx = webView.getResources().getDisplayMetrics().widthPixels;
        screenHeightPx = webView.getResources().getDisplayMetrics().heightPixels;
        updateExposure();
    }

    public void updateExposure() {
        if (ready) {
            webView.getLocationOnScreen(screenLocation);
            final float newExposure;
            if (webView.getGlobalVisibleRect(visibleRect)
                    && webView.getAlpha() != 0
                    && webView.getVisibility() == View.VISIBLE
                    && ViewCompat.isAttachedToWindow(webView)
            ) {
                // Visible area over full area as a percentage: a 400x300 px view with 400x150 px
                // on screen gives 60000 * 100 / 120000 = 50.
                newExposure = (visibleRect.width() * visibleRect.height() * 100f)
                        / (webView.getWidth() * webView.getHeight());

            } else {
                newExposure = 0;
            }
            if (newExposure != exposure) {
                // report viewability when the ad first becomes visible or is fully hidden
                if ((newExposure > 0 && exposure == 0) || newExposure == 0) {
                    // Going 0 to 50 sends viewableChange true, 50 to 80 sends nothing, and 80 to 0
                    // sends false.
                    executeJavascript(webView, sendEventScript("viewableChange", String.valueOf(newExposure != 0)));
                }
                exposure = newExposure;

                for (EventListener listener : listeners) listener.onExposureChanged(exposure);

                // Unlike the positions from getProperties, this rectangle is in screen pixels, not
                // dp.
                executeJavascript(webView, sendEventScript("exposureChange", exposure + "," +
                        rectJson(visibleRect.left, visibleRect.top, visibleRect.width(), visibleRect.height())
                ));
                lastExposureTime = System.currentTimeMillis();
            }
        }
    }

    // Without this, onGlobalLayout runs only when onLoad posts it, and scrolling never updates
    // exposure.
    public void attachListeners() {
        webView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        webView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    public void removeListeners() {
        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        webView.getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    // Expanded or resized ads ask to return to default; an interstitial in default asks to become
    // hidden; any other state or an inline ad in default is left unchanged.
    @JavascriptInterface
    public void close() {
        switch (state){
            case "expanded":
            case "resized":
                pendingState = "default";
                break;

            case "default":
                if (PLACEMENT_INTERSTITIAL.equals(placementType)) pendingState = "hidden";
                break;
        }
    }

    @JavascriptInterface
    public void createCalendarEvent(){
        if (supports("calendar")) {
            Log.d("[MRAID]", "Feature not implemented");
        }
    }

    /**
     * Requests the expanded state for inline placements. Expanding the view is not implemented.
     *
     * @param parameters expand parameters sent by the creative
     */
    @JavascriptInterface
    public void expand(String parameters) {
        // Only inline placements record the request; interstitials ignore it.
        if (PLACEMENT_INLINE.equals(placementType)) {
            pendingState = "expanded";
            Log.d("[MRAID]", "Feature not implemented");
        }
    }

    @JavascriptInterface
    public void exposureAdded(){
        // Posted because this is called on the bridge thread while updateExposure reads view
        // geometry.
        webView.post(this::updateExposure);
    }

    @Placement
    @JavascriptInterface
    public String getPlacementType() {
        return placementType;
    }

    @JavascriptInterface
    public String getProperties(String property) {
        // Each known property returns a JSON string; a null, empty or unknown name returns an
        // empty string.
        if (!TextUtils.isEmpty(property)) switch (property){
            case "orientation":
                // A null forceOrientation concatenates as the JSON literal null; otherwise the
                // value is quoted.
                return "{\"allowOrientationChange\":" + allowOrientationChange + ",\"forceOrientation\":" + (forceOrientation == null ? null : JSONObject.quote(forceOrientation)) + "}";

            case "expand":
                return "{\"width\":" + expandWidth + ",\"height\":" + expandHeight + ",\"useCustomClose\": " + useCustomClose + ", \"isModal\":" + isModal + "}";

            case "resize":
                return "{\"width\":" + resizeWidth + ",\"height\":" + resizeHeight + ",\"offsetX\":" + resizeOffsetX
                        + ",\"offsetY\":" + resizeOffsetY + ",\"customClosePosition\":\"deprecated\",\"allowOffscreen\":" + allowOffscreen + "}";

            case "currentAppOrientation":
                // Any configuration other than landscape, including undefined, is reported as
                // portrait.
                String orientation = webView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
                return "{\"orientation\":\"" + orientation + "\",\"locked\":" + orientationLocked + "}";

            case "currentPosition":
                Resources resources = webView.getResources();
                // Screen coordinates from the last exposure check, converted to dp.
                return rectJson(
                        pxToDp(resources, screenLocation[0]),
                        pxToDp(resources, screenLocation[1]),
                        pxToDp(resources, webView.getWidth()),
                        pxToDp(resources, webView.getHeight())
                );

            case "defaultPosition":
                resources = webView.getResources();
                // getLeft and getTop are relative to the parent view, so this differs from
                // currentPosition unless the parent sits at the screen origin.
                return rectJson(
                        pxToDp(resources, webView.getLeft()),
                        pxToDp(resources, webView.getTop()),
                        pxToDp(resources, webView.getWidth()),
                        pxToDp(resources, webView.getHeight())
                );

            case "maxSize":
                return "{\"width\":" + maxWidthDip + ",\"height\":" + maxHeightDip + "}";

            case "screenSize":
                resources = webView.getResources();
                return "{\"width\":" + pxToDp(resources, screenWidthPx) + ",\"height\":" + pxToDp(resources, screenHeightPx) + "}";

            case "location":
                // Location is always reported as -1.
                return "-1";
        }
        return "";
    }

    @State
    @JavascriptInterface
    public String getState() {
        return state;
    }

    @JavascriptInterface
    public String getVersion() {
        return "3.0";
    }

    @JavascriptInterface
    public boolean isViewable() {
        return exposure > 0 && webView.getAlpha() > 0 && webView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a 1080x1920 px view at density 3 gives a max size of 360x640 dp; once both are
        // non-zero, later layouts keep them.
        if (maxHeightDip == 0 || maxWidthDip == 0) {
            maxWidthDip = pxToDp(webView.getResources(), webView.getWidth());
            maxHeightDip = pxToDp(webView.getResources(), webView.getHeight());
        }
        // Refreshes visibleRect so the "hidden" check below sees the current layout even when
        // updateExposure skips its work.
        webView.getGlobalVisibleRect(visibleRect);
        // ready fires once per page load, before any stateChange or exposure event on that pass,
        // as soon as onLoad has set pendingState to "default".
        if (!ready && "default".equals(pendingState)) {
            ready = true;
            executeJavascript(webView, sendEventScript("ready", ""));
        }

        if (pendingState != null) {
            boolean visibilityChanged = false;
            switch (pendingState) {
                case "expanded":
                case "resized":
                    break;

                // A pending "default" is applied only when leaving "loading".
                case "default":
                    visibilityChanged = "loading".equals(state);
                    break;

                case "hidden":
                    // "hidden" waits until the view has no visible area; until then it stays
                    // pending and is retried on each layout.
                    visibilityChanged = visibleRect.isEmpty();
                    break;
            }
            // pendingState is cleared only when applied, so "expanded" and "resized" requests stay
            // pending.
            if (visibilityChanged) {
                state = pendingState;
                pendingState = null;
                executeJavascript(webView, sendEventScript("stateChange", "\"" + state +"\""));
            }
        }

        // Exposure is recomputed after the state change so the creative sees ready and state
        // events first.
        this.updateExposure();
    }

    @JavascriptInterface
    public void onLoad() {
        pendingState = "default";
        // Posting runs the ready and state logic on the UI thread even when no layout pass
        // follows.
        webView.post(this::onGlobalLayout);
    }

    @Override
    public void onScrollChanged() {
        // Scroll-driven updates run at most about every 100 ms; the layout path is not throttled.
        if (System.currentTimeMillis() - lastExposureTime > 100) updateExposure();
    }

    @JavascriptInterface
    public void open(String url) {
        try {
            // A null or empty URL is ignored; a failure to start an activity is reported to the
            // creative as an "error" event posted to the UI thread.
            if (!TextUtils.isEmpty(url)) {
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            webView.post(new JSRunnable(webView, sendEventScript("error", "\"" + e.getMessage() +"\"")));
        }
    }

    /**
     * Tells the SDK/OS to play a video file in a native video player
     *
     * @param url html address
     */
    @JavascriptInterface
    public void playVideo(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setDataAndType(uri, "video/*");
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            webView.post(new JSRunnable(webView, sendEventScript("error", "\"" + e.getMessage() +"\"")));
        }
    }

    @JavascriptInterface
    public void resize() {
        if (PLACEMENT_INLINE.equals(placementType)) {
            pendingState = "resized";
            Log.d("[MRAID]", "Feature not implemented");
        }
    }

    @JavascriptInterface
    public void setProperties(String properties) {
        try {
            JSONObject object = new JSONObject(properties);
            // A missing "name" or malformed JSON throws JSONException and is reported as an
            // "error" event; an unknown name is ignored.
            String name = object.getString("name");
            switch (name) {
                case "orientation":
                    if (object.has("allowOrientationChange")) {
                        allowOrientationChange = object.getBoolean("allowOrientationChange");
                    }
                    if (object.has("forceOrientation")) {
                        forceOrientation = object.getString("forceOrientation");
                    }
                    break;

                case "expand":
                    int expandWidth = object.optInt("width");
                    int expandHeight = object.optInt("height");
                    // Zero or negative sizes, including absent ones that optInt reads as 0, keep
                    // the previous values.
                    if (expandWidth > 0) {
                        this.expandWidth = expandWidth;
                    }
                    if (expandHeight > 0) {
                        this.expandHeight = expandHeight;
                    }
                    // Always overwritten, so omitting useCustomClose resets it to false.
                    useCustomClose = object.optBoolean("useCustomClose");
                    break;

                case "resize":
                    int resizeWidth = object.optInt("width");
                    int resizeHeight = object.optInt("height");
                    // Integer.MIN_VALUE marks an absent offset, so 0 and negative offsets are
                    // still accepted.
                    int resizeOffsetX = object.optInt("offsetX", Integer.MIN_VALUE);
                    int resizeOffsetY = object.optInt("offsetY", Integer.MIN_VALUE);
                    if (resizeWidth > 0) {
                        this.resizeWidth = resizeWidth;
                    }
                    if (resizeHeight > 0) {
                        this.resizeHeight = resizeHeight;
                    }
                    if (resizeOffsetX != Integer.MIN_VALUE) {
                        this.resizeOffsetX = resizeOffsetX;
                    }
                    if (resizeOffsetY != Integer.MIN_VALUE) {
                        this.resizeOffsetY = resizeOffsetY;
                    }
                    if (object.has("allowOffscreen")) {
                        allowOffscreen = object.optBoolean("allowOffscreen");
                    }
                    break;
            }
        } catch (JSONException e) {
            webView.post(new JSRunnable(webView, sendEventScript("error", JSONObject.quote(e.getMessage()))));
        }
    }

    @JavascriptInterface
    public void storePicture(String url){
        if (supports("storePicture")) {
            Log.d("[MRAID]", "Feature not implemented");
        }
    }

    @JavascriptInterface
    public boolean supports(@Feature String feature) {
        // Features are gated by runtime permission or hardware acceleration; a null, empty or
        // unknown feature returns false.
        if (!TextUtils.isEmpty(feature)) switch (feature) {
            case "sms":
                return false; // We don't support sms
            case "inlineVideo":
                return webView.isHardwareAccelerated();

            case "tel":
                return ContextCompat.checkSelfPermission(webView.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;

            case "storePicture":
                return ContextCompat.checkSelfPermission(webView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            case "vpaid":
                return false;

            case "location":
                return ContextCompat.checkSelfPermission(webView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(webView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            case "calendar":
                return ContextCompat.checkSelfPermission(webView.getContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    @JavascriptInterface
    public void unload(){
        Log.d("[MRAID]", "Feature not implemented");
    }

    public void setPlacementType(@Placement String placementType) {
        this.placementType = placementType;
    }

    // The values are kept so MraidWebViewClient can inject MRAID_ENV again on every page start;
    // this call injects it now.
    public void setAdInfo(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
        executeJavascript(webView, "window.MRAID_ENV={version:\"3.0\"," +
                "sdk:\"nimbus-android\"," +
                "sdkVersion:\"\"," +
                "appId:\"" + webView.getContext().getPackageName() + "\"," +
                "ifa:\"" + advertisingId +"\"," +
                "limitAdTracking:" + limitAdTracking +
                ",coppa:false};");
    }

    public void setMaxSizeDip(int maxWidthDip, int maxHeightDip) {
        this.maxWidthDip = maxWidthDip;
        this.maxHeightDip = maxHeightDip;
        // Only interstitials or expanded ads are resized; layout params must already be set on the
        // WebView.
        if (PLACEMENT_INTERSTITIAL.equals(placementType) || "expanded".equals(state)){
            // A width of 0 or WRAP_CONTENT is kept, while MATCH_PARENT or a fixed size is
            // replaced: 320 dp at density 2 becomes 640 px.
            if (webView.getLayoutParams().width != 0 && webView.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                webView.getLayoutParams().width = dpToPx(webView.getResources(), maxWidthDip);
            }
            if (webView.getLayoutParams().height != 0 && webView.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                webView.getLayoutParams().height = dpToPx(webView.getResources(), maxHeightDip);
            }
            webView.requestLayout();
        }
    }

    // One Mraid per WebView is cached in a view tag, so repeated calls reuse it and the WebView is
    // configured only once.
    public static Mraid from(WebView webView) {
        Mraid mraid = (Mraid) webView.getTag(R.id.mraid_client);
        if (mraid == null) {
            mraid = new Mraid(webView);
            webView.setTag(R.id.mraid_client, mraid);
        }
        return mraid;
    }

    public static String rectJson(int x, int y, int width, int height) {
        return "{\"x\":" + x + ",\"y\":" + y + ",\"width\":" + width + ",\"height\":" + height + "}";
    }

    public static String sendEventScript(String event, String data) {
        // Example: ("viewableChange", "true") gives mraid.sendEvent("viewableChange",[true]); data
        // is inserted as-is, so callers must pass valid JavaScript values.
        return "mraid.sendEvent(\"" + event + "\",[" + data + "]);";
    }

    public static int dpToPx(Resources resources, float dp) {
        final float density = resources.getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public static int pxToDp(Resources resources, float px) {
        // Rounds to the nearest dp: 100 px at density 2.75 is 36.36, reported as 36.
        return Math.round(px / resources.getDisplayMetrics().density);
    }

    public interface EventListener {
        /**
         * @param exposure visible percentage of the ad in the range 0-100
         */
        default void onExposureChanged(float exposure) { /* NoOp */ }
    }

    // Must run on the UI thread, which is why the bridge methods post their error scripts through
    // JSRunnable instead of calling this directly.
    public static void executeJavascript(WebView webView, String javascript) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(javascript, null);
        } else {
            webView.loadUrl("javascript:" + javascript);
        }
    }

    // Wraps a script so it can be posted to the WebView and run later on the UI thread.
    public static class JSRunnable implements Runnable {
        public final WebView webView;
        public final String script;

        public JSRunnable(WebView webView, String script) {
            this.webView = webView;
            this.script = script;
        }

        @Override
        public void run() {
            executeJavascript(webView, script);
        }
    }

    @StringDef({
            PLACEMENT_INLINE, PLACEMENT_INTERSTITIAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Placement {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Feature {}
}
