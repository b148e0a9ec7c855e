/*
 * Builds the rows of an alerts list from ViewDataType items, where each item's own viewType picks
 * one of three row layouts: alert, divider or empty. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder fills only alert rows through AlertsViewHolder. A tap on an
 * alert row may flag the item as clicked, rewrites its opportunity and campaign IDs in place, and
 * hands it with its ActionType and position to the OnAlertsEntityClickListener given to the
 * constructor. setData swaps the whole list and redraws every row.
 */
package com.melbevo.garrolin.core.core.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melbevo.garrolin.core.core.data.model.alerts.ViewDataType
import com.melbevo.garrolin.core.core.data.model.alerts.ViewType
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity
import com.melbevo.garrolin.core.core.enums.ActionType
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

/**
 * @see androidx.recyclerview.widget.RecyclerView.Adapter
 */
class AlertsRecyclerViewAdapter(
    private val context: Context,
    private var alertsList: List<ViewDataType>,
    private val onItemClick: OnAlertsEntityClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 1110 = alert entity, 1111 = divider, 1112 = empty
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ViewType.ALERT_ENTITY_TYPE -> {
                val view = inflater.inflate(R.layout.alerts_b_entity, parent, false)
                AlertsViewHolder(context, view, onItemClick)
            }
            ViewType.ALERT_DIVIDER_TYPE -> {
                val view = inflater.inflate(R.layout.alerts_b_divider, parent, false)
                AlertsDividerViewHolder(view)
            }
            ViewType.ALERT_EMPTY_TYPE -> {
                val view = inflater.inflate(R.layout.alerts_b_empty, parent, false)
                AlertsEmptyViewHolder(view)
            }
            else -> {
                // Any unrecognised view type falls back to the empty layout, so creating a holder
                // never fails on an unexpected type.
                val view = inflater.inflate(R.layout.alerts_b_empty, parent, false)
                AlertsEmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Only alert rows are bound; divider and empty rows show their inflated layouts as
            // they are. The cast assumes any item reporting ALERT_ENTITY_TYPE is an AlertsEntity,
            // otherwise it throws ClassCastException.
            ViewType.ALERT_ENTITY_TYPE -> (holder as AlertsViewHolder).bind(alertsList[position] as AlertsEntity, position)
        }
    }

    override fun getItemCount(): Int {
        return alertsList.size
    }

    override fun getItemViewType(position: Int): Int {
        return alertsList[position].viewType
    }

    fun setData(data: List<ViewDataType>){
        // The list reference is replaced, not copied or diffed, and notifyDataSetChanged rebinds
        // every visible row.
        alertsList = data
        notifyDataSetChanged()
    }

    /**
     * @see AlertsRecyclerViewAdapter
     */
    class AlertsViewHolder(
        private val context: Context,
        private val view: View,
        private val onItemClick: OnAlertsEntityClickListener
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Child views are looked up once per holder and reused each time the holder is rebound to
         * another item.
         */
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val messageTextView: TextView = itemView.findViewById(R.id.message)
        private val iconImageView: ImageView = itemView.findViewById(R.id.image)

        fun bind(item: AlertsEntity, position: Int) {
            val alertTitle = item.alertTitle
            val alertBlurb = item.alertBlurb
            val iconLocation = item.iconLocation
            val requestManager = GlideUtils.getRequestManager(context)
            GlideUtils.loadImage(
                requestManager,
                iconLocation,
                iconImageView,
                GlideUtils.getImageLoadingFailedEventMetaData(AlertsRecyclerViewAdapter::class.java.simpleName, null)
            )
            titleTextView.text = alertTitle
            messageTextView.text = alertBlurb
            // The listener is replaced on each bind, so a recycled row acts on the item and
            // position from its latest bind.
            view.setOnClickListener {
                JRGLog.logKt(it)
                // isClicked is compared with true, so a null flag is handled like an unclicked
                // alert.
                val alertIsClickedStatus = item.isClicked
                if (alertIsClickedStatus == true) {
                    JRGLog.d(
                        "PastAlerts", "onItemClick"
                    )
                    if (item.alertAction != null) routeAlert(item, position)
                } else {
                    JRGLog.d(
                        "UserAlerts", "onItemClick"
                    )
                    if (item.alertAction != null) {
                        // Don't mark DEFAULT alerts as clicked.
                        val alertActionType = ActionType.getActionType(item.alertAction!!)
                        if (alertActionType != ActionType.DEFAULT) {
                            // Only the item object changes; the adapter sends no notify call, so
                            // the row is not rebound by this.
                            setAlertsEntityClicked(item)
                        }
                        routeAlert(item, position)
                    }
                }
            }
        }

        private fun setAlertsEntityClicked(alertEntity: AlertsEntity) {
            alertEntity.isClicked = true
        }

        private fun routeAlert(alertEntity: AlertsEntity, position: Int) {
            JRGLog.log(alertEntity)
            alertEntity.alertAction?.let {
                val alertActionType = ActionType.getActionType(it)
                transformAlertsEntity(alertEntity)
                // IDs are rewritten before the listener is called, so the listener receives the
                // updated entity.
                onItemClick.onAlertsEntityClick(alertEntity, alertActionType, position)
            }
        }

        private fun transformAlertsEntity(alertEntity: AlertsEntity) {
            var actionIDArray = arrayOf<String>()
            if (!TextUtils.isEmpty(alertEntity.alertOppID)) {
                // Splits the ID on runs of non-digits and keeps the first number, e.g. "123-456"
                // gives ["123","456"], so alertOppID becomes "123". A later click sees "123",
                // which splits to one element and leaves the ID as it is.
                actionIDArray = alertEntity.alertOppID.toString().split(Regex("\\D+")).toTypedArray()
                alertEntity.alertOppID = actionIDArray[0]
            }
            // The second number fills alertCampaignID only while it is still empty, so "123-456"
            // with no campaign ID sets it to "456"; a campaign ID already present is kept.
            if (TextUtils.isEmpty(alertEntity.alertCampaignID) && actionIDArray.size > 1) {
                alertEntity.alertCampaignID = actionIDArray[1]
            }
        }
    }

    class AlertsEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AlertsDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnAlertsEntityClickListener {
        fun onAlertsEntityClick(
            alertEntity: AlertsEntity,
            actionType: ActionType,
            position: Int
        )
    }
}
