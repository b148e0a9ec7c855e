/*
 * Plays a video ad by starting ExoPlayerActivity for a result and turns that activity's result
 * code into a step outcome. show either goes straight to no-fill when the ExoPlayer ad init config
 * says not to initialize, or starts the activity. The outcome then arrives later through
 * onActivityResult, which the container must forward to this step. Pressing back while the step is
 * active cancels it.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.adunits.ExoPlayerActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;

public class ExoPlayerStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = ExoPlayerStep.class.getSimpleName();

    public ExoPlayerStep(String opId,
                         String oppSystem,
                         OpportunityStep oppStep,
                         OpStepLabel step,
                         TContainer container,
                         Bundle stepParams) {
        super(opId, oppSystem, oppStep, step, container, stepParams);
    }

    protected ExoPlayerStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<ExoPlayerStep> CREATOR = new Parcelable.Creator<ExoPlayerStep>() {
        @Override
        public ExoPlayerStep createFromParcel(Parcel in) {
            return new ExoPlayerStep(in);
        }

        @Override
        public ExoPlayerStep[] newArray(int size) {
            return new ExoPlayerStep[size];
        }
    };

    @Override
    public void show() {
        super.show();

        // A disabled config is logged and tagged as an ad skip with its reason, then reported as
        // no-fill so the playlist can move on; the activity is never started.
        if (!AdManager.getAdInitConfigExoPlayer().shouldInitialize()) {
            JRGLog.d(TAG, "ExoPlayer disabled by " + AdManager.getAdInitConfigExoPlayer().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigExoPlayer().getAdInitSkipReason(), null);
            fireStepNoFill();
            return;
        }

        final Intent intent = createIntent(ExoPlayerActivity.class);
        startActivityForResult(intent, ExoPlayerActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying any other request code get only the base handling and change nothing
        // here.
        if (requestCode == ExoPlayerActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == 377) {
                // player reported no fill
                fireStepNoFill();
            } else {
                // Any result code other than OK, CANCELED and 377 is treated as a normal
                // completion.
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer tContainer) {
        super.onBackPressed(tContainer);
        fireStepCancelled();
    }
}
