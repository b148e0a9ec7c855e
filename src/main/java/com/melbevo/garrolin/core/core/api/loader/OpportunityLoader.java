/*
 * Starts opportunity engagement and step-complete calls through ClientContent and returns an
 * integer ID that the caller uses to collect the resulting OpportunityStep. Each call gets an
 * OpportunityCallback stored in requestMap under a random ID not already in use. If a listener is
 * attached when the result arrives, the callback delivers and removes its entry. Otherwise it
 * keeps the outcome until attachListener delivers and removes it. After delivery, further
 * attachListener calls with that ID do nothing.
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
 * Class provides access to the OppEngagement and OppStepComplete Endpoints.
 * Each call uses a OpportunityCallback instance to handle the response from the server. This object
 * is instantiated during the creation of each network call.
 *
 */
public class OpportunityLoader {

    /**
     * Seeded from the current time; produces IDs across the whole int range.
     */
    private Random idGenerator = null;
    /**
     * Callbacks whose outcome has not yet reached a listener, keyed by request ID.
     */
    private SparseArray<OpportunityCallback> requestMap = null;

    public OpportunityLoader() {
        this.idGenerator = new Random(System.currentTimeMillis());
        this.requestMap = new SparseArray<>();
    }

    /**
     * Get a new OpportunityCallback instance
     * @return OpportunityCallback
     */
    private OpportunityCallback getOpportunityCallback() {
        /* Generate an ID */
        int id = idGenerator.nextInt();
        // Redraws while the ID is taken, so pending requests stay distinct; an ID is free again
        // once its entry is removed.
        while (true) {
            if (requestMap.get(id)==null) {
                break;
            } else {
                id = idGenerator.nextInt();
            }
        }

        final OpportunityCallback returnCallback = new OpportunityCallback();
        // Back reference used by the callback to remove its entry once it has delivered.
        returnCallback.opportunityLoaderInstance = this;
        returnCallback.requestID = id;
        requestMap.append(id, returnCallback);
        return returnCallback;
    }

    /**
     * Method for OppEngagement call
     * For more information on the used ClientContent.INSTANCE.getOppEngagement, take a look at
     * the GarrolinBaseAPI.RestService interface
     *
     * @return int task ID
     */
    public int oppEngagement(String opportunityFacetID,
                             String oppFacetID,
                             JsonObject engagementPayload){
        // The callback is in requestMap before the request goes out, so an immediate result is
        // stored rather than lost.
        final OpportunityCallback returnCallback = getOpportunityCallback();
        ClientContent.INSTANCE.getOppEngagement(opportunityFacetID, oppFacetID, engagementPayload, returnCallback);
        // Returned so the caller can attach or detach a listener for this request.
        return returnCallback.requestID;
    }

    /**
     * Method for OppStepComplete call
     * For more information on the used ClientContent.INSTANCE.getOppStepComplete, take a look at
     * the GarrolinBaseAPI.RestService interface
     *
     * @return int task ID
     */
    public int oppStepComplete(String opportunityFacetID,
                               String oppFacetID,
                               Integer step,
                               JsonObject engagementPayload){
        final OpportunityCallback returnCallback = getOpportunityCallback();
        // step is passed first to ClientContent, ahead of the two IDs, unlike the order of this
        // method's parameters.
        ClientContent.INSTANCE.getOppStepComplete(step, opportunityFacetID, oppFacetID, engagementPayload, returnCallback);
        return returnCallback.requestID;
    }

    public void attachListener(int requestID, OpportunitiesLoadListener listener) {
        final OpportunityCallback callback = requestMap.get(requestID);
        if (callback != null) {
            // If the request already finished, the stored step or error is delivered right away
            // and the entry removed.
            if (callback.requestComplete && callback.requestSuccess!=null) {
                if (callback.requestSuccess) {
                    listener.opportunitiesLoadSuccess(callback.oppStep);
                } else {
                    listener.opportunitiesLoadFailed(callback.error);
                }
                removeListener(requestID);
            } else {
                // Replaces any earlier listener; only the most recent one is called.
                callback.listener = listener;
            }
        }
    }

    public void detachListener(int requestID) {
        final OpportunityCallback callback = requestMap.get(requestID);
        if (callback==null) {
            return;
        }

        // Leaves the entry in place, so the outcome is still held for a later attachListener.
        callback.listener = null;
    }

    protected void removeListener(int requestID) {
        requestMap.remove(requestID);
    }

    public interface OpportunitiesLoadListener {
        void opportunitiesLoadSuccess(OpportunityStep step);
        void opportunitiesLoadFailed(NetworkError networkError);
    }

    /**
     * Tracks one request: onSuccess or onFailure fills it in, and attachListener reads it.
     */
    private class OpportunityCallback extends NetworkCallback<OpportunityStep> {

        /* Owning loader instance */
        public OpportunityLoader opportunityLoaderInstance = null;

        /* ID */
        public int requestID = -1;

        /* Completed */
        public boolean requestComplete = false;

        /* Success */
        public Boolean requestSuccess = null;

        public OpportunitiesLoadListener listener = null;

        /**
         * Filled only when success arrives with no listener attached.
         */
        private OpportunityStep oppStep = null;
        private NetworkError error = null;

        @Override
        public void onSuccess(OpportunityStep content) {
            // Flags come first so attachListener sees the request as finished.
            requestComplete = true;
            requestSuccess = true;
            if (listener!=null) {
                listener.opportunitiesLoadSuccess(content);
                listener = null;
                if (opportunityLoaderInstance!=null) {
                    opportunityLoaderInstance.removeListener(requestID);
                }
            } else {
                // Stays in requestMap until attachListener hands this step over.
                oppStep = content;
            }
        }

        @Override
        public void onFailure(NetworkError networkError) {
            requestComplete = true;
            requestSuccess = false;
            // The error is kept in either branch, while the success step is kept only when no
            // listener is attached.
            error = networkError;
            if(listener!=null) {
                listener.opportunitiesLoadFailed(error);
                listener = null;
                if (opportunityLoaderInstance!=null) {
                    opportunityLoaderInstance.removeListener(requestID);
                }
            } else {
                this.error = error;
            }
        }
    }

}
