/*
 * Checks that the Pretio and CPL portal screens reach the local server that RunningServer starts
 * and points the app at. Each test makes a guest, starts a screen with the extras its code reads,
 * then checks the server's recorded call paths or the WebView's last loaded URL.
 */
package com.garrolin.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garrolin.scratch.lib.R;
import com.melbevo.garrolin.core.core.CplPortalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Outside addresses the code names are read from settings that point at this machine, where the stand-in server answers. */
@RunWith(RobolectricTestRunner.class)
public class LocalAddressesTest {
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void bothPretioScreensAskTheStandInWhichHasNoOffersSoTheStepEnds() {
        StartTest.createGuestWithStoredTokens();
        // No route opens these screens; each is started with the extras its code reads.
        for (Class<? extends Activity> type : List.of(com.melbevo.garrolin.core.core.PretioAdActivity.class,
                com.melbevo.garrolin.core.core.adunits.PretioAdActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("reward_value", "5").putExtra("reward_type", "T");
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the main looper until the screen finishes after the server's reply; fails after
            // 30 s.
            StartTest.waitUntil(screen::isFinishing);
        }
        // There is one /pretio/ call per screen, so two screens give exactly 2.
        assertEquals(2, server.calls().stream().filter(c -> c.startsWith("/pretio/")).count());
    }

    @Test
    public void cplPortalPageComesFromTheStandIn() {
        StartTest.createGuestWithStoredTokens();
        // The extras the placeholder step puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CplPortalActivity.class)
                .putExtra("config", "{\"Deliverable\":{\"Campaign_ID\":12}}").putExtra("oppId", "u1").putExtra("ad_position", "cplportal");
        CplPortalActivity portal = Robolectric.buildActivity(CplPortalActivity.class, intent).setup().get();

        // Robolectric's WebView shadow records the loaded URL instead of fetching it.
        String url = shadowOf((WebView) portal.findViewById(R.id.garrolin_web_view)).getLastLoadedUrl();
        // pointAppAt set cpl_portal_url to the server's address plus zportal.html; the URL is the
        // failure message.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/zportal.html?Deliverable="));
    }
}
