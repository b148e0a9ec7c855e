/*
 * Requests the navigation menu with a GET that carries only the callid header, and reports a
 * NavigationMenuResponse through a NetworkCallback. getNavigationMenu builds the call from the
 * Retrofit service made in the constructor and sends it via ServiceUtils.enqueueWithRetry. The
 * reply or failure goes to the inherited handlers with the request-time and callback-time call
 * IDs.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.NavigationMenuResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class NavigationMenuAPI extends GarrolinBaseAPI {
	private final NavigationMenuRequest navigationMenuRequest;

	public NavigationMenuAPI() {
		navigationMenuRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), NavigationMenuRequest.class);
	}

	public void getNavigationMenu(final NetworkCallback<NavigationMenuResponse> networkCallback) {
		final String baseCallID = getCallID();
		final String requestCallID = baseCallID + System.currentTimeMillis();

		// getVersionCheck is bound here to NavigationMenuConstants.URL, so this call goes to the
		// navigation menu endpoint.
		final Call<ResponseBody> navigationCall = navigationMenuRequest.getVersionCheck(requestCallID);
		ServiceUtils.enqueueWithRetry(navigationCall, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// This ID is formed at reply time, so it trails requestCallID by however long the
				// call took. A call sent at 1000 ms and answered at 1250 ms gives a suffix 250
				// larger.
				final String localCallID = baseCallID + System.currentTimeMillis();
				handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, NavigationMenuResponse.class);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				final String localCallID = baseCallID + System.currentTimeMillis();
				handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
			}
		});
	}

	private static class NavigationMenuConstants extends BaseConstants {
		private static final String URL = "/v1.3/navigation_menu.php";
	}

	public interface NavigationMenuRequest {
		@GET(NavigationMenuConstants.URL)
		Call<ResponseBody> getVersionCheck(@Header("callid") final String callID);
	}
}
