/*
 * Keeps Mraid's load state in step with page loads, serves the bundled mraid script and hands link
 * navigation to other apps. onPageStarted resets the state to "loading" and clears mraidLoaded and
 * ready, so the next request whose URL contains "mraid.js" is answered from a string resource
 * cached in Mraid.mraidScript, while later requests during the same load get an empty script. Both
 * shouldOverrideUrlLoading overloads delegate to interceptRequest, which launches any activity
 * that can view the URI.
 */
package com.valtator.mraid;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Locale;

public class MraidWebViewClient extends WebViewClient {

    /**
     * Shared with the Mraid instance that created this client; both sides read and write its state
     * fields.
     */
    public final Mraid mraid;

    public MraidWebViewClient(Mraid mraid) {
        this.mraid = mraid;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The reset lets each new page get the script again and fire its own ready event.
        mraid.state = "loading";
        mraid.mraidLoaded = mraid.ready = false;
        // MRAID_ENV is injected only after setAdInfo has stored a non-empty advertising ID; the
        // script is posted to run on the UI thread after this callback returns.
        if (!TextUtils.isEmpty(mraid.advertisingId)) {
            view.post(new Mraid.JSRunnable(view, "window.MRAID_ENV={version:\"3.0\"," +
                "sdk:\"nimbus-android\"," +
                "sdkVersion:\"\"," +
                "appId:\"" + view.getContext().getPackageName() + "\"," +
                "ifa:\"" + mraid.advertisingId +"\"," +
                "limitAdTracking:" + mraid.limitAdTracking +
                ",coppa:false};"));
        }
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // Malware navigates back to safety; every other threat type proceeds, and both paths pass
        // true to report the hit.
        if (threatType == SAFE_BROWSING_THREAT_MALWARE) {
            callback.backToSafety(true);
        } else {
            callback.proceed(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // serve the bundled mraid.js instead of loading it from the network
        if (request.getUrl().toString().toLowerCase(Locale.US).contains("mraid.js")) {
            // only the first request while the page is loading gets the script
            if (!mraid.mraidLoaded && "loading".equals(mraid.state)) {
                Log.d("[MRAID]", "Loaded MRAID");
                mraid.mraidLoaded = true;
                // Read from resources once and reused across page loads and both interception
                // overloads; getBytes and the declared encoding both use the platform default
                // charset.
                if (mraid.mraidScript == null) {
                    mraid.mraidScript = view.getResources().getString(R.string.nimbus_mraid_js).getBytes();
                }
                return new WebResourceResponse(
                        "text/javascript",
                        Charset.defaultCharset().name(),
                        new ByteArrayInputStream(mraid.mraidScript)
                );
            } else { // mraid.js was already served
                return new WebResourceResponse(
                        "text/javascript",
                        Charset.defaultCharset().name(),
                        new ByteArrayInputStream("".getBytes())
                );
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // serve the bundled mraid.js instead of loading it from the network
        if (url.toLowerCase(Locale.US).contains("mraid.js")) {
            // only the first request while the page is loading gets the script
            if (!mraid.mraidLoaded && "loading".equals(mraid.state)) {
                Log.d("[MRAID]", "Loaded MRAID");
                mraid.mraidLoaded = true;
                if (mraid.mraidScript == null) {
                    mraid.mraidScript = view.getResources().getString(R.string.nimbus_mraid_js).getBytes();
                }
                return new WebResourceResponse(
                        "text/javascript",
                        Charset.defaultCharset().name(),
                        new ByteArrayInputStream(mraid.mraidScript)
                );
            } else { // mraid.js was already served
                return new WebResourceResponse(
                        "text/javascript",
                        Charset.defaultCharset().name(),
                        new ByteArrayInputStream("".getBytes())
                );
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(
            WebView webView,
            WebResourceRequest request
    ) {
        // Both overloads resolve to the same decision in interceptRequest.
        return interceptRequest(webView, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView webView,
            String url
    ) {
        return interceptRequest(webView, Uri.parse(url));
    }

    /**
     * Returns true, so the WebView does not load the URI, when an activity can view it and has
     * been started; returns false to let the WebView load it itself.
     */
    public static boolean interceptRequest(WebView webView, Uri uri) {
        PackageManager packageManager = webView.getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);

        if (intent.resolveActivity(packageManager) != null) {
            webView.getContext().startActivity(intent);
            return true;
        } else {
            return false;
        }
    }
}
