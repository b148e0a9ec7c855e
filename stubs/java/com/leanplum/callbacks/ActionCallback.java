// Stand-in for the Leanplum SDK: callback run when a defined action or message is triggered.
package com.leanplum.callbacks;

import com.leanplum.ActionContext;

public abstract class ActionCallback {
    public abstract boolean onResponse(ActionContext context);
}
