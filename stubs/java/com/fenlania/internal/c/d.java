// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the leave button of the leave dialog: back to the survey wall.
package com.fenlania.internal.c;

import android.content.DialogInterface;

public class d implements DialogInterface.OnClickListener {
    private final TRSurveyActivity activity;

    public d(TRSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.pendingDismiss = true;
        activity.webView.loadUrl(activity.buildUrl());
    }
}
