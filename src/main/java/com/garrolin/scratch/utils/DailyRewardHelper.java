/*
 * Reads the daily challenge message and button text from the message queue in the current user's
 * profile. Both getters return an empty string unless the queue exists and its DC message has
 * non-empty message text, which the private isEmpty check decides, and each value it reads is
 * logged.
 */
package com.garrolin.scratch.utils;

import android.text.TextUtils;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.dto.Message;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.utils.JRGLog;

public class DailyRewardHelper {

    private static final String
            TAG = DailyRewardHelper.class.getSimpleName();

    public static String getMessage() {
        String message = "";
        // Expects getUser() and its profile to be non-null; neither is checked here.
        UserProfile userProfile = ClientContent.INSTANCE.getUser().getUserProfile();
        if (userProfile.getMessageQueue() != null) {
            Message messageQueue = userProfile.getMessageQueue();
            if (!isEmpty(messageQueue)) {
                message = messageQueue.getDCMessage().getMessage();
                JRGLog.d(TAG, message);
            }
        }

        return message;
    }

    public static String getButton() {
        String button = "";
        UserProfile userProfile = ClientContent.INSTANCE.getUser().getUserProfile();
        if (userProfile.getMessageQueue() != null) {
            Message messageQueue = userProfile.getMessageQueue();
            if (!isEmpty(messageQueue)) {
                // The button is read only when the message text is non-empty, and a null or empty
                // button also gives an empty string.
                button = TextUtils.isEmpty(messageQueue.getDCMessage().getButton()) ? "" :
                        messageQueue.getDCMessage().getButton();
                JRGLog.d(TAG, button);
            }
        }
        return button;
    }

    /**
     * A null queue, a null DC message or empty message text all count as empty, but only the last
     * case is logged.
     */
    private static boolean isEmpty(Message messageQueue) {
        boolean isEmpty = true;
        if ((messageQueue != null) && (messageQueue.getDCMessage() != null)) {
            isEmpty = TextUtils.isEmpty(messageQueue.getDCMessage().getMessage());
            JRGLog.d(TAG, "isEmpty = " + isEmpty);
        }

        return isEmpty;
    }

}
