/*
 * Gathers opportunity operations. Most calls deliver server results through a NetworkCallback. A
 * few return values directly: the last profile opportunities response, a refresh time, and scratch
 * games filtered by unique opportunity id.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.ComPackagesResponse
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.game.ScratchGame

interface OpportunityRepository {
    fun postComPackages(callback: NetworkCallback<ComPackagesResponse>, )
    /**
     * Returns synchronously, unlike getProfileOpportunities, which delivers its result through a
     * callback.
     */
    fun getProfileOpportunitiesResponse(): ProfileOpportunitiesResponse
    fun getProfileOpportunities(callback: NetworkCallback<ProfileOpportunitiesResponse>)
    fun getOpportunityRefreshTime(): Long
    fun expireProfileOpportunities()
    fun loadContestsAndInstantRewardsOpportunities(callback: NetworkCallback<ProfileOpportunitiesResponse>)
    fun getTodayBonus(callback: NetworkCallback<ProfileOpportunitiesResponse>)
    fun consent(networkCallback: NetworkCallback<ConsentResponse>)
    /**
     * referrer may be null, while oppID must always be supplied.
     */
    fun getUniqueOppId(oppID: String, referrer: String?, networkCallback: NetworkCallback<UniqueOppResponse>)
    fun getScratchGames(): List<ScratchGame>
    fun updateScratchGameAlreadyPlayed(id: String, played: Boolean)
    /**
     * Lookup uses the unique opportunity id that getUniqueOppId supplies through its callback.
     */
    fun getScratchGamesByUniqueOppID(uniqueOppId: String): List<ScratchGame>
    /**
     * The updated UserProfileEntity reaches the caller only through the callback.
     */
    fun updateAppVersion(appVersionName: String, googleAdvertisingID: String, serverCode: String, callback: NetworkCallback<UserProfileEntity>)

}
