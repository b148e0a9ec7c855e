/*
 * Binds a locked tier row. After the shared VipViewHolder binding, it gives the header a shadow in
 * the tier's color and fills the header from the record's HTML text. When the FE_VIP_2_DIAMOND
 * variable is off, a Diamond tier shows "Coming Soon" instead.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R
import java.util.Locale

class VipLockedViewHolder(private val context: Context, itemView: View)
    : VipViewHolder(context, itemView){
        val headerText = itemView.findViewById<CustomAppCompatTextView>(R.id.header_tv)

    /**
     * super.bind runs first, so the header changes below are made after the shared binding.
     */
    override fun bind(item: Tier) {
        super.bind(item)

        VipAdapter.setTierTextShadow(context, headerText, item.tier)

        // An empty header clears the text view's current content, so a recycled view does not
        // keep its earlier text.
        if(item.header.isNotEmpty()){
            headerText.text = Html.fromHtml(item.header)
        } else {
            headerText.text = ""
        }

        // The tier test ignores case, so "diamond" and "DIAMOND" both qualify, and the header text
        // set above is replaced.
        if(!LeanplumVariables.FE_VIP_2_DIAMOND.value() && item.tier.equals("Diamond", true)){
            headerText.text = "Coming Soon"

            // In this branch the tier uppercases to DIAMOND, which selects vip_shadow_diamond with
            // the same radius and offsets as setTierTextShadow.
            headerText.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context,
                when(item.tier.uppercase(Locale.US)){
                    VipAdapter.VipTier.OUTSIDER.name -> R.color.vip_shadow_outsider
                    VipAdapter.VipTier.INSIDER.name -> R.color.vip_shadow_insider
                    VipAdapter.VipTier.BRONZE.name -> R.color.vip_shadow_bronze
                    VipAdapter.VipTier.SILVER.name -> R.color.vip_shadow_silver
                    VipAdapter.VipTier.GOLD.name -> R.color.vip_shadow_gold
                    VipAdapter.VipTier.DIAMOND.name -> R.color.vip_shadow_diamond
                    else -> R.color.vip_shadow
                })
            )
        }
    }
}
