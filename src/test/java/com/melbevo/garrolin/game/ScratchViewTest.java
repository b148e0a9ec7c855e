/*
 * Tests ScratchView's per-tile scratch counting on a laid-out 400×200 surface with two 100×100
 * tiles. Horizontal drags are sent as down, move and up events. The tests then check each tile's
 * percentage, the hint point from GetFirstScratchRectangleMidPoint, the values passed to the
 * scratched listener, and whether the view has hidden itself.
 */
package com.melbevo.garrolin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The scratch surface: each tile's scratched percentage counts its 10x10 sample cells under the
 * finger's 30 px brush, as ScratchGameActivity reads it from the rectangles it handed over.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchViewTest {
    /**
     * Covers x and y from 20 to 120.
     */
    private final ScratchRectangle symbol = tile(20, 20, 120, 120);
    /**
     * Covers x from 220 to 320 and y from 20 to 120, out of reach of a drag that ends at x 200.
     */
    private final ScratchRectangle prize = tile(220, 20, 320, 120);
    private final List<Boolean> scratched = new ArrayList<>();

    @Test
    public void dragAcrossATileRaisesItsPercentageByTheRowsTheBrushCovered() {
        ScratchView view = surface();

        // A drag at y 40 crosses the symbol tile, and its brush covers 3 of the tile's 10 sample
        // rows: 30 of 100 cells, so 30.
        drag(view, 40);
        assertEquals(30, symbol.getScratchedPercentage());
        assertEquals(0, prize.getScratchedPercentage());

        // Cells already counted are not counted again, so repeating the row leaves 30.
        drag(view, 40);
        assertEquals(30, symbol.getScratchedPercentage());

        // The band at y 70 adds three more rows: 60.
        drag(view, 70);
        assertEquals(60, symbol.getScratchedPercentage());
        // Past the threshold (55) the tile counts as done; the hint moves to the tile still covered.
        assertEquals(new Point(270, 70), view.GetFirstScratchRectangleMidPoint());
        // The listener stays silent while the prize tile is still below the threshold.
        assertTrue(scratched.isEmpty());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void everyTilePastTheThresholdRevealsTheCard() {
        ScratchView view = surface();

        // Full-width rows every 30 px from y 30, stopping early once the view hides itself.
        for (int y = 30; y < 200 && view.getVisibility() == View.VISIBLE; y += 30) drag(view, y, 0, 400);

        assertTrue(symbol.getScratchedPercentage() >= 55);
        assertTrue(prize.getScratchedPercentage() >= 55);
        assertFalse(scratched.isEmpty());
        assertTrue(scratched.stream().allMatch(b -> b));
        assertEquals(View.INVISIBLE, view.getVisibility());
        // (-100, -100) is what comes back once no tile is left to hint at.
        assertEquals(new Point(-100, -100), view.GetFirstScratchRectangleMidPoint());
    }

    private static ScratchRectangle tile(int l, int t, int r, int b) {
        // Each tile gets the same bounds twice: as plain coordinates and as a Rect.
        return new ScratchRectangle(l, t, r, b, new Rect(l, t, r, b));
    }

    /** A landscape surface laid out, then given its tiles, in the order ScratchGameActivity does. */
    private ScratchView surface() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ScratchView view = new ScratchView(activity);
        view.setOnScratchedListener(scratched::add);
        view.layout(0, 0, 400, 200);
        ArrayList<ScratchRectangle> tiles = new ArrayList<>(List.of(symbol, prize));
        view.setScratchRectangles(tiles);
        return view;
    }

    private static void drag(View view, int y) {
        drag(view, y, 0, 200);
    }

    private static void drag(View view, int y, int fromX, int toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Moves go in 50 px steps, e.g. 50, 100, 150 and 200 for the default 0–200 drag.
        for (int x = fromX + 50; x <= toX; x += 50) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
