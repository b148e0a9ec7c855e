/*
 * Delegates argument building to LeanplumCustomTemplateUtils.toArgs and passes the context
 * through, so this action uses that shared schema.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.content.Context;

import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;
import com.leanplum.ActionArgs;

public class TestOptions {

    public static ActionArgs toArgs(Context currentContext) {
        return LeanplumCustomTemplateUtils.toArgs(currentContext);
    }

}
