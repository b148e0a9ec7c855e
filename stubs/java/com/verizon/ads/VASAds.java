// Stand-in for the Verizon Ads SDK (ad network, Millennial Media): settings are kept in memory; no ads are served.
package com.verizon.ads;

import java.util.HashMap;
import java.util.Map;

public class VASAds {
    private static int logLevel;
    private static RequestMetadata requestMetadata;
    private static Map<String, Object> privacyData = new HashMap<>();

    public static void setLogLevel(int level) { logLevel = level; }
    public static void setRequestMetadata(RequestMetadata metadata) { requestMetadata = metadata; }
    public static RequestMetadata getRequestMetadata() { return requestMetadata; }
    public static void setPrivacyData(Map<String, Object> data) { privacyData = new HashMap<>(data); }
    public static Map<String, Object> getPrivacyData() { return privacyData; }
}
