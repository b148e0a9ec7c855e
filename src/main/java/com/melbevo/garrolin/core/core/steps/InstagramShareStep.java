/*
 * Shares a downloaded referral image and formatted referral text to the Instagram app. The step
 * completes when the share activity returns and is cancelled on any failure. performSocialShare
 * checks that Instagram is installed and that storage permission is already granted, downloads
 * referIcon, and sends an ACTION_SEND through a chooser limited to the Instagram package. The
 * downloaded file is kept in mFile until fireStepAction deletes it. Every error path shows a
 * one-button dialog with this step as its listener, and either button cancels the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.DownloadUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.PackageManagerUtils;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.ReferUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.File;

public class InstagramShareStep<TContainer> extends SocialShareOpStep<TContainer> implements GarrolinDialog.GarrolinDialogOnClickListener {

    private final static String TAG = InstagramShareStep.class.getSimpleName();
    public static Parcelable.Creator<InstagramShareStep> CREATOR = new Parcelable.Creator<InstagramShareStep>() {
        @Override
        public InstagramShareStep createFromParcel(Parcel source) {
            return new InstagramShareStep(source);
        }
        @Override
        public InstagramShareStep[] newArray(int size) {
            return new InstagramShareStep[size];
        }
    };

    private static int REQUEST_CODE = 4472;
    /**
     * Set only when a download succeeds; null means there is no file to delete.
     */
    private File mFile;

    public InstagramShareStep(Parcel source) {
        super(source);
    }

    public InstagramShareStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment, stepParams);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same REQUEST_CODE is used when starting the chooser. The result code is ignored, so
        // returning from Instagram completes the step whether or not anything was posted.
        if (requestCode == REQUEST_CODE) {
            fireStepComplete(null);
        }
    }

    @Override
    public void onBackPressed(TContainer containerActivityOrFragment) {
        super.onBackPressed(containerActivityOrFragment);
        fireStepCancelled();
    }

    @Override
    public synchronized void fireStepAction() {
        super.fireStepAction();
        // File.delete reports failure by returning false, and that return value is not checked.
        // Only a SecurityException reaches the error dialog, whose buttons then cancel the step.
        if (mFile != null) {
            try {
                mFile.delete();
            } catch (SecurityException e) {
                onException(e);
            }
        }
    }

    @Override
    protected void performSocialShare() {

        fireStepCancelledIfReferIconDoesNotExist();

        if (PackageManagerUtils.isAppAvailable(getParentActivity(), "com.instagram.android")) {

            // No permission request is made here. A missing storage permission is only recorded as
            // an analytics event naming the group and its permissions, and the step is cancelled.
            if (!PermissionUtils.checkSelfPermissionGroup(getParentActivity(), PermissionUtils.PermissionGroup.STORAGE)) {
                EventHandler.getInstance().tagAndroidPermissionRequestEvent(
                        InstagramShareStep.class.getSimpleName(),
                        PermissionUtils.PermissionGroup.STORAGE.getPermissionGroup(),
                        PermissionUtils.getPermissionsFromPermissions(PermissionUtils.getPermissionsFromPermissionGroup(PermissionUtils.PermissionGroup.STORAGE))
                );
                fireStepCancelled();
                return;
            }

            DownloadUtils.downloadImage(
                    getParentActivity(),
                    referIcon,
                    new DownloadUtils.DownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // The file is remembered before the intent is built, so fireStepAction
                            // can delete it even if the launch fails.
                            mFile = file;
                            try {
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                // FileProvider turns the file into a content URI under the
                                // authority packageName + ".fileprovider". That authority must
                                // match a provider declared in the app manifest, or getUriForFile
                                // throws IllegalArgumentException.
                                share.putExtra(
                                        Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(
                                                getParentActivity(),
                                                getParentActivity().getPackageName()+".fileprovider",
                                                file
                                        )
                                );
                                share.putExtra(
                                        Intent.EXTRA_TEXT,
                                        ReferUtils.formatGetReferralResponse(socialShareContent)
                                );
                                // setFlags replaces every flag on the intent with the read grant,
                                // which lets the receiving app open the content URI without
                                // storage access of its own.
                                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                share.setPackage("com.instagram.android");
                                share.setType("image/*");
                                startActivityForResult(
                                        Intent.createChooser(share, "Choose an Application:"),
                                        REQUEST_CODE
                                );
                            } catch (ActivityNotFoundException e) {
                                onException("Looks like you don't have Instagram installed");
                            }
                        }

                        @Override
                        public void onDownloadFailure(String message) {
                            onException("Couldn't download image. Please try again.");
                        }
                    }
            );
        } else {
            onException("Looks like you don't have Instagram installed");
        }
    }

    /**
     * Logs, then shows the exception's localized message through the String overload.
     */
    private void onException(Exception e) {
        JRGLog.log();
        onException(e.getLocalizedMessage());
    }

    /**
     * Error path: log, then show a one-button dialog. Either button dismisses it and cancels the
     * step. The step itself is the dialog's listener: a host activity that is a listener (the
     * route) replaces the one passed in and hands the presses to its step.
     */
    private void onException(String message) {
        JRGLog.log();
        GarrolinDialog.showBasicOneButtonDialog(
                getParentActivity(),
                message,
                this
        );
    }

    @Override
    public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
        JRGLog.log();
        dialog.dismiss();
        onException();
    }

    @Override
    public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
        JRGLog.log();
        dialog.dismiss();
        onException();
    }

    /**
     * Both dialog buttons end here: the step is cancelled after the dialog has been dismissed.
     */
    private void onException() {
        JRGLog.log();
        fireStepCancelled();
    }
}
