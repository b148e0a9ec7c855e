package com.melbevo.garrolin.core.core.steps;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.FacebookActivity;
import com.garrolin.scratch.CpxWallActivity;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.FragmentsEnum;
import com.garrolin.scratch.ReversibleConfirmationActivity;
import com.garrolin.scratch.SpinWheelActivity;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.AppInstallActivity;
import com.melbevo.garrolin.core.core.BreakOppActivity;
import com.melbevo.garrolin.core.core.CampaignDetailActivity;
import com.melbevo.garrolin.core.core.CampaignWallActivity;
import com.melbevo.garrolin.core.core.CarouselCampaignDetailActivity;
import com.melbevo.garrolin.core.core.CplPortalActivity;
import com.melbevo.garrolin.core.core.CpxPostRollActivity;
import com.melbevo.garrolin.core.core.CpxPreRollActivity;
import com.melbevo.garrolin.core.core.EngageConfirmationActivity;
import com.melbevo.garrolin.core.core.GarrolinWebViewActivity;
import com.melbevo.garrolin.core.core.InfoGenericActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.NewOnboardingViewActivity;
import com.melbevo.garrolin.core.core.WebViewActivity;
import com.melbevo.garrolin.core.core.adunits.VideoViewActivity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/** Routes started from the Get More Tokens screen: the step screens OpStepMap names, ad no-fills, timeouts and errors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RouteTest {
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void appWallOpensACampaignAndRecordsTheClick() {
        DashboardActivity dash = getMoreTokens();
        assertEquals(10, grid(dash).getCount());
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7001"), MelbeVoActivity.class);
        CampaignWallActivity wall = startNext(route, CampaignWallActivity.class);
        RecyclerView campaigns = wall.findViewById(R.id.campaign_recyclerView);
        waitUntil(() -> campaigns.getAdapter().getItemCount() == 2);

        ScratchTest.tap(row(campaigns, 0));
        CampaignDetailActivity detail = startNext(wall, CampaignDetailActivity.class);
        // Install now loads the offer in the detail's web view; its own close leaves, as its action bar is hidden.
        ScratchTest.tap(detail.findViewById(R.id.campaign_detail_container));
        waitUntil(() -> server.calls().contains("/v1.3/campaign_action.php") && detail.findViewById(R.id.detail_webview).isShown());
        ScratchTest.tap(detail.findViewById(R.id.vip_btn_close));
        back(wall, detail);
        row(campaigns, 1).performClick();
        CarouselCampaignDetailActivity carousel = startNext(wall, CarouselCampaignDetailActivity.class);
        // Its close button ends it: the media pager it ignores taps under starts hidden.
        carousel.findViewById(R.id.bClose).performClick();
        back(wall, carousel);
        wall.onBackPressed();
        back(route, wall);
        back(dash, route);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(route).getResultCode());
    }

    /** A carousel campaign whose video can't be read (as when its address is unreachable) shows its row without a thumbnail. */
    @Test
    public void aCarouselVideoThatCannotBeReadShowsItsRowWithoutAThumbnail() {
        MelbeVoActivity route = ScratchTest.start(tapWay(getMoreTokens(), "7001"), MelbeVoActivity.class);
        CampaignWallActivity wall = startNext(route, CampaignWallActivity.class);
        RecyclerView campaigns = wall.findViewById(R.id.campaign_recyclerView);
        waitUntil(() -> campaigns.getAdapter().getItemCount() == 2);
        row(campaigns, 1).performClick();
        Intent detail = ScratchTest.next(wall, CarouselCampaignDetailActivity.class);
        String video = ((CpiWallContent.CpiCampaign) detail.getSerializableExtra(CarouselCampaignDetailActivity.CAMPAIGN)).Media.get(0).Url;
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video, new HashMap<>()), new IllegalArgumentException("setDataSource failed"));

        CarouselCampaignDetailActivity carousel = ScratchTest.start(detail, CarouselCampaignDetailActivity.class);
        View media = row(carousel.findViewById(R.id.rvMedia), 0);
        assertTrue(media.findViewById(R.id.detail_video_thumbnail_view).isShown());
        assertNull(((BitmapDrawable) ((ImageView) media.findViewById(R.id.detail_video_thumbnail_image_view)).getDrawable()).getBitmap());
    }

    /** The survey wall's first campaign: its picture and its Install now each open the survey in the app; the bar's back leaves. */
    @Test
    public void surveyWallOpensTheSurveyOfACampaign() {
        MelbeVoActivity route = ScratchTest.start(tapWay(getMoreTokens(), "7002"), MelbeVoActivity.class);
        CampaignWallActivity wall = startNext(route, CampaignWallActivity.class);
        RecyclerView campaigns = wall.findViewById(R.id.campaign_recyclerView);
        waitUntil(() -> campaigns.getAdapter().getItemCount() == 2);
        ScratchTest.tap(row(campaigns, 0));
        CampaignDetailActivity detail = startNext(wall, CampaignDetailActivity.class);
        // Its bar shows no close, token plus or VIP badge, which this screen doesn't answer.
        for (int id : new int[]{R.id.close_button_image_view, R.id.token_ic, R.id.my_account_vip_image_view})
            assertFalse(detail.findViewById(id).isShown());
        for (int id : new int[]{R.id.detail_container, R.id.campaign_detail_container}) {
            ScratchTest.tap(detail.findViewById(id));
            assertEquals(server.getBaseUrl() + "/offers/801", ScratchTest.next(detail, WebViewActivity.class).getStringExtra("param_url"));
        }
        ScratchTest.tap(detail.findViewById(R.id.action_bar_back_button));
        waitUntil(detail::isFinishing);
    }

    @Test
    public void offerWallRunsItsPreRollAndAnOfferAsACampaignRoute() {
        DashboardActivity dash = getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7003"), MelbeVoActivity.class);
        CpxPreRollActivity pre = startNext(route, CpxPreRollActivity.class);
        pre.findViewById(R.id.button_continue).performClick();
        back(route, pre);
        CpxWallActivity wall = startNext(route, CpxWallActivity.class);
        RecyclerView offers = wall.findViewById(R.id.cpx_recyclerView);
        waitUntil(() -> offers.getAdapter().getItemCount() == 2);

        // An offer runs as a campaign route: campaign_engagement opens the offer's page, then the route ends.
        row(offers, 0).performClick();
        MelbeVoActivity campaign = startNext(wall, MelbeVoActivity.class);
        Intent offer = StartTest.nextStarted(campaign);
        assertEquals(server.getBaseUrl() + "/offers/901", offer.getDataString());
        shadowOf(campaign).receiveResult(offer, Activity.RESULT_OK, null);
        waitUntil(campaign::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_COMPLETE, shadowOf(campaign).getResultCode());
        assertTrue(server.calls().contains("/v1.3/campaign_stepcomplete.php"));

        wall.onBackPressed();
        back(route, wall);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(route).getResultCode());
    }

    /** The video's ad steps reach the ad stand-ins, get no fill and the route goes on to its end. */
    @Test
    public void adStepsWithNoFillFallThroughAndTheRouteEnds() {
        DashboardActivity dash = getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7005"), MelbeVoActivity.class);
        waitUntil(route::isFinishing);
        // Both networks were started from xadvars, so their steps asked the SDKs instead of skipping.
        assertTrue(AdManager.getAdInitConfigAppLovin().shouldInitialize() && AdManager.getAdInitConfigUnityAds().shouldInitialize());
        assertEquals(MelbeVoActivity.RESULT_COMPLETE, shadowOf(route).getResultCode());
        assertTrue(server.calls().contains("/v1.3/opp_stepcomplete.php"));
    }

    /**
     * The tour walked as a player walks it: each screen is left by its own control (a button, a page's link, the video
     * played to its end); the screenless steps (event_trigger, dummy, playlist) and exoplayer, whose ad network xadvars
     * does not start (no fill), pass without one; breakopp's message ends the route.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi", shadows = RouteTest.WheelLoadersEndFirst.class) // the dashboard runs in landscape
    public void tourReachesEachStepScreen() {
        DashboardActivity dash = getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7006"), MelbeVoActivity.class);
        // The dashboard is paused and stopped under the route, as on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, dash, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, dash, "performStop", from(boolean.class, false), from(String.class, "route"));
        List<String> screens = new ArrayList<>();
        while (true) {
            waitUntil(() -> route.isFinishing() || shadowOf(route).peekNextStartedActivity() != null);
            if (route.isFinishing()) break;
            Intent screen = shadowOf(route).getNextStartedActivity();
            if (screen.getComponent() == null) {
                // A social step opens its page outside the app and goes on when the user comes back.
                screens.add(screen.getDataString());
                comeBack(route);
                continue;
            }
            if (screen.getComponent().getClassName().equals(DashboardActivity.class.getName())) continue;
            screens.add(screen.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(activityClass(screen), screen);
            opening = opened.get();
            olderThreads = Thread.getAllStackTraces().keySet();
            Activity shown = opened.setup().get();
            goOn(shown);
            back(route, shown);
        }
        assertEquals(List.of("EngageConfirmationActivity", "NewOnboardingViewActivity", "InfoGenericActivity", "WebViewActivity",
                "SpinWheelActivity", "ReversibleConfirmationActivity", "CplPortalActivity", "VideoViewActivity", "CpxPostRollActivity",
                "GarrolinWebViewActivity", "AppInstallActivity", "CampaignWallActivity", "fb://page/000000000000000", "BreakOppActivity"), screens);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(route).getResultCode());
        // It comes back with the route's result: restarted, handed the result, resumed.
        ReflectionHelpers.callInstanceMethod(Activity.class, dash, "performRestart", from(boolean.class, true));
        shadowOf(dash).receiveResult(route.getIntent(), shadowOf(route).getResultCode(), shadowOf(route).getResultIntent());
        ReflectionHelpers.callInstanceMethod(Activity.class, dash, "performResume", from(boolean.class, false), from(String.class, "route"));
        // No Loading... (nor any other dialog) stays over the dashboard: the one its refresh shows goes with the reply.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // The entries the wheel announced were credited: the dashboard's bar counts them.
        dash.loadFragment(new Bundle(), FragmentsEnum.DASHBOARD);
        TextView entries = dash.findViewById(R.id.entries_new).findViewById(R.id.tvTextValue);
        waitUntil(() -> prize.equals("You won " + entries.getText() + " entries!"));
    }

    /** What the tour's wheel announced once it stopped. */
    private static String prize;

    /** The step screen being opened. */
    private static Activity opening;

    /** The threads that ran before it was opened. */
    private static java.util.Set<Thread> olderThreads = java.util.Set.of();

    /**
     * The wheel's picture loaders end before the rest of its onCreate runs (its texts), as when its pictures are
     * cached: each loader's thread has ended, its pictures handed to the UI thread, which finds the listener.
     */
    @Implements(Html.class)
    public static class WheelLoadersEndFirst {
        @Implementation
        protected static Spanned fromHtml(String source) {
            for (long end = System.currentTimeMillis() + 30_000; opening instanceof SpinWheelActivity && !opening.isFinishing()
                    && System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().equals("BackgroundHandler") && !olderThreads.contains(t)); ) LockSupport.parkNanos(10_000_000);
            return reflector(HtmlReflector.class).fromHtml(source);
        }
    }

    @ForType(Html.class)
    interface HtmlReflector {
        @Static
        @Direct
        Spanned fromHtml(String source);
    }

    /** Leaves a step's screen by its own control. */
    private static void goOn(Activity shown) {
        if (shown instanceof EngageConfirmationActivity || shown instanceof BreakOppActivity) {
            tapDialog((FragmentActivity) shown, R.id.base_positive_button);
        } else if (shown instanceof NewOnboardingViewActivity) {
            // The welcome's header and its button are on screen.
            assertTrue(shown.findViewById(R.id.tvHeaderMessage).getGlobalVisibleRect(new Rect()));
            ScratchTest.tap(((RecyclerView) shown.findViewById(R.id.rvButtons)).getChildAt(0));
        } else if (shown instanceof InfoGenericActivity) {
            StartTest.assertReachable(shown.findViewById(R.id.button_no_thanks));
            ScratchTest.tap(shown.findViewById(R.id.button_ok));
        } else if (shown instanceof WebViewActivity) {
            // The web step never sets up the bar of its layout, so none of its do-nothing controls shows.
            assertEquals(View.GONE, shown.findViewById(R.id.action_bar).getVisibility());
            followLink((WebView) ((ViewGroup) shown.findViewById(R.id.fragment_container)).getChildAt(0));
        } else if (shown instanceof SpinWheelActivity) {
            // Loaders that end before its onCreate does leave it open; its Loading... goes once the wheel's pictures are
            // in, and the spin ends in the prize's overlay.
            assertFalse(shown.isFinishing());
            View spin = shown.findViewById(R.id.spin_button);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            StartTest.assertReachable(spin);
            assertTrue(((ImageView) spin).getDrawable() != null);
            ScratchTest.tap(spin);
            waitUntil(() -> shown.findViewById(R.id.continue_button) != null && shown.findViewById(R.id.continue_button).isShown());
            prize = ((TextView) shown.findViewById(R.id.fancy_frame_text)).getText().toString();
            // Collect's word lies on its button: the tap on the word collects.
            ScratchTest.tap(shown.findViewById(R.id.continue_button_text));
        } else if (shown instanceof ReversibleConfirmationActivity) {
            waitUntil(() -> ((ImageView) shown.findViewById(R.id.confirmation_image)).getDrawable() != null);
            // Keep is wholly on screen, below the picture.
            Rect picture = new Rect(), keep = new Rect();
            StartTest.assertReachable(shown.findViewById(R.id.button_continue));
            shown.findViewById(R.id.button_continue).getGlobalVisibleRect(keep);
            assertTrue(shown.findViewById(R.id.confirmation_image).getGlobalVisibleRect(picture) && keep.top >= picture.bottom);
            ScratchTest.tap(shown.findViewById(R.id.button_continue));
        } else if (shown instanceof CpxPostRollActivity) {
            ScratchTest.tap(shown.findViewById(R.id.button_continue));
        } else if (shown instanceof CplPortalActivity || shown instanceof GarrolinWebViewActivity) {
            followLink(shown.findViewById(R.id.garrolin_web_view));
        } else if (shown instanceof VideoViewActivity) {
            shadowOf((VideoView) shown.findViewById(R.id.vvVideoView)).getOnCompletionListener().onCompletion(null);
        } else if (shown instanceof AppInstallActivity) {
            // The app offer shows the app's picture; the manifest lets it see which offered apps are installed.
            StartTest.assertDeclared(Manifest.permission.QUERY_ALL_PACKAGES);
            waitUntil(() -> ((ImageView) shown.findViewById(R.id.app_install_background)).getDrawable() != null);
            ScratchTest.tap(shown.findViewById(R.id.button_install));
            assertEquals("market://details?id=com.example.puzzlequest", StartTest.nextStarted(shown).getDataString());
        } else if (shown instanceof CampaignWallActivity) {
            // The gate's app opens in the wall; its page's link goes to the store, and coming back passes the gate.
            RecyclerView campaigns = shown.findViewById(R.id.campaign_recyclerView);
            waitUntil(() -> campaigns.getAdapter().getItemCount() == 2);
            ScratchTest.tap(row(campaigns, 0));
            followLink(shown.findViewById(R.id.detail_webview));
            assertEquals("market://details?id=com.example.puzzlequest", StartTest.nextStarted(shown).getDataString());
            comeBack(shown);
        } else {
            throw new AssertionError(shown);
        }
    }

    /** Follows the link of the page the web view shows, as a tap on it makes the web view load it. */
    private static void followLink(WebView view) {
        String page;
        try (java.io.InputStream in = new java.net.URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        WebViewClient client = shadowOf(view).getWebViewClient();
        if (!client.shouldOverrideUrlLoading(view, link.group(1))) client.onLoadResource(view, link.group(1));
        waitUntil(() -> true);
    }

    /** Taps a button of the dialog shown over this screen. */
    private static void tapDialog(FragmentActivity a, int id) {
        View[] button = {null};
        waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    button[0] = ((DialogFragment) f).getDialog().findViewById(id);
            return button[0] != null;
        });
        ScratchTest.tap(button[0]);
    }

    /** The player leaves the app from this screen and comes back to it. */
    private static void comeBack(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitUntil(() -> true);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void hangingStepIsEndedByItsTimerAndTheTakeoverBreakEndsTheRoute() {
        DashboardActivity dash = getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7007"), MelbeVoActivity.class);
        // The timeout step asks for an ad nothing answers; after its 5 s the route moves on.
        InfoGenericActivity info = startNext(route, InfoGenericActivity.class);
        ScratchTest.tap(info.findViewById(R.id.button_ok));
        back(route, info);
        // The takeover break's message heads its dialog; the dialog's button ends the step, and so the route, cancelled.
        BreakOppActivity takeover = startNext(route, BreakOppActivity.class);
        TextView header = takeover.findViewById(R.id.fancy_frame_header);
        assertEquals("That was the hunt. Come back for the next one!", header.getText().toString());
        StartTest.assertReachable(header);
        ScratchTest.tap(takeover.findViewById(R.id.continue_button));
        back(route, takeover);
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(route).getResultCode());
    }

    /** The fbshare step opens Facebook's share screen with the player's link; its cancel cancels the step and so the route. */
    @Test
    public void facebookShareStepCancelledEndsTheRouteCancelled() {
        DashboardActivity dash = getMoreTokens();
        Intent way = tapWay(dash, "7008");
        MelbeVoActivity route = ScratchTest.start(way, MelbeVoActivity.class);
        FacebookActivity share = startNext(route, FacebookActivity.class);
        // It shares the player's own link for this offer, as Friend Bonus does.
        assertEquals(server.getBaseUrl() + "/refer/" + GarrolinCore.getInstance().getPublicId() + "?opp_id="
                + way.getStringExtra(MelbeVoActivity.UNIQUE_OPP_ID) + "&ref_channel=fbshare", share.getIntent().getStringExtra("link"));
        back(route, share);
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(route).getResultCode());
        assertFalse(server.calls().contains("/v1.3/opp_stepcomplete.php"));
    }

    /** A server error inside a step (the card's deal refused) returns to the dashboard as a route error. */
    @Test
    public void serverErrorMidRouteReturnsTheRouteError() {
        DashboardActivity dash = ScratchTest.dashboard();
        server.failNextCall("/v1.3/get_game_result.php", "This game has closed");
        MelbeVoActivity route = ScratchTest.start(ScratchTest.tapTile(dash, "2001"), MelbeVoActivity.class);
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_ERROR, shadowOf(route).getResultCode());
        assertEquals("This game has closed", shadowOf(route).getResultIntent().getStringExtra("StepError"));
    }

    // region helpers

    /** The dashboard's Get More Tokens screen with the server's ways to earn. */
    public static DashboardActivity getMoreTokens() {
        return getMoreTokens(ScratchTest.dashboard());
    }

    /** The Get More Tokens screen of this dashboard, once its grid of ways is shown. */
    public static DashboardActivity getMoreTokens(DashboardActivity a) {
        a.selectFeature(FragmentsEnum.GET_MORE_TOKENS);
        waitUntil(() -> grid(a) != null && grid(a).getChildCount() > 0);
        return a;
    }

    private static GridView grid(DashboardActivity a) {
        return a.findViewById(R.id.opportunities_grid);
    }

    public static Intent tapWay(DashboardActivity a, String sysOppId) {
        GridView grid = grid(a);
        for (int i = 0; i < grid.getCount(); i++)
            if (((OpportunityThumbnail) grid.getItemAtPosition(i)).getSystemOppID().equals(sysOppId)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return ScratchTest.next(a, MelbeVoActivity.class);
            }
        throw new AssertionError(sysOppId);
    }

    /** The list's row at this position, scrolled into view. */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T startNext(Activity parent, Class<T> type) {
        return ScratchTest.startNext(parent, type);
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the activity that started it. */
    private static void back(Activity parent, Activity child) {
        waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitUntil(() -> true);
    }

    // endregion
}
