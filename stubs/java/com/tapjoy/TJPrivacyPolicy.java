// Stand-in for the Tapjoy SDK (ad network): privacy values are kept in memory.
package com.tapjoy;

public class TJPrivacyPolicy {
    private String userConsent, usPrivacy;

    public void setUserConsent(String value) { userConsent = value; }
    public void setUSPrivacy(String value) { usPrivacy = value; }
    public String getUserConsent() { return userConsent; }
    public String getUSPrivacy() { return usPrivacy; }
}
