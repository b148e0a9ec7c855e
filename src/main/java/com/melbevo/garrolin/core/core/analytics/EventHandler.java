/*
 * Turns app-side analytics calls into tracker events through one shared EventHandler instance.
 * Most tag methods log their arguments with JRGLog, map local enums onto the JrgTrackerHelper
 * constants of the same name, add derived values such as network state, a placement name or the
 * first-session flag, and pass a property map, usually built by EventConstants, to
 * JrgTrackerHelper. Several launch, game-play and onboarding events also attach a memory snapshot
 * from getMemoryUtilsMap. A refresh records the triggering event and opp id, then
 * runMemoryDiagnostics builds a new map on a Timer thread through setMemoryUtilsMap and swaps it
 * in under memoryUtilsLock. Many methods parse opp_id with Integer.parseInt, and the generic path
 * rewrites names to lower snake case with convertAmplitudeEventNameToEventTrackerEventName.
 */
package com.melbevo.garrolin.core.core.analytics;

import android.text.TextUtils;

import com.melbevo.garrolin.analytics.EventConstants;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.utils.NetworkStringUtils;
import com.melbevo.garrolin.core.core.steps.contents.OnboardingEventsContent;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.steps.OpStep;
import com.melbevo.garrolin.core.core.steps.OpStepFactory;
import com.melbevo.garrolin.core.core.utils.ConnectivityUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.MapUtils;
import com.melbevo.garrolin.core.core.utils.MemoryUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.ComPackagesUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Apart from the memory-snapshot fields at the bottom of the class, an instance holds no state.
 * The tag methods build their arguments fresh on each call and pass them on, so two calls share
 * nothing but the published snapshot.
 */
public class EventHandler {

    /**
     * Declared volatile so that a thread reading a non-null value outside the lock also sees a
     * fully constructed object. The double-checked locking in getInstance depends on this.
     */
    private static volatile EventHandler mInstance;

    public static EventHandler getInstance() {
        // The outer check lets calls skip the lock once the instance exists. The inner check, made
        // while holding the class lock, stops two threads that both saw null from each creating
        // their own instance.
        if (mInstance == null) {
            synchronized (EventHandler.class) {
                if (mInstance == null) {
                    mInstance = new EventHandler();
                }
            }
        }
        return mInstance;
    }

    /**
     * Latest memory snapshot attached to events. getMemoryUtilsMap hands it out, and
     * runMemoryDiagnostics replaces it as a whole instead of editing it in place. Both sides also
     * lock on memoryUtilsLock.
     */
    private Map<String, Object> memoryUtilsMap = new HashMap<>();
    /**
     * This lock is a separate object from this. setMemoryUtilsMap is synchronized on the instance,
     * so a snapshot that is still being built does not block getMemoryUtilsMap from reading the
     * published reference.
     */
    private final Object memoryUtilsLock = new Object();
    /**
     * The simple class name, "EventHandler", tags the error and debug lines written below.
     */
    private static final String TAG = EventHandler.class.getSimpleName();

//region App Launch
    public void tagAppLaunchEvent(AppLaunchMethod appLaunchMethod, String intent, String message, String message_id, String referrer, String source, String url)
    {
        // appLaunchMethod must not be null, because switching on a null enum throws
        // NullPointerException before anything is tagged. The default branch drops the event for
        // any constant that has no case; with the four current constants it is not reached.
        JRGLog.log(appLaunchMethod, intent, message, message_id, referrer, source, url);
        String launchMethod = null;
        switch (appLaunchMethod)
        {
            case PUSH:
                launchMethod = "Push";
                break;
            case EMAIL:
                launchMethod = "Email";
                break;
            case LINK:
                launchMethod = "Link";
                break;
            case DIRECT:
                launchMethod = "Direct";
                break;
            default:
                return;
        }

        // refresh is false, so the event carries the last published memory snapshot without
        // starting a new diagnostics run. When memory collection is switched off, it carries an
        // empty map.
        JrgTrackerHelper.getInstance().tagGenericEvent(EventConstants.EventType.APP_LAUNCH.toString(), EventConstants.getAppLaunchEventProperties(intent, message, message_id, launchMethod, referrer, source, url, getMemoryUtilsMap(false, JrgTrackerHelper.EventType.APP_LAUNCH.toString(), null)));
    }

    /**
     * Launch sources that callers pass in. Both launch methods turn each one into display text
     * before building properties, for example PUSH into "Push" and DIRECT into "Direct".
     */
    public enum AppLaunchMethod {
        DIRECT, EMAIL, LINK, PUSH
    }

    public void tagAppOpenEvent(AppLaunchMethod appLaunchMethod, String campaign, String intent, String media_source, String message, String message_id, String referrer, String source, String url)
    {
        // Follows the same mapping and the same non-null rule as tagAppLaunchEvent. The open event
        // also carries campaign and media_source, and it reads the snapshot under the APP_OPEN
        // name without refreshing it.
        JRGLog.log(appLaunchMethod, campaign, intent, media_source, message, message_id, referrer, source, url);
        String launchMethod = null;
        switch (appLaunchMethod)
        {
            case PUSH:
                launchMethod = "Push";
                break;
            case EMAIL:
                launchMethod = "Email";
                break;
            case LINK:
                launchMethod = "Link";
                break;
            case DIRECT:
                launchMethod = "Direct";
                break;
            default:
                return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(EventConstants.EventType.APP_OPEN.toString(), EventConstants.getAppOpenEventProperties(campaign, intent, media_source, message, message_id, launchMethod, referrer, source, url, getMemoryUtilsMap(false, JrgTrackerHelper.EventType.APP_OPEN.toString(), null)));
    }
//endregion

//region Dashboard/Opp Events
    public void tagDashboardViewStartEvent(long dashboardViewId, int visibleOpps)
    {
        JRGLog.log(dashboardViewId, visibleOpps);

        // false is passed to ComPackagesUtils.getFilteredList. The package names it returns travel
        // with the dashboard start event, together with the view id and the count of visible opps.
        boolean willHidePreloadNames = false;
        List<String> packageNames = ComPackagesUtils.getFilteredList(willHidePreloadNames);

        JrgTrackerHelper.getInstance().tagDashboardViewStartEvent(dashboardViewId, packageNames, visibleOpps);
    }

    public void tagDashboardViewLoaded()
    {
        JRGLog.log();

        // The timestamp is the wall-clock time in milliseconds at the moment of this call.
        JrgTrackerHelper.getInstance().tagDashboardViewLoadedEvent(System.currentTimeMillis());
    }

    public void tagDashboardViewReadyEvent(long dashboardViewId, String opp_id, String opp_unique_id, Boolean opp_enabled, boolean route_completed, boolean card_completed, boolean opp_completed, boolean onboarding, String cash_won, String opp_sub_type, String opp_type, String tokens_won)
    {
        // Every argument goes straight to the tracker, with no local log line and no memory
        // snapshot. opp_enabled is a boxed Boolean, while the completion flags are primitives and
        // cannot be null.
        JrgTrackerHelper.getInstance().tagDashboardViewReadyEvent(dashboardViewId, opp_id, opp_unique_id, opp_enabled, route_completed, card_completed, opp_completed, onboarding, cash_won, opp_sub_type, opp_type, tokens_won);
    }

    public void tagOppStartEvent(Boolean opp_enabled, Boolean opp_featured, Boolean opp_fulfilled, String opp_engagement_identifier, String opp_id, String opp_name, int opp_percent_scrolled, int opp_position, String opp_sub_type, String opp_type, String opp_unique_id, String presentation_view, String referrer, String skin_id, String skin_name, Boolean ad_cadence_suppressed, Boolean ads_suppressed, String cadence_type, List<Integer> cap_suppressed, String monetization_type, List<Integer> pacing_suppressed, List<Integer> user_cap_suppressed, Map<String, Object> additionalProperties)
    {
        JRGLog.log(opp_enabled, opp_featured, opp_fulfilled, opp_engagement_identifier, opp_id, opp_name, opp_percent_scrolled, opp_position, opp_sub_type, opp_type, opp_unique_id, presentation_view, referrer, skin_id, skin_name, ad_cadence_suppressed, ads_suppressed, cadence_type, cap_suppressed, monetization_type, pacing_suppressed, user_cap_suppressed, additionalProperties);
        // Properties come from JrgTrackerHelper's own builder rather than EventConstants.
        // additionalProperties is handed to that builder as given. opp_id stays text, so this
        // layer does no numeric check.
        JrgTrackerHelper.getInstance().tagOppStartEvent(
                JrgTrackerHelper.getInstance().getOppStartEventProperties(opp_enabled, opp_featured, opp_fulfilled, opp_engagement_identifier, opp_id, opp_name, opp_percent_scrolled, opp_position, opp_sub_type, opp_type, opp_unique_id, presentation_view, referrer, skin_id, skin_name,
                        ad_cadence_suppressed, ads_suppressed, cadence_type, cap_suppressed, monetization_type, pacing_suppressed, user_cap_suppressed,
                        additionalProperties));
    }

    public void tagGamePlayStartEvent(String opp_name,
                                      String opp_id,
                                      String opp_sub_type,
                                      String opp_type,
                                      Boolean opp_is_featured,
                                      Boolean ad_requested,
                                      String ad_viewed,
                                      String ad_viewed_step_id,
                                      Integer opp_position,
                                      String opp_unique_identifier,
                                      String opp_engagement_identifier,
                                      Boolean ad_cadence_suppressed,
                                      Boolean ads_suppressed,
                                      String cadence_type,
                                      List<Integer> cap_suppressed,
                                      String monetization_type,
                                      List<Integer> pacing_suppressed,
                                      List<Integer> user_cap_suppressed,
                                      String presentation_view,
                                      String label,
                                      String skin_id,
                                      String skin_name
    ) {
        // Only the first nine arguments go into the local log line; the full set goes into the
        // event below.
        JRGLog.log(opp_name, opp_id, opp_sub_type, opp_type, opp_is_featured, ad_requested, ad_viewed, ad_viewed_step_id, opp_position);

        // opp_id is used twice. It is parsed with Integer.parseInt for the id property, which
        // throws NumberFormatException for null or non-numeric text such as "12a". It is also
        // passed as text to getMemoryUtilsMap. refresh is true, so GAME_PLAY_START and this opp id
        // are recorded as the last memory event and a new snapshot is scheduled. That snapshot is
        // built on a timer thread, so the map attached here can still be the earlier one.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.GAME_PLAY_START.toString(),
                EventConstants.getGamePlayStartEventProperties(
                        ad_cadence_suppressed,
                        ad_requested,
                        ad_viewed,
                        ad_viewed_step_id,
                        ads_suppressed,
                        cadence_type,
                        cap_suppressed,
                        opp_is_featured,
                        label,
                        monetization_type,
                        opp_engagement_identifier,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_position,
                        opp_sub_type,
                        opp_type,
                        opp_unique_identifier,
                        pacing_suppressed,
                        presentation_view,
                        skin_id,
                        skin_name,
                        user_cap_suppressed,
                        getMemoryUtilsMap(
                                true,
                                JrgTrackerHelper.EventType.GAME_PLAY_START.toString(),
                                opp_id)));
    }

    public void tagGamePlayCompleteEvent(String opp_name,
                                         String opp_id,
                                         String opp_sub_type,
                                         String opp_type,
                                         Boolean opp_is_featured,
                                         PrizeWon user_won_prize,
                                         Integer opp_position,
                                         RulesViewed user_read_rules,
                                         String gameplay_token_bonus,
                                         Boolean ad_cadence_suppressed,
                                         Boolean ads_suppressed,
                                         String cadence_type,
                                         List<Integer> cap_suppressed,
                                         String monetization_type,
                                         List<Integer> pacing_suppressed,
                                         List<Integer> user_cap_suppressed,
                                         String opp_unique_identifier,
                                         String opp_engagement_identifier,
                                         String presentation_view,
                                         String label,
                                         String skin_id,
                                         String skin_name,
                                         String opp_award_type,
                                         String opp_award_value,
                                         String opp_bonus_type,
                                         String opp_bonus_value
    ) {
        // The log line takes the first nine arguments. The award, bonus, suppression and skin
        // values reach only the event.
        JRGLog.log(opp_name, opp_id, opp_sub_type, opp_type, opp_is_featured, user_won_prize, opp_position, user_read_rules, gameplay_token_bonus);

        // Boolean for true/false, text otherwise
        Object userWonPrize = null;
        // user_won_prize and user_read_rules must both be non-null. A null enum throws
        // NullPointerException at its switch, before the tracker is reached. The default branches
        // return silently and are not reached with the three declared constants.
        switch (user_won_prize)
        {
            case TRUE:
                userWonPrize = true;
                break;
            case FALSE:
                userWonPrize = false;
                break;
            case NO_PRIZE:
                userWonPrize = "No Prize";
                break;
            default:
                return;
        }

        Object userReadRules = null;
        // Rules are converted the same way as the prize: TRUE and FALSE become Boolean values and
        // NO_RULES becomes the text "No Rules". The property can therefore hold either type.
        switch (user_read_rules)
        {
            case TRUE:
                userReadRules = true;
                break;
            case FALSE:
                userReadRules = false;
                break;
            case NO_RULES:
                userReadRules = "No Rules";
                break;
            default:
                return;
        }

        // refresh is false, so the completion carries whichever snapshot was published last. That
        // may be the one scheduled by the game-play start for the same opp. opp_id must parse as
        // an int here as well.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.GAME_PLAY_COMPLETE.toString(),
                EventConstants.getGamePlayCompleteEventProperties(
                        ad_cadence_suppressed,
                        ads_suppressed,
                        opp_award_type,
                        opp_award_value,
                        gameplay_token_bonus,
                        opp_bonus_type,
                        opp_bonus_value,
                        cadence_type,
                        cap_suppressed,
                        opp_is_featured,
                        label,
                        monetization_type,
                        opp_engagement_identifier,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_position,
                        opp_sub_type,
                        opp_type,
                        opp_unique_identifier,
                        pacing_suppressed,
                        presentation_view,
                        userWonPrize,
                        userReadRules,
                        skin_id,
                        skin_name,
                        user_cap_suppressed,
                        getMemoryUtilsMap(
                                false,
                                JrgTrackerHelper.EventType.GAME_PLAY_COMPLETE.toString(),
                                opp_id)));
    }

    /**
     * Like tagOppStartEvent, this builds properties with JrgTrackerHelper's builder and passes
     * opp_id on as text. It adds the ad request and view fields that belong to a finished opp.
     */
    public void tagOppCompleteEvent(Boolean ad_requested, String ad_viewed, String ad_viewed_step_id, Boolean opp_enabled, Boolean opp_featured, Boolean opp_fulfilled, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, String presentation_view, String referrer, String skin_id, String skin_name, Boolean ad_cadence_suppressed, Boolean ads_suppressed, String cadence_type, List<Integer> cap_suppressed, String monetization_type, List<Integer> pacing_suppressed, List<Integer> user_cap_suppressed, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_requested, ad_viewed, ad_viewed_step_id, opp_enabled, opp_featured, opp_fulfilled, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, presentation_view, referrer, skin_id, skin_name, ad_cadence_suppressed, ads_suppressed, cadence_type, cap_suppressed, monetization_type, pacing_suppressed, user_cap_suppressed, additionalProperties);
        JrgTrackerHelper.getInstance().tagOppCompleteEvent(
                JrgTrackerHelper.getInstance().getOppCompleteEventProperties(ad_requested, ad_viewed, ad_viewed_step_id, opp_enabled, opp_featured, opp_fulfilled, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, presentation_view, referrer, skin_id, skin_name,
                        ad_cadence_suppressed, ads_suppressed, cadence_type, cap_suppressed, monetization_type, pacing_suppressed, user_cap_suppressed,
                        additionalProperties));
    }

    /**
     * Answers whether the rules were read, with a third state. tagGamePlayCompleteEvent sends
     * NO_RULES as text rather than as a Boolean.
     */
    public enum RulesViewed {
        TRUE, FALSE, NO_RULES
    }

    /**
     * Answers whether a prize was won, with a third state. tagGamePlayCompleteEvent sends NO_PRIZE
     * as the text "No Prize" rather than as a Boolean.
     */
    public enum PrizeWon {
        TRUE, FALSE, NO_PRIZE
    }
