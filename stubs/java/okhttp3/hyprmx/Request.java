// Stand-in for the OkHttp copy shaded into the HyprMX SDK (okhttp3.hyprmx): an HTTP request; OkHttp 4 (okhttp3) does the work.
package okhttp3.hyprmx;

public final class Request {
    final okhttp3.Request delegate;

    Request(okhttp3.Request delegate) {
        this.delegate = delegate;
    }

    public String url() {
        return delegate.url().toString();
    }

    public static final class Builder {
        private final okhttp3.Request.Builder delegate = new okhttp3.Request.Builder();

        public Builder url(String url) {
            delegate.url(url);
            return this;
        }

        public Builder header(String name, String value) {
            delegate.header(name, value);
            return this;
        }

        public Builder post(RequestBody body) {
            delegate.post(body.delegate);
            return this;
        }

        public Request build() {
            return new Request(delegate.build());
        }
    }
}
