/*
 * Backs a dashboard screen. It exposes repository-backed LiveData streams for alerts, hot zones,
 * user banks, contests and profile, plus one-shot event streams for opportunity loading, today's
 * bonus and content refresh. Most methods pass a NetworkCallback to a repository, then save data,
 * fall back to defaults or post an event depending on the outcome. The main chain is
 * updateAppVersion, which always ends in loadOpportunities, which calls
 * loadContestsAndInstantRewardsOpportunities on both outcomes before posting its result. Alerts
 * are refreshed by snapshotting the stored clicked flags, deleting the stored alerts and inserting
 * the server list with those flags carried over, so those steps must keep that order.
 */
package com.garrolin.onboarding

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.utils.ReferrerUtils
import com.melbevo.garrolin.core.core.api.dto.message.HotZonesMessage
import com.melbevo.garrolin.core.core.api.responses.AlertsResponse
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse
import com.melbevo.garrolin.core.core.api.responses.ComPackagesResponse
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse
import com.melbevo.garrolin.core.core.api.responses.NavigationMenuResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.AlertsRepository
import com.melbevo.garrolin.core.core.data.HotZoneRepository
import com.melbevo.garrolin.core.core.data.NavigationMenuRepository
import com.melbevo.garrolin.core.core.data.OpportunityRepository
import com.melbevo.garrolin.core.core.data.UserBankRepository
import com.melbevo.garrolin.core.core.data.UserProfileRepository
import com.melbevo.garrolin.core.core.data.VipRepository
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.enums.ActionType
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.core.models.Opportunity
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.game.ScratchGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Repositories are injected. alertsRepository and opportunityRepository are internal rather than
 * private, so other code in the same module can reach them directly.
 */
