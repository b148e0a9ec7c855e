// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the chrome client of the survey page.
package com.fenlania.internal.c;

import android.webkit.WebChromeClient;

public class a extends WebChromeClient {
    private final TRSurveyActivity activity;

    public a(TRSurveyActivity activity) {
        this.activity = activity;
    }
}
