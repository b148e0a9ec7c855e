package com.melbevo.garrolin.core.core.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 *     Item touch listener for a RecyclerView that lets all touch events pass through untouched
 */
public class RecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Returning false never claims the gesture, so RecyclerView never routes events to this
     * listener's onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
