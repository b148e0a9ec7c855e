/*
 * Binds a VIP tier row by running the shared tier binding, then showing the tier title as HTML in
 * the title view.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.text.Html
import android.view.View
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

class VipWowViewHolder(
    context: Context,
    itemView: View
) : VipWViewHolder(context, itemView) {
    val titleText: CustomAppCompatTextView = itemView.findViewById(R.id.title_tv)

    override fun bind(item: Tier) {
        super.bind(item)
        // Tags in the title are rendered as formatting, not shown as text.
        titleText.text = Html.fromHtml(item.title)
    }
}
