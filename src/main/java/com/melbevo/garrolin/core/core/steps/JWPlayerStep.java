/*
 * Video step that plays a clip in JWPlayerActivity and turns the activity result into one step
 * outcome. show() builds the intent with the video_id parameter and starts the activity for a
 * result. onActivityResult maps the result code to complete, cancelled or no fill, and a back
 * press cancels. Below Jelly Bean the player is not launched and the step completes straight away.
 * The static safedk_ helpers wrap the Intent and startActivityForResult calls with a log line and
 * a null check.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.JWPlayerActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Network: JWPlayer
 * Type: Video
 */
public class JWPlayerStep<TContainer> extends OpStep<TContainer>
{
    private static final String TAG = JWPlayerStep.class.getSimpleName();

    public static Parcelable.Creator<JWPlayerStep> CREATOR = new Parcelable.Creator<JWPlayerStep>()
    {
        @Override
        public JWPlayerStep createFromParcel(Parcel in)
        {
            return new JWPlayerStep(in);
        }

        @Override
        public JWPlayerStep[] newArray(int size)
        {
            return new JWPlayerStep[size];
        }
    };

    public JWPlayerStep(Parcel in)
    {
        super(in);
    }

    public JWPlayerStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void show()
    {
        super.show();

        // On API levels below Jelly Bean the step still counts as complete, with false passed just
        // as for a normal finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            Intent intent = createIntent(JWPlayerActivity.class);
            // REORDER_TO_FRONT brings an existing JWPlayerActivity forward instead of stacking a
            // second copy.
            safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // A missing video_id is sent as the empty string, so the extra is always present.
            safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "video_id", getParam("video_id", ""));
            safedk_JWPlayerStep_startActivityForResult_2f60fa93896e701838486e96ae243bcf(this, intent, JWPlayerActivity.REQUEST_CODE);
        }
        else
        {
            fireStepComplete(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes get only the super handling and fire no outcome here.
        if(requestCode == JWPlayerActivity.REQUEST_CODE)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                fireStepComplete(false);
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                fireStepCancelled();
            }
            else if (resultCode == JWPlayerActivity.RESULT_ERROR)
            {
                // Both RESULT_ERROR and RESULT_NO_FILL report no fill.
                fireStepNoFill();
            }
            else if(resultCode == JWPlayerActivity.RESULT_NO_FILL) {
                fireStepNoFill();
            }
            else
            {
                // Any result code not matched above counts as a completed view, unlike the survey
                // step, which cancels on unknown codes.
                fireStepComplete(false);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer activity)
    {
        super.onBackPressed(activity);
        fireStepCancelled(); // ad not completed since the action was cancelled
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // With a null intent the DexBridge empty Intent object is returned instead of calling
        // addFlags on null.
        if (intent == null)
        {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null)
        {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void safedk_JWPlayerStep_startActivityForResult_2f60fa93896e701838486e96ae243bcf(JWPlayerStep step,
            Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/JWPlayerStep;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent starts nothing, so no activity result, and thus no step outcome, follows
        // from this call.
        if (intent == null)
        {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
