/*
 * Turns app activity into analytics events and forwards them to the EventTracker singleton. The
 * static initialize step runs first: it stores environment, version and user id through
 * DatabaseHelper, picks the tracking endpoint from the environment string, and configures
 * EventTracker. The instance methods then each fill a fresh JSONObject with EventProperty keys and
 * route it through logEvent. logEvent adds a "log" flag and the current wall-clock time before
 * calling EventTracker.logEventAsync. The nested enums supply the wire text: EventType and
 * EventProperty override toString to give event names and property keys, while the value enums
 * expose their payload through toObject. The helper instance holds no fields of its own, so all
 * configuration lives in the static fields and in EventTracker.
 */
package com.selnotix.tracker;

import android.app.Application;
import android.content.Context;

import com.melbevo.garrolin.core.utils.PropertyUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTrackerHelper {
    /**
     * Keys under which initialize writes its env, version and userId arguments through
     * DatabaseHelper's insertOrReplaceKeyValue. They are public constants, so any code reading
     * those entries back must use the same three strings.
     */
    public static final String ENVIRONMENT_KEY = "environment";
    public static final String VERSION_KEY = "version";
    public static final String USER_ID_KEY = "user_id";

    /**
     * Fallback endpoints passed to PropertyUtils.getProperty when the event_tracker_url property
     * is looked up. Which fallback is used depends only on whether initialize received the PROD or
     * the QA constant name as env.
     */
    private static final String prod_cname = "tracking.example/eventtracker/v1";
    private static final String qa_cname = "qa.tracking.example/eventtracker/v1";

    /**
     * Created lazily by getInstance. Because the instance has no fields, every caller that gets it
     * shares the static configuration below and the EventTracker singleton behind it.
     */
    private static EventTrackerHelper trackerHelper = null;

    /**
     * Context and Application are written only by initialize, from its parameters of the same
     * names. A later initialize call overwrites them, along with the other static fields.
     */
    private static Context ctx = null;
    private static Application app = null;

    /**
     * cname is null until initialize sees a recognized env. It is then passed to EventTracker.init
     * as the endpoint. An unrecognized env on a later call leaves the previous endpoint in place.
     */
    private static String cname = null;
    private static String appVersion = null;
    private static String userID = null;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private EventTrackerHelper() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static EventTrackerHelper getInstance() {
        if (trackerHelper == null)
            trackerHelper = new EventTrackerHelper();
        return trackerHelper;
    }

    /**
     * Delegates with userId set to "-1", the text String.valueOf(-1) produces. That string is what
     * gets stored under user_id and handed to EventTracker.init and setUserId-free callers alike.
     */
    public static void initialize(Context ctx, Application app, String env, String version) {
        initialize(ctx, app, env, version, String.valueOf(-1));
    }

    /**
     * The steps run in a fixed order: store the settings, copy them into static fields, resolve
     * the endpoint, then configure EventTracker. env must be non-null, because env.equals is
     * called on it directly.
     */
    public static void initialize(Context ctx, Application app, String env, String version, String userId) {
        // The three settings are persisted before anything else. They are therefore stored even if
        // endpoint resolution or EventTracker.init afterwards throws.
        DatabaseHelper helper = DatabaseHelper.getDatabaseHelper(ctx);
        helper.insertOrReplaceKeyValue(EventTrackerHelper.ENVIRONMENT_KEY, env);
        helper.insertOrReplaceKeyValue(EventTrackerHelper.VERSION_KEY, version);
        helper.insertOrReplaceKeyValue(EventTrackerHelper.USER_ID_KEY, userId);

        // The class name qualifies the assignment because the parameters ctx and app shadow the
        // static fields of the same names.
        EventTrackerHelper.ctx = ctx;
        EventTrackerHelper.app = app;
        appVersion = version;
        userID = userId;

        // Environment does not override toString, so Enum.toString gives the constant name. env
        // must therefore be exactly "PROD" or "QA", not the "Prod" text that
        // Environment.PROD.toObject() returns. Any other value, for example "prod" or "Prod",
        // skips both branches and leaves cname unchanged, which is null on a first call.
        if (env.equals(Environment.PROD.toString())) {
            // Both branches read the same property key and differ only in the fallback endpoint
            // they pass to PropertyUtils.
            cname = PropertyUtils.getProperty("event_tracker_url", prod_cname);
        } else if (env.equals(Environment.QA.toString())) {
            cname = PropertyUtils.getProperty("event_tracker_url", qa_cname);
        }
        // TrackMode also lacks a toString override, so the mode argument is "EVENTING", not the
        // "Eventing" label that TrackMode.EVENTING.toObject() returns.
        EventTracker.getInstance().init(app, ctx, cname, version, TrackMode.EVENTING.toString(), userId, null, true, true,
                true);
    }

    // Client Library Initialization and Configuration API

    public void enableDebugging(boolean enableLogging) {
        // A true flag selects LogLevel.DEBUG, which is level 1; false selects LogLevel.INFO, which
        // is level 2. OFF, WARN and ERROR cannot be reached through this method.
        if (enableLogging)
        EventTracker.getInstance().enableLogging(LogLevel.DEBUG.getLevel());
        else
            EventTracker.getInstance().enableLogging(LogLevel.INFO.getLevel());

    }

    /**
     * Forwards straight to EventTracker. It changes neither the static userID field nor the
     * user_id entry that initialize stored through DatabaseHelper.
     */
    public void setUserId(String userId) {
        EventTracker.getInstance().setUserId(userId);
    }

    /**
     * Uses the enums' toString, which gives constant names such as "M", "NONE" or "REGISTERED",
     * not toObject labels like "none" or "Registered". The five trailing nulls go to EventTracker
     * as they are. A null gender or registrationStatus throws NullPointerException before
     * EventTracker is called.
     */
    public void setUserProperties(Gender gender, RegistrationStatus registrationStatus, String zipCode) {
        EventTracker.getInstance().setUserProperties(gender.toString(), registrationStatus.toString(), zipCode, null, null, null, null, null);
    }

    // Default Log Event API

    public void logEvent(String eventType) {
        // Starts from an empty JSONObject, so the logged payload is just {"log": true} once the
        // two-argument overload has run.
        logEvent(eventType, new JSONObject());
    }

    /**
     * Every event passes through here, including those built by the tag methods and
     * tagGenericEvent, so this is the one place where common fields are added.
     */
    public void logEvent(String eventType, JSONObject eventProperties) {
        try {
            // Mutates the caller's object: afterwards it holds "log": true, replacing any value
            // the caller had put under that key. If put throws, the stack trace is printed and the
            // event is still sent, without the flag.
            eventProperties.put(EventProperty.LOG.toString(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The timestamp is read here, at call time, in milliseconds since the epoch, not when
        // EventTracker eventually sends the event. A null eventProperties would already have
        // thrown at the put above.
        EventTracker.getInstance().logEventAsync(eventType, eventProperties, System.currentTimeMillis());
    }

    // Specific Event API

    // EventType: APP_LAUNCH
    public void tagAppLaunchEvent(AppLaunchMethod method) {
        // Each tag method follows this pattern: take the event name from EventType, fill a new
        // JSONObject under EventProperty keys, print and swallow any JSONException, then call
        // logEvent. A JSONException stops filling at the failing put, so keys before it are kept
        // and later ones are missing, but the event is still logged.
        String eventType = EventType.APP_LAUNCH.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            // method.toObject() yields "Push", "Email" or "Direct". A null method throws
            // NullPointerException, which the JSONException catch does not intercept, so nothing
            // is logged.
            eventProperties.put(EventProperty.METHOD.toString(), method.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: DASHBOARD_VIEW_START
    public void tagDashboardViewStartEvent(long dashboardViewId, List<String> comPackages, int opportunityCount) {
        String eventType = EventType.DASHBOARD_VIEW_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            // dashboardViewId is put as a long, so a value such as 1234567890123 keeps full
            // precision in the JSONObject.
            eventProperties.put(EventProperty.DASHBOARD_VIEW_ID.toString(), dashboardViewId);
            // The list is stored as its toString text, not as a JSON array. For example, two
            // packages give "[com.a, com.b]" and an empty list gives "[]". A null list throws
            // NullPointerException before logEvent runs.
            eventProperties.put(EventProperty.COM_PACKAGES.toString(), comPackages.toString());
            eventProperties.put(EventProperty.OPP_COUNT.toString(), opportunityCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: AD_REQUEST
    public void tagAdRequestEvent(AdPartner adNetwork, int oppId, String placement) {
        // placement may be null. JSONObject.put removes the key for a null value, so the event is
        // sent without placement rather than with a null entry.
        String eventType = EventType.AD_REQUEST.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AD_NETWORK.toString(), adNetwork);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.PLACEMENT.toString(), placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: AD_RESPONSE
    public void tagAdResponseEvent(AdPartner adNetwork, int oppId, String placement, boolean success,
                                   String reasonForFailure, String reasonDetail, int responseTime) {
        // Uses the same three keys as AD_REQUEST plus the outcome fields. For example, a
        // successful response with null reasons yields ad_network, opp_id, placement, success and
        // response_time, plus log: six keys from seven arguments.
        String eventType = EventType.AD_RESPONSE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AD_NETWORK.toString(), adNetwork);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.PLACEMENT.toString(), placement);
            eventProperties.put(EventProperty.SUCCESS.toString(), success);
            eventProperties.put(EventProperty.REASON_FOR_FAILURE.toString(), reasonForFailure);
            eventProperties.put(EventProperty.REASON_DETAIL.toString(), reasonDetail);
            // responseTime is an int stored exactly as the caller measured it. No unit conversion
            // happens here.
            eventProperties.put(EventProperty.RESPONSE_TIME.toString(), responseTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: AD_START
    public void tagAdStartEvent(AdPartner adNetwork, int oppId, String placement) {
        // The payload is identical to tagAdRequestEvent; only the event name differs.
        String eventType = EventType.AD_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AD_NETWORK.toString(), adNetwork);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.PLACEMENT.toString(), placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: AD_COMPLETE
    public void tagAdCompleteEvent(AdPartner adNetwork, int oppId, String placement, boolean success,
                                   String reasonForFailure, String reasonDetail) {
        // The payload matches tagAdResponseEvent without response_time. As there, the boolean
        // success is always present, while null reason strings drop their keys.
        String eventType = EventType.AD_COMPLETE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AD_NETWORK.toString(), adNetwork);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.PLACEMENT.toString(), placement);
            eventProperties.put(EventProperty.SUCCESS.toString(), success);
            eventProperties.put(EventProperty.REASON_FOR_FAILURE.toString(), reasonForFailure);
            eventProperties.put(EventProperty.REASON_DETAIL.toString(), reasonDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: OPP_START
    public void tagOppStartEvent(String oppName, int oppId, int sessionFirst) {
        // sessionFirst is an int rather than a boolean and is stored exactly as given.
        String eventType = EventType.OPP_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.SESSION_FIRST.toString(), sessionFirst);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: GAME_PLAY_START
    public void tagGamePlayStartEvent(String oppName, int oppId, OppType oppType, String adViewed, Integer oppPosition) {
        // oppPosition is a boxed Integer, so null removes opp_position from the payload instead of
        // storing zero. oppType must be non-null, because toObject() is called on it.
        String eventType = EventType.GAME_PLAY_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.OPP_TYPE.toString(), oppType.toObject());
            eventProperties.put(EventProperty.AD_VIEWED.toString(), adViewed);
            eventProperties.put(EventProperty.OPP_POSITION.toString(), oppPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: GAME_PLAY_COMPLETE
    public void tagGamePlayCompleteEvent(String oppName, int oppId, OppType oppType, PrizeWon prizeWon,
                                          Integer oppPosition, RulesViewed rulesViewed) {
        // prize_won and rules_viewed carry mixed types. TRUE and FALSE give JSON booleans, while
        // NO_PRIZE and NO_RULES give the strings "No Prize" and "No Rules", so anything reading
        // these keys must accept both kinds.
        String eventType = EventType.GAME_PLAY_COMPLETE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.OPP_TYPE.toString(), oppType.toObject());
            eventProperties.put(EventProperty.PRIZE_WON.toString(), prizeWon.toObject());
            eventProperties.put(EventProperty.OPP_POSITION.toString(), oppPosition);
            eventProperties.put(EventProperty.RULES_VIEWED.toString(), rulesViewed.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: OPP_COMPLETE
    public void tagOppCompleteEvent(String oppName, int oppId, String adViewed) {
        // adViewed is a String here, as in tagGamePlayStartEvent, not a boolean, and a null value
        // drops ad_viewed.
        String eventType = EventType.OPP_COMPLETE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.AD_VIEWED.toString(), adViewed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ONBOARDING_ZIP_CODE
    public void tagOnboardingZipCodeEvent() {
        // Events with no attributes use the one-argument logEvent, so their whole payload is
        // {"log": true} and only the event name tells them apart.
        String eventType = EventType.ONBOARDING_ZIP_CODE.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_INSTRUCTIONS
    public void tagOnboardingInstructionsEvent() {
        String eventType = EventType.ONBOARDING_INSTRUCTIONS.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_DEMO_CARD_START
    public void tagOnboardingDemoCardStartEvent(String oppName, int oppId) {
        // The demo card start and complete events carry the same opp_name and opp_id pair; only
        // the event name differs.
        String eventType = EventType.ONBOARDING_DEMO_CARD_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ONBOARDING_DEMO_CARD_COMPLETE
    public void tagOnboardingDemoCardCompleteEvent(String oppName, int oppId) {
        String eventType = EventType.ONBOARDING_DEMO_CARD_COMPLETE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ONBOARDING_CONTESTS_AND_REWARDS
    public void tagOnboardingContestsAndRewardsEvent() {
        String eventType = EventType.ONBOARDING_CONTESTS_AND_REWARDS.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_WINNERS_AND_CASH
    public void tagOnboardingWinnersAndCashEvent() {
        String eventType = EventType.ONBOARDING_WINNERS_AND_CASH.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_TUTORIAL_NAV
    public void tagOnboardingTutorialNavEvent() {
        // Like the other onboarding tutorial steps, this logs only its event name, with no record
        // of which screen came before.
        String eventType = EventType.ONBOARDING_TUTORIAL_NAV.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_TUTORIAL_REDEEM_CASH
    public void tagOnboardingTutorialRedeemCashEvent() {
        String eventType = EventType.ONBOARDING_TUTORIAL_REDEEM_CASH.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_TUTORIAL_INSTANT_REWARDS
    public void tagOnboardingTutorialInstantRewardsEvent() {
        String eventType = EventType.ONBOARDING_TUTORIAL_INSTANT_REWARDS.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_TUTORIAL_CONTESTS
    public void tagOnboardingTutorialContestsEvent() {
        String eventType = EventType.ONBOARDING_TUTORIAL_CONTESTS.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_TUTORIAL_FRIENDS
    public void tagOnboardingTutorialFriendsEvent() {
        String eventType = EventType.ONBOARDING_TUTORIAL_FRIENDS.toString();
        logEvent(eventType);
    }

    // EventType: ONBOARDING_TUTORIAL_MORE_SCRATCHERS
    public void tagOnboardingTutorialMoreScratchersEvent() {
        String eventType = EventType.ONBOARDING_TUTORIAL_MORE_SCRATCHERS.toString();
        logEvent(eventType);
    }

    // EventType: FAIL_LEPRECHAUN
    public void tagFailLeprechaunEvent(String message, String networkStatus, String networkString) {
        // Any of the three strings may be null; each null simply drops its key, so a call with
        // only a message logs message plus log.
        String eventType = EventType.FAIL_LEPRECHAUN.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.NETWORK_STATUS.toString(), networkStatus);
            eventProperties.put(EventProperty.MESSAGE.toString(), message);
            eventProperties.put(EventProperty.NETWORK_STRING.toString(), networkString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: NETWORK_ERROR
    public void tagNetworkErrorEvent(String cause, String type, String networkStatus, String networkString) {
        // type is stored under the key "Type" with a capital T. It is the only EventProperty
        // string that is not all lower case, so anything reading this payload must match that
        // case.
        String eventType = EventType.NETWORK_ERROR.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.NETWORK_STATUS.toString(), networkStatus);
            eventProperties.put(EventProperty.CAUSE.toString(), cause);
            eventProperties.put(EventProperty.NETWORK_STRING.toString(), networkString);
            eventProperties.put(EventProperty.TYPE.toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: SUPPORT_MODAL
    public void tagSupportModalEvent() {
        String eventType = EventType.SUPPORT_MODAL.toString();
        logEvent(eventType);
    }

    // EventType: REGISTRATION_SPLASH_VIEW
    public void tagRegistrationSplashViewEvent() {
        String eventType = EventType.REGISTRATION_SPLASH_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: REGISTRATION_START
    public void tagRegistrationStartEvent(RegistrationType registrationType) {
        // registrationType.toObject() yields "Facebook" or "Email"; tagRegistrationCompleteEvent
        // writes the same key and values.
        String eventType = EventType.REGISTRATION_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REGISTRATION_TYPE.toString(), registrationType.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REGISTRATION_COMPLETE
    public void tagRegistrationCompleteEvent(RegistrationType registrationType) {
        String eventType = EventType.REGISTRATION_COMPLETE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REGISTRATION_TYPE.toString(), registrationType.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_WALL_VIEW
    public void tagRevenueOfferWallViewEvent(WallType wallType, String opportunityName, int opportunityId, int totalOffers, List<Integer> listCampaignId) {
        // listCampaignId is put as the List object itself. By contrast, tagDashboardViewStartEvent
        // and tagDxWallViewEvent convert their lists with toString first.
        String eventType = EventType.REVENUE_OFFER_WALL_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.WALL_TYPE.toString(), wallType.toObject());
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
            // totalOffers is a separate argument, so nothing here requires it to equal the size of
            // listCampaignId.
            eventProperties.put(EventProperty.TOTAL_OFFERS.toString(), totalOffers);
            eventProperties.put(EventProperty.LIST_CAMPAIGN_ID.toString(), listCampaignId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_WALL_SCROLL
    public void tagRevenueOfferWallScrollEvent(WallType wallType, String opportunityName, int opportunityId, int totalOffers, List<Integer> listCampaignId) {
        // The payload is the same as the wall view event; scroll and view differ only in event
        // name.
        String eventType = EventType.REVENUE_OFFER_WALL_SCROLL.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.WALL_TYPE.toString(), wallType.toObject());
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
            eventProperties.put(EventProperty.TOTAL_OFFERS.toString(), totalOffers);
            eventProperties.put(EventProperty.LIST_CAMPAIGN_ID.toString(), listCampaignId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_DETAIL
    public void tagRevenueOfferDetailEvent(WallType wallType, String opportunityName, int opportunityId, int campaignId, String campaignSource) {
        // campaignSource is free text, and a null value drops campaign_source while the other four
        // keys are still sent.
        String eventType = EventType.REVENUE_OFFER_DETAIL.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.WALL_TYPE.toString(), wallType.toObject());
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
            eventProperties.put(EventProperty.CAMPAIGN_ID.toString(), campaignId);
            eventProperties.put(EventProperty.CAMPAIGN_SOURCE.toString(), campaignSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_DETAIL_CLICK
    public void tagRevenueOfferDetailClickEvent(WallType wallType, String offerName, String opportunityName, int opportunityId, int campaignId, String campaignSource) {
        // Adds offer_name to the REVENUE_OFFER_DETAIL payload. offerName comes before
        // opportunityName, and both are Strings, so swapping them at a call site would still
        // compile.
        String eventType = EventType.REVENUE_OFFER_DETAIL_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.WALL_TYPE.toString(), wallType.toObject());
            eventProperties.put(EventProperty.OFFER_NAME.toString(), offerName);
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
            eventProperties.put(EventProperty.CAMPAIGN_ID.toString(), campaignId);
            eventProperties.put(EventProperty.CAMPAIGN_SOURCE.toString(), campaignSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_VIEW
    public void tagRevenueOfferViewEvent(String opportunityName, int opportunityId, int campaignId) {
        // Unlike the detail events, view and click carry no wall_type or campaign_source, only the
        // opportunity pair and campaign id.
        String eventType = EventType.REVENUE_OFFER_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
            eventProperties.put(EventProperty.CAMPAIGN_ID.toString(), campaignId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_CLICK
    public void tagRevenueOfferClickEvent(String opportunityName, int opportunityId, int campaignId) {
        String eventType = EventType.REVENUE_OFFER_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
            eventProperties.put(EventProperty.CAMPAIGN_ID.toString(), campaignId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REVENUE_OFFER_COMPLETE
    public void tagRevenueOfferCompleteEvent(WallType wallType, String offerName, String opportunityName, int opportunityId) {
        // No campaign id is included here; the completion is described by wall type, offer name
        // and opportunity.
        String eventType = EventType.REVENUE_OFFER_COMPLETE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.WALL_TYPE.toString(), wallType.toObject());
            eventProperties.put(EventProperty.OFFER_NAME.toString(), offerName);
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ORGANIC_REFERRALS
    public void tagOrganicReferralsEvent(Channel channel) {
        // channel.toObject() yields labels such as "SMS" or "Facebook App Invite", with spaces
        // kept as they are.
        String eventType = EventType.ORGANIC_REFERRALS.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CHANNEL.toString(), channel.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ORGANIC_FACEBOOK_APP_INVITES
    public void tagOrganicFacebookAppInvitesEvent() {
        String eventType = EventType.ORGANIC_FACEBOOK_APP_INVITES.toString();
        logEvent(eventType);
    }

    // EventType: ORGANIC_WIN_FACEBOOK_SHARE_VIEW
    public void tagOrganicWinFacebookShareViewEvent(String opportunityName, int opportunityId) {
        // The win share view and click events use the same opp_name and opp_id pair.
        String eventType = EventType.ORGANIC_WIN_FACEBOOK_SHARE_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ORGANIC_WIN_FACEBOOK_SHARE_CLICK
    public void tagOrganicWinFacebookShareClickEvent(String opportunityName, int opportunityId) {
        String eventType = EventType.ORGANIC_WIN_FACEBOOK_SHARE_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), opportunityName);
            eventProperties.put(EventProperty.OPP_ID.toString(), opportunityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ORGANIC_INSTANT_REWARD_SHARE_VIEW
    public void tagOrganicInstantRewardShareViewEvent(String rewardName) {
        // Instant reward shares are keyed only by reward_name, with no opportunity id.
        String eventType = EventType.ORGANIC_INSTANT_REWARD_SHARE_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REWARD_NAME.toString(), rewardName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ORGANIC_INSTANT_REWARD_SHARE_CLICK
    public void tagOrganicInstantRewardShareClickEvent(String rewardName) {
        String eventType = EventType.ORGANIC_INSTANT_REWARD_SHARE_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REWARD_NAME.toString(), rewardName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: MODAL_APP_OF_THE_DAY_VIEW
    public void tagModalAppOfTheDayViewEvent() {
        String eventType = EventType.MODAL_APP_OF_THE_DAY_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: MODAL_APP_OF_THE_DAY_CLICK
    public void tagModalAppOfTheDayClickEvent() {
        String eventType = EventType.MODAL_APP_OF_THE_DAY_CLICK.toString();
        logEvent(eventType);
    }

    // EventType: MODAL_SHARE_WITH_FRIENDS_$5K_VIEW
    public void tagModalShareWithFriends$5KViewEvent() {
        // $ is a legal character in Java identifiers. The event name string keeps it too, giving
        // "modal_share_with_friends_$5K_view".
        String eventType = EventType.MODAL_SHARE_WITH_FRIENDS_$5K_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: MODAL_SHARE_WITH_FRIENDS_$5K_CLICK
    public void tagModalShareWithFriends$5KClickEvent() {
        String eventType = EventType.MODAL_SHARE_WITH_FRIENDS_$5K_CLICK.toString();
        logEvent(eventType);
    }

    // EventType: MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_VIEW
    public void tagModalShareWithFriends1000TokensViewEvent() {
        String eventType = EventType.MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_CLICK
    public void tagModalShareWithFriends1000TokensClickEvent() {
        String eventType = EventType.MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_CLICK.toString();
        logEvent(eventType);
    }

    // EventType: LOGIN_SPLASH_VIEW
    public void tagLoginSplashViewEvent() {
        String eventType = EventType.LOGIN_SPLASH_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: LOGIN_START
    public void tagLoginStartEvent(LoginType loginType) {
        // Login start, success and failure each record only the LoginType label, "Facebook" or
        // "Email"; no failure reason is attached.
        String eventType = EventType.LOGIN_START.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.LOGIN_TYPE.toString(), loginType.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: LOGIN_SUCCESS
    public void tagLoginSuccessEvent(LoginType loginType) {
        String eventType = EventType.LOGIN_SUCCESS.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.LOGIN_TYPE.toString(), loginType.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: LOGIN_FAILURE
    public void tagLoginFailureEvent(LoginType loginType) {
        String eventType = EventType.LOGIN_FAILURE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.LOGIN_TYPE.toString(), loginType.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: INSTANT_REWARDS_VIEW
    public void tagInstantRewardsViewEvent(int balanceTokens, double balanceCash, int totalInstantRewards) {
        // balanceCash is a double, and JSONObject.put rejects NaN and infinite values with
        // JSONException. In that case available_tokens is already stored, the exception is
        // printed, total_rewards is never put, and the event is still logged.
        String eventType = EventType.INSTANT_REWARDS_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AVAILABLE_TOKENS.toString(), balanceTokens);
            eventProperties.put(EventProperty.AVAILABLE_CASH.toString(), balanceCash);
            eventProperties.put(EventProperty.TOTAL_REWARDS.toString(), totalInstantRewards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: INSTANT_REWARDS_REWARD_CLICK
    public void tagInstantRewardsRewardClickEvent(String rewardName, int rewardOppId, boolean enabled) {
        // rewardOppId goes under the shared opp_id key, and enabled goes under is_enabled, which
        // is always present because it is a primitive.
        String eventType = EventType.INSTANT_REWARDS_REWARD_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REWARD_NAME.toString(), rewardName);
            eventProperties.put(EventProperty.OPP_ID.toString(), rewardOppId);
            eventProperties.put(EventProperty.ENABLED.toString(), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: INSTANT_REWARDS_DETAIL
    public void tagInstantRewardsDetailEvent(String rewardName, int rewardOppId) {
        String eventType = EventType.INSTANT_REWARDS_DETAIL.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REWARD_NAME.toString(), rewardName);
            eventProperties.put(EventProperty.OPP_ID.toString(), rewardOppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: INSTANT_REWARDS_DETAIL_CLICK
    public void tagInstantRewardsDetailClickEvent(String rewardName, int rewardOppId) {
        String eventType = EventType.INSTANT_REWARDS_DETAIL_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REWARD_NAME.toString(), rewardName);
            eventProperties.put(EventProperty.OPP_ID.toString(), rewardOppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: INSTANT_REWARDS_REDEEMED
    public void tagInstantRewardsRedeemedEvent(String rewardName, int rewardOppId) {
        String eventType = EventType.INSTANT_REWARDS_REDEEMED.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.REWARD_NAME.toString(), rewardName);
            eventProperties.put(EventProperty.OPP_ID.toString(), rewardOppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: CONTESTS_VIEW
    public void tagContestsViewEvent(int balanceTokens, double balanceCash, int totalContests) {
        // Mirrors tagInstantRewardsViewEvent but uses total_contests; the same NaN and infinity
        // rule applies to balanceCash.
        String eventType = EventType.CONTESTS_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AVAILABLE_TOKENS.toString(), balanceTokens);
            eventProperties.put(EventProperty.AVAILABLE_CASH.toString(), balanceCash);
            eventProperties.put(EventProperty.TOTAL_CONTESTS.toString(), totalContests);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: CONTESTS_CONTEST_CLICK
    public void tagContestsContestClickEvent(String contestName, int contestOppId, boolean enabled) {
        // The contest name uses contest_name, while the id reuses opp_id, the same key that
        // opportunities and rewards use.
        String eventType = EventType.CONTESTS_CONTEST_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CONTEST_NAME.toString(), contestName);
            eventProperties.put(EventProperty.OPP_ID.toString(), contestOppId);
            eventProperties.put(EventProperty.ENABLED.toString(), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: CONTESTS_DETAIL
    public void tagContestsDetailEvent(String contestName, int contestOppId) {
        String eventType = EventType.CONTESTS_DETAIL.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CONTEST_NAME.toString(), contestName);
            eventProperties.put(EventProperty.OPP_ID.toString(), contestOppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: CONTESTS_DETAIL_CLICK
    public void tagContestsDetailClickEvent(String contestName, int contestOppId) {
        String eventType = EventType.CONTESTS_DETAIL_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CONTEST_NAME.toString(), contestName);
            eventProperties.put(EventProperty.OPP_ID.toString(), contestOppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: CONTESTS_ENTRY_SUBMITTED
    public void tagContestsEntrySubmittedEvent(String contestName, int contestOppId) {
        String eventType = EventType.CONTESTS_ENTRY_SUBMITTED.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CONTEST_NAME.toString(), contestName);
            eventProperties.put(EventProperty.OPP_ID.toString(), contestOppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: GET_MORE_TOKENS_VIEW
    public void tagGetMoreTokensViewEvent() {
        String eventType = EventType.GET_MORE_TOKENS_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: GET_MORE_TOKENS_CLICK
    public void tagGetMoreTokensClickEvent(AdPartner adPartner) {
        // Here the AdPartner goes through toObject(), so ad_partner holds the lower-case string,
        // for example "fban-rewarded" for FBAN_REWARDED.
        String eventType = EventType.GET_MORE_TOKENS_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.AD_PARTNER.toString(), adPartner.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REDEEM_CASH_VIEW
    public void tagRedeemCashViewEvent() {
        String eventType = EventType.REDEEM_CASH_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: REDEEM_CASH_OPTION_SELECTED
    public void tagRedeemCashOptionSelectedEvent(CashOption cashOption) {
        // cashOption.toObject() yields "Dwolla", "Check" or "Visa". The successful cash-out event
        // writes the same key with the same values.
        String eventType = EventType.REDEEM_CASH_OPTION_SELECTED.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CASH_OPTION.toString(), cashOption.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: REDEEM_CASH_SUCCESSFUL_CASH_OUT
    public void tagRedeemCashSuccessfulCashOutEvent(CashOption cashOption) {
        String eventType = EventType.REDEEM_CASH_SUCCESSFUL_CASH_OUT.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.CASH_OPTION.toString(), cashOption.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: WALLET_GO_VIEW
    public void tagWalletGoViewEvent() {
        String eventType = EventType.WALLET_GO_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: WALLET_GO_BUTTON_CLICK
    public void tagWalletGoButtonClickEvent(ButtonClick buttonClick) {
        // buttonClick.toObject() is a label such as "Get More Tokens", with spaces and capitals
        // kept.
        String eventType = EventType.WALLET_GO_BUTTON_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.BUTTON_CLICK.toString(), buttonClick.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: SPLASH_VIEW
    public void tagSplashViewEvent() {
        String eventType = EventType.SPLASH_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: SPLASH_STATUS
    public void tagSplashStatusEvent(Boolean isFailed, String result) {
        // isFailed is a boxed Boolean, so null removes is_failed and the key is absent rather than
        // false.
        String eventType = EventType.SPLASH_STATUS.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.FAILED.toString(), isFailed);
            eventProperties.put(EventProperty.RESULT.toString(), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: SPLASH_GET_PROFILE
    public void tagSplashGetProfileEvent(Boolean isFailed, String result) {
        // The payload has the same shape as SPLASH_STATUS, under a separate event name.
        String eventType = EventType.SPLASH_GET_PROFILE.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.FAILED.toString(), isFailed);
            eventProperties.put(EventProperty.RESULT.toString(), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: ONBOARDING_ZIP_VIEW
    public void tagOnboardingZipViewEvent() {
        String eventType = EventType.ONBOARDING_ZIP_VIEW.toString();
        logEvent(eventType);
    }

    // EventType: DX_POST_ROLL_VIEW
    public void tagDxPostRollViewEvent(String oppName, int oppId) {
        // The post-roll view has no app name; the click event adds app_name.
        String eventType = EventType.DX_POST_ROLL_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: DX_POST_ROLL_CLICK
    public void tagDxPostRollClickEvent(String oppName, int oppId, String appName) {
        String eventType = EventType.DX_POST_ROLL_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.APP_NAME.toString(), appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: DX_WALL_VIEW
    public void tagDxWallViewEvent(String oppName, int oppId, List<String> appNames) {
        // appNames is stored as its toString text, for example "[A, B]", just as
        // tagDashboardViewStartEvent stores packages. An empty list logs "[]" here;
        // DX_WALL_VIEW_EMPTY is a separate event.
        String eventType = EventType.DX_WALL_VIEW.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.APPS.toString(), appNames.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: DX_WALL_VIEW_EMPTY
    public void tagDxWallViewEmptyEvent(String oppName, int oppId) {
        String eventType = EventType.DX_WALL_VIEW_EMPTY.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    // EventType: DX_WALL_CLICK
    public void tagDxWallClickEvent(String oppName, int oppId, String appName) {
        String eventType = EventType.DX_WALL_CLICK.toString();
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(EventProperty.OPP_NAME.toString(), oppName);
            eventProperties.put(EventProperty.OPP_ID.toString(), oppId);
            eventProperties.put(EventProperty.APP_NAME.toString(), appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(eventType, eventProperties);
    }

    /**
     * Builds an event from an arbitrary map. The event name is not checked against EventType, and
     * keys need not be EventProperty strings.
     */
    public void tagGenericEvent(String eventType, Map<String, Object> genericPayload) {
        JSONObject eventProperties = new JSONObject();
        // genericPayload must be non-null. An empty map goes to the one-argument overload, which
        // produces the same {"log": true} payload the loop would give with no entries.
        if (genericPayload.isEmpty()) {
            logEvent(eventType);
        } else {
            try {
                for(Map.Entry<String, Object> entry : genericPayload.entrySet()) {
                    // A null value removes the key, as with any JSONObject.put. A payload key
                    // named "log" is later overwritten with true by logEvent.
                    if(entry != null) {
                        eventProperties.put(entry.getKey(), entry.getValue());
                    }
                }

            } catch (JSONException e) {
                // A failing put ends the loop: entries copied before it are kept, the rest are
                // dropped, and the event is still logged below.
                e.printStackTrace();
            }
            logEvent(eventType, eventProperties);
        }
    }

    /**
     * Mode labels for EventTracker. toObject returns the label, while initialize uses toString,
     * which gives the constant name.
     */
    public enum TrackMode {
        EVENTING("Eventing"),
        BATCHING("Batching");

        String mode = null;

        TrackMode(String mode) {
            this.mode = mode;
        }

        public Object toObject() {
            return mode;
        }
    }

    /**
     * Levels are numbered 0 to 4 from OFF to ERROR. enableDebugging passes the number from
     * getLevel(), never the log label.
     */
    public enum LogLevel {
        OFF("Off", 0),
        DEBUG("Debug", 1),
        INFO("Info", 2),
        WARN("Warn", 3),
        ERROR("Error", 4);

        int level = 0;
        String log = null;

        LogLevel(String log, int level) {
            this.log = log;
            this.level = level;
        }

        /**
         * Returns the constant itself, unlike the other enums here, whose toObject returns the
         * stored label or boolean.
         */
        public Object toObject() {
            return this;
        }

        public int getLevel() {
            return level;
        }

        public String getLog() {
            return log;
        }
    }

    /**
     * toObject gives "QA" or "Prod", but initialize compares env with toString, which is the
     * constant name.
     */
    public enum Environment {
        QA("QA"),
        PROD("Prod");

        Object env = null;

        Environment(String env) {
            this.env = env;
        }

        public Object toObject() {
            return env;
        }
    }


    /**
     * setUserProperties sends toString(), so EventTracker receives "REGISTERED" or "UNREGISTERED"
     * rather than these labels.
     */
    public enum RegistrationStatus {
        REGISTERED("Registered"),
        UNREGISTERED("Unregistered");

        Object registrationStatus = null;

        RegistrationStatus(Object registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        public Object toObject() {
            return registrationStatus;
        }
    }

    /**
     * Wraps a boolean as Object, so toObject yields Boolean.TRUE or Boolean.FALSE through
     * autoboxing.
     */
    public enum InstantRewardRedeemer {
        TRUE(true),
        FALSE(false);

        Object instantRewardRedeemer = null;

        InstantRewardRedeemer(Object instantRewardRedeemer) {
            this.instantRewardRedeemer = instantRewardRedeemer;
        }

        public Object toObject() {
            return instantRewardRedeemer;
        }
    }

    /**
     * Follows the same boolean-wrapping pattern as InstantRewardRedeemer.
     */
    public enum CashWinner {
        TRUE(true),
        FALSE(false);

        Object cashWinner = null;

        CashWinner(Object cashWinner) {
            this.cashWinner = cashWinner;
        }

        public Object toObject() {
            return cashWinner;
        }
    }

    /**
     * NONE holds the lower-case label "none", while M and F match their names. setUserProperties
     * uses toString, so it sends "NONE".
     */
    public enum Gender {
        M("M"),
        F("F"),
        NONE("none");

        Object gender = null;

        Gender(Object gender) {
            this.gender = gender;
        }

        public Object toObject() {
            return gender;
        }
    }

    /**
     * Property keys for payloads, all distinct from one another. OPP_ID's "opp_id" is reused for
     * opportunity, reward and contest ids.
     */
    public enum EventProperty {
        METHOD("method"),
        OPP_NAME("opp_name"),
        OPP_ID("opp_id"),
        OPP_TYPE("opp_type"),
        SESSION_FIRST("session_first"),
        AD_VIEWED("ad_viewed"),
        OPP_POSITION("opp_position"),
        DASHBOARD_VIEW_ID("dashboard_view_id"),
        COM_PACKAGES("com_packages"),
        OPP_COUNT("opp_count"),
        PRIZE_WON("prize_won"),
        RULES_VIEWED("rules_viewed"),
        NETWORK_STATUS("network_status"),
        MESSAGE("message"),
        NETWORK_STRING("network_string"),
        CAUSE("cause"),
        TYPE("Type"),
        REGISTRATION_TYPE("registration_type"),
        WALL_TYPE("wall_type"),
        OFFER_NAME("offer_name"),
        CHANNEL("channel"),
        REWARD_NAME("reward_name"),
        LOGIN_TYPE("login_type"),
        ENABLED("is_enabled"),
        CONTEST_NAME("contest_name"),
        AD_PARTNER("ad_partner"),
        AD_NETWORK("ad_network"),
        PLACEMENT("placement"),
        TOTAL_OFFERS("total_offers"),
        CAMPAIGN_ID("campaign_id"),
        CAMPAIGN_SOURCE("campaign_source"),
        LIST_CAMPAIGN_ID("list_campaign_id"),
        CASH_OPTION("cash_option"),
        AVAILABLE_TOKENS("available_tokens"),
        AVAILABLE_CASH("available_cash"),
        TOTAL_REWARDS("total_rewards"),
        TOTAL_CONTESTS("total_contests"),
        SUCCESS("success"),
        REASON_FOR_FAILURE("reason_for_failure"),
        REASON_DETAIL("reason_detail"),
        RESPONSE_TIME("response_time"),
        BUTTON_CLICK("button_click"),
        FAILED("is_failed"),
        RESULT("result"),
        /**
         * LOG is the key that logEvent adds to every payload. A caller's own "log" entry is
         * replaced with true.
         */
        LOG("log"),
        APP_NAME("app_name"),
        APPS("apps");

        String eventProperty = null;

        EventProperty(String eventProperty) {
            this.eventProperty = eventProperty;
        }

        /**
         * This override lets call sites use toString() directly as the JSON key. Without it, keys
         * would be upper-case constant names such as OPP_ID.
         */
        @Override
        public String toString() {
            return eventProperty;
        }
    }

    /**
     * Event names sent to EventTracker. Every tag method reads them through the toString override
     * below.
     */
    public enum EventType {
        // User Flow
        APP_LAUNCH("app_launch"),
        DASHBOARD_VIEW_START("dashboard_view_start"),
        OPP_START("opp_start"),
        GAME_PLAY_START("game_play_start"),
        GAME_PLAY_COMPLETE("game_play_complete"),
        OPP_COMPLETE("opp_complete"),
        ONBOARDING_ZIP_CODE("onboarding_zip_code"),
        ONBOARDING_INSTRUCTIONS("onboarding_instructions"),
        ONBOARDING_DEMO_CARD_START("onboarding_demo_card_start"),
        ONBOARDING_DEMO_CARD_COMPLETE("onboarding_demo_card_complete"),
        ONBOARDING_CONTESTS_AND_REWARDS("onboarding_contests_and_rewards"),
        ONBOARDING_WINNERS_AND_CASH("onboarding_winners_and_cash"),
        ONBOARDING_TUTORIAL_NAV("onboarding_tutorial_nav"),
        ONBOARDING_TUTORIAL_REDEEM_CASH("onboarding_tutorial_redeem_cash"),
        ONBOARDING_TUTORIAL_INSTANT_REWARDS("onboarding_tutorial_instant_rewards"),
        ONBOARDING_TUTORIAL_CONTESTS("onboarding_tutorial_contests"),
        ONBOARDING_TUTORIAL_FRIENDS("onboarding_tutorial_friends"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS("onboarding_tutorial_more_scratchers"),
        FAIL_LEPRECHAUN("fail_leprechaun"),
        NETWORK_ERROR("network_error"),
        SUPPORT_MODAL("support_modal"),

        // Registration
        REGISTRATION_SPLASH_VIEW("registration_splash_view"),
        REGISTRATION_START("registration_start"),
        REGISTRATION_COMPLETE("registration_complete"),

        //Revenue Offer Flow
        REVENUE_OFFER_WALL_VIEW("revenue_offer_wall_view"),
        REVENUE_OFFER_WALL_SCROLL("revenue_offer_wall_scroll"),
        REVENUE_OFFER_DETAIL("revenue_offer_detail"),
        REVENUE_OFFER_DETAIL_CLICK("revenue_offer_detail_click"),
        REVENUE_OFFER_VIEW("revenue_offer_view"),
        REVENUE_OFFER_CLICK("revenue_offer_click"),
        REVENUE_OFFER_COMPLETE("revenue_offer_complete"),

        // Organic
        ORGANIC_REFERRALS("organic_referrals"),
        ORGANIC_FACEBOOK_APP_INVITES("organic_facebook_app_invites"),
        ORGANIC_WIN_FACEBOOK_SHARE_VIEW("organic_win_facebook_share_view"),
        ORGANIC_WIN_FACEBOOK_SHARE_CLICK("organic_win_facebook_share_click"),
        ORGANIC_INSTANT_REWARD_SHARE_VIEW("organic_instant_reward_share_view"),
        ORGANIC_INSTANT_REWARD_SHARE_CLICK("organic_instant_reward_share_click"),

        // Modal
        MODAL_APP_OF_THE_DAY_VIEW("modal_app_of_the_day_view"),
        MODAL_APP_OF_THE_DAY_CLICK("modal_app_of_the_day_click"),
        /**
         * These two names contain $ and an upper-case K. They are the only event strings with
         * characters other than lower-case letters, digits and underscores.
         */
        MODAL_SHARE_WITH_FRIENDS_$5K_VIEW("modal_share_with_friends_$5K_view"),
        MODAL_SHARE_WITH_FRIENDS_$5K_CLICK("modal_share_with_friends_$5K_click"),
        MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_VIEW("modal_share_with_friends_1000_tokens_view"),
        MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_CLICK("modal_share_with_friends_1000_tokens_click"),

        // Login
        LOGIN_SPLASH_VIEW("login_splash_view"),
        LOGIN_START("login_start"),
        LOGIN_SUCCESS("login_success"),
        LOGIN_FAILURE("login_failure"),

        // Instant Rewards Flow
        INSTANT_REWARDS_VIEW("instant_rewards_view"),
        INSTANT_REWARDS_REWARD_CLICK("instant_rewards_reward_click"),
        INSTANT_REWARDS_DETAIL("instant_rewards_detail"),
        INSTANT_REWARDS_DETAIL_CLICK("instant_rewards_detail_click"),
        INSTANT_REWARDS_REDEEMED("instant_rewards_redeemed"),

        // Contests Flow
        CONTESTS_VIEW("contests_view"),
        CONTESTS_CONTEST_CLICK("contests_contest_click"),
        CONTESTS_DETAIL("contests_detail"),
        CONTESTS_DETAIL_CLICK("contests_detail_click"),
        CONTESTS_ENTRY_SUBMITTED("contests_entry_submitted"),

        // Get More Tokens Flow
        GET_MORE_TOKENS_VIEW("get_more_tokens_view"),
        GET_MORE_TOKENS_CLICK("get_more_tokens_click"),

        // Redeem Cash Flow
        REDEEM_CASH_VIEW("redeem_cash_view"),
        REDEEM_CASH_OPTION_SELECTED("redeem_cash_option_selected"),
        REDEEM_CASH_SUCCESSFUL_CASH_OUT("redeem_cash_successful_cash_out"),

        // Wallet - Go Flow
        WALLET_GO_VIEW("wallet_go_view"),
        WALLET_GO_BUTTON_CLICK("wallet_go_button_click"),

        // Splash View
        SPLASH_VIEW("splash_view"),
        SPLASH_STATUS("splash_status"),
        SPLASH_GET_PROFILE("splash_get_profile"),

        // Onboarding - Zip View
        ONBOARDING_ZIP_VIEW("onboarding_zip_view"),

        // Ad Stats
        AD_REQUEST("ad_request"),
        AD_RESPONSE("ad_response"),
        AD_START("ad_start"),
        AD_COMPLETE("ad_complete"),

        // DX
        DX_POST_ROLL_VIEW("dx_post_roll_view"),
        DX_POST_ROLL_CLICK("dx_post_roll_click"),
        DX_WALL_VIEW("dx_wall_view"),
        DX_WALL_VIEW_EMPTY("dx_wall_view_empty"),
        DX_WALL_CLICK("dx_wall_click");

        String eventType = null;

        EventType(String eventType) {
            this.eventType = eventType;
        }

        /**
         * Without this override, toString would return the constant name, for example APP_LAUNCH
         * instead of app_launch.
         */
        @Override
        public String toString() {
            return eventType;
        }
    }

    /**
     * Labels sent as button_click by tagWalletGoButtonClickEvent.
     */
    public enum ButtonClick {
        INSTANT_REWARDS("Instant Rewards"),
        ENTER_CONTESTS("Enter Contests"),
        REDEEM_CASH("Redeem Cash"),
        GET_MORE_TOKENS("Get More Tokens");

        Object buttonClick = null;

        ButtonClick(Object buttonClick) {
            this.buttonClick = buttonClick;
        }

        public Object toObject() {
            return buttonClick;
        }
    }

    /**
     * Labels sent as cash_option by the two redeem-cash tag methods.
     */
    public enum CashOption {
        DWOLLA("Dwolla"),
        CHECK("Check"),
        VISA("Visa");

        Object cashOption = null;

        CashOption(Object cashOption) {
            this.cashOption = cashOption;
        }

        public Object toObject() {
            return cashOption;
        }
    }

    /**
     * tagGetMoreTokensClickEvent sends these strings through toObject(). FBAN_REWARDED is the only
     * value with a hyphen.
     */
    public enum AdPartner {
        ADCOLONY("adcolony"),
        ADMARVEL("admarvel"),
        ADMOB("admob"),
        APPLOVIN("applovin"),
        APPNEXT("appnext"),
        CHARTBOOST("chartboost"),
        FBAN("fban"),
        FBAN_REWARDED("fban-rewarded"),
        DRARATIX("draratix"),
        JWPLAYER("jwplayer"),
        KIIP("kiip"),
        POLLFISH("pollfish"),
        PRETIO("pretio"),
        SMARTADSERVER("smartadserver"),
        SUPERSONIC("supersonic"),
        TAPRESEARCH("tapresearch"),
        TREMOR("tremor"),
        VUNGLE("vungle"),
        YOUTUBE("youtube");

        Object adPartner = null;

        AdPartner(Object adPartner) {
            this.adPartner = adPartner;
        }

        public  Object toObject() {
            return adPartner;
        }
    }

    /**
     * Has the same two labels as RegistrationType, kept as a separate type for the login events.
     */
    public enum LoginType {
        FACEBOOK("Facebook"),
        EMAIL("Email");

        Object loginType = null;

        LoginType(Object loginType) {
            this.loginType = loginType;
        }

        public Object toObject() {
            return loginType;
        }
    }

    /**
     * FACEBOOK_APP_INVITE is a channel value sent with ORGANIC_REFERRALS; it is distinct from the
     * ORGANIC_FACEBOOK_APP_INVITES event.
     */
    public enum Channel {
        FACEBOOK("Facebook"),
        TWITTER("Twitter"),
        SMS("SMS"),
        OTHER("Other"),
        FACEBOOK_APP_INVITE("Facebook App Invite");


        Object channel = null;

        Channel(Object channel) {
            this.channel = channel;
        }

        public Object toObject() {
            return channel;
        }
    }

    /**
     * Labels such as "CPI Wall" are stored as wall_type by the revenue offer events.
     */
    public enum WallType {
        CPI_WALL("CPI Wall"),
        CPX_WALL("CPX Wall"),
        CPVI_WALL("CPVI Wall"),
        SURVEY_WALL("Survey Wall");

        Object wallType = null;

        WallType(Object wallType) {
            this.wallType = wallType;
        }

        public Object toObject() {
            return wallType;
        }
    }

    public enum RegistrationType {
        FACEBOOK("Facebook"),
        EMAIL("Email");

        Object registrationType = null;

        RegistrationType(Object registrationType) {
            this.registrationType = registrationType;
        }

        public Object toObject() {
            return registrationType;
        }
    }

    /**
     * Mixes payload types: TRUE and FALSE wrap booleans, while NO_RULES is text.
     */
    public enum RulesViewed {
        TRUE(true),
        FALSE(false),
        NO_RULES("No Rules");

        Object rulesViewed = null;

        RulesViewed(Object rulesViewed) {
            this.rulesViewed = rulesViewed;
        }

        public Object toObject() {
            return rulesViewed;
        }
    }

    /**
     * Uses the same mix as RulesViewed: TRUE and FALSE wrap booleans, while NO_PRIZE is the string
     * "No Prize".
     */
    public enum PrizeWon {
        TRUE(true),
        FALSE(false),
        NO_PRIZE("No Prize");

        Object prizeWon = null;

        PrizeWon(Object prizeWon) {
            this.prizeWon = prizeWon;
        }

        public Object toObject() {
            return prizeWon;
        }
    }

    /**
     * The game play events call toObject() on this without a null check, so they need a non-null
     * OppType.
     */
    public enum OppType {
        FEATURE("Feature"),
        NON_FEATURE("Non-Feature");

        Object oppType = null;

        OppType(Object oppType) {
            this.oppType = oppType;
        }

        public Object toObject() {
            return oppType;
        }
    }

    // Possible values for the "method" of an app launch.
    public enum AppLaunchMethod {
        PUSH("Push"),
        EMAIL("Email"),
        DIRECT("Direct");

        Object appLaunchMethod = null;

        /**
         * The constructor takes a String even though the field is typed Object, so toObject
         * returns one of the three strings.
         */
        AppLaunchMethod(String appLaunchMethod) {
            this.appLaunchMethod = appLaunchMethod;
        }

        public Object toObject() {
            return appLaunchMethod;
        }
    }
}
