// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the stay button of the leave dialog: the dialog closes.
package com.fenlania.internal.c;

import android.content.DialogInterface;

public class c implements DialogInterface.OnClickListener {
    private final TRSurveyActivity activity;

    public c(TRSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
