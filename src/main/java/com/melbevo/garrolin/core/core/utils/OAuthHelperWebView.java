package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.garrolin.scratch.lib.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Shows a URL in a WebView. Closes with RESULT_CODE_OK once a finished page starts with the
 * callback prefix, and returns that page's URL.
 */
public class OAuthHelperWebView extends Activity {

	/**
	 * Intent extra: Initial URL.
	 * 
	 * this is the only required extra provided to the activity. same as
	 * {@link Intent#getStringExtra(String)}
	 */
	public final static String INTENT_EXTRA_KEY_URL =
			"intent_extra_key_url";

	/**
	 * Intent extra:  OAuth callback
	 * Same as {@link Intent#getStringExtra(String)}.
	 * 
	 * <b>Optional</b>. If present the <em>first</em> time
	 * a URL <em>begins</em> with this prefix the activity
	 * will close, returning {@link #RESULT_CODE_OK}
	 * and sending the full URL in {@link #RESULT_INTENT_KEY_CALLBACK_URL}
	 */
	public final static String INTENT_EXTRA_KEY_OAUTH_CALLBACK_URL =
			"intent_extra_key_oauth_url";

	/**
	 * Default value of {@link #INTENT_EXTRA_KEY_OAUTH_CALLBACK_URL}
	 */
	public final static String DEFAULT_OAUTH_CALLBACK_URL =
			"http://web_message";

	public final static int REQUEST_CODE = 1000;

	/**
	 * Result extra key: Oauth callback URL
	 * Same as {@link Intent#putExtra(String, String)}.
	 * 
	 * {@link #RESULT_CODE_OK}:
	 * the URL to which the OAuth provider redirected to with the outcome 
	 */
	public final static String RESULT_INTENT_KEY_CALLBACK_URL =
			"result_intent_key_callback_url";

	/**
	 * Result extra key: Error message
	 * Same as {@link Intent#putExtra(String, String)}.
	 * 
	 * {@link #RESULT_CODE_ERROR}:
	 * some error message
	 */
	public final static String RESULT_INTENT_KEY_ERROR_MSG =
			"result_intent_key_error_msg";

	/**
	 * Activity closed because the Oauth callback URL
	 * ({@link #INTENT_EXTRA_KEY_OAUTH_CALLBACK_URL})
	 * was met.
	 */
	public final static int RESULT_CODE_OK =
			1;

	/**
	 * Activity closed because the user pushed the return button
	 */
	public final static int RESULT_CODE_CANCELLED =
			0;

	/**
	 * Activity closed because some error.
	 */
	public final static int RESULT_CODE_ERROR =
			2;

	private WebView mWebView = null;
	private String oauthCallbackUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_webview);
		mWebView = (WebView) findViewById(R.id.webview);

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new GarrolinWebChromeClient());
		// oauthCallbackUrl is assigned below but before loadUrl, so it is set by the time any page
		// finishes.
		mWebView.setWebViewClient(new GarrolinWebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// First match wins. finish() ends the activity, so later redirects are not
				// reported.
				if( url.startsWith(oauthCallbackUrl) ) {
					Intent intent = new Intent();
					intent.putExtra(RESULT_INTENT_KEY_CALLBACK_URL, url);
					setResult(RESULT_CODE_OK, intent);
					finish();

				} else {
					super.onPageFinished(view, url);
				}
			}
		});

		Intent intent = getIntent();

		// setting the oauthUrl
		//
		oauthCallbackUrl = intent.getStringExtra(INTENT_EXTRA_KEY_OAUTH_CALLBACK_URL);
		if( oauthCallbackUrl == null ) {
			oauthCallbackUrl = DEFAULT_OAUTH_CALLBACK_URL;
		}

		// setting the webview
		//
		String url = intent.getStringExtra(INTENT_EXTRA_KEY_URL);
		// Without a URL there is nothing to load, so the caller gets RESULT_CODE_ERROR with a
		// message.
		if( url == null ) {
			// just to be safe
			//
			setResult(RESULT_CODE_ERROR, createErrorIntent("url missing"));
			finish();
			return;
		}
		mWebView.loadUrl(url);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// WebView.onResume and onPause are looked up by name. A failed lookup or call is only
		// printed, and the lifecycle continues.
		callWebKitFunction("onResume");
	}

	@Override
	protected void onPause() {
		// Paused before super.onPause, the reverse of onResume, which resumes after super.
		callWebKitFunction("onPause");
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Stops the loading of a web view when the user presses the back
		// button on the android device
		mWebView.stopLoading();

		// A cancel carries no result intent.
		setResult(RESULT_CODE_CANCELLED);
		finish();
	}

	/**
	 * Calls a no-argument WebView method by name via reflection.
	 */
	private void callWebKitFunction(String function) {
		Class webviewclass;
		try {
			webviewclass = Class.forName("android.webkit.WebView");
			Method m = webviewclass.getMethod(function, new Class[] {} );
			m.invoke(mWebView, new Object[] {});
		} catch ( ClassNotFoundException
				| IllegalAccessException
				| InvocationTargetException
				| NoClassDefFoundError
				| NoSuchMethodException e)
		{
			e.printStackTrace();
		}
	}

	private Intent createErrorIntent(String msg) {
		Intent intent = new Intent();
		intent.putExtra(RESULT_INTENT_KEY_ERROR_MSG, msg);
		return intent;
	}
}
