/*
 * Adds a small question-mark image button to a screen, but only when the database already records
 * the screen's name as viewed; on the first visit the name is just recorded. The button sits near
 * the bottom edge, slides in from the left after a spell of inactivity and slides out on activity.
 * An InactivityTimer listener switches between the two animations, and the host reports activity
 * through RegisterActive.
 */
package com.melbevo.garrolin.core.core.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.utils.InactivityTimer;
import com.garrolin.scratch.utils.TutorialUtils;

import java.util.HashMap;

public class ReplayTutorialClass {
    protected String viewName;
    protected Context context;
    protected ViewGroup contentView;
    protected View QuestionMark;
    protected InactivityTimer TutorialReplayTimer;

    /**
     * activity becomes viewName, the database key; eventName is the analytics event tagged on
     * click.
     */
    public ReplayTutorialClass(String activity, String eventName, Context context, ViewGroup contentView) {
        viewName = activity;
        this.context = context;
        this.contentView = contentView;
        if (CheckIfViewed(activity)) {
            GenerateQuestionMark(eventName);
        } else
            SetViewed(viewName);
    }

    protected void GenerateQuestionMark(final String eventName) {
        final FrameLayout replayTutorialLogo = new FrameLayout(context);
        try {

            // Must come before getLayoutParams below, since addView assigns default params and an
            // unattached view would return null.
            contentView.addView(replayTutorialLogo);

            QuestionMark = TutorialUtils.AddTutorailImage(replayTutorialLogo, context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click tags the event with no attributes and marks the user active, which
                    // through the timer listener hides the button again.
                    JrgTrackerHelper.getInstance().tagGenericEvent(eventName, new HashMap<String, Object>());
                    TutorialReplayTimer.setActiveState();
                }
            });

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeightInPixels = displayMetrics.heightPixels;
            int screenWidthInPixels = displayMetrics.widthPixels;

            ViewGroup.LayoutParams params = replayTutorialLogo.getLayoutParams();
            params.width = Utils.convertDpToPx(50);
            params.height = Utils.convertDpToPx(50);
            replayTutorialLogo.setLayoutParams(params);
            // Moves the 50dp square to the bottom edge: if convertDpToPx(50) is 150 on a
            // 1920-pixel-high screen, translationY is 1770.
            replayTutorialLogo.setTranslationY(screenHeightInPixels - Utils.convertDpToPx(50));

            // The question mark slides in after 4 seconds of inactivity and hides again on activity
            TutorialReplayTimer = new InactivityTimer(4000L);
            TutorialReplayTimer.setInactivityListener(new InactivityTimer.InactivityListenter() {
                @Override
                public void onActive() {
                    replayTutorialLogo.setClickable(false);
                    hideQuestionMark();
                }

                @Override
                public void onInactive() {
                    replayTutorialLogo.setClickable(true);
                    showQuestionMark();
                }
            });

            // Starts hidden; setting INVISIBLE directly makes that immediate rather than waiting
            // for the exit animation to end.
            hideQuestionMark();
            QuestionMark.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            JRGLog.e("Hey", "Something went horribly wrong");
        }
    }

    /**
     * Reads the record that SetViewed writes under the same name, so a screen counts as viewed
     * from its second construction on.
     */
    protected boolean CheckIfViewed(String activityName) {
        return GarrolinCore.getGarrolinDBInstance().TutorailActivityHasBeenViewed(activityName);
    }

    protected void SetViewed(String activityName) {
        GarrolinCore.getGarrolinDBInstance().AddActivityNameToTutorialTable(activityName);
    }

    private void showQuestionMark() {
        QuestionMark.clearAnimation();
        // Slides from one button width off to the left back to 0, e.g. -150 to 0 for a 150-pixel
        // button; visibility is set at once so the slide is seen.
        ObjectAnimator toTheRightEnter = ObjectAnimator.ofFloat(QuestionMark, "translationX", QuestionMark.getWidth() * (-1), 0);
        toTheRightEnter.setInterpolator(new OvershootInterpolator());
        toTheRightEnter.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                QuestionMark.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        toTheRightEnter.start();
        QuestionMark.setVisibility(View.VISIBLE);
    }

    private void hideQuestionMark() {
        QuestionMark.clearAnimation();
        // Mirrors the entrance, from 0 to minus the width, and only at the end becomes invisible
        // and unclickable.
        ObjectAnimator toTheLeftExit = ObjectAnimator.ofFloat(QuestionMark, "translationX", 0, QuestionMark.getWidth() * (-1));
        toTheLeftExit.setInterpolator(new AnticipateInterpolator());
        toTheLeftExit.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                QuestionMark.setVisibility(View.INVISIBLE);
                QuestionMark.setClickable(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        toTheLeftExit.start();
    }

    /**
     * The null check covers a first visit, where no timer is built, and a setup that threw before
     * creating it.
     */
    public void RegisterActive() {
        if (TutorialReplayTimer != null)
            TutorialReplayTimer.setActiveState();
    }

}
