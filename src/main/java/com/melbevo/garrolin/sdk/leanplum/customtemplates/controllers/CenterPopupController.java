/*
 * Builds the dialog once, in the constructor, from a vertical layout of title, message and accept
 * button made in code, with window animations taken from the message's action context. show()
 * displays it, but not over a finishing activity, and then hands the shown dialog to the app-wide
 * customizer when one is set.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.DialogCustomizer;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplates;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.CenterPopupOptions;

/**
 * Shows a "Center Popup" message as a dialog with its title, message and accept button. The
 * button runs the accept action and closes the popup; back closes it without running anything.
 */
public class CenterPopupController {
    private final Activity activity;
    private final CenterPopupOptions options;
    private final Dialog dialog;

    public CenterPopupController(Activity activity, CenterPopupOptions options) {
        this.activity = activity;
        this.options = options;
        // The dialog is created before createContentView so that the accept button's listener can
        // refer to the final field.
        this.dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        LeanplumCustomTemplateUtils.setWindowAnimations(activity, options.getActionContext(), dialog);
    }

    private View createContentView() {
        // 16 dp in pixels: on a screen of density 3.0 this is 48 px, used around the layout and
        // above and below the message.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText(options.getTitle());
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        TextView message = new TextView(activity);
        message.setText(options.getMessage());
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        content.addView(message);

        Button accept = new Button(activity);
        accept.setText(options.getAcceptButtonText());
        accept.setOnClickListener(v -> {
            // The dialog closes before the accept action runs, so an action that opens another
            // screen does not appear under this popup.
            dialog.dismiss();
            options.accept();
        });
        content.addView(accept);
        return content;
    }

    public void show() {
        // Showing a dialog over a finishing activity can fail with a bad window token, so the
        // popup is dropped instead.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        DialogCustomizer customizer = MessageTemplates.getCustomizer();
        if (customizer != null) {
            // The customizer receives the window's content frame, which is looked up after show().
            customizer.customizeCenterPopup(dialog, dialog.findViewById(android.R.id.content));
        }
    }
}
