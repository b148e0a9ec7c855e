/*
 * Feeds challenges to a RecyclerView, choosing one of four card layouts from each challenge's
 * status string and sizing every card to half the parent width minus a margin. getItemViewType
 * maps status to a ChallengeType ordinal, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder casts it back by the same ordinal, so the three must stay in step. Progress
 * holders share the adapter's timers list, which stopTimers cancels and empties. setData swaps in
 * a new list after dispatching a DiffUtil diff against the current one.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melbevo.garrolin.core.core.base.DiffUtilCallback
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.garrolin.scratch.lib.R

import java.util.Collections

class ChallengesAdapter(
    private val context: Context,
    private val onStartClick: (Challenge, OnStartChallengeErrorListener) -> Unit,
    private var itemList: List<Challenge>,
    private val onTimerFinished: (Challenge) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Subtracted from half the parent's measured width for every card type.
     */
    private val itemMargin = context.resources.getDimensionPixelSize(R.dimen.margin_32)
    /**
     * Ordinals serve as view type ids, and the lowercase names are what Challenge.status is
     * matched against.
     */
    enum class ChallengeType { WAITING, PROGRESS, COMPLETED, EXPIRED }
    /**
     * Passed with each challenge to onStartClick so the start handler can report a failure back to
     * the card; ChallengeWaitingViewHolder implements it by hiding its waiting overlay.
     */
    interface OnStartChallengeErrorListener {
        fun onChallengeError()
    }

    /**
     * The same list instance goes to every progress holder created here, and stopTimers cancels
     * whatever it holds; synchronizedList makes single add, remove and clear calls lock on the
     * list.
     */
    private val timers: MutableList<CountDownTimer> = Collections.synchronizedList(mutableListOf())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ChallengeType.WAITING.ordinal -> {
                val view = inflater.inflate(R.layout.item_challenges_waiting, parent, false)
                val params = view.layoutParams
                // Width example: a 1080 px parent and an 84 px margin give 1080 / 2 - 84 = 456 px;
                // measuredWidth is read when the holder is created.
                params.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = params
                return ChallengeWaitingViewHolder(context, onStartClick, view)
            }

            ChallengeType.PROGRESS.ordinal -> {
                val view = inflater.inflate(R.layout.item_challenges_progress, parent, false)
                val params = view.layoutParams
                params.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = params
                return ChallengeProgressViewHolder(context, timers, onTimerFinished, view)
            }

            ChallengeType.COMPLETED.ordinal -> {
                val view = inflater.inflate(R.layout.item_challenges_completed, parent, false)
                val params = view.layoutParams
                params.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = params
                return ChallengeCompletedViewHolder(context, view)
            }

            ChallengeType.EXPIRED.ordinal -> {
                val view = inflater.inflate(R.layout.item_challenges_expired, parent, false)
                val params = view.layoutParams
                params.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = params
                return ChallengeExpiredViewHolder(context, view)
            }

            else -> {
                // Any view type outside the enum falls back to the waiting layout and holder,
                // matching the fallback in getItemViewType.
                val view = inflater.inflate(R.layout.item_challenges_waiting, parent, false)
                val params = view.layoutParams
                params.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = params
                return ChallengeWaitingViewHolder(context, onStartClick, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder class for the same view
        // type.
        when (holder.itemViewType) {
            ChallengeType.WAITING.ordinal -> {
                (holder as ChallengeWaitingViewHolder).bind(itemList[position])
            }

            ChallengeType.PROGRESS.ordinal -> {
                (holder as ChallengeProgressViewHolder).bind(itemList[position])
            }

            ChallengeType.COMPLETED.ordinal -> {
                (holder as ChallengeCompletedViewHolder).bind(itemList[position])
            }

            ChallengeType.EXPIRED.ordinal -> {
                (holder as ChallengeExpiredViewHolder).bind(itemList[position])
            }

            else -> {
                (holder as ChallengeWaitingViewHolder).bind(itemList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns the list reference the adapter currently holds; setData replaces that reference
     * rather than mutating the list.
     */
    fun getItems(): List<Challenge> {
        return itemList
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact against the lowercase names, e.g. "progress" gives 1, while
        // "Progress", null or any other value gives WAITING's 0.
        return when (itemList[position].status) {
            ChallengeType.WAITING.name.lowercase() -> {
                ChallengeType.WAITING.ordinal
            }

            ChallengeType.PROGRESS.name.lowercase() -> {
                ChallengeType.PROGRESS.ordinal
            }

            ChallengeType.COMPLETED.name.lowercase() -> {
                ChallengeType.COMPLETED.ordinal
            }

            ChallengeType.EXPIRED.name.lowercase() -> {
                ChallengeType.EXPIRED.ordinal
            }

            else -> {
                ChallengeType.WAITING.ordinal
            }
        }
    }

    fun setData(list: List<Challenge>) {
        // The diff runs from the list currently shown to the new one, and the resulting insert,
        // remove, move and change notifications are sent to this adapter.
        val callback = DiffUtilCallback(itemList, list)
        val result = DiffUtil.calculateDiff(callback)
        result.dispatchUpdatesTo(this)
        itemList = list
    }

    fun stopTimers() {
        // Cancels every timer and then clears the list; an empty list is simply cleared.
        if (timers.size > 0) {
            timers.forEach {
                it.cancel()
            }
        }
        timers.clear()
    }
}
