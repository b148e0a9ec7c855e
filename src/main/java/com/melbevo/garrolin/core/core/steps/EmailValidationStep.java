/*
 * Runs an opportunity step that asks the user whether to resend the email validation message.
 * show() calls the base show and then opens a two-button prompt. "Resend" calls ClientContent's
 * resend request, and its callback closes the prompt and opens a one-button dialog with either the
 * server's message or the network error details. Every button in every dialog this step opens ends
 * with fireStepCancelled, so the step never reports completion, even after a successful resend.
 * The user has to validate through the email and enter the opportunity again.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;

public class EmailValidationStep<TContainer> extends OpStep<TContainer> {

    /**
     * Parcelable creator the platform needs to restore this step from a Parcel; it rebuilds the
     * step through the Parcel constructor.
     */
    public static Parcelable.Creator<EmailValidationStep> CREATOR = new Parcelable.Creator<EmailValidationStep>() {
        @Override
        public EmailValidationStep createFromParcel(Parcel pc) {
            return new EmailValidationStep(pc);
        }

        @Override
        public EmailValidationStep[] newArray(int size) {
            return new EmailValidationStep[size];
        }
    };

    /**
     * Restores the step from a Parcel; all state is read by the base class.
     */
    public EmailValidationStep(Parcel pc) {
        super(pc);
    }

    /**
     * Passes every argument to the base step unchanged; this subclass adds no state of its own.
     */
    public EmailValidationStep(String alertID, String content, OpportunityStep opportunityStep, OpStepLabel label, TContainer container, Bundle bundle) {
        super(alertID, content, opportunityStep, label, container, bundle);
    }

    @Override
    public void show() {
        super.show();

        // The prompt text is fixed here rather than taken from getContent().
        GarrolinDialog.showBasicTwoButtonDialog(getParentActivity(), "You have not validated your email address." +
                        " You won't be able to enter contests or redeem rewards. Resend" +
                        " email validation?", "", "Resend",
                "Not now", new GarrolinDialog.GarrolinDialogOnClickListener() {
                    @Override
                    public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
                        // The prompt stays open while the request runs, and each callback
                        // dismisses it before showing its result dialog.
                        ClientContent.INSTANCE.getResendEmailValidation(new NetworkCallback<JRGResponse>() {
                            @Override
                            public void onSuccess(JRGResponse jrgResponse) {
                                dialog.dismiss();
                                // The inner listener's dialog parameter shadows the prompt's, so
                                // dismiss() in these handlers closes the result dialog only.
                                GarrolinDialog.showBasicOneButtonDialog(getParentActivity(),
                                        jrgResponse.getMessage(), new GarrolinDialog.GarrolinDialogOnClickListener() {
                                            @Override
                                            public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                                                dialog.dismiss();
                                                fireStepCancelled();
                                            }

                                            @Override
                                            public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                                                dialog.dismiss();
                                                fireStepCancelled();
                                            }
                                        });
                            }

                            @Override
                            public void onFailure(NetworkError networkError) {
                                dialog.dismiss();
                                // Passes the NetworkError's details, message and type on to the
                                // error dialog, under a fixed headline.
                                GarrolinDialog.showBasicErrorOneButtonDialog(getParentActivity(),
                                        "Oops, Something went wrong.", new GarrolinDialog.GarrolinDialogOnClickListener() {
                                            @Override
                                            public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                                                dialog.dismiss();
                                                fireStepCancelled();
                                            }

                                            @Override
                                            public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                                                dialog.dismiss();
                                                fireStepCancelled();
                                            }
                                        }, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                            }
                        });
                    }

                    // "Not now" cancels the step without any network call.
                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                        fireStepCancelled();
                    }
                });
    }
}
