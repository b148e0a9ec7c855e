/*
 * Lists five settings entries as radio buttons and marks the one at selectedPosition with bold
 * text and a wider left padding. activateState first chooses the starting selection from the
 * registration state, then fills items, which redraws the whole list. A tap reports the item to
 * the click callback and then moves the selection, which redraws only the old and new rows.
 */
package com.garrolin.my_account.settings

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.garrolin.scratch.lib.R
import kotlin.properties.Delegates

class SettingsMenuAdapter(
    private val onSettingsMenuItemClick: (SettingsMenuItem) -> Unit,
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val paddingLeftUnchecked =
        context.resources.getDimensionPixelSize(R.dimen.margin_32)
    private val paddingLeftChecked = context.resources.getDimensionPixelSize(R.dimen.margin_40)

    /**
     * Any replacement of the list redraws every row through notifyDataSetChanged.
     */
    var items: List<SettingsMenuItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var selectedPosition by Delegates.observable(-1) { _, oldPosition, newPosition ->
        val size = items.size
        // Out-of-range values are still stored but trigger no redraw. In activateState the
        // position is set while items may still be empty, and the items assignment that follows
        // redraws all rows anyway.
        if (newPosition >= 0 && size > newPosition) {
            notifyItemChanged(oldPosition)
            notifyItemChanged(newPosition)
        }
    }

    fun activateState(isRegistered: Boolean) {
        // Registered users start on index 0, which is My Profile, and unregistered users start on
        // index 3, which is Account History.
        selectedPosition = if (isRegistered) REGISTERED_STATE_INDEX else UNREGISTERED_STATE_INDEX
        items = mutableListOf(
            SettingsMenuItem("My Profile", SettingsMenuFlow.MyProfile),
            SettingsMenuItem("Manage Contact", SettingsMenuFlow.ManageContact),
            SettingsMenuItem("Change Password", SettingsMenuFlow.ChangePassword),
            SettingsMenuItem("Account History", SettingsMenuFlow.AccountHistory),
            SettingsMenuItem("Legal", SettingsMenuFlow.Legal)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingsMenuHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.settings_menu_item, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsMenuHolder).bind(items[position], position)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    inner class SettingsMenuHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val menuItem = view.findViewById<RadioButton>(R.id.settings_menu_item)

        fun bind(item: SettingsMenuItem, position: Int) {
            // The listener is attached again on each bind, so it captures the item currently shown
            // in this recycled holder.
            menuItem.setOnClickListener {
                onSettingsMenuItemClick(item)
                // The callback runs before the selection moves, so it still sees the old
                // selectedPosition. adapterPosition is read at click time rather than relying on
                // the position passed to bind.
                selectedPosition = adapterPosition
            }

            menuItem.text = item.title
            menuItem.isChecked = selectedPosition == position
            // One check drives both styles. For example, with selectedPosition 3 only the Account
            // History row is checked, bold and padded with paddingLeftChecked.
            if (selectedPosition == position) {
                menuItem.setTypeface(null, Typeface.BOLD)
                menuItem.setPadding(paddingLeftChecked, 0, 0, 0)
            } else {
                menuItem.setTypeface(null, Typeface.NORMAL)
                menuItem.setPadding(paddingLeftUnchecked, 0, 0, 0)
            }
        }
    }


    companion object {
        const val REGISTERED_STATE_INDEX = 0
        const val UNREGISTERED_STATE_INDEX = 3
    }

    class SettingsMenuItem(val title: String, val flow: SettingsMenuFlow)

    sealed class SettingsMenuFlow {
        object MyProfile : SettingsMenuFlow()
        object ManageContact : SettingsMenuFlow()
        object ChangePassword : SettingsMenuFlow()
        object AccountHistory : SettingsMenuFlow()
        object Legal : SettingsMenuFlow()
    }
}
