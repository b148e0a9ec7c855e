/*
 * Vertical adapter of reward categories, where each row shows a title and a horizontal list backed
 * by its own InstantRewardCategoryRowAdapter. A row adapter is created once per row holder and is
 * fed that category's rewards on every bind. Every row adapter receives the same timers list, so
 * stopTimers can cancel and clear all countdowns registered there in one call.
 */
package com.garrolin.instant_rewards.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantRewardsCategory
import com.garrolin.scratch.lib.R
import java.util.Collections

class InstantRewardsAdapter(
    private val context: Context,
    private val onItemClick: (InstantReward) -> Unit,
    private val onTimerFinished: (InstantReward) -> Unit,
    private var itemList: List<InstantRewardsCategory>
) : RecyclerView.Adapter<InstantRewardsAdapter.InstantRewardsRowViewHolder>() {

    class InstantRewardsRowViewHolder(
        itemView: View,
        val adapter: InstantRewardCategoryRowAdapter
    ) : RecyclerView.ViewHolder(itemView) {
        val subTitle = itemView.findViewById<TextView>(R.id.ir_subcategory_tv)
        val rowRecyclerView = itemView.findViewById<RecyclerView>(R.id.ir_horizontal_rv)
    }

    /**
     * Shared by all row adapters this adapter creates, and wrapped in a synchronized list.
     */
    private val timers =
        Collections.synchronizedList(mutableListOf<CountDownTimer>())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstantRewardsRowViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_ir_category_row, parent, false)
        // Starts empty; the category's rewards arrive through setData in onBindViewHolder.
        val adapter = InstantRewardCategoryRowAdapter(
            context,
            onItemClick,
            onTimerFinished,
            emptyList(),
            timers
        )
        return InstantRewardsRowViewHolder(view, adapter)
    }

    override fun onBindViewHolder(
        holder: InstantRewardsRowViewHolder,
        position: Int
    ) {
        val item = itemList[position]

        holder.subTitle.text = item.title
        // The adapter and a new horizontal layout manager are set again on every bind, including
        // for recycled rows.
        holder.rowRecyclerView.adapter = holder.adapter
        holder.rowRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.adapter.setData(itemList[position].instantRewards)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setData(data: List<InstantRewardsCategory>) {
        itemList = data
        // Redraws every row, since the new list can differ in size and order.
        notifyDataSetChanged()
    }

    fun stopTimers() {
        if (timers.size > 0) {
            for (timer in timers) {
                timer.cancel()
            }
        }
        // Clearing drops the cancelled timers so the list does not grow across rebinds.
        timers.clear()
    }
}
