/*
 * Shows the biggest stored winners as a ticker that flips one row out and the next one in every
 * four seconds. When built, it inflates a greeting and two row views and reads the BIG winners
 * from the database. It sorts them by prize from highest down, trims them to whole rows and groups
 * them into rows of two, or three on a tablet. startAnimation schedules a repeating task that runs
 * animateView each period until stopAnimation removes it. The first flip replaces the greeting;
 * later flips swap the two row views and cycle through the rows, wrapping at the end.
 */
package com.melbevo.garrolin.core.core.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.WinnersRowView;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * The Custom winner ticker view.
 */
public class CustomWinnerTickerView extends FrameLayout {
    /**
     * setRowSize picks the tablet size and switches both row views to three slots.
     */
    private static final int PHONE_ROW_SIZE = 2;
    private static final int TABLET_ROW_SIZE = 3;
    private int rowSize = PHONE_ROW_SIZE;

    private TextView greetingTextView;
    private WinnersRowView winnersRow1;
    private WinnersRowView winnersRow2;
    private boolean isTablet = false;
    /**
     * Stays true until the first flip, which replaces the greeting rather than a row.
     */
    private boolean isFirstRun = true;

    private List<WinnersEntity> bigWinners;
    private List<List<WinnersEntity>> winnersRows;
    /**
     * Index of the next row to bring in; it wraps so it stays between 0 and the row count minus
     * one.
     */
    private int currentIdx = 0;
    /**
     * Created on the constructing thread, so the ticker task runs on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds between flips, including the wait before the first one; each flip lasts
     * animationDuration, which is shorter.
     */
    private int animatedPeriod = 4000;
    private int animationDuration = 1000;

    private static final String rotationX = "RotationX";
    private static final String translationY = "TranslationY";

    /**
     * Reposts itself after every run, so a single start keeps the flips going; when there are no
     * rows it only reposts.
     */
    private Runnable updateElapsedTimeTask = new Runnable() {

        public void run() {

            if (!EmptyUtils.isListEmpty(winnersRows)) {
                animateView();
            }

            if (handler != null) {
                handler.postDelayed(this, animatedPeriod);
            }
        }
    };

    /**
     * Instantiates a new Custom winner ticker view.
     *
     * @param context the context
     */
    public CustomWinnerTickerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Instantiates a new Custom winner ticker view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomWinnerTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Start animation.
     */
    public void startAnimation() {

        if (handler != null) {
            // Each call starts another self-reposting chain; removeCallbacks in stopAnimation
            // clears every pending post of this task.
            handler.postDelayed(updateElapsedTimeTask, animatedPeriod);
        }
    }


    /**
     * Stop animation.
     */
    public void stopAnimation() {

        if (handler != null) {
            handler.removeCallbacks(updateElapsedTimeTask);
        }
    }


    /**
     * Must run after setupView, which creates the rows it changes, and before truncation and
     * grouping, which read rowSize.
     */
    private void setRowSize() {

        if (Utils.isTablet(getContext())) {
            isTablet = true;
            rowSize = TABLET_ROW_SIZE;
            winnersRow1.init3Row();
            winnersRow2.init3Row();
        }
    }

    private void init(Context context) {
        setupView(context);
        setRowSize();

        // The query runs on the constructing thread; an empty result leaves winnersRows unset.
        bigWinners = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().queryWinners(ClientContent.WinnerView.BIG.toString());
        if(EmptyUtils.isListEmpty(bigWinners)) {
            bigWinners = new ArrayList<>();
        }

        if (!EmptyUtils.isListEmpty(bigWinners)) {
            sortWinners();
            truncateWinners();
            winnersRows = createRows(new LinkedList<>(bigWinners));
        }
    }

    private void sortWinners() {
        // Sorts by prize value from highest to lowest; Collections.sort is stable, so ties keep
        // their stored order.
        Collections.sort(bigWinners, (lhw, rhw) -> {
            if(lhw.getPrizeValue() > rhw.getPrizeValue()) {
                return -1;
            }
            if (lhw.getPrizeValue() == rhw.getPrizeValue()) {
                return 0;
            }
            return 1;
        });
    }

    private void truncateWinners() {
        // Drops the lowest-prize leftovers that cannot fill a row: 7 winners on a phone leave 6 in
        // three rows, and on a tablet 7 % 3 = 1 also leaves 6, in two rows. Fewer winners than one
        // row leaves none.
        int overflow = bigWinners.size() % rowSize;

        for (int i=0; i< overflow; i++) {
            bigWinners.remove(bigWinners.size() - 1);
        }
    }

