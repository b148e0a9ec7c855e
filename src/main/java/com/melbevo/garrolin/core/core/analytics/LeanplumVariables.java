/*
 * Declares the app's remotely tunable settings as static Leanplum `Var` fields and provides small
 * static helpers that read them. Each field calls `Var.define` or `Var.defineFile` with a dotted
 * name and a local default. These calls run in textual order when the class first initialises, so
 * the class must be loaded before any value is read. Callers read a field's current value through
 * `value()`. The helpers layer rules on top of those reads: letter-variant tests, a null-tolerant
 * boolean read, global-and-local ad gating, JSON-array parsing of string variables, and a choice
 * of welcome activity.
 */
package com.melbevo.garrolin.core.core.analytics;

import android.text.TextUtils;

import com.melbevo.garrolin.analytics.EventConstants;
import com.leanplum.Var;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.garrolin.scratch.VerifyZipcodeActivity_C;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Holds only static members, so callers use the fields and helpers directly without creating an
 * instance.
 */
public class LeanplumVariables {
    /**
     * These view names are public so other code can compare against them; `FE_VIEWS_WELCOMESCREEN`
     * defaults to `ZIP_VIEW_C`, and `getWelcomeView` switches on these strings.
     */
    public static final String ZIP_VIEW_C = "ZipViewC";
    public static final String ZIP_VIEW_D = "ZipViewD";
    public static final String ZIP_VIEW_E = "ZipViewE";
    /**
     * The B and welcome names are private and appear only as `case` labels in `getWelcomeView`.
     */
    private static final String ZIP_VIEW_B = "ZipViewB";
    private static final String WELCOME_VIEW = "WelcomeView";

    /**
     * These are the three mode strings for `FE_CCPA_MODE`, which defaults to `CCPA_DISABLED`; code
     * comparing the mode should use these constants rather than retyping the text.
     */
    public static final String CCPA_DISABLED = "CCPA_DISABLED";
    public static final String CCPA_ENABLED = "CCPA_ENABLED";
    public static final String CCPA_TESTING = "CCPA_TESTING";

    /**
     * These letters are the only values `isA` to `isD` test for, and the tests ignore case, so a
     * value of "b" counts as variant B.
     */
    private static final String VARIANT_A = "A";
    private static final String VARIANT_B = "B";
    private static final String VARIANT_C = "C";
    private static final String VARIANT_D = "D";
    /**
     * These numbers serve only as defaults for the `Var` fields below; a value delivered for a
     * variable replaces them, so changing them affects only users without an override.
     */
    private static final int GLOBAL_STEP_TIMER_TIMEOUT = 600;
    private static final int LOCAL_STEP_TIMER_TIMEOUT = 7;
    /**
     * The constant is declared as `long` so it can be the default of the `Var<Long>` toast
     * timeouts, whose type is fixed by the default's type.
     */
    private static final long TOAST_MESSAGE_TIMEOUT = 5L;

    /**
     * Each `Var.define` registers its name together with a default that also fixes the variable's
     * type. A `Boolean` default gives a `Var<Boolean>`, which `isTrue` can read.
     */
    public static Var<Boolean> FE_VIDEOVIEW_ENABLED = Var.define("Fe_VideoView.Enabled", true);
    /**
     * These two global switches are the left-hand operands in `getAdEnabled` and
     * `getAdCacheEnabled`, so turning either off overrides every per-network flag passed to those
     * methods.
     */
    public static Var<Boolean> FE_ADS_ENABLED = Var.define("Fe_Ads.Enabled", true);
    public static Var<Boolean> FE_ADS_CACHE_ENABLED = Var.define("Fe_Ads.Cache_Enabled", true);

