/*
 * Describes a three-step tutorial Leanplum action. toArgs declares five fields for each step under
 * the prefixes StepOne, StepTwo and StepThree, and every step gets the same default bubble,
 * message and photo. setup reads those keys back from the triggered action context into three
 * TutorialStepInfo entries at indexes 0, 1 and 2. getBundle then packs the step at a given index
 * for display. setup must run first, because until then the list is empty and getBundle returns
 * null for every non-negative index.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.os.Bundle;

import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplateConstants;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

import java.util.ArrayList;

public class TutorialOptionsBasic extends TutorialOptionsBase {

    @Override
    public void setup(ActionContext context) {
        this.context = context;
        this.TutorialSteps = new ArrayList<TutorialStepInfo>();
        // Steps are added in order, so StepOne becomes index 0, StepTwo index 1 and StepThree
        // index 2. Each key must match its toArgs counterpart exactly, because fields are looked
        // up by name.
        TutorialSteps.add( new TutorialStepInfo(
                context.stringNamed("StepOne.ViewName"),
                getImageBytes(context.streamNamed("StepOne.Bubble")),
                context.stringNamed("StepOne.Message"),
                getImageBytes(context.streamNamed("StepOne.Photo")),
                context.stringNamed("StepOne.Continue URL")));
        TutorialSteps.add( new TutorialStepInfo(
                context.stringNamed("StepTwo.ViewName"),
                getImageBytes(context.streamNamed("StepTwo.Bubble")),
                context.stringNamed("StepTwo.Message"),
                getImageBytes(context.streamNamed("StepTwo.Photo")),
                context.stringNamed("StepTwo.Continue URL")));
        TutorialSteps.add( new TutorialStepInfo(
                context.stringNamed("StepThree.ViewName"),
                getImageBytes(context.streamNamed("StepThree.Bubble")),
                context.stringNamed("StepThree.Message"),
                getImageBytes(context.streamNamed("StepThree.Photo")),
                context.stringNamed("StepThree.Continue URL")));

    }

    @Override
    public ActionArgs toArgs() {

        // Every step repeats the same five-field shape. Adding a step means adding its keys here,
        // a matching read in setup, and nothing else in getBundle.
        ActionArgs args = new ActionArgs()
                .with("Message", "TEST!!! PLEASE IGNORE!!!")

                .with("StepOne.ViewName", "Never talk to me again")
                .withFile("StepOne.Bubble", MessageTemplateConstants.Values.STEP_BUBBLE)
                .with("StepOne.Message", MessageTemplateConstants.Values.STEP_MESSAGE)
                .withFile("StepOne.Photo", MessageTemplateConstants.Values.STEP_PHOTO)
                .with("StepOne.Continue URL", "")

                .with("StepTwo.ViewName", "Or my son again")
                .withFile("StepTwo.Bubble", MessageTemplateConstants.Values.STEP_BUBBLE)
                .with("StepTwo.Message", MessageTemplateConstants.Values.STEP_MESSAGE)
                .withFile("StepTwo.Photo", MessageTemplateConstants.Values.STEP_PHOTO)
                .with("StepTwo.Continue URL", "")

                .with("StepThree.ViewName", "Or my daughter again")
                .withFile("StepThree.Bubble", MessageTemplateConstants.Values.STEP_BUBBLE)
                .with("StepThree.Message", MessageTemplateConstants.Values.STEP_MESSAGE)
                .withFile("StepThree.Photo", MessageTemplateConstants.Values.STEP_PHOTO)
                .with("StepThree.Continue URL", "");

        return args;
    }

    @Override
    public Bundle getBundle(int stepNum) {
        // getStep returns null past the end, so stepNum 3 with three steps returns null rather
        // than throwing. A negative index still throws.
        TutorialStepInfo step = getStep(stepNum);

        if ( step != null) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("face", step.faceImage);
            bundle.putByteArray("bubble", step.bubbleImage);
            bundle.putString("message", step.message);
            // Lower-casing requires a non-null view name; if the view name is null, this throws
            // NullPointerException.
            bundle.putSerializable("view", step.view.toLowerCase());
            // Unlike the one-step variant, the continue URL is included here under "url", next to
            // the photo under "face".
            bundle.putSerializable("url", step.URL);

            return bundle;
        }

        return null;
    }

}
