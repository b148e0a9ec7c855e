/*
 * Provides the static hooks for an in-app action that opens the app's details settings screen.
 * createActionArgs delegates its defaults to AppSettingsOptions. showMessage launches the screen
 * only when a current activity exists and is not finishing. Failures are logged and reported with
 * the message id instead of being thrown back to the caller.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.Context;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.AppSettingsOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.internal.Log;

public class AppSettings
{
    public static ActionArgs createActionArgs(Context context)
    {
        return AppSettingsOptions.toArgs(context);
    }

    public static void showMessage(ActionContext context)
    {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        if (activity != null && !activity.isFinishing())
        {
            try
            {
                PermissionUtils.actionApplicationDetailsSettings(activity);
            }
            catch (Throwable throwable)
            {
                Log.e("Fail on show AppSettings In-App message: %s", throwable.getMessage());
                EventHandler.getInstance().tagLeanplumExceptionEvent(context.getMessageId(), throwable);
            }
        }
    }
}
