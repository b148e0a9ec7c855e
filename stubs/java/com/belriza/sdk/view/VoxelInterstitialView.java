// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the frame of the ad: the app view, the download, finish and hotspot buttons, the progress text and an overlay slot.
package com.belriza.sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belriza.api.model.CampaignInfo;
import com.belriza.sdk.VoxelAppView;

public class VoxelInterstitialView extends FrameLayout {
    private final VoxelAppView voxelView;
    private final Button buttonDownload;
    private final Button buttonFinish;
    private final LinearLayout buttonFinishGroup;
    private final View buttonHotspot;
    private final TextView progressText;
    private View overlay;

    public VoxelInterstitialView(Activity activity, Window window, boolean fullscreen) {
        super(activity);
        setBackgroundColor(Color.BLACK);
        voxelView = new VoxelAppView(activity);
        addView(voxelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buttonDownload = new Button(activity);
        buttonDownload.setText("Install");
        addView(buttonDownload, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        buttonFinishGroup = new LinearLayout(activity);
        buttonFinish = new Button(activity);
        buttonFinish.setText("X");
        buttonFinishGroup.addView(buttonFinish);
        addView(buttonFinishGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
        buttonHotspot = new View(activity);
        addView(buttonHotspot, new LayoutParams(1, 1, Gravity.TOP | Gravity.RIGHT));
        progressText = new TextView(activity);
        progressText.setTextColor(Color.WHITE);
        addView(progressText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT));
    }

    public VoxelAppView getVoxelView() { return voxelView; }
    public Button getButtonDownload() { return buttonDownload; }
    public Button getButtonFinish() { return buttonFinish; }
    public View getButtonFinishGroup() { return buttonFinishGroup; }
    public View getButtonHotspot() { return buttonHotspot; }
    public TextView getProgressText() { return progressText; }

    public void setContentInfo(boolean landscape, double aspect) {
    }

    public void setInterstitialMode(boolean interstitial, boolean dimBackground) {
        setBackgroundColor(dimBackground ? 0x99000000 : Color.BLACK);
    }

    public void setFullScreenMode(boolean fullScreen) {
    }

    public void setUIRotation(int rotation) {
        buttonFinishGroup.setRotation(rotation);
        buttonDownload.setRotation(rotation);
    }

    public void setClosePosition(CampaignInfo.ClosePosition position) {
        if (position == null) {
            return;
        }
        LayoutParams params = (LayoutParams) buttonFinishGroup.getLayoutParams();
        params.gravity = (position.isTop() ? Gravity.TOP : Gravity.BOTTOM) | (position.isLeft() ? Gravity.LEFT : Gravity.RIGHT);
        buttonFinishGroup.setLayoutParams(params);
    }

    /** Progress from 0 to 1 and the text beside it. */
    public void setProgress(float progress, String text) {
        progressText.setText(text);
    }

    /** Puts an overlay over the app view, or removes it (null). */
    public void setOverlay(View newOverlay) {
        if (overlay != null) {
            removeView(overlay);
        }
        overlay = newOverlay;
        if (overlay != null) {
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Slides the view out, then runs the action. */
    public void slideOut(final Runnable done) {
        animate().translationY(getHeight()).setDuration(300).withEndAction(done);
    }
}
