/*
 * Serves the VIP screens by forwarding tier and VIP change requests to ClientContent and reading
 * the user's profile and bank from Room. The two getProfileVipChange overloads differ only in
 * whether act and pkg are sent, and both report through a ProfileVipChangeResponse callback.
 * Neither network call stores its result here.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.GetVipDetailsResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

import javax.inject.Inject

class AppVipRepository @Inject constructor() : VipRepository {

    private val db: GarrolinDatabase
    private val restClient: ClientContent

    init {
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
        restClient = ClientContent.INSTANCE
    }

    override fun getTier(networkCallback: NetworkCallback<GetVipDetailsResponse>) {
        // getTier maps to the client's getVipDetails; the names differ, but no conversion happens
        // in between.
        restClient.getVipDetails(networkCallback)
    }

    override fun getProfileVipChange(networkCallback: NetworkCallback<ProfileVipChangeResponse>) {
        restClient.getProfileVipChange(networkCallback)
    }

    override fun getProfileVipChange(act: String, pkg: String, networkCallback: NetworkCallback<ProfileVipChangeResponse>) {
        restClient.getProfileVipChange(act, pkg, networkCallback)
    }

    override fun getUserProfile(): LiveData<UserProfileEntity> {
        return db.userProfileDao().observeUserProfiles()
    }

    override fun queryUserBanks(): UserBankEntity? {
        // Unlike getUserProfile, this is a one-shot read and returns null when no bank row exists.
        return db.userBankDao().queryUserBanks()
    }
}
