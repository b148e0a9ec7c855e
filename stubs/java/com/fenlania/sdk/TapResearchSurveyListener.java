// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the listener of the survey screen (older API).
package com.fenlania.sdk;

public interface TapResearchSurveyListener {
    void onSurveyModalOpened();

    void onSurveyModalClosed();
}
