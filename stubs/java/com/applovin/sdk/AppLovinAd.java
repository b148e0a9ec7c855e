// Stand-in for the AppLovin SDK (ad network).
package com.applovin.sdk;

public interface AppLovinAd {
    AppLovinAdType getType();
    String getZoneId();
}
