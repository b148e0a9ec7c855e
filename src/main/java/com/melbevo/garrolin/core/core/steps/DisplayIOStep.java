/*
 * Shows a Display.io ad for an opportunity step, either from the playlist cache or through a live
 * request, and ends the step with complete or no fill. show() does one of four things: it skips
 * when the init config disables the SDK, hands off to DisplayIOInfeedAdActivity for the infeed
 * format, serves a cached ad, or chains getPlacement, newAdRequest and requestAd. For a live
 * request the SDK calls back onAdReceived, which loads the ad, and then onLoaded, which shows it.
 * Each callback first logs and reports an event; the inherited fireStepAction flag then decides
 * whether the callback may still drive the step, and once that flag is set a loaded ad is cached
 * instead of shown.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brandio.ads.AdProvider;
import com.brandio.ads.AdRequest;
import com.brandio.ads.Placement;
import com.brandio.ads.ads.Ad;
import com.brandio.ads.exceptions.DIOError;
import com.brandio.ads.exceptions.DioSdkException;
import com.brandio.ads.listeners.AdEventListener;
import com.brandio.ads.listeners.AdLoadListener;
import com.brandio.ads.listeners.AdRequestListener;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.core.adunits.DisplayIOInfeedAdActivity;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.interfaces.OnExceptionListener;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.display.io.DisplayIOUtils;

import java.util.List;

public class DisplayIOStep<TContainer> extends HamsterWheelOpStep<TContainer> implements
		AdEventListener,
		AdLoadListener,
		AdRequestListener,
		OnExceptionListener {

	private static final String TAG = "DisplayIOStep";

	public static Parcelable.Creator<DisplayIOStep> CREATOR = new Parcelable.Creator<DisplayIOStep>() {
		@Override
		public DisplayIOStep createFromParcel(Parcel source) {
			return new DisplayIOStep(source);
		}

		@Override
		public DisplayIOStep[] newArray(int size) {
			return new DisplayIOStep[size];
		}
	};

	public DisplayIOStep(Parcel source) {
		super(source);
	}

	public DisplayIOStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
		super(uniqueOppID, systemOppID, step, label, container, stepParams);
	}


	@Override
	protected Boolean getDefaultPlaylistComplete() {
		return LeanplumVariables.FE_AD_DISPLAY_IO_PLAYLIST_COMPLETE.value();
	}

	@Override
	protected int getTimeout() {
		// The Leanplum value is turned into a String and handed to the String overload of
		// getTimeout, which derives the timeout from it.
		return getTimeout(String.valueOf(LeanplumVariables.FE_AD_DISPLAY_IO_LOCAL_STEP_TIMER_TIMEOUT.value()));
	}

	@Override
	public void show() {
		super.show();

		// When the init config says Display.io should not initialize, the skip reason is both
		// logged and tagged, and the step ends with no fill before any request is made.
		if (!AdManager.getAdInitConfigDisplayIO().shouldInitialize()) {
			JRGLog.d(TAG, "DisplayIO disabled by " + AdManager.getAdInitConfigDisplayIO().getAdInitSkipReason());
			tagAdSkipEvent(AdManager.getAdInitConfigDisplayIO().getAdInitSkipReason(), null);
			fireStepNoFill();
			return;
		}

		// The infeed format bypasses the whole request flow; the activity's result is handled in
		// onActivityResult. equalsIgnoreCase makes "infeed" or "INFEED" match as well.
		if (getParam("AdFormat", "").equalsIgnoreCase("Infeed")) {
			Intent intent = createIntent(DisplayIOInfeedAdActivity.class);
			startActivityForResult(intent, DisplayIOInfeedAdActivity.REQUEST_CODE);
			return;
		}

		initStepHandler(this);

		// "4884" is used only when the PlacementID param is absent; TextUtils.isEmpty also catches
		// a null or explicitly empty value.
		final String placementId = getParam("PlacementID", "4884");

		if (TextUtils.isEmpty(placementId)) {
			fireStepNoFill();
		} else {
			// The request is reported before the cache lookup, so the cached and live paths both
			// start with the same request event.
			onAdStepRequest(null);

			// The cache is consulted only for non-catchall steps with caching enabled whose step
			// id is registered for this placement.
			if (!getIsCatchall()
					&& LeanplumVariables.FE_AD_DISPLAY_IO_CACHE_ENABLED.value()
					&& PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
				// The key is built from the label and placementId, while onLoaded stores ads under
				// the ad's own placement id, so the two ids must agree for a hit.
				final Ad ad = (Ad) PlaylistCache.getAdByKey(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), placementId));
				if (ad != null) {

					setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
					onAdStepResponse(true, "cache", "foreground", "cache", generateList(), null);

					// The cached ad is shown with this step as both event listener and exception
					// listener, so a show failure arrives in onException(Exception).
					DisplayIOUtils.showAd(getParentActivity(), ad, this, this);
					return;
				} else if (!getIsCatchall()
						&& LeanplumVariables.isA(LeanplumVariables.FE_AD_DISPLAY_IO_NO_CACHE)) {
					onAdStepResponse(false, "no cache", "foreground", "no cache", generateList(), getAdditionalProperties());
					fireStepNoFill();
					return;
				}
			}

			// The nested tries tell which SDK call failed: each catch passes its own method name
			// and the input it had, for example the raw placementId when getPlacement throws.
			try {
				final Placement placement = DisplayIOUtils.getPlacement(placementId);
				try {
					final AdRequest adRequest = DisplayIOUtils.newAdRequest(placement);
					DisplayIOUtils.requestAd(adRequest, this, (e) ->
							onException(e, "requestAd",
									e.getLocalizedMessage(),
									"requestAd",
									generateList(adRequest)));

				} catch (DioSdkException e) {
					onException(e, "newAdRequest",
							e.getLocalizedMessage(),
							"newAdRequest",
							generateList(placement));
				}
			} catch (DioSdkException e) {
				onException(e, "getPlacement",
						e.getLocalizedMessage(),
						"getPlacement",
						generateList(placementId));

			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the infeed activity's result is handled here: RESULT_OK completes, RESULT_CANCELED
		// cancels, 377 gives no fill and any other code also completes.
		if ((requestCode == DisplayIOInfeedAdActivity.REQUEST_CODE)) {
			if (resultCode == Activity.RESULT_OK) {
				fireStepComplete(null);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				fireStepCancelled();
			} else if (resultCode == 377) {
				fireStepNoFill();
			} else {
				fireStepComplete(null);
			}
		}
	}


	@Override
	public void onShown(Ad ad) {
		JRGLog.log(DisplayIOUtils.getAdString(ad));
		onAdStepEvent("onShown", generateList(DisplayIOUtils.getAdString(ad)), null);

		if (fireStepAction) {
			return;
		}

		// The event is always reported, but the ad start is reported only while fireStepAction is
		// still false.
		onAdStepStart(true, "onShown", "", "onShown", generateList(DisplayIOUtils.getAdString(ad)), null);
	}


	@Override
	public void onFailedToShow(Ad ad) {
		JRGLog.log(DisplayIOUtils.getAdString(ad));
		onAdStepEvent("onFailedToShow", generateList(DisplayIOUtils.getAdString(ad)), null);

		if (fireStepAction) {
			return;
		}

		fireStepNoFill();
	}

	@Override
	public void onClicked(Ad ad) {
		JRGLog.log(DisplayIOUtils.getAdString(ad));
		onAdStepEvent("onClicked", generateList(DisplayIOUtils.getAdString(ad)), null);

		if (fireStepAction) {
			return;
		}
	}

	@Override
	public void onClosed(Ad ad) {
		JRGLog.log(DisplayIOUtils.getAdString(ad));
		onAdStepEvent("onClosed", generateList(DisplayIOUtils.getAdString(ad)), null);

		if (fireStepAction) {
			return;
		}

		// Closing the ad is the only event that completes the step; clicks and playback completion
		// are only logged and tracked.
		onAdStepComplete(true, "onClosed", "", "onClosed", generateList(DisplayIOUtils.getAdString(ad)), null);
		rewardUserIfIsIncentivized("displayio");
		fireStepComplete(null);
	}


	@Override
	public void onAdCompleted(Ad ad) {
		JRGLog.log(DisplayIOUtils.getAdString(ad));
		onAdStepEvent("onAdCompleted", generateList(DisplayIOUtils.getAdString(ad)), null);

		if (fireStepAction) {
			return;
		}
	}

	@Override
	public void onLoaded(final Ad ad) {
		JRGLog.log(DisplayIOUtils.getAdString(ad));
		onAdStepEvent("onLoaded", generateList(DisplayIOUtils.getAdString(ad)), null);

		if (!fireStepAction) {
			// The successful response is reported only when showAd returns true; asynchronous show
			// errors go to the private onException with the ad string as context.
			if (DisplayIOUtils.showAd(getParentActivity(), ad, this, (e) ->
					onException(e, "showAd",
							e.getLocalizedMessage(),
							"showAd",
							generateList(DisplayIOUtils.getAdString(ad))))) {
				onAdStepResponse(true, "onLoaded", "", "onLoaded", generateList(DisplayIOUtils.getAdString(ad)), getAdditionalProperties());
			}
		} else {
			// Once fireStepAction is set the ad is not shown, but its response is still recorded,
			// and for non-catchall steps with caching on it is stored where a later show() looks
			// for it.
			onAdStepResponse(true, "onLoaded", "", "onLoaded", generateList(DisplayIOUtils.getAdString(ad)), getAdditionalProperties());

			if (!getIsCatchall()
					&& LeanplumVariables.FE_AD_DISPLAY_IO_CACHE_ENABLED.value()) {
				PlaylistCache.putAd(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), ad.getPlacementId()), ad);
			}
		}
	}

	@Override
	public void onFailedToLoad(DIOError dioError) {
		JRGLog.log(dioError);
		onAdStepEvent("onFailedToLoad", generateList(dioError), null);
		// The failed response is recorded even after fireStepAction is set; only the no-fill is
		// suppressed.
		onAdStepResponse(false, "onFailedToLoad", "", "onFailedToLoad", generateList(dioError), getAdditionalProperties());

		if (fireStepAction) {
			return;
		}

		fireStepNoFill();
	}

	@Override
	public void onException(Exception e) {
		JRGLog.log();
		// Receives exceptions from the SDK when a cached ad is shown, and reports them as a
		// "showAd" failure with an empty property list followed by no fill.
		onException(e, "showAd",
				e.getLocalizedMessage(),
				"showAd",
				generateList());
	}

	@Override
	public void onAdReceived(final AdProvider adProvider) {
		JRGLog.log(DisplayIOUtils.getAdProviderString(adProvider));
		onAdStepEvent("onAdReceived", generateList(DisplayIOUtils.getAdProviderString(adProvider)), null);

		if (fireStepAction) {
			return;
		}

		// The successful load arrives in onLoaded, and load errors are routed to the private
		// onException.
		DisplayIOUtils.loadAd(adProvider, this, (e) ->
				onException(e, "loadAd",
						e.getLocalizedMessage(),
						"loadAd",
						generateList(DisplayIOUtils.getAdProviderString(adProvider))));
	}

	@Override
	public void onNoAds(DIOError dioError) {
		JRGLog.log(dioError);
		onAdStepEvent("onNoAds", generateList(dioError), null);
		onAdStepResponse(false, "onNoAds", "", "onNoAds", generateList(dioError), getAdditionalProperties());

		if (fireStepAction) {
			return;
		}

		fireStepNoFill();
	}

	/**
	 * Shared failure path for every SDK error: prints the stack trace, reports a failed response
	 * with the caller's reason and inputs, then fires no fill without checking fireStepAction.
	 */
	private void onException(Exception e, String reasonForFailure, String reasonDetail, String methodName, List<String> methodProperties) {
		e.printStackTrace();
		onAdStepResponse(false, reasonForFailure, reasonDetail, methodName, methodProperties, getAdditionalProperties());

		fireStepNoFill();
	}
}
