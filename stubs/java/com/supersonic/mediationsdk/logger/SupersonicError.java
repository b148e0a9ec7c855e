// Stand-in for the Supersonic mediation SDK (ad network).
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_NO_FILL = 606;

    private final int errorCode;
    private final String errorMessage;

    public SupersonicError(int errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }

    public static SupersonicError noFill() { return new SupersonicError(ERROR_NO_FILL, "No fill"); }
    public static SupersonicError noAdsToShow() { return new SupersonicError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"); }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    @Override public String toString() { return "errorCode:" + errorCode + ", errorMessage:" + errorMessage; }
}
