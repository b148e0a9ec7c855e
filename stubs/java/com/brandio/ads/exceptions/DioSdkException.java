// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.exceptions;

public class DioSdkException extends Exception {
    public DioSdkException(String message) { super(message); }
}
