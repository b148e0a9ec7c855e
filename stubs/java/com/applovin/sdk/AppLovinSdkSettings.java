// Stand-in for the AppLovin SDK (ad network): settings are kept, nothing reads them.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();
    private boolean verboseLogging;

    public void setTestDeviceAdvertisingIds(List<String> ids) { testDeviceAdvertisingIds = new ArrayList<>(ids); }
    public List<String> getTestDeviceAdvertisingIds() { return testDeviceAdvertisingIds; }
    public void setVerboseLogging(boolean verboseLogging) { this.verboseLogging = verboseLogging; }
    public boolean isVerboseLoggingEnabled() { return verboseLogging; }
}
