/*
 * Tracks opportunity step requests by random integer ids, so a caller can start a request, hold
 * only the id and attach or detach an OpportunitiesLoadListener later. initiateOpportunity and
 * stepComplete each register an OpportunityCallback in requestMap and hand it to BusinessLogicDAL.
 * The callback delivers the OpportunityStep or NetworkError straight to an attached listener, or
 * else stores it until attachListener is called. After a listener has been given a result, the
 * id's entry is removed and later calls with that id do nothing.
 */
package com.melbevo.garrolin.core.core.network;

import android.util.SparseArray;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

import java.util.Random;

public class OpportunityLoader {

    private Random idGenerator = null;
    /**
     * One entry per request that has not yet handed its result to a listener.
     */
    private SparseArray<OpportunityCallback> requestMap = null;

    public OpportunityLoader(){
        idGenerator = new Random(System.currentTimeMillis());
        requestMap = new SparseArray<>();
    }

    private OpportunityCallback getOpportunityCallback(){
        // Redraws until no pending request holds the id; ids freed by removeListener can come up
        // again.
        int requestID = idGenerator.nextInt();
        while(requestMap.get(requestID) != null){
            requestID = idGenerator.nextInt();
        }
        OpportunityCallback ocb = new OpportunityCallback();
        // Lets the callback remove its own entry after it notifies a listener.
        ocb.oppLoaderInstance = OpportunityLoader.this;
        ocb.requestID = requestID;
        requestMap.append(requestID, ocb);

        return ocb;
    }

    /**
     * Uses the app id from GarrolinCore, whereas stepComplete takes it from the caller.
     */
    public int initiateOpportunity(String userID, String oppID) {
        // The callback is registered before the request starts, so a result that arrives during
        // the call is stored and not lost.
        OpportunityCallback ocb = getOpportunityCallback();

        BusinessLogicDAL.INSTANCE.getOpportunityFirstStep(userID, GarrolinCore.getInstance().getAppId(), oppID, ocb);
        return ocb.requestID;
    }

    public int stepComplete(String userID, String appID, String oppID, int stepId) {
        OpportunityCallback ocb = getOpportunityCallback();

        // BusinessLogicDAL takes stepId before oppID here, the reverse of this method's own
        // parameter order.
        BusinessLogicDAL.INSTANCE.getOpportunityStep(userID, appID, stepId, oppID, ocb);
        return ocb.requestID;
    }

    /**
     * Ignores unknown or already delivered ids. A finished request is reported at once and its
     * entry removed; a pending one keeps this listener, replacing any earlier one.
     */
    public void attachListener(int requestID, OpportunitiesLoadListener listener){
        OpportunityCallback ocb = requestMap.get(requestID);

        if(ocb != null){
            if(ocb.requestComplete && ocb.requestSuccess != null){
                if(ocb.requestSuccess) {
                    listener.opportunitiesLoadSuccess(ocb.oppStep);
                }else{
                    listener.opportunitiesLoadFailed(ocb.error);
                }
                removeListener(requestID);
            }else{
                ocb.listener = listener;
            }
        }
    }

    /**
     * The entry stays, so a later result is stored and still reaches a listener attached
     * afterwards.
     */
    public void detachListener(int requestID){
        OpportunityCallback ocb = requestMap.get(requestID);

        if(ocb != null){
            ocb.listener = null;
        }
    }

    protected void removeListener(int requestID){
        requestMap.remove(requestID);
    }




    private class OpportunityCallback extends NetworkCallback<OpportunityStep> {

        public OpportunityLoader oppLoaderInstance = null;
        public int requestID = -1;
        public boolean requestComplete = false;
        public Boolean requestSuccess = null;
        public OpportunitiesLoadListener listener = null;
        /**
         * Set only when no listener was attached at completion; attachListener reads it then.
         */
        private OpportunityStep oppStep = null;
        private NetworkError error = null;

        @Override
        public void onSuccess(OpportunityStep oppStep) {
            requestComplete = true;
            requestSuccess = true;
            if(listener != null) {
                listener.opportunitiesLoadSuccess(oppStep);
                listener = null;
                if(oppLoaderInstance != null){
                    oppLoaderInstance.removeListener(requestID);
                }
            }else{
                this.oppStep = oppStep;
            }
        }

        @Override
        public void onFailure(NetworkError networkError) {
            requestComplete = true;
            requestSuccess = false;
            if(listener != null) {
                this.error = networkError;
                listener.opportunitiesLoadFailed(error);
                listener = null;
                if(oppLoaderInstance != null){
                    oppLoaderInstance.removeListener(requestID);
                }
            }else{
                this.error = networkError;
            }
        }
    }

    public static interface OpportunitiesLoadListener {
        public void opportunitiesLoadFailed(NetworkError networkError);
        public void opportunitiesLoadSuccess(OpportunityStep opportunityStep);
    }
}
