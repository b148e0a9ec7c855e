// Stand-in for the ironSource mediation SDK (ad network).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_NO_FILL = 606;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }

    public static IronSourceError noFill() { return new IronSourceError(ERROR_NO_FILL, "No fill"); }
    public static IronSourceError noAdsToShow() { return new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"); }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    @Override public String toString() { return "errorCode:" + errorCode + ", errorMessage:" + errorMessage; }
}
