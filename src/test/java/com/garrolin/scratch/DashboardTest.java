/*
 * Drives the dashboard activity and the fragments, dialogs and screens it opens. Each test starts
 * from a user stored on the running server and the intent the launcher's splash chain produces.
 * fromTheSplash runs the splash until it finishes and returns the single screen it started.
 * openDashboard builds the dashboard from that intent and waits until its tiles are loaded and the
 * card animation has finished. Most tests enter through landOnDashboard, then tap views, fire deep
 * links or press back, and poll with waitUntil. Screens the dashboard starts are read from its
 * started-activity queue, and results are handed back by hand. Two system properties set during a
 * test are cleared in @After.
 */
package com.garrolin.scratch;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.my_account.AccountTest;
import com.garrolin.scratch.lib.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.GarrolinWebViewActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.MessageQueueProcessor;
import com.melbevo.garrolin.core.core.adapters.DashboardRecyclerAdapter;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.dto.message.KiipLikeAdUnitMessage;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.game.ScratchGame;
import com.melbevo.garrolin.game.ScratchGameActivity;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard and its panels, reached as a returning user from the app's start against the stand-in server. Native
 * graphics with real draw traversals, so the tiles' entry animation plays in frames and ends as on a device: the
 * dashboard fetches alerts, the navigation menu and the ad chain only once it has ended.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {
    /**
     * Key of the Robolectric property that openDashboard sets before it builds the dashboard.
     */
    private static final String REAL_DRAWS = "robolectric.useRealDrawTraversals";

    /**
     * Serves every call the app makes during each test. Several tests change its state through the
     * setters it exposes.
     */
    @Rule
    public final RunningServer server = new RunningServer();

    /**
     * Points the feedback help URL at this server before each test. The FAQ test checks that the
     * web view's URL starts with this value.
     */
    @Before
    public void startServer() throws Exception {
        System.setProperty("garrolin.feedback_faqs_url", server.getBaseUrl() + "/hc/en-us");
    }

    /**
     * Clears both properties after each test. The draws property is cleared even where it was
     * never set.
     */
    @After
    public void stopServer() {
        System.clearProperty("garrolin.feedback_faqs_url");
        System.clearProperty(REAL_DRAWS);
    }

    /**
     * Landscape, 640 by 360 dp at xhdpi, the size the screenshot below is taken at.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void dashboardShowsServerTilesBankAndHotZones() throws Exception {
        StartTest.createGuestWithStoredTokens();
        // The bank is set before the dashboard opens, so the splash chain and dashboard load these
        // values.
        server.setBank(GarrolinCore.getInstance().getSessionToken(), 1250, 7.5);
        DashboardActivity a = openDashboard();

        List<String> ids = new ArrayList<>();
        // Collects the system opp ids of the adapter's games. containsAll lets the server send
        // more tiles than these three.
        for (ScratchGame g : tiles(a).getScratchGames()) ids.add(g.getSystemOppID());
        assertTrue(ids.toString(), ids.containsAll(List.of("2001", "2002", "2003")));
        // The expected text is formatted with the app's own DecimalFormatter, so grouping and
        // decimals match the capsule.
        long tokens = server.bankOf(GarrolinCore.getInstance().getSessionToken()).get("Tokens").getAsLong();
        // The capsule is filled after the tiles, so the test polls instead of reading it once.
        waitUntil(() -> capsuleText(a, R.id.banks_new).equals(DecimalFormatter.format(tokens)));
        for (int id : new int[]{R.id.first_hotspot_container, R.id.second_hotspot_container, R.id.third_hotspot_container})
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());

        StartApp.screenshot(a, new File("target/screenshots/dashboard.png"));
    }

    @Test
    public void alertsTabListsServerAlertsAndTapRoutes() {
        DashboardActivity a = landOnDashboard();

        // Opening the alerts tab loads the list. Three rows are awaited before anything is read.
        a.findViewById(R.id.alerts_new).performClick();
        RecyclerView alerts = a.findViewById(R.id.alerts_b);
        waitUntil(() -> alerts.getChildCount() == 3);
        assertEquals(View.VISIBLE, alerts.getVisibility());
        assertEquals("Invite your friends", ((TextView) alerts.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The count bubble must agree with the three rows listed.
        assertEquals("3", ((TextView) a.findViewById(R.id.alerts_new_count_bubble)).getText().toString());

        // The first alert's tap must route to the Friends fragment.
        alerts.getChildAt(0).performClick();
        waitUntil(() -> current(a) instanceof FriendsFragment);
    }

    @Test
    public void walletTodaysBonusAndTodaysBonusRouteStartTheBonusCard() {
        DashboardActivity a = landOnDashboard();

        // The wallet panel adds its bonus button only after it opens, hence the wait.
        a.findViewById(R.id.banks_new).performClick();
        waitUntil(() -> a.findViewById(R.id.todays_bonus_btn) != null);
        a.findViewById(R.id.todays_bonus_btn).performClick();
        // The started route's unique opp id must equal the first opportunity the server returns
        // for the daily-bonus view.
        assertEquals(bonusOppId(), routeStarted(a));

        // Picking the feature from the menu must start the same route as the wallet button.
        a.selectFeature(FragmentsEnum.TODAYS_BONUS);
        assertEquals(bonusOppId(), routeStarted(a));
    }

    /** A link to a card on the dashboard that asks to scroll brings the card into view, then starts it. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void anOpportunityLinkThatAsksToScrollBringsItsCardIntoView() {
        DashboardActivity a = landOnDashboard();
        RecyclerView grid = a.findViewById(R.id.dashboard_recyclerview);
        grid.scrollBy(10_000, 0); // the player swiped to the end of the list
        waitUntil(() -> true);
        // Before the link, the card is either recycled out of the grid (no view with its tag) or
        // lies left of the visible area.
        assertTrue(grid.findViewWithTag("2001") == null || grid.findViewWithTag("2001").getLeft() < 0);

        // Unique ids are built as "U", the app user id, "-", then the system id. A user 42 would
        // give "U42-2001".
        String opp = "U" + GarrolinCore.getInstance().getAppUserId() + "-2001";
        // The deep link names system opp 2001 and asks for scrolling.
        a.handleInAppMessageDeepLink(Uri.parse("jrg://com.garrolin.scratch/Opportunity/2001?uniqueOppId=" + opp + "&scroll=true"));
        assertEquals(opp, routeStarted(a));
        View card = grid.findViewWithTag("2001");
        // The card must now lie wholly inside the grid's width.
        assertTrue(card != null && card.getLeft() >= 0 && card.getRight() <= grid.getWidth());
    }

    @Test
    public void navigationMenuTargetsDeepLinksAndBack() {
        DashboardActivity a = landOnDashboard();

        List<String> actions = new ArrayList<>();
        // The menu rows land in the Room table only after the tiles' animation, so the test waits
        // for the table to fill.
        waitUntil(() -> !GarrolinDatabase.getInstance(a).navigationMenuDao().queryNavigationMenu().isEmpty());
        for (NavigationMenuEntity e : GarrolinDatabase.getInstance(a).navigationMenuDao().queryNavigationMenu())
            actions.add(e.getAction());
        // containsAll tolerates other menu actions the server sends.
        assertTrue(actions.toString(), actions.containsAll(List.of("INSTANT_REWARDS", "TODAYS_BONUS", "RECENT_WINNERS")));

        // Friends is opened first so that back has something to return to.
        a.selectFeature(FragmentsEnum.FRIENDS);
        waitUntil(() -> current(a) instanceof FriendsFragment);
        // Opened by deep link on top of Friends, so two back presses walk Feedback, then Friends,
        // then the dashboard.
        a.handleInAppMessageDeepLink(Uri.parse("jrg://com.garrolin.scratch/Navigation/FEEDBACK"));
        waitUntil(() -> current(a) instanceof FeedbackFragment);
        a.onBackPressed();
        waitUntil(() -> current(a) instanceof FriendsFragment);
        a.onBackPressed();
        waitUntil(() -> current(a) instanceof DashboardFragment);
    }

    @Test
    public void recentWinnersShowTheWinsAppOnloadStored() {
        StartTest.createGuestWithStoredTokens();
        // The win is made before the dashboard is opened, so the splash chain's load already
        // includes it.
        playAndWinTheBonusCard();
        DashboardActivity a = openDashboard();

        a.selectFeature(FragmentsEnum.RECENT_WINNERS);
        // The fragment's instant-winners button is inflated after the fragment itself, so both are
        // awaited.
        waitUntil(() -> current(a) instanceof RecentWinnersFragment && a.findViewById(R.id.recent_winners_instant_winners) != null);
        a.findViewById(R.id.recent_winners_instant_winners).performClick();
        GridView grid = a.findViewById(R.id.recent_winners_grid);
        waitUntil(() -> grid.getChildCount() > 0);
        // The first grid cell must show the bonus win in this exact wording.
        assertEquals("Won 10 tokens on Today's Bonus",
                ((TextView) grid.getChildAt(0).findViewById(R.id.winnings_amount)).getText().toString());
    }

    /**
     * Two players' wins (a guest's, then Ann Lee's once registered) come back from app_onload as the big winners, and the
     * dashboard's ticker flips them in.
     */
    @Test
    public void theWinnersTickerShowsTheBigWinners() {
        // One guest win, then the registered user's win, gives one ticker row of two winners.
        DashboardActivity a = openDashboardAfterWins(1);

        // The ticker's second row holds the winners shown first.
        View row = a.findViewById(R.id.games_promo_text).findViewById(R.id.row2);
        View first = row.findViewById(R.id.winner1), second = row.findViewById(R.id.winner2);
        // Names are filled in when the ticker flips, so the test waits for the second winner's
        // name.
        waitUntil(() -> text(second, R.id.winner_name).length() > 0);
        // A guest shows as "Player", and a registered user as first name plus last initial. Both
        // wins pay 10.00.
        assertEquals(List.of("Player", "10.00", "Ann L.", "10.00"), List.of(text(first, R.id.winner_name),
                text(first, R.id.winner_winnings_amount), text(second, R.id.winner_name), text(second, R.id.winner_winnings_amount)));
        assertTrue(row.isShown() && row.getHeight() > 0);
    }

    /** Four wins make two rows of the ticker: its second flip brings in the second row while the first flips out. */
    @Test
    public void theWinnersTickersSecondFlipBringsInTheNextRow() {
        // Three guest wins plus the registered user's make four, two to a row, so the ticker needs
        // two rows.
        DashboardActivity a = openDashboardAfterWins(3);

        View ticker = a.findViewById(R.id.games_promo_text);
        // The second slot of each row is compared: row1 flips in while row2 flips out.
        View in = ticker.findViewById(R.id.row1).findViewById(R.id.winner2), out = ticker.findViewById(R.id.row2).findViewById(R.id.winner2);
        waitUntil(() -> text(in, R.id.winner_name).length() > 0);
        assertEquals(List.of("Ann L.", "Player"), List.of(text(in, R.id.winner_name), text(out, R.id.winner_name)));
    }

    /** A winner whose last name is only a space shows in the ticker by first name alone. */
    @Test
    public void theWinnersTickerShowsAWinnerWithABlankLastNameByFirstName() {
        StartTest.createGuestWithStoredTokens();
        playAndWinTheBonusCard();
        // A temporary user is made and then registered by email with a last name of a single
        // space.
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.generateTemporaryUser(null, null, null, cb));
        AccountTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.registerViaEmail("Ann", " ", "ann@example.com", "Secret123",
                ClientContent.Genders.FEMALE, "01/02", cb));
        // Marked before openDashboard, which asserts that the splash chain's next screen is the
        // dashboard.
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);
        playAndWinTheBonusCard();
        DashboardActivity a = openDashboard();

        View second = a.findViewById(R.id.games_promo_text).findViewById(R.id.row2).findViewById(R.id.winner2);
        waitUntil(() -> text(second, R.id.winner_name).length() > 0);
        // The name must be the first name alone, with no trailing initial or space.
        assertEquals("Ann", text(second, R.id.winner_name));
    }

    @Test
    public void referAFriendSharesTheServersReferralLink() {
        DashboardActivity a = landOnDashboard();

        // The first hot spot opens Friends. The wait also covers the refer text, which arrives
        // from the server.
        a.findViewById(R.id.first_hotspot_container).performClick();
        waitUntil(() -> current(a) instanceof FriendsFragment && text(a.findViewById(R.id.content_frame), R.id.refer_textview)
                .equals("Share with your friends and when they start playing, you earn 500 Tokens!"));
        a.findViewById(R.id.love_share).performClick();
        // The share button starts a chooser. The actual share intent is its EXTRA_INTENT.
        Intent chooser = nextStarted(a);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The link must hold the server's /refer/ path and the REFER view's opp id, fetched here,
        // with channel "ot".
        assertTrue(text, text.contains(server.getBaseUrl() + "/refer/") && text.contains("?opp_id=" + referOppId() + "&ref_channel=ot"));
        assertEquals("Invite your friends", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackFaqOpensTheHelpPageInTheWebView() {
        DashboardActivity a = landOnDashboard();

        // Feedback, then the confused option, then the FAQ entry; each view is awaited before it
        // is tapped.
        a.selectFeature(FragmentsEnum.FEEDBACK);
        waitUntil(() -> current(a) instanceof FeedbackFragment && a.findViewById(R.id.feedback_confused) != null);
        a.findViewById(R.id.feedback_confused).performClick();
        waitUntil(() -> a.findViewById(R.id.feedback_frequently_asked_questions) != null);
        a.findViewById(R.id.feedback_frequently_asked_questions).performClick();
        Intent web = nextStarted(a);
        // The FAQ opens in the app's own web view activity, and its URL travels in the "Url"
        // extra.
        assertEquals(GarrolinWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("Url");
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/hc/en-us"));
        // Built from the same intent to check that the URL actually reaches the WebView's load
        // call.
        GarrolinWebViewActivity page = Robolectric.buildActivity(GarrolinWebViewActivity.class, web).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.garrolin_web_view)).getLastLoadedUrl());
    }

    @Test
    public void withoutInternetTheNoInternetScreenRetriesTheDashboard() throws Exception {
        StartTest.createGuestWithStoredTokens();
        // The splash runs while the server and network are still up. Only the dashboard meets the
        // outage.
        Intent intent = fromTheSplash();
        // Expires the tile cache so the dashboard has to call the server instead of showing stored
        // tiles.
        ClientContent.INSTANCE.expireProfileOpportunities();
        // The port is kept so the restarted server answers at the same base URL.
        int port = server.getPort();
        server.stop();
        // The connected network is saved for later restore. Setting the active network to null
        // makes the device appear offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // The dashboard must respond by starting the no-internet screen.
        Intent noInternet = nextStarted(a);
        assertEquals(NoInternetConnectionActivity.class.getName(), noInternet.getComponent().getClassName());

        // Server and network come back before the retry is tapped.
        server.start(port);
        shadowOf(cm).setActiveNetworkInfo(connected);
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class, noInternet).setup().get();
        // Results are not passed back on their own here. receiveResult hands the retry screen's
        // code to the dashboard by hand.
        screen.findViewById(R.id.retry_button).performClick();
        shadowOf(a).receiveResult(noInternet, shadowOf(screen).getResultCode(), null);
        // After the retry, the dashboard must load its tiles.
        waitUntil(() -> tiles(a) != null && tiles(a).getItemCount() > 0);
    }

    @Test
    public void aFailedTileLoadShowsTheFailScreenWhoseRetryRestartsTheApp() {
        // The server fails only the next tile request, with this message.
        DashboardActivity a = dashboardAfter(() -> server.failNextCall("/v1.3/profile_opportunities.php", "Our servers are busy"));

        Intent fail = nextStarted(a);
        assertEquals(FailLeprechaunActivity.class.getName(), fail.getComponent().getClassName());
        FailLeprechaunActivity screen = Robolectric.buildActivity(FailLeprechaunActivity.class, fail).setup().get();
        // The fail screen's first line shows the server's message as sent.
        assertEquals("Our servers are busy", ((TextView) screen.findViewById(R.id.fail_leprechaun_line1)).getText().toString());
        screen.findViewById(R.id.fail_leprechaun_button_retry).performClick();
        // The fail screen's result is handed back by hand. The dashboard then answers by starting
        // the splash.
        shadowOf(a).receiveResult(fail, shadowOf(screen).getResultCode(), null);
        assertEquals(SplashActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void aBlockedTileLoadShowsTheRoadblockWithTheServersMessage() {
        // A roadblock set before the dashboard's tile load makes that load fail with this message.
        DashboardActivity a = dashboardAfter(() -> server.setRoadblock("Not available in your area"));

        Intent block = nextStarted(a);
        assertEquals(RoadblockActivity.class.getName(), block.getComponent().getClassName());
        RoadblockActivity screen = Robolectric.buildActivity(RoadblockActivity.class, block).setup().get();
        // The roadblock screen shows the server's message unchanged.
        assertEquals("Not available in your area", ((TextView) screen.findViewById(R.id.roadblock_message)).getText().toString());
    }

    /** The code-locked card's dialog tells the code word; a wrong word is refused, the right one starts the card. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void aCodeLockedCardPlaysOnceItsCodeWordIsEntered() throws Exception {
        DashboardActivity a = landOnDashboard();

        // Tile 2006 is locked until its code word is entered.
        ScratchTest.tile(a, "2006").performClick();
        waitUntil(() -> shown(a, OppUnlockDialogFragment.class) != null);
        Dialog d = shown(a, OppUnlockDialogFragment.class).getDialog();
        assertEquals("Enter code GOLDEN to unlock Secret Stash.", text(d.getWindow().getDecorView(), R.id.opp_unlock_body));
        EditText code = d.findViewById(R.id.opp_unlock_code);
        // A wrong word keeps the dialog open and shows the footer, which is awaited before its
        // text is read.
        code.setText("SILVER");
        d.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> d.findViewById(R.id.opp_unlock_footer).getVisibility() == View.VISIBLE);
        assertEquals("That code word isn't right. Try again.", text(d.getWindow().getDecorView(), R.id.opp_unlock_footer));

        // The right word starts the route activity, which goes on to the scratch game.
        code.setText("GOLDEN");
        d.findViewById(R.id.btn_submit).performClick();
        MelbeVoActivity route = ScratchTest.startNext(a, MelbeVoActivity.class);
        ScratchTest.next(route, ScratchGameActivity.class);
    }

    /** A password update the server suggests (allow_skip) is asked on the dashboard: Update opens the change, Skip closes it. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void aSuggestedPasswordUpdateLeadsToTheChangeOrIsSkipped() throws Exception {
        StartTest.createGuestWithStoredTokens();
        // A registered user, because the password update is suggested for the stored session's
        // token.
        AccountTest.registeredUser();
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);
        server.suggestPasswordUpdate(GarrolinCore.getInstance().getSessionToken());
        // Built directly instead of through openDashboard, so real draw traversals stay off and
        // nothing waits for the tiles.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, fromTheSplash()).setup().get();

        waitUntil(() -> shown(a, PasswordUpdateDialogFragment.class) != null);
        Dialog d = shown(a, PasswordUpdateDialogFragment.class).getDialog();
        assertEquals("Time for a new password", text(d.getWindow().getDecorView(), R.id.password_update_header));
        // Skip closes the dialog and leaves the dashboard fragment showing.
        d.findViewById(R.id.cancel_button).performClick();
        waitUntil(() -> !d.isShowing() && current(a) instanceof DashboardFragment);

        // Checking the profile flags again brings the dialog back, this time for the Update path.
        a.smCheckProfileFlags();
        waitUntil(() -> shown(a, PasswordUpdateDialogFragment.class) != null);
        shown(a, PasswordUpdateDialogFragment.class).getDialog().findViewById(R.id.update_button).performClick();
        // Update must open the change-password screen.
        ScratchTest.next(a, Settings_ChangePasswordActivity.class);
    }

    /** A message's ad unit the player cancels at once: the entry animation it had queued finds the dialog gone. */
    @Test
    public void anAdUnitCancelledAtOnceLeavesTheDashboardRunning() {
        DashboardActivity a = landOnDashboard();
        // An image creative, so no video player is made.
        KiipLikeAdUnitMessage m = new KiipLikeAdUnitMessage();
        m.CampaignCreativeType = "image";
        a.showKiipLikeAdUnit(m, new MessageQueueProcessor(a, null));
        // Runs the queued work so the dialog is shown before it is cancelled.
        shadowOf(Looper.getMainLooper()).idle();
        shown(a, KiipLikeAdUnitDialogFragment.class).getDialog().cancel();
        // A second of looper time lets the entry animation it had queued run after the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog must be gone and the dashboard still running.
        assertTrue(shown(a, KiipLikeAdUnitDialogFragment.class) == null && !a.isFinishing());
    }

    /** A message's video ad unit releases its player when the player cancels it. */
    @Test
    public void aVideoAdUnitReleasesItsPlayerWhenCancelled() {
        DashboardActivity a = landOnDashboard();
        KiipLikeAdUnitMessage m = new KiipLikeAdUnitMessage();
        m.CampaignCreativeType = "video";
        // The video's URL is on the running server.
        m.CampaignCreativeUrl = server.getBaseUrl() + "/ad.mp4";
        a.showKiipLikeAdUnit(m, new MessageQueueProcessor(a, null));
        waitUntil(() -> shown(a, KiipLikeAdUnitDialogFragment.class) != null);
        KiipLikeAdUnitDialogFragment ad = shown(a, KiipLikeAdUnitDialogFragment.class);
        // The player is read from the fragment's private field before the cancel, so it can be
        // checked after the fragment is gone.
        SimpleExoPlayer player = ReflectionHelpers.getField(ad, "simpleExoPlayer");
        ad.getDialog().cancel();
        waitUntil(() -> shown(a, KiipLikeAdUnitDialogFragment.class) == null);
        // Reads the player's private released flag, since the cancel is expected to release it.
        assertTrue(ReflectionHelpers.<Boolean>getField(player, "released"));
    }

    // region helpers

    /** The dialog of this type the dashboard shows, or null. */
    private static <T extends DialogFragment> T shown(DashboardActivity a, Class<T> type) {
        // A dialog fragment counts only once its Dialog exists. Until then this returns null,
        // which waitUntil conditions rely on.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) return type.cast(f);
        return null;
    }

    /**
     * A returning guest (made on the stand-in server the app points at) lands on the dashboard; see openDashboard, and
     * its needs.
     */
    public static DashboardActivity landOnDashboard() {
        // Stores a new guest, so any earlier user is replaced before the splash runs.
        StartTest.createGuestWithStoredTokens();
        return openDashboard();
    }

    /**
     * For a returning user already stored: the splash's chain, then the dashboard it starts, run until its tiles have
     * played their entry animation (after which it loads alerts and the navigation menu). The calling test runs with
     * {@code @GraphicsMode(NATIVE)}; this turns on real draw traversals (the property {@value #REAL_DRAWS}), which the
     * test's {@code @After} clears.
     */
    public static DashboardActivity openDashboard() {
        // The splash must hand over to the dashboard. A user who has not finished onboarding would
        // fail this assertion.
        Intent intent = fromTheSplash();
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        // Set before the dashboard is built so its first layout already uses real draw traversals.
        System.setProperty(REAL_DRAWS, "true");
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // The cast assumes the dashboard fragment is in the content frame until the tiles are
        // ready.
        waitUntil(() -> tiles(a) != null && tiles(a).getItemCount() > 0
                && ((DashboardFragment) current(a)).getAnimationOnCardFinishedPlaying());
        return a;
    }

    /**
     * The launcher's splash runs its chain until it finishes on starting the next screen; it is then paused, stopped and
     * destroyed, as the system does (its handler holds back what it had still queued).
     */
    public static Intent fromTheSplash() {
        // Starts the splash from the launcher intent, as a tap on the app icon would.
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // A 30 s wall-clock limit. Each pass runs 5 ms of looper time and sleeps 1 ms of real time
        // so that background work can progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!splash.get().isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            SystemClock.sleep(1);
        }
        // Closing the splash stops the handler from starting more screens.
        splash.pause().stop().destroy();
        // The first started intent is the result. Any further intents must be filterEquals to it,
        // so a repeat of the same screen passes but a different screen fails.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        for (Intent again; (again = shadowOf(splash.get()).getNextStartedActivity()) != null; )
            assertTrue(again.toString(), again.filterEquals(next));
        return next;
    }

    /** A returning guest's splash chain, then the server changed by {@code change} and the tiles' cache expired, then the dashboard. */
    private static DashboardActivity dashboardAfter(Runnable change) {
        // The splash runs before the change, so only the dashboard's own calls meet it.
        StartTest.createGuestWithStoredTokens();
        Intent intent = fromTheSplash();
        change.run();
        // Expires the tile cache so the dashboard requests tiles again and meets the changed
        // server.
        ClientContent.INSTANCE.expireProfileOpportunities();
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    public static DashboardRecyclerAdapter tiles(DashboardActivity a) {
        RecyclerView grid = a.findViewById(R.id.dashboard_recyclerview);
        // Null until the grid is inflated, so waitUntil conditions can test for it before reading
        // the adapter.
        return grid == null ? null : (DashboardRecyclerAdapter) grid.getAdapter();
    }

    /** The fragment the dashboard shows in its content frame. */
    public static Fragment current(DashboardActivity a) {
        // The fragment in the content frame at this moment. The back-stack tests poll this to
        // follow navigation.
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(View parent, int id) {
        TextView t = parent.findViewById(id);
        // Gives "" when the view is absent, so conditions can call length() or equals without null
        // checks.
        return t == null ? "" : t.getText().toString();
    }

    private static String capsuleText(DashboardActivity a, int id) {
        // A capsule's number lives in its inner tvTextValue, not in the capsule view itself.
        return text(a.findViewById(id), R.id.tvTextValue);
    }

    private static Intent nextStarted(Activity a) {
        return StartTest.nextStarted(a);
    }

    /** The unique opportunity id of the route the dashboard started, read from the MelbeVoActivity intent. */
    private static String routeStarted(DashboardActivity a) {
        // Consumes the next started intent and asserts it is a route activity before reading its
        // unique opp id.
        Intent route = nextStarted(a);
        assertEquals(MelbeVoActivity.class.getName(), route.getComponent().getClassName());
        return route.getStringExtra(MelbeVoActivity.UNIQUE_OPP_ID);
    }

    /**
     * Asks the server for one opportunity view and waits for the answer. A failed call throws
     * AssertionError from the callback with the server's message. Only the first opportunity is
     * returned, and an empty list would throw IndexOutOfBoundsException.
     */
    private static OpportunityDTO opp(ClientContent.OpportunityView view) {
        final ProfileOpportunitiesResponse[] got = {null};
        ClientContent.INSTANCE.getProfileOpportunities(view.toString(),
                new NetworkCallback<ProfileOpportunitiesResponse>() {
                    @Override
                    public void onSuccess(ProfileOpportunitiesResponse r) {
                        got[0] = r;
                    }

                    @Override
                    public void onFailure(NetworkError e) {
                        throw new AssertionError(e.mNetworkErrorMessage);
                    }
                });
        waitUntil(() -> got[0] != null);
        return got[0].getOpportunities().get(0);
    }

    private static String bonusOppId() {
        // The daily-bonus opportunity's opp id, which the routes tests compare against.
        return opp(ClientContent.OpportunityView.MARKETPLACE_DAILY_BONUS).oppID;
    }

    /** The opportunity id of the refer view, which the app's referral links carry. */
    static String referOppId() {
        // Fetched from the server on each call, so it matches whatever the running server assigns.
        return opp(ClientContent.OpportunityView.REFER).oppID;
    }

    /** Wins the bonus card as that many guests, then as Ann Lee once registered, and opens the dashboard. */
    private static DashboardActivity openDashboardAfterWins(int guestWins) {
        // Each pass replaces the stored user with a new guest, so every win belongs to a different
        // player.
        for (int i = 0; i < guestWins; i++) {
            StartTest.createGuestWithStoredTokens();
            playAndWinTheBonusCard();
        }
        // The last win comes from a registered user, whose name the ticker shows.
        AccountTest.registeredUser();
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);
        playAndWinTheBonusCard();
        // Opened only after every win, so the splash chain's load includes all of them.
        return openDashboard();
    }

    /** Plays today's bonus card (the server always pays it) through the app's opportunity calls, as its route would. */
    private static void playAndWinTheBonusCard() {
        OpportunityDTO bonus = opp(ClientContent.OpportunityView.MARKETPLACE_DAILY_BONUS);
        // Counts successful callbacks, so each call can be awaited before the next one is sent.
        final int[] done = {0};
        NetworkCallback<OpportunityStep> step = new NetworkCallback<OpportunityStep>() {
            @Override
            public void onSuccess(OpportunityStep s) {
                done[0]++;
            }

            @Override
            public void onFailure(NetworkError e) {
                throw new AssertionError(e.mNetworkErrorMessage);
            }
        };
        // Engaging the opportunity comes first. The step completion below is sent only after its
        // callback.
        ClientContent.INSTANCE.getOppEngagement(bonus.oppID, bonus.sysOppID, new JsonObject(), step);
        waitUntil(() -> done[0] == 1);
        // Completes step 1 with an empty payload. The second callback ends the play.
        ClientContent.INSTANCE.getOppStepComplete(1, bonus.oppID, bonus.sysOppID, new JsonObject(), step);
        waitUntil(() -> done[0] == 2);
    }


    // endregion
}
