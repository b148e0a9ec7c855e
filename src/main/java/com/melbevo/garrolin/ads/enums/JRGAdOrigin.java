/*
 * Names where an ad came from; each constant carries the lowercase label that toString returns
 * instead of the constant name.
 */
package com.melbevo.garrolin.ads.enums;

public enum  JRGAdOrigin {
    AD_REQUEST("ad_request"),
    JRG_CACHE("cache"),
    SDK_CACHE("sdk-cache"),
    UNKNOWN("unknown");

    String jrgAdOrigin = null;

    JRGAdOrigin( String origin )
    {
        jrgAdOrigin = origin;
    }

    @Override
    public String toString()
    {
        return jrgAdOrigin;
    }
}
