/*
 * Starts a set of ad SDKs and pre-loads their ads from lists of label and JSON content entries.
 * manageAds stores the AdManagerObject and re-registers one lifecycle callback. It then hands both
 * lists to handleAdJson, which posts one step per entry 100 ms apart on the UI thread, with all
 * initialize steps before any cache step. Each initialize step picks a branch by label, refreshes
 * that label's AdInitConfig from the object, and either starts the SDK or reports a skip; most
 * cache steps parse their content and request or download an ad under the matching cache flag.
 * Reports pass through InitializeCallback wrappers that also notify a synchronized list of
 * registered listeners, and logout undoes the stored state.
 */
package com.melbevo.garrolin.ads

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.gson.Gson
import com.melbevo.garrolin.core.application.GarrolinCoreApplication
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.Cache
import com.melbevo.garrolin.json.Initialize
import com.melbevo.garrolin.json.cache.AdColonyCacheJson
import com.melbevo.garrolin.json.cache.AppLovinCacheJson
import com.melbevo.garrolin.json.cache.DisplayIOCacheJson
import com.melbevo.garrolin.json.cache.ExoPlayerCacheJson
import com.melbevo.garrolin.json.cache.FyberCacheJson
import com.melbevo.garrolin.json.cache.FyberMarketplaceCacheJson
import com.melbevo.garrolin.json.cache.MWXCacheJson
import com.melbevo.garrolin.json.cache.NimbusCacheJson
import com.melbevo.garrolin.json.cache.OguryCacheJson
import com.melbevo.garrolin.json.initialize.AdColonyInitializeJson
import com.melbevo.garrolin.json.initialize.AppLovinInitializeJson
import com.melbevo.garrolin.json.initialize.DisplayIOInitializeJson
import com.melbevo.garrolin.json.initialize.DraraTixInitializeJson
import com.melbevo.garrolin.json.initialize.ExoPlayerInitializeJson
import com.melbevo.garrolin.json.initialize.FyberInitializeJson
import com.melbevo.garrolin.json.initialize.FyberMarketplaceInitializeJson
import com.melbevo.garrolin.json.initialize.IronSourceInitializeJson
import com.melbevo.garrolin.json.initialize.MWXInitializeJson
import com.melbevo.garrolin.json.initialize.MillennialMediaInitializeJson
import com.melbevo.garrolin.json.initialize.NimbusInitializeJson
import com.melbevo.garrolin.json.initialize.OguryInitializeJson
import com.melbevo.garrolin.json.initialize.TapResearchInitializeJson
import com.melbevo.garrolin.json.initialize.TapjoyInitializeJson
import com.melbevo.garrolin.json.initialize.UnityAdsInitializeJson
import com.melbevo.garrolin.sdk.adcolony.AdColonyUtils
import com.melbevo.garrolin.sdk.applovin.AppLovinUtils
import com.melbevo.garrolin.sdk.display.io.DisplayIOUtils
import com.melbevo.garrolin.sdk.draratix.DraraTixUtils
import com.melbevo.garrolin.sdk.exoplayer.ExoPlayerDownloadService
import com.melbevo.garrolin.sdk.facebook.FacebookAudienceNetworkUtils
import com.melbevo.garrolin.sdk.fyber.FyberMarketplaceUtils
import com.melbevo.garrolin.sdk.fyber.FyberUtils
import com.melbevo.garrolin.sdk.ironsource.IronSourceUtils
import com.melbevo.garrolin.sdk.millennialmedia.MillennialMediaUtils
import com.melbevo.garrolin.sdk.mwx.MWXUtils
import com.melbevo.garrolin.sdk.nimbus.NimbusUtils
import com.melbevo.garrolin.sdk.ogury.OguryUtils
import com.melbevo.garrolin.sdk.tapjoy.TapjoyUtils
import com.melbevo.garrolin.sdk.tapresearch.TapResearchUtils
import com.melbevo.garrolin.sdk.unityads.UnityAdsUtils
import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object, everything here is process-wide: the flags, configs, stored AdManagerObject,
 * lifecycle callback and listener list are shared by every caller.
 */
