/*
 * A LinearLayoutManager that shifts the horizontal scrollbar figures by the margin_32 dimension:
 * the offset grows by one margin and the extent shrinks by two, while the range is left to the
 * superclass. With offset o, extent e and margin m, the scrollbar reports o + m and e - 2m.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrolin.scratch.lib.R

class ChallengesLayoutManager : LinearLayoutManager {
    /**
     * Held from whichever constructor ran so the overrides can read the dimension; when it is null
     * the margin term is 0 and the superclass values pass through unchanged.
     */
    private var context:Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        this.context = context
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        val horizontalScrollOffset = super.computeHorizontalScrollOffset(state)
        // The margin is looked up on every call rather than cached.
        return horizontalScrollOffset + (context?.resources?.getDimensionPixelSize(R.dimen.margin_32) ?: 0) * 1
    }
    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        val computedHorizontalScrollExtent = super.computeHorizontalScrollExtent(state)
        return computedHorizontalScrollExtent - (context?.resources?.getDimensionPixelSize(R.dimen.margin_32) ?: 0) * 2
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        // Delegates unchanged, so only offset and extent carry the margin shift.
        return super.computeHorizontalScrollRange(state)
    }
}
