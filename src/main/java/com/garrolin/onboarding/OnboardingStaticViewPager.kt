/*
 * A ViewPager whose swiping can be switched off and whose scrolls are stretched to a fixed
 * duration. Both constructors replace the superclass's private scroller with SlowScroller through
 * reflection. The touch overrides consult isPagingEnabled, which the activity sets to false.
 */
package com.garrolin.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

class OnboardingStaticViewPager : ViewPager {

    private var isPagingEnabled = true

    constructor(context: Context) : super(context) {
        setSlowScroller()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setSlowScroller()
    }

    /**
     * Consumes touches only when paging is on and exactly one pointer is down; otherwise returns
     * false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isPagingEnabled) {
            if (event.pointerCount == 1) super.onTouchEvent(event) else false
        } else false
    }

    /**
     * Always returns false, so the pager never takes gestures from its pages. Super is still
     * called for single-pointer events while paging is on, but its result is dropped.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isPagingEnabled) {
            if (event.pointerCount == 1) {
                super.onInterceptTouchEvent(event)
            }
        }
        return false
    }

    /**
     * If the field is missing or inaccessible, the exception is printed and the default scroller
     * stays in place.
     */
    private fun setSlowScroller() {
        try {
            val mScroller: Field = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller.set(this, SlowScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPagingEnabled(isPagingEnabled: Boolean) {
        this.isPagingEnabled = isPagingEnabled
    }

    inner class SlowScroller(context: Context) :
        Scroller(context, DecelerateInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignores the requested duration, so every scroll, including setCurrentItem's smooth
            // scroll, takes 900 ms.
            super.startScroll(startX, startY, dx, dy, SWIPE_DURATION)
        }
    }

    companion object {
        const val SWIPE_DURATION = 900
    }
}
