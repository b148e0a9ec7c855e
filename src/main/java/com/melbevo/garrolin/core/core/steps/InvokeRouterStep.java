/*
 * Runs an opportunity step that routes on the action string in the step's content. It can open
 * another opportunity screen and wait for its result, fetch the profile's opportunities and open
 * the first unfulfilled one, or complete at once. show() calls getInvokeRouterContent with true,
 * which may launch MelbeVoActivity with REQUEST_CODE. When that activity returns, onActivityResult
 * maps its result code onto a step outcome, and on RESULT_OK it calls the router again with false.
 * Any exception while routing becomes a step error.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.InvokeRouterContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.List;

public class InvokeRouterStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = InvokeRouterStep.class.getSimpleName();

    /**
     * Rebuilds a step through the Parcel constructor; this class adds no fields of its own, so all
     * parcelled state belongs to OpStep.
     */
    public static Parcelable.Creator<InvokeRouterStep> CREATOR = new Parcelable.Creator<InvokeRouterStep>() {
        @Override
        public InvokeRouterStep createFromParcel(Parcel in) {
            return new InvokeRouterStep(in);
        }

        @Override
        public InvokeRouterStep[] newArray(int size) {
            return new InvokeRouterStep[size];
        }
    };

    public InvokeRouterStep(Parcel in) {
        super(in);
    }

    public InvokeRouterStep(String uniqueOppID,
                          String systemOppID,
                          OpportunityStep opportunityStep,
                          OpStepLabel opStepLabel,
                          TContainer parentContainer,
                          Bundle bundle) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, bundle);
    }

    //-----------------------------------------
    // Step Lifecycle
    //-----------------------------------------

    @Override
    public void show() {
        // The base show() runs first, then the router runs with isOnShow true, so the engagement
        // actions launch an activity instead of completing.
        super.show();
        getInvokeRouterContent(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only results for MelbeVoActivity.REQUEST_CODE are handled; results for any other request
        // code get just the base handling.
        if (requestCode == MelbeVoActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Re-running the router with false makes the two engagement actions complete.
                // profile_opportunities ignores the flag, fetches again and may open the next
                // unfulfilled opportunity, so with auto-engagement the step completes only once
                // none remain.
                getInvokeRouterContent(false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == MelbeVoActivity.RESULT_ERROR) {
                fireStepError("Result Error");
            } else if (resultCode == MelbeVoActivity.RESULT_RE_COMPLETE) {
                // The step number comes from the step's int params, falling back to the
                // MelbeVoActivity default when the key is absent.
                fireStepReComplete(null, getIntParam("ReCompleteStepNumber", MelbeVoActivity.DEF_RE_COMPLETE_STEP_NUMBER));
            } else if (resultCode == MelbeVoActivity.RESULT_RE_ENGAGE) {
                fireStepReEngage(null, getIntParam("ReEngageStepNumber", MelbeVoActivity.DEF_RE_ENGAGE_STEP_NUMBER));
            } else {
                // Any result code not listed above, including ones MelbeVoActivity does not
                // define, completes the step.
                fireStepComplete(null);
            }
        }
    }


    //-----------------------------------------
    // Private Methods
    //-----------------------------------------

    private void getInvokeRouterContent(final boolean isOnShow) {
        JRGLog.log(isOnShow);

        try {
            InvokeRouterContent content = getContent(InvokeRouterContent.class);

            // A null action makes the String switch throw NullPointerException, which the catch
            // below turns into a step error.
            switch (content.getAction()) {
                case "opp_engagement":
                    if (isOnShow) {
                        // The params JSON is parsed only on show, because the result pass only
                        // completes the step.
                        InvokeRouterContent.OppEngagementParams params = GsonUtils.getInstance().getGsonFromJson(content.getParams(), InvokeRouterContent.OppEngagementParams.class);
                        MelbeVoActivity.launchOpportunityIntent(getParentActivity(),
                                params.getOppID(),
                                null,
                                null,
                                null,
                                MelbeVoActivity.REQUEST_CODE);
                    } else {
                        fireStepComplete(null);
                    }
                    break;

                case "opp_stepcomplete":
                    if (isOnShow) {
                        InvokeRouterContent.OppStepCompleteParams params = GsonUtils.getInstance().getGsonFromJson(content.getParams(), InvokeRouterContent.OppStepCompleteParams.class);
                        MelbeVoActivity.launchOpportunityIntent(getParentActivity(),
                                params.getOppID(),
                                null,
                                null,
                                null,
                                MelbeVoActivity.REQUEST_CODE);
                    } else {
                        fireStepComplete(null);
                    }
                    break;

                case "profile_opportunities":
                    // This runs on both the show pass and the result pass, so each return from a
                    // launched opportunity triggers a fresh fetch.
                    getProfileOpportunities(GsonUtils.getInstance().getGsonFromJson(content.getParams(), InvokeRouterContent.ProfileOpportunitiesParams.class));
                    break;

                default:
                    // An unrecognised action completes the step without launching anything.
                    fireStepComplete(null);
            }
        } catch (Exception e) {
            JRGLog.e(TAG, "show()", e);
            fireStepError(e.toString());
        }
    }

    private void getProfileOpportunities(final InvokeRouterContent.ProfileOpportunitiesParams profileOpportunitiesParams) {
        JRGLog.log(profileOpportunitiesParams);
        // The outcome is decided in the callback: a launch, a completion or an error.
        ClientContent.INSTANCE.getProfileOpportunities(profileOpportunitiesParams.getView(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(final ProfileOpportunitiesResponse response) {
                List<OpportunityDTO> opportunities = response.getOpportunities();

                if (!EmptyUtils.isListEmpty(opportunities)) {
                    if (profileOpportunitiesParams.getAutoEngagement()) {
                        boolean incompleteOppFound = false;
                        int index = 0;

                        // Linear scan that stops at the first opportunity whose isFulfilled is
                        // false; for flags [true, false, false] the loop ends with index 1.
                        while (!incompleteOppFound && index < opportunities.size()) {
                            if (!opportunities.get(index).isFulfilled) {
                                incompleteOppFound = true;
                            } else {
                                index++;
                            }
                        }

                        if (incompleteOppFound) {
                            OpportunityDTO opportunityDTO = opportunities.get(index);
                            // Both IDs and a thumbnail built from the DTO are passed, and the
                            // launched screen's result comes back through onActivityResult.
                            MelbeVoActivity.launchOpportunityIntent(
                                    getParentActivity(),
                                    opportunityDTO.oppID,
                                    opportunityDTO.sysOppID,
                                    null,
                                    OpportunityThumbnail.fromOpportunity(Opportunity.fromOpportunityDTO(opportunityDTO)),
                                    MelbeVoActivity.REQUEST_CODE);
                        } else {
                            fireStepComplete(null);
                        }
                    } else {
                        // With auto-engagement off, a non-empty list simply completes the step.
                        fireStepComplete(null);
                    }
                } else {
                    // A list that EmptyUtils reports as empty completes the step instead of
                    // failing it.
                    fireStepComplete(null);
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                // A network failure ends the step as an error, carrying the error's message.
                fireStepError(error.mNetworkErrorMessage);
            }
        }, false, true);
    }
}
