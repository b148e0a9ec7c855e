package com.cyreno.mwx2;

import android.content.Context;
import android.view.ViewGroup;

import com.cyreno.mwx2.internal.AdResponse;
import com.cyreno.mwx2.internal.Rewardable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public entry point. Every factory delegates to Rewardable.getRewardable and passes null when no
 * keywords are given. The ViewGroup overloads use only the group's context.
 */
abstract public class MWXRewardable {

    /**
     * Returns a rewardable for the given context and ad unit id
     * @param context
     * @param adUnitId the ad unit id
     * @param gps extra keyword parameters
     * @return
     */
    public static MWXRewardable getRewardable(Context context, String adUnitId, Map<String, String> gps) {
		return Rewardable.getRewardable(context, adUnitId, gps);
	}
    
    /**
     * Returns a rewardable whose keywords are parsed from a JSON object string;
     * if the string is not valid JSON, no keywords are used.
     * @param context
     * @param adUnitId
     * @param gpsKeywordsString
     * @return
     */
    public static Rewardable getRewardableWithKeywordsString(Context context, String adUnitId, String gpsKeywordsString) 
    {
    	// The map is built inside the try, so a parse failure throws away any keys already
    	// collected instead of sending a partial set.
    	try {
			JSONObject jsonObject = new JSONObject(gpsKeywordsString);
            Iterator<?> keys = jsonObject.keys();
            Map<String,String> gps = new HashMap<>();
            while(keys.hasNext() ) {
                // keys() of a JSONObject yields strings, so this cast holds.
                String key = (String)keys.next();
                // Non-string values such as numbers or booleans are sent in their text form, e.g.
                // 5 becomes "5".
                String value = jsonObject.getString(key);
                gps.put(key, value);
            }
        	return Rewardable.getRewardable(context, adUnitId, gps);
		} catch (JSONException e) {
			// Invalid JSON, or text that is not a JSON object, still returns a rewardable, just
			// with no keywords.
			return Rewardable.getRewardable(context, adUnitId, null);
		}
	}

    /**
     * Returns a rewardable for the view group's context and the given ad unit id
     * @param viewGroup 
     * @return
     */
    public static MWXRewardable getRewardable(ViewGroup viewGroup, String adUnitId, Map<String, String> gps) {
        return Rewardable.getRewardable(viewGroup.getContext(), adUnitId, gps);
    }
    
    /**
     * Returns a rewardable for the given context and ad unit id
     * @param context
     * @return
     */
    public static MWXRewardable getRewardable(Context context, String adUnitId) {
        return Rewardable.getRewardable(context, adUnitId, null);
    }

    /**
     * Returns a rewardable for the view group's context and the given ad unit id
     * @param viewGroup
     * @return
     */
    public static MWXRewardable getRewardable(ViewGroup viewGroup, String adUnitId) {
        return Rewardable.getRewardable(viewGroup.getContext(), adUnitId, null);
    }
    
    /**
     * Loads an ad
     */
	public abstract void loadAd();
	
	/**
	 * Takes keyword parameters for this load. The no-argument form takes none.
	 */
	public abstract void loadAd(Map<String,String> gps);

	public abstract void loadAdPayload(String payload);

	public abstract void setHostname(String hostname);
	
	public abstract boolean isAdReady();
	
	public abstract AdResponse getAdResponse();

	/**
     * Shows the loaded ad
     */
    public abstract void showAd();
    
    /**
     * Set the listener on this Rewardable
     * 
     * @param rewardableListener
     */
    public abstract void setListener(MWXRewardableListener rewardableListener);
}
