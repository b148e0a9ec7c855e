/*
 * Plays a video through VideoViewActivity as one opportunity step, gated by a remote flag. When
 * the flag is off, the step ends as no-fill without launching anything. Otherwise the activity's
 * result code is mapped to complete, cancel or no-fill, and the back button cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.VideoViewActivity;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;

public class VideoViewStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = "VideoViewStep";

    //Constructors

    public VideoViewStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer op, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, op, stepParams);
    }

    // Parcelable

    protected VideoViewStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<VideoViewStep> CREATOR = new Parcelable.Creator<VideoViewStep>() {
        @Override
        public VideoViewStep createFromParcel(Parcel in) {
            return new VideoViewStep(in);
        }

        @Override
        public VideoViewStep[] newArray(int size) {
            return new VideoViewStep[size];
        }
    };

    @Override
    public void show() {
        super.show();

        // The flag is checked on every show(), so turning it off takes effect for the next step
        // shown.
        if (!LeanplumVariables.isTrue(LeanplumVariables.FE_VIDEOVIEW_ENABLED)) {
            JRGLog.d(TAG, "VideoView disabled by Leanplum");
            fireStepNoFill();
            return;
        }

        Intent intent = createIntent(VideoViewActivity.class);
        startActivityForResult(intent, VideoViewActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results carrying other request codes are ignored here.
        if (requestCode == VideoViewActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == 377) {
                fireStepNoFill();
            } else {
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer op) {
        super.onBackPressed(op);

        fireStepCancelled();
    }

}
