/*
 * Provides the static hooks for an in-app action that asks the user for an Android runtime
 * permission. createActionArgs delegates its defaults to AndroidPermissionOptions. showMessage
 * reads the "Android Permission" string and requests it on the current activity, but only when
 * that activity exists and is not finishing. Any throwable is logged and reported as an exception
 * event tagged with the message id, rather than propagating to the caller.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.Context;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.AndroidPermissionOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.internal.Log;

public class AndroidPermission
{
    public static ActionArgs createActionArgs(Context context)
    {
        return AndroidPermissionOptions.toArgs(context);
    }

    public static void showMessage(ActionContext context)
    {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        if (activity != null && !activity.isFinishing())
        {
            try
            {
                String permissionString = context.stringNamed("Android Permission");
                // The string is first tried as a single permission.
                PermissionUtils.Permission permission = PermissionUtils.Permission.getPermissionFromString(permissionString);
                // A null result means the string names no single permission, so the group lookup
                // below is the fallback.
                if (permission != null)
                {
                    PermissionUtils.requestPermission(activity, permission);
                }
                else
                {
                    PermissionUtils.PermissionGroup permissionGroup = PermissionUtils.PermissionGroup.getPermissionGroupFromString(permissionString);
                    // If the string matches neither a permission nor a group, nothing is requested
                    // and no error is raised.
                    if (permissionGroup != null)
                    {
                        PermissionUtils.requestPermissionGroup(activity, permissionGroup);
                    }
                }
            }
            catch (Throwable throwable)
            {
                Log.e("Fail on show AndroidPermission In-App message: %s", throwable.getMessage());
                EventHandler.getInstance().tagLeanplumExceptionEvent(context.getMessageId(), throwable);
            }
        }
    }
}
