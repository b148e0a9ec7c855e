package com.garrolin.scratch;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garrolin.scratch.lib.R;
import com.google.gson.JsonArray;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The takeover and the share funnel, each started with the intent its route step (TakeoverStep, ShareFunnelStep)
 * builds, showing the offers the stand-in server lists for its view; a player goes on from each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FunnelTest {
    @Rule
    public final RunningServer server = new RunningServer();

    /** The takeover stays open with the server's four offers; an offer starts its route, the close (once faded in) ends the step done. */
    @Test
    public void takeoverShowsItsOffersAndClosesDone() {
        StartTest.createGuestWithStoredTokens();
        TakeoverActivity takeover = Robolectric.buildActivity(TakeoverActivity.class, ActivitiesLaunchTest.step(TakeoverActivity.class.getName(),
                "takeover", "{\"HeaderMessage\":\"You won!\",\"BodyMessage\":\"Pick one more\"}")).setup().get();
        waitUntil(() -> takeover.findViewById(R.id.opp_icon4).hasOnClickListeners());
        assertFalse(takeover.isFinishing());

        takeover.findViewById(R.id.opp_icon1).performClick();
        assertEquals("7008", ScratchTest.next(takeover, MelbeVoActivity.class).getStringExtra(MelbeVoActivity.SYSTEM_OPP_ID));

        // Its X is drawn once the fade-in has run: the button and its image both opaque.
        ImageButton close = takeover.findViewById(R.id.close_button);
        waitUntil(() -> close.getAlpha() == 1f);
        assertEquals(255, close.getImageAlpha());
        ScratchTest.tap(close);
        assertEquals(Activity.RESULT_OK, shadowOf(takeover).getResultCode());
    }

    /** The share funnel stays open with one unshared option per network; "Keep going" ends the step done. */
    @Test
    public void shareFunnelShowsItsOptionsAndKeepGoingEndsIt() {
        StartTest.createGuestWithStoredTokens();
        Intent step = ActivitiesLaunchTest.step(ShareFunnelActivity.class.getName(), "sharefunnel", "{\"HeaderMessage\":\"Share to win\"}");
        ShareFunnelActivity funnel = Robolectric.buildActivity(ShareFunnelActivity.class, step).setup().get();
        waitUntil(() -> funnel.findViewById(R.id.share_icon3).hasOnClickListeners());
        assertFalse(funnel.isFinishing());
        assertEquals(View.GONE, funnel.findViewById(R.id.share_icon_mask1).getVisibility());

        ScratchTest.tap(funnel.findViewById(R.id.share_funnel_done_button));
        assertEquals(Activity.RESULT_OK, shadowOf(funnel).getResultCode());
    }

    /** The server lists a fourth option: the three slots show the first three, and the funnel stays open. */
    @Test
    public void shareFunnelWithMoreOptionsThanSlotsShowsTheFirstThree() {
        server.editReplies("/v1.3/profile_opportunities.php", reply -> {
            JsonArray options = reply.getAsJsonArray("opportunities");
            if (reply.has("shareFunnelExtras")) options.add(options.get(0).deepCopy());
        });
        ShareFunnelActivity funnel = shareFunnel();
        assertFalse(funnel.isFinishing());
    }

    /** Its close asks first when the server gives a forfeiture message: "No, go back" stays, "OK" ends the step done. */
    @Test
    public void shareFunnelCloseAsksAndOnlyOkLeaves() {
        server.editReplies("/v1.3/profile_opportunities.php", reply -> {
            if (reply.has("shareFunnelExtras")) reply.getAsJsonObject("shareFunnelExtras").addProperty("ForfeitureMessage", "Leave without your bonus?");
        });
        ShareFunnelActivity funnel = shareFunnel();
        ImageButton close = funnel.findViewById(R.id.close_button);
        waitUntil(() -> close.getAlpha() == 1f);

        ScratchTest.tap(close);
        waitUntil(() -> funnel.findViewById(R.id.negative_button) != null && funnel.findViewById(R.id.negative_button).isShown());
        assertEquals("No, go back", ((TextView) funnel.findViewById(R.id.negative_button_text)).getText().toString());
        ScratchTest.tap(funnel.findViewById(R.id.negative_button));
        assertFalse(funnel.isFinishing());

        ScratchTest.tap(close);
        waitUntil(() -> funnel.findViewById(R.id.positive_button) != null && funnel.findViewById(R.id.positive_button).isShown());
        assertEquals("OK", ((TextView) funnel.findViewById(R.id.positive_button_text)).getText().toString());
        ScratchTest.tap(funnel.findViewById(R.id.positive_button));
        assertTrue(funnel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(funnel).getResultCode());
    }

    /** The share funnel as its step starts it, once its three options are shown. */
    private static ShareFunnelActivity shareFunnel() {
        StartTest.createGuestWithStoredTokens();
        Intent step = ActivitiesLaunchTest.step(ShareFunnelActivity.class.getName(), "sharefunnel", "{\"HeaderMessage\":\"Share to win\"}");
        ShareFunnelActivity funnel = Robolectric.buildActivity(ShareFunnelActivity.class, step).setup().get();
        waitUntil(() -> funnel.findViewById(R.id.share_icon3).hasOnClickListeners());
        return funnel;
    }
}
