/*
 * Measures what percentage of a view is visible and reports changes to an ExposureListener. Layout
 * passes collect the siblings, at every ancestor level, that are drawn over the view's visible
 * rectangle. Pre-draw passes, at most once per 200 ms, subtract those obstructions from the
 * visible area and store the result in exposure, whose setter notifies the listener. Tree
 * listeners are added on attach and removed on detach. The view is held only weakly, and the rects
 * and point are scratch objects reused by these callbacks.
 */
package com.valtator.render

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.valtator.internal.Logger
import java.lang.ref.WeakReference

class ExposureTracker(view: View, val listener: ExposureListener) : View.OnAttachStateChangeListener,
    ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener {
    /**
     * Candidate obstructions found by onGlobalLayout, ordered from the innermost ancestor level
     * outward. Each holds its intersection with visibleRect in global coordinates and its global
     * offset.
     */
    val overlappingViews = mutableListOf<Obstruction>()
    /**
     * The subset of overlappingViews that onPreDraw actually subtracted; it is passed to the
     * listener with each measurement.
     */
    val obstructions = mutableListOf<Obstruction>()
    val viewRef = WeakReference(view)
    val visibleRect = Rect()
    /**
     * Scratch objects reused by overlaps and getExposedArea; their contents are copied into each
     * Obstruction because the next call overwrites them.
     */
    val testRect = Rect()
    val testRect2 = Rect()
    val testPoint = Point()

    /**
     * Time of the last measurement or off-screen check. onPreDraw waits until more than 200 ms
     * have passed since then, and 0 lets the next pass run.
     */
    var lastReportTime: Long = 0
    @JvmField var started = true

    /**
     * A percentage from 0 to 100. The value -1 from forceUpdate makes the next real value differ,
     * so that value is always reported.
     */
    var exposure = 0
        set(value) {
            if (field != value) {
                field = value
                // Negative values, and any change made while stopped, are stored but not reported.
                if (started && value >= 0) {
                    Logger.log(Log.VERBOSE, "Exposure changed: $value")
                    listener.onMeasured(value, visibleRect, obstructions)
                }
            }
        }

    init {
        view.addOnAttachStateChangeListener(this)
        // If the view is already attached, that attach callback will not fire again, so it runs
        // here. If layout is also done, obstructions are collected now instead of waiting for
        // another layout pass.
        if (ViewCompat.isAttachedToWindow(view)) {
            onViewAttachedToWindow(view)
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) onGlobalLayout()
        }
    }

    fun forceUpdate() = this.also { exposure = -1 }

    fun calculateExposure() {
        // Clearing the timestamp and the stored exposure makes onPreDraw measure at once and
        // report even an unchanged value.
        lastReportTime = 0
        forceUpdate()
        onGlobalLayout()
        onPreDraw()
    }

    override fun onViewAttachedToWindow(v: View) {
        v.viewTreeObserver.addOnGlobalLayoutListener(this)
        v.viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(this)
        v.viewTreeObserver.removeOnPreDrawListener(this)
        overlappingViews.clear()
        obstructions.clear()
        visibleRect.setEmpty()
        // Reports 0 unless the last value was already 0.
        exposure = 0
    }

    /**
     * True only when the window has focus and part of the view is visible; this also fills
     * visibleRect in global coordinates. When false, it sets exposure to 0 and restarts the 200 ms
     * wait.
     */
    internal fun View.isOnScreen() = (hasWindowFocus() && getGlobalVisibleRect(visibleRect)).also {
        if (!it) {
            exposure = 0
            lastReportTime = System.currentTimeMillis()
        }
    }

    /**
     * On success, testRect holds the part of this view that covers visibleRect, and testPoint
     * holds this view's global offset.
     */
    internal fun View.overlaps() = getGlobalVisibleRect(testRect, testPoint) && testRect.intersect(visibleRect)

    override fun onGlobalLayout() {
        overlappingViews.clear()
        obstructions.clear()
        val observedView = viewRef.get() ?: return
        if (!started || !observedView.isOnScreen()) return
        var view: View = observedView
        while (true) {
            val parent = view.parent
            if (parent !is ViewGroup) break

            val index = parent.indexOfChild(view)
            // If the view is no longer a child of its parent, this stops with whatever has been
            // collected so far.
            if (index <= -1) return

            // Siblings drawn after this view
            for (t in index + 1 until parent.childCount) {
                parent.getChildAt(t).takeIf { it.overlaps() }?.run {
                    overlappingViews.add(Obstruction(this, Rect(testRect), Point(testPoint)))
                }
            }
            // Earlier siblings raised above this view
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (t in 0 until index) {
                    parent.getChildAt(t).takeIf {
                        // Only an earlier sibling with a higher z is drawn above; z exists only
                        // from API 21.
                        it.z > view.z && it.overlaps()
                    }?.run {
                        overlappingViews.add(Obstruction(this, Rect(testRect), Point(testPoint)))
                    }
                }
            }
            // Repeats one level up until the parent is not a ViewGroup, so the siblings of every
            // ancestor are checked.
            view = parent
        }
        Logger.log(Log.VERBOSE, "${overlappingViews.size} Overlapping Views")
    }

    override fun onPreDraw(): Boolean {
        // Ensure we are still attached to a view and check if we should calculate the exposure yet.
        val observedView = viewRef.get() ?: return true

        // Limit calculating exposure every 200ms for performance
        val ti = System.currentTimeMillis()
        // Every path returns true, so the draw is never cancelled.
        if (!started || ti - lastReportTime <= 200 || !observedView.isOnScreen()) return true
        obstructions.clear()

        // If view is nested in another view that is hidden, then don't count this view either
        var parent: Any? = observedView
        // Any ancestor that is not VISIBLE or has zero effective alpha makes the exposure 0.
        while (parent is View) if (parent.getEffectiveAlpha() <= 0.0f) {
            exposure = 0
            return true
        } else parent = parent.parent

        val area = observedView.width * observedView.height
        // Integer percentage visible. For example, a 100x100 view with a 100x50 visibleRect gives
        // 5000*100/10000 = 50.
        var adjustedExposure = visibleRect.width() * visibleRect.height() * 100 / area

        // Visible obstructions are subtracted from the outermost level inward, and the loop stops
        // once nothing remains. A fully opaque 20x50 obstruction subtracts 1000*100/10000 = 10,
        // which leaves 40.
        for (overlappedView in overlappingViews.reversed()) {
            if (overlappedView.view.getEffectiveAlpha() > 0.0f) {
                obstructions.add(overlappedView)
                adjustedExposure -= overlappedView.getExposedArea() / area
                if (adjustedExposure <= 0) break
            }
        }

        // Each obstruction is subtracted in full even where obstructions overlap, so the sum can
        // fall below 0 before clamping.
        exposure = adjustedExposure.coerceIn(0..100)
        lastReportTime = System.currentTimeMillis()
        return true
    }

    /**
     * Returns the covered area times the percentage of it that is actually opaque, so dividing by
     * the view area gives percentage points.
     */
    fun Obstruction.getExposedArea(): Int {
        val area = rect.width() * rect.height()
        // Only a ViewGroup without background or foreground is obstructing through its children alone
        val group = (view as? ViewGroup)?.takeIf {
            // A group with a background, or with a foreground from API 23, keeps
            // obstructedExposure at 100.
            it.background == null && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && it.foreground != null)
        }
        var obstructedExposure = 100
        if (group != null) {
            val obstructedArea = rect.width() * rect.height()

            // Move rect to offset in obstructed view
            testRect.set(rect)
            // Shifts the rect into the group's local coordinates so it can be compared with child
            // hit rects.
            testRect.offset(-offset.x, -offset.y)

            obstructedExposure = 0
            for (i in 0 until group.childCount) {
                val childView = group.getChildAt(i).takeIf { it.getEffectiveAlpha() > 0.0f } ?: continue
                childView.getHitRect(testRect2)
                if (testRect2.intersect(testRect)) {
                    // Each visible child adds the percentage of the covered area it overlaps; for
                    // example, a child over half of it adds 50. Summing stops once the total
                    // reaches 100.
                    obstructedExposure += testRect2.width() * testRect2.height() * 100 / obstructedArea
                    if (obstructedExposure >= 100) break
                }
            }
        }
        return area * obstructedExposure
    }

    /**
     * Zero for any view that is not VISIBLE; otherwise alpha capped at 1, and from API 29 also
     * capped by transitionAlpha.
     */
    fun View.getEffectiveAlpha(): Float = when {
        visibility != View.VISIBLE -> 0f
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> minOf(alpha, transitionAlpha)
        else -> minOf(alpha, 1f)
    }
}
