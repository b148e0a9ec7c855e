// Stand-in for the AppLovin SDK (ad network): the error code the stand-in reports.
package com.applovin.sdk;

public class AppLovinErrorCodes {
    public static final int NO_FILL = 204;
}
