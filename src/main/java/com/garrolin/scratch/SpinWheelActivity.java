/*
 * Runs a prize-wheel screen that lands on a result segment chosen by the step content. onCreate
 * parses the content, starts three background loaders (wheel segment frames, icon frames,
 * spin-button images), and each loader hands its result to the UI thread and calls the shared
 * ready listener, which dismisses the loading dialog once all three are present. A tap on the spin
 * button plays both frame animations together, waits for their total length plus 700 ms, then
 * shows a one-button result overlay or finishes directly. onPause and onResume take the overlay
 * down and rebuild it, a low-memory callback blocks further animation work, and back presses are
 * ignored.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.steps.contents.SpinWheelContent;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.io.IOException;
import java.util.List;

/**
 * Uses inherited members from BaseFunnelActivity: mContent, mSystemOppID, getOppDescription,
 * setBackground, finishWithResultCode and the spinning clover dialog.
 */
public class SpinWheelActivity extends BaseFunnelActivity {
	private static final String TAG = "SpinWheelActivity";

	public static final int REQUEST_CODE = 7972;
	/**
	 * Returned from the spin path when invertControls is set or the overlay cannot be committed;
	 * the early exits in onCreate use MelbeVoActivity.RESULT_ERROR instead.
	 */
	public static final int RESULT_ERROR = 7973;

	/**
	 * Called on the UI thread after each loader publishes its piece, so it runs up to three times
	 * and must act only when every piece is present.
	 */
	private interface OnAnimationReadyListener {
		void onAnimationReady();
	}

	/**
	 * Sizes per density bucket, passed as width and height to GlideUtils.downloadImage; wheel
	 * sizes apply to segment frames, icon sizes to icon frames and both spin-button images.
	 */
	private final int WHEEL_DIAMETER_MDPI = 150;
	private final int WHEEL_DIAMETER_HDPI = 200;
	private final int WHEEL_DIAMETER_XHDPI = 250;
	private final int WHEEL_DIAMETER_XXHDPI = 350;
	private final int ICON_DIAMETER_MDPI = 140;
	private final int ICON_DIAMETER_HDPI = 170;
	private final int ICON_DIAMETER_XHDPI = 225;
	private final int ICON_DIAMETER_XXHDPI = 325;
	/**
	 * Set by getAssetSizesforBucket before any download starts; stays 0 when the bucket matches
	 * none of the four cases.
	 */
	private int WHEEL_DIAMETER;
	private int ICON_DIAMETER;

	/**
	 * Copied from the content and only forwarded to the rollup-view analytics event.
	 */
	private int result = 0;
	/**
	 * Segment index the animations stop on; the loaders build frames only for 0 through 4.
	 */
	private int targetSegment = 0;
	/**
	 * One of the three readiness conditions, set on the UI thread just after the button selector
	 * is applied.
	 */
	private boolean spinButtonLoaded = false;
	/**
	 * When true, the spin path finishes with this class's RESULT_ERROR instead of RESULT_OK.
	 */
	private boolean invertControls = false;
	/**
	 * Set once the result overlay is committed; onResume uses it to rebuild the overlay that
	 * onPause popped.
	 */
	private boolean spinComplete = false;
	/**
	 * Set by onLowMemory and never cleared in this class; canHandleIt reads it.
	 */
	private boolean lowMemory = false;

	/**
	 * Shared by both sound methods; assigned on an AsyncTask background thread, and stopSoundFX
	 * releases it and sets it back to null.
	 */
	private MediaPlayer rewardRingMediaPlayer;

	private OnAnimationReadyListener animationReadyListener;

	private DisplayMetrics metrics;

	private SpinWheelContent stepContent;

	/**
	 * Both stay null until their loader publishes a finished drawable on the UI thread; the click
	 * handler and the readiness checks test both.
	 */
	private AnimationDrawable iconAnimation;
	private AnimationDrawable spinAnimation;

	private ImageView backgroundImage;
	private ImageView headerBackgroundImage;
	private ImageView frameImage;
	private ImageView leprechaunImage;
	private ImageView spinButton;
	private ImageView iconView;
	private ImageView rewardRing;

	private CustomTextView header;
	private CustomTextView body;
	private CustomTextView prizeLegend;

	private FrameLayout iconContainer;
	private FrameLayout buttonContainer;

