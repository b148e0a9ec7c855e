/*
 * A spotlight overlay where each hole has its own shape. drawActions runs parallel to
 * rectsToCutout, index i giving the shape of rectangle i; addCutoutRect appends to both, and reset
 * and resetRecs empty both. addSpotlightView appends a single view instead of replacing the set,
 * and onDraw replaces the parent's drawing entirely and adds a triangular pointer shape.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melbevo.garrolin.core.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MultitypeSpotlightView extends GenericSpotlightView {

    /**
     * Must keep one entry per rectangle, since onDraw reads index i for every rectangle; the
     * inherited one-argument addCutoutRect, which addSpotlightViews uses, adds a rectangle without
     * an entry here.
     */
    private List<DrawAction> drawActions = new ArrayList<>();

    public MultitypeSpotlightView(Context context) {
        super(context);
        drawActions = new ArrayList<>();
    }

    public MultitypeSpotlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultitypeSpotlightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void reset() {
        super.reset();
        // Emptied together with the parent's lists so indices stay aligned.
        drawActions.clear();
    }

    public void addSpotlightView(DrawAction drawAction, View view) {
        // A null view is ignored; otherwise the view is appended and earlier spotlights stay.
        if (view == null) {
            return;
        }

        spotlightViews.add(view);
        addCutoutRect(drawAction, Utils.getViewBounds(view));
        postInvalidate();
    }

    public void addCutoutRect(DrawAction drawAction, Rect rect) {
        rectsToCutout.add(rect);
        drawActions.add(drawAction);
    }

    @Override
    public void resetRecs() {
        rectsToCutout = new ArrayList<>();
        drawActions = new ArrayList<>();
    }


    @Override
    public void onDraw(Canvas canvas) {

        // super.onDraw is not called, so no image drawable on this view is drawn under the
        // dimming.
        canvas.drawPaint(backgroundPaint);
        Rect cutoutRect;
        int[] location = new int[2];

        getLocationOnScreen(location);
        for (int i = 0; i < rectsToCutout.size(); i++) {
            cutoutRect = rectsToCutout.get(i);

            // Screen rectangle moved into canvas coordinates by the overlay's screen origin.
            Rect drawableRect = new Rect(cutoutRect.left - location[0],
                    cutoutRect.top - location[1],
                    cutoutRect.right - location[0],
                    cutoutRect.bottom - location[1]);

            DrawAction drawAction = drawActions.get(i);
            switch (drawAction) {
                case RECT:
                    RectHolder.set(drawableRect);
                    canvas.drawRect(RectHolder, cutoutPaint);
                    break;
                case ROUND_RECT:
                    // Used as both corner radii, in pixels.
                    float padding = 20;
                    RectHolder.set(drawableRect);
                    canvas.drawRoundRect(RectHolder, padding, padding, cutoutPaint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(
                            drawableRect.left + drawableRect.width() / 2,
                            drawableRect.top + drawableRect.height() / 2,
                            drawableRect.width() / 2,
                            cutoutPaint
                    );

                    break;
                case TRIANGLE_POINTER: {
                    // For a rectangle 100 wide and 40 tall at the origin the points run (0,40),
                    // (25,20), (0,0), (100,20), back to (0,40): an arrow pointing right with a
                    // notch cut in its back.
                    Path path = new Path();
                    path.moveTo(drawableRect.left, drawableRect.bottom);
                    path.lineTo(
                            drawableRect.left + drawableRect.width() / 4f,
                            drawableRect.top + drawableRect.height() / 2f);
                    path.lineTo(drawableRect.left, drawableRect.top);
                    path.lineTo(drawableRect.right, drawableRect.top + drawableRect.height() / 2f);
                    path.lineTo(drawableRect.left, drawableRect.bottom);
                    path.close();

                    canvas.drawPath(path, cutoutPaint);
                    break;
                }
                case CLEAR:
                default:
                    break;
            }
        }
    }

    public void drawFigures() {
        // Only redraws; the shapes already stored are drawn by onDraw.
        postInvalidate();
    }
}
