/*
 * Builds the property maps attached to analytics events and defines the string names those events
 * and properties use. A caller picks an EventType for the event name and calls the matching
 * get…EventProperties builder. Each builder hands its arguments to JRGLog.logKt, starts a new
 * LinkedHashMap, copies in the caller's extra properties and then writes its own EventProperty
 * keys, so a fixed key always overrides an extra with the same name. Builders that take a step
 * recap pass it through getStepContent, and all but two then call addStepRecapProperties, which
 * spreads the recap's JSON fields in last. No state is kept between calls, and every call returns
 * a new map.
 */
package com.melbevo.garrolin.analytics

import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melbevo.garrolin.core.utils.JRGLog

object EventConstants {
    /**
     * Values for the registrationType argument of the registration builders, which store it under
     * "registration_type". The three strings are identical to LoginType's, so a recorded value
     * alone does not show which group it came from.
     */
    object RegistrationType {
        const val EMAIL = "Email"
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
    }

    /**
     * Values for the loginType argument of the login builders, stored under "login_type". No
     * builder checks that the argument is one of these; any string, or null, is stored as given.
     */
    object LoginType {
        const val EMAIL = "Email"
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
    }

    /**
     * Lowercase values for a "type" property. getMessageEventProperties stores whatever type
     * string it receives and does not compare it with these constants.
     */
    object MessageType {
        const val ERROR = "error"
        const val EXCEPTION = "exception"
    }

    /**
     * Values that fit the method argument of getAppLaunchEventProperties and
     * getAppOpenEventProperties. That argument is typed Any?, so these strings are accepted, and
     * so is any other object, which is stored unchanged.
     */
    object AppLaunchMethod {
        const val DIRECT = "Direct"
        const val EMAIL = "Email"
        const val LINK = "Link"
        const val PUSH = "Push"
    }

    /**
     * Values for the wallType argument of the revenue-offer builders, which store it under
     * "wall_type" as given. These are the only values here that contain spaces.
     */
    object WallType {
        const val CPI_WALL = "CPI Wall"
        const val CPVI_WALL = "CPVI Wall"
        const val CPX_WALL = "CPX Wall"
        const val SURVEY_WALL = "Survey Wall"
    }

    /**
     * Lowercase values suited to the type argument of the spin-wheel builders. Those builders
     * accept any string, so nothing ties the stored "type" to this set.
     */
    object SpinWheelClickType {
        const val SWIPE = "swipe"
        const val TAP = "tap"
        const val AUTO = "auto"
    }

    /**
     * Holds two Boolean constants and one String constant. This mix is why
     * getGamePlayCompleteEventProperties takes prizeWon as Any?, and the map keeps the value with
     * its own type, so the "prize_won" entry can hold true, false or the text "No Prize".
     */
    object GamePlayPrizeWon {
        /**
         * These const vals are just the Boolean literals under a name, so passing
         * GamePlayPrizeWon.TRUE has the same effect as passing true.
         */
        const val TRUE = true
        const val FALSE = false
        const val NO_PRIZE = "No Prize"
    }

    /**
     * Same shape as GamePlayPrizeWon, used for the rulesViewed argument, which is also Any?. The
     * "rules_viewed" entry can therefore be a Boolean or the string "No Rules".
     */
    object GamePlayRulesViewed {
        const val TRUE = true
        const val FALSE = false
        const val NO_RULES = "No Rules"
    }

