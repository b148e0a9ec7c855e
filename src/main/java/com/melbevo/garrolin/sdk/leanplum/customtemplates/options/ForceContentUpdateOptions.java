/*
 * Declares the Leanplum action arguments for a content-update action: a default message string and
 * an "Expire Experiment Labels" boolean that defaults to true.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.content.Context;

import com.leanplum.ActionArgs;

public class ForceContentUpdateOptions {
        public static ActionArgs toArgs(Context currentContext) {
            ActionArgs args = new ActionArgs()
                    .with("Message", "TEST!!! PLEASE IGNORE!!!")
                    .with("Expire Experiment Labels", true);

            return args;
       }
}
