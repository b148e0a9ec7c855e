/*
 * Exposes four read-only LiveData streams for an account screen: menu entries, bank, contest
 * entries and profile. There are no writes or network callbacks, so changes appear only when the
 * underlying data is updated elsewhere.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

interface MyAccountRepository {
    fun getNavigationMenuData(): LiveData<List<NavigationMenuEntity>>
    fun getUserBank(): LiveData<UserBankEntity>
    fun getContestsEntries(): LiveData<UserContestsEntity>
    fun getUserProfile(): LiveData<UserProfileEntity>
}