//endregion

//region Onboarding
    public void tagOnboardingZipCodeEvent()
    {
        JRGLog.log();

        // The first-session value is read from SharedPreferencesHelper at call time. The last
        // published memory snapshot is attached without a refresh.
        JrgTrackerHelper.getInstance().tagOnboardingZipCodeEvent(
                SharedPreferencesHelper.getFirstSession(),
                getMemoryUtilsMap(false, JrgTrackerHelper.EventType.ONBOARDING_ZIP_CODE.toString(), null));
    }

    /**
     * Tags an event whose name comes from eventsContent, with no property map of its own.
     * eventsContent must not be null, because its getters are called directly.
     */
    public void tagOnboardingViewEvent(OnboardingEventsContent eventsContent)
    {
        JRGLog.log();

        // The two getters store the cohort and funnel that later events carry.
        eventsContent.getOnboardingCohort();
        eventsContent.getOnboardingFunnel();
        JrgTrackerHelper.getInstance().tagGenericEvent(eventsContent.getOnboardingViewEventName());
    }

    public void tagOnboardingInstructionsEvent()
    {
        JRGLog.log();

        // Takes no arguments; the tracker builds the whole instructions event itself.
        JrgTrackerHelper.getInstance().tagOnboardingInstructionsEvent();
    }

    public void tagOnboardingDemoCardStartEvent(String opp_name, String opp_id)
    {
        // opp_id is parsed to int before it is forwarded, so a null or non-numeric id throws
        // NumberFormatException and nothing is tagged.
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagOnboardingDemoCardStartEvent(opp_name, Integer.parseInt(opp_id));
    }

    public void tagOnboardingDemoCardCompleteEvent(String opp_name, String opp_id)
    {
        // The numeric opp_id rule of the demo card start event applies here as well.
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagOnboardingDemoCardCompleteEvent(opp_name, Integer.parseInt(opp_id));
    }

    public void tagStaticOnboardingClickEvent(String step)
    {
        JRGLog.log();

        // The step text is passed through unchanged as the only value of the click. It is not
        // written to the log line above.
        JrgTrackerHelper.getInstance().tagStaticOnboardingClickEvent(step);
    }

    public void tagOnboardingZipViewEvent()
    {
        JRGLog.log();

        // Unlike the Boolean overload below, this one refreshes memory stats. It records
        // ONBOARDING_ZIP_VIEW with no opp id as the last memory event, then attaches the current
        // snapshot next to the first-session value and the source.
        JrgTrackerHelper.getInstance().tagOnboardingZipViewEvent(
                SharedPreferencesHelper.getFirstSession(),
                SharedPreferencesHelper.getSource(),
                getMemoryUtilsMap(true, JrgTrackerHelper.EventType.ONBOARDING_ZIP_VIEW.toString(), null));
    }

    public void tagOnboardingZipViewEvent(Boolean zipAutoFilled)
    {
        JRGLog.log();

        // zipAutoFilled takes the place of the memory snapshot used by the no-argument overload,
        // so this variant neither records a memory event nor schedules a new snapshot.
        JrgTrackerHelper.getInstance().tagOnboardingZipViewEvent(
                SharedPreferencesHelper.getFirstSession(),
                zipAutoFilled,
                SharedPreferencesHelper.getSource());
    }
//endregion

//region Errors/Exceptions
    public void tagFailLeprechaunEvent(final String message)
    {
        JRGLog.log(message);

        // Network state is sampled at call time from the application instance, so the failure is
        // recorded with the connectivity seen when it happened.
        String network_information = ConnectivityUtils.getNetworkInformation(GarrolinCore.getInstance());
        boolean network_is_connected = ConnectivityUtils.getNetworkIsConnected(GarrolinCore.getInstance());
        // The network type text comes from the NetworkStringUtils singleton, not from
        // ConnectivityUtils like the two values above.
        String network_type = NetworkStringUtils.getInstance().getNetworkString();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FAIL_LEPRECHAUN.toString(),
                EventConstants.getFailLeprechaunEventProperties(
                        message,
                        network_information,
                        network_is_connected,
                        network_type,
                        null));
    }

    public void tagMessageEvent(Throwable throwable, String message, GarrolinBaseAPI.NetworkStatus status)
    {
        JRGLog.log(throwable, message, status);
        String throwableString = null;
        String severity = null;

        // throwableString stays null when no throwable is given. Otherwise it is the throwable's
        // message, which may itself be null. The throwable object is also passed on whole below.
        if (throwable != null)
        {
            throwableString = throwable.getMessage();
        }

        // NULL and ERROR statuses give severity "exception", and FAILURE gives "error". A null
        // status, or any other constant, leaves severity null, and the event is still tagged.
        if (status != null)
        {
            switch (status)
            {
                case NULL:
                case ERROR:
                    severity = "exception";
                    break;
                case FAILURE:
                    severity = "error";
                    break;
            }
        }
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MESSAGE.toString(),
                EventConstants.getMessageEventProperties(
                        throwableString,
                        message,
                        severity,
                        throwable,
                        null));
    }

    public void tagJrgExceptionEvent(final String cause, final String error_message, JRGResponse.ErrorCodes error_code)
    {
        JRGLog.log(cause, error_message, error_code);

        // error_code must be non-null, since getFriendly is called on it; its value becomes an
        // Integer through Integer.valueOf. Only connectivity is recorded here, not the fuller
        // network details of the network-error events.
        boolean isConnected = ConnectivityUtils.getNetworkIsConnected(GarrolinCore.getInstance());

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.JRG_EXCEPTION.toString(),
                EventConstants.getJrgExceptionEventProperties(
                        cause,
                        Integer.valueOf(error_code.getFriendly()),
                        error_message,
                        isConnected,
                        null));
    }

    public void tagNetworkErrorEvent(final Throwable throwable, final String message, final String request, final String requestCallId, final String responseCallId, final String responseTime, final String urlType)
    {
        JRGLog.log(message, request, requestCallId, responseCallId, responseTime, urlType);

        // Collects the same three network values as tagFailLeprechaunEvent, so the request details
        // and the connectivity land in one property map. The throwable goes into the event but not
        // into the log line.
        String network_information = ConnectivityUtils.getNetworkInformation(GarrolinCore.getInstance());
        boolean network_is_connected = ConnectivityUtils.getNetworkIsConnected(GarrolinCore.getInstance());
        String network_type = NetworkStringUtils.getInstance().getNetworkString();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.NETWORK_ERROR.toString(),
                EventConstants.getNetworkErrorEventProperties(
                        message,
                        network_information,
                        network_is_connected,
                        network_type,
                        request,
                        requestCallId,
                        responseCallId,
                        responseTime,
                        urlType,
                        throwable,
                        null));
    }

    public void tagIPFallbackEvent(final Throwable throwable, final String message, final String request, final String requestCallId, final String responseCallId, final String responseTime, final String urlType)
    {
        JRGLog.log(message, request, requestCallId, responseCallId, responseTime, urlType);

        // Gathers the same network values as tagNetworkErrorEvent. Properties are built by
        // JrgTrackerHelper's builder and sent through its dedicated IP fallback method instead of
        // tagGenericEvent.
        String network_information = ConnectivityUtils.getNetworkInformation(GarrolinCore.getInstance());
        boolean network_is_connected = ConnectivityUtils.getNetworkIsConnected(GarrolinCore.getInstance());
        String network_type = NetworkStringUtils.getInstance().getNetworkString();

        JrgTrackerHelper.getInstance().tagIPFallbackEvent(
            JrgTrackerHelper.getInstance().getIPFallbackEventProperties(throwable, network_information, network_is_connected, network_type,
                message, request, requestCallId, responseCallId, responseTime, urlType));
    }
//endregion

//region Registration Events
    public void tagRegistrationSplashViewEvent(String referrer)
    {
        JRGLog.log(referrer);

        // The registration and login events pass null as the extra-properties map, so only the
        // builder's named fields are sent.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REGISTRATION_SPLASH_VIEW.toString(),
                EventConstants.getRegistrationSplashViewEventProperties(referrer, null));
    }

    public void tagRegistrationStartEvent(String referrer, String registration_type)
    {
        JRGLog.log(referrer, registration_type);

        // registration_type and referrer are passed through as given; no validation is done at
        // this layer.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REGISTRATION_START.toString(),
                EventConstants.getRegistrationStartEventProperties(referrer, registration_type, null));
    }
//endregion

