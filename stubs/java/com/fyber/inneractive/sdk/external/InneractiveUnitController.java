// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network).
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController<T> {
    class AdDisplayError extends Exception {
        public AdDisplayError(String message) { super(message); }
    }

    void setEventsListener(T listener);
    T getEventsListener();
}
