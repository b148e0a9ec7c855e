/*
 * A step that never shows an ad: show() ends in fireStepNoFill on both paths. When the Facebook
 * init config says not to initialise, it logs the skip reason first. The CREATOR rebuilds it from
 * a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;

public class FacebookStep<TContainer> extends OpStep<TContainer> {

	private static final String TAG = FacebookStep.class.getSimpleName();

	public FacebookStep(
	 String stepId,
	 String stepName,
	 OpportunityStep adStep,
	 OpStepLabel label,
	 TContainer container,
	 Bundle intentBundle
	) {
		super( stepId, stepName, adStep, label, container, intentBundle );
	}


	///region ** Parcelable
	protected FacebookStep( Parcel in ) { super( in ); }

	/**
	 * The Parcel constructor is protected, and this nested creator can still call it.
	 */
	public static final Parcelable.Creator<FacebookStep> CREATOR = new Parcelable.Creator<FacebookStep>() {

		@Override
		public FacebookStep createFromParcel( Parcel in ) { return new FacebookStep( in ); }

		@Override
		public FacebookStep[] newArray( int size ) { return new FacebookStep[ size ];}
	};
	///endregion


	///region ** OpStep Overrides
	@Override
	public void show() {
		super.show();

        // The config is read twice, once for the check and once for the log message.
        if(	!AdManager.getAdInitConfigFacebook().shouldInitialize() ){
            JRGLog.d( TAG, "Facebook disabled by " + AdManager.getAdInitConfigFacebook().getAdInitSkipReason() );
            fireStepNoFill();
            return;
        }

        // Reached when Facebook is enabled, and it reports no fill all the same.
        fireStepNoFill();
	}

	///endregion
}
