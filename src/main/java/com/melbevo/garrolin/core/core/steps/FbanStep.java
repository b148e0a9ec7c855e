/*
 * Shows a Facebook ad by starting FacebookAdActivity for a result, then maps that result onto the
 * step's outcome. show() first checks whether the Facebook SDK may initialize, and ends the step
 * as no-fill if not. Otherwise it passes the placement id and sponsored text to the activity as
 * extras. onActivityResult turns the returned code into completion or no-fill. A back press
 * cancels the step. The NativeAdListener field logs native ad callbacks as step events and
 * responses.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.adunits.FacebookAdActivity;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class FbanStep<TContainer> extends OpStep<TContainer> {

    private final static String TAG = FbanStep.class.getSimpleName();
    /**
     * Lets the playlist rebuild this step from a Parcel through the Parcel constructor.
     */
    public static Parcelable.Creator<FbanStep> CREATOR = new Parcelable.Creator<FbanStep>() {

        @Override
        public FbanStep createFromParcel(Parcel in) {
            return new FbanStep(in);
        }

        @Override
        public FbanStep[] newArray(int size) {
            return new FbanStep[size];
        }
    };

    public FbanStep(Parcel in) {
        super(in);
    }

    public FbanStep(String playlistCode, String opCode, OpportunityStep step, OpStepLabel label, TContainer container, Bundle extras) {
        super(playlistCode, opCode, step, label, container, extras);
    }

    @Override
    protected int getTimeout() {
        // The value of the interstitial timer variable is given as text to the base
        // getTimeout(String).
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_FACEBOOK_INTERSTITIAL_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();

        if (!AdManager.getAdInitConfigFacebook().shouldInitialize()) {
            JRGLog.d(TAG, "Facebook disabled by " + AdManager.getAdInitConfigFacebook().getAdInitSkipReason());
            fireStepNoFill();
            return;
        }

		Intent intent = createIntent(FacebookAdActivity.class);
        // REORDER_TO_FRONT brings an existing FacebookAdActivity in the task to the front instead
        // of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("PlacementId", getParam("PlacementId", "YOUR_FACEBOOK_PLACEMENT_ID"));
		// When the step has no SponsoredAdText parameter, the app's string resource is used, read
		// through the parent activity's application context.
		intent.putExtra("SponsoredAdText", getParam("SponsoredAdText",
                getParentActivity().getApplicationContext().getResources().getString(R.string.fban_default_sponsored_ad_text)));
		// The request code must match the one onActivityResult checks, or the result is ignored.
		startActivityForResult(intent, FacebookAdActivity.REQUEST_CODE);
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes belong to other screens and leave this step unchanged.
		if (requestCode != FacebookAdActivity.REQUEST_CODE) return;

        // Only result codes 377 and RESULT_NO_FILL end the step as no-fill. RESULT_OK,
        // RESULT_CANCELED and any other code complete the step.
        if (resultCode == Activity.RESULT_OK) {
			fireStepComplete(null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
            fireStepComplete(null);
		} else if (resultCode == 377) {
            fireStepNoFill();
		} else if (resultCode == FacebookAdActivity.RESULT_NO_FILL) {
            fireStepNoFill();
        } else {
			fireStepComplete(null);
		}

	}

    /**
     * Each callback records an event, including the placement id and, where present, whether the
     * ad was invalidated. Errors and loads also record a failed or successful response in both
     * background and foreground modes. None of these callbacks ends the step.
     */
    private NativeAdListener nativeAdListener = new NativeAdListener() {

        @Override
        public void onMediaDownloaded(Ad ad) {
            JRGLog.log(ad);
            onAdStepEvent("onMediaDownloaded", generateList(ad.getPlacementId(), ad.isAdInvalidated()), getAdditionalProperties());
            if (fireStepAction) return;
        }

        @Override
        public void onError(Ad ad, AdError error) {
            JRGLog.log(ad, error);
            onAdStepEvent("onError", generateList(ad.getPlacementId(), ad.isAdInvalidated(), error), getAdditionalProperties());
            if (fireStepAction) {
                onAdStepResponse(false, "onError", error.getErrorMessage(), "onError", generateList(ad.getPlacementId(), ad.isAdInvalidated(), error), getAdditionalProperties());
                return;
            }
            onAdStepResponse(false, "onError", error.getErrorMessage(), "onError", generateList(ad.getPlacementId(), ad.isAdInvalidated(), error), getAdditionalProperties());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            JRGLog.log(ad);
            onAdStepEvent("onAdLoaded", generateList(ad.getPlacementId()), null);
            if (fireStepAction) {
                onAdStepResponse(true, "onAdLoaded", "background", "onAdLoaded", generateList(ad.getPlacementId()), getAdditionalProperties());
                return;
            }
            onAdStepResponse(true, "onAdLoaded", "background", "onAdLoaded", generateList(ad.getPlacementId()), getAdditionalProperties());
        }

        @Override
        public void onAdClicked(Ad ad) {
            JRGLog.log(ad);
            onAdStepEvent("onAdClicked", generateList(ad.getPlacementId()), getAdditionalProperties());
            if (fireStepAction) return;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            JRGLog.log(ad);
            onAdStepEvent("onLoggingImpression", generateList(ad.getPlacementId()), getAdditionalProperties());
            if (fireStepAction) return;
        }
    };

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
}