    /**
     * Each constant carries the wire name of one event. toString returns that name, while the
     * built-in name property returns the Kotlin identifier. For example APP_OPEN.name is
     * "APP_OPEN" but APP_OPEN.toString() is "app_open", so callers must use toString() or a string
     * template.
     */
    enum class EventType(private val eventType: String) {
        ACCOUNT_STATUS_CLICK("account_status_click"),
        ACCOUNT_STATUS_VIEW("account_status_view"),
        ACTIVITY_LIFECYCLE("activity_lifecycle"),
        AD_CALLBACK("ad_callback"),
        AD_COMPLETE("ad_complete"),
        AD_INIT("ad_init"),
        AD_INIT_CALLBACK("ad_init_callback"),
        AD_INIT_SKIP("ad_init_skip"),
        AD_INVENTORY("ad_inventory"),
        AD_REQUEST("ad_request"),
        AD_RESPONSE("ad_response"),
        AD_SKIP("ad_skip"),
        AD_START("ad_start"),
        AD_STEPS("ad_steps"),
        AD_TIMEOUT("ad_timeout"),
        ALERTS_CLICK("alerts_click"),
        ALERTS_VIEW("alerts_view"),
        ANDROID_PERMISSION_REQUEST("android_permission_request"),
        ANDROID_PERMISSION_RESPONSE("android_permission_response"),
        /**
         * The wire name ends in "_screen" although the constant ends in SETTINGS. Anything that
         * reads the event sees only the string.
         */
        APPLICATION_DETAILS_SETTINGS("application_details_screen"),
        APP_LAUNCH("app_launch"),
        APP_OPEN("app_open"),
        CARDS_REMAINING_CLICK("cards_remaining_click"),
        CHALLENGES_CLICK("challenges_click"),
        CHALLENGES_CLOSE("challenges_close"),
        CHALLENGES_IMPRESSION("challenges_impression"),
        CHALLENGES_SCROLL("challenges_scroll"),
        CHALLENGES_TOAST_VIEW("challenges_toast_view"),
        CHALLENGES_VIEW("challenges_view"),
        CONTESTS_CONTEST_CLICK("contests_contest_click"),
        CONTESTS_DETAIL("contests_detail"),
        CONTESTS_DETAIL_CLICK("contests_detail_click"),
        CONTESTS_ENTRY_SUBMITTED("contests_entry_submitted"),
        CONTESTS_VIEW("contests_view"),
        DASHBOARD_VIEW_LOADED("dashboard_view_loaded"),
        DASHBOARD_VIEW_READY("dashboard_view_ready"),
        DASHBOARD_VIEW_START("dashboard_view_start"),
        EARN_USE_TOKENS_CLICK("earn_use_tokens_click"),
        EARN_USE_TOKENS_VIEW("earn_use_tokens_view"),
        EXPERIMENT_LABELS("experiment_labels"),
        FAIL_LEPRECHAUN("fail_leprechaun"),
        FRIEND_BONUS_VIEW("friend_bonus_view"),
        FUNNEL_10_ENTRIES_CLICK("funnel_10_entries_click"),
        FUNNEL_10_ENTRIES_VIEW("funnel_10_entries_view"),
        FUNNEL_FACEBOOK_SHARE_CLICK("funnel_facebook_share_click"),
        FUNNEL_FACEBOOK_SHARE_COMPLETE("funnel_facebook_share_complete"),
        FUNNEL_INSTAGRAM_SHARE_CLICK("funnel_instagram_share_click"),
        FUNNEL_SHARE_ABANDON("funnel_share_abandon"),
        FUNNEL_SHARE_COMPLETE("funnel_share_complete"),
        FUNNEL_SHARE_COMPLETE_CLICK("funnel_share_complete_click"),
        FUNNEL_SHARE_FORFEITURE_CLICK("funnel_share_forfeiture_click"),
        FUNNEL_SHARE_FORFEITURE_VIEW("funnel_share_forfeiture_view"),
        FUNNEL_SHARE_ROLLUP_CLICK("funnel_share_rollup_click"),
        FUNNEL_SHARE_ROLLUP_VIEW("funnel_share_rollup_view"),
        FUNNEL_SHARE_VIEW("funnel_share_view"),
        FUNNEL_SPIN_WHEEL_CLICK("funnel_spin_wheel_click"),
        FUNNEL_SPIN_WHEEL_ROLLUP_CLICK("funnel_spin_wheel_rollup_click"),
        FUNNEL_SPIN_WHEEL_ROLLUP_VIEW("funnel_spin_wheel_rollup_view"),
        FUNNEL_SPIN_WHEEL_VIEW("funnel_spin_wheel_view"),
        FUNNEL_TWITTER_SHARE_CLICK("funnel_twitter_share_click"),
        FUNNEL_TWITTER_SHARE_COMPLETE("funnel_twitter_share_complete"),
        GAME_PLAY_COMPLETE("game_play_complete"),
        GAME_PLAY_START("game_play_start"),
        GET_MORE_TOKENS_CLICK("get_more_tokens_click"),
        GET_MORE_TOKENS_VIEW("get_more_tokens_view"),
        GLOBAL_STEP_TIMER("global_step_timer"),
        HOT_ZONES_CLICK("hot_zones_click"),
        IMAGE_LOADING_FAILED("image_loading_failed"),
        IMAGE_VIEW_DIALOG_CLICK("image_view_dialog_click"),
        IMAGE_VIEW_DIALOG_VIEW("image_view_dialog_view"),
        INSTANT_REWARDS_DETAIL("instant_rewards_detail"),
        INSTANT_REWARDS_DETAIL_CLICK("instant_rewards_detail_click"),
        INSTANT_REWARDS_REDEEMED("instant_rewards_redeemed"),
        INSTANT_REWARDS_REWARD_CLICK("instant_rewards_reward_click"),
        INSTANT_REWARDS_VIEW("instant_rewards_view"),
        IP_FALLBACK("ip_fallback"),
        /**
         * The wire value is written as one word with no underscore, unlike the constant name.
         */
        JRG_EXCEPTION("jrgexception"),
        LEANPLUM_CANCEL("leanplum_cancel"),
        LEANPLUM_EXCEPTION("leanplum_exception"),
        LEANPLUM_FAILURE("leanplum_failure"),
        LEANPLUM_MESSAGE_DISPLAYED("leanplum_message_displayed"),
        LEANPLUM_NO_DOWNLOADS_PENDING("leanplum_no_downloads_pending"),
        LEANPLUM_START("leanplum_start"),
        LEANPLUM_TIMEOUT("leanplum_timeout"),
        LEANPLUM_TUTORIAL_FAILURE("leanplum_tutorial_failure"),
        LEANPLUM_URL_LOADING("leanplum_url_loading"),
        LEANPLUM_VARIABLES_CHANGED("leanplum_variables_changed"),
        /**
         * The wire value carries a "_view" suffix that the constant name does not have.
         */
        LIVE_SHOW_NOT_AVAILABLE("live_show_not_available_view"),
        LIVE_SHOW_PRIZE_VIEW("live_show_prize_view"),
        LIVE_SHOW_USER_LEFT("live_show_user_left"),
        LIVE_SHOW_VIDEO_COMPLETE("live_show_video_complete"),
        LOGIN_FAILURE("login_failure"),
        LOGIN_SPLASH_VIEW("login_splash_view"),
        LOGIN_START("login_start"),
        LOGIN_SUCCESS("login_success"),
        /**
         * Every MENU_ constant from here down sends a name ending in "_onclick", although the
         * constants end in _CLICK. The NAV_ constants further down follow the same pattern.
         */
        MENU_CLICK("menu_onclick"),
        MENU_CLOSE_CLICK("menu_close_onclick"),
        MENU_CONTACT_SUPPORT_CLICK("menu_contact_support_onclick"),
        MENU_CONTESTS_CLICK("menu_contests_onclick"),
        MENU_FAQ_CLICK("menu_faq_onclick"),
        MENU_FEEDBACK_CLICK("menu_feedback_onclick"),
        MENU_FRIENDS_CLICK("menu_friends_onclick"),
        MENU_GETMORETOKENS_CLICK("menu_getmoretokens_onclick"),
        MENU_HOME_CLICK("menu_home_onclick"),
        MENU_ICON_CLICK("menu_icon_onclick"),
        MENU_LOGIN_CLICK("menu_login_onclick"),
        MENU_LOGOUT_CLICK("menu_logout_onclick"),
        MENU_RECENTWINNERS_CLICK("menu_recentwinners_onclick"),
        MENU_REDEEMCASH_CLICK("menu_redeemcash_onclick"),
        MENU_REGISTER_CLICK("menu_register_onclick"),
        MENU_REWARDS_CLICK("menu_rewards_onclick"),
        MENU_SCRATCHCARDS_CLICK("menu_scratchcards_onclick"),
        MENU_SETTINGS_CLICK("menu_settings_onclick"),
        MENU_TODAYS_BONUS_CLICK("menu_todays_bonus_onclick"),
        MENU_VIP_CLICK("menu_vip_onclick"),
        MESSAGE("message"),
        MODAL_APP_OF_THE_DAY_CLICK("modal_app_of_the_day_click"),
        MODAL_APP_OF_THE_DAY_VIEW("modal_app_of_the_day_view"),
        /**
         * The backticks let the identifier contain a dollar sign. The escaped \$ in the string
         * stops Kotlin from treating it as a template, so the wire value holds a literal dollar
         * sign followed by 5K.
         */
        `MODAL_SHARE_WITH_FRIENDS_$5K_CLICK`("modal_share_with_friends_\$5K_click"),
        `MODAL_SHARE_WITH_FRIENDS_$5K_VIEW`("modal_share_with_friends_\$5K_view"),
        MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_CLICK("modal_share_with_friends_1000_tokens_click"),
        MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_VIEW("modal_share_with_friends_1000_tokens_view"),
        MODAL_WELCOME_CLICK("modal_welcome_click"),
        MODAL_WELCOME_VIEW("modal_welcome_view"),
        MYSTERY_OPP_CLAIMED("mystery_opp_claimed"),
        MYSTERY_OPP_UNLOCKED("mystery_opp_unlocked"),
        MY_ACCOUNT_CLICK("my_account_click"),
        /**
         * Like the MENU_ group, each NAV_ constant maps to a wire name ending in "_onclick".
         */
        NAV_ALERTS_CLICK("nav_alerts_onclick"),
        NAV_CARDSEXPIRE_CLICK("nav_cardsexpire_onclick"),
        NAV_CHALLENGES_CLICK("nav_challenges_onclick"),
        NAV_CONTESTENTRIES_CLICK("nav_contestentries_onclick"),
        NAV_EARNUSETOKENS_CLICK("nav_earnusetokens_onclick"),
        NAV_LEFTMENU_CLICK("nav_leftmenu_onclick"),
        NAV_VIP_CLICK("nav_vip_onclick"),
        NETWORK_ERROR("network_error"),
        ONBOARDING_DEMO_CARD_COMPLETE("onboarding_demo_card_complete"),
        ONBOARDING_DEMO_CARD_START("onboarding_demo_card_start"),
        ONBOARDING_INSTRUCTIONS("onboarding_instructions"),
        ONBOARDING_LOGIN_CLICK("onboarding_login_click"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS("onboarding_tutorial_more_scratchers"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS_CLOSE("onboarding_tutorial_more_scratchers_close"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS_NOT_AGAIN("onboarding_tutorial_more_scratchers_not_again"),
        ONBOARDING_WELCOME_GET_STARTED_CLICK("onboarding_welcome_get_started_click"),
        /**
         * The wire value keeps an uppercase V in "View". Any comparison against it must match that
         * case, because every neighbouring value is lowercase.
         */
        ONBOARDING_WELCOME_VIEW("onboarding_welcome_View"),
        ONBOARDING_ZIP_CODE("onboarding_zip_code"),
        ONBOARDING_ZIP_VIEW("onboarding_zip_view"),
        OPP_COMPLETE("opp_complete"),
        OPP_START("opp_start"),
        OPP_STEP_TIMEOUT("opp_step_timeout"),
        ORGANIC_REFERRALS("organic_referrals"),
        PLAYLIST_REQUEST("playlist_request"),
        PLAYLIST_RESPONSE("playlist_response"),
        PLAYLIST_STEPS("playlist_steps"),
        PRIVACY_POLICY_CLICK("privacy_policy_click"),
        PROFILE_CREATE_FAILURE("profile_create_failure"),
        PROFILE_CREATE_START("profile_create_start"),
        PROFILE_CREATE_SUCCESS("profile_create_success"),
        REDEEM_CASH_OPTION_SELECTED("redeem_cash_option_selected"),
        REDEEM_CASH_SUCCESSFUL_CASH_OUT("redeem_cash_successful_cash_out"),
        REDEEM_CASH_VIEW("redeem_cash_view"),
        /**
         * The wire value adds "cash" after "redeem", which the constant name leaves out.
         */
        REDEEM_GIFT_CARD_SELECTED("redeem_cash_gift_card_selected"),
        REFERRAL_FAILURE("referral_failure"),
        REFERRAL_SUCCESS("referral_success"),
        REGISTRATION_FAILURE("registration_failure"),
        REGISTRATION_SPLASH_VIEW("registration_splash_view"),
        REGISTRATION_START("registration_start"),
        REGISTRATION_SUCCESS("registration_success"),
        REVENUE_OFFER_CLICK("revenue_offer_click"),
        REVENUE_OFFER_COMPLETE("revenue_offer_complete"),
        REVENUE_OFFER_DETAIL("revenue_offer_detail"),
        REVENUE_OFFER_DETAIL_CLICK("revenue_offer_detail_click"),
        REVENUE_OFFER_DETAIL_CLOSE("revenue_offer_detail_close"),
        REVENUE_OFFER_DETAIL_MARKET_URL("revenue_offer_detail_market_url"),
        REVENUE_OFFER_DETAIL_REDIRECT_URL("revenue_offer_detail_redirect_url"),
        REVENUE_OFFER_VIEW("revenue_offer_view"),
        REVENUE_OFFER_WALL_IMPRESSION("revenue_offer_wall_impression"),
        REVENUE_OFFER_WALL_SCROLL("revenue_offer_wall_scroll"),
        REVENUE_OFFER_WALL_VIEW("revenue_offer_wall_view"),
        SCRATCH_CARD_VIEW("scratch_card_view"),
        SCRATCH_HINT_SHOWN("scratch_hint_shown"),
        SCRATCH_START("scratch_start"),
        SCRATCH_VIEW_EXCEPTION("scratch_view_exception"),
        SETTINGS_ACCOUNT_HISTORY_VIEW("settings_account_history_view"),
        SETTINGS_LEGAL_VIEW("settings_legal_view"),
        SETTINGS_MANAGE_CONTACT_VIEW("settings_manage_contact_view"),
        SETTINGS_MY_PROFILE_VIEW("settings_my_profile_view"),
        SETTINGS_UPDATE_PASSWORD_VIEW("settings_update_password_view"),
        SETTINGS_VIEW("settings_view"),
        SPIN_WHEEL_CLICK("spin_wheel_click"),
        SPIN_WHEEL_CLOSE("spin_wheel_close"),
        SPIN_WHEEL_COMPLETE("spin_wheel_complete"),
        SPIN_WHEEL_START("spin_wheel_start"),
        SPIN_WHEEL_VIEW("spin_wheel_view"),
        SPLASH_GET_PROFILE("splash_get_profile"),
        SPLASH_GET_PROFILE_OPPORTUNITIES("splash_get_profile_opportunities"),
        SPLASH_STATUS("splash_status"),
        SPLASH_VIEW("splash_view"),
        STATE_MACHINE_UNDEFINED_EXCEPTION("state_machine_undefined_exception"),
        STATIC_ONBOARDING_CLICK("static_onboarding_click"),
        SWIPE_MORE_OVERLAY_CLOSE("swipe_more_overlay_close"),
        SWIPE_MORE_OVERLAY_GOT_IT("swipe_more_overlay_got_it"),
        SWIPE_MORE_OVERLAY_VIEW("swipe_more_overlay_view"),
        TAKEOVER_TIERED_CONTEST_CLICK("takeover_tiered_contest_click"),
        TAKEOVER_TIERED_CONTEST_SUCCESS("takeover_tiered_contest_success"),
        TAKEOVER_TIERED_CONTEST_VIEW("takeover_tiered_contest_view"),
        TERMS_AND_CONDITIONS_CLICK("terms_and_conditions_click"),
        TRY_CATCH_EXCEPTION("try_catch_exception"),
        TUTORIAL_CLOSE("tutorial_close"),
        TUTORIAL_SHOW_CARD("tutorial_show_card"),
        /**
         * The wire value reads "tutorial_show_spinwheel", with "show" added and "spinwheel" as one
         * word, unlike the constant name.
         */
        TUTORIAL_SPIN_WHEEL("tutorial_show_spinwheel"),
        TUTORIAL_VIEW("tutorial_view"),
        UNKNOWN_LABEL("unknown_label"),
        USER_ANDROID_PERMISSIONS("user_android_permissions"),
        /**
         * The wire value uses the singular "token", while the constant says TOKENS.
         */
        USE_TOKENS_CLICK("use_token_click"),
        VIP_BUTTON_UNLOCK("vip_button_unlock"),
        VIP_DEMOTION_SAVE_CLICK("vip_demotion_save_click"),
        VIP_DEMOTION_SAVE_VIEW("vip_demotion_save_view"),
        VIP_FUE("vip_fue"),
        VIP_FUE_SKIP("vip_fue_skip"),
        VIP_PROGRAM_CLICK("vip_program_click"),
        VIP_PROGRAM_CLOSE("vip_program_close"),
        VIP_PROGRAM_IMPRESSION("vip_program_impression"),
        VIP_PROGRAM_SCROLL("vip_program_scroll"),
        VIP_PROGRAM_VIEW("vip_program_view"),
        VIP_TOAST_VIEW("vip_toast_view"),
        WELCOME_SCREEN_CLICK("welcome_screen_click"),
        WELCOME_SCREEN_VIEW("welcome_screen_view"),
        WINNERS_VIEW("winners_view");

        /**
         * Returns the wire name, so string concatenation and templates also produce "app_open"
         * rather than "APP_OPEN".
         */
        override fun toString(): String {
            return eventType
        }
    }

    /**
     * Map keys for event properties; every builder writes keys as EventProperty.X.toString(). Two
     * pairs share a string: ENABLED and IS_ENABLED both give "is_enabled", and
     * OPP_PERCENT_SCROLLED and PERCENT_SCROLLED both give "percent_scrolled". In each pair,
     * writing either constant fills the same map entry.
     */
    enum class EventProperty(private val eventProperty: String) {
        ADS_SUPPRESSED("ads_suppressed"),
        AD_CADENCE_SUPPRESSED("ad_cadence_suppressed"),
        AD_NETWORK("ad_network"),
        AD_PARTNER("ad_partner"),
        AD_REQUESTED("ad_requested"),
        AD_VIEWED("ad_viewed"),
        AD_VIEWED_STEP_ID("ad_viewed_step_id"),
        ALERT_ACTION("alert_action"),
        ALERT_ID("alert_id"),
        ALERT_NAME("alert_name"),
        ALERT_POSITION("alert_position"),
        APPS("apps"),
        APP_NAME("app_name"),
        AVAILABLE_ALERTS("available_alerts"),
        AVAILABLE_CASH("available_cash"),
        AVAILABLE_CROWNS("available_crowns"),
        AVAILABLE_TOKENS("available_tokens"),
        AWARD_CONTEST_ID("award_contest_id"),
        AWARD_TYPE("award_type"),
        AWARD_VALUE("award_value"),
        BANK_CROWNS("bank_crowns"),
        BANK_MONEY("bank_money"),
        BANK_TOKENS("bank_tokens"),
        BONUS_TOKENS("bonus_tokens"),
        BONUS_TYPE("bonus_type"),
        BONUS_VALUE("bonus_value"),
        BUTTON_ACTION("button_action"),
        BUTTON_CLICK("button_click"),
        CADENCE_TYPE("cadence_type"),
        CAMPAIGN("campaign"),
        CAMPAIGN_ID("campaign_id"),
        CAMPAIGN_NAME("campaign_name"),
        CAMPAIGN_SOURCE("campaign_source"),
        CAP_SUPPRESSION_LIST("cap_suppression_list"),
        CARD_COMPLETED("card_completed"),
        CASH_OPTION("cash_option"),
        CASH_WON("cash_won"),
        CAUSE("cause"),
        CHALLENGE_DESCRIPTION("challenge_description"),
        CHALLENGE_ID("challenge_id"),
        CHANNEL("channel"),
        COM_PACKAGES("com_packages"),
        CONSUMED_ALERTS("consumed_alerts"),
        CONTEST_NAME("contest_name"),
        COUNTER("counter"),
        CURRENT_VIEW("current_view"),
        DASHBOARD_VIEW_ID("dashboard_view_id"),
        DETAILS("details"),
        /**
         * Gives the same key, "is_enabled", as IS_ENABLED further down. The builders here use
         * IS_ENABLED.
         */
        ENABLED("is_enabled"),
        ENTRIES("entries"),
        ENTRIES_SUBMITTED("entries_submitted"),
        ERROR_CODE("error_code"),
        ERROR_MESSAGE("error_message"),
        ERROR_TEXT("error_text"),
        EVENT_ID("event_id"),
        /**
         * The key carries an "is_" prefix. The three splash builders write their failed flag under
         * it.
         */
        FAILED("is_failed"),
        FIRST_SESSION("first_session"),
        GIFT_CARD("gift_card"),
        GRANT_RESULTS("grant_results"),
        HOT_ZONE_ACTION("hot_zone_action"),
        HOT_ZONE_ID("hot_zone_id"),
        HOT_ZONE_NAME("hot_zone_name"),
        HOT_ZONE_POSITION("hot_zone_position"),
        INTENT("intent"),
        INVENTORY_TYPE("inventory_type"),
        IR_AUDIENCE_LABEL("ir_audience_label"),
        IR_AUDIENCE_SOURCE("ir_audience_source"),
        IS_ENABLED("is_enabled"),
        IS_FEATURED("is_featured"),
        IS_FULFILLED("is_fulfilled"),
        LABEL("label"),
        LABELS("labels"),
        LAST_MEMORY_EVENT("last_memory_event"),
        LAST_MEMORY_OPP_ID("last_memory_opp_id"),
        LAST_MEMORY_TIME("last_memory_time"),
        LEFT_DUE_TO_ERROR("left_due_to_error"),
        LINK_ACTION("link_action"),
        LIST_ALERT_ID("list_alert_id"),
        LIST_CAMPAIGN_ID("list_campaign_id"),
        LIST_CHALLENGE_ID("list_challenge_id"),
        LIST_TIER("list_tier"),
        LIST_TIER_ID("list_tier_id"),
        LOGIN_TYPE("login_type"),
        LUCK_REF_ID("luck_ref_id"),
        LUCK_SRC("luck_src"),
        MEDIA_SOURCE("media_source"),
        MEDIATION_STEP_NUMBER("mediation_step_number"),
        MESSAGE("message"),
        MESSAGE_ID("message_id"),
        METHOD("method"),
        METHOD_NAME("method_name"),
        METHOD_PARAMETERS("method_parameters"),
        MONETIZATION_TYPE("monetization_type"),
        MULTIPLIER("multiplier"),
        NAME("name"),
        NAVIGATION("navigation"),
        NETWORK_INFO("network_info"),
        NETWORK_STATUS("network_status"),
        NETWORK_STRING("network_string"),
        OFFER_NAME("offer_name"),
        ONBOARDING("onboarding"),
        ONBOARDING_DID_PREFILL_ZIP("onboarding_did_prefill_zip"),
        ON_CLICK_MESSAGE("on_click_message"),
        OPP_ACTION("opp_action"),
        OPP_COMPLETED("opp_completed"),
        OPP_COUNT("opp_count"),
        OPP_ENGAGEMENT_IDENTIFIER("opp_engagement_identifier"),
        OPP_ID("opp_id"),
        OPP_NAME("opp_name"),
        /**
         * Shares "percent_scrolled" with PERCENT_SCROLLED. Both scroll builders in this object use
         * PERCENT_SCROLLED, and a value written under either one lands in the same entry.
         */
        OPP_PERCENT_SCROLLED("percent_scrolled"),
        OPP_POSITION("opp_position"),
        OPP_SUB_TYPE("opp_sub_type"),
        OPP_TYPE("opp_type"),
        /**
         * The key is the shorter "opp_unique_id", not the full identifier spelled out in the
         * constant name.
         */
        OPP_UNIQUE_IDENTIFIER("opp_unique_id"),
        ORIGIN("origin"),
        PACING_SUPPRESSION_LIST("pacing_suppression_list"),
        PERCENT_SCROLLED("percent_scrolled"),
        PERMISSION("permission"),
        PERMISSIONS("permissions"),
        PERMISSION_LOCATION("permission_location"),
        PERMISSION_STORAGE("permission_storage"),
        PLACEMENT("placement"),
        PLAYHEAD_TIME_END("playhead_time_end"),
        PLAYHEAD_TIME_START("playhead_time_start"),
        PLAYLIST_STEP("playlist_step"),
        POSITION("position"),
        PRESENTATION_VIEW("presentation_view"),
        PRIZE_VALUE("prize_value"),
        PRIZE_WON("prize_won"),
        REASON("reason"),
        REASON_DETAIL("reason_detail"),
        REASON_FOR_FAILURE("reason_for_failure"),
        REASON_FOR_SUCCESS("reason_for_success"),
        REFERRER("referrer"),
        REF_CHANNEL("ref_channel"),
        REF_SIG("ref_sig"),
        REGISTRATION_TYPE("registration_type"),
        REQUEST("request"),
        REQUEST_CALL_ID("request_call_id"),
        RESPONSE("response"),
        RESPONSE_CALL_ID("response_call_id"),
        RESPONSE_TIME("response_time"),
        RESULT("result"),
        REWARD_NAME("reward_name"),
        RULES_VIEWED("rules_viewed"),
        SAVE_VALUE("save_value"),
        SKIN_ID("skin_id"),
        SKIN_NAME("skin_name"),
        SOURCE("source"),
        SPINS_AVAILABLE("spins_available"),
        STATE("state"),
        STATIC_ONBOARDING_STEP("static_onboarding_step"),
        STATUS("status"),
        STEP_CONTENT("step_content"),
        STEP_ID("step_id"),
        STEP_IDS("step_ids"),
        STEP_LABEL("step_label"),
        STEP_NUMBER("step_number"),
        SUCCESS("success"),
        TIER("tier"),
        TIER_ID("tier_id"),
        TIMEOUT_COUNTER("timeout_counter"),
        TIMEOUT_SECONDS("timeout_seconds"),
        TIME_SPENT("time_spent"),
        TITLE("title"),
        TOKENS_WON("tokens_won"),
        TOTAL_CONTESTS("total_contests"),
        TOTAL_FULFILLED_OPPS("total_fulfilled_opps"),
        TOTAL_NOT_FULFILLED_OPPS("total_not_fulfilled_opps"),
        TOTAL_OFFERS("total_offers"),
        TOTAL_OPPS("total_opps"),
        TOTAL_REWARDS("total_rewards"),
        TRANSITION("transition"),
        TYPE("type"),
        URL("url"),
        USER_CAP_SUPPRESSION_LIST("user_cap_suppression_list"),
        VARIANTS("variants"),
        VIEW_COUNT("view_count"),
        WALL_TYPE("wall_type"),
        WHEEL_ID("wheel_id");

        /**
         * Every builder turns a constant into a key through this method. Changing a string here
         * renames that key in every map that uses it, including the shared keys noted above.
         */
        override fun toString(): String {
            return eventProperty
        }
    }

    /**
     * Lifecycle event map with exactly two fixed keys, current_view and method_name. Both are
     * written even when null, so the map always holds both keys, with a null value where no
     * argument was given.
     */
    @JvmStatic
    fun getActivityLifecycleEventProperties(
        currentView: String?,
        methodName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // The arguments go to JRGLog.logKt before the map is built, in the same order as the
        // parameter list. Every builder below starts the same way.
        JRGLog.logKt(currentView, methodName, additionalProperties)
        // A LinkedHashMap keeps entries in insertion order. When a later write reuses an existing
        // key, the entry keeps its first position but takes the new value.
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        // Extras go in first so that the fixed keys below override them. Example: extras
        // {"current_view":"Old","k":1} with currentView "Home" give entries current_view="Home",
        // k=1, method_name in that order, because the overwrite keeps current_view's first slot.
        addAdditionalEventProperties(eventProperties, additionalProperties)
        // Putting a null argument still creates the key with a null value. The key is not left
        // out.
        eventProperties[EventProperty.CURRENT_VIEW.toString()] = currentView
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        return eventProperties
    }

    /**
     * Map for an ad callback. It covers the ad network, the mediation step, the method and its
     * parameters, the opportunity identifiers, the placement and the step fields. adNetwork is
     * Any?, so whatever object the caller passes is stored as is. methodParameters is stored as
     * the List object itself, not joined into a string.
     */
    @JvmStatic
    fun getAdCallbackEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        methodName: String?,
        methodParameters: List<String>?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        placement: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: String?,
        stepNumber: Int?,
        stepRecap: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // Every argument, including stepRecap and the extras, goes to JRGLog.logKt before any
        // processing.
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            methodName,
            methodParameters,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepNumber,
            stepRecap,
            additionalProperties
        )
        // A new map is built on each call, so callers may change the returned map without
        // affecting later events.
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        // Chooses between the two step texts. Example: stepContent "banner" with stepRecap "na"
        // stores "banner". A recap such as {"ad_network":"N"} instead stores the recap text itself
        // under step_content.
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        // Runs after every fixed key, so recap fields win. With the recap {"ad_network":"N"}, the
        // ad_network entry written from the argument is replaced by "N". Recap keys that are new
        // are appended at the end of the map.
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Ad completion map. It carries the callback fields plus origin, playlist_step, the two
     * failure reason fields and success. stepLabel is Any? here, while the callback builder takes
     * a String, so the stored label keeps the caller's type.
     */
    @JvmStatic
    fun getAdCompleteEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        methodName: String?,
        methodParameters: List<String>?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        origin: String?,
        placement: String?,
        playlistStep: Boolean?,
        reasonDetail: String?,
        reasonForFailure: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: Any?,
        stepNumber: Int?,
        stepRecap: String?,
        success: Boolean?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            methodName,
            methodParameters,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            origin,
            placement,
            playlistStep,
            reasonDetail,
            reasonForFailure,
            stepContent,
            stepId,
            stepLabel,
            stepNumber,
            stepRecap,
            success,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.ORIGIN.toString()] = origin
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.PLAYLIST_STEP.toString()] = playlistStep
        eventProperties[EventProperty.REASON_DETAIL.toString()] = reasonDetail
        eventProperties[EventProperty.REASON_FOR_FAILURE.toString()] = reasonForFailure
        // Uses the same sentinel rule as the recap spread below. Whenever the recap fields are
        // spread into the map, the raw recap text is also kept under step_content.
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        eventProperties[EventProperty.SUCCESS.toString()] = success
        // Runs after success is written, so a recap that carries a "success" field replaces the
        // Boolean argument with the recap's value.
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Ad SDK initialisation map. stepContent is stored raw, with no recap choice, and the map has
     * just the three fixed keys after the extras.
     */
    @JvmStatic
    fun getAdInitEventProperties(
        adNetwork: Any?,
        stepContent: String?,
        stepLabel: Any?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // stepLabel is Any?, so its logged and stored form is whatever the caller passes.
        JRGLog.logKt(adNetwork, stepContent, stepLabel, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.STEP_CONTENT.toString()] = stepContent
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        return eventProperties
    }

