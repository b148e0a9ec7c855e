/*
 * Central entry point that the app's screens call for server requests and for the locally stored
 * user state. Most methods create a fresh API object, send the request and pass the reply on to
 * the caller's NetworkCallback, some after checking that the callback is non-null and a user id is
 * stored. Several replies are also written somewhere before the caller hears of them: the Room
 * database, the DB instance held by GarrolinCore, or shared preferences. Profiles, tokens, the
 * bank, winners, challenges and opportunities are stored this way. The dashboard's opportunity
 * reply is also kept in a static field, which logout clears and fulfilment updates change in
 * place.
 */
package com.melbevo.garrolin.core.clientinterface;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.CDNConfig;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.api.AcceptChallengeAPI;
import com.melbevo.garrolin.core.core.api.AlertsAPI;
import com.melbevo.garrolin.core.core.api.AppOnloadAPI;
import com.melbevo.garrolin.core.core.api.AuditTrailAPI;
import com.melbevo.garrolin.core.core.api.AuthenticationAPI;
import com.melbevo.garrolin.core.core.api.BankAPI;
import com.melbevo.garrolin.core.core.api.CampaignAPI;
import com.melbevo.garrolin.core.core.api.CampaignActionAPI;
import com.melbevo.garrolin.core.core.api.ClaimAPI;
import com.melbevo.garrolin.core.core.api.ComPackagesAPI;
import com.melbevo.garrolin.core.core.api.ConfirmGameResultAPI;
import com.melbevo.garrolin.core.core.api.ConsentAPI;
import com.melbevo.garrolin.core.core.api.ContestEntryAPI;
import com.melbevo.garrolin.core.core.api.GetGameResultAPI;
import com.melbevo.garrolin.core.core.api.GetPlaylistAPI;
import com.melbevo.garrolin.core.core.api.HotZonesAPI;
import com.melbevo.garrolin.core.core.api.InstantRewardsAPI;
import com.melbevo.garrolin.core.core.api.LoginAPI;
import com.melbevo.garrolin.core.core.api.MWXInitializeAPI;
import com.melbevo.garrolin.core.core.api.MomentAPI;
import com.melbevo.garrolin.core.core.api.NavigationMenuAPI;
import com.melbevo.garrolin.core.core.api.OppExperienceAPI;
import com.melbevo.garrolin.core.core.api.OppUnlockAPI;
import com.melbevo.garrolin.core.core.api.OpportunityAPI;
import com.melbevo.garrolin.core.core.api.OptDnsAPI;
import com.melbevo.garrolin.core.core.api.PasswordHelperAPI;
import com.melbevo.garrolin.core.core.api.PasswordResetAPI;
import com.melbevo.garrolin.core.core.api.PrizeWheelAPI;
import com.melbevo.garrolin.core.core.api.ProfileAPI;
import com.melbevo.garrolin.core.core.api.ProfileCcpaAPI;
import com.melbevo.garrolin.core.core.api.ProfileChallengesAPI;
import com.melbevo.garrolin.core.core.api.ProfileRtbfAPI;
import com.melbevo.garrolin.core.core.api.RedeemAPI;
import com.melbevo.garrolin.core.core.api.ReferralAPI;
import com.melbevo.garrolin.core.core.api.RewardHelperAPI;
import com.melbevo.garrolin.core.core.api.SecurityAPI;
import com.melbevo.garrolin.core.core.api.SmsAPI;
import com.melbevo.garrolin.core.core.api.StatusAPI;
import com.melbevo.garrolin.core.core.api.UniqueOppAPI;
import com.melbevo.garrolin.core.core.api.VipAPI;
import com.melbevo.garrolin.core.core.api.XAdVarsAPI;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.responses.AcceptChallengeResponse;
import com.melbevo.garrolin.core.core.api.responses.AlertsResponse;
import com.melbevo.garrolin.core.core.api.responses.AppOnloadResponse;
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationAResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationBResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationCResponse;
import com.melbevo.garrolin.core.core.api.responses.BankResponse;
import com.melbevo.garrolin.core.core.api.responses.CampaignActionResponse;
import com.melbevo.garrolin.core.core.api.responses.CampaignEngagementResponse;
import com.melbevo.garrolin.core.core.api.responses.CampaignStepCompleteResponse;
import com.melbevo.garrolin.core.core.api.responses.ClaimResponse;
import com.melbevo.garrolin.core.core.api.responses.ComPackagesResponse;
import com.melbevo.garrolin.core.core.api.responses.ConfirmGameResultResponse;
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse;
import com.melbevo.garrolin.core.core.api.responses.ContestEntryResponse;
import com.melbevo.garrolin.core.core.api.responses.GetGameResultResponse;
import com.melbevo.garrolin.core.core.api.responses.GetPlaylistResponse;
import com.melbevo.garrolin.core.core.api.responses.GetReferralResponse;
import com.melbevo.garrolin.core.core.api.responses.GetVipDetailsResponse;
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse;
import com.melbevo.garrolin.core.core.api.responses.InstantRewardsResponse;
import com.melbevo.garrolin.core.core.api.responses.MWXInitializeResponse;
import com.melbevo.garrolin.core.core.api.responses.MomentResponse;
import com.melbevo.garrolin.core.core.api.responses.NavigationMenuResponse;
import com.melbevo.garrolin.core.core.api.responses.OppEngagementResponse;
import com.melbevo.garrolin.core.core.api.responses.OppExperienceResponse;
import com.melbevo.garrolin.core.core.api.responses.OppStepCompleteResponse;
import com.melbevo.garrolin.core.core.api.responses.OppUnlockResponse;
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse;
import com.melbevo.garrolin.core.core.api.responses.PasswordHelperResponse;
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelRulesResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelSpinResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileChallengesResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse;
import com.melbevo.garrolin.core.core.api.responses.RedeemResponse;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.api.responses.SecurityResponse;
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse;
import com.melbevo.garrolin.core.core.api.responses.StatusResponse;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.api.responses.XAdVarsResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.dao.UserBankDao;
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity;
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity;
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity;
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;
import com.melbevo.garrolin.core.core.data.table.OpportunityTable;
import com.melbevo.garrolin.core.core.data.table.ScratchGameTable;
import com.melbevo.garrolin.core.core.dto.RewardHelperResponse;
import com.melbevo.garrolin.core.core.models.AccountTransaction;
import com.melbevo.garrolin.core.core.models.User;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.api.PushSettingsAPI;
import com.melbevo.garrolin.core.core.api.DwollaAPI;
import com.melbevo.garrolin.core.core.api.responses.PushSettingsResponse;
import com.melbevo.garrolin.core.core.api.responses.DwollaRedeemResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.tasks.HandleOnSuccessTask;
import com.melbevo.garrolin.core.core.tasks.SaveAndConvertProfileOppsTask;
import com.melbevo.garrolin.core.core.tasks.cache.DashOpportunityThumbnailCache;
import com.melbevo.garrolin.core.core.tasks.cache.OpportunityThumbnailCache;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.ComPackagesUtils;
import com.melbevo.garrolin.core.core.api.EmailValidationAPI;
import com.melbevo.garrolin.core.core.api.GoAPI;
import com.melbevo.garrolin.core.core.api.WinnersAPI;
import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;
import com.melbevo.garrolin.core.core.api.responses.GoResponse;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelGetMoreSpinsResponse;
import com.melbevo.garrolin.core.core.api.responses.WinnersResponse;
import com.melbevo.garrolin.core.core.dto.AppAvailabilityResponse;
import com.melbevo.garrolin.core.core.models.Winner;
import com.melbevo.garrolin.core.core.models.Winners;
import com.melbevo.garrolin.core.core.network.BusinessLogicDAL;
import com.melbevo.garrolin.game.ScratchGame;
import com.garrolin.scratch.DashboardViewHolder;
import com.garrolin.scratch.RegisterLoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

