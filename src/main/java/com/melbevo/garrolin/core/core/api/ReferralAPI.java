/*
 * Wraps two referral endpoints that share one session-client Retrofit service built in the
 * constructor. getRewardHelper sends an action with event, opportunity and referral details plus
 * the current user ID to reward_helper.php. getReferralLink asks get_referral.php for a link for
 * one opportunity and channel. Both use the same timestamped call ID scheme and hand the request
 * to ServiceUtils.enqueueWithRetry. Results pass through handleOnSuccess or handleOnFailure to the
 * caller's NetworkCallback, typed as RewardHelperResponse and GetReferralResponse respectively.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.GetReferralResponse;
import com.melbevo.garrolin.core.core.dto.RewardHelperResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ReferralAPI extends GarrolinBaseAPI {
    /**
     * Shared by both methods; created once per instance.
     */
    private final ReferralRequest referralRequest;

    public ReferralAPI() {
        referralRequest = this.getGarrolinBaseRetrofitService(this.getSessionOkClient(), ReferralRequest.class);
    }

    /**
     * The six strings map one-to-one onto query parameters in the order given. The user ID is not
     * an argument; it is read from getUserID when the request is built and sent as "userID".
     * Retrofit omits any argument passed as null.
     */
    public void getRewardHelper(final String action, final String eventId, final String oppId, final String refChannel, final String refId,
                                final String refSig, final NetworkCallback<RewardHelperResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // The call ID is the base ID with epoch milliseconds appended; "X" at 1000 ms becomes
        // "X1000".
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        ServiceUtils.enqueueWithRetry(referralRequest.getRewardHelper(requestCallID, action, eventId, oppId, refChannel, refId, refSig, getUserID()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> responseBodyCall, Response<ResponseBody> response) {
                // A fresh ID from the same base is made when the reply arrives and passed next to
                // the request ID.
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnSuccess(responseBodyCall, response, requestCallID, nextCallID, networkCallback, RewardHelperResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> responseBodyCall, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(responseBodyCall, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    /**
     * Only oppId and refChannel are sent, with no user ID, unlike getRewardHelper.
     */
    public void getReferralLink(final String oppId, final String refChannel, final NetworkCallback<GetReferralResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        // The request is built and handed to ServiceUtils.enqueueWithRetry in one step; the
        // callback below runs when it completes.
        ServiceUtils.enqueueWithRetry(this.referralRequest.getReferralLink(requestCallID, oppId, refChannel), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                // The reply is parsed as a GetReferralResponse, a different type from the reward
                // helper call.
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, GetReferralResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public interface ReferralRequest {
        /**
         * Same path as the reward request in RewardHelperAPI, but with the referral set of
         * parameters rather than a signature.
         */
        @GET(ReferralConstants.REWARD_HELPER_URL)
        Call<ResponseBody> getRewardHelper(@Header("callid") final String callID, @Query(ReferralConstants.ACTION) final String action,
                                           @Query(ReferralConstants.EVENT_ID) final String eventId, @Query(ReferralConstants.OPP_ID) final String oppId,
                                           @Query(ReferralConstants.REF_CHANNEL) final String refChannel, @Query(ReferralConstants.REF_ID) final String refId,
                                           @Query(ReferralConstants.REF_SIG) final String refSig, @Query(ReferralConstants.USER_ID) final String userID);

        @GET(ReferralConstants.GET_REFERRAL_URL)
        Call<ResponseBody> getReferralLink(@Header("callid") final String callID, @Query(ReferralConstants.OPP_ID) final String oppId,
                                           @Query(ReferralConstants.REF_CHANNEL) final String refChannel);
    }

    /********************************************************************************************
     * Referral Constants
     *********************************************************************************************/
    private static class ReferralConstants extends BaseConstants {
        private static final String REWARD_HELPER_URL = "/v1.3/reward_helper.php";
        private static final String GET_REFERRAL_URL = "/v1.3/get_referral.php";

        private static final String ACTION = "action";
        private static final String EVENT_ID = "event_id";
        private static final String OPP_ID = "opp_id";
        private static final String REF_CHANNEL = "ref_channel";
        private static final String REF_ID = "ref_id";
        private static final String REF_SIG = "ref_sig";
        /**
         * Camel-case "userID", unlike the snake_case keys above; the server receives exactly this
         * spelling.
         */
        private static final String USER_ID = "userID";
    }
}
