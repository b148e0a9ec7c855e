/*
 * Delivers an already built result to a NetworkCallback on the main thread: doInBackground unpacks
 * the callback (argument 0) and the result (argument 1) and passes the result through, and
 * onPostExecute calls onSuccess whenever a callback was given, even if the result is null.
 */
package com.melbevo.garrolin.core.core.tasks;

import android.os.AsyncTask;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;

public class NetworkCallbackSuccessTask<T> extends AsyncTask<Object, Void, T> {

    private static final String TAG = "NetworkCallbackSuccessTask";
    private NetworkCallback<T> networkCallback;
    private T networkResponse;

    @SuppressWarnings("unchecked")
    @Override
    protected T doInBackground(Object... objects) {
        networkCallback = (NetworkCallback<T>) objects[0];
        networkResponse = (T) objects[1];
        return networkResponse;
    }

    @Override
    protected void onPostExecute(T successResponse) {
        if (networkCallback != null) {
            networkCallback.onSuccess(successResponse);
        }
    }
}
