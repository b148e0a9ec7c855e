/*
 * Handles the reply to the reward request made when a Chartboost rewarded video completes. A
 * failure shows the error message in a one-button dialog on the activity held by the delegate; a
 * success does nothing. The static wrapper reads that activity from the delegate only when the
 * Chartboost SDK is enabled.
 */
package com.melbevo.garrolin.core.core.adunits;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ChartboostRewardUserCallback extends NetworkCallback<RewardUserUtilResponse> {
	final ChartboostRewardedVideoDelegate outerDelegate;

	ChartboostRewardUserCallback(ChartboostRewardedVideoDelegate outerDelegate) {
		super();
		this.outerDelegate = outerDelegate;
	}

	public void onFailure(NetworkError networkError) {
		// An IllegalStateException from showing the dialog is caught and dropped, so it does not
		// escape the network callback; other exceptions still propagate.
		try {
			GarrolinDialog.showBasicOneButtonDialog(
					safedk_getField_ChartboostRewardedVideoDelegate_activity_ba156f5c99a12518f6d8dcc68fa95159(this.outerDelegate),
					networkError.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
		} catch (IllegalStateException e) {
		}
	}

	public void onSuccess(RewardUserUtilResponse rewardUserResponse) {
	}

	// SafeDK wrapper: reads the delegate's activity only when the Chartboost SDK is enabled.
	public static ChartboostAdActivity safedk_getField_ChartboostRewardedVideoDelegate_activity_ba156f5c99a12518f6d8dcc68fa95159(ChartboostRewardedVideoDelegate delegate) {
		Logger.d("Chartboost|SafeDK: Field> Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity$1;->this$0:Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;");
		if (!DexBridge.isSDKEnabled("com.chartboost")) {
			// With the SDK disabled, the dialog is given a placeholder object from DexBridge
			// instead of the real activity.
			return (ChartboostAdActivity) DexBridge.generateEmptyObject("Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.chartboost",
				"Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity$1;->this$0:Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;");
		ChartboostAdActivity activity = delegate.activity;
		instance.stopMeasure("Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity$1;->this$0:Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;");
		return activity;
	}
}
