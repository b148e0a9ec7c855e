// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the web client of the survey page: a finished page goes to the screen.
package com.fenlania.internal.c;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class b extends WebViewClient {
    private final TRSurveyActivity activity;

    public b(TRSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.onPageFinished(url);
    }
}