/**
 * An enum with a single constant, so ClientContent.INSTANCE is the one shared object. Apart from
 * the static opportunity reply, its methods keep no state between calls, so every screen that
 * calls them works on the same stored data.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public enum ClientContent {

    // The only constant. logout reaches expireProfileOpportunities through it, and
    // updateProfileOpportunitiesResponseFulfilled reads the cached reply through it.
    INSTANCE;

    // Message carried by the ERROR-type NetworkError that the guarded methods pass to onFailure
    // when the callback-and-user-id check fails. Methods without an else branch call nothing back
    // in that case.
    private final String VERIFY_USER_ID_NOT_NULL = "User profile not found";

    // Holds the last dashboard reply from getProfileOpportunities. It is static, so it outlives
    // any screen. A non-null value is returned without a request unless hasStaleOpps flags it.
    // expireProfileOpportunities sets it back to null, and fulfilment updates change the flags of
    // its opportunities in place.
    private static ProfileOpportunitiesResponse profileOpportunitiesResponse = null;

    // Reads the stored profile row through the Room DAO on the calling thread. getUser and
    // isRegistered treat a null result as having no profile.
    public UserProfileEntity getUserProfile() {
        return GarrolinDatabase.getInstance(GarrolinCore.getInstance())
                .userProfileDao()
                .queryUserProfiles();
    }

    // Never returns null. A blank new UserBankEntity is returned whenever the database, its DAO or
    // the stored bank row is missing, so callers such as getUser can convert the result without a
    // check.
    public UserBankEntity getUserBank() {
        UserBankEntity userBankEntity = new UserBankEntity();
        GarrolinDatabase garrolinDatabase = GarrolinDatabase.getInstance(GarrolinCore.getInstance());
        if (garrolinDatabase == null) {
            return userBankEntity;
        }
        UserBankDao userBankDao = garrolinDatabase.userBankDao();
        if (userBankDao == null) {
            return userBankEntity;
        }
        UserBankEntity queriedUserBankEntity = userBankDao.queryUserBanks();
        if (queriedUserBankEntity == null) {
            return userBankEntity;
        }
        return queriedUserBankEntity;
    }

    /**
     * The stored profile and bank as the older screens read them; null when no profile is stored.
     */
    public User getUser() {
        // A missing profile is the only case that makes this method return null. The bank part
        // cannot be missing, because getUserBank always returns an entity.
        final UserProfileEntity userProfileEntity = getUserProfile();
        if (userProfileEntity == null) {
            return null;
        }
        // The profile is converted with null as the second argument of fromProfileResponse. An
        // empty bank becomes a UserBank built from the blank entity.
        return new User(UserProfile.fromProfileResponse(userProfileEntity, null), UserBank.fromUserBankEntity(getUserBank()));
    }

    /**
     * Fetches the bank from the server (stored like getUserBank) and hands it on as the bank model.
     */
    public void refreshUserBank(final NetworkCallback<UserBank> networkCallback) {
        // Delegates to the network getUserBank below, which stores the bank and updates
        // EventHandler's bank totals before this method converts it. When no user id is stored,
        // that method sends nothing and calls neither callback, so networkCallback is then never
        // answered.
        getUserBank(new NetworkCallback<UserBankEntity>() {
            @Override
            public void onSuccess(UserBankEntity userBankEntity) {
                networkCallback.onSuccess(UserBank.fromUserBankEntity(userBankEntity));
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    /**
     * Fetches the push settings and puts them, in the server's order, into settingsList (emptied
     * first), which the caller builds its views from.
     */
    public void getNotificationSettings(final List<com.melbevo.garrolin.core.core.models.NotificationSetting> settingsList,
                                        final NetworkCallback<PushSettingsResponse> networkCallback) {
        // The caller's list is refilled before onSuccess runs, so the views can be rebuilt from
        // settingsList inside the callback. On failure the list is left untouched.
        new PushSettingsAPI().getPushSettings(new NetworkCallback<PushSettingsResponse>() {
            @Override
            public void onSuccess(PushSettingsResponse pushSettingsResponse) {
                copyNotificationSettings(pushSettingsResponse, settingsList);
                networkCallback.onSuccess(pushSettingsResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    /**
     * Sends settingsList as the user's push settings; the reply's settings replace the list's.
     */
    public void updateNotificationSettings(final List<com.melbevo.garrolin.core.core.models.NotificationSetting> settingsList,
                                           final NetworkCallback<PushSettingsResponse> networkCallback) {
        // settingsList is both the request body and, after a successful reply that carries
        // settings, the place where the server's version is written. The caller therefore ends up
        // with what the server returned, not just what it sent.
        new PushSettingsAPI().updatePushSettings(settingsList, new NetworkCallback<PushSettingsResponse>() {
            @Override
            public void onSuccess(PushSettingsResponse pushSettingsResponse) {
                copyNotificationSettings(pushSettingsResponse, settingsList);
                networkCallback.onSuccess(pushSettingsResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    /**
     * A reply without settings leaves the list as it is.
     */
    private static void copyNotificationSettings(PushSettingsResponse pushSettingsResponse,
                                                 List<com.melbevo.garrolin.core.core.models.NotificationSetting> settingsList) {
        // Any of the three nulls ends the copy early. In particular, a reply whose settings are
        // null keeps the list as it was instead of emptying it.
        if (pushSettingsResponse == null || pushSettingsResponse.getSettings() == null || settingsList == null) {
            return;
        }
        // Clearing first means the list holds exactly the reply's settings, in the reply's order.
        // A non-null but empty settings list in the reply empties the caller's list.
        settingsList.clear();
        for (com.melbevo.garrolin.core.core.dto.NotificationSetting setting : pushSettingsResponse.getSettings()) {
            // Each DTO becomes a model built from its variable name, display name, parent and
            // state, in that argument order.
            settingsList.add(new com.melbevo.garrolin.core.core.models.NotificationSetting(setting.getVariableName(),
                    setting.getDisplayName(), setting.getParent(), setting.getState()));
        }
    }

    public void redeemDwolla(final String oppID, final int stepID, final String authCode, final String token,
                             final NetworkCallback<DwollaRedeemResponse> networkCallback) {
        // Passed straight to the API object with the caller's callback. No callback or user id
        // check is made here.
        new DwollaAPI().redeemDwolla(oppID, stepID, authCode, token, networkCallback);
    }

    public boolean isRegistered() {
        final UserProfileEntity userProfileEntity = getUserProfile();
        // A missing profile counts as not registered, so a device with no stored profile reads as
        // a temporary user through isTempUser.
        return !(userProfileEntity == null) && userProfileEntity.isRegistered();
    }

    public boolean isTempUser() {
        // The plain negation of isRegistered, so having no stored profile at all also counts as a
        // temporary user.
        return !isRegistered();
    }

    // True only when the callback is non-null and GarrolinCore holds a non-empty app user id.
    // TextUtils.isEmpty treats both null and "" as missing. Callers use the result to decide
    // whether to send the request at all.
    private boolean verifyNetworkCallbackAndUserIdNotNull(final NetworkCallback<?> callback) {
        return verifyNetworkCallbackNotNull(callback) && !TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId());
    }

    public void getAcceptChallenge(final String uniqueOppID, final String systemOppID, final NetworkCallback<AcceptChallengeResponse> networkCallback) {
        // Passes the reply on unchanged. No callback or user id check is made here before the
        // request is handed to the API object, and nothing is stored.
        new AcceptChallengeAPI().getAcceptChallenge(uniqueOppID, systemOppID, new NetworkCallback<AcceptChallengeResponse>() {
            @Override
            public void onSuccess(final AcceptChallengeResponse acceptChallengeResponse) {
                networkCallback.onSuccess(acceptChallengeResponse);
            }

            @Override
            public void onFailure(final NetworkError error) {
                networkCallback.onFailure(error);
            }
        });
    }

    public void getAlerts(final NetworkCallback<AlertsResponse> alertsResponseNetworkCallback) {
        // Like getAcceptChallenge, this only passes the reply on: no checks and no storage.
        new AlertsAPI().getAlerts(new NetworkCallback<AlertsResponse>() {
            @Override
            public void onSuccess(final AlertsResponse alertsResponse) {
                alertsResponseNetworkCallback.onSuccess(alertsResponse);
            }

            @Override
            public void onFailure(final NetworkError error) {
                alertsResponseNetworkCallback.onFailure(error);
            }
        });
    }

    public void getAppOnload(final NetworkCallback<AppOnloadResponse> networkCallback){
        // With a null callback nothing is sent. No user id is checked here.
        if (verifyNetworkCallbackNotNull(networkCallback)) {
            new AppOnloadAPI().getAppOnload(new NetworkCallback<AppOnloadResponse>(){
                @Override
                public void onSuccess(AppOnloadResponse appOnloadResponse) {
                    // The three nested replies are processed first, and each can store a sunset
                    // message and URL. The top-level sunset values are written last, so when
                    // present and non-empty they overwrite the nested ones. Example: status
                    // carries message "A" and the top level carries "B", so "B" is stored.
                    // Everything is saved before onSuccess, so the caller can read the preferences
                    // at once.
                    processStatusResponse(appOnloadResponse.getStatusResponse());
                    processWinnersResponse(appOnloadResponse.getWinnersResponse());
                    processXAppVarsResponse(appOnloadResponse.getXAppVarsResponse());
                    if(appOnloadResponse.getSunsetMessage() != null) {
                        processSunsetMessage(appOnloadResponse.getSunsetMessage());
                    }

                    if(appOnloadResponse.getSunsetUrl() != null) {
                        processSunsetUrl(appOnloadResponse.getSunsetUrl());
                    }

                    networkCallback.onSuccess(appOnloadResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    // A null reply or null sunset fields store nothing, and processSunsetMessage and
    // processSunsetUrl also skip empty strings.
    public void processStatusResponse(final StatusResponse statusResponse) {
        if (statusResponse != null && statusResponse.getSunsetMessage() != null) {
            processSunsetMessage(statusResponse.getSunsetMessage());
        }

        if (statusResponse != null && statusResponse.getSunsetUrl() != null) {
            processSunsetUrl(statusResponse.getSunsetUrl());
        }
    }

    public void processWinnersResponse(final AppOnloadResponse.WinnersResponse winnersResponse) {

        // Each of the three lists is built from the reply's own entities. Each entity is tagged
        // with its WinnerView string, so the shared winners table can later be cleared one view at
        // a time.
        List<WinnersEntity> bigWinners = new ArrayList<>();
        if (winnersResponse != null && winnersResponse.getBig() != null && !winnersResponse.getBig().isEmpty()) {
            for (WinnersEntity winnersEntity : winnersResponse.getBig()) {
                winnersEntity.setView(WinnerView.BIG.toString());
                bigWinners.add(winnersEntity);
            }
        }

        List<WinnersEntity> contestWinners = new ArrayList<>();
        if (winnersResponse != null && winnersResponse.getContest() != null && !winnersResponse.getContest().isEmpty()) {
            for (WinnersEntity winnersEntity : winnersResponse.getContest()) {
                winnersEntity.setView(WinnerView.CONTEST.toString());
                contestWinners.add(winnersEntity);
            }
        }

        List<WinnersEntity> instantWinners = new ArrayList<>();
        if (winnersResponse != null && winnersResponse.getInstant() != null && !winnersResponse.getInstant().isEmpty()) {
            for (WinnersEntity winnersEntity : winnersResponse.getInstant()) {
                winnersEntity.setView(WinnerView.INSTANT.toString());
                instantWinners.add(winnersEntity);
            }
        }

        // For each view the old rows are deleted before the new ones are inserted. This runs even
        // when the reply is null or a list is empty, so such a reply leaves no stored rows for
        // that view. Example: a reply with two big winners and no contest list ends with two big
        // rows and zero contest rows. Banner, ticker and testimonial rows are not touched.
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().deleteWinners(WinnerView.BIG.toString());
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().insertWinners(bigWinners.toArray(new WinnersEntity[0]));

        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().deleteWinners(WinnerView.CONTEST.toString());
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().insertWinners(contestWinners.toArray(new WinnersEntity[0]));

        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().deleteWinners(WinnerView.INSTANT.toString());
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().insertWinners(instantWinners.toArray(new WinnersEntity[0]));

        // The cash amount and the count are each written only when non-empty, so a reply missing
        // one of them keeps the previously stored value.
        if(winnersResponse != null && winnersResponse.getWinnerscount() != null){
            if(!TextUtils.isEmpty(winnersResponse.getWinnerscount().getCashForGrab())){
                SharedPreferencesHelper.putCashForGrab(winnersResponse.getWinnerscount().getCashForGrab());
            }
            if(!TextUtils.isEmpty(winnersResponse.getWinnerscount().getCount())){
                SharedPreferencesHelper.putWinnerCount(winnersResponse.getWinnerscount().getCount());
            }
        }

        // Winners replies can carry their own sunset values. As with the others, an empty string
        // leaves the stored value unchanged.
        if(winnersResponse != null && winnersResponse.getSunsetMessage() != null) {
            processSunsetMessage(winnersResponse.getSunsetMessage());
        }

        if(winnersResponse != null && winnersResponse.getSunsetUrl() != null) {
            processSunsetUrl(winnersResponse.getSunsetUrl());
        }
    }

    // Applies the app variables from the onload reply. A null reply changes nothing at all.
    public void processXAppVarsResponse(final AppOnloadResponse.XAppVarsResponse xAppVarsResponse) {
        if(xAppVarsResponse != null) {
            // The CDN URL is passed on exactly as the reply holds it, with no null or empty check,
            // unlike the promo and zip images below.
            CDNConfig.setCdnUrl(xAppVarsResponse.getCdnUrl());
        }

        if(xAppVarsResponse != null && xAppVarsResponse.getPromoImages() != null) {
            SharedPreferencesHelper.putPromoImages(xAppVarsResponse.getPromoImages());
        }

        if(xAppVarsResponse != null) {
            // The partner-sync flag, the two permission image URLs and the two revenue values
            // below are written whenever the reply exists, with no check of their own. Each reply
            // therefore overwrites all five stored values.
            SharedPreferencesHelper.putIsPartnerSyncEventsEnabled(xAppVarsResponse.isPartnerSyncEventsEnabled());
        }

        if(xAppVarsResponse != null) {
            SharedPreferencesHelper.putPermissionLocationImageUrl(xAppVarsResponse.getPermissionLocationImageUrl());
        }

        if(xAppVarsResponse != null) {
            SharedPreferencesHelper.putPermissionStorageImageUrl(xAppVarsResponse.getPermissionStorageImageUrl());
        }

        if(xAppVarsResponse != null) {
            SharedPreferencesHelper.putRevenuePerAdViewed(xAppVarsResponse.getRevenuePerAdViewed());
        }

        if(xAppVarsResponse != null) {
            SharedPreferencesHelper.putRevenuePerCardPlay(xAppVarsResponse.getRevenuePerCardPlay());
        }

        // Zip images are written only when the reply lists them, so a missing list keeps the
        // stored ones.
        if(xAppVarsResponse != null && xAppVarsResponse.getZipImages() != null) {
            SharedPreferencesHelper.putZipImages(xAppVarsResponse.getZipImages());
        }

        if(xAppVarsResponse != null && xAppVarsResponse.getCatchallSuppress() != null) {
            // The reply's own list is lowercased in place through the ListIterator, so the reply
            // object also ends up with lowercase names. Example: "Com.Example.App" and
            // "com.example.app" become two equal strings, and the set below keeps one entry.
            List<String> catchallSuppress = xAppVarsResponse.getCatchallSuppress();

            ListIterator<String> iterator = catchallSuppress.listIterator();
            while (iterator.hasNext()) {
                final String packageName = iterator.next();
                // toLowerCase without a Locale argument lowercases by the device's default locale.
                iterator.set(packageName.toLowerCase());
            }

            // Copying into a HashSet drops duplicates and any order before the set is stored.
            SharedPreferencesHelper.putCatchallSuppress(new HashSet<>(catchallSuppress));
        }

        if(xAppVarsResponse != null && xAppVarsResponse.getSunsetMessage() != null) {
            processSunsetMessage(xAppVarsResponse.getSunsetMessage());
        }

        if(xAppVarsResponse != null && xAppVarsResponse.getSunsetUrl() != null) {
            processSunsetUrl(xAppVarsResponse.getSunsetUrl());
        }
    }

    // Null or empty text is ignored, so an earlier stored sunset message is kept rather than
    // cleared.
    private void processSunsetMessage(final String sunset_message) {
        if (!TextUtils.isEmpty(sunset_message)) {
            SharedPreferencesHelper.putSunsetMessage(sunset_message);
        }
    }

    // Same rule as processSunsetMessage: only a non-empty URL replaces the stored one.
    private void processSunsetUrl(final String sunset_url) {
        if (!TextUtils.isEmpty(sunset_url)) {
            SharedPreferencesHelper.putSunsetUrl(sunset_url);
        }
    }

    public void getAccountHistory(final List<AccountTransaction> accountHistory, final NetworkCallback<AuditTrailResponse> auditTrailNetworkCallback) {
        // Fills the caller-owned accountHistory, in the server's order, before onSuccess, so the
        // caller can bind it inside the callback. On failure the list is not changed.
        new AuditTrailAPI().getAccountHistory(new NetworkCallback<AuditTrailResponse>() {
            @Override
            public void onSuccess(final AuditTrailResponse auditResponse) {
                // Clearing first makes repeated calls replace the list's contents rather than
                // append to them.
                accountHistory.clear();
                for (com.melbevo.garrolin.core.core.dto.AccountTransaction accountTransaction : auditResponse.getAuditTrail()) {
                    // Each DTO is mapped field by field into the model: category, date,
                    // description, image URL, type, value.
                    accountHistory.add(new AccountTransaction(
                            accountTransaction.getRewardCategory(),
                            accountTransaction.getRewardDate(),
                            accountTransaction.getRewardDescription(),
                            accountTransaction.getRewardImageUrl(),
                            accountTransaction.getRewardType(),
                            accountTransaction.getRewardValue()));
                }
                auditTrailNetworkCallback.onSuccess(auditResponse);
            }

            @Override
            public void onFailure(final NetworkError error) {
                auditTrailNetworkCallback.onFailure(error);
            }
        });
    }

    public void getAccountHistory(final NetworkCallback<AuditTrailResponse> auditTrailNetworkCallback) {
        // Variant that only passes the reply on and leaves any conversion to the caller.
        new AuditTrailAPI().getAccountHistory(new NetworkCallback<AuditTrailResponse>() {
            @Override
            public void onSuccess(final AuditTrailResponse auditResponse) {
                auditTrailNetworkCallback.onSuccess(auditResponse);
            }

            @Override
            public void onFailure(final NetworkError error) {
                auditTrailNetworkCallback.onFailure(error);
            }
        });
    }

    public void getAuthenticationA(final String username, final String password, final String accessType, final String accessToken, final NetworkCallback<AuthenticationAResponse> networkCallback) {
        // First authentication step. The credentials, access type and access token go to the API
        // object unchanged, and the reply is passed on. No checks are made and nothing is stored.
        new AuthenticationAPI().getAuthenticationA(username, password, accessType, accessToken, new NetworkCallback<AuthenticationAResponse>() {
            @Override
            public void onSuccess(AuthenticationAResponse authenticationResponse) {
                networkCallback.onSuccess(authenticationResponse);
            }

            @Override
            public void onFailure(NetworkError error) {
                networkCallback.onFailure(error);
            }
        });
    }

    public void getAuthenticationB(final String phone, final boolean savePhone, final String accessToken, final NetworkCallback<AuthenticationBResponse> networkCallback) {
        // Second step. Sends the phone number, whether to save it, and the access token, then
        // passes the reply on unchanged.
        new AuthenticationAPI().getAuthenticationB(phone, savePhone, accessToken, new NetworkCallback<AuthenticationBResponse>() {
            @Override
            public void onSuccess(AuthenticationBResponse authenticationResponse) {
                networkCallback.onSuccess(authenticationResponse);
            }

            @Override
            public void onFailure(NetworkError error) {
                networkCallback.onFailure(error);
            }
        });
    }

    public void getAuthenticationC(final String sms, final String accessToken, final NetworkCallback<AuthenticationCResponse> networkCallback) {
        // Third step. Sends the sms value with the access token and passes the reply on.
        new AuthenticationAPI().getAuthenticationC(sms, accessToken, new NetworkCallback<AuthenticationCResponse>() {
            @Override
            public void onSuccess(AuthenticationCResponse authenticationResponse) {
                networkCallback.onSuccess(authenticationResponse);
            }

            @Override
            public void onFailure(NetworkError error) {
                networkCallback.onFailure(error);
            }
        });
    }

    public void getUserBank(final NetworkCallback<UserBankEntity> networkCallback) {
        // With a null callback or no user id, nothing is sent and no callback runs. Compare
        // getCampaignAction, which reports that case through onFailure.
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new BankAPI().getBank(new NetworkCallback<BankResponse>() {
                @Override
                public void onSuccess(BankResponse bankResponse) {
                    // The bank entity is read straight from the reply's bank field. It is written
                    // to Room, and its crowns, money and tokens go to EventHandler, all before
                    // onSuccess, so the stored bank is current by the time the caller is told.
                    UserBankEntity userBankEntity = bankResponse.bank;

                    GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().insertUserBanks(userBankEntity);
                    EventHandler.getInstance().setUserBank(userBankEntity.getCrowns(), userBankEntity.getMoney(), userBankEntity.getTokens());

                    networkCallback.onSuccess(userBankEntity);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    public void getCampaignAction(final String contestId, final String campaignId, final NetworkCallback<CampaignActionResponse> networkCallback) {
        // When the check fails, onFailure gets an ERROR NetworkError carrying
        // VERIFY_USER_ID_NOT_NULL, and no request is sent. The success reply is passed on
        // unchanged.
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            new CampaignActionAPI().getCampaignAction(contestId, campaignId, new NetworkCallback<CampaignActionResponse>(){
                @Override
                public void onSuccess(CampaignActionResponse campaignActionResponse) {
                    networkCallback.onSuccess(campaignActionResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);

                }
            });
        }else{
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getCampaignEngagement(final String opportunityId, final String systemOppID, final String campaignMasterId, final JsonObject eventJson, final NetworkCallback<OpportunityStep> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // The engagement reply is converted into an OpportunityStep before the caller sees it,
            // so callers work with the step model rather than the raw reply. Nothing is written
            // locally.
            new CampaignAPI().getCampaignEngagement(opportunityId, systemOppID, campaignMasterId, eventJson,
                    new NetworkCallback<CampaignEngagementResponse>(){
                        @Override
                        public void onSuccess(CampaignEngagementResponse campaignEngagementResponse) {
                            OpportunityStep opportunityStep = OpportunityStep.fromCampaignEngagementResponse(campaignEngagementResponse);
                            networkCallback.onSuccess(opportunityStep);
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            networkCallback.onFailure(networkError);
                        }
                    });
        }else{
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getCampaignStepComplete(final String opportunityId, final String systemOppID, final String campaignMasterId, final Integer step, final JsonObject eventJson, final NetworkCallback<OpportunityStep> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // Same shape as getCampaignEngagement, with the completed step number added, and the
            // reply becomes an OpportunityStep. Unlike getOppStepComplete, nothing is written to
            // the database here.
            new CampaignAPI().getCampaignStepComplete(opportunityId, systemOppID, campaignMasterId, step, eventJson,
                    new NetworkCallback<CampaignStepCompleteResponse>(){
                        @Override
                        public void onSuccess(CampaignStepCompleteResponse campaignStepCompleteResponse) {
                            OpportunityStep opportunityStep = OpportunityStep.fromCampaignStepCompleteResponse(campaignStepCompleteResponse);
                            networkCallback.onSuccess(opportunityStep);
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            networkCallback.onFailure(networkError);
                        }
                    });
        }else{
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void claim(final String uniqueOppID, final String systemOppID, final Integer stepID, final String packageName, final String installReferrer, final NetworkCallback<ClaimResponse> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // The caller's callback goes straight to ClaimAPI, so the reply reaches it with no
            // processing in this class.
            new ClaimAPI().claim(uniqueOppID, systemOppID, stepID, packageName, installReferrer, networkCallback);
        }else{
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void postComPackages(final NetworkCallback<ComPackagesResponse> networkCallback) {
        // The package list is gathered asynchronously first. The lambda runs when that work
        // finishes and then posts the unfiltered list, so the request is sent only after the list
        // has been gathered. false is passed to both ComPackagesUtils calls.
        ComPackagesUtils.getComPackagesAsync(false, () -> new ComPackagesAPI().postComPackages(ComPackagesUtils.getUnfilteredList(false), networkCallback));
    }

    public void consent(NetworkCallback<ConsentResponse> networkCallback) {
        // Passed on without checks or storage.
        new ConsentAPI().consent(new NetworkCallback<ConsentResponse>() {
            @Override
            public void onSuccess(ConsentResponse consentResponse) {
                networkCallback.onSuccess(consentResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void enterContest(final String opportunityID, final String systemOppID, final int count, Integer stepId, final NetworkCallback<ContestEntryResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Delegates with an empty tierId. The six-argument overload repeats the same check, so
            // a failing check is reported from here before the delegation.
            enterContest(opportunityID, systemOppID, count, stepId, "", networkCallback);
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void enterContest(final String opportunityID, final String systemOppID, final int count, Integer stepId, final String tierId, final NetworkCallback<ContestEntryResponse> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // Argument order: stepId comes before count in the call to ContestEntryAPI, the
            // reverse of this method's parameters. The caller's callback is handed on directly.
            new ContestEntryAPI().enterContest(opportunityID, systemOppID, stepId, count, tierId, networkCallback);
        }else{
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getConfirmGameResult(final String contestID, final String systemOppID, final NetworkCallback<ConfirmGameResultResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Passes the confirmation reply on unchanged. No local record is touched, unlike in
            // getGetGameResult.
            new ConfirmGameResultAPI().getConfirmGameResult(contestID, systemOppID, new NetworkCallback<ConfirmGameResultResponse>() {
                @Override
                public void onSuccess(ConfirmGameResultResponse confirmGameResultResponse) {
                    networkCallback.onSuccess(confirmGameResultResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });

        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getGetGameResult(final String contestID, final String systemOppID, final NetworkCallback<GetGameResultResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new GetGameResultAPI().getGetGameResult(contestID, systemOppID, new NetworkCallback<GetGameResultResponse>() {
                @Override
                public void onSuccess(GetGameResultResponse getGameResultResponse) {
                    // The reply's isFulfilled flag is written as the string "1" or "0" into the
                    // fulfilled column of both the scratch game and the opportunity tables, keyed
                    // by contestID used as the unique opp id, before the caller is told. Example:
                    // isFulfilled true writes "1" to both tables.
                    GarrolinCore.getGarrolinDBInstance().updateScratchGameOppDeltaByUniqueOppID(contestID, ScratchGameTable.COL_IS_FULFILLED.getColumnName(), String.valueOf(getGameResultResponse.isFulfilled ? 1 : 0));
                    GarrolinCore.getGarrolinDBInstance().updateOpportunityOppDeltaByUniqueOppID(contestID, OpportunityTable.COL_IS_FULFILLED.getColumnName(), String.valueOf(getGameResultResponse.isFulfilled ? 1 : 0));
                    networkCallback.onSuccess(getGameResultResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getPlaylist(final NetworkCallback<GetPlaylistResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Passes the playlist reply on; nothing is stored.
            new GetPlaylistAPI().getPlaylist(new NetworkCallback<GetPlaylistResponse>() {
                @Override
                public void onSuccess(GetPlaylistResponse getPlaylistResponse) {
                    networkCallback.onSuccess(getPlaylistResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getPlaylist(final JsonObject pkg, final String trigger, final NetworkCallback<GetPlaylistResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Variant that sends a package JSON object and a trigger string with the request. The
            // reply is passed on in the same way.
            new GetPlaylistAPI().getPlaylist(pkg, trigger, new NetworkCallback<GetPlaylistResponse>() {
                @Override
                public void onSuccess(GetPlaylistResponse getPlaylistResponse) {
                    networkCallback.onSuccess(getPlaylistResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getHotZones(boolean update, final NetworkCallback<HotZonesResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new HotZonesAPI().getHotZones(new NetworkCallback<HotZonesResponse>() {
                @Override
                public void onSuccess(HotZonesResponse hotZonesResponse) {
                    // With update set, a successful reply replaces the stored hot zones with the
                    // server's list. Without it the table is left alone.
                    if (update) {
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).hotZonesDao().updateHotZones(hotZonesResponse.getHotZones().toArray(new HotZonesEntity[0]));
                    }
                    networkCallback.onSuccess(hotZonesResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    if (update) {
                        // With update set, a failed request writes HotZonesEntity's default data
                        // instead. After an update attempt the table therefore holds either the
                        // server's list or the defaults, and the caller still gets onFailure.
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).hotZonesDao().updateHotZones(HotZonesEntity.getDefaultData().toArray(new HotZonesEntity[0]));
                    }
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getInstantRewards(final String view, final NetworkCallback<InstantRewardsResponse> instantRewardsResponseNetworkCallback) {
        // Passes on the instant rewards for the given view, with no checks or storage.
        new InstantRewardsAPI().getInstantRewards(view, new NetworkCallback<InstantRewardsResponse>() {
            @Override
            public void onSuccess(InstantRewardsResponse response) {
                instantRewardsResponseNetworkCallback.onSuccess(response);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                instantRewardsResponseNetworkCallback.onFailure(networkError);
            }
        });
    }

    public void login(final String email, final String password, final NetworkCallback<UserProfileEntity> userNetworkCallback) {
        if (verifyNetworkCallbackNotNull(userNetworkCallback)) {
            // With a null callback nothing is sent. The profile callback is built with both the
            // logout and the onboarding flags set. A successful login therefore first clears the
            // previous user's local data, then marks onboarding complete and stores the new tokens
            // and profile.
            new LoginAPI().loginUser(email, password, saveProfileCallback(userNetworkCallback, true, true));
        }
    }

    public void fbLogin(final String dob, final String gender, final String access_type, final String access_token, final NetworkCallback<UserProfileEntity> userNetworkCallback) {
        if (verifyNetworkCallbackNotNull(userNetworkCallback)) {
            // Same flow as login, through fbLoginUser, with dob, gender, access type and token as
            // the request values.
            new LoginAPI().fbLoginUser(dob, gender, access_type, access_token, saveProfileCallback(userNetworkCallback, true, true));
        }
    }

    public void gpLogin(final String dob, final String gender, final String access_type, final String access_token, final NetworkCallback<UserProfileEntity> userNetworkCallback) {
        if (verifyNetworkCallbackNotNull(userNetworkCallback)) {
            // Same flow as login, through gpLoginUser.
            new LoginAPI().gpLoginUser(dob, gender, access_type, access_token, saveProfileCallback(userNetworkCallback, true, true));
        }
    }

    public void logout() {
        // Empties every store named here for the previous user: the cached dashboard reply, the DB
        // instance's tables, the user id, public id and both tokens in GarrolinCore, the Room
        // tables, both preference groups, and the three Unity entries.
        INSTANCE.expireProfileOpportunities();
        GarrolinCore.getGarrolinDBInstance().clearAllOnLogout();

        GarrolinCore.clearUserId();
        GarrolinCore.clearPublicId();
        GarrolinCore.clearSessionToken();
        GarrolinCore.clearRefreshToken();

        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).clearAllOnLogout();
        SharedPreferencesHelper.clearGarrolinPreferences();
        SharedPreferencesHelper.clearUserSessionPreferences();
        SharedPreferencesHelper.removeUnityUserID();
        SharedPreferencesHelper.removeUnitySessionToken();
        SharedPreferencesHelper.removeUnityRefreshToken();
    }

    public void clearUserSessionTables(boolean clearAlerts, boolean clearDashOpportunities, boolean clearScratchGames) {
        // Clears only the chosen parts: the alerts in Room, the DASH opportunities and the scratch
        // games in the DB instance. Other views' opportunities are kept.
        if (clearAlerts) {
            GarrolinDatabase.getInstance(GarrolinCore.getInstance()).alertsDao().deleteAlerts();
        }
        if (clearDashOpportunities) {
            GarrolinCore.getGarrolinDBInstance().removeOpportunitiesByView(OpportunityView.DASH.toString());
        }
        if (clearScratchGames) {
            GarrolinCore.getGarrolinDBInstance().removeScratchGames();
        }
    }

    public void getMoment(final String momentCode, final NetworkCallback<MomentResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Passes the reply for the given moment code on. When the check fails, the caller gets
            // VERIFY_USER_ID_NOT_NULL instead.
            new MomentAPI().getMoment(momentCode, new NetworkCallback<MomentResponse>() {
                @Override
                public void onSuccess(MomentResponse momentResponse) {
                    networkCallback.onSuccess(momentResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void initializeMWX(String id,
                              String v,
                              String nv,
                              String av,
                              String mr,
                              String udid,
                              String dnt,
                              String dn,
                              String ct,
                              String w,
                              String h,
                              String sc_a,
                              String o,
                              String z,
                              String q,
                              String us_privacy,
                              String gdpr,
                              String consentdate,
                              String consent,
                              String fbappid,
                              String fbbusinessid,
                              String fbplacementid,
                              String fbtoken,
                              String skv,
                              String bundle,
                              String client_ua,
                              String client_ipv4,
                              String client_ipv6, final NetworkCallback<MWXInitializeResponse> networkCallback) {

        // All 28 string values are passed in the order declared here. Every one is a String, so a
        // swapped pair would still compile; keep this order matched to
        // MWXInitializeAPI.initializeMWX by hand.
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new MWXInitializeAPI().initializeMWX(id, v, nv, av, mr, udid, dnt, dn, ct, w, h, sc_a, o, z, q, us_privacy, gdpr, consentdate, consent, fbappid, fbbusinessid, fbplacementid, fbtoken, skv, bundle, client_ua, client_ipv4, client_ipv6, new NetworkCallback<MWXInitializeResponse>() {
                @Override
                public void onSuccess(MWXInitializeResponse mwxInitializeResponse) {
                    networkCallback.onSuccess(mwxInitializeResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getNavigationMenu(boolean update, final NetworkCallback<NavigationMenuResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new NavigationMenuAPI().getNavigationMenu(new NetworkCallback<NavigationMenuResponse>() {
                @Override
                public void onSuccess(NavigationMenuResponse navigationMenuResponse) {
                    // With update set, a successful reply replaces the stored menu items with the
                    // server's list.
                    if (update) {
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).navigationMenuDao().updateNavigationMenu(navigationMenuResponse.getItems().toArray(new NavigationMenuEntity[0]));
                    }
                    networkCallback.onSuccess(navigationMenuResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    if (update) {
                        // With update set, a failed request stores NavigationMenuEntity's default
                        // data, so the stored menu is never left empty after an update attempt.
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).navigationMenuDao().updateNavigationMenu(NavigationMenuEntity.getDefaultData().toArray(new NavigationMenuEntity[0]));
                    }
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getOppEngagement(final String opportunityId, final String systemOppID, final JsonObject eventJson, final NetworkCallback<OpportunityStep> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // The engagement reply is turned into an OpportunityStep, and nothing is written
            // locally.
            new OpportunityAPI().getOppEngagement(opportunityId, systemOppID, eventJson, new NetworkCallback<OppEngagementResponse>() {
                @Override
                public void onSuccess(OppEngagementResponse oppEngagementResponse) {
                    OpportunityStep opportunityStep = OpportunityStep.fromOppEngagementResponse(oppEngagementResponse);
                    networkCallback.onSuccess(opportunityStep);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getOppExperience(final String opportunityID, final String systemOppID, final NetworkCallback<ArrayList<OpportunityStep>> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // The experience reply becomes the list of OpportunityStep objects the caller
            // receives.
            new OppExperienceAPI().getOppExperience(opportunityID, systemOppID, new NetworkCallback<OppExperienceResponse>() {
                @Override
                public void onSuccess(OppExperienceResponse oppExperienceResponse) {
                    networkCallback.onSuccess(OpportunityStep.fromOppExperienceResponse(oppExperienceResponse));
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    /**
     * As below, for an opportunity known by its unique id only.
     */
    public void getOppStepComplete(final Integer step, final String opportunityId, final JsonObject eventJson, final NetworkCallback<OpportunityStep> networkCallback) {
        // systemOppID is null here, so the API gets only the unique opportunity id.
        getOppStepComplete(step, opportunityId, null, eventJson, networkCallback);
    }

    public void getOppStepComplete(final Integer step, final String opportunityId, final String systemOppID, final JsonObject eventJson, final NetworkCallback<OpportunityStep> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new OpportunityAPI().getOppStepComplete(step, opportunityId, systemOppID, eventJson, new NetworkCallback<OppStepCompleteResponse>() {
                @Override
                public void onSuccess(OppStepCompleteResponse oppStepCompleteResponse) {
                    // The reply is converted first, so the null-step test below reads the model's
                    // step number rather than the raw reply.
                    OpportunityStep opportunityStep = OpportunityStep.fromOppStepCompleteResponse(oppStepCompleteResponse);
                    try {
                        //If the step is null, be sure to update this in the database
                        if (opportunityStep.getStepNumber() == null) {
                            GarrolinCore.getGarrolinDBInstance().updateOpportunityRelationshipStatus(opportunityId);
                            GarrolinCore.getGarrolinDBInstance().updateScratchGameRelationshipStatus(opportunityId);
                            if (oppStepCompleteResponse.isFulfilled()) {
                                updateScratchGameAlreadyPlayed(opportunityId, oppStepCompleteResponse.isFulfilled());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the local updates is printed and swallowed, so the
                        // caller still gets the step even when a database write throws.
                        e.printStackTrace();
                    }
                    networkCallback.onSuccess(opportunityStep);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void getOppUnlock(final String oppID, final String code, final NetworkCallback<OppUnlockResponse> networkCallback) {
        // Sends the opportunity id and unlock code and passes the reply on.
        new OppUnlockAPI().getOppUnlock(oppID, code, new NetworkCallback<OppUnlockResponse>() {
            @Override
            public void onSuccess(OppUnlockResponse oppUnlockResponse) {
                networkCallback.onSuccess(oppUnlockResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void optDns(boolean do_not_sell, NetworkCallback<OptDnsResponse> networkCallback) {
        // Sends do_not_sell as given and passes the reply on; nothing is stored.
        new OptDnsAPI().optDns(do_not_sell, new NetworkCallback<OptDnsResponse>() {
            @Override
            public void onSuccess(OptDnsResponse optDnsResponse) {
                networkCallback.onSuccess(optDnsResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void sendForgotPasswordEmail(final String email, final NetworkCallback<PasswordHelperResponse> networkCallback) {
        // The caller's callback goes straight to PasswordHelperAPI with the email.
        new PasswordHelperAPI().resetPassword(email, networkCallback);
    }

    public void resetPassword(final String sessionToken, String pwReset, final NetworkCallback<PasswordResetResponse> networkCallback) {
        // Sends the stored ZToken along with the session token and the new password value.
        // saveProfileCallback saves that token from a profile reply whenever it is non-empty.
        new PasswordResetAPI().resetPassword(sessionToken, pwReset, SharedPreferencesHelper.getZToken(), new NetworkCallback<PasswordResetResponse>() {
            @Override
            public void onSuccess(final PasswordResetResponse passwordResetResponse) {
                networkCallback.onSuccess(passwordResetResponse);
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getPrizeWheelPresentation(String view, NetworkCallback<PrizeWheelPresentationResponse> networkCallback) {
        // Passes the presentation reply for the given view on. The one-argument overload near the
        // end asks for the PRIZE_WHEEL view.
        new PrizeWheelAPI().getPrizeWheelPresentation(view, new NetworkCallback<PrizeWheelPresentationResponse>() {
            @Override
            public void onSuccess(PrizeWheelPresentationResponse prizeWheelPresentationResponse) {
                networkCallback.onSuccess(prizeWheelPresentationResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getPrizeWheelRules(String uniqueOppID, String systemOppID, NetworkCallback<PrizeWheelRulesResponse> networkCallback) {
        // Passes the rules reply for one opportunity on.
        new PrizeWheelAPI().getPrizeWheelRules(uniqueOppID, systemOppID, new NetworkCallback<PrizeWheelRulesResponse>() {
            @Override
            public void onSuccess(PrizeWheelRulesResponse prizeWheelRulesResponse) {
                networkCallback.onSuccess(prizeWheelRulesResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getPrizeWheelSpin(String uniqueOppID, String systemOppID, String externalTransactionID, String type, NetworkCallback<PrizeWheelSpinResponse> networkCallback) {
        // Sends the spin request with the external transaction id and type, and passes the reply
        // on.
        new PrizeWheelAPI().getPrizeWheelSpin(uniqueOppID, systemOppID, externalTransactionID, type, new NetworkCallback<PrizeWheelSpinResponse>() {
            @Override
            public void onSuccess(PrizeWheelSpinResponse prizeWheelSpinResponse) {
                networkCallback.onSuccess(prizeWheelSpinResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    // With no user id, the callback fails with "User profile not found.". For an unregistered
    // user, fresh auth tokens are fetched and then the secure profile is read. For a registered
    // user, the register/login screen is started with EXTRA_SHOW_LOGIN_KEY set to true and the
    // callback is not called. A null callback means nothing happens.
    public final void getTemporaryUser(final NetworkCallback<UserProfileEntity> networkCallback) {
        if (verifyNetworkCallbackNotNull(networkCallback)) {
            if (!TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
                if (!GarrolinCore.getInstance().isUserRegistered()) {
                    // Tokens come first because getSecureTemporaryUser fails unless a session
                    // token is held. A token failure is passed on without reading the profile.
                    getInitialAuthTokens(new NetworkCallback<SecurityResponse>() {
                        @Override
                        public void onSuccess(SecurityResponse securityResponse) {
                            getSecureTemporaryUser(networkCallback);
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            networkCallback.onFailure(networkError);
                        }
                    });
                } else if (GarrolinCore.getInstance().isUserRegistered()) {
                    // FLAG_ACTIVITY_NEW_TASK is added because the activity is started from
                    // GarrolinCore's context rather than from an activity.
                    GarrolinCore.getInstance().startActivity(
                            new Intent(GarrolinCore.getInstance(), RegisterLoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("EXTRA_SHOW_LOGIN_KEY", true));
                }
            } else {
                networkCallback.onFailure(new NetworkError("User profile not found.", null, null));
            }
        }
    }

    public final void getSecureTemporaryUser(final NetworkCallback<UserProfileEntity> networkCallback) {
        if (verifyNetworkCallbackNotNull(networkCallback)) {
            // With a session token held, the profile is read over the secure endpoint and saved
            // through saveProfileCallback without logout or onboarding marking. With no token the
            // callback fails with "User profile not found.".
            if (!TextUtils.isEmpty(GarrolinCore.getInstance().getSessionToken())) {
                new ProfileAPI().retrieveSecureUserProfile(saveProfileCallback(networkCallback));
            } else {
                networkCallback.onFailure(new NetworkError("User profile not found.", null, null));
            }
        }
    }

    public final void generateTemporaryUser(String userEmail, String utmCampaign, String referrerId, NetworkCallback<UserProfileEntity> networkCallback) {
        verifyNetworkCallbackNotNull(networkCallback);
        // Creates a new temporary profile. The profile callback has the logout flag set, so the
        // previous user's local data is cleared first, but onboarding is not marked complete.
        new ProfileAPI().generateUserProfile(userEmail, utmCampaign, referrerId, saveProfileCallback(networkCallback, true, false));
    }

    public void updateUserProfile(final String firstName,
                                  final String lastName,
                                  final String zipCode,
                                  final String gender,
                                  final String dob,
                                  final String mobileNumber,
                                  final String address_line_1,
                                  final String address_line_2,
                                  final String address_city,
                                  final String address_state,
                                  final String address_zip_code,
                                  final String email,
                                  final String password,
                                  final String access_type,
                                  final NetworkCallback<UserProfileEntity> networkCallback) {

        verifyNetworkCallbackNotNull(networkCallback);
        // ProfileAPI takes zipCode, gender and dob before the names, unlike this method's
        // parameter order. All values are Strings, so keep the two orders matched by hand. The
        // reply's profile replaces the stored one through saveProfileCallback.
        new ProfileAPI().updateUserProfile(zipCode, gender, dob, firstName, lastName, mobileNumber, address_line_1, address_line_2, address_city, address_state, address_zip_code, email, password, access_type, saveProfileCallback(networkCallback));
    }

    public void updateAppVersion(final String appversion, final String advertisingid, final String build, final NetworkCallback<UserProfileEntity> networkCallback) {
        verifyNetworkCallbackNotNull(networkCallback);
        // build is passed before advertisingid, the reverse of this method's parameter order.
        new ProfileAPI().updateAppVersion(appversion, build, advertisingid, saveProfileCallback(networkCallback));
    }

    public void updateShippingAddressWithTwoFactorAuthentication(final String address_line_1,
                                                                 final String address_line_2,
                                                                 final String address_city,
                                                                 final String address_state,
                                                                 final String address_zip_code,
                                                                 final String secToken,
                                                                 final NetworkCallback<UserProfileEntity> networkCallback) {
        verifyNetworkCallbackNotNull(networkCallback);
        // Sends the shipping address with the secToken value. The reply's profile is saved like
        // any other profile update.
        new ProfileAPI().updateShippingAddressWithTwoFactorAuthentication(address_line_1, address_line_2, address_city, address_state, address_zip_code, secToken, saveProfileCallback(networkCallback));
    }

    private NetworkCallback<ProfileResponse> saveProfileCallback(final NetworkCallback<UserProfileEntity> networkUserCallback) {
        // Default for profile updates: no logout and no onboarding mark, so only the tokens, flags
        // and profile from the reply are saved.
        return saveProfileCallback(networkUserCallback, false, false);
    }

    private NetworkCallback<ProfileResponse> saveProfileCallback(final NetworkCallback<UserProfileEntity> networkUserCallback, final boolean shouldLogout, final boolean shouldMarkOnboardingCompleted) {
        // Shared success path for every profile-returning request. With shouldLogout set, the
        // previous user's data is cleared, the dashboard layout is reset and the reply's message
        // queue is handled. Then the tokens, password-update flags and profile are saved. The
        // wrapped callback may be null, and both paths check it.
        return new NetworkCallback<ProfileResponse>() {
            @Override
            public void onSuccess(final ProfileResponse profileResponse) {
                // logout runs before anything from the reply is stored, since it clears the ids,
                // tokens and tables that the steps below fill with the new user's values.
                if (shouldLogout) {
                    logout();
                    DashboardViewHolder.resetFeHomeRedesign();
                    HandleOnSuccessTask.handleMessageQueue(profileResponse.messageQueue);
                }
                if (shouldMarkOnboardingCompleted) {
                    SharedPreferencesHelper.putStaticOnboardingCompleted(true);
                }
                // The new session and refresh tokens are persisted through the DB instance, and
                // only then are the GarrolinCore copies cleared. getInitialAuthTokens follows
                // the same order.
                GarrolinCore.getGarrolinDBInstance().setAuthTokens(profileResponse.getSessionToken(), profileResponse.getRefreshToken());
                GarrolinCore.clearSessionToken();
                GarrolinCore.clearRefreshToken();

                // The password-update flags are written only when the reply has them; otherwise
                // the stored flags stay as they were.
                if(profileResponse.getProfileFlags() != null) {
                    SharedPreferencesHelper.putPasswordUpdate(profileResponse.getProfileFlags().getUpdatePassword());
                    SharedPreferencesHelper.putPasswordUpdateAllowSkip(profileResponse.getProfileFlags().getAllowSkip());
                    SharedPreferencesHelper.putPasswordUpdateMessageHeader(profileResponse.getProfileFlags().getMessageHeader());
                    SharedPreferencesHelper.putPasswordUpdateMessageBody(profileResponse.getProfileFlags().getMessageBody());
                }

                if (profileResponse.getProfile() != null) {
                    UserProfileEntity userProfileEntity = profileResponse.getProfile();
                    // An empty ZToken keeps the stored one, which resetPassword and
                    // requestPasswordResetSMSCode send.
                    if (!TextUtils.isEmpty(userProfileEntity.getZToken())) {
                        SharedPreferencesHelper.putZToken(userProfileEntity.getZToken());
                    }
                    // The profile is stored, then the user and public ids are set. getAppUserId is
                    // read after setUserId, and the analytics helpers below run after both ids are
                    // written.
                    GarrolinDatabase.getInstance(GarrolinCore.getInstance()).transactionDao().updateUser(profileResponse);
                    GarrolinCore.getGarrolinDBInstance().setUserId(userProfileEntity.getUserID());
                    GarrolinCore.getGarrolinDBInstance().setPublicId(userProfileEntity.getPublicID());
                    String userId = GarrolinCore.getInstance().getAppUserId();
                    AmplitudeHelper.setUserProfileEntity(userProfileEntity);
                    JrgTrackerHelper.getInstance().setUserId(userId);
                    if (userProfileEntity != null) {
                        JrgTrackerHelper.getInstance().setUserProperties(userProfileEntity);
                    }
                    LeanplumHelper.getInstance().setUserProfile(userProfileEntity);

                    // The profile image and the VIP status image are each queued for download with
                    // priority value 1 when their URL is non-empty.
                    if (!TextUtils.isEmpty(userProfileEntity.getProfileImageURL())) {
                        GlideUtils.addUrlToAssetPriorityQueue(Collections.singletonList(userProfileEntity.getProfileImageURL()), 1);
                    }
                    if (!TextUtils.isEmpty(userProfileEntity.getVIPStatusImageUrl())) {
                        GlideUtils.addUrlToAssetPriorityQueue(Collections.singletonList(userProfileEntity.getVIPStatusImageUrl()), 1);
                    }

                    // onSuccess gets the reply's profile entity after everything above has been
                    // stored.
                    if (networkUserCallback != null) {
                        networkUserCallback.onSuccess(userProfileEntity);
                    }
                } else if (networkUserCallback != null) {
                    networkUserCallback.onFailure(new NetworkError("Profile Object not in expected format", null, null));
                }
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                if (networkUserCallback != null) {
                    networkUserCallback.onFailure(networkError);
                }
            }
        };
    }

    public void profileCcpa(NetworkCallback<ProfileCcpaResponse> networkCallback) {
        // Passes the reply on with no checks or storage.
        new ProfileCcpaAPI().profileCcpa(new NetworkCallback<ProfileCcpaResponse>() {
            @Override
            public void onSuccess(ProfileCcpaResponse profileCcpaResponse) {
                networkCallback.onSuccess(profileCcpaResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);

            }
        });
    }

    public void getProfileChallenges(final NetworkCallback<ProfileChallengesResponse> networkCallback) {
        new ProfileChallengesAPI().getProfileChallenges(new NetworkCallback<ProfileChallengesResponse>() {
            @Override
            public void onSuccess(final ProfileChallengesResponse profileChallengesResponse) {
                // The stored challenges and milestones are deleted as soon as a reply arrives,
                // before it is checked. A null reply or an empty challenge list therefore leaves
                // both tables empty, while a failed request deletes nothing.
                GarrolinDatabase.getInstance(GarrolinCore.getInstance()).challengeDao().deleteChallenge();
                GarrolinDatabase.getInstance(GarrolinCore.getInstance()).challengeMilestoneDao().deleteChallengeMilestone();

                List<ChallengeEntity> challengeEntityList = new ArrayList<>();
                List<ChallengeMilestoneEntity> challengeMilestoneEntityList = new ArrayList<>();

                // Null challenges and null milestones are skipped. Each milestone row carries its
                // parent's challenge_id, so the two tables can be matched.
                if (profileChallengesResponse != null && !EmptyUtils.isListEmpty(profileChallengesResponse.challenges)) {
                    for (ProfileChallengesResponse.Challenge challenge : profileChallengesResponse.challenges) {
                        if (challenge != null) {
                            // The fields are passed in the entity constructor's order, and the
                            // last argument is null.
                            ChallengeEntity challengeEntity = new ChallengeEntity(
                                    challenge.challenge_id,
                                    challenge.opp_id,
                                    challenge.challenge_type,
                                    challenge.header,
                                    challenge.header_image,
                                    challenge.button_text,
                                    challenge.short_description,
                                    challenge.details,
                                    challenge.action_text,
                                    challenge.award_value,
                                    challenge.award_type,
                                    challenge.award_icon,
                                    challenge.award_contest_id,
                                    challenge.status,
                                    challenge.start_end_time_text,
                                    challenge.progress_text,
                                    challenge.streak_progress_text,
                                    challenge.progress_current,
                                    challenge.streak_progress_current,
                                    challenge.progress_target,
                                    challenge.streak_progress_target,
                                    null
                            );

                            challengeEntityList.add(challengeEntity);

                            if (!EmptyUtils.isListEmpty(challenge.milestones)) {
                                for (ProfileChallengesResponse.Milestone milestone : challenge.milestones) {
                                    if (milestone != null) {
                                        ChallengeMilestoneEntity challengeMilestoneEntity = new ChallengeMilestoneEntity(
                                                challenge.challenge_id,
                                                milestone.challenge_milestone_id,
                                                milestone.milestone_description,
                                                milestone.award_value,
                                                milestone.award_type,
                                                milestone.award_icon,
                                                milestone.award_contest_id,
                                                milestone.status,
                                                milestone.target,
                                                milestone.streak_target,
                                                milestone.milestone_type
                                        );
                                        challengeMilestoneEntityList.add(challengeMilestoneEntity);
                                    }
                                }
                            }
                        }
                    }
                }

                // Both inserts run even with empty arrays, and then onSuccess gets the raw reply.
                GarrolinDatabase.getInstance(GarrolinCore.getInstance()).challengeDao().insertChallenge(challengeEntityList.toArray(new ChallengeEntity[0]));
                GarrolinDatabase.getInstance(GarrolinCore.getInstance()).challengeMilestoneDao().insertChallengeMilestone(challengeMilestoneEntityList.toArray(new ChallengeMilestoneEntity[0]));

                networkCallback.onSuccess(profileChallengesResponse);
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                networkCallback.onFailure(networkError);

            }
        });
    }

    public void getUserProfileChallenges(final NetworkCallback<ProfileChallengesResponse> networkCallback) {
        // Same request as getProfileChallenges, but the reply is only passed on and the stored
        // challenges are left as they were.
        new ProfileChallengesAPI().getProfileChallenges(new NetworkCallback<ProfileChallengesResponse>() {
            @Override
            public void onSuccess(final ProfileChallengesResponse profileChallengesResponse) {
                networkCallback.onSuccess(profileChallengesResponse);
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                networkCallback.onFailure(networkError);

            }
        });
    }

    public void profileRtbf(NetworkCallback<ProfileRtbfResponse> networkCallback) {
        // Passes the reply on with no checks or storage.
        new ProfileRtbfAPI().profileRtbf(new NetworkCallback<ProfileRtbfResponse>() {
            @Override
            public void onSuccess(ProfileRtbfResponse profileRtbfResponse) {
                networkCallback.onSuccess(profileRtbfResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getProfileOpportunities(final String view, final NetworkCallback<ProfileOpportunitiesResponse> networkCallback) {
        // Defaults to precache on and shouldWait on, so the conversion task is the one that
        // answers the caller.
        getProfileOpportunities(view, networkCallback, true, true);
    }

    public void getProfileOpportunities(final String view, final NetworkCallback<ProfileOpportunitiesResponse> networkCallback, final boolean precache, final boolean shouldWait) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // The DASH view is cached in the static field, and its old rows are removed before
            // saving. Every other view is fetched on each call and saved without any removal here.
            if (view.equals(OpportunityView.DASH.toString())) {
                // Served from memory when a reply is cached and hasStaleOpps is false. A missing
                // reply or stale opps leads to a request.
                if (profileOpportunitiesResponse != null && !hasStaleOpps()) {
                    networkCallback.onSuccess(profileOpportunitiesResponse);
                } else {
                    // The timeout is started only when the request is made because no reply is
                    // cached, not when stale opps forced it.
                    if (!hasStaleOpps()) {
                        LeanplumHelper.getInstance().startTimeout("getProfileOpportunities");
                    }
                    new OpportunityAPI().getProfileOpportunities(view, new NetworkCallback<ProfileOpportunitiesResponse>() {
                        @Override
                        public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                            // A blocking reply fails with a ROADBLOCK NetworkError carrying the
                            // server's roadblock message, and nothing is stored or cached.
                            if (profileOpportunitiesResponse.getNeedBlock()) {
                                networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ROADBLOCK, profileOpportunitiesResponse.getRoadblockMessage(), null, null));
                            } else {
                                // The next refresh time and the current hour are saved, so
                                // hasStaleOpps can later judge whether this reply has expired.
                                SharedPreferencesHelper.putOppRefreshTime(profileOpportunitiesResponse.getNewOpportunitiesAvailable());
                                SharedPreferencesHelper.saveCurrentOppRefreshHour();
                                // Cached before the task finishes, so a later DASH call made in
                                // the meantime gets this reply without a request.
                                ClientContent.profileOpportunitiesResponse = profileOpportunitiesResponse;
                                // The old DASH opportunities and all scratch games are removed, so
                                // only the new set is left for the task to write.
                                GarrolinCore.getGarrolinDBInstance().removeOpportunitiesByView(view);
                                GarrolinCore.getGarrolinDBInstance().removeScratchGames();
                                SaveAndConvertProfileOppsTask task = new SaveAndConvertProfileOppsTask();
                                // The DASH path always passes a DashOpportunityThumbnailCache and
                                // hands precache over as a separate fifth argument. The other
                                // views pass a cache only when precache is set.
                                task.execute(profileOpportunitiesResponse, view, shouldWait ? networkCallback : null, new DashOpportunityThumbnailCache(), precache);
                                // When shouldWait is false (the splash), the caller gets onSuccess
                                // here, right after the task is started, and the task is given no
                                // callback, so the reply reaches the caller once. With the
                                // two-argument overload shouldWait is true: the task answers.
                                if (!shouldWait) {
                                    networkCallback.onSuccess(profileOpportunitiesResponse);
                                }
                            }
                        }

                        @Override
                        public void onFailure(final NetworkError networkError) {
                            networkCallback.onFailure(networkError);
                        }
                    });
                }
            } else {
                // Non-dashboard views are neither served from nor stored in the static cache, so
                // each call sends a request.
                new OpportunityAPI().getProfileOpportunities(view, new NetworkCallback<ProfileOpportunitiesResponse>() {
                    @Override
                    public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                        if (profileOpportunitiesResponse.getNeedBlock()) {
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ROADBLOCK, profileOpportunitiesResponse.getRoadblockMessage(), null, null));
                        } else {
                            SharedPreferencesHelper.putOppRefreshTime(profileOpportunitiesResponse.getNewOpportunitiesAvailable());

                            // Without precache the task is given null for the cache.
                            OpportunityThumbnailCache cache = null;
                            if (precache) {
                                cache = new OpportunityThumbnailCache();
                            }

                            SaveAndConvertProfileOppsTask task = new SaveAndConvertProfileOppsTask();
                            task.execute(profileOpportunitiesResponse, view, shouldWait ? networkCallback : null, cache);
                            // As on the DASH path, shouldWait false answers here at once and gives
                            // the task no callback, so the caller hears once.
                            if (!shouldWait) {
                                networkCallback.onSuccess(profileOpportunitiesResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(final NetworkError networkError) {
                        networkCallback.onFailure(networkError);
                    }
                });
            }
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    public void updateScratchGameAlreadyPlayed(String uniqueID, boolean fulfilled) {
        // Marks one opportunity fulfilled or not in every local copy: the alert row, the scratch
        // game and opportunity tables, and the cached dashboard reply.
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).alertsDao().updateAlertUniqueOppIdFulfilled(uniqueID, fulfilled);

        GarrolinCore.getGarrolinDBInstance().updateScratchGamesPlayed(uniqueID, fulfilled);
        GarrolinCore.getGarrolinDBInstance().updateOpportunitiesFulfilled(uniqueID, fulfilled);
        updateProfileOpportunitiesResponseFulfilled(uniqueID, fulfilled);
    }

    public void updateProfileOpportunitiesResponseFulfilled(String uniqueID, boolean fulfilled) {
        // A null cache or a null opportunity list changes nothing.
        if (ClientContent.INSTANCE.getProfileOpportunitiesResponse() != null) {
            ProfileOpportunitiesResponse response = ClientContent.INSTANCE.getProfileOpportunitiesResponse();
            if (response != null) {
                List<OpportunityDTO> opps = response.getOpportunities();
                if (opps != null) {
                    for (OpportunityDTO opp : opps) {
                        // An opportunity matches when either its system id or its opp id equals
                        // uniqueID. The flag is set on every match, not only the first.
                        if (opp.sysOppID.equals(uniqueID) || opp.oppID.equals(uniqueID)) {
                            opp.isFulfilled = fulfilled;
                        }
                    }
                }
            }
        }
    }

    public long getOpportunityRefreshTime() {
        // The stored refresh time times 1000, the scale hasStaleOpps compares with Date.getTime().
        // The long literal keeps the product in long arithmetic. Example: a stored 5 gives 5000.
        return SharedPreferencesHelper.getOppRefreshTime() * 1000L;
    }

    // Each constant's toString is the view string passed to the server and used as the stored view
    // name, and it can differ from the constant's name. Example: MARKETPLACE_CASH_PLAY is
    // "mp-cashplay".
    public enum OpportunityView {
        CASHREWARDS("cashrewards"),
        CASHWALL("cashwall"),
        DASH("dash"),
        DEMO("demo"),
        EASTER_EGG("easter-egg-1"),
        INTERNAL_ONLY("internal-only"),
        MARKETPLACE_CASH_PLAY("mp-cashplay"),
        MARKETPLACE_CONTESTS("mp-contests"),
        MARKETPLACE_DAILY_BONUS("mp-daily-bonus"),
        MARKETPLACE_GET_MORE_TOKENS("mp-getmoretokens"),
        MARKETPLACE_INSTANT_PRIZES("mp-instantprizes"),
        MARKETPLACE_TOKEN_PLAY("mp-tokenplay"),
        PRIZE_WHEEL("prizewheel"),
        REFER("refer"),
        SHAREFUNNEL("sharefunnel"),
        SPINWHEEL("spinwheel"),
        TAKEOVER("takeover"),
        TAKEOVERSHARE("takeovershare");
        private final String view;

        OpportunityView(final String view) {
            this.view = view;
        }

        /**
         * Returns the view string, so comparisons such as
         * view.equals(OpportunityView.DASH.toString()) must use toString rather than name().
         */
        @Override
        public String toString() {
            return view;
        }
    }

    // toString gives the view tag stored on winner rows. CONTEST's string is "contests", which
    // differs from its name.
    public enum WinnerView {
        BANNER("banner"),
        TICKER("ticker"),
        TESTIMONIAL("testimonial"),
        BIG("big"),
        CONTEST("contests"),
        INSTANT("instant");
        private final String view;

        WinnerView(final String view) {
            this.view = view;
        }

        @Override
        public String toString() {
            return view;
        }
    }

    // shortName is the one-letter code sent when registering; longName is the text label. NA pairs
    // "N" with "Select Gender".
    public enum Genders {
        NA("N", "Select Gender"),
        MALE("M", "Male"),
        FEMALE("F", "Female"),
        NONBINARY("O", "Nonbinary/Other");
        private final String shortName;
        private final String longName;

        Genders(final String shortName, final String longName) {
            this.shortName = shortName;
            this.longName = longName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getLongName() {
            return longName;
        }
    }

    // For DASH, the list is sorted in place with the dashboard comparator and fulfilled
    // opportunities are left out, so the caller's list is reordered as well. For other views,
    // every opportunity is converted in its given order.
    private List<OpportunityThumbnail> getThumbnails(String opportunityView, List<Opportunity> opportunities) {
        List<OpportunityThumbnail> opportunityThumbnails = new ArrayList<>();

        if (opportunityView.equals(OpportunityView.DASH.toString())) {
            Collections.sort(opportunities, Opportunity.getDashComparator());
        }

        for (Opportunity opportunity : opportunities) {
            boolean add = true;
            // Example: DASH with three opportunities, one of them fulfilled, yields two
            // thumbnails; any other view yields three.
            if (opportunityView.equals(OpportunityView.DASH.toString()) && (opportunity.isFulfilled())) {
                add = false;
            }
            if (add) {
                opportunityThumbnails.add(OpportunityThumbnail.fromOpportunity(opportunity));
            }
        }
        return opportunityThumbnails;
    }

    public void getUniqueOppId(final String opportunityId, final String referrer, final NetworkCallback<UniqueOppResponse> networkCallback) {
        verifyNetworkCallbackNotNull(networkCallback);

        // Sends the opportunity id and referrer, and passes the reply on.
        new UniqueOppAPI().getUniqueOppId(opportunityId, referrer, new NetworkCallback<UniqueOppResponse>() {
            @Override
            public void onSuccess(final UniqueOppResponse uniqueOppResponse) {
                networkCallback.onSuccess(uniqueOppResponse);
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    // Converts the reply and, for every view except REFER, stores the opportunities under the view
    // name. For DASH, scratch games built from the thumbnails are also stored, with tile flipping
    // turned on. For REFER the result is an empty list and nothing is stored.
    public List<OpportunityThumbnail> convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(ProfileOpportunitiesResponse profileOpportunitiesResponse, String opportunityView) {
        List<Opportunity> opportunities = convertFromProfileOpportunitiesResponseToOpportunityList(profileOpportunitiesResponse);
        List<OpportunityThumbnail> opportunityThumbnails = new ArrayList<>();
        //Don't save refer a friend opps to db
        if (!opportunityView.equals(OpportunityView.REFER.toString())) {
            GarrolinCore.getGarrolinDBInstance().setOpportunities(opportunityView, opportunities);
            opportunityThumbnails.addAll(getThumbnails(opportunityView, opportunities));

            //Dash opportunities are also saved to the scratch game table
            if (opportunityView.equals(OpportunityView.DASH.toString())) {
                // Scratch games are built from the thumbnails, so a fulfilled dashboard
                // opportunity, which getThumbnails leaves out, gets no scratch game.
                GarrolinCore.getInstance().setFlipTiles(true);
                List<ScratchGame> scratchGames = new ArrayList<>();
                for (OpportunityThumbnail opportunityThumbnail : opportunityThumbnails) {
                    scratchGames.add(ScratchGame.fromOpportunityThumbnail(opportunityThumbnail));
                }
                GarrolinCore.getGarrolinDBInstance().putScratchGames(scratchGames);
            }
        }
        return opportunityThumbnails;
    }

    public List<Opportunity> convertFromProfileOpportunitiesResponseToOpportunityList(ProfileOpportunitiesResponse profileOpportunitiesResponse) {
        List<Opportunity> opportunityList = new ArrayList<>();
        // Null DTOs are skipped. When EmptyUtils reports the reply's list empty, an empty list is
        // returned.
        if (!EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities())) {
            for (final OpportunityDTO opportunityDTO : profileOpportunitiesResponse.getOpportunities()) {
                if (opportunityDTO != null) {
                    opportunityList.add(Opportunity.fromOpportunityDTO(opportunityDTO));
                }
            }
        }

        return opportunityList;
    }

    // Opps are stale when the preferences flag says so, or when a refresh time is stored, that
    // time has passed, and the device time is taken as reliable.
    public boolean hasStaleOpps() {
        // autoTime is true on non-production builds, or when the system AUTO_TIME setting is
        // non-zero, with 0 used when the setting is absent. On a production device with automatic
        // time off, only the preferences flag can mark opps stale.
        boolean autoTime = !GarrolinCore.getInstance().isProd() || Settings.Global.getInt(GarrolinCore.getInstance().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0;
        // Example: a stored refresh time of 5 gives 5000 ms. Any current time later than that
        // makes the difference positive, so with autoTime true the opps are stale. A stored 0
        // never passes the first test.
        return (SharedPreferencesHelper.hasStaleOpps() || ((INSTANCE.getOpportunityRefreshTime() > 0) && ((new Date()).getTime() - INSTANCE.getOpportunityRefreshTime() > 0) && autoTime));
    }

    public void expireProfileOpportunities() {
        // Dropping the cache sends the next DASH request to the server.
        profileOpportunitiesResponse = null;
    }

    public ProfileOpportunitiesResponse getProfileOpportunitiesResponse() {
        // Null until a DASH reply has been fetched, and again after logout.
        return profileOpportunitiesResponse;
    }

    public void redeem(final String opportunityID, final String systemOppID, final Integer stepID, final String packageName, final NetworkCallback<RedeemResponse> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // The caller's callback goes straight to RedeemAPI. A failing check is reported with
            // VERIFY_USER_ID_NOT_NULL.
            new RedeemAPI().redeem(opportunityID, systemOppID, stepID, packageName, networkCallback);
        } else {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }

    }

    public void getReferralLink(String cid, String ch, final NetworkCallback<GetReferralResponse> networkCallback) {
        // Passes the referral link reply for cid and ch on.
        new ReferralAPI().getReferralLink(cid, ch, new NetworkCallback<GetReferralResponse>() {
            @Override
            public void onSuccess(GetReferralResponse getReferralResponse) {
                networkCallback.onSuccess(getReferralResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getRewardHelper(final NetworkCallback<RewardHelperResponse> networkCallback){
        // The referrer event id, opp id, channel, id and signature are read from the preferences
        // and sent after the literal "1". The reply is passed on.
        new ReferralAPI().getRewardHelper("1", SharedPreferencesHelper.getReferrerEventId(),
                SharedPreferencesHelper.getReferrerOppId(),
                SharedPreferencesHelper.getReferrerChannel(),
                SharedPreferencesHelper.getReferrerId(),
                SharedPreferencesHelper.getReferrerSignature(),
                new NetworkCallback<RewardHelperResponse>(){
            @Override
            public void onSuccess(final RewardHelperResponse rewardHelperResponse) {
                networkCallback.onSuccess(rewardHelperResponse);
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public final void registerViaEmail(final String firstName,
                                       final String lastName,
                                       final String zipCode,
                                       final String password,
                                       final ClientContent.Genders gender,
                                       final String dob,
                                       final NetworkCallback<UserProfileEntity> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // With a null callback or no user id, nothing is sent and nothing is called back.
            // gender is sent as its short code, e.g. FEMALE as "F". The reply's profile is saved
            // through saveProfileCallback.
            new ProfileAPI().registerUserViaEmail(firstName, lastName, zipCode, password, gender.getShortName(), dob, saveProfileCallback(networkCallback));
        }
    }

    public final void registerViaFacebook(final String firstName,
                                          final String lastName,
                                          final String zipCode,
                                          final ClientContent.Genders gender,
                                          final String dob,
                                          final String id,
                                          final String access_type,
                                          final String access_token,
                                          final NetworkCallback<UserProfileEntity> networkCallback) {

        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // Same rules as registerViaEmail, with the account id, access type and token in place
            // of the password.
            new ProfileAPI().registerUserViaFacebook(firstName, lastName, zipCode, gender.getShortName(), dob, id, access_type, access_token, saveProfileCallback(networkCallback));
        }
    }

    public final void registerViaGoogle(final String firstName,
                                        final String lastName,
                                        final String zipCode,
                                        final String id,
                                        final String access_type,
                                        final String access_token,
                                        final NetworkCallback<UserProfileEntity> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)){
            // Same rules, without a gender value.
            new ProfileAPI().registerUserViaGoogle(firstName, lastName, zipCode, id, access_type, access_token, saveProfileCallback(networkCallback));
        }
    }


    public final void linkFacebookAccount(final String username, final String password, final String token, final NetworkCallback<UserProfileEntity> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Links the account with the given credentials and token. The reply's profile is saved
            // like a profile update.
            new ProfileAPI().linkUserViaFacebook(username, password, token, saveProfileCallback(networkCallback));
        }
    }

    public final void linkGoogleAccount(final String username, final String password, final String token, final NetworkCallback<UserProfileEntity> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // Same as linkFacebookAccount through linkUserViaGoogle.
            new ProfileAPI().linkUserViaGoogle(username, password, token, saveProfileCallback(networkCallback));
        }
    }

    public void rewardUser(String value, String category, String description, final NetworkCallback<RewardUserUtilResponse> networkCallback) {
        // Both paths check networkCallback for null, so this can be called without a listener.
        new RewardHelperAPI().rewardUser(value, category, description, new NetworkCallback<RewardUserUtilResponse>() {
            @Override
            public void onSuccess(RewardUserUtilResponse rewardUserResponse) {
                if (networkCallback != null) {
                    networkCallback.onSuccess(rewardUserResponse);
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (networkCallback != null) {
                    networkCallback.onFailure(networkError);
                }
            }
        });
    }

    // Returns without calling back when the callback is null or no user id is stored. On success,
    // the tokens are persisted and the GarrolinCore copies are cleared before the caller is
    // told.
    public void getInitialAuthTokens(final NetworkCallback<SecurityResponse> networkCallback) {
        if(verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            new SecurityAPI().getInitialAuthTokenPair(new NetworkCallback<SecurityResponse>(){
                @Override
                public void onSuccess(SecurityResponse securityResponse) {
                    GarrolinCore.getGarrolinDBInstance().setAuthTokens(securityResponse.getSessionToken(), securityResponse.getRefreshToken());
                    GarrolinCore.clearSessionToken();
                    GarrolinCore.clearRefreshToken();

                    networkCallback.onSuccess(securityResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    public void requestPasswordResetSMSCode(String mobile, final NetworkCallback<SendSMSResponse> networkCallback) {
        // The stored ZToken is sent with the mobile number, and the reply is passed on.
        new SmsAPI().requestPasswordResetSMSCode(mobile, SharedPreferencesHelper.getZToken(), new NetworkCallback<SendSMSResponse>() {
            @Override
            public void onSuccess(SendSMSResponse sendSMSResponse) {
                networkCallback.onSuccess(sendSMSResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getStatus(final NetworkCallback<StatusResponse> networkCallback){
        if(verifyNetworkCallbackNotNull(networkCallback)) {
            // Passes the status reply on. Unlike processStatusResponse, nothing such as the sunset
            // values is stored.
            new StatusAPI().getStatus(new NetworkCallback<StatusResponse>() {
                @Override
                public void onSuccess(StatusResponse statusResponse) {
                    networkCallback.onSuccess(statusResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    public void getVipDetails(final NetworkCallback<GetVipDetailsResponse> networkCallback){
        if(verifyNetworkCallbackNotNull(networkCallback)){
            // Passes the VIP details reply on; a null callback means no request.
            new VipAPI().getVipDetails(new NetworkCallback<GetVipDetailsResponse>(){

                @Override
                public void onSuccess(GetVipDetailsResponse getVipDetailsResponse) {
                    networkCallback.onSuccess(getVipDetailsResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    public void getProfileVipChange(final NetworkCallback<ProfileVipChangeResponse> networkCallback){
        if(verifyNetworkCallbackNotNull(networkCallback)){
            new VipAPI().getProfileVipChange(new NetworkCallback<ProfileVipChangeResponse>(){

                @Override
                public void onSuccess(ProfileVipChangeResponse profileVipChangeResponse) {
                    // A non-empty tier is written to the profile's VIPStatus field before the
                    // caller is told. An empty tier leaves the stored status as it was.
                    if(!TextUtils.isEmpty(profileVipChangeResponse.getTier())){
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).updateUserProfileByUpdate("VIPStatus", profileVipChangeResponse.getTier());
                    }
                    networkCallback.onSuccess(profileVipChangeResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    public void getProfileVipChange(String act, String pkg, final NetworkCallback<ProfileVipChangeResponse> networkCallback){
        if(verifyNetworkCallbackNotNull(networkCallback)){
            new VipAPI().getProfileVipChange(act, pkg, new NetworkCallback<ProfileVipChangeResponse>(){

                @Override
                public void onSuccess(ProfileVipChangeResponse profileVipChangeResponse) {
                    // Variant that sends act and pkg, with the same VIPStatus update rule.
                    if(!TextUtils.isEmpty(profileVipChangeResponse.getTier())){
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).updateUserProfileByUpdate("VIPStatus", profileVipChangeResponse.getTier());
                    }
                    networkCallback.onSuccess(profileVipChangeResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    public void getXAdVars(final NetworkCallback<XAdVarsResponse> networkCallback) {
        if (verifyNetworkCallbackNotNull(networkCallback)) {
            // Passes the reply on; a null callback means no request.
            new XAdVarsAPI().getXAdVars(new NetworkCallback<XAdVarsResponse>() {
                @Override
                public void onSuccess(XAdVarsResponse xAdVarsResponse) {
                    networkCallback.onSuccess(xAdVarsResponse);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    networkCallback.onFailure(networkError);
                }
            });
        }
    }

    /**
     * Registers the current user through the legacy data layer (profileupdate.php, act=register),
     * with the Facebook or the Google id when one is given. userCallback gets the user, then
     * bankCallback the bank fetched after it.
     */
    public void createPermanentUser(final String firstName,
                                    final String lastName,
                                    final String password,
                                    final String email,
                                    final ClientContent.Genders gender,
                                    final String zipCode,
                                    final String facebookId,
                                    final String googleId,
                                    final NetworkCallback<User> userCallback,
                                    final NetworkCallback<UserBank> bankCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(userCallback)) {
            // gender is sent as its short code, along with the app user id, app id and user agent
            // read from GarrolinCore.
            BusinessLogicDAL.INSTANCE.registerUser(GarrolinCore.getInstance().getAppUserId(), GarrolinCore.getInstance().getAppId(),
                    GarrolinCore.getInstance().getUserAgent(), email, password, gender.getShortName(), zipCode, firstName, lastName,
                    facebookId, googleId, userThenBankCallback(userCallback, bankCallback));
        } else if (userCallback != null) {
            // A null userCallback gets nothing. Only a missing user id with a callback present is
            // reported.
            userCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    /**
     * Loads the stored user's profile again through the legacy data layer (profile_get.php);
     * userCallback gets the user, then bankCallback the bank fetched after it.
     */
    public void usePreviousTemporaryUser(final NetworkCallback<User> userCallback, final NetworkCallback<UserBank> bankCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(userCallback)) {
            // Sends the stored app user id and app id; both callbacks are answered through
            // userThenBankCallback.
            BusinessLogicDAL.INSTANCE.restorePreviousTemporaryAccount(GarrolinCore.getInstance().getAppUserId(),
                    GarrolinCore.getInstance().getAppId(), userThenBankCallback(userCallback, bankCallback));
        } else if (userCallback != null) {
            userCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    /**
     * Creates a temporary user from the ZIP code through the legacy data layer (profile.php,
     * UserID GENERATE), sending the device id as the phone UID.
     */
    public void generateTemporaryUser(final String zipCode, final String source, final String deviceId, final String referrerId,
                                      final NetworkCallback<User> networkCallback) {
        // No callback or user id check is made. The server code is turned into a String, and the
        // version name and the stored advertising id are sent along.
        BusinessLogicDAL.INSTANCE.generateUnregisteredUser(GarrolinCore.getInstance().getAppId(), GarrolinCore.getInstance().getUserAgent(),
                zipCode, source, deviceId, String.valueOf(GarrolinCore.getInstance().getServerCode()),
                GarrolinCore.getInstance().getVersionName(), SharedPreferencesHelper.getGoogleAdvertisingId(), referrerId, networkCallback);
    }

    // Hands the user on, then fetches the legacy bank for bankCallback.
    private NetworkCallback<User> userThenBankCallback(final NetworkCallback<User> userCallback, final NetworkCallback<UserBank> bankCallback) {
        return new NetworkCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The user callback runs first, and then the bank request starts with the app user
                // id read at that moment, so bankCallback is answered after userCallback. On
                // failure bankCallback is never called.
                userCallback.onSuccess(user);
                BusinessLogicDAL.INSTANCE.getBank(GarrolinCore.getInstance().getAppUserId(), GarrolinCore.getInstance().getAppId(), bankCallback);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                userCallback.onFailure(networkError);
            }
        };
    }

    /**
     * Asks the legacy status.php whether currentVersion may still be used.
     */
    public void hasMinimumVersion(final String currentVersion, final NetworkCallback<AppAvailabilityResponse> networkCallback) {
        // Sends the app id and the given version; the caller's callback is handed on directly.
        BusinessLogicDAL.INSTANCE.hasUpToDateVersion(GarrolinCore.getInstance().getAppId(), currentVersion, networkCallback);
    }

    /**
     * The opportunities offered for referring friends, read through the legacy data layer.
     */
    public void getOpportunitiesForRefer(final OpportunityView view, final NetworkCallback<List<Opportunity>> networkCallback) {
        // The view is sent as its toString value.
        BusinessLogicDAL.INSTANCE.getOpportunitiesForRefer(GarrolinCore.getInstance().getAppId(), view.toString(), networkCallback);
    }

    /**
     * Fetches the view's opportunities (stored like getProfileOpportunities) and hands them on as
     * thumbnails.
     */
    public void refreshOpportunitiesForView(final OpportunityView view, final NetworkCallback<List<OpportunityThumbnail>> networkCallback) {
        getProfileOpportunities(view.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                // The two-argument getProfileOpportunities waits for its task, so this conversion
                // runs after the task. Through
                // convertFromProfileOpportunitiesResponseToOpportunityThumbnailList, it writes the
                // opportunities again, and for DASH the scratch games as well.
                networkCallback.onSuccess(convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, view.toString()));
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    /**
     * Today's daily reward, read through the legacy data layer (daily_challenge.php).
     */
    public void getDailyReward(final NetworkCallback<DailyRewardResponse> networkCallback) {
        if (verifyNetworkCallbackAndUserIdNotNull(networkCallback)) {
            // A null callback gets nothing back. A missing user id with a callback present fails
            // with VERIFY_USER_ID_NOT_NULL.
            BusinessLogicDAL.INSTANCE.getDailyReward(GarrolinCore.getInstance().getAppUserId(), GarrolinCore.getInstance().getAppId(), networkCallback);
        } else if (networkCallback != null) {
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, VERIFY_USER_ID_NOT_NULL, null, null));
        }
    }

    /**
     * Sends the user's feedback of the given type through the legacy data layer (feedback.php);
     * the callback gets the server's reply text.
     */
    public void submitFeedback(final String email, final FeedbackTypes type, final String feedback, final NetworkCallback<String> networkCallback) {
        // type is sent as its toString, e.g. GENERAL as "general".
        BusinessLogicDAL.INSTANCE.giveFeedback(GarrolinCore.getInstance().getAppUserId(), GarrolinCore.getInstance().getAppId(), email,
                type.toString(), feedback, networkCallback);
    }

    /**
     * The winners of one view, as the winner model.
     */
    public void getWinners(final WinnerView view, final NetworkCallback<List<Winner>> networkCallback) {
        new WinnersAPI().getWinners(view.toString(), new NetworkCallback<WinnersResponse>() {
            @Override
            public void onSuccess(WinnersResponse winnersResponse) {
                // The view string is passed again so that each winner model carries its view.
                networkCallback.onSuccess(Winners.fromWinnersResponseDto(winnersResponse, view.toString()));
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });
    }

    public void getGo(final NetworkCallback<GoResponse> networkCallback) {
        // The caller's callback goes straight to the API object.
        new GoAPI().getGo(networkCallback);
    }

    public void getResendEmailValidation(final NetworkCallback<JRGResponse> networkCallback) {
        // The caller's callback goes straight to the API object.
        new EmailValidationAPI().getResendEmailValidation(networkCallback);
    }

    public void getPrizeWheelGetMoreSpins(final String getMoreSpins, final NetworkCallback<PrizeWheelGetMoreSpinsResponse> networkCallback) {
        // The getMoreSpins value and the caller's callback go straight to PrizeWheelAPI.
        new PrizeWheelAPI().getPrizeWheelGetMoreSpins(getMoreSpins, networkCallback);
    }

    /**
     * The older wheel screen's presentation, read for the PRIZE_WHEEL view.
     */
    public void getPrizeWheelPresentation(final NetworkCallback<PrizeWheelPresentationResponse> networkCallback) {
        getPrizeWheelPresentation(OpportunityView.PRIZE_WHEEL.toString(), networkCallback);
    }

    // toString is the feedback type sent to the server.
    public enum FeedbackTypes {
        /**
         * The only constant, sent as "general".
         */
        GENERAL("general");
        private final String type;

        FeedbackTypes(final String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    // Plain null check. The boolean result lets callers skip the request when there is nowhere to
    // deliver the reply.
    private boolean verifyNetworkCallbackNotNull(final NetworkCallback<?> callback) {
        return callback != null;
    }
}
