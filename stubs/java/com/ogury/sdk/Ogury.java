// Stand-in for the Ogury SDK (ad network): start() keeps the configuration; no ads are served.
package com.ogury.sdk;

public class Ogury {
    private static OguryConfiguration configuration;

    public static void start(OguryConfiguration config) { configuration = config; }
    public static String getSdkVersion() { return "stand-in"; }
}
