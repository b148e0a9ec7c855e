// Stand-in for the Leanplum SDK manifest helper: the app's <meta-data> entries that configure
// push notifications.
package com.leanplum.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.leanplum.Leanplum;

import java.util.HashMap;
import java.util.Map;

public class LeanplumManifestHelper {
    public static Map<String, Object> parseNotificationMetadata() {
        Map<String, Object> result = new HashMap<>();
        Context context = Leanplum.getContext();
        if (context == null) {
            return result;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (key.toLowerCase().contains("notification") || key.toLowerCase().contains("leanplum")) {
                        result.put(key, metaData.get(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("parseNotificationMetadata: %s", e.getMessage());
        }
        return result;
    }
}
