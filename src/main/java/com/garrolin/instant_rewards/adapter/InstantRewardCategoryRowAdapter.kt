/*
 * Adapts a list of instant rewards into a RecyclerView row, choosing an available or unavailable
 * card layout from each item's state text. getItemViewType maps the state to an enum ordinal,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts back to that holder
 * type and binds it. Both holder types share the single timers list passed in, so timers can be
 * cancelled and removed across rebinds. setData swaps the list and rebinds every row.
 */
package com.garrolin.instant_rewards.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.garrolin.scratch.lib.R
import java.util.Locale

class InstantRewardCategoryRowAdapter(
    private val context: Context,
    private val onItemClick: (InstantReward) -> Unit,
    private val onTimerFinished: (InstantReward) -> Unit,
    private var itemList: List<InstantReward>,
    private val timers: MutableList<CountDownTimer>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals of these entries serve as the RecyclerView view-type ints, so getItemViewType,
     * onCreateViewHolder and onBindViewHolder must all keep going through ordinal.
     */
    enum class InstantRewardHolder {
        AVAILABLE,
        UNAVAILABLE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)

        // Any unexpected view type falls back to the available layout, which matches the fallback
        // in getItemViewType.
        return if (viewType == InstantRewardHolder.AVAILABLE.ordinal) {
            InstantRewardAvailableViewHolder(
                context,
                layoutInflater.inflate(
                    R.layout.item_ir_category_available,
                    parent,
                    false
                )
            )
        } else if (viewType == InstantRewardHolder.UNAVAILABLE.ordinal) {
            InstantRewardUnavailableViewHolder(
                context,
                layoutInflater.inflate(
                    R.layout.item_ir_category_unavailable,
                    parent,
                    false
                )
            )
        } else {
            InstantRewardAvailableViewHolder(
                context,
                layoutInflater.inflate(
                    R.layout.item_ir_category_available, parent, false
                )
            )
        }
    }

    /**
     * The casts are safe only because onCreateViewHolder built the holder class that matches the
     * same itemViewType; only the unavailable holder receives onTimerFinished.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            InstantRewardHolder.AVAILABLE.ordinal -> (holder as InstantRewardAvailableViewHolder).bind(
                itemList.get(position),
                context,
                onItemClick,
                timers
            )

            InstantRewardHolder.UNAVAILABLE.ordinal -> (holder as InstantRewardUnavailableViewHolder).bind(
                itemList.get(position), onItemClick, timers, onTimerFinished
            )

            else -> (holder as InstantRewardAvailableViewHolder).bind(
                itemList.get(position), context, onItemClick, timers
            )
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Matching ignores case: for example, "Unavailable" becomes "unavailable" and selects
        // UNAVAILABLE, while an unknown state selects AVAILABLE. Locale.US stops locale rules,
        // such as Turkish dotless i, from breaking the match.
        return when (itemList.get(position).state.lowercase(Locale.US)) {
            InstantRewardHolder.AVAILABLE.name.lowercase(Locale.US) -> InstantRewardHolder.AVAILABLE.ordinal
            InstantRewardHolder.UNAVAILABLE.name.lowercase(Locale.US) -> InstantRewardHolder.UNAVAILABLE.ordinal
            else -> InstantRewardHolder.AVAILABLE.ordinal
        }
    }

    /**
     * Replaces the whole list, so every visible row is rebound, which also runs each holder's
     * timer cleanup.
     */
    fun setData(data: List<InstantReward>) {
        itemList = data
        notifyDataSetChanged()
    }
}
