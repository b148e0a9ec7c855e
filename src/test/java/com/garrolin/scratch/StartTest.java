package com.garrolin.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrolin.onboarding.OnboardingStaticActivity;
import com.garrolin.standin.StandInServer;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.DeepLinkActivity;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import org.acra.ACRA;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The start: launcher, Application, SplashActivity's request chain against the stand-in server, and deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start(0);
        pointAppAt(server.getBaseUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void freshInstallReachesWelcomeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GarrolinApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(com.garrolin.scratch.lib.R.id.progressBar));

        Intent next = nextStarted(splash);
        assertEquals(VerifyZipcodeActivity_C.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("/v1.3/app_onload.php"), server.calls());
    }

    @Test
    public void returningUserReachesDashboard() {
        createGuestWithStoredTokens();

        assertEquals(List.of(DashboardActivity.class.getName()), screensOneLaunchStarts());
        List<String> calls = server.calls();
        assertTrue(calls.toString(), calls.containsAll(List.of("/v1.3/app_onload.php", "/v1.3/profile_get.php",
                "/v1.3/com_packages.php", "/v1.3/hot_zones.php", "/v1.3/profile_opportunities.php")));

        // A guest before the static onboarding is shown it once; the opportunities are fetched anew.
        SharedPreferencesHelper.putStaticOnboardingCompleted(false);
        ClientContent.INSTANCE.expireProfileOpportunities();
        assertEquals(List.of(OnboardingStaticActivity.class.getName()), screensOneLaunchStarts());
    }

    @Test
    public void crashReportReachesTheStandInServer() {
        launchSplash();
        // ACRA's reporter exists once the app's start has initialised it (ACRA keeps it for the JVM); a crash it is handed is reported.
        ACRA.getErrorReporter().handleException(new IllegalStateException("scratch view crashed"));

        waitUntil(() -> !server.crashReports().isEmpty());
        JsonObject report = server.crashReports().get(0);
        assertEquals("PUT", report.get("method").getAsString());
        assertTrue(report.toString(), report.getAsJsonObject("body").get("STACK_TRACE").getAsString().contains("scratch view crashed"));
    }

    @Test
    public void expiredAuthTokenIsRenewedAndTheCallReplayed() {
        createGuestWithStoredTokens();
        server.expireAuthTokens();
        int before = server.calls().size();

        SplashActivity splash = launchSplash();

        assertEquals(DashboardActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        List<String> calls = server.calls().subList(before, server.calls().size());
        int profileGet = calls.indexOf("/v1.3/profile_get.php");
        assertEquals(calls.toString(), "/v1.3/auth.php", calls.get(profileGet + 1));
        assertEquals(calls.toString(), "/v1.3/profile_get.php", calls.get(profileGet + 2));
    }

    @Test
    public void maintenanceShowsMaintenanceFragment() {
        server.setStatus("system_maintenance", true);

        SplashActivity splash = launchSplash();

        waitUntil(() -> splashFragment(splash) != null);
        assertTrue(splashFragment(splash) instanceof SplashActivity.MaintenanceFragment);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        // The message is on screen, not laid out below the splash's winner tiles.
        Rect shown = new Rect();
        assertTrue(splashFragment(splash).getView().getGlobalVisibleRect(shown));
        assertEquals(splash.getWindow().getDecorView().getHeight(), shown.bottom);
    }

    @Test
    public void noServerShowsNoInternetScreenWhoseRetryComesBackToSplash() throws Exception {
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = launchSplash();

        Intent noInternet = nextStarted(splash);
        assertEquals(NoInternetConnectionActivity.class.getName(), noInternet.getComponent().getClassName());

        // The server is back: "Retry" returns to the splash, which asks for the app status again.
        server = new StandInServer();
        server.start(0);
        pointAppAt(server.getBaseUrl() + "/");
        shadowOf(cm).setActiveNetworkInfo(connected);
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class, noInternet).setup().get();
        screen.findViewById(com.garrolin.scratch.lib.R.id.retry_button).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(splash).receiveResult(noInternet, shadowOf(screen).getResultCode(), null);

        assertEquals(VerifyZipcodeActivity_C.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(List.of("/v1.3/app_onload.php"), server.calls());
    }

    @Test
    public void deepLinksOpenLoginOrPasswordChangeWithTheirCodesAndPassTheRestOn() {
        Intent login = followLink("/login/autologin?login_pkg=" + Uri.encode("{\"temp_pass\":\"Abcdef12\",\"user_email\":\"a@b.example\"}"));
        assertEquals(RegisterLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Abcdef12", login.getStringExtra("temp_pass"));

        createGuestWithStoredTokens();
        Intent reset = followLink("/smsreset/smssubmit?sms_pkg=" + Uri.encode("{\"code\":\"482913\"}"));
        assertEquals(Settings_ChangePasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("482913", reset.getStringExtra("code"));

        GarrolinCore.getInstance().isAlreadyRunning = false;
        Intent cold = followLink("/promo?luck_src=MAIL");
        assertEquals(SplashActivity.class.getName(), cold.getComponent().getClassName());
        assertEquals("/promo", cold.getData().getPath());

        GarrolinCore.getInstance().isAlreadyRunning = true;
        assertEquals(DashboardActivity.class.getName(), followLink("/promo").getComponent().getClassName());
    }

    @Test
    public void smsResetLinkWithNoProfileStartsTheSplashOnce() {
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().deleteUserProfiles();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/smsreset/smssubmit?sms_pkg=" + Uri.encode("{\"code\":\"482913\"}")))).create().get();
        assertTrue(link.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(link).getNextStartedActivity());
    }

    // region helpers

    public static SplashActivity launchSplash() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /** Launches the app; the screens it starts, once the opportunities it stores in the background have answered too. */
    private static List<String> screensOneLaunchStarts() {
        SplashActivity splash = launchSplash();
        List<String> started = new ArrayList<>(List.of(nextStarted(splash).getComponent().getClassName()));
        // The store runs on AsyncTask's serial executor: past it, its reply and the splash's 600 ms of steps after it run.
        AtomicBoolean stored = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> stored.set(true));
        waitUntil(stored::get);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        return started;
    }

    /**
     * A returning guest: made by the app's own profile.php call, whose id and tokens the app stores, past the static
     * onboarding (which marks itself completed at its end); caches cleared as in a new process.
     */
    public static void createGuestWithStoredTokens() {
        final boolean[] done = {false};
        ClientContent.INSTANCE.generateTemporaryUser(null, null, null, new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity result) {
                done[0] = true;
            }

            @Override
            public void onFailure(NetworkError error) {
                throw new AssertionError(error.mNetworkErrorMessage);
            }
        });
        waitUntil(() -> done[0]);
        SharedPreferencesHelper.putStaticOnboardingCompleted(true);
        GarrolinCore.clearUserId();
        GarrolinCore.clearSessionToken();
        GarrolinCore.clearRefreshToken();
    }

    /** Opens the link through DeepLinkActivity, which must finish, and returns the screen it starts. */
    private static Intent followLink(String pathAndQuery) {
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example" + pathAndQuery))).create().get();
        assertTrue(link.isFinishing());
        return shadowOf(link).getNextStartedActivity();
    }

    private static Fragment splashFragment(SplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentByTag("Splash_Fragment");
    }

    public static Intent nextStarted(android.app.Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The manifest the build packs declares each permission, so a phone can grant it at all. */
    public static void assertDeclared(String... permissions) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            assertTrue(List.of(declared).containsAll(List.of(permissions)));
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view, once its scroll view (if any) brings it in as a player's swipe would, lies wholly in the window. */
    public static void assertReachable(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        boolean shown = view.getGlobalVisibleRect(seen) && view.getHeight() > 0 && view.getWidth() > 0;
        assertTrue(view + " is not wholly on screen: " + seen, shown && seen.width() == view.getWidth() && seen.height() == view.getHeight());
    }

    /** Runs the main looper (and its clock) while the app's network threads answer, until done or 30 s. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Points the app's api_url and event tracker at this test's server. PropertyUtils caches per process and Robolectric keeps
     * app classes across the tests of a sandbox, so the cache and the per-process ids are cleared too.
     */
    public static void pointAppAt(String apiUrl) throws Exception {
        // Retrofit picks the thread its replies come back on by the VM's name: on a device (Dalvik)
        // they come on the main looper, as the app's callbacks expect.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("garrolin.api_url", apiUrl);
        System.setProperty("garrolin.event_tracker_url", apiUrl + "eventtracker/v1");
        System.setProperty("garrolin.acra_form_uri", apiUrl + "acra.php?rid=");
        System.setProperty("garrolin.pretio_url", apiUrl + "pretio");
        System.setProperty("garrolin.privacy_policy_url", apiUrl + "privacy-policy");
        System.setProperty("garrolin.terms_conditions_url", apiUrl + "terms-conditions");
        System.setProperty("garrolin.cpl_portal_url", apiUrl + "zportal.html");
        Field url = PropertyUtils.class.getDeclaredField("apiUrl");
        url.setAccessible(true);
        url.set(null, null);
        Field others = PropertyUtils.class.getDeclaredField("otherValues");
        others.setAccessible(true);
        ((Map<?, ?>) others.get(null)).clear();
        GarrolinCore.clearUserId();
        GarrolinCore.clearPublicId();
        GarrolinCore.clearSessionToken();
        GarrolinCore.clearRefreshToken();
        // The tracker takes its address once per process: started again, as at the app's start, it posts here.
        GarrolinCore core = GarrolinCore.getInstance();
        JrgTrackerHelper.initialize(core, core, (core.isProd() ? JrgTrackerHelper.Environment.PROD : JrgTrackerHelper.Environment.QA).toString(),
                String.valueOf(core.getServerCode()));
        // So does ACRA's report address, which the app sets from acra_form_uri at its start.
        ACRA.getConfig().setFormUri(PropertyUtils.getProperty("acra_form_uri", ""));
    }

    // endregion
}
