package com.garrolin.scratch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garrolin.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): starts the stand-in server, then the app from its
 * launcher activity under Robolectric, follows each activity the app starts until it settles, prints the activity
 * reached and writes a screenshot of it to target/screenshots/start.png; fails when the app reaches no screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final long SETTLE_MS = 5_000;
    private static final long MAX_MS = 60_000;

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try {
            StartTest.pointAppAt(server.getBaseUrl() + "/");
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> controller = launch(intent);
            long end = System.currentTimeMillis() + MAX_MS;
            while ((intent = nextStarted(controller.get(), end)) != null) {
                // As on a device, the screen left behind is paused and stopped before the next one starts.
                controller.pause().stop();
                controller = launch(intent);
            }
            Activity activity = controller.get();
            // Surefire keeps the tests' System.out in its report files; the forked JVM's own stderr reaches the console.
            PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
            console.println("Reached: " + activity.getClass().getName());
            assertShowsAScreen(activity);
            File png = new File("target/screenshots/start.png");
            screenshot(activity, png);
            console.println("Screenshot: " + png.getPath());
        } finally {
            server.stop();
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The next activity this one starts, or null once it has started none for SETTLE_MS (or the run is over). */
    private static Intent nextStarted(Activity activity, long end) throws InterruptedException {
        long settle = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < Math.min(settle, end)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Fails unless the activity the app settled on is still open and lays out content of its own; the launcher's splash
     * only passes the player on, so it counts as a screen only with its status page (maintenance, update, errors).
     */
    private static void assertShowsAScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getName();
        assertFalse(name + " closed without starting a screen", activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(name + " shows nothing", content.getChildCount() > 0 && content.getWidth() > 0 && content.getHeight() > 0);
        assertFalse("the app stayed on its splash", activity instanceof SplashActivity
                && ((SplashActivity) activity).getSupportFragmentManager().findFragmentByTag("Splash_Fragment") == null);
    }

    /** Draws the activity's window into a PNG file; the tests' screenshots are written with it too. */
    public static void screenshot(Activity activity, File file) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
