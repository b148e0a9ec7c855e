/*
 * Runs a Facebook rewarded video ad as one step and also listens for its SDK callbacks. show()
 * first tries an ad stored in PlaylistCache under the step label and PlacementId. Failing that, it
 * creates a new RewardedVideoAd and either shows it, reports no fill or loads it. Load,
 * impression, completion, close and error callbacks then drive the step to complete, cancel or no
 * fill. When the inherited fireStepAction flag is set, the callbacks only report analytics, and a
 * loaded ad is stored in the cache for a later show().
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.facebook.FacebookAudienceNetworkUtils;

import java.util.Locale;

public class FbanRewardedStep<TContainer> extends HamsterWheelOpStep<TContainer> implements RewardedVideoAdListener {

	private static final String TAG = FbanRewardedStep.class.getSimpleName();

	/**
	 * Set in show() from the cache or a new instance, then shared by loadAd, showAd and the
	 * listener callbacks.
	 */
	private RewardedVideoAd rewardedVideoAd;

	/**
	 * Set only in onRewardedVideoCompleted, and read in onRewardedVideoClosed to choose between
	 * completing and cancelling.
	 */
	private boolean onRewardedVideoCompleted = false;
	/**
	 * Set in show() and used to build the cache key both for lookup there and for storing in
	 * onAdLoaded, so both use the same key for the same label.
	 */
	private String PlacementId;


	public FbanRewardedStep( Parcel in ) { super( in ); }

	public FbanRewardedStep(
	 String stepId,
	 String stepName,
	 OpportunityStep adStep,
	 OpStepLabel label,
	 TContainer container,
	 Bundle intentBundle
	) {
		super( stepId, stepName, adStep, label, container, intentBundle );
	}

	///region ** HamsterWheelOpStep

	@Override
	protected int getTimeout() {
		// The variable's value is turned into a string and handed to the base class's
		// getTimeout(String) overload.
		return getTimeout( String.valueOf( LeanplumVariables.FE_AD_FACEBOOK_REWARDED_VIDEO_LOCAL_STEP_TIMER_TIMEOUT.value() ) );
	}
	///endregion

	///region ** OpStep

	@Override
	public void show() {
		super.show();

        // Checked before any handler setup or request report, so a disabled config sends no
        // request event.
        if( !AdManager.getAdInitConfigFacebook().shouldInitialize()){
            JRGLog.d( TAG, "Facebook disabled by " + AdManager.getAdInitConfigFacebook().getAdInitSkipReason() );
            fireStepNoFill();
            return;
        }

		initStepHandler( this );
		// Falls back to the given literal when the step has no PlacementId param.
		PlacementId = getParam( "PlacementId", "YOUR_FACEBOOK_PLACEMENT_ID" );

		// The request is reported before any cache or SDK path, so each path below follows it with
		// a response report.
		onAdStepRequest( null );

		// The cache is consulted only when all three hold: the step is not a catchall, caching is
		// enabled, and this step ID is mapped for the placement.
		if( !getIsCatchall()
         && LeanplumVariables.FE_AD_FACEBOOK_REWARDED_VIDEO_CACHE_ENABLED.value()
         && PlacementStepIdMap.containsPlacementStepId( opportunityStep.getPlacement(), getStepId() ) ) {

			// The cast assumes the stored entry is a RewardedVideoAd, as onAdLoaded stores it; any
			// other type under this key throws ClassCastException.
			rewardedVideoAd = (RewardedVideoAd) PlaylistCache.getAdByKey( opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey( getLabel(), PlacementId ) );
			if( rewardedVideoAd != null ) {

				// The origin is set before the helper, and the reason "cache" keeps the helper
				// from overwriting it with SDK_CACHE.
				setAdOrigin( JrgTrackerHelper.Origin.JRG_CACHE );
				doSomethingWithRewardedVideoAd( rewardedVideoAd, "cache", "foreground" );
				return; // early return
			} else if( !getIsCatchall() && LeanplumVariables.isA( LeanplumVariables.FE_AD_FACEBOOK_REWARDED_VIDEO_NO_CACHE ) ) {

				// A cache miss in the no-cache variant reports failure and gives up without asking
				// the SDK.
				onAdStepResponse( false, "no cache", "foreground", "no cache", generateList(), getAdditionalProperties() );
				fireStepNoFill();
				return; // early return
			}
		}

		// Reached when the cache path is skipped or missed outside the no-cache variant. Example:
		// a mapped, cache-enabled step that misses the cache ends up here, and if the new ad is
		// not loaded, the helper reports "no sdk-cache" and no fill instead of loading.
		rewardedVideoAd = new RewardedVideoAd( getParentActivity(), PlacementId );
		doSomethingWithRewardedVideoAd( rewardedVideoAd, "isAdLoaded", "foreground" );
	}


	@Override
	public void onBackPressed( TContainer arg ) {
		super.onBackPressed( arg );

		// A back press always cancels, after the base class handles it.
		fireStepCancelled();
	}

	///endregion


	///region **Helpers

	private void doSomethingWithRewardedVideoAd( RewardedVideoAd rewardedVideoAd, String reason, String state ) {

		// A loaded ad is shown at once. Otherwise a cache-enabled, mapped step that is not a
		// catchall reports no fill rather than loading.
		if( rewardedVideoAd.isAdLoaded() ) {

			// Any reason except "cache" marks the ad as coming from the SDK's own cache.
			if( !"cache".equals( reason ) ) setAdOrigin( JrgTrackerHelper.Origin.SDK_CACHE );
			onAdStepResponse( true, reason, state, reason, generateList(), getAdditionalProperties() );
			showAd();
		} else if( !getIsCatchall() && LeanplumVariables.FE_AD_FACEBOOK_REWARDED_VIDEO_CACHE_ENABLED.value()
		 && PlacementStepIdMap.containsPlacementStepId( opportunityStep.getPlacement(), getStepId() ) ) {

			onAdStepResponse( false, "no sdk-cache", "foreground", "no sdk-cache", generateList(), getAdditionalProperties() );
			fireStepNoFill();
		} else {
			loadAd();
		}
	}


	/**
	 * Returns true whenever a load was attempted, even if it threw and no fill was already fired;
	 * the only caller ignores the result. The outcome arrives later through onAdLoaded or onError.
	 */
	private boolean loadAd() {
		if( rewardedVideoAd != null && !rewardedVideoAd.isAdLoaded() ) {
			try {
				// Registers this step as the listener, so all callbacks below come from this load.
				rewardedVideoAd.loadAd( rewardedVideoAd.buildLoadAdConfig().withAdListener( this ).build() );
			} catch( Throwable throwable ) {
				throwable.printStackTrace();
				fireStepNoFill();
			}
			return true;
		}
		return false;
	}


	/**
	 * Returns true when a show was attempted, even if it threw and fired no fill, and false when
	 * there is no ad or it is not loaded. Callers use false to decide between cancel and complete.
	 */
	private boolean showAd() {
		if( rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() ) {
			try {
				rewardedVideoAd.show( rewardedVideoAd.buildShowAdConfig().build() );
			} catch( Throwable throwable ) {
				throwable.printStackTrace();
				fireStepNoFill();
			}
			return true;
		}
		return false;
	}

	///endregion


	///region *** RewardedVideoAdListener Overrides ***
	@Override
	public void onRewardedVideoCompleted() {

		JRGLog.d( TAG, "onRewardedVideoCompleted()" );

		// The event and completion are reported before the flag check, so analytics record them in
		// every case.
		onAdStepEvent( "onRewardedVideoCompleted", generateList(), null );
		onAdStepComplete( true, "onRewardedVideoCompleted", "", "onRewardedVideoCompleted", generateList(), null );

		if( fireStepAction ) {
			return;
		}

		// Set before rewarding, so the later close callback completes the step instead of
		// cancelling it.
		onRewardedVideoCompleted = true;
		rewardUserIfIsIncentivized( "facebook" );
	}


	@Override
	public void onLoggingImpression( Ad ad ) {

		JRGLog.d( TAG, String.format( Locale.US, "onLoggingImpression(%s)", ad.toString() ) );

		// The event is always recorded, while the step start below is reported only when
		// fireStepAction is false.
		onAdStepEvent( "onLoggingImpression", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ) ), null );

		if( fireStepAction ) {
			return;
		}

		onAdStepStart( true, "onLoggingImpression", "", "onLoggingImpression", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ) ), null );
	}


	@Override
	public void onRewardedVideoClosed() {

		JRGLog.d( TAG, "onRewardedVideoClosed()" );

		onAdStepEvent( "onRewardedVideoClosed", generateList(), null );

		if( fireStepAction ) {
			return;
		}

		// A rewarded close completes the step. Otherwise it tries to show again: if showAd returns
		// false the step cancels, and if it returns true the step stays open and waits for further
		// callbacks.
		if( onRewardedVideoCompleted ) {
			fireStepComplete( null );
		} else if( !showAd() ) {
			fireStepCancelled();
		}
	}


	@Override
	public void onError( Ad ad, AdError adError ) {

		JRGLog.d( TAG, String.format( Locale.US, "onError(%s, AdError(%d):%s)", ad.toString(), adError.getErrorCode(), adError.getErrorMessage() ) );

		onAdStepEvent( "onError", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ), FacebookAudienceNetworkUtils.INSTANCE.getAdErrorString( adError ) ), null );
		// The failure is reported before the flag check; only the no-fill outcome depends on it.
		onAdStepResponse( false, "onError", adError.getErrorMessage(), "onError", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ), FacebookAudienceNetworkUtils.INSTANCE.getAdErrorString( adError ) ), getAdditionalProperties() );

		if( fireStepAction ) {
			return;
		}

		fireStepNoFill();
	}


	@Override
	public void onAdLoaded( Ad ad ) {

		JRGLog.d( TAG, String.format( Locale.US, "onAdLoaded(%s)", ad.toString() ) );

		onAdStepEvent( "onAdLoaded", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ) ), null );

		if( fireStepAction ) {
			// With the flag set, the load is reported as "background" and, for non-catchall steps
			// with caching enabled, stored under the label and PlacementId key for show() to find.
			// Unlike the lookup, storing does not check the placement-step mapping.
			onAdStepResponse( true, "onAdLoaded", "background", "onAdLoaded", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ) ), getAdditionalProperties() );

			if( !getIsCatchall() && LeanplumVariables.FE_AD_FACEBOOK_REWARDED_VIDEO_CACHE_ENABLED.value() ) {
				PlaylistCache.putAd( opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey( getLabel(), PlacementId ), ad );
			}

			return;
		}

		// In the foreground the ad is shown right away; if showAd returns false, the step
		// completes anyway.
		onAdStepResponse( true, "onAdLoaded", "foreground", "onAdLoaded", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ) ), getAdditionalProperties() );
		if( !showAd() ) {
			fireStepComplete( null );
		}
	}


	@Override
	public void onAdClicked( Ad ad ) {
		JRGLog.d( TAG, String.format( Locale.US, "onAdClicked(%s)", ad.toString() ) );

		// Clicks are only recorded as events and never change the step's state.
		onAdStepEvent( "onAdClicked", generateList( FacebookAudienceNetworkUtils.INSTANCE.getAdString( ad ) ), null );

		if( fireStepAction ) {
			return;
		}
	}
	///endregion

	@SuppressWarnings( "rawtypes" )
	public static Parcelable.Creator<FbanRewardedStep> CREATOR = new Parcelable.Creator<FbanRewardedStep>() {
		@Override
		public FbanRewardedStep createFromParcel( Parcel in ) {
			// Rebuilds the step through its public Parcel constructor. Fields such as the ad and
			// the completion flag are not restored by anything shown here.
			return new FbanRewardedStep<>( in );
		}


		@Override
		public FbanRewardedStep[] newArray( int size ) {
			return new FbanRewardedStep[ size ];
		}
	};
}
