/*
 * Tracks requests that restore the previous temporary user by random integer id, so a caller can
 * attach or detach a UserProfileLoadListener while the request runs. initiateRestorePreviousUser
 * registers a UserProfileCallback and passes its two inner callbacks, one for the user and one for
 * the bank, to ClientContent.usePreviousTemporaryUser. A failure from either inner callback
 * reports userProfileLoadFailed, while only bank success reports userProfileLoadSuccess, which
 * carries no data. When no listener is attached, the outcome is kept and delivered by
 * attachListener, after which the entry leaves requestMap.
 */
package com.melbevo.garrolin.core.core.network;

import android.util.SparseArray;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.User;
import com.melbevo.garrolin.core.core.models.UserBank;

import java.util.Random;

public class UserProfileLoader {

    private Random idGenerator = null;
    /**
     * One entry per restore request that has not yet been reported to a listener.
     */
    private SparseArray<UserProfileCallback> requestMap = null;

    public UserProfileLoader(){
        idGenerator = new Random(System.currentTimeMillis());
        requestMap = new SparseArray<>();
    }

    private UserProfileCallback getUserProfileCallback(){
        // Redraws while a pending request holds the id, so live requests never share one.
        int requestId = idGenerator.nextInt();
        while(requestMap.get(requestId) != null){
            requestId = idGenerator.nextInt();
        }
        UserProfileCallback upcb = new UserProfileCallback();
        upcb.userProfileLoaderInstance = UserProfileLoader.this;
        upcb.requestId = requestId;
        requestMap.append(requestId, upcb);

        return upcb;
    }

    public int initiateRestorePreviousUser() {
        UserProfileCallback upcb = getUserProfileCallback();
        // Both inner callbacks belong to the same UserProfileCallback, so they share its
        // completion flags, stored error and listener.
        ClientContent.INSTANCE.usePreviousTemporaryUser(upcb.userCallback, upcb.bankCallback);
        return upcb.requestId;
    }

    /**
     * Unknown or already delivered ids are ignored; a finished request is reported now and
     * removed, while a pending one stores the listener in place of any earlier one.
     */
    public void attachListener(int requestId, UserProfileLoadListener listener){
        UserProfileCallback upcb = requestMap.get(requestId);

        if(upcb != null){
            if(upcb.requestComplete && upcb.requestSuccess != null){
                if(upcb.requestSuccess) {
                    listener.userProfileLoadSuccess();
                }else{
                    listener.userProfileLoadFailed(upcb.networkError);
                }
                removeListener(requestId);
            }else{
                upcb.listener = listener;
            }
        }
    }

    /**
     * The entry stays, so the outcome can still be read by a later attachListener.
     */
    public void detachListener(int requestId){
        UserProfileCallback upcb = requestMap.get(requestId);

        if(upcb != null){
            upcb.listener = null;
        }
    }

    protected void removeListener(int requestId){
        requestMap.remove(requestId);
    }




    /**
     * Not a NetworkCallback itself: it holds two, and its fields record the combined outcome that
     * attachListener reads.
     */
    private class UserProfileCallback {

        public UserProfileLoader userProfileLoaderInstance = null;
        public int requestId = -1;
        public boolean requestComplete = false;
        public Boolean requestSuccess = null;
        public UserProfileLoadListener listener = null;
        private NetworkError networkError = null;

        private NetworkCallback<User> userCallback = new NetworkCallback<User>() {
            @Override
            public void onSuccess(User user) {
                //Success is reported by bankCallback below
            }

            @Override
            public void onFailure(NetworkError networkError) {
                requestComplete = true;
                requestSuccess = false;
                // The qualified name is needed because the parameter networkError hides the field
                // of the enclosing UserProfileCallback.
                UserProfileCallback.this.networkError = networkError;
                if(listener != null) {
                    listener.userProfileLoadFailed(networkError);
                    listener = null;
                    if(userProfileLoaderInstance != null){
                        userProfileLoaderInstance.removeListener(requestId);
                    }
                }else{
                    UserProfileCallback.this.networkError = networkError;
                }
            }
        };

        private NetworkCallback<UserBank> bankCallback = new NetworkCallback<UserBank>() {
            @Override
            public void onSuccess(UserBank userBank) {
                // Nothing from userBank is stored, because the success listener method takes no
                // arguments.
                requestComplete = true;
                requestSuccess = true;
                if(listener != null) {
                    listener.userProfileLoadSuccess();
                    listener = null;
                    if(userProfileLoaderInstance != null){
                        userProfileLoaderInstance.removeListener(requestId);
                    }
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                requestComplete = true;
                requestSuccess = false;
                UserProfileCallback.this.networkError = networkError;
                if(listener != null) {
                    listener.userProfileLoadFailed(networkError);
                    listener = null;
                    if(userProfileLoaderInstance != null){
                        userProfileLoaderInstance.removeListener(requestId);
                    }
                }else{
                    UserProfileCallback.this.networkError = networkError;
                }
            }
        };


    }

    public static interface UserProfileLoadListener {
        public void userProfileLoadSuccess();
        public void userProfileLoadFailed(NetworkError networkError);
    }
}
