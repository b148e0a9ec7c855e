/*
 * Shows a full-screen tutorial overlay on the campaign wall that spotlights one rectangle and
 * turns it into a tap target for the first campaign. onCreateView inflates the layout, fills the
 * shared GenericTutorialMessage fields, adds the spotlight view, and builds a holder layout that
 * contains a click area. setRect must run after that, because it sizes and positions those views
 * from the given rectangle. Tapping the click area forwards to the campaign listener and
 * dismisses, while tapping elsewhere on root only dismisses.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.CampaignWallActivity;
import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.garrolin.scratch.lib.R;

public class CpiTutorialMessage extends GenericTutorialMessage
{
    public CpiTutorialMessage(){ }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With attachToRoot true, inflate returns the container itself when one is given, so the
        // lookup of root below searches the whole container.
        View cpiTutorial =  inflater.inflate(R.layout.cpi_tutorial, container, true);
        disableTouch = true;

        // mainView is assigned before the parent call runs, so any use of it there sees this
        // layout rather than an earlier value.
        mainView = cpiTutorial;
        super.onCreateView(inflater, container, savedInstanceState);

        // Back press cannot close the tutorial; only the click handlers below dismiss it.
        setCancelable(false);
        context = this.getLifecycleActivity();
        // These CPI-specific dimen values are read before alignFloatAndFaceImages is called, so
        // that call sees them.
        xOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.cpi_x_offset);
        yOffsetScaleFactor = getFloatResourceValueFromValuesFile(R.dimen.cpi_y_offset);
        alignFloatAndFaceImages();

        root = cpiTutorial.findViewById(R.id.cpi_tutorial_layout);

        // Creates the spotlight view that is added to root below and that applyRect later draws
        // the cutout into.
        setupGenericSpotlight();

        //uses parent class dismiss
        if(root != null)
        {
            // Taps on the dimmed area outside the click target close the tutorial without
            // selecting a campaign.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CpiTutorialMessage.super.dismiss();
                }
            });

            root.addView(genericSpotlightView);
        }

        // rectHolder starts with no size. setRect later gives it the rectangle's size and uses the
        // rectangle's left and top as margins, so the click area lines up with the highlighted
        // item.
        rectHolder = new RelativeLayout(getContext());
        clickArea = new View(getContext());
        rectHolder.addView(clickArea);
        root.addView(rectHolder);

        return cpiTutorial;
    }

    public void setRect(Rect rectArea, View clickItem, RecyclerView recyclerView, final CampaignWallActivity.CampaignClickListener campaignClickListener)
    {
        super.rect = rectArea;
        // rect must be stored before this call, since applyRect reads the rect field.
        checkIfCutoutAndSpotlightReady();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rectHolder.getLayoutParams();
        lp.height = rect.height();
        lp.width = rect.width();
        // Example: a rectangle from (40, 300) to (240, 420) gives a 200 by 120 holder placed 40 px
        // from the left and 300 px from the top of root.
        lp.setMargins(rectArea.left, rectArea.top, 0, 0);

        if(rectHolder != null)
        {
            rectHolder.setLayoutParams(lp);

            rectHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so bringToFront runs only once, after the
                    // next layout pass, lifting the holder above views added to root earlier.
                    rectHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    rectHolder.bringToFront();
                }
            });
        }

        if(clickArea != null)
        {
            // The click area is exactly the rectangle's size, so only taps inside the highlighted
            // area reach the listener below.
            clickArea.setLayoutParams(new RelativeLayout.LayoutParams(rect.width(), rect.height()));

            clickArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    clickArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    clickArea.bringToFront();
                }
            });

            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click is forwarded to campaign index 0 only when the campaign list is
                    // non-null and non-empty and its first entry is non-null. The tutorial is
                    // dismissed either way.
                    if (((CampaignWallActivity) getLifecycleActivity()).getCampaigns() != null &&
                            !((CampaignWallActivity) getLifecycleActivity()).getCampaigns().isEmpty() &&
                            ((CampaignWallActivity) getLifecycleActivity()).getCampaigns().get(0) != null) {
                        if (campaignClickListener != null) {
                            //small assumption that the first item in the list is the one to click.
                            campaignClickListener.onCampaignClick((CpiWallContent.CpiCampaign) ((CampaignWallActivity) getLifecycleActivity()).getCampaigns().get(0), 0);
                        }
                    }

                    // Dismissal runs after the forwarding check, so the overlay closes whether or
                    // not a campaign was forwarded.
                    CpiTutorialMessage.super.dismiss();
                }
            });
        }
    }

    @Override
    protected void applyRect() {
        // Adds the stored rectangle as a square-cornered cutout, unlike the rounded one in the
        // dash tutorial.
        genericSpotlightView.addCutoutRect(rect);
        genericSpotlightView.drawRectangles();
    }
}
