/*
 * Carries onboarding analytics names parsed by Gson; the cohort and funnel getters also save their
 * values through SharedPreferencesHelper.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import java.io.Serializable;

public class OnboardingEventsContent implements Serializable {

    @SerializedName("OnboardingViewEventName")
    private String OnboardingViewEventName;

    @SerializedName("OnboardingCohort")
    private String OnboardingCohort;

    @SerializedName("OnboardingFunnel")
    private String OnboardingFunnel;

    public String getOnboardingViewEventName() {
        return OnboardingViewEventName;
    }

    /**
     * Each call writes the cohort to preferences before returning it, so just reading it stores
     * the parsed value.
     */
    public String getOnboardingCohort() {
        SharedPreferencesHelper.putOnboardingCohort(OnboardingCohort);
        return OnboardingCohort;
    }

    /**
     * Writes on read, in the same way as the cohort getter.
     */
    public String getOnboardingFunnel() {
        SharedPreferencesHelper.putOnboardingFunnel(OnboardingFunnel);
        return OnboardingFunnel;
    }
}
