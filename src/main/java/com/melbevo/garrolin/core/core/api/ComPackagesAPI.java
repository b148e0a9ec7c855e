/*
 * Uploads a list of strings to the server as a JSON array in a form-encoded POST. An empty list
 * short-circuits, and the callback gets a default ComPackagesResponse without any network call.
 * Otherwise the call is enqueued directly, not through ServiceUtils.enqueueWithRetry. Each outcome
 * is logged and then passed to handleOnSuccess or handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ComPackagesResponse;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ComPackagesAPI extends GarrolinBaseAPI {

    private final ComPackagesRequest comPackagesRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), ComPackagesRequest.class);

    public void postComPackages(List<String> comPackagesList, final NetworkCallback<ComPackagesResponse> networkCallback) {
        // When EmptyUtils.isListEmpty reports the list empty, the caller is answered on the
        // calling thread before this method returns, with a fresh ComPackagesResponse instead of a
        // server reply.
        if(EmptyUtils.isListEmpty(comPackagesList)) {
            JRGLog.d("PostComPackages", "default");
            handleOnSuccess(networkCallback, new ComPackagesResponse());
            return;
        }

        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        // JSONArray keeps list order, so the list "a", "b" is sent as ["a","b"] in the pkg form
        // field.
        final JSONArray comPackagesArray = new JSONArray(comPackagesList);

        comPackagesRequest.postComPackages(requestCallID, comPackagesArray.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Logged as success for any HTTP response, error statuses included;
                // handleOnSuccess receives the raw response.
                JRGLog.d("PostComPackages", "success");

                final String responseCallID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ComPackagesResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                JRGLog.d("PostComPackages", "failure");

                final String responseCallID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class ComPackagesConstants extends BaseConstants {
        private static final String URL = "/v1.3/com_packages.php";
    }

    public interface ComPackagesRequest {

        @FormUrlEncoded
        @POST(ComPackagesConstants.URL)
        Call<ResponseBody> postComPackages(@Header("callid") String callId, @Field("pkg") String postBody);

    }
}
