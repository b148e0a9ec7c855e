/*
 * Draws scratch-card cover art over a set of rectangles, erases it along the user's finger
 * strokes, and decides when enough is uncovered to reveal the whole card. Touch events build
 * SerializablePath strokes, and onDraw clears them out of an offscreen bitmap. A parallel integer
 * grid samples 10×10 points per rectangle and marks the points a stroke passes over. After each
 * move and lift, per-rectangle percentages are recomputed from that grid; once the completion test
 * passes, the view hides and disables itself and notifies the listener. The grid needs both the
 * view size and the rectangles, so it is built by whichever of onSizeChanged or
 * setScratchRectangles runs last.
 */
package com.melbevo.garrolin.game;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.utils.BitmapUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScratchView extends View implements ScratchViewInterface {

    private final String TAG = getClass().getSimpleName();

    /**
     * Resource id of an overlay pattern from the layout attributes; 0 means none, so no pattern
     * paint is built.
     */
    private int mOverlayDrawableResId;
    /**
     * Cover art painted into each scratch rectangle: bonusAreaDrawable for the rectangle at index
     * 0, scratchAreaDrawable for the rest.
     */
    private Drawable scratchAreaDrawable, bonusAreaDrawable;

    private int mScratchableColorOverlay;
    /**
     * Stroke width in pixels of the erasing paint. It is also the distance a touch must travel
     * before scratching starts, and the side of the square marked in the detection grid around
     * each stroke point.
     */
    private int mScratchWidth;
    private boolean mIsAntiAlias;
    private int mWidth;
    private int mHeight;

    /**
     * Offscreen ARGB bitmap holding the cover; strokes are cleared out of it and it is then copied
     * onto the view's canvas.
     */
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;

    private Paint mPaint;
    private Paint mOverlayPaint;
    private OnScratchedListener mOnScratchedListener;
    /**
     * Areas to scratch. Their order matters: index 0 gets the bonus art, and
     * GetFirstUnscratchRectangle walks from the last one.
     */
    private ArrayList<ScratchRectangle> mScratchRectangles = new ArrayList<>();

    private final Paint mRedPaint = new Paint();
    private final Paint mGreenPaint = new Paint();

    private static final boolean SHOW_SCRATCH_DETECTION = false;

    /**
     * Stroke in progress, created on ACTION_DOWN and extended on ACTION_MOVE; it is also kept in
     * mScratches.
     */
    private SerializablePath path;
    private List<SerializablePath> mScratches = new ArrayList<>();

    private boolean mIsScratchable = true;
    /**
     * Percentage each rectangle must reach for the card to count as completed, read from a remote
     * variable in init.
     */
    private int mScratchPercentageThreshold;

    /**
     * Touch-down point, used to decide when movement has gone far enough to begin a stroke.
     */
    private float startX = 0;
    private float startY = 0;
    /**
     * Last touch position, the start of the segment marked in the detection grid on the next move.
     */
    private float prevX = 0;
    private float prevY = 0;

    private float idleX = 0;
    private float idleY = 0;

    /**
     * False until the finger has moved more than mScratchWidth from the touch-down point in the
     * current gesture; reset on lift.
     */
    private boolean mScratchStart = false;

    /**
     * Per-pixel grid indexed [x][y]: 0 for pixels that are not samples, 1 for an unscratched
     * sample, 2 for a scratched one.
     */
    private int[][] mScratchDetectionMatrix = null;
    final private Paint mSolidScratchPaint = new Paint();
    private Paint mPatternPaint = null;

    /**
     * Samples per rectangle side in the detection grid, giving 10×10 = 100 samples per rectangle;
     * also the length of the diagonal dab added on touch-down.
     */
    private static final int SCRATCH_DETECTION_DPL = 10;
    /**
     * Smallest-screen-width thresholds in dp that select the scratch width multiplier in init.
     */
    private static final int TABLET_7 = 600;
    private static final int TABLET_10 = 720;
    /**
     * Upper limit applied to the remote scratch radius ratio.
     */
    private static final int MAX_TOUCH_SCALE_RATIO = 2;
    private static final int DEFAULT_COLOR = Color.DKGRAY;
    /**
     * Used as the width when no scratchWidth attribute is given; in that case it is not scaled by
     * the screen multiplier or the ratio.
     */
    private static final int DEFAULT_SCRATCH_WIDTH = 30;

    public ScratchView(Context context) {
        super(context);
        init(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Returns the live stroke list, not a copy, so it can be saved and later passed to
     * setScratches.
     */
    public List<SerializablePath> getScratches() {
        return mScratches;
    }

    /**
     * Restores saved strokes: each path is rebuilt from its stored points, then percentages are
     * recomputed from the detection grid. The grid is not rebuilt from the paths, so a saved grid
     * must be set with setScratchDetectionMatrix before this call for restored progress to count.
     * The listener must already be set, since it is called directly on completion.
     */
    public void setScratches(List<SerializablePath> scratches) {
        mScratches = scratches;
        for (SerializablePath path : mScratches) {
            path.loadPathPointsAsLineTo();
        }
        updateScratchPercentage();
        if(isScratchCompleted()){
            revealAll();
            mOnScratchedListener.onScratched(true);
        }
        else {
            invalidate();
        }
    }

    public int[][] getScratchDetectionMatrix() {
        return mScratchDetectionMatrix;
    }

    public void setScratchDetectionMatrix(int[][] scratchDetectionMatrix) {
        mScratchDetectionMatrix = scratchDetectionMatrix;
    }

    /**
     * The grid is only built when none exists yet, so rectangles given after a grid is set or
     * restored add no samples to it.
     */
    public void setScratchRectangles(ArrayList<ScratchRectangle> rectangles) {
        mScratchRectangles = rectangles;
        initScratchDetection();
    }

    /**
     * Reads the completion threshold, then picks a width multiplier by screen class: 1.0 below 600
     * dp smallest width, 1.5 below 720 dp, otherwise 2.
     */
    private void init(Context context, AttributeSet attrs) {
        mScratchPercentageThreshold = LeanplumVariables.FE_SCRATCH_THRESHOLD.value().intValue();
        Configuration configuration = context.getResources().getConfiguration();
        int nScreenWidth = configuration.screenWidthDp;
        int smallestScreenWidth = configuration.smallestScreenWidthDp;

        double multiplier;
        if(smallestScreenWidth < TABLET_7) {
            multiplier = 1.0;
        }else if(smallestScreenWidth < TABLET_10) {
            multiplier = 1.5;
        }else{
            multiplier = 2;
        }

        mScratchableColorOverlay = DEFAULT_COLOR;
        mScratchWidth = DEFAULT_SCRATCH_WIDTH;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScratchView, 0, 0);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.ScratchView_scratchableDrawableOverlay) {
                mOverlayDrawableResId = ta.getResourceId(attr, 0);
            } else if (attr == R.styleable.ScratchView_scratchableColorOverlay) {
                mScratchableColorOverlay = ta.getColor(attr, DEFAULT_COLOR);
            } else if (attr == R.styleable.ScratchView_scratchWidth) {
                // Worked example: a 40 px attribute on a 650 dp device gives 60 px after
                // truncation. A remote ratio of 1.2 then gives round(72.0) = 72 px; ratios above 2
                // are capped at 2.
                int initValue = ta.getDimensionPixelSize(attr, DEFAULT_SCRATCH_WIDTH);
                mScratchWidth = Math.round((int)(initValue * multiplier) * Math.min(LeanplumVariables.FE_SCRATCH_RADIUS_RATIO.value().floatValue(), MAX_TOUCH_SCALE_RATIO));
            } else if (attr == R.styleable.ScratchView_antiAlias) {
                mIsAntiAlias = ta.getBoolean(attr, false);
            } else if (attr == R.styleable.ScratchView_scratchable) {
                mIsScratchable = ta.getBoolean(attr, true);
            }
        }
        ta.recycle();

        mOverlayPaint = new Paint();
        // CLEAR mode makes every stroke drawn with this paint erase the bitmap to transparency
        // instead of painting; round caps and joins give the erased line smooth ends.
        mOverlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mOverlayPaint.setStyle(Paint.Style.STROKE);
        mOverlayPaint.setStrokeCap(Paint.Cap.ROUND);
        mOverlayPaint.setStrokeJoin(Paint.Join.ROUND);
        mOverlayPaint.setStrokeWidth(mScratchWidth);
        mOverlayPaint.setAntiAlias(mIsAntiAlias);

        if (mOverlayDrawableResId != 0) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), mOverlayDrawableResId);
            BitmapShader shader = new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            mPatternPaint = new Paint();
            mPatternPaint.setStyle(Paint.Style.FILL);
            mPatternPaint.setShader(shader);

        }
        // onDraw draws only when both of these are non-null.
        scratchAreaDrawable = context.getResources().getDrawable(R.drawable.scratch_view_scratch_area);
        bonusAreaDrawable = context.getResources().getDrawable(R.drawable.scratch_view_scratch_bonus_area);

        mSolidScratchPaint.setColor(mScratchableColorOverlay);

        mRedPaint.setColor(Color.RED);
        mRedPaint.setStrokeWidth(2);
        mRedPaint.setStyle(Paint.Style.FILL);

        mGreenPaint.setColor(Color.GREEN);
        mGreenPaint.setStrokeWidth(2);
        mGreenPaint.setStyle(Paint.Style.FILL);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real change to a non-zero size allocates the bitmap. Views taller than wide, and
        // disabled views, keep no bitmap, so onDraw draws nothing for them.
        if ((w != oldw || h != oldh) && (w != 0 || h != 0)) {
            if (h <= w) {
                if (isEnabled()) {
                    mWidth = w;
                    mHeight = h;
                    mBitmap = BitmapUtils.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    mBitmapCanvas = new Canvas(mBitmap);
                    mPaint = new Paint();
                    // Size is now known, so the detection grid can be built if the rectangles are
                    // already set.
                    initScratchDetection();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every frame repaints the cover art into the bitmap and then erases all strokes again, so
        // the bitmap always reflects mScratches; a reset only needs to clear the list and
        // invalidate.
        if (isEnabled() && mBitmapCanvas != null && mBitmap != null && mPaint != null && mOverlayPaint != null) {
            if(scratchAreaDrawable != null && bonusAreaDrawable != null){
                for (ScratchRectangle rect : mScratchRectangles) {
                    // indexOf returns the first matching position, so the rectangle at index 0
                    // gets the bonus art.
                    if (mScratchRectangles.indexOf(rect) == 0) {
                        bonusAreaDrawable.setBounds(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
                        bonusAreaDrawable.draw(mBitmapCanvas);
                    }else{
                        scratchAreaDrawable.setBounds(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
                        scratchAreaDrawable.draw(mBitmapCanvas);
                    }
                }

                for (SerializablePath path : mScratches) {
                    mBitmapCanvas.drawPath(path, mOverlayPaint);
                }

                canvas.drawBitmap(mBitmap, 0, 0, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when scratching is off or the view is disabled, so no events
        // pass through while the card is shown.
        if(!mIsScratchable || !isEnabled())
        {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke per gesture. Each point goes to addPathPoints alongside the
                // matching moveTo or lineTo, so the stored points match the path for later
                // rebuilding.
                path = new SerializablePath();
                path.addPathPoints(new float[]{event.getX(), event.getY()});
                path.moveTo(event.getX(), event.getY());
                startX = event.getX();
                startY = event.getY();
                prevX = startX;
                prevY = startY;
                // A 10 px diagonal segment is added so that a tap with no movement still erases a
                // round dab.
                idleX = event.getX() + SCRATCH_DETECTION_DPL;
                idleY = event.getY() + SCRATCH_DETECTION_DPL;
                path.addPathPoints(new float[]{idleX, idleY});
                path.lineTo(idleX, idleY);

                mScratches.add(path);
                break;

            case MotionEvent.ACTION_UP:
                // On lift, percentages are recomputed; then either the card is revealed and the
                // listener told, or the view is redrawn.
                updateScratchPercentage();
                if(isScratchCompleted()){
                    revealAll();
                    mOnScratchedListener.onScratched(true);
                }
                else
                    postInvalidate();
                mScratchStart = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // The grid is updated on every move, even before the stroke has started, using the
                // segment from the previous touch position.
                updateScratchDetection((int) event.getX(), (int) event.getY(), (int) prevX, (int) prevY);

                if(mScratchStart)
                {
                    path.addPathPoints(new float[]{event.getX(), event.getY()});
                    path.lineTo(event.getX(), event.getY());
                }
                else
                {
                    //only start scratching if you move outside of default detection area
                    if(isScratch(startX, event.getX(), startY, event.getY()))
                    {
                        // Past the threshold distance, the stroke starts with a line from the
                        // touch-down dab to the current point.
                        mScratchStart = true;
                        path.addPathPoints(new float[]{event.getX(), event.getY()});
                        path.lineTo(event.getX(), event.getY());
                    }
                }

                updateScratchPercentage();
                if(isScratchCompleted()){
                    revealAll();
                    mOnScratchedListener.onScratched(true);
                }
                else
                    postInvalidate();

                // Saved last so the next move marks the segment from here.
                prevX = event.getX();
                prevY = event.getY();
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Compares squared distances to avoid a square root: with mScratchWidth 30, a move counts only
     * once the squared distance exceeds 900, that is, beyond 30 px.
     */
    private boolean isScratch(float startX, float moveX, float startY, float moveY)
    {
        float distance = (float) (Math.pow(startX - moveX, 2) + Math.pow(startY - moveY, 2));
        return distance > Math.pow(mScratchWidth,2);
    }

    @Override
    public void resetView() {
        mScratches.clear();
        if (mScratchDetectionMatrix != null) {
            for (int[] column : mScratchDetectionMatrix) {
                for (int j = 0; j < column.length; j++) {
                    if (column[j] == 2) {
                        column[j] = 1;
                    }
                }
            }
            updateScratchPercentage();
        }
        invalidate();
    }

    @Override
    public boolean isScratchable() {
        return mIsScratchable;
    }

    @Override
    public void setScratchable(boolean scratchable) {
        mIsScratchable = scratchable;
    }

    @Override
    public void setOverlayColor(int color) {
        mScratchableColorOverlay = color;
    }

    @Override
    public void setRevealSize(int size) {
        // Updates the erasing paint at once; the new width also changes the start distance in
        // isScratch and the marked square in updateScratchDetection.
        mScratchWidth = size;
        mOverlayPaint.setStrokeWidth(size);
    }

    @Override
    public void setAntiAlias(boolean antiAlias) {
        mIsAntiAlias = antiAlias;
    }

    /**
     * Must be set before the first completion, since the completion paths call it directly.
     */
    public void setOnScratchedListener(OnScratchedListener onScratchedListener) {
        mOnScratchedListener = onScratchedListener;
    }

    /**
     * Builds the grid once, when it is still null and both the view size and the rectangles are
     * known. Each rectangle is split into 10×10 cells, and the pixel at each cell centre is marked
     * 1. For a 200 px wide rectangle the cell width is 20, so samples fall at left + 10, 30, ...
     * 190. Samples outside the view are skipped.
     */
    private void initScratchDetection() {
        if (mScratchDetectionMatrix == null && mScratchRectangles.size() > 0 && mWidth > 0
                && mHeight > 0) {
            mScratchDetectionMatrix = new int[mWidth][mHeight];
            for (ScratchRectangle rectangle : mScratchRectangles) {
                float rectWidth = (rectangle.getRight() - rectangle.getLeft())/(float)SCRATCH_DETECTION_DPL;
                float rectHeight = (rectangle.getBottom() - rectangle.getTop())/(float)SCRATCH_DETECTION_DPL;
                for (int i = 0; i < SCRATCH_DETECTION_DPL; i++) {
                    for (int j = 0; j < SCRATCH_DETECTION_DPL; j++) {
                        int pixelI = rectangle.getLeft() + (int)(i*rectWidth + rectWidth/2f);
                        int pixelJ = rectangle.getTop() + (int)(j*rectHeight + rectHeight/2f);

                        if(pixelI < mWidth && pixelJ < mHeight)
                        {
                            mScratchDetectionMatrix[pixelI][pixelJ] = 1;
                        }

                    }
                }
            }
        }
    }

    /**
     * Marks the samples under the segment from (oldX, oldY) to (x, y). It steps one pixel at a
     * time along the axis with the larger change and computes the other coordinate from the line
     * equation. It then marks a square of side mScratchWidth around each point, so fast moves with
     * large gaps between events still leave no unmarked stretch.
     */
    private void updateScratchDetection(int x, int y, int oldX, int oldY) {
        int startX, endX;
        int startY, endY;
        // The square spans -offset to offset - 1, so with width 30 it covers 30 pixels per side.
        int offset = mScratchWidth/2;
        int posX = 0;
        int posY = 0;
        try
        {
            //if change in X is more then change in Y then do equation calculation along X
            if(Math.abs(x - oldX) > Math.abs(y - oldY))
            {
                if(oldX == x)
                    return;

                startX = Math.min(oldX, x);
                endX = Math.max(oldX, x);
                //to avoid gap in between when scratching fast
                for(int i = startX; i < endX; i++){
                    //y intercept form equation for line (rise*x/run + c)
                    int value = oldY + (i-oldX) * (y - oldY)/(x - oldX);
                    // Example: from (0,0) to (40,10), at i = 20 the other coordinate is 0 + 20 *
                    // 10 / 40 = 5. The end pixel itself is not stepped, as i stops before endX.
                    for(int width = -offset; width < offset; width++){
                        for(int height = -offset; height < offset; height++)
                        {
                            posX = i + width;
                            posY = value + height;
                            // Only samples still at 1 are incremented, so a sample counts once
                            // however many strokes cross it, and non-sample pixels stay 0.
                            if(posX >= 0 && posX < mWidth && posY >= 0 && posY < mHeight && mScratchDetectionMatrix[posX][posY] == 1)
                            {
                                mScratchDetectionMatrix[posX][posY]++;
                            }
                        }
                    }
                }
            }
            else
            {
                // Also reached when there was no movement at all, in which case there is nothing
                // to mark.
                if(oldY == y)
                    return;

                startY = Math.min(oldY, y);
                endY = Math.max(oldY, y);
                //to avoid gap in between when scratching fast
                for(int j = startY; j < endY; j++){
                    //y intercept form equation for line (rise*x/run + c)
                    int value = oldX + (j-oldY) * (x - oldX)/(y - oldY);
                    for(int width = -offset; width < offset; width++){
                        for(int height = -offset; height < offset; height++)
                        {
                            posX = value + width;
                            posY = j + height;
                            if(posX >= 0 && posX < mWidth && posY >= 0 && posY < mHeight && mScratchDetectionMatrix[posX][posY] == 1)
                            {
                                mScratchDetectionMatrix[posX][posY]++;
                            }
                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Failures are logged and reported with the segment and the last grid position
            // touched. The host context is cast to ScratchGameActivity, and any error while
            // reporting is only logged.
            JRGLog.e(TAG, e.getMessage());
            //tag exception event
            try
            {
                int touchRadius = offset;
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("toX", x);
                objectMap.put("toY", y);
                objectMap.put("fromX", oldX);
                objectMap.put("fromY", oldY);
                objectMap.put("i", posX);
                objectMap.put("j", posY);
                objectMap.put("touchRadius", touchRadius);
                EventHandler.getInstance().tagScratchViewExceptionEvent(e, "updateScratchDetection", Arrays.asList(new Object[]{x, y, oldX, oldY}), objectMap);
                ((ScratchGameActivity)(getContext())).onScratchViewException();
            }
            catch (Exception fex)
            {
                JRGLog.e(TAG, fex.getMessage());
            }
        }
    }

    /**
     * Sums the grid values over each rectangle's pixels. A rectangle's 100 samples contribute 1
     * each, plus 1 more when scratched, and other pixels are 0. Subtracting 100 therefore leaves
     * the scratched sample count, which is also the percentage: 37 scratched samples give 137 -
     * 100 = 37.
     */
    private void updateScratchPercentage() {
        int posX = 0;
        int posY = 0;
        try {
            ScratchRectangle rectangle;
            for (Iterator<ScratchRectangle> iterator = mScratchRectangles.iterator(); iterator.hasNext(); ) {
                rectangle = iterator.next();
                int rectangleWeight = 0;
                for (int i = rectangle.left; i < rectangle.right; i++) {
                    for(int j = rectangle.top; j < rectangle.bottom; j++) {
                        posX = i;
                        posY = j;
                        int value = mScratchDetectionMatrix[i][j];
                        rectangleWeight += value;
                    }
                }
                rectangleWeight -= 100;
                rectangle.setScratchedPercentage(rectangleWeight);
            }
        }
        catch (Exception e)
        {
            // Handled as in updateScratchDetection, reporting the last pixel read.
            JRGLog.e(TAG, e.getMessage());
            //tag exception event
            try
            {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("i", posX);
                objectMap.put("j", posY);
                EventHandler.getInstance().tagScratchViewExceptionEvent(e, "updateScratchPercentage", null, objectMap);
                ((ScratchGameActivity)(getContext())).onScratchViewException();
            }
            catch (Exception fex)
            {
                JRGLog.e(TAG, fex.getMessage());
            }
        }
    }

    /**
     * An empty rectangle list never counts as completed. With the remote auto-scratch flag on, any
     * non-empty list completes at once without checking percentages; otherwise every rectangle
     * must reach the threshold.
     */
    private boolean isScratchCompleted() {
        boolean scratchCompleted = !EmptyUtils.isListEmpty(mScratchRectangles);
        if(!LeanplumVariables.FE_AUTO_SCRATCH.value().booleanValue()){
            for (ScratchRectangle rectangle : mScratchRectangles) {
                if(rectangle.getScratchedPercentage() < mScratchPercentageThreshold)
                    return false;
            }
        }
        return scratchCompleted;
    }

    /**
     * Hiding and disabling ends scratching for this view: a disabled view ignores touches in
     * onTouchEvent and draws nothing in onDraw.
     */
    private void revealAll() {
        setVisibility(View.INVISIBLE);
        setEnabled(false);
    }

    /**
     * Walks the list from the last rectangle to the first and returns the first one below the
     * threshold, or null when all have reached it.
     */
    private ScratchRectangle GetFirstUnscratchRectangle() {
        for(int i = mScratchRectangles.size() - 1; i >= 0; --i) //start with unscratched winning area
        {
            ScratchRectangle rectangle = mScratchRectangles.get(i);
            if(rectangle.getScratchedPercentage() < mScratchPercentageThreshold)
            {
                return rectangle;
            }
        }
        return null;
    }

    /**
     * Returns the centre of that rectangle, or (-100, -100) when none remains below the threshold.
     */
    public Point GetFirstScratchRectangleMidPoint()
    {
        ScratchRectangle rect = GetFirstUnscratchRectangle();
        Point mid = new Point(-100, -100);
        if(rect != null)
            mid = rect.getCenter();

        return mid;
    }
}
