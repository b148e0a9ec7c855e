/*
 * Receives Chartboost rewarded-video events for one ChartboostAdActivity and turns them into
 * step-handler calls on it. Every event first logs and reports an ad response. Caching, display
 * and load failure also dismiss the spinner, and closing completes the step. Completion requests a
 * reward for the user, and a load failure before any display reports no-fill. The display callback
 * sets the activity flag that the failure callback reads.
 */
package com.melbevo.garrolin.core.core.adunits;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ChartboostRewardedVideoDelegate extends ChartboostDelegate {
	final ChartboostAdActivity activity;

	ChartboostRewardedVideoDelegate(ChartboostAdActivity activity) {
		super();
		this.activity = activity;
	}

	public void didCacheRewardedVideo(String location) {
		JRGLog.d(this.activity.TAG, String.format("DID CACHE REWARDED VIDEO: '%s'",
				new Object[]{location == null ? "null" : location}));
		this.activity.onStepHandlerAdResponse();
		this.activity.dismissSpinningCloverDialog();
	}

	public void didClickRewardedVideo(String location) {
		JRGLog.d(this.activity.TAG, String.format("DID CLICK REWARDED VIDEO '%s'",
				new Object[]{location == null ? "null" : location}));
		this.activity.onStepHandlerAdResponse();
	}

	public void didCloseRewardedVideo(String location) {
		JRGLog.d(this.activity.TAG, String.format("DID CLOSE REWARDED VIDEO '%s'",
				new Object[]{location == null ? "null" : location}));
		this.activity.onStepHandlerAdResponse();
		// Only close ends the step; dismiss, below, just reports a response.
		this.activity.onStepComplete();
	}

	public void didCompleteRewardedVideo(String location, int reward) {
		JRGLog.d(this.activity.TAG,
				String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
						new Object[]{location == null ? "null"
								: location, Integer.valueOf(reward)}));
		this.activity.onStepHandlerAdResponse();
		// The amount sent is HamsterWheelAdActivity.reward_value, not the SDK's reward argument,
		// which appears only in the log; ChartboostRewardUserCallback handles the server's reply.
		ClientContent.INSTANCE.rewardUser("2", "chartboost", HamsterWheelAdActivity.reward_value,
				new ChartboostRewardUserCallback(this));
	}

	public void didDismissRewardedVideo(String location) {
		JRGLog.d(this.activity.TAG, String.format("DID DISMISS REWARDED VIDEO '%s'",
				new Object[]{location == null ? "null" : location}));
		this.activity.onStepHandlerAdResponse();
	}

	public void didDisplayRewardedVideo(String location) {
		JRGLog.d(this.activity.TAG, String.format("DID DISPLAY REWARDED VIDEO: '%s'",
				new Object[]{location == null ? "null" : location}));
		this.activity.onStepHandlerAdResponse();
		this.activity.dismissSpinningCloverDialog();
		// Set after the spinner is dismissed; from here on, a load failure in this activity no
		// longer counts as no-fill.
		this.activity.didDisplayRewardedVideo = true;
	}

	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError reason) {
		JRGLog.d(this.activity.TAG,
				String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
						new Object[]{location == null ? "null" : location,
								safedk_CBError$CBImpressionError_name_22105de7da4d21b0eb17d15bf517ba0a(reason)}));
		this.activity.onStepHandlerAdResponse();
		this.activity.dismissSpinningCloverDialog();
		// Example: a failure with nothing shown yet calls onStepNoFill, while a failure after
		// didDisplayRewardedVideo set the flag only reports the response and hides the spinner.
		if (!this.activity.didDisplayRewardedVideo) {
			this.activity.onStepNoFill();
		}
	}

	public boolean shouldDisplayRewardedVideo(String location) {
		JRGLog.d(this.activity.TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'",
				new Object[]{location == null ? "null" : location}));
		this.activity.onStepHandlerAdResponse();
		// Always true, so the SDK is never told to hold back a ready video.
		return true;
	}

	// SafeDK wrapper: reads the error name only when the Chartboost SDK is enabled.
	public static String safedk_CBError$CBImpressionError_name_22105de7da4d21b0eb17d15bf517ba0a(CBError.CBImpressionError error) {
		Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Model/CBError$CBImpressionError;->name()Ljava/lang/String;");
		if (!DexBridge.isSDKEnabled("com.chartboost")) {
			// With the SDK disabled, the log line gets a placeholder string from DexBridge instead
			// of the error name.
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.chartboost",
				"Lcom/chartboost/sdk/Model/CBError$CBImpressionError;->name()Ljava/lang/String;");
		// reason must be non-null here, since name() is called on it directly.
		String name = error.name();
		instance.stopMeasure("Lcom/chartboost/sdk/Model/CBError$CBImpressionError;->name()Ljava/lang/String;");
		return name;
	}
}
