package com.garrolin.scratch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrolin.standin.StandInServer;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.util.ReflectionHelpers;

/** The stand-in server, up on a free port with the app pointed at it for the length of each test (a JUnit rule). */
public class RunningServer extends StandInServer implements TestRule {
    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start(0);
                try {
                    StartTest.pointAppAt(getBaseUrl() + "/");
                    base.evaluate();
                    // Replies and image loads still in flight land on this test's main looper, not while the
                    // next test's application is being set up (where a layout pass finds no application).
                    for (int i = 0; i < 5; i++) {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                } finally {
                    stop();
                    // The next test's application gets a Room database of its own, as a new process would: the
                    // screens this test left open keep observing this one, so its writes don't set them reloading.
                    ReflectionHelpers.setStaticField(GarrolinDatabase.class, "INSTANCE", null);
                }
            }
        };
    }
}
