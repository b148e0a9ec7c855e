// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): a frame that takes every touch, so clicks on the video reach the ad.
package com.valtator.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class VeryClickableFrameLayout extends FrameLayout {
    public VeryClickableFrameLayout(Context context) {
        super(context);
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
