/*
 * Returns an empty set of Leanplum action arguments, so this action declares no fields.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.content.Context;

import com.leanplum.ActionArgs;

public class AppSettingsOptions {
    public static ActionArgs toArgs(Context currentContext) {
        return new ActionArgs();
    }
}
