package com.melbevo.garrolin.ads;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.DashboardTest;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.RunningServer;
import com.google.gson.JsonObject;
import com.leanplum.internal.VarCache;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.steps.RouteTest;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The partial SDK packages, reached from the app's own callers, end in the callbacks those callers wait for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {
    @Rule
    public final RunningServer server = new RunningServer();
    private final Map<String, Object> cacheDefaults = new HashMap<>();

    @After
    public void stopServer() throws Exception {
        for (Map.Entry<String, Object> e : cacheDefaults.entrySet()) leanplumVariable(e.getKey()).put("Cache_Enabled", e.getValue());
        System.clearProperty("robolectric.useRealDrawTraversals");
    }

    /**
     * An MWX interstitial step hands the ad server's payload (no ads) to the in-tree MWX interstitial, whose failure the
     * step reports as no fill; the route goes on to its end.
     */
    @Test
    public void mwxInterstitialStepReportsItsFailureAndTheRouteEnds() {
        DashboardActivity dash = RouteTest.getMoreTokens();
        MelbeVoActivity route = ScratchTest.start(RouteTest.tapWay(dash, "7009"), MelbeVoActivity.class);
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_COMPLETE, shadowOf(route).getResultCode());
        waitUntil(() -> !tracked("ad_response").isEmpty());
        JsonObject response = tracked("ad_response").get(0);
        assertEquals("onInterstitialFailed", response.get("method_name").getAsString());
        assertEquals("false", response.get("success").getAsString());
    }

    /** Once the dashboard is shown, its playlist asks each network in turn; each answers no fill and the playlist ends unfilled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dashboardPlaylistEndsInNoFill() throws Exception {
        cacheEnabled("Fe_Ad_AppLovin");
        cacheEnabled("Fe_Ad_UnityAds");
        DashboardTest.landOnDashboard();
        waitUntil(() -> tracked("playlist_response").size() == 2);
        // The tracker's posts may arrive out of turn: they are read in the order the tracker numbered them.
        List<JsonObject> responses = tracked("playlist_response").stream()
                .sorted(java.util.Comparator.comparingLong(b -> b.get("sequence_number").getAsLong())).collect(Collectors.toList());
        assertEquals(List.of("applovin", "unityads"), responses.stream().map(b -> b.get("step_label").getAsString()).collect(Collectors.toList()));
        assertEquals(List.of("false", "false"), responses.stream().map(b -> b.get("success").getAsString()).collect(Collectors.toList()));
    }

    /** A Nimbus step's request, once xadvars has started Nimbus, ends in NimbusError's listener; the route ends. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nimbusStepRequestEndsInItsErrorListener() {
        DashboardActivity dash = RouteTest.getMoreTokens(DashboardTest.landOnDashboard());
        waitUntil(() -> AdManager.getAdInitConfigNimbus().shouldInitialize());
        MelbeVoActivity route = ScratchTest.start(RouteTest.tapWay(dash, "7010"), MelbeVoActivity.class);
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_COMPLETE, shadowOf(route).getResultCode());
        waitUntil(() -> !tracked("ad_response").isEmpty());
        JsonObject response = tracked("ad_response").get(0);
        assertEquals("onError", response.get("method_name").getAsString());
        assertEquals("NO_BID", response.get("nimbus_errorType").getAsString());
        assertEquals("false", response.get("success").getAsString());
    }

    /** Stands for a Leanplum variant that turns on this ad network's playlist cache; put back after the test. */
    private void cacheEnabled(String network) throws Exception {
        cacheDefaults.put(network, leanplumVariable(network).put("Cache_Enabled", true));
    }

    /** The Leanplum stand-in's variable group of this name, from its cache. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> leanplumVariable(String name) throws Exception {
        Field values = VarCache.class.getDeclaredField("values");
        values.setAccessible(true);
        return (Map<String, Object>) ((Map<String, Object>) values.get(null)).get(name);
    }

    /** Bodies of the tracker's posts of this event. */
    private List<JsonObject> tracked(String event) {
        return server.trackerPosts().stream().map(p -> p.getAsJsonObject("body"))
                .filter(b -> b.has("event_type") && b.get("event_type").getAsString().equals(event))
                .collect(Collectors.toList());
    }
}
