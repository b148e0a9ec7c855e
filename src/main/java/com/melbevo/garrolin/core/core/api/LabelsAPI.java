/*
 * Fetches experiment labels for a URL-encoded variable string and exposes the outcome as one
 * CompletableFuture that every caller in the process shares. The Retrofit service, the future and
 * an in-flight flag are all static. Reads and writes of the future and the flag happen while the
 * LabelsAPI class lock is held. getLeanplumVars sends at most one request per future, and
 * expireExperimentLabels replaces the current future so that the next call fetches again. On
 * success or failure the future completes with the input string, and the current variable map is
 * handed to LeanplumHelper, AmplitudeHelper and EventHandler.
 */
package com.melbevo.garrolin.core.core.api;

import android.text.TextUtils;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.api.responses.GarrolinBaseResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class LabelsAPI extends GarrolinBaseAPI {
    private static final String TAG = "LabelsAPI";
    /**
     * The first constructed instance creates this service, and all later instances reuse it.
     */
    private static LeanplumRequest leanplumRequest;
	private static CompletableFuture<String> labelsFuture;
	/**
	 * True while a request is in flight for the current future. It is guarded by the LabelsAPI
	 * class lock.
	 */
	private static boolean mProcessingRequest;

	public LabelsAPI() {
        if (leanplumRequest == null) {
            leanplumRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), LeanplumRequest.class);
        }
	}

	public static synchronized void expireExperimentLabels() {
		JRGLog.d(TAG, "expireExperimentLabels");
		if (labelsFuture != null) {
			// cancel(false) completes the old future with a CancellationException, which releases
			// anyone still waiting on it. A late complete call on that future then has no effect.
			labelsFuture.cancel(false);
		}
		labelsFuture = new CompletableFuture<>();

		// Clearing the flag lets the next getLeanplumVars send a new request even if the old one
		// has not yet answered.
		mProcessingRequest = false;
	}

	public synchronized CompletableFuture<String> getLeanplumVars(final String urlEncodedVariables) {
		// The class lock is needed because the state is static, while the method-level lock covers
		// only this instance.
		synchronized (LabelsAPI.class) {
		if (labelsFuture == null) {
			labelsFuture = new CompletableFuture<>();
		}
		if (TextUtils.isEmpty(urlEncodedVariables)) {
			JRGLog.d(TAG, "leanplum variables empty lets move on.");
			// If the future is already done, this complete has no effect and the earlier value
			// stays.
			labelsFuture.complete(null);
			return labelsFuture;
		}

		// Example: the first call with "a%3Db" finds a new future with no dependents and no
		// request in flight, so it sends a request. A second call before the reply sees the flag
		// set and only returns the same future. After the reply the future is done, so no request
		// is sent again until expireExperimentLabels runs.
		if(!labelsFuture.isDone() && labelsFuture.getNumberOfDependents() <= 0 && !mProcessingRequest) {
			final String baseCallID = getCallID();
			final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
			// The future is captured so that the callbacks complete the one this request was made
			// for, even if expireExperimentLabels has swapped in a new one.
			final CompletableFuture<String> requestFuture = labelsFuture;
			final NetworkCallback<GarrolinBaseResponse> networkCallback = new NetworkCallback<GarrolinBaseResponse>() {
				@Override
				public void onSuccess(GarrolinBaseResponse leanplumResponse) {
					JRGLog.d(TAG, "experiment_labels:onSuccess");
					synchronized (LabelsAPI.class) {
						// Only the request for the current future clears the flag, so a stale
						// reply cannot clear a flag set by a newer request.
						if (requestFuture == labelsFuture) {
							mProcessingRequest = false;
						}
					}
					try {
                        // The future is completed before the helper calls, so waiters are released
                        // even if those calls throw. Any such exception is only logged.
                        requestFuture.complete(urlEncodedVariables);
                        final Map<String, Object> variables = LeanplumHelper.getInstance().getLeanplumBeVariablesFlatMap();
						LeanplumHelper.putVariants(variables);
						AmplitudeHelper.set(variables);
						EventHandler.getInstance().tagExperimentLabelsEvent(variables);
					} catch (Exception e) {
						JRGLog.e(TAG, e.getMessage());
					}
				}

				@Override
				public void onFailure(NetworkError networkError) {
					JRGLog.d(TAG, "experiment_labels:onFailure");
					synchronized (LabelsAPI.class) {
						if (requestFuture == labelsFuture) {
							mProcessingRequest = false;
						}
					}
					try {
						requestFuture.complete(urlEncodedVariables);
						final Map<String, Object> variables = LeanplumHelper.getInstance().getLeanplumBeVariablesFlatMap();
						LeanplumHelper.putVariants(variables);
						AmplitudeHelper.set(variables);
						// The failure marker is added after the Leanplum and Amplitude helper
						// calls, just before the event is tagged.
						variables.put("experiment_labels_failed", true);
						EventHandler.getInstance().tagExperimentLabelsEvent(variables);
					} catch (Exception e) {
						JRGLog.e(TAG, e.getMessage());
					}

				}
			};

			// The flag is set inside the lock before enqueuing, so a concurrent caller cannot
			// start a second request.
			mProcessingRequest = true;
			final Call<ResponseBody> leanplumCall = leanplumRequest.getLeanplumUrl(requestCallID, urlEncodedVariables);
			ServiceUtils.enqueueWithRetry(leanplumCall, new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
					handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, GarrolinBaseResponse.class);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
					handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
				}
			});
		} else {
			JRGLog.d(TAG, "leanplum variables received: " + labelsFuture.isDone() + " deps: " + labelsFuture.getNumberOfDependents());
		}

		return labelsFuture;
		}
	}

	public interface LeanplumRequest {
		@GET(LeanplumConstants.URL)
		Call<ResponseBody> getLeanplumUrl(
				@Header("callid") final String callID,
				@Query("ex_vars") final String exVars
		);
	}

	private static class LeanplumConstants extends BaseConstants {
		private static final String URL = "/v1.3/experiment_labels.php";
	}
}
