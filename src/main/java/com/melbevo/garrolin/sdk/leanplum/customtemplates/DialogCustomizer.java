/*
 * Each of the five default methods hides system UI on the message dialog and ignores the content
 * view, one method per message layout. Implementers override only the layouts that need other
 * handling.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates;

import android.app.Dialog;
import android.view.View;

import com.garrolin.scratch.utils.WindowUtils;

/**
 * This interface allows for customization of message dialogs
 */
public interface DialogCustomizer {

    /**
     * An override that does not call this default leaves system UI visible for that layout.
     */
    default void customizeInterstitial(Dialog messageDialog, View messageContent) {
        WindowUtils.hideSystemUI(messageDialog);
    };

    default void customizeCenterPopup(Dialog messageDialog, View messageContent) {
        WindowUtils.hideSystemUI(messageDialog);
    }

    default void customizeBanner(Dialog messageDialog, View messageContent) {
        WindowUtils.hideSystemUI(messageDialog);
    }

    default void customizeWebInterstitial(Dialog messageDialog, View messageContent) {
        WindowUtils.hideSystemUI(messageDialog);
    }

    default void customizeRichInterstitial(Dialog messageDialog, View messageContent) {
        WindowUtils.hideSystemUI(messageDialog);
    }

}
