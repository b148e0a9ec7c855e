/*
 * Checks that analytics events and push handling reach their ends in a Robolectric app backed by
 * the RunningServer rule, which records the tracker's posts. The first test walks from the
 * dashboard through tile "2001" into the route screen and on to the scratch game, polls the
 * recorded posts until one carrying the app's user id is a scratch_card_view event, then checks
 * that launch, open and opportunity-start events were posted too. The second test puts a screen in
 * front, feeds a Leanplum-style push to the messaging service, hands the posted notification's
 * content intent to the push receiver as a tap would, and waits for the alert its open action
 * describes.
 */
package com.melbevo.garrolin.core.core.analytics;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.VerifyZipcodeActivity_C;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.RunningServer;
import com.google.firebase.messaging.RemoteMessage;
import com.leanplum.LeanplumPushReceiver;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.game.ScratchGameActivity;
import com.melbevo.garrolin.game.ScratchTest;
import com.melbevo.garrolin.sdk.leanplum.Custom_PushFirebaseMessagingService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The app's analytics events reach the event tracker at the stand-in server; a push's open action shows its message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnalyticsTest {
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void startAndScratchCardEventsReachTheTrackerWithTheUserId() {
        // Each helper takes the activity the previous step started, so the walk must run in this
        // order.
        DashboardActivity dash = ScratchTest.dashboard();
        MelbeVoActivity route = ScratchTest.start(ScratchTest.tapTile(dash, "2001"), MelbeVoActivity.class);
        ScratchTest.startNext(route, ScratchGameActivity.class);

        // Posts are matched on this id, so posts from other users, or posts without a user_id, are
        // ignored.
        String userId = GarrolinCore.getInstance().getAppUserId();
        // Tracker posts can arrive after the screens are up, so the test polls for the walk's last
        // event before checking the others.
        waitUntil(() -> events(userId).contains("scratch_card_view"));
        // containsAll ignores order and duplicates; the failure message lists every event name
        // seen.
        assertTrue(events(userId).toString(), events(userId).containsAll(List.of("app_launch", "app_open", "opp_start")));
    }

    /** A push whose open action is the registered "Alert" template shows that alert over the app. */
    @Test
    public void pushOpenActionShowsTheRegisteredAlertTemplate() throws Exception {
        // The activity started from the splash's next intent provides a foreground screen for the
        // alert to appear over.
        Intent welcome = StartTest.nextStarted(StartTest.launchSplash());
        Activity shown = Robolectric.buildActivity(VerifyZipcodeActivity_C.class, welcome).setup().get();
        Custom_PushFirebaseMessagingService service = Robolectric.setupService(Custom_PushFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("lp_message", "Your daily bonus is waiting");
        data.put("_lpm", "4711");
        // The open action as JSON: the "Alert" template with its title and message, which the last
        // assertion reads back.
        data.put("_lpx", "{\"__name__\":\"Alert\",\"Title\":\"Daily bonus\",\"Message\":\"Come back and scratch\"}");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) shown.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) expects the service to have posted at least one notification and throws if none
        // was posted.
        Notification push = shadowOf(manager).getAllNotifications().get(0);
        // Tapping the notification delivers its intent to the receiver it names.
        Intent open = shadowOf(push.contentIntent).getSavedIntent();
        new LeanplumPushReceiver().onReceive(shown, open);
        // The alert may not be shown synchronously, so the test polls until one exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // The text comes from the "Message" field of _lpx, not from the notification's lp_message.
        assertEquals("Come back and scratch", shadowOf(alert).getMessage().toString());
    }

    /** Names of the tracker's posted events that carry this user id. */
    private List<String> events(String userId) {
        // Each post's body is a JSON object, and only those with a matching user_id are mapped to
        // their event_type.
        return server.trackerPosts().stream()
                .map(p -> p.getAsJsonObject("body"))
                .filter(b -> b.has("user_id") && b.get("user_id").getAsString().equals(userId))
                .map(b -> b.get("event_type").getAsString())
                .collect(Collectors.toList());
    }
}
