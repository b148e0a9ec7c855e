/*
 * Builds one list row per AccountTransaction through an ArrayAdapter. getView inflates the row
 * layout only when no recycled view is given, and caches its child views in a ViewHolder kept in
 * the view's tag. It then fills in the description, a value string formatted by reward type, an
 * icon, and a date header. The icon comes from the transaction's image URL through GlideUtils. A
 * bundled drawable chosen by reward category is used instead when the URL is empty or fails to
 * load. A date header shows when a row's day differs from the row above, so headers group rows
 * only when the list is ordered by date.
 */
package com.garrolin.my_account.account_history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melbevo.garrolin.core.core.models.AccountTransaction
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * accountHistory is passed to ArrayAdapter and also kept in a field here. getView and getCount
 * read only this field, so setData can replace it.
 */
class SettingsAccountHistoryAdapter(
    private val mContext: Context,
    private val layoutInflater: LayoutInflater,
    private val layoutResource: Int,
    private var accountHistory: List<AccountTransaction>
) :
    ArrayAdapter<AccountTransaction>(mContext, layoutResource, accountHistory) {

    /**
     * Dates are shown and compared as month/day/year in the US locale. Two transactions on the
     * same calendar day therefore compare equal whatever their time of day.
     */
    private val mSimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    /**
     * Caches a row's child views so the lookups by id run only when the row is first inflated.
     * Each field is checked for null before use.
     */
    private class ViewHolder {
        internal var rewardDate: TextView? = null
        internal var separator: View? = null
        internal var container: View? = null
        internal var rewardDescription: TextView? = null
        internal var rewardValue: TextView? = null
        internal var image: ImageView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val layoutView: View
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag. Otherwise the tag returns the holder set when that row was
        // inflated.
        if (convertView == null) {
            layoutView = layoutInflater.inflate(layoutResource, parent, false)
            holder = ViewHolder()
            // The separator is the date-header container. It is shown or hidden below, together
            // with the date text.
            holder.separator = Utils.findById(layoutView, R.id.reward_date_container)
            holder.rewardDate = Utils.findById(layoutView, R.id.reward_date)
            holder.container = Utils.findById(layoutView, R.id.reward_container)
            holder.rewardDescription = Utils.findById(layoutView, R.id.reward_description)
            holder.rewardValue = Utils.findById(layoutView, R.id.reward_value)
            holder.image = Utils.findById(layoutView, R.id.reward_type_icon)
            layoutView.tag = holder
        } else {
            layoutView = convertView
            holder = layoutView.tag as ViewHolder
        }
        val item = accountHistory.get(position)
        // previousItem is the row above. At position 0 it is the item itself, so the date
        // comparison below sees the same day.
        val previousItem =
            if (position != 0) accountHistory.get(position - 1) else accountHistory.get(position)
        if (holder.rewardDescription != null) {
            holder.rewardDescription!!.text = item.rewardDescription
        }
        if (holder.rewardValue != null) {
            // The value text depends on reward type. For example, CASH 2.5 reads "$2.50" and
            // TOKENS 40.0 reads "40 Tokens". Any other type clears the text.
            if (item.rewardType.equals("CASH")) {
                holder.rewardValue!!.text = String.format(Locale.US, "$%.2f", item.rewardValue)
            } else if (item.rewardType.equals("TOKENS")) {
                holder.rewardValue!!.text = String.format(Locale.US, "%.0f Tokens", item.rewardValue)
            } else if (item.rewardType.equals("ENTRIES")) {
                // ENTRIES is formatted like TOKENS, so 3.0 reads "3 Entries". %.0f rounds, so 2.6
                // reads "3 Entries".
                holder.rewardValue!!.text = String.format(Locale.US, "%.0f Entries", item.rewardValue)
            } else {
                holder.rewardValue!!.text = ""
            }
        }
        if (holder.image != null) {
            // With no image URL, the icon is a bundled drawable chosen by rewardCategory. An
            // unlisted category clears the image.
            if (TextUtils.isEmpty(item.rewardImageUrl)) {
                if (item.rewardCategory.equals("APPINSTALL")) {
                    Glide.with(context).load(R.drawable.ic_account_history_app_install)
                        .into(holder.image!!)
                } else if (item.rewardCategory.equals("CONTEST")) {
                    Glide.with(context).load(R.drawable.ic_account_history_contests)
                        .into(holder.image!!)
                } else if (item.rewardCategory.equals("DAILYREWARD")) {
                    Glide.with(context).load(R.drawable.ic_account_history_daily_reward)
                        .into(holder.image!!)
                } else if (item.rewardCategory.equals("REFERAFRIEND")) {
                    Glide.with(context).load(R.drawable.ic_account_history_share_with_friends)
                        .into(holder.image!!)
                } else if (item.rewardCategory.equals("SCRATCHCARD")) {
                    Glide.with(context).load(R.drawable.ic_account_history_scratch_cards)
                        .into(holder.image!!)
                } else {
                    // The pending Glide request is cleared first, so that a load started for an
                    // earlier item in this recycled view cannot land after the image is nulled.
                    Glide.with(context).clear(holder.image!!)
                    holder.image!!.setImageDrawable(null)
                }
            } else {
                // Loads the remote image. The callback acts only when the load fails.
                GlideUtils.loadImage(GlideUtils.getRequestManager(mContext), item.rewardImageUrl, holder.image,
                    GlideUtils.getImageLoadingFailedEventMetaData(SettingsAccountHistoryAdapter::class.simpleName, null),
                    object : GlideUtils.GlideCallback {
                        override fun onError() {
                            // On failure, the same category-to-drawable mapping used for the
                            // empty-URL case supplies a bundled icon.
                            if (item.rewardCategory.equals("APPINSTALL")) {
                                Glide.with(context).load(R.drawable.ic_account_history_app_install)
                                    .into(holder.image!!)
                            } else if (item.rewardCategory.equals("CONTEST")) {
                                Glide.with(context).load(R.drawable.ic_account_history_contests)
                                    .into(holder.image!!)
                            } else if (item.rewardCategory.equals("DAILYREWARD")) {
                                Glide.with(context).load(R.drawable.ic_account_history_daily_reward)
                                    .into(holder.image!!)
                            } else if (item.rewardCategory.equals("REFERAFRIEND")) {
                                Glide.with(context)
                                    .load(R.drawable.ic_account_history_share_with_friends)
                                    .into(holder.image!!)
                            } else if (item.rewardCategory.equals("SCRATCHCARD")) {
                                Glide.with(context).load(R.drawable.ic_account_history_scratch_cards)
                                    .into(holder.image!!)
                            }
                        }

                        override fun onSuccess() {}
                    })
            }
        }
        // The header shows only when this row's formatted date differs from the row above. For
        // example, a row dated one day earlier than its predecessor shows its own date, while a
        // row on the same day hides the header.
        if (!(mSimpleDateFormat.format(item.rewardDate) == mSimpleDateFormat.format(previousItem.rewardDate))) {
            if (holder.separator != null && holder.rewardDate != null) {
                holder.separator!!.visibility = View.VISIBLE
                holder.rewardDate!!.text = mSimpleDateFormat.format(item.rewardDate)
            }
        } else {
            if (holder.separator != null) {
                // A recycled row may still show a header from its previous position, so the header
                // has to be hidden explicitly here.
                holder.separator!!.visibility = View.GONE
            }
        }
        return layoutView
    }

    fun setData(data: List<AccountTransaction>) {
        accountHistory = data
        // Replaces only this adapter's list field. getCount and getView both read that field, so
        // the refresh shows the new data.
        notifyDataSetChanged()
    }

    /**
     * Overridden to follow accountHistory rather than the list given to the ArrayAdapter
     * constructor, which setData does not change.
     */
    override fun getCount(): Int = accountHistory.size
}
