/*
 * Reads and updates push notification settings over one endpoint. Both use GET requests that carry
 * the call id header and the session token. Reading sends nothing else. Updating first packs the
 * given settings into a JSON object and sends its text as the pkg query parameter. Both calls are
 * queued through ServiceUtils.enqueueWithRetry and settle through the base class's handleOnSuccess
 * or handleOnFailure with PushSettingsResponse as the target type.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.PushSettingsResponse;
import com.melbevo.garrolin.core.core.models.NotificationSetting;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PushSettingsAPI extends GarrolinBaseAPI {

    /**
     * Built at construction, so GarrolinCore must already hold the API URL; a later URL change
     * only reaches new instances.
     */
    private final PushSettingsRequest pushSettingsRequest = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GarrolinCore.getInstance().getApiUrl())
            .client(getSessionOkClient())
            .build()
            .create(PushSettingsRequest.class);

    /**
     * Annotation values must be compile-time constants, which these static final string literals
     * are, so the request interface can use them.
     */
    private class PushSettingsConstants extends GarrolinBaseAPI.BaseConstants {
        public static final String PUSH_SETTINGS_URL = "/v1.3/push_settings.php";
        public static final String PKG = "pkg";
    }

    public interface PushSettingsRequest {

        /**
         * Both methods hit the same path; the update is told apart only by the extra pkg
         * parameter.
         */
        @GET(PushSettingsConstants.PUSH_SETTINGS_URL)
        Call<ResponseBody> getPushSettings(@Header("callid") String callId,
                                           @Query("auth_token") String authToken);

        @GET(PushSettingsConstants.PUSH_SETTINGS_URL)
        Call<ResponseBody> updatePushSettings(@Header("callid") String callId,
                                              @Query("auth_token") String authToken,
                                              @Query(PushSettingsConstants.PKG) String pkg);

    }

    public void getPushSettings(final NetworkCallback<PushSettingsResponse> networkCallback){
        final String callId = getCallID();

        final String requestCallId = callId+System.currentTimeMillis();

        Call<ResponseBody> pushSettingsCall = pushSettingsRequest.getPushSettings(requestCallId, getSessionToken());

        ServiceUtils.enqueueWithRetry(pushSettingsCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stamped at reply time, so it differs from requestCallId only in the milliseconds
                // that have passed.
                String responsCallId = callId+System.currentTimeMillis();

                handleOnSuccess(call, response, requestCallId, responsCallId, networkCallback, PushSettingsResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responsCallId = callId+System.currentTimeMillis();

                handleOnFailure(call, t, requestCallId, responsCallId, networkCallback);
            }
        });

    }

    public void updatePushSettings(List<NotificationSetting> settingsList, final NetworkCallback<PushSettingsResponse> networkCallback){
        final String callId = getCallID();

        final String requestCallId = callId+System.currentTimeMillis();

        JsonArray jsonArray = new JsonArray();

        // A null list throws NullPointerException here before any request is made; an empty list
        // sends {"push_settings":[]}.
        for(NotificationSetting notificationSetting : settingsList){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Variable_Name", notificationSetting.getVariableName());
            jsonObject.addProperty("Parent", notificationSetting.getParent());
            // The server gets the state as a number: true becomes 1 and false becomes 0.
            jsonObject.addProperty("State", (notificationSetting.getState()) ? 1 : 0);
            jsonArray.add(jsonObject);
        }

        JsonObject post = new JsonObject();
        post.add("push_settings", jsonArray);

        // The JSON text travels in the query string, which Retrofit URL-encodes. One setting with
        // Variable_Name "a" and state true yields a pkg value of {"push_settings":[...]} whose
        // single object holds Variable_Name "a", its Parent and State 1.
        Call<ResponseBody> pushSettingsUpdateCall = pushSettingsRequest.updatePushSettings(requestCallId, getSessionToken(), post.toString());

        ServiceUtils.enqueueWithRetry(pushSettingsUpdateCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responsCallId = callId+System.currentTimeMillis();

                handleOnSuccess(call, response, requestCallId, responsCallId, networkCallback, PushSettingsResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responsCallId = callId+System.currentTimeMillis();

                handleOnFailure(call, t, requestCallId, responsCallId, networkCallback);
            }
        });
    }

}
