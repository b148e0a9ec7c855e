/*
 * Reports a campaign action, such as an impression or a click, to the server for a campaign ID.
 * getCampaignAction builds a timestamped call ID, creates the call from CampaignActionRequest and
 * hands it to ServiceUtils.enqueueWithRetry, and the reply goes to handleOnSuccess or
 * handleOnFailure. EMPTY is a ready-made callback for callers that do not use the result, and
 * CampaignAction supplies the action strings.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.CampaignActionResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class CampaignActionAPI extends GarrolinBaseAPI {

    private final CampaignActionRequest campaignActionRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), CampaignActionRequest.class);

    /**
     * Shared callback whose two handlers only call JRGLog.log() and discard the outcome. The field
     * is public and not final, so any code can replace it.
     */
    public static NetworkCallback<CampaignActionResponse> EMPTY = new NetworkCallback<CampaignActionResponse>() {
        @Override
        public void onSuccess(CampaignActionResponse campaignActionResponse) {
            JRGLog.log();
        }

        @Override
        public void onFailure(NetworkError error) {
            JRGLog.log();
        }
    };

    /**
     * action is sent exactly as given in the action query parameter, so callers pass
     * CampaignAction.getAction() values such as "click". Nothing here checks it.
     */
    public void getCampaignAction(final String action,
                                  final String cid,
                                  final NetworkCallback<CampaignActionResponse> networkCallback) {
        final String baseCallID = getCallID();
        // Both ID pieces are final so the anonymous callback can reuse the same base when it
        // stamps the response ID.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        Call<ResponseBody> call = campaignActionRequest.getCampaignAction(requestCallID, action, cid);
        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, CampaignActionResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class CampaignActionConstants extends BaseConstants {
        private static final String URL = "/v1.3/campaign_action.php";
    }

    public interface CampaignActionRequest {
        @GET(CampaignActionConstants.URL)
        Call<ResponseBody> getCampaignAction(@Header("callid") final String callId,
                                             @Query("action") final String action,
                                             @Query("cid") final String cid);
    }

    /**
     * Maps each constant to the lowercase string sent as the action parameter;
     * IMPRESSION.getAction() returns "impression".
     */
    public enum CampaignAction {
        IMPRESSION("impression"),
        CLICK("click");

        private String action;

        CampaignAction(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
