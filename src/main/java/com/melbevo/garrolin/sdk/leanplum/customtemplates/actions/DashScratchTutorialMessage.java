/*
 * Shows a tutorial overlay on the scratch game list that spotlights one game tile with a rounded
 * cutout and a pointer, then passes a tap to that tile. onCreateView inflates the layout, fills
 * the shared GenericTutorialMessage fields, and adds the spotlight view plus a holder containing a
 * click area. setRect must be called afterwards to size those views and install the click handler.
 * Errors inside setRect are logged and end in errorDismiss. An optional external dismiss listener
 * is called after the parent's own onDismiss.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melbevo.garrolin.core.core.ui.GameTileImageView;
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.garrolin.scratch.ScrollPositionRecyclerView;
import com.garrolin.scratch.lib.R;

public class DashScratchTutorialMessage extends GenericTutorialMessage implements DialogInterface.OnDismissListener
{
    /**
     * Can be set directly or through setOnDismissListener; when null, no caller is notified on
     * dismissal.
     */
    public DialogInterface.OnDismissListener mOnDismissListener;

    public DashScratchTutorialMessage(){ }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With attachToRoot true, inflate returns the container itself when one is given, so the
        // root lookup below searches the whole container.
        View dashTutorial =  inflater.inflate(R.layout.dash_scratch_tutorial, container, true);
        mainView = dashTutorial;
        super.onCreateView(inflater, container, savedInstanceState);

        setCancelable(false);
        context = this.getLifecycleActivity();
        disableTouch = true;

        xOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.dash_scratch_x_offset);
        yOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.dash_scratch_y_offset);
        alignFloatAndFaceImages();

        root = dashTutorial.findViewById(R.id.dash_scratch_tutorial_layout);

        setupGenericSpotlight();
        root.addView(genericSpotlightView);

        rectHolder = new RelativeLayout(getContext());
        clickArea = new View(getContext());
        rectHolder.addView(clickArea);
        root.addView(rectHolder);

        return dashTutorial;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The parent's handling runs first, and the external listener is then called with the same
        // dialog.
        super.onDismiss(dialog);
        if (mOnDismissListener != null)
        {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    private int getNavigationBarHeight()
    {
        final Context context = getContext();
        // getResources() throws on a fragment that is not attached, so a missing context yields 0
        // instead.
        if (context == null)
        {
            return 0;
        }
        // Looks up the platform dimension by name. An id of 0 means it does not exist, and the
        // height is then taken as 0.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void setRect(final Rect rectArea, final View clickItem, final ScrollPositionRecyclerView scrollPositionRecyclerView)
    {
        super.rect = rectArea;

        checkIfCutoutAndSpotlightReady();

        try
        {
            // Unlike the CPI tutorial, fresh layout params are built here, sized to the rectangle
            // and offset by its left and top as margins.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rect.width(), rect.height());

            lp.setMargins(rect.left,  rect.top,0,0);

            if(rectHolder != null)
            {
                rectHolder.setLayoutParams(lp);
            }

            int navigationBarHeight = getNavigationBarHeight();
            // The pointer zone is the rectangle shifted right by its own width and then left by
            // the navigation bar height. Example: rect (100, 200, 300, 400) with a 48 px bar gives
            // (252, 200, 452, 400).
            Rect pointerZone = new Rect(rect.right - navigationBarHeight, rect.top, rect.right - navigationBarHeight + rect.width(), rect.bottom);

            addPointerToRect(pointerZone, root, 0.1F, 0.6F, 180F, -135F);

            if(clickArea != null)
            {
                // MATCH_PARENT inside rectHolder makes the click area cover exactly the rectangle
                // given to the holder above.
                clickArea.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                clickArea.bringToFront();

                clickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View ignored) {
                        //forward the click to the game tile image inside the highlighted tile
                        GameTileImageView tileImage = (GameTileImageView) ((RelativeLayout) ((GameTileRelativeLayout) clickItem).getChildAt(0)).getChildAt(0);

                        // The cast chain requires clickItem to be a GameTileRelativeLayout whose
                        // first child is a RelativeLayout holding the GameTileImageView first. Any
                        // other shape throws here, at click time, outside the try block of
                        // setRect.
                        tileImage.performClick();

                        // The tile's click handler runs before the overlay is dismissed.
                        DashScratchTutorialMessage.super.dismiss();
                    }
                });
            }


        }catch (Exception e)
        {
            // A failure while sizing views or adding the pointer is logged under the class name,
            // and the same message is passed to errorDismiss.
            ThrowableUtils.logThrowable(e, this.getClass().getSimpleName(), ThrowableUtils.getMessage(e));
            errorDismiss(ThrowableUtils.getMessage(e));
        }
    }

    @Override
    protected void applyRect() {
        //will draw a rectangle around the landing zone
        genericSpotlightView.addCutoutRect(rect);
        // Rounded corners here, unlike the square cutout of the CPI tutorial.
        genericSpotlightView.drawRoundRectangles();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
    {
        this.mOnDismissListener = onDismissListener;
    }
}
