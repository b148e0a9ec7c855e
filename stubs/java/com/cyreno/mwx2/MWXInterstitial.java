// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the public interstitial type; Interstitial does the work.
package com.cyreno.mwx2;

import android.content.Context;
import com.cyreno.mwx2.internal.AdResponse;
import com.cyreno.mwx2.internal.Interstitial;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MWXInterstitial {

    public static MWXInterstitial getInterstitial(Context context, String adUnitId, Map<String, String> parameters) {
        return Interstitial.getInterstitial(context, adUnitId, parameters);
    }

    /** The parameters come as a JSON object of strings; unreadable JSON gives none. */
    public static MWXInterstitial getInterstitialWithKeywordsString(Context context, String adUnitId, String parameters) {
        try {
            JSONObject jsonObject = new JSONObject(parameters);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, jsonObject.getString(key));
            }
            return Interstitial.getInterstitial(context, adUnitId, map);
        } catch (JSONException e) {
            return Interstitial.getInterstitial(context, adUnitId, null);
        }
    }

    public abstract void loadAd();

    public abstract void loadAd(Map<String, String> parameters);

    public abstract void loadAdPayload(String payload);

    public abstract void setHostname(String hostname);

    public abstract boolean isAdReady();

    public abstract AdResponse getAdResponse();

    public abstract void showAd();

    public abstract void setListener(MWXInterstitialListener listener);
}
