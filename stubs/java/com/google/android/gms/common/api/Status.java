// Stand-in for Google Play services: status code of an API call.
package com.google.android.gms.common.api;

public final class Status implements Result {
    /** The caller signed in is cancelled (sign-in status code). */
    public static final int SIGN_IN_CANCELLED = 12501;
    /** The client is not connected (common status code). */
    public static final int API_NOT_CONNECTED = 17;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
