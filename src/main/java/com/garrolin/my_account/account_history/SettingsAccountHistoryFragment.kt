package com.garrolin.my_account.account_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.models.AccountTransaction
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentSettingsAccountHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Settings screen listing the account's transactions, newest first. The date bar above the list
 * shows the day of the top visible row; the adapter puts a header on each later day's first row.
 */
class SettingsAccountHistoryFragment : BaseFragment() {

    private lateinit var viewModel: SettingsAccountHistoryViewModel
    private var _binding: FragmentSettingsAccountHistoryBinding? = null
    private val binding get() = _binding!!

    /**
     * The same pattern as the adapter's row headers, so the bar and the headers read alike.
     */
    private val mSimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model asks for the audit trail when it is created.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsAccountHistoryViewModel::class.java)
        _binding = FragmentSettingsAccountHistoryBinding.inflate(inflater, container, false)
        // Today's date and the progress bar show until the history arrives.
        binding.rewardDate.text = mSimpleDateFormat.format(Date())
        binding.pbProgressBar.visibility = View.VISIBLE
        binding.lvAccountHistory.visibility = View.GONE
        binding.tvAccountHistory.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun observeViewModel() {
        // A failed request arrives as an empty list, so it shows the empty-state text too.
        viewModel.accountHistoryLiveData.observe(viewLifecycleOwner, Observer { history ->
            binding.pbProgressBar.visibility = View.GONE
            if (history.isNullOrEmpty()) {
                binding.lvAccountHistory.visibility = View.GONE
                binding.tvAccountHistory.visibility = View.VISIBLE
            } else {
                binding.lvAccountHistory.visibility = View.VISIBLE
                binding.tvAccountHistory.visibility = View.GONE
                showHistory(history)
            }
        })
    }

    private fun showHistory(history: List<AccountTransaction>) {
        // The adapter is an ArrayAdapter, which counts the list it was built with, so each new
        // list gets a new adapter.
        binding.lvAccountHistory.adapter = SettingsAccountHistoryAdapter(
            requireContext(), layoutInflater, R.layout.account_transaction_row_b, history
        )
        binding.rewardDate.text = mSimpleDateFormat.format(history[0].rewardDate)
        binding.lvAccountHistory.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                if (firstVisibleItem in history.indices) {
                    binding.rewardDate.text = mSimpleDateFormat.format(history[firstVisibleItem].rewardDate)
                }
            }
        })
    }
}
