// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the base of the overlays: a dimmed container with the app view, an action button and a dismiss button, sized from the overlay size.
package com.belriza.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CampaignInfo;

public abstract class AppOverlayView extends RelativeLayout {
    public enum AppViewId {
        HEADING, APP_VIEW, BUTTON_OK, BUTTON_DISMISS
    }

    /** Margins the subclasses lay their views out with. */
    protected static class ViewSize {
        public int appViewTopMargin;
        public int buttonBottomMargin;
        public int headingTopMargin;
        public int sideMargin;
    }

    protected final CampaignInfo mCampaignInfo;
    protected final AppInfo mAppInfo;
    protected final boolean mIsTablet;
    protected boolean mLandscape;
    protected final int mControlTypeId;
    protected final ViewSize mViewSize = new ViewSize();
    protected RelativeLayout mContainer;
    protected View mAppView;
    protected Button mButtonOk;
    protected ImageView mButtonDismiss;

    public AppOverlayView(Context context, CampaignInfo campaignInfo, AppInfo appInfo, boolean isTablet, int controlTypeId) {
        super(context);
        mCampaignInfo = campaignInfo;
        mAppInfo = appInfo;
        mIsTablet = isTablet;
        mControlTypeId = controlTypeId;
        mLandscape = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels;
    }

    protected int dpToPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected void computeViewSizes() {
        mViewSize.sideMargin = dpToPixels(16f);
    }

    protected void createSubviews() {
        computeViewSizes();
        setBackgroundColor(Color.parseColor(getBackgroundColor()));
        mContainer = new RelativeLayout(getContext());
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAppView = new View(getContext());
        mAppView.setId(AppViewId.APP_VIEW.ordinal());
        LayoutParams appParams = new LayoutParams(dpToPixels(96f), dpToPixels(96f));
        appParams.addRule(CENTER_HORIZONTAL);
        appParams.topMargin = mViewSize.appViewTopMargin;
        mAppView.setLayoutParams(appParams);

        mButtonOk = new Button(getContext());
        mButtonOk.setId(AppViewId.BUTTON_OK.ordinal());
        LayoutParams okParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        okParams.addRule(ALIGN_PARENT_BOTTOM);
        okParams.addRule(CENTER_HORIZONTAL);
        okParams.bottomMargin = mViewSize.buttonBottomMargin;
        mButtonOk.setLayoutParams(okParams);

        mButtonDismiss = new ImageView(getContext());
        mButtonDismiss.setId(AppViewId.BUTTON_DISMISS.ordinal());
        mButtonDismiss.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams dismissParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dismissParams.addRule(ALIGN_PARENT_TOP);
        dismissParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mButtonDismiss, dismissParams);
    }

    /** The colour behind the overlay, as #AARRGGBB. */
    protected abstract String getBackgroundColor();

    public View getButtonDismiss() {
        return mButtonDismiss;
    }

    public void setDismissVisible(boolean visible, boolean animated) {
        mButtonDismiss.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setSize(int width, int height) {
        setLayoutParams(new LayoutParams(width, height));
    }
}
