/*
 * Holds process-wide flags for home and onboarding features. They are first set from the
 * variables' default values when the class loads. setFeHomeRedesign replaces them with the
 * variables' current values only while the setFeHomeRedesign flag is true, then clears that flag.
 * resetFeHomeRedesign lets the next call reload, and lockFeHomeRedesign blocks reloading. Each
 * time the values load, they are also sent as user properties to two analytics helpers, under keys
 * made of the variable name plus "_Static", such as FE_HOME_CASH_Static.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;

public class DashboardViewHolder {
    /**
     * True means the next setFeHomeRedesign call will load current values.
     */
    private static boolean setFeHomeRedesign = true;
    private static boolean isFeHomeCash = LeanplumVariables.isB(LeanplumVariables.FE_HOME_CASH.defaultValue());
    private static boolean isFeHomeVIP = LeanplumVariables.isB(LeanplumVariables.FE_HOME_VIP.defaultValue());
    private static boolean isFeOnboardingContestDemo = LeanplumVariables.FE_ONBOARDING_CONTEST_DEMO.defaultValue();
    private static boolean isFeOnboardingScratchDemo = LeanplumVariables.FE_ONBOARDING_SCRATCH_DEMO.defaultValue();
    private static boolean isFeOnboardingTokenValue = LeanplumVariables.FE_ONBOARDING_TOKEN_VALUE.defaultValue();

    public static void setFeHomeRedesign() {
        if (setFeHomeRedesign) {
            isFeHomeCash = LeanplumVariables.isB(LeanplumVariables.FE_HOME_CASH);
            isFeHomeVIP = LeanplumVariables.isB(LeanplumVariables.FE_HOME_VIP);
            isFeOnboardingContestDemo = LeanplumVariables.FE_ONBOARDING_CONTEST_DEMO.value();
            isFeOnboardingScratchDemo = LeanplumVariables.FE_ONBOARDING_SCRATCH_DEMO.value();
            isFeOnboardingTokenValue = LeanplumVariables.FE_ONBOARDING_TOKEN_VALUE.value();

            // Cleared straight after loading, so later calls keep the same values until
            // resetFeHomeRedesign runs.
            setFeHomeRedesign = false;
            HashMapUtils hashMap = new HashMapUtils();
            hashMap.put(LeanplumVariables.FE_HOME_CASH.name() + "_Static", isFeHomeCash);
            hashMap.put(LeanplumVariables.FE_HOME_VIP.name() + "_Static", isFeHomeVIP);
            hashMap.put(LeanplumVariables.FE_ONBOARDING_CONTEST_DEMO.name() + "_Static", isFeOnboardingContestDemo);
            hashMap.put(LeanplumVariables.FE_ONBOARDING_SCRATCH_DEMO.name() + "_Static", isFeOnboardingScratchDemo);
            hashMap.put(LeanplumVariables.FE_ONBOARDING_TOKEN_VALUE.name() + "_Static", isFeOnboardingTokenValue);
            AmplitudeHelper.set(hashMap);

            LeanplumHelper.getInstance().setUserAttributes(hashMap, false);
        }
    }

    public static void resetFeHomeRedesign() {
        setFeHomeRedesign = true;
    }

    /**
     * Called before any load, this keeps the class-load defaults for the rest of the process
     * unless resetFeHomeRedesign runs.
     */
    public static void lockFeHomeRedesign() {
        setFeHomeRedesign = false;
    }

    /**
     * The getters return the cached values and never read the variables directly.
     */
    public static boolean isFeHomeCash() {
        return isFeHomeCash;
    }

    public static boolean isFeHomeVIP() {
        return isFeHomeVIP;
    }

    public static boolean isFeOnboardingContestDemo() {
        return isFeOnboardingContestDemo;
    }

    public static boolean isFeOnboardingScratchDemo() {
        return isFeOnboardingScratchDemo;
    }

    public static boolean isFeOnboardingTokenValue() {
        return isFeOnboardingTokenValue;
    }
}
