/*
 * Fetches the record for one opp ID and referrer and delivers it to a NetworkCallback as a
 * UniqueOppResponse. The constructor builds the Retrofit proxy once from the inherited session
 * client. Each request sends the opp ID and referrer as query parameters plus a timestamped call
 * ID header, goes through ServiceUtils.enqueueWithRetry, and ends in the inherited success or
 * failure handler.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class UniqueOppAPI extends GarrolinBaseAPI {

    private static class UniqueOppConstants extends BaseConstants {
        private static final String URL = "/v1.3/profile_unique_opp.php";
    }

    /**
     * The two strings become the sysoppid and referrer query parameters. Retrofit leaves a query
     * parameter out of the URL when its argument is null, so a null referrer sends only sysoppid.
     */
    public interface UniqueOppRequest {
        @GET(UniqueOppConstants.URL)
        Call<ResponseBody> getUniqueOpp(@Header("callid") final String callId,
                                        @Query(value = "sysoppid") final String sysOppId,
                                        @Query(value = "referrer") final String referrerValue);
    }

    private final UniqueOppRequest uniqueOppRequest;

    public UniqueOppAPI() {
        uniqueOppRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), UniqueOppRequest.class);
    }

    /**
     * @param oppID           for the opp to query
     * @param networkCallback for the callback
     */
    public void getUniqueOppId(final String oppID, final String referrer, final NetworkCallback<UniqueOppResponse>
            networkCallback) {
        final String baseCallID = getCallID();
        // This is final because the anonymous callback below reads it. Epoch milliseconds are
        // appended, so base "abc" at 1234 ms sends "abc1234".
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(uniqueOppRequest.getUniqueOpp(requestCallID, oppID, referrer), new
                Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Stamped when the reply arrives and paired with requestCallID, so the
                        // handler gets both the send time and the arrival time under the same base
                        // ID.
                        String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, UniqueOppResponse.class);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
                    }
                });
    }

}
