// Stand-in for the Ogury Presage SDK (ad network): adToServe always reports onAdNotFound.
package io.presage;

import android.os.Handler;
import android.os.Looper;

import io.presage.utils.IADHandler;

public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() { return instance; }

    public void adToServe(String type, final IADHandler handler) {
        if (handler == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { handler.onAdNotFound(); }
        });
    }
}
