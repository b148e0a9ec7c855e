/*
 * Exposes the repository's observed user profile and pushes profile edits to the server, reporting
 * each result through a separate LiveData. updateUserProfile takes the editable fields and
 * credentials from the caller. It copies email, phone and address from the latest cached profile,
 * so those values are resent unchanged. On success the returned entity is saved locally before the
 * result is posted.
 */
package com.garrolin.my_account.profile

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.single
import javax.inject.Inject

class SettingsMyProfileViewModel @Inject constructor(private val repository: SettingsRepository) :
    BaseViewModel() {

    val userProfileLiveData = repository.observeUserProfile()
    /**
     * The first element is "success" or "failure", and the second holds the network error or null.
     */
    val profileUpdateResultLiveData = this.single<Pair<String, NetworkError?>>()

    fun updateUserProfile(
        firstName: String,
        lastName: String,
        gender: String,
        dob: String,
        loginEmail: String,
        password: String,
        accessType: String
    ) {
        // Null if the profile has not been loaded yet, in which case every carried-over field is
        // sent as an empty string.
        val userProfile = userProfileLiveData.value
        val email: String = userProfile?.UserEmail ?: ""
        val contactNumber: String = userProfile?.ContactNumber ?: ""
        val streetAddress1: String = userProfile?.StreetAddress1 ?: ""
        val streetAddress2: String = userProfile?.StreetAddress2 ?: ""
        val city: String = userProfile?.City ?: ""
        val state: String = userProfile?.State ?: ""
        val zipCode: String = userProfile?.Zip ?: ""
        repository.updateUserProfileOnServer(
            firstName,
            lastName,
            email,
            gender,
            dob,
            contactNumber,
            streetAddress1,
            streetAddress2,
            city,
            state,
            zipCode,
            loginEmail,
            password,
            accessType,
            object : NetworkCallback<UserProfileEntity>() {
                override fun onSuccess(data: UserProfileEntity?) {
                    data?.let {
                        // A null response skips the local save, but success is still reported.
                        repository.updateUserProfile(it)
                    }
                    // postValue works from any thread, whichever thread the callback runs on.
                    profileUpdateResultLiveData.postValue(("success" to null))
                }

                override fun onFailure(networkError: NetworkError?) {
                    profileUpdateResultLiveData.postValue(("failure" to networkError))
                }
            })
    }
}
