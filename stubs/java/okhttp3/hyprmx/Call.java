// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): one HTTP call; OkHttp 4 (okhttp3) runs it.
package okhttp3.hyprmx;

import java.io.IOException;

public final class Call {
    private final okhttp3.Call delegate;

    Call(okhttp3.Call delegate) {
        this.delegate = delegate;
    }

    public Response execute() throws IOException {
        return new Response(delegate.execute());
    }

    public void enqueue(final Callback callback) {
        delegate.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Closes the response once the callback returns; in OkHttp the callback itself
                // must close it.
                try {
                    callback.onResponse(Call.this, new Response(response));
                } finally {
                    response.close();
                }
            }
        });
    }
}
