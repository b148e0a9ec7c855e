/*
 * Pairs an opportunity's icon view with a flag that records whether it is fulfilled; the flag and
 * the view are set independently, and nothing here links them.
 */
package com.melbevo.garrolin.core.core.models;

import android.widget.ImageView;

public class TakeoverOpportunity {

    private ImageView oppIcon;
    private boolean isFulfilled;

    public TakeoverOpportunity(ImageView oppIcon, boolean isFulfilled){
        this.oppIcon = oppIcon;
        this.isFulfilled = isFulfilled;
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

}
