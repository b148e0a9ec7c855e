/*
 * Binds a SimpleExoPlayer to a PlayerView and prepares progressive playback of a URI through the
 * shared download cache, then attaches audio, event and video listeners that only log their
 * callbacks. Three weak maps remember the listeners last attached to each player, so a repeated
 * playVideo call on the same player detaches the earlier set. An entry goes away once its player
 * is no longer strongly reachable. releaseWhenDestroyed separately ties release of a player to a
 * lifecycle's destroy event.
 */
package com.melbevo.garrolin.sdk.exoplayer

import android.content.Context
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.melbevo.garrolin.core.utils.JRGLog

import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

object SimpleExoPlayerUtil {
    /**
     * Keys are held weakly, so these maps never keep a player alive; listener values are held
     * strongly while their key lives.
     */
    private val audioListeners = WeakHashMap<SimpleExoPlayer, AudioListener>()
    private val eventListeners = WeakHashMap<SimpleExoPlayer, Player.EventListener>()
    private val videoListeners = WeakHashMap<SimpleExoPlayer, VideoListener>()
    /**
     * Initialize your player with the Player and PlayerView objects to begin playback.
     * @param resizeMode resize mode of the [PlayerView]
     *
     * @return false if any of context, player, view or uri is null
     */
    @JvmStatic
    fun playVideo(
        context: Context?,
        simpleExoPlayer: SimpleExoPlayer?,
        playerView: PlayerView?,
        resizeMode: Int = 2,
        useArtwork: Boolean = true,
        useController: Boolean = true,
        uri: String?,
        playWhenReady: Boolean = false): Boolean {
        // Logging comes before the null checks, so rejected calls are recorded as well.
        JRGLog.logKt(context, simpleExoPlayer, playerView, uri)

        // Each null input returns false before the view or player is touched, so a rejected call
        // leaves both unchanged.
        if(context == null) return false
        if(simpleExoPlayer == null) return false
        if(playerView == null) return false
        if(uri == null) return false

        playerView?.player = simpleExoPlayer
        playerView?.resizeMode = resizeMode
        playerView?.useArtwork = useArtwork
        playerView?.useController = useController

        // Reads come from downloadCache first and from the network otherwise; unlike the read-only
        // factory in ExoPlayerApplication, this two-argument form also writes streamed data into
        // the cache, where NoOpCacheEvictor keeps it.
        val cacheDataSourceFactory = CacheDataSourceFactory(
            ExoPlayerApplication.downloadCache!!,
            DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
        )

        // ProgressiveMediaSource plays a single media file, not an adaptive manifest; a malformed
        // or unreachable URI is not rejected here and surfaces later through onPlayerError.
        val mediaSource =  ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(uri))
        // Preparing replaces whatever source the player had before, so calling playVideo again
        // switches the player to the new URI.
        simpleExoPlayer.prepare(mediaSource)
        // Listeners from an earlier call on the same player are replaced, so each event is
        // logged once.
        val audioListener = object: AudioListener {
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
                JRGLog.logKt(audioAttributes)
            }

            override fun onVolumeChanged(volume: Float) {
                JRGLog.logKt(volume)
            }

            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                JRGLog.logKt(audioSessionId)
            }
        }
        // put returns the listener stored for this player before, or null on the first call, so
        // removal runs only when an older listener exists.
        audioListeners.put(simpleExoPlayer, audioListener)?.let { simpleExoPlayer.removeAudioListener(it) }
        simpleExoPlayer.addAudioListener(audioListener)
        val eventListener = object: Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                JRGLog.logKt(timeline, reason)
            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
            ) {
                JRGLog.logKt(trackGroups, trackSelections)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                JRGLog.logKt(isLoading)
            }

            // playbackState arrives as an integer constant and is logged as is, without
            // translation.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                JRGLog.logKt(playWhenReady, playbackState)
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                JRGLog.logKt(repeatMode)
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                JRGLog.logKt(shuffleModeEnabled)
            }

            // Playback failures arrive here and are only logged; nothing stops or retries the
            // player.
            override fun onPlayerError(error: PlaybackException) {
                JRGLog.logKt(error)
            }

            override fun onPositionDiscontinuity(reason: Int) {
                JRGLog.logKt(reason)
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                JRGLog.logKt(playbackParameters)
            }

            override fun onSeekProcessed() {
                JRGLog.logKt()
            }
        }
        eventListeners.put(simpleExoPlayer, eventListener)?.let { simpleExoPlayer.removeListener(it) }
        simpleExoPlayer.addListener(eventListener)
        val videoListener = object : VideoListener {
            override fun onRenderedFirstFrame() {
                JRGLog.logKt()
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
                JRGLog.logKt(width, height)
            }

            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                JRGLog.logKt(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            }
        }
        // Same replace-then-add pattern as the audio and event listeners above.
        videoListeners.put(simpleExoPlayer, videoListener)?.let { simpleExoPlayer.removeVideoListener(it) }
        simpleExoPlayer.addVideoListener(videoListener)

        // Set last, after preparation and listener registration, so a change to playWhenReady is
        // reported through the new listener; the default false leaves the player prepared but
        // paused.
        simpleExoPlayer.playWhenReady = playWhenReady
        // True means setup finished, not that playback started or will succeed.
        return true
    }

    /**
     * Releases a player when the screen it was built for, the context, is destroyed. A context
     * without a lifecycle leaves the player to its caller.
     */
    @JvmStatic
    fun releaseWhenDestroyed(context: Context, simpleExoPlayer: SimpleExoPlayer) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            // A released player cannot be prepared again, so playVideo must not be given it
            // afterwards; its map entries vanish once the player is unreachable.
            override fun onDestroy(owner: LifecycleOwner) {
                simpleExoPlayer.release()
            }
        })
    }
}
