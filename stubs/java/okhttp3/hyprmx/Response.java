// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): an HTTP response; OkHttp 4 (okhttp3) does the work.
package okhttp3.hyprmx;

public final class Response {
    private final okhttp3.Response delegate;

    Response(okhttp3.Response delegate) {
        this.delegate = delegate;
    }

    public int code() {
        return delegate.code();
    }

    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }

    public ResponseBody body() {
        return delegate.body() == null ? null : new ResponseBody(delegate.body());
    }
}
