/*
 * Binds a VIP tier welcome row, swapping the {NAME} placeholder in the tier title for the user's
 * name before showing it as HTML.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.text.Html
import android.view.View
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

class VipWelcomeViewHolder(
    context: Context,
    itemView: View
) : VipWViewHolder(context, itemView) {
    val titleText: CustomAppCompatTextView = itemView.findViewById(R.id.title_tv)

    fun bind(item: Tier, userName: String) {
        super.bind(item)
        // escapeReplacement keeps $ and backslashes literal, so "Hi {NAME}" with name "A$1"
        // becomes "Hi A$1".
        val regex: Regex = "\\{NAME\\}".toRegex()
        val title: String =
            regex.replace(item.title, Regex.escapeReplacement(userName))
        titleText.text = Html.fromHtml(title)
    }
}
