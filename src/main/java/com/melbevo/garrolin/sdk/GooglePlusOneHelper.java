package com.melbevo.garrolin.sdk;

/**
 * Request codes of the Google +1 prompt (GooglePlusOneActivity): one for the +1 flow itself and
 * one for resolving a failed connection.
 */
public class GooglePlusOneHelper {
    public static final int PLUS_ONE_REQUEST_CODE = 4711;
    public static final int PLUS_ONE_RESOLVE_CODE = 4712;
}
