// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): the HTTP client; OkHttp 4 (okhttp3) does the work.
package okhttp3.hyprmx;

public final class OkHttpClient {
    private final okhttp3.OkHttpClient delegate = new okhttp3.OkHttpClient();

    public Call newCall(Request request) {
        return new Call(delegate.newCall(request.delegate));
    }
}
