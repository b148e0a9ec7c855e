/*
 * Sends the opportunity requests (profile list, engagement, step completion, spin completion and
 * spin-wheel challenge completion) as GETs through ServiceUtils.enqueueWithRetry. Each one builds
 * a request call ID from getCallID plus the clock, sends it in the callid header, and builds a
 * matching response ID when the reply arrives. Most replies go to the inherited handleOnSuccess or
 * handleOnFailure with a response class. getPWSpinComplete instead reports the raw Response
 * itself. For the "dash" view, getProfileOpportunities first waits for the Leanplum backend
 * variables and passes them to LabelsAPI, and only then sends its request.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.api.responses.OppEngagementResponse;
import com.melbevo.garrolin.core.core.api.responses.OppStepCompleteResponse;
import com.melbevo.garrolin.core.core.api.responses.PWChallengeResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.concurrent.CancellationException;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OpportunityAPI extends GarrolinBaseAPI
{
    /**
     * Prefixes the debug logs and the Leanplum event texts written by getProfileOpportunities.
     */
    private final String TAG = OpportunityAPI.class.getSimpleName();
    private final OpportunityRequest opportunityRequest;

    public OpportunityAPI()
    {
        opportunityRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), OpportunityRequest.class);
    }

    public void getProfileOpportunities(final String view, final NetworkCallback<ProfileOpportunitiesResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // Built once before the branch, so exactly one of the two paths below enqueues this Call.
        final Call profileOpportunitiesCall =
                opportunityRequest.getProfileOpportunities(requestCallID, view);

        // view must be non-null, because equals is called on it. Only the "dash" view waits for
        // the Leanplum backend variables before the request goes out.
        if (view.equals("dash")) {
            // Once the variables' JSON string is ready, a new LabelsAPI receives it
            // asynchronously.
            LeanplumHelper.getInstance().getBackendVariablesJson()
                    .thenAcceptAsync(new Consumer<String>() {
                        @Override
                        public void accept(String value) {
                            LabelsAPI labelsAPI = new LabelsAPI();
                            labelsAPI.getLeanplumVars(value);
                        }
                    }).whenCompleteAsync(new BiConsumer<Void, Throwable>() {
                @Override
                public void accept(Void aVoid, Throwable throwable) {
                    ServiceUtils.enqueueWithRetry(profileOpportunitiesCall,
                            new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Runs for any HTTP response, error statuses included, and
                                    // only on the dash path. The marker is set before the reply is
                                    // handed on.
                                    LeanplumHelper.getInstance().setHasProfileOpportunities();

                                    String responseCallID = baseCallID + String
                                            .valueOf(System.currentTimeMillis());
                                    handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ProfileOpportunitiesResponse.class);
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    String responseCallID = baseCallID + String
                                            .valueOf(System.currentTimeMillis());
                                    handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
                                }
                            });

                    // throwable is non-null when the variable fetch or the LabelsAPI step failed
                    // or was cancelled. The request has already been enqueued by then, so this
                    // block only reports. Event text example: a timeout message "timeout" gives
                    // "OpportunityAPI, dash, timeout", sent as a cancel event for a
                    // CancellationException and as a failure event otherwise.
                    if (throwable != null && view.equals("dash")) {
                        if (throwable instanceof CancellationException) {
                            EventHandler.getInstance().tagLeanplumCancelEvent(TAG + ", " + view + ", " + throwable.getMessage());
                        }
                        else {
                            EventHandler.getInstance().tagLeanplumFailureEvent(TAG + ", " + view + ", " + throwable.getMessage());
                        }

                        // Logs the exception class and its message on separate lines. A null
                        // message is printed as "null".
                        JRGLog.d(TAG, "throwable: " + String.valueOf(throwable.getClass()));
                        JRGLog.d(TAG, "throwable: " + throwable.getMessage());
                    }
                }
            });
        }
        else {
            // Views other than "dash" are sent at once, without touching Leanplum state.
            ServiceUtils.enqueueWithRetry(profileOpportunitiesCall, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String responseCallID = baseCallID + String
                            .valueOf(System.currentTimeMillis());
                    handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ProfileOpportunitiesResponse.class);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    String responseCallID = baseCallID + String
                            .valueOf(System.currentTimeMillis());
                    handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
                }
            });
        }
    }

    /**
     * pkgPayload is turned into JSON text for the pkg parameter, so it must be non-null.
     * uniqueOppID and systemOppID become oppid and sysoppid.
     */
    public void getOppEngagement(final String uniqueOppID, final String systemOppID, final JsonObject pkgPayload, final NetworkCallback<OppEngagementResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(
                opportunityRequest.getOppEngagement(requestCallID, uniqueOppID, systemOppID, pkgPayload.toString()),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, OppEngagementResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    /**
     * stepNum is sent twice, as both stepid and stepnum, and the payload goes out as JSON text in
     * pkg. Retrofit leaves a null stepNum or systemOppID out of the URL, but a null pkgPayload
     * throws before any request is made.
     */
    public void getOppStepComplete(final Integer stepNum, final String uniqueOppID, final String systemOppID, final JsonObject pkgPayload, final NetworkCallback<OppStepCompleteResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(
                opportunityRequest.getOppStepComplete(requestCallID, uniqueOppID,
                stepNum, stepNum, systemOppID, pkgPayload.toString()),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, OppStepCompleteResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    /**
     * Reports the older wheel screen's finished spin as the completion of its opportunity's step
     * (opp_stepcomplete.php without a payload). The callback gets the raw reply when the server
     * answered with a success status.
     */
    public void getPWSpinComplete(final int stepNum, final String uniqueOppID, final NetworkCallback<Response> networkCallback)
    {
        // The call ID is built inline without keeping the base, and
        // handleOnSuccess/handleOnFailure are bypassed, so the reply is never turned into a typed
        // response. Passing null for sysoppid and pkg makes Retrofit omit both, which leaves only
        // callid, oppid, stepid and stepnum.
        ServiceUtils.enqueueWithRetry(
                opportunityRequest.getOppStepComplete(getCallID() + String.valueOf(System.currentTimeMillis()),
                        uniqueOppID, stepNum, stepNum, null, null),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful covers status codes 200 to 299. Any other status becomes an ERROR
                // NetworkError carrying the HTTP reason phrase.
                if (response.isSuccessful()) {
                    networkCallback.onSuccess(response);
                } else {
                    networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures reach the callback with the throwable's message, which can be
                // null.
                networkCallback.onFailure(new NetworkError(t.getMessage()));
            }
        });
    }

    /**
     * Takes up a "get more spins" challenge of the older wheel screen; the reply carries the
     * opportunity the challenge opens.
     */
    public void getPWChallengeComplete(final String challengeID, final ClientContent.OpportunityView view, final NetworkCallback<PWChallengeResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // The text from view.toString() becomes the view query parameter, so view must be
        // non-null.
        ServiceUtils.enqueueWithRetry(
                opportunityRequest.getPWChallengeComplete(requestCallID, challengeID, view.toString()),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PWChallengeResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    /**
     * Every endpoint is a GET returning the raw body. The typed response class comes from the
     * caller, which passes it to handleOnSuccess. Each method carries the call ID in the callid
     * header, and Retrofit omits any query argument that is null.
     */
    public interface OpportunityRequest
    {
        @GET(OpportunityConstants.OPPORTUNITY_URL)
        Call<ResponseBody> getProfileOpportunities(@Header("callid") final String callID, @Query("view") final String view);

        @GET(OpportunityConstants.ENGAGEMENT_URL)
        Call<ResponseBody> getOppEngagement(@Header("callid") final String callID, @Query("oppid") final String uniqueOppID, @Query("sysoppid") final String systemOppID, @Query("pkg") final String pkgData);

        @GET(OpportunityConstants.STEP_COMPLETE_URL)
        Call<ResponseBody> getOppStepComplete(@Header("callid") final String callID, @Query("oppid") final String uniqueOppID, @Query("stepid") final Integer stepID, @Query("stepnum") final Integer stepNum, @Query("sysoppid") final String systemOppID, @Query("pkg") final String pkgData);

        @GET(OpportunityConstants.PW_CHALLENGE_COMPLETE_URL)
        Call<ResponseBody> getPWChallengeComplete(@Header("callid") final String callID, @Query("challengeid") final String challengeID, @Query("view") final String view);
    }

    /**
     * Paths are relative to the base URL configured by getGarrolinBaseRetrofitService.
     */
    private static class OpportunityConstants extends BaseConstants
    {
        /**
         * Because each path starts with a slash, Retrofit resolves it from the host root of the
         * base URL and drops any path segment the base URL has.
         */
        final private static String OPPORTUNITY_URL = "/v1.3/profile_opportunities.php";
        final private static String ENGAGEMENT_URL = "/v1.3/opp_engagement.php";
        final private static String STEP_COMPLETE_URL = "/v1.3/opp_stepcomplete.php";
        final private static String PW_CHALLENGE_COMPLETE_URL = "/v1.3/spinwheel_challengecomplete.php";
    }
}
