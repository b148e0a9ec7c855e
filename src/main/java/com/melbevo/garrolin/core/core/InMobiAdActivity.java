/*
 * Shows one InMobi interstitial as a rewarded step and maps the SDK's callbacks to the step's
 * result. onCreate initialises the SDK and registers this activity as both the incentive listener
 * and the interstitial listener. It then starts loading the ad and shows a waiting dialog. A
 * failed load dismisses the dialog and completes the step; a successful load dismisses it and
 * shows the ad half a second later. The step ends when the incentive completes or when the ad
 * screen is dismissed, and the interstitial's state at that moment chooses the result.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.os.Handler;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMIncentivisedListener;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Map;

public class InMobiAdActivity extends GarrolinAdActivity implements IMIncentivisedListener, IMInterstitialListener {
	private final String TAG = InMobiAdActivity.class.getSimpleName();

	public static int REQUEST_CODE = 4672;

	private final String PROPERTY_ID = "YOUR_INMOBI_PROPERTY_ID";

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JRGLog.i(TAG, "onCreate");

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_inmobi);

		InMobi.initialize(this, PROPERTY_ID);

		// create the interstitial object
		final IMInterstitial interstitial = new IMInterstitial(this, PROPERTY_ID);

		//	set the incentivised listener
		interstitial.setIMIncentivisedListener(this);
		interstitial.setIMInterstitialListener(this);

		//	load an interstitial Ad
		interstitial.loadInterstitial();

		//	show the spinning clover while we wait to show the ad
		showSpinningCloverDialog();
	}

	@Override
	public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode imErrorCode) {
		JRGLog.d(TAG, String.format("onInterstitialFailed(%s, %s)", imInterstitial.getState().toString(), imErrorCode.toString()));

		dismissSpinningCloverDialog();

		onStepComplete();
	}

	@Override
	public void onInterstitialLoaded(final IMInterstitial imInterstitial) {
		JRGLog.d(TAG, String.format("onInterstitialLoaded(%s)", imInterstitial.getState().toString()));

		dismissSpinningCloverDialog();

		// Show the Interstitial
		if (imInterstitial.getState() == IMInterstitial.State.READY) {
			// This is a new Handler rather than the inherited one, so onDestroy's
			// removeCallbacksAndMessages does not cancel this 500 ms show.
			final Handler handler = new Handler();
			final Runnable runnable = new Runnable() {
				@Override
				public void run() {
					imInterstitial.show();
				}
			};

			handler.postDelayed(runnable, 500);
		}
	}

	@Override
	public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
		JRGLog.d(TAG, String.format("onShowInterstitialScreen(%s)", imInterstitial.getState().toString()));
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
		JRGLog.d(TAG, String.format("onDismissInterstitialScreen(%s)", imInterstitial.getState().toString()));

		// INIT and UNKNOWN end the step with RESULT_OK, while LOADING, READY and ACTIVE end it
		// with RESULT_CANCELED. Each check reads the state again.
		if (imInterstitial.getState() == IMInterstitial.State.INIT) {
			onStepComplete();
		}

		if (imInterstitial.getState() == IMInterstitial.State.LOADING) {
			onStepCanceled();
		}

		if (imInterstitial.getState() == IMInterstitial.State.READY) {
			onStepCanceled();
		}

		if (imInterstitial.getState() == IMInterstitial.State.ACTIVE) {
			onStepCanceled();
		}

		if (imInterstitial.getState() == IMInterstitial.State.UNKNOWN) {
			onStepComplete();
		}
	}

	@Override
	public void onInterstitialInteraction(IMInterstitial imInterstitial, Map<String, String> map) {
		JRGLog.d(TAG, String.format("onInterstitialInteraction(%s)", imInterstitial.getState().toString()));
	}

	@Override
	public void onLeaveApplication(IMInterstitial imInterstitial) {
		JRGLog.d(TAG, String.format("onLeaveApplication(%s)", imInterstitial.getState().toString()));
	}

	@Override
	public void onIncentCompleted(IMInterstitial imInterstitial, Map<Object, Object> rewards) {
		JRGLog.d(TAG, String.format("onIncentCompleted(%s)", imInterstitial.getState().toString()));

		// The rewards map is not read; completion alone decides the result.
		onStepComplete();
	}
}
