/*
 * Exposes the stored user profile from SettingsRepository through two LiveData fields and forwards
 * analytics event keys to EventHandler.
 */
package com.garrolin.my_account.settings

import androidx.lifecycle.MutableLiveData
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.base.live_data.SingleLiveData
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.mutable
import com.melbevo.garrolin.core.core.extentions.single
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val repository: SettingsRepository,
) : BaseViewModel() {

    val userProfileLiveData: MutableLiveData<UserProfileEntity> = mutable()
    val updatedUserProfileLiveData: SingleLiveData<UserProfileEntity> = single()

    init {
        // Because the profile loads in init, observers of userProfileLiveData receive it as soon
        // as they subscribe.
        getUserProfile()
    }

    fun getUserProfile() {
        // setValue must run on the main thread, and it updates the value immediately.
        userProfileLiveData.value = repository.getUserProfile()
    }

    fun getUpdatedUserProfile() {
        // postValue may be called from any thread and delivers the value to observers later on the
        // main thread.
        updatedUserProfileLiveData.postValue(repository.getUserProfile())
    }

    fun trackEvent(key: String) {
        // Each event is sent with an empty parameter map.
        EventHandler.getInstance().tagGenericEventTrackerEvent(key, HashMap())
    }
}
