// Stand-in for Twitter Kit entry point: keeps the configuration.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static boolean isDebug() {
        return config != null && config.debug;
    }
}
