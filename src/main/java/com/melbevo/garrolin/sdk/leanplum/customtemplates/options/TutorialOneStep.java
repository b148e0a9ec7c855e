/*
 * Describes a one-step tutorial Leanplum action. toArgs declares the step's five fields: view
 * name, bubble file, message, photo file and continue URL. setup reads those same keys from the
 * triggered action context into one TutorialStepInfo, and getBundle packs that step into a Bundle
 * for display. setup must run before getBundle, because until then the step list is empty and
 * getBundle returns null.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.os.Bundle;

import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplateConstants;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

import java.util.ArrayList;

public class TutorialOneStep extends TutorialOptionsBase {

    @Override
    public ActionArgs toArgs() {
        ActionArgs args = new ActionArgs()
                .with("Message", "TEST!!! PLEASE IGNORE!!!")
                .with("StepOne.ViewName", "Never talk to me again")
                .withFile("StepOne.Bubble", MessageTemplateConstants.Values.STEP_BUBBLE)
                .with("StepOne.Message", MessageTemplateConstants.Values.STEP_MESSAGE)
                .withFile("StepOne.Photo", MessageTemplateConstants.Values.STEP_PHOTO)
                .with("StepOne.Continue URL", "");
        return args;
    }

    @Override
    public Bundle getBundle(int stepNum) {
        // Only one step exists, so the requested index is not used
        TutorialStepInfo step = getStep(0);

        if ( step != null) {
            Bundle bundle = new Bundle();
            // The photo bytes go under "face". Either image may be null when its stream was
            // missing or failed to read.
            bundle.putByteArray("face", step.faceImage);
            bundle.putByteArray("bubble", step.bubbleImage);
            bundle.putString("message", step.message);
            // If the view name is null, lower-casing it throws NullPointerException. Unlike the
            // three-step variant, the continue URL is not added to the bundle.
            bundle.putSerializable("view", step.view.toLowerCase());

            return bundle;
        }

        return null;
    }

    @Override
    public void setup(ActionContext context) {
        this.context = context;
        // Replaces any earlier list, so calling setup twice still leaves exactly one step.
        this.TutorialSteps = new ArrayList<TutorialStepInfo>();
        TutorialSteps.add( new TutorialStepInfo(
                context.stringNamed("StepOne.ViewName"),
                this.getImageBytes(context.streamNamed("StepOne.Bubble")),
                context.stringNamed("StepOne.Message"),
                this.getImageBytes(context.streamNamed("StepOne.Photo")),
                context.stringNamed("StepOne.Continue URL")));
    }


}