    /**
     * Result map for an ad initialisation callback. It records the network, the SDK method and its
     * parameters, the step fields and the success flag. methodParameters is a List<Any>? here,
     * where the ad callback builders take List<String>?. The list is stored unchanged in either
     * case.
     */
    @JvmStatic
    fun getAdInitCallbackEventProperties(
        adNetwork: Any?,
        methodName: String?,
        methodParameters: List<Any>?,
        stepContent: String?,
        stepLabel: Any?,
        success: Boolean?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            methodName,
            methodParameters,
            stepContent,
            stepLabel,
            success,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        eventProperties[EventProperty.STEP_CONTENT.toString()] = stepContent
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.SUCCESS.toString()] = success
        return eventProperties
    }

    /**
     * Map for an ad initialisation that was skipped. The reason is stored under "reason", not
     * under reason_detail or reason_for_failure. stepContent is stored as given, since this
     * builder takes no recap.
     */
    @JvmStatic
    fun getAdInitSkipEventProperties(
        adNetwork: Any?,
        reason: String?,
        stepContent: String?,
        stepLabel: Any?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(adNetwork, reason, stepContent, stepLabel, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.REASON.toString()] = reason
        eventProperties[EventProperty.STEP_CONTENT.toString()] = stepContent
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        return eventProperties
    }

    /**
     * Ad inventory map. Ad request and view flags, the clicked button, inventory type, opportunity
     * and step fields. adViewed and adViewedStepId are strings, while adRequested is a Boolean, so
     * the three ad entries do not share one type.
     */
    @JvmStatic
    fun getAdInventoryEventProperties(
        adRequested: Boolean?,
        adViewed: String?,
        adViewedStepId: String?,
        buttonClick: String?,
        inventoryType: String?,
        oppId: String?,
        oppName: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: Any?,
        stepNumber: Int?,
        stepRecap: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // Only seven arguments and the extras reach JRGLog.logKt here. The step arguments and
        // stepRecap are stored in the map but are not passed to the log call.
        JRGLog.logKt(
            adRequested,
            adViewed,
            adViewedStepId,
            buttonClick,
            inventoryType,
            oppId,
            oppName,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_REQUESTED.toString()] = adRequested
        eventProperties[EventProperty.AD_VIEWED.toString()] = adViewed
        eventProperties[EventProperty.AD_VIEWED_STEP_ID.toString()] = adViewedStepId
        eventProperties[EventProperty.BUTTON_CLICK.toString()] = buttonClick
        eventProperties[EventProperty.INVENTORY_TYPE.toString()] = inventoryType
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        // step_content still takes the recap text when one is present. This builder never calls
        // addStepRecapProperties, so the recap's fields are not spread into the map.
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        return eventProperties
    }

    /**
     * Ad request map. Network, mediation step, opportunity identifiers, placement, playlist flag
     * and step fields, with the recap both chosen for step_content and spread into the map. It has
     * no method, reason or success fields, because those belong to the response and completion
     * builders.
     */
    @JvmStatic
    fun getAdRequestEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        placement: String?,
        playlistStep: Boolean?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: Any?,
        stepNumber: Int?,
        stepRecap: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            placement,
            playlistStep,
            stepContent,
            stepId,
            stepLabel,
            stepNumber,
            stepRecap,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.PLAYLIST_STEP.toString()] = playlistStep
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Ad response map, the widest of the ad builders. It has the completion fields plus
     * response_time, which is an Int? here, while the playlist response takes a Long? and the
     * network error takes a String?. Consumers of "response_time" may see any of those types.
     */
    @JvmStatic
    fun getAdResponseEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        methodName: String?,
        methodParameters: List<String>?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        origin: String?,
        placement: String?,
        playlistStep: Boolean?,
        reasonDetail: String?,
        reasonForFailure: String?,
        responseTime: Int?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: Any?,
        stepNumber: Int?,
        stepRecap: String?,
        success: Boolean?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            methodName,
            methodParameters,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            origin,
            placement,
            playlistStep,
            reasonDetail,
            reasonForFailure,
            responseTime,
            stepContent,
            stepId,
            stepLabel,
            stepNumber,
            stepRecap,
            success,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.ORIGIN.toString()] = origin
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.PLAYLIST_STEP.toString()] = playlistStep
        eventProperties[EventProperty.REASON_DETAIL.toString()] = reasonDetail
        eventProperties[EventProperty.REASON_FOR_FAILURE.toString()] = reasonForFailure
        // Stored as given. No unit conversion happens here, so the value's unit is whatever the
        // caller measured in.
        eventProperties[EventProperty.RESPONSE_TIME.toString()] = responseTime
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        eventProperties[EventProperty.SUCCESS.toString()] = success
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Map for a skipped ad, with the reason under "reason". Unlike the request and response
     * builders, it ends right after the step fields.
     */
    @JvmStatic
    fun getAdSkipEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        origin: String?,
        placement: String?,
        playlistStep: Boolean?,
        reason: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: Any?,
        stepNumber: Int?,
        stepRecap: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            origin,
            placement,
            playlistStep,
            reason,
            stepContent,
            stepId,
            stepLabel,
            stepNumber,
            stepRecap,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.ORIGIN.toString()] = origin
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.PLAYLIST_STEP.toString()] = playlistStep
        eventProperties[EventProperty.REASON.toString()] = reason
        // step_content takes the recap text when one is given. addStepRecapProperties is not
        // called afterwards, so none of the recap's own fields reach this map.
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        return eventProperties
    }

    /**
     * Ad start map. Its arguments and keys are the same as the completion builder's, in the same
     * order. Only the event name chosen by the caller tells the two apart.
     */
    @JvmStatic
    fun getAdStartEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        methodName: String?,
        methodParameters: List<String>?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        origin: String?,
        placement: String?,
        playlistStep: Boolean?,
        reasonDetail: String?,
        reasonForFailure: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: Any?,
        stepNumber: Int?,
        stepRecap: String?,
        success: Boolean?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            methodName,
            methodParameters,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            origin,
            placement,
            playlistStep,
            reasonDetail,
            reasonForFailure,
            stepContent,
            stepId,
            stepLabel,
            stepNumber,
            stepRecap,
            success,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.ORIGIN.toString()] = origin
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.PLAYLIST_STEP.toString()] = playlistStep
        eventProperties[EventProperty.REASON_DETAIL.toString()] = reasonDetail
        eventProperties[EventProperty.REASON_FOR_FAILURE.toString()] = reasonForFailure
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        eventProperties[EventProperty.SUCCESS.toString()] = success
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Lists the step ids planned for an ad opportunity, with its identifiers and placement. It has
     * no step content or recap handling.
     */
    @JvmStatic
    fun getAdStepsEventProperties(
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppUniqueIdentifier: String?,
        placement: String?,
        stepIds: List<Int>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            oppEngagementIdentifier,
            oppId,
            oppUniqueIdentifier,
            placement,
            stepIds,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        // The List<Int> is stored as the list object itself. The suppression lists in the
        // game-play builders are flattened to comma text, but this one is not.
        eventProperties[EventProperty.STEP_IDS.toString()] = stepIds
        return eventProperties
    }

    /**
     * Ad timeout map. Its oppId is an Int?, while most ad builders take a String?, so the "opp_id"
     * value type depends on which builder produced the event. timeoutSeconds is stored as given.
     */
    @JvmStatic
    fun getAdTimeoutEventProperties(
        adNetwork: Any?,
        mediationStepNumber: Int?,
        oppEngagementIdentifier: String?,
        oppId: Int?,
        oppUniqueIdentifier: String?,
        placement: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: String?,
        stepRecap: String?,
        timeoutSeconds: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            mediationStepNumber,
            oppEngagementIdentifier,
            oppId,
            oppUniqueIdentifier,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            timeoutSeconds,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.MEDIATION_STEP_NUMBER.toString()] = mediationStepNumber
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        // The value keeps the Int type of the parameter. An opp_id written by a String-typed
        // builder is a different type under the same key.
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        // Written before the recap spread, so a recap field named "timeout_seconds" would replace
        // it.
        eventProperties[EventProperty.TIMEOUT_SECONDS.toString()] = timeoutSeconds
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * App launch map with intent, message, message id, method, referrer, source and url. method is
     * Any?, which accepts the AppLaunchMethod strings or any other object unchanged.
     */
    @JvmStatic
    fun getAppLaunchEventProperties(
        intent: String?,
        message: String?,
        messageId: String?,
        method: Any?,
        referrer: String?,
        source: String?,
        url: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(intent, message, messageId, method, referrer, source, url, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.INTENT.toString()] = intent
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.MESSAGE_ID.toString()] = messageId
        eventProperties[EventProperty.METHOD.toString()] = method
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.SOURCE.toString()] = source
        eventProperties[EventProperty.URL.toString()] = url
        return eventProperties
    }

    /**
     * App open map. It has the same keys as the launch map plus campaign and media_source, which
     * are written first in this builder's order.
     */
    @JvmStatic
    fun getAppOpenEventProperties(
        campaign: String?,
        intent: String?,
        mediaSource: String?,
        message: String?,
        messageId: String?,
        method: Any?,
        referrer: String?,
        source: String?,
        url: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaign,
            intent,
            mediaSource,
            message,
            messageId,
            method,
            referrer,
            source,
            url,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN.toString()] = campaign
        eventProperties[EventProperty.INTENT.toString()] = intent
        eventProperties[EventProperty.MEDIA_SOURCE.toString()] = mediaSource
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.MESSAGE_ID.toString()] = messageId
        eventProperties[EventProperty.METHOD.toString()] = method
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.SOURCE.toString()] = source
        eventProperties[EventProperty.URL.toString()] = url
        return eventProperties
    }

    /**
     * Map for a challenge click. awardValue is an Int? here, while the game-play and spin-wheel
     * builders take a String? for the same "award_value" key.
     */
    @JvmStatic
    fun getChallengesClickEventProperties(
        awardContestId: String?,
        awardType: String?,
        awardValue: Int?,
        buttonClick: String?,
        challengeDescription: String?,
        challengeId: String?,
        message: String?,
        status: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // Unlike most calls in this object, the arguments are packed onto a few lines, but they
        // keep the parameter order.
        JRGLog.logKt(
            awardContestId, awardType, awardValue, buttonClick, challengeDescription,
            challengeId, message, status, additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AWARD_CONTEST_ID.toString()] = awardContestId
        eventProperties[EventProperty.AWARD_TYPE.toString()] = awardType
        eventProperties[EventProperty.AWARD_VALUE.toString()] = awardValue
        eventProperties[EventProperty.BUTTON_CLICK.toString()] = buttonClick
        eventProperties[EventProperty.CHALLENGE_DESCRIPTION.toString()] = challengeDescription
        eventProperties[EventProperty.CHALLENGE_ID.toString()] = challengeId
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.STATUS.toString()] = status
        return eventProperties
    }

    /**
     * Carries only the caller's extras. With null extras it returns an empty map, not null.
     */
    @JvmStatic
    fun getChallengesCloseEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Impression map for the challenge list. The list of challenge ids is stored as a List, not as
     * joined text.
     */
    @JvmStatic
    fun getChallengesImpressionEventProperties(
        challengeCount: Int?,
        listChallengeId: List<String>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(challengeCount, listChallengeId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LIST_CHALLENGE_ID.toString()] = listChallengeId
        // The single count feeds two keys. For example challengeCount 5 sets both opp_count and
        // total_opps to 5, and a null count sets both to null.
        eventProperties[EventProperty.OPP_COUNT.toString()] = challengeCount
        eventProperties[EventProperty.TOTAL_OPPS.toString()] = challengeCount
        return eventProperties
    }

    /**
     * Scroll map with one fixed key. The value is stored as given, and nothing here limits it to a
     * range.
     */
    @JvmStatic
    fun getChallengesScrollEventProperties(
        percentScrolled: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(percentScrolled, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.PERCENT_SCROLLED.toString()] = percentScrolled
        return eventProperties
    }

    /**
     * Map for a challenge toast with the challenge id, message, title and type. All four entries
     * are written even when null.
     */
    @JvmStatic
    fun getChallengesToastViewEventProperties(
        challengeId: String?,
        message: String?,
        title: String?,
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(challengeId, message, title, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CHALLENGE_ID.toString()] = challengeId
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.TITLE.toString()] = title
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * Challenge screen view map. Like the impression builder, it copies challengeCount into both
     * opp_count and total_opps, with referrer written between them.
     */
    @JvmStatic
    fun getChallengesViewEventProperties(
        challengeCount: Int?,
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(challengeCount, referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_COUNT.toString()] = challengeCount
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.TOTAL_OPPS.toString()] = challengeCount
        return eventProperties
    }

    /**
     * Map for a contest click. It writes isEnabled under IS_ENABLED, whose key "is_enabled" is
     * also the string of ENABLED. oppId is an Int? in every contest builder.
     */
    @JvmStatic
    fun getContestsContestClickEventProperties(
        contestName: String?,
        isEnabled: Boolean?,
        isFulfilled: Boolean?,
        oppId: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(contestName, isEnabled, isFulfilled, oppId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CONTEST_NAME.toString()] = contestName
        eventProperties[EventProperty.IS_ENABLED.toString()] = isEnabled
        eventProperties[EventProperty.IS_FULFILLED.toString()] = isFulfilled
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        return eventProperties
    }

    /**
     * Contest detail map, with just the contest name and opportunity id after the extras.
     */
    @JvmStatic
    fun getContestsDetailEventProperties(
        contestName: String?,
        oppId: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(contestName, oppId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CONTEST_NAME.toString()] = contestName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        return eventProperties
    }

    /**
     * Contest detail click map. Its arguments and keys are identical to the detail map's, so only
     * the event name separates the two.
     */
    @JvmStatic
    fun getContestsDetailClickEventProperties(
        contestName: String?,
        oppId: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(contestName, oppId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CONTEST_NAME.toString()] = contestName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        return eventProperties
    }

    /**
     * Contest entry map. entriesSubmitted is stored as the count the caller passes, and nothing
     * here checks that it is positive.
     */
    @JvmStatic
    fun getContestsEntrySubmittedEventProperties(
        contestName: String?,
        entriesSubmitted: Int?,
        oppId: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(contestName, entriesSubmitted, oppId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CONTEST_NAME.toString()] = contestName
        eventProperties[EventProperty.ENTRIES_SUBMITTED.toString()] = entriesSubmitted
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        return eventProperties
    }

    /**
     * Contest screen view map with balances and the contest count. availableCash is a Double?,
     * while crowns and tokens are Int?, and each keeps its type in the map.
     */
    @JvmStatic
    fun getContestsViewEventProperties(
        availableCash: Double?,
        availableCrowns: Int?,
        availableTokens: Int?,
        referrer: String?,
        totalContests: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            availableCash,
            availableCrowns,
            availableTokens,
            referrer,
            totalContests,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AVAILABLE_CASH.toString()] = availableCash
        eventProperties[EventProperty.AVAILABLE_CROWNS.toString()] = availableCrowns
        eventProperties[EventProperty.AVAILABLE_TOKENS.toString()] = availableTokens
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.TOTAL_CONTESTS.toString()] = totalContests
        return eventProperties
    }

    /**
     * Network-failure map for FAIL_LEPRECHAUN with the message, network info, the Boolean network
     * status and the network string. It takes no throwable, unlike getNetworkErrorEventProperties.
     */
    @JvmStatic
    fun getFailLeprechaunEventProperties(
        message: String?,
        networkInfo: String?,
        networkStatus: Boolean?,
        networkString: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(message, networkInfo, networkStatus, networkString, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.NETWORK_INFO.toString()] = networkInfo
        eventProperties[EventProperty.NETWORK_STATUS.toString()] = networkStatus
        eventProperties[EventProperty.NETWORK_STRING.toString()] = networkString
        return eventProperties
    }

    /**
     * Click map for the ten-entries funnel, holding the opportunity id and name.
     */
    @JvmStatic
    fun getFunnel10EntriesClickEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * View map for the ten-entries funnel. It adds the ad request and view fields and the entry
     * count to the opportunity id and name.
     */
    @JvmStatic
    fun getFunnel10EntriesViewEventProperties(
        adRequested: Boolean?,
        adViewed: String?,
        adViewedStepId: String?,
        entries: Int?,
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adRequested,
            adViewed,
            adViewedStepId,
            entries,
            oppId,
            oppName,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_REQUESTED.toString()] = adRequested
        eventProperties[EventProperty.AD_VIEWED.toString()] = adViewed
        eventProperties[EventProperty.AD_VIEWED_STEP_ID.toString()] = adViewedStepId
        eventProperties[EventProperty.ENTRIES.toString()] = entries
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Share-click map for one channel, with the opportunity and the item's position. The Instagram
     * and Twitter click builders have the same shape.
     */
    @JvmStatic
    fun getFunnelFacebookShareClickEventProperties(
        oppId: String?,
        oppName: String?,
        position: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, position, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.POSITION.toString()] = position
        return eventProperties
    }

    /**
     * Share completion map with only the opportunity id and name after the extras.
     */
    @JvmStatic
    fun getFunnelFacebookShareCompleteEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Same keys and order as the Facebook share click, so only the event name tells the two
     * channels apart.
     */
    @JvmStatic
    fun getFunnelInstagramShareClickEventProperties(
        oppId: String?,
        oppName: String?,
        position: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, position, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.POSITION.toString()] = position
        return eventProperties
    }

    /**
     * Map for a share flow the user abandoned, with the opportunity id and name.
     */
    @JvmStatic
    fun getFunnelShareAbandonEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Share completion map for the generic share flow, with the same two keys as the abandon map.
     */
    @JvmStatic
    fun getFunnelShareCompleteEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Click map on the share-complete step. The keys are the same as for the completion itself.
     */
    @JvmStatic
    fun getFunnelShareCompleteClickEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Forfeiture click map. The clicked button goes first, then the opportunity id and name.
     */
    @JvmStatic
    fun getFunnelShareForfeitureClickEventProperties(
        buttonClick: String?,
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(buttonClick, oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.BUTTON_CLICK.toString()] = buttonClick
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Forfeiture view map with the opportunity id and name only.
     */
    @JvmStatic
    fun getFunnelShareForfeitureViewEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Rollup click map in the share funnel, opportunity id and name.
     */
    @JvmStatic
    fun getFunnelShareRollupClickEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Rollup view map in the share funnel. Its keys match the rollup click.
     */
    @JvmStatic
    fun getFunnelShareRollupViewEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * View map for the share screen with the opportunity id and name.
     */
    @JvmStatic
    fun getFunnelShareViewEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Spin-wheel funnel click map with the opportunity id and name.
     */
    @JvmStatic
    fun getFunnelSpinWheelClickEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Rollup click map in the spin-wheel funnel, opportunity id and name.
     */
    @JvmStatic
    fun getFunnelSpinWheelRollupClickEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Rollup view map for the spin wheel. The multiplier is an Int? stored as given and is written
     * ahead of the opportunity fields.
     */
    @JvmStatic
    fun getFunnelSpinWheelRollupViewEventProperties(
        multiplier: Int?,
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(multiplier, oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.MULTIPLIER.toString()] = multiplier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * View map for the spin-wheel funnel with the opportunity id and name.
     */
    @JvmStatic
    fun getFunnelSpinWheelViewEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Twitter share click map. It has the same three fixed keys as the Facebook and Instagram
     * click builders.
     */
    @JvmStatic
    fun getFunnelTwitterShareClickEventProperties(
        oppId: String?,
        oppName: String?,
        position: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, position, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.POSITION.toString()] = position
        return eventProperties
    }

    /**
     * Twitter share completion map, opportunity id and name.
     */
    @JvmStatic
    fun getFunnelTwitterShareCompleteEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Game play completion map. It has the suppression flags, award and bonus fields, cadence,
     * labels, opportunity identifiers, presentation, prize and rules outcome, and skin. The three
     * suppression lists are flattened to comma text. prizeWon and rulesViewed are Any?, so they
     * can carry either the Boolean or the String from GamePlayPrizeWon and GamePlayRulesViewed.
     */
    @JvmStatic
    fun getGamePlayCompleteEventProperties(
        adCadenceSuppressed: Boolean?,
        adsSuppressed: Boolean?,
        awardType: String?,
        awardValue: String?,
        bonusTokens: String?,
        bonusType: String?,
        bonusValue: String?,
        cadenceType: String?,
        capSuppressionList: List<Int>?,
        isFeatured: Boolean?,
        label: String?,
        monetizationType: String?,
        oppEngagementIdentifier: String?,
        oppId: Int?,
        oppName: String?,
        oppPosition: Int?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        pacingSuppressionList: List<Int>?,
        presentationView: String?,
        prizeWon: Any?,
        rulesViewed: Any?,
        skinId: String?,
        skinName: String?,
        userCapSuppressionList: List<Int>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adCadenceSuppressed,
            adsSuppressed,
            awardType,
            awardValue,
            bonusTokens,
            bonusType,
            bonusValue,
            cadenceType,
            capSuppressionList,
            isFeatured,
            label,
            monetizationType,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppPosition,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            pacingSuppressionList,
            presentationView,
            prizeWon,
            rulesViewed,
            skinId,
            skinName,
            userCapSuppressionList,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        // The cadence flag is written before ads_suppressed, so the map lists them in that order
        // even though the enum sorts them the other way.
        eventProperties[EventProperty.AD_CADENCE_SUPPRESSED.toString()] = adCadenceSuppressed
        eventProperties[EventProperty.ADS_SUPPRESSED.toString()] = adsSuppressed
        eventProperties[EventProperty.AWARD_TYPE.toString()] = awardType
        eventProperties[EventProperty.AWARD_VALUE.toString()] = awardValue
        eventProperties[EventProperty.BONUS_TOKENS.toString()] = bonusTokens
        eventProperties[EventProperty.BONUS_TYPE.toString()] = bonusType
        eventProperties[EventProperty.BONUS_VALUE.toString()] = bonusValue
        eventProperties[EventProperty.CADENCE_TYPE.toString()] = cadenceType
        // A null list becomes the empty string, not null. The key is therefore present with ""
        // when the caller has no list. Example: [4,9] is stored as "4,9".
        eventProperties[EventProperty.CAP_SUPPRESSION_LIST.toString()] =
            convertListToString(capSuppressionList)
        eventProperties[EventProperty.IS_FEATURED.toString()] = isFeatured
        eventProperties[EventProperty.LABEL.toString()] = label
        eventProperties[EventProperty.MONETIZATION_TYPE.toString()] = monetizationType
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_POSITION.toString()] = oppPosition
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PACING_SUPPRESSION_LIST.toString()] =
            convertListToString(pacingSuppressionList)
        eventProperties[EventProperty.PRESENTATION_VIEW.toString()] = presentationView
        // Stored as given, so downstream sees a Boolean or a string such as "No Prize", depending
        // on what the caller passed.
        eventProperties[EventProperty.PRIZE_WON.toString()] = prizeWon
        eventProperties[EventProperty.RULES_VIEWED.toString()] = rulesViewed
        eventProperties[EventProperty.SKIN_ID.toString()] = skinId
        eventProperties[EventProperty.SKIN_NAME.toString()] = skinName
        eventProperties[EventProperty.USER_CAP_SUPPRESSION_LIST.toString()] =
            convertListToString(userCapSuppressionList)
        return eventProperties
    }

    /**
     * Game play start map. Compared with completion, it adds the ad request and view fields and
     * drops the award, bonus, prize and rules fields. oppId is an Int? here but a String? in the
     * scratch card view builder.
     */
    @JvmStatic
    fun getGamePlayStartEventProperties(
        adCadenceSuppressed: Boolean?,
        adRequested: Boolean?,
        adViewed: String?,
        adViewedStepId: String?,
        adsSuppressed: Boolean?,
        cadenceType: String?,
        capSuppressionList: List<Int>?,
        isFeatured: Boolean?,
        label: String?,
        monetizationType: String?,
        oppEngagementIdentifier: String?,
        oppId: Int?,
        oppName: String?,
        oppPosition: Int?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        pacingSuppressionList: List<Int>?,
        presentationView: String?,
        skinId: String?,
        skinName: String?,
        userCapSuppressionList: List<Int>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adCadenceSuppressed,
            adRequested,
            adViewed,
            adViewedStepId,
            adsSuppressed,
            cadenceType,
            capSuppressionList,
            isFeatured,
            label,
            monetizationType,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppPosition,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            pacingSuppressionList,
            presentationView,
            skinId,
            skinName,
            userCapSuppressionList,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_CADENCE_SUPPRESSED.toString()] = adCadenceSuppressed
        eventProperties[EventProperty.AD_REQUESTED.toString()] = adRequested
        eventProperties[EventProperty.AD_VIEWED.toString()] = adViewed
        eventProperties[EventProperty.AD_VIEWED_STEP_ID.toString()] = adViewedStepId
        eventProperties[EventProperty.ADS_SUPPRESSED.toString()] = adsSuppressed
        eventProperties[EventProperty.CADENCE_TYPE.toString()] = cadenceType
        // The suppression lists are flattened the same way as in the completion map, so an empty
        // or null list gives "".
        eventProperties[EventProperty.CAP_SUPPRESSION_LIST.toString()] =
            convertListToString(capSuppressionList)
        eventProperties[EventProperty.IS_FEATURED.toString()] = isFeatured
        eventProperties[EventProperty.LABEL.toString()] = label
        eventProperties[EventProperty.MONETIZATION_TYPE.toString()] = monetizationType
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_POSITION.toString()] = oppPosition
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PACING_SUPPRESSION_LIST.toString()] =
            convertListToString(pacingSuppressionList)
        eventProperties[EventProperty.PRESENTATION_VIEW.toString()] = presentationView
        eventProperties[EventProperty.SKIN_ID.toString()] = skinId
        eventProperties[EventProperty.SKIN_NAME.toString()] = skinName
        eventProperties[EventProperty.USER_CAP_SUPPRESSION_LIST.toString()] =
            convertListToString(userCapSuppressionList)
        return eventProperties
    }

    /**
     * Map for a failed image load. It holds the url and, when the throwable is not null, four
     * throwable text keys.
     */
    @JvmStatic
    fun getImageLoadingFailedEventProperties(
        url: String?,
        throwable: Throwable?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // Only the url and the extras reach JRGLog.logKt. The throwable is added to the map alone.
        JRGLog.logKt(url, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.URL.toString()] = url
        // Runs after url, so the throwable keys come last. With a null throwable, none of them are
        // added.
        addThrowableProperties(eventProperties, throwable)
        return eventProperties
    }

    /**
     * Click map for the image dialog, holding only the url after the extras.
     */
    @JvmStatic
    fun getImageViewDialogClickEventProperties(
        url: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(url, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.URL.toString()] = url
        return eventProperties
    }

    /**
     * View map for the image dialog. It has the same single url key as the click map.
     */
    @JvmStatic
    fun getImageViewDialogViewEventProperties(
        url: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(url, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.URL.toString()] = url
        return eventProperties
    }

    /**
     * Instant reward detail map with the audience label and source, the opportunity id (Int?) and
     * the reward name.
     */
    @JvmStatic
    fun getInstantRewardsDetailEventProperties(
        irAudienceLabel: String?,
        irAudienceSource: String?,
        oppId: Int?,
        rewardName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(irAudienceLabel, irAudienceSource, oppId, rewardName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.IR_AUDIENCE_LABEL.toString()] = irAudienceLabel
        eventProperties[EventProperty.IR_AUDIENCE_SOURCE.toString()] = irAudienceSource
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.REWARD_NAME.toString()] = rewardName
        return eventProperties
    }

    /**
     * Click map on an instant reward's detail. It has the same four keys as the detail view map.
     */
    @JvmStatic
    fun getInstantRewardsDetailClickEventProperties(
        irAudienceLabel: String?,
        irAudienceSource: String?,
        oppId: Int?,
        rewardName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(irAudienceLabel, irAudienceSource, oppId, rewardName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.IR_AUDIENCE_LABEL.toString()] = irAudienceLabel
        eventProperties[EventProperty.IR_AUDIENCE_SOURCE.toString()] = irAudienceSource
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.REWARD_NAME.toString()] = rewardName
        return eventProperties
    }

    /**
     * Redemption map for an instant reward. Its keys are the same as the detail maps, so only the
     * event name marks a redemption.
     */
    @JvmStatic
    fun getInstantRewardsRedeemedEventProperties(
        irAudienceLabel: String?,
        irAudienceSource: String?,
        oppId: Int?,
        rewardName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(irAudienceLabel, irAudienceSource, oppId, rewardName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.IR_AUDIENCE_LABEL.toString()] = irAudienceLabel
        eventProperties[EventProperty.IR_AUDIENCE_SOURCE.toString()] = irAudienceSource
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.REWARD_NAME.toString()] = rewardName
        return eventProperties
    }

    /**
     * Click map for a reward in the list. It adds is_enabled and is_fulfilled to the four detail
     * keys, and both flags are stored even when null.
     */
    @JvmStatic
    fun getInstantRewardsRewardClickEventProperties(
        irAudienceLabel: String?,
        irAudienceSource: String?,
        isEnabled: Boolean?,
        isFulfilled: Boolean?,
        oppId: Int?,
        rewardName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            irAudienceLabel,
            irAudienceSource,
            isEnabled,
            isFulfilled,
            oppId,
            rewardName,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.IR_AUDIENCE_LABEL.toString()] = irAudienceLabel
        eventProperties[EventProperty.IR_AUDIENCE_SOURCE.toString()] = irAudienceSource
        eventProperties[EventProperty.IS_ENABLED.toString()] = isEnabled
        eventProperties[EventProperty.IS_FULFILLED.toString()] = isFulfilled
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.REWARD_NAME.toString()] = rewardName
        return eventProperties
    }

    /**
     * Rewards screen view map. It has the same balance fields as the contests view, with
     * total_rewards in place of total_contests.
     */
    @JvmStatic
    fun getInstantRewardsViewEventProperties(
        availableCash: Double?,
        availableCrowns: Int?,
        availableTokens: Int?,
        referrer: String?,
        totalRewards: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            availableCash,
            availableCrowns,
            availableTokens,
            referrer,
            totalRewards,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AVAILABLE_CASH.toString()] = availableCash
        eventProperties[EventProperty.AVAILABLE_CROWNS.toString()] = availableCrowns
        eventProperties[EventProperty.AVAILABLE_TOKENS.toString()] = availableTokens
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.TOTAL_REWARDS.toString()] = totalRewards
        return eventProperties
    }

    /**
     * Map for the JRG exception event with cause, error code, error message and network status.
     * errorCode is an Int? stored as given.
     */
    @JvmStatic
    fun getJrgExceptionEventProperties(
        cause: String?,
        errorCode: Int?,
        errorMessage: String?,
        networkStatus: Boolean?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(cause, errorCode, errorMessage, networkStatus, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAUSE.toString()] = cause
        eventProperties[EventProperty.ERROR_CODE.toString()] = errorCode
        eventProperties[EventProperty.ERROR_MESSAGE.toString()] = errorMessage
        eventProperties[EventProperty.NETWORK_STATUS.toString()] = networkStatus
        return eventProperties
    }

    /**
     * Login failure map with the login type, failure message and referrer.
     */
    @JvmStatic
    fun getLoginFailureEventProperties(
        loginType: String?,
        message: String?,
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(loginType, message, referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LOGIN_TYPE.toString()] = loginType
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        return eventProperties
    }

    /**
     * Splash view map for login with the referrer only.
     */
    @JvmStatic
    fun getLoginSplashViewEventProperties(
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        return eventProperties
    }

    /**
     * Login start map, holding the login type and referrer.
     */
    @JvmStatic
    fun getLoginStartEventProperties(
        loginType: String?,
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(loginType, referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LOGIN_TYPE.toString()] = loginType
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        return eventProperties
    }

    /**
     * Login success map. Its keys match the start map, so the event name alone separates start
     * from success.
     */
    @JvmStatic
    fun getLoginSuccessEventProperties(
        loginType: String?,
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(loginType, referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LOGIN_TYPE.toString()] = loginType
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        return eventProperties
    }

    /**
     * General message map with details, message and type, followed by throwable text when a
     * throwable is given.
     */
    @JvmStatic
    fun getMessageEventProperties(
        details: String?,
        message: String?,
        type: String?,
        throwable: Throwable?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // The throwable is not passed to JRGLog.logKt. It only reaches the map, through
        // addThrowableProperties below.
        JRGLog.logKt(details, message, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.DETAILS.toString()] = details
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.TYPE.toString()] = type
        addThrowableProperties(eventProperties, throwable)
        return eventProperties
    }

    /**
     * Extras-only map for the app-of-the-day click. It is empty, not null, when extras are null.
     */
    @JvmStatic
    fun getModalAppOfTheDayClickEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map for the app-of-the-day view.
     */
    @JvmStatic
    fun getModalAppOfTheDayViewEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * The backticks allow a dollar sign in the method name, and Java callers see the same name.
     * Like the other modal builders, it returns only the extras.
     */
    @JvmStatic
    fun `getModalShareWithFriends$5KClickEventProperties`(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map. The method name contains a dollar sign, like its click counterpart.
     */
    @JvmStatic
    fun `getModalShareWithFriends$5KViewEventProperties`(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map for the 1000-tokens share click.
     */
    @JvmStatic
    fun getModalShareWithFriends1000TokensClickEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map for the 1000-tokens share view.
     */
    @JvmStatic
    fun getModalShareWithFriends1000TokensViewEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map for the welcome modal click.
     */
    @JvmStatic
    fun getModalWelcomeClickEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map for the welcome modal view.
     */
    @JvmStatic
    fun getModalWelcomeViewEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Network error map. It carries the message, network info and status, request text, request
     * and response call ids, response time as a String?, type, and throwable text when present.
     */
    @JvmStatic
    fun getNetworkErrorEventProperties(
        message: String?,
        networkInfo: String?,
        networkStatus: Boolean?,
        networkString: String?,
        request: String?,
        requestCallId: String?,
        responseCallId: String?,
        responseTime: String?,
        type: String?,
        throwable: Throwable?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // Every argument except the throwable goes to JRGLog.logKt.
        JRGLog.logKt(
            message,
            networkInfo,
            networkStatus,
            networkString,
            request,
            requestCallId,
            responseCallId,
            responseTime,
            type,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.NETWORK_INFO.toString()] = networkInfo
        eventProperties[EventProperty.NETWORK_STATUS.toString()] = networkStatus
        eventProperties[EventProperty.NETWORK_STRING.toString()] = networkString
        eventProperties[EventProperty.REQUEST.toString()] = request
        eventProperties[EventProperty.REQUEST_CALL_ID.toString()] = requestCallId
        eventProperties[EventProperty.RESPONSE_CALL_ID.toString()] = responseCallId
        eventProperties[EventProperty.RESPONSE_TIME.toString()] = responseTime
        eventProperties[EventProperty.TYPE.toString()] = type
        // Runs last, so the throwable keys follow type in the map's order.
        addThrowableProperties(eventProperties, throwable)
        return eventProperties
    }

    /**
     * Playlist request map. It has the network, placement and step fields, with the recap both
     * chosen for step_content and spread in. adNetwork is a String? here, while the ad builders
     * take Any?.
     */
    @JvmStatic
    fun getPlaylistRequestEventProperties(
        adNetwork: String?,
        placement: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: String?,
        stepRecap: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        // Recap fields are added after step_label, so a recap key named "step_label" or
        // "placement" replaces the argument's value.
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Playlist response map. It adds the reason fields, success and response_time as a Long?, then
     * spreads the recap last.
     */
    @JvmStatic
    fun getPlaylistResponseEventProperties(
        adNetwork: String?,
        placement: String?,
        reasonDetail: String?,
        reasonForFailure: String?,
        responseTime: Long?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: String?,
        stepRecap: String?,
        success: Boolean?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adNetwork,
            placement,
            reasonDetail,
            reasonForFailure,
            responseTime,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            success,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_NETWORK.toString()] = adNetwork
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.REASON_DETAIL.toString()] = reasonDetail
        eventProperties[EventProperty.REASON_FOR_FAILURE.toString()] = reasonForFailure
        // The Long is stored unchanged, so the ad and network builders can put an Int or a String
        // under the same "response_time" key.
        eventProperties[EventProperty.RESPONSE_TIME.toString()] = responseTime
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.SUCCESS.toString()] = success
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Playlist steps map. Same arguments and keys as getAdStepsEventProperties, with the step id
     * list stored as a List.
     */
    @JvmStatic
    fun getPlaylistStepsEventProperties(
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppUniqueIdentifier: String?,
        placement: String?,
        stepIds: List<Int>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            oppEngagementIdentifier,
            oppId,
            oppUniqueIdentifier,
            placement,
            stepIds,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_IDS.toString()] = stepIds
        return eventProperties
    }

    /**
     * Referral failure map with the event id, the LUCK_REF_ID and LUCK_SRC values, the failure
     * message, the opportunity id and the two ref fields.
     */
    @JvmStatic
    fun getReferralFailureEventProperties(
        eventId: String?,
        luckRefId: String?,
        luckSrc: String?,
        message: String?,
        oppId: String?,
        refChannel: String?,
        refSig: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            eventId,
            luckRefId,
            luckSrc,
            message,
            oppId,
            refChannel,
            refSig,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.EVENT_ID.toString()] = eventId
        eventProperties[EventProperty.LUCK_REF_ID.toString()] = luckRefId
        eventProperties[EventProperty.LUCK_SRC.toString()] = luckSrc
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.REF_CHANNEL.toString()] = refChannel
        eventProperties[EventProperty.REF_SIG.toString()] = refSig
        return eventProperties
    }

    /**
     * Referral success map. It is the failure map without the message key, so its fields come in
     * the same order minus that one.
     */
    @JvmStatic
    fun getReferralSuccessEventProperties(
        eventId: String?,
        luckRefId: String?,
        luckSrc: String?,
        oppId: String?,
        refChannel: String?,
        refSig: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            eventId,
            luckRefId,
            luckSrc,
            oppId,
            refChannel,
            refSig,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.EVENT_ID.toString()] = eventId
        eventProperties[EventProperty.LUCK_REF_ID.toString()] = luckRefId
        eventProperties[EventProperty.LUCK_SRC.toString()] = luckSrc
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.REF_CHANNEL.toString()] = refChannel
        eventProperties[EventProperty.REF_SIG.toString()] = refSig
        return eventProperties
    }

    /**
     * Registration failure map. The message comes first, then the referrer and registration type.
     */
    @JvmStatic
    fun getRegistrationFailureEventProperties(
        message: String?,
        referrer: String?,
        registrationType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(message, referrer, registrationType, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.REGISTRATION_TYPE.toString()] = registrationType
        return eventProperties
    }

    /**
     * Registration splash view map with the referrer only.
     */
    @JvmStatic
    fun getRegistrationSplashViewEventProperties(
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        return eventProperties
    }

    /**
     * Registration start map, holding the referrer and registration type.
     */
    @JvmStatic
    fun getRegistrationStartEventProperties(
        referrer: String?,
        registrationType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(referrer, registrationType, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.REGISTRATION_TYPE.toString()] = registrationType
        return eventProperties
    }

    /**
     * Registration success map. Its keys match the start map.
     */
    @JvmStatic
    fun getRegistrationSuccessEventProperties(
        referrer: String?,
        registrationType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(referrer, registrationType, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.REGISTRATION_TYPE.toString()] = registrationType
        return eventProperties
    }

    /**
     * Revenue offer click map. campaignId and oppId are both Int? here, while the detail builders
     * take them as String?.
     */
    @JvmStatic
    fun getRevenueOfferClickEventProperties(
        campaignId: Int?,
        oppId: Int?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(campaignId, oppId, oppName, oppSubType, oppType, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        return eventProperties
    }

    /**
     * Revenue offer completion map. It adds the offer name and wall type to the click map's
     * fields. The wall type is stored as passed, and it can be one of the WallType strings or any
     * other text.
     */
    @JvmStatic
    fun getRevenueOfferCompleteEventProperties(
        campaignId: Int?,
        offerName: String?,
        oppId: Int?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaignId,
            offerName,
            oppId,
            oppName,
            oppSubType,
            oppType,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.OFFER_NAME.toString()] = offerName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        return eventProperties
    }

    /**
     * Revenue offer detail map, the widest of the offer builders. Campaign, link and offer action,
     * opportunity fields, placement, position, referrer, step fields, type, url and wall type,
     * with the recap spread last. stepId is a String? here, unlike the Int? step ids of the ad
     * builders.
     */
    @JvmStatic
    fun getRevenueOfferDetailEventProperties(
        campaignId: String?,
        campaignSource: String?,
        linkAction: String?,
        offerName: String?,
        oppAction: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        placement: String?,
        position: Int?,
        referrer: String?,
        stepContent: String?,
        stepId: String?,
        stepLabel: String?,
        stepRecap: String?,
        type: String?,
        url: String?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaignId,
            campaignSource,
            linkAction,
            offerName,
            oppAction,
            oppId,
            oppName,
            oppSubType,
            oppType,
            placement,
            position,
            referrer,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            type,
            url,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.CAMPAIGN_SOURCE.toString()] = campaignSource
        eventProperties[EventProperty.LINK_ACTION.toString()] = linkAction
        eventProperties[EventProperty.OFFER_NAME.toString()] = offerName
        eventProperties[EventProperty.OPP_ACTION.toString()] = oppAction
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.POSITION.toString()] = position
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        // step_content becomes the recap text when the recap is not one of the sentinel values.
        // The recap's fields are then added to the map by the final call.
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.TYPE.toString()] = type
        eventProperties[EventProperty.URL.toString()] = url
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        // Recap keys override any fixed key written above, including url and type. New recap keys
        // are appended after wall_type.
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Click map on the offer detail screen. It uses the detail map's keys minus opp_action,
     * position and referrer. The market and redirect builders below share this exact shape.
     */
    @JvmStatic
    fun getRevenueOfferDetailClickEventProperties(
        campaignId: String?,
        campaignSource: String?,linkAction: String?, offerName: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        placement: String?,
        stepContent: String?,
        stepId: String?,
        stepLabel: String?,
        stepRecap: String?,
        type: String?,
        url: String?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaignId,
            campaignSource,
            linkAction,
            offerName,
            oppId,
            oppName,
            oppSubType,
            oppType,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            type,
            url,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.CAMPAIGN_SOURCE.toString()] = campaignSource
        eventProperties[EventProperty.LINK_ACTION.toString()] = linkAction
        eventProperties[EventProperty.OFFER_NAME.toString()] = offerName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.TYPE.toString()] = type
        eventProperties[EventProperty.URL.toString()] = url
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Close map for the offer detail screen. Its arguments and keys are identical to the detail
     * click builder's.
     */
    @JvmStatic
    fun getRevenueOfferDetailCloseEventProperties(
        campaignId: String?,
        campaignSource: String?,
        linkAction: String?,
        offerName: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        placement: String?,
        stepContent: String?,
        stepId: String?,
        stepLabel: String?,
        stepRecap: String?,
        type: String?,
        url: String?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaignId,
            campaignSource,
            linkAction,
            offerName,
            oppId,
            oppName,
            oppSubType,
            oppType,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            type,
            url,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.CAMPAIGN_SOURCE.toString()] = campaignSource
        eventProperties[EventProperty.LINK_ACTION.toString()] = linkAction
        eventProperties[EventProperty.OFFER_NAME.toString()] = offerName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.TYPE.toString()] = type
        eventProperties[EventProperty.URL.toString()] = url
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Map for the detail screen's market-url step. It has the same sixteen arguments and keys as
     * the detail click and close builders.
     */
    @JvmStatic
    fun getRevenueOfferDetailMarketUrlEventProperties(
        campaignId: String?,
        campaignSource: String?,
        linkAction: String?,
        offerName: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        placement: String?,
        stepContent: String?,
        stepId: String?,
        stepLabel: String?,
        stepRecap: String?,
        type: String?,
        url: String?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaignId,
            campaignSource,
            linkAction,
            offerName,
            oppId,
            oppName,
            oppSubType,
            oppType,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            type,
            url,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.CAMPAIGN_SOURCE.toString()] = campaignSource
        eventProperties[EventProperty.LINK_ACTION.toString()] = linkAction
        eventProperties[EventProperty.OFFER_NAME.toString()] = offerName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.TYPE.toString()] = type
        eventProperties[EventProperty.URL.toString()] = url
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Map for the detail screen's redirect-url step. It has the same shape as the click, close and
     * market-url builders.
     */
    @JvmStatic
    fun getRevenueOfferDetailRedirectUrlEventProperties(
        campaignId: String?,
        campaignSource: String?,
        linkAction: String?,
        offerName: String?,
        oppId: String?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        placement: String?,
        stepContent: String?,
        stepId: String?,
        stepLabel: String?,
        stepRecap: String?,
        type: String?,
        url: String?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            campaignId,
            campaignSource,
            linkAction,
            offerName,
            oppId,
            oppName,
            oppSubType,
            oppType,
            placement,
            stepContent,
            stepId,
            stepLabel,
            stepRecap,
            type,
            url,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.CAMPAIGN_SOURCE.toString()] = campaignSource
        eventProperties[EventProperty.LINK_ACTION.toString()] = linkAction
        eventProperties[EventProperty.OFFER_NAME.toString()] = offerName
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.PLACEMENT.toString()] = placement
        eventProperties[EventProperty.STEP_CONTENT.toString()] = getStepContent(stepContent, stepRecap)
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.TYPE.toString()] = type
        eventProperties[EventProperty.URL.toString()] = url
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        addStepRecapProperties(eventProperties, stepRecap)
        return eventProperties
    }

    /**
     * Revenue offer view map. It has the same arguments and keys as the offer click map.
     */
    @JvmStatic
    fun getRevenueOfferViewEventProperties(
        campaignId: Int?,
        oppId: Int?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(campaignId, oppId, oppName, oppSubType, oppType, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CAMPAIGN_ID.toString()] = campaignId
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        return eventProperties
    }

    /**
     * Offer wall impression map with the campaign id list, opportunity fields, total offers, view
     * count and wall type. The campaign id list is stored as a List, not as text.
     */
    @JvmStatic
    fun getRevenueOfferWallImpressionEventProperties(
        listCampaignId: List<Int>?,
        oppId: Int?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        totalOffers: Int?,
        viewCount: Int?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            listCampaignId,
            oppId,
            oppName,
            oppSubType,
            oppType,
            totalOffers,
            viewCount,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LIST_CAMPAIGN_ID.toString()] = listCampaignId
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.TOTAL_OFFERS.toString()] = totalOffers
        eventProperties[EventProperty.VIEW_COUNT.toString()] = viewCount
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        return eventProperties
    }

    /**
     * Offer wall scroll map. It is the impression map without view_count and, unlike the challenge
     * and VIP scroll builders, holds no percent value.
     */
    @JvmStatic
    fun getRevenueOfferWallScrollEventProperties(
        listCampaignId: List<Int>?,
        oppId: Int?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        totalOffers: Int?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            listCampaignId,
            oppId,
            oppName,
            oppSubType,
            oppType,
            totalOffers,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LIST_CAMPAIGN_ID.toString()] = listCampaignId
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.TOTAL_OFFERS.toString()] = totalOffers
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        return eventProperties
    }

    /**
     * Offer wall view map. It adds opp_action and referrer to the scroll map's fields.
     */
    @JvmStatic
    fun getRevenueOfferWallViewEventProperties(
        listCampaignId: List<Int>?,
        oppAction: String?,
        oppId: Int?,
        oppName: String?,
        oppSubType: String?,
        oppType: String?,
        referrer: String?,
        totalOffers: Int?,
        wallType: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            listCampaignId,
            oppAction,
            oppId,
            oppName,
            oppSubType,
            oppType,
            referrer,
            totalOffers,
            wallType,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LIST_CAMPAIGN_ID.toString()] = listCampaignId
        eventProperties[EventProperty.OPP_ACTION.toString()] = oppAction
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        eventProperties[EventProperty.TOTAL_OFFERS.toString()] = totalOffers
        eventProperties[EventProperty.WALL_TYPE.toString()] = wallType
        return eventProperties
    }

    /**
     * Scratch card view map. Same arguments and keys as the game play start map, except that oppId
     * is a String? here. It flattens the same three suppression lists.
     */
    @JvmStatic
    fun getScratchCardViewEventProperties(
        adCadenceSuppressed: Boolean?,
        adRequested: Boolean?,
        adViewed: String?,
        adViewedStepId: String?,
        adsSuppressed: Boolean?,
        cadenceType: String?,
        capSuppressionList: List<Int>?,
        isFeatured: Boolean?,
        label: String?,
        monetizationType: String?,
        oppEngagementIdentifier: String?,
        oppId: String?,
        oppName: String?,
        oppPosition: Int?,
        oppSubType: String?,
        oppType: String?,
        oppUniqueIdentifier: String?,
        pacingSuppressionList: List<Int>?,
        presentationView: String?,
        skinId: String?,
        skinName: String?,
        userCapSuppressionList: List<Int>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(
            adCadenceSuppressed,
            adRequested,
            adViewed,
            adViewedStepId,
            adsSuppressed,
            cadenceType,
            capSuppressionList,
            isFeatured,
            label,
            monetizationType,
            oppEngagementIdentifier,
            oppId,
            oppName,
            oppPosition,
            oppSubType,
            oppType,
            oppUniqueIdentifier,
            pacingSuppressionList,
            presentationView,
            skinId,
            skinName,
            userCapSuppressionList,
            additionalProperties
        )
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AD_CADENCE_SUPPRESSED.toString()] = adCadenceSuppressed
        eventProperties[EventProperty.AD_REQUESTED.toString()] = adRequested
        eventProperties[EventProperty.AD_VIEWED.toString()] = adViewed
        eventProperties[EventProperty.AD_VIEWED_STEP_ID.toString()] = adViewedStepId
        eventProperties[EventProperty.ADS_SUPPRESSED.toString()] = adsSuppressed
        eventProperties[EventProperty.CADENCE_TYPE.toString()] = cadenceType
        // The suppression lists are joined with commas, so [1,2,3] is stored as "1,2,3", and a
        // null list is stored as "".
        eventProperties[EventProperty.CAP_SUPPRESSION_LIST.toString()] =
            convertListToString(capSuppressionList)
        eventProperties[EventProperty.IS_FEATURED.toString()] = isFeatured
        eventProperties[EventProperty.LABEL.toString()] = label
        eventProperties[EventProperty.MONETIZATION_TYPE.toString()] = monetizationType
        eventProperties[EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString()] =
            oppEngagementIdentifier
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        eventProperties[EventProperty.OPP_POSITION.toString()] = oppPosition
        eventProperties[EventProperty.OPP_SUB_TYPE.toString()] = oppSubType
        eventProperties[EventProperty.OPP_TYPE.toString()] = oppType
        eventProperties[EventProperty.OPP_UNIQUE_IDENTIFIER.toString()] = oppUniqueIdentifier
        eventProperties[EventProperty.PACING_SUPPRESSION_LIST.toString()] =
            convertListToString(pacingSuppressionList)
        eventProperties[EventProperty.PRESENTATION_VIEW.toString()] = presentationView
        eventProperties[EventProperty.SKIN_ID.toString()] = skinId
        eventProperties[EventProperty.SKIN_NAME.toString()] = skinName
        eventProperties[EventProperty.USER_CAP_SUPPRESSION_LIST.toString()] =
            convertListToString(userCapSuppressionList)
        return eventProperties
    }

    /**
     * Extras-only map for the scratch hint.
     */
    @JvmStatic
    fun getScratchHintShownEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Extras-only map for the first scratch.
     */
    @JvmStatic
    fun getScratchStartEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Map for an exception in the scratch view, with the method name, its parameters and the
     * throwable text.
     */
    @JvmStatic
    fun getScratchViewExceptionEventProperties(
        methodName: String?,
        methodParameters: List<Any>?,
        throwable: Throwable?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // Unlike the other throwable builders, this one passes the throwable to JRGLog.logKt as
        // well.
        JRGLog.logKt(methodName, methodParameters, throwable, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        // The parameter list is stored as a List<Any> object, not flattened to text.
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        addThrowableProperties(eventProperties, throwable)
        return eventProperties
    }

    /**
     * Spin-wheel click map with the button and the type, the latter suited to SpinWheelClickType
     * values.
     */
    @JvmStatic
    fun getSpinWheelClickEventProperties(
        buttonClick: String?,
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(buttonClick, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.BUTTON_CLICK.toString()] = buttonClick
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * Extras-only map for closing the spin wheel.
     */
    @JvmStatic
    fun getSpinWheelCloseEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Spin-wheel result map. The award value is a String? here, and position is an Int? stored as
     * given.
     */
    @JvmStatic
    fun getSpinWheelCompleteEventProperties(
        awardType: String?,
        awardValue: String?,
        position: Int?,
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(awardType, awardValue, position, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.AWARD_TYPE.toString()] = awardType
        eventProperties[EventProperty.AWARD_VALUE.toString()] = awardValue
        eventProperties[EventProperty.POSITION.toString()] = position
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * Spin start map with the type only after the extras.
     */
    @JvmStatic
    fun getSpinWheelStartEventProperties(
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * Spin-wheel view map, holding the available spin count and the wheel id.
     */
    @JvmStatic
    fun getSpinWheelViewEventProperties(
        spinsAvailable: Int?,
        wheelId: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(spinsAvailable, wheelId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.SPINS_AVAILABLE.toString()] = spinsAvailable
        eventProperties[EventProperty.WHEEL_ID.toString()] = wheelId
        return eventProperties
    }

    /**
     * Map for the splash profile call. failed goes under "is_failed" through FAILED, followed by
     * the result text.
     */
    @JvmStatic
    fun getSplashGetProfileEventProperties(
        failed: Boolean?,
        result: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(failed, result, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.FAILED.toString()] = failed
        eventProperties[EventProperty.RESULT.toString()] = result
        return eventProperties
    }

    /**
     * Map for the splash opportunities call. It has the same two keys as the profile builder.
     */
    @JvmStatic
    fun getSplashGetProfileOpportunitiesEventProperties(
        failed: Boolean?,
        result: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(failed, result, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.FAILED.toString()] = failed
        eventProperties[EventProperty.RESULT.toString()] = result
        return eventProperties
    }

    /**
     * Map for the splash status call, again holding only is_failed and result.
     */
    @JvmStatic
    fun getSplashStatusEventProperties(
        failed: Boolean?,
        result: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(failed, result, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.FAILED.toString()] = failed
        eventProperties[EventProperty.RESULT.toString()] = result
        return eventProperties
    }

    /**
     * Extras-only map for the splash view.
     */
    @JvmStatic
    fun getSplashViewEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * Map for an undefined state-machine transition, holding the state and the transition names as
     * given.
     */
    @JvmStatic
    fun getStateMachineUndefinedExceptionEventProperties(
        state: String?,
        transition: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(state, transition, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.STATE.toString()] = state
        eventProperties[EventProperty.TRANSITION.toString()] = transition
        return eventProperties
    }

    /**
     * Click map for the tiered contest takeover with the entries submitted and the opportunity id
     * and name.
     */
    @JvmStatic
    fun getTakeoverTieredContestClickEventProperties(
        entriesSubmitted: Int?,
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(entriesSubmitted, oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.ENTRIES_SUBMITTED.toString()] = entriesSubmitted
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Success map for the tiered takeover. Its keys match the click map.
     */
    @JvmStatic
    fun getTakeoverTieredContestSuccessEventProperties(
        entriesSubmitted: Int?,
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(entriesSubmitted, oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.ENTRIES_SUBMITTED.toString()] = entriesSubmitted
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * View map for the tiered takeover, holding just the opportunity id and name.
     */
    @JvmStatic
    fun getTakeoverTieredContestViewEventProperties(
        oppId: String?,
        oppName: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, oppName, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.OPP_NAME.toString()] = oppName
        return eventProperties
    }

    /**
     * Map for a caught exception, with the current view, method name and parameters, and throwable
     * text.
     */
    @JvmStatic
    fun getTryCatchExceptionEventProperties(
        currentView: String?,
        methodName: String?,
        methodParameters: List<Any>?,
        throwable: Throwable?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        // currentView is not passed to JRGLog.logKt, although the map stores it as the first fixed
        // key.
        JRGLog.logKt(methodName, methodParameters, throwable, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.CURRENT_VIEW.toString()] = currentView
        eventProperties[EventProperty.METHOD_NAME.toString()] = methodName
        eventProperties[EventProperty.METHOD_PARAMETERS.toString()] = methodParameters
        addThrowableProperties(eventProperties, throwable)
        return eventProperties
    }

    /**
     * Map for an unrecognised step label. stepContent is stored raw, since this builder takes no
     * recap.
     */
    @JvmStatic
    fun getUnknownLabelEventProperties(
        oppId: String?,
        stepContent: String?,
        stepId: Int?,
        stepLabel: String?,
        stepNumber: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(oppId, stepContent, stepId, stepLabel, stepNumber, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.OPP_ID.toString()] = oppId
        eventProperties[EventProperty.STEP_CONTENT.toString()] = stepContent
        eventProperties[EventProperty.STEP_ID.toString()] = stepId
        eventProperties[EventProperty.STEP_LABEL.toString()] = stepLabel
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        return eventProperties
    }

    /**
     * VIP unlock button map with the status, tier and tier id.
     */
    @JvmStatic
    fun getVIPButtonUnlockEventProperties(
        status: String?,
        tier: String?,
        tierId: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(status, tier, tierId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.STATUS.toString()] = status
        eventProperties[EventProperty.TIER.toString()] = tier
        eventProperties[EventProperty.TIER_ID.toString()] = tierId
        return eventProperties
    }

    /**
     * Click map for the VIP demotion save, holding the button and the type.
     */
    @JvmStatic
    fun getVIPDemotionSaveClickEventProperties(
        buttonClick: String?,
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(buttonClick, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.BUTTON_CLICK.toString()] = buttonClick
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * View map for the VIP demotion save, holding the save value and the type.
     */
    @JvmStatic
    fun getVIPDemotionSaveViewEventProperties(
        saveValue: String?,
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(saveValue, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.SAVE_VALUE.toString()] = saveValue
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * VIP first-use map. stepNumber is a String? here, while other builders pass an Int?, so
     * "step_number" values vary in type across events.
     */
    @JvmStatic
    fun getVIPFueEventProperties(
        status: String?,
        stepNumber: String?,
        tier: String?,
        tierId: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(status, stepNumber, tier, tierId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.STATUS.toString()] = status
        eventProperties[EventProperty.STEP_NUMBER.toString()] = stepNumber
        eventProperties[EventProperty.TIER.toString()] = tier
        eventProperties[EventProperty.TIER_ID.toString()] = tierId
        return eventProperties
    }

    /**
     * Skip map for the VIP first-use flow, holding the status, tier and tier id.
     */
    @JvmStatic
    fun getVIPFueSkipEventProperties(
        status: String?,
        tier: String?,
        tierId: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(status, tier, tierId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.STATUS.toString()] = status
        eventProperties[EventProperty.TIER.toString()] = tier
        eventProperties[EventProperty.TIER_ID.toString()] = tierId
        return eventProperties
    }

    /**
     * VIP program click map. The button goes first, then the status, tier and tier id.
     */
    @JvmStatic
    fun getVIPProgramClickEventProperties(
        buttonClick: String?,
        status: String?,
        tier: String?,
        tierId: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(buttonClick, status, tier, tierId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.BUTTON_CLICK.toString()] = buttonClick
        eventProperties[EventProperty.STATUS.toString()] = status
        eventProperties[EventProperty.TIER.toString()] = tier
        eventProperties[EventProperty.TIER_ID.toString()] = tierId
        return eventProperties
    }

    /**
     * Extras-only map for closing the VIP program.
     */
    @JvmStatic
    fun getVIPProgramCloseEventProperties(additionalProperties: Map<String, Any>?): Map<String, Any?> {
        JRGLog.logKt(additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        return eventProperties
    }

    /**
     * VIP impression map. Both tier lists are stored as List objects, and nothing here checks that
     * their lengths match.
     */
    @JvmStatic
    fun getVIPProgramImpressionEventProperties(
        listTier: List<String>?,
        listTierId: List<String>?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(listTier, listTierId, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.LIST_TIER.toString()] = listTier
        eventProperties[EventProperty.LIST_TIER_ID.toString()] = listTierId
        return eventProperties
    }

    /**
     * VIP scroll map, with the percentage under the shared "percent_scrolled" key.
     */
    @JvmStatic
    fun getVIPProgramScrollEventProperties(
        percentScrolled: Int?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(percentScrolled, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.PERCENT_SCROLLED.toString()] = percentScrolled
        return eventProperties
    }

    /**
     * VIP program view map with the referrer only.
     */
    @JvmStatic
    fun getVIPProgramViewEventProperties(
        referrer: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(referrer, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.REFERRER.toString()] = referrer
        return eventProperties
    }

    /**
     * VIP toast map with the message, tier, title and type.
     */
    @JvmStatic
    fun getVIPToastViewEventProperties(
        message: String?,
        tier: String?,
        title: String?,
        type: String?,
        additionalProperties: Map<String, Any>?
    ): Map<String, Any?> {
        JRGLog.logKt(message, tier, title, type, additionalProperties)
        val eventProperties: MutableMap<String, Any?> = LinkedHashMap()
        addAdditionalEventProperties(eventProperties, additionalProperties)
        eventProperties[EventProperty.MESSAGE.toString()] = message
        eventProperties[EventProperty.TIER.toString()] = tier
        eventProperties[EventProperty.TITLE.toString()] = title
        eventProperties[EventProperty.TYPE.toString()] = type
        return eventProperties
    }

    /**
     * Shared first step of every builder. It copies the caller's extras into the new map so that
     * the fixed keys written afterwards can override them.
     */
    private fun addAdditionalEventProperties(
        eventProperties: MutableMap<String, Any?>,
        additionalProperties: Map<String, Any>?
    ) {
        // Null extras add nothing. An empty map has the same effect.
        if (additionalProperties != null) {
            // putAll copies the current entries, so later changes to the caller's map do not alter
            // the returned one. The values themselves are the same objects.
            eventProperties.putAll(additionalProperties)
        }
    }

    /**
     * Spreads a JSON step recap into the map, one entry per top-level field. Example:
     * {"a":1,"b":[2,3]} adds a as the number 1 and b as the text "[2,3]". The sentinel check below
     * must stay in step with getStepContent.
     */
    private fun addStepRecapProperties(eventProperties: MutableMap<String, Any?>, stepRecap: String?) {
        // null, "", "na", "null" and "{}" all count as no recap. getStepContent uses the same five
        // cases to keep stepContent.
        if (TextUtils.isEmpty(stepRecap) || stepRecap == "na" || stepRecap == "null" || stepRecap == "{}") {
            return
        }
        try {
            // Put the recap data in property Map
            val jsonObject = JsonParser.parseString(stepRecap).asJsonObject
            val entrySet = jsonObject.entrySet()
            // Each field goes in under its own name. A name that matches a key already in the map,
            // fixed or extra, replaces that value.
            for ((key, value) in entrySet) {
                // Nested arrays and objects come back as JSON text, not as nested maps, so every
                // value is a scalar, text or null.
                eventProperties[key] = getValueFromEntry(value)
            }
        } catch (e: Exception) {
            // The failure is printed and swallowed, and the builder still returns its map.
            // step_content then holds the raw recap text chosen by getStepContent, even though
            // none of its fields were added.
            e.printStackTrace()
        }
    }

    /**
     * Adds text about a throwable under four literal keys that are not part of EventProperty.
     * Nothing is added when the throwable is null.
     */
    private fun addThrowableProperties(
        eventProperties: MutableMap<String, Any?>,
        throwable: Throwable?
    ) {
        if (throwable != null) {
            // Throwable.toString gives the class name, followed by the message when there is one.
            // For example IOException("timeout") gives "java.io.IOException: timeout".
            eventProperties["throwable"] = throwable.toString()
            // Without a cause the value is the empty string, never null. The two message keys
            // below, by contrast, can hold null.
            eventProperties["throwable_cause"] =
                if (throwable.cause == null) "" else throwable.cause.toString()
            // localizedMessage equals message unless the throwable's class overrides it, so the
            // two entries are often the same.
            eventProperties["throwable_localized_message"] = throwable.localizedMessage
            eventProperties["throwable_message"] = throwable.message
        }
    }

    /**
     * Joins list items with commas and no spaces. The game-play and scratch builders use it to
     * flatten the suppression lists.
     */
    private fun convertListToString(list: List<*>?): String {
        // Starting from an empty builder means a null or empty list yields "", never null.
        val stringBuilder = StringBuilder()
        if (list != null) {
            for (position in list) {
                // A comma goes only before the second and later items. For example [3,7,9] gives
                // "3,7,9" and [5] gives "5".
                if (stringBuilder.length > 0) {
                    stringBuilder.append(",")
                }
                // A null item becomes the text "null", because Kotlin's toString on a null
                // reference returns that word.
                stringBuilder.append(position.toString())
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Chooses which text goes under step_content: the recap when it holds data, otherwise the
     * plain step content. Example: stepContent "x" with recap "{}" gives "x", while recap {"k":1}
     * gives that recap text.
     */
    private fun getStepContent(stepContent: String?, stepRecap: String?): String? {
        // Uses the same five sentinel cases as addStepRecapProperties, so the two decisions never
        // disagree for a given recap.
        return if (TextUtils.isEmpty(stepRecap) || stepRecap == "na" || stepRecap == "null" || stepRecap == "{}") {
            stepContent
        } else stepRecap
    }

    /**
     * Turns one recap value into a map value. Arrays and objects become compact JSON text,
     * booleans a Boolean, numbers a Number, strings a String, and JSON null stays null.
     */
    private fun getValueFromEntry(jsonElement: JsonElement): Any? {
        // Stays null when no branch below matches, which is the case for a JSON null.
        var value: Any? = null
        // Arrays are not expanded. [1,2] is stored as the text "[1,2]".
        if (jsonElement.isJsonArray) {
            value = jsonElement.toString()
        } else if (jsonElement.isJsonObject) {
            value = jsonElement.toString()
        } else if (jsonElement.isJsonPrimitive) {
            // A JSON primitive is exactly one of boolean, number or string, so one of these three
            // branches always sets the value.
            if (jsonElement.asJsonPrimitive.isBoolean) {
                value = jsonElement.asBoolean
            } else if (jsonElement.asJsonPrimitive.isNumber) {
                // The value is returned as a Number and is not narrowed to Int or Double here.
                value = jsonElement.asNumber
            } else if (jsonElement.asJsonPrimitive.isString) {
                value = jsonElement.asString
            }
        }
        return value
    }
}
