/*
 * Backs the account's legal settings. It loads the stored user profile, sends optDns, profileCcpa
 * and profileRtbf requests through the repository, saves profile edits and logs out. Each request
 * posts its response, which may be null, to its own holder, while failures from all three go to
 * the shared errorLiveData. Nothing is loaded at construction, so the screen must call
 * getUserProfile itself before userProfileLiveData holds a value.
 */
package com.garrolin.my_account.legal

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.mutable
import com.melbevo.garrolin.core.core.extentions.single
import javax.inject.Inject

class SettingsLegalViewModel @Inject constructor(
    private val repository: SettingsRepository
) : BaseViewModel() {

    val userProfileLiveData = mutable<UserProfileEntity>()
    val optDnsLiveData = single<OptDnsResponse>()
    val profileCcpaLiveData = single<ProfileCcpaResponse>()
    val profileRtbfLiveData = single<ProfileRtbfResponse>()
    val errorLiveData = single<NetworkError>()

    fun getUserProfile() {
        // postValue delivers the profile on a later main-thread pass rather than at once, so this
        // call may be made off the main thread.
        userProfileLiveData.postValue(repository.getUserProfile())
    }

    /**
     * The do_not_sell flag is passed to the repository unchanged, and the response is posted even
     * when null, so observers must handle a null value.
     */
    fun optDns(do_not_sell: Boolean) {
        repository.optDns(do_not_sell, object : NetworkCallback<OptDnsResponse>() {
            override fun onSuccess(response: OptDnsResponse?) {
                optDnsLiveData.postValue(response)
            }

            override fun onFailure(error: NetworkError?) {
                errorLiveData.postValue(error)
            }
        })
    }

    /**
     * No profile data is passed from here; on success, the response, possibly null, goes to
     * profileCcpaLiveData.
     */
    fun profileCcpa() {
        repository.profileCcpa(object: NetworkCallback<ProfileCcpaResponse>() {
            override fun onSuccess(response: ProfileCcpaResponse?) {
                profileCcpaLiveData.postValue(response)
            }

            override fun onFailure(error: NetworkError?) {
                errorLiveData.postValue(error)
            }
        })
    }

    fun profileRtbf() {
        repository.profileRtbf(object : NetworkCallback<ProfileRtbfResponse>() {
            override fun onSuccess(response: ProfileRtbfResponse?) {
                profileRtbfLiveData.postValue(response)
            }

            override fun onFailure(error: NetworkError?) {
                errorLiveData.postValue(error)
            }
        })
    }

    /**
     * Writes the given profile through the repository without touching userProfileLiveData, so
     * call getUserProfile afterwards if the screen must show the saved values.
     */
    fun repositoryUpdate(userProfile: UserProfileEntity) {
        repository.updateUserProfile(userProfile)
    }

    fun logout() {
        // Logout is delegated to the GarrolinCore singleton; none of this view model's holders are
        // cleared here.
        GarrolinCore.getInstance().logout()
    }
}
