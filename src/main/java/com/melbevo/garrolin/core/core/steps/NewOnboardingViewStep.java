/*
 * Opportunity step that launches NewOnboardingViewActivity for a result and turns the activity's
 * result code into the step outcome. show() picks a template extra from the step label,
 * onActivityResult maps the result to complete, cancel or no-fill, and a back press cancels the
 * step. Parcel state is only what the superclass holds, so the Parcel constructor and
 * writeToParcel just delegate.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.NewOnboardingViewActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class NewOnboardingViewStep<TContainer> extends OpStep<TContainer> {
    private final static String TAG = "NewOnboardingViewStep";

    /**
     * Rebuilds a step from a Parcel through the protected constructor; the raw type lets one
     * creator serve every TContainer.
     */
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<NewOnboardingViewStep> CREATOR = new Parcelable.Creator<NewOnboardingViewStep>() {

        @Override
        public NewOnboardingViewStep createFromParcel(Parcel source) {
            return new NewOnboardingViewStep(source);
        }

        @Override
        public NewOnboardingViewStep[] newArray(int size) {
            return new NewOnboardingViewStep[size];
        }

    };

    protected NewOnboardingViewStep(Parcel parcel) {
        super(parcel);
    }

    public NewOnboardingViewStep(String uniqueOppId, String systemOppId, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppId, systemOppId, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    /**
     * writeToParcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void show() {
        super.show();

        // The step label selects which onboarding template the activity shows
        switch (getLabel()) {
            // Each recognised label puts a matching "Template" extra on the intent, e.g. label
            // new_entry_confirmation sends Template=new_entry_confirmation; all branches share one
            // request code, so onActivityResult handles them alike.
            case "new_player_offer":
                startActivityForResult(createIntent(NewOnboardingViewActivity.class).putExtra("Template", "new_player_offer"),
                        NewOnboardingViewActivity.REQUEST_CODE);
                break;
            case "new_entry_confirmation":
                startActivityForResult(createIntent(NewOnboardingViewActivity.class).putExtra("Template", "new_entry_confirmation"),
                        NewOnboardingViewActivity.REQUEST_CODE);
                break;
            default:
                // Any other label launches the activity with no Template extra.
                startActivityForResult(createIntent(NewOnboardingViewActivity.class), NewOnboardingViewActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes reach only the superclass.
        if (requestCode == NewOnboardingViewActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == 377) {
                fireStepNoFill();
            } else {
                // Any result code other than RESULT_CANCELED and 377 completes the step.
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer parentController) {
        super.onBackPressed(parentController);
        // A back press cancels the step after the superclass has handled it.
        fireStepCancelled();
    }
}
