/*
 * Declares the HTTP API as a Retrofit interface. Each method becomes a GET to a path from
 * NetworkConstants, and every @Query argument is added as a query parameter under the key named
 * there. All methods return void and take a Callback last, which in Retrofit's asynchronous style
 * receives either the converted body or the error when the call finishes. Typed callbacks get the
 * body converted to the given response class, while Callback<Response> hands back the raw
 * response. Most calls send the app key under access; convertReferrer, getOnboardingStrip and
 * getReferralLink send none.
 */
package com.melbevo.garrolin.core.core.network;

import com.melbevo.garrolin.core.core.dto.AlertsResponse;
import com.melbevo.garrolin.core.core.dto.AppAvailabilityResponse;
import com.melbevo.garrolin.core.core.dto.BankResponse;
import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;
import com.melbevo.garrolin.core.core.dto.DeliverableResponse;
import com.melbevo.garrolin.core.core.dto.Feedback;
import com.melbevo.garrolin.core.core.dto.GetReferralResponse;
import com.melbevo.garrolin.core.core.dto.OnboardingStripResponse;
import com.melbevo.garrolin.core.core.dto.OpportunitiesByViewResponse;
import com.melbevo.garrolin.core.core.dto.OpportunityResponse;
import com.melbevo.garrolin.core.core.dto.ProfileProcessResponse;
import com.melbevo.garrolin.core.core.dto.RewardHelperResponse;
import com.melbevo.garrolin.core.core.dto.WinnersResponse;
import com.melbevo.garrolin.core.core.models.InAppMessageResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public interface NetworkDAL {

    //Status
    @GET(NetworkConstants.Status.URL)
    void getVersionCheck(@Query(NetworkConstants.Status.VERSION) String version, @Query(NetworkConstants.Status.ACCESS) String appKey, Callback<AppAvailabilityResponse> callback);

    //Opportunities
    @GET(NetworkConstants.Opportunity.URL)
    void getOpportunitiesByView(@Query(NetworkConstants.Opportunity.UID) String userID, @Query(NetworkConstants.Opportunity.VIEW) String viewString, @Query(NetworkConstants.Opportunity.ACCESS)  String appKey, Callback<OpportunitiesByViewResponse> callback);

    /**
     * Shares its path with getOpportunityStepWithPackage but leaves out pkg; stepNumber is an int
     * and is sent as its decimal text under stepid.
     */
    @GET(NetworkConstants.Opportunity.STEP_COMPLETE_URL)
    void getOpportunityStep(@Query(NetworkConstants.Opportunity.UID) String userID, @Query(NetworkConstants.Opportunity.OPP_ID) String opportunityID, @Query(NetworkConstants.Opportunity.STEP_NUM) int stepNumber, @Query(NetworkConstants.Opportunity.ACCESS) String appKey, Callback<Response> callback);

    /**
     * Matches getOpportunityStep except that the payload is added under pkg after the access key.
     */
    @GET(NetworkConstants.Opportunity.STEP_COMPLETE_URL)
    void getOpportunityStepWithPackage(@Query(NetworkConstants.Opportunity.UID) String userID, @Query(NetworkConstants.Opportunity.OPP_ID) String opportunityID, @Query(NetworkConstants.Opportunity.STEP_NUM) int stepNumber, @Query(NetworkConstants.Opportunity.ACCESS) String appKey, @Query(NetworkConstants.Opportunity.PAYLOAD) String payload, Callback<Response> callback);

    /**
     * Shares its path and parameters with getOpportunityFirstStep; the two differ only in whether
     * the body is converted to OpportunityResponse or returned raw.
     */
    @GET(NetworkConstants.Opportunity.ENGAGEMENT_URL)
    void getOpportunity(@Query(NetworkConstants.Opportunity.UID) String userID, @Query(NetworkConstants.Opportunity.OPP_ID) String opportunityID, @Query(NetworkConstants.Opportunity.ACCESS) String appKey, Callback<OpportunityResponse> callback);

    @GET(NetworkConstants.Opportunity.ENGAGEMENT_URL)
    void getOpportunityFirstStep(@Query(NetworkConstants.Opportunity.UID) String userID, @Query(NetworkConstants.Opportunity.OPP_ID) String opportunityID, @Query(NetworkConstants.Opportunity.ACCESS) String appKey, Callback<Response> callback);

    //Profiles
    @GET(NetworkConstants.Profile.GENERATION_URL)
    void processProfileVariables(@Query(NetworkConstants.Profile.USER) String userID, @Query(NetworkConstants.Profile.ACCESS) String appKey, Callback<ProfileProcessResponse> callback);

    /**
     * The package_id argument is sent under the pkg key and user_agent under ua, so the Java names
     * differ from the keys on the wire.
     */
    @GET(NetworkConstants.Profile.UPDATE_URL)
    void updateUser(@Query(NetworkConstants.Profile.UID) String userID, @Query(NetworkConstants.Profile.ACTION) String action, @Query(NetworkConstants.Profile.PAYLOAD) String package_id, @Query(NetworkConstants.Profile.USER_AGENT) String user_agent, @Query(NetworkConstants.Profile.ACCESS) String appKey, Callback<Response> callback);

    /**
     * Returns the raw Response, so any parsing of the profile body is left to the caller.
     */
    @GET(NetworkConstants.Profile.URL)
    void getProfileById(@Query(NetworkConstants.Profile.UID) String userID, @Query(NetworkConstants.Profile.ACCESS) String appKey, Callback<Response> callback);

    //Deliverables
    @GET(NetworkConstants.Deliverables.URL)
    void processDeliverableTrigger(@Query(NetworkConstants.Deliverables.UID) String userID, @Query(NetworkConstants.Deliverables.POSITION) String position, @Query(NetworkConstants.Deliverables.ACCESS) String appKey, Callback<DeliverableResponse> callback);

    /**
     * Sends the same request as processDeliverableTrigger; only the type the body is converted
     * into differs.
     */
    @GET(NetworkConstants.Deliverables.URL)
    void processInAppMessageTrigger(@Query(NetworkConstants.Deliverables.UID) String userID, @Query(NetworkConstants.Deliverables.POSITION) String position, @Query(NetworkConstants.Deliverables.ACCESS) String appKey, Callback<InAppMessageResponse> callback);

    //Bank
    @GET(NetworkConstants.Bank.URL)
    void getUserBank(@Query(NetworkConstants.Bank.UID) String userID, @Query(NetworkConstants.Bank.ACCESS) String appKey, Callback<BankResponse> callback);

    //Feedback
    @GET(NetworkConstants.Feedback.URL)
    void submitFeedback(@Query(NetworkConstants.Feedback.UID) String userID, @Query(NetworkConstants.Feedback.TYPE) String type, @Query(NetworkConstants.Feedback.DESCRIPTION) String description, @Query(NetworkConstants.Feedback.EMAIL) String email, @Query(NetworkConstants.Feedback.ACCESS) String appKey, Callback<Feedback> callback);

    //Alerts
    @GET(NetworkConstants.Alerts.URL)
    void getAlerts(@Query(NetworkConstants.Alerts.UID) String userID, @Query(NetworkConstants.Alerts.ACCESS) String appKey, Callback<AlertsResponse> callback);

    //Winners
    @GET(NetworkConstants.Winners.URL)
    void getWinners(@Query(NetworkConstants.Winners.VIEW) String view, @Query(NetworkConstants.Winners.ACCESS) String appKey, Callback<WinnersResponse> callback);

    //Conversion
    @GET(NetworkConstants.Conversion.URL)
    void convertReferrer(@Query(NetworkConstants.Conversion.REFERRER) String referrer, Callback<Response> callback);

    //Login
    @GET(NetworkConstants.Login.URL)
    void login(@Query(NetworkConstants.Login.PAYLOAD) String authenticationToken, @Query(NetworkConstants.Login.USER_AGENT) String user_agent, @Query(NetworkConstants.Login.ACCESS) String appKey, Callback<Response> callback);

    //Password Reset
    @GET(NetworkConstants.Reset.URL)
    void resetPassword(@Query(NetworkConstants.Reset.EMAIL) String email, @Query(NetworkConstants.Reset.ACCESS) String appKey, Callback<Response> callback);


    //Daily Reward
    @GET(NetworkConstants.DailyReward.URL)
    void getDailyReward(@Query(NetworkConstants.DailyReward.UID) String userID, @Query(NetworkConstants.DailyReward.ACCESS) String appKey, Callback<DailyRewardResponse> callback);

    //Onboarding
    @GET(NetworkConstants.OnboardingStrip.URL)
    void getOnboardingStrip(Callback<OnboardingStripResponse> callback);

    //Referral
    @GET(NetworkConstants.GetReferral.URL)
    void getReferralLink(@Query(NetworkConstants.GetReferral.USER_ID) String userId, @Query(NetworkConstants.GetReferral.OPP_ID) String oppId, @Query(NetworkConstants.GetReferral.REF_CHANNEL) String channel, Callback<GetReferralResponse> callback);

    /**
     * Some Java parameter names do not match their keys: referCode is sent as ref_channel and
     * referId as ref_id. The order here also puts access first in the query string.
     */
    @GET(NetworkConstants.RewardHelper.URL)
    void getRewardHelper(@Query(NetworkConstants.RewardHelper.ACCESS) String accessKey, @Query(NetworkConstants.RewardHelper.ACTION) String action, @Query(NetworkConstants.RewardHelper.EVENT_ID) String eventIdentifier, @Query(NetworkConstants.RewardHelper.OPP_ID) String opportunityId, @Query(NetworkConstants.RewardHelper.REF_CHANNEL) String referCode, @Query(NetworkConstants.RewardHelper.REF_ID) String referId, @Query(NetworkConstants.RewardHelper.REF_SIG) String referSignature, @Query(NetworkConstants.RewardHelper.USER_ID) String userId, Callback<RewardHelperResponse> callback);
}
