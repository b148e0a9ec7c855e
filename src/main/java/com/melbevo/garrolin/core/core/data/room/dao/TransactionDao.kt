/*
 * Writes a profile response's bank, contests and profile parts into their own tables in one
 * transaction.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.room.Dao
import androidx.room.Transaction

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.api.responses.ProfileResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase

@Dao
interface TransactionDao {
    /**
     * Each part is inserted only when it is non-null, using replace on conflict. A missing part
     * leaves that table's existing rows untouched.
     */
    @Transaction
    fun updateUser(profileResponse: ProfileResponse) {
        if (profileResponse.bank != null) {
            GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao()
                .insertUserBanks(profileResponse.bank)
        }
        if (profileResponse.contests != null) {
            GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userContestsDao()
                .insertUserContests(profileResponse.contests)
        }
        if (profileResponse.profile != null) {
            GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao()
                .insertUserProfiles(profileResponse.profile)
        }
    }
}
