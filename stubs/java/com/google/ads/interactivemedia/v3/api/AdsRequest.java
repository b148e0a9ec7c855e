// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {
    private String adsResponse;

    public void setAdsResponse(String response) { adsResponse = response; }
    public String getAdsResponse() { return adsResponse; }
}
