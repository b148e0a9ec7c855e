/*
 * Builds a tutorial overlay that lights up one on-screen item with a spotlight cutout and places
 * an invisible click area over it. onCreateView inflates the layout, aligns the images using
 * offsets from dimension resources, and stacks the spotlight view and a holder for the click area
 * on the root. setRect then moves that holder onto the cutout and passes taps on it to the real
 * item. A tap anywhere else on the root only dismisses the tutorial.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garrolin.scratch.lib.R;

public class WinnersTutorialMessage extends GenericTutorialMessage {

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View winnersTutorial = inflater.inflate(R.layout.winners_tutorial, container, true);
    // Set before super.onCreateView, so the inherited field already holds the inflated layout when
    // the superclass code runs.
    mainView = winnersTutorial;

    super.onCreateView(inflater, container, savedInstanceState);
    setCancelable(false);

    //Setting fields
    context = getLifecycleActivity();
    // Scale factors for placing the float and face images, read from dimension resources before
    // alignFloatAndFaceImages uses them.
    xOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.winners_x_offset);
    yOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.winners_y_offset);
    alignFloatAndFaceImages();

    //Setup the Spotlights necessary for our tutorial
    root = winnersTutorial.findViewById(R.id.winners_tutorial_layout);

    setupGenericSpotlight();

      if (root != null) {
          root.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  WinnersTutorialMessage.super.dismiss();
              }
          });
      }

    // An exception while adding the spotlight is ignored, so the click-area holder below is still
    // added.
    try
    {
      root.addView(genericSpotlightView);
    }
    catch (Exception e){}

      rectHolder = new RelativeLayout(getContext());
      clickArea = new View(getContext());

    // The holder is added to root after the spotlight, so it draws above it and gets taps first.
    rectHolder.addView(clickArea);

      root.addView(rectHolder);

    return winnersTutorial;
  }

    /**
     * cutoutRect must be non-null. For example, a cutout from (40,100) to (240,180) gives a 200 by
     * 80 holder with left margin 40 and top margin 100. The click area fills the holder; a tap on
     * it performs clickItem's click and then dismisses. The holder and click area are only resized
     * if onCreateView has already created them.
     */
    public void setRect(Rect cutoutRect, final View clickItem) {
        //Adjust the click area to the correct spotlight
        rect = cutoutRect;
        checkIfCutoutAndSpotlightReady();

      RelativeLayout.LayoutParams rectHolderParams = new RelativeLayout.
              LayoutParams(rect.width(), rect.height());
      rectHolderParams.setMargins(rect.left, rect.top,
              0, 0);

      if (rectHolder != null) {
          rectHolder.setLayoutParams(rectHolderParams);
      }

      if (clickArea != null) {
          clickArea.setLayoutParams(new RelativeLayout.LayoutParams
                  (RelativeLayout.LayoutParams.MATCH_PARENT,
                          RelativeLayout.LayoutParams.MATCH_PARENT));
          clickArea.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  clickItem.performClick();
                  WinnersTutorialMessage.super.dismiss();
              }
          });
      }
    }

    @Override
    protected void applyRect () {
        // Adds this tutorial's cutout to the spotlight and redraws the overlay with it.
        genericSpotlightView.addCutoutRect(rect);
        genericSpotlightView.drawRectangles();
    }
}
