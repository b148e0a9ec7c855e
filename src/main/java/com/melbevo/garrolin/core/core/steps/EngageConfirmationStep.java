/*
 * Shows EngageConfirmationActivity for a result and turns its result code into complete, cancel,
 * re-complete or re-engage. The intent carries the opportunity's enabled flag, its presentation
 * view and the label's IsContinuing param. Every cancel path goes through the overridden
 * fireStepCancelled, which resets the static MelbeVoActivity.engageConfirmationEnum before the
 * base cancel runs.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.EngageConfirmationActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class EngageConfirmationStep<TContainer> extends HamsterWheelOpStep<TContainer> {

	/**
	 * Values held in MelbeVoActivity.engageConfirmationEnum; this class only ever assigns
	 * START_HAMSTERS.
	 */
	public enum EngageConfirmationEnum {
		START_HAMSTERS,
		CONTINUE_HAMSTERS,
		FINISH_HAMSTERS
	}

	public static Parcelable.Creator<EngageConfirmationStep> CREATOR = new Parcelable.Creator<EngageConfirmationStep>() {

		@Override
		public EngageConfirmationStep createFromParcel(Parcel source) {
			return new EngageConfirmationStep(source);
		}

		@Override
		public EngageConfirmationStep[] newArray(int size) {
			return new EngageConfirmationStep[size];
		}
	};

	public EngageConfirmationStep(Parcel source) {
		super(source);
	}

	public EngageConfirmationStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
		super(uniqueOppID, systemOppID, step, label, container, stepParams);
	}

	@Override
	public void show() {
		super.show();
		Intent i = createIntent(EngageConfirmationActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		i.putExtra("isEnabled", opportunityStep.getOpportunity().isEnabled);
		// The param is cast to String and parsed with Boolean.valueOf, so a missing value, or
		// anything other than "true" in any case, gives false.
		i.putExtra("IsContinuing", Boolean.valueOf((String) opStepLabel.getParams().get("IsContinuing")));
		i.putExtra("PresentationView", opportunityStep.getOpportunity().presentationView);
		startActivityForResult(i, EngageConfirmationActivity.REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results carrying any other request code are ignored by this step.
		if (requestCode != EngageConfirmationActivity.REQUEST_CODE) {
			return;
		}

		switch (resultCode) {
			case (Activity.RESULT_OK):
				fireStepComplete(null);
				break;
			case (Activity.RESULT_CANCELED):
				fireStepCancelled();
				break;
			case (MelbeVoActivity.RESULT_RE_COMPLETE):
				// Unlike the post-roll step, re-complete and re-engage pass a null package here;
				// the step numbers still come from params with MelbeVoActivity defaults.
				fireStepReComplete(
						null,
						getIntParam("ReCompleteStepNumber", MelbeVoActivity.DEF_RE_COMPLETE_STEP_NUMBER)
				);
				break;
			case (MelbeVoActivity.RESULT_RE_ENGAGE):
				fireStepReEngage(
						null,
						getIntParam("ReEngageStepNumber", MelbeVoActivity.DEF_RE_ENGAGE_STEP_NUMBER)
				);
				break;
			default:
				fireStepCancelled();
				break;
		}
	}

	@Override
	public void onBackPressed(TContainer container) {
		super.onBackPressed(container);
		fireStepCancelled();
	}

	@Override
	public synchronized void fireStepCancelled() {
		// Cancels from a RESULT_CANCELED result, an unlisted result code and a back press all pass
		// through here, so each of them resets the shared static value to START_HAMSTERS.
		MelbeVoActivity.engageConfirmationEnum = EngageConfirmationEnum.START_HAMSTERS;
		super.fireStepCancelled();
	}
}
