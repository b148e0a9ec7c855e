// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): told when the survey wall opens and closes.
package com.fenlania.sdk;

public interface SurveyListener {
    void onSurveyWallOpened();

    void onSurveyWallDismissed();
}
