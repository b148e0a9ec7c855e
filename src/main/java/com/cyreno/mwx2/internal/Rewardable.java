/*
 * Manages one rewarded ad per ad unit id, handed out from a static map, by fetching markup over
 * the network or taking it from a pushed JSON payload and loading it into an MRAID interstitial
 * controller. Each instance keeps a working slot and a prefetch slot, each made of a request
 * handler, a controller and a response; onLoaded and onFailed tell them apart by comparing the
 * reporting controller with the prefetch one. loadAd promotes a finished prefetch or starts a
 * request, and showAd displays the result. FAN responses are handed to the listener;
 * loadFANPayload then loads a com.facebook.ads RewardedVideoAd whose callbacks reuse the same
 * impression, click, failure, reward and dismissal paths.
 */
package com.cyreno.mwx2.internal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.cyreno.mwx2.MWXReward;
import com.cyreno.mwx2.MWXRewardable;
import com.cyreno.mwx2.MWXRewardableListener;
import com.cyreno.mwx2.MWXSettings;
import com.cyreno.mwx2.internal.mraid.MraidInterstitialListener;
import com.cyreno.mwx2.internal.mraid.MraidInterstitialViewController;
import com.cyreno.mwx2.internal.util.MWXContextualParamsUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Slot state is guarded by synchronized (this) in loadAd, prefetchAd, setPrefetch, onLoaded,
 * onFailed, onDismiss and showAd; the network and tracker callbacks and the helpers posted to an
 * activity run outside that lock unless they synchronize themselves.
 */
public class Rewardable extends MWXRewardable implements MraidInterstitialListener, RewardedVideoAdListener
{
    /**
     * Application context taken in the constructor, so an Activity passed to getRewardable is not
     * held by an instance that stays in the static map.
     */
    private final Context context;
    private String adUnitId;
    /**
     * Read from MWXSettings at construction; while false, prefetchAd does nothing and loadAd never
     * promotes a prefetched ad.
     */
    private boolean prefetch;
    /**
     * Passed to each AdRequestUrlBuilder when a request is built, so a new value only affects
     * requests started afterwards.
     */
    private String hostname;
    /**
     * True once the prefetch controller reports onLoaded; cleared when loadAd moves the prefetch
     * into the working slot or when the prefetch fails.
     */
    private boolean prefetchReady;
    /**
     * True once the working controller, or the FAN ad through onAdLoaded, has loaded; cleared by
     * onFailed and onDismiss. showAd shows the MRAID controller only while it is true.
     */
    private boolean adReady;
    private MWXRewardableListener listener;
    /**
     * Non-null from the moment a working request starts, or a prefetch is promoted, until onFailed
     * or onDismiss clears it; loadAd starts no new request while it is set, which keeps one
     * working request per instance.
     */
    private DefaultRequestHandler requestHandler;
    /**
     * Plays the same role for the prefetch slot: prefetchAd only starts a prefetch while it is
     * null, so at most one prefetch is in flight or held.
     */
    private DefaultRequestHandler prefetchRequestHandler;
    private MraidInterstitialViewController mraidInterstitialViewController;
    private MraidInterstitialViewController prefetchMraidInterstitialViewController;
    /**
     * Response behind the working slot; tracking URLs, reward data and the fail URL are read from
     * it, and onShown and onClick skip tracking while it is null.
     */
    private AdResponse adResponse;
    private AdResponse prefetchAdResponse;
    private Map<String, String> parameters;
    /**
     * Set once a FAN load has been started without throwing, not when that load finishes; while
     * true, showAd and showAdFromActivity route to the FAN ad, and displayFANAd clears it.
     */
    private boolean showFAN;
    private RewardedVideoAd FANAd;
    /**
     * Pending reward recorded by the MWX2Reward bridge action, delivered and reset in onDismissed.
     */
    private String rewardType;
    private String rewardAmount;
    
    /**
     * A single manager per instance, handed to both the working and the prefetch controllers and
     * configured in onLoaded from whichever response finished loading.
     */
    MWX2OMManager omManager;

    /**
     * Returns the cached instance for adUnitId, creating and registering one on first use. For an
     * existing instance the given context and parameters are ignored, so setParameters is the way
     * to change them later. MWXSettings.context is overwritten with the given context on every
     * call.
     */
    public static Rewardable getRewardable(Context context, String adUnitId, Map<String, String> parameters)
    {
        Rewardable rewardable;

        MWXSettings.context = context;

        if (Singleton.rewardableMap.containsKey(adUnitId))
        {
            rewardable = Singleton.rewardableMap.get(adUnitId);
        }
        else
        {
            rewardable = new Rewardable(context, adUnitId, parameters);
            Singleton.rewardableMap.put(adUnitId, rewardable);
        }
        return rewardable;
    }
    /**
     * Reports whether getRewardable has already registered an instance for this unit id.
     */
    public static boolean exists(String adUnitId)
    {
        return Singleton.rewardableMap.containsKey(adUnitId);
    }

