/*
 * Receives a network call's result, either a typed payload or a NetworkError.
 */
package com.melbevo.garrolin.core.clientinterface;

public interface NetworkCallbackInterface<T> {

    void onSuccess(T payload);

    void onFailure(NetworkError error);

}
