// Stand-in for the Leanplum SDK: told whether Leanplum.start succeeded.
package com.leanplum.callbacks;

public abstract class StartCallback {
    public abstract void onResponse(boolean success);
}
