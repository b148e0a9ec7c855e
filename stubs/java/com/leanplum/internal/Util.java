// Stand-in for the Leanplum SDK internal utilities: the application label.
package com.leanplum.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class Util {
    public static String getApplicationName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label != null ? label.toString() : context.getPackageName();
    }
}
