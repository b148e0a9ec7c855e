// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): a placement and what its survey wall offers.
package com.fenlania.sdk;

/**
 * Nothing sets the wall flag, currency, payout or length fields, so every placement reports no
 * wall, an empty currency and zeros, unlike server-filled placements.
 */
public class TRPlacement {
    public static final int PLACEMENT_CODE_SDK_NOT_READY = -1;

    private final String placementIdentifier;
    private final int placementCode;
    private final String placementErrorMessage;
    private String currencyName = "";
    private int minPayoutInCurrency;
    private int maxPayoutInCurrency;
    private int minSurveyLength;
    private int maxSurveyLength;
    private boolean surveyWallAvailable;

    public TRPlacement(String placementIdentifier, int placementCode, String placementErrorMessage) {
        this.placementIdentifier = placementIdentifier;
        this.placementCode = placementCode;
        this.placementErrorMessage = placementErrorMessage;
    }

    public String getPlacementIdentifier() { return placementIdentifier; }
    public int getPlacementCode() { return placementCode; }
    public String getPlacementErrorMessage() { return placementErrorMessage; }
    public String getCurrencyName() { return currencyName; }
    public int getMinPayoutInCurrency() { return minPayoutInCurrency; }
    public int getMaxPayoutInCurrency() { return maxPayoutInCurrency; }
    public int getMinSurveyLength() { return minSurveyLength; }
    public int getMaxSurveyLength() { return maxSurveyLength; }

    public boolean isSurveyWallAvailable() {
        return surveyWallAvailable;
    }

    /** Shows the survey wall; a placement without one shows nothing. */
    public void showSurveyWall(SurveyListener listener) {
        if (!surveyWallAvailable) {
            return;
        }
        listener.onSurveyWallOpened();
    }
}