    /**
     * Calling this constructor directly does not register the instance in the map; getRewardable
     * does that. With prefetch enabled in MWXSettings, a prefetch starts at once.
     */
    public Rewardable(Context context, String adUnitId, Map<String, String> parameters)
    {
        this.context = context.getApplicationContext();
        this.adUnitId = adUnitId;
        this.prefetch = MWXSettings.getPrefetch();
        this.parameters = parameters;
        
        omManager = new MWX2OMManager(context);

        if (this.prefetch)
        {
            this.prefetchAd();
        }
    }

    @Override
    public void setHostname(String hostname)
    {
        this.hostname = hostname;
    }

    public String getHostname()
    {
        return this.hostname;
    }

    public String getAdUnitId()
    {
        return this.adUnitId;
    }

    @Override
    public void setListener(MWXRewardableListener listener)
    {
        this.listener = listener;
    }

    public MWXRewardableListener getListener()
    {
        return this.listener;
    }

    @Override
    public boolean isAdReady()
    {
        return this.adReady;
    }

    public Map<String, String> getParameters()
    {
        return this.parameters;
    }

    public void setParameters(Map<String, String> parameters)
    {
        this.parameters = parameters;
    }

    /**
     * Below KitKat only the flag is stored, because prefetchAd and loadAd do no work there.
     * Otherwise enabling starts a prefetch at once, which is a no-op if one is already held or in
     * flight, and disabling empties the prefetch slot.
     */
    public void setPrefetch(boolean prefetch)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            this.prefetch = prefetch;
        }
        else
        {
            synchronized (this)
            {
                if (prefetch)
                {
                    this.prefetch = true;
                    this.prefetchAd();
                }
                else
                {
                    // Nulling the controller makes an outstanding prefetch response return early
                    // in processResponse. prefetchReady is left as it is, but loadAd also requires
                    // prefetch to be true before it promotes anything.
                    if (this.prefetchMraidInterstitialViewController != null)
                    {
                        this.prefetchMraidInterstitialViewController.setListener(null);
                        this.prefetchMraidInterstitialViewController.destroy();
                        this.prefetchMraidInterstitialViewController = null;
                    }
                    this.prefetchRequestHandler = null;
                    this.prefetchAdResponse = null;
                    this.prefetch = false;
                }
            }
        }
    }

    /**
     * Starts a background request for the prefetch slot when prefetching is on and no prefetch is
     * already held. The result stays hidden from the listener until loadAd promotes it. Below
     * KitKat it does nothing.
     */
    public void prefetchAd()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            return;
        }

        synchronized (this)
        {
            if (this.prefetch && this.prefetchRequestHandler == null)
            {
                // Parameters are flattened into key:value pairs joined by commas, in the map's
                // iteration order. For example, {age=30, lang=en} gives age:30,lang:en. A null
                // value is written as the text null by String.format.
                StringBuilder params = new StringBuilder();

                if (this.parameters != null)
                {
                    for (String key : this.parameters.keySet())
                    {
                        String value = this.parameters.get(key);
                        String delimiter = params.length() > 0 ? "," : "";

                        params.append(String.format(Locale.US, "%s%s:%s", delimiter, key, value));
                    }
                }

                // The controller is created before the request runs so that processResponse finds
                // it; processResponse treats a null controller as a prefetch that was discarded in
                // the meantime.
                this.prefetchMraidInterstitialViewController = new MraidInterstitialViewController(this.context, this, omManager);

                this.prefetchRequestHandler = new DefaultRequestHandler(new AdRequestUrlBuilder(this.context, this.hostname, this.adUnitId, params.toString()), new AdResponseHandler()
                {
                    @Override
                    public void processResponse(AdResponse adResponse)
                    {
                        Log.d("MWX2", String.format(Locale.US, "prefetched ad %s", adResponse.getUrl()));
                        // Locks the instance because setPrefetch or onFailed may have nulled the
                        // prefetch controller on another thread before this response arrived.
                        synchronized (Rewardable.this)
                        {
                            if (prefetchMraidInterstitialViewController == null)
                            {
                                return;
                            }
                            prefetchAdResponse = adResponse;
                            Uri url = Uri.parse(adResponse.getUrl());
                            prefetchMraidInterstitialViewController.loadHtml(adResponse.getResponse()
                                                                            , String.format(Locale.US, "%s://%s:%s", url.getScheme(), url.getHost(), url.getPort())
                                                                            , adResponse.getMWX2FailUrl()
                                                                            , adResponse.getMWX2AdTimeout()
                                                                            , adResponse.getPrecacheRequired());
                        }
                    }

                    @Override
                    public void processError(AdResponse adResponse)
                    {
                        Log.d("MWX2", String.format(Locale.US, "failed to prefetch ad %s", adResponse.getUrl()));
                        // A cleared prefetch slot has nothing to fail; a null controller means the working ad.
                        if (prefetchMraidInterstitialViewController != null)
                        {
                            onFailed(prefetchMraidInterstitialViewController);
                        }
                    }
                }, MWXContextualParamsUtil.AdType.MWX_REWARDED);

                // Cleared so that onLoaded reads no older response for this slot until
                // processResponse stores the new one.
                this.prefetchAdResponse = null;
                prefetchRequestHandler.execute(RequestData.getInstance(context));
            }
        }
    }

    /**
     * Requests with no extra query parameters.
     */
    @Override
    public void loadAd()
    {
        this.loadAd(null);
    }
    
    /**
     * Posts loadAd to the activity's UI thread, so the controller is created there whichever
     * thread calls this.
     */
    public void loadAdFromActivity(Activity activity)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                loadAd();
            }
        });
    }
    
    /**
     * Creates a com.facebook.ads RewardedVideoAd for the placement on the given activity and
     * starts its load with this object as its listener. The payload is only written to the log.
     * Any Throwable is printed and leaves showFAN unchanged, so showAd keeps to the MRAID path.
     */
    private void loadFAN(Activity activity, String payload, String fanPlacementId)
    {
        try 
        {
            Log.e("MWX2", "loadFAN placement="+fanPlacementId + " payload="+payload);

        FANAd = new RewardedVideoAd(activity, fanPlacementId);
     
        RewardedVideoAd rewardedVideoAd = FANAd;

        rewardedVideoAd.loadAd(
            rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(this)
                .build());
            
            this.showFAN = true;
        } catch (Throwable e) { e.printStackTrace(); }
    }
    
    /**
     * Posts loadFAN to the activity's UI thread; its arguments match the markup and placement that
     * interstitialHasFANPayload hands to the listener.
     */
    public void loadFANPayload(Activity activity, String payload, String fanPlacementId)
    {
        try {
        
        Log.e("MWX2", "loadFANPayload");

        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                loadFAN(activity, payload, fanPlacementId);
            }
        });
        } catch(Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A FAN error goes through fail(), which pings the response's fail URL, then clears the
     * working slot and tells the listener onRewardableFailed.
     */
    @Override
    public void onError(Ad ad, AdError adError)
    {
        try
        {
	    Log.e("MWX2", "FAN error = "+adError);
	    this.fail();
        } catch(Throwable e)
        {
            e.printStackTrace();
        }
    }
   
/**
 * Reports the FAN load through onLoaded with the working controller, so it takes the request
 * branch: adReady becomes true, the listener gets onRewardableLoaded, and OM tracking starts if
 * the response enables it.
 */
@Override
    public void onAdLoaded(Ad ad)
    {
        Log.e("MWX2", "FAN loaded");
        this.onLoaded(this.mraidInterstitialViewController);
    }
    
    /**
     * Counts a FAN click like an MRAID one, with a click tracker ping and onRewardableClicked.
     */
    @Override
    public void onAdClicked(Ad ad)
    {
        try
        {
            this.click();
        } catch (Throwable e) {e.printStackTrace();}
    }


    /**
     * FAN impressions are recorded in displayFANAd once show() succeeds, not here.
     */
    @Override
    public void onLoggingImpression(Ad ad)
    {
    }
    
    /**
     * Completion of the FAN video records the pending reward through the MWX2Reward bridge action;
     * the guard keeps that action from reading a null response.
     */
    @Override
    public void onRewardedVideoCompleted()
    {
        if (this.adResponse != null)
        {
            this.onBridge(this.mraidInterstitialViewController, "MWX2Reward", null);
        }
    }
    
    /**
     * onDismiss runs first and wipes the working slot. The reward recorded on completion survives
     * because it lives in rewardType and rewardAmount, which onDismissed then delivers and clears.
     * The FAN ad is destroyed last.
     */
    @Override
    public void onRewardedVideoClosed()
    {
        this.onDismiss(this.mraidInterstitialViewController);
        this.onDismissed(this.mraidInterstitialViewController);
        if (this.FANAd != null)
        {
            this.FANAd.destroy();
            this.FANAd = null;
        }
    }

    /**
     * Posts loadAdPayload to the activity's UI thread.
     */
    public void loadAdPayloadFromActivity(Activity activity, final String payload)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            	loadAdPayload(payload);
            }
        });
    }

    /**
     * Each array element must be an object; its first key, in key-iterator order, becomes a map
     * key. For example, [{"X-Adtype":"html"},{"X-CreativeId":"7"}] gives X-Adtype=html and
     * X-CreativeId=7. Further keys in the same object are ignored, and a repeated key keeps the
     * later value. A JSONException stops the loop and returns the entries gathered so far, while
     * an empty object or a non-object element throws out to the catch in loadAdPayload.
     */
    private HashMap convertjsonArrayToMap(JSONArray headersJson)
    {
        HashMap<String, String> headers = new HashMap<>();
        try 
        {
            for (int headerIterator = 0; headerIterator < headersJson.length(); headerIterator++)
            {
                JSONObject heading = (JSONObject) headersJson.get(headerIterator);
                Iterator headerKeys = heading.keys();
                String currentHeaderKey = (String) headerKeys.next();
                headers.put(currentHeaderKey, heading.getString(currentHeaderKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * Maps a missing header to the empty string, so the equals checks in loadAdPayload never
     * dereference null.
     */
    private String getMapValue(HashMap<String, String> headers, String key)
    {
        String value;
        value = headers.get(key);
        if(value == null) value = "";
        return value;
    }

    /**
     * Builds a response from a pushed JSON payload instead of from a network request, reusing the
     * working controller if one exists. Flag headers count as true only when they equal exactly
     * "1". Any Throwable, including one from a malformed payload, ends in onFailed for the working
     * slot.
     */
    @Override
    public void loadAdPayload(String payload)
    {
        try
        {
            if (this.mraidInterstitialViewController == null)
                this.mraidInterstitialViewController = new MraidInterstitialViewController(this.context, this, omManager);

            JSONObject payloadJSON = new JSONObject(payload);

            DefaultAdResponse adResponse = new DefaultAdResponse();
            // Expects {"ads":[{"headers":[...],"payload":"..."}]} and uses only the first ad; a
            // missing ads or headers array throws and lands in the catch below.
            JSONObject markupJSON = payloadJSON.getJSONArray("ads").getJSONObject(0);
            JSONArray headersJSON = markupJSON.getJSONArray("headers");

            HashMap headers = convertjsonArrayToMap(headersJSON);

            // This response has no request URL; processAd parses this empty string to build the
            // base it passes to loadHtml.
            adResponse.setUrl("");
            adResponse.setClickTrackingUrl(getMapValue(headers,"X-Clickthrough"));
            adResponse.setImpressionTrackingUrl(getMapValue(headers,"X-Imptracker"));
            adResponse.setMWX2TrackerUrl(getMapValue(headers,"X-MWX-Tracker"));
            adResponse.setMWX2FailUrl(getMapValue(headers,"X-Failurl"));
            adResponse.setMWX2AdTimeout(getMapValue(headers,"X-AdTimeout"));
            adResponse.setAdType(getMapValue(headers,"X-Adtype"));

            if (getMapValue(headers,"X-Precacherequired").equals("1"))
            {
                adResponse.setPrecacheRequired(true);
            }
            else
            {
                adResponse.setPrecacheRequired(false);
            }

            if (getMapValue(headers,"X-Vastvideoplayer").equals("1"))
            {
                adResponse.setVASTVideoPlayer(true);
            }
            else
            {
                adResponse.setVASTVideoPlayer(false);
            }
            
            adResponse.setMWXNativeBrowserClick(getMapValue(headers,"MWX-Native-Browser-Click"));

            // The ad is treated as FAN when the custom event class header equals either of the two
            // class names; X-Custom-Event-Class-Data is then kept as custom data.
            if (getMapValue(headers,"X-Custom-Event-Class-Name").equals("com.cyreno.mwx.FacebookInterstitial")
                || getMapValue(headers,"X-Custom-Event-Class-Name").equals("com.mopub.mobileads.FacebookInterstitial"))
            {
                Log.e("MWX2", "FAN set");
                adResponse.setFANAd(true);
                adResponse.setCustomData(getMapValue(headers,"X-Custom-Event-Class-Data"));
            }
            else
            {
                Log.e("MWX2", "FAN NOT set");
                adResponse.setFANAd(false);
            }
            
            adResponse.setCreativeId(getMapValue(headers,"X-CreativeId"));
            adResponse.setRewardedCurrencyData(getMapValue(headers,"x-rewarded-currencies"));

            if(getMapValue(headers,"X-MWX-Enable-Om-Viewability").equals("1"))
            {
                adResponse.setOMEnabled(true);
            }
            else
            {
                adResponse.setOMEnabled(false);
            }
            
            adResponse.setOMVendorValues(getMapValue(headers,"X-MWX-Om-Vendor-Values"));

            if (getMapValue(headers,"X-Precacherequired").equals("1"))
            {
                adResponse.setPrecacheRequired(true);
            }
            else
            {
                adResponse.setPrecacheRequired(false);
            }

            // optString yields an empty string when payload is absent, so missing markup does not
            // throw here.
            adResponse.setResponse(markupJSON.optString("payload"));

            // processAd loads the markup or hands a FAN payload to the listener; requestHandler is
            // left untouched on this path.
            this.processAd(adResponse);
        }
        catch (Throwable e)
        {
            this.onFailed(this.mraidInterstitialViewController);
            e.printStackTrace();
        }
	}
	
    /**
     * Below KitKat it fails at once through onFailed(null). Otherwise it promotes a finished
     * prefetch when the working slot has no ready ad, or it starts a request when no working
     * request exists. In any other state, such as a request in flight or an ad loaded and not yet
     * dismissed, the call does nothing.
     */
    @Override
    public void loadAd(Map<String, String> extraParams)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            this.onFailed(null);
            return;
        }

        synchronized (this)
        {
            if (this.prefetch && this.prefetchReady && !this.adReady)
            {
                // There is a prefetched ad. Move it from the prefetch variables to the working variables.
                this.mraidInterstitialViewController = this.prefetchMraidInterstitialViewController;
                this.requestHandler = this.prefetchRequestHandler;
                this.adResponse = this.prefetchAdResponse;
                this.adReady = this.prefetchReady;
                this.prefetchMraidInterstitialViewController = null;
                this.prefetchRequestHandler = null;
                this.prefetchAdResponse = null;
                this.prefetchReady = false;

                // A promoted ad is already loaded, so the listener is told here; onLoaded did not
                // notify the listener when the prefetch finished.
                if (this.listener != null)
                {
                    this.listener.onRewardableLoaded(this);
                }
            }
            else if (this.requestHandler == null)
            {
              	StringBuilder params = new StringBuilder();
              
              	if (this.parameters != null)
              	{
                  	for (String key : this.parameters.keySet())
                  	{
                    	String value = this.parameters.get(key);
                    	String delimiter = params.length() > 0 ? "," : "";

                    	params.append(String.format(Locale.US, "%s%s:%s", delimiter, key, value));
                  	}
              	}

                AdRequestUrlBuilder adRequestUrlBuilder = new AdRequestUrlBuilder(this.context, this.hostname, this.adUnitId, params.toString());
                // extraParams apply only to this request; prefetchAd never sets them.
                adRequestUrlBuilder.setExtraParams(extraParams);
                this.mraidInterstitialViewController = new MraidInterstitialViewController(this.context, this, omManager);

                this.requestHandler = new DefaultRequestHandler(adRequestUrlBuilder, new AdResponseHandler()
                {
                    @Override
                    public void processResponse(AdResponse adResponse)
                    {
                        Log.d("MWX2", String.format(Locale.US, "requested ad %s", adResponse.getUrl()));
                        // The parameter shadows the field, hence Rewardable.this for the store.
                        // The response is stored before dispatch so that onLoaded and the tracking
                        // callbacks can read it.
                        Rewardable.this.adResponse = adResponse;

                        // A FAN response is not loaded into the controller; the listener receives
                        // the markup and placement, and adReady stays false until the FAN ad
                        // itself loads.
                        if (adResponse.isFANAd())
                        {
                            if(listener != null)
                                listener.interstitialHasFANPayload(adResponse.getResponse(), adResponse.getFANPlacement());
                        }
                        else
                        {
                            Uri url = Uri.parse(adResponse.getUrl());
                            Rewardable.this.mraidInterstitialViewController.loadHtml(adResponse.getResponse()
                                                                                    , String.format(Locale.US
                                                                                                    , "%s://%s:%s"
                                                                                                    , url.getScheme()
                                                                                                    , url.getHost()
                                                                                                    , url.getPort())
                                                                                    , adResponse.getMWX2FailUrl()
                                                                                    , adResponse.getMWX2AdTimeout()
                                                                                    , adResponse.getPrecacheRequired());
                        }
                    }

                    @Override
                    public void processError(AdResponse adResponse)
                    {
                        Log.d("MWX2", String.format(Locale.US, "failed to request ad %s", adResponse.getUrl()));
                        // A request failure clears the working slot and notifies the listener,
                        // which lets a later loadAd start over.
                        onFailed(mraidInterstitialViewController);
                    }
                }, MWXContextualParamsUtil.AdType.MWX_REWARDED);

                this.adResponse = null;
                this.requestHandler.execute(RequestData.getInstance(context));
            }
        }
    }

    @Override
    public AdResponse getAdResponse()
    {
        return this.adResponse;
    }
    
    /**
     * showFAN is cleared before showing, so the FAN branch is taken at most once per loadFAN. An
     * impression is counted only when show() returns true. It goes through impression(), so
     * tracking, the OM impression, the next prefetch and onRewardableShown all follow. A thrown
     * error is printed and counts no impression.
     */
    private void displayFANAd()
    {
        this.showFAN = false;
        
        Log.e("MWX2", "showing FAN ad");
        
        try
        {
	            boolean success = FANAd.show();
	            if(!success)
	            {
	                Log.e("MWX2", "FAN show returned false");
	                return;
	            }

	            this.impression();
        } catch (Throwable e) { e.printStackTrace();}
    }

    /**
     * The FAN ad takes precedence over the MRAID controller; with neither ready the call does
     * nothing and no callback reports it.
     */
    @Override
    public void showAd()
    {
        synchronized (this)
        {
            if (this.showFAN)
            {
                displayFANAd();
                return;
            }
            
            if (this.adReady)
            {
                this.mraidInterstitialViewController.show();
            }
        }
    }

    /**
     * Makes the same choice as showAd, but the flags are read on the calling thread without the
     * lock, and the show itself runs later on the UI thread.
     */
    public void showAdFromActivity(Activity activity)
    {
        if (this.showFAN)
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    displayFANAd();
                }
            });
            return;
        }
        
        if (this.adReady)
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mraidInterstitialViewController.show();
                }
            });
        }
    }

    /**
     * Synchronous counterpart of the network response handler, used by loadAdPayload. It also
     * passes the native-browser-click setting to the controller, which the network path does not
     * do.
     */
    private void processAd(AdResponse adResponse)
    {
        Log.d("MWX2", String.format(Locale.US, "requested ad %s", adResponse.getUrl()));
        this.adResponse = adResponse;
        Uri url = Uri.parse(adResponse.getUrl());
        this.mraidInterstitialViewController.setMwxNativeBrowserClick(adResponse.getMWXNativeBrowserClick());

        if (adResponse.isFANAd())
        {
            if(listener != null)
                listener.interstitialHasFANPayload(adResponse.getResponse(), adResponse.getFANPlacement());
        }
        else
        {
            this.mraidInterstitialViewController.loadHtml(adResponse.getResponse()
                                                                                , String.format(Locale.US
                                                                                                , "%s://%s:%s"
                                                                                                , url.getScheme()
                                                                                                , url.getHost()
                                                                                                , url.getPort())
                                                                                , adResponse.getMWX2FailUrl()
                                                                                , adResponse.getMWX2AdTimeout()
                                                                                , adResponse.getPrecacheRequired());
        }
    }

    public MraidInterstitialViewController getMraidViewController()
    {
        return mraidInterstitialViewController;
    }

	/**
	 * The slot is found by reference: a controller equal to the prefetch controller is a prefetch,
	 * and anything else counts as the working slot. Both branches stop that controller's fail
	 * timer; only the working branch sets adReady and notifies the listener.
	 */
	@Override
	public void onLoaded(MraidInterstitialViewController controller)
    {
        synchronized (this)
        {
            boolean isPrefetch = controller == this.prefetchMraidInterstitialViewController;
            AdResponse loadedResponse = isPrefetch ? this.prefetchAdResponse : this.adResponse;
            MraidInterstitialViewController loadedController = isPrefetch ? this.prefetchMraidInterstitialViewController : this.mraidInterstitialViewController;

            if (isPrefetch)
            {
                // It's a prefetch.
                this.prefetchMraidInterstitialViewController.stopFailTimer();
                this.prefetchReady = true;
            }
            else
            {
                // It's a request.
                this.mraidInterstitialViewController.stopFailTimer();
                this.adReady = true;

                if (this.listener != null)
                {
                    this.listener.onRewardableLoaded(this);
                }
            }
            
            // Start the client viewability tracking
            if (loadedResponse != null && loadedResponse.getMWX2EnableOMViewability())
            {
                if (omManager != null)
                {
                    // The single omManager is reconfigured by whichever slot loads last, including
                    // a prefetch that finishes while the working ad is on screen.
                    omManager.setOmEnabled(loadedResponse.getMWX2EnableOMViewability());
                    omManager.setVendorValues(loadedResponse.getOMVendorValues());
                    omManager.setAdType(loadedResponse.getAdType());

                    omManager.activate();

                    // Sessions are built on the views of the controller that just loaded, so a
                    // prefetched ad gets its session before it is promoted; VAST-player responses
                    // get a video session and all others a display session.
                    if (loadedResponse.getVASTVideoPlayer())
                    {
                        omManager.createVideoSession(loadedController.getWebView()
                                                    , loadedController.getCloseButton()
                                                    , "7.0.1.7");
                        omManager.startVideoSession();
                    }
                    else
                    {
                        omManager.createDisplaySession(loadedController.getWebView()
                                                    , "7.0.1.7");
                        omManager.startDisplaySession(loadedController.getWebView()
                                                    , loadedController.getCloseButton());
                    }
                }
            }
        }
	}

    /**
     * The first line stops the fail timer on the given controller, or on the working one when null
     * is passed; the catch swallows the error when both are null. Below KitKat only the listener
     * is told. Otherwise a prefetch failure silently empties the prefetch slot, while any other
     * controller, null included, empties the working slot and triggers onRewardableFailed.
     */
    @Override
    public void onFailed(MraidInterstitialViewController controller)
    {
        try { (controller != null ? controller : this.mraidInterstitialViewController).stopFailTimer(); } catch(Throwable e) { }
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            if (this.listener != null)
            {
                this.listener.onRewardableFailed(this);
            }
        }
        else
        {
            synchronized (this)
            {
                if (controller != null && controller == this.prefetchMraidInterstitialViewController)
                {
                    // It's a prefetch.
                    if (this.prefetchMraidInterstitialViewController != null)
                    {
                        this.prefetchMraidInterstitialViewController.destroy();
                        this.prefetchMraidInterstitialViewController = null;
                    }
                    this.prefetchRequestHandler = null;
                    this.prefetchAdResponse = null;
                    this.prefetchReady = false;
                }
                else
                {
                    // It's a request.
                    if (this.mraidInterstitialViewController != null)
                    {
                        this.mraidInterstitialViewController.destroy();
                        this.mraidInterstitialViewController = null;
                    }
                    this.requestHandler = null;
                    this.adResponse = null;
                    this.adReady = false;

                    if (this.listener != null)
                    {
                        this.listener.onRewardableFailed(this);
                    }
                }
            }
        }
    }

    /**
     * Forwards the start of the show to the listener; tracking happens in onShown, not here.
     */
    @Override
	public void onShow(MraidInterstitialViewController controller)
    {
        if (this.listener != null)
        {
            this.listener.onRewardableShow(this);
        }
	}

	/**
	 * Counts an impression by pinging the impression tracker and recording an OM impression:
	 * native for VAST-player responses, web otherwise. With prefetch on, it then starts fetching
	 * the next ad. All of this needs adResponse; the listener hears onRewardableShown either way.
	 */
	@Override
	public void onShown(MraidInterstitialViewController controller)
    {
        if (this.adResponse != null)
        {
            final String impressionUrl = this.adResponse.getImpressionTrackingUrl();

            TrackerRequestHandler.track(impressionUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler()
            {
                @Override
                public void processTrackerResponse(String responseBody)
                {
                    Log.d("MWX2", String.format(Locale.US, "logged impression %s", impressionUrl));
                }

                @Override
                public void processTrackerError(Throwable error)
                {
                    Log.d("MWX2", String.format(Locale.US, "failed to log impression %s", impressionUrl));
                }
            });
            
            // Record a viewability impression
            if (omManager != null)
            {
                if (this.adResponse.getVASTVideoPlayer())
                {
                    omManager.recordNativeImpressionEvent();
                }
                else
                {
                    omManager.recordWebImpressionEvent();
                }
            }

            // prefetchAd returns at once if a prefetch is already held or in flight, so repeated
            // impressions start at most one.
            if (this.prefetch)
            {
                this.prefetchAd();
            }
        }

        if (this.listener != null)
        {
            this.listener.onRewardableShown(this);
        }
	}

	/**
	 * Pings the click tracker when a response is present, then always tells the listener.
	 */
	@Override
	public void onClick(MraidInterstitialViewController controller)
    {
        if (this.adResponse != null)
        {
            final String clickTrackingUrl = this.adResponse.getClickTrackingUrl();

            TrackerRequestHandler.track(clickTrackingUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler()
            {
                @Override
                public void processTrackerResponse(String responseBody)
                {
                    Log.d("MWX2", String.format(Locale.US, "logged click tracker %s", clickTrackingUrl));
                }

                @Override
                public void processTrackerError(Throwable error)
                {
                    Log.d("MWX2", String.format(Locale.US, "failed to log click tracker %s", clickTrackingUrl));
                }
            });
        }

        if (this.listener != null)
        {
            this.listener.onRewardableClicked(this);
        }
	}

	/**
	 * Resets the working slot under the lock so that the next loadAd either promotes a prefetched
	 * ad or requests a new one; the prefetch slot is left intact.
	 */
	@Override
	public void onDismiss(MraidInterstitialViewController controller)
    {
        synchronized (this)
        {
            this.adReady = false;

            if (this.listener != null)
            {
                this.listener.onRewardableDismiss(this);
            }

            if (this.mraidInterstitialViewController != null)
            {
                this.mraidInterstitialViewController.destroy();
                this.mraidInterstitialViewController = null;
            }
            this.requestHandler = null;
            this.adResponse = null;
        }
	}

    /**
     * Pays a reward recorded by MWX2Reward only after the dismissed callback and only while a
     * listener is set. The pending reward is cleared either way, so the same record is not paid
     * twice.
     */
    @Override
    public void onDismissed(MraidInterstitialViewController controller)
    {
        if (this.listener != null)
        {
            this.listener.onRewardableDismissed(this);
            if (this.rewardType != null)
            {
                this.listener.onRewardableRewardUser(this, new MWXReward(this.rewardType, this.rewardAmount));
            }
        }
        this.rewardType = null;
        this.rewardAmount = null;
    }

	/**
	 * Handles actions raised by the ad. MNHideClose and MNUnhideClose toggle the close button of
	 * the given controller. MNReward pays the listener at once with the type and amount
	 * parameters. MWX2Reward only records a reward taken from the response, which onDismissed pays
	 * later. Other actions are ignored.
	 */
	@Override
	public void onBridge(MraidInterstitialViewController controller, String action, Map<String, String> parameters)
    {
        if (action.equals("MNHideClose"))
        {
            controller.hideCloseButton();
        }
        else if (action.equals("MNUnhideClose"))
        {
            controller.showCloseButton();
        }
        else if (action.equals("MNReward"))
        {
            // MNReward without parameters pays nothing.
            if (parameters != null)
            {
                if (this.listener != null)
                {
                    this.listener.onRewardableRewardUser(this, new MWXReward(parameters.get("type"), parameters.get("amount")));
                }
            }
        }
        else if (action.equals("MWX2Reward"))
        {

            // Reads the working response, so this action needs adResponse to be set;
            // onRewardedVideoCompleted checks that before calling.
            this.rewardType = this.adResponse.getRewardedCurrencyType();
            this.rewardAmount = this.adResponse.getRewardedCurrencyAmount();

            // Missing or empty values fall back to type Dollar and amount 1; for example, an empty
            // currency type with amount 5 yields Dollar and 5.
            if (this.rewardType == null || this.rewardType.isEmpty())
            {
                this.rewardType = "Dollar";
            }

            if (this.rewardAmount == null || this.rewardAmount.isEmpty())
            {
                this.rewardAmount = "1";
            }

            if (this.listener != null)
            {
                // The listener hears the values now; payment waits for onDismissed.
                this.listener.setRewardedCurrencyData(this.rewardType, this.rewardAmount);
            }
        }
	}

    /**
     * impression, click, dismissed and fail let code without a controller, such as the FAN path,
     * reuse the controller callbacks by passing null; for these four, null means the working slot.
     */
    public void impression()
    {
        this.onShown(null);
    }

    public void click()
    {
        this.onClick(null);
    }

    /**
     * Runs only onDismiss, so a reward recorded by MWX2Reward is not paid by this call.
     */
    public void dismissed()
    {
        this.onDismiss(null);
    }

    /**
     * Pings the response's fail URL when it is non-empty, ignoring the result, then clears the
     * working slot through onFailed(null). adResponse is dereferenced directly, so a working
     * response must exist.
     */
    public void fail()
    {
        String failUrl = this.adResponse.getMWX2FailUrl();
        if(failUrl != null && !failUrl.isEmpty())
        {
             TrackerRequestHandler.track(failUrl, RequestData.getInstance(context).getUserAgent(), new TrackerResponseHandler() {
                @Override
                public void processTrackerResponse(String responseBody)
                {

                }
                 @Override
                public void processTrackerError(Throwable error)
                {

                }
            });
        }
        this.onFailed(null);
    }

    /**
     * Holder for the instance map keyed by ad unit id; the plain HashMap is created when this
     * holder class is initialised.
     */
    private static class Singleton
    {
        private static final Map<String, Rewardable> rewardableMap;

        static
        {
            rewardableMap = new HashMap<>();
        }
    }
}
