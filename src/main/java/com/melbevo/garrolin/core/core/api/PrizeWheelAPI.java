/*
 * Sends the spin-wheel requests: presentation for a view, rules for an opportunity, a finished
 * spin, and the ways to earn more spins. The constructor builds one Retrofit service from the
 * client returned by getSessionOkClient, and all four methods share it. Each method makes a
 * request call ID from getCallID plus the clock, enqueues a GET through
 * ServiceUtils.enqueueWithRetry, and builds a response ID the same way when the reply arrives. The
 * outcome goes to the inherited handleOnSuccess, with the matching response class, or to
 * handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelGetMoreSpinsResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelRulesResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelSpinResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PrizeWheelAPI extends GarrolinBaseAPI
{
    private final PrizeWheelRequest prizeWheelRequest;

    public PrizeWheelAPI()
    {
        prizeWheelRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), PrizeWheelRequest.class);
    }

    public void getPrizeWheelPresentation(final String view, final NetworkCallback<PrizeWheelPresentationResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        // The request ID is the base call ID followed by the current epoch milliseconds, so base
        // "ab" at clock 1500 gives "ab1500". It is sent in the callid header.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(prizeWheelRequest.getPrizeWheelPresentation(requestCallID, view),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                // The response ID shares the base but carries the later clock reading, for example
                // "ab1620". The time between the two suffixes is the round trip.
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PrizeWheelPresentationResponse.class);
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
     * Identifies the wheel by both the unique and the system opportunity ID, sent as oppid and
     * sysoppid. Retrofit leaves either one out of the URL if it is null.
     */
    public void getPrizeWheelRules(final String uniqueOppID, final String systemOppID, final NetworkCallback<PrizeWheelRulesResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(
                prizeWheelRequest.getPrizeWheelRules(requestCallID, uniqueOppID, systemOppID),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PrizeWheelRulesResponse.class);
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
     * Reports one spin to spinwheel_spincomplete.php. It carries both opportunity IDs, the spin's
     * own ID under the name spinUniqueID, and the spin type under the name held in TYPE.
     */
    public void getPrizeWheelSpin(final String uniqueOppID, final String systemOppID, final String spinUniqueID, final String type, final NetworkCallback<PrizeWheelSpinResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(
                prizeWheelRequest.getPrizeWheelSpin(requestCallID, uniqueOppID, systemOppID, spinUniqueID, type),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PrizeWheelSpinResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures get a response ID built the same way, so a failed spin report can still
                // be matched to its request.
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    /**
     * Fetches the ways to earn more spins (the challenge groups) of the wheel whose "GetMoreSpins"
     * value is given; that value is sent as the "getmorespins" query parameter.
     */
    public void getPrizeWheelGetMoreSpins(final String getMoreSpins, final NetworkCallback<PrizeWheelGetMoreSpinsResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(
                prizeWheelRequest.getPrizeWheelGetMoreSpins(requestCallID, getMoreSpins),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PrizeWheelGetMoreSpinsResponse.class);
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
     * caller when it passes that class to handleOnSuccess. Each method puts the call ID in the
     * callid header.
     */
    public interface PrizeWheelRequest
    {
        @GET(PrizeWheelConstants.PRESENTATION_URL)
        Call<ResponseBody> getPrizeWheelPresentation(@Header("callid") final String callID,
                                                     @Query("view") final String view);

        @GET(PrizeWheelConstants.RULES_URL)
        Call<ResponseBody> getPrizeWheelRules(@Header("callid") final String callID,
                                              @Query("oppid") final String uniqueOppID,
                                              @Query("sysoppid") final String systemOppID);

        /**
         * This request goes to the spin-complete path. It is also the only request here whose
         * query name comes from the constants class rather than a literal.
         */
        @GET(PrizeWheelConstants.SPINCOMPLETE_URL)
        Call<ResponseBody> getPrizeWheelSpin(@Header("callid") final String callID,
                                             @Query("oppid") final String uniqueOppID,
                                             @Query("sysoppid") final String systemOppID,
                                             @Query("spinUniqueID") final String spinUniqueID,
                                             @Query(PrizeWheelConstants.TYPE) final String type);

        @GET(PrizeWheelConstants.GETMORESPINS_URL)
        Call<ResponseBody> getPrizeWheelGetMoreSpins(@Header("callid") final String callID,
                                                     @Query("getmorespins") final String getMoreSpins);
    }

    /**
     * Paths are relative to the base URL set up by getGarrolinBaseRetrofitService. TYPE names
     * the query parameter that carries the spin type.
     */
    private static class PrizeWheelConstants extends BaseConstants
    {
        final private static String PRESENTATION_URL = "/v1.3/spinwheel_presentation.php";
        final private static String RULES_URL = "/v1.3/spinwheel_rules.php";
        /**
         * Used by getPrizeWheelSpin; no method in this class is named after spin completion.
         */
        final private static String SPINCOMPLETE_URL = "/v1.3/spinwheel_spincomplete.php";
        final private static String GETMORESPINS_URL = "/v1.3/spinwheel_getmorespins.php";
        final private static String TYPE = "type";
    }
}
