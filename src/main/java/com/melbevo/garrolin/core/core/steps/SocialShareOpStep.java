package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.SocialShareContent;

/**
 * Base of the steps that share to a social network. show reads the step's share content (refer
 * message, URL and icon) and then calls performSocialShare, which each network's step overrides.
 */
public class SocialShareOpStep<TContainer> extends OpStep<TContainer> {

    /** The step content; null when the content could not be read. */
    protected SocialShareContent socialShareContent;
    /** The image to share, from the content's ReferIcon. */
    protected String referIcon;

    public SocialShareOpStep(Parcel in) {
        super(in);
    }

    public SocialShareOpStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel,
                             TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    public SocialShareOpStep(String uniqueOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel,
                             TContainer parentContainer, Bundle stepParams) {
        this(uniqueOppID, null, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();
        socialShareContent = getContent(SocialShareContent.class);
        referIcon = socialShareContent == null ? null : socialShareContent.getReferIcon();
        performSocialShare();
    }

    /** Shares the content. The base shares nothing. */
    protected void performSocialShare() {
    }

    /** Cancels the step when the content names no image to share. */
    protected void fireStepCancelledIfReferIconDoesNotExist() {
        if (TextUtils.isEmpty(referIcon)) {
            fireStepCancelled();
        }
    }
}
