/*
 * Requests a re-engagement link with a GET call from a Retrofit service built on the session HTTP
 * client, sending the ad source as a query parameter and a generated call ID as the callid header.
 * The request goes out through ServiceUtils.enqueueWithRetry. Either outcome goes to the base
 * class handlers with the request's call ID and a second ID taken when the reply arrives.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ReEngagementResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ReEngagementAPI extends GarrolinBaseAPI {

	private final ReEngagementRequest reEngagementRequest;

	public ReEngagementAPI() {
		// The service is built once in the constructor and reused by every call on this instance.
		reEngagementRequest = getGarrolinBaseRetrofitService( getSessionOkClient(), ReEngagementRequest.class );
	}


	public void getReEngagementPassthrough(Map<String, Object> values, final NetworkCallback<ReEngagementResponse> callback) {

		final String baseCallID = getCallID();
		// Example: a base ID "abc" read at 42 ms gives "abc42", which is sent as the header and
		// passed to both handlers.
		final String reEngagementCallID = baseCallID + String.valueOf( System.currentTimeMillis() );

		ServiceUtils.enqueueWithRetry(reEngagementRequest.getReEngagementLink( reEngagementCallID,
            values.get( ReEngagementConstants.AD_SOURCE).toString() ), new Callback<ResponseBody>() {
					@Override
					public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response) {
						// This ID is built when the callback runs, so it can differ from
						// reEngagementCallID by the time the request took.
						String callID = baseCallID + String.valueOf( System.currentTimeMillis() );
						handleOnSuccess( call, response, reEngagementCallID, callID, callback, ReEngagementResponse.class );
					}


					@Override
					public void onFailure( Call<ResponseBody> call, Throwable t) {
						String callID = baseCallID + String.valueOf( System.currentTimeMillis() );
						handleOnFailure( call, t, reEngagementCallID, callID, callback );
					}
				} );
	}


	public interface ReEngagementRequest {


		@GET(ReEngagementConstants.URL)
		Call<ResponseBody> getReEngagementLink(
		 @Header("callid") String callID, @Query(ReEngagementConstants.AD_SOURCE) String adSource);
	}

	private static class ReEngagementConstants extends BaseConstants{

		private static final String URL = "/v1.3/reengage.php";
		private static final String AD_SOURCE = "ad_source";

	}
}
