/*
 * Shows one page in a full-screen WebView with JavaScript enabled, and returns to the caller once
 * the page loads any resource whose URL starts with a callback prefix. The start intent carries
 * the page URL, an optional callback prefix (a fixed default otherwise) and an optional result
 * code used when the user backs out. A callback match finishes with WEBVIEW_RESULT_CODE and the
 * matched URL under RESULT_CALLBACK_URL. Going back finishes with the supplied code and an intent
 * with no extras. The WebView is paused and resumed alongside the activity, and is detached and
 * destroyed with it.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.garrolin.scratch.lib.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebViewActivity extends FragmentActivity {
	public static final String URL = "";
	public static final String PARAM_URL = "param_url";
	public static final String CALLBACK_INTENT_PARAM_KEY = "callback_url_key";
	public static final String RESULT_CODE_KEY = "result_code_key";
	public static final String RESULT_CALLBACK_URL = "result_callback_url";
	public static final int WEBVIEW_REQUEST_CODE = 4663;
	/**
	 * Result code sent only when the callback prefix is reached, so callers can tell a completed
	 * flow from a back press.
	 */
	public static final int WEBVIEW_RESULT_CODE = 4664;
	
	private String DEFAULT_CALLBACK_URL = "http://webview_message/complete";
	private WebView mWebView;
	private int resultCode = 0;
	private String callBackUrl = URL;

	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        FrameLayout container = (FrameLayout) findViewById(R.id.fragment_container);
        mWebView = new WebView(this);
        container.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new GarrolinWebChromeClient());
        mWebView.setWebViewClient(new GarrolinWebViewClient() {
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Checked on every loaded resource, not only page navigations, so an image or
                // script under the callback prefix also ends the activity.
                if (url.startsWith(callBackUrl)) {
                    Intent i = new Intent();
                    i.putExtra(RESULT_CALLBACK_URL, url);
                    WebViewActivity.this.setResult(WEBVIEW_RESULT_CODE, i);
                    finish();
                }
            }
        });

        // Both values are read before loadUrl below, so the callback check never runs against the
        // field's initial value. Without a RESULT_CODE_KEY extra, backing out returns 0.
        resultCode = IntentUtils.getInt(getIntent(), RESULT_CODE_KEY, 0);
        callBackUrl = IntentUtils.getString(getIntent(), CALLBACK_INTENT_PARAM_KEY, DEFAULT_CALLBACK_URL);

        mWebView.loadUrl(IntentUtils.getString(getIntent(), PARAM_URL));
    }

	@Override
	protected void onResume() {
		super.onResume();
		callWebKitFunction("onResume");
	}

	@Override
	protected void onPause() {
		callWebKitFunction( "onPause");
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Loading is stopped first so no callback match can set a second result while the activity
		// is finishing.
		mWebView.stopLoading();
		Intent i = new Intent();
		setResult(resultCode, i);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mWebView != null) {
			// The view is taken out of its container before destroy(), and the field is nulled so
			// the check above skips it on any later call.
			if (mWebView.getParent() instanceof ViewGroup) {
				((ViewGroup) mWebView.getParent()).removeView(mWebView);
			}
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	
	/*
	 * this is used to call pause/resume method on the WebView
	 */
	private void callWebKitFunction(String name){
		try {
			// Looks up the no-argument WebView method by name and invokes it on mWebView. Any
			// lookup or invocation failure is only printed, so pause and resume never crash the
			// activity.
			Class webKitClass = Class.forName("android.webkit.WebView");
			Method method = webKitClass.getMethod(name, new Class[] {});
			method.invoke(mWebView, new Object[] {});
		} catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoClassDefFoundError | NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
}
