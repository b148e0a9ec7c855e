/*
 * Drives the app under Robolectric from its launcher through the rewards screens against a local
 * server rule, then checks both what the screens show and the bank and request log the server
 * recorded. Most tests begin with registeredUserOnDashboard, which registers a user through the
 * app's own client calls, sets that user's bank on the server and waits until the dashboard has
 * settled; the auth field keeps that session token for later bank lookups. Screens are walked one
 * step at a time: startNext opens the activity another one launched, and back hands a finished
 * child's result to its parent, so the route activity has to receive each step's result before its
 * following step appears. The find helpers search the shown dialogs first and then the activity's
 * window, matching an id, a text fragment or a whole text; click, tapReward and dismissError are
 * built on them.
 */
package com.garrolin.instant_rewards;

import static com.garrolin.scratch.StartTest.waitUntil;
import static com.melbevo.garrolin.game.ScratchTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.instant_reward_detail.InstantPrizeActivity;
import com.garrolin.scratch.ContestActivity;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.FragmentsEnum;
import com.garrolin.scratch.RedemptionSelect;
import com.garrolin.scratch.ShippingAddressActivity;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.TieredContestActivity;
import com.garrolin.scratch.TwoFactorAuthActivity;
import com.garrolin.scratch.lib.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.PostRaffleActivity;
import com.melbevo.garrolin.core.core.RaffleLandingActivity;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Instant rewards, contests and cash redemption, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    /**
     * Typed into both phone fields and used as the key when asking the server for the SMS code it
     * issued.
     */
    private static final String PHONE = "2015550123";
    /**
     * Cell positions on the cash wall as clickCashOption takes them: the check at 0 and the first
     * gift card at 1.
     */
    private static final int CHECK = 0, GIFT_CARD = 1;
    /**
     * The rule wraps every test; the tests read banks, request paths and SMS codes through it.
     */
    @Rule
    public final RunningServer server = new RunningServer();
    /**
     * Session token of the user registered in registeredUserOnDashboard, read before
     * GarrolinCore's stored token is cleared, and used as the key for setBank and bankOf.
     */
    private String auth;

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void instantRewardIsRedeemedAndItsPriceLeavesTheBank() {
        // The user starts with 800 tokens; after the redeem the bank must hold 300, so the card
        // costs 500.
        DashboardActivity dash = registeredUserOnDashboard(800, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_INSTANTREWARDS);
        tapReward(dash, "$5 Coffee Card");

        Activity route = startNext(dash, MelbeVoActivity.class);
        // The route launches the detail screen; the description check runs before Redeem is
        // tapped.
        Activity detail = startNext(route, InstantPrizeActivity.class);
        // Its description shows between the picture and Redeem now.
        StartTest.assertReachable(detail.findViewById(R.id.instant_prize_description));
        detail.findViewById(R.id.redeem_now_btn).performClick();
        // Returning the detail's result to the route is what makes the route show the
        // confirmation.
        back(route, detail);

        waitUntil(() -> find(route, "You redeemed the $5 Coffee Card") != null);
        click(route, "Awesome!");
        waitUntil(route::isFinishing);
        // 800 less the 500-token price leaves 300 on the server.
        assertEquals(300, server.bankOf(auth).get("Tokens").getAsLong());
    }

    @Test
    public void rewardBeyondTheBankIsRefusedWithItsMessage() {
        // With 100 tokens against a 500-token price, the shortfall shown is 500 − 100 = 400.
        DashboardActivity dash = registeredUserOnDashboard(100, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_INSTANTREWARDS);
        tapReward(dash, "$5 Coffee Card");

        waitUntil(() -> find(dash, "You need 400 tokens more to redeem this reward.") != null);
        // The refusal is decided in the app: no engagement request reaches the server and the bank
        // stays at 100.
        assertFalse(server.calls().contains("/v1.3/opp_engagement.php"));
        assertEquals(100, server.bankOf(auth).get("Tokens").getAsLong());
    }

    @Test
    public void contestEntriesArePaidInTokensAndShowOnTheDashboard() {
        DashboardActivity dash = registeredUserOnDashboard(100, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "$100 Weekly Sweepstakes");
        // Before any entry, the contest bar shows the whole bank of 100.
        assertEquals("100", barCount(dash));

        Activity route = startNext(dash, MelbeVoActivity.class);
        Activity contest = startNext(route, ContestActivity.class);
        ((TextView) contest.findViewById(R.id.bet_entries)).setText("3");
        contest.findViewById(R.id.enter).performClick();
        // The email confirmation dialog has to be answered before the entry is sent.
        waitUntil(() -> find(contest, "pat@example.com\nIS THIS CORRECT?\nTo change your email, go to Settings.") != null);
        click(contest, contest.getString(R.string.yes_submit_btn));
        waitUntil(() -> find(contest, "You're in! 3 entries") != null);
        click(contest, "OK");
        back(route, contest);

        waitUntil(route::isFinishing);
        // 100 − 70 = 30 tokens for 3 entries, so each entry costs 10.
        assertEquals(70, server.bankOf(auth).get("Tokens").getAsLong());
        back(dash, route);
        // The bars of Enter Contests and Get More Tokens show the tokens left.
        assertEquals("70", barCount(dash));
        dash.loadFragment(new Bundle(), FragmentsEnum.GET_MORE_TOKENS);
        // That fragment fills its bar only after it loads, so the test waits for 70 rather than
        // reading it at once.
        waitUntil(() -> "70".equals(barCount(dash)));
        dash.loadFragment(new Bundle(), FragmentsEnum.DASHBOARD);
        // Searches only under the dashboard's new-entries view for the 3 entries just bought.
        waitUntil(() -> find(find(dash, R.id.entries_new), "3") != null);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // the dashboard runs in landscape
    public void dailyWinAsksBeforeItEnters() {
        DashboardActivity dash = registeredUserOnDashboard(100, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Daily Win: $25");

        Activity route = startNext(dash, MelbeVoActivity.class);
        Activity contest = startNext(route, ContestActivity.class);
        contest.findViewById(R.id.enter).performClick();
        waitUntil(() -> find(contest, "Enter today's Daily Win? Come back tomorrow to enter again.") != null);
        // The question appears before anything is charged: the bank is still 100.
        assertEquals(100, server.bankOf(auth).get("Tokens").getAsLong());
        click(contest, "Yes, Submit");
        waitUntil(() -> find(contest, "You're in! 1 entry") != null);
        // One Daily Win entry costs 5 tokens: 100 → 95.
        assertEquals(95, server.bankOf(auth).get("Tokens").getAsLong());
        click(contest, "OK");
        back(route, contest);
        back(dash, route);

        // Again the same day: refused with the server's message, nothing taken; the next day it is taken.
        click(dash, "Daily Win: $25");
        // A fresh route and contest screen, opened from the same dashboard tile.
        Activity again = startNext(startNext(dash, MelbeVoActivity.class), ContestActivity.class);
        again.findViewById(R.id.enter).performClick();
        click(again, "Yes, Submit");
        dismissError(again, "You already entered today's Daily Win. Come back tomorrow to enter again.");
        // The refused entry took nothing; the bank stays at 95.
        assertEquals(95, server.bankOf(auth).get("Tokens").getAsLong());
        // After this server-side change the same screen's entry is accepted, raising the count to
        // 2 and taking another 5 (95 → 90).
        server.moveLastDailyWinBack(auth, 1);
        again.findViewById(R.id.enter).performClick();
        click(again, "Yes, Submit");
        waitUntil(() -> find(again, "You have 2 entries in this contest.") != null);
        assertEquals(90, server.bankOf(auth).get("Tokens").getAsLong());
    }

    @Test
    public void tieredContestBundleIsPaidAtItsBundlePrice() {
        DashboardActivity dash = registeredUserOnDashboard(100, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Mega Prize Bundle");

        Activity route = startNext(dash, MelbeVoActivity.class);
        Activity tiered = startNext(route, TieredContestActivity.class);
        // The second bundle gives 5 entries for 45 tokens.
        enterSecondBundle(tiered);
        waitUntil(() -> find(tiered, "You're in! 5 entries") != null);
        click(tiered, "OK");
        back(route, tiered);

        waitUntil(route::isFinishing);
        // 100 − 45 = 55, so the bundle is charged at its bundle price and not at 5 single entries.
        assertEquals(55, server.bankOf(auth).get("Tokens").getAsLong());
    }

    /** A bundle contest with fewer tiers than the screen's six places shows those it has, and one of them is entered. */
    @Test
    public void tieredContestWithFewerTiersShowsThoseItHas() {
        DashboardActivity dash = registeredUserOnDashboard(100, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Mega Prize Bundle");

        Activity route = startNext(dash, MelbeVoActivity.class);
        // Takes the intent the route would start, so its step content can be edited before the
        // screen opens.
        Intent step = ScratchTest.next(route, TieredContestActivity.class);
        JsonObject content = JsonParser.parseString(step.getStringExtra("step_content")).getAsJsonObject();
        JsonArray tiers = content.getAsJsonArray("contest_tiers");
        while (tiers.size() > 4) tiers.remove(4);
        step.putExtra("step_content", content.toString());
        Activity tiered = ScratchTest.start(step, TieredContestActivity.class);
        // The fifth place, which has no tier now, must not react to taps.
        assertFalse(tiered.findViewById(R.id.tiered_offer_image5).hasOnClickListeners());
        enterSecondBundle(tiered);
        waitUntil(() -> find(tiered, "You're in! 5 entries") != null);
    }

    /** The bundle screen is made anew (as when the phone turns) while its entry is on its way; entering again there leaves no spinner up for good. */
    @Test
    public void tieredContestEnteredAgainWhileItsEntryRunsLeavesNoSpinner() {
        DashboardActivity dash = registeredUserOnDashboard(100, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Mega Prize Bundle");

        Activity route = startNext(dash, MelbeVoActivity.class);
        // Built through a controller so the same screen can be recreated later in the test.
        ActivityController<TieredContestActivity> tiered = Robolectric.buildActivity(TieredContestActivity.class,
                ScratchTest.next(route, TieredContestActivity.class)).setup();
        // The server holds its answer to the first entry until the second has been asked for.
        synchronized (ReflectionHelpers.<Object>getField(server, "state")) {
            enterSecondBundle(tiered.get());
            tiered.recreate();
            enterSecondBundle(tiered.get());
        }
        // 55 is 100 less one bundle's 45 tokens.
        waitUntil(() -> server.bankOf(auth).get("Tokens").getAsLong() == 55);
        waitUntil(() -> true);
        // Reads the recreated screen's private progressDialog; passing needs it to be absent or
        // hidden.
        Dialog spinner = ReflectionHelpers.getField(tiered.get(), "progressDialog");
        assertTrue(spinner == null || !spinner.isShowing());
    }

    @Test
    public void raffleClaimAddsItsFreeEntriesToTheContest() {
        // Starts with no tokens, so the entries shown afterwards come only from the raffle claim.
        DashboardActivity dash = registeredUserOnDashboard(0, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Free Entry Raffle");

        Activity route = startNext(dash, MelbeVoActivity.class);
        Activity landing = startNext(route, RaffleLandingActivity.class);
        landing.findViewById(R.id.button_okay).performClick();
        // Returning the landing's result makes the route go on to the post-raffle screen.
        back(route, landing);
        Activity post = startNext(route, PostRaffleActivity.class);
        waitUntil(() -> find(post, "You now have 5 entries in the $100 Weekly Sweepstakes.") != null);
    }

    @Test
    public void raffleLandingWithALinkOutOpensItAndClaimsTheEntries() {
        DashboardActivity dash = registeredUserOnDashboard(0, 0);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Free Entry Raffle");

        Activity route = startNext(dash, MelbeVoActivity.class);
        Intent step = ScratchTest.next(route, RaffleLandingActivity.class);
        step.putExtra("step_content", step.getStringExtra("step_content").replaceFirst("\\{", "{\"LinkOutUrl\":\"http://127.0.0.1/raffle\","));
        Activity landing = ScratchTest.start(step, RaffleLandingActivity.class);
        landing.findViewById(R.id.button_okay).performClick();
        // The landing must start an activity whose data is exactly the inserted link.
        assertEquals("http://127.0.0.1/raffle", shadowOf(landing).getNextStartedActivity().getDataString());
        back(route, landing);
        startNext(route, PostRaffleActivity.class);
    }

    /** A guest's Not now leaves the raffle's landing and its result done, without opening their link-out page. */
    @Test
    public void raffleNotNowLeavesWithoutOpeningTheLinkOut() {
        // A guest dashboard: no registration and no bank set.
        DashboardActivity dash = ScratchTest.dashboard();
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CONTESTS);
        click(dash, "Free Entry Raffle");

        Activity route = startNext(dash, MelbeVoActivity.class);
        // Both screens get the same link-out patch and the same tap on Not now.
        for (Class<? extends Activity> screen : List.of(RaffleLandingActivity.class, PostRaffleActivity.class)) {
            Intent step = ScratchTest.next(route, screen);
            step.putExtra("step_content", step.getStringExtra("step_content").replaceFirst("\\{", "{\"LinkOutUrl\":\"http://127.0.0.1/raffle\","));
            Activity shown = ScratchTest.start(step, screen);
            ScratchTest.tap(shown.findViewById(R.id.button_no_thanks));
            // Each screen must finish with RESULT_OK and start nothing, so the link is never
            // opened.
            assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
            assertNull(shadowOf(shown).getNextStartedActivity());
            back(route, shown);
        }
    }

    @Test
    public void cashBelowTheCheckThresholdIsRefusedWithItsMessage() {
        // A balance of 4 is under the 10 needed for a check, so the app refuses before calling the
        // server.
        DashboardActivity dash = registeredUserOnDashboard(0, 4);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CASH);
        clickCashOption(dash, CHECK);
        waitUntil(() -> find(dash, "You need at least $10.00 to cash out by check. Your balance is $4.00.") != null);
        assertFalse(server.calls().contains("/v1.3/opp_engagement.php"));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // the dashboard runs in landscape
    public void cashIsClaimedByCheckAfterTwoFactorAndShipping() {
        DashboardActivity dash = registeredUserOnDashboard(0, 25);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CASH);
        clickCashOption(dash, CHECK);
        // The cash bar shows money with two decimals: 25 becomes "25.00".
        assertEquals("25.00", barCount(dash));
        Activity route = startNext(dash, MelbeVoActivity.class);
        twoFactor(route);
        // The check's password (token A), phone (token B) and code (token C) went to the server in turn.
        assertEquals(List.of("/v1.3/authentication_a.php", "/v1.3/authentication_b.php", "/v1.3/authentication_c.php"),
                server.calls().stream().filter(c -> c.startsWith("/v1.3/authentication_")).collect(Collectors.toList()));
        Activity shipping = startNext(route, ShippingAddressActivity.class);
        ((TextView) shipping.findViewById(R.id.shipping_address1)).setText("1 Main St");
        ((TextView) shipping.findViewById(R.id.shipping_city)).setText("Springfield");
        ((TextView) shipping.findViewById(R.id.shipping_state)).setText("IL");
        ((TextView) shipping.findViewById(R.id.shipping_zip)).setText("62701");
        // Submit raises a confirmation that click answers next.
        shipping.findViewById(R.id.submit_address).performClick();
        click(shipping, "Yes, Submit");
        waitUntil(shipping::isFinishing);
        back(route, shipping);

        // The route shows the result only after the shipping screen's result has been handed back.
        waitUntil(() -> find(route, "Your check for $25.00 will be mailed to 1 Main St") != null);
        // The whole balance is cashed out, so the server's money is 0.
        assertEquals(0.0, server.bankOf(auth).get("Money").getAsDouble(), 0);
        click(route, "Ok");
        back(dash, route);
        // After the route's result comes back, the bar reads 0.00.
        assertEquals("0.00", barCount(dash));
    }

    /** A wrong password and a wrong code each show the server's message, and the check stays open for another try. */
    @Test
    public void twoFactorRefusesAWrongPasswordAndAWrongCodeWithTheServersMessage() {
        DashboardActivity dash = registeredUserOnDashboard(0, 25);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CASH);
        clickCashOption(dash, CHECK);
        Activity tfa = startNext(startNext(dash, MelbeVoActivity.class), TwoFactorAuthActivity.class);

        // The wrong password must produce the server's error text, and the dialog stays open for
        // the right one.
        confirmPassword(tfa, "Wrong1234");
        dismissError(tfa, "Invalid e-mail or password");
        confirmPassword(tfa, "Clover123");
        sendPhone(tfa);
        ((TextView) tfa.findViewById(R.id.sms_code)).setText(server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        tfa.findViewById(R.id.submit_sms_code).performClick();
        dismissError(tfa, "The code you entered is not correct");
        // After the refused code the screen stays open for another try.
        assertFalse(tfa.isFinishing());
    }

    /** The phone's two fields may be written in different ways: the same digits match and are what is sent. */
    @Test
    public void twoFactorTakesOnePhoneWrittenWithDotsAndWithDashes() {
        DashboardActivity dash = registeredUserOnDashboard(0, 25);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CASH);
        clickCashOption(dash, CHECK);
        Activity tfa = startNext(startNext(dash, MelbeVoActivity.class), TwoFactorAuthActivity.class);

        confirmPassword(tfa, "Clover123");
        waitUntil(() -> find(tfa, R.id.password_confirmation) == null);
        ((TextView) tfa.findViewById(R.id.phone_number)).setText("201.555.0123");
        ((TextView) tfa.findViewById(R.id.confirm_phone_number)).setText("(201) 555-0123");
        tfa.findViewById(R.id.submit_phone_number).performClick();
        waitUntil(() -> tfa.findViewById(R.id.phone_number_view_container).getVisibility() == View.GONE);
        // The server issued a code for the bare digits, so the two forms matched and were sent as
        // those digits.
        assertTrue(server.lastSmsCode(PHONE) != null);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // the dashboard runs in landscape
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cashGiftCardsAreListedAndOneStartsItsRedeem() {
        DashboardActivity dash = registeredUserOnDashboard(0, 25);
        dash.loadFragment(new Bundle(), FragmentsEnum.REDEEM_CASH);
        clickCashOption(dash, GIFT_CARD);

        Activity route = startNext(dash, MelbeVoActivity.class);
        Activity select = startNext(route, RedemptionSelect.class);
        waitUntil(() -> find(select, "Choose a gift card. Your cash: $25.00") != null && find(select, "$5 Gift Card") != null);
        // The bar shows the screen's own title; it and the money read on the bar's dark green.
        StartTest.assertReachable(find(select, "Redeem Cash"));
        // Both the title and the money must reach 4.5:1 contrast against the bar's green, the
        // usual minimum for normal text.
        for (TextView text : new TextView[]{(TextView) find(select, "Redeem Cash"), select.findViewById(R.id.token_val)})
            assertTrue(ColorUtils.calculateContrast(text.getCurrentTextColor(), select.getColor(R.color.top_nav_bg)) > 4.5);
        // So does the cash icon beside the money: some of it stands out 3:1 from the green.
        View icon = select.findViewById(R.id.icon_token_new);
        // Draws the icon over the bar's colour into a bitmap of the icon's size, so transparent
        // parts read as the green.
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.drawColor(select.getColor(R.color.top_nav_bg));
        icon.draw(canvas);
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // At least one pixel must reach 3:1 against the green, the usual minimum for graphics.
        assertTrue(Arrays.stream(pixels).anyMatch(c -> ColorUtils.calculateContrast(c, select.getColor(R.color.top_nav_bg)) >= 3));
        click(select, "$10 Gift Card");
        // Tapping the second gift card starts a route carrying that card's opportunity id.
        assertEquals("6102", ScratchTest.next(select, MelbeVoActivity.class).getStringExtra(MelbeVoActivity.SYSTEM_OPP_ID));
    }

    // region helpers

    /** A guest made by the app, registered with the app's own call, given a bank, then the app started from its launcher. */
    private DashboardActivity registeredUserOnDashboard(long tokens, double money) {
        // Both requests go through call, which waits for success and fails the test on a network
        // error.
        this.<UserProfileEntity>call(cb -> ClientContent.INSTANCE.generateTemporaryUser(null, null, null, cb));
        this.<UserProfileEntity>call(cb -> ClientContent.INSTANCE.registerViaEmail("Pat", "Lee", "pat@example.com", "Clover123",
                ClientContent.Genders.NA, null, cb));
        // Taken right after registration, before the stored tokens are cleared.
        auth = GarrolinCore.getInstance().getSessionToken();
        server.setBank(auth, tokens, money);
        // With onboarding marked done and no stored ids or tokens, the splash must lead to the
        // dashboard.
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);
        GarrolinCore.clearUserId();
        GarrolinCore.clearSessionToken();
        GarrolinCore.clearRefreshToken();
        DashboardActivity dash = startNext(StartTest.launchSplash(), DashboardActivity.class);
        // Landed: the tiles shown and the start's requests over (no new call for a second).
        int[] seen = {-1};
        long[] quietSince = {0};
        // Done when tiles are listed and no call has arrived for over 1000 ms; calls at 0 ms and
        // 300 ms, then none, end the wait after 1300 ms.
        waitUntil(() -> {
            int n = server.calls().size();
            if (n != seen[0]) {
                seen[0] = n;
                quietSince[0] = System.currentTimeMillis();
            }
            RecyclerView tiles = dash.findViewById(R.id.dashboard_recyclerview);
            return tiles != null && tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0
                    && System.currentTimeMillis() - quietSince[0] > 1000;
        });
        return dash;
    }

    /**
     * Turns a callback request into a blocking step: the test goes on only once onSuccess has run.
     */
    private <T> void call(java.util.function.Consumer<NetworkCallback<T>> request) {
        boolean[] done = {false};
        request.accept(new NetworkCallback<T>() {
            @Override
            public void onSuccess(T result) {
                done[0] = true;
            }

            @Override
            public void onFailure(NetworkError error) {
                // A failed request stops the test with the server's error message.
                throw new AssertionError(error.mNetworkErrorMessage);
            }
        });
        waitUntil(() -> done[0]);
    }

    /** The cash wall's cells show only pictures: the check, then the gift cards. */
    private static void clickCashOption(Activity dash, int position) {
        // Waits for the grid to be laid out and to have cells.
        waitUntil(() -> find(dash, R.id.opportunities_grid) != null && ((GridView) find(dash, R.id.opportunities_grid)).getCount() > 0);
        GridView grid = (GridView) find(dash, R.id.opportunities_grid);
        // Builds the cell's view from the adapter and clicks it, with the position also passed as
        // the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        waitUntil(() -> true);
    }

    /** The password, phone and SMS code steps of TwoFactorAuthActivity, then back to the route. */
    private void twoFactor(Activity route) {
        // Each step must appear in turn: the password dialog, then the phone view, then the SMS
        // code.
        Activity tfa = startNext(route, TwoFactorAuthActivity.class);
        // The password dialog's field and, below it, Submit each come into view.
        waitUntil(() -> find(tfa, R.id.password_confirmation) != null);
        View password = find(tfa, R.id.password_confirmation), submit = find(tfa, R.id.submit_button);
        StartTest.assertReachable(password);
        StartTest.assertReachable(submit);
        // Window positions of the two views; index 1 is y.
        int[] p = new int[2], b = new int[2];
        password.getLocationInWindow(p);
        submit.getLocationInWindow(b);
        // Submit's top must be at or below the field's bottom: a field at y = 100, 48 high, needs
        // Submit at y ≥ 148.
        assertTrue(b[1] >= p[1] + password.getHeight());
        confirmPassword(tfa, "Clover123");
        sendPhone(tfa);
        ((TextView) tfa.findViewById(R.id.sms_code)).setText(server.lastSmsCode(PHONE));
        tfa.findViewById(R.id.submit_sms_code).performClick();
        // The screen finishes once the code is accepted, and only then can back hand over its
        // result.
        waitUntil(tfa::isFinishing);
        back(route, tfa);
    }

    /** Types the password into the dialog TwoFactorAuthActivity opens and submits it. */
    private static void confirmPassword(Activity tfa, String password) {
        waitUntil(() -> find(tfa, R.id.password_confirmation) != null);
        ((TextView) find(tfa, R.id.password_confirmation)).setText(password);
        // The result comes later; callers wait for the dialog to go or for an error.
        find(tfa, R.id.submit_button).performClick();
        waitUntil(() -> true);
    }

    /** Once the password dialog has gone, sends the phone number; token B has come back once the code view shows. */
    private static void sendPhone(Activity tfa) {
        waitUntil(() -> find(tfa, R.id.password_confirmation) == null);
        ((TextView) tfa.findViewById(R.id.phone_number)).setText(PHONE);
        ((TextView) tfa.findViewById(R.id.confirm_phone_number)).setText(PHONE);
        tfa.findViewById(R.id.submit_phone_number).performClick();
        // The phone view hides once the server has answered the phone step.
        waitUntil(() -> tfa.findViewById(R.id.phone_number_view_container).getVisibility() == View.GONE);
    }

    /** Picks the second bundle (5 entries for 45 tokens) and says yes to both questions. */
    private static void enterSecondBundle(Activity tiered) {
        // The second offer place, then the two confirmations the bundle screen asks.
        tiered.findViewById(R.id.tiered_offer_image2).performClick();
        click(tiered, "Yes, I'm sure");
        click(tiered, "Yes, Submit");
    }

    /** Waits for the error dialog with this message and closes it. */
    private static void dismissError(Activity activity, String message) {
        waitUntil(() -> find(activity, message) != null);
        // The message's dialog has its button under the same root view, so it is found from the
        // text.
        find(activity, message).getRootView().findViewById(R.id.positive).performClick();
        waitUntil(() -> find(activity, message) == null);
    }

    /** Hands the finished child's result to the activity that started it. */
    private static void back(Activity parent, Activity child) {
        // receiveResult reads the child's result code and intent, so the child must be finishing
        // first.
        waitUntil(child::isFinishing);
        // Passes the child's own intent as the one that started it, which lets the parent match
        // the result to its request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitUntil(() -> true);
    }

    /** Clicks the view showing exactly this text (or its nearest clickable parent) in the activity or a dialog over it. */
    private static void click(Activity activity, String text) {
        // A StringBuilder makes find match the whole text, so "OK" does not hit "OK, thanks".
        waitUntil(() -> find(activity, new StringBuilder(text)) != null);
        View v = find(activity, new StringBuilder(text));
        // A dialog footer's label lies over its button, which takes the tap.
        if (v.getId() == R.id.btn_positive_text || v.getId() == R.id.btn_negative_text)
            v = ((View) v.getParent()).findViewById(v.getId() == R.id.btn_positive_text ? R.id.base_positive_button : R.id.base_negative_button);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        waitUntil(() -> true);
    }

    /** Taps the card of the reward with this name (its card container takes the tap). */
    private static void tapReward(Activity dash, String name) {
        // Scrolls each row one item at a time and idles the main looper so new cards are bound
        // before the name is searched.
        waitUntil(() -> {
            RecyclerView rows = dash.findViewById(R.id.ir_vertical_rv);
            for (int r = 0; rows != null && r < rows.getChildCount(); r++) {
                RecyclerView row = rows.getChildAt(r).findViewById(R.id.ir_horizontal_rv);
                for (int i = 0; row.getAdapter() != null && i < row.getAdapter().getItemCount(); i++) {
                    row.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    if (find(dash, new StringBuilder(name)) != null) return true;
                }
            }
            return false;
        });
        ((View) find(dash, new StringBuilder(name)).getParent()).findViewById(R.id.ir_card_container).performClick();
        waitUntil(() -> true);
    }

    /** The count beside the bar's coin (the cash dot on Redeem Cash). */
    private static String barCount(Activity dash) {
        // Reads the bar's count as shown, so the number format is part of what the tests check.
        return ((TextView) find(dash, R.id.token_val)).getText().toString();
    }

    /**
     * Dialogs shown over the activity are searched first, so a dialog's text wins over the
     * screen's.
     */
    private static View find(Activity activity, Object textOrId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown list, so only those still showing with a window
            // are searched.
            if (d.isShowing() && d.getWindow() != null) {
                View v = find(d.getWindow().getDecorView(), textOrId);
                if (v != null) return v;
            }
        }
        return find(activity.getWindow().getDecorView(), textOrId);
    }

    /**
     * Depth-first search that returns the first match in child order.
     */
    private static View find(View view, Object textOrId) {
        if (view == null) return null;
        // An id, a text the view's text contains, or (a StringBuilder) the view's whole text.
        String text = view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : null;
        // An Integer matches any view by id; a String matches a shown text view containing it; a
        // StringBuilder or other value only when the whole text is equal.
        if (textOrId instanceof Integer ? view.getId() == (Integer) textOrId : text != null
                && (textOrId instanceof String ? text.contains((String) textOrId) : text.equals(textOrId.toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), textOrId);
                if (v != null) return v;
            }
        }
        // Nothing matched in this view or under it.
        return null;
    }

    // endregion
}
