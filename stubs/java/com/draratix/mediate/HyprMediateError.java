// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): an error the mediation reports.
package com.draratix.mediate;

public class HyprMediateError {
    public enum ErrorType {
        AD_ERROR, NO_AD_AVAILABLE, INITIALIZATION_ERROR
    }

    public final ErrorType errorType;
    public final String errorTitle;
    public final String errorDescription;

    public HyprMediateError(ErrorType errorType, String errorTitle, String errorDescription) {
        this.errorType = errorType;
        this.errorTitle = errorTitle;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return errorType + ": " + errorTitle + " - " + errorDescription;
    }
}
