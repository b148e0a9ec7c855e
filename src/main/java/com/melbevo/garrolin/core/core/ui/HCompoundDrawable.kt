package com.melbevo.garrolin.core.core.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * An abstraction of [CompoundDrawable] to display the [Drawable] in the horizontal gravity.
 */
class HCompoundDrawable(
    private val mDrawable: Drawable,
    private val mPadding: Int = 0,
    private val mCompoundGravity: CompoundGravity = CompoundGravity.LEFT
) :
    CompoundDrawable(mDrawable) {

    /**
     * The gravity of the [CompoundDrawable]
     */
    enum class CompoundGravity {
        /**
         * Denotes that the [CompoundDrawable] should display left for the horizontal gravity.
         */
        LEFT,

        /**
         * Denotes that the [CompoundDrawable] should display right for the horizontal gravity.
         */
        RIGHT
    }

    /**
     * Each half-size is integer-divided before the float conversion, so odd sizes lose half a
     * pixel: an intrinsic width of 41 gives 20f.
     */
    override fun draw(canvas: Canvas) {
        val width = bounds.width() / 2
        val canvasWidth = (canvas.width / 2).toFloat()
        val drawableWidth = (mDrawable.intrinsicWidth / 2).toFloat()
        val padding = (mPadding / 2).toFloat()

        when (mCompoundGravity) {
            CompoundGravity.LEFT -> {
                // The translation is wrapped in save and restore so it does not carry over to
                // anything drawn later on the same canvas.
                canvas.save()
                // Example: canvas width 200, drawable width 40, padding 10 gives -100 + 20 + 5 =
                // -75, moving the drawable left by 75.
                canvas.translate(-canvasWidth + drawableWidth + padding, 0f)
                mDrawable.draw(canvas)
                canvas.restore()
            }

            CompoundGravity.RIGHT -> {
                canvas.save()
                // Mirror of LEFT: with the same numbers the shift is 100 - 20 - 5 = 75 to the
                // right.
                canvas.translate(canvasWidth - drawableWidth - padding, 0f)
                mDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

}