	/**
	 * Each list needs at least five entries, because the loaders read indexes 0 to 4; a shorter
	 * list throws inside the loader's try, and the activity then finishes with RESULT_CANCELED.
	 */
	private List<String> segmentUrls;
	private List<String> placementUrls;

	/**
	 * The order of steps matters: views are bound first, the extras are checked next, sizes are
	 * set before any loader reads them, and the content is parsed before the listener and loaders
	 * read stepContent and the URL lists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spin_wheel);

		//Tell Analytics that the spin wheel activity is appearing
		EventHandler.getInstance().tagFunnelSpinWheelViewEvent(getOppDescription(), mSystemOppID);

		metrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Put a spinner on the screen during loading.
		showSpinningCloverDialog("Loading...");

		this.header = findViewById(R.id.spin_wheel_header);
		this.body = findViewById(R.id.spin_body);
		this.prizeLegend = findViewById(R.id.prize_legend);
		this.rewardRing = findViewById(R.id.reward_ring);
		this.iconView = findViewById(R.id.icon_view);
		this.spinButton = findViewById(R.id.spin_button);
		this.buttonContainer = findViewById(R.id.spin_button_container);
		this.iconContainer = findViewById(R.id.icon_animation_container);
		this.backgroundImage = findViewById(R.id.background_image);
		this.frameImage = findViewById(R.id.spin_wheel_body_frame);
		this.leprechaunImage = findViewById(R.id.spin_wheel_lefty);
		this.headerBackgroundImage = findViewById(R.id.spin_wheel_banner);

		// Empty extras end the screen at once, and the return skips content parsing; the same
		// extras later decide between showing an overlay and finishing directly.
		Bundle bundle = getIntent().getExtras();
		if(EmptyUtils.isBundleEmpty(bundle)) {
			finishWithResultCode(MelbeVoActivity.RESULT_ERROR);
			return;
		}

		//set sizes for assets based on screen density
		getAssetSizesforBucket();

		// The content JSON in mContent is parsed once here; later steps read only stepContent and
		// the fields copied from it.
		this.stepContent = GsonUtils.getInstance().getHackyGsonFromJson(this.mContent, SpinWheelContent.class);
		this.result = stepContent.getResult();
		this.targetSegment = stepContent.getResultIndex();
		placementUrls = stepContent.getResultIconUrls();
		segmentUrls = stepContent.getWheelIconUrls();

		// The three loaders run on separate threads and finish in any order. Every call to this
		// listener arrives on the UI thread, so the null and flag checks cannot race, and only the
		// call that finds all three pieces dismisses the dialog and tags the tutorial event.
		animationReadyListener = new OnAnimationReadyListener() {
			@Override
			public void onAnimationReady() {
				if (iconAnimation != null && spinAnimation != null && spinButtonLoaded) {
					JRGLog.d(TAG, "Animations Ready");

					// Remove the spinner...
					dismissSpinningCloverDialog();
					EventHandler.getInstance().tagGenericTutorialEvent(JrgTrackerHelper.EventType.TUTORIAL_SPIN_WHEEL.toString());
				}
			}
		};

		// canHandleIt returns false only if onLowMemory has already fired; in that case neither
		// animation is built.
		if(canHandleIt()) {
			// Setup the animations to target a specific segment and prepare them to be played
			getSpinAnimationsToTarget(this.targetSegment);
		} else {
			finishWithResultCode(MelbeVoActivity.RESULT_ERROR);
		}

		// The button loader starts whatever the branch above did, and it does nothing when either
		// button URL is empty.
		getDynamicSelectorButton();

		setBackground(this.backgroundImage, this.stepContent);

		// Each optional image is hidden with GONE when its URL is empty. The reward ring is the
		// exception: it stays visible, because it later hosts the spin animation.
		if (!TextUtils.isEmpty(stepContent.getImageUrl())) {
			GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getImageUrl(), frameImage, GlideUtils.getImageLoadingFailedEventMetaData(SpinWheelActivity.class.getSimpleName(), null));
		}else {
			this.frameImage.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(stepContent.getHeaderImageUrl())) {
			GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getHeaderImageUrl(), headerBackgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(SpinWheelActivity.class.getSimpleName(), null));
		} else {
			this.headerBackgroundImage.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(stepContent.getWheelPlaceholderUrl())) {
			GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getWheelPlaceholderUrl(), rewardRing, GlideUtils.getImageLoadingFailedEventMetaData(SpinWheelActivity.class.getSimpleName(), null));
		}

		if (!TextUtils.isEmpty(stepContent.getLeprechaunImageUrl())) {
			GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getLeprechaunImageUrl(), leprechaunImage, GlideUtils.getImageLoadingFailedEventMetaData(SpinWheelActivity.class.getSimpleName(), null));
		} else {
			leprechaunImage.setVisibility(View.GONE);
		}

		// Fonts are optional. The three texts are always passed through Html.fromHtml, so the
		// messages may carry HTML markup.
		if (!TextUtils.isEmpty(stepContent.getHeaderFont())) {
			this.header.resolveFont(stepContent.getHeaderFont());
		}

		this.header.setText(Html.fromHtml(stepContent.getHeaderMessage()));

		if (!TextUtils.isEmpty(stepContent.getBodyFont())) {
			this.body.resolveFont(stepContent.getBodyFont());
		}

		this.body.setText(Html.fromHtml(stepContent.getBodyMessage()));

		if (!TextUtils.isEmpty(stepContent.getPrizeLegendFont())) {
			this.prizeLegend.resolveFont(stepContent.getPrizeLegendFont());
		}

		this.prizeLegend.setText(Html.fromHtml(stepContent.getPrizeLegend()));

		this.invertControls = stepContent.getInvertControls();

		// A tap does nothing until both animations are set. Analytics is tagged before that check,
		// so taps made during loading are still counted.
		this.spinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Tell Analytics that a spin button click has occurred in the activity
				EventHandler.getInstance().tagFunnelSpinWheelClickEvent(getOppDescription(), mSystemOppID);

				if (spinAnimation != null && iconAnimation != null) {
					// Click callbacks already arrive on the UI thread, so runOnUiThread runs this
					// block at once instead of queuing it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The spin animation replaces the placeholder image on the reward
							// ring. Hiding the button container with GONE stops it from taking
							// further taps during the spin.
							iconView.setImageDrawable(iconAnimation);
							rewardRing.setImageDrawable(spinAnimation);

							buttonContainer.setVisibility(View.GONE);
							iconContainer.setVisibility(View.VISIBLE);

							// Start playing it
							spinAnimation.start();
							iconAnimation.start();

							// The outer delay covers the whole spin plus 500 ms, and the inner
							// delay adds 700 ms. For target 0 that is 7625 + 500 = 8125 ms, so the
							// result step runs 8825 ms after the tap.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											// With no extras there is nothing to build the overlay
											// from, so the screen finishes straight away.
											if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
												finishWithResultCode(invertControls ? RESULT_ERROR : Activity.RESULT_OK);
											} else {
												// The overlay's OK button pops the overlay, tags the
												// rollup click and finishes. The no-thanks callback
												// is left empty because the dialog has a single
												// button.
												FancyDialogFragment dialog = FancyDialogFragment.getOneLineOneButtonDialog(getIntent().getExtras(), new FancyDialogFragment.OnClickListener() {
													@Override
													public void onOkayClick(View view, ImageView imageView, TextView textView) {
														hideOverlayFragment();
														//Tell Analytics that the recap overlay's button has been clicked in the activity
														EventHandler.getInstance().tagFunnelSpinWheelRollupClickEvent(getOppDescription(), mSystemOppID);
														finishWithResultCode(invertControls ? RESULT_ERROR : Activity.RESULT_OK);
													}

													@Override
													public void onNoThanksClick(View view, ImageView imageView, TextView textView) {

													}
												});
												// spinComplete is set only after a successful
												// commit; a failed commit ends the screen with
												// RESULT_ERROR.
												if (showOverlayFragment(dialog)) {
													spinComplete = true;
													//Tell Analytics that the results overlay is being presented in the activity
													EventHandler.getInstance().tagFunnelSpinWheelRollupViewEvent(getOppDescription(), mSystemOppID, result);
												} else {
													finishWithResultCode(RESULT_ERROR);
												}
											}
										}
									}, 700);

								}
							}, getDelay());
						}
					});
				}
			}
		});
	}

	/**
	 * Cases 0 to 4 make the same two calls. Any other value builds nothing, so readiness is never
	 * reached and taps stay inert. The downloads run in posted runnables, so this catch covers
	 * only thread setup; failures during download are caught inside each loader.
	 */
	private void getSpinAnimationsToTarget(int target) {
		JRGLog.d(TAG, "Preparing Animations");
		try {
			switch (target) {
				case 0:
					getDynamicSpinAnimationToTarget(target);
					getIconAnimationToTarget(target);
					break;
				case 1:
					getDynamicSpinAnimationToTarget(target);
					getIconAnimationToTarget(target);
					break;
				case 2:
					getDynamicSpinAnimationToTarget(target);
					getIconAnimationToTarget(target);
					break;
				case 3:
					getDynamicSpinAnimationToTarget(target);
					getIconAnimationToTarget(target);
					break;
				case 4:
					getDynamicSpinAnimationToTarget(target);
					getIconAnimationToTarget(target);
					break;
				default:
					break;
			}
		} catch (Exception | OutOfMemoryError e) {
			System.gc();
			JRGLog.d(TAG, "Exception loading images: " + e.getMessage());
			finishWithResultCode(Activity.RESULT_CANCELED);
		}
	}