    /**
     * Takes rowSize winners from the head of the queue for each row, keeping the sorted order; the
     * trimmed count divides evenly, so every poll finds a winner.
     */
    private List<List<WinnersEntity>> createRows(Queue<WinnersEntity> winnersQueue) {
        List<List<WinnersEntity>> winnersRows = new LinkedList<>();

        int winnerCount = winnersQueue.size();

        for (int i = 0; i < winnerCount; i += rowSize) {
            List<WinnersEntity> winnersRow = new LinkedList<>();

            winnersRow.add(winnersQueue.poll());
            winnersRow.add(winnersQueue.poll());
            if (rowSize == TABLET_ROW_SIZE) {
                winnersRow.add(winnersQueue.poll());
            }

            winnersRows.add(winnersRow);
        }

        return winnersRows;
    }

    private void setupView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        final View winnersView = inflater.inflate(R.layout.winners_view, this, true);

        winnersRow1 = winnersView.findViewById(R.id.row1);
        winnersRow2 = winnersView.findViewById(R.id.row2);
        greetingTextView = winnersView.findViewById(R.id.greeting);
    }

    /**
     * Each flip runs four animators together. The outgoing view turns about its top edge from 0 to
     * -90 degrees while sliding down by its height. The incoming row turns about its bottom edge
     * from 90 to 0 while sliding in from one height above.
     */
    private void animateView() {
        AnimatorSet set;
        advance();

        if (isFirstRun) {

            greetingTextView.setPivotX(greetingTextView.getWidth() * 0.5f);
            winnersRow2.setPivotX(winnersRow2.getWidth() * 0.5f);
            greetingTextView.setPivotY(0);
            winnersRow2.setPivotY(winnersRow2.getHeight());
            set = new AnimatorSet();
            set.play(ObjectAnimator.ofObject(greetingTextView, rotationX, mFloatEval, 0.0f, -90.0f)
                    .setDuration(animationDuration))
                    .with(ObjectAnimator.ofObject(greetingTextView, translationY, mIntEval, 0, greetingTextView.getHeight())
                            .setDuration(animationDuration))
                    .with(ObjectAnimator.ofObject(winnersRow2, rotationX, mFloatEval, 90.0f, 0.0f)
                            .setDuration(animationDuration))
                    .with(ObjectAnimator.ofObject(winnersRow2, translationY, mIntEval, -winnersRow2.getHeight(), 0)
                            .setDuration(animationDuration));
            set.start();
            isFirstRun = false;
        } else {
            if (greetingTextView.getVisibility() == View.VISIBLE) {
                // After the first flip the greeting stays out of the layout.
                greetingTextView.setVisibility(View.GONE);
            }
            winnersRow1.setPivotX(winnersRow1.getWidth() * 0.5f);
            winnersRow2.setPivotX(winnersRow2.getWidth() * 0.5f);
            winnersRow1.setPivotY(0);
            winnersRow2.setPivotY(winnersRow2.getHeight());
            set = new AnimatorSet();
            set.play(ObjectAnimator.ofObject(winnersRow1, rotationX, mFloatEval, 0.0f, -90.0f)
                    .setDuration(animationDuration))
                    .with(ObjectAnimator.ofObject(winnersRow1, translationY, mIntEval, 0, winnersRow1.getHeight())
                            .setDuration(animationDuration))
                    .with(ObjectAnimator.ofObject(winnersRow2, rotationX, mFloatEval, 90.0f, 0.0f)
                            .setDuration(animationDuration))
                    .with(ObjectAnimator.ofObject(winnersRow2, translationY, mIntEval, -winnersRow2.getHeight(), 0)
                            .setDuration(animationDuration));
            set.start();
        }
    }

    private final TypeEvaluator<Float> mFloatEval = new FloatEvaluator();
    private final TypeEvaluator<Integer> mIntEval = new IntEvaluator();

    /**
     * With three rows, the first call loads row 0. Later calls swap the two view references, so
     * the view just shown becomes the outgoing one holding the previous row, and the other view
     * takes the next row: 0 then 1, 1 then 2, then 2 then 0.
     */
    private void advance() {

        if (isFirstRun) {
            winnersRow2.setData(isTablet, winnersRows.get(currentIdx));
            currentIdx = (currentIdx + 1) % winnersRows.size();
        } else {
            WinnersRowView copy = winnersRow1;
            winnersRow1 = winnersRow2;
            winnersRow2 = copy;
            // Adding the row count before the remainder keeps the previous index from going
            // negative when currentIdx is 0.
            winnersRow1.setData(isTablet, winnersRows.get((currentIdx + winnersRows.size() - 1) % winnersRows.size()));
            winnersRow2.setData(isTablet, winnersRows.get(currentIdx));
            currentIdx = (currentIdx + 1) % winnersRows.size();
        }
    }

    /**
     * Linear interpolation between the start and end values at the given fraction.
     */
    private class FloatEvaluator implements TypeEvaluator<Float> {

        public Float evaluate(float fraction, Float startValue, Float endValue) {
            return startValue + fraction * (endValue - startValue);
        }
    }

    private class IntEvaluator implements TypeEvaluator<Integer> {

        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
            // The cast truncates toward zero: halfway from -80 to 0 gives -40, and 0.33 of the way
            // from 0 to 50 gives 16.
            return (int) (startValue + fraction * (endValue - startValue));
        }
    }
}
