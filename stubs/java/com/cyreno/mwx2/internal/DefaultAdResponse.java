// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the ad response the request handler and the payload loader fill in.
package com.cyreno.mwx2.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultAdResponse implements AdResponse {
    private String url = "";
    private String response = "";
    private String clickTrackingUrl = "";
    private String impressionTrackingUrl = "";
    private String mwx2TrackerUrl = "";
    private String mwx2FailUrl = "";
    private String mwx2AdTimeout = "";
    private String adType = "";
    private boolean precacheRequired;
    private boolean vastVideoPlayer;
    private String mwxNativeBrowserClick = "";
    private boolean fanAd;
    private String customData = "";
    private String creativeId = "";
    private String rewardedCurrencyType = "";
    private String rewardedCurrencyAmount = "";
    private boolean omEnabled;
    private String omVendorValues = "";

    public void setUrl(String url) { this.url = url; }
    public void setResponse(String response) { this.response = response; }
    public void setClickTrackingUrl(String url) { clickTrackingUrl = url; }
    public void setImpressionTrackingUrl(String url) { impressionTrackingUrl = url; }
    public void setMWX2TrackerUrl(String url) { mwx2TrackerUrl = url; }
    public void setMWX2FailUrl(String url) { mwx2FailUrl = url; }
    public void setMWX2AdTimeout(String timeout) { mwx2AdTimeout = timeout; }
    public void setAdType(String adType) { this.adType = adType; }
    public void setPrecacheRequired(boolean required) { precacheRequired = required; }
    public void setVASTVideoPlayer(boolean vast) { vastVideoPlayer = vast; }
    public void setMWXNativeBrowserClick(String value) { mwxNativeBrowserClick = value; }
    public void setFANAd(boolean fanAd) { this.fanAd = fanAd; }
    public void setCustomData(String customData) { this.customData = customData; }
    public void setCreativeId(String creativeId) { this.creativeId = creativeId; }
    public void setOMEnabled(boolean enabled) { omEnabled = enabled; }
    public void setOMVendorValues(String values) { omVendorValues = values; }

    /** The x-rewarded-currencies header: {"rewards":[{"name":..., "amount":...}]}; the first reward counts. */
    public void setRewardedCurrencyData(String data) {
        rewardedCurrencyType = "";
        rewardedCurrencyAmount = "";
        try {
            JSONArray rewards = new JSONObject(data).getJSONArray("rewards");
            if (rewards.length() > 0) {
                rewardedCurrencyType = rewards.getJSONObject(0).optString("name");
                rewardedCurrencyAmount = rewards.getJSONObject(0).optString("amount");
            }
        } catch (Exception e) {
            // no reward data
        }
    }

    @Override public String getUrl() { return url; }
    @Override public String getResponse() { return response; }
    @Override public String getClickTrackingUrl() { return clickTrackingUrl; }
    @Override public String getImpressionTrackingUrl() { return impressionTrackingUrl; }
    @Override public String getMWX2TrackerUrl() { return mwx2TrackerUrl; }
    @Override public String getMWX2FailUrl() { return mwx2FailUrl; }
    @Override public String getMWX2AdTimeout() { return mwx2AdTimeout; }
    @Override public String getAdType() { return adType; }
    @Override public boolean getPrecacheRequired() { return precacheRequired; }
    @Override public boolean getVASTVideoPlayer() { return vastVideoPlayer; }
    @Override public String getMWXNativeBrowserClick() { return mwxNativeBrowserClick; }
    @Override public boolean isFANAd() { return fanAd; }

    /** The Audience Network placement, named in the custom event data. */
    @Override
    public String getFANPlacement() {
        try {
            return new JSONObject(customData).optString("placement_id");
        } catch (Exception e) {
            return "";
        }
    }

    @Override public boolean getMWX2EnableOMViewability() { return omEnabled; }
    @Override public String getOMVendorValues() { return omVendorValues; }
    @Override public String getRewardedCurrencyType() { return rewardedCurrencyType; }
    @Override public String getRewardedCurrencyAmount() { return rewardedCurrencyAmount; }
}
