/*
 * Reads the three strings from the ActionContext once, at construction, and keeps the context so
 * that accept() can run the tracked action at click time. toArgs supplies the template's defaults
 * on top of the shared animation arguments from LeanplumCustomTemplateUtils: the app's name as
 * title, placeholder text, "OK", and an accept action with no value.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.content.Context;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.internal.Util;
import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;

/**
 * Arguments of the "Center Popup" template: a title, a message and one accept button, plus the
 * shared animation styles.
 */
public class CenterPopupOptions {
    private final ActionContext context;
    private final String title;
    private final String message;
    private final String acceptButtonText;

    public CenterPopupOptions(ActionContext context) {
        this.context = context;
        this.title = context.stringNamed("Title");
        this.message = context.stringNamed("Message");
        this.acceptButtonText = context.stringNamed("Accept button text");
    }

    public ActionContext getActionContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAcceptButtonText() {
        return acceptButtonText;
    }

    /**
     * Runs, and tracks, the action set for the accept button.
     */
    public void accept() {
        context.runTrackedActionNamed("Accept action");
    }

    public static ActionArgs toArgs(Context currentContext) {
        // Argument names here must match the ones the constructor reads, for example "Accept
        // button text"; with a different name the popup never sees the dashboard value.
        return LeanplumCustomTemplateUtils.toArgs(currentContext)
                .with("Title", Util.getApplicationName(currentContext))
                .with("Message", "Popup message goes here.")
                .with("Accept button text", "OK")
                .withAction("Accept action", null);
    }
}
