// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): a response body; OkHttp 4 (okhttp3) does the work.
package okhttp3.hyprmx;

import java.io.IOException;

public final class ResponseBody {
    private final okhttp3.ResponseBody delegate;

    ResponseBody(okhttp3.ResponseBody delegate) {
        this.delegate = delegate;
    }

    public String string() throws IOException {
        return delegate.string();
    }
}
