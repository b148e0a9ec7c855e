/*
 * Shows and hides a pair of scroll-hint arrows over a horizontally scrolling HorizontalScrollView
 * or ScrollPositionRecyclerView, based on user inactivity. SetupTimersAndStartInactiveLogic builds
 * two timers: an inactivity timer whose finish fades in the arrows that point at unseen content,
 * and a 3 second fade-out timer. It then wires scroll, swipe, tap and inactivity listeners through
 * setupHorizontalScrollView or setupRecyclerView, and finally puts the inactivity timer in its
 * inactive state. All callbacks share the edge flags, graphicsShowing and isChevronShowing fields.
 * In CPI wall mode a single group view slides in and out with a looping glow instead of per-arrow
 * alpha fades, and fade-in is blocked while pause is set by userClickedOnCpiOption until
 * userBackedOutOfCpiDetailView clears it.
 */
package com.melbevo.garrolin.core.core.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.InactivityCountDownTimer;
import com.garrolin.scratch.RecyclerViewGridLayoutManager;
import com.garrolin.scratch.ScrollPositionRecyclerView;
import com.garrolin.scratch.lib.R;

/**
 * Holds the state for one pair of chevrons. Every field is per instance except glowingChevron,
 * which is static.
 */
public class ChevronController
{
    /**
     * Per instance, so each ChevronController has its own timers. Each setup call replaces them, and
     * callbacks read whichever timers this instance created last.
     */
    private CountDownTimer fadeOutTimer;
    /**
     * Replaced on every setup call. The listeners attached by the setup methods read this field
     * when they run, so they always reach the newest timer.
     */
    private InactivityCountDownTimer inactivityCountDownTimer;
    /**
     * Set by the inactivity listener's onActive and cleared by onInactive. It is read only by the
     * RecyclerView atBeginning callback in CPI mode.
     */
    private boolean isUserActive;
    /**
     * Only consulted in CPI mode, through checkFadeIn and checkFadeOut. It is set by the CPI
     * branch of fadeInChevron and cleared by the CPI branch of fadeOutChevron and by
     * clearTimerLogic.
     */
    private boolean isChevronShowing;
    /**
     * Edge flags; both false means the content sits somewhere in the middle. The setup methods set
     * them exclusively, but the HorizontalScrollView scroll listener updates them independently,
     * so both can be true when the content fits the viewport.
     */
    boolean atBeginningOfScrollView;
    boolean atEndOfScrollView;
    /**
     * True after any fade-in and false after any fade-out or clearTimerLogic. It gates arrow taps
     * and decides whether onInactive restarts the fade-out timer or the inactivity timer.
     */
    boolean graphicsShowing = false;
    ObjectAnimator beginningChevronAnimator, endChevronAnimator;
    /**
     * Pixel offset built up by HorizontalScrollView arrow taps; its sign is the direction. It
     * returns to 0 at either edge and 1000 ms after each tap.
     */
    int scrollDestination = 0;
    /**
     * While true, the CPI branch of fadeInChevron returns without showing anything.
     */
    boolean pause = false;
    /**
     * Whole-screen metrics, not the view's size. widthPixels is the denominator that turns swipe
     * distances into a fraction of the screen width.
     */
    DisplayMetrics metrics;
    /**
     * slideIn, slideOut and glow are only created when setup runs in CPI mode with the
     * FE_CPI_WALL_CHEVRON variant B; otherwise they stay null.
     */
    Animation slideIn;
    Animation slideOut;
    Animation glow;
    /**
     * Static, so all ChevronController instances share one glow view. The latest CPI setup on any
     * instance replaces the view that the slide-in listener pulses.
     */
    static ImageView glowingChevron;
    /**
     * The container that slides in and out in CPI mode. It is null unless a CPI setup with variant
     * B has run.
     */
    RelativeLayout chevronGroupObject;

    public enum UserInactivityState {
        INACTIVE,
        ACTIVE
    }

    /**
     * The three constructors ignore their arguments and initialise nothing. Timers, animations and
     * listeners exist only after SetupTimersAndStartInactiveLogic runs.
     */
    public ChevronController(Context context)
    {

    }

