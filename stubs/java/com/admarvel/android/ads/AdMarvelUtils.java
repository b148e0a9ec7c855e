// Stand-in for the AdMarvel (Opera Mediaworks) ad SDK (not served by any registry): the ad networks and error reasons.
package com.admarvel.android.ads;

public class AdMarvelUtils {
    public enum SDKAdNetwork {
        ADMARVEL, GOOGLEPLAY, FACEBOOK, UNITYADS
    }

    public enum ErrorReason {
        NO_AD_FOUND, NETWORK_CONNECTIVITY_DISRUPTED, AD_REQUEST_TIMEOUT, INTERNAL_ERROR
    }
}
