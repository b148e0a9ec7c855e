/*
 * Scales the prizes button and the two bottom bulbs of a PrizeWheelActivity from a Rebound
 * spring's current value, reaching those views as fields of the activity given to the constructor.
 */
package com.evbevik.prizewheel;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ScaleSpringListener extends SimpleSpringListener {
    final PrizeWheelActivity activity;

    ScaleSpringListener(PrizeWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) safedk_Spring_getCurrentValue_f4fb1aaccd2de97aa6096058703ddaf3(spring);
        // A value of 0 keeps full size, while a value of 1 shrinks the button to 0.98 and the
        // bulbs to 0.88, so the bulbs move six times as much.
        float scale = 1f - (value * 0.02f);
        activity.prizesButton.setScaleX(scale);
        activity.prizesButton.setScaleY(scale);
        scale = 1f - (value * 0.12f);
        activity.bottomBulb1.setScaleX(scale);
        activity.bottomBulb1.setScaleY(scale);
        activity.bottomBulb2.setScaleX(scale);
        activity.bottomBulb2.setScaleY(scale);

    }

    /**
     * Returns 0.0 when the SDK check reports it disabled, which leaves every view at scale 1;
     * otherwise it times getCurrentValue.
     */
    public static double safedk_Spring_getCurrentValue_f4fb1aaccd2de97aa6096058703ddaf3(Spring spring) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/Spring;->getCurrentValue()D");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return 0.0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook", "Lcom/facebook/rebound/Spring;->getCurrentValue()D");
        double currentValue = spring.getCurrentValue();
        instance.stopMeasure("Lcom/facebook/rebound/Spring;->getCurrentValue()D");
        return currentValue;
    }
}
