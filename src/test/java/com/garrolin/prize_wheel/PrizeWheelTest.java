package com.garrolin.prize_wheel;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garrolin.prize_wheel.wheel.AwardType;
import com.garrolin.prize_wheel.wheel.PrizeWheel;
import com.garrolin.prize_wheel.wheel.WheelItem;
import com.garrolin.prize_wheel.wheel.WheelView;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.PrizeWheelModalsDialog;
import com.garrolin.scratch.StartApp;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.RunningServer;
import com.garrolin.vip.VipTest;
import com.melbevo.garrolin.game.ScratchTest;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelSpinResponse;
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelUIModel;
import com.melbevo.garrolin.core.core.ui.HotZoneView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The prize wheel, opened from the dashboard's hot zone (so held sideways) and spun against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class PrizeWheelTest {
    @Rule
    public final RunningServer server = new RunningServer();

    @After
    public void stopServer() {
        VipTest.closeScreens();
    }

    @Test
    public void spinStopsOnTheServersSectorAndCreditsTheBank() throws Exception {
        PrizeWheelActivity wheel = openWheel();
        StartApp.screenshot(wheel, new File("target/screenshots/wheel.png"));
        JsonObject before = server.bankOf(GarrolinCore.getInstance().getSessionToken());
        int spins = wheel.getPrizeWheelViewModel().getSpinCountLiveData().getValue();

        WheelItem won = spin(wheel);

        assertEquals(won, itemUnderPointer(wheel));
        String field = Map.of(AwardType.TOKENS, "Tokens", AwardType.CASH, "Money", AwardType.CROWNS, "Crowns").get(won.getAwardType());
        if (field != null) {
            assertEquals(before.get(field).getAsDouble() + Double.parseDouble(won.getAwardValue()),
                    server.bankOf(GarrolinCore.getInstance().getSessionToken()).get(field).getAsDouble(), 0);
        } else if (won.getAwardType() == AwardType.FREE_SPIN) {
            // A free spin won gives back the one used.
            assertEquals(spins, (int) wheel.getPrizeWheelViewModel().getSpinCountLiveData().getValue());
        }
    }

    @Test
    public void lastFreeSpinDisablesTheSpinButtonAndStartsTheCountdown() {
        PrizeWheelActivity wheel = openWheel();
        StartTest.assertReachable(wheel.findViewById(R.id.fl_free_spin_btn));
        useAllFreeSpins(wheel);
        // Spins on one day count one day on the super spin charger.
        assertEquals(1, chargerDay(wheel));
        StartTest.assertReachable(wheel.findViewById(R.id.fl_free_spin_ad_un_btn));
        StartTest.assertReachable(wheel.findViewById(R.id.tv_next_free_spin_container));

        assertEquals(View.GONE, wheel.findViewById(R.id.fl_free_spin_btn).getVisibility());
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.fl_free_spin_ad_un_btn).getVisibility());
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.tv_next_free_spin_container).getVisibility());
        // With no ad to show for a free spin, the ad button stays the unavailable one and tapping it credits no spin.
        assertEquals(View.GONE, wheel.findViewById(R.id.fl_free_spin_ad_av_btn).getVisibility());
        int calls = server.calls().size();
        wheel.findViewById(R.id.fl_free_spin_ad_un_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls().subList(calls, server.calls().size()).stream().noneMatch(c -> c.contains("spinwheel")));
        assertEquals(0, (int) wheel.getPrizeWheelViewModel().getSpinCountLiveData().getValue());
    }

    @Test
    public void usedSpinIdIsRefused() {
        PrizeWheelActivity wheel = openWheel();
        PrizeWheelViewModel model = wheel.getPrizeWheelViewModel();
        PrizeWheelUIModel ui = model.getPrizeWheelUIModelLiveData().getValue();
        String spinId = ui.getSpinUniqueID();
        spin(wheel);
        int calls = server.calls().size();

        // The screen does not send a spin id twice; the server refuses one sent again.
        assertFalse(model.getPrizeWheelSpin(spinId, "tap"));
        assertEquals(calls, server.calls().size());
        NetworkError[] refused = {null};
        ClientContent.INSTANCE.getPrizeWheelSpin(ui.getOppID(), ui.getSysOppID(), spinId, "tap", new NetworkCallback<PrizeWheelSpinResponse>() {
            @Override
            public void onSuccess(PrizeWheelSpinResponse result) {
                throw new AssertionError("spin accepted twice");
            }

            @Override
            public void onFailure(NetworkError error) {
                refused[0] = error;
            }
        });
        waitUntil(() -> refused[0] != null);
        assertEquals("This spin was already used", refused[0].mNetworkErrorMessage);
    }

    /** The wheel's rules button flips to the rules page, which shows the rules spinwheel_rules sends. */
    @Test
    public void rulesOpenFromTheWheelWithTheServersRules() {
        PrizeWheelActivity wheel = openWheel();
        ScratchTest.tap(wheel.findViewById(R.id.iv_rules_btn));
        waitUntil(() -> wheel.findViewById(R.id.wvRules) != null && wheel.findViewById(R.id.wvRules).isShown());

        String rules = wheel.getPrizeWheelViewModel().getSpinWheelRulesData().getValue();
        assertTrue(rules, rules.startsWith("Spin the wheel with a free spin. You get up to 3 free spins"));
        WebView page = wheel.findViewById(R.id.wvRules);
        assertEquals(rules, new String(Base64.decode(shadowOf(page).getLastLoadData().data, Base64.DEFAULT)));
    }

    /** The super spin charger marks the days in a row the player spun: the next day adds one, a missed day starts over. */
    @Test
    public void chargerCountsTheDaysInARowSpun() {
        PrizeWheelActivity wheel = openWheel();
        String auth = GarrolinCore.getInstance().getSessionToken();
        assertEquals(0, chargerDay(wheel));
        spinAndClaim(wheel);
        waitUntil(() -> chargerDay(wheel) == 1);
        server.moveLastSpinBack(auth, 1);
        spinAndClaim(wheel);
        waitUntil(() -> chargerDay(wheel) == 2);
        server.moveLastSpinBack(auth, 2);
        spinAndClaim(wheel);
        waitUntil(() -> chargerDay(wheel) == 1);
    }

    // region helpers

    /** Spins (claiming each win) until no free spin is left. */
    private static void useAllFreeSpins(PrizeWheelActivity wheel) {
        while (wheel.getPrizeWheelViewModel().getSpinCountLiveData().getValue() > 0) spinAndClaim(wheel);
    }

    /** Spins, claims the win and waits for the wheel to come back with a fresh spin id. */
    private static void spinAndClaim(PrizeWheelActivity wheel) {
        PrizeWheelViewModel model = wheel.getPrizeWheelViewModel();
        String spinId = model.getPrizeWheelUIModelLiveData().getValue().getSpinUniqueID();
        if (spin(wheel).getAwardType() != AwardType.FREE_SPIN) claim(wheel); // a free spin won shows no win dialog
        waitUntil(() -> !spinId.equals(model.getPrizeWheelUIModelLiveData().getValue().getSpinUniqueID()));
    }

    /** The charger's day (0 to 5) whose label the marker sits under. */
    private static int chargerDay(PrizeWheelActivity wheel) {
        View marker = wheel.findViewById(R.id.ssw_marker);
        int[] days = {R.id.ssw_tv_day0, R.id.ssw_tv_day1, R.id.ssw_tv_day2, R.id.ssw_tv_day3, R.id.ssw_tv_day4, R.id.ssw_tv_day5};
        for (int i = 0; i < days.length; i++) {
            View day = wheel.findViewById(days[i]);
            if (Math.abs(day.getLeft() + day.getRight() - marker.getLeft() - marker.getRight()) <= 1) return i;
        }
        return -1;
    }

    /** A returning guest started from the launcher to the dashboard, whose prize wheel hot zone is tapped. */
    private static PrizeWheelActivity openWheel() {
        StartTest.createGuestWithStoredTokens();
        DashboardActivity dash = VipTest.dashboardFromStart();
        waitUntil(() -> prizeWheelHotZone(dash.getWindow().getDecorView()) != null);
        prizeWheelHotZone(dash.getWindow().getDecorView()).performClick();
        Intent intent = StartTest.nextStarted(dash);
        PrizeWheelActivity wheel = VipTest.open(PrizeWheelActivity.class, intent);
        waitUntil(() -> wheel.getPrizeWheelViewModel().getSpinCountLiveData().getValue() != null);
        return wheel;
    }

    private static HotZoneView prizeWheelHotZone(View view) {
        if (view instanceof HotZoneView && view.isShown()
                && ((HotZoneView) view).getHotZoneType() == HotZoneView.HotZoneType.PRIZE_WHEEL) return (HotZoneView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HotZoneView v = prizeWheelHotZone(((ViewGroup) view).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the spin button and lets the wheel turn until it stops; returns the item of the sector the server chose. */
    private static WheelItem spin(PrizeWheelActivity wheel) {
        PrizeWheelViewModel model = wheel.getPrizeWheelViewModel();
        PrizeWheel disc = wheel.findViewById(R.id.sw_wheel);
        Object last = model.getWinItemLiveData().getValue();
        ScratchTest.tap(wheel.findViewById(R.id.fl_free_spin_btn));
        waitUntil(() -> model.getWinItemLiveData().getValue() != last && !disc.isRotate());
        int sector = model.getWinItemLiveData().getValue().peekContent().getIndex();
        for (WheelItem item : model.getPrizeWheelUIModelLiveData().getValue().getWheelItems()) {
            if (item.getId() == sector) return item;
        }
        throw new AssertionError("no sector " + sector);
    }

    /** The wedge that the disc's rotation puts under the pointer at the top. */
    private static WheelItem itemUnderPointer(PrizeWheelActivity wheel) {
        WheelView disc = wheel.findViewById(R.id.wv_main_wheel);
        List<WheelItem> items = wheel.getPrizeWheelViewModel().getPrizeWheelUIModelLiveData().getValue().getWheelItems();
        float sweep = 360f / items.size();
        int wedge = Math.round(((360f - disc.getRotation() % 360f) % 360f) / sweep) % items.size();
        return items.get(wedge);
    }

    /** Taps the win dialog's claim button, which reloads the wheel with a fresh spin id. */
    private static void claim(PrizeWheelActivity wheel) {
        waitUntil(() -> wheel.getSupportFragmentManager().findFragmentByTag(PrizeWheelModalsDialog.class.getSimpleName()) != null);
        PrizeWheelModalsDialog dialog = (PrizeWheelModalsDialog) wheel.getSupportFragmentManager()
                .findFragmentByTag(PrizeWheelModalsDialog.class.getSimpleName());
        StartTest.assertReachable(dialog.requireView().findViewById(R.id.prize_wheel_claim_btn));
        ScratchTest.tap(dialog.requireView().findViewById(R.id.prize_wheel_claim_btn));
        waitUntil(() -> !dialog.getShown());
    }


    // endregion
}