//region Revenue Offer Events
    public void tagRevenueOfferWallViewEvent(String wall_type, String opp_name, String opp_id, Integer total_offers, List<Integer> campaign_ids, String referrer, String action, String opp_sub_type, String opp_type)
    {
        JRGLog.log(wall_type, opp_name, opp_id, total_offers, campaign_ids, opp_sub_type, opp_type);

        // opp_id must be a numeric string, because it is parsed with Integer.parseInt. referrer
        // and action are sent in the event but are not part of the log line.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_WALL_VIEW.toString(),
                EventConstants.getRevenueOfferWallViewEventProperties(
                        campaign_ids,
                        action,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        referrer,
                        total_offers,
                        wall_type,
                        null));
    }

    public void tagRevenueOfferWallImpressionEvent(String wall_type, String opp_name, String opp_id, Integer total_offers, List<Integer> campaign_ids, int view_count, String opp_sub_type, String opp_type)
    {
        JRGLog.log(wall_type, opp_name, opp_id, total_offers, campaign_ids, opp_sub_type, opp_type);

        // view_count goes into the event but not into the log. The same numeric opp_id rule as the
        // wall view applies.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_WALL_IMPRESSION.toString(),
                EventConstants.getRevenueOfferWallImpressionEventProperties(
                        campaign_ids,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        total_offers,
                        view_count,
                        wall_type,
                        null));
    }

    public void tagRevenueOfferWallScrollEvent(String wall_type, String opp_name, String opp_id, Integer total_offers, List<Integer> campaign_ids, String opp_sub_type, String opp_type)
    {
        JRGLog.log(wall_type, opp_name, opp_id, total_offers, campaign_ids, opp_sub_type, opp_type);

        // The scroll event sends the wall's campaigns and offer count again, so each scroll can be
        // analysed without joining it to the view event.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_WALL_SCROLL.toString(),
                EventConstants.getRevenueOfferWallScrollEventProperties(
                        campaign_ids,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        total_offers,
                        wall_type,
                        null));
    }

    public void tagRevenueOfferDetailEvent(String campaign_id, String campaign_source, String link_action, String offer_name, String opp_action, String opp_id, String opp_name, String opp_sub_type, String opp_type, Integer placement_position, String placement_name, Integer position, String referrer, String step_content, String step_id, String step_label, String step_recap, String type, String url, String wall_type)
    {
        JRGLog.log(campaign_id, campaign_source, link_action, offer_name, opp_action, opp_id, opp_name, opp_sub_type, opp_type, placement_position, placement_name, position, referrer, step_content, step_id, step_label, step_recap, type, url, wall_type);

        // The placement comes from getPlacement. When placement_name is empty the position
        // decides, so 1 gives "preroll" and 4 gives "postroll". Unlike the wall events, opp_id
        // stays text here and is not parsed.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_DETAIL.toString(),
                EventConstants.getRevenueOfferDetailEventProperties(
                        campaign_id,
                        campaign_source,
                        link_action,
                        offer_name,
                        opp_action,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        getPlacement(placement_position, placement_name),
                        position,
                        referrer,
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        type,
                        url,
                        wall_type,
                        null));
    }

    public void tagRevenueOfferDetailClickEvent(String campaign_id, String campaign_source, String link_action, String offer_name, String opp_id, String opp_name, String opp_sub_type, String opp_type, Integer placement_position, String placement_name, String step_content, String step_id, String step_label, String step_recap, String type, String url, String wall_type)
    {
        JRGLog.log(campaign_id, campaign_source, link_action, offer_name, opp_id, opp_name, opp_sub_type, opp_type, placement_position, placement_name, step_content, step_id, step_label, step_recap, type, url, wall_type);

        // Uses the same placement rule as tagRevenueOfferDetailEvent. This variant has no
        // opp_action, position or referrer.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_DETAIL_CLICK.toString(),
                EventConstants.getRevenueOfferDetailClickEventProperties(
                        campaign_id,
                        campaign_source,
                        link_action,
                        offer_name,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        getPlacement(placement_position, placement_name),
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        type,
                        url,
                        wall_type,
                        null));
    }

    public void tagRevenueOfferDetailCloseEvent(String campaign_id, String campaign_source, String link_action, String offer_name, String opp_id, String opp_name, String opp_sub_type, String opp_type, Integer placement_position, String placement_name, String step_content, String step_id, String step_label, String step_recap, String type, String url, String wall_type)
    {
        JRGLog.log(campaign_id, campaign_source, link_action, offer_name, opp_id, opp_name, opp_sub_type, opp_type, placement_position, placement_name, step_content, step_id, step_label, step_recap, type, url, wall_type);

        // The close event mirrors the click event field for field, placement included, so the two
        // can be compared one-to-one.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_DETAIL_CLOSE.toString(),
                EventConstants.getRevenueOfferDetailCloseEventProperties(
                        campaign_id,
                        campaign_source,
                        link_action,
                        offer_name,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        getPlacement(placement_position, placement_name),
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        type,
                        url,
                        wall_type,
                        null));
    }

    public void tagRevenueOfferDetailMarketUrlEvent(String campaign_id, String campaign_source, String link_action, String offer_name, String opp_id, String opp_name, String opp_sub_type, String opp_type, Integer placement_position, String placement_name, String step_content, String step_id, String step_label, String step_recap, String type, String url, String wall_type)
    {
        JRGLog.log(campaign_id, campaign_source, link_action, offer_name, opp_id, opp_name, opp_sub_type, opp_type, placement_position, placement_name, step_content, step_id, step_label, step_recap, type, url, wall_type);

        // The same FE_REVENUE_OFFER_DETAIL_MARKET_URL value fills all three trailing boolean
        // arguments of this tagGenericEvent overload, so the three switches are either all on or
        // all off together.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_DETAIL_MARKET_URL.toString(),
                EventConstants.getRevenueOfferDetailMarketUrlEventProperties(
                        campaign_id,
                        campaign_source,
                        link_action,
                        offer_name,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        getPlacement(placement_position, placement_name),
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        type,
                        url,
                        wall_type,
                        null),
                LeanplumVariables.FE_REVENUE_OFFER_DETAIL_MARKET_URL.value().booleanValue(),
                LeanplumVariables.FE_REVENUE_OFFER_DETAIL_MARKET_URL.value().booleanValue(),
                LeanplumVariables.FE_REVENUE_OFFER_DETAIL_MARKET_URL.value().booleanValue());
    }

    public void tagRevenueOfferDetailRedirectUrlEvent(String campaign_id, String campaign_source, String link_action, String offer_name, String opp_id, String opp_name, String opp_sub_type, String opp_type, Integer placement_position, String placement_name, String step_content, String step_id, String step_label, String step_recap, String type, String url, String wall_type)
    {
        JRGLog.log(campaign_id, campaign_source, link_action, offer_name, opp_id, opp_name, opp_sub_type, opp_type, placement_position, placement_name, step_content, step_id, step_label, step_recap, type, url, wall_type);

        // Same layout as the market URL event, but the three trailing booleans follow
        // FE_REVENUE_OFFER_DETAIL_REDIRECT_URL.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_DETAIL_REDIRECT_URL.toString(),
                EventConstants.getRevenueOfferDetailRedirectUrlEventProperties(
                        campaign_id,
                        campaign_source,
                        link_action,
                        offer_name,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        getPlacement(placement_position, placement_name),
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        type,
                        url,
                        wall_type,
                        null),
                LeanplumVariables.FE_REVENUE_OFFER_DETAIL_REDIRECT_URL.value().booleanValue(),
                LeanplumVariables.FE_REVENUE_OFFER_DETAIL_REDIRECT_URL.value().booleanValue(),
                LeanplumVariables.FE_REVENUE_OFFER_DETAIL_REDIRECT_URL.value().booleanValue());
    }

    public void tagRevenueOfferViewEvent(String wall_type, String offer_name, String opp_name, String opp_id, int campaign_id, String opp_sub_type, String opp_type)
    {
        JRGLog.log(wall_type, offer_name, opp_name, opp_id, campaign_id, opp_sub_type, opp_type);

        // campaign_id arrives as a primitive int, so it cannot be null. opp_id is parsed and must
        // be numeric.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_VIEW.toString(),
                EventConstants.getRevenueOfferViewEventProperties(
                        campaign_id,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        null));
    }

    public void tagRevenueOfferClickEvent(String wall_type, String offer_name, String opp_name, String opp_id, int campaign_id, String opp_sub_type, String opp_type)
    {
        JRGLog.log(wall_type, offer_name, opp_name, opp_id, campaign_id, opp_sub_type, opp_type);

        // Sends the same property set as the offer view, under the click event type.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_CLICK.toString(),
                EventConstants.getRevenueOfferClickEventProperties(
                        campaign_id,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        null));
    }

    public void tagRevenueOfferCompleteEvent(String wall_type, String offer_name, String opp_name, String opp_id, int campaign_id, String opp_sub_type, String opp_type)
    {
        JRGLog.log(wall_type, offer_name, opp_name, opp_id, opp_sub_type, opp_type);

        // Unlike the view and click events, the completion puts offer_name and wall_type into its
        // properties as well.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REVENUE_OFFER_COMPLETE.toString(),
                EventConstants.getRevenueOfferCompleteEventProperties(
                        campaign_id,
                        offer_name,
                        Integer.parseInt(opp_id),
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        wall_type,
                        null));
    }
//endregion

//region Organic Referrals
    public enum Channel {
        /**
         * Referral channels that callers pass in. tagOrganicReferralsEvent maps each one to the
         * JrgTrackerHelper.Channel constant of the same name.
         */
        FACEBOOK, TWITTER, SMS, OTHER
    }

    public void tagOrganicReferralsEvent(Channel type)
    {
        JRGLog.log(type);

        JrgTrackerHelper.Channel channel = null;

        // type must not be null, because the switch throws NullPointerException on null. A
        // constant added to Channel without a case here falls to default and is dropped without an
        // event.
        switch (type)
        {
            case FACEBOOK:
                channel = JrgTrackerHelper.Channel.FACEBOOK;
                break;
            case TWITTER:
                channel = JrgTrackerHelper.Channel.TWITTER;
                break;
            case SMS:
                channel = JrgTrackerHelper.Channel.SMS;
                break;
            case OTHER:
                channel = JrgTrackerHelper.Channel.OTHER;
                break;
            default:
                return;
        }

        JrgTrackerHelper.getInstance().tagOrganicReferralsEvent(channel);
    }
//endregion

//region Modal Events
    public void tagModalAppOfTheDayViewEvent()
    {
        JRGLog.log();

        // Modal events pass null as the extra-properties map, so the event holds only what the
        // EventConstants builder adds for that modal.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_APP_OF_THE_DAY_VIEW.toString(),
                EventConstants.getModalAppOfTheDayViewEventProperties(null));
    }

    public void tagModalAppOfTheDayClickEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_APP_OF_THE_DAY_CLICK.toString(),
                EventConstants.getModalAppOfTheDayClickEventProperties(null));
    }

    public void tagModalShareWithFriends$5KViewEvent()
    {
        JRGLog.log();

        // $ is a legal character in a Java identifier, so the method, constant and builder names
        // use it as written.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_SHARE_WITH_FRIENDS_$5K_VIEW.toString(),
                EventConstants.getModalShareWithFriends$5KViewEventProperties(null));
    }

    public void tagModalShareWithFriends$5KClickEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_SHARE_WITH_FRIENDS_$5K_CLICK.toString(),
                EventConstants.getModalShareWithFriends$5KClickEventProperties(null));
    }

    public void tagModalShareWithFriends1000TokensViewEvent()
    {
        JRGLog.log();

        // The token-count variant of the share modal follows the same view-then-click pairing as
        // the other modals in this region.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_VIEW.toString(),
                EventConstants.getModalShareWithFriends1000TokensViewEventProperties(null));
    }

    public void tagModalShareWithFriends1000TokensClickEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_CLICK.toString(),
                EventConstants.getModalShareWithFriends1000TokensClickEventProperties(null));
    }

    public void tagModalWelcomeViewEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_WELCOME_VIEW.toString(),
                EventConstants.getModalWelcomeViewEventProperties(null));
    }

    public void tagModalWelcomeClickEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.MODAL_WELCOME_CLICK.toString(),
                EventConstants.getModalWelcomeClickEventProperties(null));
    }
//endregion

//region Login Events
    public void tagLoginSplashViewEvent(String referrer)
    {
        JRGLog.log(referrer);

        // The login events reuse the referrer text given by the caller, so the screen that led to
        // login can be traced.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.LOGIN_SPLASH_VIEW.toString(),
                EventConstants.getLoginSplashViewEventProperties(referrer, null));
    }

    public void tagLoginStartEvent(String login_type, String referrer)
    {
        JRGLog.log(login_type, referrer);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.LOGIN_START.toString(),
                EventConstants.getLoginStartEventProperties(login_type, referrer, null));
    }

    public void tagLoginSuccessEvent(String login_type, String referrer)
    {
        JRGLog.log(login_type, referrer);

        // Success and start carry the same pair of values; only the event type tells them apart.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.LOGIN_SUCCESS.toString(),
                EventConstants.getLoginSuccessEventProperties(login_type, referrer, null));
    }

    public void tagLoginFailureEvent(String login_type, String message, String referrer)
    {
        JRGLog.log(login_type, message, referrer);

        // message carries the failure text into the event, together with the login type and the
        // referrer.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.LOGIN_FAILURE.toString(),
                EventConstants.getLoginFailureEventProperties(login_type, message, referrer, null));
    }
//endregion

//region Instant Rewards Events
    public void tagInstantRewardsViewEvent(int currentTokenBalance, double currentCashBalance, int currentCrownBalance, int totalInstantRewards, String referrer)
    {
        JRGLog.log(currentTokenBalance, currentCashBalance, currentCrownBalance, totalInstantRewards, referrer);

        // The builder takes the balances in the order cash, crowns, tokens, which differs from
        // this method's parameter order. Values are matched by position, so keep this call aligned
        // with the builder when editing.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.INSTANT_REWARDS_VIEW.toString(),
                EventConstants.getInstantRewardsViewEventProperties(
                        currentCashBalance,
                        currentCrownBalance,
                        currentTokenBalance,
                        referrer,
                        totalInstantRewards,
                        null));
    }

    public void tagInstantRewardsRewardClickEvent(String ir_audience_label, String ir_audience_source, String reward_name, String opp_id, boolean opp_enabled, boolean opp_fulfilled)
    {
        JRGLog.log(ir_audience_label, ir_audience_source, reward_name, opp_id, opp_enabled, opp_fulfilled);

        // opp_id is parsed to int. opp_enabled and opp_fulfilled are primitives, so callers cannot
        // pass null for them.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.INSTANT_REWARDS_REWARD_CLICK.toString(),
                EventConstants.getInstantRewardsRewardClickEventProperties(
                        ir_audience_label,
                        ir_audience_source,
                        opp_enabled,
                        opp_fulfilled,
                        Integer.parseInt(opp_id),
                        reward_name,
                        null));
    }

    public void tagInstantRewardsDetailEvent(String ir_audience_label, String ir_audience_source, String reward_name, String opp_id)
    {
        JRGLog.log(ir_audience_label, ir_audience_source, reward_name, opp_id);

        // The audience label and source go into the detail and redeem events as well, so the three
        // events of one reward can be grouped together.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.INSTANT_REWARDS_DETAIL.toString(),
                EventConstants.getInstantRewardsDetailEventProperties(
                        ir_audience_label,
                        ir_audience_source,
                        Integer.parseInt(opp_id),
                        reward_name,
                        null));
    }

    public void tagInstantRewardsDetailClickEvent(String ir_audience_label, String ir_audience_source, String reward_name, String opp_id)
    {
        JRGLog.log(ir_audience_label, ir_audience_source, reward_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.INSTANT_REWARDS_DETAIL_CLICK.toString(),
                EventConstants.getInstantRewardsDetailClickEventProperties(
                        ir_audience_label,
                        ir_audience_source,
                        Integer.parseInt(opp_id),
                        reward_name,
                        null));
    }

    public void tagInstantRewardsRedeemedEvent(String ir_audience_label, String ir_audience_source, String reward_name, String opp_id)
    {
        JRGLog.log(ir_audience_label, ir_audience_source, reward_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.INSTANT_REWARDS_REDEEMED.toString(),
                EventConstants.getInstantRewardsRedeemedEventProperties(
                        ir_audience_label,
                        ir_audience_source,
                        Integer.parseInt(opp_id),
                        reward_name,
                        null));
    }
//endregion

