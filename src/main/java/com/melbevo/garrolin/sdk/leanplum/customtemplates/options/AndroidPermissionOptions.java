/*
 * Builds Leanplum action arguments with a single "Android Permission" string field that holds
 * placeholder text by default.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.content.Context;

import com.leanplum.ActionArgs;

public class AndroidPermissionOptions {
    public static ActionArgs toArgs(Context currentContext) {
        ActionArgs args = new ActionArgs()
        .with("Android Permission", "Android Permission goes here");

        return args;
    }
}
