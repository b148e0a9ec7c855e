/*
 * Lays out a grid in a RecyclerView and reports its own horizontal scroll range and offset, so the
 * scrollbar reflects card widths plus left and right edge zones sized from dimension resources.
 * When a dashboard adapter is set, onAdapterChanged records each item's width in cacheViewWidths,
 * sums them into cardsWidth, and scales that sum so the edge zones fit.
 * computeHorizontalScrollOffset later walks the same cache up to the first visible item.
 * updateRightHotzone and updateScrollRange redo the scaling from the unscaled cardsWidth, so they
 * rely on onAdapterChanged having run first. Smooth scrolls move at a speed tied to screen
 * density.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.adapters.DashboardRecyclerAdapter;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class RecyclerViewGridLayoutManager extends GridLayoutManager {
    private final String TAG = RecyclerViewGridLayoutManager.class.getSimpleName();
    /**
     * Overwritten on each computeHorizontalScrollExtent call with the superclass's extent.
     */
    private int mThumbWidth = 1908;
    /**
     * Scaled scroll range: card width plus both edge zones multiplied by hotzonesCoef; it is zero
     * until an adapter is set.
     */
    private int mScrollRange = 0;
    /**
     * Unscaled sum of card widths, the starting point whenever the range is rescaled.
     */
    private int cardsWidth = 0;
    private int leftHotzone = 0;
    private int rightHotzone = 0;
    private int screenWidth = 0;
    /**
     * Ratio of card width to the screen width left between the zones; it also scales the left zone
     * when the offset is computed.
     */
    private float hotzonesCoef = 1;

    /**
     * Width each adapter position adds to the range, keyed by position; it is 0 for items stacked
     * in a column that is already counted.
     */
    private SparseArray<Integer> cacheViewWidths = new SparseArray<>();
    private Context context;

    /**
     * Static, so it holds the tile width from the latest onAdapterChanged of any instance, and 400
     * until then.
     */
    private static int ITEM_WIDTH = 400;
    private static final float MILLISECONDS_PER_INCH = 50f;

    public RecyclerViewGridLayoutManager(final Context context, final int spanCount, final int hotZonesCount) {
        super(context, spanCount);
        this.context = context;
        calculateHotzones(context, hotZonesCount);
        setSpanCount(spanCount);
    }

    public RecyclerViewGridLayoutManager(final Context context, final int spanCount, final int orientation, final boolean reverseLayout, final int hotZonesCount) {
        super(context, spanCount, orientation, reverseLayout);
        this.context = context;
        calculateHotzones(context, hotZonesCount);
        setSpanCount(spanCount);
    }

    public RecyclerViewGridLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes, final int hotZonesCount) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        calculateHotzones(context, hotZonesCount);
        final Properties properties = getProperties(context, attrs, defStyleAttr, defStyleRes);
        setSpanCount(properties.spanCount);
    }

    /**
     * The left zone is one dimension; the right zone is the right dimension times the count, with
     * 0 treated as 3, so a 40px dimension and a count of 2 give 80px.
     */
    private void calculateHotzones(final Context context, final int hotZonesCount) {
        leftHotzone = context.getResources().getDimensionPixelSize(R.dimen.left_hotzone_calculated);

        if (hotZonesCount == 0) {
            rightHotzone = context.getResources().getDimensionPixelSize(R.dimen.right_hotzone_calculated) * 3;
        } else {
            rightHotzone = context.getResources().getDimensionPixelSize(R.dimen.right_hotzone_calculated) * hotZonesCount;
        }
    }

    /**
     * The scroller's speed is MILLISECONDS_PER_INCH over densityDpi, so at 400 dpi it is 0.125 ms
     * per pixel and 800 pixels take about 100 ms; direction comes from this manager's own scroll
     * vector.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                DashboardRecyclerAdapter dashboardAdapter = (DashboardRecyclerAdapter) recyclerView.getAdapter();
                if (dashboardAdapter == null) {
                    return super.calculateDxToMakeVisible(view, snapPreference);
                }
                return super.calculateDxToMakeVisible(view, snapPreference);
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return super.calculateDyToMakeVisible(view, snapPreference);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return RecyclerViewGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // Returns the value precomputed by onAdapterChanged or the update methods instead of
        // measuring children.
        return mScrollRange;
    }

    @Override
    public int computeHorizontalScrollOffset(final RecyclerView.State state) {
        int offset = 0;
        int childCount = getChildCount();
        if (childCount == 0) {
            return 0;
        }
        // The offset is how far the first visible view sits past the left edge, plus the scaled
        // left zone, plus the cached widths of all earlier positions. With widths 400, 0 and 400
        // before position 3, left -120, zone 40 and coef 2, that is 120 + 80 + 800 = 1000.
        int cards_cnt = findFirstVisibleItemPosition();

        View view = findViewByPosition(cards_cnt);
        if (view != null) {
            offset = Math.abs(view.getLeft());
            offset = offset + (int) (hotzonesCoef * leftHotzone);
            for (int i = 0; i < cards_cnt; i++) {
                offset = offset + cacheViewWidths.get(i);
            }
        }
        return offset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        mThumbWidth = super.computeHorizontalScrollExtent(state);
        return mThumbWidth;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        // A null adapter returns early, leaving the previous range and cache in place.
        DashboardRecyclerAdapter dashboardAdapter = (DashboardRecyclerAdapter) newAdapter;
        if (dashboardAdapter == null) {
            return;
        }
        ITEM_WIDTH = dashboardAdapter.getTileWidth();

        mScrollRange = 0;
        cacheViewWidths.clear();
        for (int i = 0; i < dashboardAdapter.getItemCount(); i++) {
            // Span index with a span count of 2: items at index 0 start a new column and add their
            // width, while others share a column already counted and add 0. View type 1 is double
            // width and always counted. With tile 400 and types 0, 0, 1 at span indexes 0, 1, 0,
            // the widths are 400, 0, 800, for 1200 in all.
            int position = getSpanSizeLookup().getSpanIndex(i, 2);
            int itemViewType = dashboardAdapter.getItemViewType(i);
            int payout = ITEM_WIDTH;
            if (itemViewType == 1) {
                payout = payout * 2;
            }

            if (position != 0 && itemViewType != 1) {
                cacheViewWidths.put(i, 0);
            } else {
                mScrollRange = mScrollRange + payout;
                cacheViewWidths.put(i, payout);
            }
        }

        cardsWidth = mScrollRange;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        try {
            // Scaling makes the cards fill the space between the zones: with cards 1200, screen
            // 1080 and zones 40 and 120, the space is 920, coef is about 1.304 and the range is
            // 1200 + 1.304 × 160, about 1408. If the zones leave no space, the range stays
            // unscaled and coef keeps its previous value.
            int screenWidthWithoutHotzones = screenWidth - leftHotzone - rightHotzone;
            if (screenWidthWithoutHotzones > 0) {
                hotzonesCoef = (float) mScrollRange / (float) screenWidthWithoutHotzones;
                mScrollRange = (int) (mScrollRange + hotzonesCoef * (leftHotzone + rightHotzone));
            }
        } catch (ArithmeticException exception) {
            JRGLog.d(TAG, "onAdapterChanged ArithmeticException " + exception.getMessage());
        }

        JRGLog.d(TAG, "onAdapterChanged range: " + mScrollRange);
    }

    public void updateRightHotzone(final int hotZonesCount) {

        // Returns early when the count gives the current width; unlike the constructors, a count
        // of 0 here sets the right zone to 0.
        if (rightHotzone == context.getResources().getDimensionPixelSize(R.dimen.right_hotzone_calculated) * hotZonesCount) {
            return;
        }

        rightHotzone = context.getResources().getDimensionPixelSize(R.dimen.right_hotzone_calculated) * hotZonesCount;
        // Rescaling starts from cardsWidth, so earlier zone scaling is not applied twice.
        mScrollRange = cardsWidth;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        try {
            int screenWidthWithoutHotzones = screenWidth - leftHotzone - rightHotzone;
            if (screenWidthWithoutHotzones > 0) {
                hotzonesCoef = (float) mScrollRange / (float) screenWidthWithoutHotzones;
                mScrollRange = (int) (mScrollRange + hotzonesCoef * (leftHotzone + rightHotzone));
            }
        } catch (ArithmeticException exception) {
            JRGLog.d(TAG, "updateRightHotzone ArithmeticException " + exception.getMessage());
        }
        JRGLog.d(TAG, "updateRightHotzone range: " + mScrollRange);
    }

    public void updateScrollRange(final int correction) {

        // The correction comes off the unscaled card width, and the range is scaled again from
        // the result. cardsWidth stays unscaled, so a later updateRightHotzone starts from it.
        cardsWidth = cardsWidth - correction;
        mScrollRange = cardsWidth;
        int screenWidthWithoutHotzones = 0;

        try {
            // Uses the screen width stored by the last onAdapterChanged or updateRightHotzone
            // instead of reading the display again.
            screenWidthWithoutHotzones = screenWidth - leftHotzone - rightHotzone;
            if (screenWidthWithoutHotzones > 0) {
                hotzonesCoef = (float) mScrollRange / (float) screenWidthWithoutHotzones;
                mScrollRange = (int) (mScrollRange + hotzonesCoef * (leftHotzone + rightHotzone));
            }
        } catch (ArithmeticException exception) {
            JRGLog.d(TAG, "updateScrollRange ArithmeticException " + exception.getMessage());
        }
        JRGLog.d(TAG, "updateScrollRange range: " + mScrollRange);

    }
}
