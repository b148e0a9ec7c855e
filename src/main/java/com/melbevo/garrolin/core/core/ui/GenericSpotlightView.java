/*
 * A full-size overlay that dims everything in translucent black and erases holes over chosen
 * views. The addSpotlightViews methods replace the tracked views and their bounds, and onDraw
 * treats those bounds as screen coordinates, converting them by the overlay's own screen position
 * before erasing each hole in the shape drawAction selects. getViewFromTouchPoint maps a touch on
 * the overlay back to the spotlighted view under it, using the same screen-to-local conversion.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.ArrayList;
import java.util.List;

public class GenericSpotlightView extends AppCompatImageView {

    /**
     * In this class TRIANGLE_POINTER and CLEAR erase nothing and leave the whole area dimmed.
     */
    public enum DrawAction {
        CLEAR, RECT, ROUND_RECT, CIRCLE, TRIANGLE_POINTER
    }

    private DrawAction drawAction = DrawAction.RECT;

    /**
     * Protected so the subclass can add entries and draw from them; each entry is a screen
     * rectangle.
     */
    protected List<Rect> rectsToCutout;
    protected Paint backgroundPaint;
    protected Paint cutoutPaint;
    /**
     * Reused by onDraw for the RECT and ROUND_RECT shapes.
     */
    protected RectF RectHolder;
    /**
     * Used for hit testing; it may hold views that have no matching cutout, as
     * addInivisSpotlightViews adds.
     */
    protected List<View> spotlightViews;

    public GenericSpotlightView(Context context) {
        super(context);
        init();
    }

    private void init() {
        RectHolder = new RectF();
        setWillNotDraw(false);
        // The software layer gives the view its own bitmap, so CLEAR-mode drawing erases the
        // dimming to transparency instead of painting black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        rectsToCutout = new ArrayList<>();

        spotlightViews = new ArrayList<>();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A translucent black in #AARRGGBB form, where the first byte is the alpha.
        backgroundPaint.setColor(Color.parseColor("#B3000000"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPaint.setStyle(Paint.Style.FILL);
        // CLEAR mode ignores the paint colour and zeroes every pixel the shape covers.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public GenericSpotlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericSpotlightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void reset() {
        rectsToCutout.clear();
        spotlightViews.clear();
    }

    public void addSpotlightViews(View... views) {
        // Null or empty input returns before reset, so the current spotlights stay.
        if ((views == null) || (views.length <= 0)) {
            return;
        }

        // Replaces rather than appends to earlier spotlights.
        reset();

        for (View view : views) {
            this.spotlightViews.add(view);
            addCutoutRect(Utils.getViewBounds(view));
        }
        // Forces the shape back to RECT, whatever was set before.
        drawRectangles();
    }

    public void addSpotlightViews(DrawAction drawAction, View... views) {
        if ((views == null) || (views.length <= 0)) {
            return;
        }
        reset();
        for (View view : views) {
            this.spotlightViews.add(view);
            addCutoutRect(Utils.getViewBounds(view));
        }
        this.drawAction = drawAction;
        // postInvalidate schedules a redraw and can be called from any thread.
        postInvalidate();
    }

    public void addInivisSpotlightViews(View... views) {
        if ((views == null) || (views.length <= 0)) {
            return;
        }


        // Clears the cutouts too, so these views can be hit-tested while the whole overlay stays
        // dimmed.
        reset();

        for (View view : views) {
            this.spotlightViews.add(view);
        }
    }

    public boolean getHasSpotlights() {
        // True also for views added by addInivisSpotlightViews, which have no hole.
        return this.spotlightViews.size() > 0;
    }

    /**
     * x and y are relative to this overlay. With the overlay at screen (0, 100) and a 40 by 40
     * view at (10, 150), a hit needs 10 < x < 50 and 50 < y < 90; edges are excluded, the first
     * match in insertion order wins, and no match returns null.
     */
    public View getViewFromTouchPoint(float x, float y) {
        int[] location = new int[2];
        getLocationOnScreen(location);//returns view's location on the screen

        if (spotlightViews != null) {
            for (View view : spotlightViews) {

                int[] viewLocation = new int[2];
                view.getLocationOnScreen(viewLocation);//returns view's location on the screen

                int viewStartX = viewLocation[0];
                int viewStartY = viewLocation[1];
                int viewEndX = viewStartX + view.getWidth();
                int viewEndY = viewStartY + view.getHeight();

                if (x > viewStartX - location[0] && x < viewEndX - location[0]
                        && y > viewStartY - location[1] && y < viewEndY - location[1]) {
                    return view;
                }
            }
        }
        return null;
    }

    public void addCutoutRect(Rect rect) {
        // Only the rectangle is stored; no view is added for hit testing.
        rectsToCutout.add(rect);
    }

    public void resetRecs() {
        // Replaces only the rectangle list; spotlightViews keeps its entries.
        rectsToCutout = new ArrayList<>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used as they are, whatever the mode and the drawable, so the overlay
        // takes all the space its parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    @Override
    public void onDraw(Canvas canvas) {
        JRGLog.d("Tutorial", "onDraw");
        super.onDraw(canvas);

        // Dim the whole canvas first so the later CLEAR shapes erase holes in it.
        canvas.drawPaint(backgroundPaint);
        Rect cutoutRect;
        int[] location = new int[2];

        // Stored rectangles are screen-based; subtracting the overlay's screen origin moves them
        // into canvas coordinates.
        getLocationOnScreen(location);
        switch (drawAction) {
            case RECT:
                for (int i = 0; i < rectsToCutout.size(); i++) {
                    cutoutRect = rectsToCutout.get(i);

                    Rect drawableRect = new Rect(cutoutRect.left - location[0],
                            cutoutRect.top - location[1],
                            cutoutRect.right - location[0],
                            cutoutRect.bottom - location[1]);

                    RectHolder.set(drawableRect);
                    canvas.drawRect(RectHolder, cutoutPaint);
                }
                break;
            case ROUND_RECT:
                for (int i = 0; i < rectsToCutout.size(); i++) {
                    cutoutRect = rectsToCutout.get(i);

                    Rect drawableRect = new Rect(cutoutRect.left - location[0],
                            cutoutRect.top - location[1],
                            cutoutRect.right - location[0],
                            cutoutRect.bottom - location[1]);
                    // Used as both corner radii, in pixels.
                    float padding = 20;

                    RectHolder.set(drawableRect);
                    canvas.drawRoundRect(RectHolder, padding, padding, cutoutPaint);
                }
                break;
            case CIRCLE:
                for (int i = 0; i < rectsToCutout.size(); i++) {
                    cutoutRect = rectsToCutout.get(i);

                    Rect drawableRect = new Rect(cutoutRect.left - location[0],
                            cutoutRect.top - location[1],
                            cutoutRect.right - location[0],
                            cutoutRect.bottom - location[1]);
                    // The radius is half the width and the height only sets the centre, so a 100
                    // by 60 rectangle gives a circle of radius 50 that reaches past its top and
                    // bottom.
                    canvas.drawCircle(
                            drawableRect.left + drawableRect.width() / 2,
                            drawableRect.top + drawableRect.height() / 2,
                            drawableRect.width() / 2,
                            cutoutPaint
                    );
                }
                break;
            case TRIANGLE_POINTER:
            case CLEAR:
            default:
                break;
        }
    }

    public void drawRoundRectangles() {
        // Each of these setters sets the shape for all holes and asks for a redraw.
        drawAction = DrawAction.ROUND_RECT;
        postInvalidate();
    }

    public void drawRectangles() {
        drawAction = DrawAction.RECT;
        postInvalidate();
    }

    public void drawCircles() {
        drawAction = DrawAction.CIRCLE;
        postInvalidate();
    }

    public int[] getOffset() {
        int[] location = new int[2];
        // Callers can subtract this from screen coordinates to get overlay coordinates, as onDraw
        // does.
        getLocationOnScreen(location);//returns view's location on the screen
        return location;
    }
}
