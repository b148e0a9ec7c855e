/*
 * Handles the install-referrer broadcast. It first forwards the broadcast to Branch's
 * InstallListener, then URL-decodes the "referrer" extra and splits it into name=value pairs
 * joined by "&". Six fields are picked from those pairs and stored through
 * SharedPreferencesHelper. A missing field becomes an empty string, except the source, which falls
 * back to a fixed default.
 */
package com.garrolin.scratch.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.safedk.android.internal.special.SpecialsBridge;

import io.branch.referral.InstallListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;

public class InstallReceiver extends BroadcastReceiver {

    private static final String UTF8 = "UTF-8";
    private static final String TAG = InstallReceiver.class.getSimpleName();

    public InstallReceiver () { }

    @Override
	public void onReceive(Context aContext, Intent aIntent) {
        JRGLog.d(TAG, "~~~ INSTALL RECEIVER BREAK POINT ~~~");

        // pass the install to branch
        new InstallListener().onReceive(aContext, aIntent);

        // Null extras become an empty bundle, so a missing referrer reads as "" and no pairs are
        // added.
        Bundle extras = aIntent.getExtras() != null ? aIntent.getExtras() : new Bundle();
        String referrer = extras.getString("referrer", "");

		Hashtable<String, String> values = new Hashtable<>();
		try {
			// The whole string is decoded before splitting, so "a%3D1%26b%3D2" becomes "a=1&b=2"
			// and yields two pairs.
			String decodedReferrer = URLDecoder.decode(referrer, UTF8);
			
			String[] nvps = decodedReferrer.split("&");
			for(String nvp : nvps){
				String[] pairs = nvp.split("=");
				// Only pieces with exactly one "=" are kept. "a=1" is stored, while "a", "a="
				// (split drops the trailing empty part) and "a=1=2" are dropped.
				if(pairs.length == 2){
					SpecialsBridge.hashtablePut(values, pairs[0], pairs[1]);
				}
			}
			
			JRGLog.d(TAG, decodedReferrer);
		} catch (UnsupportedEncodingException | IllegalArgumentException e) { e.printStackTrace(); }
		
		String source;
		String referId;
		String eventId;
		String offerId;
		String refChannel;

        String refSig;
        // Each field follows the same lookup pattern: a missing key uses the default, otherwise
        // the parsed value is used.
        if (SpecialsBridge.hashtableGet(values, "luck_src") == null)
            source = "LUCK150";
        else
            source = (String)SpecialsBridge.hashtableGet(values, "luck_src");
        if (SpecialsBridge.hashtableGet(values, "luck_ref_id") == null)
            referId = "";
        else
            referId = (String)SpecialsBridge.hashtableGet(values, "luck_ref_id");
        if (SpecialsBridge.hashtableGet(values, "event_id") == null)
            eventId = "";
        else
            eventId = (String)SpecialsBridge.hashtableGet(values, "event_id");
        if (SpecialsBridge.hashtableGet(values, "opp_id") == null)
            offerId = "";
        else
            offerId = (String)SpecialsBridge.hashtableGet(values, "opp_id");
        if (SpecialsBridge.hashtableGet(values, "ref_channel") == null)
            refChannel = "";
        else
            refChannel = (String)SpecialsBridge.hashtableGet(values, "ref_channel");
        if (SpecialsBridge.hashtableGet(values, "ref_sig") == null)
            refSig = "";
        else
            refSig = (String)SpecialsBridge.hashtableGet(values, "ref_sig");

        // The source is never empty unless the referrer itself supplied an empty "luck_src" value.
        SharedPreferencesHelper.writeReferrerSourceFromInstall(source, referId, eventId, offerId, refChannel, refSig);
    }
}
