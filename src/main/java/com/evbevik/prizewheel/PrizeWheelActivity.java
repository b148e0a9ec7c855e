/*
 * Runs a prize-wheel screen in which a horizontal list of prize placements scrolls like a wheel
 * and stops on the result the server already chose. onCreate reads the step content and
 * opportunity id from the Intent and builds the views, then requests the wheel presentation; its
 * callback fills the adapter with placements sorted by sort order and derives the award fields. A
 * rightward swipe leads through preStartWheel and startWheel to an animated scroll towards
 * indexOfWinningItem(sortOrder), and the scroll listener calls wheelStopped once the list goes
 * idle. Claiming calls stepComplete, which reports the spin, shows a win overlay and either spends
 * a spin or loads the next step's content. The flags scrolling, animationFinished and unClaimed
 * are shared by every handler and decide which taps and swipes are honoured at each stage.
 */
package com.evbevik.prizewheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.api.OpportunityAPI;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelGetMoreSpinsResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.OpStepLabel;
import com.melbevo.garrolin.core.core.steps.PrizeWheelStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FontManager;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.MultiPicasso;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SpinningCloverAlertDialog;
import com.garrolin.scratch.PrizeWheelWinFragment;
import com.evbevik.prizewheel.utils.Utils;
import com.evbevik.prizewheel.views.ASImageButton;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * Implements the win fragment's click listener so that onModalClosed runs when that overlay is
 * dismissed. The activity registers itself through newInstance and registers again after a state
 * restore.
 */
public class PrizeWheelActivity extends GarrolinBaseFragmentActivity implements PrizeWheelWinFragment.PrizeWheelModalClickListener {

    /**
     * Total duration, in milliseconds, of the animated scroll to the winning item. startWheel
     * picks the fast value when fastSpeed is true and the slow value otherwise.
     */
    final int SCROLL_DURATION_FAST = 9000;
    final int SCROLL_DURATION_SLOW = 11500;
    /**
     * Duration in ms of each step of the top-light chase. stopAnimatingTopLights also waits 125 +
     * 125/4 = 156 ms, using integer division, before it clears the bulbs.
     */
    final int BULB_ANIMATION_DURATION = 125;
    /**
     * Tension and friction used to build the spring's SpringConfig in setupSpring. SPRING_PERIOD
     * is the interval in ms at which the spring's end value is toggled.
     */
    final int SPRING_TENSION = 100;
    final int SPRING_FRICTION = 8;
    final int SPRING_PERIOD = 300;
    /**
     * Each of the nine more-spins frames lasts 50 ms, so one pass takes 450 ms. The timer restarts
     * the pass every 5000 ms.
     */
    final int MORE_SPINS_ANIMATION_FRAME_DURATION = 50;
    final int MORE_SPINS_ANIMATION_PERIOD = 5000;

    // Lists and adapters
    private HListView listView;
    /**
     * Backs the wheel list. setPlacements supplies the sorted placements, and indexOfWinningItem
     * maps a sort-order string to the list position the spin scrolls to.
     */
    private PrizeWheelAdapter prizeWheelAdapter;

    // Buttons
    private ImageButton moreSpinsButton;
    /**
     * Exactly one of the two more-spins buttons is visible at a time. The disabled image shows
     * while spinsRemaining > 0 and the live button shows only when no spins are left.
     */
    private ImageButton moreSpinsButtonDisabled;
    /**
     * Starts stepComplete. It is made non-clickable while that request is in flight so a second
     * claim cannot be sent.
     */
    private TextView claimButton;
    private ASImageButton soundButton;
    private ASImageButton rulesButton;
    private ASImageButton prizesButton;
    private ASImageButton shamrockButton;
    private ImageView closeRulesButton;

    // Views
    private View claimView;
    /**
     * Shown over the list for the whole spin and the claim so the wheel cannot be dragged.
     * onModalClosed hides it again, and tapping it while a prize is unclaimed brings the claim
     * panel back.
     */
    private View listViewLock;
    private View placementContainer;
    private View rulesView;
    /**
     * Doubles as the speed switch. Open means slow and closed means fast, and both the listeners
     * and the start-up code keep the drawer's position in line with fastSpeed.
     */
    private SlidingDrawer speedSlidingDrawer;
    private WebView rulesWebView;

    // Platform ImageViews
    ImageView topBulb2Bis, topBulb3Bis, topBulb4Bis, topBulb5Bis;
    ImageView topBulb1Glow, topBulb2Glow, topBulb3Glow, topBulb4Glow;
    ImageView bottomBulb1, bottomBulb2;
    ImageView speedThumb;

    // Render ImageViews
    private ImageView frameContentImageView;
    /**
     * Its alpha follows the drag distance before a spin starts, and startWheel hides it for good
     * once a spin begins.
     */
    private ImageView frameInitialPlaceholderImageView;
    private ImageView tickerImageView;
    private ImageView tickerGlowImageView;
    private ImageView backgroundImageView;

    // Spin Info
    TextView spinsTextView;
    TextView spinsValueTextView;
    /**
     * Starts at 1 in onCreate and is replaced by the saved value on restore. It goes down by one
     * only when a non-free award is claimed. At 0, the more-spins button appears and the shamrock
     * exit returns RESULT_OK.
     */
    private int spinsRemaining;

    // Variables
    private Handler handler = new Handler();
    /**
     * Holds at most one player at a time. stopSoundFX releases it and sets the field to null, and
     * the play methods create a new player for each sound.
     */
    private MediaPlayer prizeWheelMediaPlayer;
    /**
     * sortOrder is the spin result taken from the step content and identifies the placement to
     * land on. awardImgURL is built from awardType and awardValue in both places that load step
     * content.
     */
    private String sortOrder, awardDisplay, awardType, awardImgURL, awardValue, opportunityId;
    /**
     * Pixel offset from the list's left edge that is used when scrolling to the winning item.
     * startWheel recomputes it, it is restored from saved state, and resetWheel reuses it.
     */
    private Integer scrollOffset;
    private PrizeWheelPresentationResponse presentationResponse;
    /**
     * Only the first wheel in the presentation response is ever used. The prizes overlay and the
     * more-spins request read from it.
     */
    private PrizeWheelPresentationResponse.PrizeWheel prizeWheel;
    private PrizeWheelStep.PrizeWheelContent prizeWheelStepContent;
    private OpportunityStep opportunityStep;
    /**
     * Read from the Intent with a default of 0. The spin-complete call sends it unchanged, and the
     * next-step request sends it minus one.
     */
    private int oppStepNumber;

    /**
     * Animation state. The timers are cancelled in onDestroy, and the two animator sets are kept
     * so that later calls can cancel them.
     */
    private AnimationDrawable moreSpinsAnimationDrawable;
    private Spring spring;
    private AnimatorSet topLightsAnimatorSet;
    private AnimatorSet tickerAnimation;
    private Timer springTimer;
    private Timer animationTimer;

    /**
     * True from preStartWheel until the scroll goes idle. While it is set, the touch handler
     * ignores all events, and the prizes, rules and more-spins actions do nothing.
     */
    private boolean scrolling;
    /**
     * The three preferences are read once, when the activity object is constructed. Each handler
     * that changes one of them writes the new value back straight away.
     */
    private boolean fastSpeed = SharedPreferencesHelper.getSpinWheelSpeed();
    private boolean soundEnabled = SharedPreferencesHelper.getSpinWheelSound();
    private boolean tutorialShown = SharedPreferencesHelper.getSpinWheelTutorialShown();

    /**
     * Cleared in onPause and set in onResume. When a spin-complete response arrives while it is
     * false, the success handler takes the free-spin branch instead of spending a spin.
     */
    private boolean stillAlive = true;
    /**
     * Set at the end of startWheel so the scroll listener reacts only to the idle state that
     * follows a real spin. wheelStopped clears it again.
     */
    private boolean animationFinished = false;
    /**
     * True from the moment the wheel stops until the spin-complete call succeeds. While it is set,
     * the prizes and more-spins actions are blocked and taps on the lock or background bring the
     * claim panel back.
     */
    private boolean unClaimed = false;
    /**
     * Once onLowMemory has set this flag it is never cleared. From then on no sounds are played,
     * and the flag is passed to the win fragment.
     */
    private boolean lowMemory = false;

