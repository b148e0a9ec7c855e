/*
 * Handles the "HTML" Leanplum action. It reads RichHtmlOptions from the action context and hands
 * them with the current activity to a new RichHtmlController. It does nothing when no live
 * activity exists or the options carry no HTML template. Any throwable is logged and tagged
 * against the message id.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.Context;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplate;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.controllers.RichHtmlController;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.RichHtmlOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.internal.Log;

public class RichHtmlMessage implements MessageTemplate {
    private static final String HTML = "HTML";

    @Override
    public ActionArgs createActionArgs(Context context) {
        return RichHtmlOptions.toArgs();
    }

    @Override
    public void handleAction(ActionContext context) {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        if(activity == null || activity.isFinishing()){
            return;
        }

        try{
            RichHtmlOptions options = new RichHtmlOptions(context);

            if (options.getHtmlTemplate() == null) {
                return;
            }

            // The controller is constructed and not stored, so all display work happens inside its
            // constructor or in whatever it registers there.
            new RichHtmlController(activity, options);

        } catch (Throwable t) {
            Log.e("Fail on show HTML In-App message: %s", t.getMessage());
            EventHandler.getInstance().tagLeanplumExceptionEvent(context.getMessageId(), t);
        }
    }

    @Override
    public boolean waitFilesAndVariables() {
        return true;
    }

    @Override
    public String getName() {
        return HTML;
    }
}
