// Stand-in for the JW Player Android SDK (not served by any registry): the player event listener types.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.ErrorEvent;

/**
 * Only the complete, error and first-frame listeners declare a callback in this stub; the other
 * interfaces are empty, unlike the SDK, whose listener interfaces declare their event callbacks.
 */
public interface VideoPlayerEvents {
    interface OnCompleteListener {
        void onComplete();
    }

    interface OnErrorListenerV2 {
        void onError(ErrorEvent errorEvent);
    }

    interface OnFirstFrameListener {
        void onFirstFrame(int loadTime);
    }

    interface OnAudioTrackChangeListener {
    }

    interface OnAudioTrackChangedListener {
    }

    interface OnAudioTracksListener {
    }

    interface OnBufferChangeListener {
    }

    interface OnBufferListener {
    }

    interface OnCaptionsChangeListener {
    }

    interface OnCaptionsChangedListener {
    }

    interface OnCaptionsListListener {
    }

    interface OnControlsListener {
    }

    interface OnDisplayClickListener {
    }

    interface OnErrorListener {
    }

    interface OnFullscreenListener {
    }

    interface OnIdleListener {
    }

    interface OnLevelsChangedListener {
    }

    interface OnLevelsListener {
    }

    interface OnMetaListener {
    }

    interface OnMuteListener {
    }

    interface OnPauseListener {
    }

    interface OnPlayListener {
    }

    interface OnPlaylistCompleteListener {
    }

    interface OnPlaylistItemListener {
    }

    interface OnPlaylistListener {
    }

    interface OnQualityChangeListener {
    }

    interface OnQualityLevelsListener {
    }

    interface OnRelatedCloseListener {
    }

    interface OnRelatedOpenListener {
    }

    interface OnRelatedPlayListener {
    }

    interface OnSeekListener {
    }

    interface OnSeekedListener {
    }

    interface OnSetupErrorListener {
    }

    interface OnTimeListener {
    }

    interface OnVisualQualityListener {
    }
}
