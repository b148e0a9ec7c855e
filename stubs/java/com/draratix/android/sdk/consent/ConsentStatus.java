// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): the user consent states.
package com.draratix.android.sdk.consent;

public enum ConsentStatus {
    CONSENT_STATUS_UNKNOWN, CONSENT_GIVEN, CONSENT_DECLINED
}
