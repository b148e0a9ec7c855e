// Stand-in for the Leanplum SDK: told when variable values are (re)applied.
package com.leanplum.callbacks;

public abstract class VariablesChangedCallback {
    public abstract void variablesChanged();
}
