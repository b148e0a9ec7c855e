/*
 * Defines a Leanplum message template named "Web Interstitial". Its argument definitions come from
 * WebInterstitialOptions. When the action fires, the options are read from the action context and
 * passed to a WebInterstitialController, which shows them over the current activity.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.Context;

import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplate;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.controllers.WebInterstitialController;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.WebInterstitialOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;

public class WebInterstitialMessage implements MessageTemplate {

    private static final String WEB_INTERSTITIAL = "Web Interstitial";

    @Override
    public ActionArgs createActionArgs(Context context) {
        return WebInterstitialOptions.toArgs();
    }

    @Override
    public void handleAction(final ActionContext context) {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        // With no current activity, or one already finishing, there is nothing to show the
        // interstitial over, so the action is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        WebInterstitialOptions options = new WebInterstitialOptions(context);

        WebInterstitialController controller = new WebInterstitialController(activity, options);
        controller.show();
    }

    @Override
    public String getName() {
        return WEB_INTERSTITIAL;
    }

}
