package com.melbevo.garrolin.sdk.leanplum.customtemplates;

import android.content.Context;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.ActionCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.AlertMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.AndroidPermission;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.AppSettings;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.CenterPopupMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.ConfirmMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.ForceContentUpdate;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.KiipLikeAdUnit;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.OpenUrlAction;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.RichHtmlMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.Test;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.Tutorial;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.WebInterstitialMessage;

/**
 * Registers the app's in-app message templates and actions with Leanplum, under the names the
 * Leanplum dashboard uses for them. Registration happens once per process.
 */
public class MessageTemplates {
    /** Kind of a definition shown to the user as a message. */
    private static final int KIND_MESSAGE = 1;
    /** Kind of a definition that only runs an action (AppRating passes the same value). */
    private static final int KIND_ACTION = 2;

    private static boolean registered;
    private static DialogCustomizer customizer;

    public static void setCustomizer(DialogCustomizer dialogCustomizer) {
        customizer = dialogCustomizer;
    }

    /**
     * The controllers pass their dialogs here before showing them; null when none is set.
     */
    public static DialogCustomizer getCustomizer() {
        return customizer;
    }

    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;

        register(new AlertMessage(), context, KIND_MESSAGE);
        register(new ConfirmMessage(), context, KIND_MESSAGE);
        register(new CenterPopupMessage(), context, KIND_MESSAGE);
        register(new RichHtmlMessage(), context, KIND_MESSAGE);
        register(new WebInterstitialMessage(), context, KIND_MESSAGE);
        register(new OpenUrlAction(), context, KIND_ACTION);

        define("Android Permission", KIND_ACTION, AndroidPermission.createActionArgs(context), AndroidPermission::showMessage);
        define("App Settings", KIND_ACTION, AppSettings.createActionArgs(context), AppSettings::showMessage);
        define("Force Content Update", KIND_ACTION, ForceContentUpdate.createActionArgs(context), ForceContentUpdate::showMessage);
        define("Test", KIND_MESSAGE, Test.createActionArgs(context), Test::showMessage);
        define("Tutorial", KIND_MESSAGE, Tutorial.createTutorialActionArgs(context), Tutorial::showTutorialMessage);
        define("Tutorial One Step", KIND_MESSAGE, Tutorial.createTutorialOneStepActionArgs(context), Tutorial::showTutorialOneStepMessage);
        define("Kiip Like Ad Unit", KIND_MESSAGE, KiipLikeAdUnit.createActionArgs(context), KiipLikeAdUnit::showMessage);

        AppRating.register();
    }

    private interface Handler {
        void handle(ActionContext actionContext);
    }

    private static void define(String name, int kind, ActionArgs args, final Handler handler) {
        Leanplum.defineAction(name, kind, args, new ActionCallback() {
            @Override
            public boolean onResponse(ActionContext actionContext) {
                handler.handle(actionContext);
                return true;
            }
        });
    }

    /**
     * A template that waits for files and variables is handled once Leanplum reports that
     * variables are in and no download is pending; the others are handled at once.
     */
    private static void register(final MessageTemplate template, Context context, int kind) {
        define(template.getName(), kind, template.createActionArgs(context), actionContext -> {
            if (!template.waitFilesAndVariables()) {
                template.handleAction(actionContext);
                return;
            }
            Leanplum.addVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
                @Override
                public void variablesChanged() {
                    Leanplum.removeVariablesChangedAndNoDownloadsPendingHandler(this);
                    template.handleAction(actionContext);
                }
            });
        });
    }
}
