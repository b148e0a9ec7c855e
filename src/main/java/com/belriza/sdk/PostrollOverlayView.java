/*
 * A postroll overlay built on AppOverlayView. createSubviews labels the inherited OK button, adds
 * a heading pinned to the top, and places the app view below it. The heading's top margin comes
 * from mViewSize.headingTopMargin, which computeViewSizes sets for tablet or phone and landscape
 * or portrait. setOnButtonClickedListener wires the button, and the whole overlay too when the
 * campaign allows tapping. setUseErrorMessage replaces the heading text with the error title.
 */
package com.belriza.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CampaignInfo;
import com.belriza.sdk.view.AppOverlayView;
import com.belriza.util.UIHelper;

/**
 * The Class PostrollOverlayView.
 */
@SuppressLint("ViewConstructor")
@TargetApi(11)
public class PostrollOverlayView extends AppOverlayView {

    /** The Constant TAG. */
    protected static final String TAG = PostrollOverlayView.class.getSimpleName();

    /** The heading view. */
    private TextView mHeading;

    /**
     * Instantiates a new postroll overlay view.
     *
     * @param c the context
     * @param campaignInfo the campaign info
     * @param appInfo the app info
     * @param isTablet the is tablet
     * @param controlTypeId the control type id
     */
    public PostrollOverlayView(Context c, CampaignInfo campaignInfo, AppInfo appInfo, boolean isTablet, int controlTypeId) {
        super(c, campaignInfo, appInfo, isTablet, controlTypeId);

        createSubviews();
    }

    /**
     * Sets the on button clicked listener.
     *
     * @param listener the new on button clicked listener
     */
    public void setOnButtonClickedListener(View.OnClickListener listener) {
        mButtonOk.setOnClickListener(listener);
        // When the campaign marks the postroll as tappable, a tap anywhere on the overlay fires
        // the same listener as the OK button.
        if (mCampaignInfo.isTappablePostroll()) {
            setOnClickListener(listener);
        }
    }
    
    /**
     * mHeading exists only after createSubviews has run; this swaps the postroll title for the
     * campaign's error title.
     */
    public void setUseErrorMessage() {
    	mHeading.setText(mCampaignInfo.getPostrollErrorTitle());
    }
    
    /**
     * Calculate margin and spacing sizes for use during layout.
     */
    @Override
    protected void computeViewSizes() {
    	super.computeViewSizes();
    	
        // Margins are given in dp and converted to pixels. For example, a phone in portrait puts
        // the heading 160dp from the top and the button 120dp from the bottom.
        if (mIsTablet) {
            if (mLandscape) {
                mViewSize.appViewTopMargin = dpToPixels(25f);
                mViewSize.buttonBottomMargin = dpToPixels(70f);
                mViewSize.headingTopMargin = dpToPixels(100f);
            } else {
                mViewSize.appViewTopMargin = dpToPixels(60f);
                mViewSize.buttonBottomMargin = dpToPixels(200f);
                mViewSize.headingTopMargin = dpToPixels(260f);
            }
        } else {
            if (mLandscape) {
                mViewSize.appViewTopMargin = dpToPixels(20f);
                mViewSize.buttonBottomMargin = dpToPixels(35f);
                mViewSize.headingTopMargin = dpToPixels(55f);
            } else {
                mViewSize.appViewTopMargin = dpToPixels(30f);
                mViewSize.buttonBottomMargin = dpToPixels(120f);
	            mViewSize.headingTopMargin = dpToPixels(160f);

            }
        }
    }

    /**
     * Create the views.
     */
    @Override
    protected void createSubviews() {
        super.createSubviews();

        RelativeLayout.LayoutParams rlp;
        // Only BUTTON-type postrolls use the campaign's button text; every other type falls back
        // to "Install Now".
        String buttonText = (mCampaignInfo.getPostrollType() == CampaignInfo.PostrollType.BUTTON ? 
        						mCampaignInfo.getPostrollButtonText() : "Install Now");

        mButtonOk.setText(buttonText);

        // add heading
        mHeading = new TextView(getContext());
        mHeading.setText(mCampaignInfo.getPostrollTitle());
        mHeading.setTextSize(UIHelper.getFontSize(mIsTablet));
        mHeading.setTextColor(Color.WHITE);
        mHeading.setGravity(Gravity.CENTER_HORIZONTAL);
        // The enum ordinal serves as the view id, so the app view's BELOW rule further down can
        // refer to the heading by the same value.
        mHeading.setId(AppOverlayView.AppViewId.HEADING.ordinal());
        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.topMargin = mViewSize.headingTopMargin;
        rlp.leftMargin = rlp.rightMargin = mViewSize.sideMargin;
        mHeading.setLayoutParams(rlp);
        UIHelper.applyShadow(mHeading);

        rlp = (RelativeLayout.LayoutParams) mAppView.getLayoutParams();
        // Positions the app view under the heading, reusing the id set on mHeading.
        rlp.addRule(RelativeLayout.BELOW, AppOverlayView.AppViewId.HEADING.ordinal());

        // add views to container
        mContainer.addView(mHeading);
        mContainer.addView(mAppView);
        mContainer.addView(mButtonOk);
    }

    /**
     * Background color.
     *
     * @return the string
     */
    @Override
    protected String getBackgroundColor() {
        // ARGB string: alpha 0x99 (153 of 255, about 60% opaque) over black gives a translucent
        // dark backdrop.
        return "#99000000";
    }
}
