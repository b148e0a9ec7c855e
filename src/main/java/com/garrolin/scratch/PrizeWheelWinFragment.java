/*
 * Shows a prize-win modal. onCreateView inflates the layout, sets the container's padding from the
 * screen's physical diagonal and fills the message and icon from the argument bundle. On devices
 * judged capable, it also looks up the bulb views and starts four looping AnimatorSets, one per
 * edge of the frame. Each loop is kept alive by a listener that resets its bulbs after every cycle
 * and restarts the set unless cancel() flagged it. onPause cancels the four edge sets and posts a
 * delayed reset through the shared handler, and onResume builds fresh sets. Picasso and YearClass
 * calls go through static wrappers that log, skip the call when DexBridge reports the library
 * disabled, and time it with StartTimeStats.
 */
package com.garrolin.scratch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.device.yearclass.YearClass;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.games.scratchoffs.ScratchOffConfig;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrizeWheelWinFragment extends GarrolinBaseFragment {

    /**
     * Gets closeButtonHandler in onCreateView; this is the only way the modal reports its closing.
     */
    private CustomTextView closeButton;
    private TextView descriptionTextView;
    /**
     * Stays null until setClickListener runs on this instance, so closeButtonHandler checks for
     * null before calling it.
     */
    private PrizeWheelModalClickListener clickListener;
    /**
     * One instance is reused: getScreenSize fills it, and onCreateView then reads its density for
     * the padding, so that call must come first.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Receives padding in dp, converted through metrics.density.
     */
    private RelativeLayout modalContainer;

    /**
     * Stays in its layout visibility unless a non-empty imgURL arrives together with a non-empty
     * awardType.
     */
    private ImageView iconView;

    /**
     * Decided in onCreateView from the year class and then the lowMemory argument; it gates the
     * bulb lookup and the start and stop calls in onPause and onResume, which read bulb fields
     * that are only assigned when it is true.
     */
    private boolean canHandleAnimations = false; //For extreme low-memory devices, animations are disabled

    //All the bulbs
    private ImageView topBulb1Bis;
    private ImageView topBulb2Bis;
    private ImageView topBulb3Bis;
    private ImageView topBulb4Bis;
    private ImageView topBulb5Bis;
    private ImageView topBulb6Bis;
    private ImageView topBulb7Bis;

    /**
     * No set animates the glow views; each loop resets their scale to 0.5 after a cycle, and the
     * stop methods shrink them to 0.
     */
    private ImageView topBulb1Glow;
    private ImageView topBulb2Glow;
    private ImageView topBulb3Glow;
    private ImageView topBulb4Glow;
    private ImageView topBulb5Glow;
    private ImageView topBulb6Glow;
    private ImageView topBulb7Glow;

    /**
     * Bottom bulbs are chased in reverse order, bulb 7 first.
     */
    private ImageView bottomBulb1Bis;
    private ImageView bottomBulb2Bis;
    private ImageView bottomBulb3Bis;
    private ImageView bottomBulb4Bis;
    private ImageView bottomBulb5Bis;
    private ImageView bottomBulb6Bis;
    private ImageView bottomBulb7Bis;

    private ImageView bottomBulb1Glow;
    private ImageView bottomBulb2Glow;
    private ImageView bottomBulb3Glow;
    private ImageView bottomBulb4Glow;
    private ImageView bottomBulb5Glow;
    private ImageView bottomBulb6Glow;
    private ImageView bottomBulb7Glow;

    /**
     * Side bulbs come in pairs and step at SIDE_BULB_ANIMATION_DURATION.
     */
    private ImageView leftBulb1Bis;
    private ImageView leftBulb2Bis;
    private ImageView leftBulb1Glow;
    private ImageView leftBulb2Glow;

    private ImageView rightBulb1Bis;
    private ImageView rightBulb2Bis;
    private ImageView rightBulb1Glow;
    private ImageView rightBulb2Glow;

    //AnimationSets to handle bulb lighting animations of each parts
    private AnimatorSet topLightsAnimatorSet;
    /**
     * Each field holds the latest set built by its start method; a new start call replaces it, and
     * the matching stop method cancels it.
     */
    private AnimatorSet bottomLightsAnimatorSet;
    private AnimatorSet leftLightsAnimatorSet;
    private AnimatorSet rightLightsAnimatorSet;

    /**
     * These sets light a group mixed from all four edges at once instead of as a chase along one
     * edge.
     */
    private AnimatorSet oddLightsAnimatorSet;
    private AnimatorSet evenLightsAnimatorSet;

    //Animation durations. BULB_ANIMATION_DURATION is for Top, and Bottom bulbs
    final int BULB_ANIMATION_DURATION = 125;
    /**
     * Side pairs step every 250 ms, so their two-step cycle lasts 500 ms, against 750 ms for the
     * six-step top and bottom chases.
     */
    final int SIDE_BULB_ANIMATION_DURATION = 250;

    //This handler is being used to wait until there's no more animations before clearing Bulb views
    private Handler handler = new Handler();

    /**
     * Builds a new fragment instead of configuring this one, so it can be called on any instance.
     * onCreateView reads the bundle keys awardDisplay, awardType, awardValue, imgURL and
     * lowMemory. The listener is set on the new object only, so a fragment that the system
     * recreates from its arguments has none, and its close button just pops the back stack.
     */
    public PrizeWheelWinFragment newInstance(PrizeWheelModalClickListener cb, Bundle argumentBundle) {
        PrizeWheelWinFragment frag = new PrizeWheelWinFragment();

        if (frag != null) {
            frag.setArguments(argumentBundle);
            if (frag == null) {
                return frag;
            }
        }
        frag.setClickListener(cb);
        return frag;
    }


    /**
     * The close button handler calls this listener only when it has been set.
     */
    public void setClickListener(PrizeWheelModalClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Order matters: the year class and then lowMemory decide canHandleAnimations before the bulb
     * lookup, and the bulb fields must be assigned before the start methods read them. On first
     * display onResume follows and calls the four start methods again. Each finds its set running,
     * cancels it (its listener then skips the restart), resets the views and installs a new set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_prizewheel_win, container, false);

        //Find views
        modalContainer = view.findViewById(R.id.winModalContainer);
        descriptionTextView = view.findViewById(R.id.dialog_message);
        closeButton = view.findViewById(R.id.positive);
        iconView = view.findViewById(R.id.win_icon);
        // Attached before anything else can fail, so the modal can still be closed if a later step
        // leaves it partly filled.
        closeButton.setOnClickListener(closeButtonHandler);

        //Check year class
        int yearClass = safedk_YearClass_get_90c2674f2dc893012a3db41872deb45a(getActivity());
        // Any year class at or above CLASS_2012 enables animations. The wrapper returns 0 when the
        // Facebook SDK is reported disabled, which falls below CLASS_2012 and leaves them off.
        if (yearClass >= YearClass.CLASS_2014) {
            canHandleAnimations = true;
        } else if (yearClass >= YearClass.CLASS_2012) {
            canHandleAnimations = true;
        } else {
            canHandleAnimations = false;
        }

        //Add correct padding
        if (getScreenSize(metrics) >= 6.5) { //6.5 big screen. Otherwise use mobile measurements.
            // A diagonal of 6.5 inches or more gets 100 dp left and right and 75 dp top and
            // bottom; the int cast truncates. Example: at density 2.0 that is 200 px and 150 px.
            modalContainer.setPadding((int) (100f * metrics.density), (int) (75f * metrics.density), (int) (100f * metrics.density), (int) (75f * metrics.density));
        } else {
            // Smaller screens get 40 dp and 30 dp. Example: at density 2.625 that is 105 px and 78
            // px, since 78.75 truncates.
            modalContainer.setPadding((int) (40f * metrics.density), (int) (30f * metrics.density), (int) (40f * metrics.density), (int) (30f * metrics.density));
        }

        //Parse and populate modal
        if (!EmptyUtils.isBundleEmpty(getArguments())) {
            // The bundle is known to be non-empty here, but any single key may still be absent and
            // then reads as null.
            final String awardDisplay = getArguments().getString("awardDisplay");
            final String awardType = getArguments().getString("awardType");
            final String awardValue = getArguments().getString("awardValue");
            final String imgURL = getArguments().getString("imgURL");
            // When arguments are present, a true "lowMemory" turns animations off. A missing key
            // reads as false and keeps the year-class result.
            canHandleAnimations = canHandleAnimations && !getArguments().getBoolean("lowMemory"); //If extreme low-mem, disable animations.

            //Set up description text
            if (!TextUtils.isEmpty(awardType)) {
                // EARNED is used only when awardType equals the string of the R award type and
                // awardValue is exactly "5"; every other pair says WON. The value is compared only
                // after the type matches. Example: awardDisplay "500 coins" with type R and value
                // "5" shows "YOU EARNED 500 COINS".
                if (awardType.equals(ScratchOffConfig.AwardTypes.R.toString()) && awardValue.equals("5")) {
                    // toUpperCase applies to the whole message, the award text included, using the
                    // default locale.
                    final String message = String.format("YOU EARNED %s", awardDisplay).toUpperCase();
                    if (!TextUtils.isEmpty(message)) {
                        descriptionTextView.setText(message);
                    }
                } else {
                    final String message = String.format("YOU WON %s", awardDisplay).toUpperCase();
                    if (!TextUtils.isEmpty(message)) {
                        descriptionTextView.setText(message);
                    }
                }

                //Set up icon view
                if (!TextUtils.isEmpty(imgURL)) {
                    // Reads from the inside out: the Picasso instance for the activity, then a
                    // request for imgURL, then a load into iconView, each step through its wrapper
                    // below. This sits inside the awardType check, so an empty awardType leaves
                    // the icon hidden even when a URL is given.
                    safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(getActivity()), imgURL), iconView);
                    // The view is made visible as soon as the request is issued, before Picasso's
                    // asynchronous load has delivered the image.
                    iconView.setVisibility(View.VISIBLE);
                }

            }
        }

        //Only initialize light rigs and start animating if you can
        if (canHandleAnimations) {
            //Find Big rig bulb views
            topBulb1Bis = view.findViewById(R.id.largeBulb1Bis);
            topBulb2Bis = view.findViewById(R.id.largeBulb2Bis);
            topBulb3Bis = view.findViewById(R.id.largeBulb3Bis);
            topBulb4Bis = view.findViewById(R.id.largeBulb4Bis);
            topBulb5Bis = view.findViewById(R.id.largeBulb5Bis);
            topBulb6Bis = view.findViewById(R.id.largeBulb6Bis);
            topBulb7Bis = view.findViewById(R.id.largeBulb7Bis);

            topBulb1Glow = view.findViewById(R.id.largeBulbGlow1);
            topBulb2Glow = view.findViewById(R.id.largeBulbGlow2);
            topBulb3Glow = view.findViewById(R.id.largeBulbGlow3);
            topBulb4Glow = view.findViewById(R.id.largeBulbGlow4);
            topBulb5Glow = view.findViewById(R.id.largeBulbGlow5);
            topBulb6Glow = view.findViewById(R.id.largeBulbGlow6);
            topBulb7Glow = view.findViewById(R.id.largeBulbGlow7);

            //Find Bottom Rig bulb views
            bottomBulb1Bis = view.findViewById(R.id.largeBulb1Bis_Bottom);
            bottomBulb2Bis = view.findViewById(R.id.largeBulb2Bis_Bottom);
            bottomBulb3Bis = view.findViewById(R.id.largeBulb3Bis_Bottom);
            bottomBulb4Bis = view.findViewById(R.id.largeBulb4Bis_Bottom);
            bottomBulb5Bis = view.findViewById(R.id.largeBulb5Bis_Bottom);
            bottomBulb6Bis = view.findViewById(R.id.largeBulb6Bis_Bottom);
            bottomBulb7Bis = view.findViewById(R.id.largeBulb7Bis_Bottom);

            bottomBulb1Glow = view.findViewById(R.id.largeBulbGlow1_Bottom);
            bottomBulb2Glow = view.findViewById(R.id.largeBulbGlow2_Bottom);
            bottomBulb3Glow = view.findViewById(R.id.largeBulbGlow3_Bottom);
            bottomBulb4Glow = view.findViewById(R.id.largeBulbGlow4_Bottom);
            bottomBulb5Glow = view.findViewById(R.id.largeBulbGlow5_Bottom);
            bottomBulb6Glow = view.findViewById(R.id.largeBulbGlow6_Bottom);
            bottomBulb7Glow = view.findViewById(R.id.largeBulbGlow7_Bottom);

            //Find Left rig bulb views
            leftBulb1Bis = view.findViewById(R.id.largeBulb1Bis_Left);
            leftBulb2Bis = view.findViewById(R.id.largeBulb2Bis_Left);
            leftBulb1Glow = view.findViewById(R.id.largeBulbGlow1_Left);
            leftBulb2Glow = view.findViewById(R.id.largeBulbGlow2_Left);

            //Find Right rig bulb views
            rightBulb1Bis = view.findViewById(R.id.largeBulb1Bis_Right);
            rightBulb2Bis = view.findViewById(R.id.largeBulb2Bis_Right);
            rightBulb1Glow = view.findViewById(R.id.largeBulbGlow1_Right);
            rightBulb2Glow = view.findViewById(R.id.largeBulbGlow2_Right);

            //Start animating
            startAnimatingTopLights();
            // Each start call builds its own AnimatorSet, so the four edges loop on separate
            // clocks: top and bottom every 750 ms, the sides every 500 ms.
            startAnimatingRightLights();
            startAnimatingBottomLights();
            startAnimatingLeftLights();
        }

        // When canHandleAnimations is false the bulb fields stay null and the bulbs keep whatever
        // state the layout gives them.
        return view;
    }

    /*** Animation Control ***/

    private void startAnimatingTopLights() {
        // Builds and starts a looping chase across the seven top bulbs. The animators list holds
        // two entries per bulb: index 2i fades bulb i+1 in and index 2i+1 fades it out. The play
        // calls chain these so that each step fades one bulb out while the next fades in.
        final List<ImageView> topBulbs = Arrays.asList(topBulb1Bis, topBulb2Bis, topBulb3Bis, topBulb4Bis, topBulb5Bis, topBulb6Bis, topBulb7Bis);
        // Used only to reset scale; this set never animates the glows.
        final List<ImageView> glowingBulbs = Arrays.asList(topBulb1Glow, topBulb2Glow, topBulb3Glow, topBulb4Glow, topBulb5Glow, topBulb6Glow, topBulb7Glow);

        // Only a running set is cancelled and reset here. A set already cancelled, as after
        // onPause, is simply replaced, and its views keep whatever the delayed stop reset left on
        // them.
        if (topLightsAnimatorSet != null && topLightsAnimatorSet.isRunning()) {
            topLightsAnimatorSet.cancel();
            //Reset views
            for (ImageView imageView : topBulbs) {
                imageView.setAlpha(0);
            }

            for (ImageView imageView : glowingBulbs) {
                imageView.setScaleX(.5f);
                imageView.setScaleY(.5f);
            }
        }

        // For seven bulbs the list has 14 entries: 0 and 1 for bulb 1, 2 and 3 for bulb 2, up to
        // 12 and 13 for bulb 7.
        List<Animator> animators = new ArrayList<>();

        //Animate in
        for (ImageView imageView : topBulbs) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animators.add(animator);
        }

        topLightsAnimatorSet = new AnimatorSet();
        topLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        // Duration and interpolator set on the AnimatorSet apply to every child, so each fade
        // lasts 125 ms at a constant rate and the timing comes from the dependency chain alone.
        topLightsAnimatorSet.setDuration(BULB_ANIMATION_DURATION);

        // Entries with no after() begin when the set starts, so 0, 1 and 2 all begin at 0 ms. Each
        // later line waits for the previous fade-in to end: 3 and 4 at 125 ms, 5 and 6 at 250 ms,
        // and so on to 11 and 12 at 625 ms, so one cycle ends at 750 ms.
        topLightsAnimatorSet.play(animators.get(0));
        topLightsAnimatorSet.play(animators.get(1)).with(animators.get(2));
        topLightsAnimatorSet.play(animators.get(3)).with(animators.get(4)).after(animators.get(2));
        topLightsAnimatorSet.play(animators.get(5)).with(animators.get(6)).after(animators.get(4));
        topLightsAnimatorSet.play(animators.get(7)).with(animators.get(8)).after(animators.get(6));
        topLightsAnimatorSet.play(animators.get(9)).with(animators.get(10)).after(animators.get(8));
        topLightsAnimatorSet.play(animators.get(11)).with(animators.get(12)).after(animators.get(10));

        //LOOP animation
        topLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // Belongs to this one listener and so tracks only this set. AnimatorSet.cancel() calls
            // onAnimationCancel before onAnimationEnd, so the flag is already true when the end
            // callback checks it.
            private boolean mCanceled;

            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            // Runs after every finished cycle and also after a cancel. It resets the bulbs in both
            // cases, then restarts the same set only when the cycle ended normally, which is what
            // makes the chase loop.
            public void onAnimationEnd(Animator animation) {

                //Reset bulbs
                for (ImageView imageView : topBulbs) {
                    imageView.setAlpha(0f);
                }

                //Reset scale of glowing bulbs
                for (ImageView imageView : glowingBulbs) {
                    imageView.setScaleX(.5f);
                    imageView.setScaleY(.5f);
                }

                if (!mCanceled) {
                    // Restarting from inside the end callback fires onAnimationStart again, which
                    // clears mCanceled for the new cycle.
                    animation.start();
                }
            }
        });

        topLightsAnimatorSet.start();
    }

    private void startAnimatingBottomLights() {
        // The same chase as the top edge, but the animators are built from bottomBulbs_reverse, so
        // index 0 fades bulb 7 and the light runs from bulb 7 down to bulb 1. The forward lists
        // hold the same views, so resetting through them covers every bulb.
        final List<ImageView> bottomBulbs = Arrays.asList(bottomBulb1Bis, bottomBulb2Bis, bottomBulb3Bis, bottomBulb4Bis, bottomBulb5Bis, bottomBulb6Bis, bottomBulb7Bis);

        final List<ImageView> bottomGlowingBulbs = Arrays.asList(bottomBulb1Glow, bottomBulb2Glow, bottomBulb3Glow, bottomBulb4Glow, bottomBulb5Glow, bottomBulb6Glow, bottomBulb7Glow);

        // Used only to order the animators; resets go through the forward list.
        List<ImageView> bottomBulbs_reverse = Arrays.asList(bottomBulb7Bis, bottomBulb6Bis, bottomBulb5Bis, bottomBulb4Bis, bottomBulb3Bis, bottomBulb2Bis, bottomBulb1Bis);

        if (bottomLightsAnimatorSet != null && bottomLightsAnimatorSet.isRunning()) {
            bottomLightsAnimatorSet.cancel();
            //Reset views
            for (ImageView imageView : bottomBulbs) {
                imageView.setAlpha(0);
            }

            for (ImageView imageView : bottomGlowingBulbs) {
                imageView.setScaleX(.5f);
                imageView.setScaleY(.5f);
            }
        }


        List<Animator> animators = new ArrayList<>();

        //Animate in
        for (ImageView imageView : bottomBulbs_reverse) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animators.add(animator);
        }

        bottomLightsAnimatorSet = new AnimatorSet();
        bottomLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        bottomLightsAnimatorSet.setDuration(BULB_ANIMATION_DURATION);

        // Timing matches the top set: bulb 7's fades and bulb 6's fade-in start at 0 ms, then one
        // step every 125 ms up to 625 ms, for a 750 ms cycle.
        bottomLightsAnimatorSet.play(animators.get(0));
        bottomLightsAnimatorSet.play(animators.get(1)).with(animators.get(2));
        bottomLightsAnimatorSet.play(animators.get(3)).with(animators.get(4)).after(animators.get(2));
        bottomLightsAnimatorSet.play(animators.get(5)).with(animators.get(6)).after(animators.get(4));
        bottomLightsAnimatorSet.play(animators.get(7)).with(animators.get(8)).after(animators.get(6));
        bottomLightsAnimatorSet.play(animators.get(9)).with(animators.get(10)).after(animators.get(8));
        bottomLightsAnimatorSet.play(animators.get(11)).with(animators.get(12)).after(animators.get(10));

        //LOOP animation
        bottomLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // Same cancel flag and loop logic as the top listener, applied to the bottom views.
            private boolean mCanceled;

            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            public void onAnimationEnd(Animator animation) {

                //Reset bulbs
                for (ImageView imageView : bottomBulbs) {
                    imageView.setAlpha(0f);
                }

                //Reset scale of glowing bulbs
                for (ImageView imageView : bottomGlowingBulbs) {
                    imageView.setScaleX(.5f);
                    imageView.setScaleY(.5f);
                }

                if (!mCanceled) {
                    animation.start();
                }
            }
        });

        bottomLightsAnimatorSet.start();
    }

    private void startAnimatingLeftLights() {
        // A two-bulb chase on the left edge, built from leftBulbs_reverse so that bulb 2 lights
        // first, with each step lasting 250 ms.
        final List<ImageView> leftBulbs = Arrays.asList(leftBulb1Bis, leftBulb2Bis);
        final List<ImageView> leftGlowingBulbs = Arrays.asList(leftBulb1Glow, leftBulb2Glow);
        List<ImageView> leftBulbs_reverse = Arrays.asList(leftBulb2Bis, leftBulb1Bis);

        if (leftLightsAnimatorSet != null && leftLightsAnimatorSet.isRunning()) {
            leftLightsAnimatorSet.cancel();
            //Reset views
            for (ImageView imageView : leftBulbs) {
                imageView.setAlpha(0);
            }

            for (ImageView imageView : leftGlowingBulbs) {
                imageView.setScaleX(.5f);
                imageView.setScaleY(.5f);
            }
        }


        List<Animator> animators = new ArrayList<>();

        //Animate in
        for (ImageView imageView : leftBulbs_reverse) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animators.add(animator);
        }

        leftLightsAnimatorSet = new AnimatorSet();
        leftLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        leftLightsAnimatorSet.setDuration(SIDE_BULB_ANIMATION_DURATION);

        // Animator 0 is passed to play twice, and both calls refer to the same node in the set.
        // That leaves two steps: 0 and 1 at 0 ms, then 2 and 3 once 1 ends at 250 ms, for a 500 ms
        // cycle.
        leftLightsAnimatorSet.play(animators.get(0));
        leftLightsAnimatorSet.play(animators.get(0)).with(animators.get(1));
        leftLightsAnimatorSet.play(animators.get(2)).with(animators.get(3)).after(animators.get(1));

        //LOOP animation
        leftLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // Same cancel flag and loop logic as the top listener, applied to the left views.
            private boolean mCanceled;

            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            public void onAnimationEnd(Animator animation) {

                //Reset bulbs
                for (ImageView imageView : leftBulbs) {
                    imageView.setAlpha(0f);
                }

                //Reset scale of glowing bulbs
                for (ImageView imageView : leftGlowingBulbs) {
                    imageView.setScaleX(.5f);
                    imageView.setScaleY(.5f);
                }

                if (!mCanceled) {
                    animation.start();
                }
            }
        });

        leftLightsAnimatorSet.start();
    }

    private void startAnimatingRightLights() {
        // A two-bulb chase on the right edge in forward order, bulb 1 first, otherwise built and
        // timed like the left edge.
        final List<ImageView> rightBulbs = Arrays.asList(rightBulb1Bis, rightBulb2Bis);
        final List<ImageView> rightGlowingBulbs = Arrays.asList(rightBulb1Glow, rightBulb2Glow);

        if (rightLightsAnimatorSet != null && rightLightsAnimatorSet.isRunning()) {
            rightLightsAnimatorSet.cancel();
            //Reset views
            for (ImageView imageView : rightBulbs) {
                imageView.setAlpha(0);
            }

            for (ImageView imageView : rightGlowingBulbs) {
                imageView.setScaleX(.5f);
                imageView.setScaleY(.5f);
            }
        }

        List<Animator> animators = new ArrayList<>();

        //Animate in
        for (ImageView imageView : rightBulbs) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animators.add(animator);
        }

        rightLightsAnimatorSet = new AnimatorSet();
        rightLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        rightLightsAnimatorSet.setDuration(SIDE_BULB_ANIMATION_DURATION);

        // Steps as on the left edge: entries 0 and 1 at 0 ms, then 2 and 3 at 250 ms.
        rightLightsAnimatorSet.play(animators.get(0));
        rightLightsAnimatorSet.play(animators.get(0)).with(animators.get(1));
        rightLightsAnimatorSet.play(animators.get(2)).with(animators.get(3)).after(animators.get(1));

        //LOOP animation
        rightLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // Same cancel flag and loop logic as the top listener, applied to the right views.
            private boolean mCanceled;

            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            public void onAnimationEnd(Animator animation) {

                //Reset bulbs
                for (ImageView imageView : rightBulbs) {
                    imageView.setAlpha(0f);
                }

                //Reset scale of glowing bulbs
                for (ImageView imageView : rightGlowingBulbs) {
                    imageView.setScaleX(.5f);
                    imageView.setScaleY(.5f);
                }

                if (!mCanceled) {
                    animation.start();
                }
            }
        });

        rightLightsAnimatorSet.start();
    }

    private void stopAnimatingTopLights() {
        if (topLightsAnimatorSet != null) { //It has been instancted already. But is it running?
            // cancel() fires the listener's cancel and end callbacks, which set alpha to 0 and
            // glow scale to 0.5 and skip the restart. Calling it on a set that is not running does
            // nothing.
            topLightsAnimatorSet.cancel();

            // The posted reset runs about 156 ms later, since (int)(125 * 1.25) is 156. It sets
            // glow scale to 0, hiding the glows fully instead of the 0.5 the loop leaves. It reads
            // the bulb fields when it runs, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<ImageView> topBulbs = Arrays.asList(topBulb1Bis, topBulb2Bis, topBulb3Bis, topBulb4Bis, topBulb5Bis, topBulb6Bis, topBulb7Bis);
                    for (ImageView imageView : topBulbs) {
                        imageView.setAlpha(0);
                    }

                    List<ImageView> glowingBulbs = Arrays.asList(topBulb1Glow, topBulb2Glow, topBulb3Glow, topBulb4Glow, topBulb5Glow, topBulb6Glow, topBulb7Glow);
                    for (ImageView imageView : glowingBulbs) {
                        imageView.setScaleX(0);
                        imageView.setScaleY(0);
                    }
                }
            }, (int) (BULB_ANIMATION_DURATION * 1.25));
        }
    }

    private void stopAnimatingBottomLights() {
        if (bottomLightsAnimatorSet != null) { //It has been instancted already. But is it running?
            // Same cancel, then the same delayed reset as the top edge.
            bottomLightsAnimatorSet.cancel();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<ImageView> bottomBulbs = Arrays.asList(bottomBulb1Bis, bottomBulb2Bis, bottomBulb3Bis, bottomBulb4Bis, bottomBulb5Bis, bottomBulb6Bis, bottomBulb7Bis);
                    for (ImageView imageView : bottomBulbs) {
                        imageView.setAlpha(0);
                    }

                    List<ImageView> bottomGlowingBulbs = Arrays.asList(bottomBulb1Glow, bottomBulb2Glow, bottomBulb3Glow, bottomBulb4Glow, bottomBulb5Glow, bottomBulb6Glow, bottomBulb7Glow);
                    for (ImageView imageView : bottomGlowingBulbs) {
                        imageView.setScaleX(0);
                        imageView.setScaleY(0);
                    }
                }
            }, (int) (BULB_ANIMATION_DURATION * 1.25));
        }
    }

    private void stopAnimatingLeftLights() {
        // The delay is the same 156 ms derived from BULB_ANIMATION_DURATION, not from the 250 ms
        // side step.
        if (leftLightsAnimatorSet != null) { //It has been instancted already. But is it running?
            leftLightsAnimatorSet.cancel();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<ImageView> leftBulbs = Arrays.asList(leftBulb1Bis, leftBulb2Bis);
                    for (ImageView imageView : leftBulbs) {
                        imageView.setAlpha(0);
                    }

                    List<ImageView> leftGlowingBulbs = Arrays.asList(leftBulb1Glow, leftBulb2Glow);
                    for (ImageView imageView : leftGlowingBulbs) {
                        imageView.setScaleX(0);
                        imageView.setScaleY(0);
                    }
                }
            }, (int) (BULB_ANIMATION_DURATION * 1.25));
        }
    }

    private void stopAnimatingRightLights() {
        // Mirrors the left-edge stop for the right pair, with the same 156 ms delay.
        if (rightLightsAnimatorSet != null) { //It has been instancted already. But is it running?
            rightLightsAnimatorSet.cancel();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<ImageView> rightBulbs = Arrays.asList(rightBulb1Bis, rightBulb2Bis);
                    for (ImageView imageView : rightBulbs) {
                        imageView.setAlpha(0);
                    }

                    List<ImageView> rightGlowingBulbs = Arrays.asList(rightBulb1Glow, rightBulb2Glow);
                    for (ImageView imageView : rightGlowingBulbs) {
                        imageView.setScaleX(0);
                        imageView.setScaleY(0);
                    }
                }
            }, (int) (BULB_ANIMATION_DURATION * 1.25));
        }
    }

    /**
     * Starts an animator that loops repeatedly.
     */
    private void startAnimatingOddLights() {
        // Collects a fade-in and a fade-out animator for each bulb of a group drawn from all four
        // edges and passes them to playTogether. They start at the same moment instead of chasing,
        // with each fade lasting 125 ms.
        final List<ImageView> oddBulbs = Arrays.asList(topBulb1Bis, bottomBulb3Bis, topBulb5Bis, bottomBulb7Bis, rightBulb1Bis, leftBulb1Bis);
        final List<ImageView> oddGlowingBulbs = Arrays.asList(topBulb1Glow, bottomBulb3Glow, topBulb5Glow, bottomBulb7Glow, rightBulb1Glow, leftBulb1Glow);

        //Stop if running
        if (oddLightsAnimatorSet != null && oddLightsAnimatorSet.isRunning()) {
            // As in the edge methods, only a running set is cancelled and its views reset before a
            // new set replaces it.
            oddLightsAnimatorSet.cancel();
            //Reset views
            for (ImageView imageView : oddBulbs) {
                imageView.setAlpha(0);
            }

            for (ImageView imageView : oddGlowingBulbs) {
                imageView.setScaleX(.5f);
                imageView.setScaleY(.5f);
            }
        }

        List<Animator> animators = new ArrayList<>();

        //Animate in
        for (ImageView imageView : oddBulbs) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animators.add(animator);
        }

        oddLightsAnimatorSet = new AnimatorSet();
        oddLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        oddLightsAnimatorSet.setDuration(BULB_ANIMATION_DURATION);

        oddLightsAnimatorSet.playTogether(animators.get(0), animators.get(1), animators.get(2), animators.get(3), animators.get(4), animators.get(5),
                                          animators.get(6), animators.get(7), animators.get(8), animators.get(9), animators.get(10), animators.get(11),
                                          animators.get(12), animators.get(13));

        //LOOP animation
        oddLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // The same cancel-flag loop as the edge listeners: reset on every end, restart unless
            // cancelled.
            private boolean mCanceled;

            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            public void onAnimationEnd(Animator animation) {

                //Reset bulbs
                for (ImageView imageView : oddBulbs) {
                    imageView.setAlpha(0f);
                }

                //Reset scale of glowing bulbs
                for (ImageView imageView : oddGlowingBulbs) {
                    imageView.setScaleX(.5f);
                    imageView.setScaleY(.5f);
                }

                if (!mCanceled) {
                    animation.start();
                }
            }
        });

        oddLightsAnimatorSet.start();
    }

    /**
     * Starts an animator that loops repeatedly.
     */
    private void startAnimatingEvenLights() {
        // The matching group for the remaining bulb positions, from all four edges, is built the
        // same way and also started through playTogether.
        final List<ImageView> evenBulbs = Arrays.asList(topBulb2Bis, bottomBulb2Bis, topBulb4Bis, bottomBulb4Bis, topBulb6Bis, bottomBulb6Bis, rightBulb2Bis, leftBulb2Bis);
        final List<ImageView> evenGlowingBulbs = Arrays.asList(topBulb2Glow, bottomBulb2Glow, topBulb4Glow, bottomBulb4Glow, topBulb6Glow, bottomBulb6Glow, rightBulb2Glow, leftBulb2Glow);

        //Stop if running
        if (evenLightsAnimatorSet != null && evenLightsAnimatorSet.isRunning()) {
            evenLightsAnimatorSet.cancel();
            //Reset views
            for (ImageView imageView : evenBulbs) {
                imageView.setAlpha(0);
            }

            for (ImageView imageView : evenGlowingBulbs) {
                imageView.setScaleX(.5f);
                imageView.setScaleY(.5f);
            }
        }

        List<Animator> animators = new ArrayList<>();

        //Animate in
        for (ImageView imageView : evenBulbs) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animators.add(animator);
        }

        evenLightsAnimatorSet = new AnimatorSet();
        evenLightsAnimatorSet.setInterpolator(new LinearInterpolator());
        evenLightsAnimatorSet.setDuration(BULB_ANIMATION_DURATION);

        evenLightsAnimatorSet.playTogether(animators.get(0), animators.get(1), animators.get(2), animators.get(3), animators.get(4), animators.get(5),
                                           animators.get(6), animators.get(7), animators.get(8), animators.get(9), animators.get(10), animators.get(11),
                                           animators.get(12), animators.get(13));

        //LOOP animation
        evenLightsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // Uses the same cancel flag to stop the restart after cancel().
            private boolean mCanceled;

            public void onAnimationStart(Animator animation) {
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            public void onAnimationEnd(Animator animation) {

                for (ImageView imageView : evenBulbs) {
                }

                for (ImageView imageView : evenGlowingBulbs) {
                }

                if (!mCanceled) {
                    animation.start();
                }
            }
        });

        evenLightsAnimatorSet.start();
    }

    //For lifecycle
    @Override
    public void onPause() {
        // Only the four edge sets are cancelled, and only when onCreateView looked up the bulb
        // fields.
        super.onPause();
        if (canHandleAnimations) {
            stopAnimatingTopLights();
            stopAnimatingRightLights();
            stopAnimatingBottomLights();
            stopAnimatingLeftLights();
        }
    }

    /**
     * Builds fresh edge sets after each resume. On first display this is the second start call,
     * replacing the sets that onCreateView started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (canHandleAnimations) {
            startAnimatingTopLights();
            startAnimatingRightLights();
            startAnimatingBottomLights();
            startAnimatingLeftLights();
        }
    }

    //Used to determine if screen is large enough to justify changing padding
    private double getScreenSize(DisplayMetrics metrics) {

        // Returns the physical diagonal in inches: pixels divided by dots per inch on each axis
        // gives inches, and the Pythagorean sum combines them. Example: 1080 by 1920 at 401 dpi
        // gives about 2.69 and 4.79 inches and a diagonal near 5.49, below the 6.5 cutoff. It
        // fills the passed DisplayMetrics as a side effect and needs an attached activity.
        getActivity().getWindow().
                getWindowManager().
                getDefaultDisplay().
                getMetrics(metrics);

        // The int pixel count is divided by a float dpi, so the division keeps the fraction.
        double actualWidth = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double actualHeight = Math.pow(metrics.heightPixels / metrics.ydpi, 2);

        return Math.sqrt(actualWidth + actualHeight);
    }

    /**
     * Logs the call, then returns null without calling Picasso when DexBridge reports the Picasso
     * SDK disabled. Otherwise it times load with StartTimeStats under the package name and returns
     * the RequestCreator.
     */
    public static RequestCreator safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(Picasso picasso, String path) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
        RequestCreator creator = picasso.load(path);
        instance.stopMeasure("Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
        return creator;
    }

    /**
     * The same guard and timing around Picasso.with; it returns null when the SDK is reported
     * disabled.
     */
    public static Picasso safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(Context context) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
        Picasso picasso = Picasso.with(context);
        instance.stopMeasure("Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
        return picasso;
    }

    /**
     * Returns without loading when the SDK is reported disabled. The timing covers only issuing
     * the request, since Picasso completes the load asynchronously.
     */
    public static void safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(RequestCreator creator, ImageView target) {
        Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
        if (!DexBridge.isSDKEnabled("com.squareup.picasso")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.squareup.picasso", "Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
        creator.into(target);
        instance.stopMeasure("Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
    }

    /**
     * Returns 0 when the Facebook SDK is reported disabled, which onCreateView treats as a device
     * too old for animations.
     */
    public static int safedk_YearClass_get_90c2674f2dc893012a3db41872deb45a(Context context) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/device/yearclass/YearClass;->get(Landroid/content/Context;)I");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook", "Lcom/facebook/device/yearclass/YearClass;->get(Landroid/content/Context;)I");
        int yearClass = YearClass.get(context);
        instance.stopMeasure("Lcom/facebook/device/yearclass/YearClass;->get(Landroid/content/Context;)I");
        return yearClass;
    }

    /*** OBSERVER + CLICK HANDLING  ***/
    public interface PrizeWheelModalClickListener {
        /**
         * The only caller in this fragment passes true.
         */
        void onModalClosed(boolean boolShouldSpinAgain);
    }

    /**
     * Created together with the fragment and attached to closeButton in onCreateView.
     */
    private View.OnClickListener closeButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The listener is told before the back stack is popped, and the close button always
            // asks to spin again. A fragment recreated without setClickListener just pops.
            if (clickListener != null) {
                clickListener.onModalClosed(true);
            }
            // popBackStack only queues the removal, so the fragment is taken off after this
            // handler returns.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    };

}
