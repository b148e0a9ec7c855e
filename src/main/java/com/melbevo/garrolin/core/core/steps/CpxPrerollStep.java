/*
 * Launches CpxPreRollActivity for a result, copying the offer name from the step params into the
 * intent. Only RESULT_OK completes the step; every other result code cancels it, and so does a
 * back press.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CpxPreRollActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class CpxPrerollStep<TContainer> extends OpStep<TContainer> {

	public static Parcelable.Creator<CpxPrerollStep> CREATOR = new Parcelable.Creator<CpxPrerollStep>() {
		@Override
		public CpxPrerollStep createFromParcel(Parcel source) {
			return new CpxPrerollStep(source);
		}

		@Override
		public CpxPrerollStep[] newArray(int size) {
			return new CpxPrerollStep[size];
		}
	};

	public CpxPrerollStep(Parcel source) {
		super(source);
	}

	public CpxPrerollStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
		super(uniqueOppID, systemOppID, step, label, container, stepParams);
	}

	@Override
	public void show() {
		super.show();
		Intent i = createIntent(CpxPreRollActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Bundle.getString returns null for a missing key, so the activity then receives a null
		// "offerName" extra; stepParams itself has to be non-null here.
		i.putExtra("offerName", stepParams.getString("offerName"));
		startActivityForResult(i, CpxPreRollActivity.REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any result delivered to this step decides its outcome.
		switch (resultCode) {
			case Activity.RESULT_OK:
				fireStepComplete(null);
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
