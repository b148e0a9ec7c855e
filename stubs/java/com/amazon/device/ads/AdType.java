// Stand-in for Amazon Publisher Services (APS, ad network).
package com.amazon.device.ads;

public enum AdType { DISPLAY, INTERSTITIAL, VIDEO }
