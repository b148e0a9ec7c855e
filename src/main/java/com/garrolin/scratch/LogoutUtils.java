/*
 * Shows a logout confirmation dialog and carries out the default logout. showLogoutDialog wraps an
 * optional caller listener: when one is given, it gets the button presses and must dismiss the
 * dialog itself; otherwise the dialog is dismissed and the static onPositiveClick or
 * onNegativeClick runs. The positive path signs out of the core and Facebook, then restarts at the
 * welcome screen on a cleared task.
 */
package com.garrolin.scratch;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

public class LogoutUtils {
    public static final String TAG = "LogoutUtils";

    public static void showLogoutDialog(
            final FragmentActivity fragmentActivity, final GarrolinDialog.GarrolinDialogOnClickListener listener) {
        JRGLog.d(TAG, "showLogoutDialog()");
        GarrolinDialog.showLogoutDialog(
                fragmentActivity,
                new GarrolinDialog.GarrolinDialogOnClickListener() {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                        JRGLog.d(TAG, "onPositiveClick(" + dialog + ")");
                        // The caller's listener fully replaces the default handling, including the
                        // dismiss and the logout itself.
                        if (listener != null) {
                            listener.onPositiveClick(dialog);
                        } else {
                            dialog.dismiss();
                            LogoutUtils.onPositiveClick(fragmentActivity);
                        }
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                        JRGLog.d(TAG, "onNegativeClick(" + dialog + ")");
                        if (listener != null) {
                            listener.onNegativeClick(dialog);
                        } else {
                            dialog.dismiss();
                            LogoutUtils.onNegativeClick();
                        }
                    }
                },
                TAG);
    }

    public static void onPositiveClick(FragmentActivity fragmentActivity) {
        JRGLog.d(TAG, "onPositiveClick()");
        GarrolinCore.getInstance().logout();
        // A failed Facebook logout is only logged, so the core logout already done still leads to
        // the welcome screen.
        try {
            FacebookUtils.getInstance().doFacebookLogout();
        } catch (Exception e) {
            JRGLog.e(TAG, ThrowableUtils.getMessage(e));
        }
        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot return to
        // screens from the signed-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(
                fragmentActivity.getBaseContext(), LeanplumVariables.getWelcomeView());
        fragmentActivity.startActivity(intent);
        fragmentActivity.finish();
    }

    public static void onNegativeClick() {
        JRGLog.d(TAG, "onNegativeClick()");
    }
}
