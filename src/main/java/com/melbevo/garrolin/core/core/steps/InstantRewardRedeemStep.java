/*
 * Redeems a prize through ClientContent.redeem while a spinner is shown. It then reports the
 * server's answer in a one-button dialog and completes or cancels the step when the dialog is
 * pressed. The outcome is held in mIsValid, which is written to the parcel, so a recreated step
 * still knows whether the redeem succeeded. A static flag allows only one redeem in flight per
 * process across all instances of this step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.RedeemResponse;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

/*
The purpose of this step is to redeem a prize.
 */
public class InstantRewardRedeemStep<TContainer> extends OpStep<TContainer> implements GarrolinDialog.GarrolinDialogOnClickListener {

    private final String TAG = InstantRewardRedeemStep.class.getSimpleName();

    public static Parcelable.Creator<InstantRewardRedeemStep> CREATOR = new Parcelable.Creator<InstantRewardRedeemStep>() {

        @Override
        public InstantRewardRedeemStep createFromParcel(Parcel source) {
            return new InstantRewardRedeemStep(source);
        }

        @Override
        public InstantRewardRedeemStep[] newArray(int size) {
            return new InstantRewardRedeemStep[size];
        }
    };

    private GarrolinDialog.CustomDialog mDialog;
    /**
     * Static, so every instance shares it. It is set when a redeem starts and cleared in both
     * callbacks; while it is true, show cancels the step instead of sending a second request.
     */
    private static boolean isClaimingPrize = false;
    private boolean mIsValid;

    public InstantRewardRedeemStep(Parcel source) {
        super(source);
        // Read as one byte right after the superclass data, in the same order writeToParcel writes
        // it; 1 means valid and 0 means not valid.
        mIsValid = source.readByte() != 0;
    }
    public InstantRewardRedeemStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment, stepParams);
        mIsValid = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mIsValid ? 1 : 0));
    }

    @Override
    public void show() {
        super.show();
        if(!isClaimingPrize){

            isClaimingPrize = true;
            this.showSpinningCloverDialog();

            // Sends the unique and system opportunity IDs, the step number and the stored
            // two-factor token.
            ClientContent.INSTANCE.redeem(this.uniqueOppID, this.systemOppID, this.opportunityStep.getStepNumber(), SharedPreferencesHelper.getTwoFactorTokenC(), new NetworkCallback<RedeemResponse>() {

                @Override
                public void onSuccess(final RedeemResponse redeemResponse) {
                    // Both callbacks dismiss the spinner and clear the flag before anything else,
                    // so a later show can redeem again even if no dialog follows.
                    dismissSpinningCloverDialog();
                    isClaimingPrize = false;
                    mIsValid = redeemResponse.isValid;
                    if (!NetworkCallback.isCanceled(getParentActivity())) {
                        showGarrolinDialog(redeemResponse.getMessage(), redeemResponse.getButtonMessage());
                    }
                }

                @Override
                public void onFailure(final NetworkError networkError) {
                    dismissSpinningCloverDialog();
                    isClaimingPrize = false;
                    mIsValid = false;
                    if (!NetworkCallback.isCanceled(getParentActivity())) {
                        // A failure passes an empty button text. The invalid branch of
                        // showGarrolinDialog ignores buttonMessage and uses the default one-button
                        // dialog.
                        showGarrolinDialog(networkError.mNetworkErrorMessage, "");
                    }
                }
            });

        } else {
            fireStepCancelled();
        }
    }

    private void showGarrolinDialog(final String message, final String buttonMessage) {
        // Only a valid redeem is tagged as an analytics event and gets the server's button text.
        // The event carries the audience label and source, the prize name and systemOppID, found
        // by the same fallbacks the detail step uses.
        if (mIsValid) {
            EventHandler.getInstance().tagInstantRewardsRedeemedEvent(
                    this.getStepParam("inventoryAudienceLabel", this.getParam("inventoryAudienceLabel", null)),
                    this.getStepParam("inventoryAudienceSource", this.getParam("inventoryAudienceSource", null)),
                    this.getStepParam("instantRewardName", this.opportunityStep.getOpportunity().oppDescription),
                    systemOppID
            );
            GarrolinDialog
                    .showBasicOneButtonDialog(getParentActivity(), message, buttonMessage, this);
        } else {
            GarrolinDialog.showBasicOneButtonDialog(getParentActivity(), message, this);
        }
    }

    private void onGarrolinDialogClick() {
        if (mDialog != null) mDialog.dismiss();
        // Both buttons end here: a valid redeem completes the step with the suppress package, and
        // anything else cancels it.
        if (mIsValid) {
            fireStepComplete(OpStepPkg.getSuppressPkg(true));
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
        // The clicked dialog is kept so onGarrolinDialogClick can dismiss it.
        mDialog = dialog;
        onGarrolinDialogClick();
    }

    @Override
    public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
        mDialog = dialog;
        onGarrolinDialogClick();
    }

}
