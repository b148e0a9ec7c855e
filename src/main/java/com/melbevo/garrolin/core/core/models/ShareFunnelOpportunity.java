/*
 * Pairs an opportunity's icon view with a mask view laid over it and a flag that records whether
 * the opportunity is fulfilled. showMask and hideMask only change the mask's visibility, and they
 * do nothing when the mask is null. The class never ties the flag to the mask, so callers decide
 * which one to call for a given flag value.
 */
package com.melbevo.garrolin.core.core.models;

import android.view.View;
import android.widget.ImageView;

public class ShareFunnelOpportunity {

    private ImageView oppIcon;
    private ImageView oppIconMask;
    private boolean isFulfilled;

    public ShareFunnelOpportunity(ImageView oppIcon, ImageView oppIconMask, boolean isFulfilled){
        this.oppIcon = oppIcon;
        this.oppIconMask = oppIconMask;
        this.isFulfilled = isFulfilled;
    }

    /**
     * Sets visibility only when it differs from the wanted value, so repeated calls leave the view
     * untouched.
     */
    public void showMask(){
        if(oppIconMask != null) {
            if (oppIconMask.getVisibility() != View.VISIBLE) {
                oppIconMask.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden mask also gives up its space in the layout.
     */
    public void hideMask(){
        if(oppIconMask != null) {
            if (oppIconMask.getVisibility() != View.GONE) {
                oppIconMask.setVisibility(View.GONE);
            }
        }
    }

    public boolean getIsFulfilled() {
        return isFulfilled;
    }

    public void setIsFulfilled(boolean isFulfilled) {
        this.isFulfilled = isFulfilled;
    }

    public ImageView getOppIcon() {
        return oppIcon;
    }

    public void setOppIcon(ImageView oppIcon) {
        this.oppIcon = oppIcon;
    }

    public ImageView getOppIconMask() {
        return oppIconMask;
    }

    public void setOppIconMask(ImageView oppIconMask) {
        this.oppIconMask = oppIconMask;
    }

}
