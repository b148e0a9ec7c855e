// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): a media type; OkHttp 4 (okhttp3) does the work.
package okhttp3.hyprmx;

public final class MediaType {
    final okhttp3.MediaType delegate;

    private MediaType(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    public static MediaType parse(String value) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(value);
        return parsed == null ? null : new MediaType(parsed);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
