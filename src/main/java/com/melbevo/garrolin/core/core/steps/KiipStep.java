/*
 * Reward step that saves a Kiip moment and hands the returned poptart to the parent activity to
 * display. show() starts a timer, tags the ad request, calls saveMoment with a callback and then
 * reports the request to the step handler. The callback and the public onKiip methods report
 * responses back, and those that fire an outcome first check fireStepAction so that once an
 * outcome has fired, later callbacks add no second one. Analytics events are tagged for request,
 * response, start and completion, with the timer stopped when the response arrives.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.Poptart;

/**
 * OpStep that saves a Kiip moment and shows the returned poptart.
 */
public class KiipStep<TContainer> extends SocialShareOpStep<TContainer>
{
    private static final String TAG = KiipStep.class.getSimpleName();

    public static Parcelable.Creator<KiipStep> CREATOR = new Parcelable.Creator<KiipStep>()
    {

        public KiipStep createFromParcel(Parcel in)
        {
            return new KiipStep(in);
        }

        public KiipStep[] newArray(int size)
        {
            return new KiipStep[size];
        }
    };

    public KiipStep(Parcel in)
    {
        super(in);
    }

    public KiipStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void show()
    {
        super.show();

        // The handler set up here is what onStepHandlerAdRequest and onStepHandlerAdResponse
        // report to for this step.
        initStepHandler(this);

        // The poptart is handed to the parent through a cast to GarrolinBaseFragmentActivity, so
        // any other parent, or none, gets no fill right away.
        if (getParentActivity() == null || !(getParentActivity() instanceof GarrolinBaseFragmentActivity))
        {
            fireStepNoFill();
        }
        else
        {
            // MomentId falls back to the fixed text shown when the parameter is missing.
            final String MOMENT_ID = getParam("MomentId", "playing today.");

            // Paired with the Utils.stopTimer calls in the callbacks, whose values go into the
            // response events.
            Utils.startTimer();
            // opportunityStep and its opportunity are assumed non-null here and in every callback
            // below.
            tagAdRequestEvent(null);

            // If the Kiip SDK is disabled, getInstance returns null and saveMoment returns before
            // using it, so no callback runs and no outcome fires from this call.
            safedk_Kiip_saveMoment_d6578b98e1d8fa7775b7c24ad0e4bb8f(safedk_Kiip_getInstance_ef09b22ecb1ecfa27c44b255274da93b(),
                    MOMENT_ID, new Kiip.Callback()
            {
                @Override
                public void onFailed(Kiip kiip, Exception e)
                {
                    JRGLog.log(kiip, e);

                    // The response is reported to the step handler before the fireStepAction
                    // check, so it is recorded even when an outcome has already fired.
                    onStepHandlerAdResponse();
                    if(!fireStepAction)
                    {
                        tagAdResponseEvent(false, e.getMessage(), "", Utils.stopTimer(), "onNoFill", null, null);

                        fireStepNoFill();
                    }
                }

                @Override
                public void onFinished(Kiip kiip, Poptart poptart)
                {
                    JRGLog.log(kiip, poptart);

                    onStepHandlerAdResponse();
                    if(!fireStepAction)
                    {
                        // A finished save with no poptart is treated like a failure: tagged as
                        // onNoFill and reported as no fill.
                        if (poptart == null)
                        {
                            tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onNoFill", null, null);

                            fireStepNoFill();
                        }
                        else
                        {
                            tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);

                            // show the kiip module immediately
                            ((GarrolinBaseFragmentActivity) getParentActivity()).onKiipPoptart(poptart);
                        }
                    }
                }
            });

            // This runs after saveMoment returns, so a callback delivered synchronously would
            // report its response before this request.
            onStepHandlerAdRequest();
        }

    }

    @Override
    public void onBackPressed(TContainer activity)
    {
        super.onBackPressed(activity);
        fireStepCancelled();
    }

    //region Public Kiip Callbacks
    public void onKiipContent(Kiip kiip, String moment, int quantity, String transaction, String signature)
    {
        // Content rewarded through Kiip completes the step unless an outcome has already fired.
        JRGLog.log(kiip, moment, quantity, transaction, signature);
        onStepHandlerAdResponse();
        if(!fireStepAction)
        {
            fireStepComplete(false);
        }
    }

    public void onKiipDismiss() {
        JRGLog.log();
        onStepHandlerAdResponse();
        if(!fireStepAction)
        {
            // Closing the poptart tags a completed ad and completes the step, so a dismissal
            // counts as success just like receiving content.
            tagAdCompleteEvent(true, "", "", "onAdClosed", null, null);

            fireStepComplete(false);
        }
    }

    public void onKiipPoptart(Poptart poptart) {
        JRGLog.log(poptart);
        onStepHandlerAdResponse();
        // Neither branch fires an outcome; this callback only reports the response to the step
        // handler.
        if(fireStepAction)
        {
            // step action already fired, ignore callback
            return;
        }
    }

    public void onKiipShow() {
        JRGLog.log();
        // The start event is tagged before the fireStepAction check, so it is logged even if the
        // step has already finished.
        tagAdStartEvent(true, "", "", "", null, null);

        onStepHandlerAdResponse();
        if(fireStepAction)
        {
            // step action already fired, ignore callback
            return;
        }
    }
    //endregion

    public static Kiip safedk_Kiip_getInstance_ef09b22ecb1ecfa27c44b255274da93b()
    {
        Logger.d("Kiip|SafeDK: Call> Lme/kiip/sdk/Kiip;->getInstance()Lme/kiip/sdk/Kiip;");
        // Returns null when the me.kiip SDK is disabled; otherwise times Kiip.getInstance with
        // StartTimeStats.
        if (!DexBridge.isSDKEnabled("me.kiip"))
        {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("me.kiip", "Lme/kiip/sdk/Kiip;->getInstance()Lme/kiip/sdk/Kiip;");
        Kiip kiip = Kiip.getInstance();
        stats.stopMeasure("Lme/kiip/sdk/Kiip;->getInstance()Lme/kiip/sdk/Kiip;");
        return kiip;
    }

    public static void safedk_Kiip_saveMoment_d6578b98e1d8fa7775b7c24ad0e4bb8f(Kiip kiip, String momentId, Kiip.Callback callback)
    {
        Logger.d("Kiip|SafeDK: Call> Lme/kiip/sdk/Kiip;->saveMoment(Ljava/lang/String;Lme/kiip/sdk/Kiip$Callback;)V");
        // Skipping on the same disabled check as getInstance keeps that method's null result from
        // reaching kiip.saveMoment.
        if (!DexBridge.isSDKEnabled("me.kiip"))
        {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("me.kiip",
                "Lme/kiip/sdk/Kiip;->saveMoment(Ljava/lang/String;Lme/kiip/sdk/Kiip$Callback;)V");
        kiip.saveMoment(momentId, callback);
        stats.stopMeasure("Lme/kiip/sdk/Kiip;->saveMoment(Ljava/lang/String;Lme/kiip/sdk/Kiip$Callback;)V");
    }
}
