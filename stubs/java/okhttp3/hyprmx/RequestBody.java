// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): a request body; OkHttp 4 (okhttp3) does the work.
package okhttp3.hyprmx;

public final class RequestBody {
    final okhttp3.RequestBody delegate;

    private RequestBody(okhttp3.RequestBody delegate) {
        this.delegate = delegate;
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.delegate));
    }
}
