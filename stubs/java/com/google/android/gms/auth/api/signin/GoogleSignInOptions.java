// Stand-in for Google Sign-In: the requested sign-in options (recorded only).
package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<String>(), null);

    private final Set<String> requested;
    private final String serverClientId;

    private GoogleSignInOptions(Set<String> requested, String serverClientId) {
        this.requested = requested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private final Set<String> requested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            requested = new HashSet<>(options.requested);
            serverClientId = options.serverClientId;
        }

        public Builder requestId() {
            requested.add("id");
            return this;
        }

        /**
         * Accepts any client id, null included, and a later call overwrites it. The real builder
         * rejects an empty id or a second, different one.
         */
        public Builder requestIdToken(String clientId) {
            requested.add("idToken");
            serverClientId = clientId;
            return this;
        }

        public Builder requestEmail() {
            requested.add("email");
            return this;
        }

        public Builder requestProfile() {
            requested.add("profile");
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requested, serverClientId);
        }
    }
}
