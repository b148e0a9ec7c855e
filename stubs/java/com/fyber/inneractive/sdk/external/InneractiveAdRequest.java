// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    private final String spotId;

    public InneractiveAdRequest(String spotId) { this.spotId = spotId; }

    public String getSpotId() { return spotId; }
}
