package com.fenlania.internal.c;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.LocationBridge;
import com.safedk.android.internal.partials.TapResearchNetworkBridge;
import com.safedk.android.internal.partials.TapResearchThreadBridge;
import com.safedk.android.utils.Logger;
import com.fenlania.internal.i;
import com.fenlania.internal.m.g;
import com.fenlania.sdk.TapResearchSurveyListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TRSurveyActivity extends Activity {
	// Provides listener so surveyListener.onSurveyModalClosed() can be called in onBackPressed.
	private TapResearchSurveyListener surveyListener;
	// Progress Dialog, used to initially set screen to a loading state.
	private ProgressDialog progressDialog;
	
	WebView webView;
	// Configuration parameters.
	g surveyConfig;
	
	String surveyUrl;
	
	private int state;
	// Whether or not the webview has loaded completely.
	boolean pageLoaded;
	// Determines whether or not to ignore the next loading event.
	boolean ignoreNextLoad;
	// True from the start of the loading thread until a page has finished loading.
	boolean threadRunning;
	// When set, the progress dialog is only dismissed on a TapResearch URL.
	boolean pendingDismiss;
	
	// Logs the execution and returns the SafeDK timing stats
	private static StartTimeStats logExecution(String message) {
		Logger.d(message);
		return StartTimeStats.getInstance();
	}
	
	public TRSurveyActivity() {
		this(logExecution("TapResearch|SafeDK: Execution> Lcom/fenlania/internal/c/TRSurveyActivity;-><init>()V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/fenlania/internal/c/TRSurveyActivity;-><init>()V");
	}
	
	private TRSurveyActivity(StartTimeStats startTimeStats) {
		super();
		Logger.d("TapResearch|SafeDK: Execution> Lcom/fenlania/internal/c/TRSurveyActivity;-><init>()V");
		// When disabled, the fields keep Java defaults: state 0, pageLoaded false, and null
		// listener and config.
		if (!DexBridge.startMeasureIfSDKEnabled("com.fenlania|Lcom/fenlania/internal/c/TRSurveyActivity;-><init>()V")) {
			return;
		}
		
		state = 1;
		pageLoaded = true;
		ignoreNextLoad = false;
		threadRunning = false;
		pendingDismiss = false;
		this.surveyListener = i.a().a;
		g config= com.fenlania.internal.e.a().e();
		try {
			// The activity works on the clone when g supports cloning. On
			// CloneNotSupportedException it keeps the shared instance itself.
			surveyConfig = (g) config.clone();
		} catch (CloneNotSupportedException cloneError) {
			surveyConfig = config;
		}
	}
	
	/**
	 * Builds the survey URL (ex: baseUrl + asid + version)
	 * @return The composed String URL
	 */
	final String buildUrl() {
		int asid = com.fenlania.internal.e.a().f().a;
		String baseUrl = com.fenlania.internal.e.a().e().a;
		
		// The base URL is read fresh from e.a().e(), not from surveyConfig, and must already carry
		// a query string. Example: base "B", asid 42 gives "B&asid=42&version=1.2.6".
		return baseUrl + String.format("&asid=%d&version=", asid) + "1.2.6";
	}
	/**
	 * Used to show and hide the progress dialog.
	 * @param visible State to set dialog to.
	 */
	private void setProgressVisible(boolean visible) {
		// If supposed to show, but already showing
		if(visible && progressDialog != null) {
			Log.d("TRLogTag", "Progress Dialog: show, but dialog already exists.");
		// If supposed to hide, but already hidden.
		} else if (!visible && progressDialog == null) {
			Log.d("TRLogTag", "Progress Dialog: dismiss, but dialog does not exist.");
		// Show
		} else if (visible) {
			Log.d("TRLogTag", "Progress Dialog: Initialize");
			// Only one dialog exists at a time. Each show also starts a new loading thread.
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
            progressDialog.show();
            startLoadingThread();
		// Dismiss
		} else {
			try {
				Log.d("TRLogTag", "Progress Dialog: isShowing");
				if(progressDialog.isShowing()) {
					Log.d("TRLogTag", "Progress Dialog: Attempting to dismiss.");
					progressDialog.dismiss();
				}
			} catch( IllegalArgumentException ex ) {
				Log.d("TRLogTag", "Progress Dialog: IllegalArgument " + (ex.getMessage()));
			} catch( Exception ex ) {
				Log.d("TRLogTag", "Progress Dialog: Exception" + (ex.getMessage()));
			} finally {
				Log.d("TRLogTag", "Progress Dialog: Set to null.");
				// Cleared even if dismiss throws, so a later show can create a fresh dialog.
				progressDialog = null;
			}
		}
	}
	
	// Starts the loading thread while the progress dialog is shown
	private void startLoadingThread() {
		// Set before the thread starts, so the flag is already true when the thread runs.
		threadRunning = true;
		Thread loadingThread = new Thread(new e(this));
		TapResearchThreadBridge.threadStart(loadingThread);
	}
	
	/**
	 * Determines whether or not the URL belongs to the TapResearch domain.
	 * @param url URL being compared
	 * @return true if the url has no host or a TapResearch host, false otherwise.
	 */
	final boolean isTapResearchUrl(String url) {
		Uri parsedUrl = Uri.parse(url);
		String host = parsedUrl.getHost();
		
		// Host might be null on weird situations (like javascript)
		if(host == null || host.contains("10.0.2.2") || host.contains("tapresearch")) {
			return true;
		} else {
			return false;
		}
	}
	
	final Map getQueryParams(String url) {
		Uri parsedUrl = Uri.parse(url);
		// Android's Uri throws UnsupportedOperationException here for non-hierarchical URIs. For a
		// repeated key, getQueryParameter keeps only the first value.
		Set<String> parameterNames = parsedUrl.getQueryParameterNames();
		Map<String, String> params = new HashMap<String, String>(parameterNames.size());
		for (String key : parameterNames) {
			params.put(key, parsedUrl.getQueryParameter(key));
		}
		return params;
	}
	
	/**
	 * Called when a page is finished loading.
	 * @param url URL of loaded page.
	 */
	final void onPageFinished(String url) {
		// A set ignoreNextLoad swallows exactly one finished event and is cleared by it.
		if (!ignoreNextLoad) {
			pageLoaded = true;
		}
		
		if (pageLoaded && !ignoreNextLoad) {
			threadRunning = false;
			Log.d("TRLogTag", "Webview Finished loading: " + url);
			handleLoad(url);
		} else {
			Log.d("TRLogTag", "Webview Finished loading: " + url);
			ignoreNextLoad = false;
		}
	}
	
	/**
	 * Hides the loading screen once the page has loaded.
	 * @param url URL of resolved page.
	 */
	private void handleLoad(String url) {
		boolean surveyUrlMatch = isTapResearchUrl(url);
		// Without pendingDismiss any finished page dismisses the dialog. With it, only a
		// TapResearch URL does, and that clears the flag.
		if (!pendingDismiss || surveyUrlMatch){
			setProgressVisible(false);
			if (pendingDismiss) {
				pendingDismiss = false;
			}
		}
	}
	
	/**
	 * Closes the survey on a TapResearch page, otherwise asks before abandoning it.
	 */
	@Override
	public void onBackPressed() {
		
		if(isTapResearchUrl(webView.getUrl())) {
			// On a TapResearch page, back closes the survey immediately; elsewhere the user is
			// asked first.
			com.fenlania.internal.e.a().c();
			com.fenlania.internal.e.a().d();
			if(this.surveyListener != null) {
				this.surveyListener.onSurveyModalClosed();
			}
			finish();
		} else {
			g config = surveyConfig;
			String alertTitle = config.a("abandon_alert_title");
			String mainMessage = config.a("abandon");
			String yesButton = config.a("abandon_alert_continue");
			String noButton = config.a("abandon_alert_cancel");
					
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(alertTitle);
			builder.setMessage(mainMessage);
			// The "cancel" label goes on the neutral button with c, and the "continue" label on
			// the negative button with d.
			builder.setNeutralButton(noButton, new c(this)); 
	        builder.setNegativeButton(yesButton, new d(this));
	        
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.d("TapResearch|SafeDK: Execution> Lcom/fenlania/internal/c/TRSurveyActivity;->onCreate(Landroid/os/Bundle;)V");
		if (!DexBridge.isSDKEnabled("com.fenlania")) {
			super.onCreate(savedInstanceState);
			finish();
			return;
		}
		LocationBridge.monitorLocationAccess("com.fenlania", getIntent(), "onCreate");
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.fenlania", "Lcom/fenlania/internal/c/TRSurveyActivity;->onCreate(Landroid/os/Bundle;)V");
		createActivity(savedInstanceState);
		instance.stopMeasure("Lcom/fenlania/internal/c/TRSurveyActivity;->onCreate(Landroid/os/Bundle;)V");
	}
	
	public void createActivity(Bundle savedInstanceState) {
		// Window flags and requestWindowFeature must precede setContentView, or Android throws
		// AndroidRuntimeException.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		
		// A non-null action bar depends on FEATURE_ACTION_BAR having been requested above.
		ActionBar bar = getActionBar();
		bar.setTitle("TapResearch");
		bar.setDisplayHomeAsUpEnabled(true);
		
		LinearLayout.LayoutParams lopts = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
		        LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout llayout = new LinearLayout(this);
		llayout.setOrientation(LinearLayout.VERTICAL);
		llayout.setLayoutParams(lopts);
		
		webView = new WebView(this);
		webView.setLayoutParams(lopts);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);
		
		webView.setWebChromeClient(new a(this));
		webView.setWebViewClient(new b(this));
		
		if(webView != null) {
			llayout.addView(webView);
		}
		
		// The dialog shows, and its loading thread starts, before the content view is set and
		// before the URL load begins.
		setProgressVisible(true);
		setContentView(llayout);
		
		String url = this.buildUrl();
		TapResearchNetworkBridge.webviewLoadUrl(webView, url);
		
		CookieManager.getInstance().setAcceptCookie(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		// Item id 1 must match MENU_ITEM_RELOAD in onOptionsItemSelected.
		menu.add(0, 1, 0, "Reload").setTitle("Reload");
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {

		final int MENU_ITEM_RELOAD = 1;
				
		switch(menuitem.getItemId()) {
		
		case MENU_ITEM_RELOAD:
			// Reload reopens the dialog, which starts another loading thread.
			setProgressVisible(true);
			webView.reload();
			break;
		default:
			// Every other item, including the home/up button enabled in createActivity, goes
			// through the back handling.
			onBackPressed();
		}
			
		return true;
	}	
}
