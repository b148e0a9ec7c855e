/*
 * Loads the account's reward history once, when the view model is built, and exposes it as a list
 * of AccountTransaction through accountHistoryLiveData. Each audit-trail entry from the repository
 * response is mapped field by field into a transaction, and the list is sorted newest first before
 * it is published. A null or empty trail and a network failure both publish an empty list, so
 * observers get a list in each outcome.
 */
package com.garrolin.my_account.account_history

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.extentions.mutable
import com.melbevo.garrolin.core.core.models.AccountTransaction
import javax.inject.Inject

class SettingsAccountHistoryViewModel @Inject constructor (
    private val repository: SettingsRepository
) : BaseViewModel() {

    /**
     * The request starts as soon as the view model is constructed; getAccountHistory is private,
     * so no caller can run it again.
     */
    init {
        getAccountHistory()
    }

    val accountHistoryLiveData = mutable<List<AccountTransaction>>()

    private fun getAccountHistory() {
        repository.getAccountHistory(object : NetworkCallback<AuditTrailResponse>() {
            override fun onSuccess(response: AuditTrailResponse?) {
                val accountTransactionList = mutableListOf<AccountTransaction>()
                // A null response leaves auditTrail null, which sends control to the else branch
                // below and publishes an empty list.
                val auditTrail = response?.auditTrail

                if (!auditTrail.isNullOrEmpty()) {
                    for (auditTrail in auditTrail) {
                        accountTransactionList.add(
                            AccountTransaction(
                                auditTrail.rewardCategory,
                                auditTrail.rewardDate,
                                auditTrail.rewardDescription,
                                auditTrail.rewardImageUrl,
                                auditTrail.rewardType,
                                auditTrail.rewardValue
                            )
                        )

                        // This runs inside the loop, so the list is re-sorted and republished
                        // after each added entry; the last value set holds every mapped entry in
                        // order.
                        accountHistoryLiveData.value = sortTransactions(accountTransactionList)
                    }
                } else {
                    accountHistoryLiveData.value = mutableListOf<AccountTransaction>()
                }
            }

            override fun onFailure(error: NetworkError?) {
                accountHistoryLiveData.value = mutableListOf()
            }
        })
    }

    // Newest transactions first
    private fun sortTransactions(transactions: MutableList<AccountTransaction>): List<AccountTransaction> {
        // Orders by rewardDate, descending: for lhs dated day 1 and rhs dated day 5, lhs is before
        // rhs, so the comparator returns 1 and day 5 sorts ahead. The sort is done in place, and
        // the caller's own list is returned.
        transactions.sortWith { lhs, rhs ->
            when {
                lhs.rewardDate.before(rhs.rewardDate) -> 1
                lhs.rewardDate.equals(rhs.rewardDate) -> 0
                lhs.rewardDate.after(rhs.rewardDate) -> -1
                else -> -1
            }
        }
        return transactions
    }
}
