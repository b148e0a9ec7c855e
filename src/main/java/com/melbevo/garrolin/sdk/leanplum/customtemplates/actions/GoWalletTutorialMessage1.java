/*
 * Builds the overlay in onCreateView from the inherited spotlight helpers, then stacks a
 * transparent RelativeLayout holder with a full-size click view above the spotlight. setRect may
 * arrive before or after the view exists, and both paths end in applyCutoutLayout, which sizes and
 * places the holder from the stored rect. applyRect, run through the base class, draws that same
 * rect as the spotlight's hole. onDismiss forwards every close to the listener given in setRect.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.garrolin.scratch.lib.R;

/**
 * First wallet tutorial overlay: a spotlight with a cutout over the first wallet buttons. A tap on
 * the cutout ends the tutorial for the listener and clicks the highlighted button; a tap anywhere
 * else dismisses. It uses the winners overlay's layout.
 */
public class GoWalletTutorialMessage1 extends GenericTutorialMessage {

    /**
     * Caller's listener, called from onDismiss after the base class has handled the close.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * View whose click is replayed when the user taps the cutout; it is only set through setRect.
     */
    private View mClickItem;
    private ModularTutorialListener mTutorialListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.winners_tutorial, container, true);
        super.onCreateView(inflater, container, savedInstanceState);
        // Back presses are ignored, so the overlay closes only through a tap on root or on the
        // cutout, both of which call super.dismiss().
        setCancelable(false);

        context = getLifecycleActivity();
        xOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.winners_x_offset);
        yOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.winners_y_offset);
        alignFloatAndFaceImages();

        root = mainView.findViewById(R.id.winners_tutorial_layout);
        setupGenericSpotlight();
        if (root != null) {
            // A tap on the dark area outside the cutout closes the overlay without telling the
            // tutorial listener that the tutorial ended.
            root.setOnClickListener(v -> GoWalletTutorialMessage1.super.dismiss());
            // Adding a view that already has a parent throws IllegalStateException; the failure is
            // printed and skipped so the click holder below is still added.
            try {
                root.addView(genericSpotlightView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The holder is added after the spotlight, so it is drawn above it and receives taps
            // inside the cutout before root does.
            rectHolder = new RelativeLayout(getContext());
            clickArea = new View(getContext());
            rectHolder.addView(clickArea);
            root.addView(rectHolder);
            // Applies a rect that setRect stored before this view existed.
            if (rect != null) {
                applyCutoutLayout();
            }
        }
        return mainView;
    }

    /**
     * Places the tappable cutout over cutoutRect. rectHolder and clickArea exist only after
     * onCreateView, so an earlier call stores the rect and the cutout is placed once the view is created.
     */
    public void setRect(Rect cutoutRect, final View clickItem,
                        DialogInterface.OnDismissListener onDismissListener,
                        final ModularTutorialListener tutorialListener) {
        rect = cutoutRect;
        mOnDismissListener = onDismissListener;
        mClickItem = clickItem;
        mTutorialListener = tutorialListener;
        checkIfCutoutAndSpotlightReady();
        // Before onCreateView, rectHolder and clickArea are null and nothing is applied;
        // onCreateView repeats this call once they exist.
        applyCutoutLayout();
    }

    private void applyCutoutLayout() {
        // The holder has exactly the rect's size and is placed by top-left margins: Rect(40, 300,
        // 240, 380) gives a 200x80 holder with a left margin of 40 and a top margin of 300.
        RelativeLayout.LayoutParams rectHolderParams = new RelativeLayout.LayoutParams(rect.width(), rect.height());
        rectHolderParams.setMargins(rect.left, rect.top, 0, 0);
        if (rectHolder != null) {
            rectHolder.setLayoutParams(rectHolderParams);
        }
        if (clickArea != null) {
            clickArea.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Order on a cutout tap: the listener hears that the tutorial ended, then the
            // highlighted button is clicked, then the overlay closes.
            clickArea.setOnClickListener(v -> {
                if (mTutorialListener != null) {
                    mTutorialListener.onTutorialEnd(viewName);
                }
                mClickItem.performClick();
                GoWalletTutorialMessage1.super.dismiss();
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    protected void applyRect() {
        // Registers the rect as a hole in the spotlight, then redraws so that the hole shows.
        genericSpotlightView.addCutoutRect(rect);
        genericSpotlightView.drawRectangles();
    }
}
