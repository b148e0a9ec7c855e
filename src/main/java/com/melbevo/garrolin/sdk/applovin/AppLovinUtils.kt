/*
 * Wraps the AppLovin SDK for the ad layer. Every entry point first checks
 * AdManager.adInitConfigAppLovin.shouldInitialize() and does nothing when AppLovin is disabled;
 * the load methods report that case through OnReturnListener. The setting helpers pass test,
 * privacy and user-id values to the SDK. Loading runs from the AppLovinCacheJson overload, which
 * validates and unpacks adFormat and zoneId, into the main loader. The main loader checks
 * PlaylistCache, wraps the caller's listeners with logging ones, loads an interstitial or rewarded
 * ad, and stores received ads in PlaylistCache when cacheAd is set.
 */
package com.melbevo.garrolin.sdk.applovin

import android.content.Context
import android.text.TextUtils
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.melbevo.garrolin.ads.AdContent
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.AppLovinCacheJson

object AppLovinUtils {

	@JvmStatic
	fun initializeSdk(context: Context, initializeCallback: AdManager.InitializeCallback?) {
		// When AppLovin is disabled, neither callback fires, so callers get no start or complete
		// signal at all.
		if(AdManager.adInitConfigAppLovin.shouldInitialize()) {

			AppLovinSdk.initializeSdk(context)

			if (initializeCallback != null) {
				// Both callbacks fire right after initializeSdk(context) returns, which is called
				// without any completion listener. Completion is therefore reported with empty
				// strings and an empty list, not from an SDK event.
				initializeCallback.onInitializeStart("applovin", "")
			}

			if (initializeCallback != null) {
				initializeCallback.onInitializeComplete("applovin", "", "", listOf(), null)
			}
		}
	}

	//---------------------------------------
	//---------------------------------------
	//		Extras
	//---------------------------------------
	//---------------------------------------

	fun setTestMode(context: Context, advertisingId: String) {
		// Test device ids are set only when AppLovin is enabled and AdManager.testMode is on. The
		// list passed holds just this one advertising id.
		if(AdManager.adInitConfigAppLovin.shouldInitialize() && AdManager.testMode){
			AppLovinSdk.getInstance(context).let {
				it.settings.setTestDeviceAdvertisingIds(listOf(advertisingId))
			}
		}
	}

	fun setVerboseLogging(context: Context) {
		// Verbose logging is only ever switched on here, never off, and only when AppLovin is
		// enabled and test mode is on.
		if(AdManager.adInitConfigAppLovin.shouldInitialize() && AdManager.testMode) {
			AppLovinSdk.getInstance(context).let {
				it.settings.setVerboseLogging(true)
			}
		}
	}

	fun setDoNotSell(doNotSell: Boolean, context: Context) {
		if(AdManager.adInitConfigAppLovin.shouldInitialize()) {
			// Privacy flags go through the static AppLovinPrivacySettings with a context, not
			// through the SDK instance used by the other helpers.
			AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
		}
	}

	fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
		if(AdManager.adInitConfigAppLovin.shouldInitialize()) {
			AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
		}
	}

	fun setIsAgeRestrictedUser(isAgeRestrictedUser: Boolean, context: Context) {
		if(AdManager.adInitConfigAppLovin.shouldInitialize()) {
			AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, context)
		}
	}

	fun setUserIdentifier(context: Context, userIdentifier: String) {
		// The rewarded load paths below also call this with AdManager.adManagerObject.publicID. A
		// value set from outside is therefore replaced on the next rewarded load whenever that
		// object exists.
		if(AdManager.adInitConfigAppLovin.shouldInitialize()) {
			AppLovinSdk.getInstance(context).let {
				it.userIdentifier = userIdentifier
			}
		}
	}

	@JvmStatic
	fun loadNextAdForZoneId(
		context: Context?,
		appLovinCacheJson: AppLovinCacheJson?,
		//Plugin
		stepId: Int = 0,
		stepLabel: String = "applovin",
		stepContent: Any? = null,
		stepRecap: Any? = null,
		adClickListener: AppLovinAdClickListener? = null,
		adDisplayListener: AppLovinAdDisplayListener? = null,
		adLoadListener: AppLovinAdLoadListener? = null,
		adVideoPlaybackListener: AppLovinAdVideoPlaybackListener? = null,
		cacheAd: Boolean = false,
		cachePlacement: String = "",
		onReturnListener: OnReturnListener? = null
	){

		// The disabled and null-context checks repeat those of the main overload, so those cases
		// are reported before appLovinCacheJson is looked at. Null adFormat or zoneId inside the
		// json is left for the main overload to report.
		if(!AdManager.adInitConfigAppLovin.shouldInitialize()) {
			if (onReturnListener != null) {
				onReturnListener.onReturn(
					OnReturnListener.Message.getDisabledBy(
						"AppLovin",
						AdManager.adInitConfigAppLovin.adInitSkipReason
					)
				)
			}
			return
		}

		if(context == null){
			if (onReturnListener != null) {
				onReturnListener.onReturn(OnReturnListener.Message.getMissingRequiredContext())
			}
			return
		}

		if(appLovinCacheJson == null){
			if (onReturnListener != null) {
				onReturnListener.onReturn(OnReturnListener.Message.getObjectIsNull())
			}
			return
		}

		loadNextAdForZoneId(
			context = context,
			adFormat = appLovinCacheJson.adFormat,
			zoneId = appLovinCacheJson.zoneId,
			//Plugin
			stepId = stepId,
			stepLabel = stepLabel,
			stepContent = stepContent,
			stepRecap = stepRecap,
			adClickListener = adClickListener,
			adDisplayListener = adDisplayListener,
			adLoadListener = adLoadListener,
			adVideoPlaybackListener = adVideoPlaybackListener,
			cacheAd = cacheAd,
			cachePlacement = cachePlacement,
			onReturnListener = onReturnListener
		)
	}

 	//---------------------------------------
	//---------------------------------------
	//		Load
	//---------------------------------------
	//---------------------------------------

	@JvmStatic
	fun loadNextAdForZoneId(
		context: Context?,
		adFormat: String?,
		zoneId: String?,
 		//Plugin
		stepId: Int = 0,
		stepLabel: String = "applovin",
		stepContent: Any? = null,
		stepRecap: Any? = null,
		adClickListener: AppLovinAdClickListener? = null,
		adDisplayListener: AppLovinAdDisplayListener? = null,
		adLoadListener: AppLovinAdLoadListener? = null,
		adVideoPlaybackListener: AppLovinAdVideoPlaybackListener? = null,
		cacheAd: Boolean = false,
		cachePlacement: String = "",
		onReturnListener: OnReturnListener? = null
	){

		// Checks run in a fixed order: disabled, context, adFormat, zoneId. Each failure sends
		// exactly one message and returns, so a call with several problems reports only the first.
		if(!AdManager.adInitConfigAppLovin.shouldInitialize()) {
			if (onReturnListener != null) {
				onReturnListener.onReturn(
					OnReturnListener.Message.getDisabledBy(
						"AppLovin",
						AdManager.adInitConfigAppLovin.adInitSkipReason
					)
				)
			}
			return
		}

		if(context == null){
			if (onReturnListener != null) {
				onReturnListener.onReturn(OnReturnListener.Message.getMissingRequiredContext())
			}
			return
		}

		if(adFormat == null){
			if (onReturnListener != null) {
				onReturnListener.onReturn(
					OnReturnListener.Message.getMissingRequiredArgument("AdFormat")
				)
			}
			return
		}

		if(zoneId == null){
			if (onReturnListener != null) {
				onReturnListener.onReturn(
					OnReturnListener.Message.getMissingRequiredArgument("ZoneId")
				)
			}
			return
		}

		// The cache key is built from "applovin" and zoneId within cachePlacement; the lookup also
		// runs with the default empty placement. On a hit, nothing is loaded and no AppLovin
		// listener is attached; only onReturn("cache", null, true) is sent.
		val cachedAd: Any? = PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("applovin", zoneId))
		if (cachedAd != null) {
			if (onReturnListener != null) {
				onReturnListener.onReturn("cache", null, true)
			}
			return
		}

		// Each wrapper logs the event through JRGLog and then forwards it to the caller's listener
		// if one was given. A null caller listener means the event is only logged.
		val listener_AdClickListener = object : AppLovinAdClickListener {
			override fun adClicked(ad: AppLovinAd?) {
				JRGLog.logKt(ad)
				adClickListener?.adClicked(ad)
			}
		}

		val listener_AppLovinDisplayListener = object : AppLovinAdDisplayListener {
			override fun adDisplayed(appLovinAd: AppLovinAd) {
				JRGLog.logKt(appLovinAd)
				adDisplayListener?.adDisplayed(appLovinAd)
			}

			override fun adHidden(appLovinAd: AppLovinAd) {
				JRGLog.logKt(appLovinAd)
				adDisplayListener?.adHidden(appLovinAd)
			}
		}

		val listener_AppLovinAdVideoPlaybackListener = object : AppLovinAdVideoPlaybackListener {
			override fun videoPlaybackBegan(appLovinAd: AppLovinAd) {
				JRGLog.logKt(appLovinAd)
				adVideoPlaybackListener?.videoPlaybackBegan(appLovinAd)
			}

			override fun videoPlaybackEnded(
				appLovinAd: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) {
				JRGLog.logKt(appLovinAd, percentViewed, fullyWatched)
				adVideoPlaybackListener?.videoPlaybackEnded(appLovinAd, percentViewed, fullyWatched)
			}
		}

		// adFormat is compared case-insensitively with the enum's toString, so "interstitial"
		// matches Interstitial. The two format checks are separate ifs; a format matching neither
		// ends the call with no onReturn message.
		if (adFormat.equals(AdContent.AdFormat.Interstitial.toString(), ignoreCase = true)) {

			// The dialog gets click, display and playback listeners, but the load itself goes
			// through adService with only the load listener.
			val appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(
				AppLovinSdk.getInstance(context),
				context
			)

			val listener_AppLovinAdLoadListener = object : AppLovinAdLoadListener {
				override fun adReceived(appLovinAd: AppLovinAd) {
					JRGLog.logKt(appLovinAd)
					adLoadListener?.adReceived(appLovinAd)

					if(cacheAd){
						// The interstitial path caches the received AppLovinAd itself, while the
						// rewarded paths cache the AppLovinIncentivizedInterstitial object.
						PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("applovin", zoneId), stepId, appLovinAd)
					}
				}

				override fun failedToReceiveAd(errorCode: Int) {
					JRGLog.logKt(errorCode)
					adLoadListener?.failedToReceiveAd(errorCode)
				}
			}

			appLovinInterstitialAdDialog.setAdClickListener(listener_AdClickListener)
			appLovinInterstitialAdDialog.setAdDisplayListener(listener_AppLovinDisplayListener)
			appLovinInterstitialAdDialog.setAdLoadListener(listener_AppLovinAdLoadListener)
			appLovinInterstitialAdDialog.setAdVideoPlaybackListener(listener_AppLovinAdVideoPlaybackListener)

			// zoneId is non-null here, but an empty string skips loading entirely and sends no
			// onReturn message either.
			if (!TextUtils.isEmpty(zoneId)) {
				// When an ad is already ready and caching is off, no load is issued; only
				// onReturnListener hears about it.
				if (cacheAd || !appLovinInterstitialAdDialog.isAdReadyToDisplay) {
					// With cacheAd on, a load is issued even when an ad is already ready, so that
					// adReceived runs and puts the ad into PlaylistCache.
					AppLovinSdk.getInstance(context).adService.loadNextAdForZoneId(zoneId, listener_AppLovinAdLoadListener)
				} else {
					if (onReturnListener != null) {
						onReturnListener.onReturn("isAdReadyToDisplay", null, true)
					}
				}
			}
		}

		if (adFormat.equals(AdContent.AdFormat.RewardedVideo.toString(), ignoreCase = true)) {
			// An empty zoneId uses the context-only create; any other value builds a zone-specific
			// instance. In the empty case the cache key is still built from the empty zoneId.
			if(TextUtils.isEmpty(zoneId)){
				val appLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(context)

				val appLovinAdLoadListener = object : AppLovinAdLoadListener {
					override fun adReceived(appLovinAd: AppLovinAd) {
						JRGLog.logKt(appLovinAd)
						adLoadListener?.adReceived(appLovinAd)

						if(cacheAd){
							PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("applovin", zoneId), stepId, appLovinIncentivizedInterstitial)
						}
					}
					override fun failedToReceiveAd(errorCode: Int) {
						JRGLog.logKt(errorCode)
						adLoadListener?.failedToReceiveAd(errorCode)
					}
				}

				// The user identifier is applied before preloading. It is skipped when
				// adManagerObject is null.
				AdManager.adManagerObject?.let {
					setUserIdentifier(context, it.publicID)
				}

				// If no ad is ready, the result reaches the caller only through adLoadListener;
				// onReturnListener is not called on this path. If an ad is ready, it is cached at
				// once when cacheAd is set, and "isAdReadyToDisplay" is returned.
				if(!appLovinIncentivizedInterstitial.isAdReadyToDisplay){
					appLovinIncentivizedInterstitial.preload(appLovinAdLoadListener)
				} else {
					if (cacheAd) {
						PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("applovin", zoneId), stepId, appLovinIncentivizedInterstitial)
					}

					if (onReturnListener != null) {
						onReturnListener.onReturn("isAdReadyToDisplay", null, true)
					}
				}
			} else {
				// The flow is the same as the empty-zone branch, except that the instance is bound
				// to zoneId on the shared SDK instance.
				val appLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(zoneId, AppLovinSdk.getInstance(context))

				val appLovinAdLoadListener = object : AppLovinAdLoadListener {
					override fun adReceived(appLovinAd: AppLovinAd) {
						JRGLog.logKt(appLovinAd)
						adLoadListener?.adReceived(appLovinAd)
						if(cacheAd){
							PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("applovin", zoneId), stepId, appLovinIncentivizedInterstitial)
						}
					}

					override fun failedToReceiveAd(errorCode: Int) {
						JRGLog.logKt(errorCode)
						adLoadListener?.failedToReceiveAd(errorCode)
					}
				}

				AdManager.adManagerObject?.let {
					setUserIdentifier(context, it.publicID)
				}

				// As above, a not-ready instance is preloaded and reported only through the load
				// listener. A ready one is cached (if cacheAd) and reported through
				// onReturnListener.
				if(!appLovinIncentivizedInterstitial.isAdReadyToDisplay){
					appLovinIncentivizedInterstitial.preload(appLovinAdLoadListener)
				} else {
					if (cacheAd) {
						PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("applovin", zoneId), stepId, appLovinIncentivizedInterstitial)
					}

					if (onReturnListener != null) {
						onReturnListener.onReturn("isAdReadyToDisplay", null, true)
					}
				}
			}
		}
	}
}
