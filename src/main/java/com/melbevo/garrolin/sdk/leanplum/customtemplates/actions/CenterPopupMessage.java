/*
 * Registers the "Center Popup" in-app template. createActionArgs takes its defaults from
 * CenterPopupOptions. handleAction rebuilds a CenterPopupOptions from the live action context and
 * passes it, together with the current activity, to a new CenterPopupController that shows the
 * popup. A missing or finishing activity skips the popup.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.Context;

import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplate;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.controllers.CenterPopupController;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.CenterPopupOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;

public class CenterPopupMessage implements MessageTemplate
{
    private static final String CENTER_POPUP = "Center Popup";

    @Override
    public String getName()
    {
        return CENTER_POPUP;
    }

    @Override
    public ActionArgs createActionArgs(Context context)
    {
        return CenterPopupOptions.toArgs(context);
    }

    @Override
    public void handleAction(ActionContext context)
    {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        if (activity != null && !activity.isFinishing())
        {
            // Options are read fresh from each action context, so every trigger uses that
            // campaign's values.
            CenterPopupOptions options = new CenterPopupOptions(context);
            CenterPopupController controller = new CenterPopupController(activity, options);
            controller.show();
        }
    }

    /**
     * Returning true signals that this template needs files and variables to be ready before it is
     * handled.
     */
    @Override
    public boolean waitFilesAndVariables() {
        return true;
    }
}
