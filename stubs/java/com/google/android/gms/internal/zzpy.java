// Stand-in for an internal Google Mobile Ads logger used by the in-tree NativeAppInstallAdView:
// writes an error line.
package com.google.android.gms.internal;

public final class zzpy {
    public static void zzbc(String message) {
        android.util.Log.e("Ads", message);
    }
}
