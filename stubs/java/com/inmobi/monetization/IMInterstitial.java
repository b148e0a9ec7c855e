// Stand-in for the InMobi SDK (ad network, app-facing API): loadInterstitial always fails with NO_FILL.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {
    public enum State { INIT, LOADING, READY, ACTIVE, UNKNOWN }

    private State state = State.INIT;
    private IMInterstitialListener interstitialListener;
    private IMIncentivisedListener incentivisedListener;

    public IMInterstitial(Activity activity, String propertyId) { }

    public State getState() { return state; }
    public void setIMInterstitialListener(IMInterstitialListener listener) { interstitialListener = listener; }
    public void setIMIncentivisedListener(IMIncentivisedListener listener) { incentivisedListener = listener; }

    public void loadInterstitial() {
        state = State.LOADING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                state = State.INIT;
                if (interstitialListener != null) interstitialListener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
            }
        });
    }

    // Only a READY interstitial is shown, and the stand-in never gets one.
    public void show() { }
}