    public ChevronController(Context context, AttributeSet attrs)
    {

    }

    public ChevronController(Context context, AttributeSet attrs, int defStyle)
    {

    }


    /**
     * This is the entry point, and the order of its steps matters. It resets the arrows, loads the
     * CPI animations when they apply, cancels and replaces both timers, attaches listeners for the
     * view type, and only then starts inactivity tracking. A view that is neither a
     * HorizontalScrollView nor a RecyclerView gets timers but no listeners, and a RecyclerView
     * that is not a ScrollPositionRecyclerView throws ClassCastException on the cast.
     */
    public void SetupTimersAndStartInactiveLogic(final View view, final ChevronImageView startArrow, final ChevronImageView endArrow, boolean areChevronsClickable, final boolean cpiWallChevrons, ImageView chevronGlow, RelativeLayout groupObject) {
        // Read on every setup so that the swipe thresholds use the current screen width.
        metrics = Resources.getSystem().getDisplayMetrics();
        // Non-CPI arrows start hidden. setupHorizontalScrollView hides them again, while
        // setupRecyclerView also zeroes their alpha.
        if (!cpiWallChevrons) {
            startArrow.setVisibility(View.INVISIBLE);
            endArrow.setVisibility(View.INVISIBLE);
        }

        // Clearing drops any fill-after frame left by an earlier fade, so a repeated setup starts
        // both arrows from a neutral state.
        startArrow.clearAnimation();
        endArrow.clearAnimation();
        startArrow.disableChevronsForAVersion();
        endArrow.disableChevronsForAVersion();

        beginningChevronAnimator = new ObjectAnimator();
        endChevronAnimator = new ObjectAnimator();

        // CPI Wall chevron animations initialization and setup
        if (cpiWallChevrons && LeanplumVariables.isB(LeanplumVariables.FE_CPI_WALL_CHEVRON)) {
            slideIn = AnimationUtils.loadAnimation(view.getContext(),R.anim.slide_in);
            slideOut = AnimationUtils.loadAnimation(view.getContext(),R.anim.slide_out);
            glowingChevron = chevronGlow;
            chevronGroupObject = groupObject;

            // Fades from 0 to 1 over 500 ms, decelerating, then reverses, forever. That gives a
            // one-second pulse, which is started when slideIn ends.
            glow = new AlphaAnimation(0,1);
            glow.setInterpolator(new DecelerateInterpolator(2));
            glow.setDuration(500);
            glow.setRepeatCount(Animation.INFINITE);
            glow.setRepeatMode(Animation.REVERSE);

        }

        // Cancels the old timers before replacing them, so a finish still pending from an earlier
        // setup cannot fire against these arrows.
        if (fadeOutTimer != null) {
            fadeOutTimer.cancel();
        }
        if (inactivityCountDownTimer != null) {
            inactivityCountDownTimer.cancel();
        }
        inactivityCountDownTimer = null;
        fadeOutTimer = null;
        // On finish, fades in over 500 ms the arrow or arrows pointing at content that is out of
        // view. At the beginning only the end arrow shows. At the end only the start arrow shows,
        // and only outside CPI mode. In the middle the end arrow shows, plus the start arrow
        // outside CPI mode. In CPI mode checkFadeIn skips the fade when the group is already
        // showing, so the slide-in is not restarted.
        inactivityCountDownTimer = new InactivityCountDownTimer() {
            @Override
            public void onFinish() {
                // Stops any pending hide first, so the 3 second fade-out cannot undo the fade-in
                // that follows.
                if (fadeOutTimer != null) {
                    fadeOutTimer.cancel();
                }

                if (atBeginningOfScrollView) {
                    endArrow.clearAnimation();
                    if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                        fadeInChevron(endArrow, 500, cpiWallChevrons);
                    }
                } else if (atEndOfScrollView) {
                    startArrow.clearAnimation();
                    // The CPI wall never uses the start arrow; only the group slides in, and
                    // fadeInChevron refuses at the end anyway.
                    if (!cpiWallChevrons) {
                        fadeInChevron(startArrow, 500, cpiWallChevrons);
                    }
                } else {
                    endArrow.clearAnimation();
                    if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                        fadeInChevron(endArrow, 500, cpiWallChevrons);
                    }
                    if (!cpiWallChevrons) {
                        startArrow.clearAnimation();
                        if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                            fadeInChevron(startArrow, 500, cpiWallChevrons);
                        }
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };

        // A single 3000 ms interval, so onTick has no work to do. On finish it fades the arrows
        // out over 500 ms. In CPI mode this happens only if the group is showing, and one call is
        // enough because the CPI branch animates the whole group rather than the arrow passed in.
        fadeOutTimer = new CountDownTimer(3000, 3000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (checkFadeOut(cpiWallChevrons, isChevronShowing)) {
                    fadeOutChevron(endArrow, 500, view, cpiWallChevrons);
                    if (!cpiWallChevrons) {
                        fadeOutChevron(startArrow, 500, view, cpiWallChevrons);
                    }
                }
            }
        };

