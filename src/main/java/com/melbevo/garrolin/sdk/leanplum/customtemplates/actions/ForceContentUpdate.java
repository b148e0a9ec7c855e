/*
 * Provides the static hooks for an in-app action that forces a content update. createActionArgs
 * delegates its defaults to ForceContentUpdateOptions. showMessage passes the "Expire Experiment
 * Labels" boolean to LeanplumHelper. Unlike the dialog actions it needs no current activity, and
 * any throwable is logged and reported with the message id instead of being rethrown.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.content.Context;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.ForceContentUpdateOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.internal.Log;

public class ForceContentUpdate
{
    public static ActionArgs createActionArgs(Context context)
    {
        return ForceContentUpdateOptions.toArgs(context);
    }

    public static void showMessage(ActionContext context)
    {
        try
        {
            LeanplumHelper.getInstance().forceContentUpdate(context.booleanNamed("Expire Experiment Labels"));
        }
        catch (Throwable throwable)
        {
            Log.e("Fail on show ForceContentUpdate In-App message: %s", throwable.getMessage());
            EventHandler.getInstance().tagLeanplumExceptionEvent(context.getMessageId(), throwable);
        }
    }

}
