package com.melbevo.garrolin.core.core.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * An abstraction of [CompoundDrawable] to display the [Drawable] in the vertical gravity.
 */
class VCompoundDrawable(
    private val mDrawable: Drawable,
    private val mPadding: Int = 0,
    private val mCompoundGravity: CompoundGravity = CompoundGravity.TOP
) :
    CompoundDrawable(mDrawable) {

    /**
     * The gravity of the [CompoundDrawable]
     */
    enum class CompoundGravity {
        /**
         * Denotes that the [CompoundDrawable] should display top for the vertical gravity.
         */
        TOP,

        /**
         * Denotes that the [CompoundDrawable] should display bottom for the vertical gravity.
         */
        BOTTOM
    }

    /**
     * Halves are integer-divided before conversion, so an odd intrinsic height of 41 counts as
     * 20f.
     */
    override fun draw(canvas: Canvas) {
        val height = bounds.height() / 2
        val canvasHeight = (canvas.height / 2).toFloat()
        val drawableHeight = (mDrawable.intrinsicHeight / 2).toFloat()
        val padding = (mPadding / 2).toFloat()

        when (mCompoundGravity) {
            CompoundGravity.TOP -> {
                // save and restore keep the translation from affecting later drawing on this
                // canvas.
                canvas.save()
                // Example: canvas height 200, drawable height 40, padding 10 gives -100 + 20 + 5 =
                // -75, moving it up by 75.
                canvas.translate(0f, -canvasHeight + drawableHeight + padding)
                mDrawable.draw(canvas)
                canvas.restore()
            }

            CompoundGravity.BOTTOM -> {
                canvas.save()
                canvas.translate(0f, canvasHeight - drawableHeight - padding)
                mDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

}
