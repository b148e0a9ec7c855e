/*
 * Starts campaign engagement and step-complete calls through ClientContent and lets the caller
 * pick up each result later by an integer ID. Each call gets a CampaignCallback stored in
 * requestMap under a fresh random ID. When the result arrives it goes straight to an attached
 * listener, or it is kept on the callback until attachListener is called. Once a listener has
 * received a result, the entry is removed from requestMap, so a later attachListener for that ID
 * does nothing.
 */
package com.melbevo.garrolin.core.core.api.loader;

import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

import java.util.Random;

/**
 *
 * Class provides access to Client Content campaign Endpoints.
 * Each call uses a CampaignCallback instance to handle the response from the server. This object
 * is instantiated during the creation of each network call.
 *
 */
public class CampaignLoader {

    /**
     * Seeded from the clock; IDs are arbitrary ints, negatives and zero included.
     */
    private Random idGenerator = null;
    /**
     * Holds callbacks whose result has not yet been handed to a listener, keyed by request ID.
     */
    private SparseArray<CampaignCallback> requestMap = null;

    public CampaignLoader() {
        this.idGenerator = new Random(System.currentTimeMillis());
        this.requestMap = new SparseArray<>();
    }

    /**
     * Get a new CampaignCallback instance
     * @return CampaignCallback
     */
    private CampaignCallback getCampaignCallback() {
        /* Generate an ID */
        int id = idGenerator.nextInt();
        // Draws again until the ID is not in requestMap, so live requests never share an ID; an ID
        // that was removed can be drawn again later.
        while (true) {
            if (requestMap.get(id)==null) {
                break;
            } else {
                id = idGenerator.nextInt();
            }
        }

        final CampaignCallback returnCallback = new CampaignCallback();
        // The back reference lets the callback remove its own entry after delivering to a
        // listener.
        returnCallback.campaignLoaderInstance = this;
        returnCallback.requestID = id;
        // append also accepts keys smaller than existing ones, so random IDs are stored correctly.
        requestMap.append(id, returnCallback);
        return returnCallback;
    }

    /**
     * Method for OppStepEngagement call
     * For more information on the used ClientContent.INSTANCE.getCampaignEngagement, take a look at
     * the GarrolinBaseAPI.RestService interface
     *
     * @return int task ID
     */
    public int campaignEngagement(String opportunityFacetID,
                                  String oppFacetID,
                                  String campaignID,
                                  JsonObject engagementPayload){
        // The callback is registered before the network call starts, so a result that arrives at
        // once is stored until a listener is attached.
        final CampaignCallback returnCallback = getCampaignCallback();
        ClientContent.INSTANCE.getCampaignEngagement(opportunityFacetID, oppFacetID, campaignID, engagementPayload, returnCallback);
        // Callers keep this ID to use with attachListener and detachListener.
        return returnCallback.requestID;
    }

    /**
     * Method for OppStepComplete call
     * For more information on the used ClientContent.INSTANCE.getCampaignStepComplete, take a look at
     * the GarrolinBaseAPI.RestService interface
     *
     * @return int task ID
     */
    public int campaignStepComplete(String opportunityFacetID,
                                    String oppFacetID,
                                    String campaignID,
                                    Integer step,
                                    JsonObject engagementPayload){
        final CampaignCallback returnCallback = getCampaignCallback();
        ClientContent.INSTANCE.getCampaignStepComplete(opportunityFacetID, oppFacetID, campaignID, step, engagementPayload, returnCallback);
        return returnCallback.requestID;
    }

    public void attachListener(int requestID, CampaignsLoadListener listener) {
        final CampaignCallback callback = requestMap.get(requestID);
        if (callback != null) {
            // A finished request delivers its stored outcome to the new listener immediately and
            // then drops the entry.
            if (callback.requestComplete && callback.requestSuccess!=null) {
                if (callback.requestSuccess) {
                    listener.campaignsLoadSuccess(callback.opportunityStep);
                } else {
                    listener.campaignsLoadFailed(callback.error);
                }
                removeListener(requestID);
            } else {
                // Replaces any listener attached earlier; only the last one attached receives the
                // result.
                callback.listener = listener;
            }
        }
    }

    public void detachListener(int requestID) {
        final CampaignCallback callback = requestMap.get(requestID);
        if (callback==null) {
            return;
        }

        // Only the listener is cleared; the entry stays, so the result is stored and can be picked
        // up by a later attachListener.
        callback.listener = null;
    }

    protected void removeListener(int requestID) {
        requestMap.remove(requestID);
    }

    public interface CampaignsLoadListener {
        void campaignsLoadSuccess(OpportunityStep step);
        void campaignsLoadFailed(NetworkError networkError);
    }

    /**
     * Holds one request's state: NetworkCallback's onSuccess or onFailure writes it, and
     * attachListener reads it.
     */
    private class CampaignCallback extends NetworkCallback<OpportunityStep> {

        /* Owning loader instance */
        public CampaignLoader campaignLoaderInstance = null;

        /* ID */
        public int requestID = -1;

        /* Completed */
        public boolean requestComplete = false;

        /* Success */
        public Boolean requestSuccess = null;

        public CampaignsLoadListener listener = null;

        /**
         * Set only when success arrives with no listener attached.
         */
        private OpportunityStep opportunityStep = null;
        private NetworkError error = null;

        @Override
        public void onSuccess(OpportunityStep content) {
            // Marked complete first, so a later attachListener knows to deliver the stored
            // outcome.
            requestComplete = true;
            requestSuccess = true;
            if (listener!=null) {
                listener.campaignsLoadSuccess(content);
                listener = null;
                if (campaignLoaderInstance!=null) {
                    campaignLoaderInstance.removeListener(requestID);
                }
            } else {
                // Kept for a later attachListener; the entry stays in requestMap until then.
                opportunityStep = content;
            }
        }

        @Override
        public void onFailure(NetworkError networkError) {
            requestComplete = true;
            requestSuccess = false;
            // Unlike the success content, the error is stored whether or not a listener is
            // attached.
            error = networkError;
            if(listener!=null) {
                listener.campaignsLoadFailed(error);
                listener = null;
                if (campaignLoaderInstance!=null) {
                    campaignLoaderInstance.removeListener(requestID);
                }
            } else {
                this.error = error;
            }
        }
    }

}
