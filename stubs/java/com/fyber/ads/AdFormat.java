// Stand-in for the Fyber offer-wall SDK (ad network).
package com.fyber.ads;

public enum AdFormat { OFFER_WALL, REWARDED_VIDEO, INTERSTITIAL, BANNER }