object AdManager
{
    // processCacheJson reads these flags when a queued step runs, not when manageAds is called, so
    // changing one still affects cache steps waiting in the handler queue. Most are passed as
    // cacheAd to the matching helper, while cacheExoPlayer decides whether the download request is
    // sent at all. @JvmStatic gives Java callers static accessors.
    @JvmStatic
    var cacheAdColony = true
    @JvmStatic
    var cacheAppLovin = true
    @JvmStatic
    var cacheDisplayIO = true
    @JvmStatic
    var cacheExoPlayer = true
    @JvmStatic
    var cacheFyber = true
    @JvmStatic
    var cacheFyberMarketplace = true
    @JvmStatic
    var cacheMWX = true
    @JvmStatic
    var cacheNimbus = true
    @JvmStatic
    var cacheOgury = true
    @JvmStatic
    var cacheUnityAds = true

    // There is one AdInitConfig per initialize label. Before asking shouldInitialize,
    // processInitializeJson copies doNotSell from the AdManagerObject into the config and calls
    // setXAdVars(true) on it. Configs built here without xAdVars still get that call. When
    // shouldInitialize is false, adInitSkipReason supplies the text passed to onInitializeSkip.
    @JvmStatic
    var adInitConfigAdColony = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigAppLovin = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigDisplayIO = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigExoPlayer = AdInitConfig(goodPlayDevice = true)
    @JvmStatic
    var adInitConfigFyber = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigFyberMarketplace = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigMWX = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigNimbus = AdInitConfig()
    @JvmStatic
    var adInitConfigOgury = AdInitConfig()
    @JvmStatic
    var adInitConfigUnityAds = AdInitConfig(xAdVars = true)
    @JvmStatic
    var adInitConfigDraraTix = AdInitConfig()
    @JvmStatic
    var adInitConfigFacebook = AdInitConfig()
    @JvmStatic
    var adInitConfigIronSource = AdInitConfig()
    @JvmStatic
    var adInitConfigMillennialMedia = AdInitConfig()
    @JvmStatic
    var adInitConfigTapjoy = AdInitConfig()
    @JvmStatic
    var adInitConfigTapResearch = AdInitConfig()

    // Only manageAds sets this and only logout clears it; the private setter blocks outside
    // writes. Scheduled steps receive the object as a parameter and do not read this field.
    var adManagerObject: AdManagerObject? = null
        private set

    // Holds the single AdActivityLifecycleCallbacks instance currently registered, so that
    // manageAds and logout can unregister it. It is null before the first manageAds and after
    // logout.
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    // This requires GarrolinCoreApplication.getInstance() to be non-null; otherwise `!!` throws.
    // It is true in every non-production build.
    val testMode: Boolean
        get() {
            // isProd is read on every access, so the result follows the current application
            // instance.
            val app = GarrolinCoreApplication.getInstance()
            return !app!!.isProd
        }

