/*
 * Runs one scratch-off card screen. It reads a ScratchOffConfig and opportunity details from the
 * launching intent or saved state, shows the card front fragment, loads the tile images on a
 * worker thread, and watches touches so dust sprites and scratch sounds follow the finger over
 * unscratched tiles. When the scratch view reports the card scratched, a roll-up dialog shows the
 * outcome, and dismissing it reports analytics and ends the activity with a result code and the
 * config in the result intent. Tapping rules flips to a CardBackFragment built from the prize pool
 * data, after copying the scratch paths and detection matrix so the front can be rebuilt. An
 * inactivity timer drives an animated finger hint, and an onboarding tutorial can highlight the
 * bonus and symbol regions.
 */
package com.melbevo.garrolin.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.melbevo.garrolin.analytics.EventConstants;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;
import com.melbevo.garrolin.core.core.games.scratchoffs.ScratchOffConfig;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.utils.ActivityAvailableUtils;
import com.melbevo.garrolin.core.core.utils.ActivityHandler;
import com.melbevo.garrolin.core.core.utils.BitmapUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.ThreadUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.ScratchGameTutorialMessage;
import com.garrolin.scratch.HowToPlayBVersionDialogFragment;
import com.garrolin.scratch.ScratchGameRollUpVersionBDialogFragment;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.InactivityTimer;
import com.garrolin.scratch.utils.ParticleUtils;
import com.garrolin.scratch.utils.TutorialUtils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class ScratchGameActivity extends GarrolinOpStepActivity implements CardFrontFragment.OnCompleteListener, FragmentManager.OnBackStackChangedListener, HowToPlayBVersionDialogFragment.OnCheckListener, HowToPlayBVersionDialogFragment.OnDismissListener, GarrolinDialog.GarrolinDialogOnClickListener, ModularTutorialListener, ScratchGameRollUpVersionBDialogFragment.OnDismissListener, View.OnClickListener {


	//--------------------------------------------------------------------------------------
	//  Constants
	//--------------------------------------------------------------------------------------
	private static final String TAG = ScratchGameActivity.class.getSimpleName();
	public static final int GAME_ACTIVITY_REQUEST_CODE = 4567;
	/**
	 * Custom result codes passed to setResult next to the standard RESULT_OK and RESULT_CANCELED.
	 * In this class, 4 is set when the card images cannot be loaded and 5 by
	 * onScratchViewException.
	 */
	public static final int RESULT_GAME_ASSETS_DID_NOT_LOAD = 4;
	public static final int RESULT_SCRATCH_VIEW_EXCEPTION = 5;
	public static final int RESULT_TO_DASH = 6;
	public static final int RESULT_TO_REGISTER = 7;
	/**
	 * Intent extra keys read in onCreate. Several are also written by saveInstanceState under the
	 * same names, so restoreInstanceState reads them back with identical keys.
	 */
	public static  final String OPP_DESCRIPTION_KEY = "OPP_DESCRIPTION_KEY";
	public static  final String SORT_INDEX_KEY = "SORT_INDEX_KEY";
	public static  final String IS_FEATURED_KEY = "IS_FEATURED_KEY";
	public static  final String IS_DEMO_KEY = "IS_DEMO_KEY";
	public static  final String PRESENTATION_VIEW_KEY = "PRESENTATION_VIEW_KEY";
	public static  final String SKIN_ID_KEY = "SKIN_ID_KEY";
	public static  final String SKIN_NAME_KEY = "SKIN_NAME_KEY";
	private static final String INSTANCE_STATE_SHOWING_BACK_KEY = "INSTANCE_STATE_SHOWING_BACK_KEY";
	private static final String INSTANCE_STATE_SCRATCH_COMPLETED_KEY = "INSTANCE_STATE_SCRATCH_COMPLETED_KEY";
	private static final String INSTANCE_STATE_INTRO_DIALOG_ALREADY_SHOWN_KEY = "INSTANCE_STATE_INTRO_DIALOG_ALREADY_SHOWN_KEY";
	private static final String INSTANCE_STATE_SCRATCHES_MATRIX = "INSTANCE_STATE_SCRATCHES_MATRIX";
	private static final String INSTANCE_STATE_SCRATCHES = "INSTANCE_STATE_SCRATCHES";
	private static final String INSTANCE_STATE_WINNINGS = "INSTANCE_STATE_WINNINGS";
	private static final String INSTANCE_STATE_WINNING_TYPE = "INSTANCE_STATE_WINNING_TYPE";
	private static final String INSTANCE_STATE_WINNING_AMOUNT = "INSTANCE_STATE_WINNING_AMOUNT";
	private static final String INSTANCE_STATE_WINNINGS_EXPLICIT = "INSTANCE_STATE_WINNINGS_EXPLICIT";
	public static final String SCRATCH_OFF_CONFIG_KEY = "SCRATCH_OFF_CONFIG_KEY";
	/**
	 * Static, so every instance of this activity in the process shares it. showGameModalB sets it
	 * after showing the roll-up dialog and hideGameModalB clears it, so a second show request is
	 * ignored until a hide has run.
	 */
	public static boolean hitScratched = false;
	private static boolean hapticFeedbackEnabled;

	public static void setHapticFeedbackEnabled(boolean enabled) {
		hapticFeedbackEnabled = enabled;
	}

	//--------------------------------------------------------------------------------------
	//  Member Variables
	//--------------------------------------------------------------------------------------
	private final ArrayList<ScratchRectangle> mScratchRectangles = new ArrayList<>();
	/**
	 * Subtracted from window coordinates in setScratchListener. Both getters return 0, so the tile
	 * rectangles are raw window positions.
	 */
	private int mNavigationBarHeight = 0;
	private int mStatusBarHeight = 0;
	private ScratchOffConfig gameConfig;
	/**
	 * Copies of the scratch view's paths and hit matrix, taken before each flip to the rules.
	 * initFrontViews feeds them back into the new scratch view. They go into the saved state only
	 * when the FE_SCRATCH_SAVED_INSTANCE_STATE flag is on.
	 */
	private List<SerializablePath> mScratches = new ArrayList<>();
	private int[][] mScratchDetectionMatrix = null;
	private final Handler mHandler = new Handler();
	private boolean mShowingBack = false;
	private boolean mScratchCompleted = false;
	private boolean mIntroDialogAlreadyShown = false;
	/**
	 * Boxed Booleans that are tested with unboxing, so they are set to false here to keep them
	 * from being null when first read.
	 */
	private Boolean mFirstTouchOccurred = false;
	/**
	 * Keeps initFrontViews to one run per front fragment. flipCard resets it so the next front
	 * fragment's onComplete can initialise again.
	 */
	private Boolean mFrontViewInit = false;
	/**
	 * Null until the card images have loaded and onResultGameAssetsDidLoad creates it, which is
	 * why the touch listener checks it first.
	 */
	private InactivityTimer iTimer;
	private String mOppId;
	private String mOppName;
	private int mOppPosition;
	private boolean mOppIsFeatured;
	private ScratchView mScratchView;
	private String mGameWinnings;
	private String mGameWinningType;
	private String mGameWinningAmount;
	private String mGameWinningsExplicit;
	private boolean mIsIntroGame;
	private boolean mIsWinner;
	private OppDTO mOppDTO;
	/**
	 * Ad and cadence values copied from MelbeVoActivity static getters in onCreate. They are only
	 * forwarded as properties of analytics events.
	 */
	private Boolean mLastAdRequested;
	private String mLastAdViewed;
	private String mLastAdViewedStepId;
	private String mCadenceType;
	private List<Integer> mCapSuppressionList;
	private List<Integer> mPacingSuppressionList;
	private List<Integer> mUserCapSuppressionList;
	private String mLabel;
	private String mMonetizationType;
	protected String mOppEngagementId;
	CustomAppCompatTextView moneyText;
	CustomAppCompatTextView tokenText;
	RelativeLayout cash_bg;
	RelativeLayout token_bg;
	LinearLayout topRightGraphicContainer;
	TextView winningsTextView;
	LinearLayout topRightGraphicContainer2;
	TextView winningsTextView2;

	//--------------------------------------------------------------------------------------
	//  Member Variables For New Tutorial
	//--------------------------------------------------------------------------------------
	private ImageView mFinger;
	private ObjectAnimator mHandAnimator;
	private String mPresentationView;
	private String mSkinID;
	private String mSkinName;
	private String mSystemOppId;
	ScratchGameRollUpVersionBDialogFragment scratchGameRollUpVersionBDialogFragment;
	/**
	 * Slice 0 of the results strip, or the icon downloaded on the fallback path. It is read once,
	 * when showGameModalB first builds the roll-up dialog, so the dialog keeps whatever value is
	 * present at that moment.
	 */
	Bitmap winningSymbolImage;
	/**
	 * Parsed with Integer.parseInt in onCreate, so a non-numeric winMatchCount in the config
	 * throws there.
	 */
	int winningSymbolMatchCount;
	private LinearLayout bonusRect;
	private LinearLayout symbolsRect;
	private LinearLayout symbolsTitle;
	private TextView bonusTitle;
	/**
	 * Tutorial highlight geometry. Each value is measured by a global layout listener set in
	 * initFrontViews and is in window coordinates.
	 */
	int bonusRectHeight, symbolsRectHeight;
	int bonusRectWidth, symbolsRectWidth;
	int bonusRectLeftCorner, bonusRectTopCorner;
	int symbolsRectLeftCorner, symbolsRectTopCorner;
	TutorialBaseFragment tutorialBaseFragment;
	private boolean gamePlayStartReported = false;
	/**
	 * Updated on every layout pass, because the listeners that write these fields are never
	 * removed.
	 */
	int bonusTitleHeight;
	int gamePlayTitleHeight;
	RelativeLayout gameTileBonusContainer;
	int tileContainerPaddingTop;
	int tileContainerPaddingBottom;

	//--------------------------------------------------------------------------------------
	//  Scratch Animation Variables
	//--------------------------------------------------------------------------------------
	private float initialTouchX, initialTouchY, referSoundTouchX;
	/**
	 * Sound ids returned by SoundPool.load in prepareSoundPool and passed to SoundPool.play.
	 */
	private int soundRightScratch, soundLeftScratch;
	/**
	 * Last direction a scratch sound was played for. initScratchSound plays a new sound only when
	 * the direction differs from this.
	 */
	private TutorialUtils.Direction soundDirection;
	/**
	 * Pool of the sixteen dust views built in initScratchDustView. dispatchTouchEvent asks it to
	 * place and show one at the finger.
	 */
	private CycledScratchAnimArray animScratchDustViews = new CycledScratchAnimArray();
	private FrameLayout animScratchDustViewFrame;
	private SoundPool soundPool;
	/**
	 * Maximum number of streams the SoundPool plays at once.
	 */
	private final int MAX_SOUND_STREAMS = 5;



	//--------------------------------------------------------------------------------------
	//  Lifecycle Events
	//--------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView below, or the framework rejects
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mFirstTouchOccurred = false;

		// Set the incoming bundle.
		Bundle bundle = new Bundle();
		// Intent extras win over saved state. If both are empty an empty bundle is used, so at
		// least one of them must carry SCRATCH_OFF_CONFIG_KEY for the reads below to get a config.
		if (!EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
			bundle = getIntent().getExtras();
		} else if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
			bundle = savedInstanceState;
		}

		gameConfig = (ScratchOffConfig) bundle.getSerializable(SCRATCH_OFF_CONFIG_KEY);
		mIsIntroGame = bundle.getBoolean(IS_DEMO_KEY, false);
		mIsWinner = gameConfig.isWinner;
		mGameWinningAmount = gameConfig.awardValue;
		mGameWinningType = gameConfig.awardType;
		// Builds the winnings text from the award type. Type C with awardValue "5" gives "$5" for
		// both strings. Type T with "100" gives "100" followed by the T constant's string form,
		// plus "100 Tokens" as the explicit text. Any other type leaves both strings null.
		if (mGameWinningType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
			mGameWinningsExplicit = mGameWinnings = "$" + mGameWinningAmount;
		}
		if (mGameWinningType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
			mGameWinnings = mGameWinningAmount +  ScratchOffConfig.AwardTypes.T.toString();
			mGameWinningsExplicit = mGameWinningAmount + " Tokens";
		}

		setContentView(R.layout.activity_scratch_game);

		// Both helpers return 0, so the tile rectangles built later are not shifted.
		mNavigationBarHeight = getNavigationBarHeight();
		mStatusBarHeight = getStatusBarHeight();

		// On a fresh start the front fragment is added here. On recreation the fragment manager
		// restores its own fragments, and only the side flag is rebuilt from the back stack.
		if (EmptyUtils.isBundleEmpty(savedInstanceState)) {
			try {
				if (ActivityAvailableUtils.isActivityAvailable(this)) {
					getFragmentManager()
							.beginTransaction()
							.add(R.id.container, new CardFrontFragment())
							.commitAllowingStateLoss();

					// The posted runnable runs after onCreate returns. It wires the back side's
					// button only if mShowingBack has become true by then, and any exception is
					// logged and tagged instead of crashing.
					mHandler.post(() -> {
						try {
							if (ActivityAvailableUtils.isActivityAvailable(ScratchGameActivity.this) && mShowingBack) {
								initBackViews(findViewById(R.id.container));
							}
						} catch (Exception e) {
							ThrowableUtils.logThrowable(e);
							EventHandler.getInstance().tagTryCatchExceptionEvent(e, ScratchGameActivity.class.getSimpleName(), "onCreate.run", null, null);
						}
					});
				}
			} catch (Exception e) {
				ThrowableUtils.logThrowable(e);
				EventHandler.getInstance().tagTryCatchExceptionEvent(e, ScratchGameActivity.class.getSimpleName(), "onCreate", null, null);
			}
		} else {
		    // The back stack count is the only source for the side on recreation.
		    // restoreInstanceState later overwrites it with the saved flag.
		    mShowingBack = getFragmentManager().getBackStackEntryCount() > 0;
		}

	    // Keeps mShowingBack in step with every back stack change through onBackStackChanged.
	    getFragmentManager().addOnBackStackChangedListener(this);

		// Set opp info from the incoming bundle.
		mOppId = bundle.getString("uniqueOppID");
		mOppName = bundle.getString(OPP_DESCRIPTION_KEY);
		mOppPosition = bundle.getInt(SORT_INDEX_KEY);
		mOppIsFeatured = bundle.getBoolean(IS_FEATURED_KEY);
		mPresentationView = bundle.getString(PRESENTATION_VIEW_KEY);
		mSkinID = bundle.getString(SKIN_ID_KEY);
		mSkinName = bundle.getString(SKIN_NAME_KEY);
		mSystemOppId = bundle.getString("systemOppID");
		// Read from the intent itself rather than from the chosen bundle, so this label is not
		// taken from saved state.
		mLabel = IntentUtils.getString(getIntent(), "step_label");

		//New Tutorial
		mOppDTO = (OppDTO) getIntent().getSerializableExtra("oppDTO");
		mLastAdRequested = MelbeVoActivity.getLastAdRequested();
		mLastAdViewed = MelbeVoActivity.getLastAdViewed();
		mLastAdViewedStepId = MelbeVoActivity.getLastAdViewedStepId();
		mCadenceType = MelbeVoActivity.getCadenceType();
		mCapSuppressionList = MelbeVoActivity.getCapSuppressionList();
		mMonetizationType = MelbeVoActivity.getMonetizationType();
		mPacingSuppressionList = MelbeVoActivity.getPacingSuppressionList();
		mUserCapSuppressionList = MelbeVoActivity.getUserCapSuppressionList();
		winningSymbolMatchCount = Integer.parseInt(gameConfig.winMatchCount);

		mOppEngagementId = IntentUtils.getString(getIntent(), "oppEngagementId");

		// Set up the AnimationView for the Scratch Animation.
		animScratchDustViewFrame = findViewById(R.id.scratch_game_dust_frame);

		// Must follow the findViewById above, because activateScratchDustView adds every dust view
		// into that frame.
		initScratchDustView();
		prepareSoundPool();

		// Created before the first onResume, which calls resume on it.
		mFireworkHandler = new FireworkHandler(this);
		// The SCRATCH_CARD_VIEW event is sent once per onCreate, with the opportunity and ad
		// context gathered above.
		EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.SCRATCH_CARD_VIEW.toString(), EventConstants.getScratchCardViewEventProperties(MelbeVoActivity.getAdCadenceSuppressed(), mLastAdRequested, mLastAdViewed, mLastAdViewedStepId, MelbeVoActivity.getAdsSuppressed(), mCadenceType, mCapSuppressionList, mOppIsFeatured, mLabel, mMonetizationType, mOppEngagementId, mSystemOppId, mOppName, mOppPosition, mOppSubType, mOppType, mOppId, mPacingSuppressionList, mPresentationView, mSkinID, mSkinName, mUserCapSuppressionList, null));

		// Runs after the intent reads, so saved values replace the intent values for every key
		// restoreInstanceState handles.
		if (savedInstanceState != null) {
			restoreInstanceState(savedInstanceState);
		}

	}


	@Override
	protected void onResume() {
	    super.onResume();
		mFireworkHandler.resume();
		// Demo games skip the how-to-play dialog. Otherwise it is shown at most once per activity
		// while the preference asks for it. When the preference is off, the dialog is marked as
		// shown so it is not offered later.
		if (!mIsIntroGame) {
            if (SharedPreferencesHelper.getShowGameCardDialog()) {
                if (!mIntroDialogAlreadyShown && !mIsIntroGame) {
                    showIntroDialog();
                    mIntroDialogAlreadyShown = true;
                }
            } else {
                mIntroDialogAlreadyShown = true;
            }
        }
	}


	@Override
	protected void onPause() {
	    mFireworkHandler.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (soundPool != null) {
			// Frees the loaded sounds. The field is then cleared, so nothing else plays through a
			// released pool.
			soundPool.release();
			soundPool = null;
		}
		// Only a hint to the runtime. Collection is not guaranteed to happen here.
		System.gc();
		super.onDestroy();
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restores again after onStart. If the rules side was showing, it is replaced with a fresh
		// front, so a recreated activity comes back on the scratch side.
		if (savedInstanceState != null) {
			restoreInstanceState(savedInstanceState);
		}

		if (mShowingBack) {
			showFront();
		}
		super.onRestoreInstanceState(savedInstanceState);

	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			saveInstanceState(outState);
		}
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onBackStackChanged() {
	    // All we need to do is keep track of the front/back state and the fragment
	    // manager will take care of the rest.
		mShowingBack = (getFragmentManager().getBackStackEntryCount() > 0);
	}

	@Override
	public void finish() {
		super.finish();
	    // Passing 0 for both animations removes the exit transition. It is called after finish so
	    // it applies to this activity's close.
	    overridePendingTransition(0,0);
	}

	//--------------------------------------------------------------------------------------
	//  Saving / Restoring Instance State
	//--------------------------------------------------------------------------------------

	/**
	 * Restores the saved values of the game after the activity has been recreated
	 */
	private void restoreInstanceState(Bundle savedInstanceState) {
		mShowingBack = savedInstanceState.getBoolean(INSTANCE_STATE_SHOWING_BACK_KEY);
		mScratchCompleted = savedInstanceState.getBoolean(INSTANCE_STATE_SCRATCH_COMPLETED_KEY);
		mIntroDialogAlreadyShown = savedInstanceState.getBoolean(INSTANCE_STATE_INTRO_DIALOG_ALREADY_SHOWN_KEY);

		// The same flag guards both save and restore. If the flag changes between the two, the
		// scratch state is dropped or left at its defaults.
		if (LeanplumVariables.FE_SCRATCH_SAVED_INSTANCE_STATE.value()) {
			mScratchDetectionMatrix = (int[][]) savedInstanceState.getSerializable(INSTANCE_STATE_SCRATCHES_MATRIX);
			// Raw cast of the saved Serializable. An empty entry yields null for mScratches.
			mScratches = (ArrayList) savedInstanceState.getSerializable(INSTANCE_STATE_SCRATCHES);
		}

		mGameWinnings = savedInstanceState.getString(INSTANCE_STATE_WINNINGS);
		mGameWinningType = savedInstanceState.getString(INSTANCE_STATE_WINNING_TYPE);
		mGameWinningAmount = savedInstanceState.getString(INSTANCE_STATE_WINNING_AMOUNT);
		mGameWinningsExplicit = savedInstanceState.getString(INSTANCE_STATE_WINNINGS_EXPLICIT);
		mOppId = savedInstanceState.getString("uniqueOppID");
		mOppName = savedInstanceState.getString(OPP_DESCRIPTION_KEY);
		mOppPosition = savedInstanceState.getInt(SORT_INDEX_KEY);
		mOppIsFeatured = savedInstanceState.getBoolean(IS_FEATURED_KEY);
		mSystemOppId = savedInstanceState.getString("systemOppID");
		mOppEngagementId = savedInstanceState.getString("oppEngagementId");

	}


	private void saveInstanceState(Bundle outState) {
		outState.putBoolean(INSTANCE_STATE_SHOWING_BACK_KEY, mShowingBack);
		outState.putBoolean(INSTANCE_STATE_SCRATCH_COMPLETED_KEY, mScratchCompleted);
		outState.putBoolean(INSTANCE_STATE_INTRO_DIALOG_ALREADY_SHOWN_KEY, mIntroDialogAlreadyShown);

		if (LeanplumVariables.FE_SCRATCH_SAVED_INSTANCE_STATE.value()) {
			outState.putSerializable(INSTANCE_STATE_SCRATCHES_MATRIX, mScratchDetectionMatrix);
			// The cast needs mScratches to be an ArrayList at run time. The initial value is one,
			// and any list taken from the scratch view must be one too.
			outState.putSerializable(INSTANCE_STATE_SCRATCHES, (ArrayList<SerializablePath>) mScratches);
		}

		outState.putString(INSTANCE_STATE_WINNINGS, mGameWinnings);
		outState.putString(INSTANCE_STATE_WINNING_TYPE, mGameWinningType);
		outState.putString(INSTANCE_STATE_WINNING_AMOUNT, mGameWinningAmount);
		outState.putString(INSTANCE_STATE_WINNINGS_EXPLICIT, mGameWinningsExplicit);
		outState.putString("uniqueOppID", mOppId);
		outState.putString(OPP_DESCRIPTION_KEY, mOppName);
		outState.putInt(SORT_INDEX_KEY, mOppPosition);
		outState.putBoolean(IS_FEATURED_KEY, mOppIsFeatured);
		outState.putString("systemOppID", mSystemOppId);
		outState.putString("oppEngagementId", mOppEngagementId);
	}


	//--------------------------------------------------------------------------------------
	//  Card Flip Animation
	//--------------------------------------------------------------------------------------


	@Override
	public void onComplete(View cardFrontFragment) {
		// Called by CardFrontFragment with its root view once that view exists. This is how each
		// new front gets wired.
		initFrontViews(cardFrontFragment);
	}


	/**
	 * Replaces without animation and without a back stack entry. It sets the flag directly instead
	 * of relying on onBackStackChanged.
	 */
	private void showFront() {
		mShowingBack = false;
		getFragmentManager().beginTransaction()
				.replace(R.id.container, new CardFrontFragment())
				.commit();
	}


	/**
	 * Flips the card between the scratch front and the rules on the back.
	 */
	private void flipCard() {
		// The side being left picks the animators. Going to the rules uses the right-hand in and
		// out pair, and returning uses the left-hand pair. The pop pair is the mirror image.
		int enter = mShowingBack ? R.animator.card_flip_left_in : R.animator.card_flip_right_in;
		int exit = mShowingBack ? R.animator.card_flip_left_out : R.animator.card_flip_right_out;
		int popEnter = mShowingBack ? R.animator.card_flip_right_in : R.animator.card_flip_left_in;
		int popExit = mShowingBack ? R.animator.card_flip_right_out : R.animator.card_flip_left_out;
		Fragment fragment = mShowingBack ?
				new CardFrontFragment() : CardBackFragment.newInstance(gameConfig);
		if(fragment instanceof CardFrontFragment) {
			// The dust frame is shown again 300 after returning to the front and hidden 300 after
			// leaving it. While it is hidden, isTouchInsideCoveredScratchCards returns false, so
			// no dust or scratch sound plays over the rules.
			mHandler.postDelayed(() -> {
						if(animScratchDustViewFrame != null) {
							animScratchDustViewFrame.setVisibility(View.VISIBLE);
						}
					}
					, 300);
		}else {
			mHandler.postDelayed(()-> {
				if(animScratchDustViewFrame != null) {
					animScratchDustViewFrame.setVisibility(View.INVISIBLE);
				}
			}, 300);
		}
		// Toggled before the commit, so the runnable posted below sees the new side.
		mShowingBack = !mShowingBack;
		getFragmentManager()
				.beginTransaction()
				.setCustomAnimations(enter, exit, popEnter, popExit)
				.replace(R.id.container, fragment)
				.commit();
		// The incoming front fragment has to run the whole of initFrontViews again, since its
		// views are new.
		mFrontViewInit = false;
		// Posted so it runs after this call returns. On the back side it wires the button that
		// flips to the front. On the front, a finished card has its scratch view hidden.
		mHandler.post(() -> {
			View view = findViewById(R.id.container);
			if (mShowingBack) {
				initBackViews(view);
			} else {
			    if (mScratchCompleted) {
					mScratchView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}


	// -----------------------------------------------------------------------
    // Init different views for front and back.
    // -----------------------------------------------------------------------

    private void initFrontViews(final View v) {
		if(mFrontViewInit){
			return;
		}
		mFrontViewInit = true;

		// Shows exactly one of the two top-right badges, chosen by the award type.
		cash_bg = v.findViewById(R.id.top_right_cash);
		token_bg = v.findViewById(R.id.top_right_token);
		setTopRightCornerIcon(cash_bg, token_bg);
		
		moneyText = v.findViewById(R.id.money_text_display);
		tokenText = v.findViewById(R.id.token_text_display);
		moneyText.setText(Utils.getMoneyAsString());
		tokenText.setText(Utils.getTokensAsString());

		// Only the reward view for the current award type is looked up. The other field keeps its
		// previous value, which is null on the first front.
		if (mGameWinningType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
			winningsTextView = Utils.findById(v, R.id.game_reward);
		} else if (mGameWinningType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
			winningsTextView2 = Utils.findById(v, R.id.game_reward_2);
		}

		// mGameWinnings is empty or null for types other than C and T, so for those both reward
		// views are hidden.
		if (!TextUtils.isEmpty(mGameWinnings)) {
			if(winningsTextView != null) {
				winningsTextView.setText(mGameWinnings);
			}
			if(winningsTextView2 != null) {
				winningsTextView2.setText(mGameWinnings);
			}
			
			if(mGameWinningType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
				// The T branch shows the raw awardValue instead of the formatted winnings string,
				// with the tokens icon drawn to the right of the text.
				winningsTextView2.setText(gameConfig.awardValue);
				winningsTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.tokens_icon), null);
				winningsTextView2.setVisibility(View.VISIBLE);

			}
			else {
				// Raises and shrinks the first character. For example, "$5" becomes
				// "<sup><small><small>$</small></small></sup>5". The isEmpty check above
				// guarantees at least one character for substring.
				winningsTextView.setText(Html.fromHtml("<sup><small><small>" + winningsTextView.getText().toString().substring(0, 1) + "</small></small></sup>" + winningsTextView.getText().toString().substring(1)));
				winningsTextView.setVisibility(View.VISIBLE);
			}

		} else {
			if(winningsTextView != null) {
				winningsTextView.setVisibility(View.GONE);
			}
			if(winningsTextView2 != null) {
				winningsTextView2.setVisibility(View.GONE);
			}
		}

		mFinger = Utils.findById(v, R.id.finger_scritcher);

		// Always calls hideGameModalB first, which also clears hitScratched. A card that was
		// already finished can then show its result dialog again on the new front.
		hideGameModalB();
		if (mScratchCompleted) {
			showGameModalB();
		} else {
			hideGameModalB();
		}

		mScratchView = Utils.findById(v, R.id.scratch_view);
		// When the scratch view reports the card done, the rules button loses its listener so the
		// card cannot flip under the result dialog, and the dialog is shown.
		mScratchView.setOnScratchedListener(new OnScratchedListener() {
			@Override
			public void onScratched(final boolean scratched) {
			    if (scratched) {
					mScratchCompleted = true;
					Utils.findById(v, R.id.rules).setOnClickListener(null);
					showGameModalB();
				}
			}
		});

		// Disable the long-click action.
		mScratchView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning false leaves the long press unhandled, so no long-click action runs.
				return false;
			}
		});

		mScratchView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Any touch on the card dismisses the onboarding tutorial dialog, looked up by the
				// tag it is shown with.
				DialogFragment oldFrag = (DialogFragment) getSupportFragmentManager().findFragmentByTag("scratchgametutorialmessage");
				if(oldFrag != null) {
					oldFrag.dismiss();
				}

				// The SCRATCH_START event is sent once per activity instance, on the first touch.
				if (!mFirstTouchOccurred) {
				    EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.SCRATCH_START.toString(), EventConstants.getScratchStartEventProperties(null));
					mFirstTouchOccurred = true;
				}

				// Each touch marks the timer active, which calls onActive and fades the finger
				// hint out.
				if (iTimer != null) {
					iTimer.setActiveState();
				}

				// Exactly one game-start event per activity. Demo games send the onboarding
				// variant and other games send the full play-start event. The shared flag stops
				// both from repeating.
				if(mIsIntroGame && !gamePlayStartReported) {
					EventHandler.getInstance().tagOnboardingDemoCardStartEvent(mOppName, mSystemOppId);
					gamePlayStartReported = true;
				}

				if(!mIsIntroGame && !gamePlayStartReported) {
					EventHandler.getInstance().tagGamePlayStartEvent(mOppName, mSystemOppId, mOppSubType, mOppType, mOppIsFeatured, mLastAdRequested, mLastAdViewed, mLastAdViewedStepId, mOppPosition, mOppId, mOppEngagementId, MelbeVoActivity.getAdCadenceSuppressed(), MelbeVoActivity.getAdsSuppressed(), mCadenceType, mCapSuppressionList, mMonetizationType, mPacingSuppressionList, mUserCapSuppressionList, mPresentationView, mLabel, mSkinID, mSkinName);
					gamePlayStartReported = true;
				}
				// Returns false while the scratch view is visible, so its own touch handling still
				// scratches. A hidden view reports the touch as consumed.
				return view.getVisibility() == View.VISIBLE ? false : true;
			}
		});

		// Hands back the paths and matrix copied before the last flip. On the first front these
		// are the empty list and null.
		mScratchView.setScratches(mScratches);
		mScratchView.setScratchDetectionMatrix(mScratchDetectionMatrix);

		// Find the layouts used by the tutorial.
		symbolsRect = Utils.findById(v, R.id.symbols_section_rect);
		bonusRect = Utils.findById(v, R.id.bonus_section_rect);
		symbolsTitle = Utils.findById(v, R.id.game_play_title);
		bonusTitle = Utils.findById(v, R.id.bonus_title);
		gameTileBonusContainer = Utils.findById(v, R.id.game_tile_bonus_container);


		if(bonusTitle != null) {
			bonusTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Height is re-read on each layout pass, because this listener stays
					// registered.
					bonusTitleHeight = bonusTitle.getHeight();
				}
			});
		}

		if(symbolsTitle != null) {
			symbolsTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					gamePlayTitleHeight = symbolsTitle.getHeight();
				}
			});
		}




		//Track background view for symbols card section
		if(symbolsRect != null) {
			symbolsRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Removed at once, so the bounds are measured on the first layout pass only.
					symbolsRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					symbolsRectHeight = symbolsRect.getMeasuredHeight();
					symbolsRectWidth = symbolsRect.getMeasuredWidth();
					int[] getViewLocation = new int[2];
					symbolsRect.getLocationInWindow(getViewLocation);
					symbolsRectLeftCorner = getViewLocation[0];
					symbolsRectTopCorner = getViewLocation[1];
				}
			});
		}


		//Track background view for bonus card section
		if(bonusRect != null) {
			bonusRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					bonusRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					bonusRectHeight = bonusRect.getMeasuredHeight();
					bonusRectWidth = bonusRect.getMeasuredWidth();
					int[] getViewLocation = new int[2];
					bonusRect.getLocationInWindow(getViewLocation);
					bonusRectLeftCorner = getViewLocation[0];
					bonusRectTopCorner = getViewLocation[1];
				}
			});
		}

		// Only the top padding is stored, and it is refreshed on every layout.
		if(gameTileBonusContainer != null) {
			gameTileBonusContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					tileContainerPaddingTop = gameTileBonusContainer.getPaddingTop();
				}
			});
		}


		// The first front registers seven one-shot listeners (bonus plus six tiles). A later
		// front, after a flip to the rules and back, finds seven rectangles already stored and
		// passes them straight to the scratch view.
		if (mScratchRectangles.size() != 7) {
			setScratchListener(Utils.findById(v, R.id.game_tile_bonus));
			setScratchListener(Utils.findById(v, R.id.game_tile_1));
			setScratchListener(Utils.findById(v, R.id.game_tile_2));
			setScratchListener(Utils.findById(v, R.id.game_tile_3));
			setScratchListener(Utils.findById(v, R.id.game_tile_4));
			setScratchListener(Utils.findById(v, R.id.game_tile_5));
			setScratchListener(Utils.findById(v, R.id.game_tile_6));
		} else {
			mScratchView.setScratchRectangles(mScratchRectangles);
		}

		// Marks the rules as viewed for the completion event and copies the scratch state before
		// flipping, so the front rebuilt later can restore the progress.
		Utils.findById(v, R.id.rules).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gameConfig.rulesViewed = true;
				mScratches = mScratchView.getScratches();
				mScratchDetectionMatrix = mScratchView.getScratchDetectionMatrix();
				flipCard();
			}
		});

		// The order matches the urls list built below. Index 0, the match symbol, pairs with the
		// icon URL, and indexes 1 to 6 pair with the tile URLs. getGameTileUrls must return six
		// entries to keep images.get(i) in range.
		List<ImageView> images = Arrays.asList(
				Utils.findById(v, R.id.match_symbol),
				Utils.findById(v, R.id.game_tile_1_image),
				Utils.findById(v, R.id.game_tile_2_image),
				Utils.findById(v, R.id.game_tile_3_image),
				Utils.findById(v, R.id.game_tile_4_image),
				Utils.findById(v, R.id.game_tile_5_image),
				Utils.findById(v, R.id.game_tile_6_image)
		);

		String backgroundImage = gameConfig.backgroundImageUrl;
		String bonusAwardImageUrl = gameConfig.bonusAwardImageUrl;
		String[] gameTileUrls = gameConfig.getGameTileUrls();
		String resultsStripUrl = gameConfig.getResultsStripUrl();
		String iconToSearchForUrl = gameConfig.iconToSearchForUrl;

		final List<String> urls = new ArrayList<>();
		urls.add(iconToSearchForUrl);
		urls.addAll(Arrays.asList(gameTileUrls));

		// Shown on the UI thread here. It is dismissed from the worker thread or the Glide
		// callbacks on every path below.
		showSpinningCloverDialog();

		// A worker thread is needed because submit().get() blocks until Glide has decoded the
		// strip.
		new Thread(() -> {
			try {
				// Get the results strip image and chunk it into subimages.
				Bitmap source = Glide.with(this).asBitmap().load(resultsStripUrl).submit(1050, 210).get();
				Bitmap[] targets = new Bitmap[5];
				int width = source.getWidth() / 5;
				int height = source.getHeight();
				for (int i = 0; i < 5; i++) {
					int startingX = (i) * width;
					Bitmap target = BitmapUtils.createBitmap(width , height, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(target);
					canvas.drawBitmap(source, new Rect(startingX, 0, startingX + width, 0 + height), new Rect(0, 0, width, height), null);
					targets[i] = target;
				}
				runOnUiThread(() -> {
					// Posted to the UI thread because it touches views. A URL containing
					// "results/N" gets slice N-1, and a URL matching none of the five leaves its
					// image unset.
					for (int i = 0; i < urls.size(); i++) {
						String url = urls.get(i);
						if (url.contains("results/1"))
							(images.get(i)).setImageBitmap(targets[0]);
						if (url.contains("results/2"))
							(images.get(i)).setImageBitmap(targets[1]);
						if (url.contains("results/3"))
							(images.get(i)).setImageBitmap(targets[2]);
						if (url.contains("results/4"))
							(images.get(i)).setImageBitmap(targets[3]);
						if (url.contains("results/5"))
							(images.get(i)).setImageBitmap(targets[4]);
					}
				});

				// The winning symbol bitmap is always slice 0 of the strip.
				if (!EmptyUtils.isListEmpty(urls)) {
					winningSymbolImage = targets[0];
				}
				dismissSpinningCloverDialog();
				// Safe to call from this thread, because the method posts its own work to the UI
				// thread.
				onResultGameAssetsDidLoad();
				// Demo games log the tutorial card event and may start the scratch tutorial, if
				// shouldStartScratchGameTutorialMessage allows it.
				if(mIsIntroGame) {
					EventHandler.getInstance().tagGenericTutorialEvent(JrgTrackerHelper.EventType.TUTORIAL_SHOW_CARD.toString());

					if(shouldStartScratchGameTutorialMessage()){
						startScratchGameTutorialMessageBackground();
					}
				}

			}

			//Error case
			catch (ExecutionException | InterruptedException e) {
				e.printStackTrace();
				// Fallback path: Glide loads each URL straight into its paired image view. On
				// success the icon is downloaded again at 210 by 210 to fill winningSymbolImage
				// asynchronously. On failure the activity ends with
				// RESULT_GAME_ASSETS_DID_NOT_LOAD.
				runOnUiThread(() -> GlideUtils.createSimultaneousRequests(GlideUtils.getRequestManager(this), urls,  images, GlideUtils.getImageLoadingFailedEventMetaData(ScratchGameActivity.class.getSimpleName(), mSystemOppId), new GlideUtils.GlideCallback() {
					@Override
					public void onSuccess() {
						JRGLog.d(TAG, "MultiGlide onSuccess()");
						GlideUtils.downloadImage(ScratchGameActivity.this, urls.get(0), 210, 210, new GlideUtils.OnBackgroundThreadListener() {
							@Override
							public void onBackgroundThreadComplete(Bitmap bitmap) {
								winningSymbolImage = bitmap;
							}
						});

						dismissSpinningCloverDialog();
						onResultGameAssetsDidLoad();
					}

					@Override
					public void onError() {
						JRGLog.d(TAG, "MultiGlide onError()");
						dismissSpinningCloverDialog();
						onResultGameAssetsDidNotLoad();
					}
				}));
			} catch (Throwable e) {
				// Any other failure on the worker thread, such as a decode or canvas error, ends
				// the activity with the assets-not-loaded result.
				e.printStackTrace();
				dismissSpinningCloverDialog();
				onResultGameAssetsDidNotLoad();
			}
		}).start();

		// The corner graphic follows the award type. The container field for the other type is not
		// looked up.
		if (mGameWinningType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
			topRightGraphicContainer = v.findViewById(R.id.top_right_graphic_container);
			topRightGraphicContainer.setBackgroundResource(R.drawable.scratch_view_cash_corner_graphic);
		} else if (mGameWinningType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
			topRightGraphicContainer2 = v.findViewById(R.id.top_right_graphic_container2);
			topRightGraphicContainer2.setBackgroundResource(R.drawable.scratch_view_token_corner_graphic);
		}

		final TextView bonusAmountText = v.findViewById(R.id.game_tile_bonus_text);
		final ImageView bonusGraphic = v.findViewById(R.id.game_tile_bonus_image);

		// A C bonus shows the value unchanged with the money image. A T bonus shows
		// Utils.roundString of the value with the bonus token image. Other types leave both views
		// as inflated.
		if (gameConfig.bonusAwardType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
			bonusAmountText.setText(gameConfig.bonusAwardValue);
			bonusGraphic.setImageResource(R.drawable.money);
		} else if(gameConfig.bonusAwardType.equals(ScratchOffConfig.AwardTypes.T.toString())){
			bonusAmountText.setText(Utils.roundString(gameConfig.bonusAwardValue));
			bonusGraphic.setImageResource(R.drawable.bonus_token);
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		bonusGraphic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				bonusGraphic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// Sizes the bonus text to a third of the graphic's height. For example, a 120
				// pixel graphic gives 40 pixels, converted to sp with the display metrics.
				bonusAmountText.setTextSize(Utils.convertPxToSp(dm, bonusGraphic.getHeight() / 3));
			}
		});

		// Failure only logs. The card stays usable without its background image.
		GlideUtils.loadImage(GlideUtils.getRequestManager(this), backgroundImage, (ImageView) Utils.findById(v, R.id.background_image), GlideUtils.getImageLoadingFailedEventMetaData(ScratchGameActivity.class.getSimpleName(), mSystemOppId), new GlideUtils.GlideCallback() {
			@Override
			public void onSuccess() {
				JRGLog.d(TAG, "Background Image onSuccess(" + backgroundImage + ")");
			}

			@Override
			public void onError() {
				JRGLog.d(TAG, "Background Image onError(" + backgroundImage + ")");
			}
		});

		// The id shown is uppercased, has its first two characters dropped, and is reversed. For
		// example, "ab1234" becomes "AB1234", then "1234", then "4321", and the barcode text is
		// "i4321j". An id shorter than two characters throws in substring, and the catch below
		// swallows it.
		if (!TextUtils.isEmpty(mOppId)) {
			try {
				String oppIdNum = mOppId.toUpperCase(Locale.getDefault());
				oppIdNum = oppIdNum.substring(2);
				oppIdNum = new StringBuilder(oppIdNum).reverse().toString();
				((TextView) v.findViewById(R.id.game_opp_id)).setText(oppIdNum);
				((TextView) v.findViewById(R.id.game_barcode)).setText("i" + oppIdNum + "j");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Initializes various scratch dust views that will be used to display the scratching action.
	 * The visibility of each item is temporarily changed to "invisible", and each ScratchDustView
	 * will be cycled between 'visible' and 'invisible' states based on the scratch action.
	 */
	private void initScratchDustView() {
		ScratchDustView scratch_anim_view_1 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_2 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_3 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_4 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_5 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_6 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_7 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_8 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_9 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_10 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_11 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_12 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_13 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_14 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_15 = new ScratchDustView(this);
		ScratchDustView scratch_anim_view_16 = new ScratchDustView(this);

		// One size, read in pixels, used for both the width and height of every dust view.
		int scratch_dust_size = getResources().getDimensionPixelSize(R.dimen.game_scratch_dust_size);

		activateScratchDustView(scratch_anim_view_1, scratch_dust_size, R.drawable.scratch_anim_1);
		activateScratchDustView(scratch_anim_view_2, scratch_dust_size, R.drawable.scratch_anim_2);
		activateScratchDustView(scratch_anim_view_3, scratch_dust_size, R.drawable.scratch_anim_3);
		activateScratchDustView(scratch_anim_view_4, scratch_dust_size, R.drawable.scratch_anim_4);
		activateScratchDustView(scratch_anim_view_5, scratch_dust_size, R.drawable.scratch_anim_5);
		activateScratchDustView(scratch_anim_view_6, scratch_dust_size, R.drawable.scratch_anim_6);
		activateScratchDustView(scratch_anim_view_7, scratch_dust_size, R.drawable.scratch_anim_7);
		activateScratchDustView(scratch_anim_view_8, scratch_dust_size, R.drawable.scratch_anim_8);
		activateScratchDustView(scratch_anim_view_9, scratch_dust_size, R.drawable.scratch_anim_9);
		activateScratchDustView(scratch_anim_view_10, scratch_dust_size, R.drawable.scratch_anim_10);
		activateScratchDustView(scratch_anim_view_11, scratch_dust_size, R.drawable.scratch_anim_11);
		activateScratchDustView(scratch_anim_view_12, scratch_dust_size, R.drawable.scratch_anim_12);
		activateScratchDustView(scratch_anim_view_13, scratch_dust_size, R.drawable.scratch_anim_13);
		activateScratchDustView(scratch_anim_view_14, scratch_dust_size, R.drawable.scratch_anim_14);
		activateScratchDustView(scratch_anim_view_15, scratch_dust_size, R.drawable.scratch_anim_15);
		activateScratchDustView(scratch_anim_view_16, scratch_dust_size, R.drawable.scratch_anim_16);
	}

	/**
	 * Initializes a ScratchDustView with a given picture and sets it to invisible.
	 *
	 * @param view ScratchDustView
	 * @param sampleSize size to scale the image, int
	 * @param scratch_anim_id is the asset image to be used from res/drawable, int)
	 */
	private void activateScratchDustView(ScratchDustView view, int sampleSize, int scratch_anim_id) {
		// Each view gets its frame image and a square size, joins the frame, starts hidden, and is
		// added to the cycling pool used by dispatchTouchEvent.
		view.setImageDrawable(ContextCompat.getDrawable(this, scratch_anim_id));
		view.setLayoutParams(new RelativeLayout.LayoutParams(sampleSize, sampleSize));
		animScratchDustViewFrame.addView(view);
		view.setVisibility(View.INVISIBLE);
		animScratchDustViews.add(view);
	}

	/**
	 * Creates an instance of the Sound Pool and loads the scratch sound files
	 */
	private void prepareSoundPool() {
		// Loading is asynchronous. The ids are returned at once and are valid for play after each
		// sound finishes loading.
		soundPool = new SoundPool(MAX_SOUND_STREAMS, AudioManager.STREAM_MUSIC, 0);
		soundRightScratch = soundPool.load(this, R.raw.sound_scratch_right, 1);
		soundLeftScratch = soundPool.load(this, R.raw.sound_scratch_left, 1);
	}

	/**
	 * Plays a scratching sound effect for any user movement in an x-direction
	 * @param direction Either left or right (as given by the TutorialUtils.Direction enum)
	 */
	private void playScratchSoundEffect(TutorialUtils.Direction direction) {
		// Both directions are gated by the same FE_SCRATCH_SOUND flag. Each plays once at full
		// volume on both channels, priority 0, no loop, and normal rate.
		if (direction == TutorialUtils.Direction.RIGHT) {
			if (LeanplumVariables.FE_SCRATCH_SOUND.value()) {
				soundPool.play(soundRightScratch, 1f, 1f, 0, 0, 1f);
			}
		} else {
			if (LeanplumVariables.FE_SCRATCH_SOUND.value()) {
				soundPool.play(soundLeftScratch, 1f, 1f, 0, 0, 1f);
			}
		}
	}

	/**
	 * Sets the direction and then calls on 'playScratchSoundEffect' to play the correct scratching noise
	 * @param prevX Previous X-postion of the user's last touch/swipe
	 * @param currentX X Position of the user's current touch/swipe to compare against
	 */
	private void initScratchSound(float prevX, float currentX) {
		TutorialUtils.Direction direction;
		// No horizontal change counts as RIGHT. For example, prevX 100 and currentX 100 give
		// RIGHT.
		if (prevX > currentX) { direction = TutorialUtils.Direction.LEFT; }
		else { direction = TutorialUtils.Direction.RIGHT; }
		// A sound plays only when the direction changes. A long swipe to the right plays one right
		// sound, and turning back to the left plays one left sound.
		if (this.soundDirection == null || (this.soundDirection != direction)) {
			this.soundDirection = direction;
			this.playScratchSoundEffect(direction);
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------------
	//  Touch Screen Handling
	// -----------------------------------------------------------------------
	//  A touch down records the starting point; moving over a covered scratch card shows the scratch dust
	//  and plays the scratch sound.
	// -----------------------------------------------------------------------
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Sees every touch before any child view does. It always passes the event on through
		// super, so the scratch view still scratches.
		switch(ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The down point stays fixed for the whole gesture, so dust direction is measured
				// from where the finger first landed. The sound reference X, by contrast, moves
				// with each qualifying move.
				initialTouchX = ev.getX();
				initialTouchY = ev.getY();
				referSoundTouchX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				if (isTouchInsideCoveredScratchCards(ev.getX(), ev.getY())) {
					// Dust and sound run only while the finger is over a tile that is less than 90
					// percent scratched and the dust frame is visible.
					Pair<TutorialUtils.Direction, TutorialUtils.Direction> movementDirection = getMovementDirection(initialTouchX, initialTouchY, ev.getX(), ev.getY());
					animScratchDustViews.activateScratchView(ev.getX(), ev.getY(), movementDirection.first, movementDirection.second);
					initScratchSound(referSoundTouchX, ev.getX());
					referSoundTouchX = ev.getX();
				}
				break;
			default:
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Depending on the current coordinate of the user's scratch action vs. their last coordinate, figure out if the
	 * user's finger moved LEFT/RIGHT in the x direction and if it moved DOWN/UP in the y direction.
	 * @param intialX float
	 * @param initialY float
	 * @param currentX float
	 * @param currentY float
	 * @return the x direction and the y direction of the movement
	 */
	private Pair<TutorialUtils.Direction, TutorialUtils.Direction> getMovementDirection(float intialX, float initialY, float currentX, float currentY) {
		// No change on an axis falls to LEFT or TOP. For example, a down at (100,200) and a move
		// to (140,180) give RIGHT and TOP.
		float yDirection = currentY - initialY;
        TutorialUtils.Direction xDirection = (currentX - intialX) > 0 ? TutorialUtils.Direction.RIGHT : TutorialUtils.Direction.LEFT;
        TutorialUtils.Direction yDirectionPair = yDirection > 0 ? TutorialUtils.Direction.BOTTOM : TutorialUtils.Direction.TOP;
        return new Pair<>(xDirection, yDirectionPair);
	}

	/**
	 * Checks if the current (x,y) position of the user's scratch action is within a scratch card that is
	 * still covered. A card that is already 90% scratched away does not count.
	 * @param x
	 * @param y
	 * @return true if the coordinate is inside a covered scratch card's borders, false otherwise
	 */
	private boolean isTouchInsideCoveredScratchCards(double x, double y) {
		// The frame is hidden while the rules side is showing, so this check turns off dust and
		// sound there.
		if (animScratchDustViewFrame == null || animScratchDustViewFrame.getVisibility() != View.VISIBLE) return false;

		for (ScratchRectangle rect : mScratchRectangles) {
			// The rectangles are window positions from setScratchListener and are compared
			// directly with the event's x and y. A tile at exactly 90 percent no longer counts.
			if ((rect.getRect().contains((int) x, (int) y)) && (rect.scratchedPercentage < 90)) {
				return true;
			}
		}
		return false;
	}


	// -----------------------------------------------------------------------

	private void initBackViews(final View v) {
	    // The only control wired on the back side. Tapping it flips to the front.
	    Utils.findById(v, R.id.game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flipCard();
			}
		});
	}

	// -----------------------------------------------------------------------
    // Scratch off area config functions.
    // -----------------------------------------------------------------------

	private void setScratchListener(final View layout) {
	    // A one-shot listener per tile. For example, a tile at window (40,300) measuring 200 by
	    // 150 gives Rect(40,300,240,450), since both offsets are 0.
	    layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int[] getViewLocation = new int[2];
				layout.getLocationInWindow(getViewLocation);
				int finalX = getViewLocation[0] - mNavigationBarHeight;
				int finalY = getViewLocation[1] - mStatusBarHeight;
				int lastX = getViewLocation[0] - mNavigationBarHeight + layout.getMeasuredWidth();
				int lastY = getViewLocation[1] - mStatusBarHeight + layout.getMeasuredHeight();
				mScratchRectangles.add(new ScratchRectangle(finalX, finalY, lastX, lastY, new Rect(finalX, finalY, lastX, lastY)));
				// Checked after each add, so the handoff to the scratch view happens when the
				// seventh rectangle arrives.
				checkReports();
				layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}


	private void checkReports() {
	    if (mScratchRectangles.size() == 7) {
	        mScratchView.setScratchRectangles(mScratchRectangles);
	    }
	}

    private void showIntroDialog() {
        // Passes the icon to look for and the explicit winnings text, such as "$5" or "100
        // Tokens". Shown without a tag.
        HowToPlayBVersionDialogFragment.newInstance(gameConfig.iconToSearchForUrl, mGameWinningsExplicit).show(getSupportFragmentManager(), null);
    }

    /**
     * This is called when the user has won or lost the scratch-off game.
     */
    private void showIntro() {
    	// A demo game ends with OK at once. A winner gets repeating fireworks and, 500 later, the
    	// winner logging in showIsWinnerDialog. Anything else shows the roll-up dialog again.
    	hideGameModalB();
        if (mIsIntroGame) {
            onResultOk();
        } else if (mIsWinner) {
			// Shows one firework now. sendFireworkMessage then starts the handler loop that
			// repeats it.
			getFirework();
			sendFireworkMessage(mFireworkHandler);
			new Handler().postDelayed(() -> {
				showIsWinnerDialog();
			}, 500);
		} else {
			showGameModalB();
        }
    }

    /**
     * Logs the kind of win and returns the OK result.
     */
    private void showIsWinnerDialog() {
		// Every branch returns RESULT_OK. An award type other than C or T logs nothing but still
		// returns it below.
		if (ClientContent.INSTANCE.isRegistered()) {
			if(gameConfig.awardType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
				JRGLog.d(TAG, "LoggedIn - Won Cash");
				onResultOk();
			}
			if(gameConfig.awardType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
				JRGLog.d(TAG, "LoggedIn - Won Tokens");
				onResultOk();
			}
		}
		// User is not registered
		else{
			if(gameConfig.awardType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
				JRGLog.d(TAG, "OnBoard - Won Cash");
				onResultOk();
			}
			if(gameConfig.awardType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
				JRGLog.d(TAG, "OnBoard - Won Tokens");
				onResultOk();
			}
		}
		// onResultOk calls finish, so after a C or T branch isFinishing is already true and this
		// call is skipped.
		if (!isFinishing()) {
			onResultOk();
		}
	}


    @Override
    public void onBackPressed() {
		// If we are flipped, just flip the card back and thats it.
        if (mShowingBack) {
            // Back on the rules side only flips to the front.
            flipCard();
            return;
        }

		// If the game modal is displayed, hide that.
		if (hideGameModalB()) {
			// Back with the result dialog up dismisses it and puts back the rules listener that
			// the scratched callback removed. The activity itself stays open.
			findViewById(R.id.rules).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gameConfig.rulesViewed = true;
					mScratches = mScratchView.getScratches();
					mScratchDetectionMatrix = mScratchView.getScratchDetectionMatrix();
					flipCard();
				}
			});
			return;
		}

		// In a demo game, back ends the game only when the onboarding flag allows it. Otherwise
		// back is ignored. For other games, back cancels unless the intent marks the flow as fast
		// track, in which case it also does nothing.
		if(mIsIntroGame) {
			if (LeanplumVariables.FE_ONBOARDING_SCRATCH_GAME_BACK_PRESSED.value()) {
				onResultOk();
			}
		}
		// Otherwise return a cancel result
		else if (!IntentUtils.getBoolean(getIntent(), "isFastTrack", false)) {
			onResultCanceled();
		}
	}


	// -----------------------------------------------------------------------
    // Result handling.
    // -----------------------------------------------------------------------


    private void onResultOk() {
		// Unlike the other result paths, this one reuses the launching intent. The result
		// therefore carries the original extras plus the updated config, including rulesViewed.
		Intent intent = getIntent();
		intent.putExtra(SCRATCH_OFF_CONFIG_KEY, gameConfig);
	    setResult(Activity.RESULT_OK, intent);
	    finish();
	}


	private void onResultCanceled() {
		// A fresh intent carries only the config back with the cancel result.
		Intent intent = new Intent();
		intent.putExtra(SCRATCH_OFF_CONFIG_KEY, gameConfig);
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}


	private void onResultGameAssetsDidNotLoad() {
		// Can be called from the worker thread. setResult and finish end the activity with result
		// code 4.
		Intent intent = new Intent();
		intent.putExtra(SCRATCH_OFF_CONFIG_KEY, gameConfig);
		setResult(RESULT_GAME_ASSETS_DID_NOT_LOAD, intent);
		finish();
	}


	private void onResultGameAssetsDidLoad() {
		runOnUiThread(() -> {
			// Created on the UI thread once the images are in, with 2000 as its argument. It
			// starts active so the hint does not appear at once.
			iTimer = new InactivityTimer(2000);
			iTimer.setActiveState();
			iTimer.setInactivityListener(new InactivityTimer.InactivityListenter() {
				@Override
				public void onActive() {
					hideHands();
				}
				@Override
				public void onInactive() {
					// After inactivity the hint event is logged and the finger hint appears. Any
					// later touch calls onActive, which fades it out.
					EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.SCRATCH_HINT_SHOWN.toString(), EventConstants.getScratchHintShownEventProperties(null));
					showHands();
				}
			});
		});
	}


	public void onScratchViewException() {
		// Public so code outside this class can end the game with result code 5, returning the
		// config.
		Intent intent = new Intent();
		intent.putExtra(SCRATCH_OFF_CONFIG_KEY, gameConfig);
		setResult(RESULT_SCRATCH_VIEW_EXCEPTION, intent);
		finish();
	}


	// -----------------------------------------------------------------------
	//  Anim
	// -----------------------------------------------------------------------

	private void showHands() {
		// No hint before the front fragment has supplied both views.
		if(mScratchView == null || mFinger == null){
			return;
		}

		try {
			// The hint centres on the first scratchable tile. For example, a midpoint of (300,500)
			// and an 80 by 80 finger place it at X 260 and Y 460. A midpoint with x of 0 or less
			// shows nothing.
			Point firstScratchablePoint = mScratchView.GetFirstScratchRectangleMidPoint();

			if (firstScratchablePoint.x > 0) {
				mFinger.setVisibility(View.VISIBLE);
				mFinger.setY(firstScratchablePoint.y - mFinger.getHeight() / 2);
				mFinger.setX(firstScratchablePoint.x - mFinger.getWidth() / 2);
				mFinger.setAlpha(1f);
				// Swings translationX between getX()+55 and getX()-55, so X 260 moves between 315
				// and 205, over 700 and reversing without end.
				ObjectAnimator animator = ObjectAnimator.ofFloat(mFinger, "translationX", mFinger.getX() + 55f, mFinger.getX() + -55f);
				animator.setInterpolator(new AccelerateDecelerateInterpolator());
				animator.setDuration(700);
				animator.setRepeatCount(Animation.INFINITE);
				animator.setRepeatMode(Animation.REVERSE);
				// Cancels the previous swing so only one animator drives the finger.
				if (mHandAnimator != null) {
					mHandAnimator.cancel();
				}
				animator.start();
				mHandAnimator = animator;
			}
		} catch(Exception ex){
			JRGLog.d(TAG, String.format("Exception in showHands: %s", ex.getMessage()));
		}
	}

	private void customShowHands() {
		// Fixed coordinates, used as the finger's top-left corner instead of being centred, for
		// the tutorial hint.
		Point firstScratchablePoint = new Point(1330, 690);
		mFinger.setVisibility(View.VISIBLE);
		mFinger.setY(firstScratchablePoint.y);
		mFinger.setX(firstScratchablePoint.x);
		mFinger.setAlpha(1f);
		ObjectAnimator animator = ObjectAnimator.ofFloat(mFinger, "translationX", mFinger.getX() + 55f, mFinger.getX() + -55f);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(700);
		animator.setRepeatCount(Animation.INFINITE);
		animator.setRepeatMode(Animation.REVERSE);
		if (mHandAnimator != null) {
			mHandAnimator.cancel();
		}
		animator.start();
		mHandAnimator = animator;
	}

	public void hideHands() {
		// Fades the finger out over 200. When the fade ends, the endless swing is cancelled and
		// the finger is hidden. mFinger must already be set by initFrontViews.
		ObjectAnimator animator = ObjectAnimator.ofFloat(mFinger, "alpha", 1f, 0f);
		animator.setDuration(200);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				mFinger.clearAnimation();
				if (mHandAnimator != null) {
					mHandAnimator.cancel();
					mHandAnimator = null;
				}
				mFinger.setVisibility(View.INVISIBLE);
			}
		});
		animator.start();
	}


	// -----------------------------------------------------------------------
	//  Effects
	// -----------------------------------------------------------------------

	private FireworkHandler mFireworkHandler;

	private void getFirework() {
		// Plays one firework burst in the view with the firework id.
		ParticleUtils.Instance.showFirework(ScratchGameActivity.this, findViewById(R.id.firework));
	}

	/**
	 * Holds the activity only through a weak reference. Each processed message shows one firework
	 * and schedules the next, so the loop runs until the handler stops delivering messages or the
	 * activity has been collected.
	 */
	private static class FireworkHandler extends ActivityHandler {

		private final WeakReference<ScratchGameActivity> activityWeakReference;


		FireworkHandler(ScratchGameActivity activity) {
			activityWeakReference = new WeakReference<>(activity);
		}

		@Override
		protected boolean storeMessage(Message message) {
			return false;
		}

		@Override
		protected void processMessage(Message message) {
			ScratchGameActivity activity = activityWeakReference.get();
			if (activity != null) {
				activity.getFirework();
				activity.sendFireworkMessage(this);
			}
		}

	}

	private void sendFireworkMessage(FireworkHandler handler) {
		// 1000 times 0.7777... is 777.77..., and the long cast truncates it to a 777 delay.
		long delay = (long) (1000L * .77777777777777777777777777777778);
		handler.sendEmptyMessageDelayed(0, delay);
	}

	// -----------------------------------------------------------------------
	//  Dialogs
	// -----------------------------------------------------------------------

	/**
	 * A simple fragment containing back-side content.
	 */
	public static class CardBackFragment extends Fragment {

		private static final String EXTRAS_CONFIG = "EXTRAS_CONFIG";

		/**
		 * The config travels in the fragment arguments, so a recreated fragment can rebuild the
		 * rules text from them.
		 */
		public static CardBackFragment newInstance(ScratchOffConfig config) {
			CardBackFragment fragment = new CardBackFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable(EXTRAS_CONFIG, config);
			fragment.setArguments(bundle);
			return fragment;
		}


		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			ScratchOffConfig config = (ScratchOffConfig) getArguments().getSerializable(EXTRAS_CONFIG);
			View view = inflater.inflate(R.layout.scratch_game_card_back, container, false);
			List<ScratchOffConfig.OddsObject> oddsObjects = config.prizePoolArray;
			StringBuilder builder = new StringBuilder();

			// One paragraph per prize pool. For a C pool, values are prefixed with "$" after
			// Utils.convertValueToString with true. For a T pool, " Tokens" is appended after
			// conversion with false. Other types are shown raw.
			for (ScratchOffConfig.OddsObject oddsObject : oddsObjects) {
				String awardType = oddsObject.awardType;
				String awardValue = oddsObject.awardValue;
				String prizePoolID = oddsObject.prizePoolID;
				String prizePoolTotalValue = oddsObject.prizePoolTotalValue;
				String prizePoolStartTime = formatDate(oddsObject.prizePoolStartTime);
				String prizePoolEndTime = formatDate(oddsObject.prizePoolEndTime);
				if (awardType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
					awardValue = String.format(Locale.US, "$%s", Utils.convertValueToString(awardValue, true));
					prizePoolTotalValue = String.format(Locale.US, "$%s", Utils.convertValueToString(prizePoolTotalValue, true));
				}
				if (awardType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
					awardValue = String.format(Locale.US, "%s Tokens", Utils.convertValueToString(awardValue, false));
					prizePoolTotalValue = String.format(Locale.US, "%s Tokens", Utils.convertValueToString(prizePoolTotalValue, false));
				}
				builder.append(String.format(Locale.US, "Giveaway %s\n\n", prizePoolID));
				builder.append(String.format(Locale.US, "Promotional Period: Giveaway %s will begin on %s and end on %s.\n\n", prizePoolID, prizePoolStartTime, prizePoolEndTime));
				builder.append(String.format(Locale.US, "Prizes: A single prize with an approximate retail value (\"ARV\") of %s. Total value of all prizes: ARV %s.\n\n", awardValue, prizePoolTotalValue));
			}

			// Rest of the rules.
			builder.append("Winner Selection Methodology: Computer-generated potential winning time(s) will be randomly selected for all prizes. If you are the first person to play at or after a winning time, you will win a prize. Winning times will be generated consistent with user traffic estimates and may not be evenly distributed throughout the Promotional Period (\"Instant Win Method\").\n\n");
			builder.append("Odds of winning depend on date and time of participation.\n\n");
			builder.append("Cash prizes may be paid by check, electronic payment or prepaid cash card (e.g., Mastercard or Visa prepaid cards), at the discretion of Sponsor.\n\n");
			builder.append("In the unlikely event a system malfunction or other technical error occurs and more than one person is identified as a winner of a single instant-win prize, we reserve the right to hold a random drawing to determine the winner of the prize.\n\n");

			// The replenishment sentence is added for every pool except the first. With three
			// pools it is added for indexes 1 and 2.
			if (!EmptyUtils.isListEmpty(oddsObjects) && oddsObjects.size() > 1) {
				for (int i = 1; i < oddsObjects.size(); i++) {
					ScratchOffConfig.OddsObject oddsObject = oddsObjects.get(i);
					builder.append(String.format(Locale.US, "For Giveaway %s, we reserve the right to replenish the prize if it has been awarded to enable continuance of the Giveaway. In the event of replenishment, a new winning time will be randomly selected during the remainder of the promotional period.\n\n", oddsObject.prizePoolID));
				}
			}

			// For a C award above 5000 the pool ids are listed. Pools A, B and C give "Giveaway A,
			// Giveaway B and Giveaway C", and one pool gives just "Giveaway A". A non-numeric
			// awardValue throws in parseInt, and the catch skips the sentence.
			if (config.awardType.equals(ScratchOffConfig.AwardTypes.C.toString())) {

				try {
					if (Integer.parseInt(config.awardValue) > 5000 && !EmptyUtils.isListEmpty(oddsObjects)) {
						ScratchOffConfig.OddsObject oddsObject = oddsObjects.get(0);
						builder.append(String.format(Locale.US, "For the Official Rules for Giveaway %s", oddsObject.prizePoolID));

						if (oddsObjects.size() > 1) {
							for (int i = 1; i < oddsObjects.size() - 1; i++) {
								ScratchOffConfig.OddsObject middleOdds = oddsObjects.get(i);
								builder.append(String.format(Locale.US, ", Giveaway %s", middleOdds.prizePoolID));
							}

							ScratchOffConfig.OddsObject lastOdds = oddsObjects.get(oddsObjects.size() - 1);
							builder.append(String.format(Locale.US, " and Giveaway %s", lastOdds.prizePoolID));
						}

						builder.append(", visit http://app.example/sweepstakes.\n\n");
					}
				} catch (Exception ex) {
					// Expected potential failure point.
				}
			}
			builder.append("Privacy Policy: https://app.example/privacy-policy\n\n");
			builder.append("Terms and Conditions: https://app.example/terms-conditions\n\n");


			((TextView) view.findViewById(R.id.game_rules_body)).setText(builder.toString());
			// Turns the rules body's text into clickable links.
			Utils.setHyperlinksFromHtml(view.findViewById(R.id.game_rules_body));
			return view;
		}

		/**
		 * Parses "yyyy-MM-dd HH:mm:ss" and formats the result as "MMMM d, yyyy hh:mm aaa", both in
		 * the device locale. A parse failure is printed and leaves date as null.
		 */
		private String formatDate(String rawDateString) {
			Date date = null;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				date = sdf.parse(rawDateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return new SimpleDateFormat("MMMM d, yyyy hh:mm aaa", Locale.getDefault()).format(date);
		}
	}

	private void showGameModalB() {
		// Built once per activity, so the first call fixes the winning symbol image and the award
		// values the dialog shows.
		if (scratchGameRollUpVersionBDialogFragment == null) {
			scratchGameRollUpVersionBDialogFragment = ScratchGameRollUpVersionBDialogFragment.newInstance(mIsWinner, mGameWinningType, mGameWinningAmount, gameConfig.bonusAwardValue, gameConfig.bonusAwardType, winningSymbolImage, gameConfig.getWinningIconCount());
		}

		// Not cancelable, so the dialog can only close through its own dismiss callback into
		// onScratchGameRollUpVersionBDialogDismiss.
		scratchGameRollUpVersionBDialogFragment.setCancelable(false);
		if (!scratchGameRollUpVersionBDialogFragment.isAdded()) {
			runOnUiThread(() -> {
				// The static flag is checked on the UI thread, just before show, so at most one
				// show happens between hides.
				if(!hitScratched) {
					scratchGameRollUpVersionBDialogFragment.show(getSupportFragmentManager(), "ScratchGameRollUpVersionBDialogFragment");
					hitScratched = true;
				}

			});
		}
		// Hook up the rules button to flip the card.
	    if (findViewById(R.id.rules) != null) {
			findViewById(R.id.rules).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gameConfig.rulesViewed = true;
					mScratches = mScratchView.getScratches();
					mScratchDetectionMatrix = mScratchView.getScratchDetectionMatrix();
					flipCard();
				}
			});
	    }
	}


	private boolean hideGameModalB() {
		// Cleared on every call, even when there is no dialog to dismiss, so the next
		// showGameModalB can show again.
		hitScratched = false;

		// Returns true as soon as a dismiss is posted. onBackPressed relies on this to treat back
		// as closing the dialog.
		if (scratchGameRollUpVersionBDialogFragment != null && scratchGameRollUpVersionBDialogFragment.isAdded()) {
			runOnUiThread(() -> {
				scratchGameRollUpVersionBDialogFragment.dismiss();

			});
			return true;
		}
		return false;
	}

	private void setTopRightCornerIcon(RelativeLayout cash, RelativeLayout token) {
		// Both badges start hidden. An award type other than C or T leaves both hidden.
		token.setVisibility(View.GONE);
		cash.setVisibility(View.GONE);
		
		if(mGameWinningType.equals(ScratchOffConfig.AwardTypes.C.toString())) {
			cash.setVisibility(View.VISIBLE);
			token.setVisibility(View.GONE);
		}
		else if(mGameWinningType.equals(ScratchOffConfig.AwardTypes.T.toString())) {
			token.setVisibility(View.VISIBLE);
			cash.setVisibility(View.GONE);
		}
	}
	
	public void setTextToSmallerTextSize(TextView topLeft, TextView bottomRight) {
        float topLeftTextSizePixels = topLeft.getTextSize();
        float bottomRightTextSizePixels = bottomRight.getTextSize();

        // Applies the smaller of the two current sizes to both views. Sizes of 30 and 24 set both
        // to 24.
        if (topLeftTextSizePixels < bottomRightTextSizePixels) {
            topLeft.setTextSize(topLeftTextSizePixels);
            bottomRight.setTextSize(topLeftTextSizePixels);
        }

        else {
			topLeft.setTextSize(bottomRightTextSizePixels);
			bottomRight.setTextSize(bottomRightTextSizePixels);
		}
	}

	//--------------------------------------------------------------------------------------
	//  New Tutorial
	//--------------------------------------------------------------------------------------

	private void createAndSetRect(TutorialBaseFragment tbf, boolean isBonusRect, int arrayPosition) {
		// Slot 1 holds the bonus area and slot 2 the symbols area. Drawing happens when slot 2 is
		// set, so the bonus rectangle must be set first. tbf must be a ScratchGameTutorialMessage,
		// or the cast throws.
		Rect rect = isBonusRect ? Utils.getViewBounds(bonusRect) : Utils.getViewBounds(symbolsRect);
		ScratchGameTutorialMessage scratchGameTutorialMessage = (ScratchGameTutorialMessage) tbf;
		scratchGameTutorialMessage.setRect(rect, arrayPosition);

		// The second rect completes the set, so draw them.
		if (arrayPosition == 2) {
			scratchGameTutorialMessage.drawRectsOntoCanvas();
		}
	}

	/**
	 * Used to chain layout-dependent steps, so each one runs only after the previous view has been
	 * measured.
	 */
	private interface Callback {
		void onComplete();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Dialog Fragments
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
		if (dialog.getTag() != null) {
			switch (dialog.getTag()) {
				// The intro dialog tag only dismisses. The four win tags end the game with OK.
				case "showGameIntroDialog":
					dialog.dismiss();
					break;
				case "showLoggedInTokenWonDialog":
				case "showOnBoardTokenWinDialog":
				case "showLoggedInCashWonDialog":
				case "showOnBoardCashWinDialog":
					onResultOk();
				// Falling through into default only breaks, so it adds nothing after onResultOk.
				default:
					break;
			}
		}
	}

	@Override
	public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
		if (dialog.getTag() != null) {
			switch (dialog.getTag()) {
				// Same handling as the positive button. Either choice on a win dialog ends the
				// game with OK.
				case "showGameIntroDialog":
					dialog.dismiss();
					break;
				case "showLoggedInTokenWonDialog":
				case "showOnBoardTokenWinDialog":
				case "showLoggedInCashWonDialog":
				case "showOnBoardCashWinDialog":
					onResultOk();
				default:
					break;
			}
		}
	}


	@Override
	public void onHowToPlayBVersionDialogCheck(HowToPlayBVersionDialogFragment dialogFragment) {
	    // Checking the box turns the preference off, so onResume no longer offers the dialog, and
	    // marks it shown for this instance.
	    SharedPreferencesHelper.putShowGameCardDialog(false);
        mIntroDialogAlreadyShown = true;
	}


	@Override
	public void onHowToPlayBVersionDialogDismiss(HowToPlayBVersionDialogFragment dialogFragment) {
		// Dismisses the fragment passed in. This activity keeps no reference to it.
		if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
	}


	@Override
	public void onScratchGameRollUpVersionBDialogDismiss(final ScratchGameRollUpVersionBDialogFragment dialogFragment) {

		// ScratchGame Completed
		if (mIsIntroGame) {
			// Demo games send the onboarding completion event. Other games send the full
			// completion event, including whether the card won and whether the rules were viewed.
			EventHandler.getInstance().tagOnboardingDemoCardCompleteEvent(mOppName, mSystemOppId);
		} else {
			EventHandler.getInstance().tagGamePlayCompleteEvent(mOppName, mSystemOppId, mOppSubType, mOppType, mOppIsFeatured, gameConfig.isWinner ? EventHandler.PrizeWon.TRUE : EventHandler.PrizeWon.FALSE, mOppPosition, gameConfig.rulesViewed ? EventHandler.RulesViewed.TRUE : EventHandler.RulesViewed.FALSE, gameConfig.bonusAwardValue, MelbeVoActivity.getAdCadenceSuppressed(), MelbeVoActivity.getAdsSuppressed(), mCadenceType, mCapSuppressionList, mMonetizationType, mPacingSuppressionList, mUserCapSuppressionList, mOppId, mOppEngagementId, mPresentationView, mLabel, mSkinID, mSkinName, mOppDTO.awardType, mOppDTO.awardValue, gameConfig.bonusAwardType, gameConfig.bonusAwardValue);
		}

        // The OK result is sent here right away, except for winners, whose result comes from
        // showIntro after the fireworks start.
        showIntro();
        dialogFragment.dismiss();
        if (!mIsWinner || mIsIntroGame) {
            onResultOk();
        }
	}

	@Override
	public void onTutorialStart(String tag, final TutorialBaseFragment tbf) {
		JRGLog.d(TAG, "Tutorial Start");

		// Each listener fires on its view's next layout and removes itself. The order the two fire
		// in decides whether slot 2 arrives after slot 1. Any exception, such as the views not yet
		// being found, dismisses the tutorial.
		try {
			bonusRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					bonusRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					createAndSetRect(tbf, true, 1);
				}
			});

			symbolsRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					symbolsRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					createAndSetRect(tbf, false, 2);
				}
			});

			// Stops the card from flipping while the tutorial covers it. enableRulesButton
			// restores this when the tutorial ends.
			disableRulesButton();

			customShowHands();
		}catch (Exception ex){
			JRGLog.e(TAG, "tutorial start error: " + ex.toString());
			if(tbf != null){
				tbf.dismiss();
			}
		}

	}

	@Override
	public void onTutorialStep(String tag, TutorialBaseFragment tbf) {
		JRGLog.d(TAG, "Tutorial Step");
	}

	@Override
	public void onTutorialEnd(String tag) {
		JRGLog.d(TAG, "Tutorial End");
		// Ends the hint animation and gives the rules button back its click.
		hideHands();
		enableRulesButton();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Refactor new scratch game tutorial flow
	////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 *
	 * @return true, we will show.  false, we will not.
	 */
	private boolean shouldStartScratchGameTutorialMessage() {

		// The tutorial runs only if it has not been completed, the opportunity is enabled and
		// unfulfilled, and both "scratchcard" and "onboarding" match. Each may match on type or
		// subtype, so type "scratchcard" with subtype "onboarding" qualifies. mOpportunityStep
		// must be set.
		if(SharedPreferencesHelper.getScratchGameTutorialCompleted()) return false;
		if(!mOpportunityStep.getOpportunity().isEnabled) return false;
		if(mOpportunityStep.getOpportunity().isFulfilled) return false;

		boolean isScratchCardOpp = mOpportunityStep.getOpportunity().oppType.equals("scratchcard") || mOpportunityStep.getOpportunity().oppSubType.equals("scratchcard");
		boolean isOnboardingOpp = mOpportunityStep.getOpportunity().oppType.equals("onboarding") || mOpportunityStep.getOpportunity().oppSubType.equals("onboarding");

		if (!(isScratchCardOpp && isOnboardingOpp)) return false;

		return true;
	}

	private void startScratchGameTutorialMessageBackground() {
		// The same "scratchgametutorialmessage" tag names the work, the shown dialog and the
		// lookup in the touch listener that dismisses it.
		ThreadUtils.onYourMarkGetSetGo(
				() -> {
					// Build the arguments off the UI thread.
					Bundle argumentsBundle = com.garrolin.scratch.onboarding.TutorialUtils.generateArgumentsBundle(this, LeanplumVariables.FE_MODULAR_ONBOARDING_SCRATCH_GAME_TUTORIAL_MESSAGE_BUBBLE.value(), LeanplumVariables.FE_MODULAR_ONBOARDING_SCRATCH_GAME_TUTORIAL_MESSAGE_FACE.value(), "", "scratchgametutorialmessage");
					startScratchGameTutorialMessageForeground(argumentsBundle);
				}
				, "scratchgametutorialmessage");
	}

	private void startScratchGameTutorialMessageForeground(Bundle argumentsBundle) {

		runOnUiThread(()-> {

			ScratchGameTutorialMessage tutorialMessage = new ScratchGameTutorialMessage();
			tutorialMessage.setArguments(argumentsBundle);
			// Any dismissal, including the one from a card touch, marks the tutorial done, hides
			// the hint and enables the rules button.
			tutorialMessage.setOnDismissListener(dialog -> {
				logScratchGameTutorialCompleted();
				hideHands();
				enableRulesButton();
			});

			try {
				// Dismiss any tutorials fragments already being shown.
				com.garrolin.scratch.onboarding.TutorialUtils.dismissTutorialFragmentsAlreadyStarted(getSupportFragmentManager());

				// showNow commits at once, so the dialog is attached before its highlight
				// rectangles are set below. If showing fails, the tutorial is marked done so it is
				// not tried again.
				tutorialMessage.showNow(getSupportFragmentManager(), "scratchgametutorialmessage");
			} catch (Exception ex) {
				ThrowableUtils.logThrowable(ex);
				logScratchGameTutorialCompleted();
			}
			// Dismisses the previously tracked tutorial fragment, then tracks the new one so
			// setBonusRect and setSymbolsRect use it.
			com.garrolin.scratch.onboarding.TutorialUtils.dismissTutorialFragmentAlreadyStarted(tutorialBaseFragment);
			tutorialBaseFragment = tutorialMessage;

			//In success case, highlight the elements
			if(!SharedPreferencesHelper.getScratchGameTutorialCompleted()) {
				// Bonus first, then symbols, so the drawing triggered by slot 2 sees both. The
				// rules button is disabled and the hint starts only after both are set.
				setBonusRect(() -> setSymbolsRect(() -> {
					disableRulesButton();
					customShowHands();
				}));
			}
		});
	}

	private void logScratchGameTutorialCompleted() {
		SharedPreferencesHelper.putScratchGameTutorialCompleted(true);
	}

	private void setBonusRect(final Callback callback) {
		// A view that is already laid out is measured now. Otherwise the work waits for one layout
		// pass and the listener removes itself.
		if (ViewCompat.isLaidOut(bonusRect)) {
			createAndSetRect(tutorialBaseFragment, true, 1);
			if (callback != null) {
				callback.onComplete();
			}
		} else {
			bonusRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					bonusRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					createAndSetRect(tutorialBaseFragment, true, 1);
					if (callback != null) {
						callback.onComplete();
					}
				}
			});
		}
	}

	private void setSymbolsRect (final Callback callback) {
		if (ViewCompat.isLaidOut(symbolsRect)) {
			createAndSetRect(tutorialBaseFragment, false, 2);
			if (callback != null) {
				callback.onComplete();
			}
		} else {
			symbolsRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					symbolsRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					createAndSetRect(tutorialBaseFragment, false, 2);
					if (callback != null) {
						callback.onComplete();
					}
				}
			});
		}
	}

	private void enableRulesButton() {
		if(findViewById(R.id.rules) != null) {
			// A later setOnClickListener call, as in showGameModalB, makes the view clickable
			// again.
			findViewById(R.id.rules).setClickable(true);
		}
	}

	private void disableRulesButton() {
		if(findViewById(R.id.rules) != null) {
			findViewById(R.id.rules).setClickable(false);
		}
	}

	private int getNavigationBarHeight() {
		// Returns 0, so setScratchListener leaves the x offsets at zero.
		return 0;
	}


	private int getStatusBarHeight() {
		// Returns 0, so setScratchListener leaves the y offsets at zero.
		return 0;
	}


	@Override
	public void onClick(View v) {

	}
}
