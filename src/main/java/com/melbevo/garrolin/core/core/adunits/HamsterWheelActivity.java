/*
 * Base activity for ad steps that can reward the user. It sets a default layout and reads the
 * reward value, reward type and incentivized flag from the launching intent, logging each
 * lifecycle stage. Subclasses call super.onCreate first, then replace the layout and read these
 * fields later.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;

import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class HamsterWheelActivity extends GarrolinOpStepActivity
{
    private final String TAG = HamsterWheelActivity.class.getSimpleName();

    /**
     * Starts as true but is overwritten from the intent extra in every onCreate.
     */
    protected boolean isIncentivized = true;
    /**
     * Static, so the values from the most recently created instance are shared by every instance.
     */
    protected static String reward_value = "";
    protected static String reward_type = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        JRGLog.d(TAG, "onCreate()");

        setContentView(R.layout.activity_hamster_wheel);

        reward_value = IntentUtils.getString(getIntent(), "r");
        reward_type = IntentUtils.getString(getIntent(), "t");
        isIncentivized = IntentUtils.getBoolean(getIntent(), "isIncentivized");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        JRGLog.d(TAG, "onResume()");
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        JRGLog.d(TAG, "onPause()");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        JRGLog.d(TAG, "onDestroy()");
    }
}
