/*
 * Shows the user's account transactions as a list grouped under date headers, with a top bar
 * showing the date of the rows in view. onCreateView inflates the layout, binds
 * AccountTransactionAdapter to mAccountHistory and shows a progress bar. It then asks
 * ClientContent for the history; the callback replaces the progress bar with either the list or
 * the empty-state text. On success the shared list is sorted newest first before the adapter
 * refreshes, so the adapter and the scroll listener both read the same ordered list. Each row
 * shows a description, a formatted value and an icon, plus a date separator where the day changes.
 */
package com.garrolin.scratch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse
import com.melbevo.garrolin.core.core.models.AccountTransaction
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingsAccountHistoryFragment : GarrolinBaseFragment() {

    private var mFragmentContainerView: View? = null
    private val TAG = SettingsAccountHistoryFragment::class.java.simpleName
    /**
     * The one list shared by the network call, the adapter and the scroll listener; the adapter
     * holds a reference to it, so it is sorted in place and never replaced.
     */
    private val mAccountHistory = ArrayList<AccountTransaction>()
    /**
     * Both the date bar's display and its re-parse in onScroll use this "MM/dd/yy" pattern, so
     * text it writes can be read back. Times within a day are dropped.
     */
    private val mSimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentContainerView = inflater.inflate(R.layout.fragment_settings_account_history, container, false)
        val dateBar = mFragmentContainerView!!.findViewById<TextView>(R.id.reward_date)
        // Until data arrives, the bar shows today's date.
        dateBar.text = mSimpleDateFormat.format(Date())
        val lvAccountHistory = mFragmentContainerView!!.findViewById<ListView>(R.id.lvAccountHistory)
        val adapter = AccountTransactionAdapter(
            context!!,
            layoutInflater,
            R.layout.account_transaction_row_b,
            mAccountHistory
        )
        lvAccountHistory.adapter = adapter
        val tvAccountHistory = mFragmentContainerView!!.findViewById<TextView>(R.id.tvAccountHistory)
        val pbProgressBar = mFragmentContainerView!!.findViewById<ProgressBar>(R.id.pbProgressBar)
        // Only the progress bar shows while the request is pending; the list and the empty text
        // stay hidden until a callback picks one of them.
        pbProgressBar.visibility = View.VISIBLE
        lvAccountHistory.visibility = View.GONE
        tvAccountHistory.visibility = View.GONE
        ClientContent.INSTANCE.getAccountHistory(mAccountHistory, object : NetworkCallback<AuditTrailResponse>() {
            override fun onSuccess(auditResponse: AuditTrailResponse) {
                JRGLog.d(TAG + "getAccountHistory", "onSuccess")
                pbProgressBar.visibility = View.GONE
                // The result is judged by mAccountHistory, not by auditResponse. An empty list
                // shows the empty-state text instead of the list.
                if (mAccountHistory.size == 0) {
                    lvAccountHistory.visibility = View.GONE
                    tvAccountHistory.visibility = View.VISIBLE
                } else {
                    lvAccountHistory.visibility = View.VISIBLE
                    tvAccountHistory.visibility = View.GONE
                    // Sorting must come before notifyDataSetChanged and before reading index 0.
                    // After sorting, index 0 is the newest transaction, which seeds the date bar.
                    sortTransactions()
                    adapter.notifyDataSetChanged()
                    dateBar.text = mSimpleDateFormat.format(mAccountHistory[0].rewardDate)
                }
            }

            // A failure shows the same empty-state text as an empty result.
            override fun onFailure(error: NetworkError) {
                JRGLog.d(TAG + "getAccountHistory", "onFailure")
                pbProgressBar.visibility = View.GONE
                lvAccountHistory.visibility = View.GONE
                tvAccountHistory.visibility = View.VISIBLE
            }
        })
        // Moves the date bar to the date of the top visible row, but only when that date lies in
        // the scroll direction. Scrolling down moves it to an earlier date; scrolling up moves it
        // to a later one.
        lvAccountHistory.setOnScrollListener(object : AbsListView.OnScrollListener {
            // Holds firstVisibleItem from the previous onScroll call, so comparing the two shows
            // the scroll direction.
            private var firstVisiblePositionBuffer = 0
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                if (mAccountHistory.size > 0) {
                    val transaction: AccountTransaction =
                        lvAccountHistory.getItemAtPosition(lvAccountHistory.firstVisiblePosition) as AccountTransaction
                    var date: Date? = null
                    try {
                        // The bar's current date is read back from its text, since no Date field
                        // holds it. A ParseException is logged and leaves date null.
                        date = mSimpleDateFormat.parse(dateBar.text.toString())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Example: the buffer was 3 and firstVisibleItem is now 5, so the user
                    // scrolled down. The bar changes only if the top row is older than the bar's
                    // date.
                    if (firstVisiblePositionBuffer < firstVisibleItem && transaction.rewardDate.before(date)) {
                        dateBar.text = mSimpleDateFormat.format(transaction.rewardDate)
                    }
                    if (firstVisiblePositionBuffer > firstVisibleItem && transaction.rewardDate.after(date)) {
                        dateBar.text = mSimpleDateFormat.format(transaction.rewardDate)
                    }
                    // Updated on every call, even when the bar is unchanged, so the next call
                    // compares against the latest position.
                    firstVisiblePositionBuffer = firstVisibleItem
                }
            }
        })
        return mFragmentContainerView
    }

    /**
     * Row adapter that reads rows straight from the list it is given, so the fragment's in-place
     * sort and notifyDataSetChanged are enough to redraw it.
     */
    private class AccountTransactionAdapter(
        private val mContext: Context,
        private val mLayoutInflater: LayoutInflater,
        private val mLayoutResource: Int,
        private val mAccountHistory: List<AccountTransaction>
    ) : ArrayAdapter<AccountTransaction>(mContext, mLayoutResource, mAccountHistory) {

        /**
         * This formatter has the same pattern as the fragment's. Header text and the day
         * comparison both depend on it.
         */
        private val mSimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var convertView = convertView
            var viewHolder: ViewHolder?
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(mLayoutResource, parent, false)
                viewHolder = ViewHolder()
                viewHolder.separator = Utils.findById(convertView, R.id.reward_date_container)
                viewHolder.rewardDate = Utils.findById(convertView, R.id.reward_date) as TextView?
                viewHolder.container = Utils.findById(convertView, R.id.reward_container)
                viewHolder.rewardDescription = Utils.findById(convertView, R.id.reward_description) as TextView?
                viewHolder.rewardValue = Utils.findById(convertView, R.id.reward_value) as TextView?
                viewHolder.image = Utils.findById(convertView, R.id.reward_type_icon) as ImageView?
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            val transaction: AccountTransaction = mAccountHistory[position]
            var previousTransaction: AccountTransaction
            // For the first row, the previous transaction is the row itself, so the two dates
            // always match and its separator is hidden.
            previousTransaction = if (position != 0) {
                mAccountHistory[position - 1]
            } else {
                mAccountHistory[position]
            }

            //Reward Description
            if (viewHolder!!.rewardDescription != null) {
                viewHolder.rewardDescription!!.setText(transaction.rewardDescription)
            }

            //Reward Value
            if (viewHolder.rewardValue != null) {
                // Locale.US keeps "." as the decimal sign. For example, 2.5 cash shows "$2.50",
                // and 12.0 tokens shows "12 Tokens".
                if (transaction.rewardType == "CASH") {
                    viewHolder.rewardValue!!.text =
                        String.format(Locale.US, "$%.2f", transaction.rewardValue)
                } else if (transaction.rewardType == "TOKENS") {
                    viewHolder.rewardValue!!.text =
                        String.format(Locale.US, "%.0f Tokens", transaction.rewardValue)
                } else if (transaction.rewardType == "ENTRIES") {
                    viewHolder.rewardValue!!.text =
                        String.format(Locale.US, "%.0f Entries", transaction.rewardValue)
                }
            }

            //Reward Icon
            if (viewHolder.image != null) {
                // The category picks a built-in icon. An unmatched category leaves icon at 0.
                var icon = 0
                when (transaction.rewardCategory) {
                    "CONTEST" -> icon = R.drawable.ic_account_history_contests
                    "SCRATCHCARD" -> icon = R.drawable.ic_account_history_scratch_cards
                    "APPINSTALL" -> icon = R.drawable.ic_account_history_app_install
                    "DAILYREWARD" -> icon = R.drawable.ic_account_history_daily_reward
                    "REFERAFRIEND" -> icon = R.drawable.ic_account_history_share_with_friends
                }
                // Without an image URL, only the built-in icon loads. Otherwise the URL loads with
                // the built-in icon as placeholder and error image, and a listener logs failed
                // loads tagged with this fragment's name.
                if (TextUtils.isEmpty(transaction.rewardImageUrl)) {
                    Glide.with(mContext).load(icon).into(viewHolder.image!!)
                } else {
                    Glide.with(mContext)
                        .load(transaction.rewardImageUrl)
                        .error(icon)
                        .placeholder(icon)
                        .listener(
                            GlideUtils.getLoggingRequestListener(transaction.rewardImageUrl,
                                GlideUtils.getImageLoadingFailedEventMetaData(SettingsAccountHistoryFragment::class.java.simpleName, null)
                            )
                        )
                        .into(viewHolder.image!!)
                }
            }

            //Date Header
            if (mSimpleDateFormat.format(transaction.rewardDate) != mSimpleDateFormat.format(previousTransaction.rewardDate)) {
                // The separator shows only when this row's formatted day differs from the previous
                // row's. In a newest-first list, rows from the same day sit under the header drawn
                // above the first of them. Matching days hide it, which resets recycled rows that
                // had shown one.
                if (viewHolder.separator != null && viewHolder.rewardDate != null) {
                    viewHolder.separator!!.visibility = View.VISIBLE
                    viewHolder.rewardDate!!.text = mSimpleDateFormat.format(transaction.rewardDate)
                }
            } else {
                if (viewHolder.separator != null) {
                    viewHolder.separator!!.visibility = View.GONE
                }
            }
            return convertView
        }

        /**
         * Caches the row's child views, any of which may be null if the layout lacks it. Each use
         * above checks for null first.
         */
        private inner class ViewHolder {
            var separator: View? = null
            var rewardDate: TextView? = null
            var container: View? = null
            var rewardDescription: TextView? = null
            var rewardValue: TextView? = null
            var image: ImageView? = null
        }
    }

    /**
     * This method sorts account history transactions by dates
     */
    private fun sortTransactions() {
        // The comparator returns 1 when t1 is earlier, so earlier dates sort later. A Monday row
        // therefore ends up after a Tuesday row, giving newest first.
        mAccountHistory.sortWith { t1: AccountTransaction?, t2: AccountTransaction? ->
            if (t1!!.rewardDate!!.before(t2!!.rewardDate)) {
                return@sortWith 1
            } else if (t1.rewardDate!!.equals(t2.rewardDate)) {
                return@sortWith 0
            } else if (t1.rewardDate!!.after(t2.rewardDate)) {
                return@sortWith -1
            }
            -1
        }
    }
}
