package com.melbevo.garrolin.core.core.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.data.model.alerts.ViewType

/**
 * Draws the divider under items of view type 1110, except when the next adapter item has type
 * 1111. A null divider draws nothing.
 */
class AlertDividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Do not draw divider at last position
        val last = parent.childCount - 2
        // With fewer than two attached children, nothing is drawn.
        if (last >= 0) {
            // Draw dividers on all views except last view
            for (i in 0..last) {
                drawHorizontalDividers(c, parent, i)
            }
        }
    }

    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView, layoutPosition: Int) {
        // Getting the parent layout boundaries for which we need divider
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Getting view
        val child = parent.getChildAt(layoutPosition)

        // Get current child item type and next child item type
        val childPositionInAdapter = parent.getChildAdapterPosition(child)
        val adapter = parent.adapter
        // A child with no adapter position, or a missing adapter, gets no divider.
        if (childPositionInAdapter == RecyclerView.NO_POSITION || adapter == null) {
            return
        }
        val currentViewType = adapter.getItemViewType(childPositionInAdapter)

        // Do not draw divider if next item type is 1111
        val nextViewType = nextItemType(childPositionInAdapter, adapter)
        if (currentViewType != ViewType.ALERT_ENTITY_TYPE || nextViewType != null && nextViewType == ViewType.ALERT_DIVIDER_TYPE) {
            return
        }

        // Getting layout boundaries for divider for provided child
        val viewLayoutParams = child.layoutParams as RecyclerView.LayoutParams
        // The divider starts below the child's bottom margin; its height comes from
        // intrinsicHeight.
        val top = child.bottom + viewLayoutParams.bottomMargin
        val bottom = top + (divider?.intrinsicHeight ?: 0)

        // Setting the divider boundaries
        // Drawing the divider on canvas
        divider?.setBounds(left, top, right, bottom)
        divider?.draw(c)
    }

    private fun nextItemType(itemPosition: Int, adapter: RecyclerView.Adapter<*>): Int? {
        // The last adapter item has no next type, so only its own type decides.
        return if (itemPosition < adapter.itemCount - 1) {
            adapter.getItemViewType(itemPosition + 1)
        } else {
            null
        }
    }
}
