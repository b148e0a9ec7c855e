// Stand-in for the Leanplum SDK: told when a message action has been shown.
package com.leanplum.callbacks;

import com.leanplum.models.MessageArchiveData;

public abstract class MessageDisplayedCallback {
    public abstract void messageDisplayed(MessageArchiveData messageArchiveData);
}
