/*
 * Shows a full-screen tutorial overlay on the scratch game. A spotlight view gets two cutouts: a
 * bonus area and a symbols area. A transparent click area sits over the current target. setRect
 * must be called with stage 1 and stage 2 rectangles before the cutouts are applied, and the
 * layout must be ready as well. Tapping the background or the click area dismisses the overlay and
 * notifies an optional external dismiss listener.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGameActivity;
import com.garrolin.scratch.lib.R;

public class ScratchGameTutorialMessage extends GenericTutorialMessage implements DialogInterface.OnDismissListener {

    private static final String TAG = ScratchGameTutorialMessage.class.getSimpleName();

    private Rect bonusRect;
    private Rect symbolsRect;
    public DialogInterface.OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate because a DialogFragment applies its style when it builds
        // the dialog, which happens after onCreate.
        setStyle(STYLE_NO_INPUT, R.style.Theme_TutorialMessageTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.scratch_game_tutorial, container, true);
        super.onCreateView(inflater, container, savedInstanceState);
        // Back presses and outside touches cannot close the tutorial, so it closes only through
        // the tap handlers set up here and in setRect.
        setCancelable(false);
        context = getLifecycleActivity();
        disableTouch = false;

        xOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.scratch_game_x_offset);
        yOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.scratch_game_y_offset);

        alignFloatAndFaceImages();

        root = mainView.findViewById(R.id.scratch_game_tutorial_layout);
        setupGenericSpotlight();
        if (root != null) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Using the qualified super call invokes the inherited dismiss from inside the
                    // anonymous listener.
                    ScratchGameTutorialMessage.super.dismiss();
                }
            });
        }

        // draw spotlight, and a click area "hole" in the spotlight, matching the button it should be around, and then also click area on top of the hole
        try {
            root.addView(genericSpotlightView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The click area is nested inside its own RelativeLayout so that setRect can position the
        // holder by margins and size the click area to match.
        rectHolder = new RelativeLayout(getContext());
        clickArea = new View(getContext());
        rectHolder.addView(clickArea);
        root.addView(rectHolder);

        return mainView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Stage 1 stores the bonus rectangle and stage 2 the symbols rectangle. Any stage repositions
     * the click area. For example, Rect(100,200,300,260) places a 200x60 holder at left margin 100
     * and top margin 200.
     */
    public void setRect(Rect rect, int tutorialStage) {
        this.rect = rect;

        if (tutorialStage == 1) {
            bonusRect = rect;
        }
        if (tutorialStage == 2) {
            symbolsRect = rect;
        }
        // The readiness check runs on every call, so the cutouts appear on whichever call supplies
        // the second non-empty rectangle once the layout is ready.
        checkIfCutoutAndSpotlightReady();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.rect.width(), this.rect.height());
        params.setMargins(this.rect.left, this.rect.top, 0, 0);
        if (rectHolder != null) {
            rectHolder.setLayoutParams(params);
        }

        if (clickArea != null) {
            clickArea.setLayoutParams(new RelativeLayout.LayoutParams(this.rect.width(), this.rect.height()));
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ScratchGameActivity) getLifecycleActivity()).hideHands();
                    ScratchGameTutorialMessage.super.dismiss();
                }
            });
        }
    }

    public void drawRectsOntoCanvas() {
        genericSpotlightView.drawRectangles();
    }

    @Override
    protected void checkIfCutoutAndSpotlightReady() {
        // All three conditions must hold: layout ready, and both rectangles non-null and
        // non-empty. A zero-width or zero-height rectangle counts as not ready.
        if (spotlightViewLayoutReady && null != bonusRect && !bonusRect.isEmpty() && null != symbolsRect &&
                !symbolsRect.isEmpty()) {
            JRGLog.d(TAG, "checkIfCutoutAndSpotlightReady YES IT IS");
            applyRect();
        }

    }

    @Override
    protected void applyRect() {
        genericSpotlightView.addCutoutRect(bonusRect);
        genericSpotlightView.addCutoutRect(symbolsRect);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

}