//region Contests Events
    public void tagContestsViewEvent(int currentTokenBalance, double currentCashBalance, int currentCrownBalance, int totalContests, String referrer)
    {
        JRGLog.log(currentTokenBalance, currentCashBalance, currentCrownBalance, totalContests, referrer);

        // As with instant rewards, the builder takes cash, crowns and tokens in a different order
        // from the parameters, so keep this call aligned by position.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CONTESTS_VIEW.toString(),
                EventConstants.getContestsViewEventProperties(
                        currentCashBalance,
                        currentCrownBalance,
                        currentTokenBalance,
                        referrer,
                        totalContests,
                        null));
    }

    public void tagContestsContestClickEvent(String contest_name, String opp_id, boolean opp_enabled, boolean opp_fulfilled)
    {
        JRGLog.log(contest_name, opp_id, opp_enabled, opp_fulfilled);

        // opp_id must be numeric for Integer.parseInt. The two opp flags are primitive booleans.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CONTESTS_CONTEST_CLICK.toString(),
                EventConstants.getContestsContestClickEventProperties(
                        contest_name,
                        opp_enabled,
                        opp_fulfilled,
                        Integer.parseInt(opp_id),
                        null));
    }

    public void tagContestsDetailEvent(String contest_name, String opp_id)
    {
        JRGLog.log(contest_name, opp_id);

        // Detail and detail-click send the contest name and the parsed opp id, and nothing else.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CONTESTS_DETAIL.toString(),
                EventConstants.getContestsDetailEventProperties(
                        contest_name,
                        Integer.parseInt(opp_id),
                        null));
    }

    public void tagContestsDetailClickEvent(String contest_name, String opp_id)
    {
        JRGLog.log(contest_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CONTESTS_DETAIL_CLICK.toString(),
                EventConstants.getContestsDetailClickEventProperties(
                        contest_name,
                        Integer.parseInt(opp_id),
                        null));
    }

    public void tagContestsEntrySubmittedEvent(String contest_name, Integer entries_submitted, String opp_id)
    {
        JRGLog.log(contest_name, entries_submitted, opp_id);

        // entries_submitted is a boxed Integer and goes on as given; only opp_id is converted.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CONTESTS_ENTRY_SUBMITTED.toString(),
                EventConstants.getContestsEntrySubmittedEventProperties(
                        contest_name,
                        entries_submitted,
                        Integer.parseInt(opp_id),
                        null));
    }
//endregion

//region Get More Tokens / Redeem Cash / Friend Bonus Events
    public enum CashOption {
        /**
         * Payout options that callers pass in. The two redeem-cash methods map each one onto
         * JrgTrackerHelper.CashOption.
         */
        CHECK, VISA, GIFT_CARD, DWOLLA
    }

    public void tagGetMoreTokensViewEvent(String referrer)
    {
        JRGLog.log(referrer);

        // The tracker builds the get-more-tokens view from the referrer alone.
        JrgTrackerHelper.getInstance().tagGetMoreTokensViewEvent(referrer);
    }

    public void tagGetMoreTokensClickEvent(AdNetwork ad_partner)
    {
        JRGLog.log(ad_partner);
    }

    public void tagRedeemCashViewEvent(String referrer)
    {
        JRGLog.log(referrer);

        JrgTrackerHelper.getInstance().tagRedeemCashViewEvent(referrer);
    }

    public void tagRedeemCashOptionSelectedEvent(CashOption cashOption)
    {
        JRGLog.log(cashOption);

        JrgTrackerHelper.CashOption option = null;

        // cashOption must not be null, or the switch throws NullPointerException. A constant
        // without a case falls to default, and nothing is tagged.
        switch (cashOption)
        {
            case CHECK:
                option = JrgTrackerHelper.CashOption.CHECK;
                break;
            case VISA:
                option = JrgTrackerHelper.CashOption.VISA;
                break;
            case GIFT_CARD:
                option = JrgTrackerHelper.CashOption.GIFT_CARD;
                break;
            case DWOLLA:
                option = JrgTrackerHelper.CashOption.DWOLLA;
                break;
            default:
                return;
        }

        JrgTrackerHelper.getInstance().tagRedeemCashOptionSelectedEvent(option);
    }

    public void tagRedeemCashSuccessfulCashOutEvent(CashOption cashOption)
    {
        // Delegates with an empty card name, so the tracker receives "" rather than null when no
        // gift card is involved.
        tagRedeemCashSuccessfulCashOutEvent(cashOption, "");
    }

    public void tagRedeemCashSuccessfulCashOutEvent(CashOption cashOption, String card_name)
    {
        // Only the option is logged; card_name is forwarded without being logged.
        JRGLog.log(cashOption);

        JrgTrackerHelper.CashOption option = null;

        switch (cashOption)
        {
            case CHECK:
                option = JrgTrackerHelper.CashOption.CHECK;
                break;
            case VISA:
                option = JrgTrackerHelper.CashOption.VISA;
                break;
            case GIFT_CARD:
                option = JrgTrackerHelper.CashOption.GIFT_CARD;
                break;
            case DWOLLA:
                option = JrgTrackerHelper.CashOption.DWOLLA;
                break;
            default:
                return;
        }

        JrgTrackerHelper.getInstance().tagRedeemCashSuccessfulCashOutEvent(option, card_name);
    }

    public void tagRedeemGiftCardSelectedEvent(String card_name)
    {
        JRGLog.log();

        // card_name is forwarded but the log line records no values.
        JrgTrackerHelper.getInstance().tagRedeemGiftCardSelectedEvent(card_name);
    }

    public void tagFriendBonusViewEvent(String referrer)
    {
        JRGLog.log(referrer);

        JrgTrackerHelper.getInstance().tagFriendBonusViewEvent(referrer);
    }
//endregion

//region Splash Events
    public void tagSplashViewEvent()
    {
        JRGLog.log();

        // Uses the tagGenericEvent overload that takes three flags, set here to true, true, false.
        // The other splash, lifecycle, state machine and unknown label events pass the same
        // values.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPLASH_VIEW.toString(),
                EventConstants.getSplashViewEventProperties(null),
                true,
                true,
                false);
    }

    public void tagSplashStatusEvent(Boolean failed, String result)
    {
        JRGLog.log(failed, result);

        // failed is a boxed Boolean and result is free text, both passed through to the builder.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPLASH_STATUS.toString(),
                EventConstants.getSplashStatusEventProperties(failed, result, null),
                true,
                true,
                false);
    }

    public void tagSplashGetProfileEvent(Boolean failed, String result)
    {
        JRGLog.log(failed, result);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPLASH_GET_PROFILE.toString(),
                EventConstants.getSplashGetProfileEventProperties(failed, result, null),
                true,
                true,
                false);
    }

    public void tagSplashGetProfileOpportunitiesEvent(Boolean failed, String result)
    {
        JRGLog.log(failed, result);

        // This is the last splash step event and takes the same flag triple as the others.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPLASH_GET_PROFILE_OPPORTUNITIES.toString(),
                EventConstants.getSplashGetProfileOpportunitiesEventProperties(failed, result, null),
                true,
                true,
                false);
    }
//endregion

//region Funnel Events
    public void tagFunnel10EntriesViewEvent(String opp_name, String opp_id, Boolean ad_requested, String ad_viewed, String ad_viewed_step_id, Integer entries)
    {
        JRGLog.log(opp_name, opp_id, ad_requested, ad_viewed, ad_viewed_step_id, entries);

        // Funnel events keep opp_id as text, so no parsing happens and a non-numeric id is
        // accepted.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_10_ENTRIES_VIEW.toString(),
                EventConstants.getFunnel10EntriesViewEventProperties(ad_requested, ad_viewed, ad_viewed_step_id, entries, opp_id, opp_name, null));
    }

    public void tagFunnel10EntriesClickEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_10_ENTRIES_CLICK.toString(),
                EventConstants.getFunnel10EntriesClickEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelSpinWheelViewEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SPIN_WHEEL_VIEW.toString(),
                EventConstants.getFunnelSpinWheelViewEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelSpinWheelClickEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SPIN_WHEEL_CLICK.toString(),
                EventConstants.getFunnelSpinWheelClickEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelSpinWheelRollupViewEvent(String opp_name, String opp_id, Integer multiplier)
    {
        JRGLog.log(opp_name, opp_id, multiplier);

        // multiplier is a boxed Integer and goes into the rollup view as given.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SPIN_WHEEL_ROLLUP_VIEW.toString(),
                EventConstants.getFunnelSpinWheelRollupViewEventProperties(multiplier, opp_id, opp_name, null));
    }

    public void tagFunnelSpinWheelRollupClickEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SPIN_WHEEL_ROLLUP_CLICK.toString(),
                EventConstants.getFunnelSpinWheelRollupClickEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareViewEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_VIEW.toString(),
                EventConstants.getFunnelShareViewEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelFacebookShareClickEvent(String opp_name, String opp_id, Integer position)
    {
        JRGLog.log(opp_name, opp_id, position);

        // position marks where the share button sat; it is forwarded as a boxed Integer.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_FACEBOOK_SHARE_CLICK.toString(),
                EventConstants.getFunnelFacebookShareClickEventProperties(opp_id, opp_name, position, null));
    }

    public void tagFunnelFacebookShareCompleteEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_FACEBOOK_SHARE_COMPLETE.toString(),
                EventConstants.getFunnelFacebookShareCompleteEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelInstagramShareClickEvent(String opp_name, String opp_id, Integer position)
    {
        JRGLog.log(opp_name, opp_id, position);

        // The Instagram click has the same shape as the Facebook and Twitter clicks but no
        // matching completion event in this region.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_INSTAGRAM_SHARE_CLICK.toString(),
                EventConstants.getFunnelInstagramShareClickEventProperties(opp_id, opp_name, position, null));
    }

    public void tagFunnelTwitterShareClickEvent(String opp_name, String opp_id, Integer position)
    {
        JRGLog.log(opp_name, opp_id, position);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_TWITTER_SHARE_CLICK.toString(),
                EventConstants.getFunnelTwitterShareClickEventProperties(opp_id, opp_name, position, null));
    }

    public void tagFunnelTwitterShareCompleteEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_TWITTER_SHARE_COMPLETE.toString(),
                EventConstants.getFunnelTwitterShareCompleteEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareRollupViewEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_ROLLUP_VIEW.toString(),
                EventConstants.getFunnelShareRollupViewEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareRollupClickEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_ROLLUP_CLICK.toString(),
                EventConstants.getFunnelShareRollupClickEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareCompleteEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_COMPLETE.toString(),
                EventConstants.getFunnelShareCompleteEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareCompleteClickEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_COMPLETE_CLICK.toString(),
                EventConstants.getFunnelShareCompleteClickEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareAbandonEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        // Abandon and forfeiture events send only the opp name and id, apart from the forfeiture
        // click's button text.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_ABANDON.toString(),
                EventConstants.getFunnelShareAbandonEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareForfeitureViewEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_FORFEITURE_VIEW.toString(),
                EventConstants.getFunnelShareForfeitureViewEventProperties(opp_id, opp_name, null));
    }

    public void tagFunnelShareForfeitureClickEvent(String opp_name, String opp_id, String button_click)
    {
        JRGLog.log(opp_name, opp_id, button_click);

        // button_click comes first in the builder's arguments, ahead of the opp id and name.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.FUNNEL_SHARE_FORFEITURE_CLICK.toString(),
                EventConstants.getFunnelShareForfeitureClickEventProperties(button_click, opp_id, opp_name, null));
    }
//endregion

//region Takeover Tiered Contest Events
    public void tagTakeoverTieredContestViewEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        // Takeover tiered contest events keep opp_id as text, like the funnel events.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.TAKEOVER_TIERED_CONTEST_VIEW.toString(),
                EventConstants.getTakeoverTieredContestViewEventProperties(opp_id, opp_name, null));
    }

    public void tagTakeoverTieredContestClickEvent(String opp_name, String opp_id, Integer entries_submitted)
    {
        JRGLog.log(opp_name, opp_id, entries_submitted);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.TAKEOVER_TIERED_CONTEST_CLICK.toString(),
                EventConstants.getTakeoverTieredContestClickEventProperties(entries_submitted, opp_id, opp_name, null));
    }

    public void tagTakeoverTieredContestSuccessEvent(String opp_name, String opp_id, Integer entries_submitted)
    {
        JRGLog.log(opp_name, opp_id, entries_submitted);

        // entries_submitted is the first builder argument for both the click and the success
        // event.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.TAKEOVER_TIERED_CONTEST_SUCCESS.toString(),
                EventConstants.getTakeoverTieredContestSuccessEventProperties(entries_submitted, opp_id, opp_name, null));
    }
//endregion

//region Dx Events
    /** Tags the tracker's event with the opportunity's name and id, then each extra property and its value in turn. */
    private void tagOppEvent(JrgTrackerHelper.EventType type, String opp_name, String opp_id, Object... extra)
    {
        // Name and id are written first, so an extra pair that uses the OPP_NAME or OPP_ID key
        // replaces them.
        Map<String, Object> properties = new HashMap<>();
        properties.put(JrgTrackerHelper.EventProperty.OPP_NAME.toString(), opp_name);
        properties.put(JrgTrackerHelper.EventProperty.OPP_ID.toString(), opp_id);
        // extra is read as key/value pairs: i steps by 2, extra[i] is the key and extra[i + 1] its
        // value. For [OPP_POSITION, 3, IS_FULFILLED, true] the loop runs at i = 0 and i = 2. An
        // odd count makes extra[i + 1] throw ArrayIndexOutOfBoundsException, and a null key throws
        // NullPointerException at toString.
        for (int i = 0; i < extra.length; i += 2) {
            properties.put(extra[i].toString(), extra[i + 1]);
        }
        // Goes straight to JrgTrackerHelper with the type's text: no name conversion and no memory
        // snapshot.
        JrgTrackerHelper.getInstance().tagGenericEvent(type.toString(), properties);
    }

    public void tagDxPostRollClickEvent(String opp_name, String opp_id, String campaign_name)
    {
        JRGLog.log(opp_name, opp_id, campaign_name);
        // campaign_name is stored under the CAMPAIGN_NAME property through tagOppEvent's pair
        // list.
        tagOppEvent(JrgTrackerHelper.EventType.DX_POST_ROLL_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.CAMPAIGN_NAME, campaign_name);
    }

    public void tagDxWallClickEvent(String opp_name, String opp_id, String campaign_name)
    {
        JRGLog.log(opp_name, opp_id, campaign_name);
        tagOppEvent(JrgTrackerHelper.EventType.DX_WALL_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.CAMPAIGN_NAME, campaign_name);
    }
//endregion

