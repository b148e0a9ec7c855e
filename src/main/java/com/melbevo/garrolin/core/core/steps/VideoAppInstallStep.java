/*
 * Shows a step that promotes installing an app, optionally after playing a video. show() picks the
 * first listed app whose package is not already installed. When it has a URL, the ExoPlayer config
 * allows it and the remote flag is on, that video is played first. Every way the video can end
 * then leads into AppInstallActivity. The install screen's result decides whether the step
 * completes or is cancelled.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.AppInstallActivity;
import com.melbevo.garrolin.core.core.adunits.ExoPlayerActivity;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.AppInstallContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.ComPackagesUtils;

import java.util.List;

public class VideoAppInstallStep<TContainer> extends OpStep<TContainer> {

    //Constructors

    public VideoAppInstallStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer op, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, op, stepParams);
    }

    //Parcelable

    public VideoAppInstallStep(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<VideoAppInstallStep> CREATOR = new Parcelable.Creator<VideoAppInstallStep>() {
        @Override
        public VideoAppInstallStep createFromParcel(Parcel parcel) { return new VideoAppInstallStep(parcel); }
        @Override
        public VideoAppInstallStep[] newArray(int i) { return new VideoAppInstallStep[i]; }
    };

    //Operations

    @Override
    public void show() {
        super.show();

        AppInstallContent appInstallContent = getContent(AppInstallContent.class);
        AppInstallContent.AppInstallListItem appInstall = null;
        // Missing content or an empty app list counts as completion, not failure, so the
        // opportunity moves on without showing anything.
        if (appInstallContent == null) {
            fireStepComplete(null);
            return;
        } else {
            if (EmptyUtils.isListEmpty(appInstallContent.getAppInstallList())) {
                fireStepComplete(null);
                return;
            }
            // The installed-package list is refreshed synchronously before it is read, so the
            // check below works against current data.
            ComPackagesUtils.getComPackagesSync(false);
            List<String> listComPackagesInstalled = ComPackagesUtils.getUnfilteredList(false);
            // Pick the first app that is not installed yet
            for (AppInstallContent.AppInstallListItem item : appInstallContent.getAppInstallList()) {
                if (!listComPackagesInstalled.contains(item.getComPackageID())) {
                    appInstall = item;
                    break;
                }
            }
            // All four conditions must hold for the video. If, say, every listed package is
            // already installed, appInstall stays null and the install screen opens directly.
            if (appInstall != null && !TextUtils.isEmpty(appInstall.getUrl()) && AdManager.getAdInitConfigExoPlayer().shouldInitialize() && LeanplumVariables.FE_APP_INSTALL_WITH_VIDEO.value() == true) {
                startExoPlayerActivity(appInstall.getUrl());
            } else {
                startAppInstallActivity();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result code from the video, including 377 and unknown codes, opens the install
        // screen. The video never decides the step's outcome by itself.
        if (requestCode == ExoPlayerActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                startAppInstallActivity();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                startAppInstallActivity();
            } else if (resultCode == 377) {
                startAppInstallActivity();
            } else {
                startAppInstallActivity();
            }
        } else if (requestCode == 2472) {
            // 2472 is the request code used by startAppInstallActivity. Only RESULT_OK from that
            // screen completes the step; anything else cancels it.
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else {
                fireStepCancelled();
            }
        }
    }

    @Override
    public void onBackPressed(TContainer op) {
        super.onBackPressed(op);

        // Back always cancels the step after the superclass has handled the press.
        fireStepCancelled();
    }

    //Private methods

    private void startExoPlayerActivity(String url) {
        // Both launch paths set the same label, so the video and the install screen report under
        // one label.
        opStepLabel.setLabel("video-appinstall");
        Intent intent = createIntent(ExoPlayerActivity.class);
        intent.putExtra("Url", url);
        startActivityForResult(intent, ExoPlayerActivity.REQUEST_CODE);
    }

    private void startAppInstallActivity() {
        opStepLabel.setLabel("video-appinstall");
        Intent intent = createIntent(AppInstallActivity.class);
        // REORDER_TO_FRONT brings an existing install screen forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The label's content is passed as the message the install screen shows.
        intent.putExtra("app_message", opStepLabel.getContent());
        startActivityForResult(intent, 2472);
    }

}
