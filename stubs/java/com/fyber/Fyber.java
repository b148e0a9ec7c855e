// Stand-in for the Fyber offer-wall SDK (ad network): start() only records its settings.
package com.fyber;

import android.app.Activity;

public class Fyber {
    public static final String RELEASE_VERSION_STRING = "stand-in";

    private final String appId;
    private String userId, securityToken;

    private Fyber(String appId) { this.appId = appId; }

    public static Fyber with(String appId, Activity activity) { return new Fyber(appId); }
    public Fyber withUserId(String userId) { this.userId = userId; return this; }
    public Fyber withSecurityToken(String securityToken) { this.securityToken = securityToken; return this; }
    public Fyber start() { return this; }
}
