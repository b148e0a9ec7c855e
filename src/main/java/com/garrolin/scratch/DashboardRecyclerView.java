/*
 * Adds a switch to ScrollPositionRecyclerView: while it is on, the view takes every touch event
 * away from its children; while it is off, the parent class decides.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DashboardRecyclerView extends ScrollPositionRecyclerView {
    private boolean interceptTouchEvent = false;

    public DashboardRecyclerView(Context context) {
        super(context);
    }

    public DashboardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return interceptTouchEvent || super.onInterceptTouchEvent(event);
    }

    /**
     * Passing true claims all touches from children until this is called again with false.
     */
    public void setInterceptTouchEvent(boolean lock) {
        this.interceptTouchEvent = lock;
    }
}
