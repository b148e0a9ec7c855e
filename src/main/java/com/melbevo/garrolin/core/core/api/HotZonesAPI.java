/*
 * Requests hot zones from the server with a GET that carries only a callid header, and reports the
 * result through a NetworkCallback typed to HotZonesResponse. getHotZones creates the call from
 * the Retrofit service built in the constructor and sends it through
 * ServiceUtils.enqueueWithRetry. The reply or failure goes to the inherited handlers, along with
 * the request-time and callback-time call IDs.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class HotZonesAPI extends GarrolinBaseAPI {
	private final HotZonesRequest hotZonesRequest;

	public HotZonesAPI() {
		hotZonesRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), HotZonesRequest.class);
	}

	public void getHotZones(final NetworkCallback<HotZonesResponse> networkCallback) {
		final String baseCallID = getCallID();
		// Adding a long to a String appends its decimal digits, the same result String.valueOf
		// gives elsewhere: "abc" + 1234 gives "abc1234".
		final String requestCallID = baseCallID + System.currentTimeMillis();

		// The interface method getVersionCheck is mapped to HotZonesConstants.URL, so this call
		// goes to the hot zones endpoint.
		final Call<ResponseBody> hotZonesCall = hotZonesRequest.getVersionCheck(requestCallID);
		ServiceUtils.enqueueWithRetry(hotZonesCall, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				final String localCallID = baseCallID + System.currentTimeMillis();
				handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, HotZonesResponse.class);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				final String localCallID = baseCallID + System.currentTimeMillis();
				handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
			}
		});
	}

	private static class HotZonesConstants extends BaseConstants {
		private static final String URL = "/v1.3/hot_zones.php";
	}

	public interface HotZonesRequest {
		@GET(HotZonesConstants.URL)
		Call<ResponseBody> getVersionCheck(@Header("callid") final String callID);
	}
}
