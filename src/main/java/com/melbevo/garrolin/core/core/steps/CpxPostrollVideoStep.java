/*
 * Launches CpxPostRollActivity for a result and turns the activity's result code into the step
 * outcome. show() starts the activity, and the result later comes back into onActivityResult,
 * where a switch fires complete, re-complete, re-engage or cancel. A back press also cancels the
 * step after the base class has handled it.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CpxPostRollActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class CpxPostrollVideoStep<TContainer> extends OpStep<TContainer> {

	public static Parcelable.Creator<CpxPostrollVideoStep> CREATOR = new Parcelable.Creator<CpxPostrollVideoStep>() {
		@Override
		public CpxPostrollVideoStep createFromParcel(Parcel source) {
			return new CpxPostrollVideoStep(source);
		}

		@Override
		public CpxPostrollVideoStep[] newArray(int size) {
			return new CpxPostrollVideoStep[size];
		}
	};

	public CpxPostrollVideoStep(Parcel source) {
		super(source);
	}

	public CpxPostrollVideoStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
		super(uniqueOppID, systemOppID, step, label, container, stepParams);
	}

	@Override
	public void show() {
		super.show();
		Intent i = createIntent(CpxPostRollActivity.class);
		// REORDER_TO_FRONT brings an already running CpxPostRollActivity forward instead of
		// stacking a second instance.
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(i, CpxPostRollActivity.REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, and RESULT_RE_COMPLETE and RESULT_RE_ENGAGE are custom
		// result codes. RESULT_CANCELED and any unlisted code cancel the step.
		switch (resultCode) {
			case Activity.RESULT_OK:
				fireStepComplete(null);
				break;
			case MelbeVoActivity.RESULT_RE_COMPLETE:
				// Re-complete and re-engage both pass a suppress package built with true and a
				// target step number from the step params. The number falls back to the
				// MelbeVoActivity default when "ReCompleteStepNumber" or "ReEngageStepNumber" is
				// absent.
				fireStepReComplete(
						OpStepPkg.getSuppressPkg(true),
						getIntParam("ReCompleteStepNumber", MelbeVoActivity.DEF_RE_COMPLETE_STEP_NUMBER)
				);

				break;
			case MelbeVoActivity.RESULT_RE_ENGAGE:
				fireStepReEngage(OpStepPkg.getSuppressPkg(true),
						getIntParam("ReEngageStepNumber", MelbeVoActivity.DEF_RE_ENGAGE_STEP_NUMBER)
				);
				break;
			case Activity.RESULT_CANCELED:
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
}
