/*
 * Displays a web ad page whose URL comes from the launching intent, and runs a one-second
 * countdown that swaps the countdown bar for a play bar once it runs out. onCreate only reads the
 * URL and timer extras. onStart does the view setup each time the activity becomes visible, so the
 * page reloads and the countdown restarts after every stop, while onStop cancels pending ticks.
 * The play button ends the activity with PREROLL_ACIIVITY_RESULT_CODE, and Back ends it as
 * cancelled with EXTRA_SHOW_DIALOG_AGAIN set to false.
 */
package com.melbevo.garrolin.core.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Shows a web ad with a countdown; the play button appears when the countdown ends.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AdLargeActivity extends FragmentActivity {

	public static final String CONTENT_OBJ_URL = "obj_url";
	public static final String CONTENT_DEFAULT_TIMER = "default_timer";
	
	/**
	 * Passed to setResult as the result code when play is pressed, in place of RESULT_OK.
	 */
	public static final int PREROLL_ACIIVITY_RESULT_CODE = 8637;
	public static final int PREROLL_ACTIVITY_REQUEST_CODE = 8636;
	
	public static final String EXTRA_SHOW_DIALOG_AGAIN = "EXTRA_SHOW_DIALOG_AGAIN";
	private static final int SECOND = 1000;
	
	private String mObjUrl;
	/**
	 * Read with getInt, so a missing extra gives 0, and the play bar then appears on the first
	 * one-second tick.
	 */
	private Integer mDefaultTimer;
	private Handler countdownHandler;
	private TextView countdownTimer;
	private LinearLayout countdownLayout, gameReadyLayout;
	/**
	 * Seconds left; each tick shows the value and then decrements it, so it ends at -1 once the
	 * play bar is shown.
	 */
	private int countdownCount;
	/**
	 * Set on the first play click so that a second tap cannot call onPlayClicked again.
	 */
	private boolean isStopped;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_large);
		// getString and getInt are called on the returned Bundle directly, so the launching intent
		// must carry extras.
		mObjUrl = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent()).getString(CONTENT_OBJ_URL);
		mDefaultTimer = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent()).getInt(CONTENT_DEFAULT_TIMER);
	}



	@Override
	public void onBackPressed() {
		Intent returnIntent = new Intent();
		// Back returns EXTRA_SHOW_DIALOG_AGAIN as false with RESULT_CANCELED; super is not called,
		// so finish() alone closes the activity.
		safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(returnIntent, EXTRA_SHOW_DIALOG_AGAIN, false);
		setResult(RESULT_CANCELED, returnIntent);
		finish();
	}



	@Override
	public void onStart() {
		super.onStart();

		WebView webview = (WebView) AdLargeActivity.this.findViewById(R.id.webview);
		setUpWebviewSettings(webview);
		// Runs on every onStart, so returning to the activity reloads the page from mObjUrl.
		webview.loadUrl(mObjUrl);
		
		countdownLayout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar_countdown);
		gameReadyLayout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar_play);

		findViewById(R.id.imageview_play).setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				if (!isStopped) {
					isStopped = true;
					onPlayClicked();
				}
			}
		});
		countdownTimer = (TextView) findViewById(R.id.textview_countdown_content);
		
		// Starts again from the full timer on each start, because onStop removed the earlier
		// ticks.
		setCountdownTimer(mDefaultTimer);
	}
	
	
	
	@Override
	public void onStop() {
		super.onStop();
		// Drops every pending tick, so the runnable does not update views while the activity is
		// stopped.
		if (countdownHandler != null) {
			countdownHandler.removeCallbacksAndMessages(null);
		}

	}

	
	/**
	 * Trace for 3: the ticks at 1 s, 2 s and 3 s show 3, 2 and 1 and repost themselves; the tick
	 * at 4 s sees 0, stops reposting, hides the countdown bar, shows the play bar and displays 0.
	 */
	private void setCountdownTimer(int countdownLength) {
		countdownCount = countdownLength;
		
		Runnable runnable = new Runnable() {
			   public void run() {
				   if (countdownCount > 0) {
					   countdownHandler.postDelayed(this, SECOND);
					} else {
						countdownHandler.removeCallbacks(this);
						countdownLayout.setVisibility(View.GONE);
						gameReadyLayout.setVisibility(View.VISIBLE);
					}
				   
				   countdownTimer.setText(String.format("%d", countdownCount));
			      countdownCount--;
			   }
			};
			// A new Handler is made on each call; ticks from an earlier handler must already have
			// been removed, which onStop does.
			countdownHandler = new Handler();
			countdownHandler.postDelayed(runnable, SECOND);
			
	}
	
	
	private void setUpWebviewSettings(WebView webview) {
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.setVerticalScrollBarEnabled(false);
		webview.setHorizontalScrollBarEnabled(false);
		// Scale 1 with a wide viewport and overview mode makes the page zoom out to fit the screen
		// width.
		webview.setInitialScale(1);
		webview.setWebChromeClient(new GarrolinWebChromeClient());
		// keeps redirects inside this webview
		webview.setWebViewClient(new GarrolinWebViewClient(){
			private final int PAGE_STARTED = 1;
			private final int PAGE_REDIRECTED = 2;
			// Records whether the last event was a page start or an intercepted redirect; show
			// lets the style injection happen only once.
			private int webViewPreviousState;
			private boolean show = true;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
				// Loading the new URL here and returning true stops the system from handling the
				// navigation itself; the state stays marked as redirected until the next
				// onPageStarted.
				super.shouldOverrideUrlLoading(webview, urlNewString);
				webViewPreviousState = PAGE_REDIRECTED;
				webview.loadUrl(urlNewString);
				return true;
			}

			@Override
			public void onPageStarted(final WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				webViewPreviousState = PAGE_STARTED;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(webview, url);
				if(show) {
					// Injects only when the finished load was last marked as started, and show is
					// cleared at once, so this client injects at most one time.
					if(webViewPreviousState == PAGE_STARTED) {
						show = false;
						// fix width and height of iframe
						webview.loadUrl(
								"javascript:document.getElementsByTagName('html')[0].innerHTML+='" +
										"<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; " +
										"width:100% !important; height:100% !important;}</style>'");
						// Second injection: f adds the same style 500 ms after readyState is
						// complete and replaces itself with an empty function so it runs once; it
						// is called now and also hooked to onreadystatechange for pages still
						// loading.
						webview.loadUrl("javascript:function f(){if(document.readyState=='complete'){" +
								"f = function() {};setTimeout(function(){document.getElementsByTagName" +
								"('html')[0].innerHTML+='<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; " +
								"width:100% !important; height:100% !important;}</style>'}, 500);}}f();document.onreadystatechange=f;");
					}
				}
			}
		});
	}
	
	
	private void onPlayClicked() {
		// Sends the result code with no data; finish hands it to the caller.
		setResult(PREROLL_ACIIVITY_RESULT_CODE);
		finish();

	}

	/**
	 * Logs the call, then returns intent.getExtras(), or for a null intent the empty Bundle made
	 * by DexBridge.
	 */
	public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
		if (intent == null) {
			return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
		}
		return intent.getExtras();
	}

	/**
	 * Logs the call, then returns the result of putExtra, or for a null intent the empty Intent
	 * made by DexBridge.
	 */
	public static Intent safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(Intent intent, String name, boolean value) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
		if (intent == null) {
			return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
		}
		return intent.putExtra(name, value);
	}
	
}
