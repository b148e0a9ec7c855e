package com.melbevo.garrolin.core.interfaces;

/**
 * Told of an exception that a helper caught instead of throwing.
 */
public interface OnExceptionListener {
    void onException(Exception e);
}
