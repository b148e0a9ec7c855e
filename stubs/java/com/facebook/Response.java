// Stand-in for the Facebook SDK 3.x request response: requests are not sent, so it carries only
// an error.
package com.facebook;

public class Response {
    private final FacebookException error;

    Response(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }
}
