/*
 * Plays a single video as an ad step with ExoPlayer and reports its lifecycle as ad events.
 * onCreate first checks the AdManager init config. It then takes the URL from the intent extra or,
 * failing that, from the JSON step content, builds a player that reads through the shared download
 * cache, and starts playback with a 50 ms progress poll. Player callbacks decide the outcome:
 * loading changes tag the request and response, READY tags the start, ENDED tags completion and
 * completes the step, and a player error ends in no fill. The four tagAd* overrides each pass to
 * the superclass at most once per instance, guarded by boolean flags, because the player reports
 * loading and state changes repeatedly.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.steps.contents.ExoPlayerContent;
import com.melbevo.garrolin.core.core.utils.ActivityHandler;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.exoplayer.ExoPlayerApplication;
import com.garrolin.scratch.lib.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class ExoPlayerActivity
        extends GarrolinOpStepActivity
        implements
        Player.Listener
{
    private final String TAG = ExoPlayerActivity.class.getSimpleName();

    /**
     * Intent extra key for the video URL; when it is set, it takes precedence over the step
     * content.
     */
    public static final String URL = "Url";

    public static final int REQUEST_CODE = 3772;

    /**
     * Built in onCreate and released in onDestroy. It stays null when onCreate leaves early, which
     * is why onDestroy and the handler check it.
     */
    private SimpleExoPlayer simpleExoPlayer;

    /**
     * Shows playback as a percentage from 0 to 100 while the position stays within the duration.
     */
    private ProgressBar pbExoPlayer;

    /**
     * Exists only once playback setup has succeeded; onResume and onPause skip it while null.
     */
    private ExoPlayerHandler exoPlayerHandler;

    /**
     * Once-only guards for the four tagAd* overrides. Each is set to true after its first call and
     * is never reset.
     */
    private boolean tagAdRequestEvent = false;

    private boolean tagAdResponseEvent = false;

    private boolean tagAdStartEvent = false;

    private boolean tagAdCompleteEvent = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When the config disables ExoPlayer, the skip is tagged with its reason and the step ends
        // as no fill before any layout is set.
        if( !AdManager.getAdInitConfigExoPlayer().shouldInitialize() )
        {
            JRGLog.d(TAG, "ExoPlayer disabled by " + AdManager.getAdInitConfigExoPlayer().getAdInitSkipReason());

            tagAdSkipEvent(AdManager.getAdInitConfigExoPlayer().getAdInitSkipReason(), null);

            onStepNoFill();

            return;
        }

        String videoUrl = IntentUtils.getString(getIntent(), URL);

        ExoPlayerContent exoPlayerContent = null;

        // The JSON content is parsed only when the intent extra is missing or empty.
        if( TextUtils.isEmpty(videoUrl) )
        {
            try
            {
                exoPlayerContent = GsonUtils.getInstance().getGsonFromJson(this.mContent, ExoPlayerContent.class);

                if( exoPlayerContent == null )
                {
                    onStepNoFill();

                    return;
                }

                videoUrl = exoPlayerContent.getUrl();
            } catch (Exception exception)
            {
                exception.printStackTrace();

                onStepNoFill();

                return;
            }
        }

        // Also catches content that parsed but carried an empty url.
        if( TextUtils.isEmpty(videoUrl) )
        {
            onStepNoFill();

            return;
        }

        // The layout is inflated only after a URL exists, so early no-fill exits never inflate it.
        setContentView(R.layout.activity_exoplayer);

        try
        {
            PlayerView playerView = findViewById(R.id.pvExoPlayer);

            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();

            playerView.setPlayer(simpleExoPlayer);

            // Reads go through the shared download cache; cache misses are fetched by a default
            // source that uses this package's user agent.
            CacheDataSourceFactory cacheDataSourceFactory =
                    new CacheDataSourceFactory(
                            ExoPlayerApplication.INSTANCE.getDownloadCache(),
                            new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()))
                    );

            ProgressiveMediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                            .createMediaSource(Uri.parse(videoUrl));

            simpleExoPlayer.prepare(mediaSource);

            simpleExoPlayer.addListener(this);

            // Playback starts on its own as soon as enough data is buffered.
            simpleExoPlayer.setPlayWhenReady(true);

            pbExoPlayer = findViewById(R.id.pbExoPlayer);

            exoPlayerHandler = new ExoPlayerHandler(this);

            // Starts the progress poll, which re-posts itself every 50 ms.
            exoPlayerHandler.sendEmptyMessageDelayed();
        } catch (Exception exception)
        {
            ThrowableUtils.logThrowable(exception);

            // A setup failure is tagged as a request followed by a failed response, so the attempt
            // still appears as a pair; the guards then keep these as the only request and response
            // for this instance.
            tagAdRequestEvent(null);

            tagAdResponseEvent(false, "onCreate", "", "onCreate", generateList(exception), null);

            onStepNoFill();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if( exoPlayerHandler != null )
        {
            exoPlayerHandler.resume();
        }
    }

    @Override
    protected void onPause()
    {
        if( exoPlayerHandler != null )
        {
            exoPlayerHandler.pause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Releasing the player frees its decoders and stops playback; this is skipped when
        // onCreate ended before building it.
        if( simpleExoPlayer != null )
        {
            simpleExoPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * This and the other callbacks that only log and tag record every player event as a callback
     * event; they do not change the step's outcome.
     */
    @Override
    public void onAudioSessionIdChanged(
            int audioSessionId
    )
    {
        JRGLog.log(audioSessionId);

        tagAdCallbackEvent("onAudioSessionId", generateList(audioSessionId), null);
    }

    @Override
    public void onAudioAttributesChanged(
            AudioAttributes audioAttributes
    )
    {
        JRGLog.log(audioAttributes);

        tagAdCallbackEvent("onAudioAttributesChanged", generateList(audioAttributes), null);
    }

    @Override
    public void onVolumeChanged(
            float volume
    )
    {
        JRGLog.log(volume);

        tagAdCallbackEvent("onVolumeChanged", generateList(volume), null);
    }

    public void onTimelineChanged(
            Timeline timeline,
            Object manifest,
            int reason
    )
    {
        JRGLog.log(timeline, manifest, reason);

        tagAdCallbackEvent("onTimelineChanged", generateList(timeline, manifest, reason), null);
    }

    @Override
    public void onTracksChanged(
            TrackGroupArray trackGroupArray,
            TrackSelectionArray trackSelectionArray
    )
    {
        JRGLog.log(trackGroupArray, trackSelectionArray);

        tagAdCallbackEvent("onTracksChanged", generateList(trackGroupArray, trackSelectionArray), null);
    }

    /**
     * The first loading=true tags the request and starts the timer, and the first loading=false
     * tags a successful response with the elapsed time. Later toggles are swallowed by the guards,
     * and if onPlayerError tags first, its failed response takes the single response slot.
     */
    @Override
    public void onLoadingChanged(
            boolean isLoading
    )
    {
        JRGLog.log(isLoading);

        tagAdCallbackEvent("onLoadingChanged", generateList(isLoading), null);

        if( isLoading )
        {
            tagAdRequestEvent(null);
        } else
        {
            tagAdResponseEvent(true, "onLoadingChanged", "", "onLoadingChanged", generateList(isLoading), null);
        }
    }

    @Override
    public void onPlayerStateChanged(
            boolean playWhenReady,
            int playbackState
    )
    {
        JRGLog.log(playWhenReady, playbackState);

        tagAdCallbackEvent("onPlayerStateChanged", generateList(playWhenReady, playbackState), null);

        // ENDED always completes the step, but the complete event is skipped for the
        // video-appinstall label. READY can recur, for example after rebuffering, so the start
        // event relies on the once-only guard.
        switch (playbackState)
        {
            // Buffering and idle get only the generic callback tag above.
            case Player.STATE_BUFFERING:
                break;

            case Player.STATE_ENDED:
                if( shouldTagAdComplete() )
                {
                    tagAdCompleteEvent(true, "", "", "onPlayerStateChanged", generateList(playWhenReady, playbackState), null);
                }

                onStepComplete();

                break;

            case Player.STATE_IDLE:
                break;

            case Player.STATE_READY:
                if( shouldTagAdStart() )
                {
                    tagAdStartEvent(true, "", "", "onPlayerStateChanged", generateList(playWhenReady, playbackState), null);
                }

                break;
        }
    }

    @Override
    public void onRepeatModeChanged(
            int repeatMode
    )
    {
        JRGLog.log(repeatMode);

        tagAdCallbackEvent("onRepeatModeChanged", generateList(repeatMode), null);
    }

    @Override
    public void onShuffleModeEnabledChanged(
            boolean shuffleModeEnabled
    )
    {
        JRGLog.log(shuffleModeEnabled);

        tagAdCallbackEvent("onShuffleModeEnabledChanged", generateList(shuffleModeEnabled), null);
    }

    /**
     * Tags a failed response carrying the error message. If a successful response was already
     * tagged, the guard drops this one, but no fill is still reported.
     */
    public void onPlayerError(
            ExoPlaybackException exoPlaybackException
    )
    {
        JRGLog.log(exoPlaybackException);

        tagAdCallbackEvent("onPlayerError", generateList(exoPlaybackException), null);

        tagAdResponseEvent(false, "onPlayerError", exoPlaybackException.getLocalizedMessage(), "onPlayerError", generateList(exoPlaybackException), null);

        onStepNoFill();
    }

    @Override
    public void onPositionDiscontinuity(
            int reason
    )
    {
        JRGLog.log(reason);

        tagAdCallbackEvent("onPositionDiscontinuity", generateList(reason), null);
    }

    @Override
    public void onPlaybackParametersChanged(
            PlaybackParameters playbackParameters
    )
    {
        JRGLog.log(playbackParameters);

        tagAdCallbackEvent("onPlaybackParametersChanged", generateList(playbackParameters), null);
    }

    @Override
    public void onSeekProcessed()
    {
        JRGLog.log();

        tagAdCallbackEvent("onSeekProcessed", generateList(), null);
    }

    @Override
    public void onVideoSizeChanged(
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio
    )
    {
        JRGLog.log(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);

        tagAdCallbackEvent("onVideoSizeChanged", generateList(width, height, unappliedRotationDegrees, pixelWidthHeightRatio), null);
    }

    @Override
    public void onSurfaceSizeChanged(
            int width,
            int height
    )
    {
        JRGLog.log(width, height);

        tagAdCallbackEvent("onSurfaceSizeChanged", generateList(width, height), null);
    }

    @Override
    public void onRenderedFirstFrame()
    {
        JRGLog.log();

        tagAdCallbackEvent("onRenderedFirstFrame", generateList(), null);
    }

    /**
     * The timer starts only with the first real request event, so the stopTimer call in
     * tagAdResponseEvent measures from the first time loading began.
     */
    @Override
    public void tagAdRequestEvent(Map<String, Object> additionalProperties)
    {
        if( !tagAdRequestEvent )
        {
            super.tagAdRequestEvent(additionalProperties);

            Utils.startTimer();
        }

        tagAdRequestEvent = true;
    }

    /**
     * Overload without a duration: on the first call it supplies Utils.stopTimer itself; later
     * calls only keep the flag set.
     */
    public void tagAdResponseEvent(
            boolean success,
            String reasonForFailure,
            String reasonDetail,
            String method_name,
            List<String> method_parameters,
            Map<String, Object> additionalProperties
    )
    {
        if( !tagAdResponseEvent )
        {
            super.tagAdResponseEvent(
                    success,
                    reasonForFailure,
                    reasonDetail,
                    Utils.stopTimer(),
                    method_name,
                    method_parameters,
                    additionalProperties
            );
        }

        tagAdResponseEvent = true;
    }

    /**
     * Passes the start event to the superclass only on the first call, so repeated READY states
     * report once.
     */
    @Override
    public void tagAdStartEvent(
            boolean success,
            String reasonForFailure,
            String reasonDetail,
            String method_name,
            List<String> method_parameters,
            Map<String, Object> additionalProperties
    )
    {
        if( !tagAdStartEvent )
        {
            super.tagAdStartEvent(
                    success,
                    reasonForFailure,
                    reasonDetail,
                    method_name,
                    method_parameters,
                    additionalProperties
            );
        }

        tagAdStartEvent = true;
    }

    /**
     * Passes the completion to the superclass only on the first call.
     */
    @Override
    public void tagAdCompleteEvent(
            boolean success,
            String reasonForFailure,
            String reasonDetail,
            String method_name,
            List<String> method_parameters,
            Map<String, Object> additionalProperties
    )
    {
        if( !tagAdCompleteEvent )
        {
            super.tagAdCompleteEvent(
                    success,
                    reasonForFailure,
                    reasonDetail,
                    method_name,
                    method_parameters,
                    additionalProperties
            );
        }

        tagAdCompleteEvent = true;
    }

    /**
     * Returns true for a null label or any label other than video-appinstall, compared ignoring
     * case; for example, "Video-AppInstall" returns false.
     */
    private boolean shouldTagAdComplete()
    {
        return mLabel == null || ! mLabel.equalsIgnoreCase("video-appinstall");
    }

    /**
     * Always true, so every READY state reaches the once-only start guard.
     */
    private boolean shouldTagAdStart()
    {
        return true;
    }

    /**
     * Polls playback progress through ActivityHandler's messages. It holds the activity through a
     * WeakReference so that a pending message does not keep the activity reachable.
     */
    private static class ExoPlayerHandler
            extends ActivityHandler
    {
        private final WeakReference<ExoPlayerActivity> activityWeakReference;

        ExoPlayerHandler(
                final ExoPlayerActivity activity
        )
        {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected void processMessage(
                Message message
        )
        {
            // When the activity, its progress bar or its player is missing, the handler
            // reschedules and skips the update.
            ExoPlayerActivity activity = this.activityWeakReference.get();

            if( activity == null )
            {
                sendEmptyMessageDelayed();

                return;
            } else if( activity.pbExoPlayer == null )
            {
                sendEmptyMessageDelayed();

                return;
            } else if( activity.simpleExoPlayer == null )
            {
                sendEmptyMessageDelayed();

                return;
            }

            // Progress is position*100/duration, computed in long before the int cast; for
            // example, 15000 ms into a 60000 ms video gives 1500000/60000 = 25.
            long duration = activity.simpleExoPlayer.getDuration();

            long currentPosition = activity.simpleExoPlayer.getCurrentPosition();

            if( activity.pbExoPlayer != null )
            {
                // The animated setProgress overload exists from API 24 (N); older versions set the
                // value directly.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
                {
                    activity.pbExoPlayer.setProgress((int) (currentPosition * 100 / duration), true);
                } else
                {
                    activity.pbExoPlayer.setProgress((int) (currentPosition * 100 / duration));
                }
            }

            sendEmptyMessageDelayed();
        }

        /**
         * A 50 ms delay gives about 20 progress updates per second.
         */
        private void sendEmptyMessageDelayed()
        {
            sendEmptyMessageDelayed(37, 50L);
        }

        @Override
        protected boolean storeMessage(
                Message message
        )
        {
            return true;
        }
    }
}
