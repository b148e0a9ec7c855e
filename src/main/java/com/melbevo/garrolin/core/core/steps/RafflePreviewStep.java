/*
 * Opens a raffle preview as a step. show() looks up the opportunity in the local Garrolin database
 * by its id. If there is at least one row, it tags a game-play-start analytics event, mostly from
 * opStep's opportunity and MelbeVoActivity's ad state. It then always launches
 * RafflePreviewActivity with request code 7772. Any activity result completes the step, so this
 * step has no cancel path of its own.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.RafflePreviewActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

public class RafflePreviewStep<TContainer> extends OpStep<TContainer> {

    public static Parcelable.Creator<RafflePreviewStep> CREATOR = new Parcelable.Creator<RafflePreviewStep>() {
        @Override
        public RafflePreviewStep createFromParcel(Parcel source) {
            return new RafflePreviewStep(source);
        }

        @Override
        public RafflePreviewStep[] newArray(int size) {
            return new RafflePreviewStep[size];
        }
    };

    public RafflePreviewStep(Parcel source) {
        super(source);
    }

    public RafflePreviewStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();
        // The lookup is by opportunityId; only the first returned row is used later, for its sort
        // index.
        List<Opportunity> opportunityList = GarrolinCore.getGarrolinDBInstance().getOpportunitiesByUniqueOppID(opportunityId);
        // An empty list only skips the analytics event; the preview activity is still launched
        // below.
        if(!EmptyUtils.isListEmpty(opportunityList))
        {
            // Most fields come from opStep's opportunity, not from the database row; only the sort
            // index comes from opportunityList.get(0), and the null slots are event fields this
            // step does not fill.
            EventHandler.getInstance().tagGamePlayStartEvent(opStep.getOpportunity().getOppDescription()
                    , opStep.getOpportunity().getOppId(), opStep.getOpportunity().oppSubType, opStep.getOpportunity().oppType
                    , opStep.getOpportunity().isFeatured(), MelbeVoActivity.getLastAdRequested()
                    , MelbeVoActivity.getLastAdViewed(), MelbeVoActivity.getLastAdViewedStepId(),
                     opportunityList.get(0).getSortIndex(), opportunityId, getOppEngagementId(), MelbeVoActivity.getAdCadenceSuppressed(),
                     MelbeVoActivity.getAdsSuppressed(), null, null, null, null, null, null, getLabel(), null, null);

        }

        // The literal 7772 is the request code; onActivityResult never compares it.
        safedk_RafflePreviewStep_startActivityForResult_f63125c8c137006a5d1d8e14cae4693b(this,
                createIntent(RafflePreviewActivity.class), 7772);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result completes the step, whatever its request or result code, including a cancel
        // from the preview screen.
        fireStepComplete(false);
    }

    public static void safedk_RafflePreviewStep_startActivityForResult_f63125c8c137006a5d1d8e14cae4693b(RafflePreviewStep step,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/RafflePreviewStep;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent skips the launch, so no result arrives and the step is never completed
        // from here.
        if (intent == null) {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
