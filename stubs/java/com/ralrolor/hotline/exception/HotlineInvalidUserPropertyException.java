// Stand-in for the Hotline SDK: a user property was rejected.
package com.ralrolor.hotline.exception;

public class HotlineInvalidUserPropertyException extends Exception {
    public HotlineInvalidUserPropertyException(String message) {
        super(message);
    }
}
