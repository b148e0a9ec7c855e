/*
 * Drives the change-password flow for the stored user profile, which is read from the repository
 * at construction. A caller first requests an SMS code for a phone number, then submits that code
 * with the new password through resetPassword. On success the view model itself calls
 * secureTemporaryUser, and only that step's success is signalled, on secureTempUserLiveData. The
 * SMS step reports results as (status, error) pairs, while failures of the reset and securing
 * steps go to showErrorLiveData instead.
 */
package com.garrolin.my_account.change_password

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.mutable
import com.melbevo.garrolin.core.core.extentions.single
import javax.inject.Inject

class SettingsChangePasswordViewModel @Inject constructor(
    private val repository: SettingsRepository
) : BaseViewModel() {

    val userProfileLiveData = mutable<UserProfileEntity>()
    /**
     * Only ever receives "success" to null; failures of this step are posted to showErrorLiveData.
     */
    val secureTempUserLiveData = single<Pair<String, NetworkError?>>()
    val passwordResetSMSCodeLiveData = single<Pair<String, NetworkError?>>()
    val showErrorLiveData = single<NetworkError>()

    init {
        getUserProfile()
    }

    fun getUserProfile() {
        userProfileLiveData.value = repository.getUserProfile()
    }

    fun secureTemporaryUser() {
        repository.secureTemporaryUser(object : NetworkCallback<UserProfileEntity>() {
            override fun onSuccess(userProfileEntity: UserProfileEntity?) {
                secureTempUserLiveData.postValue("success" to null)
            }

            override fun onFailure(error: NetworkError) {
                showErrorLiveData.postValue(error)
            }
        })
    }

    fun requestPasswordResetSMSCode(phoneNumber: String?) {
        // A null phone number sends no request, and nothing is posted to
        // passwordResetSMSCodeLiveData.
        phoneNumber?.let { phone ->
            repository.requestPasswordResetSMSCode(phone, object :
                NetworkCallback<SendSMSResponse>() {
                override fun onSuccess(sendSMSResponse: SendSMSResponse?) {
                    passwordResetSMSCodeLiveData.postValue("success" to null)
                }

                override fun onFailure(error: NetworkError) {
                    // Unlike the other steps, an SMS failure stays on this pair, tagged "failure"
                    // with its error, rather than going to showErrorLiveData.
                    passwordResetSMSCodeLiveData.postValue("failure" to error)
                }
            })
        }
    }

    fun resetPassword(smsCode: String, newPassword: String) {
        repository.resetPassword(smsCode, newPassword, object :
            NetworkCallback<PasswordResetResponse>() {
            override fun onSuccess(passwordResetResponse: PasswordResetResponse?) {
                // A successful reset chains straight into securing the temporary user, so
                // observers learn that the whole flow succeeded only from secureTempUserLiveData.
                secureTemporaryUser()
            }

            override fun onFailure(error: NetworkError) {
                showErrorLiveData.postValue(error)
            }
        })
    }
}
