/*
 * Builds the GET URL for an ad request from the host, ad unit id, keywords and optional extra
 * parameters held by the builder, plus device, network and app data read from RequestData at call
 * time. The base URL comes first with its fixed version fields and the ad unit id, followed by
 * device fields, then `q` and finally the extra parameters. Every value passes through
 * `Uri.encode` before it is appended. If no hostname was given, a property lookup with a built-in
 * default supplies the server URL.
 */
package com.cyreno.mwx2.internal;

import android.content.Context;
import android.net.Uri;

import com.cyreno.mwx2.MWXSettings;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import java.util.Locale;
import java.util.Map;

public final class AdRequestUrlBuilder {

    private String hostname = "";
    private String adUnitId = "";
    private String keywords = "";
    private Context context = null;
	private Map<String, String> extraParams;
    
    /**
     * The keywords string is stored as given and is only encoded when the URL is built.
     */
    protected AdRequestUrlBuilder(Context context, String hostname, String adUnitId, String keywords) {
    	// Only the application context is kept, so the builder does not hold on to an activity
    	// that may be destroyed.
    	this.context = context.getApplicationContext();
    	this.hostname = hostname;
    	this.adUnitId = adUnitId;
    	this.keywords = keywords;
    }
    
    /**
     * Builds a fully qualified URL for requesting an ad from the ad server,
     * including the locally available device and app information.
     * 
     * @return the fully qualified URL
     */
    protected synchronized String getAdRequestUrl() {
    	
        // Get local information
    	RequestData requestData = RequestData.getInstance(context);
    	// Both values are read once here and reused below. The operator string feeds both the
    	// `mcc` and the `mnc` fields.
    	String version = requestData.getAppVersion();
    	String mcc_mnc = requestData.getNetworkOperator();
    	
        // Build the URL
        StringBuilder sb = new StringBuilder();

        // Base URL and versions
        sb.append(String.format(Locale.US, "%s?v=%s&nv=%s&av=%s&mr=1",(hostname == null || "".equals(hostname)) ? PropertyUtils.getProperty("mwx_ad_server_url", "https://app.dev.adserver.example/ads/adserver/m/ad") :hostname, "6", MWXSettings.SDK_VERSION, version)); // required

        // Required fields        
        sb.append(String.format(Locale.US, "&id=%s", Uri.encode(this.adUnitId)));

        // Optional fields
        String deviceID = requestData.getUserIdentifier(); sb.append(String.format(Locale.US, "&udid=%s", Uri.encode(deviceID)));
        // A do-not-track flag is sent as "1" and anything else as "0".
        String deviceDNT = requestData.isDoNotTrack() ? "1" : "0"; sb.append(String.format(Locale.US, "&dnt=%s", Uri.encode(deviceDNT)));
        String deviceModel =  requestData.getDeviceManufacturer() + "," + requestData.getDeviceModel() + "," + requestData.getDeviceProduct(); sb.append(String.format(Locale.US, "&dn=%s", Uri.encode(deviceModel)));
        // Only WIFI is told apart: every other network type, including none, is sent as "3".
        String connectionType = (requestData.getNetworkType() == NetworkType.WIFI ? "2" : "3"); sb.append(String.format(Locale.US, "&ct=%s", Uri.encode(connectionType)));
        // Carrier and country fields are left out entirely when empty rather than sent with no
        // value.
        String carrier = requestData.getNetworkOperatorName(); if (carrier.length() > 0) { sb.append(String.format(Locale.US, "&cn=%s", Uri.encode(carrier))); }
        String countryIso = requestData.getIsoCountryCode(); if (countryIso.length() > 0) { sb.append(String.format(Locale.US, "&iso=%s", Uri.encode(countryIso))); }
        // The operator code is split at index 3, so "12345" gives mcc "123" and mnc "45". A string
        // of three or fewer characters gives an empty mnc, which is then omitted.
        String mnc = mcc_mnc == null ? "" : mcc_mnc.substring(Math.min(3, mcc_mnc.length())); if (mnc.length() > 0) { sb.append(String.format(Locale.US, "&mnc=%s", Uri.encode(mnc))); }
        String mcc = mcc_mnc == null ? "" : mcc_mnc.substring(0, Math.min(3, mcc_mnc.length())); if (mcc.length() > 0) { sb.append(String.format(Locale.US, "&mcc=%s", Uri.encode(mcc))); }
        String pixelsWide = String.valueOf(requestData.getScreenWidth()); sb.append(String.format(Locale.US, "&w=%s", Uri.encode(pixelsWide)));
        String pixelsHigh = String.valueOf(requestData.getScreenHeight()); sb.append(String.format(Locale.US, "&h=%s", Uri.encode(pixelsHigh)));
        String pixelRatio = String.valueOf(requestData.getDensity()); sb.append(String.format(Locale.US, "&sc=%s", Uri.encode(pixelRatio)));
        String orientation = requestData.getOrientation(); sb.append(String.format(Locale.US, "&o=%s", Uri.encode(orientation)));
        String bundle = requestData.getPackageName(); sb.append(String.format(Locale.US, "&bundle=%s", Uri.encode(bundle)));
        String timezone = requestData.getTimeZone(); sb.append(String.format(Locale.US, "&z=%s", Uri.encode(timezone)));
        // This id is looked up by the same host the request goes to, using the same fallback as
        // the base URL. It is only appended when non-empty.
        String mwxid = RequestData.getMWDID((hostname == null || "".equals(hostname)) ? PropertyUtils.getProperty("mwx_ad_server_url", "https://app.dev.adserver.example/ads/adserver/m/ad") : hostname); if ((mwxid != null) && (mwxid.length() > 0)) { sb.append(String.format(Locale.US, "&mwxid=%s", Uri.encode(mwxid))); }
        // Keywords and extra parameters
        sb.append(String.format(Locale.US, "&q=%s", Uri.encode((this.keywords == null) ? "" : this.keywords)));
        // Extra parameters go last in the map's iteration order. Null values are sent as empty
        // strings, and keys are encoded as well, so they cannot inject extra separators.
        if (this.extraParams != null && !this.extraParams.isEmpty()) {
        	for (String key : this.extraParams.keySet()) {
        		String value = this.extraParams.get(key);
        		sb.append(String.format(Locale.US, "&%s=%s", Uri.encode(key), Uri.encode((value == null) ? "" : value)));
        	}
        }

        // Return the URL
        return sb.toString();
    }

	/**
	 * The map reference is kept as is, so later changes to it show up in the next URL built.
	 */
	protected void setExtraParams(Map<String, String> gps) {
		this.extraParams = gps;
	}

}
