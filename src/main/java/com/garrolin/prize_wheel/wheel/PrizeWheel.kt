/*
 * Hosts a WheelView inflated from a layout and turns swipe gestures into spin requests. Callers
 * supply the items, the listeners and a target slot. The target setter maps an incoming slot
 * number onto the wheel's 20-slice numbering, and rotateWheelTo hands that mapped target to the
 * wheel. It sets isRotate, which stays set until the wheel calls onFinishRotation. Touches are
 * ignored while the wheel is rotating or when spins are unavailable. Cancelling stops the
 * animation and snaps the wheel straight to the target.
 */
package com.garrolin.prize_wheel.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.garrolin.scratch.lib.R

import kotlin.math.abs

class PrizeWheel : FrameLayout, View.OnTouchListener, OnRotationListener {
    private lateinit var wheelView: WheelView
    var isRotate = false
    private var runSpinListener: OnSpinRun? = null
    var targetId = 0
    private var touchDownX = 0f
    private var touchUpX = 0f
    private var touchDownY = 0f
    private var touchUpY = 0f
    private var isSpinAvailable = false
    private var dx = 0f
    private var dy = 0f
    var target = WHEEL_ITEMS_LIST_DIRECTION
        set(t) {
            // Shifts t by 12 slices and wraps onto 1..20: t=3 gives 15, t=8 gives 20, t=9 gives 1,
            // t=20 gives 12.
            if (t <= 8) {
                field = t + WHEEL_ITEMS_LIST_DIRECTION
                if (field > SLICES_COUNT)
                    field -= SLICES_COUNT
            } else {
                field = t - 8
                if (field < 1) field += SLICES_COUNT
            }
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initComponent()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initComponent()
    }

    private fun initComponent() {
        inflate(context, R.layout.prize_wheel_layout, this)
        setOnTouchListener(this)
        wheelView = findViewById(R.id.wv_main_wheel)
        wheelView.setOnRotationListener(this)
    }

    fun addWheelItems(wheelItems: List<WheelItem>) {
        wheelView.addWheelItems(wheelItems)
    }

    fun setSuperSpin(superSpin: Boolean) {
        wheelView.setSuperSpin(superSpin)
    }

    fun setWheelReachTheTarget(onWheelReachTheTarget: OnWheelReachTheTarget?) {
        wheelView.setWheelListener(onWheelReachTheTarget)
    }

    fun setRunSpinListener(onSpinRun: OnSpinRun?) {
        runSpinListener = onSpinRun
    }

    fun setSpinAvailability(value: Boolean) {
        isSpinAvailable = value
    }

    fun resetWheel() {
        if (wheelView != null)
            wheelView.resetRotationLocationToZeroAngle()
    }

    fun rotateWheelTo() {
        isRotate = true
        wheelView.resetRotationLocationToZeroAngle(target)
    }

    fun startRotation() {
        rotateWheelTo()
    }

    private fun applyTargetWithoutAnimation() {
        wheelView.applyTargetWithoutAnimation(target)
    }

    /**
     * Stops the animation and clears the rotating flag so that swipes work again, then places the
     * wheel at the target at once.
     */
    fun cancelAnimation() {
        wheelView.cancelAnimation()
        isRotate = false
        applyTargetWithoutAnimation()
    }

    fun cancelWinWedgeAnimation() {
        wheelView.cancelWinWedgeAnimation()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A negative target or a rotation in progress leaves the touch unconsumed.
        if (target < 0 || isRotate)
            return false
        else {
            if (!isSpinAvailable) return false
            event?.apply{
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownX = event.x
                        touchDownY = event.y
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        touchUpX = event.x
                        touchUpY = event.y
                        dx = touchUpX - touchDownX
                        dy = touchUpY - touchDownY

                        // The dominant axis decides. A leftward horizontal swipe or a downward
                        // vertical swipe longer than 120 pixels requests a spin; for example,
                        // dx=-150 with dy=40 triggers it, while dx=150 does not.
                        if (abs(dx) > abs(dy)) {
                            if (dx < 0 && abs(dx) > SWIPE_DISTANCE_THRESHOLD) runSpinListener?.onRunSpin()
                        } else {
                            if (dy > 0 && abs(dy) > SWIPE_DISTANCE_THRESHOLD) runSpinListener?.onRunSpin()
                        }
                    }
                }
            }
        }
        // UP and every other action end here and are reported as consumed.
        return true
    }

    override fun onFinishRotation() {
        isRotate = false
    }

    companion object {
        const val SLICES_COUNT = 20
        const val FIRST_WHEEL_VIEW_ITEM_INDEX = 13
        const val WHEEL_ITEMS_LIST_DIRECTION = 12
        /**
         * Minimum swipe length, compared against raw touch coordinate differences.
         */
        const val SWIPE_DISTANCE_THRESHOLD = 120
    }
}
