package com.melbevo.garrolin.game;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.garrolin.scratch.utils.TutorialUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The dust views, used in turn: each activation shows the next free one at the touch point and
 * lets it drift away from the finger and fade.
 */
public class CycledScratchAnimArray {

    private static final long DUST_DURATION_MS = 300;

    private final List<ScratchDustView> views = new ArrayList<>();
    private int next = 0;
    private AnimationSet animationSet = new AnimationSet(true);

    public void add(ScratchDustView view) {
        views.add(view);
    }

    /** The animation last started. */
    public AnimationSet getAnimationSet() {
        return animationSet;
    }

    /**
     * Shows the next inactive dust view centred on (x, y), moving toward the given directions. Does
     * nothing while every view is still active.
     */
    public void activateScratchView(double x, double y, TutorialUtils.Direction xDirection, TutorialUtils.Direction yDirection) {
        ScratchDustView nextView = null;
        for (int i = 0; i < views.size() && nextView == null; i++) {
            ScratchDustView candidate = views.get((next + i) % views.size());
            if (!candidate.isActive()) {
                nextView = candidate;
                next = (next + i + 1) % views.size();
            }
        }
        if (nextView == null) {
            return;
        }
        int width = nextView.getLayoutParams() != null ? nextView.getLayoutParams().width : nextView.getWidth();
        int height = nextView.getLayoutParams() != null ? nextView.getLayoutParams().height : nextView.getHeight();
        nextView.setX((float) x - width / 2f);
        nextView.setY((float) y - height / 2f);

        float dx = xDirection == TutorialUtils.Direction.RIGHT ? width : -width;
        float dy = yDirection == TutorialUtils.Direction.BOTTOM ? height : -height;
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(new TranslateAnimation(0, dx, 0, dy));
        animationSet.addAnimation(new AlphaAnimation(1f, 0f));
        animationSet.setDuration(DUST_DURATION_MS);
        animationSet.setAnimationListener(new ActivateScratchViewAnimationListener(nextView, this, x, y, xDirection, yDirection));

        nextView.setActive(true);
        nextView.setVisibility(View.VISIBLE);
        nextView.startAnimation(animationSet);
    }
}
