/*
 * Calls the consent endpoint with the advertising ID held by SharedPreferencesHelper and the ID
 * from getDeviceID, and maps the reply to a ConsentResponse. Unlike the other requests here,
 * consent takes no arguments besides the callback, because both identifiers are read while the
 * call is built. The call goes through ServiceUtils.enqueueWithRetry, and the outcome reaches the
 * caller through handleOnSuccess or handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ConsentAPI extends GarrolinBaseAPI {

    private final ConsentRequest consentRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), ConsentRequest.class);

    public void consent(final NetworkCallback<ConsentResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // Both IDs are read once, here, and fixed into the Call, so a value stored later is not
        // used by it. A null advertising ID makes Retrofit leave advertising_id out of the URL.
        Call<ResponseBody> call = consentRequest.consent(requestCallID, SharedPreferencesHelper.getGoogleAdvertisingId(), getDeviceID());
        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ConsentResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class ConsentConstants extends BaseConstants {
        private static final String ADVERTISING_ID = "advertising_id";
        private static final String DEVICE_ID = "device_id";
        private static final String URL = "/v1.3/consent.php";
    }

    public interface ConsentRequest {
        /**
         * The query names come from ConsentConstants, so renaming a constant changes the parameter
         * name sent to the server.
         */
        @GET(ConsentConstants.URL)
        Call<ResponseBody> consent(@Header("callid") final String callId,
                                   @Query(ConsentConstants.ADVERTISING_ID) final String advertisingId,
                                   @Query(ConsentConstants.DEVICE_ID) final String deviceId);
    }
}
