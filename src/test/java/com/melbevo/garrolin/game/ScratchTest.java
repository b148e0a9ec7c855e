package com.melbevo.garrolin.game;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.DashboardTest;
import com.garrolin.scratch.HowToPlayBVersionDialogFragment;
import com.garrolin.scratch.StartApp;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.adapters.DashboardRecyclerAdapter;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** Scratch cards played from a dashboard tile through the route runner against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchTest {
    /** Lucky Clover: 25 tokens, dealt by get_game_result and paid by confirm_game_result. */
    private static final String CLOVER = "2001";
    /** Gold Rush: $5, dealt in its cards step and paid by opp_stepcomplete. */
    private static final String GOLD = "2002";

    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void winningCardShowsTheWinAndPaysTheBank() throws Exception {
        server.setNextScratchOutcome(true);
        DashboardActivity dash = dashboard();
        long tokens = (long) bank("Tokens");

        MelbeVoActivity route = start(tapTile(dash, CLOVER), MelbeVoActivity.class);
        ScratchGameActivity card = startNext(route, ScratchGameActivity.class);
        scratch(card, 0.5f);
        StartApp.screenshot(card, new File("target/screenshots/scratch.png"));
        scratch(card, 1f);
        assertEquals("YOU WON TOKENS", rollUpText(card));
        finishRoute(dash, route, card);

        assertEquals(tokens + 25, (long) bank("Tokens"));
        assertTrue(server.calls().contains("/v1.3/confirm_game_result.php"));
    }

    @Test
    public void winningCardStaysUpForItsFireworksBeforeItCloses() {
        server.setNextScratchOutcome(true);
        DashboardActivity dash = dashboard();
        MelbeVoActivity route = start(tapTile(dash, CLOVER), MelbeVoActivity.class);
        ScratchGameActivity card = startNext(route, ScratchGameActivity.class);
        scratch(card, 1f);
        rollUpText(card);
        View button = rollUp(card).getDialog().findViewById(R.id.scratch_view_rollup_button);
        waitUntil(() -> ((View) button.getParent()).getScaleX() == 1f);
        tap(button);

        assertFalse(card.isFinishing());
        waitUntil(card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
    }

    @Test
    public void losingCardShowsTheLossAndLeavesTheBank() {
        server.setNextScratchOutcome(false);
        DashboardActivity dash = dashboard();
        double money = bank("Money");

        MelbeVoActivity route = start(tapTile(dash, GOLD), MelbeVoActivity.class);
        ScratchGameActivity card = startNext(route, ScratchGameActivity.class);
        // The how-to-play intro shows its don't-show-again label beside the box; checked, later cards skip the intro.
        waitUntil(() -> intro(card) != null && intro(card).getDialog() != null);
        assertTrue(intro(card).getDialog().findViewById(R.id.dont_show).getHeight() > 0);
        View box = intro(card).getDialog().findViewById(R.id.checkbox_how_to_play);
        View tick = intro(card).getDialog().findViewById(R.id.toggle_image_checked);
        assertFalse(tick.isShown());
        tap(box);
        assertFalse(SharedPreferencesHelper.getShowGameCardDialog());
        // Ticked, the tick shows whole within the dialog, over the box.
        StartTest.assertReachable(tick);
        Rect boxAt = new Rect(), tickAt = new Rect();
        assertTrue(box.getGlobalVisibleRect(boxAt) && tick.getGlobalVisibleRect(tickAt) && tickAt.contains(boxAt.centerX(), boxAt.centerY()));
        scratch(card, 1f);
        assertEquals("YOU EARNED TOKENS", rollUpText(card));
        finishRoute(dash, route, card);

        assertEquals(money, bank("Money"), 0.001);
    }

    @Test
    public void playedCardIsFulfilledAndCannotBePlayedAgain() {
        DashboardActivity dash = dashboard();
        Intent routeIntent = tapTile(dash, GOLD);
        MelbeVoActivity route = start(routeIntent, MelbeVoActivity.class);
        ScratchGameActivity card = startNext(route, ScratchGameActivity.class);
        scratch(card, 1f);
        finishRoute(dash, route, card);

        // The dashboard takes the played card off its tiles.
        waitUntil(() -> games(dash).stream().noneMatch(g -> g.getSystemOppID().equals(GOLD)));
        // The same route started again is refused by the server and returns cancelled.
        MelbeVoActivity again = Robolectric.buildActivity(MelbeVoActivity.class, routeIntent).setup().get();
        waitUntil(again::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    // region helpers

    public static DashboardActivity dashboard() {
        StartTest.createGuestWithStoredTokens();
        // The splash is closed once it has started the dashboard, so its late replies start nothing more.
        Intent intent = DashboardTest.fromTheSplash();
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // Drawn is not enough: the tile must be bound as playable (a played card's tile has no click listener).
        waitUntil(() -> tile(a, GOLD) != null && tile(a, GOLD).hasOnClickListeners());
        return a;
    }

    private double bank(String key) {
        return server.bankOf(GarrolinCore.getInstance().getSessionToken()).get(key).getAsDouble();
    }

    /** The tile image of the dashboard card with this SysOppID, scrolled into view; null while it is not shown. */
    public static View tile(DashboardActivity a, String sysOppId) {
        RecyclerView grid = a.findViewById(R.id.dashboard_recyclerview);
        if (grid == null || grid.getAdapter() == null) return null;
        List<ScratchGame> games = games(a);
        for (int i = 0; i < games.size(); i++) if (games.get(i).getSystemOppID().equals(sysOppId)) grid.scrollToPosition(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View item = grid.findViewWithTag(sysOppId);
        return item == null ? null : findTileImage(item);
    }

    private static View findTileImage(View v) {
        if (v instanceof com.melbevo.garrolin.core.core.ui.GameTileImageView) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findTileImage(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the card's tile and returns the route the dashboard starts. */
    public static Intent tapTile(DashboardActivity a, String sysOppId) {
        tile(a, sysOppId).performClick();
        return next(a, MelbeVoActivity.class);
    }

    private static List<ScratchGame> games(DashboardActivity a) {
        RecyclerView grid = a.findViewById(R.id.dashboard_recyclerview);
        return ((DashboardRecyclerAdapter) grid.getAdapter()).getScratchGames();
    }

    /**
     * The next activity started of this type. Robolectric keeps one queue of started activities;
     * other starts queued meanwhile (such as the dashboard's own restarts) are dropped.
     */
    public static Intent next(Activity a, Class<? extends Activity> type) {
        Intent[] found = {null};
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            return false;
        });
        return found[0];
    }

    /** Builds the next activity of this type that the parent starts. */
    public static <T extends Activity> T startNext(Activity parent, Class<T> type) {
        return start(next(parent, type), type);
    }

    public static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drags across the scratch view, row by row, over the given fraction of its height. */
    private static void scratch(ScratchGameActivity card, float fraction) {
        View view = card.findViewById(R.id.scratch_view);
        waitUntil(() -> view.getWidth() > 0 && card.findViewById(R.id.game_tile_6_image) != null);
        int w = view.getWidth(), h = view.getHeight();
        long t = SystemClock.uptimeMillis();
        for (int y = 4; y < h * fraction && view.getVisibility() == View.VISIBLE; y += 12) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            for (int x = 0; x <= w; x += 8) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, y, 0));
        }
        waitUntil(() -> true);
    }

    private static String rollUpText(ScratchGameActivity card) {
        waitUntil(() -> rollUp(card) != null && rollUp(card).getDialog() != null);
        return ((TextView) rollUp(card).getDialog().findViewById(R.id.rollup_modal_dynamic_text)).getText().toString();
    }

    private static HowToPlayBVersionDialogFragment intro(FragmentActivity card) {
        for (Fragment f : card.getSupportFragmentManager().getFragments())
            if (f instanceof HowToPlayBVersionDialogFragment) return (HowToPlayBVersionDialogFragment) f;
        return null;
    }

    private static DialogFragment rollUp(FragmentActivity card) {
        return (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("ScratchGameRollUpVersionBDialogFragment");
    }

    /** Closes the roll-up, hands the card's result to the route and the route's result to the dashboard. */
    private static void finishRoute(DashboardActivity dash, MelbeVoActivity route, ScratchGameActivity card) {
        View button = rollUp(card).getDialog().findViewById(R.id.scratch_view_rollup_button);
        // The button pops in (scaled from 0) once the result has rolled up.
        waitUntil(() -> ((View) button.getParent()).getScaleX() == 1f);
        tap(button);
        waitUntil(card::isFinishing);
        Intent cardIntent = card.getIntent();
        shadowOf(route).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_COMPLETE, shadowOf(route).getResultCode());
        shadowOf(dash).receiveResult(route.getIntent(), shadowOf(route).getResultCode(), shadowOf(route).getResultIntent());
        waitUntil(() -> true);
    }

    /** Taps the view as a player does: a touch at its centre sent to its window, which must reach the view. */
    public static void tap(View view) {
        assertTrue("not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }


    // endregion
}
