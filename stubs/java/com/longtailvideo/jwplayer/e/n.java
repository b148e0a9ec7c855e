// Stand-in for the JW Player Android SDK (not served by any registry): the SDK version string.
package com.longtailvideo.jwplayer.e;

import android.content.Context;

public class n {
    public static String a(Context context) {
        return "stand-in";
    }
}
