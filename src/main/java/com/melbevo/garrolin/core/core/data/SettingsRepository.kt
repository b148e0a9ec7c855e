/*
 * Gathers profile and account settings. The profile can be read synchronously as a nullable value
 * or observed, and can be written locally. Server operations cover profile edits, account history,
 * SMS password reset, do-not-sell opt-out, CCPA and RTBF requests, and securing a temporary user.
 * Each server operation delivers its response through a NetworkCallback.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

interface SettingsRepository {
    /**
     * Returns null when no profile is available, while observeUserProfile gives the same data as a
     * stream.
     */
    fun getUserProfile(): UserProfileEntity?
    fun observeUserProfile(): LiveData<UserProfileEntity>
    fun updateUserProfile(userProfile: UserProfileEntity)
    /**
     * All fourteen profile fields are non-null Strings, so callers pass empty strings for unset
     * values instead of null.
     */
    fun updateUserProfileOnServer(
        first_name: String,
        last_name: String,
        email: String,
        gender: String,
        birth_day: String,
        phone: String,
        address1: String,
        address2: String,
        city: String,
        state: String,
        zip: String,
        login_email: String,
        login_password: String,
        access_type: String,
        networkCallback: NetworkCallback<UserProfileEntity>
    )

    fun getAccountHistory(networkCallback: NetworkCallback<AuditTrailResponse>)
    /**
     * The formatted phone number may be null; how a null is handled is left to the implementation.
     */
    fun requestPasswordResetSMSCode(phoneNumberFormatted: String?, networkCallback: NetworkCallback<SendSMSResponse>)
    /**
     * smsCode may be null, while newPassword must always be given.
     */
    fun resetPassword(smsCode: String?, newPassword: String, networkCallback: NetworkCallback<PasswordResetResponse>)
    /**
     * The opt-out is sent as a Boolean flag, so one call can set or clear it.
     */
    fun optDns(do_not_sell: Boolean, networkCallback: NetworkCallback<OptDnsResponse>)
    fun profileCcpa(networkCallback: NetworkCallback<ProfileCcpaResponse>)
    fun secureTemporaryUser(networkCallback: NetworkCallback<UserProfileEntity>)
    fun profileRtbf(networkCallback: NetworkCallback<ProfileRtbfResponse>)
}
