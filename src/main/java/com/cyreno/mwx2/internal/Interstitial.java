/*
 * Keeps one interstitial ad per ad unit ID in a static map and reports its loading, showing,
 * clicks, dismissal and failure to a listener. Each instance has two slots. The main slot is
 * mraidInterstitialViewController, requestHandler, adResponse and adReady. The prefetch slot holds
 * the same fields with a "prefetch" prefix. loadAd moves a ready prefetch into the main slot, and
 * onShown starts the next prefetch. Ads arrive either from a network request or from a JSON
 * payload whose header pairs may name a Facebook interstitial class; in that case the payload goes
 * to the listener, and a FAN InterstitialAd can be loaded through loadFANPayload. Controller
 * callbacks tell the slots apart by comparing the controller they receive with the prefetch one,
 * and a null controller always means the main slot.
 */
package com.cyreno.mwx2.internal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cyreno.mwx2.MWXInterstitial;
import com.cyreno.mwx2.MWXInterstitialListener;
import com.cyreno.mwx2.MWXSettings;
import com.cyreno.mwx2.internal.mraid.MraidInterstitialListener;
import com.cyreno.mwx2.internal.mraid.MraidInterstitialViewController;
import com.cyreno.mwx2.internal.util.MWXContextualParamsUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FAN events and MRAID controller events arrive at the same object. FAN load, click and dismiss
 * are passed to onLoaded, click, dismissed and fail, so both ad paths share one teardown and
 * tracking route.
 */
public class Interstitial extends MWXInterstitial implements MraidInterstitialListener, InterstitialAdListener {
	private static class Singleton {
		/**
		 * A plain HashMap keyed by ad unit ID. This class adds entries and never removes them, so
		 * each instance stays cached for the life of the process.
		 */
		private static final Map<String, Interstitial> interstitialMap = new HashMap<String, Interstitial>();
	}

	/**
	 * Only the first call for an ID uses context and parameters, to build the instance and
	 * possibly start a prefetch. Later calls return the cached instance unchanged, but every call
	 * overwrites the shared MWXSettings.context.
	 */
	public static Interstitial getInterstitial(Context context, String adUnitID, Map<String, String> parameters) {
		MWXSettings.context = context;

		Interstitial overlay = Singleton.interstitialMap.get(adUnitID);
		if ( overlay == null ) {
			overlay = new Interstitial(context, adUnitID, parameters);
			Singleton.interstitialMap.put(adUnitID, overlay);
		}
		return overlay;
	}

	/**
	 * Becomes true after the first getInterstitial call for that ID and stays true, because
	 * entries are never removed.
	 */
	public static boolean exists(String adUnitID) {
		return (Singleton.interstitialMap.containsKey(adUnitID));
	}

	private MWXInterstitialListener listener;
	private final Context context;
	private Map<String, String> parameters;
	private String adUnitId;
	private String hostname;

	private MraidInterstitialViewController mraidInterstitialViewController;
	private DefaultRequestHandler requestHandler;
	private AdResponse adResponse;

	private MraidInterstitialViewController prefetchMraidInterstitialViewController;
	private DefaultRequestHandler prefetchRequestHandler;
	private AdResponse prefetchAdResponse;

	/**
	 * prefetch enables the second slot. prefetchReady means the prefetch controller finished
	 * loading. adReady means the main controller is loaded and showable. adReady is cleared on
	 * dismiss and failure.
	 */
	private boolean prefetch;
	private boolean prefetchReady;
	private boolean adReady;

	// FAN Ad
	private boolean showFAN;
	/**
	 * showFAN takes priority over adReady in showAd and showAdFromActivity. loadFAN sets it, and
	 * displayFANAd clears it.
	 */
	private InterstitialAd FANAd;

	// OM SDK
	MWX2OMManager omManager;

