/*
 * Hosts a WebView that runs the payment provider's user authorization page and hands the resulting
 * authorization code back to the caller. onCreate first puts the user's money in a custom action
 * bar, then loads the URL from DwollaUtils.requestUserAuthorizationUrl(). The chrome client
 * controls when the WebView is made visible, and the view client watches every navigation for the
 * redirect address. A redirect carrying a non-empty "code" query parameter ends the activity with
 * RESULT_CODE and that code stored under the CODE extra. Any other redirect, and back presses,
 * step back through WebView history before cancelling the step.
 */
package com.garrolin.scratch;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adunits.GarrolinAdActivity;
import com.melbevo.garrolin.core.core.utils.DwollaUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;

import java.lang.reflect.InvocationTargetException;

@SuppressLint("SetJavaScriptEnabled")
public class DwollaLoginActivity extends GarrolinAdActivity
{
	public static final int REQUEST_CODE = 4663;
	/**
	 * Result code set when a code is captured; the code itself travels in the extra named by CODE.
	 */
	public static final int RESULT_CODE = 4664;
	public static final String CODE = "code";
	private final int ACTIONBAR = R.layout.action_bar_dwolla_redeem;
	private WebView mWebView;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dwolla_login);

		ActionBar actionBar = getActionBar();
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);

		// The view is inflated with a null parent, so lp decides its placement: sized to content,
		// on the right, centred vertically.
		actionBar.setCustomView(LayoutInflater.from(this).inflate(ACTIONBAR, null), lp);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Passing the inflated view lets its money labels be filled now and again after the
		// network refresh.
		updateUserBank(actionBar.getCustomView());

		String dwollaAuthUrl = DwollaUtils.requestUserAuthorizationUrl();

		mWebView = (WebView) findViewById(R.id.dwolla_webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new GarrolinWebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// With an empty URL the WebView is shown at once; otherwise visibility is set only
				// once a page under the login URL reports progress 100.
				if (!TextUtils.isEmpty(view.getUrl())) {
					if (view.getUrl().startsWith(DwollaUtils.getLoginUrl()) && newProgress == 100) {
						mWebView.setVisibility(View.VISIBLE);
					}
				} else {
					mWebView.setVisibility(View.VISIBLE);
				}
			}

		});
		mWebView.setWebViewClient(new GarrolinWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A prefix match, so any query string is ignored; for example a redirect ending in
				// "?code=abc" yields "abc" below.
				boolean isRedirectUri = url.startsWith("https://api.scratch-app.example/v3.0/dwolla_redirect.html");
				if (isRedirectUri) {
					// An empty or missing code is not a success: the WebView goes back one page,
					// or the step is cancelled when there is no history.
					if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter(CODE))) {
						setResult(RESULT_CODE, new Intent().putExtra(CODE, Uri.parse(url).getQueryParameter(CODE)));
						finish();
					} else {
						// Back out one level
						if (view.canGoBack()) {
							view.goBack();
						} else {
							onStepCanceled();
						}
					}
				}
				// The return value comes from the base client for every URL, including the
				// redirect.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		mWebView.loadUrl(dwollaAuthUrl);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both WebView lifecycle methods are looked up by name; resume runs after super and pause
		// runs before it.
		callWebKitFunction("onResume");
	}

	@Override
	protected void onPause() {
		callWebKitFunction("onPause");
		super.onPause();
	}

	public void onBackPressed() {
		// Loading is stopped first so a half-loaded page does not carry on while history is
		// walked.
		mWebView.stopLoading();
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			onStepCanceled();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// Up cancels the step directly, without walking WebView history as back does.
			onStepCanceled();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void callWebKitFunction(String function)
	{
		try
		{
			Class.forName("android.webkit.WebView")
					.getMethod(function, (Class[]) null)
					.invoke(mWebView, (Object[]) null);
		}
		catch (ClassNotFoundException | IllegalAccessException
				| InvocationTargetException | NoClassDefFoundError
				| NoSuchMethodException e)
		{
			// Any lookup or invocation failure is printed and swallowed, so the activity keeps
			// running without the WebView call.
			e.printStackTrace();
		}
	}

	protected void updateUserBank(final View mActionBar)
	{
		// Labels first show the currently stored money; they are filled again only after a
		// successful refresh while the activity is not cancelled, and a failure leaves the first
		// values.
		updateActionBarWithUserBank(mActionBar);
		Utils.updateUserBank(this, new NetworkCallback<Void>() {
			@Override
			public void onSuccess(Void t) {
				if (!NetworkCallback.isCanceled(DwollaLoginActivity.this)) {
					updateActionBarWithUserBank(mActionBar);
				}
			}

			@Override
			public void onFailure(NetworkError error) {
			}
		});
	}

	protected void updateActionBarWithUserBank(final View mActionBar)
	{
		// A null view, such as a missing custom action bar view, is skipped.
		if(mActionBar != null) {
			Utils.updateUserMoneyInTextViews(Utils.getDollarViewsFromView(mActionBar));
		}
	}
}
