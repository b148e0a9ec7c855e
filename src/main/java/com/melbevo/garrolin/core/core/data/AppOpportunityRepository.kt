/*
 * Gathers the opportunity and scratch-game operations behind one interface. Scratch games are read
 * from GarrolinDB, opportunity lists come from ClientContent, and the played state is written to
 * every store that keeps it. Dashboard, contests and daily-bonus lists all use the same
 * getProfileOpportunities request and differ only in the OpportunityView passed as a string.
 * Network methods return nothing and report through the caller's NetworkCallback.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.ComPackagesResponse
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.game.ScratchGame

import javax.inject.Inject

/**
 * This repository spans two local stores, the older GarrolinDB from GarrolinCore and the Room
 * database, plus the shared ClientContent object.
 */
class AppOpportunityRepository @Inject constructor() : OpportunityRepository {

    private val db : GarrolinDB
    private val roomDb : GarrolinDatabase
    private val restClient: ClientContent
    init {
        db = GarrolinCore.getGarrolinDBInstance()
        roomDb = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
        restClient = ClientContent.INSTANCE
    }

    override fun getScratchGames(): List<ScratchGame> {
        return db.scratchGames
    }

    override fun getProfileOpportunitiesResponse(): ProfileOpportunitiesResponse {
        // Reads a property held on ClientContent instead of issuing a request, so no callback is
        // involved.
        return restClient.profileOpportunitiesResponse
    }

    override
    fun getProfileOpportunities(callback: NetworkCallback<ProfileOpportunitiesResponse>) {
        // The view goes out as the string form of the OpportunityView constant.
        // loadContestsAndInstantRewardsOpportunities and getTodayBonus reuse this same call with
        // other constants.
        restClient.getProfileOpportunities(ClientContent.OpportunityView.DASH.toString(), callback)
    }

    override
    fun updateAppVersion(
        appVersionName: String,
        googleAdvertisingID: String,
        serverCode: String,
        callback: NetworkCallback<UserProfileEntity>
    ) {
        // All four arguments pass through unchanged, and the callback receives a UserProfileEntity
        // rather than a dedicated response type.
        restClient.updateAppVersion(appVersionName, googleAdvertisingID, serverCode, callback)
    }

    override
    fun expireProfileOpportunities() {
        restClient.expireProfileOpportunities()
    }

    override
    fun loadContestsAndInstantRewardsOpportunities(callback: NetworkCallback<ProfileOpportunitiesResponse>) {
        restClient.getProfileOpportunities(ClientContent.OpportunityView.MARKETPLACE_CONTESTS.toString(), callback)
    }

    override
    fun getTodayBonus(callback: NetworkCallback<ProfileOpportunitiesResponse>) {
        restClient.getProfileOpportunities(ClientContent.OpportunityView.MARKETPLACE_DAILY_BONUS.toString(), callback)
    }

    override
    fun getUniqueOppId(oppID: String, referrer: String?, networkCallback: NetworkCallback<UniqueOppResponse>) {
        // referrer may be null and is forwarded as given.
        restClient.getUniqueOppId(oppID, referrer, networkCallback)
    }

    override
    fun consent(networkCallback: NetworkCallback<ConsentResponse>) {
        restClient.consent(networkCallback)
    }

    override
    fun getOpportunityRefreshTime(): Long {
        return restClient.opportunityRefreshTime
    }

    /**
     * Marks the opportunity as fulfilled in the alerts table, the local opportunity
     * and scratch game stores, and the cached opportunities response.
     */
    override
    fun updateScratchGameAlreadyPlayed(id: String, isPlayed: Boolean) {
        // The order is the Room alerts table, then the GarrolinDB opportunity and scratch-game
        // rows, then the client's cached response. The writes are not grouped, so if a later one
        // throws, the earlier stores already hold the new value and the later ones do not.
        roomDb.alertsDao().updateAlertUniqueOppIdFulfilled(id, isPlayed)
        db.updateOpportunitiesFulfilled(id, isPlayed)
        db.updateScratchGamesPlayed(id, isPlayed)
        restClient.updateProfileOpportunitiesResponseFulfilled(id, isPlayed)
    }

    override
    fun getScratchGamesByUniqueOppID(id: String): List<ScratchGame> {
        // Queries the same GarrolinDB store that updateScratchGameAlreadyPlayed writes through
        // updateScratchGamesPlayed.
        return db.getScratchGamesByUniqueOppID(id)
    }

    override fun postComPackages(callback: NetworkCallback<ComPackagesResponse>) {
        restClient.postComPackages(callback)
    }
}
