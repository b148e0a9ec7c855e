/*
 * Covers the prize wheel flow: rules and spins are keyed by opportunity ids, while the
 * presentation fetch takes no key. Every result comes through a NetworkCallback.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelRulesResponse
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelSpinResponse

interface PrizeWheelRepository {
    fun getPrizeWheelRules(oppID: String, sysOppID: String, networkCallback: NetworkCallback<PrizeWheelRulesResponse>)
    fun getPrizeWheelPresentation(networkCallback: NetworkCallback<PrizeWheelPresentationResponse>)
    /**
     * playType is the only optional argument, and the spin also needs a uniqueOppID.
     */
    fun getPrizeWheelSpin(oppID: String, sysOppID: String, uniqueOppID: String, playType: String?, networkCallback: NetworkCallback<PrizeWheelSpinResponse>)
}
