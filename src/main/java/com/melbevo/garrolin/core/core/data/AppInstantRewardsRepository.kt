/*
 * Instant rewards repository that requests the marketplace instant prizes category from the
 * server, with the reply going to the caller's NetworkCallback, and returns the user banks
 * observed from the database.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.InstantRewardsResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import javax.inject.Inject

class AppInstantRewardsRepository @Inject constructor(): InstantRewardsRepository{

    private val db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    private val restClient = ClientContent.INSTANCE

    override fun getInstantRewardsCategory(networkCallback: NetworkCallback<InstantRewardsResponse>) {
        // The category is sent as the enum constant's toString value.
        restClient.getInstantRewards(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString(), networkCallback)
    }

    override fun getUserBank() = db.userBankDao().observeUserBanks()



}
