/*
 * Registers the "Confirm" in-app template, a dialog with two buttons. createActionArgs sets
 * defaults for the title (the app name), the message, "Yes"/"No" labels and two unset actions.
 * handleAction reads the same keys back to build the dialog on the current activity.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplate;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.internal.Util;
import com.garrolin.scratch.utils.WindowUtils;

public class ConfirmMessage implements MessageTemplate
{
    private static final String CONFIRM = "Confirm";

    @Override
    public String getName()
    {
        return CONFIRM;
    }

    @Override
    public ActionArgs createActionArgs(Context context)
    {
        // Every key set here must match a key read in handleAction, or that field will not pick up
        // its default.
        return new ActionArgs()
                .with("Title", Util.getApplicationName(context))
                .with("Message", "Confirmation message goes here.")
                .with("Accept text", "Yes")
                .with("Cancel text", "No")
                .withAction("Accept action", null)
                .withAction("Cancel action", null);
    }

    @Override
    public void handleAction(ActionContext context)
    {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        // When there is no activity, or it is finishing, no dialog is built and the message is
        // dropped.
        if (activity != null && !activity.isFinishing())
        {
            // The dialog is not cancelable, so one of the two buttons must be pressed to close it.
            // Accept runs its action through runTrackedActionNamed while Cancel uses
            // runActionNamed, so only the accept path goes through the tracked call.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(context.stringNamed("Title"))
                    .setMessage(context.stringNamed("Message"))
                    .setCancelable(false)
                    .setPositiveButton(context.stringNamed("Accept text"),
                            (dialogInterface, whichButton) -> context.runTrackedActionNamed("Accept action"))
                    .setNegativeButton(context.stringNamed("Cancel text"),
                            (dialogInterface, whichButton) -> context.runActionNamed("Cancel action"))
                    .create();
            // Animations are set before show() and system UI is hidden after it, the same order
            // AlertMessage uses.
            LeanplumCustomTemplateUtils.setWindowAnimations(activity, context, dialog);
            dialog.show();
            WindowUtils.hideSystemUI(dialog);
        }
    }
}
