// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public enum AdErrorType { LOAD, PLAY }
    /**
     * Only four of the IMA SDK's many error codes exist in this stub.
     */
    public enum AdErrorCode { VAST_EMPTY_RESPONSE, VAST_LOAD_TIMEOUT, VIDEO_PLAY_ERROR, UNKNOWN_ERROR }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() { return errorType; }
    public AdErrorCode getErrorCode() { return errorCode; }
}
