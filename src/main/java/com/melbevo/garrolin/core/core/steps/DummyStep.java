/*
 * Step that never shows anything: show() runs the base show and then reports no fill straight
 * away.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class DummyStep<TContainer> extends OpStep<TContainer> {
	private static final String TAG = "DummyStep";

	public DummyStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
		super(uniqueOppID, systemOppID, step, label, container, stepParams);
	}

	protected DummyStep(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<DummyStep> CREATOR = new Parcelable.Creator<DummyStep>() {
		@Override
		public DummyStep createFromParcel(Parcel in) {
			return new DummyStep(in);
		}

		@Override
		public DummyStep[] newArray(int size) {
			return new DummyStep[size];
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adds no fields of its own, so writing only delegates, matching the Parcel constructor,
		// which only calls super.
		super.writeToParcel(dest, flags);
	}

	@Override
	public void show() {
		super.show();
		fireStepNoFill();
	}
}