        // Calls the horizontal/RecyclerView methods to setup things accordingly
        if (view instanceof HorizontalScrollView) {
            setupHorizontalScrollView((HorizontalScrollView) view, startArrow, endArrow, cpiWallChevrons);
        }
        else if (view instanceof RecyclerView) {
            // Needs the RecyclerView to be a ScrollPositionRecyclerView, whose position callbacks
            // drive the edge flags.
            setupRecyclerView((ScrollPositionRecyclerView) view, startArrow, endArrow, areChevronsClickable, cpiWallChevrons);
        }
        // Runs after the setup method has attached the inactivity listener, so any callback this
        // triggers reaches that listener.
        if (inactivityCountDownTimer != null) {
            inactivityCountDownTimer.setInactiveState();
        }

    }

    /**
     * Hides both arrows, works out the initial edge, and attaches four listeners. A scroll
     * listener resets the arrows at either edge. An inactivity listener schedules the timers. A
     * swipe listener on the scroll view hides the arrows, and tap listeners on each arrow animate
     * scrollX in 1500 px steps.
     */
    public void setupHorizontalScrollView(final HorizontalScrollView v, final ChevronImageView startArrow, final ChevronImageView endArrow, final boolean cpiWallChevrons) {
        startArrow.setVisibility(View.INVISIBLE);
        endArrow.setVisibility(View.INVISIBLE);

        // At the end when the child's right edge is at or left of the visible right edge (width
        // plus scrollX). For example, width 1080, scrollX 920 and child right 2000 gives 2000 <=
        // 2000, so the view is at the end. The end test comes first, so content that fits entirely
        // counts as at the end. A missing child at index 0 makes getChildAt return null.
        if (v.getChildAt(0).getRight() <= (v.getWidth() + v.getScrollX())) {
            atEndOfScrollView = true;
            atBeginningOfScrollView = false;
        }
        else if (!v.canScrollHorizontally(-1)) { // Can't scroll to the left
            atBeginningOfScrollView = true;
            atEndOfScrollView = false;
        }
        else {
            atBeginningOfScrollView = false;
            atEndOfScrollView = false;
        }

        // The tree observer reports scrolls anywhere in the view tree, not only in this view, so
        // both edge tests rerun on every such change.
        v.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // On reaching the end, both arrows are hidden at once, the tap offset is reset,
                // and the start arrow is shown pointing back. Because the beginning test below is
                // separate, content narrower than the viewport runs both blocks, and the end arrow
                // is shown last.
                if (v.getChildAt(0).getRight() <= (v.getWidth() + v.getScrollX())) {
                    atEndOfScrollView = true;
                    quickFadeChevron(endArrow, v, cpiWallChevrons);
                    quickFadeChevron(startArrow, v, cpiWallChevrons);

                    scrollDestination = 0;

                    if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                        fadeInChevron(startArrow, 1, cpiWallChevrons);
                    }
                }
                else {
                    atEndOfScrollView = false;
                }


                // Mirror of the end case: at the left edge, both arrows are hidden and then the
                // end arrow is shown.
                if (!v.canScrollHorizontally(-1)) { // Can't scroll to the left
                    atBeginningOfScrollView = true;
                    quickFadeChevron(endArrow, v, cpiWallChevrons);
                    quickFadeChevron(startArrow, v, cpiWallChevrons);

                    scrollDestination = 0;

                    if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                        fadeInChevron(endArrow, 1, cpiWallChevrons);
                    }
                }
                else {
                    atBeginningOfScrollView = false;
                }

            }
        });

        if (inactivityCountDownTimer != null) {
            // onActive only cancels a pending hide. onInactive cancels and then starts the 3
            // second fade-out from the beginning if the arrows are showing; otherwise it starts
            // the inactivity timer, whose finish fades them in.
            inactivityCountDownTimer.setInactivityListener(new InactivityCountDownTimer.InactivityListener() {
                @Override
                public void onActive() {
                    isUserActive = true;
                    if (fadeOutTimer != null) {
                        fadeOutTimer.cancel();
                    }
                }

                @Override
                public void onInactive() {
                    isUserActive = false;
                    if (fadeOutTimer != null) {
                        fadeOutTimer.cancel();
                    }

                    if (graphicsShowing) {
                        if (fadeOutTimer != null) {
                            fadeOutTimer.start();
                        }
                    } else {
                        if (inactivityCountDownTimer != null) {
                            inactivityCountDownTimer.startTimer(v);
                        }
                    }

                }
            });
        }



        // Measures the horizontal distance between the down and up events. It converts that
        // distance and the screen width to dp and takes their ratio, and a ratio of 10% or more
        // hides the arrows. With a 360 dp width, a 30 dp swipe gives 0.083 and the arrows stay,
        // while a 40 dp swipe gives 0.111 and they hide.
        v.setOnTouchListener(new View.OnTouchListener()
        {
            float x, x1, y, y1;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    x = event.getX();
                    y = event.getY();
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    x1 = event.getX();
                    y1 = event.getY();

                    float upMovement = Math.abs(x1 - x);
                    // The int cast drops the fraction before conversion.
                    upMovement = Utils.convertPxToDp((int)upMovement);
                    int widthAsDp = Utils.convertPxToDp(metrics.widthPixels);

                    float movementThreshold = upMovement / (float)widthAsDp;

                    // Written as a negated test, so a NaN ratio, such as 0 over a 0 dp width, also
                    // counts as long enough.
                    if (!(movementThreshold < 0.10f)) {
                        // Hide the chevrons once the swipe is long enough
                        if (graphicsShowing) {
                            // A swipe into an edge that cannot scroll further did not move the
                            // content, so the arrows stay as they are.
                            if (atBeginningOfScrollView && !v.canScrollHorizontally(-1)) { // Can't scroll to the left
                                return false;
                            }

                            else if (atEndOfScrollView && !v.canScrollHorizontally(1))
                            { // Can't scroll to the right
                                return false;
                            }

                            quickFadeChevron(endArrow, v, cpiWallChevrons);
                            quickFadeChevron(startArrow, v, cpiWallChevrons);
                        }
                    }
                }
                // Never consumes the touch, so the scroll view still performs its own scrolling.
                return false;
            }
        });


        // The arrow on the left side of the ScrollView beginning from position 0
        startArrow.setOnTouchListener(new View.OnTouchListener() {
            float x, x1, y, y1;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Taps on a hidden arrow are ignored and passed on.
                if (!graphicsShowing) {
                    return false;
                }

                // While at the end, every event on the start arrow re-shows the end arrow, since
                // scrolling left will bring content on the right back out of view.
                if (atEndOfScrollView) {
                    if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                        fadeInChevron(endArrow, 1, cpiWallChevrons);
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    x = event.getX();
                    y = event.getY();
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    x1 = event.getX();
                    y1 = event.getY();

                    // A tap restarts inactivity tracking, so the arrows can reappear after the
                    // user stops.
                    if (inactivityCountDownTimer != null) {
                        inactivityCountDownTimer.setInactiveState();
                    }

                    // A tap in the opposite direction drops the previous offset; repeated taps
                    // accumulate. For example, two left taps within 1000 ms give -1500 and then
                    // -3000, each added to the current scrollX, which may be mid-animation.
                    if (scrollDestination > 0) {
                        scrollDestination = 0;
                        scrollDestination -= 1500;
                    }
                    else {
                        scrollDestination -= 1500;
                    }

                    // ObjectAnimator drives setScrollX from the current position to the target
                    // over 1000 ms.
                    ObjectAnimator anim = ObjectAnimator.ofInt(v, "scrollX", v.getScrollX()
                            + scrollDestination);
                    anim.setDuration(1000);
                    anim.start();

                    // The reset matches the 1000 ms animation, so a tap after the scroll settles
                    // starts again at a single 1500 px step. The Handler posts to the looper of
                    // the thread running the touch callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollDestination = 0;
                        }
                    }, 1000);

                }



                // Every event that gets past the checks above, except DOWN, is consumed.
                return true;
            }

        });



        // The arrow on the right side of the ScrollView to travel towards the end of the list
        endArrow.setOnTouchListener(new View.OnTouchListener() {
            float x, x1, y, y1;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!graphicsShowing) {
                    return false;
                }

                // Mirror of the start arrow: while at the beginning, the start arrow is re-shown,
                // and taps add +1500 px steps.
                if (atBeginningOfScrollView) {
                    if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                        fadeInChevron(startArrow, 1, cpiWallChevrons);
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    x = event.getX();
                    y = event.getY();
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    x1 = event.getX();
                    y1 = event.getY();

                    if (inactivityCountDownTimer != null) {
                        inactivityCountDownTimer.setInactiveState();
                    }

                    // A previous leftward offset is dropped. For example, -1500 followed by a
                    // right tap gives +1500, not 0.
                    if (scrollDestination < 0) {
                        scrollDestination = 0;
                        scrollDestination += 1500;
                    }
                    else {
                        scrollDestination += 1500;
                    }

                    ObjectAnimator anim = ObjectAnimator.ofInt(v, "scrollX", v.getScrollX()
                            + scrollDestination);
                    anim.setDuration(1000);
                    anim.start();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollDestination = 0;
                        }
                    }, 1000);

                }



                return true;
            }

        });

    }

    // Method used to initialize the animations and listener methods accordingly for a RecyclerView containing games
    public void setupRecyclerView(final ScrollPositionRecyclerView v, final ChevronImageView leftArrow, final ChevronImageView rightArrow, boolean areChevronsClickable, final boolean cpiWallChevrons) {
        // Non-CPI arrows are made transparent through alpha, which fadeInChevron uses as its
        // starting value.
        if (!cpiWallChevrons) {
            leftArrow.setAlpha(0f);
            rightArrow.setAlpha(0f);
        }

        // The end is tested first, so a list that is at both edges counts as at the end.
        if (v.getIsAtEnd()) {
            atEndOfScrollView = true;
            atBeginningOfScrollView = false;
        }
        else if (v.getIsAtBeginning()) {
            atBeginningOfScrollView = true;
            atEndOfScrollView = false;
        }
        else {
            atBeginningOfScrollView = false;
            atEndOfScrollView = false;
        }

        v.setOnScrollPositionListener(new ScrollPositionRecyclerView.OnScrollPositionListener() {
            @Override
            public void atEnd() {
                atEndOfScrollView = true;
                atBeginningOfScrollView = false;

                // In CPI mode only the flags change at the end. fadeInChevron reads
                // atEndOfScrollView and will not show the group there.
                if (cpiWallChevrons) {
                    return;
                }
                quickFadeChevron(rightArrow, v, cpiWallChevrons);
                if (!cpiWallChevrons) {
                    quickFadeChevron(leftArrow, v, cpiWallChevrons);
                }
                // Outside CPI mode, both arrows are cleared and the left arrow is shown pointing
                // back toward the start.
                if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                    fadeInChevron(leftArrow, 1, cpiWallChevrons);
                }
            }

            @Override
            public void atBeginning() {
                atEndOfScrollView = false;
                atBeginningOfScrollView = true;

                // In CPI mode the reset at the beginning happens only while isUserActive is set;
                // otherwise the inactivity timer is left to show the group.
                if (cpiWallChevrons && !isUserActive) {
                    return;
                }
                quickFadeChevron(rightArrow, v, cpiWallChevrons);
                if (!cpiWallChevrons) {
                    quickFadeChevron(leftArrow, v, cpiWallChevrons);
                }
                if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                    fadeInChevron(rightArrow, 1, cpiWallChevrons);
                }
            }

            // Only the flags change; any arrows already showing stay until a swipe, tap or timer
            // hides them.
            @Override
            public void inBetween() {
                atEndOfScrollView = false;
                atBeginningOfScrollView = false;
            }
        });

        if (inactivityCountDownTimer != null) {
            // Same scheduling as the HorizontalScrollView listener, but the inactivity timer is
            // started on the list.
            inactivityCountDownTimer.setInactivityListener(new InactivityCountDownTimer.InactivityListener() {
                @Override
                public void onActive() {
                    isUserActive = true;
                    if (fadeOutTimer != null) {
                        fadeOutTimer.cancel();
                    }
                }

                @Override
                public void onInactive() {
                    isUserActive = false;
                    if (fadeOutTimer != null) {
                        fadeOutTimer.cancel();
                    }

                    if (graphicsShowing) {
                        if (fadeOutTimer != null) {
                            fadeOutTimer.start();
                        }
                    } else {
                        if (inactivityCountDownTimer != null) {
                            inactivityCountDownTimer.startTimer(v);
                        }
                    }


                }
            });
        }

        // Observes gestures only. onInterceptTouchEvent returns false in every case, so the
        // RecyclerView keeps handling scrolling and onTouchEvent here is not called for these
        // gestures.
        v.addOnItemTouchListener(new RecyclerViewTouchListener() {
            float x, x1, y, y1;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN)
                {
                    x = e.getX();
                    y = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_UP)
                {
                    x1 = e.getX();
                    y1 = e.getY();

                    // When the list cannot scroll sideways but can scroll vertically, the vertical
                    // distance is measured against the screen width with a 5% threshold. With a
                    // 360 dp width, a 15 dp move gives 0.042 and the arrows are kept, while a 20
                    // dp move gives 0.056 and they hide. This path does not check graphicsShowing.
                    if (!v.canScrollHorizontally(1) && !v.canScrollHorizontally(-1)) {

                        if ((v.canScrollVertically(1) || v.canScrollVertically(-1))) {

                            float upMovement = Math.abs(y1 - y);
                            upMovement = Utils.convertPxToDp((int)upMovement);
                            int widthAsDp = Utils.convertPxToDp(metrics.widthPixels);

                            float movementThreshold = upMovement / (float)widthAsDp;

                            if (movementThreshold < 0.05f) {
                                return false;
                            }

                            quickFadeChevron(rightArrow, v, cpiWallChevrons);
                            quickFadeChevron(leftArrow, v, cpiWallChevrons);
                        }
                    }

                    else {
                        // For a horizontal list, a swipe of 10% of the screen width hides showing
                        // arrows, except when the list is at its beginning.
                        float upMovement = Math.abs(x1 - x);
                        upMovement = Utils.convertPxToDp((int)upMovement);
                        int widthAsDp = Utils.convertPxToDp(metrics.widthPixels);

                        float movementThreshold = upMovement / (float)widthAsDp;

                        if (!(movementThreshold < 0.10f)) {

                            if (!v.getIsAtBeginning()) {
                                if (graphicsShowing) {
                                    quickFadeChevron(rightArrow, v, cpiWallChevrons);
                                    quickFadeChevron(leftArrow, v, cpiWallChevrons);
                                }
                            }
                        }
                    }
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                e.getAction();
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Without this flag the arrows get no touch listeners and are display only.
        if (areChevronsClickable) {
            leftArrow.setOnTouchListener(new View.OnTouchListener() {
                float x, x1, y, y1;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (!graphicsShowing) {
                        return false;
                    }

                    // Mirror of the HorizontalScrollView start arrow: while at the end, the right
                    // arrow is re-shown.
                    if (atEndOfScrollView) {
                        if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                            fadeInChevron(rightArrow, 1, cpiWallChevrons);
                        }
                    }

                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        x = event.getX();
                        y = event.getY();
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        x1 = event.getX();
                        y1 = event.getY();

                        if (inactivityCountDownTimer != null) {
                            inactivityCountDownTimer.setInactiveState();
                        }

                        // Aims three items before the first visible one. Other layout managers do
                        // not scroll.
                        if (v.getLayoutManager() instanceof RecyclerViewGridLayoutManager) {
                            v.smoothScrollToPosition(((RecyclerViewGridLayoutManager) v.getLayoutManager())
                                    .findFirstVisibleItemPosition() - 3);
                        }
                        else if (v.getLayoutManager() instanceof LinearLayoutManager) {
                            v.smoothScrollToPosition(((LinearLayoutManager) v.getLayoutManager())
                                    .findFirstVisibleItemPosition() - 3);
                        }

                    }



                    return true;
                }

            });



            // The arrow on the right side of the list to travel towards its end
            rightArrow.setOnTouchListener(new View.OnTouchListener() {
                float x, x1, y, y1;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (!graphicsShowing) {
                        return false;
                    }

                    if (atBeginningOfScrollView) {
                        if (checkFadeIn(cpiWallChevrons, isChevronShowing)) {
                            fadeInChevron(leftArrow, 1, cpiWallChevrons);
                        }
                    }

                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        x = event.getX();
                        y = event.getY();
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        x1 = event.getX();
                        y1 = event.getY();

                        if (inactivityCountDownTimer != null) {
                            inactivityCountDownTimer.setInactiveState();
                        }

                        // Targets three items past the last visible one. For example, a last
                        // visible position of 14 scrolls toward 17; other layout managers do not
                        // scroll.
                        if (v.getLayoutManager() instanceof RecyclerViewGridLayoutManager) {
                            v.smoothScrollToPosition(((RecyclerViewGridLayoutManager) v.getLayoutManager())
                                    .findLastVisibleItemPosition() + 3);
                        }
                        else if (v.getLayoutManager() instanceof LinearLayoutManager) {
                            v.smoothScrollToPosition(((LinearLayoutManager) v.getLayoutManager())
                                    .findLastVisibleItemPosition() + 3);
                        }
                    }



                    return true;
                }

            });
        }

    }



    // Method to begin the fade out animation and at the end, sets the View's alpha value to 0 for completion
    public void fadeOutChevron(final ImageView chevron, long fadeDuration, final View v,
            final boolean isCpiWall) {

        if (isCpiWall) {
            // Cleared before the slide-out, so checkFadeIn allows a new slide-in straight away.
            isChevronShowing = false;
            // cpi wall animation
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (chevronGroupObject != null) {
                        chevronGroupObject.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            chevronGroupObject.setAnimation(slideOut);
            chevronGroupObject.startAnimation(slideOut);
        }
        else {
            // all other walls
            chevron.clearAnimation();
            // Starts from the view's alpha property, which the end listeners keep at 0 or 1; a
            // running Animation does not change that property. The duration is 500 ms from the
            // timer and 1 ms from quickFadeChevron.
            Animation animation = new AlphaAnimation(chevron.getAlpha(), 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(fadeDuration);
            // Fill-after holds the final frame only until the animation is cleared. The listener
            // below makes the hidden state persist after that.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (chevron != null) {
                        chevron.setAlpha(0f);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            chevron.setAnimation(animation);
            chevron.startAnimation(animation);
        }


        graphicsShowing = false;
    }

    // Method to quickly fade out the View based on a boolean flag
    public void quickFadeChevron(ChevronImageView chevron, View v, boolean isCpiWall) {
        chevron.clearAnimation();
        if (checkFadeOut(isCpiWall, isChevronShowing)) {
            fadeOutChevron(chevron, 1, v, isCpiWall);
        }
    }

    // Method to begin the fade in animation and at the end, sets the View's alpha value to 1 for completion
    public void fadeInChevron(final ChevronImageView chevron, long fadeDuration, final boolean isCpiWall) {
        if (isCpiWall) {
            if (atEndOfScrollView) {
                return;
            }
            else if (pause || chevronGroupObject == null) {
                return;
            }
            isChevronShowing = true;
            chevronGroupObject.clearAnimation();


            if (LeanplumVariables.isB(LeanplumVariables.FE_CPI_WALL_CHEVRON) && isCpiWall) {
                chevronGroupObject.setVisibility(View.VISIBLE);
            }

            // Animation keeps one listener, so each call replaces the previous glow-starting
            // listener on the shared slideIn.
            if (!atEndOfScrollView && LeanplumVariables.isB(LeanplumVariables.FE_CPI_WALL_CHEVRON)) {
                slideIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Glow animation setup and execution
                        if (glowingChevron != null) {
                            glowingChevron.setAnimation(glow);
                            glowingChevron.startAnimation(glow);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }


            chevronGroupObject.setAnimation(slideIn);
            chevronGroupObject.startAnimation(slideIn);
        }
        else {
            chevron.clearAnimation();
            Animation animation = new AlphaAnimation(chevron.getAlpha(), 1f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(fadeDuration);
            animation.setFillAfter(true);

            chevron.setAnimation(animation);
            chevron.startAnimation(animation);

            // Set after startAnimation is called, but the animation runs on later frames of the
            // same thread, so the listener is in place before it ends.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (chevron != null) {
                        chevron.setAlpha(1f);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // Reached only when the arrow or group was actually animated in.
        graphicsShowing = true;
    }


    /**
     * Cancels the pending fade-out and hides everything. Non-CPI arrows are cleared and made
     * invisible, and the CPI group is hidden only under variant B. The inactivity timer is moved
     * to its active state rather than cancelled.
     */
    public void clearTimerLogic(ChevronImageView startChevron, ChevronImageView endChevron, boolean cpiChevrons) {
        isChevronShowing = false;
        if (null != fadeOutTimer) {
            fadeOutTimer.cancel();
        }
        if (!cpiChevrons) {
            startChevron.clearAnimation();
            endChevron.clearAnimation();
            startChevron.setVisibility(View.INVISIBLE);
            endChevron.setVisibility(View.INVISIBLE);
        }


        if (null != chevronGroupObject && LeanplumVariables.isB(LeanplumVariables.FE_CPI_WALL_CHEVRON)) {
            chevronGroupObject.clearAnimation();
            chevronGroupObject.setVisibility(View.INVISIBLE);
        }
        graphicsShowing = false;
        if (null != inactivityCountDownTimer) {
            inactivityCountDownTimer.setActiveState();
        }
    }

    // Method to hide the CPI Wall chevron when the user clicks a specific option
    public void userClickedOnCpiOption(ChevronImageView cpiChevron, ImageView glow, View v) {
        pause = true;
        if (null != inactivityCountDownTimer) {
            inactivityCountDownTimer.setActiveState();
        }
        glow.clearAnimation();
        glow.setVisibility(View.INVISIBLE);
        quickFadeChevron(cpiChevron, v, true);
        cpiChevron.setVisibility(View.INVISIBLE);
    }

    // Method to show the CPI Wall chevron
    public void userBackedOutOfCpiDetailView(ChevronImageView cpiChevron, ImageView glow) {
        pause = false;
        if (null != inactivityCountDownTimer) {
            inactivityCountDownTimer.setInactiveState();
        }
        cpiChevron.setVisibility(View.VISIBLE);
        glow.setVisibility(View.VISIBLE);
    }

    // Determines if the View can fade in
    private boolean checkFadeIn(boolean isCPIWall, boolean isChevronShowing) {
        if (isCPIWall) {
            if (isChevronShowing) {
                return false;
            }
            return true;
        }

        return true;
    }

    // Determines if the View can fade out
    private boolean checkFadeOut(boolean isCPIWall, boolean isChevronShowing) {
        if (isCPIWall && !isChevronShowing) {
            return false;
        }

        return true;
    }
}
