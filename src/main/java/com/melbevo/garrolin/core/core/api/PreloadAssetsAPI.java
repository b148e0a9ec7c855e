/*
 * Requests the preload asset list from preload_assets.php. The constructor builds the Retrofit
 * service once from the client returned by getSessionOkClient. getPreloadAssets sends a GET
 * carrying only a timestamped call ID and enqueues it through ServiceUtils.enqueueWithRetry. The
 * reply goes to handleOnSuccess with the PreloadAssetsResponse class, and failures go to
 * handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.PreloadAssetsResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class PreloadAssetsAPI extends GarrolinBaseAPI
{
    private final PreloadAssetsRequest preloadAssetsRequest;

    public PreloadAssetsAPI()
    {
        preloadAssetsRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), PreloadAssetsRequest.class);
    }

    public void getPreloadAssets(final NetworkCallback<PreloadAssetsResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        // The base call ID with the current epoch milliseconds appended, for example "ab1500". The
        // callbacks reuse the base with a later time for the response ID.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(preloadAssetsRequest.getPreloadAssets(requestCallID), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PreloadAssetsResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    public interface PreloadAssetsRequest
    {
        /**
         * There are no query parameters; the callid header is the only value the request carries.
         */
        @GET(PreloadAssetsConstants.URL)
        Call<ResponseBody> getPreloadAssets(@Header("callid") final String callID);
    }

    private static class PreloadAssetsConstants extends BaseConstants
    {
        final private static String URL = "/v1.3/preload_assets.php";
    }
}
