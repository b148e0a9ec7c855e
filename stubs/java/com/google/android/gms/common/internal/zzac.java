// Stand-in for an internal Google Play services precondition helper used by the in-tree
// FirebaseAuthException: rejects an empty string.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class zzac {
    public static String zzdv(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