    /**
     * Shared buffer for display measurements. getScreenSize refills it on every call before it
     * reads it.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * HTML odds table from the presentation, shown in rulesWebView.
     */
    private String prizeWheelOdds;

    // Listeners
    private View.OnClickListener shamrockButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tells the caller whether the player used up every spin. RESULT_OK is returned only
            // when spinsRemaining is 0, and every other count gives RESULT_CANCELED.
            if (spinsRemaining == 0) {
                setResult(Activity.RESULT_OK);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
    };

    private View.OnClickListener prizesButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The prizes overlay opens only when the wheel is idle and no prize is waiting to be
            // claimed. The whole wheel is passed to it as a Serializable argument.
            if (!scrolling && !unClaimed) {
                PrizesFragment prizesFragment = new PrizesFragment();
                Bundle args = new Bundle();
                args.putSerializable("prizeWheel", prizeWheel);
                if (prizesFragment != null) {
                    prizesFragment.setArguments(args);
                }
                showOverlayFragment(prizesFragment);
            }
        }
    };

    private View.OnClickListener moreSpinsButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getMoreSpins();
        }
    };

    private View.OnClickListener rulesButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts the rules view fully transparent and fades it in, and does this only when no
            // spin is running.
            if (!scrolling) {
                rulesView.setVisibility(View.VISIBLE);
                rulesView.setAlpha(0);
                rulesView.animate().alpha(1);
            }
        }
    };

    private View.OnClickListener closeRulesButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rulesView.animate().alpha(0);
            // The 500 ms delay lets the fade-out play before the view is set to GONE.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rulesView.setVisibility(View.GONE);
                }
            }, 500);
        }
    };

    private View.OnClickListener soundButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Turning sound off stops any sound that is playing straight away. Turning it on plays
            // nothing until the next spin or stop, because only the play methods start a player.
            if (soundEnabled) {
                stopSoundFX();
                soundButton.setImageDrawable(getResources().getDrawable(R.drawable.prizewheel_sound_off));
            } else {
                soundButton.setImageDrawable(getResources().getDrawable(R.drawable.prizewheel_sound_on));
            }
            soundEnabled = !soundEnabled;
            SharedPreferencesHelper.putSpinWheelSound(soundEnabled);
        }
    };

    // Speed slider listeners
    private SlidingDrawer.OnDrawerOpenListener speedSliderOpenHandler = new SlidingDrawer.OnDrawerOpenListener() {
        // Open drawer selects the slow spin (11500 ms) and shows the off toggle image. The choice
        // is stored in preferences.
        public void onDrawerOpened() {
            fastSpeed = false;
            Utils.setBackground(speedThumb, getResources().getDrawable(R.drawable.switch_toggle_off));
            SharedPreferencesHelper.putSpinWheelSpeed(fastSpeed);
        }
    };

    private SlidingDrawer.OnDrawerCloseListener speedSliderCloseHandler = new SlidingDrawer.OnDrawerCloseListener() {
        // Closed drawer selects the fast spin (9000 ms) and shows the on toggle image.
        public void onDrawerClosed() {
            fastSpeed = true;
            Utils.setBackground(speedThumb, getResources().getDrawable(R.drawable.switch_toggle_on));
            SharedPreferencesHelper.putSpinWheelSpeed(fastSpeed);
        }
    };

    /**
     * Restores saved state, sets up the window and the layout, and wires every listener. It then
     * starts the repeating animations and requests the presentation. The wheel cannot give a
     * result until that request succeeds, because sortOrder and the placements are set only in its
     * callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default spin count. It is replaced below only when a saved state exists.
        spinsRemaining = 1;

        // The presentation is restored here, but the network request further down still runs. Its
        // success overwrites presentationResponse, prizeWheel and the odds.
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            if (savedInstanceState.getSerializable("presentationResponse") != null) {
                presentationResponse = (PrizeWheelPresentationResponse) savedInstanceState.getSerializable("presentationResponse");
                prizeWheel = presentationResponse.getPrizeWheels().get(0);
                prizeWheelOdds = presentationResponse.getPrizeWheelRulesTable();
            }

            if (savedInstanceState.getSerializable("prizeWheelStepContent") != null) {
                prizeWheelStepContent = (PrizeWheelStep.PrizeWheelContent) savedInstanceState.getSerializable("prizeWheelStepContent");
            }

            // onSaveInstanceState stores the name of the top back-stack entry. showOverlayFragment
            // uses the simple class name as both that name and the fragment tag, so the same
            // string finds the recreated fragment. A recreated win fragment is then given this new
            // activity as its click listener.
            if (!TextUtils.isEmpty(savedInstanceState.getString("overlayFragmentName"))) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString("overlayFragmentName"));
                if (fragment instanceof PrizeWheelWinFragment) {
                    fragment = (PrizeWheelWinFragment) fragment;
                    if (fragment != null) {
                        ((PrizeWheelWinFragment) fragment).setClickListener(this);
                    }
                }
            }

            // getInt returns 0 for a missing key, so a state saved without spins would restore as
            // 0 spins.
            spinsRemaining = savedInstanceState.getInt("spinsRemaining");
            scrollOffset = savedInstanceState.getInt("scrollOffset");
        }

        // requestWindowFeature has to come before setContentView, and the window flags and
        // orientation are set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // getRealMetrics exists only from API 17. getScreenSize refills the same metrics with
        // getMetrics before it measures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        // Picks the layout from the diagonal size in inches. For example, a 1920×1080 display at
        // 400 dpi on both axes gives sqrt(4.8² + 2.7²) ≈ 5.51, which selects the regular layout.
        if (getScreenSize(metrics) >= 5.6) {
            setContentView(R.layout.prizewheel_activity_large);
        } else {
            setContentView(R.layout.prizewheel_activity);
        }

        // Reads the step content, the opportunity id and the step number from the Intent, with a
        // default step number of 0. The step content read here replaces any value restored above.
        prizeWheelStepContent = (PrizeWheelStep.PrizeWheelContent) safedk_Intent_getSerializableExtra_f35ab150c6395490294c2ef9d71bdb6e(getIntent(), "PrizeWheelContent");
        opportunityId = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent()).getString("OppId");
        oppStepNumber = safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(getIntent(), "OppStepNumber", 0);

        // Views and Buttons
        listView = (HListView) findViewById(R.id.listview);
        listViewLock = findViewById(R.id.listviewLock);
        placementContainer = findViewById(R.id.placement_container);
        claimView = findViewById(R.id.prizewheel_claim_prize);
        claimButton = (TextView) findViewById(R.id.prizewheel_claim_prize_btn);
        rulesView = findViewById(R.id.rulesContainer);
        rulesWebView = (WebView) findViewById(R.id.rules_table_webview);
        closeRulesButton = (ImageView) findViewById(R.id.close_rules);
        backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
        tickerImageView = (ImageView) findViewById(R.id.wheelTicker);
        tickerGlowImageView = (ImageView) findViewById(R.id.wheelTickerGlow);
        frameInitialPlaceholderImageView = (ImageView) findViewById(R.id.frameInitialPlaceholder);
        frameContentImageView = (ImageView) findViewById(R.id.frameContent);

        rulesButton = (ASImageButton) findViewById(R.id.rulesButton);
        prizesButton = (ASImageButton) findViewById(R.id.prizesButton);
        shamrockButton = (ASImageButton) findViewById(R.id.shamrockButton);
        moreSpinsButton = (ImageButton) findViewById(R.id.moreSpinsButton);
        moreSpinsButtonDisabled = (ImageButton) findViewById(R.id.moreSpinsButton_Disabled);

        // Platform ImageViews
        speedThumb = (ImageView) findViewById(R.id.handle);
        topBulb1Glow = (ImageView) findViewById(R.id.smallBulbGlow1);
        topBulb2Glow = (ImageView) findViewById(R.id.largeBulbGlow2);
        topBulb3Glow = (ImageView) findViewById(R.id.largeBulbGlow3);
        topBulb4Glow = (ImageView) findViewById(R.id.smallBulbGlow2);

        topBulb2Bis = (ImageView) findViewById(R.id.smallBulb1Bis);
        topBulb3Bis = (ImageView) findViewById(R.id.largeBulb2Bis);
        topBulb4Bis = (ImageView) findViewById(R.id.largeBulb3Bis);
        topBulb5Bis = (ImageView) findViewById(R.id.smallBulb2Bis);

        bottomBulb1 = (ImageView) findViewById(R.id.orangeBulb1);
        bottomBulb2 = (ImageView) findViewById(R.id.orangeBulb2);

        // Spin Info
        spinsTextView = (TextView) findViewById(R.id.spinsLabel);
        spinsValueTextView = (TextView) findViewById(R.id.spinsValueLabel);

        soundButton = (ASImageButton) findViewById(R.id.soundButton);
        if (soundEnabled) {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.prizewheel_sound_on));
        } else {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.prizewheel_sound_off));
        }

        speedSlidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
        if (fastSpeed) {
            speedSlidingDrawer.close();
            Utils.setBackground(speedThumb, getResources().getDrawable(R.drawable.switch_toggle_on));
        } else {
            speedSlidingDrawer.open();
            Utils.setBackground(speedThumb, getResources().getDrawable(R.drawable.switch_toggle_off));
        }

        FontManager.getInstance().setFont(spinsTextView, getString(R.string.FONT_INTRO_INLINE));
        FontManager.getInstance().setFont(spinsValueTextView, getString(R.string.FONT_KNOCKOUT_HTF93));

        // Attaches the adapter and starts the list at position 90. The instructions swipe returns
        // to that same position when no step is pending.
        prizeWheelAdapter = new PrizeWheelAdapter(this);
        safedk_HListView_setAdapter_bd4dceb884a5c54b77c856c7fd3aadfb(listView, prizeWheelAdapter);
        safedk_putField_Z_prizewheel_6e204c3c9781eae8655ed8a584840d8b(listView, true);
        safedk_HListView_setSelection_bac2e1343f76badcb7f5129561734c4d(listView, 90);
        safedk_HListView_setSelector_a4399ba65f96b17478af76c969b132a9(listView, android.R.color.transparent);

        // --- Listeners --- //
        listViewLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unClaimed) {
                    claimView.setVisibility(View.VISIBLE);
                }
            }
        });

        backgroundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unClaimed) {
                    claimView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the claim panel itself only hides it. The prize stays unclaimed and can be
        // brought back.
        claimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimView.setVisibility(View.GONE);
            }
        });

        safedk_HListView_setOnScrollListener_c6f8a70d1ae0513305f093a541e53782(listView, new AbsHListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(it.sephiroth.android.library.widget.AbsHListView view, int scrollState) {
                // All three conditions together mark the end of a real spin: the list is idle,
                // startWheel has finished its set-up, and a spin is in progress. Checking
                // animationFinished stops idle events that arrive before the scroll starts from
                // ending the spin too early.
                if (scrollState == AbsHListView.OnScrollListener.SCROLL_STATE_IDLE && animationFinished && scrolling) {
                    stopAnimatingTopLights();
                    stopAnimatingTicker();
                    scrolling = false;
                    wheelStopped();
                }
            }

            @Override
            public void onScroll(it.sephiroth.android.library.widget.AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Triples the platform's default scroll friction so a fling on the list slows down faster.
        safedk_HListView_setFriction_6ebbda04c04923eec2d011a3894151be(listView, ViewConfiguration.getScrollFriction() * 3);

        // Turns gestures into actions: a rightward swipe spins, a leftward swipe shows the
        // instructions, and a drag fades the frame art. Every event is ignored while scrolling is
        // true.
        safedk_HListView_setOnTouchListener_def6544bbf25dff692ad9947b272b588(listView, new View.OnTouchListener() {
            // Both positions start at -1 and are set again on every ACTION_DOWN, so each gesture
            // is measured from its own touch-down point.
            float startDownX = -1.0f;
            float previousEventX = -1.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!scrolling) {
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN: {
                            safedk_HListView_enableScrolling_d761cded6215e25c8c3d16ef86f1922a(listView);
                            startDownX = event.getX();
                            previousEventX = event.getX();
                            break;
                        }

                        case MotionEvent.ACTION_UP: {
                            // A release to the right of the touch-down point spins when spins
                            // remain. Otherwise it resets the wheel and opens the more-spins flow.
                            // A release at exactly the same x matches neither this branch nor the
                            // leftward one.
                            if (event.getX() > startDownX) {
                                if (spinsRemaining > 0) { //spin the wheel
                                    frameInitialPlaceholderImageView.setAlpha(0);
                                    frameContentImageView.setAlpha(0);
                                    preStartWheel();
                                } else { //you are out of spins
                                    resetWheel();
                                    outOfOpportunities();
                                }
                            }

                            // A leftward release opens the instructions with the screen size as an
                            // argument. It then puts the wheel back, either through resetWheel or
                            // by jumping to position 90.
                            if (event.getX() < startDownX) {
                                //show instructions
                                Bundle args = new Bundle();
                                args.putDouble("screenSize", getScreenSize(metrics));

                                InstructionsFragment instructions = new InstructionsFragment();
                                if (instructions != null) {
                                    instructions.setArguments(args);
                                }
                                showOverlayFragment(instructions);

                                //reset wheel
                                if (opportunityStep != null) {
                                    resetWheel();
                                } else {
                                    safedk_HListView_setSelection_bac2e1343f76badcb7f5129561734c4d(listView, 90);
                                }
                            }
                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {

                            // A move more than 4 px to the left of the previous event stops the
                            // list from scrolling and restores full opacity. The break skips the
                            // update of previousEventX, so later moves are still compared with the
                            // last rightward point.
                            if (event.getX() < previousEventX - 4) {
                                safedk_HListView_disableScrolling_0102732e04ae45cf1f104af800bd2620(listView);
                                frameInitialPlaceholderImageView.setAlpha(1);
                                frameContentImageView.setAlpha(1);
                                break;
                            }

                            safedk_HListView_enableScrolling_d761cded6215e25c8c3d16ef86f1922a(listView);
                            previousEventX = event.getX();

                            // Opacity falls linearly as the finger moves right of the start point.
                            // On a list 1000 px wide, a 250 px drag gives magnitude 0.5 and alpha
                            // 0.5, and a 500 px drag gives alpha 0.
                            float slope = (event.getX() - startDownX);
                            float magnitude = slope * 2f / (float) safedk_HListView_getMeasuredWidth_1ad216d94ea26a0eb574e500162b4576(listView);
                            float alpha = 1.0f - magnitude;

                            frameInitialPlaceholderImageView.setAlpha(alpha);
                            frameContentImageView.setAlpha(alpha);
                            break;
                        }
                    }
                }

                // Returning false leaves the event unconsumed, so the list still gets it and can
                // scroll.
                return false;
            }
        });

        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepComplete();
            }
        });

        shamrockButton.setOnClickListener(shamrockButtonHandler);
        prizesButton.setOnClickListener(prizesButtonHandler);
        moreSpinsButton.setOnClickListener(moreSpinsButtonHandler);
        rulesButton.setOnClickListener(rulesButtonHandler);
        closeRulesButton.setOnClickListener(closeRulesButtonHandler);
        soundButton.setOnClickListener(soundButtonHandler);

        speedSlidingDrawer.setOnDrawerOpenListener(speedSliderOpenHandler);
        speedSlidingDrawer.setOnDrawerCloseListener(speedSliderCloseHandler);

        // Builds the spring and its repeating timer, which runs until onDestroy cancels it.
        setupSpring();

        // Animation cycle for get more spins button
        createGetMoreSpinsAnimationDrawable();
        // The TimerTask runs on the timer's own thread, so it posts the restart to the button's UI
        // thread. Because the drawable is one-shot, it is stopped and started again every 5000 ms
        // to replay its nine frames.
        animationTimer = new Timer();
        animationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                moreSpinsButton.post(new Runnable() {
                    @Override
                    public void run() {
                        moreSpinsAnimationDrawable.stop();
                        moreSpinsButton.setImageDrawable(moreSpinsAnimationDrawable);
                        moreSpinsAnimationDrawable.start();
                    }
                });
            }
        }, 0, MORE_SPINS_ANIMATION_PERIOD);

        // The loading dialog closes when the bulk image preload finishes, whether or not it
        // succeeds, or when the presentation request fails.
        final SpinningCloverAlertDialog spinningCloverAlertDialog = new SpinningCloverAlertDialog(this, "Loading...");
        spinningCloverAlertDialog.show();
        ClientContent.INSTANCE.getPrizeWheelPresentation(new NetworkCallback<PrizeWheelPresentationResponse>() {
            @Override
            public void onSuccess(PrizeWheelPresentationResponse presentationResponse) {
                PrizeWheelActivity.this.presentationResponse = presentationResponse;
                prizeWheel = presentationResponse.getPrizeWheels().get(0);
                prizeWheelOdds = presentationResponse.getPrizeWheelRulesTable();

                // Shows the current spin count and picks which of the two more-spins buttons is
                // visible.
                spinsValueTextView.setText(Integer.toString(spinsRemaining));
                moreSpinsButtonDisabled.setVisibility((spinsRemaining > 0) ? View.VISIBLE : View.GONE);
                moreSpinsButton.setVisibility((spinsRemaining > 0) ? View.GONE : View.VISIBLE);

                // The background image path is built from the wheel's skin location.
                safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(PrizeWheelActivity.this), "http://cdn.wheelassets.example/images/" + prizeWheel.getSkinLocation() + "/back.jpg"), backgroundImageView);

                List<String> placementURLs = new ArrayList<>();
                for (PrizeWheelPresentationResponse.Placement p : prizeWheel.getPlacementArray()) {
                    placementURLs.add("http://cdn.wheelassets.example/images/" + p.getImg_Src());
                }

                // Preloads every placement image so that the wheel items and the result frame can
                // be drawn from the cache.
                MultiPicasso.loadBulkImages(PrizeWheelActivity.this, placementURLs, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        spinningCloverAlertDialog.dismiss();
                    }

                    @Override
                    public void onError() {
                        spinningCloverAlertDialog.dismiss();
                    }
                });

                // Sorts a copy of the placements by their numeric sort order, ascending, and
                // leaves the response's list untouched. For example, "10", "2" and "7" come out as
                // 2, 7, 10, where a string sort would give 10, 2, 7. A sort order that is not a
                // number makes parseInt throw.
                List<PrizeWheelPresentationResponse.Placement> placementArray = new ArrayList<>(prizeWheel.getPlacementArray());
                Collections.sort(placementArray, new Comparator<PrizeWheelPresentationResponse.Placement>() {
                    @Override
                    public int compare(PrizeWheelPresentationResponse.Placement lhs, PrizeWheelPresentationResponse.Placement rhs) {
                        return (Integer.parseInt(lhs.getSort_Order()) > Integer.parseInt(rhs.getSort_Order())) ? 1 : (Integer.parseInt(lhs.getSort_Order()) == Integer.parseInt(rhs.getSort_Order())) ? 0 : -1;
                    }
                });

                prizeWheelAdapter.setPlacements(placementArray);

                // These fields depend on the step content from the Intent. sortOrder is the result
                // the wheel must land on, and awardValue is the integer award turned into a
                // string.
                sortOrder = prizeWheelStepContent.getPrizeWheelSpinResult();
                awardDisplay = prizeWheelStepContent.getAwardDisplay();
                awardType = prizeWheelStepContent.getAwardType();
                awardValue = Integer.toString(prizeWheelStepContent.getAwardValue());

                rulesWebView.loadData(prizeWheelOdds, "text/html", null);

                // Picks the award image. Types C and R put the value into the file name, so type C
                // with value 25 gives C_25.png. Type T uses a fixed token image, and every other
                // type, including F, uses the spin image.
                switch (awardType) {
                    case "C":
                        awardImgURL = String.format("http://cdn.wheelassets.example/images/prizewheels/C_%s.png", awardValue);
                        break;
                    case "R":
                        awardImgURL = String.format("http://cdn.wheelassets.example/images/prizewheels/R_%s.png", awardValue);
                        break;
                    case "T":
                        awardImgURL = "http://cdn.wheelassets.example/images/prizewheels/token.png";
                        break;
                    default:
                        awardImgURL = "http://cdn.wheelassets.example/images/prizewheels/spin.png";
                        break;
                }

                // fetch downloads the award image into Picasso's cache without a target view, so
                // the stop and win screens can show it without waiting.
                safedk_RequestCreator_fetch_ae2dd2a7a04125855e0a349021294a83(safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(PrizeWheelActivity.this), awardImgURL)); //fetch image
            }

            @Override
            public void onFailure(NetworkError error) {
                // On failure the caller gets RESULT_ERROR (377) rather than RESULT_OK or
                // RESULT_CANCELED.
                spinningCloverAlertDialog.dismiss();
                setResult(MelbeVoActivity.RESULT_ERROR);
                PrizeWheelActivity.this.finish();
            }
        });

        // Prepares the spin sound ahead of time. On a server-died or unknown error the listener
        // resets the player and loads the raw resource again. Returning false lets the player
        // report completion after the error.
        prizeWheelMediaPlayer = MediaPlayer.create(this, R.raw.prizewheel_spin);
        prizeWheelMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extras) {
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    //something happened, reload file
                    mp.reset();
                    // The file descriptor is closed in finally whether or not setting the source
                    // and preparing succeed.
                    AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.prizewheel_spin);
                    try {
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mp.prepare();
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

        // The instructions appear on their own only once per install. The flag is stored as soon
        // as they are shown.
        if (!tutorialShown) {
            Bundle args = new Bundle();
            args.putDouble("screenSize", getScreenSize(metrics));
            InstructionsFragment instructions = new InstructionsFragment();
            if (instructions != null) {
                instructions.setArguments(args);
            }
            showOverlayFragment(instructions);
            tutorialShown = true;
            SharedPreferencesHelper.putSpinWheelTutorialShown(tutorialShown);
        }
    }

    /**
     * Saves the presentation, the step content, the name of the top overlay and the spin count.
     * The scroll offset is computed again from the current list width rather than copied from the
     * field.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("presentationResponse", presentationResponse);
        outState.putSerializable("prizeWheelStepContent", prizeWheelStepContent);

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            outState.putString("overlayFragmentName", getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName());
        }

        outState.putInt("spinsRemaining", spinsRemaining);
        outState.putInt("scrollOffset", getScrollOffset());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // A win overlay closed with Back is treated like closing it with the exit button, which
        // unlocks the wheel. super then pops the overlay off the back stack.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
        if (f instanceof PrizeWheelWinFragment) {
            onModalClosed(true);
        }
        super.onBackPressed();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Sounds stay off for the rest of this activity's life once the system has reported low
        // memory.
        lowMemory = true;
    }

    @Override
    protected void onPause() {
        stillAlive = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        stillAlive = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        JRGLog.d("PrizeWheel", "onDestroy");

        // Cancels both timers so their tasks stop posting to views that are being destroyed, then
        // releases the player if one is still held.
        if (animationTimer != null) {
            animationTimer.cancel();
        }
        if (springTimer != null) {
            springTimer.cancel();
        }

        if (prizeWheelMediaPlayer != null) {
            prizeWheelMediaPlayer.release();
        }

        super.onDestroy();
    }

    /**
     * Locks the UI for a spin: it sets scrolling, disables the prizes and more-spins buttons,
     * shows the lock overlay and restarts the sound. The actual start is posted to the handler 10
     * ms later instead of running inline.
     */
    private void preStartWheel() {
        scrolling = true;
        prizesButton.setClickable(false);
        moreSpinsButton.setClickable(false);
        listViewLock.setVisibility(View.VISIBLE);
        stopSoundFX();

        if (soundEnabled && !lowMemory) {
            playSpinSoundFX();
        }

        // Cleared at the start of each spin, so a leftward swipe after this point jumps to
        // position 90 instead of calling resetWheel.
        opportunityStep = null;

        if (scrolling) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startWheel(prizeWheelAdapter.indexOfWinningItem(sortOrder));
                }
            }, 10);
        }
    }

    /**
     * Computes where the winning item should stop, clears any overlay and starts the lights, the
     * ticker and the timed scroll. Finally it sets animationFinished so that the next idle scroll
     * state calls wheelStopped.
     */
    private void startWheel(int scrollPosition) {
        // Scroll to center of selected item
        int itemWidthDP = (int) Utils.convertPixelsToDp(getResources().getDimension(R.dimen.prizewheel_item_width), this) - 2;

        // Example: a list 1200 px wide with a 200 dp item width gives itemWidthDP = 198 and
        // scrollOffset = 600 − 198 = 402. On a screen under 6 inches, 1200 > 198 × 6 = 1188, so
        // the offset drops by 99 to 303.
        scrollOffset = (safedk_HListView_getMeasuredWidth_1ad216d94ea26a0eb574e500162b4576(listView) / 2) - itemWidthDP;

        if ((getScreenSize(metrics) < 6) && (safedk_HListView_getMeasuredWidth_1ad216d94ea26a0eb574e500162b4576(listView) > (itemWidthDP * 6))) {
            scrollOffset -= (itemWidthDP / 2);
        }

        // Pops any overlay, such as the instructions opened by an earlier swipe, before the wheel
        // starts to move.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.overlayContainer);

        if (f != null) {
            getSupportFragmentManager().popBackStack();
        }

        startAnimatingTopLights();
        startAnimatingTicker();

        // Scrolls to the winning position at the computed offset, taking 9000 ms when fast and
        // 11500 ms when slow.
        safedk_HListView_smoothScrollToPositionFromLeft_8b38e0eb730b2cac6ae3632ca21d45e6(listView, scrollPosition, scrollOffset, (fastSpeed) ? SCROLL_DURATION_FAST : SCROLL_DURATION_SLOW);

        // Loads the winning placement's image into the result frame. The touch handler has set its
        // alpha to 0, and wheelStopped fades it in. When the adapter has no item at that position,
        // the free-spin drawable is used instead.
        PrizeWheelPresentationResponse.Placement p = (PrizeWheelPresentationResponse.Placement) prizeWheelAdapter.getItem(scrollPosition);
        if (p != null) {
            safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(PrizeWheelActivity.this), "http://cdn.wheelassets.example/images/" + p.getImg_Src()), frameContentImageView);
        } else {
            frameContentImageView.setImageDrawable(getResources().getDrawable(R.drawable.prizewheel_free_spin));
        }

        // Setting animationFinished here is what makes the scroll listener's idle check count from
        // now on.
        frameInitialPlaceholderImageView.setVisibility(View.GONE);
        animationFinished = true;
    }

    /**
     * Shows the result once the list has settled. It fades the result frame in over 500 ms, sets
     * unClaimed and shows the claim panel 700 ms later. Only when step content is present does it
     * also play the stop sound and prefetch the award image again.
     */
    private void wheelStopped() {
        if (this.prizeWheelStepContent != null) {
            stopSoundFX();

            if (soundEnabled && !lowMemory) {
                playWinSoundFX();
            }

            safedk_RequestCreator_fetch_ae2dd2a7a04125855e0a349021294a83(safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(this), awardImgURL));
            ObjectAnimator anim = ObjectAnimator.ofFloat(frameContentImageView, "alpha", 0.0f, 1.0f);
            anim.setDuration(500);
            anim.start();

            unClaimed = true;
            animationFinished = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    claimView.setVisibility(View.VISIBLE);
                }
            }, 700);
        } else {
            // No prize wheel step content
            unClaimed = true;
            animationFinished = false;

            ObjectAnimator anim = ObjectAnimator.ofFloat(frameContentImageView, "alpha", 0.0f, 1.0f);
            anim.setDuration(500);
            anim.start();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    claimView.setVisibility(View.VISIBLE);
                }
            }, 700);
        }
    }

    /**
     * Moves the list back to the position given by indexOfSomethingEqualToTheWinningItem. It jumps
     * there with setSelection first, then 10 ms later smooth-scrolls to the same position with the
     * saved scrollOffset so the item sits where a spin would leave it.
     */
    private void resetWheel() {
        final int scrollPosition = prizeWheelAdapter.indexOfSomethingEqualToTheWinningItem(sortOrder);
        safedk_HListView_setSelection_bac2e1343f76badcb7f5129561734c4d(listView, scrollPosition);
        frameContentImageView.setAlpha(1);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameContentImageView.setAlpha(1.0f);
                safedk_HListView_smoothScrollToPositionFromLeft_901a38ac28b27fc4b813b18bb202d3c7(listView, scrollPosition, scrollOffset);
            }
        }, 10);
    }

    /**
     * Reports the claimed spin. On success the wheel is reset and the claim cleared. A non-free
     * award, received while the activity is resumed, spends a spin and shows the win overlay. In
     * every other case the next step's content is requested and a free-spin win overlay is shown
     * at once. A failed report re-enables the button and shows the error.
     */
    private void stepComplete() {
        claimButton.setClickable(false);

        new OpportunityAPI().getPWSpinComplete(oppStepNumber, opportunityId, new NetworkCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                claimButton.setClickable(true);
                resetWheel();
                unClaimed = false;
                claimView.setVisibility(View.GONE);
                // Clear animation
                tickerGlowImageView.setVisibility(View.GONE);

                // An empty award type or type "F" counts as a free spin and leaves spinsRemaining
                // unchanged. It also goes to the free-spin branch when the activity is paused.
                if (stillAlive && !TextUtils.isEmpty(awardType) && !awardType.equals("F")) {
                    spinsRemaining -= 1;
                    spinsValueTextView.setText(Integer.toString(spinsRemaining));

                    moreSpinsButton.setVisibility((spinsRemaining > 0) ? View.GONE : View.VISIBLE);
                    moreSpinsButtonDisabled.setVisibility((spinsRemaining > 0) ? View.VISIBLE : View.GONE);

                    Bundle args = new Bundle();
                    args.putString("awardDisplay", awardDisplay);
                    args.putString("awardType", awardType);
                    args.putString("awardValue", awardValue);
                    args.putString("imgURL", awardImgURL);
                    args.putBoolean("lowMemory", lowMemory);

                    PrizeWheelWinFragment winModalFragment = new PrizeWheelWinFragment().newInstance(PrizeWheelActivity.this, args);
                    showOverlayFragment(winModalFragment);
                } else {
                    // Requests the content for the next spin with suppress set to false. The win
                    // overlay below is shown without waiting for this request to finish.
                    JsonObject body = new JsonObject();
                    body.addProperty("suppress", false);
                    ClientContent.INSTANCE.getOppStepComplete(oppStepNumber - 1, opportunityId, body, new NetworkCallback<OpportunityStep>() {
                        @Override
                        public void onSuccess(OpportunityStep opportunityStep) {
                            // Every label named "prizewheel" is parsed and replaces the step
                            // content, so the last matching label wins. The fields for the next
                            // spin are refreshed from it and the new award image is prefetched.
                            for (OpStepLabel label : opportunityStep.getLabels()) {
                                if (label.getLabel().equals("prizewheel")) {
                                    Gson gson = new Gson();
                                    PrizeWheelActivity.this.prizeWheelStepContent = gson.fromJson(label.getContent(), PrizeWheelStep.PrizeWheelContent.class);

                                    sortOrder = prizeWheelStepContent.getPrizeWheelSpinResult();
                                    awardDisplay = prizeWheelStepContent.getAwardDisplay();
                                    awardType = prizeWheelStepContent.getAwardType();
                                    awardValue = Integer.toString(prizeWheelStepContent.getAwardValue());

                                    switch (awardType) {
                                        case "C":
                                            awardImgURL = String.format("http://cdn.wheelassets.example/images/prizewheels/C_%s.png", awardValue);
                                            break;
                                        case "R":
                                            awardImgURL = String.format("http://cdn.wheelassets.example/images/prizewheels/R_%s.png", awardValue);
                                            break;
                                        case "T":
                                            awardImgURL = "http://cdn.wheelassets.example/images/prizewheels/token.png";
                                            break;
                                        default:
                                            awardImgURL = "http://cdn.wheelassets.example/images/prizewheels/spin.png";
                                            break;
                                    }

                                    // Fetch image
                                    safedk_RequestCreator_fetch_ae2dd2a7a04125855e0a349021294a83(safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(PrizeWheelActivity.this), awardImgURL));
                                }
                            }
                        }

                        @Override
                        public void onFailure(NetworkError error) {
                            // Show error
                            GarrolinDialog.showBasicOneButtonDialog(PrizeWheelActivity.this, error.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                        }
                    });

                    // The free-spin overlay uses fixed award details that do not depend on the
                    // server response: display text, type F, value 1 and the spin image.
                    Bundle args = new Bundle();
                    args.putString("awardDisplay", "a free spin");
                    args.putString("awardType", "F");
                    args.putString("awardValue", "1");
                    args.putString("imgURL", "http://cdn.wheelassets.example/images/prizewheels/spin.png");

                    PrizeWheelWinFragment winModalFragment = new PrizeWheelWinFragment().newInstance(PrizeWheelActivity.this, args);
                    showOverlayFragment(winModalFragment);
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                claimButton.setClickable(true);
                GarrolinDialog.showBasicOneButtonDialog(PrizeWheelActivity.this, error.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
            }
        });
    }

    /**
     * Runs only when the wheel is idle and nothing is waiting to be claimed. It requests the
     * wheel's get-more-spins data behind a loading dialog. On success it opens MoreSpinsFragment,
     * passing the response through a setter and the current spin count as an argument.
     */
    private void getMoreSpins() {
        if (!scrolling && !unClaimed) {
            final SpinningCloverAlertDialog spinningCloverAlertDialog = new SpinningCloverAlertDialog(PrizeWheelActivity.this, "Loading...");
            spinningCloverAlertDialog.show();
            ClientContent.INSTANCE.getPrizeWheelGetMoreSpins(prizeWheel.getGetMoreSpins(), new NetworkCallback<PrizeWheelGetMoreSpinsResponse>() {
                @Override
                public void onSuccess(PrizeWheelGetMoreSpinsResponse getMoreSpinsResponse) {
                    spinningCloverAlertDialog.dismiss();
                    Bundle args = new Bundle();
                    args.putInt("spinsRemaining", spinsRemaining);
                    MoreSpinsFragment moreSpinsFragment = new MoreSpinsFragment();
                    if (moreSpinsFragment != null) {
                        moreSpinsFragment.setPrizeWheelGetMoreSpinsResponse(getMoreSpinsResponse);
                        if (moreSpinsFragment != null) {
                            moreSpinsFragment.setArguments(args);
                        }
                    } else {
                        moreSpinsFragment.setArguments(args);
                    }
                    showOverlayFragment(moreSpinsFragment);

                }

                @Override
                public void onFailure(NetworkError error) {
                    spinningCloverAlertDialog.dismiss();
                    GarrolinDialog.showBasicOneButtonDialog(PrizeWheelActivity.this, error.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                }
            });
        }
    }

    /**
     * Runs the top-light chase. Any running chase is cancelled and its bulbs reset first. Then
     * each bulb's fade-in is paired with the previous bulb's fade-out and the steps are chained,
     * so one pass takes 4 × 125 = 500 ms. At the end of a pass every bulb is reset and the set
     * starts again, unless it was cancelled.
     */
    private void startAnimatingTopLights() {
        final List<ImageView> bulbImageViews = Arrays.asList(topBulb2Bis, topBulb3Bis, topBulb4Bis, topBulb5Bis);
        final List<ImageView> glowingBulbImageViews = Arrays.asList(topBulb1Glow, topBulb2Glow, topBulb3Glow, topBulb4Glow);

        if (topLightsAnimatorSet != null && topLightsAnimatorSet.isRunning()) {
            topLightsAnimatorSet.cancel();

            for (ImageView bulbImageView : bulbImageViews) {
                bulbImageView.setAlpha(0f);
            }

            for (ImageView glowImageView : glowingBulbImageViews) {
                glowImageView.setScaleX(0.5f);
                glowImageView.setScaleY(0.5f);
            }
        }

        List<Animator> animators = new ArrayList<>();

        // For bulb i, index 2i holds the fade-in and index 2i+1 the fade-out. The chain below
        // follows the order in0, then out0 with in1, then out1 with in2, then out2 with in3.
        for (ImageView bulbImageView : bulbImageViews) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(bulbImageView, "alpha", 0f, 1f);
            animators.add(anim);
            anim = ObjectAnimator.ofFloat(bulbImageView, "alpha", 1f, 0f);
            animators.add(anim);
        }

        topLightsAnimatorSet = new AnimatorSet();
        topLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        // AnimatorSet.setDuration gives every child the same 125 ms, so each step of the chain
        // takes that long.
        topLightsAnimatorSet.setDuration(BULB_ANIMATION_DURATION);
        topLightsAnimatorSet.play(animators.get(0));
        topLightsAnimatorSet.play(animators.get(1)).with(animators.get(2)).after(animators.get(0));
        topLightsAnimatorSet.play(animators.get(3)).with(animators.get(4)).after(animators.get(2));
        topLightsAnimatorSet.play(animators.get(5)).with(animators.get(6)).after(animators.get(4));
        topLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel, so this flag, cleared on each start, tells
            // a finished pass from a cancelled one.
            boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animator) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                for (ImageView bulbImageView : bulbImageViews) {
                    bulbImageView.setAlpha(0f);
                }

                for (ImageView glowImageView : glowingBulbImageViews) {
                    glowImageView.setScaleX(0.5f);
                    glowImageView.setScaleY(0.5f);
                }

                if (!mCanceled) {
                    animator.start();
                }
            }
        });

        topLightsAnimatorSet.start();
    }

    /**
     * Cancels the chase, then after 156 ms turns every bulb off and shrinks the glows to scale 0.
     * While the chase runs they are reset to 0.5 instead.
     */
    private void stopAnimatingTopLights() {
        if (topLightsAnimatorSet != null) {
            topLightsAnimatorSet.cancel();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<ImageView> bulbImageViews = Arrays.asList(topBulb2Bis, topBulb3Bis, topBulb4Bis, topBulb5Bis);
                    for (ImageView bulbImageView : bulbImageViews) {
                        bulbImageView.setAlpha(0f);
                    }

                    final List<ImageView> glowingBulbImageViews = Arrays.asList(topBulb1Glow, topBulb2Glow, topBulb3Glow, topBulb4Glow);
                    for (ImageView glowImageView : glowingBulbImageViews) {
                        glowImageView.setScaleX(0.0f);
                        glowImageView.setScaleY(0.0f);
                    }
                }
            }, BULB_ANIMATION_DURATION + (BULB_ANIMATION_DURATION / 4));
        }
    }

    /**
     * Flashes the ticker glow in and out, and each repeat runs slower. If the glow was hidden
     * after a claim, it is made visible at alpha 0 before the flashing starts.
     */
    private void startAnimatingTicker() {

        if (tickerAnimation != null && tickerAnimation.isRunning()) {
            tickerAnimation.cancel();
            tickerGlowImageView.setAlpha(0f);
        }

        if (tickerGlowImageView.getVisibility() == View.GONE) {
            tickerGlowImageView.setVisibility(View.VISIBLE);
            tickerGlowImageView.setAlpha(0f);
        }

        List<Animator> animators = new ArrayList<>();
        ObjectAnimator anim = ObjectAnimator.ofFloat(tickerGlowImageView, "alpha", 0f, 1f);
        animators.add(anim);
        anim = ObjectAnimator.ofFloat(tickerGlowImageView, "alpha", 1f, 0f);
        animators.add(anim);

        tickerAnimation = new AnimatorSet();
        tickerAnimation.setInterpolator(new LinearInterpolator());
        // The set's duration applies to both halves. Each restart adds 8 ms to each half, so a
        // full flash lasts 64 ms, then 80, then 96, and so on.
        tickerAnimation.setDuration(32);
        tickerAnimation.play(animators.get(0));
        tickerAnimation.play(animators.get(1)).after(animators.get(0));
        tickerAnimation.addListener(new AnimatorListenerAdapter() {
            boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animator) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tickerGlowImageView.setAlpha(1f);

                if (!mCanceled) {
                    // Each repeat runs a little slower than the last
                    animator.setDuration(animator.getDuration() + 8);
                    animator.start();
                }
            }
        });

        tickerAnimation.start();
    }

    /**
     * Cancels the flashing and, 10 ms later, leaves the glow at full opacity.
     */
    private void stopAnimatingTicker() {
        if (tickerAnimation != null) {
            tickerAnimation.cancel();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tickerGlowImageView.setAlpha(1f);
                }
            }, 10);
        }
    }

    /**
     * Creates a spring with tension 100 and friction 8 and adds a listener whose callbacks are all
     * empty. A timer then sets the spring's end value every 300 ms.
     */
    private void setupSpring() {
        SpringSystem springSystem = safedk_SpringSystem_create_be9337da113d60037cfc97f21c51fc9a();
        spring = safedk_SpringSystem_createSpring_a24ae2df5a531bb1935d27a2301ea0da(springSystem);
        SpringConfig config = safedk_SpringConfig_init_b2eb68a9ea46c1c9f9dfdfa7e6693336(SPRING_TENSION, SPRING_FRICTION);
        safedk_Spring_setSpringConfig_80992704b3425903e52241c6afe9f6fb(spring, config);
        safedk_Spring_addListener_63019d9ee9a2703d1f81d000f7037b3b(spring, new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
            }

            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
            }
        });

        // Toggle the spring's end value between 0 and 1 on every period
        springTimer = new Timer();
        springTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // (end + 1) % 2 switches between 0 and 1: an end value of 0 becomes 1 and 1
                // becomes 0.
                safedk_Spring_setEndValue_d29a580eaf296096fc81a48cb40ae54a(spring, ((safedk_Spring_getEndValue_52ffebbe8996e69acf64484bec11309a(spring) + 1) % 2));
            }
        }, 0, SPRING_PERIOD);
    }

    /**
     * Builds the nine-frame more-spins animation at 50 ms per frame. Because it is one-shot, it
     * stops on its last frame until the timer in onCreate restarts it.
     */
    private void createGetMoreSpinsAnimationDrawable() {

        moreSpinsAnimationDrawable = new AnimationDrawable();

        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_1), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_2), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_3), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_4), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_5), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_6), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_7), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_8), MORE_SPINS_ANIMATION_FRAME_DURATION);
        moreSpinsAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.prizewheel_getmorespins_anim_9), MORE_SPINS_ANIMATION_FRAME_DURATION);

        moreSpinsAnimationDrawable.setOneShot(true);
    }

    /**
     * Stops and releases the current player and sets the field to null, so a repeated call does
     * nothing. A play method has to create a new player before any sound can play again.
     */
    private void stopSoundFX() {
        if (prizeWheelMediaPlayer != null) {
            prizeWheelMediaPlayer.stop();
            prizeWheelMediaPlayer.release();
            prizeWheelMediaPlayer = null;
        }
    }

    /**
     * Creates and starts a new player for the spin sound. The caller is expected to have stopped
     * the previous one through stopSoundFX. On a server-died or unknown error the listener reloads
     * the same resource.
     */
    private void playSpinSoundFX() {
        prizeWheelMediaPlayer = MediaPlayer.create(this, R.raw.prizewheel_spin);
        prizeWheelMediaPlayer.start();
        prizeWheelMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extras) {
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    //something happened, reload file
                    mp.reset();
                    AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.prizewheel_spin);
                    try {
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mp.prepare();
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
    }

    /**
     * Same as playSpinSoundFX but plays the stop sound. wheelStopped calls it after stopping the
     * spin sound.
     */
    private void playWinSoundFX() {
        prizeWheelMediaPlayer = MediaPlayer.create(this, R.raw.prizewheel_stop);
        prizeWheelMediaPlayer.start();
        prizeWheelMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extras) {
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    //something happened, reload file
                    mp.reset();
                    AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.prizewheel_stop);
                    try {
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mp.prepare();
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
    }

    /**
     * Refills the given metrics and returns the display diagonal in inches: sqrt((width / xdpi)² +
     * (height / ydpi)²). The int divided by a float gives a float, so fractional inches are kept.
     */
    private double getScreenSize(DisplayMetrics metrics) {
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);

        return Math.sqrt(x + y);
    }

    /**
     * Uses the same base formula as startWheel but without the small-screen reduction. For
     * example, 1200 px width and a 200 dp item give 402.
     */
    private int getScrollOffset() {
        int itemWidthDP = (int) Utils.convertPixelsToDp(getResources().getDimension(R.dimen.prizewheel_item_width), this) - 2;
        return (safedk_HListView_getMeasuredWidth_1ad216d94ea26a0eb574e500162b4576(listView) / 2) - itemWidthDP;
    }

    /**
     * Replaces whatever is in the overlay container and uses the class's simple name as both tag
     * and back-stack name. onCreate relies on that to find a restored overlay.
     * commitAllowingStateLoss lets callbacks that arrive after state is saved still show an
     * overlay.
     */
    private void showOverlayFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        safedk_FragmentTransaction_replace_de8651dbeeddc13313ec72e6e3adb2e1(fragmentTransaction, R.id.overlayContainer, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Goes through the more-spins click handler, so getMoreSpins's own idle and claim checks still
     * apply.
     */
    private void outOfOpportunities() {
        moreSpinsButtonHandler.onClick(moreSpinsButton);
    }

    /**
     * Runs only when the overlay reports an exit. It removes the lock, re-enables the buttons and,
     * if no spins are left, opens the more-spins flow. A false argument changes nothing.
     */
    @Override
    public void onModalClosed(boolean shouldExit) {
        if (shouldExit) {
            listViewLock.setVisibility(View.GONE);
            prizesButton.setClickable(true);
            moreSpinsButton.setClickable(true);
            if (spinsRemaining == 0) {
                outOfOpportunities();
            }
        }
    }

    /**
     * Like the other static wrappers below, it logs the call, returns a fallback when DexBridge
     * reports the library disabled, and otherwise times the real call. Here the fallback is null.
     */
    public static RequestCreator safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(Picasso picasso, String uri) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
        RequestCreator result = picasso.load(uri);
        StartTimeStats.getInstance().stopMeasure("Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
        return result;
    }

    /**
     * Does nothing when the library is disabled. Otherwise it starts a cache-only download through
     * fetch.
     */
    public static void safedk_RequestCreator_fetch_ae2dd2a7a04125855e0a349021294a83(RequestCreator requestCreator) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/RequestCreator;->fetch()V");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
            return;

        StartTimeStats.getInstance().startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/RequestCreator;->fetch()V");
        requestCreator.fetch();
        StartTimeStats.getInstance().stopMeasure("Lcom/squareup/picasso/RequestCreator;->fetch()V");
    }

    /**
     * Returns null when the library is disabled. Otherwise it returns the shared Picasso instance
     * for the context.
     */
    public static Picasso safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(Context context) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
        Picasso result = Picasso.with(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
        return result;
    }

    /**
     * Skips the load when the library is disabled, leaving the view's current image unchanged.
     */
    public static void safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(RequestCreator requestCreator, ImageView imageView) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
            return;

        StartTimeStats.getInstance().startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
        requestCreator.into(imageView);
        StartTimeStats.getInstance().stopMeasure("Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
    }

    /**
     * The spring wrappers all return null when the library is disabled. The exceptions are create,
     * which returns an empty generated object, and getEndValue, which returns 0.0.
     */
    public static Spring safedk_SpringSystem_createSpring_a24ae2df5a531bb1935d27a2301ea0da(SpringSystem springSystem) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/SpringSystem;->createSpring()Lcom/facebook/rebound/Spring;");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/SpringSystem;->createSpring()Lcom/facebook/rebound/Spring;");
        Spring result = springSystem.createSpring();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/SpringSystem;->createSpring()Lcom/facebook/rebound/Spring;");
        return result;
    }

    public static SpringSystem safedk_SpringSystem_create_be9337da113d60037cfc97f21c51fc9a() {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/SpringSystem;->create()Lcom/facebook/rebound/SpringSystem;");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return (SpringSystem) DexBridge.generateEmptyObject("Lcom/facebook/rebound/SpringSystem;");

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/SpringSystem;->create()Lcom/facebook/rebound/SpringSystem;");
        SpringSystem result = SpringSystem.create();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/SpringSystem;->create()Lcom/facebook/rebound/SpringSystem;");
        return result;
    }

    public static SpringConfig safedk_SpringConfig_init_b2eb68a9ea46c1c9f9dfdfa7e6693336(double tension, double friction) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/SpringConfig;-><init>(DD)V");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/SpringConfig;-><init>(DD)V");
        SpringConfig springConfig = new SpringConfig(tension, friction);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/SpringConfig;-><init>(DD)V");
        return springConfig;
    }

    public static Spring safedk_Spring_setSpringConfig_80992704b3425903e52241c6afe9f6fb(Spring spring, SpringConfig springConfig) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/Spring;->setSpringConfig(Lcom/facebook/rebound/SpringConfig;)Lcom/facebook/rebound/Spring;");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/Spring;->setSpringConfig(Lcom/facebook/rebound/SpringConfig;)Lcom/facebook/rebound/Spring;");
        Spring result = spring.setSpringConfig(springConfig);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/Spring;->setSpringConfig(Lcom/facebook/rebound/SpringConfig;)Lcom/facebook/rebound/Spring;");
        return result;
    }

    public static Spring safedk_Spring_addListener_63019d9ee9a2703d1f81d000f7037b3b(Spring spring, SpringListener springListener) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/Spring;->addListener(Lcom/facebook/rebound/SpringListener;)Lcom/facebook/rebound/Spring;");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/Spring;->addListener(Lcom/facebook/rebound/SpringListener;)Lcom/facebook/rebound/Spring;");
        Spring result = spring.addListener(springListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/Spring;->addListener(Lcom/facebook/rebound/SpringListener;)Lcom/facebook/rebound/Spring;");
        return result;
    }

    public static double safedk_Spring_getEndValue_52ffebbe8996e69acf64484bec11309a(Spring spring) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/Spring;->getEndValue()D");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return 0.0;

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/Spring;->getEndValue()D");
        double result = spring.getEndValue();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/Spring;->getEndValue()D");
        return result;
    }

    public static Spring safedk_Spring_setEndValue_d29a580eaf296096fc81a48cb40ae54a(Spring spring, double endValue) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/rebound/Spring;->setEndValue(D)Lcom/facebook/rebound/Spring;");
        if (!DexBridge.isSDKEnabled("com.facebook"))
            return null;

        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/rebound/Spring;->setEndValue(D)Lcom/facebook/rebound/Spring;");
        Spring result = spring.setEndValue(endValue);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/rebound/Spring;->setEndValue(D)Lcom/facebook/rebound/Spring;");
        return result;
    }

    /**
     * Unlike the other wrappers, it has no enable check. A null fragment returns the transaction
     * unchanged instead of adding a replace.
     */
    public static FragmentTransaction safedk_FragmentTransaction_replace_de8651dbeeddc13313ec72e6e3adb2e1(FragmentTransaction fragmentTransaction, int containerViewId, Fragment fragment, String tag) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/support/v4/app/FragmentTransaction;->replace(ILandroid/support/v4/app/Fragment;Ljava/lang/String;)Landroid/support/v4/app/FragmentTransaction;");
        if (fragment != null)
            return fragmentTransaction.replace(containerViewId, fragment, tag);
        return fragmentTransaction;
    }

    /**
     * Returns 0 when the list library is disabled. startWheel, getScrollOffset and the drag-fade
     * formula all use this width.
     */
    public static int safedk_HListView_getMeasuredWidth_1ad216d94ea26a0eb574e500162b4576(HListView listView) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->getMeasuredWidth()I");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return 0;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->getMeasuredWidth()I");
        int result = listView.getMeasuredWidth();
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->getMeasuredWidth()I");
        return result;
    }

    /**
     * The list wrappers that return nothing skip the call entirely when the library is disabled.
     * Otherwise they forward the call to the list and time it.
     */
    public static void safedk_HListView_setAdapter_bd4dceb884a5c54b77c856c7fd3aadfb(HListView listView,ListAdapter adapter) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->setAdapter(Landroid/widget/ListAdapter;)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->setAdapter(Landroid/widget/ListAdapter;)V");
        listView.setAdapter(adapter);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->setAdapter(Landroid/widget/ListAdapter;)V");
    }

    public static void safedk_HListView_setSelection_bac2e1343f76badcb7f5129561734c4d(HListView listView,int position) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->setSelection(I)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->setSelection(I)V");
        listView.setSelection(position);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->setSelection(I)V");
    }

    public static void safedk_HListView_setSelector_a4399ba65f96b17478af76c969b132a9(HListView listView,int resID) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->setSelector(I)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->setSelector(I)V");
        listView.setSelector(resID);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->setSelector(I)V");
    }

    public static void safedk_HListView_setOnScrollListener_c6f8a70d1ae0513305f093a541e53782(HListView listView,AbsHListView.OnScrollListener listener) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->setOnScrollListener(Lit/sephiroth/android/library/widget/AbsHListView$OnScrollListener;)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->setOnScrollListener(Lit/sephiroth/android/library/widget/AbsHListView$OnScrollListener;)V");
        listView.setOnScrollListener(listener);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->setOnScrollListener(Lit/sephiroth/android/library/widget/AbsHListView$OnScrollListener;)V");
    }

    public static void safedk_HListView_setFriction_6ebbda04c04923eec2d011a3894151be(HListView listView,float friction) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->setFriction(F)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->setFriction(F)V");
        listView.setFriction(friction);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->setFriction(F)V");
    }

    public static void safedk_HListView_setOnTouchListener_def6544bbf25dff692ad9947b272b588(HListView listView,View.OnTouchListener listener) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->setOnTouchListener(Landroid/view/View$OnTouchListener;)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->setOnTouchListener(Landroid/view/View$OnTouchListener;)V");
        listView.setOnTouchListener(listener);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->setOnTouchListener(Landroid/view/View$OnTouchListener;)V");
    }

    public static void safedk_HListView_disableScrolling_0102732e04ae45cf1f104af800bd2620(HListView listView) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->disableScrolling()V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->disableScrolling()V");
        listView.disableScrolling();
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->disableScrolling()V");
    }

    public static void safedk_HListView_smoothScrollToPositionFromLeft_8b38e0eb730b2cac6ae3632ca21d45e6(HListView listView,int position,int offset,int duration) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->smoothScrollToPositionFromLeft(III)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->smoothScrollToPositionFromLeft(III)V");
        listView.smoothScrollToPositionFromLeft(position,offset,duration);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->smoothScrollToPositionFromLeft(III)V");
    }

    public static void safedk_HListView_smoothScrollToPositionFromLeft_901a38ac28b27fc4b813b18bb202d3c7(HListView listView,int position,int offset) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->smoothScrollToPositionFromLeft(II)V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->smoothScrollToPositionFromLeft(II)V");
        listView.smoothScrollToPositionFromLeft(position,offset);
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->smoothScrollToPositionFromLeft(II)V");
    }

    public static void safedk_HListView_enableScrolling_d761cded6215e25c8c3d16ef86f1922a(HListView listView) {
        Logger.d("HorizontalVariableListView|SafeDK: Call> Lit/sephiroth/android/library/widget/HListView;->enableScrolling()V");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->enableScrolling()V");
        listView.enableScrolling();
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->enableScrolling()V");
    }

    /**
     * Writes the list's public prizewheel field directly. onCreate sets it to true.
     */
    public static void safedk_putField_Z_prizewheel_6e204c3c9781eae8655ed8a584840d8b(HListView listView,boolean value) {
        Logger.d("HorizontalVariableListView|SafeDK: Field> Lit/sephiroth/android/library/widget/HListView;->prizewheel:Z");
        if (!DexBridge.isSDKEnabled("it.sephiroth.android.library.util"))
            return;

        StartTimeStats.getInstance().startMeasure("it.sephiroth.android.library.util", "Lit/sephiroth/android/library/widget/HListView;->prizewheel:Z");
        listView.prizewheel = value;
        StartTimeStats.getInstance().stopMeasure("Lit/sephiroth/android/library/widget/HListView;->prizewheel:Z");
    }

    /**
     * A null Intent produces an empty generated Bundle, so the getString call in onCreate still
     * has an object to call.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent != null)
            return intent.getExtras();
        return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
    }

    /**
     * A null Intent returns 0 whatever default was passed in.
     */
    public static int safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(Intent intent,String name,int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent != null)
            return intent.getIntExtra(name,defaultValue);
        return 0;
    }

    /**
     * A null Intent returns an empty generated object instead of null.
     */
    public static Serializable safedk_Intent_getSerializableExtra_f35ab150c6395490294c2ef9d71bdb6e(Intent intent,String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
        if (intent != null)
            return intent.getSerializableExtra(name);
        return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
    }

}
