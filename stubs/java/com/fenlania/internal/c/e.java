// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the load watch: a page still loading after 30 seconds counts as loaded, so the progress closes.
package com.fenlania.internal.c;

public class e implements Runnable {
    private static final long TIMEOUT_MS = 30000;
    private final TRSurveyActivity activity;

    public e(TRSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (activity.threadRunning && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException ex) {
                return;
            }
        }
        if (activity.threadRunning) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.pageLoaded = true;
                    activity.onPageFinished(activity.webView.getUrl());
                }
            });
        }
    }
}
