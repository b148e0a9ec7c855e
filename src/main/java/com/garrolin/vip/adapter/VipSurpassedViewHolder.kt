/*
 * Fills in a header line on top of the shared tier card binding, rendering the tier's header as
 * HTML after the base bind has set up the rest of the card.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.text.Html
import android.view.View
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

class VipSurpassedViewHolder(context: Context, itemView: View) :
    VipViewHolder(context, itemView) {

    val headerText: CustomAppCompatTextView = itemView.findViewById(R.id.header_tv)

    override fun bind(item: Tier) {
        super.bind(item)
        // An empty header clears whatever text the view already shows.
        if (item.header.isNotEmpty()) {
            headerText.setText(Html.fromHtml(item.header))
        } else {
            headerText.text = ""
        }
    }

    /**
     * An error from the VIP adapter leaves this card unchanged.
     */
    override fun onVipError() {}
}
