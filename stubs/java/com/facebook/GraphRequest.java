// Stand-in for the Facebook SDK Graph request: nothing is sent off the machine; the callback gets
// an error response on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final String graphPath;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public void executeAsync() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(null,
                new FacebookException("Graph API is not reachable: " + graphPath))));
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
