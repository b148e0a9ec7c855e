package com.melbevo.garrolin.core.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The two local stores: Room's Garrolin.db behind the repositories, and the SQLite garrolin.db of GarrolinDB. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /** The restart's own calls (app_onload, com_packages) go to the stand-in server. */
    @Rule
    public final RunningServer server = new RunningServer();

    /** Alerts stored through the app's repository come back split by their clicked state; an id written again replaces its row. */
    @Test
    public void alertsWrittenThroughTheRepositoryAreReadBackFromRoomByTheirClickedState() {
        AppAlertsRepository alerts = new AppAlertsRepository();
        // Room's database outlives a test in this process: the alerts a dashboard stored earlier are cleared first.
        alerts.deleteAlerts();
        alerts.insertAlerts(List.of(alert("A1", "Free plays"), alert("A2", "New card")));

        AlertsEntity first = alerts.getDbAlerts().stream().filter(a -> a.getAlertId().equals("A1")).findFirst().get();
        first.setClicked(true);
        alerts.setAlertsClicked(first);
        // The same id written again replaces its row.
        alerts.insertAlerts(List.of(alert("A2", "New card, updated")));

        assertEquals(List.of("A2"), ids(alerts.getUserAlerts()));
        assertEquals(List.of("A1"), ids(alerts.getPastAlerts()));
        assertEquals("New card, updated", alerts.getUserAlerts().get(0).getAlertTitle());
        assertEquals(List.of("A2", "A1"), ids(alerts.getDbAlerts()));
    }

    @Test
    public void masterRowWithUserIdAndTokensSurvivesARestartWhileTheSessionPreferencesAreCleared() {
        GarrolinDB db = GarrolinCore.getGarrolinDBInstance();
        // The server's UserID arrives encrypted; the master row keeps the plain id.
        db.setUserId(Utils.encrypt("1042", SharedPreferencesHelper.getUserIdEncryptionKey()));
        db.setAuthTokens("auth-1", "refresh-1");
        db.setAuthTokens("auth-2", "refresh-2");
        SharedPreferencesHelper.putRequestedPermissionLocationThisSession(true);
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);

        restart();

        assertNotSame(db, GarrolinCore.getGarrolinDBInstance());
        assertEquals("1042", GarrolinCore.getInstance().getAppUserId());
        assertEquals("auth-2", GarrolinCore.getInstance().getSessionToken());
        assertEquals("refresh-2", GarrolinCore.getInstance().getRefreshToken());
        assertFalse(SharedPreferencesHelper.getRequestedPermissionLocationThisSession());
        assertTrue(SharedPreferencesHelper.getStaticOnboardingCompleted());
    }

    private static AlertsEntity alert(String id, String title) {
        AlertsEntity a = new AlertsEntity();
        a.setAlertId(id);
        a.setAlertTitle(title);
        a.setClicked(false);
        return a;
    }

    private static List<String> ids(List<AlertsEntity> alerts) {
        List<String> out = new ArrayList<>();
        for (AlertsEntity a : alerts) out.add(a.getAlertId());
        return out;
    }

    /** A new process: the database closed, the in-memory ids dropped, the Application's start run again. */
    private static void restart() {
        GarrolinCore.getGarrolinDBInstance().close();
        GarrolinCore.clearUserId();
        GarrolinCore.clearSessionToken();
        GarrolinCore.clearRefreshToken();
        ((GarrolinCore) RuntimeEnvironment.getApplication()).onCreate();
    }
}
