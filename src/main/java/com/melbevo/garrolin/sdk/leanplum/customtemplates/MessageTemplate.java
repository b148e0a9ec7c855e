package com.melbevo.garrolin.sdk.leanplum.customtemplates;

import android.content.Context;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

/**
 * A custom Leanplum message template.
 */
public interface MessageTemplate {


    /**
     * Handles the action.
     *
     * @param actionContext - the Action that is to be run
     */
    void handleAction(ActionContext actionContext);


    /**
     * Whether to wait for files and variables before handling the message
     * @return
     */
    default boolean waitFilesAndVariables() {
        // By default the action is handled without waiting, so templates that read files or
        // variables when handling should override this to return true.
        return false;
    }

    /**
     * This is the name of the message so it should uniquely identify this message.
     * @return
     */
    String getName();

    /**
     * This is where you will create the actionArgs for customization of the message
     * @param ctx
     * @return
     */
    ActionArgs createActionArgs(Context ctx);

}
