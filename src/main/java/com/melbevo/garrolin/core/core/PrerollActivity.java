/*
 * Shows a web page full screen with a countdown bar, then offers a play button and reports the
 * choice back to the caller. onCreate reads the page address from the "content" extra, and onStart
 * loads it, wires the play button and starts a one-second Handler tick counting down from 3.
 * onStop cancels any pending ticks. Back returns RESULT_CANCELED with EXTRA_SHOW_DIALOG_AGAIN set
 * to false, while play returns PREROLL_ACIIVITY_RESULT_CODE.
 */
package com.melbevo.garrolin.core.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@SuppressLint("SetJavaScriptEnabled")
public class PrerollActivity extends FragmentActivity {

	/*******************************************************************************
	 * INSTANCE VARIABLES
	 ******************************************************************************/
	/**** Constants ****/
	public final static int PREROLL_ACTIVITY_REQUEST_CODE = 8636,
			PREROLL_ACIIVITY_RESULT_CODE = 8637;

	/**
	 * Put into the result intent as false when the user backs out.
	 */
	public static final String EXTRA_SHOW_DIALOG_AGAIN = "EXTRA_SHOW_DIALOG_AGAIN";

	// One second, in milliseconds
	private final static int SECOND = 1000;

	private final static String OPP_ID = "OPP_ID", IMAGE_URL = "IMAGE_URL";

	/**** Views ****/
	// Bottom layout (countdown / play)
	private LinearLayout countdownLayout, gameReadyLayout;

	// Timer display
	private TextView countdownTimer;

	/**** Other ****/
	private Handler countdownHandler;
	/**
	 * Seconds still to show; it is displayed and then decremented on each tick, ending at -1.
	 */
	private int countdownCount;
	/**
	 * Latch so that repeated taps on play finish the activity only once.
	 */
	private boolean isStopped;
	private String url;

	/*******************************************************************************
	 * METHODS
	 ******************************************************************************/
	/**** Lifecycle ****/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preroll);

		// When getIntent() is null, the wrapper substitutes an empty Bundle for the intent's
		// extras.
		url = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent()).getString("content");
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(i, EXTRA_SHOW_DIALOG_AGAIN, false);
		setResult(Activity.RESULT_CANCELED, i);

		finish();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Set up the web view and load the url
		WebView webview = (WebView) findViewById(R.id.webview);
		setUpWebviewSettings(webview);
		// onStart runs again after every stop, so a returning user gets the page reloaded and the
		// countdown restarted.
		webview.loadUrl(url);

		// The bottom bar
		countdownLayout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar_countdown);
		gameReadyLayout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar_play);

		findViewById(R.id.imageview_play).setOnClickListener(
				new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the first tap gets through; later taps see isStopped already true.
				if (!isStopped) {
					isStopped = true;
					onPlayClicked();
				}
			}
		});

		// Countdown timer
		countdownTimer = (TextView) findViewById(R.id.textview_countdown_content);
		// Trace for 3: the ticks show ":03", ":02" and ":01" a second apart, then at zero the bar
		// switches and ":00" is shown, about four seconds after start.
		setCountdownTimer(3);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (countdownHandler != null) {
			// A null token removes every pending tick, so no tick touches the views after the
			// activity stops.
			countdownHandler.removeCallbacksAndMessages(null);
		}
	}

	/**** Non interface ****/
	private void setCountdownTimer(int countdownLength) {
		countdownCount = countdownLength;

		final Runnable r = new Runnable() {
			@Override
			public void run() {
				// On each tick
				if (countdownCount > 0) {
					// The runnable reposts itself while time remains; once the count reaches zero
					// it is not posted again.
					countdownHandler.postDelayed(this, SECOND);
				} else {
					// Remove the handler
					countdownHandler.removeCallbacks(this);

					// Show the game layout
					countdownLayout.setVisibility(View.GONE);
					gameReadyLayout.setVisibility(View.VISIBLE);
				}

				// Set the timer
				countdownTimer.setText(String.format(":%02d", countdownCount));
				countdownCount--;
			}
		};

		// Launch the handler
		countdownHandler = new Handler();
		// The first tick is delayed too, so no time value is shown until one second has passed.
		countdownHandler.postDelayed(r, SECOND);
	}

	private void setUpWebviewSettings(WebView webview) {
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadWithOverviewMode(true);

		// Hide the scroll bars
		webview.setVerticalScrollBarEnabled(false);
		webview.setHorizontalScrollBarEnabled(false);

		// Start fully zoomed out
		webview.setInitialScale(1);

		WebChromeClient webChromeClient = new GarrolinWebChromeClient();
		webview.setWebChromeClient(webChromeClient);
		webview.setWebViewClient(new GarrolinWebViewClient() {

			// Records whether the latest event was a page start or a redirect; only a finish that
			// follows a start triggers styling.
			private int webViewPreviousState;
			private final int PAGE_STARTED = 0x1,
					PAGE_REDIRECTED = 0x2;
			// Cleared after the first styling, so the CSS is injected only once per web view
			// client.
			private boolean show = true;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String urlNewString) {
				webViewPreviousState = PAGE_REDIRECTED;
				webview.loadUrl(urlNewString);
				// Returning true stops the WebView's own navigation; the new address is loaded
				// into the same view instead.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				webViewPreviousState = PAGE_STARTED;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (show) {
					if (webViewPreviousState == PAGE_STARTED) {
						show = false;
						
						// Stretch the page content to fill the web view
						webview.loadUrl("javascript:document.getElementsByTagName('html')[0].innerHTML+='<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; width:100% !important; height:100% !important;}</style>'");
						// Adds the same style again after the document reports readyState
						// 'complete' plus 500 ms. f replaces itself with a no-op so the delayed
						// injection runs once.
						webview.loadUrl("javascript:function f(){if(document.readyState=='complete'){f = function() {};setTimeout(function(){document.getElementsByTagName('html')[0].innerHTML+='<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; width:100% !important; height:100% !important;}</style>'}, 500);}}f();document.onreadystatechange=f;");
					}
				}
			}

		});
	}

	/**** Interface ****/
	private void onPlayClicked() {
		// No data intent is attached; the caller tells play from back by this result code alone.
		setResult(PREROLL_ACIIVITY_RESULT_CODE);
		finish();
	}

	/**** SafeDK call wrappers: log the call, return an empty object for a null intent ****/
	public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
		if (intent == null) {
			return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
		}
		return intent.getExtras();
	}

	public static Intent safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(Intent intent, String name, boolean value) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
		if (intent == null) {
			return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
		}
		// putExtra returns the same intent, so callers may chain on the result.
		return intent.putExtra(name, value);
	}

}
