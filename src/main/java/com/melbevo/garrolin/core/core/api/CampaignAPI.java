/*
 * Sends two campaign requests to the server and turns their replies into typed results for the
 * caller. Each public method builds a call ID, asks the shared CampaignRequest service for a
 * Retrofit call, and sends the reply to handleOnSuccess or handleOnFailure with a request ID and a
 * response ID that share one prefix. The engagement call is enqueued directly, while the
 * step-complete call goes through ServiceUtils.enqueueWithRetry. Both put the caller's JSON
 * payload in a single query parameter rather than a request body.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.CampaignEngagementResponse;
import com.melbevo.garrolin.core.core.api.responses.CampaignStepCompleteResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class CampaignAPI extends GarrolinBaseAPI {

    /**
     * Retrofit proxy for the endpoints below, built once when the instance is constructed and
     * bound to the session OkHttp client. Each method call returns a fresh Call, so one instance
     * can issue many requests.
     */
    private final CampaignRequest campaignRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), CampaignRequest.class);

    /**
     * Returns at once and reports later through networkCallback. payload must not be null, because
     * toString is called on it before the request is built.
     */
    public void getCampaignEngagement(final String uniqueOppID,
                                      final String systemOppID,
                                      final String campaignId,
                                      final JsonObject payload,
                                      final NetworkCallback<CampaignEngagementResponse> networkCallback) {
        final String baseCallID = getCallID();
        // The request ID is the base call ID with the current epoch milliseconds appended as
        // digits, so a base of "ab" and a clock of 1234 give "ab1234". It travels in the callid
        // header.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        campaignRequest.getCampaignEngagement(requestCallID, uniqueOppID, systemOppID, campaignId, payload.toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The response ID is recomputed when the reply arrives, so it keeps the
                        // request ID's prefix but carries a later timestamp. The difference
                        // between the two suffixes is the elapsed milliseconds.
                        final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, CampaignEngagementResponse.class);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
                    }
                });
    }

    public void getCampaignStepComplete(final String uniqueOppID,
                                        final String systemOppID,
                                        final String campaignId,
                                        final Integer stepNum,
                                        final JsonObject payload,
                                        final NetworkCallback<CampaignStepCompleteResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // The one stepNum value fills both the stepid and the stepnum query parameters, and
        // Retrofit leaves both out of the URL if it is null. This call goes to
        // ServiceUtils.enqueueWithRetry instead of being enqueued directly.
        Call<ResponseBody> call = campaignRequest.getCampaignStepComplete(requestCallID, uniqueOppID, systemOppID, campaignId, stepNum, stepNum, payload.toString());
        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, CampaignStepCompleteResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class CampaignConstants extends BaseConstants {
        private static final String ENGAGEMENT_URL = "/v1.3/campaign_engagement.php";
        private static final String STEP_COMPLETE_URL = "/v1.3/campaign_stepcomplete.php";
    }

    public interface CampaignRequest {

        /**
         * Retrofit URL-encodes the payload string passed as pkg, so a large payload lengthens the
         * URL of this GET.
         */
        @GET(CampaignConstants.ENGAGEMENT_URL)
        Call<ResponseBody> getCampaignEngagement(@Header("callid") final String callId,
                                                 @Query("oppid") final String oppId,
                                                 @Query("sysoppid") final String sysOppId,
                                                 @Query("cid") final String campaignId,
                                                 @Query("pkg") final String body);

        @GET(CampaignConstants.STEP_COMPLETE_URL)
        Call<ResponseBody> getCampaignStepComplete(@Header("callid") final String callId,
                                                   @Query("oppid") final String oppId,
                                                   @Query("sysoppid") final String sysOppId,
                                                   @Query("cid") final String campaignId,
                                                   @Query("stepid") final Integer stepId,
                                                   @Query("stepnum") final Integer stepNum,
                                                   @Query("pkg") final String body);
    }
}
