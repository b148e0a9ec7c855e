/*
 * Delivers an already built NetworkError to a NetworkCallback on the main thread. doInBackground
 * only unpacks the callback (argument 0) and the error (argument 1) and passes the error through,
 * and onPostExecute calls onFailure when a callback was given.
 */
package com.melbevo.garrolin.core.core.tasks;

import android.os.AsyncTask;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;

public class NetworkCallbackFailureTask<T> extends AsyncTask<Object, Void, NetworkError> {

    private static final String TAG = "NetworkCallbackFailureTask";
    private NetworkCallback<T> networkCallback;
    private NetworkError networkError;

    @SuppressWarnings("unchecked")
    @Override
    protected NetworkError doInBackground(Object... objects) {
        networkCallback = (NetworkCallback<T>) objects[0];
        networkError = (NetworkError) objects[1];
        return networkError;
    }

    @Override
    protected void onPostExecute(NetworkError failureResponse) {
        // A null callback drops the error without notice.
        if (networkCallback != null) {
            networkCallback.onFailure(failureResponse);
        }
    }
}
