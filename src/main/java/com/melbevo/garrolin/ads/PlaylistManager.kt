/*
 * Runs a named playlist of ad steps in order and stops at the first step whose network loads an
 * ad. managePlaylist copies the items into a queue and passes the first one to
 * processPlaylistItem. That method picks a network branch by label, parses the step's content with
 * Gson and starts a preload. Every outcome, including skipped or malformed steps, comes back
 * through a PlaylistCallback, and on failure that callback polls the next queued item. Request and
 * response events go to the registered PlaylistEventCallback handlers through tagPlaylistRequest
 * and tagPlaylistResponse. The handler list is the only shared state and is guarded by
 * synchronizing on the list itself.
 */
package com.melbevo.garrolin.ads

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.brandio.ads.AdProvider
import com.brandio.ads.ads.Ad
import com.brandio.ads.exceptions.DIOError
import com.brandio.ads.listeners.AdLoadListener
import com.brandio.ads.listeners.AdRequestListener
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.gson.Gson
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.interfaces.OnExceptionListener
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.PlaylistItem
import com.melbevo.garrolin.json.cache.AdColonyCacheJson
import com.melbevo.garrolin.json.cache.AppInstallCacheJson
import com.melbevo.garrolin.json.cache.AppLovinCacheJson
import com.melbevo.garrolin.json.cache.DisplayIOCacheJson
import com.melbevo.garrolin.json.cache.ExoPlayerCacheJson
import com.melbevo.garrolin.json.cache.FyberCacheJson
import com.melbevo.garrolin.json.cache.FyberMarketplaceCacheJson
import com.melbevo.garrolin.json.cache.MWXCacheJson
import com.melbevo.garrolin.json.cache.NimbusCacheJson
import com.melbevo.garrolin.json.cache.OguryCacheJson
import com.melbevo.garrolin.json.cache.UnityAdsCacheJson
import com.melbevo.garrolin.sdk.adcolony.AdColonyUtils
import com.melbevo.garrolin.sdk.appinstall.AppInstallUtils
import com.melbevo.garrolin.sdk.applovin.AppLovinUtils
import com.melbevo.garrolin.sdk.display.io.DisplayIOUtils
import com.melbevo.garrolin.sdk.exoplayer.ExoPlayerApplication
import com.melbevo.garrolin.sdk.exoplayer.ExoPlayerDownloadService
import com.melbevo.garrolin.sdk.fyber.FyberMarketplaceUtils
import com.melbevo.garrolin.sdk.fyber.FyberUtils
import com.melbevo.garrolin.sdk.mwx.MWXUtils
import com.melbevo.garrolin.sdk.nimbus.NimbusUtils
import com.melbevo.garrolin.sdk.ogury.OguryUtils
import com.melbevo.garrolin.sdk.unityads.UnityAdsUtils
import java.util.LinkedList
import java.util.Queue

/**
 * Manage json ad config to show ads back-to-back.
 *
 * Handle back-to-back ads config based on the array json file input. The input json file format is:
 *
 * playlistArray {
 * playlist_name1 [
 * { json playlist array item },
 * { json playlist array item }, ...
 * ],
 * playlist_name2 [
 * { json playlist array item },
 * { json playlist array item }, ...
 * ],
 * ...
 * }
 *
 * Json playlist array item example:
 * {
 * "stepid" : 1,
 * "label" : "adcolony",
 * "content" : { json adcolony cache object },
 * "recap" : { json cache object recap }
 * },
 * {
 * "stepid" : 2,
 * "label" : "nimbus",
 * "content" : { json nimbus cache object },
 * "recap" : { json cache object recap }
 * }
 *
 * Each playlist name contains json playlist array items which describe the ad sequence and it's config.
 */
object PlaylistManager {

    // Registered playlist event callbacks
    private val playlistEventCallbacks: ArrayList<PlaylistEventCallback> = ArrayList<PlaylistEventCallback>()

