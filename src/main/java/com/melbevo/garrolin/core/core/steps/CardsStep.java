/*
 * Runs a scratch-card step. show builds a ScratchOffConfig from one of two sources: a game result
 * fetched from the server when the opportunity has generateExperience, or the JSON in the step
 * label's content. It then launches ScratchGameActivity with that config and presentation extras.
 * The game's result comes back through onActivityResult, which may swap in the config the game
 * returns, logs a played-card event, and then either sends a referral beacon or completes the
 * step. fireStepComplete copies any cash or token win into stepParams before handing off to the
 * parent, and for generated experiences it also asks the server to confirm the result.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbevo.garrolin.analytics.EventConstants;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ConfirmGameResultResponse;
import com.melbevo.garrolin.core.core.api.responses.GetGameResultResponse;
import com.melbevo.garrolin.core.core.dto.RewardHelperResponse;
import com.melbevo.garrolin.core.core.games.scratchoffs.ScratchOffConfig;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGameActivity;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;

import java.util.List;
import java.util.Locale;

public class CardsStep<TContainer> extends OpStep<TContainer> implements Parcelable {
    public static final String OP_STEP_PARAM_IS_DEMO = "op_step_params_is_demo";
    private static final String TAG = CardsStep.class.getSimpleName();

    /**
     * Set in show before the game launches and possibly replaced by the copy the game returns. It
     * stays null until then, and in that case setStepParams adds nothing.
     */
    private ScratchOffConfig scratchOffConfig = null;
    private String oppDescription = null;

    public CardsStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    /**
     * The two values must be read after the parent's state and in the same order writeToParcel
     * writes them, or the fields get swapped.
     */
    public CardsStep(Parcel in) {
        super(in);
        scratchOffConfig = (ScratchOffConfig) in.readValue(ScratchOffConfig.class.getClassLoader());
        oppDescription = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Lets Android rebuild a CardsStep from a Parcel through the Parcel constructor.
     */
    public static Creator<CardsStep> CREATOR = new Creator<CardsStep>() {
        @Override
        public CardsStep createFromParcel(Parcel source) {
            return new CardsStep(source);
        }

        @Override
        public CardsStep[] newArray(int size) {
            return new CardsStep[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here must match the reads in the Parcel constructor. writeValue accepts null,
        // so a step that has not yet been shown parcels without error.
        dest.writeValue(scratchOffConfig);
        dest.writeValue(oppDescription);
    }

    @Override
    public void show() {
        super.show();

        // Generated experiences get their outcome from the server for each play. Otherwise the
        // outcome comes from the step label's content.
        if (opportunityStep.getOpportunity().generateExperience) {
            ClientContent.INSTANCE.getGetGameResult(uniqueOppID, systemOppID, new NetworkCallback<GetGameResultResponse>() {
                @Override
                public void onSuccess(GetGameResultResponse getGameResultResponse) {
                    JRGLog.d(TAG, "get_game_result success");
                    // Each missing level of the response (the response itself, its step, or the
                    // step's content) is reported as a step error, and the game is not launched.
                    if (getGameResultResponse == null) {
                        fireStepError("getGameResultResponse == null");
                    } else if (getGameResultResponse.step == null) {
                        fireStepError("getGameResultResponse.step == null");
                    } else if (getGameResultResponse.step.content == null) {
                        fireStepError("getGameResultResponse.step.getLabels().get(0).getContent() == null");
                    } else {

                        // create scratch off config from the game result content
                        scratchOffConfig = new ScratchOffConfig(getGameResultResponse.step.content.getAsJsonObject());
                        oppDescription = opportunityStep.getOpportunity().oppDescription;

                        // Demo and mandatory opportunities are both played as demos. This changes
                        // the IS_DEMO_KEY extra sent to the game and which analytics event is
                        // logged on return. This code only ever sets isDemo to true.
                        if (opportunityStep.getOpportunity().isDemo || opportunityStep.getOpportunity().isMandatory) {
                            isDemo = true;
                        }

                        startScratchGameActivity();
                        // The fulfilled flag from the fetched result is stored after the activity
                        // has been started.
                        opportunityStep.setIsFulfilled(getGameResultResponse.isFulfilled);
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    JRGLog.d(TAG, "get_game_result failure");
                    // A network failure is reported as assets that did not load, passing the
                    // network error's message through.
                    fireStepGameAssetsDidNotLoad(error.mNetworkErrorMessage);
                }
            });
        } else {
            // Without generateExperience, the label content must be a JSON object string. Gson
            // throws if it is malformed or is not an object.
            scratchOffConfig = new ScratchOffConfig(JsonParser.parseString(opStepLabel.getContent()).getAsJsonObject());

            // grab default oppDescription
            oppDescription = opportunityStep.getOpportunity().oppDescription;

            if (opportunityStep.getOpportunity().isDemo || opportunityStep.getOpportunity().isMandatory) {
                isDemo = true;
            }

            startScratchGameActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook
        if (FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // Build win config from activity
        if (data != null && data.hasExtra("SCRATCH_OFF_CONFIG_KEY")) {
            scratchOffConfig = (ScratchOffConfig) data.getSerializableExtra("SCRATCH_OFF_CONFIG_KEY");
        }

        // RESULT_TO_DASH and RESULT_TO_REGISTER also count as a played card.
        if (resultCode == Activity.RESULT_OK || resultCode == ScratchGameActivity.RESULT_TO_DASH || resultCode == ScratchGameActivity.RESULT_TO_REGISTER) {

            if (!isDemo) {
                // Real plays log a revenue-per-card value taken from preferences. Demo plays log a
                // separate event that carries no value.
                AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.PLAYED_SCRATCH_CARD, SharedPreferencesHelper.getRevenuePerCardPlay());
            } else {
                AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.PLAYED_DEMO_SCRATCH_CARD);
            }

            // clear intent for opening gated opp
            if (SharedPreferencesHelper.containsGatedOppIdOpen() && SharedPreferencesHelper.getGatedOppIdOpen().equalsIgnoreCase(uniqueOppID)) {
                SharedPreferencesHelper.removeGatedOppIdOpen();
            }

            // check to see if a referral beacon needs to be fired
            if (!SharedPreferencesHelper.getIsReferralComplete()) {
                sendReferBeacon();
            } else {
                fireStepComplete(null);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            fireStepCancelled();
        } else if (resultCode == ScratchGameActivity.RESULT_GAME_ASSETS_DID_NOT_LOAD) {
            fireStepGameAssetsDidNotLoad("Sorry, something happened while loading your opportunity. Please try again. Error Code #100CDN");
        } else if (resultCode == ScratchGameActivity.RESULT_SCRATCH_VIEW_EXCEPTION) {
            fireStepGameAssetsDidNotLoad("Sorry, something happened while loading your opportunity. Please try again. Error Code #783SVE");
        } else {
            // An unexpected code such as 42 becomes "Unknown Result Code resultCode[42]".
            // Locale.US keeps the digits ASCII.
            fireStepError(String.format(Locale.US, "Unknown Result Code resultCode[%d]", resultCode));
        }
    }

    @Override
    protected synchronized void fireStepComplete(JsonObject jsonObject) {
        if (opportunityStep.getOpportunity().generateExperience) {
            ClientContent.INSTANCE.getConfirmGameResult(uniqueOppID, systemOppID, new NetworkCallback<ConfirmGameResultResponse>() {
                @Override
                public void onSuccess(ConfirmGameResultResponse confirmGameResultResponse) {
                    JRGLog.d(TAG, "confirm_game_result success");
                    // update opportunityStep with response isFulfilled
                    if (opportunityStep != null) {
                        opportunityStep.setIsFulfilled(confirmGameResultResponse.isFulfilled());
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    JRGLog.d(TAG, "confirm_game_result failure");
                }
            });

            setStepParams();
            super.fireStepComplete(jsonObject);
        } else {
            setStepParams();
            super.fireStepComplete(jsonObject);
        }
    }

    /**
     * Adds the award only for a winning config: award type C sets CASH_WON and type T sets
     * TOKENS_WON, each to awardValue. Any other type adds nothing. A winner must have a non-null
     * awardType, because equals is called on it.
     */
    private void setStepParams() {
        if (scratchOffConfig != null && scratchOffConfig.isWinner && stepParams != null) {
            if (scratchOffConfig.awardType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
                stepParams.putString(EventConstants.EventProperty.CASH_WON.toString(), scratchOffConfig.awardValue);
            }

            if (scratchOffConfig.awardType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
                stepParams.putString(EventConstants.EventProperty.TOKENS_WON.toString(), scratchOffConfig.awardValue);
            }
        }
    }

    private void startScratchGameActivity() {
        Intent intent = createIntent(ScratchGameActivity.class);

        // The sort index comes from the first stored opportunity with this unique id, or is 0 when
        // none is found.
        List<Opportunity> opps = GarrolinCore.getGarrolinDBInstance().getOpportunitiesByUniqueOppID(uniqueOppID);
        int sortIndex = EmptyUtils.isListEmpty(opps) ? 0 : opps.get(0).getSortIndex();

        intent.putExtra("SCRATCH_OFF_CONFIG_KEY", scratchOffConfig);
        intent.putExtra("IS_DEMO_KEY", isDemo);
        intent.putExtra("IS_FEATURED_KEY", opportunityStep.getOpportunity().isFeatured);
        intent.putExtra("OPP_DESCRIPTION_KEY", oppDescription);
        intent.putExtra("PRESENTATION_VIEW_KEY", opportunityStep.getOpportunity().presentationView);
        intent.putExtra("SKIN_ID_KEY", opportunityStep.getOpportunity().skinID);
        intent.putExtra("SKIN_NAME_KEY", opportunityStep.getOpportunity().skinName);
        intent.putExtra("SORT_INDEX_KEY", sortIndex);

        // isFastTrack is true when presentationView starts with "ft", for example "ft_card". The
        // extra is left out entirely when presentationView is null.
        if (opportunityStep != null && opportunityStep.getOpportunity() != null && opportunityStep.getOpportunity().presentationView != null) {
            intent.putExtra("isFastTrack", opportunityStep.getOpportunity().presentationView.startsWith("ft"));
        }

        startActivityForResult(intent, ScratchGameActivity.GAME_ACTIVITY_REQUEST_CODE);
        // Passing 0, 0 turns off the transition animation for the game launch.
        getParentActivity().overridePendingTransition(0, 0);
    }

    private void sendReferBeacon() {
        // The beacon is sent only while the stored failure count is below 3 and all five referrer
        // values are non-empty. Otherwise the referral source is cleared and the step completes at
        // once. For example, after three failed attempts the count is 3, so the next play skips
        // the request.
        if (SharedPreferencesHelper.getReferrerRewardCount() < 3
                && !TextUtils.isEmpty(SharedPreferencesHelper.getReferrerEventId())
                && !TextUtils.isEmpty(SharedPreferencesHelper.getReferrerOppId())
                && !TextUtils.isEmpty(SharedPreferencesHelper.getReferrerChannel())
                && !TextUtils.isEmpty(SharedPreferencesHelper.getReferrerId())
                && !TextUtils.isEmpty(SharedPreferencesHelper.getReferrerSignature())) {
            ClientContent.INSTANCE.getRewardHelper(new NetworkCallback<RewardHelperResponse>() {
                @Override
                public void onSuccess(final RewardHelperResponse t) {
                    // On success the referral is tagged, the stored source is cleared and the step
                    // completes. If the activity was cancelled in the meantime, nothing is done,
                    // including completing the step.
                    if (!NetworkCallback.isCanceled(getParentActivity())) {
                        EventHandler.getInstance().tagReferralSuccessEvent(
                                SharedPreferencesHelper.getReferrerEventId(),
                                SharedPreferencesHelper.getReferrerId(),
                                SharedPreferencesHelper.getSource(),
                                SharedPreferencesHelper.getReferrerOppId(),
                                SharedPreferencesHelper.getReferrerChannel(),
                                SharedPreferencesHelper.getReferrerSignature(),
                                null);
                        SharedPreferencesHelper.clearReferrerSourceFromInstall(); // Reset
                        fireStepComplete(null);
                    }
                }

                @Override
                public void onFailure(final NetworkError networkError) {
                    // On failure the error is tagged and the failure count is incremented, which
                    // limits later attempts to three. The step still completes.
                    if (!NetworkCallback.isCanceled(getParentActivity())) {
                        EventHandler.getInstance().tagReferralFailureEvent(
                                networkError.mNetworkErrorMessage,
                                SharedPreferencesHelper.getReferrerEventId(),
                                SharedPreferencesHelper.getReferrerId(),
                                SharedPreferencesHelper.getSource(),
                                SharedPreferencesHelper.getReferrerOppId(),
                                SharedPreferencesHelper.getReferrerChannel(),
                                SharedPreferencesHelper.getReferrerSignature(),
                                null);
                        SharedPreferencesHelper.incrementReferrerRewardCount();
                        fireStepComplete(null);
                    }
                }
            });
        } else {
            SharedPreferencesHelper.clearReferrerSourceFromInstall(); // Reset
            fireStepComplete(null);
        }
    }
}