	/**
	 * Sums every frame duration of the spin animation and adds 500 ms. With the schedule built
	 * below, the total is 5375 ms for the 35 lead-in frames plus the target tail: 2250, 2475,
	 * 2700, 2925 or 3325 ms for targets 0 to 4. Target 0 therefore returns 8125. It is called only
	 * after the click handler has checked spinAnimation for null.
	 */
	public int getDelay() {
		int delay = 0;

		for (int i = 0; i < this.spinAnimation.getNumberOfFrames(); i++) {
			delay += this.spinAnimation.getDuration(i);
		}

		delay += 500;

		return delay;
	}

	/**
	 * Setting the field to null makes repeat calls do nothing.
	 */
	private void stopSoundFX() {
		if (this.rewardRingMediaPlayer != null) {
			this.rewardRingMediaPlayer.stop();
			this.rewardRingMediaPlayer.release();
			this.rewardRingMediaPlayer = null;
		}
	}

	/**
	 * Plays a looping spin sound. The player is created and started on the AsyncTask background
	 * thread and stored in the shared field.
	 */
	private void playSpinSoundFX() {
		if (canHandleIt()) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... voids) {
					rewardRingMediaPlayer = MediaPlayer.create(SpinWheelActivity.this, R.raw.prizewheel_spin_short);
					rewardRingMediaPlayer.setLooping(true);

					rewardRingMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
							// On a server-died or unknown error, the player is reset and reloaded
							// from the same raw resource, then prepared again synchronously.
							if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
								mediaPlayer.reset();
								AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.prizewheel_spin_short);

