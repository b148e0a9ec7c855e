/*
 * Defines the in-app message template registered as "Alert", a dialog with one button.
 * createActionArgs supplies the default arguments: the app name as title, a placeholder message,
 * an "OK" label and an empty dismiss action. handleAction reads those same keys back to build the
 * dialog on the current activity. The key strings must stay identical in both methods, because
 * handleAction looks each argument up by name.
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

public class AlertMessage implements MessageTemplate
{
    private static final String ALERT = "Alert";
    
    @Override
    public String getName()
    {
        return ALERT;
    }

    @Override
    public ActionArgs createActionArgs(Context context)
    {
        // A campaign that leaves a field unset gets these values. The dismiss action defaults to
        // null until a campaign assigns one.
        return new ActionArgs()
            .with("Title", Util.getApplicationName(context))
            .with("Message", "Alert message goes here.")
            .with("Dismiss text", "OK")
            .withAction("Dismiss action", null);
    }

    @Override
    public void handleAction(ActionContext context)
    {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        // A missing or finishing activity cannot host a dialog, so the message is skipped without
        // showing anything.
        if (activity != null && !activity.isFinishing())
        {
            // The dialog is not cancelable, so back press and outside taps do nothing and the
            // button is the only way out. The button runs the "Dismiss action" argument.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(context.stringNamed("Title"))
                    .setMessage(context.stringNamed("Message"))
                    .setCancelable(false)
                    .setPositiveButton(context.stringNamed("Dismiss text"),
                            (dialogInterface, whichButton) -> context.runActionNamed("Dismiss action"))
                    .create();
            // Set before show() so the animation is already in place when the dialog appears.
            LeanplumCustomTemplateUtils.setWindowAnimations(activity, context, dialog);
            dialog.show();
            // Called after show() so it acts on the dialog window that is now displayed.
            WindowUtils.hideSystemUI(dialog);
        }
    }
}
