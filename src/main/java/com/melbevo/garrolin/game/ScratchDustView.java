package com.melbevo.garrolin.game;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One flake of scratch dust shown under the finger while a card is scratched. It is active while
 * its animation runs.
 */
public class ScratchDustView extends AppCompatImageView {

    private boolean active;

    public ScratchDustView(Context context) {
        super(context);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
