// Stand-in for App Center: user id and custom properties are kept on the device.
package com.microsoft.appcenter;

import java.util.HashMap;
import java.util.Map;

public class AppCenter {
    private static String userId;
    private static final Map<String, Object> customProperties = new HashMap<>();

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setCustomProperties(CustomProperties properties) {
        synchronized (customProperties) {
            customProperties.putAll(properties.properties);
        }
    }
}
