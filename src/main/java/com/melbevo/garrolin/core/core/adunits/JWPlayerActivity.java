/*
 * Plays one video full screen as an ad unit and reports its progress through the base class's step
 * handler and tagging methods, then finishes with a result code. onCreate checks the intent's
 * video id, builds an autostarting player, registers this activity as the complete, error and
 * first-frame listener, loads and plays the item, and starts a timer. The lifecycle methods
 * forward to the player and restore the playback position after a pause. The first frame or an
 * error stops the timer, and completion or an error ends the activity.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

public class JWPlayerActivity extends GarrolinAdActivity implements VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListenerV2, VideoPlayerEvents.OnFirstFrameListener {

    private final String TAG = JWPlayerActivity.class.getSimpleName();

    private JWPlayerView jwPlayerView;
    private boolean isBackPressed = false;
    private Long playbackPosition = 0L;
    private boolean didPause = false;

    public static final int REQUEST_CODE = 5972;
    public static final int RESULT_ERROR = 5900;
    public static final String VIDEO_ID = "video_id";

    private String videoID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initStepHandler(this);

        // Missing extras or an empty video id end the activity with RESULT_ERROR before any player
        // exists. The return skips the rest of setup, so jwPlayerView stays null.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras()) || TextUtils.isEmpty(getIntent().getStringExtra(VIDEO_ID))) {
            finishWithResultCode(RESULT_ERROR);
            return;
        } else {
            videoID = getIntent().getStringExtra(VIDEO_ID);
        }

        ViewGroup parentLayout = (ViewGroup) Utils.findById(this, R.id.fragment_container);
        parentLayout.setBackgroundColor(Color.BLACK);

        // Playback starts by itself with no on-screen controls. The logo is the app's own
        // drawable, addressed through an android.resource URI built from the package name.
        PlayerConfig config = new PlayerConfig.Builder()
                .autostart(true)
                .controls(false)
                .logoFile("android.resource://" + getPackageName() + "/" + R.drawable.garrolin_title)
                .logoHide(false)
                .logoPosition("bottom-left")
                .build();
        jwPlayerView = new JWPlayerView(this, config);
        jwPlayerView.setFullscreen(true, true);
        if (jwPlayerView != null) {
            parentLayout.addView(jwPlayerView);
        }
        jwPlayerView.addOnCompleteListener(this);
        jwPlayerView.addOnErrorListener(this);
        jwPlayerView.addOnFirstFrameListener(this);

        PlaylistItem playlistItem = new PlaylistItem(videoID);
        jwPlayerView.load(playlistItem);

        jwPlayerView.play(true);

        // The request is tagged and the timer started only after load and play are issued.
        // stopTimer in onFirstFrame or onError then measures the time from here.
        onStepHandlerAdRequest();
        Utils.startTimer();
        tagAdRequestEvent(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (jwPlayerView != null) {
            jwPlayerView.onResume();
            // didPause is set only in onPause, so the first resume after onCreate never seeks.
            // Later resumes continue from the position saved when the activity paused.
            if (didPause && playbackPosition >= 0) {
                jwPlayerView.seek(playbackPosition);
                jwPlayerView.play(true);
            }
        } else {
            finishWithResultCode(RESULT_ERROR);
        }
        // Cleared so the next resume seeks only if another pause has happened in between.
        didPause = false;
    }

    @Override
    protected void onPause() {
        if (jwPlayerView != null) {
            jwPlayerView.onPause();
            // Read after the player is paused, so it holds the point where playback stopped.
            playbackPosition = jwPlayerView.getPosition();
        }
        didPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (jwPlayerView != null) {
            jwPlayerView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // onComplete reads this flag to decide how to report and close the ad.
        isBackPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onComplete() {
        JRGLog.d(TAG, "Complete");
        onStepHandlerAdResponse();
        // With no back press this tags completion as true with an empty reason and returns
        // RESULT_OK. After a back press it tags false with "onBackPressed" and returns
        // RESULT_CANCELED.
        tagAdCompleteEvent(isBackPressed ? false : true, isBackPressed ? "onBackPressed" : "", "", "onComplete", null, null);
        finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        JRGLog.d(TAG, "Error");
        onStepHandlerAdResponse();
        // The player's error message becomes the response reason, together with the elapsed time
        // from stopTimer.
        tagAdResponseEvent(false, errorEvent.getMessage(), "", Utils.stopTimer(), "onError", null, null);
        finishWithResultCode(RESULT_ERROR);
    }

    @Override
    public void onFirstFrame(int i) {
        JRGLog.d(TAG, "First Frame");
        // The first rendered frame is tagged as a successful response and also as the ad start.
        tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
        tagAdStartEvent(true, "", "", "", null, null);
        onStepHandlerAdResponse();
    }

}
