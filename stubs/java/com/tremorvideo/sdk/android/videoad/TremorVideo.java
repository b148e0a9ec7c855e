// Stand-in for the Tremor Video SDK (video ad network): no ad is ever ready; loadAd reports adReady(false).
package com.tremorvideo.sdk.android.videoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TremorVideo {
    private static Settings settings = new Settings();
    private static TremorAdStateListener listener;

    public static void updateSettings(Settings s) { settings = s; }
    public static void setAdStateListener(TremorAdStateListener l) { listener = l; }
    public static boolean isAdReady() { return false; }
    public static boolean showAd(Activity activity, int requestCode) { return false; }

    public static void loadAd() {
        final TremorAdStateListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.adReady(false); }
        });
    }
}
