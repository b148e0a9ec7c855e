// Stand-in for the Appboy in-app message UI helpers: no in-app message is ever shown, so closing
// on back has nothing to close.
package com.appboy.ui.inappmessage.views;

public class InAppMessageViewUtils {
    public static void closeInAppMessageOnKeycodeBack() {
    }
}
