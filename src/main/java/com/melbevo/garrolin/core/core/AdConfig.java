/*
 * Builds image folder URLs from one static CDN base that any caller can read or replace at
 * runtime.
 */
package com.melbevo.garrolin.core.core;

public class AdConfig{

    private static String CDN_URL = "http://cdn.example/";

    /**
     * Appends "images/", the skin name and a trailing slash only if the name lacks one, so "red"
     * and "red/" both end in images/red/.
     */
    public static String skinNameToUrlString(String skinName) {

        return CDN_URL + "images/" + skinName +
                (skinName.endsWith("/") ? "" : "/");
    }

    public static String getCdnUrl() {
        return CDN_URL;
    }

    public static void setCdnUrl(String cdnUrl) {
        AdConfig.CDN_URL = cdnUrl;
    }
}
