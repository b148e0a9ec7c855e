/*
 * Plays a video as an opportunity step. onCreate parses mContent into a VideoViewContent, points a
 * VideoView at its URL and starts playback, and the MediaPlayer callbacks then tag ad events and
 * end the step. Completion finishes with RESULT_OK, an error finishes as no fill, and prepared
 * records both the response and the start. Each of the four tag methods here sends its event at
 * most once per activity, guarded by its own boolean flag. The time from request to response is
 * measured with Utils.startTimer and Utils.stopTimer.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.steps.contents.VideoViewContent;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.List;
import java.util.Map;

public class VideoViewActivity extends GarrolinOpStepActivity implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener {

    private final String TAG = VideoViewActivity.class.getSimpleName();
    public static final int REQUEST_CODE = 8872;
    private VideoView videoView;

    /**
     * Set after the first call of the matching tag method, so callbacks that repeat do not send
     * duplicate events.
     */
    private boolean tagAdRequestEvent = false;
    private boolean tagAdResponseEvent = false;
    private boolean tagAdStartEvent = false;
    private boolean tagAdCompleteEvent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this LeanplumVariables flag is off, no view is set up and the step finishes as no
        // fill.
        if (LeanplumVariables.isTrue(LeanplumVariables.FE_VIDEOVIEW_ENABLED)) {

            VideoViewContent content;
            // A parse exception ends the step as no fill and returns before any view is set up; a
            // null result below is handled the same way.
            try {
                content = GsonUtils.getInstance().getGsonFromJson(mContent, VideoViewContent.class);
            } catch (Exception e) {
                e.printStackTrace();
                onStepNoFill();
                return;
            }

            if (content == null) {
                onStepNoFill();
            } else {
                setContentView(R.layout.activity_videoview);

                videoView = (VideoView) findViewById(R.id.vvVideoView);
                videoView.setVideoURI(Uri.parse(content.getUrl()));
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
                videoView.setOnInfoListener(this);
                videoView.setOnPreparedListener(this);
                videoView.start();

                // The request is tagged right after playback starts, which also starts the timer
                // that the first response event stops.
                tagAdRequestEvent(null);
            }
        } else {
            JRGLog.d(TAG, "VideoView disabled by Leanplum");
            onStepNoFill();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        JRGLog.log(mediaPlayer);

        tagAdCallbackEvent("onCompletion", generateList(mediaPlayer), null);
        // Completion is tagged before the step finishes, and the flag keeps a repeated completion
        // from tagging twice.
        tagAdCompleteEvent(true, "onCompletion", "", "onCompletion", generateList(mediaPlayer), null);

        onStepComplete();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        JRGLog.log(mediaPlayer, what, extra);

        tagAdCallbackEvent("OnErrorListener", generateList(mediaPlayer, what, extra), null);
        // An error counts as a failed response. If prepared already sent the response, the flag
        // suppresses this one, and the step still ends as no fill.
        tagAdResponseEvent(false, "onError", "", "onError", generateList(mediaPlayer, what, extra), null);

        onStepNoFill();

        // Returning false reports that this listener did not handle the error.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        JRGLog.log(mediaPlayer, what, extra);

        tagAdCallbackEvent("onInfo", generateList(mediaPlayer, what, extra), null);

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        JRGLog.log(mediaPlayer);

        tagAdCallbackEvent("onPrepared", generateList(mediaPlayer), null);
        // Prepared counts as both the response and the start. If an error already tagged the
        // response, only the start goes out.
        tagAdResponseEvent(true, "onPrepared", "", "onPrepared", generateList(mediaPlayer), null);
        tagAdStartEvent(true, "onPrepared", "", "onPrepared", generateList(mediaPlayer), null);
    }

    @Override
    public void tagAdRequestEvent(Map<String, Object> additionalParameters) {
        if (!tagAdRequestEvent) {
            super.tagAdRequestEvent(additionalParameters);
            // The timer starts only on the first request, so later calls cannot reset the measured
            // time.
            Utils.startTimer();
        }
        tagAdRequestEvent = true;
    }

    public void tagAdResponseEvent(boolean success, String reason_code, String message, String method_name, List<String> method_params, Map<String, Object> additionalParameters) {
        if (!tagAdResponseEvent) {
            // This method takes no length argument. The base method's response_length is filled
            // with Utils.stopTimer(), which is read only for the first response.
            super.tagAdResponseEvent(success, reason_code, message, Utils.stopTimer(), method_name, method_params, additionalParameters);
        }
        tagAdResponseEvent = true;
    }

    @Override
    public void tagAdStartEvent(boolean success, String reason_code, String message, String method_name, List<String> method_params, Map<String, Object> additionalParameters) {
        if (!tagAdStartEvent) {
            super.tagAdStartEvent(success, reason_code, message, method_name, method_params, additionalParameters);
        }
        tagAdStartEvent = true;
    }

    @Override
    public void tagAdCompleteEvent(boolean success, String reason_code, String message, String method_name, List<String> method_params, Map<String, Object> additionalParameters) {
        if (!tagAdCompleteEvent) {
            super.tagAdCompleteEvent(success, reason_code, message, method_name, method_params, additionalParameters);
        }
        tagAdCompleteEvent = true;
    }
}
