/*
 * Shows one line of big winners that slides down out of view, switches to the next batch of names
 * and slides back in from above. Winners come from the local database or, if none are stored, from
 * a network fetch, and are sorted with the largest prize first. startMarquee posts the first
 * cycle. Each cycle is a delayed runnable, then an out animation whose end rebuilds the text, then
 * an in animation whose end posts the next runnable. onLayout rebuilds both animations, and
 * stopMarquee breaks the chain through the shared mCancelled flag.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.Winner;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomMarqueeView extends LinearLayout {

    private static final String TAG = CustomMarqueeView.class.getSimpleName();

    /**
     * Both values are in milliseconds. The pause is used as the runnable delay and again as the
     * out animation's start offset, so the text rests about 5000 ms before it moves.
     */
    public static final int ANIMATION_DURATION = 1000;
    public static final int PAUSE_BETWEEN_ANIMATIONS = 2500;

    private ScrollView mMarqueeScrollView;
    private TextView mMarqueeTextField;
    private String mWinnerInfo;
    private List<Winner> bigWinners;

    private int mWidth;
    private Runnable mMarqueeAnimationStartRunnable;

    private Animation mMoveMarqueeTextOut = null;
    private Animation mMoveMarqueeTextIn = null;

    /**
     * Index of the next winner to show; it persists across cycles and wraps to 0 in parseWinners.
     */
    private int winnerIndex = 0;
    /**
     * Limits the extra 2500 ms waits for winners to arrive; connectionAttempt is never reset, so
     * the limit covers the whole life of the view.
     */
    private static final int MAX_ATTEMPTS = 3;
    private int connectionAttempt = 0;
    /**
     * Set by startMarquee; 6.5 or more selects the six-name line, and the default 0 selects the
     * four-name line.
     */
    private double screenSize = 0;

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMarqueeView(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        setupView(context);

        // Stored winners are used directly when present. Otherwise a new mutable list is kept, so
        // the network callback can clear and refill the same object the marquee reads.
        List<Winner> winners = GarrolinCore.getGarrolinDBInstance().getWinners(ClientContent.WinnerView.BIG.toString());
        bigWinners = EmptyUtils.isListEmpty(winners) ? new ArrayList<Winner>() : winners;

        if (EmptyUtils.isListEmpty(bigWinners)) {
            ClientContent.INSTANCE.getWinners(ClientContent.WinnerView.BIG, new NetworkCallback<List<Winner>>() {
                @Override
                public void onSuccess(List<Winner> winners) {
                    bigWinners.clear();
                    bigWinners.addAll(winners);
                    sortWinners();
                }

                // After a failure the list stays empty, and the start runnable gives up after its
                // retries.
                @Override
                public void onFailure(NetworkError networkError) {

                }
            });
        } else {
            sortWinners();
        }
    }

    /**
     * Set by stopMarquee and cleared by startMarquee; both animation listeners check it so that a
     * stopped marquee does not chain the next animation.
     */
    private boolean mCancelled = false;

    /**
     * Animations are rebuilt on every layout because their travel depends on the scroll view's
     * height; before the first layout both are null, and the start runnable skips them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mWidth = getMeasuredWidth();
        setupMarqueeAnimations();
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        super.setOnClickListener(l);
        mMarqueeTextField.setOnClickListener(l);
    }

    public void startMarquee(double size) {
        Log.d(TAG, "Starting Marquee animation.");
        mMarqueeTextField.setText("Welcome... Winning Opportunities Loading... Here Today... Gone Tomorrow!...");
        screenSize = size;
        prepareTextFields();
        startMarqueeTextAnimation();
        mCancelled = false;
    }

    public void stopMarquee() {
        Log.d(TAG, "Stopping Marquee animation.");
        // The flag is set before the runnable is removed and the animation cleared, so any end
        // callback that still fires does not start another step.
        mCancelled = true;
        if (mMarqueeAnimationStartRunnable != null) {
            removeCallbacks(mMarqueeAnimationStartRunnable);
        }

        mMarqueeTextField.clearAnimation();
    }

    /**
     * Each run waits 2500 ms. With winners loaded and animations built, it starts the out
     * animation. With the list still empty, it reposts itself at most three times, so without data
     * it stops about 10000 ms after the first post. With winners present but animations still
     * null, nothing is reposted.
     */
    private void startMarqueeTextAnimation() {
        mMarqueeAnimationStartRunnable = new Runnable() {
            public void run() {
                if (!EmptyUtils.isListEmpty(bigWinners)) {
                    if (mMarqueeTextField != null && mMoveMarqueeTextOut != null && mMoveMarqueeTextIn != null) {
                        mMarqueeTextField.startAnimation(mMoveMarqueeTextOut);
                    }
                } else if (connectionAttempt < MAX_ATTEMPTS) {
                    connectionAttempt++;
                    // retry connecting if not exceed max attempts
                    startMarqueeTextAnimation();
                }

            }
        };
        postDelayed(mMarqueeAnimationStartRunnable, PAUSE_BETWEEN_ANIMATIONS);
    }

    public void prepareTextFields() {
        mMarqueeTextField.setEllipsize(TextUtils.TruncateAt.END);

        trimTextView(mMarqueeTextField);
    }

    /**
     * Travel is the scroll view height plus 5 px: with a 40 px scroll view, the text moves from 0
     * to 45 px down, then comes in from -45 px to 0.
     */
    private void setupMarqueeAnimations() {
        // Moves the text out the bottom
        mMoveMarqueeTextOut = new TranslateAnimation(0, 0, 0, mMarqueeScrollView.getHeight() + 5);
        mMoveMarqueeTextOut.setDuration(ANIMATION_DURATION);
        mMoveMarqueeTextOut.setStartOffset(PAUSE_BETWEEN_ANIMATIONS);
        mMoveMarqueeTextOut.setInterpolator(new LinearInterpolator());
        // fillAfter holds the text at its moved-out position, so it stays hidden while
        // parseWinners swaps the text.
        mMoveMarqueeTextOut.setFillAfter(true);

        // Moves the text in from the top
        mMoveMarqueeTextIn = new TranslateAnimation(0, 0, -(mMarqueeScrollView.getHeight() + 5), 0);
        mMoveMarqueeTextIn.setDuration(ANIMATION_DURATION);
        mMoveMarqueeTextIn.setInterpolator(new LinearInterpolator());
        mMoveMarqueeTextIn.setFillAfter(true);

        trimTextView(mMarqueeTextField);

        mMoveMarqueeTextOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The text is swapped while out of view; this runs even after a stop, and only the
                // in animation is skipped.
                parseWinners();

                if (!mCancelled) {
                    mMarqueeTextField.startAnimation(mMoveMarqueeTextIn);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mMoveMarqueeTextIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mCancelled) {
                    // Starts the next cycle, so a full cycle is a 2500 ms wait, a 2500 ms offset,
                    // 1000 ms out and 1000 ms in.
                    startMarqueeTextAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Builds six entries when screenSize is at least 6.5 and four otherwise. Each entry is the
     * abbreviated name, " - ", line two and ".00", joined by " | " with a space after the last.
     * The index wraps to 0 at the end: with three winners starting at 0, the short line is W0 | W1
     * | W2 | W0, and the next call starts at W1. A wrap reads index 0, so this relies on the
     * non-empty check the runnable makes first.
     */
    private String parseWinners() {
        mWinnerInfo = "";

        if (screenSize >= 6.5) {
            for (int j = 0; j < 5; j++) {

                if (winnerIndex < bigWinners.size()) {
                    mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                            bigWinners.get(winnerIndex).getLineTwo() + ".00" + " | ";

                    mMarqueeTextField.setText(mWinnerInfo);
                    winnerIndex++;
                } else {
                    winnerIndex = 0;
                    mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                            bigWinners.get(winnerIndex).getLineTwo() + ".00" + " | ";

                    mMarqueeTextField.setText(mWinnerInfo);
                    winnerIndex++;
                }
            }

            // The last entry is added outside the loop so that it ends with a space instead of a
            // separator.
            if (winnerIndex < bigWinners.size()) {
                mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                        bigWinners.get(winnerIndex).getLineTwo() + ".00" + " ";

                mMarqueeTextField.setText(mWinnerInfo);
                winnerIndex++;
            } else {
                winnerIndex = 0;
                mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                        bigWinners.get(winnerIndex).getLineTwo() + ".00" + " ";

                mMarqueeTextField.setText(mWinnerInfo);
                winnerIndex++;
            }
        } else {
            for (int j = 0; j < 3; j++) {

                if (winnerIndex < bigWinners.size()) {
                    mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                            bigWinners.get(winnerIndex).getLineTwo() + ".00" + " | ";

                    mMarqueeTextField.setText(mWinnerInfo);
                    winnerIndex++;
                } else {
                    winnerIndex = 0;
                    mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                            bigWinners.get(winnerIndex).getLineTwo() + ".00" + " | ";

                    mMarqueeTextField.setText(mWinnerInfo);
                    winnerIndex++;
                }
            }

            if (winnerIndex < bigWinners.size()) {
                mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                        bigWinners.get(winnerIndex).getLineTwo() + ".00" + " ";

                mMarqueeTextField.setText(mWinnerInfo);
                winnerIndex++;
            } else {
                winnerIndex = 0;
                mWinnerInfo += bigWinners.get(winnerIndex).getAbbreviatedName() + " - " +
                        bigWinners.get(winnerIndex).getLineTwo() + ".00" + " ";

                mMarqueeTextField.setText(mWinnerInfo);
                winnerIndex++;
            }
        }

        return mWinnerInfo;
    }

    /**
     * Sorts in place with the largest prize value first; Collections.sort is stable, so equal
     * values keep their stored order.
     */
    private void sortWinners() {
        Collections.sort(bigWinners, new Comparator<Winner>() {
            @Override
            public int compare(Winner winner1, Winner winner2) {
                return (winner1.getPrizeValue() > winner2.getPrizeValue() ? -1 : (winner1.getPrizeValue() == winner2.getPrizeValue() ? 0 : 1));
            }
        });
    }

    private void setupView(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // The right padding is 25 dp converted to pixels, for example 50 px at density 2.0.
        setPadding(2, 0, (int) (25 * getResources().getDisplayMetrics().density), 0);

        LayoutParams svlp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        svlp.gravity = Gravity.CENTER_HORIZONTAL;

        mMarqueeScrollView = new ScrollView(context);
        mMarqueeTextField = new TextView(context);
        mMarqueeTextField.setSingleLine(true);
        mMarqueeTextField.setTextColor(Color.WHITE);
        mMarqueeTextField.setEllipsize(TextUtils.TruncateAt.END);
        mMarqueeTextField.setTypeface(null, Typeface.BOLD);
        mMarqueeTextField.setGravity((Gravity.CENTER));

        // The text field starts 2000 px wide inside the scroll view; trimTextView later narrows it
        // to this view's measured width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(2000, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (mMarqueeTextField != null) {
            mMarqueeScrollView.addView(mMarqueeTextField, params);
        }

        if (mMarqueeScrollView != null) {
            addView(mMarqueeScrollView, svlp);
        }
    }

    /**
     * Setting layout params requests another layout, and this runs from onLayout, so the width is
     * changed only when it differs; otherwise every pass would trigger a relayout.
     */
    private void trimTextView(TextView textView) {
        if (textView.getWidth() != mWidth) {
            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            lp.width = mWidth;
            textView.setLayoutParams(lp);
        }
    }
}
