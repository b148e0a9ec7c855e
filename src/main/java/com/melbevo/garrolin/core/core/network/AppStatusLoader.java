/*
 * Tracks version-check requests by a random integer id, so a caller can start a request, keep only
 * the id, and attach or detach a listener later. initiateAppStatus registers an AppStatusCallback
 * in requestMap and passes it to ClientContent.hasMinimumVersion. The callback hands its result
 * straight to an attached listener, or keeps it until attachListener is called. Once a listener
 * has received a result, the id's entry leaves requestMap, and later calls with that id do
 * nothing.
 */
package com.melbevo.garrolin.core.core.network;

import android.util.SparseArray;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.dto.AppAvailabilityResponse;

import java.util.Random;

public class AppStatusLoader {

    /**
     * Seeded from the clock at construction, so ids can be any int value, negative ones included.
     */
    private Random idGenerator = null;
    /**
     * Holds one entry per request that has not yet given its result to a listener, keyed by the id
     * returned to callers.
     */
    private SparseArray<AppStatusCallback> requestMap = null;

    public AppStatusLoader(){
        idGenerator = new Random(System.currentTimeMillis());
        requestMap = new SparseArray<>();
    }

    private AppStatusCallback getAppStatusCallback(){
        // Redraws until no pending request holds the id, so two live requests never share one; ids
        // freed by removeListener can be drawn again.
        int requestId = idGenerator.nextInt();
        while(requestMap.get(requestId) != null){
            requestId = idGenerator.nextInt();
        }
        AppStatusCallback ascb = new AppStatusCallback();
        // The back-reference lets the callback drop its own map entry after it notifies a
        // listener.
        ascb.loaderInstance = AppStatusLoader.this;
        ascb.requestId = requestId;
        requestMap.append(requestId, ascb);

        return ascb;
    }

    public int initiateAppStatus(String currentVersion) {
        AppStatusCallback ascb = getAppStatusCallback();

        // The callback is in requestMap before this call, so a result that arrives during or after
        // it is stored and not lost.
        ClientContent.INSTANCE.hasMinimumVersion(currentVersion, ascb);
        return ascb.requestId;
    }

    /**
     * Unknown or already delivered ids are ignored. A finished request is reported to the listener
     * at once and its entry removed; a pending one keeps this listener, replacing any earlier one.
     */
    public void attachListener(int requestId, AppStatusLoadListener listener){
        AppStatusCallback ascb = requestMap.get(requestId);

        if(ascb != null){
            if(ascb.requestComplete && ascb.requestSuccess != null){
                if(ascb.requestSuccess) {
                    listener.appStatusLoadSuccess(ascb.response);
                }else{
                    listener.appStatusLoadFailed(ascb.error);
                }
                removeListener(requestId);
            }else{
                ascb.listener = listener;
            }
        }
    }

    /**
     * The entry is kept, so a result that arrives afterwards is stored and can still be delivered
     * by a later attachListener.
     */
    public void detachListener(int requestId){
        AppStatusCallback ascb = requestMap.get(requestId);

        if(ascb != null){
            ascb.listener = null;
        }
    }

    /**
     * Despite the name, it only drops the map entry; the callback's listener field is left as it
     * is.
     */
    protected void removeListener(int requestId){
        requestMap.remove(requestId);
    }




    /**
     * Records completion and outcome so that a listener attached after the response still gets it;
     * requestSuccess stays null until onSuccess or onFailure runs.
     */
    private class AppStatusCallback extends NetworkCallback<AppAvailabilityResponse> {

        public AppStatusLoader loaderInstance = null;
        public int requestId = -1;
        public boolean requestComplete = false;
        public Boolean requestSuccess = null;
        public AppStatusLoadListener listener = null;
        private AppAvailabilityResponse response = null;
        private NetworkError error = null;

        @Override
        public void onSuccess(AppAvailabilityResponse appAvailabilityResponse) {
            requestComplete = true;
            requestSuccess = true;
            if(listener != null) {
                listener.appStatusLoadSuccess(appAvailabilityResponse);
                listener = null;
                if(loaderInstance != null){
                    loaderInstance.removeListener(requestId);
                }
            }else{
                response = appAvailabilityResponse;
            }
        }

        @Override
        public void onFailure(NetworkError networkError) {
            requestComplete = true;
            requestSuccess = false;
            error = networkError;
            if(listener != null) {
                listener.appStatusLoadFailed(error);
                listener = null;
                if(loaderInstance != null){
                    loaderInstance.removeListener(requestId);
                }
            }else{
                error = networkError;
            }
        }
    }

    public static interface AppStatusLoadListener {
        public void appStatusLoadFailed(NetworkError networkError);
        public void appStatusLoadSuccess(AppAvailabilityResponse appAvailabilityResponse);
    }
}
