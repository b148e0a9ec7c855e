// Stand-in for the Facebook SDK: kinds of SDK logging.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS, INCLUDE_ACCESS_TOKENS, INCLUDE_RAW_RESPONSES, CACHE, APP_EVENTS, DEVELOPER_ERRORS
}
