/*
 * Forwards the three prize wheel requests to the shared ClientContent client and touches no local
 * database. Each method returns nothing, and its result arrives through the caller's
 * NetworkCallback. The presentation request fixes the view to SPINWHEEL. Rules and spin take their
 * opportunity identifiers from the caller.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelRulesResponse
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelSpinResponse

import javax.inject.Inject

class AppPrizeWheelRepository @Inject constructor() : PrizeWheelRepository {

    private val restClient: ClientContent

    init {
        restClient = ClientContent.INSTANCE
    }

    override fun getPrizeWheelPresentation(networkCallback: NetworkCallback<PrizeWheelPresentationResponse>) {
        restClient.getPrizeWheelPresentation(ClientContent.OpportunityView.SPINWHEEL.toString(), networkCallback)
    }

    override fun getPrizeWheelRules(
        oppID: String,
        sysOppID: String,
        networkCallback: NetworkCallback<PrizeWheelRulesResponse>
    ) {
        restClient.getPrizeWheelRules(oppID, sysOppID, networkCallback)
    }

    override fun getPrizeWheelSpin(
        oppID: String,
        sysOppID: String,
        spinUniqueID: String,
        type: String?,
        networkCallback: NetworkCallback<PrizeWheelSpinResponse>
    ) {
        // type is nullable and goes through unchanged, alongside the spin's unique id.
        restClient.getPrizeWheelSpin(oppID, sysOppID, spinUniqueID, type, networkCallback)
    }

}
