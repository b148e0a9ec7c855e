/*
 * Handles the playlist fetch result for the prize wheel fragment. On success, unless the fragment
 * is reported canceled, it first makes sure PlaylistManager has an analytics relay. It then walks
 * every returned playlist: its step ids are tagged and stored per placement, the placement's
 * cached ad is removed, and its items are handed to PlaylistManager.managePlaylist together with
 * the fragment's activity. Failures are only logged.
 */
package com.garrolin.prize_wheel

import com.melbevo.garrolin.ads.PlacementStepIdsMap
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.PlaylistManager
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.api.responses.GetPlaylistResponse
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.PlaylistItem

class ObserveViewModelPlaylistCallback(private val callback: PrizeWheelFragment.ObserveViewModelCallback) : NetworkCallback<GetPlaylistResponse>() {
    override fun onSuccess(getPlaylistResponse: GetPlaylistResponse) {
        JRGLog.logKt(getPlaylistResponse)
        // All success handling is skipped when NetworkCallback reports the fragment as canceled.
        if (!NetworkCallback.isCanceled(callback.fragment)) {
            try {
                // A relay is installed only when none is registered; an existing callback is left
                // in place and this new object is not created.
                if (!PlaylistManager.hasPlaylistEventCallback()) {
                    // Passes every playlist request and response report from PlaylistManager on to
                    // EventHandler unchanged, as analytics events.
                    val playlistEventCallback: PlaylistManager.PlaylistEventCallback = object : PlaylistManager.PlaylistEventCallback {
                        override fun onPlaylistRequest(
                            ad_network: String,
                            placement: String,
                            step_content: String,
                            step_id: Int,
                            step_label: String,
                            step_recap: String,
                            additionalProperties: Map<String, Any?>?
                        ) {
                            EventHandler.getInstance().tagPlaylistRequestEvent(
                                ad_network,
                                placement,
                                step_content,
                                step_id,
                                step_label,
                                step_recap,
                                additionalProperties
                            )
                        }

                        override fun onPlaylistResponse(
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
                        ) {
                            EventHandler.getInstance().tagPlaylistResponseEvent(
                                ad_network,
                                placement,
                                reason_detail,
                                reason_for_failure,
                                response_time,
                                step_content,
                                step_id,
                                step_label,
                                step_recap,
                                success,
                                additionalProperties
                            )
                        }
                    }
                    // Any registered callbacks are cleared before the new relay is added.
                    PlaylistManager.clearPlaylistEventCallback()
                    PlaylistManager.addPlaylistEventCallback(playlistEventCallback)
                }
                // The steps run in this order per playlist; for example, items with stepid 3 and 7
                // give step_ids [3, 7], which are both tagged and stored for that placement.
                for (playlist in getPlaylistResponse.playlists) {
                    val step_ids: ArrayList<Int> = ArrayList()
                    for (item: PlaylistItem in playlist.items) {
                        step_ids.add(item.stepid)
                    }
                    EventHandler.getInstance().tagPlaylistStepsEvent("", "", "", playlist.placement, step_ids, playlist.monetizationServiceVariables)
                    // Records the ids under the placement name; if two playlists share a
                    // placement, the later one is recorded last.
                    PlacementStepIdsMap.setPlacementStepIds(playlist.placement, step_ids)
                    PlaylistCache.removeAd(playlist.placement)
                    // The !! throws when the fragment has no lifecycle activity, which stops the
                    // loop for every remaining playlist.
                    PlaylistManager.managePlaylist(
                        GarrolinCore.getInstance(), (callback.fragment.getLifecycleActivity())!!,
                        playlist.placement,
                        playlist.items,
                        playlist.monetizationServiceVariables,
                        object : PlaylistManager.PlaylistCallback {
                            // The completion report is only logged; nothing in the fragment reacts
                            // to it.
                            override fun onComplete(label: String, success: Boolean) {
                                JRGLog.logKt(label, success)
                            }
                        })
                }
            } catch (e: Exception) {
                // Because the try wraps the whole loop, one failing playlist ends processing for
                // all that follow, and the error is only printed.
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs the network error and checks the fragment's canceled state; no retry or UI update
     * follows.
     */
    override fun onFailure(error: NetworkError) {
        JRGLog.logKt(error)
        NetworkCallback.isCanceled(callback.fragment)
    }
}
