// Stand-in for the Hotline SDK: outcome of an asynchronous call.
package com.ralrolor.hotline;

public enum HotlineCallbackStatus {
    STATUS_SUCCESS, STATUS_ERROR
}
