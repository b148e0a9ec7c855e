/*
 * Exposes the stored user profile from the repository and sends updated contact details to the
 * server. updateUserProfile combines the entered fields with the name, gender and birth date from
 * the latest profile value. On success, it saves the profile the server returns through the
 * repository, where userProfileLiveData can pick it up, and it reports the outcome once as a
 * status string with an optional error.
 */
package com.garrolin.my_account.manage_contact

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.base.live_data.SingleLiveData
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.single
import javax.inject.Inject

class SettingsManageContactViewModel @Inject constructor(
    private val repository: SettingsRepository
) : BaseViewModel() {

    /**
     * Fetched once, when the view model is built, and shared by every observer.
     */
    val userProfileLiveData: LiveData<UserProfileEntity> = repository.observeUserProfile()
    /**
     * Carries "success" with a null error, or "failure" with the NetworkError.
     */
    val profileUpdateResultLiveData: SingleLiveData<Pair<String, NetworkError?>> = single<Pair<String, NetworkError?>>()

    fun updateUserProfile(email: String, contactNumber: String, address1: String, address2: String,
                          city: String, state: String, zip: String, loginEmail: String, password: String, accessType: String) {
        // The value is null if nothing has been emitted yet; then the name, gender and birth date
        // are sent as empty strings.
        val userProfile = userProfileLiveData.value
        repository.updateUserProfileOnServer(
            first_name = userProfile?.FirstName ?: "",
            last_name = userProfile?.LastName ?: "",
            email = email,
            gender = userProfile?.Gender ?: "",
            birth_day = userProfile?.DOB ?: "",
            phone = contactNumber,
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zip = zip,
            login_email = loginEmail,
            login_password = password,
            access_type = accessType,
            networkCallback = object : NetworkCallback<UserProfileEntity>() {
                override fun onSuccess(response: UserProfileEntity?) {
                    response?.let {
                        // A null response still reports success, but the stored profile is left
                        // unchanged.
                        repository.updateUserProfile(it)
                    }
                    // postValue can be called from any thread, so it works whichever thread runs
                    // the callback.
                    profileUpdateResultLiveData.postValue("success" to null)
                }

                override fun onFailure(error: NetworkError) {
                    // The same failure label is used for every error; the NetworkError carries the
                    // detail.
                    profileUpdateResultLiveData.postValue("failure" to error)
                }

            }
        )
    }
}
