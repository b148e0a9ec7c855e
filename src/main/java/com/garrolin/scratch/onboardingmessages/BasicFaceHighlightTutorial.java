/*
 * A tutorial dialog that inflates a message layout, overlays a GenericSpotlightView sized to
 * landscape full-screen proportions, and lets callers cut highlighted shapes out of that overlay.
 * The set/reset and addSpotlightViews methods all work on the spotlight view created in
 * onCreateView. The set methods add cutouts on top of existing ones, while the reset methods clear
 * them first; both switch the overlay to the named shape before adding rectangles.
 */
package com.garrolin.scratch.onboardingmessages;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.melbevo.garrolin.core.core.ui.GenericSpotlightView;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.GenericTutorialMessage;
import com.garrolin.scratch.lib.R;

import java.util.Locale;

public class BasicFaceHighlightTutorial extends GenericTutorialMessage {
    private final String TAG = BasicFaceHighlightTutorial.class.getSimpleName();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        JRGLog.d(TAG, "In onCreateView");
        setCancelable(false);
        // A layout id in the "layout" argument overrides the default layout. With attachToRoot
        // true, inflate returns container when it is non-null, so mainView then holds the
        // container, and the spotlight view is added to that ViewGroup.
        if(getArguments() != null && getArguments().containsKey("layout")) {
            mainView = inflater.inflate(getArguments().getInt("layout"), container, true);
        } else {
            mainView = inflater.inflate(R.layout.tutorial_registration_landing, container, true);
        }

        super.onCreateView(inflater, container, savedInstanceState);
        context = getLifecycleActivity();
        genericSpotlightView = new GenericSpotlightView(getLifecycleActivity());

        // Runs on the first layout pass after the overlay is attached, once its layout params
        // exist to be resized.
        genericSpotlightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                JRGLog.d(TAG, "In onGlobalLayout");

                // Width takes the longer screen side and height the shorter, whatever the
                // orientation; a 1080x2400 screen gives width 2400 and height 1080.
                final Point screenSize = Utils.getRealScreenSize(context);
                final int maxPixels = Math.max(screenSize.x, screenSize.y);
                final int minPixels = Math.min(screenSize.x, screenSize.y);

                genericSpotlightView.getLayoutParams().height = minPixels;
                genericSpotlightView.getLayoutParams().width = maxPixels;

                JRGLog.d(TAG, String.format(
                        Locale.US,
                        "maxPixels: %d minPixels: %d",
                        maxPixels,
                        minPixels));

                // The overlay is raised first, then the face, bubble and text are raised above it,
                // so the message stays drawn on top of the overlay.
                genericSpotlightView.bringToFront();

                // bring message layout to front
                if (faceImage != null) {
                    faceImage.bringToFront();
                }
                if (bubbleImage != null) {
                    bubbleImage.bringToFront();
                }
                if (messageText != null) {
                    messageText.bringToFront();
                }
                // Removing the listener keeps this resizing and reordering from repeating on later
                // layout passes.
                genericSpotlightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ((ViewGroup) mainView).addView(genericSpotlightView);
        return mainView;
    }
    /**
     * Left empty, so cutouts come only from the set/reset methods below.
     */
    @Override
    protected void applyRect() {
        // No-op
    }

    public void setRect(Rect[] rects) {
        drawRectangles(rects, false);
    }

    /**
     * These forwarders have no null check, unlike the draw paths, so they need onCreateView to
     * have run.
     */
    public void addSpotlightViews(View... checkSpotlightViewViews) {
        genericSpotlightView.addSpotlightViews(checkSpotlightViewViews);
    }
    public void addSpotlightViews(GenericSpotlightView.DrawAction drawAction, View... checkSpotlightViewViews) {
        genericSpotlightView.addSpotlightViews(drawAction, checkSpotlightViewViews);
    }
    public void addInvisSpotlightViews(View... views) {
        genericSpotlightView.addInivisSpotlightViews(views);
    }
    public void setRoundRect(Rect[] rects) {
        drawRoundRectangles(rects, false);
    }

    public void setCircle(Rect[] rects) {
        drawCircles(rects, false);
    }

    /**
     * The reset variants clear existing cutouts before adding new ones, while the set variants
     * above keep them.
     */
    public void resetRect(Rect[] rects) {
        drawRectangles(rects, true);
    }

    public void resetRoundRect(Rect[] rects) {
        drawRoundRectangles(rects, true);
    }

    public void resetCircle(Rect[] rects) {
        drawCircles(rects, true);
    }

    /**
     * This is the shared path for every set/reset method: check the overlay exists, optionally
     * clear, switch the shape mode, then add cutouts. An empty array still clears and switches the
     * mode but adds nothing.
     */
    private void drawRectangles(Rect[] rects, boolean resetRecs) {
        if (checkGenericSpotlightView()) {
            resetRecs(resetRecs);
            genericSpotlightView.drawRectangles();
            addCutoutRect(rects);
        }
    }

    private void drawRoundRectangles(Rect[] rects, boolean resetRecs) {
        if (checkGenericSpotlightView()) {
            resetRecs(resetRecs);
            genericSpotlightView.drawRoundRectangles();
            addCutoutRect(rects);
        }
    }

    private void drawCircles(Rect[] rects, boolean resetRecs) {
        if (checkGenericSpotlightView()) {
            resetRecs(resetRecs);
            genericSpotlightView.drawCircles();
            addCutoutRect(rects);
        }
    }

    private boolean checkGenericSpotlightView() {
        // Dismisses the tutorial when there is no spotlight view to draw on
        if (genericSpotlightView == null) {
            dismiss();
            return false;
        }
        return true;
    }

    private void resetRecs(boolean resetRecs) {
        if (resetRecs) {
            genericSpotlightView.resetRecs();
        }
    }

    /**
     * rects must not be null; its elements are added in array order.
     */
    private void addCutoutRect(Rect[] rects) {
        for (Rect rect : rects) {
            genericSpotlightView.addCutoutRect(rect);
        }
    }
}
