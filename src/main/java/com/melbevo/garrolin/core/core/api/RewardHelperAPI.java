/*
 * Rewards the current user for an action on a channel in one of two ways. rewardUser sends the
 * request from the app, and getRewardUserURL builds the same request as a URL string. Both take an
 * event ID, by default from getDefaultTransactionId, and sign the user ID joined with that event
 * ID through getMessageAuthenticationCode; the user ID itself is never a query parameter.
 * rewardUser goes through ServiceUtils.enqueueWithRetry and handleOnSuccess or handleOnFailure
 * with a RewardUserUtilResponse. The URL form carries the session token in the query instead.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class RewardHelperAPI extends GarrolinBaseAPI {
    /**
     * Built once on the session client and used only by rewardUser; the URL builders do not touch
     * it.
     */
    private final RewardHelperRequest rewardHelperRequest;

    public RewardHelperAPI() {
        rewardHelperRequest = this.getGarrolinBaseRetrofitService(this.getSessionOkClient(), RewardHelperRequest.class);
    }

    public void rewardUser(final String action, final String channel, final String reward, final NetworkCallback<RewardUserUtilResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // The call ID is the base plus epoch milliseconds; "X" at 1000 ms gives "X1000".
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        final String userID = this.getUserID();
        // The event ID is taken once so that the signed value and the sent value match; for user
        // "u7" and event "e9" the MAC is computed over "u7e9".
        final String eventID = this.getDefaultTransactionId();
        final String signature = this.getMessageAuthenticationCode(userID + eventID);

        // Writes the user and event IDs to the debug log before sending.
        JRGLog.d("rewardUser", String.format(Locale.US, "UserID - %s; EventID - %s", userID, eventID));
        // The user ID reaches the request only through the signature; the event ID is sent in the
        // clear next to it.
        ServiceUtils.enqueueWithRetry(rewardHelperRequest.getUserReward(requestCallID, action, channel, reward, eventID, signature),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                        // Parsed as RewardUserUtilResponse, with the same two-ID handoff as the
                        // other requests.
                        handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, RewardUserUtilResponse.class);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                        handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
                    }
                });
    }

    /**
     * The address a partner's server calls to reward the current user for action/channel/reward:
     * the same request rewardUser sends, with the session's auth_token in the query since the
     * caller is not the app.
     */
    public String getRewardUserURL(final String action, final String channel, final String reward) {
        // Uses a freshly fetched default transaction ID and passes null for both partner fields,
        // so neither partner parameter appears in the URL.
        return getRewardUserURL(action, channel, reward, getDefaultTransactionId(), null, null);
    }

    /**
     * As above with the partner's transaction id as the event id; the partner's id and signature
     * are added when given.
     */
    public String getRewardUserURL(final String action, final String channel, final String reward, final String eventID,
                                   final String partnerID, final String partnerSignature) {
        // HttpUrl.get throws IllegalArgumentException if the configured API URL does not parse.
        // Because the path starts with "/", resolve replaces any path the API URL has rather than
        // appending to it. Parameters are added in this order, and OkHttp percent-encodes each
        // value.
        final HttpUrl.Builder builder = HttpUrl.get(GarrolinCore.getInstance().getApiUrl())
                .resolve(RewardHelperConstants.URL).newBuilder()
                .addQueryParameter(RewardHelperConstants.AUTH, getSessionToken())
                .addQueryParameter(RewardHelperConstants.ACTION, action)
                .addQueryParameter(RewardHelperConstants.CHANNEL, channel)
                .addQueryParameter(RewardHelperConstants.REWARD, reward)
                .addQueryParameter(RewardHelperConstants.EVENT, eventID)
                .addQueryParameter(RewardHelperConstants.SIGNATURE, getMessageAuthenticationCode(getUserID() + eventID));
        // Partner parameters are appended after the signature only when non-null; they are not
        // part of the signed value.
        if (partnerID != null) {
            builder.addQueryParameter(RewardHelperConstants.PARTNER_ID, partnerID);
        }
        if (partnerSignature != null) {
            builder.addQueryParameter(RewardHelperConstants.PARTNER_SIGNATURE, partnerSignature);
        }
        // Returns the encoded absolute URL as a string; nothing is sent from here.
        return builder.build().toString();
    }

    public interface RewardHelperRequest {
        @GET(RewardHelperConstants.URL)
        Call<ResponseBody> getUserReward(@Header("callid") final String callID, @Query(RewardHelperConstants.ACTION) final String action,
                                         @Query(RewardHelperConstants.CHANNEL) final String channel, @Query(RewardHelperConstants.REWARD) final String reward,
                                         @Query(RewardHelperConstants.EVENT) final String eventId, @Query(RewardHelperConstants.SIGNATURE) final String signature);
    }

    /********************************************************************************************
     * RewardHelper Constants
     *********************************************************************************************/
    private static class RewardHelperConstants extends BaseConstants {
        /**
         * Same path as the reward call in ReferralAPI, reached here with a signed parameter set.
         */
        private static final String URL = "/v1.3/reward_helper.php";

        private static final String ACTION = "action";
        private static final String CHANNEL = "channel";
        private static final String REWARD = "reward";
        /**
         * Both the request and the built URL send the event under this key.
         */
        private static final String EVENT = "event_id";
        private static final String SIGNATURE = "signature";
        private static final String PARTNER_ID = "partner_id";
        private static final String PARTNER_SIGNATURE = "partner_signature";

    }
}
