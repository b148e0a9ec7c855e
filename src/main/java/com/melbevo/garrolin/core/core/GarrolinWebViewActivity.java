/*
 * Hosts a GarrolinWebView that loads one URL and turns each page message into its own result code
 * through finishWith. The view's lifecycle is forwarded from onResume and onPause. Back walks the
 * page history first and cancels only when there is none left. Every message handler ignores the
 * message text; only onLinkout uses its extra url argument.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebView;
import com.garrolin.scratch.lib.R;

/**
 * Shows the page given in the "Url" extra (help pages, web steps) in a GarrolinWebView. A message
 * from the page ends the screen with its result code; back ends it with RESULT_CANCELED.
 */
public class GarrolinWebViewActivity extends FragmentActivity implements GarrolinWebView.OnWebViewMessageListener {

    /**
     * Key of the intent extra that holds the page to load; without it the screen ends with
     * RESULT_CODE_ERROR.
     */
    public static final String EXTRA_URL = "Url";

    /** Result codes, one per page message. */
    public static final int RESULT_CODE_CANCEL = 9801;
    public static final int RESULT_CODE_CLOSE = 9802;
    public static final int RESULT_CODE_COMPLETE = 9803;
    public static final int RESULT_CODE_ERROR = 9804;
    public static final int RESULT_CODE_LINKOUT = 9805;
    public static final int RESULT_CODE_REFER = 9806;
    public static final int RESULT_CODE_REGISTER = 9807;
    public static final int RESULT_CODE_SETTINGS = 9808;

    private GarrolinWebView garrolinWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garrolin_web_view);

        // The view is looked up before the URL check, so the field is set even on the error exit.
        garrolinWebView = findViewById(R.id.garrolin_web_view);
        garrolinWebView.setOnWebViewMessageListener(this);

        String url = IntentUtils.getString(getIntent(), EXTRA_URL);
        // A missing or empty URL ends the screen with RESULT_CODE_ERROR, and nothing is loaded.
        if (url == null || url.isEmpty()) {
            setResult(RESULT_CODE_ERROR);
            finish();
            return;
        }
        garrolinWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view resumes after the activity, and onPause pauses it before the activity, so the
        // two orders mirror each other.
        garrolinWebView.onResume();
    }

    @Override
    protected void onPause() {
        garrolinWebView.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first.
        if (garrolinWebView.canGoBack()) {
            garrolinWebView.goBack();
            return;
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onCancel(WebView view, String message) {
        finishWith(RESULT_CODE_CANCEL);
    }

    @Override
    public void onClose(WebView view, String message) {
        finishWith(RESULT_CODE_CLOSE);
    }

    @Override
    public void onComplete(WebView view, String message) {
        finishWith(RESULT_CODE_COMPLETE);
    }

    @Override
    public void onError(WebView view, String message) {
        finishWith(RESULT_CODE_ERROR);
    }

    @Override
    public void onLinkout(WebView view, String message, String url) {
        // The link opens outside this screen, and then the screen ends with RESULT_CODE_LINKOUT so
        // the caller knows the user left through a link.
        UriUtils.launchUri(this, url);
        finishWith(RESULT_CODE_LINKOUT);
    }

    @Override
    public void onRefer(WebView view, String message) {
        finishWith(RESULT_CODE_REFER);
    }

    @Override
    public void onRegister(WebView view, String message) {
        finishWith(RESULT_CODE_REGISTER);
    }

    @Override
    public void onSettings(WebView view, String message) {
        finishWith(RESULT_CODE_SETTINGS);
    }
}
