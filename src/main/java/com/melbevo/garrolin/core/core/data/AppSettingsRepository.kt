/*
 * Backs the settings screens with two sources. The Room user profile table is used for reading and
 * storing the local profile, and ClientContent handles each server operation: profile updates,
 * account history, password reset and privacy requests. Server methods return nothing and deliver
 * results to the given NetworkCallback. None of them writes the Room profile here, so only
 * updateUserProfile changes the local copy and what its observers see.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

import javax.inject.Inject

class AppSettingsRepository @Inject constructor() : SettingsRepository {

    private val db: GarrolinDatabase
    private val restClient: ClientContent

    init {
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
        restClient = ClientContent.INSTANCE
    }

    override fun observeUserProfile(): LiveData<UserProfileEntity> {
        // This read is observable; getUserProfile below is the one-shot read and returns null when
        // no profile row is stored.
        return db.userProfileDao().observeUserProfiles()
    }

    override fun getUserProfile(): UserProfileEntity? {
        return db.userProfileDao().queryUserProfiles()
    }

    override fun updateUserProfileOnServer(
        firstName: String,
        lastName: String,
        email: String,
        gender: String,
        birthday: String,
        phone: String,
        street1: String,
        street2: String,
        city: String,
        state: String,
        zip: String,
        loginEmail: String,
        password: String,
        accessType: String,
        networkCallback: NetworkCallback<UserProfileEntity>
    ) {
        // The fourteen values are forwarded by position in parameter order. Adding or reordering a
        // field has to be done in both signatures together, because swapping two String arguments
        // would still compile.
        restClient.updateUserProfile(
            firstName,
            lastName,
            email,
            gender,
            birthday,
            phone,
            street1,
            street2,
            city,
            state,
            zip,
            loginEmail,
            password,
            accessType,
            networkCallback
        )
    }

    override fun updateUserProfile(userProfile: UserProfileEntity) {
        // The write goes through the DAO's insert into the profile table, which is the table
        // observeUserProfile watches.
        db.userProfileDao().insertUserProfiles(userProfile)
    }

    override fun getAccountHistory(networkCallback: NetworkCallback<AuditTrailResponse>) {
        restClient.getAccountHistory(networkCallback)
    }

    override fun secureTemporaryUser(networkCallback: NetworkCallback<UserProfileEntity>) {
        restClient.getSecureTemporaryUser(networkCallback)
    }

    override fun requestPasswordResetSMSCode(
        phoneNumberFormatted: String?,
        networkCallback: NetworkCallback<SendSMSResponse>
    ) {
        // The phone number may be null and is forwarded without any check here.
        restClient.requestPasswordResetSMSCode(phoneNumberFormatted, networkCallback)
    }

    override fun resetPassword(
        smsCode: String?,
        newPassword: String,
        networkCallback: NetworkCallback<PasswordResetResponse>
    ) {
        // smsCode may be null and is passed on with the new password as given.
        restClient.resetPassword(smsCode, newPassword, networkCallback)
    }

    override fun optDns(do_not_sell: Boolean, networkCallback: NetworkCallback<OptDnsResponse>) {
        // The flag is forwarded as given, so this one method serves both true and false.
        restClient.optDns(do_not_sell, networkCallback)
    }

    override fun profileCcpa(networkCallback: NetworkCallback<ProfileCcpaResponse>) {
        restClient.profileCcpa(networkCallback)
    }

    override fun profileRtbf(networkCallback: NetworkCallback<ProfileRtbfResponse>) {
        restClient.profileRtbf(networkCallback)
    }

}
