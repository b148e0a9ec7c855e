package com.longtailvideo.jwplayer;

import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.core.listeners.ListenerRegistry;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * A FrameLayout whose listener API is a set of add/remove pairs, one pair per event interface.
 * Each method forwards its argument to controller and keeps no listener state in the view itself,
 * so all registration bookkeeping lives in the registry.
 */
public class JWPlayerView extends FrameLayout {
    /**
     * Every add and remove method dereferences this field without a check, so it must be set
     * before the first call; while it is null, each of them throws NullPointerException.
     */
    private ListenerRegistry controller;

    // Add/Remove Listeners

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener setupErrorListener) {
        controller.addListener(setupErrorListener);
    }

    public boolean removeOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener setupErrorListener) {
        return controller.removeListener(setupErrorListener);
    }

    public void addOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener playlistListener) {
        controller.addListener(playlistListener);
    }

    public boolean removeOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener playlistListener) {
        return controller.removeListener(playlistListener);
    }

    public void addOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener playlistItemListener) {
        controller.addListener(playlistItemListener);
    }

    public boolean removeOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener playlistItemListener) {
        return controller.removeListener(playlistItemListener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener playListener) {
        controller.addListener(playListener);
    }

    public boolean removeOnPlayListener(VideoPlayerEvents.OnPlayListener playListener) {
        return controller.removeListener(playListener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener pauseListener) {
        controller.addListener(pauseListener);
    }

    public boolean removeOnPauseListener(VideoPlayerEvents.OnPauseListener pauseListener) {
        return controller.removeListener(pauseListener);
    }

    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener bufferListener) {
        controller.addListener(bufferListener);
    }

    public boolean removeOnBufferListener(VideoPlayerEvents.OnBufferListener bufferListener) {
        return controller.removeListener(bufferListener);
    }

    public void addOnIdleListener(VideoPlayerEvents.OnIdleListener idleListener) {
        controller.addListener(idleListener);
    }

    public boolean removeOnIdleListener(VideoPlayerEvents.OnIdleListener idleListener) {
        return controller.removeListener(idleListener);
    }

    /**
     * Deprecated together with its remove method; the OnErrorListenerV2 overloads below share
     * these names and forward to the same registry calls.
     */
    @Deprecated
    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener errorListener) {
        controller.addListener(errorListener);
    }

    @Deprecated
    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListener errorListener) {
        return controller.removeListener(errorListener);
    }

    /**
     * This overload and the deprecated one above share a name and differ only in parameter type,
     * so Java picks between them by the argument's declared type at compile time, not by the
     * runtime object. A listener held in an OnErrorListener variable goes through the deprecated
     * method even if the object also implements OnErrorListenerV2.
     */
    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 errorListener) {
        controller.addListener(errorListener);
    }

    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 errorListener) {
        return controller.removeListener(errorListener);
    }

    public void addOnSeekListener(VideoPlayerEvents.OnSeekListener seekListener) {
        controller.addListener(seekListener);
    }

    public boolean removeOnSeekListener(VideoPlayerEvents.OnSeekListener seekListener) {
        return controller.removeListener(seekListener);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener timeListener) {
        controller.addListener(timeListener);
    }

    public boolean removeOnTimeListener(VideoPlayerEvents.OnTimeListener timeListener) {
        return controller.removeListener(timeListener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener fullscreenListener) {
        controller.addListener(fullscreenListener);
    }

    /**
     * Same body as removeOnFullscreenListener below; the two names differ only in the case of
     * "listener". Either one removes what addOnFullscreenListener added, so renaming or deleting
     * one must keep the other working.
     */
    @Deprecated
    public boolean removeOnFullscreenlistener(VideoPlayerEvents.OnFullscreenListener fullscreenListener) {
        return controller.removeListener(fullscreenListener);
    }

    /**
     * Removal counterpart of addOnFullscreenListener; identical in effect to the deprecated
     * variant above, which differs from it only in letter case.
     */
    public boolean removeOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener fullscreenListener) {
        return controller.removeListener(fullscreenListener);
    }

    @Deprecated
    public void addOnQualityLevelsListener(VideoPlayerEvents.OnQualityLevelsListener qualityLevelsListener) {
        controller.addListener(qualityLevelsListener);
    }

    @Deprecated
    public boolean removeOnQualityLevelsListener(VideoPlayerEvents.OnQualityLevelsListener qualityLevelsListener) {
        return controller.removeListener(qualityLevelsListener);
    }

    @Deprecated
    public void addOnQualityChangeListener(VideoPlayerEvents.OnQualityChangeListener qualityChangeListener) {
        controller.addListener(qualityChangeListener);
    }

    @Deprecated
    public boolean removeOnQualityChangeListener(VideoPlayerEvents.OnQualityChangeListener qualityChangeListener) {
        return controller.removeListener(qualityChangeListener);
    }

    public void addOnLevelsListener(VideoPlayerEvents.OnLevelsListener levelsListener) {
        controller.addListener(levelsListener);
    }

    public boolean removeOnLevelsListener(VideoPlayerEvents.OnLevelsListener levelsListener) {
        return controller.removeListener(levelsListener);
    }

    /**
     * Takes OnLevelsChangedListener, a different interface from addOnLevelsListener above, so the
     * two methods are not overloads and each needs its own remove.
     */
    public void addOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener levelsListener) {
        controller.addListener(levelsListener);
    }

    public boolean removeOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener levelsChangedListener) {
        return controller.removeListener(levelsChangedListener);
    }

    public void addOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener audioTracksListener) {
        controller.addListener(audioTracksListener);
    }

    public boolean removeOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener audioTracksListener) {
        return controller.removeListener(audioTracksListener);
    }

    /**
     * Deprecated; the OnAudioTrackChangedListener pair below is not. The interface names differ by
     * one letter, so check the parameter type when choosing between them.
     */
    @Deprecated
    public void addOnAudioTrackChangeListener(VideoPlayerEvents.OnAudioTrackChangeListener audioTrackChangeListener) {
        controller.addListener(audioTrackChangeListener);
    }

    @Deprecated
    public boolean removeOnAudioTrackChangeListener(VideoPlayerEvents.OnAudioTrackChangeListener audioTrackChangeListener) {
        return controller.removeListener(audioTrackChangeListener);
    }

    public void addOnAudioTrackChangedListener(VideoPlayerEvents.OnAudioTrackChangedListener audioTrackChangedListener) {
        controller.addListener(audioTrackChangedListener);
    }

    public boolean removeOnAudioTrackChangedListener(VideoPlayerEvents.OnAudioTrackChangedListener audioTrackChangedListener) {
        return controller.removeListener(audioTrackChangedListener);
    }

    public void addOnMuteListener(VideoPlayerEvents.OnMuteListener muteListener) {
        controller.addListener(muteListener);
    }

    public boolean removeOnMuteListener(VideoPlayerEvents.OnMuteListener muteListener) {
        return controller.removeListener(muteListener);
    }

    public void addOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener captionsListListener) {
        controller.addListener(captionsListListener);
    }

    public boolean removeOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener captionsListListener) {
        return controller.removeListener(captionsListListener);
    }

    /**
     * Deprecated; the OnCaptionsChangedListener pair below is not. As with the audio track
     * methods, only the trailing "d" in the interface name tells the two apart.
     */
    @Deprecated
    public void addOnCaptionsChangeListener(VideoPlayerEvents.OnCaptionsChangeListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnCaptionsChangeListener(VideoPlayerEvents.OnCaptionsChangeListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Ad Events Listeners
     */
    @Deprecated
    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdTimeListener(AdvertisingEvents.OnAdTimeListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        controller.addListener(listener);
    }

    /**
     * Removes what addOnAdPauseListener(OnAdPauseListener) added. The name reads "Add" where the
     * add method reads "Ad", so search for both spellings when renaming or deprecating this pair.
     */
    @Deprecated
    public boolean removeOnAddPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdRequestListener(AdvertisingEvents.OnAdRequestListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdStartedListener(AdvertisingEvents.OnAdStartedListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdStartedListener(AdvertisingEvents.OnAdStartedListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * The V2 ad methods from here on overload deprecated V1 methods of the same name above. Each
     * call binds to an overload by the argument's declared type, and both overloads forward to the
     * same registry call, so the choice only changes which method is invoked, not where the
     * listener goes.
     */
    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdClickListener(AdvertisingEvents.OnAdClickListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdRequestListener(AdvertisingEvents.OnAdRequestListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdTimeListener(AdvertisingEvents.OnAdTimeListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListenerV2 listener) {
        controller.addListener(listener);
    }

}