class DashboardViewModel @Inject constructor(
    internal val alertsRepository: AlertsRepository,
    private val hzRepository: HotZoneRepository,
    private val nmRepository: NavigationMenuRepository,
    internal val opportunityRepository: OpportunityRepository,
    private val ubRepository: UserBankRepository,
    private val upRepository: UserProfileRepository,
    private val vipRepository: VipRepository,
) : BaseViewModel() {

    /**
     * Each stream is taken once at construction from the repository's observe method, so observers
     * follow repository changes without calling any method here.
     */
    val alertsLiveData = alertsRepository.observeAlerts()
    val hotZonesLiveData = hzRepository.observeHotZones()
    val userBankLiveData = ubRepository.observeUserBanks()
    val userContestLiveData = ubRepository.observeUserContests()
    val userProfileLiveData = upRepository.observeUserProfile()

    /**
     * These event streams are written only through postValue inside network callbacks.
     * loadOpportunitiesResultLiveData receives true or false on every load, and the success and
     * failure streams then carry the payload or the error.
     */
    val loadOpportunitiesResultLiveData = single<Boolean>()
    val loadOpportunitiesSuccessLiveData = single<ProfileOpportunitiesResponse>()
    val loadOpportunitiesFailureLiveData = single<NetworkError>()
    /**
     * checkTodaysBonus posts false here on both success and failure.
     */
    val cloverDialogLiveData = single<Boolean>()
    val todayBonusLiveData = single<ProfileOpportunitiesResponse>()
    val refreshContentLiveData = single<Boolean>()

    /**
     * Runs on the IO dispatcher. A null response or null alerts list leaves the stored alerts
     * untouched, and a failure is only logged.
     */
    fun getAlerts() = viewModelScope.launch(Dispatchers.IO) {
        alertsRepository.getServerAlerts(object : NetworkCallback<AlertsResponse>() {
            override fun onSuccess(response: AlertsResponse?) {
                JRGLog.d("getAlerts", "onSuccess")
                response?.alerts?.let { alertEntities ->
                    updateAlerts(alertEntities)
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.d("getAlerts", "onFailure")
            }
        })
    }

    /**
     * Keeps the user's clicked state across server refreshes. For example, if stored alert "a" is
     * clicked and the server returns "a" and "b", "a" is inserted as clicked and "b" keeps the
     * server's value.
     */
    private fun updateAlerts(alertEntities: List<AlertsEntity>) {
        // The snapshot must be read before deleteAlerts, because the getter queries the database
        // and would find nothing afterwards.
        val alertsClicked = alertsClicked
        alertsRepository.deleteAlerts()
        for (alertEntity in alertEntities) {
            if (alertsClicked.containsKey(alertEntity.alertId)) {
                // When the stored flag is null, that null also overwrites the server's value,
                // because the check uses containsKey rather than the value.
                alertEntity.isClicked = alertsClicked.get(alertEntity.alertId)
            }
        }
        alertsRepository.insertAlerts(alertEntities)
    }

    /**
     * Rebuilt from a fresh database query on every access. If two stored rows share an alertId,
     * the flag from the later row wins.
     */
    private val alertsClicked: Map<String, Boolean?>
        private get() {
            val clickedStatuses = HashMap<String, Boolean?>()
            for (alertEntity in alertsRepository.getDbAlerts()) {
                clickedStatuses[alertEntity.alertId] = alertEntity.isClicked
            }
            return clickedStatuses
        }

    /**
     * This method and the next two read the repository synchronously on the caller's thread,
     * unlike getAlerts, which switches to IO.
     */
    fun getDbAlerts(): List<AlertsEntity> {
        return alertsRepository.getDbAlerts()
    }

    fun getUserAlerts(): List<AlertsEntity> {
        return alertsRepository.getUserAlerts()
    }

    fun getPastAlerts(): List<AlertsEntity> {
        return alertsRepository.getPastAlerts()
    }

    fun setAlertsClicked(alertEntity: AlertsEntity) = viewModelScope.launch(Dispatchers.IO) {
        alertsRepository.setAlertsClicked(alertEntity)
    }

    /**
     * Example: with oppUniqueID "u1", an empty campaign id and alertOppID "42", the builder gets
     * uniqueOppId=u1, the path segment 42 and a referrer. Uri.Builder keeps the path and query
     * separately, so appending the path after the query parameters still places it in the path.
     */
    fun getUriBuilder(alertEntity: AlertsEntity): Uri.Builder {
        val alertActionType = ActionType.getActionType(alertEntity.alertAction)
        val builder = DeepLinkHandler.getActionUriBuilder(alertActionType)
        if (!TextUtils.isEmpty(alertEntity.oppUniqueID)) {
            builder.appendQueryParameter("uniqueOppId", alertEntity.oppUniqueID)
        }
        if (!TextUtils.isEmpty(alertEntity.alertCampaignID)) {
            builder.appendQueryParameter("campaignId", alertEntity.alertCampaignID)
        }
        if (!TextUtils.isEmpty(alertEntity.alertOppID)) {
            builder.appendPath(alertEntity.alertOppID)
        }
        // The referrer is appended even when every optional field above is empty.
        builder.appendQueryParameter("referrer", getAlertsEntityReferrer(alertEntity))
        return builder
    }

    /**
     * Combines the alert's id, opportunity id, campaign id and title into one referrer string via
     * ReferrerUtils.
     */
    private fun getAlertsEntityReferrer(alertEntity: AlertsEntity): String {
        return ReferrerUtils.getAlertReferrer(
            alertEntity.alertId,
            alertEntity.alertOppID,
            alertEntity.alertCampaignID,
            alertEntity.alertTitle
        )
    }

    /**
     * Not launched on a dispatcher, so the request starts on the caller's thread. A successful
     * response with a null list saves nothing and does not load the defaults. Only a failure falls
     * back to defaultHotZones.
     */
    fun getHotZones() {
        hzRepository.getHotZones(object : NetworkCallback<HotZonesResponse>() {
            override fun onSuccess(response: HotZonesResponse?) {
                JRGLog.d("getHotZones", "onSuccess")
                val hotZones = response?.hotZones
                if (hotZones != null) {
                    val hotZonesArray = hotZones.toTypedArray();
                    // The spread operator passes the array as the repository's vararg parameter.
                    hzRepository.saveHotZones(*hotZonesArray)
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.d("getHotZones", "onFailure")
                hzRepository.defaultHotZones();
            }
        })
    }

    fun getHotZoneForUpdate(messages: HotZonesMessage) {
        hzRepository.getHotZoneForUpdate(messages)
    }

    /**
     * Stores hot zones supplied by the caller instead of fetching them. An empty list passes zero
     * entities to saveHotZones.
     */
    fun setHotZoneForUpdate(messages: List<HotZonesEntity>) {
        val hotZones = messages.toTypedArray();
        hzRepository.saveHotZones(*hotZones);
    }

    /**
     * Same pattern as getHotZones: a null item list on success saves nothing, and only a failure
     * loads the default menu.
     */
    fun getNavigationMenu() {
        nmRepository.getNavigationMenu(object : NetworkCallback<NavigationMenuResponse>() {
            override fun onSuccess(response: NavigationMenuResponse?) {
                JRGLog.d("getNavigationMenu", "onSuccess")
                val items = response?.items
                if (items != null) {
                    val itemsArray = items.toTypedArray();
                    nmRepository.saveNavigationMenu(*itemsArray)
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.d("getNavigationMenu", "onFailure")
                nmRepository.defaultNavigationMenu()
            }
        })
    }

    /**
     * Returns the stored scratch games when there are any. Otherwise it rebuilds them from the
     * cached profile opportunities response without saving the result. If there is no cached
     * response, or its opportunities list is null, the empty stored list is returned.
     */
    fun getScratchGames(): List<ScratchGame> {
        var scratchGameList = opportunityRepository.getScratchGames().toMutableList()
        if (EmptyUtils.isListEmpty(scratchGameList)) { // the list is empty
            // The cached response is fetched twice, once for the null check and once to read the
            // opportunities.
            if (opportunityRepository.getProfileOpportunitiesResponse() != null) {
                val opportunities = opportunityRepository.getProfileOpportunitiesResponse()?.opportunities;
                if (opportunities != null) {
                    scratchGameList = ArrayList()
                    // Each opportunity goes through three conversions: DTO to Opportunity, then
                    // thumbnail, then ScratchGame. A null at any step skips that opportunity.
                    for (opportunityDTO in opportunities) {
                        val opportunity = Opportunity.fromOpportunityDTO(opportunityDTO)
                        if (opportunity != null) {
                            val oppThumbnail = OpportunityThumbnail.fromOpportunity(opportunity)
                            if (oppThumbnail != null) {
                                val scratchGame = ScratchGame.fromOpportunityThumbnail(oppThumbnail)
                                // Only playable games are kept. An enabled, unfulfilled game is
                                // added, while a fulfilled or disabled one is dropped.
                                if (scratchGame != null && scratchGame.isEnabled && !scratchGame.isFulfilled) {
                                    scratchGameList.add(scratchGame)
                                }
                            }
                        }
                    }
                }
            }
        }
        return scratchGameList
    }

    /**
     * Runs on IO. When the password-update flag is false, it sends the version name, advertising
     * ID and server code. When the flag is true, it clears the stored current values to empty
     * strings and skips the request.
     */
    fun updateAppVersion(
        appVersionName: String,
        googleAdvertisingID: String,
        serverCode: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        val passwordUpdate = SharedPreferencesHelper.getPasswordUpdate()
        if (!passwordUpdate) {
            opportunityRepository.updateAppVersion(
                appVersionName,
                googleAdvertisingID,
                serverCode,
                object : NetworkCallback<UserProfileEntity>() {
                    override fun onSuccess(response: UserProfileEntity?) {
                        JRGLog.e("updateAppVersion", "onSuccess")
                        // Called on success and on failure, so the dashboard loads whatever the
                        // version update's outcome.
                        loadOpportunities()
                    }

                    override fun onFailure(error: NetworkError) {
                        JRGLog.e("updateAppVersion", "onFailure")
                        loadOpportunities()
                    }
                })
        } else {
            SharedPreferencesHelper.putCurrentAppVersionName("")
            SharedPreferencesHelper.putCurrentAdvertisingId("")
            SharedPreferencesHelper.putCurrentServerCode("")
            loadOpportunities()
        }
    }

    /**
     * This method and consent pass the caller's callback straight through, so their results never
     * reach this view model's streams.
     */
    fun getUniqueOppId(oppID: String, referrer: String?, callback: NetworkCallback<UniqueOppResponse>) {
        opportunityRepository.getUniqueOppId(oppID, referrer, callback)
    }

    fun consent(callback: NetworkCallback<ConsentResponse>) {
        opportunityRepository.consent(callback);
    }

    fun getOpportunityRefreshTime(): Long {
        return opportunityRepository.getOpportunityRefreshTime()
    }

    /**
     * On success it enables flip tiles, tags the dashboard start event and chains the contest load
     * before posting true and then the response. On failure it expires the cached opportunities,
     * tags with EmptyUtils.DEFAULT_INTEGER and chains the contest load before posting false and
     * then the error.
     */
    fun loadOpportunities() {
        opportunityRepository.getProfileOpportunities(object : NetworkCallback<ProfileOpportunitiesResponse>() {
            override fun onSuccess(response: ProfileOpportunitiesResponse?) {
                JRGLog.e("loadOpportunities", "onSuccess")
                GarrolinCore.getInstance().setFlipTiles(true)
                // The count comes from the response. For example, 7 opportunities tag 7, and a
                // null response or list tags 0.
                EventHandler.getInstance().tagDashboardViewStartEvent(System.currentTimeMillis(), response?.opportunities?.size ?: 0)
                loadContestsAndInstantRewardsOpportunities()
                loadOpportunitiesResultLiveData.postValue(true)
                loadOpportunitiesSuccessLiveData.postValue(response)
            }

            override fun onFailure(error: NetworkError) {
                JRGLog.e("loadOpportunities", "onFailure")
                expireProfileOpportunities()
                EventHandler.getInstance().tagDashboardViewStartEvent(System.currentTimeMillis(), EmptyUtils.DEFAULT_INTEGER)
                loadContestsAndInstantRewardsOpportunities()
                loadOpportunitiesResultLiveData.postValue(false)
                loadOpportunitiesFailureLiveData.postValue(error)
            }
        })
    }

    /**
     * Posts false to the clover dialog stream on both outcomes. Only a success also forwards the
     * response, which may be null, to todayBonusLiveData.
     */
    fun checkTodaysBonus() {
        opportunityRepository.getTodayBonus(object : NetworkCallback<ProfileOpportunitiesResponse>() {
            override fun onSuccess(response: ProfileOpportunitiesResponse?) {
                JRGLog.d("checkTodaysBonus", "onSuccess")
                cloverDialogLiveData.postValue(false)
                todayBonusLiveData.postValue(response)
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.d("checkTodaysBonus", "onFailure")
                cloverDialogLiveData.postValue(false)
            }
        })
    }

    fun expireProfileOpportunities() {
        opportunityRepository.expireProfileOpportunities()
    }

    /**
     * Sends the same request as loadOpportunities but with no analytics and no contest chaining.
     * Success only signals a refresh, and failure expires the cached opportunities without posting
     * anything.
     */
    fun checkRefreshDashboardContent() {
        opportunityRepository.getProfileOpportunities(object : NetworkCallback<ProfileOpportunitiesResponse>() {
            override fun onSuccess(response: ProfileOpportunitiesResponse?) {
                JRGLog.e("checkRefreshDashboardContent", "onSuccess")
                refreshContentLiveData.postValue(true)
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e("checkRefreshDashboardContent", "onFailure")
                expireProfileOpportunities()
            }
        })
    }

    /**
     * The outcome is only logged, with no state change or event.
     */
    fun postComPackages() {
        opportunityRepository.postComPackages(object : NetworkCallback<ComPackagesResponse>() {
            override fun onSuccess(response: ComPackagesResponse?) {
                JRGLog.logKt(response)
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.logKt(error)
            }
        })
    }

    /**
     * Delegates to the repository, which updates the played flag for the given id.
     */
    fun updateScratchGameAlreadyPlayed(id: String, isPlayed: Boolean) {
        opportunityRepository.updateScratchGameAlreadyPlayed(id, isPlayed)
    }

    fun getScratchGamesByUniqueOppID(id: String): List<ScratchGame> {
        return opportunityRepository.getScratchGamesByUniqueOppID(id);
    }

    /**
     * The result is only logged. loadOpportunities calls this on both of its outcomes.
     */
    fun loadContestsAndInstantRewardsOpportunities() {
        opportunityRepository.loadContestsAndInstantRewardsOpportunities(object : NetworkCallback<ProfileOpportunitiesResponse>() {
            override fun onSuccess(response: ProfileOpportunitiesResponse?) {
                JRGLog.d("loadContestsAndInstantRewardsOpportunities", "onSuccess")
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.d("loadContestsAndInstantRewardsOpportunities", "onFailure")
            }
        })
    }

    fun isRegistered(): Boolean {
        return upRepository.isRegistered()
    }

    /**
     * Returns null when the repository has no stored profile.
     */
    fun getUserProfile(): UserProfileEntity? {
        return upRepository.queryUserProfile();
    }

    var prevTicket = -1;
    var prevToken = -1;
    var prevVipStatus = "";

    /**
     * act has a default but comes before pkg, which has none. To use the default, callers must
     * pass pkg and callback as named arguments, for example getProfileVipChange(pkg = p, callback
     * = c).
     */
    fun getProfileVipChange(act: String = "postpone", pkg: String, callback: NetworkCallback<ProfileVipChangeResponse>) {
        vipRepository.getProfileVipChange(act, pkg, callback);
    }
}