	public Interstitial(Context context, String adUnitID, Map<String, String> parameters) {
		// The application context is kept rather than the caller's, because the instance lives on
		// in the static map. omManager below still receives the caller's context.
		this.context = context.getApplicationContext();
		this.adUnitId = adUnitID;
		this.prefetch = MWXSettings.getPrefetch();
		this.parameters = parameters;
		omManager = new MWX2OMManager(context);

		// The prefetch setting is read from MWXSettings once, at construction. setPrefetch can
		// change it later.
		if ( this.prefetch ) {
			prefetchAd();
		}
	}

	@Override
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	@Override
	public void setListener(MWXInterstitialListener listener) {
		this.listener = listener;
	}

	public MWXInterstitialListener getListener() {
		return listener;
	}

	@Override
	public boolean isAdReady() {
		return adReady;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	/**
	 * Below KitKat only the flag changes; no request is made and nothing is destroyed. Turning
	 * prefetch off tears down the whole prefetch slot. Turning it on calls prefetchAd, which does
	 * nothing while a prefetch slot is already occupied.
	 */
	public void setPrefetch(boolean prefetch) {
		if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			this.prefetch = prefetch;
			return;
		}

		synchronized ( this ) {
		if ( prefetch ) {
			this.prefetch = true;
			prefetchAd();
		} else {
			if ( prefetchMraidInterstitialViewController != null ) {
				// The listener is detached before destroy, so the discarded controller cannot call
				// back into this object.
				prefetchMraidInterstitialViewController.setListener(null);
				prefetchMraidInterstitialViewController.destroy();
				prefetchMraidInterstitialViewController = null;
			}
			prefetchRequestHandler = null;
			prefetchAdResponse = null;
			this.prefetch = false;
		}
		}
	}

	public void prefetchAd() {
		if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}

