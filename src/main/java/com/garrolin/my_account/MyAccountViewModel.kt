/*
 * Exposes the repository's navigation menu, user profile, bank and contest-entry streams as
 * LiveData fields for the UI to observe. Each repository getter is called once, when the injected
 * constructor runs. Observers therefore share the same LiveData instances for the ViewModel's
 * lifetime.
 */
package com.garrolin.my_account

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.MyAccountRepository
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import javax.inject.Inject

class MyAccountViewModel @Inject constructor(repository: MyAccountRepository) :
    BaseViewModel() {

    val navMenuLiveData: LiveData<List<NavigationMenuEntity>> = repository.getNavigationMenuData()
    val userProfileLiveData: LiveData<UserProfileEntity> = repository.getUserProfile()
    val userBankLiveData: LiveData<UserBankEntity> = repository.getUserBank()
    val contestsEntriesLiveData: LiveData<UserContestsEntity> = repository.getContestsEntries()
}
