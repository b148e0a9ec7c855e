/*
 * Hamster wheel ad step screen. On top of the base step setup, it inflates its layout and reads
 * the reward and incentive extras; its lifecycle overrides only add debug logging around the base
 * behaviour.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;

import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

/**
 * Activity used by the hamster wheel ad.
 */
public class HamsterWheelAdActivity extends GarrolinAdActivity {

    private final String TAG = HamsterWheelAdActivity.class.getSimpleName();

    // Reward details read from the launching intent
    protected static String reward_type = "";
    /**
     * These fields are static, so every instance shares them and each new launch overwrites the
     * values that earlier instances see.
     */
    protected static String reward_value = "";

    /**
     * Overwritten in onCreate from the "isIncentivized" extra, so this initial value only holds
     * until then.
     */
    protected boolean isIncentivized = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the intent had no extras, the base onCreate has already called finish(), but the code
        // below still runs.
        super.onCreate(savedInstanceState);
        JRGLog.d(TAG, "onCreate()");
        setContentView(R.layout.activity_hamster_wheel);

        reward_value = IntentUtils.getString(getIntent(), "r");
        reward_type = IntentUtils.getString(getIntent(), "t");
        isIncentivized = IntentUtils.getBoolean(getIntent(), "isIncentivized");
    }

    @Override
    protected void onResume() {
        super.onResume();
        JRGLog.d(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JRGLog.d(TAG, "onPause()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JRGLog.d(TAG, "onDestroy()");
    }

}