		synchronized ( this ) {
		// prefetchRequestHandler stays non-null until loadAd takes it, a prefetch failure clears
		// it, or setPrefetch(false) clears it. This guard therefore allows only one prefetch at a
		// time.
		if ( !prefetch || prefetchRequestHandler != null ) {
			return;
		}

		StringBuilder requestData = new StringBuilder();
		if ( parameters != null ) {
			for ( String key : parameters.keySet() ) {
				// Same as loadAd: "k:v" pairs joined by ',' with no encoding. For example,
				// {a=1, b=2} gives "a:1,b:2" in HashMap order.
				requestData.append(String.format(Locale.US, "%s%s:%s", requestData.length() > 0 ? "," : "", key, parameters.get(key)));
			}
		}

		// The controller is created before the request. Its non-null value marks the slot as live,
		// and processResponse drops results for a cleared slot.
		prefetchMraidInterstitialViewController = new MraidInterstitialViewController(context, this, omManager);
		// The plain InterstitialAdResponseHandler routes results to the prefetch slot. Unlike
		// loadAd, no extra request parameters are added here.
		prefetchRequestHandler = new DefaultRequestHandler(new AdRequestUrlBuilder(context, hostname, adUnitId, requestData.toString()), new InterstitialAdResponseHandler(), MWXContextualParamsUtil.AdType.MWX_INTERSTITIAL);
		prefetchAdResponse = null;
		prefetchRequestHandler.execute(RequestData.getInstance(context));
		}
	}

	@Override
	public void loadAd() {
		loadAd(null);
	}

	/**
	 * Posts loadAd to the activity's UI thread, so it can be called from any thread.
	 */
	public void loadAdFromActivity(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				loadAd();
			}
		});
	}

	/**
	 * Builds the FAN ad for the placement and loads the bid payload with this object as its
	 * listener. Any exception, including one from the constructor, is printed and leaves showFAN
	 * unchanged.
	 */
	private void loadFAN(final Activity activity, final String payload, final String placement ) {
		try {
			Log.e("MWX2", "loadFAN placement="+placement+" payload="+payload);
			FANAd = new InterstitialAd(activity, placement);
			FANAd.loadAd(FANAd.buildLoadAdConfig().withAdListener(Interstitial.this).withBid(payload).build());
			showFAN = true;
		} catch ( Throwable t ) {
			t.printStackTrace();
		}
	}

	/**
	 * Hops to the activity's UI thread before loadFAN runs. Only exceptions from posting the
	 * runnable are caught here; loadFAN catches its own.
	 */
	public void loadFANPayload(final Activity activity, final String payload, final String placement ) {
		try {
			Log.e("MWX2", "loadFANPayload");
			activity.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					loadFAN(activity, payload, placement );
				}
			});
		} catch ( Throwable t ) {
			t.printStackTrace();
		}
	}

	@Override
	public void onError(Ad ad, AdError error) {
		try {
			Log.e("MWX2", "FAN error = " + error);
			fail();
		} catch ( Throwable t ) {
			t.printStackTrace();
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.e("MWX2", "FAN loaded");
		onLoaded(mraidInterstitialViewController);
	}

	@Override
	public void onAdClicked(Ad ad) {
		try {
			click();
		} catch ( Throwable t ) {
			t.printStackTrace();
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		try {
			Log.e("MWX2","FAN dismissed");
			dismissed();
		} catch ( Throwable t ) {
			t.printStackTrace();
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	public void loadAdPayloadFromActivity(final Activity activity, final String payload) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				loadAdPayload(payload);
			}
		});
	}

	/**
	 * Each array element must be an object; the first key its iterator returns is the header name,
	 * and any other keys are ignored. For example, [{"X-Adtype":"html"},{"X-CreativeId":"7"}]
	 * gives {X-Adtype=html, X-CreativeId=7}. A JSONException stops the loop and keeps the pairs
	 * read so far. An empty object throws NoSuchElementException from next(), which reaches
	 * loadAdPayload's catch.
	 */
	private HashMap convertjsonArrayToMap(JSONArray jArray) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			for(int i=0; i<jArray.length(); i++) {
				JSONObject jsonObject = (JSONObject)jArray.get(i);
				String name = jsonObject.keys().next();
				String value = jsonObject.getString(name);
				map.put(name, value);
			}
		} catch ( JSONException ex ) {
			ex.printStackTrace();
		}
		return map;
	}

	/**
	 * Turns a missing header into "", so the equals checks below cannot throw on null.
	 */
	private String getMapValue(HashMap<String,String> map, String key) {
		String value = map.get(key);
		if ( value == null ) {
			value = "";
		}
		return value;
	}

	@Override
	public void loadAdPayload(final String payload) {
		try {
			Log.e("MWX2", "loadAdPayload");
			if ( mraidInterstitialViewController == null ) {
				mraidInterstitialViewController = new MraidInterstitialViewController(context, this, omManager);
			}
			JSONObject jsonObject = new JSONObject(payload);
			JSONArray ads = jsonObject.getJSONArray("ads");
			JSONObject jsonAd = ads.getJSONObject(0);
			JSONArray headers = jsonAd.getJSONArray("headers");
			HashMap headersMap = convertjsonArrayToMap(headers);

			DefaultAdResponse adResponse = new DefaultAdResponse();
			// The URL is empty for payload ads. processAd therefore builds its base URL from an
			// empty Uri.
			adResponse.setUrl("");
			adResponse.setClickTrackingUrl(getMapValue(headersMap,"X-Clickthrough"));
			adResponse.setImpressionTrackingUrl(getMapValue(headersMap,"X-Imptracker"));
			adResponse.setMWX2TrackerUrl(getMapValue(headersMap,"X-MWX-Tracker"));
			adResponse.setMWX2FailUrl(getMapValue(headersMap,"X-Failurl"));
			adResponse.setMWX2AdTimeout(getMapValue(headersMap,"X-AdTimeout"));
			adResponse.setAdType(getMapValue(headersMap,"X-Adtype"));
			// A flag is on only for the exact string "1"; a missing header gives "" and so false.
			if ( getMapValue(headersMap,"X-Precacherequired").equals("1") ) {
				adResponse.setPrecacheRequired(true);
			} else {
				adResponse.setPrecacheRequired(false);
			}
			if ( getMapValue(headersMap,"X-Vastvideoplayer").equals("1") ) {
				adResponse.setVASTVideoPlayer(true);
			} else {
				adResponse.setVASTVideoPlayer(false);
			}
			adResponse.setMWXNativeBrowserClick(getMapValue(headersMap, "MWX-Native-Browser-Click"));

			// FAN is chosen only when the custom event class name matches one of these two strings
			// exactly. Only then is the class data stored as custom data.
			if ( getMapValue(headersMap,"X-Custom-Event-Class-Name").equals("com.cyreno.mwx.FacebookInterstitial")
					|| getMapValue(headersMap,"X-Custom-Event-Class-Name").equals("com.mopub.mobileads.FacebookInterstitial") ) {
				Log.e("MWX2", "FAN set");
				adResponse.setFANAd(true);
				adResponse.setCustomData(getMapValue(headersMap,"X-Custom-Event-Class-Data"));
			} else {
				Log.e("MWX2", "FAN NOT set");
				adResponse.setFANAd(false);
			}
			adResponse.setCreativeId(getMapValue(headersMap, "X-CreativeId"));
			adResponse.setRewardedCurrencyData(getMapValue(headersMap,"x-rewarded-currencies"));
			if ( (getMapValue(headersMap,"X-MWX-Enable-Om-Viewability").equals("1") )) {
				adResponse.setOMEnabled(true);
			} else {
				adResponse.setOMEnabled(false);
			}
			adResponse.setOMVendorValues(getMapValue(headersMap,"X-MWX-Om-Vendor-Values"));
			if ( getMapValue(headersMap,"X-Precacherequired").equals("1") ) {
				adResponse.setPrecacheRequired(true);
			} else {
				adResponse.setPrecacheRequired(false);
			}
			// optString yields "" when the ad has no "payload" field.
			adResponse.setResponse(jsonAd.optString("payload"));
			processAd(adResponse);
		} catch ( Throwable e ) {
			// mraidInterstitialViewController was created above, so this failure destroys it,
			// clears the main slot and notifies the listener.
			onFailed(mraidInterstitialViewController);
			e.printStackTrace();
		}
	}

	/**
	 * Stores the response in the main slot and applies the native-browser-click setting before
	 * branching. FAN responses go to the listener instead of the web view.
	 */
	private void processAd(AdResponse adResponse){
		Log.d("MWX2", String.format(Locale.US, "requested ad %s", adResponse.getUrl()));
		this.adResponse = adResponse;
		Uri uri = Uri.parse(adResponse.getUrl());

		mraidInterstitialViewController.setMwxNativeBrowserClick(adResponse.getMWXNativeBrowserClick());
		if  ( adResponse.isFANAd() ) {
			if ( this.listener != null ) {
				this.listener.interstitialHasFANPayload(adResponse.getResponse(), adResponse.getFANPlacement());
			}
		} else {
			mraidInterstitialViewController.loadHtml(adResponse.getResponse(), String.format(Locale.US, "%s://%s:%s", uri.getScheme(), uri.getHost(), uri.getPort()), adResponse.getMWX2FailUrl(), adResponse.getMWX2AdTimeout(), adResponse.getPrecacheRequired());
		}
	}

	@Override
	public void loadAd(Map<String, String> requestParameters) {
		if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			onFailed(null);
			return;
		}

		synchronized ( this ) {
			if ( prefetch && prefetchReady && !adReady ) {  // show the prefetch if available
				// All four prefetch fields move into the main slot and are cleared, so prefetchAd
				// can start a new prefetch later. The listener is told at once without a network
				// request. The !adReady check keeps a loaded, unshown main ad from being replaced.
				mraidInterstitialViewController = prefetchMraidInterstitialViewController;
				requestHandler = prefetchRequestHandler;
				adResponse = prefetchAdResponse;
				adReady = prefetchReady;
				prefetchMraidInterstitialViewController = null;
				prefetchRequestHandler = null;
				prefetchAdResponse = null;
				prefetchReady = false;
				if ( listener != null ) {
					listener.onInterstitialLoaded(this);
				}
			} else if ( requestHandler == null ) {
				StringBuilder requestData = new StringBuilder();
				if ( parameters != null ) {
					for ( String key : parameters.keySet() ) {
						// As in prefetch, pairs are "k:v" joined by ',' with no encoding. For
						// example, {a=1, b=2} gives "a:1,b:2" in HashMap order.
						requestData.append(String.format(Locale.US, "%s%s:%s", requestData.length() > 0 ? "," : "", key, parameters.get(key)));
					}
				}
				AdRequestUrlBuilder urlBuilder = new AdRequestUrlBuilder(context, hostname, adUnitId, requestData.toString());
				// requestParameters are applied only to main requests; prefetches never carry
				// them.
				urlBuilder.setExtraParams(requestParameters);
				mraidInterstitialViewController = new MraidInterstitialViewController(context, this, omManager);
				// Overriding both methods sends results to the main slot through processAd and
				// onFailed(main), not to the prefetch slot.
				requestHandler = new DefaultRequestHandler(urlBuilder, new InterstitialAdResponseHandler() {
					@Override
					public void processResponse(AdResponse adResponse) {
						processAd(adResponse);
					}

					@Override
					public void processError(AdResponse adResponse) {
						Log.d("MWX2", String.format(Locale.US, "failed to request ad %s", adResponse.getUrl()));
						onFailed(mraidInterstitialViewController);
					}
				}, MWXContextualParamsUtil.AdType.MWX_INTERSTITIAL);
				// Cleared so getAdResponse returns null until the new response arrives.
				adResponse = null;
				requestHandler.execute(RequestData.getInstance(context));
			}
		}
	}

	@Override
	public AdResponse getAdResponse()
	{
		return adResponse;
	}

	/**
	 * showFAN is cleared first, so the FAN ad is shown at most once. An impression is recorded
	 * only when show() returns true, through onShown(null), which also starts the next prefetch
	 * but skips listener.onInterstitialShown.
	 */
	private void displayFANAd() {
		showFAN = false;
		Log.e("MWX2", "showing FAN ad");
		try {
			if (!FANAd.show() ) {
				Log.e("MWX2", "FAN show returned false");
			} else {
				impression();
			}
		} catch ( Throwable t ) {
			t.printStackTrace();
		}
	}

	@Override
	public void showAd() {
		synchronized ( this ) {
			if ( showFAN ) {
				displayFANAd();
			} else if ( adReady ) {
				mraidInterstitialViewController.show();
			}
		}
	}

	/**
	 * The flags are read on the calling thread without the lock, and only the show call is posted
	 * to the UI thread.
	 */
	public void showAdFromActivity(final Activity activity) {
		if ( showFAN ) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					displayFANAd();
				}
			});
		} else if ( adReady ) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					mraidInterstitialViewController.show();
				}
			});
		}
	}

	public MraidInterstitialViewController getMraidViewController() {
		return mraidInterstitialViewController;
	}

	private class InterstitialAdResponseHandler implements AdResponseHandler {
		@Override
		public void processResponse(AdResponse adResponse) {
			Log.d("MWX2", String.format(Locale.US, "prefetched ad %s", adResponse.getUrl()));
			synchronized ( Interstitial.this ) {
			// A null controller means setPrefetch(false) or a prefetch failure cleared the slot
			// while the request was in flight, so the response is dropped.
			if ( prefetchMraidInterstitialViewController == null ) {
				return;
			}
			prefetchAdResponse = adResponse;
			Uri uri = Uri.parse(adResponse.getUrl());

			// A FAN prefetch result is reported to the listener right away, and prefetchReady is
			// not set on this path.
			if  ( adResponse.isFANAd() == true ) {
				if ( listener != null ) {
					listener.interstitialHasFANPayload(adResponse.getResponse(), adResponse.getFANPlacement());
				}
			} else {
				prefetchMraidInterstitialViewController.loadHtml(adResponse.getResponse(), String.format(Locale.US, "%s://%s:%s", uri.getScheme(), uri.getHost(), uri.getPort()), adResponse.getMWX2FailUrl(), adResponse.getMWX2AdTimeout(), adResponse.getPrecacheRequired());
			}
			}
		}

		@Override
		public void processError(AdResponse adResponse) {
			Log.d("MWX2", String.format(Locale.US, "failed to prefetch ad %s", adResponse.getUrl()));
			// A cleared prefetch slot has nothing to fail; a null controller means the main ad.
			if ( prefetchMraidInterstitialViewController != null ) {
				onFailed(prefetchMraidInterstitialViewController);
			}
		}
	}

	@Override
	public void onLoaded(MraidInterstitialViewController viewController) {
		synchronized ( this ) {
			if ( viewController == prefetchMraidInterstitialViewController ) {
				if ( viewController == null ) {
					return;
				}
				viewController.stopFailTimer();
				// The listener is not told about a ready prefetch here; loadAd reports it when it
				// swaps the prefetch in.
				prefetchReady = true;
				return;
			} else {
				if ( mraidInterstitialViewController == null ) {
					return;
				}
				mraidInterstitialViewController.stopFailTimer();
				adReady = true;
				if ( listener != null ) {
					listener.onInterstitialLoaded(this);
				}
			}
		}

		// OM uses the main slot's response. It starts a video session when the VAST video player
		// flag is on, and a display session otherwise.
		if (adResponse != null && adResponse.getMWX2EnableOMViewability() && omManager != null) {

			omManager.setOmEnabled(adResponse.getMWX2EnableOMViewability());
			omManager.setVendorValues(adResponse.getOMVendorValues());
			omManager.setAdType(adResponse.getAdType());
			omManager.activate();

			if (adResponse.getVASTVideoPlayer()) {
				omManager.createVideoSession(mraidInterstitialViewController.getWebView(), mraidInterstitialViewController.getCloseButton(), "7.0.1.7");
				omManager.startVideoSession();
			} else {
				omManager.createDisplaySession(mraidInterstitialViewController.getWebView(), "7.0.1.7");
				omManager.startDisplaySession(mraidInterstitialViewController.getWebView(), mraidInterstitialViewController.getCloseButton());
			}
		}
	}

	@Override
	public void onFailed(MraidInterstitialViewController viewController) {
		try {
			// The failed controller's fail timer is stopped; a null controller (FAN or an old
			// platform) stands for the main one.
			MraidInterstitialViewController failed = viewController != null ? viewController : mraidInterstitialViewController;
			if ( failed != null ) {
				failed.stopFailTimer();
			}
		} catch ( Throwable t ) {
		}

		// On old platforms nothing was requested, so only the listener is notified and both slots
		// are left alone.
		if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			if ( listener != null ) {
				listener.onInterstitialFailed(this);
			}
			return;
		}

		synchronized ( this ) {
			// A prefetch failure is silent: the slot is cleared so a later prefetchAd can retry.
			// Any other controller, including null, tears down the main slot and notifies the
			// listener.
			if ( viewController != null && viewController == prefetchMraidInterstitialViewController ) {
				if ( prefetchMraidInterstitialViewController != null ) {
					prefetchMraidInterstitialViewController.destroy();
					prefetchMraidInterstitialViewController = null;
				}
				prefetchRequestHandler = null;
				prefetchAdResponse = null;
				prefetchReady = false;
			} else {
				if ( mraidInterstitialViewController != null ) {
					mraidInterstitialViewController.destroy();
					mraidInterstitialViewController = null;
				}
				requestHandler = null;
				adResponse = null;
				adReady = false;
				if ( listener != null ) {
					listener.onInterstitialFailed(this);
				}
			}
		}
	}

	@Override
	public void onShow(MraidInterstitialViewController viewController) {
		if ( listener != null ) {
			listener.onInterstitialShow(this);
		}
	}

	@Override
	public void onShown(MraidInterstitialViewController viewController) {
		// With no response (for example after dismissal) no impression is tracked and no prefetch
		// starts.
		if ( adResponse != null ) {
			final String impressionUrl = adResponse.getImpressionTrackingUrl();
			TrackerRequestHandler.track(impressionUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler() {
				@Override
				public void processTrackerResponse(String response) {
					Log.d("MWX2", String.format(Locale.US, "logged impression %s", impressionUrl));
				}

				@Override
				public void processTrackerError(Throwable error) {
					Log.d("MWX2", String.format(Locale.US, "failed to log impression %s", impressionUrl));
				}
			});

			// OM SDK
			if ( omManager != null ) {
				if (adResponse.getVASTVideoPlayer()) {
					omManager.recordNativeImpressionEvent();
				} else {
					omManager.recordWebImpressionEvent();
				}
			}

			// Starts the next prefetch after an impression. prefetchAd ignores the call if the
			// prefetch slot is still occupied.
			if ( prefetch ) {
				prefetchAd();
			}
		}
		
		// The null controller from the FAN path skips the listener callback.
		if ( listener != null && viewController != null ) {
			listener.onInterstitialShown(this);
		}
	}

	@Override
	public void onClick(MraidInterstitialViewController viewController) {
		// The click tracker fires only while a response is held. The listener is told only for a
		// real controller.
		if ( adResponse != null ) {
			final String clickTrackingUrl = adResponse.getClickTrackingUrl();
			TrackerRequestHandler.track(clickTrackingUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler() {
				@Override
				public void processTrackerResponse(String response) {
					Log.d("MWX2", String.format(Locale.US, "logged click tracker %s", clickTrackingUrl));
				}

				@Override
				public void processTrackerError(Throwable error) {
					Log.d("MWX2", String.format(Locale.US, "failed to log click tracker %s", clickTrackingUrl));
				}
			});
		}
		if ( listener != null && viewController != null ) {
			listener.onInterstitialClicked(this);
		}
	}

	@Override
	public void onDismiss(MraidInterstitialViewController viewController) {
		// The tracker URL is read before the teardown below nulls adResponse. Only the main slot
		// is cleared, so a ready prefetch survives for the next loadAd.
		if ( adResponse != null && adResponse.getMWX2TrackerUrl() != null ) {
			final String mwx2TrackerUrl = adResponse.getMWX2TrackerUrl();
			TrackerRequestHandler.track(mwx2TrackerUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler() {
				@Override
				public void processTrackerResponse(String response) {
					Log.d("MWX2", String.format(Locale.US, "ad was dismissed %s", mwx2TrackerUrl));
				}

				@Override
				public void processTrackerError(Throwable error) {
					Log.d("MWX2", String.format(Locale.US, "failed to dismiss %s", mwx2TrackerUrl));
				}
			});
		}
		synchronized ( this ) {
			adReady = false;
			if ( mraidInterstitialViewController != null ) {
				mraidInterstitialViewController.destroy();
				mraidInterstitialViewController = null;
			}
			requestHandler = null;
			adResponse = null;
		}
	}

	@Override
	public void onDismissed(MraidInterstitialViewController viewController) {
		if ( listener != null ) {
			listener.onInterstitialDismissed(this);
		}
	}

	@Override
	public void onBridge(MraidInterstitialViewController viewController, String command, Map<String, String> parameters) {
		if ( command.equals("MNHideClose") ) {
			viewController.hideCloseButton();
		} else if ( command.equals("MNUnhideClose") ) {
			viewController.showCloseButton();
		}
	}

	@Override
	public void impression() {
		onShown(null);
	}

	@Override
	public void click() {
		onClick(null);
	}

	@Override
	public void dismissed() {
		onDismiss(null);
	}

	@Override
	public void fail() {
		// The fail URL is tracked only when it is non-empty, and its result is ignored.
		// onFailed(null) then tears down the main slot and notifies the listener.
		final String mwx2FailUrl = adResponse.getMWX2FailUrl();
		if ( mwx2FailUrl != null && !mwx2FailUrl.isEmpty() ) {
			TrackerRequestHandler.track(mwx2FailUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler() {
				@Override
				public void processTrackerResponse(String response) {
				}

				@Override
				public void processTrackerError(Throwable error) {
				}
			});
		}

		onFailed(null);
	}
}
