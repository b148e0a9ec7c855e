// Stand-in for the Chartboost SDK (ad network).
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { INTERNAL, INTERNET_UNAVAILABLE, NO_AD_FOUND, SESSION_NOT_STARTED, TOO_MANY_CONNECTIONS }
}