    /**
     * Starts one playlist run. When the item list is null or empty it returns at once and
     * playlistCallback is never called. Otherwise the caller gets the result later through
     * playlistCallback, with the network label of the last step tried and whether it loaded.
     * Example: for items [adcolony, nimbus, unityads], adcolony fails and nimbus loads, so the
     * caller gets one onComplete with success true from the nimbus step and unityads is never
     * requested.
     */
    @JvmStatic
    fun managePlaylist(
        application: Application,
        activity: Activity,
        playlistName: String,
        playlistItemList: List<PlaylistItem>? = null,
        monetizationServiceVariables: HashMap<String, Any?>,
        playlistCallback: PlaylistCallback? = null
    ) {
        // isNullOrEmpty also smart-casts playlistItemList to non-null, which the LinkedList copy
        // below relies on.
        if (playlistItemList.isNullOrEmpty()) {
            return
        }

        // One Gson instance is created per run and shared by every item processed in it.
        val gson = Gson()
        // The LinkedList constructor copies the elements, so later changes to the caller's list
        // don't affect this run. poll takes items from the head in list order.
        val playlistItemQueue: Queue<PlaylistItem> = LinkedList<PlaylistItem>(playlistItemList)

        // Playlist callback when finished ad at current position in playlist
        val itemCallback = object : PlaylistCallback {
            // Runs once per processed item. On failure with items left, it polls the next item and
            // passes itself along as that item's callback, so the chain continues one callback at
            // a time. On success, or on failure with an empty queue, it reports to the caller and
            // the run ends.
            override fun onComplete(label: String, success: Boolean) {
                if (!success && playlistItemQueue.isNotEmpty()) { // Not an ad with succeed request in current playlist item -> Next item in playlist
                    // poll cannot return null here because the queue was just checked to be
                    // non-empty.
                    processPlaylistItem(application, activity, gson, playlistName, playlistItemQueue.poll(), monetizationServiceVariables, this)
                } else { // Search in playlist completed
                    // A success ends the search even when items remain. A final failure carries
                    // the last step's label, which is empty when that step threw inside its
                    // branch.
                    playlistCallback?.onComplete(label, success)
                }
            }
        }

        // Start processing the playlist
        JRGLog.logKt(playlistName)
        // clearPlacement runs before any step, so the addPlacementStepId calls made during this
        // run start from a cleared state for this playlist name.
        PlacementStepIdMap.clearPlacement(placement = playlistName)
        // This first poll cannot return null because the empty case returned above. The call
        // starts the chain that itemCallback continues.
        processPlaylistItem(application, activity, gson, playlistName, playlistItemQueue.poll(), monetizationServiceVariables, itemCallback)
    }

