/*
 * Runs the route screen's state machine with its debug trace on and checks the exact order of
 * states and transitions it writes. Before each test the debug_state_machine system property is
 * set, the cached setting in PropertyUtils is cleared by reflection so the new value is read, and
 * System.err is redirected into an in-memory buffer; after each test the stream, property and
 * cache are put back. The test builds the route activity from an intent that names only the
 * activity, then compares the buffered trace lines with the expected sequence and checks the
 * activity's result.
 */
package com.melbevo.garrolin.core.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The route screen's state machine (SMC) on the statemap runtime, traced through its debug stream. */
@RunWith(RobolectricTestRunner.class)
public class MelbeVoActivityStateMachineTest {
    /**
     * Receives everything written to System.err during a test; lines() reads it back once setup()
     * has returned.
     */
    private final ByteArrayOutputStream trace = new ByteArrayOutputStream();
    /**
     * The System.err that was in place before the test, restored in restore() so later tests write
     * to the real stream.
     */
    private PrintStream err;
    @Rule
    public final RunningServer server = new RunningServer();

    @Before
    public void traceTheMachine() throws Exception {
        // The setting debug_state_machine turns the trace on (read once per process, so the cached value is dropped).
        System.setProperty("garrolin.debug_state_machine", "true");
        // Must follow setProperty so that the next read of the setting sees "true" rather than a
        // value cached by an earlier test in the same process.
        dropCachedDebugSetting();
        err = System.err;
        System.setErr(new PrintStream(trace, true));
    }

    @After
    public void restore() throws Exception {
        System.setErr(err);
        System.clearProperty("garrolin.debug_state_machine");
        // Cleared again so the "true" read during this test does not stay cached for later tests.
        dropCachedDebugSetting();
    }

    @Test
    public void aRouteWithoutOpportunityLeavesEachStateBeforeEnteringTheNextAndEndsCancelledInReady() {
        // setup() drives the activity through create, start and resume, so the whole trace below
        // has been written by the time it returns.
        Activity route = Robolectric.buildActivity(MelbeVoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MelbeVoActivity.class)).setup().get();

        // The machine starts in Ready, and each event writes four lines: leaving the old state,
        // entering and exiting the transition, then the new state. Three events (OnResume,
        // MissingOpportunityID, Done) give twelve lines.
        assertEquals(List.of(
                "LEAVING STATE   : MelbeVoActivityMap.Ready",
                "ENTER TRANSITION: MelbeVoActivityMap.Ready.OnResume()",
                "EXIT TRANSITION : MelbeVoActivityMap.Ready.OnResume()",
                "NEW STATE    : MelbeVoActivityMap.RetrievingOpportunityParameters",
                // RetrievingOpportunityParameters' entry action finds no opportunity id and fires the next event.
                "LEAVING STATE   : MelbeVoActivityMap.RetrievingOpportunityParameters",
                "ENTER TRANSITION: MelbeVoActivityMap.RetrievingOpportunityParameters.MissingOpportunityID()",
                "EXIT TRANSITION : MelbeVoActivityMap.RetrievingOpportunityParameters.MissingOpportunityID()",
                "NEW STATE    : MelbeVoActivityMap.ReturningToDashCancelled",
                // Its entry returns cancelled, then smTransitionDone fires Done.
                "LEAVING STATE   : MelbeVoActivityMap.ReturningToDashCancelled",
                "ENTER TRANSITION: MelbeVoActivityMap.ReturningToDashCancelled.Done()",
                "EXIT TRANSITION : MelbeVoActivityMap.ReturningToDashCancelled.Done()",
                "NEW STATE    : MelbeVoActivityMap.Ready"), lines());
        // Back in Ready, the machine has still left the activity finishing with the cancelled
        // result.
        assertTrue(route.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(route).getResultCode());
    }

    /** The machine's debug lines without their "[owner id]" prefix, in the order written. */
    private List<String> lines() {
        List<String> out = new ArrayList<>();
        // \R matches any line break, so the split does not depend on the platform's line
        // separator. A line such as "[a b]NEW STATE ..." becomes "NEW STATE ..."; lines not
        // starting with "[", such as other output on the stream, are dropped.
        for (String line : trace.toString().split("\\R")) {
            if (line.startsWith("[") && line.contains("]")) out.add(line.substring(line.indexOf(']') + 1));
        }
        return out;
    }

    private static void dropCachedDebugSetting() throws Exception {
        // The field is private and static, so access is opened first and the target object passed
        // to set is null.
        Field cached = PropertyUtils.class.getDeclaredField("debugStateMachine");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
