/*
 * Claims a cash payout for an opportunity step. show displays a spinner and sends one Claim
 * request carrying the payout name from getClaim and a stored two-factor token. The response is
 * handed through the static sShowingStep to whichever instance was shown most recently. That
 * instance records whether the claim is valid and shows either the server's message or the network
 * error in a dialog. Closing the dialog completes the step with a claim package when the claim is
 * valid and cancels it otherwise. Subclasses override getClaim and getCashOption to claim a
 * different payout.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ClaimResponse;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.garrolin.scratch.lib.R;

public class CashRedeemStep<TContainer> extends OpStep<TContainer> implements InformDialog.BaseDialogClickListener, GarrolinDialog.GarrolinDialogOnClickListener {
    private final String TAG = CashRedeemStep.class.getSimpleName();

    /**
     * Static so it is shared across instances. It is set before a Claim is sent and cleared in
     * either callback, so a show while a claim is in flight waits on the pending request instead
     * of sending another.
     */
    private static boolean isClaimingCheck;
    /** The most recently shown step; it receives the result of the Claim in flight. */
    private static CashRedeemStep<?> sShowingStep;
    /**
     * True only when the claim response reports valid. It decides whether the cash-out event fires
     * and whether closing the dialog completes or cancels the step. It is the only state this
     * class parcels.
     */
    private boolean mIsValid;

    public CashRedeemStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);

        mIsValid = false;
    }

    public CashRedeemStep(Parcel in) {
        super(in);
        // Read as one byte to match writeToParcel; any nonzero value means true.
        mIsValid = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mIsValid ? 1 : 0));
    }

    public static Parcelable.Creator<CashRedeemStep> CREATOR = new Parcelable.Creator<CashRedeemStep>() {
        @Override
        public CashRedeemStep createFromParcel(Parcel source) {
            return new CashRedeemStep(source);
        }

        @Override
        public CashRedeemStep[] newArray(int size) {
            return new CashRedeemStep[size];
        }
    };

    /** The payout the claim asks for; VisaGCRedeemStep claims a Visa card instead of a check. */
    protected String getClaim() {
        return "Check";
    }

    /**
     * The cash option reported with the successful cash-out event. It should be overridden
     * together with getClaim.
     */
    protected EventHandler.CashOption getCashOption() {
        return EventHandler.CashOption.CHECK;
    }

    @Override
    public void show() {
        super.show();

        showSpinningCloverDialog();
        // Set even when a claim is already in flight, so the pending response is delivered to this
        // newest instance.
        sShowingStep = this;

        // check if we already started the api call to Claim, to prevent duplicate calls to Claim
        if (!isClaimingCheck) {
            isClaimingCheck = true;

            ClientContent.INSTANCE.claim(
                    uniqueOppID,
                    systemOppID,
                    opportunityStep.getStepNumber(),
                    getClaim(),
                    SharedPreferencesHelper.getTwoFactorTokenC(),
                    new NetworkCallback<ClaimResponse>() {
                        @Override
                        public void onSuccess(final ClaimResponse claimResponse) {
                            // The shared reference is read and cleared before anything else, so
                            // only the most recently shown step handles this response.
                            final CashRedeemStep<?> step = sShowingStep;
                            sShowingStep = null;

                            // dismiss the spinner
                            step.dismissSpinningCloverDialog();
                            isClaimingCheck = false;
                            step.mIsValid = claimResponse.isValid;

                            // The in-flight flag and validity are updated even when the activity
                            // has been cancelled, so a later show can start a new claim; only the
                            // dialog is skipped.
                            if (!NetworkCallback.isCanceled(step.getParentActivity())) {
                                // show dialog with msg & return proper result
                                step.showInformDialog(new SpannableString(claimResponse.getMessage()));
                            }
                        }

                        @Override
                        public void onFailure(final NetworkError networkError) {
                            final CashRedeemStep<?> step = sShowingStep;
                            sShowingStep = null;

                            // dismiss the spinner
                            step.dismissSpinningCloverDialog();
                            isClaimingCheck = false;
                            // A network failure always counts as invalid, so closing the error
                            // dialog cancels the step.
                            step.mIsValid = false;

                            if (!NetworkCallback.isCanceled(step.getParentActivity())) {
                                // show garrolin dialog with msg & return proper result
                                step.showGarrolinDialog(networkError.mNetworkErrorMessage);
                            }
                        }
                    }
            );
        }
    }

    private void showInformDialog(SpannableString message) {
        // The cash-out event fires when the dialog appears, before the user taps anything, and
        // only for a valid claim.
        if (mIsValid) {
            EventHandler.getInstance().tagRedeemCashSuccessfulCashOutEvent(getCashOption());
        }

        // LinkMovementMethod lets links inside the server's message be tapped.
        InformDialog.newInstance(
                false
                , new InformDialog.HeaderConfig(
                        R.layout.base_dialog_header
                        , false
                        , false
                        , new SpannableString("")
                        , null)
                , new InformDialog.BodyConfig(
                        R.layout.base_dialog_body_match
                        , false
                        , message
                        , null)
                , new InformDialog.FooterConfig(
                        R.layout.base_dialog_footer
                        , new InformDialog.ButtonConfig("Ok", true, true)
                        , new InformDialog.ButtonConfig("", false, true))
                , this
                , LinkMovementMethod.getInstance()
        ).show(getParentActivity().getSupportFragmentManager(), InformDialog.class.getSimpleName());
    }

    private void showGarrolinDialog(final String message) {
        if (mIsValid) {
            EventHandler.getInstance().tagRedeemCashSuccessfulCashOutEvent(getCashOption());
        }

        GarrolinDialog.showBasicOneButtonDialog(
                getParentActivity(),
                message,
                this);
    }

    /**
     * Dismisses the dialog when one is given, then completes the step with a claim package or
     * cancels it, using the same rule as the InformDialog button.
     */
    private void onGarrolinDialogClick(final GarrolinDialog.CustomDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (mIsValid) {
            this.fireStepComplete(OpStepPkg.getClaimPkg(getClaim(), true));
        } else {
            this.fireStepCancelled();
        }
    }

    @Override
    public void onPositiveClick(String key) {
        if (mIsValid) {
            this.fireStepComplete(OpStepPkg.getClaimPkg(getClaim(), true));
        } else {
            this.fireStepCancelled();
        }
    }

    @Override
    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
        this.onGarrolinDialogClick(dialog);
    }

    @Override
    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
        this.onGarrolinDialogClick(dialog);
    }

}
