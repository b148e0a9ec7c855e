/*
 * Parses an install referrer string into key-value pairs, hands tracking fields to AppsFlyerUtils
 * and stores source fields through SharedPreferencesHelper.
 */
package com.garrolin.scratch.utils;

import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;

public class InstallReferrerUtils {
  private static final String TAG = "InstallReferrerUtils";
  private static final String UTF8 = "UTF-8";

  public static void extractReferrerUrl(String referrerUrl) {
    JRGLog.log(referrerUrl);
    Hashtable<String, String> urlParams = new Hashtable<>();

    try {
      // The whole string is decoded before splitting, so an encoded %26 or %3D in the input acts
      // as a separator.
      referrerUrl = URLDecoder.decode(referrerUrl, UTF8);
      String[] pairs = referrerUrl.split("&");
      for (String pair : pairs) {
        String[] pairString = pair.split("=");
        // Only exact key=value pairs survive: "a=" splits to one part and "a=b=c" to three, so
        // both are dropped. A repeated key keeps its last value.
        if (pairString.length == 2) {
          urlParams.put(pairString[0], pairString[1]);
        }
      }
      JRGLog.d(TAG, referrerUrl);
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      e.printStackTrace();
    }

    // Missing keys reach AppsFlyerUtils as null. After a decode failure the map is empty, so every
    // argument is null, while the stored values below fall back to LUCK150 or empty strings.
    AppsFlyerUtils.getInstance().setAppsflyerProperties(
        urlParams.get("pid"),
        urlParams.get("c"),
        urlParams.get("af_status"),
        urlParams.get("af_sub1"),
        urlParams.get("af_sub2"),
        urlParams.get("jrg_ua"));


    SharedPreferencesHelper.writeReferrerSourceFromInstall(
        urlParams.get("luck_src") == null ? "LUCK150" : urlParams.get("luck_src"),
        urlParams.get("luck_ref_id") == null ? "" : urlParams.get("luck_ref_id"),
        urlParams.get("event_id") == null ? "" : urlParams.get("event_id"),
        urlParams.get("opp_id") == null ? "" : urlParams.get("opp_id"),
        urlParams.get("ref_channel") == null ? "" : urlParams.get("ref_channel"),
        urlParams.get("ref_sig") == null ? "" : urlParams.get("ref_sig")
    );
  }
}
