// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the error a request or a rendered ad reports.
package com.valtator;

public class NimbusError extends Exception {

    public enum ErrorType {
        NO_BID, NETWORK_ERROR, RENDERER_ERROR, CONTROLLER_ERROR, WEBVIEW_ERROR
    }

    public final ErrorType errorType;

    public NimbusError(ErrorType errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }

    public interface Listener {
        void onError(NimbusError error);
    }
}
