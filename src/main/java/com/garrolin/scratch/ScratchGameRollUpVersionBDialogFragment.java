/*
 * Shows the result of a scratch game in a dialog sized to about two thirds of the screen, then
 * animates a headline, award icons, a button, a side modal and up to three matching-symbol images.
 * The result data passed to newInstance lives in static fields that every instance shares, and it
 * is saved to and restored from the state Bundle. onStart builds a chain of animation listeners in
 * which each stage's start or end launches the next stage. A 2350 ms timer then forces the views
 * into their final visible state wherever the chain has got to. Taps on the modal body or the
 * close button go to the host's OnDismissListener, which onAttach assigns.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGameActivity;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

public class ScratchGameRollUpVersionBDialogFragment extends GarrolinBaseDialogFragment
{
    /**
     * X position of the main modal, read when the layout callback runs (and again in
     * showFinalValues if the slide has not finished), before the modal is pushed to the right.
     */
    float originalPositionOfMainModal;
    /**
     * Flips on every repeat of the button pulse, so the pulse's start offset alternates between 0
     * and 500 ms; it is set to true just before the pulse starts.
     */
    boolean mIsStartAnimation = false;
    /**
     * Becomes true only when the side modal slide ends; showFinalValues reads it to decide whether
     * it must undo the main modal's offset itself.
     */
    boolean modalSlidOut = false;
    /**
     * Lets the listener and animation setup in onStart run once per instance, even though onStart
     * runs again each time the dialog returns to the foreground; the window sizing above this
     * guard repeats every time.
     */
    boolean animationChainStarted = false;

    private OnDismissListener onDismissListener;
    /**
     * These result fields are static, so every instance shares them, and a later newInstance call
     * overwrites the values that an existing dialog reads in onStart and in its animation
     * callbacks.
     */
    private static boolean isWinner;
    private static String winningType;
    private static String winningAmount;
    //Members for bonus cash/tokens
    private static String  bonusType;
    private static String  bonusAmount;
    /**
     * Drawn into each of the first matchCount match images, and saved to the state Bundle as a
     * Parcelable.
     */
    private static Bitmap winningImage;
    /**
     * Sets how many match images get the bitmap, the pop-in animation and the final-state reset;
     * the loops over the three-element image arrays rely on it being between 0 and 3.
     */
    private static int  matchCount;

    /**
     * Both views are looked up in onStart and stay null before it; showFinalValues reads
     * rollupModalButtonLayout from this field instead of taking it as a parameter.
     */
    View close;
    RelativeLayout rollupModalButtonLayout;


    /**
     * Create a new instance of ScratchGameRollUpVersionBDialogFragment, storing
     * the game result in static members.
     */
    public static ScratchGameRollUpVersionBDialogFragment newInstance(boolean mIsWinner, String mGameWinningType, String mGameWinningAmount, String bonusAwardValue, String bonusAwardType, Bitmap winSymbol,int symbolMatchCount)
    {
        ScratchGameRollUpVersionBDialogFragment f = new ScratchGameRollUpVersionBDialogFragment();

        // The values go into static fields, not into an arguments Bundle, so the returned fragment
        // itself carries nothing; after recreation they come back only through
        // restoreInstanceState.
        isWinner = mIsWinner;
        winningType = mGameWinningType;
        winningAmount = mGameWinningAmount;        //Members for bonus cash/tokens
        bonusType = bonusAwardType;
        bonusAmount=bonusAwardValue;
        winningImage = winSymbol;
        matchCount = symbolMatchCount;

        return f;
    }



    private void setOnDismissListener(final OnDismissListener listener)
    {
        onDismissListener = listener;
    }



    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The listener is assigned only when the host context implements OnDismissListener; the
        // click handlers set in onStart call it without a check, so the host is expected to
        // implement the interface.
        if(context instanceof OnDismissListener)
        {
            setOnDismissListener((OnDismissListener)getContext());
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // STYLE_NO_TITLE removes the dialog's title bar, and a theme of 0 lets DialogFragment pick
        // its default theme for that style; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        setStyle(style, theme);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // Touching outside the dialog cancels it
        getDialog().setCanceledOnTouchOutside(true);
        // Because the view is inflated with a null parent, the root layout's own size parameters
        // are not applied; onStart sets the window size explicitly instead.
        return inflater.inflate(R.layout.scratch_view_rollup_modal_b, null);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) 
    {
        super.onActivityCreated(savedInstanceState);
        // Runs before onStart, so the animation setup reads restored values; on a first launch the
        // Bundle is null and the values from newInstance remain.
        restoreInstanceState(savedInstanceState);
    }



    DisplayMetrics metrics;
    float widthOfSideModal;

    ObjectAnimator slideObjectAnimator;

    @Override
    public void onStart()
    {
        super.onStart();

        //Hide the navigation bar and status bar.
        if(getDialog() == null)
        {
            return;
        }
        // getDialog is null when the fragment is not shown as a dialog, and the early return above
        // then skips all setup.
        WindowUtils.hideSystemUI(getDialog());

        metrics = new DisplayMetrics();
        getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // With a 1920 x 1080 display the window becomes 1920*2/3+120 = 1400 pixels wide and
        // 1080*2/3+60 = 780 pixels high.
        int width = (metrics.widthPixels * 2)/3 + 120;
        int height = (metrics.heightPixels * 2)/3 + 60;

        getDialog().getWindow().setLayout(width, height);
        // A transparent window background means only the drawn shapes of the inflated layout show,
        // not the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if(animationChainStarted)
        {
            return;
        }
        animationChainStarted = true;



        // The losing modal is made visible for both winners and losers.
        View losingModal = getView().findViewById(R.id.losing_modal);
        losingModal.setVisibility(View.VISIBLE);




        //modal control
        rollupModalButtonLayout = (RelativeLayout) getView().findViewById(R.id.rollup_modal_button_layout);
        close = getView().findViewById(R.id.scratch_view_rollup_button);
        final RelativeLayout bonusIconHolder = (RelativeLayout) getView().findViewById(R.id.scratch_rollup_modal_bonus_icon);
        final TextView plusSign = (TextView) getView().findViewById(R.id.scratch_rollup_modal_plus);
        final RelativeLayout winIconHolder = (RelativeLayout) getView().findViewById(R.id.scratch_rollup_modal_win_icon);
        final LinearLayout modalB = (LinearLayout)getView().findViewById(R.id.scratch_modal_b);
        final TextView bonusText = (TextView) getView().findViewById(R.id.scratch_modal_bonus_text);
        final TextView awardText = (TextView) getView().findViewById(R.id.scratch_modal_award_text);
        final ImageView bonusImage = (ImageView) getView().findViewById(R.id.scratch_rollup_image1);
        final ImageView awardImage = (ImageView) getView().findViewById(R.id.scratch_rollup_image2);
        final ImageView matchImage1 = (ImageView) getView().findViewById(R.id.match_image_1);
        final ImageView matchImage2 = (ImageView) getView().findViewById(R.id.match_image_2);
        final ImageView matchImage3 = (ImageView) getView().findViewById(R.id.match_image_3);
        final TextView matchedNumberText = (TextView) getView().findViewById(R.id.matched_number_text);
        final LinearLayout sideModal = (LinearLayout) getView().findViewById(R.id.scratch_rollup_side_modal);
        final LinearLayout rollupModal = (LinearLayout) getView().findViewById(R.id.scratch_rollup_main_modal);


        final TextView rollupModalStaticText = (TextView) getView().findViewById(R.id.rollup_modal_static_text);
        final TextView rollupModalDynamicText = (TextView) getView().findViewById(R.id.rollup_modal_dynamic_text);
        final LinearLayout rollupModalContent = (LinearLayout) getView().findViewById(R.id.rollup_modal_content_container);
        final TextView rollupModalDescriptionText = (TextView) getView().findViewById(R.id.rollup_modal_description_text);

        // fillAfter keeps the description text fully opaque after the 500 ms fade instead of
        // snapping back to the view's earlier look; the only view that uses this fade is the
        // description text.
        final AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );

        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);

        // Raises the main modal to a translation Z of 1, so it draws above sibling views whose Z
        // stays at zero, for example while the side modal slides in.
        ViewCompat.setTranslationZ(rollupModal,1);


        // Each animated view gets its own Animation instance, because an instance holds its own
        // timing and listener; of the three copies of the award-icon animation, only
        // contentAnimation carries the listener that moves the chain on to the button.
        final Animation staticTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_text);
        final Animation dynamicTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_text2);
        final Animation contentAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_award_icons);
        final Animation plusSignAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_award_icons);
        final Animation winIconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_award_icons);
        final Animation sideModalSlideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_side_modal_slide);
        final Animation matchingIconAnimation1 = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_matching_icons);
        final Animation matchingIconAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_matching_icons);
        final Animation matchingIconAnimation3 = AnimationUtils.loadAnimation(getContext(), R.anim.rollup_pop_in_matching_icons);
        final AnimatorSet buttonAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rollup_pop_in_button);



        // A higher overshoot tension swings further past the end value, so the matching icons (5)
        // pop hardest and the side modal (1) least; a decelerate factor of 2 slows toward the end
        // more sharply than 1.
        sideModalSlideAnimation.setInterpolator(new OvershootInterpolator(1));
        buttonAnimation.setInterpolator(new OvershootInterpolator(3));
        matchingIconAnimation1.setInterpolator(new OvershootInterpolator(5));
        matchingIconAnimation2.setInterpolator(new OvershootInterpolator(5));
        matchingIconAnimation3.setInterpolator(new OvershootInterpolator(5));
        staticTextAnimation.setInterpolator(new DecelerateInterpolator(1));
        dynamicTextAnimation.setInterpolator(new DecelerateInterpolator(1));
        contentAnimation.setInterpolator(new DecelerateInterpolator(2));
        plusSignAnimation.setInterpolator(new DecelerateInterpolator(2));
        winIconAnimation.setInterpolator(new DecelerateInterpolator(2));


        // The content stays hidden until the dynamic text animation ends, so the award icons do
        // not appear before their pop-in.
        rollupModalContent.setVisibility(View.INVISIBLE);

        // Tapping anywhere on the modal body only notifies the listener; the handler itself does
        // not dismiss the dialog.
        modalB.setOnClickListener(view -> onDismissListener.onScratchGameRollUpVersionBDialogDismiss(ScratchGameRollUpVersionBDialogFragment.this));

        //Doing this after the side modal has been loaded, the main modal will animate from the side

        ViewTreeObserver observer = sideModal.getViewTreeObserver();
        // The listener waits for the first layout pass so that widths and positions are real. It
        // removes itself at once, because running again on a later layout would push the main
        // modal further right each time.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sideModal.getViewTreeObserver().removeOnGlobalLayoutListener(this);



                // Example: a main modal with left 100 and no translation, next to a 400-pixel side
                // modal, is moved to x = 300; the animator's target translationX is 100 - 100 = 0,
                // so over 300 ms it slides back to x = 100. The animator is only built here and is
                // started when the button animation ends.
                widthOfSideModal = sideModal.getWidth();
                originalPositionOfMainModal = rollupModal.getX();
                rollupModal.setX(rollupModal.getX() + widthOfSideModal/2);

                slideObjectAnimator =  ObjectAnimator.ofFloat(rollupModal, "TranslationX", originalPositionOfMainModal - rollupModal.getLeft());
                slideObjectAnimator.setDuration(300);
            }
        });



        // The dynamic text starts together with the static text, when the static text starts
        // rather than when it ends.
        staticTextAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Start the dynamic text pop-in animation
                rollupModalDynamicText.startAnimation(dynamicTextAnimation);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        dynamicTextAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // For a winner, the container is shown and the three holders animate one by one;
                // for a loser, the whole container runs contentAnimation. In both cases the end of
                // contentAnimation starts the button stage.
                if (isWinner) {
                    //Start the content pop in, but first do some items
                    rollupModalContent.setVisibility(View.VISIBLE);

                    bonusIconHolder.setVisibility(View.VISIBLE);
                    plusSign.setVisibility(View.VISIBLE);
                    winIconHolder.setVisibility(View.VISIBLE);

                    // bonusIconHolder runs contentAnimation, so its end is what triggers the
                    // button and the description fade for winners.
                    bonusIconHolder.startAnimation(contentAnimation);
                    plusSign.startAnimation(plusSignAnimation);
                    winIconHolder.startAnimation(winIconAnimation);

                } else {
                    rollupModalContent.startAnimation(contentAnimation);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        contentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //Here set the visibility to view of the rollup modal button
                JRGLog.d("WTF", "Button animation setup?");
                // The button is made visible before the animator starts, because the AnimatorSet
                // only changes properties and does not change visibility.
                rollupModalButtonLayout.setVisibility(View.VISIBLE);
                buttonAnimation.setTarget(rollupModalButtonLayout);
                buttonAnimation.start();

                //Start the footer text pop-in
                rollupModalDescriptionText.startAnimation(fadeIn);



            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        // The end of the side modal slide marks the slide as done and begins the matching icon
        // sequence.
        Animation.AnimationListener modalSlideOutListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                modalSlidOut = true;

                //Start the matching icons pop-in.
                if(matchCount > 0)
                {
                    matchImage1.startAnimation(matchingIconAnimation1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        sideModalSlideAnimation.setAnimationListener(modalSlideOutListener);


        matchingIconAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //Start the next matching icon pop-in
                if(matchCount > 1)
                {
                    matchImage2.startAnimation(matchingIconAnimation2);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        matchingIconAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //Start the next matching icon pop-in
                if(matchCount > 2)
                {
                    matchImage3.startAnimation(matchingIconAnimation3);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // When the button pop-in ends, this starts the endless pulse, the side modal slide and the
        // main modal slide together.
        buttonAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                JRGLog.d("WTF", "Button animation started");
            }

            @Override
            public void onAnimationEnd(Animator animation) {


                // Scales the button around its center from 100% to 108%.
                Animation anim = new ScaleAnimation(
                        1f, 1.08f, // Start and end values for the X axis scaling
                        1f, 1.08f, // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                anim.setDuration(400);
                anim.setInterpolator(new OvershootInterpolator());

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // The start offset set here applies to the next cycle. The flag starts
                        // true, so after the first 400 ms growth the shrink begins at once and the
                        // flag turns false. After the shrink, a 500 ms pause comes before growing
                        // again, and the pattern then repeats.
                        if (mIsStartAnimation) {
                            anim.setStartOffset(0);
                        } else {
                            anim.setStartOffset(500);
                        }
                        mIsStartAnimation = !mIsStartAnimation;
                    }
                });

                // With REVERSE and INFINITE the pulse grows and shrinks without end; no call in
                // this class cancels it.
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.REVERSE);

                mIsStartAnimation = true;
                rollupModalButtonLayout.startAnimation(anim); // button animation final


                // The side modal is made visible just before its slide, and slideObjectAnimator,
                // built in the layout callback, starts right after it.
                sideModal.setVisibility(View.VISIBLE);
                sideModal.startAnimation(sideModalSlideAnimation);

                //Start the main modal slide
                slideObjectAnimator.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });




        // Starting the static text begins the whole chain: static and dynamic text, content,
        // button, then the slides and the matching icons.
        rollupModalStaticText.startAnimation(staticTextAnimation);
        Handler myHandler = new Handler();
        // After 2350 ms showFinalValues runs no matter how far the chain has got; the Handler is
        // created in onStart on the main thread, so the callback runs there too.
        myHandler.postDelayed(()-> showFinalValues(rollupModalStaticText, rollupModalDynamicText, rollupModalContent,bonusIconHolder, sideModal, rollupModal, rollupModalDescriptionText,plusSign,winIconHolder,matchImage1, matchImage2, matchImage3), 2350);



        // Only the first matchCount images get the winning bitmap; the rest keep whatever the
        // layout gives them.
        ImageView[] matchImages ={matchImage1,matchImage2,matchImage3};

        for(int i =0; i < matchCount; i++)
        {
            matchImages[i].setImageBitmap(winningImage);
        }

        // Shows the count, for example "Matched: 2", and the next check replaces it with "WINNER!"
        // when all three match.
        matchedNumberText.setText("Matched: " + String.valueOf(matchCount));

        if(matchCount == 3)
        {
            matchedNumberText.setText("WINNER!");
        }




        close.setOnClickListener(view -> onDismissListener.onScratchGameRollUpVersionBDialogDismiss(ScratchGameRollUpVersionBDialogFragment.this));



        // For a winner, the headline ends in TOKENS only when both the win and the bonus are
        // tokens; the other three combinations say MONEY. Cash amounts get a small superscript
        // dollar sign, and token amounts go through Utils.roundString.
        if(isWinner) {
            bonusIconHolder.setVisibility(View.VISIBLE);
            plusSign.setVisibility(View.VISIBLE);
            winIconHolder.setVisibility(View.VISIBLE);

            // The cast used in this branch requires the hosting activity to be a
            // ScratchGameActivity, or it throws ClassCastException.
            if(isWinningTypeCash()){
                if(isBonusTypeCash()){
                    rollupModalDynamicText.setText(Html.fromHtml("<font color=\"#74ab50\">YOU</font> <font color=\"#fbc12f\">WON</font> <font color=\"#74ab50\">MONEY</font>"));
                    bonusImage.setImageResource(R.drawable.money);
                    bonusText.setText(Html.fromHtml(String.format("<sup><small><small>$</small></small></sup>%s", bonusAmount)));
                    awardImage.setImageResource(R.drawable.money);
                    awardText.setText(Html.fromHtml(String.format("<sup><small><small>$</small></small></sup>%s", winningAmount))); //priceWonTextView
                    ((ScratchGameActivity)getLifecycleActivity()).setTextToSmallerTextSize(awardText,bonusText);
                }
                else{
                    rollupModalDynamicText.setText(Html.fromHtml("<font color=\"#74ab50\">YOU</font> <font color=\"#fbc12f\">WON</font> <font color=\"#74ab50\">MONEY</font>"));
                    bonusImage.setImageResource(R.drawable.bonus_token_image);
                    bonusText.setText(Html.fromHtml(Utils.roundString(bonusAmount)));
                    awardImage.setImageResource(R.drawable.money);
                    awardText.setText(Html.fromHtml(String.format("<sup><small><small>$</small></small></sup>%s", winningAmount))); //priceWonTextView
                    ((ScratchGameActivity)getLifecycleActivity()).setTextToSmallerTextSize(awardText,bonusText);
                }
            }
            else {
                if(isBonusTypeCash()){
                    rollupModalDynamicText.setText(Html.fromHtml("<font color=\"#74ab50\">YOU</font> <font color=\"#fbc12f\">WON</font> <font color=\"#74ab50\">MONEY</font>"));
                    bonusImage.setImageResource(R.drawable.money);
                    bonusText.setText(Html.fromHtml(String.format("<sup><small><small>$</small></small></sup>%s", bonusAmount)));
                    awardImage.setImageResource(R.drawable.token);
                    awardText.setText(Html.fromHtml(Utils.roundString(winningAmount))); //priceWonTextView
                    ((ScratchGameActivity)getLifecycleActivity()).setTextToSmallerTextSize(awardText,bonusText);
                }
                else{
                    rollupModalDynamicText.setText(Html.fromHtml("<font color=\"#74ab50\">YOU</font> <font color=\"#fbc12f\">WON</font> <font color=\"#fbc12f\">TOKENS</font>"));
                    bonusImage.setImageResource(R.drawable.bonus_token_image);
                    bonusText.setText(Html.fromHtml(Utils.roundString(bonusAmount)));
                    awardImage.setImageResource(R.drawable.token);
                    awardText.setText(Html.fromHtml(Utils.roundString(winningAmount))); //priceWonTextView
                    ((ScratchGameActivity)getLifecycleActivity()).setTextToSmallerTextSize(awardText,bonusText);
                }
            }

       } else {
            // For a loser, only the bonus is shown: the plus sign and the win icon are GONE, so
            // they take no space.
            bonusIconHolder.setVisibility(View.VISIBLE);
            plusSign.setVisibility(View.GONE);
            winIconHolder.setVisibility(View.GONE);

            if (isBonusTypeCash()) {
                rollupModalDynamicText.setText(Html.fromHtml("<font color=\"#74ab50\">YOU</font> <font color=\"#74ab50\">EARNED</font> <font color=\"#74ab50\">MONEY</font>"));
                bonusImage.setImageResource(R.drawable.money);
                // String concatenation here produces the same dollar-prefixed text as the
                // String.format calls in the winner branch.
                bonusText.setText(Html.fromHtml("<sup><small><small>$</small></small></sup>" + bonusAmount));
           } else {
                rollupModalDynamicText.setText(Html.fromHtml("<font color=\"#74ab50\">YOU</font> <font color=\"#74ab50\">EARNED</font> <font color=\"#fbc12f\">TOKENS</font>"));
                bonusImage.setImageResource(R.drawable.bonus_token_image);
                bonusText.setText(Html.fromHtml(Utils.roundString(bonusAmount)));

           }
       }
    }

    /**
     * Forces every stage into its final state (visible, scale 1, alpha 1), so the full result
     * shows even if the animation chain is slow or has stalled.
     */
    public void showFinalValues(TextView rollupModalStaticText, TextView rollupModalDynamicText ,LinearLayout rollupModalContent, RelativeLayout bonusIconHolder, LinearLayout sideModal, LinearLayout rollupModal, TextView rollupModalDescriptionText, TextView plusSign, RelativeLayout winIconHolder, ImageView image1, ImageView image2, ImageView image3)
    {
        SetToFinalValues(rollupModalStaticText);
        SetToFinalValues(rollupModalDynamicText);
        SetToFinalValues(rollupModalContent);
        SetToFinalValues(bonusIconHolder);
        SetToFinalValues(sideModal);
        SetToFinalValues(rollupModalButtonLayout);

        rollupModalButtonLayout.setVisibility(View.VISIBLE);

        // If the slide has already ended, the main modal is in its final place. If not, it is
        // moved left by half the side modal's width, which is the same amount the layout callback
        // moved it right. Updating originalPositionOfMainModal here does not change
        // slideObjectAnimator, whose target was fixed when it was built.
        if(!modalSlidOut) {

            //Need to do this here too in case the user closes the modal before alloted time
            widthOfSideModal = sideModal.getWidth();
            originalPositionOfMainModal = rollupModal.getX();
            rollupModal.setX(rollupModal.getX() - widthOfSideModal/2);
        }

        rollupModalDescriptionText.setAlpha(1.0f);
        SetToFinalValues(rollupModalDescriptionText);

        // The plus sign and the win icon are forced visible only for winners, which matches the
        // GONE state set for losers in onStart.
        if(isWinner)
        {
            SetToFinalValues(plusSign);
            SetToFinalValues(winIconHolder);
        }

        View[] matchImages ={image1,image2,image3};

        // Only the matched images are forced visible; unmatched ones keep their layout state.
        for(int i =0; i < matchCount; i++)
        {
            SetToFinalValues(matchImages[i]);
        }

    }



    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The fragment's data is written to the Bundle first, then the base class adds its own
        // state.
        saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }



    private void saveInstanceState(Bundle outState)
    {
        // These keys must match the ones read in restoreInstanceState.
        outState.putBoolean("isWinner", isWinner);
        outState.putString("winningType", winningType);
        outState.putString("winningAmount", winningAmount);
        //Members for bonus cash/tokens
        outState.putString("bonusType", bonusType);
        outState.putString("bonusAmount",bonusAmount);
        outState.putParcelable("winningImage",winningImage);
        outState.putInt("matchCount",matchCount);
    }



    private void restoreInstanceState(Bundle savedInstanceState)
    {
        // The Bundle is null on a first creation, and the static values then stay as newInstance
        // set them.
        if(savedInstanceState != null)
        {
            isWinner = savedInstanceState.getBoolean("isWinner");
            winningType = savedInstanceState.getString("winningType");
            winningAmount = savedInstanceState.getString("winningAmount");
            //Members for bonus cash/tokens
            bonusType = savedInstanceState.getString("bonusType");
            bonusAmount = savedInstanceState.getString("bonusAmount");
            winningImage = savedInstanceState.getParcelable("winningImage");
            // getInt returns 0 when the key is missing, which means no match images are filled.
            matchCount = savedInstanceState.getInt("matchCount");

        }
    }

    /**
     * True only when the code is exactly "C" (case-sensitive), so any other value is handled as
     * tokens; it is called only for winners, and a null winningType would throw
     * NullPointerException.
     */
    private boolean isWinningTypeCash()
    {
        return winningType.equals("C");
    }


    //Whether the bonus is cash rather than tokens
    private boolean isBonusTypeCash()
    {
        // Called in both the winner and loser branches, so bonusType must be non-null whenever
        // onStart sets up the views; only an exact "C" counts as cash.
        return bonusType.equals("C");
    }

    /**
     * Skips null views; it sets only visibility, scale and alpha and leaves any running view
     * Animation in place.
     */
    private void SetToFinalValues(View v)
    {
        if(v!= null) {

            v.setVisibility(View.VISIBLE);
            v.setScaleX(1);
            v.setScaleY(1);
            v.setAlpha(1);

        }
    }



    /**
     * The host implements this; it is called on a tap of the modal body or the close button, and
     * the fragment's click handlers leave the actual dismissal to it.
     */
    public interface OnDismissListener
    {
        void onScratchGameRollUpVersionBDialogDismiss(ScratchGameRollUpVersionBDialogFragment dialogFragment);
    }
}