    /**
     * Handles one playlist step. It checks the label and content, records the step id, then
     * matches the label, ignoring case, to one network branch. Every path inside the inner try
     * leads to a playlistCallback call, either at once for a rejected step or later from a
     * listener, and that call drives the next step. Example: a step labelled "UnityAds" matches
     * the unityads branch, while the label "foo" reaches the final else and fails at once.
     */
    private fun processPlaylistItem(
        application: Application,
        activity: Activity,
        gson: Gson,
        playlistName: String,
        playlistItem: PlaylistItem,
        monetizationServiceVariables: HashMap<String, Any?>,
        playlistCallback: PlaylistCallback? = null
    ) {
        // The outer try covers reading the item's fields and the checks before dispatch. An
        // exception caught by it is only printed, and no callback is made.
        try {
            // stepid is read as an Int with no check. label and content are the only fields that
            // can reject the item.
            val stepid = playlistItem.stepid
            val label = playlistItem.label
            val content = playlistItem.content
            // recap is passed on without a check. Where the branches call toString on a null recap
            // or content, the events carry the text "null".
            val recap = playlistItem.recap
            // This item fails here, so later queued items are still tried.
            if (label == null || content == null) {
                playlistCallback?.onComplete(label ?: "", false)
                return
            }

            // Log item and update placement step
            JRGLog.logKt(playlistName, playlistItem)
            // This line is reached only for items with both a label and content, so rejected items
            // add no step id.
            PlacementStepIdMap.addPlacementStepId(playlistName, playlistItem.stepid)

            // Any exception in a branch is caught below, including Gson failing to parse content
            // into the network's cache type. It is reported as a failure with an empty label, so
            // the playlist moves on to the next item.
            try {
                // Labels are compared with equals(..., true), so case is ignored. The first
                // matching branch wins, and an unmatched label fails the step.
                if (label.equals("adcolony", true)) {
                    // AdColony
                    // Parse AdColony ad cache request/config as extra property
                    val extra = gson.fromJson(content, AdColonyCacheJson::class.java)

                    // A network is requested only when its init config allows initialization and
                    // its cache flag is on. Otherwise the step fails at once, with no request or
                    // response event.
                    if (AdManager.adInitConfigAdColony.shouldInitialize() && AdManager.cacheAdColony) {
                        // The cache flag passed here is already true inside this branch, so the
                        // request event always reaches registered handlers. The step's fields are
                        // turned into text with toString for the event.
                        tagPlaylistRequest(AdManager.cacheAdColony, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        // The jrgAdListener computes elapsed time from startTime when its response
                        // arrives.
                        val startTime = System.currentTimeMillis()

                        // Add ad listener and return listener
                        AdColonyUtils.requestInterstitial(
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            cacheAd = AdManager.cacheAdColony,
                            cachePlacement = playlistName,
                            showAd = false,
                            jrgAdListener = getJRGAdListener(AdManager.cacheAdColony, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                            onReturnListener = getOnReturnListener(AdManager.cacheAdColony, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        // This failure is reported synchronously, so the next item is processed on
                        // this same call stack before processPlaylistItem returns. The same holds
                        // for every other immediate failure below.
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("appinstall", true)) {
                    // AppInstall
                    val extra = gson.fromJson(content, AppInstallCacheJson::class.java)

                    AppInstallUtils.todoAppInstall(extra, stepid, label, content, recap, false, playlistName, false, null, null, object : PlaylistCallback {
                        override fun onComplete(label: String, success: Boolean) {
                            playlistCallback?.onComplete(label, success)
                        }
                    })
                } else if (label.equals("applovin", true)) {
                    // Applovin
                    // Parse AppLovin ad cache request/config as extra property
                    val extra = gson.fromJson(content, AppLovinCacheJson::class.java)

                    if (AdManager.adInitConfigAppLovin.shouldInitialize() && AdManager.cacheAppLovin) {
                        // As in the other gated branches, the request event goes out before
                        // startTime is taken and before the SDK call starts.
                        tagPlaylistRequest(AdManager.cacheAppLovin, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // AppLovin reports through its own AppLovinAdLoadListener rather than a
                        // JRGAdListener. Its two callbacks call tagPlaylistResponse directly and
                        // use the callback name as reason_for_failure.
                        AppLovinUtils.loadNextAdForZoneId(
                            activity,
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            adLoadListener = object : AppLovinAdLoadListener {
                                override fun adReceived(ad: AppLovinAd) {
                                    // Elapsed time is measured when the SDK calls back, counted
                                    // from the startTime above.
                                    tagPlaylistResponse(AdManager.cacheAppLovin, playlistCallback, label, playlistName, "playlist", "adReceived", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), true, monetizationServiceVariables)
                                }

                                override fun failedToReceiveAd(errorCode: Int) {
                                    // errorCode is not passed on; the event carries only the
                                    // callback name "failedToReceiveAd".
                                    tagPlaylistResponse(AdManager.cacheAppLovin, playlistCallback, label, playlistName, "playlist", "failedToReceiveAd", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                                }
                            },
                            cacheAd = AdManager.cacheAppLovin,
                            cachePlacement = playlistName,
                            onReturnListener = getOnReturnListener(AdManager.cacheAppLovin, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("displayio", true)) {
                    // Display I/O
                    // Parse Display IO ad cache request/config as extra property
                    val extra = gson.fromJson(content, DisplayIOCacheJson::class.java)

                    // Display IO results arrive through four channels: the request listener's
                    // onNoAds, the load listener, and the exception and return listeners passed
                    // after the cache arguments.
                    if (AdManager.adInitConfigDisplayIO.shouldInitialize() && AdManager.cacheDisplayIO) {
                        // Skip display io in-feed ads
                        if (extra.adFormat.equals("Infeed", true)) {
                            // Reporting failure here moves the playlist on to the next item. No
                            // request or response event is emitted for this step.
                            playlistCallback?.onComplete(label, false)
                            return
                        }

                        tagPlaylistRequest(AdManager.cacheDisplayIO, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        DisplayIOUtils.loadInterstitialAd(
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            object : AdRequestListener {
                                override fun onNoAds(error: DIOError) {
                                    tagPlaylistResponse(AdManager.cacheDisplayIO, playlistCallback, label, playlistName, "playlist", "onNoAds", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                                }

                                // onAdReceived reports nothing; success is reported only from
                                // onLoaded.
                                override fun onAdReceived(adProvider: AdProvider) {

                                }
                            },
                            object : AdLoadListener {
                                override fun onLoaded(ad: Ad) {
                                    tagPlaylistResponse(AdManager.cacheDisplayIO, playlistCallback, label, playlistName, "playlist", "onLoaded", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), true, monetizationServiceVariables)
                                }

                                override fun onFailedToLoad(error: DIOError) {
                                    // A load failure after an ad was received is reported here
                                    // with success false, which advances the playlist.
                                    tagPlaylistResponse(AdManager.cacheDisplayIO, playlistCallback, label, playlistName, "playlist", "onFailedToLoad", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                                }

                            },
                            AdManager.cacheDisplayIO,
                            playlistName,
                            getOnExceptionListener(AdManager.cacheDisplayIO, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables),
                            getOnReturnListener(AdManager.cacheDisplayIO, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("exoplayer", true)) {
                    // Exoplayer (play video from local cache)
                    // Parse exoplayer ad cache request/config as extra property
                    val extra = gson.fromJson(content, ExoPlayerCacheJson::class.java)

                    // Exoplayer download service scheduled jobs -> download completed
                    if (AdManager.adInitConfigExoPlayer.shouldInitialize() && AdManager.cacheExoPlayer) {
                        // The request event is emitted before the campaign id and URL are checked,
                        // so a step missing either one gets a request event but no response event.
                        tagPlaylistRequest(AdManager.cacheExoPlayer, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // Schedule Exoplayer download service job -> report the result on download completion
                        val campaignId = extra.campaignID
                        // campaignID doubles as the download request id. The listener below uses
                        // it to recognise this step's download among all downloads on the shared
                        // manager.
                        val mediaURI = extra.url
                        if (campaignId != null && mediaURI != null) {
                            // Start the download service.
                            val downloadRequest = DownloadRequest.Builder(campaignId, Uri.parse(mediaURI)).build()
                            // The last argument, false, asks DownloadService to handle the added
                            // download without starting as a foreground service.
                            DownloadService.sendAddDownload(
                                activity,
                                ExoPlayerDownloadService::class.java,
                                downloadRequest,
                                false
                            )

                            // Check download for completed
                            val downloadManager = ExoPlayerApplication.downloadManager
                            // The result for this item is reported from the listener below, or as
                            // a failure when the shared download manager is null.
                            if (downloadManager != null) {
                                // The listener is added to the shared manager and removed once
                                // this request reaches a terminal state. Changes to other
                                // downloads are ignored.
                                downloadManager.addListener(object : DownloadManager.Listener {
                                    override fun onDownloadChanged(
                                        downloadManager: DownloadManager,
                                        download: Download,
                                        finalException: Exception?
                                    ) {
                                        super.onDownloadChanged(downloadManager, download, finalException)
                                        // Only STATE_COMPLETED and STATE_FAILED count as final
                                        // here. Other states, such as queued or downloading, leave
                                        // the listener attached and report nothing.
                                        if (download.request.id == campaignId && (download.state == Download.STATE_COMPLETED || download.state == Download.STATE_FAILED)) {
                                            // The listener is removed before reporting, so a later
                                            // change to the same id cannot report a second result
                                            // for this step.
                                            downloadManager.removeListener(this)
                                            // The network is passed as the literal "exoplayer"
                                            // rather than label, so the playlist callback gets
                                            // that spelling even when the step label uses other
                                            // casing. Success is true only when the state is
                                            // completed.
                                            tagPlaylistResponse(AdManager.cacheExoPlayer, playlistCallback, "exoplayer", playlistName, "playlist", "onDownloadChanged", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), (download.state == Download.STATE_COMPLETED), monetizationServiceVariables)

                                            // Save to cache
                                            if (AdManager.cacheExoPlayer && download.state == Download.STATE_COMPLETED) {
                                                // The cache entry is written after the playlist
                                                // callback has already run, and its key comes from
                                                // getAdCacheKey with the campaign id. The
                                                // cacheExoPlayer check repeats a condition the
                                                // branch gate already required.
                                                PlaylistCache.putAd(playlistName, content, recap, label, PlaylistCache.getAdCacheKey("exoplayer", extra.campaignID), stepid, Any())
                                            }
                                        }
                                    }
                                })
                            } else {
                                playlistCallback?.onComplete(label, false)
                            }
                        } else {
                            playlistCallback?.onComplete(label, false)
                        }
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("fyber", true)) {
                    // Fyber
                    // Parse fyber ad cache request/config as extra property
                    val extra = gson.fromJson(content, FyberCacheJson::class.java)

                    if (AdManager.adInitConfigFyber.shouldInitialize() && AdManager.cacheFyber) {
                        tagPlaylistRequest(AdManager.cacheFyber, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // The Fyber offer wall request is a preload with showAd = false. Its
                        // outcome comes back through the jrgAdListener or the onReturnListener.
                        FyberUtils.createOfferWallRequest(
                            activity,
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            cacheAd = AdManager.cacheFyber,
                            cachePlacement = playlistName,
                            showAd = false,
                            jrgAdListener = getJRGAdListener(AdManager.cacheFyber, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                            onReturnListener = getOnReturnListener(AdManager.cacheFyber, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("fybermarketplace", true)) {
                    // Fyber marketplace
                    // Parse Fyber Marketplace ad cache request/config as extra property
                    val extra = gson.fromJson(content, FyberMarketplaceCacheJson::class.java)

                    if (AdManager.adInitConfigFyberMarketplace.shouldInitialize() && AdManager.cacheFyberMarketplace) {
                        tagPlaylistRequest(AdManager.cacheFyberMarketplace, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // Only adSpotId is taken from the parsed content; the rest of the cache
                        // object is not passed.
                        FyberMarketplaceUtils.createMarketplaceRequest(
                            activity,
                            extra.adSpotId,
                            stepid,
                            label,
                            content,
                            recap,
                            cacheAd = AdManager.cacheFyberMarketplace,
                            cachePlacement = playlistName,
                            showAd = false,
                            jrgAdListener = getJRGAdListener(AdManager.cacheFyberMarketplace, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                            onReturnListener = getOnReturnListener(AdManager.cacheFyberMarketplace, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("mwxads", true)) {
                    // MWX Ads
                    // Parse MWX ad cache request/config as extra property
                    val extra = gson.fromJson(content, MWXCacheJson::class.java)

                    if (AdManager.adInitConfigMWX.shouldInitialize() && AdManager.cacheMWX) {
                        // MWX ad format support:
                        // Interstitial
                        // Rewardable
                        // Static
                        // Video
                        tagPlaylistRequest(AdManager.cacheMWX, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        // The format checks compare adFormat against the AdContent.AdFormat names,
                        // ignoring case, and each one also needs a non-null adUnitId.
                        // Interstitial, Static and Video all go through handleMWXInterstitial;
                        // only RewardedVideo uses handleMWXRewardable.
                        val startTime = System.currentTimeMillis()

                        // Check supported ad format for MWX ads
                        if (extra.adFormat.equals(AdContent.AdFormat.Interstitial.toString(), true) && extra.adUnitId != null) {
                            // Interstitial ads
                            MWXUtils.handleMWXInterstitial(
                                activity,
                                extra,
                                stepid,
                                label,
                                content,
                                recap,
                                cacheAd = AdManager.cacheMWX,
                                cachePlacement = playlistName,
                                showAd = false,
                                jrgAdListener = getJRGAdListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                                onReturnListener = getOnReturnListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                            )
                        } else if (extra.adFormat.equals(AdContent.AdFormat.RewardedVideo.toString(), true) && extra.adUnitId != null) {
                            // RewardVideo ads
                            MWXUtils.handleMWXRewardable(
                                activity,
                                extra,
                                stepid,
                                label,
                                content,
                                recap,
                                cacheAd = AdManager.cacheMWX,
                                cachePlacement = playlistName,
                                showAd = false,
                                jrgAdListener = getJRGAdListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                                onReturnListener = getOnReturnListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                            )
                        } else if (extra.adFormat.equals(AdContent.AdFormat.Static.toString(), true) && extra.adUnitId != null) {
                            // Static ads
                            MWXUtils.handleMWXInterstitial(
                                activity,
                                extra,
                                stepid,
                                label,
                                content,
                                recap,
                                cacheAd = AdManager.cacheMWX,
                                cachePlacement = playlistName,
                                showAd = false,
                                jrgAdListener = getJRGAdListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                                onReturnListener = getOnReturnListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                            )
                        } else if (extra.adFormat.equals(AdContent.AdFormat.Video.toString(), true) && extra.adUnitId != null) {
                            // Video ads
                            MWXUtils.handleMWXInterstitial(
                                activity,
                                extra,
                                stepid,
                                label,
                                content,
                                recap,
                                cacheAd = AdManager.cacheMWX,
                                cachePlacement = playlistName,
                                showAd = false,
                                jrgAdListener = getJRGAdListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                                onReturnListener = getOnReturnListener(AdManager.cacheMWX, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                            )
                        } else {
                            // An unsupported format or a missing adUnitId fails the step after its
                            // request event has gone out, so handlers see a request with no
                            // matching response.
                            playlistCallback?.onComplete(label, false)
                        }
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("nimbus", true)) {
                    // Nimbus
                    // Parse nimbus ad cache request/config as extra property
                    val extra = gson.fromJson(content, NimbusCacheJson::class.java)

                    if (AdManager.adInitConfigNimbus.shouldInitialize() && AdManager.cacheNimbus) {
                        tagPlaylistRequest(AdManager.cacheNimbus, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // The Nimbus request follows the same pattern: it is a preload with showAd
                        // = false, and its result is reported through the shared listener
                        // builders.
                        NimbusUtils.requestAd(
                            activity,
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            cacheAd = AdManager.cacheNimbus,
                            cachePlacement = playlistName,
                            showAd = false,
                            jrgAdListener = getJRGAdListener(AdManager.cacheNimbus, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                            onReturnListener = getOnReturnListener(AdManager.cacheNimbus, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("ogury", true)) {
                    // Ogury
                    // Parse ogury ad cache request/config as extra property
                    val extra = gson.fromJson(content, OguryCacheJson::class.java)

                    if (AdManager.adInitConfigOgury.shouldInitialize() && AdManager.cacheOgury) {
                        tagPlaylistRequest(AdManager.cacheOgury, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // The Ogury interstitial is preloaded with showAd = false. Its outcome
                        // reaches the playlist callback through the jrgAdListener or the
                        // onReturnListener.
                        OguryUtils.handleOguryInterstitialAd(
                            activity,
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            cacheAd = AdManager.cacheOgury,
                            cachePlacement = playlistName,
                            showAd = false,
                            jrgAdListener = getJRGAdListener(AdManager.cacheOgury, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                            onReturnListener = getOnReturnListener(AdManager.cacheOgury, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("unityads", true)) {
                    // Unity Ads
                    // Parse unity ads ad cache request/config as extra property
                    val extra = gson.fromJson(content, UnityAdsCacheJson::class.java)

                    if (AdManager.adInitConfigUnityAds.shouldInitialize() && AdManager.cacheUnityAds) {
                        tagPlaylistRequest(AdManager.cacheUnityAds, label, playlistName, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), monetizationServiceVariables)

                        val startTime = System.currentTimeMillis()

                        // This call also passes showAd = false, like the other networks here. The
                        // jrgAdListener's onAdResponse or the onReturnListener reports the result
                        // back.
                        UnityAdsUtils.show(
                            activity,
                            extra,
                            stepid,
                            label,
                            content,
                            recap,
                            cacheAd = AdManager.cacheUnityAds,
                            cachePlacement = playlistName,
                            showAd = false,
                            jrgAdListener = getJRGAdListener(AdManager.cacheUnityAds, playlistCallback, label, playlistName, "playlist", startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString()),
                            onReturnListener = getOnReturnListener(AdManager.cacheUnityAds, playlistCallback, label, playlistName, "playlist", System.currentTimeMillis() - startTime, playlistItem.content.toString(), playlistItem.recap.toString(), playlistItem.stepid, playlistItem.label.toString(), false, monetizationServiceVariables)
                        )
                    } else {
                        playlistCallback?.onComplete(label, false)
                    }
                } else if (label.equals("video-appinstall", true)) {
                    // Video AppInstall
                    val extra = gson.fromJson(content, AppInstallCacheJson::class.java)

                    AppInstallUtils.todoVideoAppInstall(extra, stepid, label, content, recap, false, playlistName, false, null, null, object : PlaylistCallback {
                        override fun onComplete(label: String, success: Boolean) {
                            playlistCallback?.onComplete(label, success)
                        }
                    })
                } else {
                    // An unknown label fails with no events, and the playlist moves on to the next
                    // item.
                    playlistCallback?.onComplete(label, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The label is reported as empty here. itemCallback still treats this as a failure
                // and tries the next item if any remain.
                playlistCallback?.onComplete("", false)
            }
        } catch (e: Exception) {
            // Nothing is reported to playlistCallback from here, so the run makes no further
            // progress after this point.
            e.printStackTrace()
        }
    }

    // Playlist callback interface
    interface PlaylistCallback {
        /**
         * Called with the network label and whether the step loaded an ad. The runner treats false
         * as a request to try the next item and true as the end of the run.
         */
        fun onComplete(label: String, success: Boolean)
    }

    // Playlist ads request/response event tag
    interface PlaylistEventCallback {
        /**
         * Sent when a gated network step starts its request. App install steps and unknown labels
         * never send it.
         */
        fun onPlaylistRequest(
            ad_network: String,
            placement: String,
            step_content: String,
            step_id: Int,
            step_label: String,
            step_recap: String,
            additionalProperties: Map<String, Any?>?
        )

        /**
         * Sent when a step's result arrives. In this object reason_detail is "playlist" or the
         * Display IO callback name. reason_for_failure carries an SDK callback name, a return
         * message or exception text, and it is filled even when success is true.
         */
        fun onPlaylistResponse(
            ad_network: String,
            placement: String,
            reason_detail: String,
            reason_for_failure: String,
            response_time: Long,
            step_content: String,
            step_id: Int,
            step_label: String,
            step_recap: String,
            success: Boolean,
            additionalProperties: Map<String, Any?>?
        )
    }

    /**
     * Sends a request event only when the network's cache flag is true. With no handlers
     * registered, the call has no effect.
     */
    private fun tagPlaylistRequest(
        cacheEnabled: Boolean,
        ad_network: String,
        placement: String,
        step_content: String,
        step_recap: String,
        step_id: Int,
        step_label: String,
        additionalProperties: Map<String, Any?>?
    ) {
        if (cacheEnabled) {
            triggerPlaylistRequest(ad_network, placement, step_content, step_recap, step_id, step_label, additionalProperties)
        }
    }

    /**
     * Sends a response event when cacheEnabled is true, then calls playlistCallback in every case,
     * so the playlist advances whether or not events are on. Because it is internal, other code in
     * the module can report step results the same way.
     */
    internal fun tagPlaylistResponse(
        cacheEnabled: Boolean,
        playlistCallback: PlaylistCallback? = null,
        ad_network: String,
        placement: String,
        reason_detail: String,
        reason_for_failure: String,
        response_time: Long,
        step_content: String,
        step_recap: String,
        step_id: Int,
        step_label: String,
        success: Boolean,
        additionalProperties: Map<String, Any?>?
    ) {
        if (cacheEnabled) {
            triggerPlaylistResponse(ad_network, placement, reason_detail, reason_for_failure, response_time, step_content, step_recap, step_id, step_label, success, additionalProperties)
        }

        // The event goes out before the callback, so handlers see one step's response before the
        // next step's request.
        playlistCallback?.onComplete(ad_network, success)
    }

    /**
     * Only onAdResponse reports; the other callbacks do nothing. Inside it, the onAdResponse
     * parameter ad_network shadows the one given here, so the event and the playlist callback use
     * the network name the SDK wrapper reports. Elapsed time is computed when the response
     * arrives, and no additional properties are sent.
     */
    private fun getJRGAdListener(cacheEnabled: Boolean, playlistCallback: PlaylistCallback? = null, ad_network: String, placement: String, reason_detail: String, request_time: Long, step_content: String, step_recap: String, step_id: Int, step_label: String): JRGAdListener {
        return object : JRGAdListener {
            override fun onAdCallback(ad_network: String, jrgAdObject: JRGAdObject) {}

            override fun onAdComplete(ad_network: String, jrgAdObject: JRGAdObject, success: Boolean) {}

            override fun onAdRequest(ad_network: String) {}

            override fun onAdResponse(ad_network: String, jrgAdObject: JRGAdObject, success: Boolean) {
                // reason_for_failure is the methodName of the JRGAdObject that came with the
                // response.
                tagPlaylistResponse(cacheEnabled, playlistCallback, ad_network, placement, reason_detail, jrgAdObject.methodName, System.currentTimeMillis() - request_time, step_content, step_recap, step_id, step_label, success, null)
            }

            override fun onAdStart(ad_network: String, jrgAdObject: JRGAdObject, success: Boolean) {}
        }
    }

    /**
     * Reports an exception as a response, with e.toString() as reason_for_failure. success,
     * response_time and the step fields are fixed when the listener is built, so the Display IO
     * branch always reports false from here.
     */
    private fun getOnExceptionListener(cacheEnabled: Boolean, playlistCallback: PlaylistCallback? = null, ad_network: String, placement: String, reason_detail: String, response_time: Long, step_content: String, step_recap: String, step_id: Int, step_label: String, success: Boolean, additionalProperties: Map<String, Any?>?): OnExceptionListener {
        return object : OnExceptionListener {
            override fun onException(e: Exception) {
                tagPlaylistResponse(cacheEnabled, playlistCallback, ad_network, placement, reason_detail, e.toString(), response_time, step_content, step_recap, step_id, step_label, success, additionalProperties)
            }
        }
    }

    /**
     * Reports a return message as a response. The onReturn parameter success shadows the function
     * parameter of the same name, so the result is the one given to onReturn, not the false passed
     * in here. Example: onReturn("no fill", null, false) sends an event with reason_for_failure
     * "no fill" and moves on to the next item.
     */
    private fun getOnReturnListener(cacheEnabled: Boolean, playlistCallback: PlaylistCallback? = null, ad_network: String, placement: String, reason_detail: String, response_time: Long, step_content: String, step_recap: String, step_id: Int, step_label: String, success: Boolean, additionalProperties: Map<String, Any?>?): OnReturnListener {
        return object : OnReturnListener {

            override fun onReturn(message: String, jrgAdObject: JRGAdObject?, success: Boolean) {
                tagPlaylistResponse(cacheEnabled, playlistCallback, ad_network, placement, reason_detail, message, response_time, step_content, step_recap, step_id, step_label, success, additionalProperties)
            }
        }
    }

    @JvmStatic
    fun hasPlaylistEventCallback(): Boolean {
        // Returns true when at least one event handler is registered. The lock keeps the check
        // consistent with concurrent adds and removes.
        synchronized(playlistEventCallbacks) { return playlistEventCallbacks.isNotEmpty() }
    }

    @JvmStatic
    fun addPlaylistEventCallback(handler: PlaylistEventCallback) {
        // Adding a handler that is already present, by equals, is ignored, so each handler
        // receives each event once.
        synchronized(playlistEventCallbacks) {
            if (!playlistEventCallbacks.contains(handler)) {
                playlistEventCallbacks.add(handler)
            }
        }
    }

    @JvmStatic
    fun removePlaylistEventCallback(handler: PlaylistEventCallback) {
        // Removing a handler that is not registered does nothing.
        synchronized(playlistEventCallbacks) {
            if (playlistEventCallbacks.contains(handler)) {
                playlistEventCallbacks.remove(handler)
            }
        }
    }

    @JvmStatic
    fun clearPlaylistEventCallback() {
        // Drops every registered handler. Later events reach no one until handlers are added
        // again.
        synchronized(playlistEventCallbacks) {
            playlistEventCallbacks.clear()
        }
    }

    /**
     * Reorders the arguments to the interface's order: content, then id, label and recap.
     */
    private fun triggerPlaylistRequest(
        ad_network: String,
        placement: String,
        step_content: String,
        step_recap: String,
        step_id: Int,
        step_label: String,
        additionalProperties: Map<String, Any?>?
    ) {
        // Handlers run on the calling thread while the lock is held, so a slow handler delays
        // other threads that add, remove or fire events.
        synchronized(playlistEventCallbacks) {
            for (handler in playlistEventCallbacks) {
                handler.onPlaylistRequest(ad_network, placement, step_content, step_id, step_label, step_recap, additionalProperties)
            }
        }
    }

    /**
     * Uses the same reordering as the request trigger, with id before label and recap, followed by
     * success and additionalProperties.
     */
    private fun triggerPlaylistResponse(
        ad_network: String,
        placement: String,
        reason_detail: String,
        reason_for_failure: String,
        response_time: Long,
        step_content: String,
        step_recap: String,
        step_id: Int,
        step_label: String,
        success: Boolean,
        additionalProperties: Map<String, Any?>?
    ) {
        // The same lock rule applies as for requests. With an empty list the loop does nothing,
        // and the playlist callback still runs in tagPlaylistResponse.
        synchronized(playlistEventCallbacks) {
            for (handler in playlistEventCallbacks) {
                handler.onPlaylistResponse(ad_network, placement, reason_detail, reason_for_failure, response_time, step_content, step_id, step_label, step_recap, success, additionalProperties)
            }
        }
    }
}