								try {
									// The descriptor from openRawResourceFd points into the whole
									// package file, so the start offset and length are needed to
									// select just this resource.
									mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
									mediaPlayer.prepare();
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try {
										// The descriptor is closed in finally whether prepare
										// succeeds or throws.
										afd.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}

							// Returning false tells MediaPlayer the error was not handled, so it
							// goes on to call any completion listener.
							return false;
						}
					});

					rewardRingMediaPlayer.start();

					return null;
				}

				@Override
				protected void onPostExecute(Void v) {
					super.onPostExecute(v);
				}
			}.execute();
		}
	}

	/**
	 * Plays the stop sound once, without looping; the same recovery logic applies on errors.
	 */
	private void playWinSoundFX() {
		if (canHandleIt()) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... voids) {
					rewardRingMediaPlayer = MediaPlayer.create(SpinWheelActivity.this, R.raw.prizewheel_stop);
					rewardRingMediaPlayer.setLooping(false);

					rewardRingMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
							if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
								mediaPlayer.reset();
								AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.prizewheel_stop);

								try {
									mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
									mediaPlayer.prepare();
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try {
										afd.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}

							return false;
						}
					});

					// Releasing the player on completion frees it as soon as the one-shot sound
					// ends.
					rewardRingMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							stopSoundFX();
						}
					});

					rewardRingMediaPlayer.start();

					return null;
				}

				@Override
				protected void onPostExecute(Void v) {
					super.onPostExecute(v);
				}
			}.execute();
		}
	}

	/**
	 * Builds the icon strip that runs alongside the wheel, with timings identical to the spin
	 * animation, so both stop on their target at the same moment. The frames go into a local
	 * AnimationDrawable that is published only once complete, so readers never see a half-built
	 * animation.
	 */
	private void getIconAnimationToTarget(final int targetSegment) {
		final AnimationDrawable iconAnimation = new AnimationDrawable();

		// Each loader gets its own thread. quitSafely still delivers the runnable already queued,
		// then lets the looper exit, so the thread ends after this single job.
		HandlerThread ht = new HandlerThread("BackgroundHandler");
		ht.start();

		new Handler(ht.getLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					// Downloads run synchronously on this background thread, each image requested
					// as an ICON_DIAMETER square.
					BitmapDrawable i0 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, placementUrls.get(0), ICON_DIAMETER, ICON_DIAMETER));
					BitmapDrawable i1 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, placementUrls.get(1), ICON_DIAMETER, ICON_DIAMETER));
					BitmapDrawable i2 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, placementUrls.get(2), ICON_DIAMETER, ICON_DIAMETER));
					BitmapDrawable i3 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, placementUrls.get(3), ICON_DIAMETER, ICON_DIAMETER));
					BitmapDrawable i4 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, placementUrls.get(4), ICON_DIAMETER, ICON_DIAMETER));
					int duration = 100;
					int incrementAmount = 25;

					// A one-shot animation plays once and holds its last frame, which is the
					// target icon.
					iconAnimation.setOneShot(true);

					// Prerotate animations
					iconAnimation.addFrame(i0, duration);
					iconAnimation.addFrame(i1, duration);
					iconAnimation.addFrame(i2, duration);
					iconAnimation.addFrame(i3, duration);
					iconAnimation.addFrame(i4, duration);
					iconAnimation.addFrame(i0, duration);
					iconAnimation.addFrame(i1, duration);
					iconAnimation.addFrame(i2, duration);
					iconAnimation.addFrame(i3, duration);
					iconAnimation.addFrame(i4, duration);

					iconAnimation.addFrame(i0, duration + incrementAmount);
					iconAnimation.addFrame(i1, duration + incrementAmount);
					iconAnimation.addFrame(i2, duration + incrementAmount);
					iconAnimation.addFrame(i3, duration + incrementAmount);
					iconAnimation.addFrame(i4, duration + incrementAmount);

					iconAnimation.addFrame(i0, duration + (incrementAmount * 2));
					iconAnimation.addFrame(i1, duration + (incrementAmount * 2));
					iconAnimation.addFrame(i2, duration + (incrementAmount * 2));
					iconAnimation.addFrame(i3, duration + (incrementAmount * 2));
					iconAnimation.addFrame(i4, duration + (incrementAmount * 2));

					iconAnimation.addFrame(i0, duration + (incrementAmount * 3));
					iconAnimation.addFrame(i1, duration + (incrementAmount * 3));
					iconAnimation.addFrame(i2, duration + (incrementAmount * 3));
					iconAnimation.addFrame(i3, duration + (incrementAmount * 3));
					iconAnimation.addFrame(i4, duration + (incrementAmount * 3));

					iconAnimation.addFrame(i0, duration + (incrementAmount * 4));
					iconAnimation.addFrame(i1, duration + (incrementAmount * 4));
					iconAnimation.addFrame(i2, duration + (incrementAmount * 4));
					iconAnimation.addFrame(i3, duration + (incrementAmount * 4));
					iconAnimation.addFrame(i4, duration + (incrementAmount * 4));

					iconAnimation.addFrame(i0, duration + (incrementAmount * 5));
					iconAnimation.addFrame(i1, duration + (incrementAmount * 5));
					iconAnimation.addFrame(i2, duration + (incrementAmount * 5));
					iconAnimation.addFrame(i3, duration + (incrementAmount * 5));
					iconAnimation.addFrame(i4, duration + (incrementAmount * 5));

					// Target animations
					switch (targetSegment) {
						case 0:
							iconAnimation.addFrame(i0, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i1, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i2, duration * 4);
							iconAnimation.addFrame(i3, duration * 5);
							iconAnimation.addFrame(i4, duration * 6);
							iconAnimation.addFrame(i0, duration * 5);
							break;
						case 1:
							iconAnimation.addFrame(i0, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i1, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i2, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i3, duration * 4);
							iconAnimation.addFrame(i4, duration * 5);
							iconAnimation.addFrame(i0, duration * 7);
							iconAnimation.addFrame(i1, duration * 5);
							break;
						case 2:
							iconAnimation.addFrame(i0, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i1, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i2, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i3, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i4, duration * 4);
							iconAnimation.addFrame(i0, duration * 6);
							iconAnimation.addFrame(i1, duration * 7);
							iconAnimation.addFrame(i2, duration * 5);
							break;
						case 3:
							iconAnimation.addFrame(i0, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i1, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i2, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i3, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i4, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i0, duration * 5);
							iconAnimation.addFrame(i1, duration * 6);
							iconAnimation.addFrame(i2, duration * 7);
							iconAnimation.addFrame(i3, duration * 5);
							break;
						case 4:
							iconAnimation.addFrame(i0, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i1, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i2, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i3, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i4, duration + (incrementAmount * 6));
							iconAnimation.addFrame(i0, duration * 4);
							iconAnimation.addFrame(i1, duration * 5);
							iconAnimation.addFrame(i2, duration * 6);
							iconAnimation.addFrame(i3, duration * 7);
							iconAnimation.addFrame(i4, duration * 5);
							break;
						default:
							break;
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Publishing on the UI thread means the readiness check and click
							// handler see a fully built drawable.
							SpinWheelActivity.this.iconAnimation = iconAnimation;
							animationReadyListener.onAnimationReady();
						}
					});
				} catch (Exception | OutOfMemoryError e) {
					System.gc();
					JRGLog.d(TAG, "Exception loading images: " + e.getMessage());
					finishWithResultCode(Activity.RESULT_CANCELED);
				}
			}
		});
		ht.quitSafely();
	}

	/**
	 * Builds the wheel animation from the five segment images at WHEEL_DIAMETER, using the same
	 * frame schedule as the icon strip. Total lengths for targets 0 to 4 are 7625, 7850, 8075,
	 * 8300 and 8700 ms, over 41 to 45 frames.
	 */
	private void getDynamicSpinAnimationToTarget(final int targetSegment) {
		final AnimationDrawable spinAnimation = new AnimationDrawable();

		HandlerThread ht = new HandlerThread("BackgroundHandler");
		ht.start();

		new Handler(ht.getLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					BitmapDrawable f0 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, segmentUrls.get(0), WHEEL_DIAMETER, WHEEL_DIAMETER));
					BitmapDrawable f1 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, segmentUrls.get(1), WHEEL_DIAMETER, WHEEL_DIAMETER));
					BitmapDrawable f2 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, segmentUrls.get(2), WHEEL_DIAMETER, WHEEL_DIAMETER));
					BitmapDrawable f3 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, segmentUrls.get(3), WHEEL_DIAMETER, WHEEL_DIAMETER));
					BitmapDrawable f4 = new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, segmentUrls.get(4), WHEEL_DIAMETER, WHEEL_DIAMETER));
					int duration = 100;
					int incrementAmount = 25;

					spinAnimation.setOneShot(true);

					// Prerotate animation
					spinAnimation.addFrame(f0, duration);
					spinAnimation.addFrame(f1, duration);
					spinAnimation.addFrame(f2, duration);
					spinAnimation.addFrame(f3, duration);
					spinAnimation.addFrame(f4, duration);
					spinAnimation.addFrame(f0, duration);
					spinAnimation.addFrame(f1, duration);
					spinAnimation.addFrame(f2, duration);
					spinAnimation.addFrame(f3, duration);
					spinAnimation.addFrame(f4, duration);

					spinAnimation.addFrame(f0, duration + incrementAmount);
					spinAnimation.addFrame(f1, duration + incrementAmount);
					spinAnimation.addFrame(f2, duration + incrementAmount);
					spinAnimation.addFrame(f3, duration + incrementAmount);
					spinAnimation.addFrame(f4, duration + incrementAmount);

					spinAnimation.addFrame(f0, duration + (incrementAmount * 2));
					spinAnimation.addFrame(f1, duration + (incrementAmount * 2));
					spinAnimation.addFrame(f2, duration + (incrementAmount * 2));
					spinAnimation.addFrame(f3, duration + (incrementAmount * 2));
					spinAnimation.addFrame(f4, duration + (incrementAmount * 2));

					spinAnimation.addFrame(f0, duration + (incrementAmount * 3));
					spinAnimation.addFrame(f1, duration + (incrementAmount * 3));
					spinAnimation.addFrame(f2, duration + (incrementAmount * 3));
					spinAnimation.addFrame(f3, duration + (incrementAmount * 3));
					spinAnimation.addFrame(f4, duration + (incrementAmount * 3));

					spinAnimation.addFrame(f0, duration + (incrementAmount * 4));
					spinAnimation.addFrame(f1, duration + (incrementAmount * 4));
					spinAnimation.addFrame(f2, duration + (incrementAmount * 4));
					spinAnimation.addFrame(f3, duration + (incrementAmount * 4));
					spinAnimation.addFrame(f4, duration + (incrementAmount * 4));

					spinAnimation.addFrame(f0, duration + (incrementAmount * 5));
					spinAnimation.addFrame(f1, duration + (incrementAmount * 5));
					spinAnimation.addFrame(f2, duration + (incrementAmount * 5));
					spinAnimation.addFrame(f3, duration + (incrementAmount * 5));
					spinAnimation.addFrame(f4, duration + (incrementAmount * 5));

					// Target animations
					switch (targetSegment) {
						// The last frame added in each case is the segment with the target index,
						// so the one-shot animation comes to rest on it.
						case 0:
							spinAnimation.addFrame(f0, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f1, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f2, duration * 4);
							spinAnimation.addFrame(f3, duration * 5);
							spinAnimation.addFrame(f4, duration * 6);
							spinAnimation.addFrame(f0, duration * 5);
							break;
						case 1:
							spinAnimation.addFrame(f0, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f1, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f2, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f3, duration * 4);
							spinAnimation.addFrame(f4, duration * 5);
							spinAnimation.addFrame(f0, duration * 7);
							spinAnimation.addFrame(f1, duration * 5);
							break;
						case 2:
							spinAnimation.addFrame(f0, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f1, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f2, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f3, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f4, duration * 4);
							spinAnimation.addFrame(f0, duration * 6);
							spinAnimation.addFrame(f1, duration * 7);
							spinAnimation.addFrame(f2, duration * 5);
							break;
						case 3:
							spinAnimation.addFrame(f0, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f1, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f2, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f3, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f4, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f0, duration * 5);
							spinAnimation.addFrame(f1, duration * 6);
							spinAnimation.addFrame(f2, duration * 7);
							spinAnimation.addFrame(f3, duration * 5);
							break;
						case 4:
							spinAnimation.addFrame(f0, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f1, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f2, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f3, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f4, duration + (incrementAmount * 6));
							spinAnimation.addFrame(f0, duration * 4);
							spinAnimation.addFrame(f1, duration * 5);
							spinAnimation.addFrame(f2, duration * 6);
							spinAnimation.addFrame(f3, duration * 7);
							spinAnimation.addFrame(f4, duration * 5);
							break;
						default:
							break;
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							SpinWheelActivity.this.spinAnimation = spinAnimation;
							animationReadyListener.onAnimationReady();
						}
					});
				} catch (Exception | OutOfMemoryError e) {
					System.gc();
					JRGLog.d(TAG, "Exception loading images: " + e.getMessage());
					finishWithResultCode(Activity.RESULT_CANCELED);
				}
			}
		});
		ht.quitSafely();
	}

	/**
	 * Replaces whatever is in overlayContainer and records a back-stack entry, so
	 * hideOverlayFragment can pop it. commitAllowingStateLoss lets a commit issued from a delayed
	 * runnable succeed even after state is saved. True means only that the transaction was
	 * scheduled; any throwable, including out of memory, gives false.
	 */
	private boolean showOverlayFragment(Fragment fragment) {
		try {
			getSupportFragmentManager().beginTransaction().replace(R.id.overlayContainer, fragment, fragment.getClass().getSimpleName()).addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
			return true;
		} catch (Exception | OutOfMemoryError e) {
			System.gc();
			return false;
		}
	}

	/**
	 * Pops only when an entry exists; the pop itself is carried out asynchronously by the fragment
	 * manager.
	 */
	private boolean hideOverlayFragment() {
		if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
			return true;
		}
		return false;
	}

	/**
	 * Loads the pressed and normal spin button images off the UI thread. If either URL is empty,
	 * spinButtonLoaded stays false and the loading spinner is never dismissed by the ready check;
	 * if a download throws, the activity finishes with 0.
	 */
	private void getDynamicSelectorButton() {
		if (!TextUtils.isEmpty(stepContent.getSpinButtonUrl()) && !TextUtils.isEmpty(stepContent.getSpinButtonPressedUrl())) {
			HandlerThread ht = new HandlerThread("BackgroundHandler");
			ht.start();

			new Handler(ht.getLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						// The pressed state must be added first, because StateListDrawable picks
						// the first matching state set and the empty set matches every state.
						StateListDrawable selector = new StateListDrawable();

						selector.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, stepContent.getSpinButtonPressedUrl(), ICON_DIAMETER, ICON_DIAMETER)));

						selector.addState(new int[]{}, new BitmapDrawable(getResources(), GlideUtils.downloadImage(SpinWheelActivity.this, stepContent.getSpinButtonUrl(), ICON_DIAMETER, ICON_DIAMETER)));

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The selector and the flag are set together on the UI thread
								// before the readiness check, so a single listener call sees both.
								spinButton.setImageDrawable(selector);
								spinButtonLoaded = true;
								animationReadyListener.onAnimationReady();
							}
						});
					} catch (Exception e) {
						JRGLog.d(TAG, e.getMessage());
						finishWithResultCode(Activity.RESULT_CANCELED);
					}
				}
			});
			ht.quitSafely();
		}
	}

	/**
	 * The overlay is popped while paused; if the spin has finished, onResume builds a fresh one.
	 */
	@Override
	public void onPause() {
		super.onPause();
		hideOverlayFragment();
		dismissSpinningCloverDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Dismisses the loading dialog again once every piece is ready, covering a resume that
		// happens after loading has finished.
		if (iconAnimation != null && spinAnimation != null && spinButtonLoaded) {
			dismissSpinningCloverDialog();
		}

		// Repeats the final step of the click path after 100 ms, so a screen paused while showing
		// the result comes back with a new overlay.
		if (spinComplete) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
						finishWithResultCode(invertControls ? RESULT_ERROR : Activity.RESULT_OK);
					} else {
						FancyDialogFragment dialog = FancyDialogFragment.getOneLineOneButtonDialog(getIntent().getExtras(), new FancyDialogFragment.OnClickListener() {
							@Override
							public void onOkayClick(View view, ImageView imageView, TextView textView) {
								hideOverlayFragment();
								//Tell Analytics that the recap overlay's button has been clicked in the activity
								EventHandler.getInstance().tagFunnelSpinWheelRollupClickEvent(getOppDescription(), mSystemOppID);
								finishWithResultCode(invertControls ? RESULT_ERROR : Activity.RESULT_OK);
							}

							@Override
							public void onNoThanksClick(View view, ImageView imageView, TextView textView) {

							}
						});
						if (showOverlayFragment(dialog)) {
							spinComplete = true;
							//Tell Analytics that the results overlay is being presented in the activity
							EventHandler.getInstance().tagFunnelSpinWheelRollupViewEvent(getOppDescription(), mSystemOppID, result);
						} else {
							finishWithResultCode(RESULT_ERROR);
						}
					}
				}
			}, 100);
		}
	}

	/**
	 * Maps the bucket string from Utils.getDensityBucket to the two diameters; any other bucket
	 * leaves both fields unchanged.
	 */
	private void getAssetSizesforBucket() {
		switch (Utils.getDensityBucket()) {
			case "xxhdpi":
				this.WHEEL_DIAMETER = WHEEL_DIAMETER_XXHDPI;
				this.ICON_DIAMETER = ICON_DIAMETER_XXHDPI;
				break;
			case "xhdpi":
				this.WHEEL_DIAMETER = WHEEL_DIAMETER_XHDPI;
				this.ICON_DIAMETER = ICON_DIAMETER_XHDPI;
				break;
			case "hdpi":
				this.WHEEL_DIAMETER = WHEEL_DIAMETER_HDPI;
				this.ICON_DIAMETER = ICON_DIAMETER_HDPI;
				break;
			case "mdpi":
				this.WHEEL_DIAMETER = WHEEL_DIAMETER_MDPI;
				this.ICON_DIAMETER = ICON_DIAMETER_MDPI;
				break;
			default:
				break;
		}
	}

	/**
	 * Returns false once onLowMemory has fired, and logs that animation was skipped.
	 */
	private boolean canHandleIt() {
		if (this.lowMemory) {
			System.gc();
			JRGLog.d(TAG, "Low Memory - Animation Not Attempted");
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		this.lowMemory = true;
	}

	/**
	 * Leaving out the super call means back neither finishes the activity nor pops the overlay, so
	 * the screen ends only through the finishWithResultCode calls in this class.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen.
	}
}
