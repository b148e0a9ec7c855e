/*
 * Starts an opportunity-experience fetch through ClientContent and returns an integer ID that the
 * caller later uses to get the list of steps. Each fetch gets an OppExperienceCallback kept in
 * requestMap under a random ID not already in use. A result that arrives with a listener attached
 * is delivered and the entry removed. Otherwise the result waits on the callback until
 * attachListener hands it over and removes the entry. detachListener stops delivery without
 * dropping a pending result.
 */
package com.melbevo.garrolin.core.core.api.loader;

import android.util.SparseArray;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

import java.util.ArrayList;
import java.util.Random;

/**
 *
 * Class provides access to the Opp Experience Endpoint.
 * Each call uses a OppExperienceCallback instance to handle the response from the server. This object
 * is instantiated during the creation of each network call.
 *
 */
public class OppExperienceLoader {

    /**
     * Clock-seeded source of request IDs, which can be any int.
     */
    private Random idGenerator = null;
    /**
     * Callbacks still waiting to deliver to a listener, keyed by request ID.
     */
    private SparseArray<OppExperienceCallback> requestMap = null;

    public OppExperienceLoader() {
        this.idGenerator = new Random(System.currentTimeMillis());
        this.requestMap = new SparseArray<>();
    }

    /**
     * Get a new OppExperienceCallback instance
     * @return OppExperienceCallback
     */
    private OppExperienceCallback getOppExperienceCallback() {
        /* Generate an ID */
        int id = idGenerator.nextInt();
        // Keeps drawing until the ID is unused, so two pending requests never collide; removed IDs
        // may come back.
        while (true) {
            if (requestMap.get(id)==null) {
                break;
            } else {
                id = idGenerator.nextInt();
            }
        }

        final OppExperienceCallback returnCallback = new OppExperienceCallback();
        // Lets the callback remove its own entry from requestMap after it delivers.
        returnCallback.oppExperienceLoaderInstance = this;
        returnCallback.requestID = id;
        requestMap.append(id, returnCallback);
        return returnCallback;
    }

    /**
     * Method for Opp Experience call
     * For more information on the used ClientContent.INSTANCE.getOppExperience, take a look at
     * the GarrolinBaseAPI.RestService interface
     *
     * @return int task ID
     */
    public int oppExperience(String opportunityFacetID, String oppFacetID) {
        // Registered before the call starts, so even an immediate result finds its callback and is
        // held for a later listener.
        final OppExperienceCallback returnCallback = getOppExperienceCallback();
        ClientContent.INSTANCE.getOppExperience(opportunityFacetID, oppFacetID, returnCallback);
        // The caller passes this ID to attachListener and detachListener.
        return returnCallback.requestID;
    }

    public void attachListener(int requestID, OppExperienceLoadListener listener) {
        final OppExperienceCallback callback = requestMap.get(requestID);
        if (callback != null) {
            // For a completed request, the stored steps or error go to the listener at once, and
            // the entry is then dropped.
            if (callback.requestComplete && callback.requestSuccess!=null) {
                if (callback.requestSuccess) {
                    listener.oppExperienceLoadSuccess(callback.oppSteps);
                } else {
                    listener.oppExperienceLoadFailed(callback.error);
                }
                removeListener(requestID);
            } else {
                // Overwrites any earlier listener; only the latest receives the outcome.
                callback.listener = listener;
            }
        }
    }

    public void detachListener(int requestID) {
        final OppExperienceCallback callback = requestMap.get(requestID);
        if (callback==null) {
            return;
        }

        // The entry is kept, so a result arriving later is stored for the next attachListener.
        callback.listener = null;
    }

    protected void removeListener(int requestID) {
        requestMap.remove(requestID);
    }

    public interface OppExperienceLoadListener {
        void oppExperienceLoadSuccess(ArrayList<OpportunityStep> surveys);
        void oppExperienceLoadFailed(NetworkError networkError);
    }

    /**
     * Per-request state, set by onSuccess or onFailure and read by attachListener.
     */
    private class OppExperienceCallback extends NetworkCallback<ArrayList<OpportunityStep>> {

        /* Owning loader instance */
        public OppExperienceLoader oppExperienceLoaderInstance = null;

        /* ID */
        public int requestID = -1;

        /* Completed */
        public boolean requestComplete = false;

        /* Success */
        public Boolean requestSuccess = null;

        public OppExperienceLoadListener listener = null;

        /**
         * Set only when the steps arrive while no listener is attached.
         */
        private ArrayList<OpportunityStep> oppSteps = null;
        private NetworkError error = null;

        @Override
        public void onSuccess(ArrayList<OpportunityStep> content) {
            // Completion flags are set before delivery, so attachListener can tell the request has
            // finished.
            requestComplete = true;
            requestSuccess = true;
            if (listener!=null) {
                listener.oppExperienceLoadSuccess(content);
                listener = null;
                if (oppExperienceLoaderInstance!=null) {
                    oppExperienceLoaderInstance.removeListener(requestID);
                }
            } else {
                // The entry stays in requestMap so a later attachListener can deliver these steps.
                oppSteps = content;
            }
        }

        @Override
        public void onFailure(NetworkError networkError) {
            requestComplete = true;
            requestSuccess = false;
            // Stored in both branches, unlike the success list, which is stored only when nobody
            // is listening.
            error = networkError;
            if(listener!=null) {
                listener.oppExperienceLoadFailed(error);
                listener = null;
                if (oppExperienceLoaderInstance!=null) {
                    oppExperienceLoaderInstance.removeListener(requestID);
                }
            } else {
                this.error = error;
            }
        }
    }

}
