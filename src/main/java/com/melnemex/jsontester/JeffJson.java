/*
 * Fetches one ad response from a fixed ad server URL and hands it back as JSON text.
 */
package com.melnemex.jsontester;

import org.json.JSONObject;

public class JeffJson {
    private static final String mwxInterstitialAdUrl = "https://api.adserver.example/ads/adserver/m/ad?v=6&nv=7.0.0.0&av=2.8.6&mr=1&id=AD_UNIT_ID_PLACEHOLDER&udid=ifa%3AADVERTISING_ID_PLACEHOLDER&dnt=0&dn=samsung%20SM-A205U%20a20psq&ct=2&cn=Metro%20by%20T-Mobile&iso=us&mnc=260&mcc=310260&w=720&h=1560&sc=1.75&o=p&bundle=com.example.actester2&z=-0700&mwxid=MWX_ID_PLACEHOLDER&q=&1597256033048";

    /**
     * Starts a LoadAdUrlTask and blocks on get() until it finishes; returns "" when the task
     * yields null or when any Throwable is thrown, including interruption while waiting.
     */
    public static String getJsonString()
    {
        try
        {
            LoadAdUrlTask loadAdUrlTask = new LoadAdUrlTask();
            JSONObject result = loadAdUrlTask.execute(mwxInterstitialAdUrl).get();
            if( result != null ) return result.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