//region Takeover Events
    public void tagTakeoverViewEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);
        // No extra pairs are given, so the event holds only the opp name and id.
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_VIEW, opp_name, opp_id);
    }

    public void tagTakeoverAbandonEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_ABANDON, opp_name, opp_id);
    }

    public void tagTakeoverShareClickEvent(String opp_name, String opp_id, int opp_position)
    {
        JRGLog.log(opp_name, opp_id, opp_position);
        // opp_position is boxed to Integer as a vararg element and stored under OPP_POSITION.
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_SHARE_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.OPP_POSITION, opp_position);
    }

    public void tagTakeoverRedeemTokensClickEvent(String opp_name, String opp_id, int opp_position)
    {
        JRGLog.log(opp_name, opp_id, opp_position);
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_REDEEM_TOKENS_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.OPP_POSITION, opp_position);
    }

    public void tagTakeoverWatchVideosClickEvent(String opp_name, String opp_id, int opp_position)
    {
        JRGLog.log(opp_name, opp_id, opp_position);
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_WATCH_VIDEOS_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.OPP_POSITION, opp_position);
    }

    public void tagTakeoverShareFacebookClickEvent(String opp_name, String opp_id, int opp_position, boolean is_fulfilled)
    {
        JRGLog.log(opp_name, opp_id, opp_position, is_fulfilled);
        // Two pairs are given, position and then the fulfilment flag, so the map ends up with four
        // entries.
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_SHARE_FACEBOOK_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.OPP_POSITION, opp_position, JrgTrackerHelper.EventProperty.IS_FULFILLED, is_fulfilled);
    }

    public void tagTakeoverShareTwitterClickEvent(String opp_name, String opp_id, int opp_position, boolean is_fulfilled)
    {
        JRGLog.log(opp_name, opp_id, opp_position, is_fulfilled);
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_SHARE_TWITTER_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.OPP_POSITION, opp_position, JrgTrackerHelper.EventProperty.IS_FULFILLED, is_fulfilled);
    }

    public void tagTakeoverShareInstagramClickEvent(String opp_name, String opp_id, int opp_position, boolean is_fulfilled)
    {
        JRGLog.log(opp_name, opp_id, opp_position, is_fulfilled);
        tagOppEvent(JrgTrackerHelper.EventType.TAKEOVER_SHARE_INSTAGRAM_CLICK, opp_name, opp_id, JrgTrackerHelper.EventProperty.OPP_POSITION, opp_position, JrgTrackerHelper.EventProperty.IS_FULFILLED, is_fulfilled);
    }
//endregion

//region Mystery Opp Events
    public void tagMysteryOppUnlockedEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        // Builds by hand the same two-entry map that tagOppEvent makes when it has no extras.
        Map<String, Object> properties = new HashMap<>();
        properties.put(JrgTrackerHelper.EventProperty.OPP_NAME.toString(), opp_name);
        properties.put(JrgTrackerHelper.EventProperty.OPP_ID.toString(), opp_id);
        JrgTrackerHelper.getInstance().tagGenericEvent(JrgTrackerHelper.EventType.MYSTERY_OPP_UNLOCKED.toString(), properties);
    }

    public void tagMysteryOppClaimedEvent(String opp_name, String opp_id)
    {
        JRGLog.log(opp_name, opp_id);

        Map<String, Object> properties = new HashMap<>();
        properties.put(JrgTrackerHelper.EventProperty.OPP_NAME.toString(), opp_name);
        properties.put(JrgTrackerHelper.EventProperty.OPP_ID.toString(), opp_id);
        JrgTrackerHelper.getInstance().tagGenericEvent(JrgTrackerHelper.EventType.MYSTERY_OPP_CLAIMED.toString(), properties);
    }
//endregion

//region Earn Use Tokens Events
    public enum ButtonClick {
        /**
         * Shared by two click methods that accept separate subsets: GET_MORE_TOKENS through
         * DYNAMIC for earn/use tokens, and TOKENS through CASH for account status.
         */
        GET_MORE_TOKENS,
        TODAYS_BONUS,
        ENTER_CONTESTS,
        GET_GIFT_CARDS,
        DYNAMIC,
        TOKENS,
        CONTEST_ENTRIES,
        CASH
    }

    public void tagEarnUseTokensViewEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagEarnUseTokensViewEvent();
    }

    public void tagEarnUseTokensClickEvent(String button_name, ButtonClick buttonClick)
    {
        JRGLog.log(button_name, buttonClick);

        JrgTrackerHelper.ButtonClick button_click = null;

        // Only the five earn/use constants are forwarded; TOKENS, CONTEST_ENTRIES and CASH reach
        // default and return without an event. A null buttonClick throws NullPointerException.
        switch (buttonClick)
        {
            case GET_MORE_TOKENS:
                button_click = JrgTrackerHelper.ButtonClick.GET_MORE_TOKENS;
                break;
            case TODAYS_BONUS:
                button_click = JrgTrackerHelper.ButtonClick.TODAYS_BONUS;
                break;
            case ENTER_CONTESTS:
                button_click = JrgTrackerHelper.ButtonClick.ENTER_CONTESTS;
                break;
            case GET_GIFT_CARDS:
                button_click = JrgTrackerHelper.ButtonClick.GET_GIFT_CARDS;
                break;
            case DYNAMIC:
                button_click = JrgTrackerHelper.ButtonClick.DYNAMIC;
                break;
            default:
                return;
        }

        JrgTrackerHelper.getInstance().tagEarnUseTokensClickEvent(button_name, button_click);
    }
//endregion

//region Account Status Events
    public void tagAccountStatusViewEvent()
    {
        JRGLog.log();

        // The account status view carries no arguments; the tracker supplies its content.
        JrgTrackerHelper.getInstance().tagAccountStatusViewEvent();
    }

    public void tagAccountStatusClickEvent(String button_name, ButtonClick buttonClick)
    {
        JRGLog.log(button_name, buttonClick);

        JrgTrackerHelper.ButtonClick button_click = null;

        // Accepts only TOKENS, CONTEST_ENTRIES and CASH. The earn/use constants fall to default
        // and are dropped.
        switch (buttonClick)
        {
            case TOKENS:
                button_click = JrgTrackerHelper.ButtonClick.TOKENS;
                break;
            case CONTEST_ENTRIES:
                button_click = JrgTrackerHelper.ButtonClick.CONTEST_ENTRIES;
                break;
            case CASH:
                button_click = JrgTrackerHelper.ButtonClick.CASH;
                break;
            default:
                return;
        }

        JrgTrackerHelper.getInstance().tagAccountStatusClickEvent(button_name, button_click);
    }
//endregion

//region Common Events
    public void tagImageViewDialogViewEvent(String image)
    {
        JRGLog.log(image);

        // image is the only value the dialog view and click events carry besides the builder's own
        // fields.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.IMAGE_VIEW_DIALOG_VIEW.toString(),
                EventConstants.getImageViewDialogViewEventProperties(image, null));
    }

    public void tagImageViewDialogClickEvent(String image)
    {
        JRGLog.log(image);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.IMAGE_VIEW_DIALOG_CLICK.toString(),
                EventConstants.getImageViewDialogClickEventProperties(image, null));
    }

    public void tagMenuIconClickEvent(String current_view)
    {
        JRGLog.log(current_view);

        JrgTrackerHelper.getInstance().tagMenuIconClickEvent(current_view);
    }

    public void tagMenuOnClickEvent(String menu_item)
    {
        JRGLog.log(menu_item);

        // menu_item is forwarded as given to the tracker's dedicated menu event.
        JrgTrackerHelper.getInstance().tagMenuOnClickEvent(menu_item);
    }
//endregion

//region Challenges Events
    public void tagChallengesClickEvent(String award_contest_id, String award_type, int award_value, String button_click, String challenge_description, String challenge_id, String message, String status)
    {
        JRGLog.log(award_contest_id, award_type, award_value, button_click, challenge_description, challenge_id, message, status);

        // award_value is a primitive int; the other challenge fields are text passed through
        // unchanged.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CHALLENGES_CLICK.toString(),
                EventConstants.getChallengesClickEventProperties(
                        award_contest_id,
                        award_type,
                        award_value,
                        button_click,
                        challenge_description,
                        challenge_id,
                        message,
                        status,
                        null));
    }

    public void tagChallengesCloseEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CHALLENGES_CLOSE.toString(),
                EventConstants.getChallengesCloseEventProperties(null));
    }

    public void tagChallengesImpressionEvent(int challenge_count, List<String> challenge_ids)
    {
        JRGLog.log(challenge_count, challenge_ids);

        // challenge_count is taken as given rather than worked out from the size of challenge_ids.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CHALLENGES_IMPRESSION.toString(),
                EventConstants.getChallengesImpressionEventProperties(
                        challenge_count,
                        challenge_ids,
                        null));
    }

    public void tagChallengesScrollEvent(int percent_scrolled)
    {
        JRGLog.log(percent_scrolled);

        // percent_scrolled is passed as a plain int with no range check here.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CHALLENGES_SCROLL.toString(),
                EventConstants.getChallengesScrollEventProperties(
                        percent_scrolled,
                        null));
    }

    public void tagChallengesToastViewEvent(String challenge_id, String message, String title, String type)
    {
        JRGLog.log(challenge_id, message, title, type);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CHALLENGES_TOAST_VIEW.toString(),
                EventConstants.getChallengesToastViewEventProperties(
                        challenge_id,
                        message,
                        title,
                        type,
                        null));
    }

    public void tagChallengesViewEvent(int challenge_count, String referrer)
    {
        JRGLog.log(challenge_count, referrer);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.CHALLENGES_VIEW.toString(),
                EventConstants.getChallengesViewEventProperties(
                        challenge_count,
                        referrer,
                        null));
    }
//endregion

//region Spin Wheel Events
    public void tagSpinWheelClickEvent(String button_click, String type, Map<String, Object> additionalProperties)
    {
        JRGLog.log(button_click, type, additionalProperties);

        // TextUtils.isEmpty is true for null and for "", so an empty type is rejected as well,
        // despite the wording of the log text. The event is then skipped rather than sent without
        // a type.
        if (TextUtils.isEmpty(type))
        {
            JRGLog.e(TAG, "Could not track spin_wheel_click event. type is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPIN_WHEEL_CLICK.toString(),
                EventConstants.getSpinWheelClickEventProperties(button_click, type, additionalProperties));
    }

    public void tagSpinWheelCloseEvent(Map<String, Object> additionalProperties)
    {
        JRGLog.log(additionalProperties);

        // The close event has no type field, so unlike click, complete and start it goes through
        // without a check.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPIN_WHEEL_CLOSE.toString(),
                EventConstants.getSpinWheelCloseEventProperties(additionalProperties));
    }

    public void tagSpinWheelCompleteEvent(String award_type, String award_value, Integer position, String type, Map<String, Object> additionalProperties)
    {
        JRGLog.log(award_type, award_value, position, type, additionalProperties);

        // Uses the same empty-type guard as the click event, so a completion with no type is
        // logged as an error and not tagged.
        if (TextUtils.isEmpty(type))
        {
            JRGLog.e(TAG, "Could not track spin_wheel_complete event. type is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPIN_WHEEL_COMPLETE.toString(),
                EventConstants.getSpinWheelCompleteEventProperties(award_type, award_value, position, type, additionalProperties));
    }

    public void tagSpinWheelStartEvent(String type, Map<String, Object> additionalProperties)
    {
        JRGLog.log(type, additionalProperties);

        // The start event is guarded the same way before it reaches the builder.
        if (TextUtils.isEmpty(type))
        {
            JRGLog.e(TAG, "Could not track spin_wheel_start event. type is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPIN_WHEEL_START.toString(),
                EventConstants.getSpinWheelStartEventProperties(type, additionalProperties));
    }

    public void tagSpinWheelViewEvent(int spins_available, String wheel_id, Map<String, Object> additionalProperties)
    {
        JRGLog.log(spins_available, wheel_id, additionalProperties);

        // spins_available and wheel_id go in without checks; additionalProperties is merged by the
        // builder.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SPIN_WHEEL_VIEW.toString(),
                EventConstants.getSpinWheelViewEventProperties(spins_available, wheel_id, additionalProperties));
    }

    public void tagActivityLifecycleEvent(String current_view, String method_name, Map<String, Object> additionalProperties)
    {
        JRGLog.log(current_view, method_name, additionalProperties);

        // Lifecycle events use the true, true, false flag triple of the splash events.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.ACTIVITY_LIFECYCLE.toString(),
                EventConstants.getActivityLifecycleEventProperties(current_view, method_name, additionalProperties),
                true,
                true,
                false);
    }

    public void tagStateMachineUndefinedExceptionEvent(String state, String transition, Map<String, Object> additionalProperties)
    {
        JRGLog.log(state, transition, additionalProperties);

        // The state and transition names are recorded as text alongside the same flag triple.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.STATE_MACHINE_UNDEFINED_EXCEPTION.toString(),
                EventConstants.getStateMachineUndefinedExceptionEventProperties(state, transition, additionalProperties),
                true,
                true,
                false);
    }

    public void tagTryCatchExceptionEvent(Throwable throwable, String current_view, String method_name, List<Object> method_parameters, Map<String, Object> additionalProperties)
    {
        JRGLog.log(throwable, current_view, method_name, method_parameters, additionalProperties);

        // Uses the two-argument overload, so no flag triple is passed; the throwable and the
        // method parameters go into the builder.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.TRY_CATCH_EXCEPTION.toString(),
                EventConstants.getTryCatchExceptionEventProperties(current_view, method_name, method_parameters, throwable, additionalProperties));
    }

    public void tagUnknownLabelEvent(String opp_id, String step_content, Integer step_id, String step_label, Integer step_number, Map<String, Object> additionalProperties)
    {
        // additionalProperties is sent but not logged. The step ids and numbers are boxed Integers
        // and may be null.
        JRGLog.log(opp_id, step_content, step_id, step_label, step_number);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.UNKNOWN_LABEL.toString(),
                EventConstants.getUnknownLabelEventProperties(opp_id, step_content, step_id, step_label, step_number, additionalProperties),
                true,
                true,
                false);
    }
//endregion

