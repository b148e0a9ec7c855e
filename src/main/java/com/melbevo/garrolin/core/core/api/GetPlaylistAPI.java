/*
 * Fetches the playlist from the server with a GET request, either with only a call ID or with a
 * JSON payload and a placement value, and reports the outcome through a NetworkCallback typed to
 * GetPlaylistResponse. Each public method builds a call ID, creates the Retrofit call through the
 * GetPlaylistRequest service made in the constructor, and hands it to
 * ServiceUtils.enqueueWithRetry. The reply or failure then goes to the inherited handleOnSuccess
 * or handleOnFailure, together with the call ID from request time and a second one from callback
 * time.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.GetPlaylistResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class GetPlaylistAPI extends GarrolinBaseAPI {

	private final String TAG = GetPlaylistAPI.class.getSimpleName();

	private final GetPlaylistRequest getPlaylistRequest;

	public GetPlaylistAPI() {
		// The service is built once per instance on the session OkHttp client, so both getPlaylist
		// overloads reuse it.
		getPlaylistRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), GetPlaylistRequest.class);
	}

	public void getPlaylist(final NetworkCallback<GetPlaylistResponse> networkCallback) {
		final String baseCallID = getCallID();
		// The request ID is the base ID with the current epoch milliseconds appended: base "abc"
		// at 1234 ms gives "abc1234". It is sent in the callid header.
		final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

		final Call<ResponseBody> getPlaylistCall = getPlaylistRequest.getPlaylist(
				requestCallID
		);
		ServiceUtils.enqueueWithRetry(getPlaylistCall, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// A fresh ID is formed when the callback runs, so its suffix is larger than
				// requestCallID's by the elapsed milliseconds. Both IDs are passed on.
				final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
				handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, GetPlaylistResponse.class);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
				handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
			}
		});
	}

	public void getPlaylist(JsonObject payload, String phase, NetworkCallback<GetPlaylistResponse> networkCallback) {
		final String baseCallID = getCallID();
		final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

		final Call<ResponseBody> getPlaylistCall = getPlaylistRequest.getPlaylist(
				requestCallID,payload.toString(),phase
		);
		ServiceUtils.enqueueWithRetry(getPlaylistCall, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
				handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, GetPlaylistResponse.class);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
				handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
			}
		});
	}

	private static class GetPlaylistConstants extends BaseConstants {
		private static final String URL = "/v1.3/get_playlist.php";
	}

	public interface GetPlaylistRequest {

		@GET(GetPlaylistConstants.URL)
		Call<ResponseBody> getPlaylist(
				@Header("callid") final String callID);
		/**
		 * This uses the same URL as the header-only variant, and Retrofit binds each overload by
		 * its own parameter list.
		 */
		@GET(GetPlaylistConstants.URL)
		Call<ResponseBody> getPlaylist(
				@Header("callid") final String callID,
				@Query("pkg") final String usePackage,
				@Query("placement") final String phase);
	}
}
