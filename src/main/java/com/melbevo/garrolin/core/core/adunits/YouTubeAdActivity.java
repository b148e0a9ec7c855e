/*
 * Plays a YouTube video, chosen by an intent extra, as one step of a flow and then finishes with a
 * result. onCreate reads the video id, an optional countdown length, an autoplay flag and a
 * timeout from the intent, then creates a StepHandler. onStart initializes the player and starts a
 * one-second countdown that ends by showing a play button. Player callbacks log request, response,
 * start and completion events through EventHandler and pass each response on to the StepHandler.
 * The activity finishes with RESULT_OK on a play tap or an initialization failure, and also on
 * video end or error when no countdown is shown; a StepHandler timeout finishes it with a
 * different code.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.handlers.StepHandler;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;

public class YouTubeAdActivity extends YouTubeBaseActivity implements OnInitializedListener, StepHandler.StepHandlerListener {
	/**
	 * Intent extra keys read in onCreate: the video id, the countdown seconds as a string and the
	 * autoplay flag as a string.
	 */
	public final static String CONTENT_VID_ID = "vid";
	public final static String CONTENT_TIMER = "t";
	public final static String CONTENT_AUTOPLAY = "autoplay";

	private static final int RECOVERY_DIALOG_REQUEST = 1;
	private static final int SECOND = 1000;
	private String youtubeVideoId;
	public static int REQUEST_CODE = 9772;
	private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

	private Integer mDefaultTimer;
	private Boolean mDefaultAutoplay;
	private LinearLayout countdownLayout;
	private LinearLayout gameReadyLayout;
	private TextView countdownTimer;
	private Handler countdownHandler;
	private int countdownCount;

	private boolean isStopped;
	private boolean isTimeVisible;
	/**
	 * Static, so a value set by one launch stays for later launches whose intent has no "Timeout"
	 * extra; while it is still null, parseInt in initStepHandler throws and the timeout falls back
	 * to 5.
	 */
	protected static String mTimeout;
	//EVENT FIELDS
	private String oppID;
	private int stepNumber;
	private String TAG = YouTubeAdActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube);

		// getExtras() is used without a null check, so the launching intent must carry extras.
		youtubeVideoId = this.getIntent().getExtras().getString(CONTENT_VID_ID);
		oppID = this.getIntent().getExtras().getString("opp_id");
		stepNumber = this.getIntent().getExtras().getInt("step_number");

		try {
			// A missing or non-numeric "t" extra gives 0, which makes isTimeVisible false and
			// hides the bottom bar in onStart.
			mDefaultTimer = Integer.parseInt(IntentUtils.getString(getIntent(), CONTENT_TIMER, "0"));
		} catch (Exception e) {
			mDefaultTimer = 0;
		}

		try {
			mDefaultAutoplay = Boolean.parseBoolean(IntentUtils.getString(getIntent(), CONTENT_AUTOPLAY, "true"));
		} catch (Exception e) {
			mDefaultAutoplay = true;
		}

		// When true, video end or error does not finish the activity, and the user must tap the
		// play button instead.
		isTimeVisible = (mDefaultTimer <= 0) ? false : true;

		if (getIntent().hasExtra("Timeout")) {
			mTimeout = IntentUtils.getString(getIntent(), "Timeout", String.valueOf(5));
		}

		// onCreate runs on the UI thread, so runOnUiThread creates mStepHandler at once, before
		// onResume forwards to it.
		initStepHandler(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// set youtube view
		YouTubePlayerView youtubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		try {
			// If initialize throws, the step counts as done and the activity finishes without
			// playing.
			youtubeView.initialize(DEVELOPER_KEY, this);
		} catch (Exception stupid_youtube) {
			onStepComplete();
		}
		// find countdown layout
		countdownLayout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar_countdown);
		gameReadyLayout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar_play);

		// set continue action
		findViewById(R.id.imageview_play).setOnClickListener(v -> {
			// isStopped stops repeated taps from calling setResult and finish more than once.
			if (!isStopped) {
				isStopped = true;
				setResult(RESULT_OK);
				finish();
			}
		});

		final LinearLayout content_layout = (LinearLayout) findViewById(R.id.linear_layout_ad_content);
		final LinearLayout bottom_bar_layout = (LinearLayout) findViewById(R.id.linear_layout_bottom_bar);
		// show the bottom bar only when a countdown is set

		if (isTimeVisible) {
			bottom_bar_layout.setVisibility(View.VISIBLE);
		} else {
			bottom_bar_layout.setVisibility(View.GONE);
		}

		countdownTimer = (TextView) findViewById(R.id.textview_countdown_content);
		// The guard keeps a second onStart, after a stop and restart, from starting a new
		// countdown on top of the running one.
		if (countdownHandler == null) {
			setCountdownTimer(mDefaultTimer);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		onStepHandlerResume();
	}

	@Override
	public void onPause() {
		// The StepHandler is paused before super.onPause runs.
		onStepHandlerPause();
		super.onPause();
	}

	private void setCountdownTimer(int countdownLength) {
		countdownCount = countdownLength;
		// set countdown timer
		final Runnable r = new Runnable() {
			public void run() {
				// With a length of 3, the ticks at 1, 2 and 3 seconds show ":03", ":02" and ":01"
				// and post again. The tick at 4 seconds finds 0, hides the countdown, shows the
				// play button and shows ":00". The button appears length plus one seconds after
				// the start, or after one second when the length is 0.
				if (countdownCount > 0) {
					countdownHandler.postDelayed(this, SECOND);
				} else {
					countdownHandler.removeCallbacks(this);
					// hide countdown and show button
					countdownLayout.setVisibility(View.GONE);
					gameReadyLayout.setVisibility(View.VISIBLE);
				}
				countdownTimer.setText(String.format(":%02d", countdownCount));
				countdownCount--;
			}
		};
		countdownHandler = new Handler();
		countdownHandler.postDelayed(r, SECOND);
	}

	@Override
	public void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason) {
		// The recovery dialog's result comes back to onActivityResult with
		// RECOVERY_DIALOG_REQUEST, and that retries initialization.
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			String errorMessage = String.format("Youtube Error: %s", errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
			onStepComplete();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RECOVERY_DIALOG_REQUEST) {
			// Retry initialization if user performed a recovery action
			getYouTubePlayerProvider().initialize(DEVELOPER_KEY, this);
		}
	}

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored) {
		// A restored player keeps its video, so neither the video nor the listener is set again.
		if (!wasRestored) {

			// cueVideo prepares the video without starting it, so the viewer must press play;
			// loadVideo starts playback at once.
			if (!mDefaultAutoplay) {
				player.cueVideo(youtubeVideoId);
			} else {
				player.loadVideo(youtubeVideoId);
			}
			// Paired with Utils.stopTimer in onError and onLoaded, whose value goes into the
			// response event.
			Utils.startTimer();

			EventHandler.getInstance().tagAdRequestEvent(EventHandler.AdNetwork.YOUTUBE, 0, null, oppID, null, null, null, null, null, null, false, null, 0, null, stepNumber, null, null);
			onStepHandlerAdRequest();

			// Every callback calls onStepHandlerAdResponse, so any player activity is reported to
			// the StepHandler.
			player.setPlayerStateChangeListener(new PlayerStateChangeListener() {
				public void onAdStarted() {
					JRGLog.d(TAG, String.format("onAdStarted()"));
					onStepHandlerAdResponse();
				}

				public void onError(ErrorReason reason) {
					JRGLog.d(TAG, String.format("onError(%s)", reason));
					EventHandler.getInstance().tagAdResponseEvent(EventHandler.AdNetwork.YOUTUBE, 0, "onError", null, null, oppID, null, null, null, null, null, null, null, false, "", reason.toString(), Utils.stopTimer(), null, 0, null, stepNumber, null, false, null);
					onStepHandlerAdResponse();
					if (!isTimeVisible)
						onStepComplete();
				}

				public void onLoaded(String videoId) {
					JRGLog.d(TAG, String.format("onLoaded(%s)", videoId));
					EventHandler.getInstance().tagAdResponseEvent(EventHandler.AdNetwork.YOUTUBE, 0, "", null, null, oppID, null, null, null, null, null, null, null, false, "", "", Utils.stopTimer(), null, 0, null, stepNumber, null, true, null);
					onStepHandlerAdResponse();
				}

				public void onLoading() {
					JRGLog.d(TAG, String.format("onLoading()"));
					onStepHandlerAdResponse();
				}

				public void onVideoEnded() {
					JRGLog.d(TAG, String.format("onVideoEnded()"));
					EventHandler.getInstance().tagAdCompleteEvent(EventHandler.AdNetwork.YOUTUBE, 0, "onAdClosed", null, null, oppID, null, null, null, null, null, null, null, false, "", "", null, 0, null, stepNumber, null, true, null);
					onStepHandlerAdResponse();
					if (!isTimeVisible)
						onStepComplete();
				}

				public void onVideoStarted() {
					JRGLog.d(TAG, String.format("onVideoStarted()"));
					EventHandler.getInstance().tagAdStartEvent(EventHandler.AdNetwork.YOUTUBE, 0, null, null, null, oppID, null, null, null, null, null, null, null, false, null, null, null, 0, null, stepNumber, null, true, null);
					onStepHandlerAdResponse();
				}
			});
		}
	}

	/**
	 * The layout's YouTubePlayerView is the Provider that onActivityResult initializes again.
	 */
	protected Provider getYouTubePlayerProvider() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}

	protected void onStepComplete() {
		setResult(RESULT_OK);
		finish();
	}

	//StepHandler
	private StepHandler mStepHandler;

	/**
	 * The listener passed in is this activity, so a StepHandler timeout arrives at
	 * onStepHandlerTimeout.
	 */
	void initStepHandler(final StepHandler.StepHandlerListener stepHandlerListener) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mStepHandler = new StepHandler(stepHandlerListener);
				try {
					mStepHandler.setTimeout(Integer.parseInt(mTimeout));
				} catch (Exception e) {
					mStepHandler.setTimeout(5);
				}
			}
		});
	}

	void onStepHandlerAdRequest() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The forwarding methods below all post to the UI thread and skip the call while
				// mStepHandler has not been created.
				if (mStepHandler != null) {
					mStepHandler.onAdRequest(YouTubeAdActivity.this);
				}
			}
		});
	}

	private void onStepHandlerResume() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mStepHandler != null) {
					mStepHandler.onResume(YouTubeAdActivity.this);
				}
			}
		});
	}

	private void onStepHandlerPause() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mStepHandler != null) {
					mStepHandler.onPause(YouTubeAdActivity.this);
				}
			}

		});
	}

	void onStepHandlerAdResponse() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mStepHandler != null) {
					mStepHandler.onAdResponse(YouTubeAdActivity.this);
				}
			}
		});
	}

	private void onStepHandlerStepComplete() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mStepHandler != null) {
					mStepHandler.onStepComplete(YouTubeAdActivity.this);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Step completion is reported on every destroy, whether the activity finished by a tap, a
		// video end, an error or a timeout.
		onStepHandlerStepComplete();
		super.onDestroy();
	}

	@Override
	public void onStepHandlerTimeout() {
		// A result code that differs from RESULT_OK, so the caller can tell a timeout apart from a
		// completed step.
		setResult(1337 + 5926);
		finish();
	}
}
