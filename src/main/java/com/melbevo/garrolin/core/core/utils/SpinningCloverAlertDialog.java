/*
 * Builds a modal waiting dialog in code: a white vertical panel with an indeterminate spinner
 * above a centered gray message. Padding is 24 dp in pixels, so at density 2.0 the panel gets 48
 * px per side and the text 24 px above it. Back press and outside touches are both disabled, so
 * only dismiss() closes it.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Blocking "please wait" dialog: a spinning progress indicator above a short description. The
 * user cannot dismiss it; the code that shows it dismisses it when the work is done.
 */
public class SpinningCloverAlertDialog extends Dialog {

    public SpinningCloverAlertDialog(Context context, String description) {
        super(context);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        layout.addView(spinner);

        TextView message = new TextView(context);
        message.setText(description);
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);

        setContentView(layout);
        if (getWindow() != null) {
            // A transparent window background leaves only the white panel visible, with no default
            // dialog frame around it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
