/*
 * Tracks whether a RecyclerView sits at its beginning, at its end or in between, and notifies a
 * listener on each scroll. onScrolled picks the scroll axis, remembers the last direction, and
 * tests the fully visible edge item in that direction against the item count. Edge callbacks fire
 * once per arrival, latched by a flag that an in-between scroll clears. The three position flags
 * change only while a listener is set.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollPositionRecyclerView extends RecyclerView {

    private boolean mScrollingToEnd;
    /**
     * One latch is shared by both edges, so after an edge callback neither edge fires again until
     * an in-between scroll resets it.
     */
    private boolean mScrollEndReached;
    private OnScrollPositionListener mScrollEndListener;

    private boolean isAtBeginning;
    private boolean isAtEnd;
    private boolean isInBetween;

    public ScrollPositionRecyclerView(Context context) {
        super(context);
    }

    public ScrollPositionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollPositionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        //Grab scroll direction
        if (this.canScrollHorizontally(1) || this.canScrollHorizontally(-1)) {
            dy = dx;
        } else if (!this.canScrollVertically(1) && !this.canScrollVertically(-1)) {
            dy = 0;
        }

        // A zero delta keeps the previous direction.
        if (dy > 0) {
            mScrollingToEnd = true;
        } else if (dy < 0) {
            mScrollingToEnd = false;
        }

        // Requires a LinearLayoutManager or a subclass such as GridLayoutManager; any other layout
        // manager fails this cast.
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        int itemCount = llm.getItemCount();
        // Scrolling toward the end checks the last fully visible item; otherwise the first fully
        // visible item is checked.
        int firstVisibleItemPosition = mScrollingToEnd ? llm.findLastCompletelyVisibleItemPosition() : llm.findFirstCompletelyVisibleItemPosition();

        // Example: with 10 items and last fully visible position 9, 9 + 1 == 10 counts as the end.
        // With no items and no fully visible item the position is -1, and -1 + 1 == 0 also counts
        // as the end.
        if (firstVisibleItemPosition + 1 == itemCount) {
            //Reached end
            if (mScrollEndListener != null && !mScrollEndReached) {

                isAtEnd = true;
                isInBetween = false;
                isAtBeginning = false;

                mScrollEndReached = true;
                mScrollEndListener.atEnd();
            }
        } else if (firstVisibleItemPosition == 0) {
            if (mScrollEndListener != null && !mScrollEndReached) {

                isAtBeginning = true;
                isInBetween = false;
                isAtEnd = false;

                mScrollEndReached = true;
                mScrollEndListener.atBeginning();
            }
        } else {
            // Unlike the edge callbacks, inBetween fires on every scroll in the middle, not once.
            if (mScrollEndListener != null) {
                //in between
                isInBetween = true;
                isAtBeginning = false;
                isAtEnd = false;

                mScrollEndReached = false;
                mScrollEndListener.inBetween();
            }
        }
    }

    public void setOnScrollPositionListener(OnScrollPositionListener scrollEndListener) {
        mScrollEndListener = scrollEndListener;
    }

    public interface OnScrollPositionListener {
        void atBeginning();

        void atEnd();

        void inBetween();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the adapter on detach releases it from this view.
        setAdapter(null);
    }

    public boolean getIsAtBeginning() {
        return isAtBeginning;
    }

    public boolean getIsInBetween() {
        return isInBetween;
    }

    public boolean getIsAtEnd() {
        return isAtEnd;
    }
}