//region Ad Events
    public enum AdNetwork {
        /**
         * Ad sources known to this class, each with a JrgTrackerHelper.AdNetwork of the same name.
         * Ad events convert through getJrgTrackerHelperAdNetwork before tagging.
         */
        ADCOLONY,
        APPLOVIN,
        DISPLAYIO,
        EXOPLAYER,
        FYBER,
        FYBERMARKETPLACE,
        JRGADS,
        MWXADS,
        NIMBUS,
        OGURY,
        UNITYADS,
        VIDEOVIEW,
        YOUTUBE;

        public static JrgTrackerHelper.AdNetwork getJrgTrackerHelperAdNetwork(AdNetwork adNetwork)
        {
            // A null input gives a null result, which each ad tag method in this class treats as a
            // reason to log an error and not track.
            if (adNetwork == null)
            {
                return null;
            }

            // Maps name for name. The default returns null for a constant without a case, and the
            // ad events for such a constant are then skipped.
            switch (adNetwork)
            {
                case ADCOLONY:
                    return JrgTrackerHelper.AdNetwork.ADCOLONY;
                case APPLOVIN:
                    return JrgTrackerHelper.AdNetwork.APPLOVIN;
                case DISPLAYIO:
                    return JrgTrackerHelper.AdNetwork.DISPLAYIO;
                case EXOPLAYER:
                    return JrgTrackerHelper.AdNetwork.EXOPLAYER;
                case FYBER:
                    return JrgTrackerHelper.AdNetwork.FYBER;
                case FYBERMARKETPLACE:
                    return JrgTrackerHelper.AdNetwork.FYBERMARKETPLACE;
                case JRGADS:
                    return JrgTrackerHelper.AdNetwork.JRGADS;
                case MWXADS:
                    return JrgTrackerHelper.AdNetwork.MWXADS;
                case NIMBUS:
                    return JrgTrackerHelper.AdNetwork.NIMBUS;
                case OGURY:
                    return JrgTrackerHelper.AdNetwork.OGURY;
                case UNITYADS:
                    return JrgTrackerHelper.AdNetwork.UNITYADS;
                case VIDEOVIEW:
                    return JrgTrackerHelper.AdNetwork.VIDEOVIEW;
                case YOUTUBE:
                    return JrgTrackerHelper.AdNetwork.YOUTUBE;
                default:
                    return null;
            }
        }

        public static AdNetwork getAdNetworkFromLabel(String label)
        {
            // Resolves a step label through OpStepFactory's label lookup; an unknown label gives
            // null.
            OpStepFactory.OpStepMap opStepMap = OpStepFactory.OpStepMap.getOpStepMapByLabel(label);

            if (opStepMap == null)
            {
                return null;
            }

            // Direct networks map to themselves. APPINSTALL, VIDEOAPPINSTALL and EXOPLAYER all map
            // to JRGADS, so a label that resolves to EXOPLAYER is tracked as JRGADS, not as
            // EXOPLAYER. No label yields YOUTUBE here, and any other step type returns null.
            switch (opStepMap) {
                case ADCOLONY:
                    return AdNetwork.ADCOLONY;
                case APPLOVIN:
                    return AdNetwork.APPLOVIN;
                case DISPLAYIO:
                    return AdNetwork.DISPLAYIO;
                case FYBER:
                    return AdNetwork.FYBER;
                case FYBERMARKETPLACE:
                    return AdNetwork.FYBERMARKETPLACE;
                case MWXADS:
                    return AdNetwork.MWXADS;
                case NIMBUS:
                    return AdNetwork.NIMBUS;
                case OGURY:
                    return AdNetwork.OGURY;
                case UNITYADS:
                    return AdNetwork.UNITYADS;
                case VIDEOVIEW:
                    return AdNetwork.VIDEOVIEW;

                case APPINSTALL:
                case VIDEOAPPINSTALL:
                case EXOPLAYER:
                    return AdNetwork.JRGADS;
                default:
                    return null;
            }
        }
    }

    public void tagAdInitEvent(AdNetwork ad_network, String step_content, Object step_label, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_network, step_content, step_label, additionalProperties);

        // An unmapped or null ad_network is logged as an error and the event is dropped, rather
        // than an exception being thrown.
        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_init event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // The network is sent as the text of JrgTrackerHelper's constant, not this class's
        // constant.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_INIT.toString(),
                EventConstants.getAdInitEventProperties(
                        adPartner.toString(),
                        step_content,
                        step_label,
                        additionalProperties));
    }

    public void tagAdInitCallbackEvent(AdNetwork ad_network, String method_name, List<String> method_parameters, String step_content, String step_label, boolean success, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_network, method_name, method_parameters, step_content, step_label, success, additionalProperties);

        // The callback reports the method name, its parameters and whether it succeeded, after the
        // same network check as ad_init.
        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_init_callback event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_INIT_CALLBACK.toString(),
                        EventConstants.getAdInitCallbackEventProperties(
                        adPartner.toString(),
                        method_name,
                        method_parameters,
                        step_content,
                        step_label,
                        success,
                        additionalProperties));
    }

    public void tagAdInitSkipEvent(AdNetwork ad_network, String reason, String step_content, String step_label, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_network, reason, step_content, step_label, additionalProperties);

        // reason explains the skipped initialisation; it is forwarded unchanged.
        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_init_skip event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_INIT_SKIP.toString(),
                        EventConstants.getAdInitSkipEventProperties(
                        adPartner.toString(),
                        reason,
                        step_content,
                        step_label,
                        additionalProperties));
    }

    public void tagAdRequestEvent(AdNetwork ad_network, int mediation_step_number, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, Integer placement_position, String placement_name, boolean playlist_step, String step_content, int step_id, Object step_label, int step_number, String step_recap, Map<String, Object> additionalProperties)
    {
        // FE_TAG_AD_EVENT only decides whether the arguments are written to the local log. The
        // event below is tagged whatever the flag's value.
        if (LeanplumVariables.FE_TAG_AD_EVENT.value().booleanValue())
        {
            JRGLog.log(ad_network, mediation_step_number, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, placement_position, placement_name, playlist_step, step_content, step_id, step_label, step_number, step_recap, additionalProperties);
        }

        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_request event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // Placement is resolved before tagging. A non-empty placement_name wins. Otherwise a
        // placement_position below 3 gives "preroll", 3 or more gives "postroll", and null gives
        // null.
        String opp_placement = getPlacement(placement_position, placement_name);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_REQUEST.toString(),
                EventConstants.getAdRequestEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        opp_engagement_identifier,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        opp_unique_id,
                        opp_placement,
                        playlist_step,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        additionalProperties));
    }

    public void tagAdResponseEvent(AdNetwork ad_network, int mediation_step_number, String method_name, List<String> method_parameters, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, String origin, Integer placement_position, String placement_name, boolean playlist_step, String reason_detail, String reason_for_failure, int response_time, String step_content, int step_id, Object step_label, int step_number, String step_recap, boolean success, Map<String, Object> additionalProperties)
    {
        // Uses the same flag-gated logging as tagAdRequestEvent. response_time is an int and is
        // passed as received.
        if (LeanplumVariables.FE_TAG_AD_EVENT.value().booleanValue())
        {
            JRGLog.log(ad_network, mediation_step_number, method_name, method_parameters, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, origin, placement_position, placement_name, playlist_step, reason_detail, reason_for_failure, response_time, step_content, step_id, step_label, step_number, step_recap, success, additionalProperties);
        }

        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_response event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // Placement is resolved the same way as for ad_request, so requests and responses for one
        // step report the same placement.
        String opp_placement = getPlacement(placement_position, placement_name);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_RESPONSE.toString(),
                        EventConstants.getAdResponseEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        method_name,
                        method_parameters,
                        opp_engagement_identifier,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        opp_unique_id,
                        origin,
                        opp_placement,
                        playlist_step,
                        reason_detail,
                        reason_for_failure,
                        response_time,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        success,
                        additionalProperties));
    }

    public void tagAdStartEvent(AdNetwork ad_network, int mediation_step_number, String method_name, List<String> method_parameters, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, String origin, Integer placement_position, String placement_name, boolean playlist_step, String reason_detail, String reason_for_failure, String step_content, int step_id, Object step_label, int step_number, String step_recap, boolean success, Map<String, Object> additionalProperties)
    {
        // Start and complete take the same arguments as the response event except response_time.
        if (LeanplumVariables.FE_TAG_AD_EVENT.value().booleanValue())
        {
            JRGLog.log(ad_network, mediation_step_number, method_name, method_parameters, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, origin, placement_position, placement_name, playlist_step, reason_detail, reason_for_failure, step_content, step_id, step_label, step_number, step_recap, success, additionalProperties);
        }

        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_start event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        String opp_placement = getPlacement(placement_position, placement_name);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_START.toString(),
                EventConstants.getAdStartEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        method_name,
                        method_parameters,
                        opp_engagement_identifier,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        opp_unique_id,
                        origin,
                        opp_placement,
                        playlist_step,
                        reason_detail,
                        reason_for_failure,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        success,
                        additionalProperties));
    }

    public void tagAdCompleteEvent(AdNetwork ad_network, int mediation_step_number, String method_name, List<String> method_parameters, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, String origin, Integer placement_position, String placement_name, boolean playlist_step, String reason_detail, String reason_for_failure, String step_content, int step_id, Object step_label, int step_number, String step_recap, boolean success, Map<String, Object> additionalProperties)
    {
        if (LeanplumVariables.FE_TAG_AD_EVENT.value().booleanValue())
        {
            JRGLog.log(ad_network, mediation_step_number, method_name, method_parameters, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, origin, placement_position, placement_name, playlist_step, reason_detail, reason_for_failure, step_content, step_id, step_label, step_number, step_recap, success, additionalProperties);
        }

        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_complete event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // The placement rule is shared with request, response and start, so the four events agree
        // for a given position.
        String opp_placement = getPlacement(placement_position, placement_name);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_COMPLETE.toString(),
                        EventConstants.getAdCompleteEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        method_name,
                        method_parameters,
                        opp_engagement_identifier,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        opp_unique_id,
                        origin,
                        opp_placement,
                        playlist_step,
                        reason_detail,
                        reason_for_failure,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        success,
                        additionalProperties));
    }

    public void tagAdCallbackEvent(AdNetwork ad_network, int mediation_step_number, String opp_engagement_identifier, String opp_unique_id, String opp_system_id, String opp_name, String opp_sub_type, String opp_type, String method_name, List<String> method_parameters, String placement, String step_content, int step_id, String step_label, int step_number, String step_recap, Map<String, Object> additionalProperties)
    {
        if (LeanplumVariables.FE_TAG_AD_EVENT.value().booleanValue())
        {
            JRGLog.log(ad_network, mediation_step_number, opp_engagement_identifier, opp_unique_id, opp_system_id, opp_name, opp_sub_type, opp_type, method_name, method_parameters, placement, step_content, step_id, step_label, step_number, step_recap, additionalProperties);
        }

        // The network check comes after the optional log line, so a dropped callback still appears
        // in the log when the flag is on.
        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(ad_network);

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_callback event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // There is no placement position parameter here, so step_number is used as the position:
        // with an empty placement, step_number 2 gives "preroll" and 5 gives "postroll".
        String opp_placement = getPlacement(step_number, placement);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_CALLBACK.toString(),
                        EventConstants.getAdCallbackEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        method_name,
                        method_parameters,
                        opp_engagement_identifier,
                        opp_system_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        opp_unique_id,
                        opp_placement,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        additionalProperties));
    }

    public void tagAdSkipEvent(String ad_network, int mediation_step_number, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, String origin, Integer placement_position, String placement_name, boolean playlist_step, String reason, String step_content, int step_id, Object step_label, int step_number, String step_recap, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_network, mediation_step_number, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, origin, placement_position, placement_name, playlist_step, reason, step_content, step_id, step_label, step_number, step_recap, additionalProperties);

        // ad_network arrives as a step label rather than an enum. It is resolved with
        // getAdNetworkFromLabel and then converted, so a VIDEOAPPINSTALL label ends up as JRGADS
        // and an unknown label drops the event.
        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(AdNetwork.getAdNetworkFromLabel(ad_network));

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_skip event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // The skip event uses the explicit placement_position, unlike the timeout and callback
        // events.
        String opp_placement = getPlacement(placement_position, placement_name);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_SKIP.toString(),
                EventConstants.getAdSkipEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        opp_engagement_identifier,
                        opp_id,
                        opp_name,
                        opp_sub_type,
                        opp_type,
                        opp_unique_id,
                        origin,
                        opp_placement,
                        playlist_step,
                        reason,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        additionalProperties));
    }

    public void tagAdTimeoutEvent(String ad_network, String opp_unique_id, String opp_system_id, int timeout, int mediation_step_number, String placement, String step_content, String opp_engagement_identifier, int step_id, String step_label, int step_number, String step_recap, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_network, opp_unique_id, opp_system_id, timeout, mediation_step_number, placement, step_content, opp_engagement_identifier, step_id, step_label, step_number, step_recap, additionalProperties);

        // Uses the same label resolution as tagAdSkipEvent. Logging here does not depend on
        // FE_TAG_AD_EVENT.
        JrgTrackerHelper.AdNetwork adPartner = AdNetwork.getJrgTrackerHelperAdNetwork(AdNetwork.getAdNetworkFromLabel(ad_network));

        if (adPartner == null)
        {
            JRGLog.e(TAG, "Could not track ad_timeout event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        // step_number is used as the position for the placement fallback, as in
        // tagAdCallbackEvent.
        String opp_placement = getPlacement(step_number, placement);

        // opp_system_id must be numeric. Integer.parseInt throws NumberFormatException otherwise,
        // after the network check has already passed.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_TIMEOUT.toString(),
                EventConstants.getAdTimeoutEventProperties(
                        adPartner.toString(),
                        mediation_step_number,
                        opp_engagement_identifier,
                        Integer.parseInt(opp_system_id),
                        opp_unique_id,
                        opp_placement,
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        timeout,
                        additionalProperties));
    }

    public void tagOppStepTimeoutEvent(OpStep opStep, int mediation_step_number, Integer step_number, int timeout_counter, int timeout_seconds, Map<String, Object> additionalProperties)
    {
        JRGLog.log(opStep, mediation_step_number, step_number, timeout_counter, timeout_seconds);

        // Forwards the OpStep object itself. additionalProperties is passed on but not logged.
        JrgTrackerHelper.getInstance().tagOppStepTimeoutEvent(opStep, mediation_step_number, step_number, timeout_counter, timeout_seconds, additionalProperties);
    }

    public void tagGlobalStepTimerEvent(String type, OpStep opStep, int mediation_step_number, Integer step_number, int timeout_counter, int timeout_seconds, Map<String, Object> additionalProperties)
    {
        JRGLog.log(type, opStep, mediation_step_number, step_number, timeout_counter, timeout_seconds);

        // type distinguishes kinds of global timer event; it is forwarded as given, together with
        // the step counters.
        JrgTrackerHelper.getInstance().tagGlobalStepTimerEvent(type, opStep, mediation_step_number, step_number, timeout_counter, timeout_seconds, additionalProperties);
    }
