package com.melbevo.garrolin.ads;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.StartTest;
import com.garrolin.standin.StandInServer;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.steps.RouteTest;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** Issue 17: the partial SDK packages, reached from the app's own callers, end in the callbacks those callers wait for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start(0);
        StartTest.pointAppAt(server.getBaseUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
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

    /** Bodies of the tracker's posts of this event. */
    private List<JsonObject> tracked(String event) {
        return server.trackerPosts().stream().map(p -> p.getAsJsonObject("body"))
                .filter(b -> b.has("event_type") && b.get("event_type").getAsString().equals(event))
                .collect(Collectors.toList());
    }
}