    // AdColony
    public static Var<Boolean> FE_AD_ADCOLONY_ENABLED = Var.define("Fe_Ad_AdColony.Enabled", true);
    /**
     * Each network block repeats the same five settings: Enabled, Cache_Enabled,
     * Local_Step_Timer_Timeout, a No_Cache letter variant, and Playlist_Complete. With the global
     * cache switch defaulting to true and this flag to false, `getAdCacheEnabled` returns false
     * for this network unless a remote value turns the flag on.
     */
    public static Var<Boolean> FE_AD_ADCOLONY_CACHE_ENABLED = Var.define("Fe_Ad_AdColony.Cache_Enabled", false);
    public static Var<Integer> FE_AD_ADCOLONY_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_AdColony.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    /**
     * No_Cache holds a letter rather than a boolean and is meant to be tested with `isA` to `isD`;
     * it defaults to A in every network block.
     */
    public static Var<String> FE_AD_ADCOLONY_NO_CACHE = Var.define("Fe_Ad_AdColony.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_ADCOLONY_PLAYLIST_COMPLETE = Var.define("Fe_Ad_AdColony.Playlist_Complete", false);

    // AppLovin
    public static Var<Boolean> FE_AD_APPLOVIN_ENABLED = Var.define("Fe_Ad_AppLovin.Enabled", true);
    public static Var<Boolean> FE_AD_APPLOVIN_CACHE_ENABLED = Var.define("Fe_Ad_AppLovin.Cache_Enabled", false);
    public static Var<Integer> FE_AD_APPLOVIN_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_AppLovin.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_APPLOVIN_NO_CACHE = Var.define("Fe_Ad_AppLovin.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_APPLOVIN_PLAYLIST_COMPLETE = Var.define("Fe_Ad_AppLovin.Playlist_Complete", false);

    // AppLovin Interstitial
    public static Var<Boolean> FE_AD_APPLOVIN_INTERSTITIAL_CACHE_ENABLED = Var.define("Fe_Ad_AppLovin.Interstitial.Cache_Enabled", false);
    public static Var<Integer> FE_AD_APPLOVIN_INTERSTITIAL_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_AppLovin.Interstitial.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_APPLOVIN_INTERSTITIAL_NO_CACHE = Var.define("Fe_Ad_AppLovin.Interstitial.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_APPLOVIN_INTERSTITIAL_PLAYLIST_COMPLETE = Var.define("Fe_Ad_AppLovin.Interstitial.Playlist_Complete", false);

    // AppLovin Rewarded Video
    public static Var<Boolean> FE_AD_APPLOVIN_REWARDED_VIDEO_CACHE_ENABLED = Var.define("Fe_Ad_AppLovin.RewardedVideo.Cache_Enabled", false);
    public static Var<Integer> FE_AD_APPLOVIN_REWARDED_VIDEO_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_AppLovin.RewardedVideo.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_APPLOVIN_REWARDED_VIDEO_NO_CACHE = Var.define("Fe_Ad_AppLovin.RewardedVideo.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_APPLOVIN_REWARDED_VIDEO_PLAYLIST_COMPLETE = Var.define("Fe_Ad_AppLovin.RewardedVideo.Playlist_Complete", false);

    // DisplayIO
    public static Var<Boolean> FE_AD_DISPLAY_IO_ENABLED = Var.define("Fe_Ad_DisplayIO.Enabled", true);
    /**
     * The DisplayIO block has the same five-setting shape, and each setting has the same default
     * as in the other full blocks.
     */
    public static Var<Boolean> FE_AD_DISPLAY_IO_CACHE_ENABLED = Var.define("Fe_Ad_DisplayIO.Cache_Enabled", false);
    public static Var<Integer> FE_AD_DISPLAY_IO_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_DisplayIO.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_DISPLAY_IO_NO_CACHE = Var.define("Fe_Ad_DisplayIO.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_DISPLAY_IO_PLAYLIST_COMPLETE = Var.define("Fe_Ad_DisplayIO.Playlist_Complete", false);

    // ExoPlayer
    public static Var<Boolean> FE_AD_EXOPLAYER_ENABLED = Var.define("Fe_Ad_ExoPlayer.Enabled", true);
    public static Var<Boolean> FE_AD_EXOPLAYER_CACHE_ENABLED = Var.define("Fe_Ad_ExoPlayer.Cache_Enabled", false);
    public static Var<Integer> FE_AD_EXOPLAYER_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_ExoPlayer.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_EXOPLAYER_NO_CACHE = Var.define("Fe_Ad_ExoPlayer.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_EXOPLAYER_PLAYLIST_COMPLETE = Var.define("Fe_Ad_ExoPlayer.Playlist_Complete", false);

    // Fyber
    public static Var<Boolean> FE_AD_FYBER_ENABLED = Var.define("Fe_Ad_Fyber.Enabled", true);
    public static Var<Boolean> FE_AD_FYBER_CACHE_ENABLED = Var.define("Fe_Ad_Fyber.Cache_Enabled", false);
    public static Var<Integer> FE_AD_FYBER_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Fyber.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_FYBER_NO_CACHE = Var.define("Fe_Ad_Fyber.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_FYBER_PLAYLIST_COMPLETE = Var.define("Fe_Ad_Fyber.Playlist_Complete", false);

    // Fyber Marketplace
    public static Var<Boolean> FE_AD_FYBER_MARKETPLACE_ENABLED = Var.define("Fe_Ad_Fyber_Marketplace.Enabled", true);
    public static Var<Boolean> FE_AD_FYBER_MARKETPLACE_CACHE_ENABLED = Var.define("Fe_Ad_Fyber_Marketplace.Cache_Enabled", false);
    public static Var<Integer> FE_AD_FYBER_MARKETPLACE_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Fyber_Marketplace.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_FYBER_MARKETPLACE_NO_CACHE = Var.define("Fe_Ad_Fyber_Marketplace.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_FYBER_MARKETPLACE_PLAYLIST_COMPLETE = Var.define("Fe_Ad_Fyber_Marketplace.Playlist_Complete", false);

    //MWX
    public static Var<Boolean> FE_AD_MWX_ENABLED = Var.define("Fe_Ad_MWX.Enabled", true);
    public static Var<Boolean> FE_AD_MWX_CACHE_ENABLED = Var.define("Fe_Ad_MWX.Cache_Enabled", false);
    public static Var<Integer> FE_AD_MWX_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_MWX.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_MWX_NO_CACHE = Var.define("Fe_Ad_MWX.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_MWX_PLAYLIST_COMPLETE = Var.define("Fe_Ad_MWX.Playlist_Complete", false);

    // Nimbus
    public static Var<Boolean> FE_AD_NIMBUS_ENABLED = Var.define("Fe_Ad_Nimbus.Enabled", true);
    public static Var<Boolean> FE_AD_NIMBUS_CACHE_ENABLED = Var.define("Fe_Ad_Nimbus.Cache_Enabled", false);
    public static Var<Integer> FE_AD_NIMBUS_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Nimbus.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_NIMBUS_NO_CACHE = Var.define("Fe_Ad_Nimbus.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_NIMBUS_PLAYLIST_COMPLETE = Var.define("Fe_Ad_Nimbus.Playlist_Complete", false);

    // Ogury
    public static Var<Boolean> FE_AD_OGURY_ENABLED = Var.define("Fe_Ad_Ogury.Enabled", true);
    public static Var<Boolean> FE_AD_OGURY_CACHE_ENABLED = Var.define("Fe_Ad_Ogury.Cache_Enabled", false);
    public static Var<Integer> FE_AD_OGURY_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Ogury.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_OGURY_NO_CACHE = Var.define("Fe_Ad_Ogury.No_Cache", VARIANT_A);
    /**
     * DraraTix, Facebook interstitial, Facebook rewarded video and MillennialMedia each get only
     * cache, timeout and No_Cache settings. IronSource and Tapjoy get only a timeout.
     */
    public static Var<Boolean> FE_AD_DRARATIX_CACHE_ENABLED = Var.define("Fe_Ad_DraraTix.Cache_Enabled", false);
    public static Var<Integer> FE_AD_DRARATIX_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_DraraTix.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_DRARATIX_NO_CACHE = Var.define("Fe_Ad_DraraTix.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_FACEBOOK_INTERSTITIAL_CACHE_ENABLED = Var.define("Fe_Ad_Facebook_Interstitial.Cache_Enabled", false);
    public static Var<Integer> FE_AD_FACEBOOK_INTERSTITIAL_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Facebook_Interstitial.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_FACEBOOK_INTERSTITIAL_NO_CACHE = Var.define("Fe_Ad_Facebook_Interstitial.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_FACEBOOK_REWARDED_VIDEO_CACHE_ENABLED = Var.define("Fe_Ad_Facebook_Rewarded_Video.Cache_Enabled", false);
    public static Var<Integer> FE_AD_FACEBOOK_REWARDED_VIDEO_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Facebook_Rewarded_Video.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_FACEBOOK_REWARDED_VIDEO_NO_CACHE = Var.define("Fe_Ad_Facebook_Rewarded_Video.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_MILLENNIALMEDIA_CACHE_ENABLED = Var.define("Fe_Ad_MillennialMedia.Cache_Enabled", false);
    public static Var<Integer> FE_AD_MILLENNIALMEDIA_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_MillennialMedia.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_MILLENNIALMEDIA_NO_CACHE = Var.define("Fe_Ad_MillennialMedia.No_Cache", VARIANT_A);
    public static Var<Integer> FE_AD_IRONSOURCE_INTERSTITIAL_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_IronSource_Interstitial.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<Integer> FE_AD_IRONSOURCE_REWARDED_VIDEO_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_IronSource_Rewarded_Video.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<Integer> FE_AD_TAPJOY_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_Tapjoy.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    /**
     * Both login switches default to true; the two test-registration flags below default to false.
     */
    public static Var<Boolean> FE_FACEBOOK_LOGIN_ENABLED = Var.define("Fe_Facebook_Login.Enabled", true);
    public static Var<Boolean> FE_GOOGLE_LOGIN_ENABLED = Var.define("Fe_Google_Login.Enabled", true);
    public static Var<Boolean> FE_TEST_REGISTRATION_FACEBOOK = Var.define("Fe_Test_Registration.Facebook", false);
    public static Var<Boolean> FE_TEST_REGISTRATION_GOOGLE = Var.define("Fe_Test_Registration.Google", false);
    public static Var<Boolean> FE_SHARE_FUNNEL_CONFETTI = Var.define("Fe_Share_Funnel.Confetti", false);
    public static Var<Boolean> FE_POPUP_CAMPAIGNLINKURL = Var.define("Fe_Popup.CampaignLinkUrl", false);
    /**
     * Ogury's playlist flag is declared here, apart from the Ogury block above, so search by the
     * "Fe_Ad_Ogury" prefix to find all of that network's settings.
     */
    public static Var<Boolean> FE_AD_OGURY_PLAYLIST_COMPLETE = Var.define("Fe_Ad_Ogury.Playlist_Complete", false);

    // UnityAds
    public static Var<Boolean> FE_AD_UNITYADS_ENABLED = Var.define("Fe_Ad_UnityAds.Enabled", true);
    public static Var<Boolean> FE_AD_UNITYADS_CACHE_ENABLED = Var.define("Fe_Ad_UnityAds.Cache_Enabled", false);
    public static Var<Integer> FE_AD_UNITYADS_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Ad_UnityAds.Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);
    public static Var<String> FE_AD_UNITYADS_NO_CACHE = Var.define("Fe_Ad_UnityAds.No_Cache", VARIANT_A);
    public static Var<Boolean> FE_AD_UNITYADS_PLAYLIST_COMPLETE = Var.define("Fe_Ad_UnityAds.Playlist_Complete", false);

    /**
     * The `L` and `f` suffixes make these defaults a `Long` and a `Float`, matching the declared
     * `Var<Long>` and `Var<Float>` types.
     */
    public static Var<Long> FE_DASHBOARD_ANIMATION_DURATION = Var.define("Fe_Dashboard_Animation_Duration", 700L);
    public static Var<Float> FE_DASHBOARD_ANIMATION_DELAY = Var.define("Fe_Dashboard_Animation_Delay", 0.3f);

    /**
     * The shared step timeout uses the same default of 7 as each per-network
     * Local_Step_Timer_Timeout, so all of them agree until one is overridden.
     */
    public static Var<Integer> FE_LOCAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Local_Step_Timer_Timeout", LOCAL_STEP_TIMER_TIMEOUT);

    public static Var<Boolean> FE_TAG_AD_EVENT = Var.define("Fe_Tag_Ad_Event", true);

    /**
     * `getWelcomeView` reads this value, and its default `ZIP_VIEW_C` matches one of that method's
     * `case` labels.
     */
    public static Var<String> FE_VIEWS_WELCOMESCREEN = Var.define("Fe_Views_WelcomeScreen", ZIP_VIEW_C);

    /**
     * Each welcome button has text, a position and a visibility flag; only the guest button also
     * has a color setting.
     */
    public static Var<String> FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_TEXT = Var.define("Fe_Views_WelcomeScreen_Buttons.Guest.Text", "PLAY AS A GUEST");
    /**
     * By default the positions are Facebook 0, Google 1, Email 2 and Guest 3, so the four buttons
     * each take a distinct index from 0 to 3. An override that duplicates an index breaks that
     * distinctness.
     */
    public static Var<Integer> FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_POSITION = Var.define("Fe_Views_WelcomeScreen_Buttons.Guest.Position", 3);
    public static Var<String> FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_COLOR = Var.define("Fe_Views_WelcomeScreen_Buttons.Guest.Color", "GRAY");
    public static Var<Boolean> FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_VISIBLE = Var.define("Fe_Views_WelcomeScreen_Buttons.Guest.Visible", true);

    public static Var<String> FE_VIEWS_WELCOMESCREEN_BUTTONS_EMAIL_TEXT = Var.define("Fe_Views_WelcomeScreen_Buttons.Email.Text", "PLAY WITH EMAIL");
    public static Var<Integer> FE_VIEWS_WELCOMESCREEN_BUTTONS_EMAIL_POSITION = Var.define("Fe_Views_WelcomeScreen_Buttons.Email.Position", 2);
    public static Var<Boolean> FE_VIEWS_WELCOMESCREEN_BUTTONS_EMAIL_VISIBLE = Var.define("Fe_Views_WelcomeScreen_Buttons.Email.Visible", true);

    public static Var<String> FE_VIEWS_WELCOMESCREEN_BUTTONS_GOOGLE_TEXT = Var.define("Fe_Views_WelcomeScreen_Buttons.Google.Text", "CONTINUE WITH GOOGLE");
    public static Var<Integer> FE_VIEWS_WELCOMESCREEN_BUTTONS_GOOGLE_POSITION = Var.define("Fe_Views_WelcomeScreen_Buttons.Google.Position", 1);
    public static Var<Boolean> FE_VIEWS_WELCOMESCREEN_BUTTONS_GOOGLE_VISIBLE = Var.define("Fe_Views_WelcomeScreen_Buttons.Google.Visible", true);

    public static Var<String> FE_VIEWS_WELCOMESCREEN_BUTTONS_FACEBOOK_TEXT = Var.define("Fe_Views_WelcomeScreen_Buttons.Facebook.Text", "CONTINUE WITH FACEBOOK");
    public static Var<Integer> FE_VIEWS_WELCOMESCREEN_BUTTONS_FACEBOOK_POSITION = Var.define("Fe_Views_WelcomeScreen_Buttons.Facebook.Position", 0);
    public static Var<Boolean> FE_VIEWS_WELCOMESCREEN_BUTTONS_FACEBOOK_VISIBLE = Var.define("Fe_Views_WelcomeScreen_Buttons.Facebook.Visible", true);

    /**
     * The top and bottom welcome messages are plain strings, so replacing the text remotely needs
     * no app change.
     */
    public static Var<String> FE_VIEWS_WELCOMESCREEN_MESSAGE_BOTTOM = Var.define("Fe_Views_WelcomeScreen_Message_Bottom", "Garrolin Sweepstakes are available to U.S. Residents only!");
    public static Var<String> FE_VIEWS_WELCOMESCREEN_MESSAGE_TOP = Var.define("Fe_Views_WelcomeScreen_Message_Top", "Register for your chance to become a MILLIONAIRE!");
    /**
     * Both toast timeouts start from the same `TOAST_MESSAGE_TIMEOUT` default of 5 but can be
     * overridden separately.
     */
    public static Var<Long> FE_TOAST_MESSAGE_CHALLENGE_TIMEOUT = Var.define("Fe_Toast_Message.Challenge_Timeout", TOAST_MESSAGE_TIMEOUT);
    public static Var<Long> FE_TOAST_MESSAGE_VIP_TIMEOUT = Var.define("Fe_Toast_Message.VIP_Timeout", TOAST_MESSAGE_TIMEOUT);

    public static Var<Boolean> FE_SCRATCH_SAVED_INSTANCE_STATE = Var.define("Fe_Scratch_Saved_Instance_State", false);

    /**
     * The global step timeout defaults to 600, compared with 7 for the local step timeouts above.
     */
    public static Var<Integer> FE_GLOBAL_STEP_TIMER_TIMEOUT = Var.define("Fe_Global_Step_Timer_Timeout", GLOBAL_STEP_TIMER_TIMEOUT);

    public static Var<Boolean> FE_SCRATCH_SOUND = Var.define("Fe_Scratch_Sound", false);

    public static Var<Boolean> FE_AUTO_SCRATCH = Var.define("Fe_Auto_Scratch", false);

    public static Var<Boolean> FE_SSL_PIN = Var.define("Fe_Ssl_Pin", true);

    /**
     * These home-screen settings are letter variants tested with `isA` to `isD`. Most default to
     * A, while the CPI wall chevron defaults to B.
     */
    public static Var<String> FE_HOME_VIP = Var.define("Fe_Home_VIP", VARIANT_A);

    public static Var<String> FE_HOME_CASH = Var.define("Fe_Home_Cash", VARIANT_A);

    public static Var<Boolean> FE_VIP_2_ANIMATION_ICON = Var.define("Fe_VIP_2_Animation.Icon", false);
    public static Var<Long> FE_VIP_2_ANIMATION_ICON_DURATION = Var.define("Fe_VIP_2_Animation.Icon_Duration", 1300L);

    public static Var<Boolean> FE_VIP_2_ANIMATION_BACKGROUND = Var.define("Fe_VIP_2_Animation.Background", false);
    public static Var<Long> FE_VIP_2_ANIMATION_BACKGROUND_DURATION = Var.define("Fe_VIP_2_Animation.Background_Duration", 1300L);

    public static Var<Boolean> FE_VIP_2_DIAMOND = Var.define("Fe_VIP_2_Diamond", false);

    public static Var<Long> FE_CLOSE_BUTTON_DELAY = Var.define("Fe_Close_Delay", 1500L);

    public static Var<Boolean> FE_MEMORY_STATS_COLLECTION_ENABLED = Var.define("Fe_Memory_Stats_Collection_Enabled", false);

    public static Var<String> FE_CPI_WALL_CHEVRON = Var.define("Fe_Cpi_Wall_Chevron", VARIANT_B);

    /**
     * The fallback value is stored as a string variable, so it can be replaced remotely without an
     * app update.
     */
    public static Var<String> FE_IP_FALLBACK = Var.define("Fe_Ip_Fallback", "203.0.113.10");

    /**
     * These two offer-detail flags have opposite defaults, redirect off and market on.
     */
    public static Var<Boolean> FE_APP_INSTALL_WITH_VIDEO = Var.define("Fe_App_Install_With_Video", true);

    public static Var<Boolean> FE_REVENUE_OFFER_DETAIL_REDIRECT_URL = Var.define("Fe_Revenue_Offer_Detail_Redirect_Url", false);

    public static Var<Boolean> FE_REVENUE_OFFER_DETAIL_MARKET_URL = Var.define("Fe_Revenue_Offer_Detail_Market_Url", true);

    public static Var<Boolean> FE_WAKE_LOCK = Var.define("Fe_Wake_Lock", true);

    public static Var<String> FE_DASH_OPP_COMPLETE_CHECKMARK = Var.define("Fe_Dash_Opp_Complete_Checkmark", VARIANT_A);

    public static Var<String> FE_EXIT_APP_MODAL = Var.define("Fe_Exit_App_Modal", VARIANT_A);

    public static Var<String> FE_SOCIAL_BUTTON_ALIGNMENT = Var.define("Fe_Social_Button_Alignment", VARIANT_A);
    public static Var<String> FE_WALL_PROGRESS_BAR = Var.define("Fe_Wall_Progress_Bar", VARIANT_A);

    public static Var<Boolean> FE_EVENT_TRIGGERS = Var.define("Fe_Event_Triggers", true);

    /**
     * This is another letter variant, defaulting to B, so `isB` returns true for it unless it is
     * overridden.
     */
    public static Var<String> FE_REFRESH_STALE_OPPS_HOURLY = Var.define("Fe_Refresh_Stale_Opps_Hourly", VARIANT_B);

    public static Var<Boolean> FE_EXOPLAYER_ENABLED = Var.define("Fe_ExoPlayer.Enabled", true);

    public static Var<Boolean> FE_IAM_OPENURL_CUSTOM = Var.define("Fe_Iam_OpenUrl_Custom", false);

    /**
     * The radius ratio is a `Float` default of 1.25, and the threshold an `Integer` default of 55.
     */
    public static Var<Float> FE_SCRATCH_RADIUS_RATIO = Var.define("Fe_Scratch_Radius_Ratio", 1.25f);
    public static Var<Integer> FE_SCRATCH_THRESHOLD = Var.define("Fe_Scratch_Threshold", 55);

    /**
     * The static onboarding key defaults to variant B. The map variable below starts as an empty
     * `HashMap`, and every step variable's name begins with that map's name
     * "Fe_Onboarding_Static".
     */
    public static Var<String> FE_ONBOARDING_STATIC_KEY = Var.define("Fe_Onboarding_Static_Key", VARIANT_B);
    public static Var<Map<String, Object>> FE_ONBOARDING_STATIC = Var.define("Fe_Onboarding_Static", new HashMap<>());
    /**
     * `defineFile` declares file variables whose defaults here are image file names. Each step has
     * a Background file, an Image file and a Definition text.
     */
    public static Var<String> FE_ONBOARDING_STATIC_STEP_1_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_1.Background", "CR-9676_LA_Onboarding-Screen_Steps-1a_4b_7a_8a_Background.png");
    /**
     * Foreground fields are registered under the remote name "Image", not "Foreground", so use
     * ".Image" when overriding them.
     */
    public static Var<String> FE_ONBOARDING_STATIC_STEP_1_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_1.Image", "CR-9676_LA_Onboarding-Screen_Step-1a_2Final-Foreground.png");
    /**
     * Definition texts contain literal "<br>" markers followed by a newline, so whatever displays
     * them sees both.
     */
    public static Var<String> FE_ONBOARDING_STATIC_STEP_1_DEFINITION = Var.define("Fe_Onboarding_Static.Step_1.Definition", "There are many ways to be a WINNER in Garrolin.<br>\nYou can play scratch cards to win INSTANT CASH.");
    /**
     * Several steps reuse one background file name: steps 2 and 3 share one, and steps 1, 4, 7 and
     * 8 share another.
     */
    public static Var<String> FE_ONBOARDING_STATIC_STEP_2_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_2.Background", "CR-9676_LA_Onboarding-Screen_Steps-2a-3a_2Final-Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_2_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_2.Image", "CR-9676_LA_Onboarding-Screen_Step-2a_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_2_DEFINITION = Var.define("Fe_Onboarding_Static.Step_2.Definition", "Swipe your finger on the boxes to reveal the symbols.<br>\nMatch 3 and that card is a WINNER.");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_3_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_3.Background", "CR-9676_LA_Onboarding-Screen_Steps-2a-3a_2Final-Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_3_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_3.Image", "CR-9676_LA_Onboarding-Screen_Step-3a_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_3_DEFINITION = Var.define("Fe_Onboarding_Static.Step_3.Definition", "Don’t forget to scratch the BONUS BOX; there’s goodies in there.");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_4_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_4.Background", "CR-9676_LA_Onboarding-Screen_Steps-1a_4b_7a_8a_Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_4_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_4.Image", "CR-9676_LA_Onboarding-Screen_Step-4b_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_4_DEFINITION = Var.define("Fe_Onboarding_Static.Step_4.Definition", "Besides instant cash, you’re looking to collect tokens. Tokens are handy...");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_5_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_5.Background", "CR-9676_LA_Onboarding-Screen_Step-5c_2Final-Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_5_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_5.Image", "CR-9676_LA_Onboarding-Screen_Step-5c_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_5_DEFINITION = Var.define("Fe_Onboarding_Static.Step_5.Definition", "Use tokens to enter contests for more chances to win.<br>\nThere are drawings every day with guaranteed winners.");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_6_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_6.Background", "CR-9676_LA_Onboarding-Screen_Step-6b_2Final-Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_6_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_6.Image", "CR-9676_LA_Onboarding-Screen_Step-6b_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_6_DEFINITION = Var.define("Fe_Onboarding_Static.Step_6.Definition", "OR save up your tokens and trade them for a FREE gift card.");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_7_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_7.Background", "CR-9676_LA_Onboarding-Screen_Steps-1a_4b_7a_8a_Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_7_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_7.Image", "CR-9676_LA_Onboarding-Screen_Step-7a_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_7_DEFINITION = Var.define("Fe_Onboarding_Static.Step_7.Definition", "Don’t miss out on more opportunities for tokens, entries, and cash. Turn on notifications.");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_8_BACKGROUND = Var.defineFile("Fe_Onboarding_Static.Step_8.Background", "CR-9676_LA_Onboarding-Screen_Steps-1a_4b_7a_8a_Background.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_8_FOREGROUND = Var.defineFile("Fe_Onboarding_Static.Step_8.Image", "CR-9676_LA_Onboarding-Screen_Step-8a_2Final-Foreground.png");
    public static Var<String> FE_ONBOARDING_STATIC_STEP_8_DEFINITION = Var.define("Fe_Onboarding_Static.Step_8.Definition", "We’ve already given away over $10 million in prizes.<br>\nYou could be next. Start playing for FREE now!");

    /**
     * The playlist step switch defaults to on, and its No_Cache companion defaults to variant B
     * rather than the A used by the network blocks.
     */
    public static Var<Boolean> FE_PLAYLIST_STEP = Var.define("Fe_Playlist_Step", true);
    public static Var<String> FE_PLAYLIST_STEP_NO_CACHE = Var.define("Fe_Playlist_Step_No_Cache", VARIANT_B);

    /**
     * All four sunset account flags default to false.
     */
    public static Var<Boolean> FE_SUNSET_MY_ACCOUNT_HELP_ENABLED = Var.define("Fe_Sunset.My_Account_Help_Enabled", false);
    public static Var<Boolean> FE_SUNSET_MY_ACCOUNT_SETTINGS_ENABLED = Var.define("Fe_Sunset.My_Account_Settings_Enabled", false);
    public static Var<Boolean> FE_SUNSET_MY_ACCOUNT_FEEDBACK_ENABLED = Var.define("Fe_Sunset.My_Account_Feedback_Enabled", false);
    public static Var<Boolean> FE_SUNSET_MY_ACCOUNT_CLOSE_ENABLED = Var.define("Fe_Sunset.My_Account_Close_Enabled", false);

    /**
     * `FE_CCPA_MODE` should hold one of the three `CCPA_*` constants declared at the top.
     */
    public static Var<String> FE_CCPA_MODE = Var.define("Fe_CCPA_Mode", CCPA_DISABLED);

    /**
     * This string is the shared default of both permission-dialog variables, so code can compare
     * their values against `LEANPLUM`.
     */
    public final static String LEANPLUM = "leanplum";
    public static Var<String> FE_PERMISSION_DIALOG_STORAGE = Var.define("Fe_Permission_Dialog.Storage", LEANPLUM);
    public static Var<String> FE_PERMISSION_DIALOG_LOCATION = Var.define("Fe_Permission_Dialog.Location", LEANPLUM);

    /**
     * The FAQ and ticket switches default to variant D, tested with `isD`, and each is paired with
     * a URL string variable.
     */
    public static Var<String> FE_FEEDBACK_FAQS = Var.define("Fe_Feedback_FAQs", VARIANT_D);
    public static Var<String> FE_FEEDBACK_FAQS_URL = Var.define("Fe_Feedback_FAQs_Url", "https://app.example/faq-android");
    public static Var<String> FE_FEEDBACK_TICKETS = Var.define("Fe_Feedback_Tickets", VARIANT_D);
    public static Var<String> FE_FEEDBACK_TICKETS_URL = Var.define("Fe_Feedback_Tickets_Url", "https://app.example/support-ticket");

    /**
     * Both onboarding demo flags are off by default.
     */
    public static Var<Boolean> FE_ONBOARDING_CONTEST_DEMO = Var.define("Fe_Onboarding_Contest_Demo", false);
    public static Var<Boolean>  FE_ONBOARDING_SCRATCH_DEMO = Var.define("Fe_Onboarding_Scratch_Demo", false);

    // The onboarding_images_url setting points the tutorials' default images at this machine.
    private static final String ONBOARDING_IMAGES_URL = PropertyUtils.getProperty("onboarding_images_url", "http://cdn.example/images/onboarding/");
    /**
     * Each tutorial message has a Bubble image and a Face image, defined as a pair under
     * "Fe_Modular_Onboarding.<message>".
     */
    public static Var<String> FE_MODULAR_ONBOARDING_DASH_SCRATCH_TUTORIAL_MESSAGE_BUBBLE = Var.defineFile("Fe_Modular_Onboarding.dashscratchtutorialmessage.Bubble", ONBOARDING_IMAGES_URL + "tutorial_dash_scratch_tutorial_bubble.png");
    public static Var<String> FE_MODULAR_ONBOARDING_DASH_SCRATCH_TUTORIAL_MESSAGE_FACE = Var.defineFile("Fe_Modular_Onboarding.dashscratchtutorialmessage.Face", ONBOARDING_IMAGES_URL + "tutorial_dash_scratch_tutorial_face.png");
    public static Var<String> FE_MODULAR_ONBOARDING_SCRATCH_GAME_TUTORIAL_MESSAGE_BUBBLE = Var.defineFile("Fe_Modular_Onboarding.scratchgametutorialmessage.Bubble", ONBOARDING_IMAGES_URL + "tutorial_scratch_game_tutorial_bubble.png");
    public static Var<String> FE_MODULAR_ONBOARDING_SCRATCH_GAME_TUTORIAL_MESSAGE_FACE = Var.defineFile("Fe_Modular_Onboarding.scratchgametutorialmessage.Face", ONBOARDING_IMAGES_URL + "tutorial_scratch_game_tutorial_face.png");
    public static Var<String> FE_MODULAR_ONBOARDING_DASH_EARN_USE_TOKEN_TUTORIAL_MESSAGE_BUBBLE = Var.defineFile("Fe_Modular_Onboarding.dashearnusetokentutorialmessage.Bubble", ONBOARDING_IMAGES_URL + "tutorial_dash_earn_use_tokens.png");
    public static Var<String> FE_MODULAR_ONBOARDING_DASH_EARN_USE_TOKEN_TUTORIAL_MESSAGE_FACE = Var.defineFile("Fe_Modular_Onboarding.dashearnusetokentutorialmessage.Face", ONBOARDING_IMAGES_URL + "EMPTY.png");
    public static Var<String> FE_MODULAR_ONBOARDING_EARN_USE_TOKEN_TUTORIAL_MESSAGE_1_BUBBLE = Var.defineFile("Fe_Modular_Onboarding.earnusetokentutorialmessage1.Bubble", "");
    public static Var<String> FE_MODULAR_ONBOARDING_EARN_USE_TOKEN_TUTORIAL_MESSAGE_1_FACE = Var.defineFile("Fe_Modular_Onboarding.earnusetokentutorialmessage1.Face", "");
    public static Var<String> FE_MODULAR_ONBOARDING_EARN_USE_TOKEN_TUTORIAL_MESSAGE_2_BUBBLE = Var.defineFile("Fe_Modular_Onboarding.earnusetokentutorialmessage2.Bubble", ONBOARDING_IMAGES_URL + "tutorial_earn_use_tokens_2.png");
    public static Var<String> FE_MODULAR_ONBOARDING_EARN_USE_TOKEN_TUTORIAL_MESSAGE_2_FACE = Var.defineFile("Fe_Modular_Onboarding.earnusetokentutorialmessage2.Face", ONBOARDING_IMAGES_URL + "EMPTY.png");
    public static Var<String> FE_MODULAR_ONBOARDING_DASH_DEMO_CONTEST_TUTORIAL_MESSAGE_BUBBLE = Var.defineFile("Fe_Modular_Onboarding.dashdemocontesttutorialmessage.Bubble", "");
    public static Var<String> FE_MODULAR_ONBOARDING_DASH_DEMO_CONTEST_TUTORIAL_MESSAGE_FACE = Var.defineFile("Fe_Modular_Onboarding.dashdemocontesttutorialmessage.Face", "");
    
    /**
     * The onboarding timeout is an `Integer` variable with its own literal default, not derived
     * from the step timer constants.
     */
    public static Var<Integer> FE_MODULAR_ONBOARDING_TIMEOUT = Var.define("Fe_Modular_Onboarding_Timeout",6000000);
    /**
     * `List.toString` turns the three module names into one bracketed, comma-and-space separated
     * string, so the default order is held in a `String` variable rather than a list.
     */
    public static Var<String> FE_MODULAR_ONBOARDING_ORDER = Var.define("Fe_Modular_Onboarding_Order", Arrays.asList("dashscratchtutorialmodule", "dashearnusetokentutorialmodule","dashdemocontesttutorialmodule" ).toString());
    
    public static Var<Boolean> FE_LET_IT_SNOW = Var.define("Fe_Let_It_Snow",false);

    public static Var<Boolean> FE_ONBOARDING_SCRATCH_GAME_BACK_PRESSED = Var.define("Fe_Onboarding_Scratch_Game_Back_Pressed",false);

    /**
     * `Collections.emptyList().toString()` is "[]", which `getStringListFromStringVar` parses into
     * an empty list, so nothing is blocked by default.
     */
    public static Var<String> FE_EVENT_BLOCK_LIST_STRING_FIREBASE = Var.define("Fe_Event_Block_List.String.Firebase", Collections.emptyList().toString());

    public static Var<String> FE_EVENT_BLOCK_LIST_STRING_AMPLITUDE = Var.define("Fe_Event_Block_List.String.Amplitude", Collections.emptyList().toString());

    /**
     * The `List_String` variants hold the same kind of data as a typed list and also default to
     * empty.
     */
    public static Var<List<String>> FE_EVENT_BLOCK_LIST_LIST_STRING_FIREBASE = Var.define("Fe_Event_Block_List.List_String.Firebase", Collections.emptyList());

    public static Var<List<String>> FE_EVENT_BLOCK_LIST_LIST_STRING_AMPLITUDE = Var.define("Fe_Event_Block_List.List_String.Amplitude", Collections.emptyList());

    /**
     * The Leanplum block list defaults to the `toString` of each listed event type, joined by
     * `List.toString` into a bracketed, comma-and-space separated string. The entries are not
     * quoted JSON strings.
     */
    public static Var<String> FE_EVENT_BLOCK_LIST_STRING_LEANPLUM = Var.define("Fe_Event_Block_List.String.Leanplum", Arrays.asList(
            EventConstants.EventType.AD_CALLBACK.toString(),
            EventConstants.EventType.AD_INIT.toString(),
            EventConstants.EventType.AD_INIT_CALLBACK.toString(),
            EventConstants.EventType.AD_INVENTORY.toString(),
            EventConstants.EventType.FAIL_LEPRECHAUN.toString(),
            EventConstants.EventType.IP_FALLBACK.toString(),
            EventConstants.EventType.JRG_EXCEPTION.toString(),
            EventConstants.EventType.LEANPLUM_EXCEPTION.toString(),
            EventConstants.EventType.LEANPLUM_FAILURE.toString(),
            EventConstants.EventType.LEANPLUM_MESSAGE_DISPLAYED.toString(),
            EventConstants.EventType.LEANPLUM_TIMEOUT.toString(),
            EventConstants.EventType.LEANPLUM_TUTORIAL_FAILURE.toString(),
            EventConstants.EventType.LEANPLUM_VARIABLES_CHANGED.toString(),
            EventConstants.EventType.MESSAGE.toString(),
            EventConstants.EventType.ONBOARDING_ZIP_CODE.toString(),
            EventConstants.EventType.ONBOARDING_ZIP_VIEW.toString(),
            EventConstants.EventType.OPP_STEP_TIMEOUT.toString(),
            EventConstants.EventType.REVENUE_OFFER_DETAIL_MARKET_URL.toString(),
            EventConstants.EventType.REVENUE_OFFER_DETAIL_REDIRECT_URL.toString(),
            EventConstants.EventType.SCRATCH_CARD_VIEW.toString(),
            EventConstants.EventType.SCRATCH_HINT_SHOWN.toString(),
            EventConstants.EventType.SCRATCH_START.toString(),
            EventConstants.EventType.SCRATCH_VIEW_EXCEPTION.toString(),
            EventConstants.EventType.TRY_CATCH_EXCEPTION.toString()
    ).toString());

    /**
     * The list-typed Leanplum block list defaults to empty, so its default differs from the string
     * form above, which names event types.
     */
    public static Var<List<String>> FE_EVENT_BLOCK_LIST_LIST_STRING_LEANPLUM = Var.define("Fe_Event_Block_List.List_String.Leanplum", Collections.emptyList());

    /**
     * The onboarding token value flag is off by default.
     */
    public static Var<Boolean> FE_ONBOARDING_TOKEN_VALUE = Var.define("Fe_Onboarding_Token_Value", false);

    /**
     * `equalsIgnoreCase` against `VARIANT_A` means "A" and "a" both return true; any other text,
     * including "AA", returns false.
     */
    public static boolean isA(String val) {
        return val.equalsIgnoreCase(VARIANT_A);
    }

    /**
     * This reads `value()` at each call, so a value that changes between calls is reflected on the
     * next check rather than fixed at load time.
     */
    public static boolean isA(Var<String> val) {
        return isA(val.value());
    }

    /**
     * `isB` compares against `VARIANT_B` ignoring case, the same way `isA` does.
     */
    public static boolean isB(String val) {
        return val.equalsIgnoreCase(VARIANT_B);
    }

    public static boolean isB(Var<String> val) {
        return isB(val.value());
    }

    /**
     * The C and D string overloads are private, so outside code can test those variants only
     * through the `Var` overloads.
     */
    private static boolean isC(String val) {
        return val.equalsIgnoreCase(VARIANT_C);
    }

    public static boolean isC(Var<String> val) {
        return isC(val.value());
    }

    private static boolean isD(String val) {
        return val.equalsIgnoreCase(VARIANT_D);
    }

    public static boolean isD(Var<String> val) {
        return isD(val.value());
    }

    /**
     * Returns a primitive boolean with fallbacks. A null `Var` gives false; otherwise the current
     * value is used if non-null, then the default if non-null, and false if both are null.
     */
    public static boolean isTrue(Var<Boolean> val) {
        if (val == null) {
            return false;
        }

        // Checking for null before returning avoids the `NullPointerException` that auto-unboxing
        // a null `Boolean` would throw.
        if (val.value() != null) {
            return val.value();
        }
        if (val.defaultValue() != null) {
            return val.defaultValue();
        }
        return false;
    }

    /**
     * Combines the global ads switch with a per-network flag passed by the caller. For example, a
     * global value of true with an argument of false returns false, and the argument matters only
     * while the global switch is on.
     */
    public static boolean getAdEnabled(boolean ad) {
        return LeanplumVariables.FE_ADS_ENABLED.value() && ad;
    }

    /**
     * Gates a per-network cache flag by the global cache switch. With the defaults (global true,
     * and for example AdColony cache false), passing `FE_AD_ADCOLONY_CACHE_ENABLED.value()`
     * returns false.
     */
    public static boolean getAdCacheEnabled(boolean ad) {
        return LeanplumVariables.FE_ADS_CACHE_ENABLED.value() && ad;
    }

    /**
     * Parses a string variable holding a JSON array into a list of strings. For example, a value
     * of ["x","y"] yields a list of x then y. Any failure leaves whatever was added before it, and
     * the method always returns a non-null list.
     */
    public static List<String> getStringListFromStringVar(Var<String>  var) {
        // The list is created before the `try` block so that it can be returned even when parsing
        // throws.
        List<String> list = new ArrayList<>();
        try {
            String json = var.value();
            // `TextUtils.isEmpty` is true for both null and "", so either one skips parsing and
            // yields an empty list.
            if (!TextUtils.isEmpty(json)) {
                // The `JSONArray` constructor throws on text that is not a JSON array. Because
                // this happens before any element is added, a malformed value yields an empty
                // list.
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // `getString` returns each element as a string, coercing non-string elements,
                    // so a numeric element such as 5 is added as "5".
                    list.add(jsonArray.getString(i));
                }
            }
        } catch (Exception exception) {
            // The exception is caught here: its stack trace is printed and not rethrown, so
            // callers never see a parse error. This includes a `NullPointerException` from a null
            // `var` argument.
            exception.printStackTrace();
        }
        // The result may be empty but is never null, so callers can iterate over it without a null
        // check.
        return list;
    }

    /**
     * Maps the welcome-screen variant to the activity class to open. Every branch, including
     * `default`, returns `VerifyZipcodeActivity_C`.
     */
    public static Class<?> getWelcomeView() {
        // A `switch` on a string matches with `equals`, so it is case-sensitive, unlike the `isA`
        // to `isD` helpers; "zipviewc" would fall to the `default` branch.
        switch (LeanplumVariables.FE_VIEWS_WELCOMESCREEN.value()) {
            case WELCOME_VIEW:
                return VerifyZipcodeActivity_C.class;
            case ZIP_VIEW_B:
                return VerifyZipcodeActivity_C.class;
            case ZIP_VIEW_C:
                return VerifyZipcodeActivity_C.class;
            case ZIP_VIEW_D:
                return VerifyZipcodeActivity_C.class;
            case ZIP_VIEW_E:
                return VerifyZipcodeActivity_C.class;
            // Any value not listed above, such as an unknown view name from a remote override,
            // takes this branch.
            default:
                return VerifyZipcodeActivity_C.class;
        }
    }
}
