// Stand-in for the AdColony SDK (ad network, app-facing API): the options are kept, nothing reads them.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    private int appOrientation, requestedAdOrientation;
    private boolean testModeEnabled;
    private String userId;
    private final Map<String, String> consentStrings = new HashMap<>();
    private final Map<String, Boolean> frameworksRequired = new HashMap<>();

    public AdColonyAppOptions setAppOrientation(int v) { appOrientation = v; return this; }
    public AdColonyAppOptions setRequestedAdOrientation(int v) { requestedAdOrientation = v; return this; }
    public AdColonyAppOptions setTestModeEnabled(boolean v) { testModeEnabled = v; return this; }
    public AdColonyAppOptions setUserID(String v) { userId = v; return this; }
    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) { consentStrings.put(framework, consent); return this; }
    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) { frameworksRequired.put(framework, required); return this; }
    public String getUserID() { return userId; }
    public boolean getTestModeEnabled() { return testModeEnabled; }
}