//endregion

//region set user bank
    public void setUserBank(final long crowns, final float money, final long tokens)
    {
        // A pass-through with no logging. money is a float, while crowns and tokens are longs.
        JrgTrackerHelper.getInstance().setUserBank(crowns, money, tokens);
    }
//endregion

//region set user properties
    public void setUserProperties(final Map<String, Object> userProperties)
    {
        // A null or empty map is ignored without tagging. Keys are converted to lower snake case,
        // so "Opp Id" and "opp id" both become "opp_id" and collapse into one entry; which value
        // survives depends on HashMap iteration order.
        if (userProperties != null && userProperties.size() > 0)
        {
            Map<String, Object> mParams = new HashMap<>();
            for (String key : userProperties.keySet())
            {
                mParams.put(convertAmplitudeEventNameToEventTrackerEventName(key), userProperties.get(key));
            }

            JrgTrackerHelper.getInstance().setUserProperties(mParams);
        }
    }
//endregion

//region generic event
    public void tagGenericEvent(String type, Map<String, Object> additionalProperties)
    {
        JRGLog.log(type, additionalProperties);

        Map<String, Object> mParams = new HashMap<>();
        // additionalProperties must be non-null, because keySet on null throws
        // NullPointerException. Each key goes through the same conversion as setUserProperties, so
        // clashing keys collapse the same way.
        for (String key : additionalProperties.keySet())
        {
            mParams.put(convertAmplitudeEventNameToEventTrackerEventName(key), additionalProperties.get(key));
        }

        // The type is converted too, so "Tutorial View" would be sent as "tutorial_view".
        tagGenericEventTrackerEvent(convertAmplitudeEventNameToEventTrackerEventName(type), mParams);
    }

    public void tagGenericEventTrackerEvent(String type, Map<String, Object> additionalProperties)
    {
        JRGLog.log(type, additionalProperties);

        // Sends type and map exactly as given. Callers that need name conversion go through
        // tagGenericEvent instead.
        JrgTrackerHelper.getInstance().tagGenericEvent(type, additionalProperties);
    }
//endregion

//region Ad Inventory
    public void tagAdInventoryEvent(Boolean ad_requested, String ad_viewed, String ad_viewed_step_id, String button_click, String inventory_type, String opp_id, String opp_name, String step_content, int step_id, String step_label, int step_number, String step_recap, Map<String, Object> additionalProperties)
    {
        JRGLog.log(ad_requested, ad_viewed, ad_viewed_step_id, button_click, inventory_type, opp_id, opp_name, step_content, step_id, step_label, step_number, step_recap, additionalProperties);

        // step_id and step_number are primitive ints; the rest are passed through to the inventory
        // builder.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_INVENTORY.toString(),
                EventConstants.getAdInventoryEventProperties(
                        ad_requested,
                        ad_viewed,
                        ad_viewed_step_id,
                        button_click,
                        inventory_type,
                        opp_id,
                        opp_name,
                        step_content,
                        step_id,
                        step_label,
                        step_number,
                        step_recap,
                        additionalProperties));
    }
//endregion

//region experiment labels
    public void tagExperimentLabelsEvent(Map<String, Object> experimentVariables)
    {
        JRGLog.log(experimentVariables);

        // The experiment variable map is forwarded as given, with no key conversion.
        JrgTrackerHelper.getInstance().tagExperimentLabelsEvent(experimentVariables);
    }
//endregion

//region Leanplum
    public void tagLeanplumCancelEvent(String message)
    {
        JRGLog.log(message);

        // The cancel message is logged and forwarded; the tracker builds the event from it.
        JrgTrackerHelper.getInstance().tagLeanplumCancelEvent(message);

    }

    public void tagLeanplumExceptionEvent(String messageId, Throwable e)
    {
        JRGLog.log(messageId);

        // Only messageId is logged; the throwable goes to the tracker alone.
        JrgTrackerHelper.getInstance().tagLeanplumExceptionEvent(messageId, e);

    }

    public void tagLeanplumFailureEvent(String message)
    {
        JRGLog.log(message);

        JrgTrackerHelper.getInstance().tagLeanplumFailureEvent(message);
    }

    public void tagLeanplumStartEvent(Map<String, Object> eventData)
    {
        JRGLog.log(eventData);

        JrgTrackerHelper.getInstance().tagLeanplumStartEvent(eventData);
    }

    public void tagLeanplumTimeoutEvent(String message, Map<String, Object> additionalProperties)
    {
        JRGLog.log(message);

        // additionalProperties reaches the tracker but is left out of the log line.
        JrgTrackerHelper.getInstance().tagLeanplumTimeoutEvent(message, additionalProperties);
    }

    public void tagLeanplumUrlLoadingEvent(String messageId, String url)
    {
        JRGLog.log(messageId, url);

        JrgTrackerHelper.getInstance().tagLeanplumUrlLoadingEvent(messageId, url);
    }
//endregion

//region Image Loading Failed Event
    public void tagImageLoadingFailedEvent(String imageUrl, Throwable throwable, Map<String, Object> additionalProperties)
    {
        JRGLog.log(imageUrl);

        // Only the image URL is logged; the throwable and the extra map go into the event.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.IMAGE_LOADING_FAILED.toString(),
                EventConstants.getImageLoadingFailedEventProperties(imageUrl, throwable, additionalProperties));
    }
//endregion

//region Alerts Events
    public void tagAlertsViewEvent(int unread_count, int read_count, String alerts_list)
    {
        // The counts and the alerts list text are forwarded without a local log line.
        JrgTrackerHelper.getInstance().tagAlertsViewEvent(unread_count, read_count, alerts_list);
    }

    public void tagAlertsClickEvent(String alert_name, String alert_id, String opp_id, boolean opp_enabled, boolean opp_fulfilled, String alert_action, int alert_position)
    {
        // alert_position is a primitive int, so every alert click carries a position.
        JrgTrackerHelper.getInstance().tagAlertsClickEvent(alert_name, alert_id, opp_id, opp_enabled, opp_fulfilled, alert_action, alert_position);
    }
//endregion

//region Tutorial Events
    public void tagTutorialClosedEvent(String tutorialStep)
    {
        // Goes through tagGenericEvent, so both the TUTORIAL_CLOSE type text and the NAME key are
        // converted to lower snake case before sending.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(JrgTrackerHelper.EventProperty.NAME.toString(), tutorialStep);
        tagGenericEvent(JrgTrackerHelper.EventType.TUTORIAL_CLOSE.toString(), properties);
    }

    public void tagTutorialViewedEvent(String tutorialStep)
    {
        HashMap<String, Object> properties = new HashMap<>();
        // The view event follows the same conversion path as the close event.
        properties.put(JrgTrackerHelper.EventProperty.NAME.toString(), tutorialStep);
        tagGenericEvent(JrgTrackerHelper.EventType.TUTORIAL_VIEW.toString(), properties);
    }

    public void tagGenericTutorialEvent(String event)
    {
        HashMap<String, Object> properties = new HashMap<>();
        // Skips name conversion: the event is sent exactly as passed, with an empty property map.
        tagGenericEventTrackerEvent(event, properties);
    }
//endregion

//region Android Permissions
    public void tagAndroidPermissionRequestEvent(String current_view, String permission, String[] permissions)
    {
        // Arrays.toString gives a readable list for the log, and "null" for a null array instead
        // of throwing.
        JRGLog.log(current_view, permission, Arrays.toString(permissions));

        JrgTrackerHelper.getInstance().tagAndroidPermissionRequestEvent(current_view, permission, permissions);
    }

    public void tagAndroidPermissionResponseEvent(String current_view, int[] grantResults, String[] permissions)
    {
        // grantResults and permissions are logged as text, but the tracker receives the original
        // arrays.
        JRGLog.log(current_view, Arrays.toString(grantResults), Arrays.toString(permissions));

        JrgTrackerHelper.getInstance().tagAndroidPermissionResponseEvent(current_view, grantResults, permissions);
    }

    public void tagApplicationDetailsSettingsEvent(String current_view)
    {
        JRGLog.log(current_view);

        // Only the current view is recorded when the user is sent to the app details settings.
        JrgTrackerHelper.getInstance().tagApplicationDetailsSettingsEvent(current_view);
    }

    public void tagUserAndroidPermissionsEvent(Map<String, Boolean> permissions)
    {
        JRGLog.log(permissions);

        // MapUtils.getMap supplies the map that the four sinks below receive, and the same object
        // is passed to each of them.
        Map<String, Object> userProperties = MapUtils.getMap();
        // When isMapEmpty reports the permissions as empty, the copy is skipped and the sinks
        // still get the map as it comes from MapUtils.getMap.
        if (!EmptyUtils.isMapEmpty(permissions))
        {
            for (String key : permissions.keySet())
            {
                // A put that throws prints its stack trace and the loop moves on to the next key,
                // so one bad entry does not stop the rest.
                try {
                    userProperties.put(key, permissions.get(key));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // The same map goes to four places in this order: AmplitudeHelper, the tracker event,
        // FirebaseAnalyticsHelper, then LeanplumHelper with false as the second argument.
        AmplitudeHelper.set(userProperties);
        JrgTrackerHelper.getInstance().tagUserAndroidPermissionsEvent(userProperties);
        FirebaseAnalyticsHelper.setUserProperty(userProperties);
        LeanplumHelper.getInstance().setUserAttributes(userProperties, false);
    }
//endregion

//region VIP Events
    public void tagVIPButtonUnlockEvent(String status, String tier, String tier_id)
    {
        JRGLog.log(status, tier, tier_id);

        // VIP events pass null as the extra map; tier and tier_id are text passed through
        // unchanged.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_BUTTON_UNLOCK.toString(),
                EventConstants.getVIPButtonUnlockEventProperties(status, tier, tier_id, null)
        );
    }

    public void tagVIPDemotionSaveClickEvent(String button_click, String type)
    {
        JRGLog.log(button_click, type);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_DEMOTION_SAVE_CLICK.toString(),
                EventConstants.getVIPDemotionSaveClickEventProperties(button_click, type, null)
        );
    }

    public void tagVIPDemotionSaveViewEvent(String save_value, String type)
    {
        JRGLog.log(save_value, type);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_DEMOTION_SAVE_VIEW.toString(),
                EventConstants.getVIPDemotionSaveViewEventProperties(save_value, type, null)
        );
    }

    public void tagVIPFueEvent(String status, String step_number, String tier, String tier_id)
    {
        // step_number is text here and is sent in the event, though it is not logged.
        JRGLog.log(status, tier, tier_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_FUE.toString(),
                EventConstants.getVIPFueEventProperties(status, step_number, tier, tier_id, null)
        );
    }

    public void tagVIPFueSkipEvent(String status, String tier, String tier_id)
    {
        JRGLog.log(status, tier, tier_id);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_FUE_SKIP.toString(),
                EventConstants.getVIPFueSkipEventProperties(status, tier, tier_id, null)
        );
    }

    public void tagVIPProgramClickEvent(String button_click, String tier, String tier_id, String status)
    {
        JRGLog.log(button_click, tier, tier_id, status);

        // The builder takes status before tier and tier_id, unlike this method's order; keep the
        // positions aligned when editing.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_PROGRAM_CLICK.toString(),
                EventConstants.getVIPProgramClickEventProperties(button_click, status, tier, tier_id, null)
        );
    }

    public void tagVIPProgramCloseEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_PROGRAM_CLOSE.toString(),
                EventConstants.getVIPProgramCloseEventProperties(null)
        );
    }

    public void tagVIPProgramImpressionEvent(List<String> vipTierList, List<String> vipTierIdList)
    {
        JRGLog.log(vipTierList, vipTierIdList);

        // The two tier lists are passed side by side; no check here ensures they have the same
        // length.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_PROGRAM_IMPRESSION.toString(),
                EventConstants.getVIPProgramImpressionEventProperties(vipTierList, vipTierIdList, null)
        );
    }

    public void tagVIPProgramScrollEvent(int percent_scrolled)
    {
        JRGLog.log(percent_scrolled);

        // percent_scrolled is forwarded as a plain int.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_PROGRAM_SCROLL.toString(),
                EventConstants.getVIPProgramScrollEventProperties(percent_scrolled, null)
        );
    }

    public void tagVIPProgramViewEvent(String referrer)
    {
        JRGLog.log(referrer);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_PROGRAM_VIEW.toString(),
                EventConstants.getVIPProgramViewEventProperties(referrer, null)
        );
    }

    public void tagVIPToastViewEvent(String message, String tier, String title, String type)
    {
        JRGLog.log(message, tier, title, type);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.VIP_TOAST_VIEW.toString(),
                EventConstants.getVIPToastViewEventProperties(message, tier, title, type, null)
        );
    }
//endregion

