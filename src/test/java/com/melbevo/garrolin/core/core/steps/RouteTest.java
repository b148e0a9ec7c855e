package com.melbevo.garrolin.core.core.steps;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.FacebookActivity;
import com.garrolin.scratch.CpxWallActivity;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.FragmentsEnum;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.AppInstallActivity;
import com.melbevo.garrolin.core.core.CampaignDetailActivity;
import com.melbevo.garrolin.core.core.CampaignWallActivity;
import com.melbevo.garrolin.core.core.CarouselCampaignDetailActivity;
import com.melbevo.garrolin.core.core.CplPortalActivity;
import com.melbevo.garrolin.core.core.CpxPreRollActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.NewOnboardingViewActivity;
import com.melbevo.garrolin.core.core.WebViewActivity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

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
     * Each screen of the tour is shown, then returns what it returns when its user goes on; the
     * screenless steps (event_trigger, dummy, playlist, complete_route) and exoplayer, whose ad
     * network xadvars does not start (no fill), pass without one.
     */
    @Test
    public void tourReachesEachStepScreen() {
        DashboardActivity dash = getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7006"), MelbeVoActivity.class);
        List<String> screens = new ArrayList<>();
        while (true) {
            waitUntil(() -> route.isFinishing() || shadowOf(route).peekNextStartedActivity() != null);
            if (route.isFinishing()) break;
            Intent screen = shadowOf(route).getNextStartedActivity();
            if (screen.getComponent() == null) {
                // A social step opens its page outside the app and goes on when the user comes back.
                screens.add(screen.getDataString());
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(route);
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(route);
                continue;
            }
            if (screen.getComponent().getClassName().equals(DashboardActivity.class.getName())) continue;
            screens.add(screen.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            Activity shown = Robolectric.buildActivity(activityClass(screen), screen).setup().get();
            // The tour's welcome and the portal page open with their step's content; the app offer shows the app's picture.
            if (shown instanceof NewOnboardingViewActivity || shown instanceof CplPortalActivity) assertFalse(shown.isFinishing());
            // The welcome's header and its button are on screen, and the button completes the step.
            if (shown instanceof NewOnboardingViewActivity) {
                assertTrue(shown.findViewById(R.id.tvHeaderMessage).getGlobalVisibleRect(new android.graphics.Rect()));
                android.view.View next = ((RecyclerView) shown.findViewById(R.id.rvButtons)).getChildAt(0);
                assertTrue(next.getGlobalVisibleRect(new android.graphics.Rect()) && next.performClick() && shown.isFinishing());
            }
            if (shown instanceof AppInstallActivity)
                waitUntil(() -> ((ImageView) shown.findViewById(R.id.app_install_background)).getDrawable() != null);
            // The web step never sets up the bar of its layout, so none of its do-nothing controls shows.
            if (shown instanceof WebViewActivity) assertEquals(android.view.View.GONE, shown.findViewById(R.id.action_bar).getVisibility());
            int goOn = shown instanceof WebViewActivity ? WebViewActivity.WEBVIEW_RESULT_CODE
                    : shown instanceof CplPortalActivity ? CplPortalActivity.CPL_PORTAL_ACTIVITY_RESULT_CODE_COMPLETE : Activity.RESULT_OK;
            shadowOf(route).receiveResult(screen, goOn, new Intent());
        }
        assertEquals(List.of("NewOnboardingViewActivity", "InfoGenericActivity", "WebViewActivity", "SpinWheelActivity",
                "ReversibleConfirmationActivity", "EngageConfirmationActivity", "BreakOppActivity", "CplPortalActivity",
                "VideoViewActivity", "CpxPostRollActivity", "GarrolinWebViewActivity", "AppInstallActivity", "CampaignWallActivity",
                "fb://page/000000000000000"), screens);
        assertEquals(MelbeVoActivity.RESULT_COMPLETE, shadowOf(route).getResultCode());
    }

    @Test
    public void hangingStepIsEndedByItsTimer() {
        DashboardActivity dash = getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(tapWay(dash, "7007"), MelbeVoActivity.class);
        // The timeout step asks for an ad nothing answers; after its 5 s the route moves on.
        assertTrue(ScratchTest.next(route, com.melbevo.garrolin.core.core.InfoGenericActivity.class) != null);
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
