/*
 * Reads a reward value and type from the step parameters when the step is shown, works out from
 * them whether the step is incentivized, and passes all three to any activity started through
 * createIntent. Subclasses call rewardUserIfIsIncentivized with a signature to request the reward
 * through ClientContent. The caller does not wait for that request, and both outcomes are only
 * logged. Because createIntent reads the fields that show sets, show must run before an intent is
 * built.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;

public class HamsterWheelOpStep<TContainer> extends OpStep<TContainer> {

    public static final String REWARD_VALUE = "r";
    public static final String REWARD_TYPE = "t";
    public static final String IS_INCENTIVIZED = "isIncentivized";

    protected String reward_type;
    protected String reward_value;
    protected boolean isIncentivized;

    public static Parcelable.Creator<HamsterWheelOpStep> CREATOR = new Parcelable.Creator<HamsterWheelOpStep>() {

        @Override
        public HamsterWheelOpStep createFromParcel(Parcel source) {
            return new HamsterWheelOpStep(source);
        }

        @Override
        public HamsterWheelOpStep[] newArray(int size) {
            return new HamsterWheelOpStep[size];
        }
    };

    /**
     * The Parcel constructor restores none of the three reward fields, so they keep their defaults
     * (null, null, false) until show runs again.
     */
    public HamsterWheelOpStep(Parcel source) {
        super(source);
    }

    public HamsterWheelOpStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment, stepParams);
    }

    public HamsterWheelOpStep(String opportunityId, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(opportunityId, stepContent, label, parentContainerActivityOrFragment, stepParams);
    }

    @Override
    public void show() {
        super.show();

        reward_value = getParam(REWARD_VALUE, "");
        reward_type = getParam(REWARD_TYPE, "");

        // An empty or missing value, "0", or a zero wrapped in double quotes all mean no reward.
        // Any other text counts, so "5" gives true and "0.0" also gives true. TextUtils.isEmpty is
        // checked first, so equals is never called on null.
        isIncentivized = !TextUtils.isEmpty(reward_value)
                && !reward_value.equals("0") && !reward_value.equals("\"0\"");
    }

    @Override
    protected Intent createIntent(Class intentClass) {
        return super.createIntent(intentClass)
            .putExtra(REWARD_VALUE, reward_value)
            .putExtra(REWARD_TYPE, reward_type)
            .putExtra(IS_INCENTIVIZED, isIncentivized);
    }

    protected void rewardUserIfIsIncentivized(final String signature) {
        // When the step is not incentivized this does nothing. Otherwise the reward is requested,
        // the caller does not wait, and neither callback changes any state on the step.
        if (isIncentivized) {
            ClientContent.INSTANCE.rewardUser(
                    "2",
                    signature,
                    reward_value,
                    new NetworkCallback<RewardUserUtilResponse>() {
                        @Override
                        public void onSuccess(RewardUserUtilResponse rewardUserUtilResponse) {
                            JRGLog.log(rewardUserUtilResponse);
                        }

                        @Override
                        public void onFailure(NetworkError error) {
                            JRGLog.log(error);
                        }
                    }
            );
        }
    }
}