    // Only schedules work: it posts delayed tasks on a Handler and returns at once. Initialize
    // entry i runs after i*100 ms, and cache entry j after (initializeList size + j)*100 ms. With
    // three initialize entries and two cache entries, the delays are 0, 100 and 200 ms, then 300
    // and 400 ms. A null initialize list adds no steps and gives the cache steps a zero offset.
    private fun handleAdJson(
        application: Application,
        activity: Activity,
        adManagerObject: AdManagerObject,
        initializeList: List<Initialize>?,
        cacheList: List<Cache>?)
    {
        if (initializeList != null)
        {
            val gson = Gson()

            // Counts entries, not successful posts. step grows even when postDelayed throws, so a
            // failed post leaves a 100 ms gap instead of moving later entries earlier.
            var step = 0
            // The no-argument Handler constructor binds to the calling thread's Looper and throws
            // if that thread has none, so manageAds must run on a thread with a Looper.
            val handler = Handler()
            for (initialize in initializeList)
            {
                try
                {
                    // Stagger each SDK initialization by 100 ms and run it on the UI thread
                    handler.postDelayed(
                        {
                            // runOnUiThread runs the block at once when the Handler's thread is
                            // the UI thread and otherwise queues it there, so every SDK call in a
                            // step happens on the UI thread.
                            activity.runOnUiThread {
                                // This callback ignores every report. In most branches, however,
                                // processInitializeJson wraps it with getInitializeCallback, so
                                // listeners added through addInitializeCallback still hear each
                                // start, completion and skip.
                                processInitializeJson(application, activity, adManagerObject, gson, initialize, object : InitializeCallback {
                                    override fun onInitializeStart(label: String, content: String) {

                                    }
                                    override fun onInitializeComplete(label: String, content: String, method_name: String?, method_parameters: List<String>, success: Boolean?) {

                                    }
                                    override fun onInitializeSkip(label: String, content: String, reason: String) {

                                    }
                                })
                            }
                        },
                        (step * 100).toLong()
                    )
                }
                catch (ex: Exception)
                {
                    // Only a failure to post lands here; exceptions raised while a step runs are
                    // caught inside processInitializeJson.
                    ex.printStackTrace()
                }
                step++
            }
        }

        // Cache requests are staggered after the initialize steps in the same way, so each SDK is
        // started before its ads are requested.
        if (cacheList != null)
        {
            val gson = Gson()
            var step = initializeList?.size ?: 0
            val handler = Handler()
            for (cache in cacheList)
            {
                // Cache steps pass a null CacheCallback, and unlike the initialize loop, posting
                // is not wrapped in try.
                handler.postDelayed({ activity.runOnUiThread { processCacheJson(application, activity, adManagerObject, gson, cache, null) } }, (step * 100).toLong())
                step++
            }
        }
    }

