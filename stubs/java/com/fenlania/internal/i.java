// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): holds the survey screen listener.
package com.fenlania.internal;

import com.fenlania.sdk.TapResearchSurveyListener;

public class i {
    private static final i INSTANCE = new i();

    public TapResearchSurveyListener a;

    public static i a() {
        return INSTANCE;
    }
}