//region Playlist
    public void tagPlaylistRequestEvent(String ad_network, String placement, String step_content, int step_id, String step_label, String step_recap, Map<String, ?> additionalProperties)
    {
        JRGLog.log(ad_network, placement, step_content, step_id, step_label, step_recap);

        // ad_network is a step label resolved by getAdNetworkFromLabel. Unlike the ad events there
        // is no second conversion, so the event carries this enum's constant name, for example
        // JRGADS for a VIDEOAPPINSTALL label, because AdNetwork does not override toString.
        AdNetwork adNetwork = AdNetwork.getAdNetworkFromLabel(ad_network);
        if(adNetwork == null) {
            JRGLog.e(TAG, "Could not track playlist_request event. jrgTrackerHelperAdNetwork is null");
            return;
        }
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.PLAYLIST_REQUEST.toString(),
                EventConstants.getPlaylistRequestEventProperties(
                        adNetwork.toString(),
                        placement,
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        additionalProperties));
    }

    public void tagPlaylistResponseEvent(String ad_network, String placement, String reason_detail, String reason_for_failure, long response_time, String step_content, int step_id, String step_label, String step_recap, boolean success, Map<String, ?> additionalProperties)
    {
        JRGLog.log(ad_network, placement, reason_detail, reason_for_failure, response_time, step_content, step_id, step_label, step_recap, success);

        // Uses the same resolution as tagPlaylistRequestEvent. response_time is a long here,
        // unlike the int used by the ad events.
        AdNetwork adNetwork = AdNetwork.getAdNetworkFromLabel(ad_network);
        if(adNetwork == null) {
            JRGLog.e(TAG, "Could not track playlist_response event. jrgTrackerHelperAdNetwork is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.PLAYLIST_RESPONSE.toString(),
                EventConstants.getPlaylistResponseEventProperties(
                        adNetwork.toString(),
                        placement,
                        reason_detail,
                        reason_for_failure,
                        response_time,
                        step_content,
                        step_id,
                        step_label,
                        step_recap,
                        success,
                        additionalProperties));
    }
//endregion

//region Ad Steps
    public void tagAdStepsEvent(String opp_engagement_identifier, String opp_id, String opp_unique_id, String placement, List<Integer> step_ids, Map<String, Object> additionalProperties)
    {
        JRGLog.log(opp_engagement_identifier, opp_id, opp_unique_id, placement, step_ids, additionalProperties);

        // When isListEmpty reports step_ids as empty, the event is skipped with an error log.
        if (EmptyUtils.isListEmpty(step_ids))
        {
            JRGLog.e(TAG, "Could not track ad_steps event. step_ids is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.AD_STEPS.toString(),
                EventConstants.getAdStepsEventProperties(
                        opp_engagement_identifier,
                        opp_id,
                        opp_unique_id,
                        placement,
                        step_ids,
                        additionalProperties));
    }
//endregion

//region Playlist Steps
    public void tagPlaylistStepsEvent(String opp_engagement_identifier, String opp_id, String opp_unique_id, String placement, List<Integer> step_ids, Map<String, ?> additionalProperties)
    {
        JRGLog.log(opp_engagement_identifier, opp_id, opp_unique_id, placement, step_ids, additionalProperties);

        // Uses the same empty-list guard as tagAdStepsEvent; additionalProperties is typed loosely
        // as Map<String, ?>.
        if (EmptyUtils.isListEmpty(step_ids))
        {
            JRGLog.e(TAG, "Could not track playlist_steps event. step_ids is null");
            return;
        }

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.PLAYLIST_STEPS.toString(),
                EventConstants.getPlaylistStepsEventProperties(
                        opp_engagement_identifier,
                        opp_id,
                        opp_unique_id,
                        placement,
                        step_ids,
                        additionalProperties));
    }
//endregion

//region Profile Events
    public void tagPrivacyPolicyClickEvent()
    {
        JRGLog.log();

        // The profile and legal-link clicks take no arguments; the tracker builds each event.
        JrgTrackerHelper.getInstance().tagPrivacyPolicyClickEvent();
    }

    public void tagProfileCreateFailureEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagProfileCreateFailureEvent();
    }

    public void tagProfileCreateStartEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagProfileCreateStartEvent();
    }

    public void tagProfileCreateSuccessEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagProfileCreateSuccessEvent();
    }

    public void tagRegistrationFailureEvent(String message, String referrer, String registration_type)
    {
        JRGLog.log(message, referrer, registration_type);

        // message comes first in the builder, followed by referrer and registration_type.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REGISTRATION_FAILURE.toString(),
                EventConstants.getRegistrationFailureEventProperties(message,
                        referrer,
                        registration_type,
                        null));
    }

    public void tagRegistrationSuccessEvent(String referrer, String registration_type)
    {
        JRGLog.log(referrer, registration_type);

        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REGISTRATION_SUCCESS.toString(),
                EventConstants.getRegistrationSuccessEventProperties(referrer, registration_type, null));
    }

    public void tagTermsAndConditionsClickEvent()
    {
        JRGLog.log();

        JrgTrackerHelper.getInstance().tagTermsAndConditionsClickEvent();
    }

    public void tagWelcomeScreenClickEvent(String type)
    {
        JRGLog.log(type);

        // The first-session value is read fresh from SharedPreferencesHelper at call time, then
        // built into properties by the tracker's builder.
        JrgTrackerHelper.getInstance().tagWelcomeScreenClickEvent(
                JrgTrackerHelper.getInstance().getWelcomeScreenClickEventProperties(
                        SharedPreferencesHelper.getFirstSession(),
                        type));
    }

    public void tagWelcomeScreenViewEvent()
    {
        JRGLog.log();

        // The view event also adds the stored source, read at call time.
        JrgTrackerHelper.getInstance().tagWelcomeScreenViewEvent(
                JrgTrackerHelper.getInstance().getWelcomeScreenViewEventProperties(
                        SharedPreferencesHelper.getFirstSession(),
                        SharedPreferencesHelper.getSource()));
    }
//endregion

    public void tagScratchViewExceptionEvent(Throwable throwable, String methodName, List<Object> methodParameters, Map<String, Object> additionalProperties)
    {
        JRGLog.log(throwable, methodName, methodParameters, additionalProperties);

        // methodName and methodParameters describe where the scratch view failed; the throwable
        // goes in with them.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.SCRATCH_VIEW_EXCEPTION.toString(),
                EventConstants.getScratchViewExceptionEventProperties(methodName, methodParameters, throwable, additionalProperties));
    }

//region Hot Zones Events
    public void tagHotZonesClickEvent(String action, String id, String name, Integer position)
    {
        JRGLog.log(action, id, name, position);

        // The four hot zone values are forwarded in the order given; position is a boxed Integer.
        JrgTrackerHelper.getInstance().tagHotZonesClickEvent(
                action,
                id,
                name,
                position);
    }
//endregion

//region Referral Events
    public void tagReferralFailureEvent(String message, String event_id, String luck_ref_id, String luck_src, String opp_id, String ref_channel, String ref_sig, Map<String, Object> additionalProperties)
    {
        JRGLog.log(message, event_id, luck_ref_id, luck_src, opp_id, ref_channel, ref_sig, additionalProperties);

        // message is placed fourth in the builder's arguments, after luck_src, not first as in
        // this method's parameters.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REFERRAL_FAILURE.toString(),
                EventConstants.getReferralFailureEventProperties(event_id, luck_ref_id, luck_src, message, opp_id, ref_channel, ref_sig, additionalProperties));
    }

    public void tagReferralSuccessEvent(String event_id, String luck_ref_id, String luck_src, String opp_id, String ref_channel, String ref_sig, Map<String, Object> additionalProperties)
    {
        JRGLog.log(event_id, luck_ref_id, luck_src, opp_id, ref_channel, ref_sig, additionalProperties);

        // The success event has the same fields as the failure event, without the message.
        JrgTrackerHelper.getInstance().tagGenericEvent(
                EventConstants.EventType.REFERRAL_SUCCESS.toString(),
                EventConstants.getReferralSuccessEventProperties(event_id, luck_ref_id, luck_src, opp_id, ref_channel, ref_sig, additionalProperties));
    }
//endregion

    public String convertAmplitudeEventNameToEventTrackerEventName(String amplitudeEventName)
    {
        JRGLog.log(amplitudeEventName);
        // A null or empty name is returned unchanged, so null stays null.
        if (TextUtils.isEmpty(amplitudeEventName)) {
            return amplitudeEventName;
        }
        // Two passes, then lowercase. First, any space, non-alphanumeric, space triple becomes one
        // underscore; then each remaining space becomes an underscore. "Opp Start - Click" becomes
        // "Opp Start_Click", then "Opp_Start_Click", then "opp_start_click". Punctuation without
        // spaces around it, as in "A-B", is kept.
        return amplitudeEventName.replaceAll("( [^A-Za-z0-9] )", "_").replaceAll("([ ])", "_").toLowerCase();
    }

    // Falls back to "preroll"/"postroll" by step position when no placement name is given
    public static String getPlacement(Integer position, String position_name)
    {
        // Any non-empty name wins, so ("rewarded", 1) gives "rewarded". Otherwise the position
        // decides: 0, 1 and 2 give "preroll", 3 and above give "postroll", and a null position
        // with an empty name gives null.
        return TextUtils.isEmpty(position_name) ? (position == null ? null : (position < 3 ? "preroll" : "postroll")) : position_name;
    }

//region Memory Stats
    public Map<String, Object> getMemoryUtilsMap(final boolean refresh, String refreshEvent, String refreshOppId)
    {
        JRGLog.d(TAG,  "FE_MEMORY_STATS_COLLECTION_ENABLED = " + LeanplumVariables.FE_MEMORY_STATS_COLLECTION_ENABLED);
        // With collection switched off, a fresh empty map is returned and nothing is recorded or
        // scheduled. Callers never receive null from this method.
        if (!LeanplumVariables.isTrue(LeanplumVariables.FE_MEMORY_STATS_COLLECTION_ENABLED))
        {
            return new HashMap<String, Object>();
        }

        // refreshEvent and refreshOppId are stored before scheduling, so the timer task reads them
        // when it builds the next snapshot. The refresh runs asynchronously, so the map returned
        // below can still be the previous snapshot.
        if (refresh)
        {
            lastMemoryEvent = refreshEvent;
            lastMemoryOppId = refreshOppId;
            runMemoryDiagnostics();
        }

        // Returns the shared map itself, not a copy. Because later refreshes swap the reference, a
        // map a caller already holds keeps its contents.
        synchronized (memoryUtilsLock) {
            return ((memoryUtilsMap != null) ? memoryUtilsMap : new HashMap<String, Object>());
        }
    }

    public void runMemoryDiagnostics() {
        // Creates a new Timer on each call and schedules it with zero delay, so the snapshot is
        // built straight away on that timer's background thread instead of on the caller's thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The map is filled while it is still local and only then published under the
                // lock. A reader therefore sees either the old complete map or the new complete
                // one, never a half-filled map.
                final Map<String, Object> utilsMap = new HashMap<>();
                setMemoryUtilsMap(utilsMap);

                synchronized (memoryUtilsLock) {
                    memoryUtilsMap = utilsMap;
                }
            }
        }, 0);
    }

    /**
     * Synchronized on the instance so that overlapping timer tasks update savedTime and
     * lastMemoryTime one at a time. The given map is filled and then returned.
     */
    private synchronized Map<String, Object> setMemoryUtilsMap(Map<String, Object> map)
    {
        final long currentTime = new Date().getTime();
        // timeDiff is the number of milliseconds since the previous snapshot: saved at 1,000,000
        // and now 1,002,500 gives "2500". On the first run savedTime is 0, so the difference is
        // the whole current epoch time.
        final long timeDiff = currentTime-savedTime;
        lastMemoryTime = String.valueOf(timeDiff);
        savedTime = currentTime;

        try {
            // Each size is divided by 1,048,576 with integer division, so 268,435,456 becomes 256
            // and any remainder is dropped.
            map.put("RuntimeFreeMemory", MemoryUtils.getRuntimeFreeMemory() / (1024L * 1024L));
            map.put("RuntimeTotalMemory", MemoryUtils.getRuntimeTotalMemory() / (1024L * 1024L));
            map.put("RuntimeMaxMemory", MemoryUtils.getRuntimeMaxMemory() / (1024L * 1024L));

            long activityManagerAvailMem = MemoryUtils.getActivityManagerAvailMem(GarrolinCore.getInstance());
            long activityManagerTotalMem = MemoryUtils.getActivityManagerTotalMem(GarrolinCore.getInstance());
            map.put("ActivityManagerAvailMem", activityManagerAvailMem / (1024L * 1024L));
            map.put("ActivityManagerTotalMem", activityManagerTotalMem / (1024L * 1024L));
            // Used memory is taken as total minus available before scaling, so rounding happens
            // once: 3,000,000,000 − 1,000,000,000 = 2,000,000,000, which becomes 1907.
            map.put("ActivityManagerUsedMem", (activityManagerTotalMem - activityManagerAvailMem) / (1024L * 1024L));

            map.put("ActivityManagerThreshold", MemoryUtils.getActivityManagerThreshold(GarrolinCore.getInstance()) / (1024L * 1024L));
            // Boolean values are stored as they come, without scaling.
            map.put("ActivityManagerLowMemory", MemoryUtils.getActivityManagerLowMemory(GarrolinCore.getInstance()));

            map.put("DataUsed", MemoryUtils.getStorage(MemoryUtils.Storage.USED, MemoryUtils.Location.DATA) / (1024L * 1024L));

            map.put("IsLowMemoryDevice", MemoryUtils.isLowMemoryDevice(GarrolinCore.getInstance()));

            // Records which event and opp id asked for this snapshot; a missing opp id is stored
            // as a null value.
            map.put(JrgTrackerHelper.EventProperty.LAST_MEMORY_EVENT.toString(), lastMemoryEvent);
            map.put(JrgTrackerHelper.EventProperty.LAST_MEMORY_OPP_ID.toString(), lastMemoryOppId);
            // lastMemoryTime was just set from a long, so parsing it cannot fail. The entry is
            // left out only when two snapshots fall in the same millisecond.
            if (Long.parseLong(lastMemoryTime) != 0) {
                map.put(JrgTrackerHelper.EventProperty.LAST_MEMORY_TIME.toString(), lastMemoryTime);
            }
        } catch (Exception e) {
            // A failure part-way through keeps the entries already put. The partial map is still
            // returned and then published by the timer task.
            JRGLog.e(TAG, e.getMessage());
        }

        return map;
    }
//endregion

    private String lastMemoryEvent;
    /**
     * Opp id of the latest refresh request, or null for requests made without one, such as the
     * onboarding zip view.
     */
    private String lastMemoryOppId;
    /**
     * Kept as text because it is stored straight into the event map.
     */
    private String lastMemoryTime;
    /**
     * Wall-clock milliseconds of the previous snapshot, 0 until the first one is built.
     */
    long savedTime = 0;
}