    // Runs one initialize entry. The label selects a branch case-insensitively, so "AdColony" and
    // "adcolony" reach the same code, and a label with no branch is logged and then dropped with
    // no callback. Any exception, for example malformed JSON from gson.fromJson, is printed and
    // swallowed, so neither the caller's callback nor the registered listeners hear of that
    // failure.
    internal fun processInitializeJson(
                 application: Application,
                 activity: Activity,
                 adManagerObject: AdManagerObject,
                 gson: Gson,
                 initialize: Initialize,
        initializeCallback: InitializeCallback?)
    {
        try
        {
            val label = initialize.label
            val content = initialize.content

            if (label == null || content == null)
                return

            // Logging comes after the null check, so an entry missing its label or content leaves
            // no log line.
            JRGLog.logKt(initialize)

            // Every branch keeps the same order. It copies doNotSell into that label's config,
            // calls setXAdVars(true), and only then asks shouldInitialize, so the decision is made
            // after this object's doNotSell is stored. content.toString() gives the text passed to
            // callbacks and listeners.
            if (label.equals("adcolony", ignoreCase = true))
            {
                adInitConfigAdColony.doNotSell = adManagerObject.doNotSell
                adInitConfigAdColony.setXAdVars(true)
                if (adInitConfigAdColony.shouldInitialize())
                {
                    // The parsed settings reach handleInitializeJson before configure starts the
                    // SDK. CCPAUtils records the privacy string from doNotSell only after
                    // configure is called.
                    val initializeJson = gson.fromJson(content, AdColonyInitializeJson::class.java)
                    AdColonyUtils.handleInitializeJson(initializeJson)
                    AdColonyUtils.configure(activity, adManagerObject.consented, adManagerObject.doNotSell, adManagerObject.state, adManagerObject.publicID, getInitializeCallback(label, content.toString(), initializeCallback))
                    CCPAUtils.putIABUSPrivacy_String(activity, adManagerObject.doNotSell)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigAdColony.adInitSkipReason)
            }
            else if (label.equals("applovin", ignoreCase = true))
            {
                adInitConfigAppLovin.doNotSell = adManagerObject.doNotSell
                adInitConfigAppLovin.setXAdVars(true)
                if (adInitConfigAppLovin.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, AppLovinInitializeJson::class.java)
                    AppLovinUtils.initializeSdk(activity, getInitializeCallback(label, content.toString(), initializeCallback))
                    AppLovinUtils.setDoNotSell(adManagerObject.doNotSell, activity)
                    AppLovinUtils.setTestMode(activity, adManagerObject.advertisingID)
                    AppLovinUtils.setVerboseLogging(activity)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigAppLovin.adInitSkipReason)
            }
            else if (label.equals("displayio", ignoreCase = true))
            {
                adInitConfigDisplayIO.doNotSell = adManagerObject.doNotSell
                adInitConfigDisplayIO.setXAdVars(true)
                if (adInitConfigDisplayIO.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, DisplayIOInitializeJson::class.java)
                    DisplayIOUtils.handleInitializeJson(initializeJson)
                    DisplayIOUtils.init(activity, getInitializeCallback(label, content.toString(), initializeCallback))
                    CCPAUtils.putIABUSPrivacy_String(activity, adManagerObject.doNotSell)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigDisplayIO.adInitSkipReason)
            }
            else if (label.equals("exoplayer", ignoreCase = true))
            {
                adInitConfigExoPlayer.doNotSell = adManagerObject.doNotSell
                adInitConfigExoPlayer.setXAdVars(true)
                if (adInitConfigExoPlayer.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, ExoPlayerInitializeJson::class.java)

                    // No SDK is started for this label. Start and completion are reported at once,
                    // with a null method name, an empty parameter list and a null success. Both
                    // reports go straight to the caller's callback, not through
                    // getInitializeCallback, so registered listeners are not notified and a null
                    // callback means nobody hears of it.
                    initializeCallback?.onInitializeStart("exoplayer", content.toString())

                    initializeCallback?.onInitializeComplete("exoplayer", content.toString(), null, emptyList(), null)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigExoPlayer.adInitSkipReason)
            }
            else if (label.equals("fyber", ignoreCase = true))
            {
                adInitConfigFyber.doNotSell = adManagerObject.doNotSell
                adInitConfigFyber.setXAdVars(true)
                if (adInitConfigFyber.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, FyberInitializeJson::class.java)
                    FyberUtils.handleInitializeJson(initializeJson)
                    // The privacy string is set before start is called, so it is in place when the
                    // SDK starts.
                    FyberUtils.setIabUsPrivacyString(activity, adManagerObject.doNotSell)
                    FyberUtils.start(activity, adManagerObject.publicID, getInitializeCallback(label, content.toString(), initializeCallback))
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigFyber.adInitSkipReason)
            }
            else if (label.equals("fybermarketplace", ignoreCase = true))
            {
                adInitConfigFyberMarketplace.doNotSell = adManagerObject.doNotSell
                adInitConfigFyberMarketplace.setXAdVars(true)
                if (adInitConfigFyberMarketplace.shouldInitialize())
                {
                    val marketplaceInitializeJson = gson.fromJson(content, FyberMarketplaceInitializeJson::class.java)
                    FyberMarketplaceUtils.handleInitializeJson(marketplaceInitializeJson)
                    FyberMarketplaceUtils.setUSPrivacyString(adManagerObject.doNotSell)

                    val fyberMarketplaceKey = adManagerObject.publicID
                    // publicID from the AdManagerObject serves as the key given to initialize.
                    FyberMarketplaceUtils.initialize(activity, fyberMarketplaceKey, getInitializeCallback(label, content.toString(), initializeCallback))
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigFyberMarketplace.adInitSkipReason)
            }
            else if (label.equals("mwxads", ignoreCase = true))
            {
                adInitConfigMWX.doNotSell = adManagerObject.doNotSell
                adInitConfigMWX.setXAdVars(true)
                if (adInitConfigMWX.shouldInitialize())
                {
                    val mwxInitializeJson = gson.fromJson(content, MWXInitializeJson::class.java)
                    MWXUtils.handleInitializeJson(mwxInitializeJson)
                    MWXUtils.initialize(activity, getInitializeCallback(label, content.toString(), initializeCallback))
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigMWX.adInitSkipReason)
            }
            else if (label.equals("nimbus", ignoreCase = true))
            {
                adInitConfigNimbus.doNotSell = adManagerObject.doNotSell
                adInitConfigNimbus.setXAdVars(true)
                if (adInitConfigNimbus.shouldInitialize())
                {
                    val nimbusInitializeJson = gson.fromJson(content, NimbusInitializeJson::class.java)
                    NimbusUtils.handleInitializeJson(nimbusInitializeJson)
                    // The caller's callback is passed as given, without getInitializeCallback, so
                    // registered listeners are not told when this SDK starts, and a null callback
                    // is forwarded as null.
                    NimbusUtils.initialize(activity, initializeCallback)
                    NimbusUtils.setTestMode()
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigNimbus.adInitSkipReason)
            }
            else if (label.equals("ogury", ignoreCase = true))
            {
                adInitConfigOgury.doNotSell = adManagerObject.doNotSell
                adInitConfigOgury.setXAdVars(true)
                if (adInitConfigOgury.shouldInitialize())
                {
                    val oguryInitializeJson = gson.fromJson(content, OguryInitializeJson::class.java)
                    OguryUtils.handleInitializeJson(oguryInitializeJson)
                    // As in the nimbus branch, the unwrapped caller's callback is passed, so
                    // registered listeners hear nothing from start.
                    OguryUtils.start(activity, initializeCallback)
                    OguryUtils.enableOguryLog()
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigOgury.adInitSkipReason)
            }
            else if (label.equals("unityads", ignoreCase = true))
            {
                adInitConfigUnityAds.doNotSell = adManagerObject.doNotSell
                adInitConfigUnityAds.setXAdVars(true)
                if (adInitConfigUnityAds.shouldInitialize())
                {
                    val unityAdsInitializeJson = gson.fromJson(content, UnityAdsInitializeJson::class.java)
                    UnityAdsUtils.handleInitializeJson(unityAdsInitializeJson)
                    UnityAdsUtils.initialize(activity, getInitializeCallback(label, content.toString(), initializeCallback))
                    UnityAdsUtils.setCCPAMetaData(activity, adManagerObject.doNotSell)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigUnityAds.adInitSkipReason)
            }
            else if (label.equals("draratix", ignoreCase = true))
            {
                adInitConfigDraraTix.doNotSell = adManagerObject.doNotSell
                adInitConfigDraraTix.setXAdVars(true)
                if (adInitConfigDraraTix.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, DraraTixInitializeJson::class.java)
                    // distributorId comes from this entry's JSON, while the user identifier is
                    // publicID from the AdManagerObject.
                    DraraTixUtils.initialize(activity, initializeJson.distributorId, adManagerObject.publicID, getInitializeCallback(label, content.toString(), initializeCallback))
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigDraraTix.adInitSkipReason)
            }
            else if (label.equals("facebook", ignoreCase = true))
            {
                adInitConfigFacebook.doNotSell = adManagerObject.doNotSell
                adInitConfigFacebook.setXAdVars(true)
                if (adInitConfigFacebook.shouldInitialize())
                {
                    // This branch never reads content; the entry only needs a non-null content to
                    // get past the earlier check.
                    FacebookAudienceNetworkUtils.initialize(activity, getInitializeCallback(label, content.toString(), initializeCallback))
                    FacebookAudienceNetworkUtils.setDataProcessingOptions(adManagerObject.doNotSell, adManagerObject.state)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigFacebook.adInitSkipReason)
            }
            else if (label.equals("ironsource", ignoreCase = true))
            {
                adInitConfigIronSource.doNotSell = adManagerObject.doNotSell
                adInitConfigIronSource.setXAdVars(true)
                if (adInitConfigIronSource.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, IronSourceInitializeJson::class.java)
                    IronSourceUtils.handleInitializeJson(initializeJson)
                    IronSourceUtils.setCCPAMetaData(adManagerObject.doNotSell)
                    // The CCPA metadata is set before initISDemandOnly runs, and publicID is
                    // passed with the wrapped callback.
                    IronSourceUtils.initISDemandOnly(activity, adManagerObject.publicID, getInitializeCallback(label, content.toString(), initializeCallback))
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigIronSource.adInitSkipReason)
            }
            else if (label.equals("millennialmedia", ignoreCase = true))
            {
                adInitConfigMillennialMedia.doNotSell = adManagerObject.doNotSell
                adInitConfigMillennialMedia.setXAdVars(true)
                if (adInitConfigMillennialMedia.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, MillennialMediaInitializeJson::class.java)
                    MillennialMediaUtils.handleInitializeJson(initializeJson)
                    // This SDK is started with the Application rather than the Activity, and
                    // doNotSell is passed as the us_privacy_string argument after initialize is
                    // called.
                    MillennialMediaUtils.initialize(application, getInitializeCallback(label, content.toString(), initializeCallback))
                    MillennialMediaUtils.setPrivacyData(us_privacy_string = adManagerObject.doNotSell)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigMillennialMedia.adInitSkipReason)
            }
            else if (label.equals("tapjoy", ignoreCase = true))
            {
                adInitConfigTapjoy.doNotSell = adManagerObject.doNotSell
                adInitConfigTapjoy.setXAdVars(true)
                if (adInitConfigTapjoy.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, TapjoyInitializeJson::class.java)
                    // No InitializeCallback is handed to this SDK, so for tapjoy only the skip
                    // path produces a report; start and completion reach neither the caller nor
                    // the listeners.
                    TapjoyUtils.connect(activity, initializeJson.sdkKey)
                    TapjoyUtils.setUserID(adManagerObject.publicID)
                    TapjoyUtils.setTJPrivacyPolicy(adManagerObject.consented, adManagerObject.doNotSell)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigTapjoy.adInitSkipReason)
            }
            else if (label.equals("tapresearch", ignoreCase = true))
            {
                adInitConfigTapResearch.doNotSell = adManagerObject.doNotSell
                adInitConfigTapResearch.setXAdVars(true)
                if (adInitConfigTapResearch.shouldInitialize())
                {
                    val initializeJson = gson.fromJson(content, TapResearchInitializeJson::class.java)
                    TapResearchUtils.handleInitializeJson(initializeJson)
                    // As with tapjoy, no callback is passed, so a started tapresearch entry
                    // produces no start or completion report.
                    TapResearchUtils.configure(activity)
                    TapResearchUtils.setUniqueUserIdentifier(adManagerObject.publicID)
                }
                else getInitializeCallback(label, content.toString(), initializeCallback).onInitializeSkip(label, content.toString(), adInitConfigTapResearch.adInitSkipReason)
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }

    }

    // Handles one cache entry the same way processInitializeJson handles an initialize entry. The
    // label is matched case-insensitively, a null label or content returns early without logging,
    // and every exception is printed and swallowed. Most branches parse content into that SDK's
    // cache JSON type and pass it to the SDK helper together with the cache flag read at this
    // moment.
    private fun processCacheJson(application: Application, activity: Activity, adManagerObject: AdManagerObject, gson: Gson, cache: Cache, cacheCallback: CacheCallback?)
    {
        try
        {
            val label = cache.label
            val content = cache.content

            if (label == null || content == null)
                return

            JRGLog.logKt(cache)

            if (label.equals("adcolony", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<AdColonyCacheJson>(content, AdColonyCacheJson::class.java)
                AdColonyUtils.requestInterstitial(cacheJson, cacheAd = cacheAdColony)
            }
            else if (label.equals("applovin", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<AppLovinCacheJson>(content, AppLovinCacheJson::class.java)
                AppLovinUtils.loadNextAdForZoneId(activity, cacheJson, cacheAd = cacheAppLovin)
            }
            else if (label.equals("displayio", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<DisplayIOCacheJson>(content, DisplayIOCacheJson::class.java)
                DisplayIOUtils.loadInterstitialAd(cacheJson, cacheAd = cacheDisplayIO)
            }
            else if (label.equals("exoplayer", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<ExoPlayerCacheJson>(content, ExoPlayerCacheJson::class.java)
                // When cacheExoPlayer is false, the entry is parsed and then dropped. Both
                // campaignID and url must be present. campaignID becomes the download id, url the
                // source, and the request goes to ExoPlayerDownloadService with foreground set to
                // false.
                if (cacheExoPlayer)
                {
                    if (cacheJson.campaignID != null && cacheJson.url != null)
                    {
                        val request = DownloadRequest.Builder(cacheJson.campaignID!!, Uri.parse(cacheJson.url)).build()
                        DownloadService.sendAddDownload(activity, ExoPlayerDownloadService::class.java, request, false)
                    }
                }
            }
            else if (label.equals("fyber", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<FyberCacheJson>(content, FyberCacheJson::class.java)
                FyberUtils.createOfferWallRequest(activity, cacheJson, cacheAd = cacheFyber)
            }
            else if (label.equals("fybermarketplace", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<FyberMarketplaceCacheJson>(content, FyberMarketplaceCacheJson::class.java)
                FyberMarketplaceUtils.createMarketplaceRequest(activity, cacheJson, cacheAd = cacheFyberMarketplace)
            }
            else if (label.equals("mwxads", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<MWXCacheJson>(content, MWXCacheJson::class.java)

                // adFormat is compared case-sensitively with the AdContent.AdFormat names.
                // Interstitial, Static and Video go to handleMWXInterstitial, and RewardedVideo
                // goes to handleMWXRewardable. Any other value, or a null adUnitId, sends nothing.
                // The checks are separate ifs rather than else-ifs, so each one is tested in turn.
                if (cacheJson.adFormat.equals(AdContent.AdFormat.Interstitial.toString(), ignoreCase = false))
                    if (cacheJson.adUnitId != null)
                        MWXUtils.handleMWXInterstitial(activity, cacheJson, cacheAd = cacheMWX)

                if (cacheJson.adFormat.equals(AdContent.AdFormat.RewardedVideo.toString(), ignoreCase = false))
                    if (cacheJson.adUnitId != null)
                        MWXUtils.handleMWXRewardable(activity, cacheJson, cacheAd = cacheMWX)

                if (cacheJson.adFormat.equals(AdContent.AdFormat.Static.toString(), ignoreCase = false))
                    if (cacheJson.adUnitId != null)
                        MWXUtils.handleMWXInterstitial(activity, cacheJson, cacheAd = cacheMWX)

                if (cacheJson.adFormat.equals(AdContent.AdFormat.Video.toString(), ignoreCase = false))
                    if (cacheJson.adUnitId != null)
                        MWXUtils.handleMWXInterstitial(activity, cacheJson, cacheAd = cacheMWX)
            }
            else if (label.equals("nimbus", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<NimbusCacheJson>(content, NimbusCacheJson::class.java)
            }
            else if (label.equals("ogury", ignoreCase = true))
            {
                val cacheJson = gson.fromJson<OguryCacheJson>(content, OguryCacheJson::class.java)
                OguryUtils.handleOguryInterstitialAd(activity, cacheJson, cacheAd = cacheOgury)
            }
            else if (label.equals("unityads", ignoreCase = true))
            {
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }

    }

    // Each call replaces the previously registered AdActivityLifecycleCallbacks instance, so only
    // one instance receives activity lifecycle events.
    @JvmStatic fun manageAds(application: Application, activity: Activity, adManagerObject: AdManagerObject, initializeList: List<Initialize>? = null, cacheList: List<Cache>? = null)
    {
        // Stored first, so the field already holds the new object when the lifecycle callbacks are
        // registered and when the scheduled steps begin.
        AdManager.adManagerObject = adManagerObject

        activityLifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        val callbacks = AdActivityLifecycleCallbacks()
        activityLifecycleCallbacks = callbacks
        application.registerActivityLifecycleCallbacks(callbacks)

        // Runs last and returns right after posting, so no SDK has started when manageAds returns.
        // Steps posted by an earlier manageAds call are not removed, so a second call queues its
        // steps alongside any that are still waiting.
        handleAdJson(application, activity, adManagerObject, initializeList, cacheList)
    }

    // Steps already queued by handleAdJson keep the AdManagerObject they were given, so clearing
    // the field does not stop them. Listeners added with addInitializeCallback stay registered;
    // clearInitializeCallback removes them separately. The privacy strings are written with false,
    // and the Fyber string is cleared.
    @JvmStatic
    fun logout(application: Application)
    {
        adManagerObject = null
        activityLifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        activityLifecycleCallbacks = null
        CCPAUtils.putIABUSPrivacy_String(application, false)
        CCPAUtils.putIABUSPrivacy_String(application, false)
        FyberUtils.clearIabUsPrivacyString(application)
    }

    // Carries one start, complete or skip report per SDK step. method_name and success may be
    // null, as in the exoplayer branch, which reports null, an empty list and null. The skip
    // reason comes from that label's AdInitConfig.
    interface InitializeCallback
    {
        fun onInitializeStart(label: String, content: String)
        fun onInitializeComplete(label: String, content: String, method_name: String?, method_parameters: List<String>, success: Boolean?)
        fun onInitializeSkip(label: String, content: String, reason: String)
    }

    // processCacheJson takes a CacheCallback parameter, and handleAdJson always passes null for
    // it.
    interface CacheCallback
    {
        fun onCacheComplete(label: String)
    }

    // Wraps the caller's callback and also notifies the registered listeners for this step
    private fun getInitializeCallback(stepLabel: String, stepContent: String, callback: InitializeCallback?): InitializeCallback
    {
        // For every event, the caller's callback runs before the registered listeners. Listeners
        // get stepLabel and stepContent, the entry's own label and content, even if the SDK
        // reports different text, while the caller's callback gets what the SDK reported. A null
        // callback still yields a wrapper, so branches can call it without null checks.
        return object : InitializeCallback {
            override fun onInitializeStart(label: String, content: String) {
                callback?.onInitializeStart(label, content)
                triggerAdInit(stepLabel, stepContent)
            }

            override fun onInitializeComplete(label: String, content: String, method_name: String?, method_parameters: List<String>, success: Boolean?) {
                callback?.onInitializeComplete(label, content, method_name, method_parameters, success)
                triggerAdInitCallback(stepLabel, stepContent, method_name, method_parameters, success)
            }

            override fun onInitializeSkip(label: String, content: String, reason: String) {
                callback?.onInitializeSkip(label, content, reason)
                triggerAdInitSkip(stepLabel, stepContent, reason)
            }
        }
    }

    // Shared by the add, remove, clear and trigger methods, each of which locks on this list.
    // Registration is global to AdManager and survives both manageAds and logout.
    private val initializeCallbacks = ArrayList<InitializeCallback>()

    @JvmStatic
    fun addInitializeCallback(handler: InitializeCallback)
    {
        synchronized(initializeCallbacks)
        {
            // Duplicates are judged by equals, so a handler added twice is still called only once
            // per event.
            if (!initializeCallbacks.contains(handler))
                initializeCallbacks.add(handler)
        }
    }

    @JvmStatic
    fun removeInitializeCallback(handler: InitializeCallback)
    {
        synchronized(initializeCallbacks) {
            if (initializeCallbacks.contains(handler)) {
                initializeCallbacks.remove(handler)
            }
        }
    }

    @JvmStatic
    fun clearInitializeCallback()
    {
        synchronized(initializeCallbacks) {
            initializeCallbacks.clear()
        }
    }

    // Handlers are called in the order they were added, and the lock is held while each one runs.
    // A slow handler therefore delays add, remove, clear and other triggers on other threads.
    internal fun triggerAdInit(label: String, content: String)
    {
        synchronized(initializeCallbacks) {
            for (handler in initializeCallbacks)
                handler.onInitializeStart(label, content)
        }
    }

    // Method name, parameters and success are forwarded unchanged, with the same locking and order
    // as triggerAdInit.
    internal fun triggerAdInitCallback(label: String, content: String, methodName: String?, methodParameters: List<String>, success: Boolean?)
    {
        synchronized(initializeCallbacks) {
            for (handler in initializeCallbacks)
                handler.onInitializeComplete(label, content, methodName, methodParameters, success)
        }
    }

    // The reason comes from the label's AdInitConfig, via the wrapper's onInitializeSkip.
    internal fun triggerAdInitSkip(label: String, content: String, reason: String)
    {
        synchronized(initializeCallbacks) {
            for (handler in initializeCallbacks)
                handler.onInitializeSkip(label, content, reason)
        }
    }
}
