/*
 * Opens a list of activity classes one by one and records every throwable that any of them raises,
 * so that one failing screen does not hide the others. screens() maps a label to an intent. Most
 * intents come from screen(), which only names the class. Route-step screens come from step(),
 * which adds a shared set of step extras before each screen's own extras are chained on. Every
 * test first stores a guest's tokens while the server rule is running. The last two tests each
 * open a single ad-step screen in an edge case and check the result code it finishes with.
 */
package com.garrolin.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adunits.GarrolinAdActivity;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.adunits.SmartAdServerActivity;
import com.melbevo.garrolin.core.core.handlers.StepHandler;
import com.melbevo.garrolin.core.core.utils.OAuthHelperWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every screen the manifest declares that no job's test opens: each is started, as a returning guest with the
 * stand-in server up, with the extras its code reads (an empty intent where it reads none), and must open
 * without a crash. All failures are reported together.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesLaunchTest {
    /**
     * The rule wraps each test, and screens() builds several extras from its base URL.
     */
    @Rule
    public final RunningServer server = new RunningServer();

    /** Each screen's intent, with the extras its code reads as the app's callers put them. */
    private Map<String, Intent> screens() {
        // LinkedHashMap keeps insertion order, so screens open, and failures are listed, in the
        // order they are put here. Each key is unique: a later put under the same key would
        // replace the earlier intent while keeping that entry's place.
        Map<String, Intent> s = new LinkedHashMap<>();
        // These screens read no extras, so each gets a bare intent that only names its class.
        for (String name : new String[]{
                "com.adcolony.sdk.AdColonyPubServicesOverlayActivity",
                "com.adcolony.sdk.OverlayActivityImpl",
                "com.admarvel.android.ads.AdMarvelPostitialActivity",
                "com.draratix.mediate.HyprMarketplaceAdapterActivity",
                "com.fenlania.internal.c.TRSurveyActivity",
                "com.lanrania.sdk.controller.InterstitialActivity",
                "com.garrolin.scratch.BaseFunnelActivity",
                "com.garrolin.scratch.DwollaLoginActivity",
                "com.garrolin.scratch.Feedback_ContactTeamActivity",
                "com.garrolin.scratch.OnboardingActivity",
                "com.garrolin.scratch.PrizeActivity",
                "com.garrolin.scratch.Settings_AccountHistoryActivity",
                "com.garrolin.scratch.Settings_EditAccountActivity",
                "com.garrolin.scratch.Settings_HapticFeedbackActivity",
                "com.garrolin.scratch.Settings_NotificationsActivity",
                "com.garrolin.scratch.VerifyZipcodeActivity",
                "com.melbevo.garrolin.core.core.FacebookAdActivity",
                "com.melbevo.garrolin.core.core.GarrolinBaseActivity",
                "com.melbevo.garrolin.core.core.GooglePlusOneActivity",
                "com.melbevo.garrolin.core.core.InMobiAdActivity",
                "com.melbevo.garrolin.core.core.LoggerActivity",
                "com.melbevo.garrolin.core.core.RafflePreviewActivity",
                "com.melbevo.garrolin.core.core.TremorAdActivity",
                "com.melbevo.garrolin.core.core.adunits.ChartboostAdActivity",
                "com.melbevo.garrolin.core.core.adunits.DisplayIOInfeedAdActivity",
                "com.melbevo.garrolin.core.core.adunits.PretioAdActivity",
                "com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity",
        }) {
            // The key is the class name, which the test later passes to Class.forName through the
            // intent's component.
            s.put(name, screen(name));
        }
        // Dashboard's error screens: the network error's type and message.
        for (String name : new String[]{"com.garrolin.scratch.FailLeprechaunActivity", "com.garrolin.scratch.RoadblockActivity"}) {
            // Both error screens get the same error type and message under the same two keys.
            s.put(name, screen(name).putExtra("neNetworkErrorType", NetworkError.ErrorTypes.ROADBLOCK)
                    .putExtra("neNetworkErrorMessage", "Closed for the night"));
        }
        // Extras of a completed social sign-up: the sign-up source flag, then gender, first and
        // last name, and a user id.
        s.put("com.garrolin.scratch.SocialRegisterCompleteActivity", screen("com.garrolin.scratch.SocialRegisterCompleteActivity")
                .putExtra("isFacebook", true).putExtra("gender", "female").putExtra("first", "Ada").putExtra("last", "Byron")
                .putExtra("uid", "fb-1001"));
        s.put("com.garrolin.scratch.WebViewActivity", screen("com.garrolin.scratch.WebViewActivity")
                .putExtra("ASSET_TYPE", com.garrolin.scratch.WebViewActivity.AssetType.PRIVACY_POLICY));
        // The page and the callback URL are the running server's path and the class's own default,
        // so no outside host is loaded.
        s.put("com.melbevo.garrolin.core.core.utils.OAuthHelperWebView", screen("com.melbevo.garrolin.core.core.utils.OAuthHelperWebView")
                .putExtra(OAuthHelperWebView.INTENT_EXTRA_KEY_URL, server.getBaseUrl() + "/help/oauth")
                .putExtra(OAuthHelperWebView.INTENT_EXTRA_KEY_OAUTH_CALLBACK_URL, OAuthHelperWebView.DEFAULT_OAUTH_CALLBACK_URL));
        s.put("com.melbevo.garrolin.core.core.AdColonyAdActivityKill", screen("com.melbevo.garrolin.core.core.AdColonyAdActivityKill")
                .putExtra("intent_zone_id_key", "vz0001"));
        s.put("com.melbevo.garrolin.core.core.AdMobAdActivityKill", screen("com.melbevo.garrolin.core.core.AdMobAdActivityKill")
                .putExtra("AD_UNIT_ID", "ca-app-pub-0000/0001"));
        s.put("com.melbevo.garrolin.core.core.GarrolinAdActivity", screen("com.melbevo.garrolin.core.core.GarrolinAdActivity")
                .putExtra("AWARD_TYPE", "T").putExtra("AWARD_VALUE", "5"));
        s.put("com.melbevo.garrolin.core.core.HaloPrizeActivity", screen("com.melbevo.garrolin.core.core.HaloPrizeActivity")
                .putExtra("description", "Weekly Drawing").putExtra("reward_value", "5").putExtra("reward_type", "R"));
        s.put("com.melbevo.garrolin.core.core.PretioAdActivity", screen("com.melbevo.garrolin.core.core.PretioAdActivity")
                .putExtra("reward_value", "5").putExtra("reward_type", "T"));
        // Both hamster-wheel screens take the same reward extras: amount "5", type "T",
        // incentivized.
        for (String name : new String[]{"com.melbevo.garrolin.core.core.adunits.HamsterWheelActivity",
                "com.melbevo.garrolin.core.core.adunits.HamsterWheelAdActivity"}) {
            s.put(name, screen(name).putExtra("r", "5").putExtra("t", "T").putExtra("isIncentivized", true));
        }
        // Route steps' screens: the extras OpStep.createIntent puts, then each step's own.
        s.put("com.garrolin.scratch.ContestActivity", step("com.garrolin.scratch.ContestActivity", "prizeredeem", ""));
        // The tiered contest reuses the contest screen's shape, with only the step label changed.
        s.put("com.garrolin.scratch.TieredContestActivity", step("com.garrolin.scratch.TieredContestActivity", "takeover_prizeredeem", ""));
        s.put("com.garrolin.scratch.DwollaRedeemActivity", step("com.garrolin.scratch.DwollaRedeemActivity", "dwollacheckout", "")
                .putExtra("target_fragment", "fragment_checkout").putExtra("opp_id", "7001"));
        // step_content is a JSON string that the screen parses itself. Here it carries a
        // presentation view and a header.
        s.put("com.garrolin.scratch.RedemptionSelect", step("com.garrolin.scratch.RedemptionSelect", "cashrewardopps",
                "{\"PresentationView\":\"mp-giftcards\",\"HeaderMessage\":\"Pick a gift card\"}"));
        s.put("com.garrolin.scratch.ShippingAddressActivity", step("com.garrolin.scratch.ShippingAddressActivity", "inlineshipping", "")
                .putExtra("PRIZE_TYPE", "reward"));
        s.put("com.melbevo.garrolin.core.core.RaffleLandingActivity", step("com.melbevo.garrolin.core.core.RaffleLandingActivity", "rafflelanding", "")
                .putExtra("description", "Weekly Drawing").putExtra("reward_type", "R").putExtra("reward_value", "5"));
        s.put("com.melbevo.garrolin.core.core.PostRaffleActivity", step("com.melbevo.garrolin.core.core.PostRaffleActivity", "postraffle", "")
                .putExtra("preview_blurb", "Drawn on Friday").putExtra("thumbnail_url", server.getBaseUrl() + "/cdn/skins/postroll.jpg?v=1"));
        s.put("com.melbevo.garrolin.core.core.adunits.FacebookAdActivity", step("com.melbevo.garrolin.core.core.adunits.FacebookAdActivity", "fban", "")
                .putExtra("PlacementId", "YOUR_FACEBOOK_PLACEMENT_ID").putExtra("SponsoredAdText", "Sponsored"));
        s.put("com.melbevo.garrolin.core.core.PrerollActivity", step("com.melbevo.garrolin.core.core.PrerollActivity", "preroll", "")
                .putExtra("content", server.getBaseUrl() + "/help/preroll"));
        s.put("com.melbevo.garrolin.core.core.AdLargeActivity", step("com.melbevo.garrolin.core.core.AdLargeActivity", "adlarge", "")
                .putExtra("obj_url", server.getBaseUrl() + "/help/ad").putExtra("default_timer", 5));
        s.put("com.melbevo.garrolin.core.core.PromoVideoAdActivity", step("com.melbevo.garrolin.core.core.PromoVideoAdActivity", "promovideo", "")
                .putExtra("bkgimg", server.getBaseUrl() + "/cdn/images/promo/bkg.png").putExtra("msg", "Watch and win")
                .putExtra("TotalDaysPlayed", 3));
        s.put("com.melbevo.garrolin.core.core.adunits.ExoPlayerActivity", step("com.melbevo.garrolin.core.core.adunits.ExoPlayerActivity", "exoplayer", "")
                .putExtra("Url", server.getBaseUrl() + "/cdn/video/promo.mp4"));
        // Shared prefix for the onboarding images used in the three step contents below. All of
        // them point at the running server.
        String img = server.getBaseUrl() + "/cdn/images/onboarding/";
        s.put("com.melbevo.garrolin.core.core.CashIntroActivity", step("com.melbevo.garrolin.core.core.CashIntroActivity", "cashintro",
                "{\"Title\":\"Cash for grabs\",\"Button\":\"OK\",\"LuckyImageURL\":\"" + img + "lucky.png\",\"WinnerImageURLs\":[\"" + img + "w1.png\"],\"WinnerCount\":\"1,024\","
                        + "\"CashForGrab\":\"$5,000\",\"OnboardingViewEventName\":\"onboarding_cash_view\"}"));
        s.put("com.melbevo.garrolin.core.core.TokenIntroActivity", step("com.melbevo.garrolin.core.core.TokenIntroActivity", "tokenintro",
                "{\"Title\":\"Tokens\",\"Button\":\"OK\",\"LuckyImageURL\":\"" + img + "lucky.png\",\"ContestsTitle\":\"Contests\","
                        + "\"ContestsImageURLs\":[\"" + img + "c1.png\"],\"RewardsTitle\":\"Rewards\",\"RewardsImageURLs\":[\"" + img + "r1.png\"],"
                        + "\"OnboardingViewEventName\":\"onboarding_token_view\"}"));
        s.put("com.melbevo.garrolin.core.core.OnboardingRewardActivity", step("com.melbevo.garrolin.core.core.OnboardingRewardActivity",
                "onboardingreward", "{\"t\":\"T\",\"r\":\"25\",\"BackgroundImageUrl\":\"" + img + "reward.png\","
                        + "\"ButtonMessage\":\"Collect\",\"ButtonColor\":\"#FF8800\",\"OnboardingViewEventName\":\"onboarding_reward_view\"}"));
        s.put("com.garrolin.scratch.TakeoverActivity", step("com.garrolin.scratch.TakeoverActivity", "takeover",
                "{\"PresentationView\":\"takeover\",\"HeaderMessage\":\"You won!\",\"BodyMessage\":\"Pick one more\"}"));
        // One screen is opened once per label. The label is appended to the map key so that the
        // second put does not replace the first.
        for (String label : new String[]{"sharefunnel", "takeovershare"}) {
            s.put("com.garrolin.scratch.ShareFunnelActivity " + label, step("com.garrolin.scratch.ShareFunnelActivity", label,
                    "{\"HeaderMessage\":\"Share to win\",\"OfferMessage1\":\"One share\",\"ButtonMessage\":\"Continue\"}"));
        }
        // Opened once with an empty template and once with "post-roll". The empty case gives a key
        // that ends in a space.
        for (String template : new String[]{"", "post-roll"}) {
            s.put("com.garrolin.scratch.DxActivity " + template, step("com.garrolin.scratch.DxActivity", "dxwall",
                    "{\"HeaderMessage\":\"Try these apps\",\"Xenabled\":true,\"Campaigns\":[{\"CampaignId\":\"41\",\"OfferName\":\"Puzzle Town\","
                            + "\"ReengagementId\":\"r41\",\"VerificationId\":\"v41\",\"Package\":{\"Id\":\"com.example.puzzle\",\"Show\":true},"
                            + "\"Details\":{\"DetailUrl\":\"" + server.getBaseUrl() + "/cdn/images/dx/41.png\",\"AwardAmount\":25,\"AwardType\":\"T\","
                            + "\"Story\":\"Play Puzzle Town again\"}}]}")
                    .putExtra("OppName", "Daily apps").putExtra("template", template));
        }
        // Ad units whose steps OpStepFactory doesn't map: the extras their steps put; the stand-in SDKs fill no ad.
        s.put("com.melbevo.garrolin.core.core.CountdownActivity", step("com.melbevo.garrolin.core.core.CountdownActivity", "activepostroll", "")
                .putExtra("url", server.getBaseUrl() + "/help/ad").putExtra("label", "activepostroll").putExtra("oppId", "7001")
                .putExtra("stepNumber", 1));
        // Only a video id is added to the shared step extras.
        s.put("com.melbevo.garrolin.core.core.adunits.JWPlayerActivity", step("com.melbevo.garrolin.core.core.adunits.JWPlayerActivity", "jwplayer", "")
                .putExtra("video_id", "jw-1001"));
        s.put("com.melbevo.garrolin.core.core.adunits.AppNextAdActivity", step("com.melbevo.garrolin.core.core.adunits.AppNextAdActivity", "appnext", "")
                .putExtra("opp_id", "7001").putExtra("VideoLength", "15").putExtra("r", "5").putExtra("t", "T").putExtra("isIncentivized", true));
        // This Timeout of "10" overwrites the "0" that step() put, because putExtra keeps the last
        // value for a key.
        s.put("com.melbevo.garrolin.core.core.adunits.SmartAdServerActivity", step("com.melbevo.garrolin.core.core.adunits.SmartAdServerActivity", "smartadserver", "")
                .putExtra("Timeout", "10").putExtra("site_id", "1").putExtra("page_id", "p1").putExtra("video_format_id", "11")
                .putExtra("image_format_id", "12").putExtra("target_keyword", "").putExtra("template", "video").putExtra("RefChannel", ""));
        s.put("com.melbevo.garrolin.core.core.adunits.PollfishAdActivity", step("com.melbevo.garrolin.core.core.adunits.PollfishAdActivity", "pollfish", "")
                .putExtra("Timeout", "5").putExtra("r", "5").putExtra("t", "T").putExtra("isIncentivized", true));
        // Built with screen(), not step(), so it carries only its own extras, including its own
        // step_number and Timeout.
        s.put("com.melbevo.garrolin.core.core.adunits.YouTubeAdActivity", screen("com.melbevo.garrolin.core.core.adunits.YouTubeAdActivity")
                .putExtra("vid", "yt-1001").putExtra("t", "0").putExtra("autoplay", "true").putExtra("opp_id", "7001").putExtra("step_number", 1)
                .putExtra("Timeout", "10"));
        // Both screens get an identical garrolin_ad step with empty content. Under their adunits
        // names these keys differ from the core.core entries above.
        for (String name : new String[]{"com.melbevo.garrolin.core.core.adunits.GarrolinAdActivity",
                "com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity"}) {
            s.put(name, step(name, "garrolin_ad", ""));
        }
        return s;
    }

    /**
     * setClassName with the application context names a component in the app's own package. The
     * class itself is loaded only later, from that name.
     */
    private static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
    }

    /**
     * Package-private so that other tests in this package can build step intents. Every step gets
     * step id and number 1, label position 0, unique opp "u1", system opp "7001", Timeout "0", and
     * is neither catch-all nor playlist. Callers chain more putExtra calls, and any repeated key
     * overwrites these values. For example, the timeout test replaces Timeout "0" with "soon".
     */
    static Intent step(String name, String label, String content) {
        return screen(name).putExtra("step_label", label).putExtra("step_content", content).putExtra("step_id", 1)
                .putExtra("step_number", 1).putExtra("currentStepLabelPosition", 0).putExtra("uniqueOppID", "u1")
                .putExtra("systemOppID", "7001").putExtra("Timeout", "0").putExtra("IsCatchall", false)
                .putExtra("IsPlaylistStep", false);
    }

    /**
     * Sets up every screen in the map in turn and lists all the ones that throw.
     */
    @Test
    public void everyOtherDeclaredScreenOpensWithoutACrash() {
        // One stored guest serves every screen in the loop.
        StartTest.createGuestWithStoredTokens();
        // Collects one entry per failing screen, so the run does not stop at the first crash.
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Intent> screen : screens().entrySet()) {
            // Catching Throwable also catches AssertionError and Errors such as a missing class,
            // so the loop moves on to the next screen.
            try {
                // asSubclass throws ClassCastException for a name that is not an Activity. That
                // exception is caught and recorded like a crash. setup() takes the activity
                // through create, start and resume.
                ActivityController<? extends Activity> shown = Robolectric.buildActivity(
                        Class.forName(screen.getValue().getComponent().getClassName()).asSubclass(Activity.class), screen.getValue()).setup();
                // Its calls to the server are answered before it closes.
                long settled = System.currentTimeMillis() + 300;
                // The condition depends only on wall-clock time, so this is a fixed pause of about
                // 300 ms for each screen.
                StartTest.waitUntil(() -> System.currentTimeMillis() > settled);
                // A window proves the activity got through setup far enough to attach to one.
                assertTrue(shown.get().getWindow() != null);
                // Closed again, so that nothing it registered outlives it into the next screen or test.
                shown.pause().stop().destroy();
            } catch (Throwable e) {
                // The whole stack trace is kept, prefixed by the map key, so the final message
                // shows where each screen failed.
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                failures.add(screen.getKey() + ": " + trace);
            }
        }
        // Passes only when no screen failed. Otherwise the message gives the count and then every
        // trace.
        assertTrue(failures.size() + " screens crashed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * With only a class name and none of the step extras, the screen is expected to finish during
     * setup with result code 377.
     */
    @Test
    public void smartAdServerStepOpenedWithoutItsSettingsClosesWithItsErrorResult() {
        // Setup still needs a stored guest, as in the launch loop.
        StartTest.createGuestWithStoredTokens();
        ActivityController<SmartAdServerActivity> opened = Robolectric.buildActivity(SmartAdServerActivity.class,
                screen("com.melbevo.garrolin.core.core.adunits.SmartAdServerActivity")).setup();
        // isFinishing is checked right after setup, with no waiting, so the finish must happen
        // within the setup calls.
        assertTrue(opened.get().isFinishing());
        assertEquals(377, shadowOf(opened.get()).getResultCode());
        // Closed so that nothing it registered outlives this test.
        opened.pause().stop().destroy();
    }

    /**
     * Timeout "soon" cannot be read as a number. The timeout callback is invoked directly instead
     * of waiting for the timer.
     */
    @Test
    public void adStepWhoseTimeoutIsNoNumberEndsAsNoFillWhenItsTimeRunsOut() {
        StartTest.createGuestWithStoredTokens();
        // The same check is run for both ad-step screens.
        for (Class<? extends Activity> screen : Arrays.asList(GarrolinAdActivity.class, GarrolinOpStepActivity.class)) {
            // step() puts Timeout "0", and this later putExtra replaces it with "soon".
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen,
                    step(screen.getName(), "garrolin_ad", "").putExtra("Timeout", "soon")).setup();
            // What the step's timer calls when its time runs out.
            ((StepHandler.StepHandlerListener) opened.get()).onStepHandlerTimeout();
            // The class's simple name is the assertion message, so a failure says which of the two
            // screens broke.
            assertTrue(screen.getSimpleName(), opened.get().isFinishing());
            // Both screens must finish with GarrolinAdActivity's no-fill code, not only the first.
            assertEquals(screen.getSimpleName(), GarrolinAdActivity.RESULT_NO_FILL, shadowOf(opened.get()).getResultCode());
            // Each screen is closed before the next one is built.
            opened.pause().stop().destroy();
        }
    }
}
