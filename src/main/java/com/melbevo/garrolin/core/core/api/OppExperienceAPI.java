/*
 * Fetches the opp experience record for an oppid and sysoppid pair, sent as query parameters, and
 * reports an OppExperienceResponse through a NetworkCallback. getOppExperience builds the call
 * from the Retrofit service created in the constructor and sends it through
 * ServiceUtils.enqueueWithRetry. The reply or failure goes to the inherited handlers with both
 * call IDs.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.OppExperienceResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OppExperienceAPI extends GarrolinBaseAPI {

	private final OppExperienceRequest oppExperienceRequest;

	public OppExperienceAPI() {
		oppExperienceRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), OppExperienceRequest.class);
	}

	public void getOppExperience(final String oppID, final String sysOppID, final NetworkCallback<OppExperienceResponse> networkCallback) {
		final String baseCallID = getCallID();
		// The request ID is the base ID plus the current milliseconds, so base "abc" at 1234 ms
		// gives "abc1234" in the callid header.
		final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

		// Both IDs are passed as given, and Retrofit omits any query parameter whose value is
		// null, so either one can be missing from the URL.
		final Call<ResponseBody> oppExperienceCall = oppExperienceRequest.getOppExperience(requestCallID, oppID, sysOppID);
		ServiceUtils.enqueueWithRetry(oppExperienceCall, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
				// OppExperienceResponse.class is passed next to a callback typed to the same
				// class, so the two must change together.
				handleOnSuccess(call, response, requestCallID, localCallID, networkCallback,
                        OppExperienceResponse.class);

			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
				handleOnFailure(call, t, requestCallID, localCallID, networkCallback);

			}
		});
	}

	public interface OppExperienceRequest {
		@GET(OppExperienceConstants.URL)
		Call<ResponseBody> getOppExperience(
                @Header("callid") final String callID,
                @Query("oppid") final String oppID,
                @Query("sysoppid") final String sysOppID
        );
	}

	private static class OppExperienceConstants extends BaseConstants {
		private static final String URL = "/v1.3/opp_experience.php";
	}
}
