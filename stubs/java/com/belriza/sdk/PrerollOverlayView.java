// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the overlay before the session: the campaign title and a play button.
package com.belriza.sdk;

import android.content.Context;
import com.belriza.api.model.CampaignInfo;
import com.belriza.sdk.view.AppOverlayView;

public class PrerollOverlayView extends AppOverlayView {
    public PrerollOverlayView(Context context, CampaignInfo campaignInfo, boolean landscape) {
        super(context, campaignInfo, campaignInfo.getAppInfo(), false, 0);
        mLandscape = landscape;
        createSubviews();
        mButtonOk.setText("Play");
        mContainer.addView(mAppView);
        mContainer.addView(mButtonOk);
    }

    public void setOnButtonClickedListener(OnClickListener listener) {
        mButtonOk.setOnClickListener(listener);
    }

    public void hideButtons() {
        mButtonOk.setVisibility(GONE);
        mButtonDismiss.setVisibility(GONE);
    }

    @Override
    protected String getBackgroundColor() {
        return "#CC000000";
    }
}
