package com.garrolin.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.garrolin.scratch.StartTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.scratch.ChallengeToastDialogFragment;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.DashboardViewHolder;
import com.garrolin.prize_wheel.PrizeWheelActivity;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.VIPDemotionDialogFragment;
import com.garrolin.scratch.VIPToastDialogFragment;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.RunningServer;
import com.garrolin.standin.Vip;
import com.garrolin.tutorial.vip.VipTutorialFragment;
import com.garrolin.tutorial.vip.VipUnlockTierAnimationFragment;
import com.google.gson.JsonObject;
import com.leanplum.internal.VarCache;
import com.melbevo.garrolin.core.DeepLinkActivity;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.MessageQueueProcessor;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.AcceptChallengeResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse;
import com.melbevo.garrolin.core.core.data.room.dao.MessageQueueDao;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.game.ScratchTest;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.EarnUseTokenTutorialMessage1;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** VIP program, in-app messages, challenges and tutorials, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule
    public final RunningServer server = new RunningServer();
    private final Map<String, Object> leanplumDefaults = new HashMap<>();
    /** Screens a test opened, closed after it so none of them observes the next test's data. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stopServer() throws Exception {
        closeScreens();
        for (Map.Entry<String, Object> e : leanplumDefaults.entrySet()) leanplumValues().put(e.getKey(), e.getValue());
        if (!leanplumDefaults.isEmpty()) { // the dashboard's snapshot of them too, kept for the process
            DashboardViewHolder.resetFeHomeRedesign();
            DashboardViewHolder.setFeHomeRedesign();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // opened from the dashboard, which runs in landscape
    public void unlockingTheNextTierPromotesAndPlaysTheTutorial() throws Exception {
        DashboardActivity dash = registeredPlayerFromStart(60);
        PackageManager apps = dash.getPackageManager(); // the VIP screen keeps the dashboard's orientation
        assertEquals(apps.getActivityInfo(dash.getComponentName(), 0).screenOrientation,
                apps.getActivityInfo(new ComponentName(dash, VipActivity.class), 0).screenOrientation);
        unlockAndPlayTheTutorial(dash, 3, "BRONZE"); // welcome, outsider, insider (active), bronze (unlocked)
        // Then silver, and gold, the tier before last, for which the list scrolls to the last card (diamond).
        Vip.setCrowns(server, GarrolinCore.getInstance().getSessionToken(), 400);
        unlockAndPlayTheTutorial(dash, 4, "SILVER");
        unlockAndPlayTheTutorial(dash, 5, "GOLD");
    }

    private static void unlockAndPlayTheTutorial(DashboardActivity dash, int tier, String name) {
        VipActivity vip = unlockTier(dash, tier);
        RecyclerView tiers = vip.findViewById(R.id.vip_recycler_view);
        assertEquals(name, ClientContent.INSTANCE.getUserProfile().getVIPStatus());
        View animation = dialog(vip, VipUnlockTierAnimationFragment.class).getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the animation's steps, then "tap anywhere"
        assertEquals(View.VISIBLE, animation.findViewById(R.id.vip_unlock_tap_anywhere_to_continue_tv).getVisibility());
        animation.findViewById(R.id.vip_unlock_tier_container).performClick();
        waitUntil(() -> dialog(vip, VipTutorialFragment.class) != null);

        // Each step's message lies in the window clear of "Tap anywhere to continue", its lines broken between words,
        // the active card in the list; a tap anywhere goes on to the next step, and past the last one closes the tutorial.
        for (TextView[] shown = {null}; dialog(vip, VipTutorialFragment.class) != null; ) {
            ViewGroup tutorial = (ViewGroup) dialog(vip, VipTutorialFragment.class).getView();
            waitUntil(() -> message(tutorial) != shown[0] && message(tutorial).getLayout() != null && !message(tutorial).isLayoutRequested());
            TextView m = shown[0] = message(tutorial);
            View tap = tutorial.findViewById(R.id.vip_tap_anywhere_to_continue);
            assertTrue(m.getBottom() <= tutorial.getHeight() && m.getTop() >= tap.getBottom());
            assertTrue(m.getLeft() >= 0 && m.getRight() <= tutorial.getWidth());
            assertTrue(onScreen(tiers).contains(onScreen(tiers.findViewHolderForAdapterPosition(tier).itemView)));
            assertTrue(m.getLayout().getHeight() <= m.getHeight() - m.getTotalPaddingTop() - m.getTotalPaddingBottom());
            for (int i = 1; i < m.getLineCount(); i++) assertEquals(' ', m.getText().charAt(m.getLayout().getLineStart(i) - 1));
            ScratchTest.tap(tutorial);
            waitUntil(() -> dialog(vip, VipTutorialFragment.class) == null || message(tutorial) != shown[0]);
        }
        // Then every card, the new tier's and the next one's (its rings, or its unlock button) among them, is readable.
        for (int p = 0; p < tiers.getAdapter().getItemCount(); p++) {
            tiers.scrollToPosition(p);
            int at = p;
            waitUntil(() -> tiers.findViewHolderForAdapterPosition(at) != null);
            assertReachableWithin(tiers.findViewHolderForAdapterPosition(p).itemView);
        }
    }

    /** Each word and control shown lies in the window, or scrolls into it within its card; the rings' words lie clear of them. */
    private static void assertReachableWithin(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0 || view.hasOnClickListeners()) StartTest.assertReachable(view);
        if (view.getId() == R.id.progress_container)
            for (int words : new int[]{R.id.top_progress_text_tv, R.id.bottom_progress_text_tv}) if (view.findViewById(words).isShown())
                assertFalse(Rect.intersects(onScreen(view.findViewById(R.id.outer_progress)), onScreen(view.findViewById(words))));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            assertReachableWithin(((ViewGroup) view).getChildAt(i));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // opened from the dashboard, which runs in landscape
    public void vipTutorialStaysWhenTheScreenGoesToTheBackground() {
        DashboardActivity dash = registeredPlayerFromStart(60);
        VipActivity.launchVipActivity(dash, "top_nav");
        VipActivity vip = open(VipActivity.class, StartTest.nextStarted(dash));
        ActivityController<?> screen = screens.get(screens.size() - 1);
        RecyclerView tiers = vip.findViewById(R.id.vip_recycler_view);
        int bronze = 3;
        waitUntil(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > bronze);
        tiers.scrollToPosition(bronze);
        waitUntil(() -> tiers.findViewHolderForAdapterPosition(bronze) != null);
        tiers.findViewHolderForAdapterPosition(bronze).itemView.findViewById(R.id.get_crowns_right_btn).performClick();
        waitUntil(() -> dialog(vip, VipUnlockTierAnimationFragment.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        dialog(vip, VipUnlockTierAnimationFragment.class).getView().findViewById(R.id.vip_unlock_tier_container).performClick();
        waitUntil(() -> dialog(vip, VipTutorialFragment.class) != null);

        // Home, then back to the app: the screen's state is saved with the tutorial showing.
        screen.pause().stop().saveInstanceState(new Bundle()).start().resume();
        assertNotNull(dialog(vip, VipTutorialFragment.class));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // opened from the dashboard, which runs in landscape
    public void theUnlockAnimationGoesOnWhenTheScreenComesBackFromTheBackground() {
        DashboardActivity dash = registeredPlayerFromStart(60);
        VipActivity vip = unlockTier(dash, 3); // bronze
        ActivityController<?> screen = screens.get(screens.size() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // part-way through the animation

        // Home, then back to the app: the rest of the animation plays, then "tap anywhere" goes on to the tutorial.
        screen.pause().stop().saveInstanceState(new Bundle()).start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        View animation = dialog(vip, VipUnlockTierAnimationFragment.class).getView();
        assertEquals(View.VISIBLE, animation.findViewById(R.id.vip_unlock_tap_anywhere_to_continue_tv).getVisibility());
        animation.findViewById(R.id.vip_unlock_tier_container).performClick();
        waitUntil(() -> dialog(vip, VipTutorialFragment.class) != null);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // opened from the dashboard, which runs in landscape
    public void theUnlockAnimationKeepsItsTierWhenTheScreenIsRecreated() {
        DashboardActivity dash = registeredPlayerFromStart(60);
        VipTest.<ProfileVipChangeResponse>await(cb -> ClientContent.INSTANCE.getProfileVipChange(cb)); // bronze taken
        Vip.setCrowns(server, GarrolinCore.getInstance().getSessionToken(), 400);
        unlockTier(dash, 4); // silver
        ActivityController<?> screen = screens.get(screens.size() - 1);

        screen.recreate(); // as the system does on a configuration change
        VipActivity vip = (VipActivity) screen.get();
        waitUntil(() -> dialog(vip, VipUnlockTierAnimationFragment.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the animation's steps name the tier
        TextView tier = dialog(vip, VipUnlockTierAnimationFragment.class).getView().findViewById(R.id.vip_unlock_vip2_tv);
        assertEquals(vip.getString(R.string.unlock_vip2_silver), tier.getText().toString());
    }

    /** Opens the VIP screen as the dashboard's VIP link does and taps the unlock of this tier, until its animation shows. */
    private static VipActivity unlockTier(DashboardActivity dash, int tier) {
        VipActivity.launchVipActivity(dash, "top_nav"); // as the dashboard's VIP link opens it
        VipActivity vip = open(VipActivity.class, StartTest.nextStarted(dash));
        RecyclerView tiers = vip.findViewById(R.id.vip_recycler_view);
        waitUntil(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > tier);
        tiers.scrollToPosition(tier);
        waitUntil(() -> tiers.findViewHolderForAdapterPosition(tier) != null);
        tiers.findViewHolderForAdapterPosition(tier).itemView.findViewById(R.id.get_crowns_right_btn).performClick();
        waitUntil(() -> dialog(vip, VipUnlockTierAnimationFragment.class) != null);
        return vip;
    }

    @Test
    public void getCrownsOnTheVipScreenOpensThePrizeWheelThroughTheAppsLink() {
        DashboardActivity dash = registeredPlayerFromStart(10);
        VipActivity.launchVipActivity(dash, "top_nav");
        VipActivity vip = open(VipActivity.class, StartTest.nextStarted(dash));
        RecyclerView tiers = vip.findViewById(R.id.vip_recycler_view);
        int bronze = 3; // welcome, outsider, insider (active), bronze (unlocked, short of crowns)
        waitUntil(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > bronze);
        tiers.scrollToPosition(bronze);
        waitUntil(() -> tiers.findViewHolderForAdapterPosition(bronze) != null);

        tiers.findViewHolderForAdapterPosition(bronze).itemView.findViewById(R.id.ur_btn_v2).performClick();

        // The link is the app's own: the manifest hands it to DeepLinkActivity, which passes it on to a new dashboard
        // (CLEAR_TOP in place of the running one) that opens the link's destination.
        Intent link = StartTest.nextStarted(vip);
        assertEquals("jrg://com.garrolin.scratch/Navigation/PRIZE_WHEEL", link.getDataString());
        assertEquals(DeepLinkActivity.class.getName(), vip.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();
        DashboardActivity linked = open(DashboardActivity.class, StartTest.nextStarted(deepLink));
        waitUntil(() -> {
            Intent next = shadowOf(linked).getNextStartedActivity();
            return next != null && PrizeWheelActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void vipToastQueuedByTheServerShowsOnTheDashboardAndOpensVip() {
        StartTest.createGuestWithStoredTokens();
        Vip.setCrowns(server, GarrolinCore.getInstance().getSessionToken(), 50);
        DashboardActivity dash = dashboardFromStart();

        waitUntil(() -> dialog(dash, VIPToastDialogFragment.class) != null);
        dialog(dash, VIPToastDialogFragment.class).getDialog().findViewById(R.id.cvVip).performClick();
        waitUntil(() -> {
            Intent next = shadowOf(dash).getNextStartedActivity();
            return next != null && "jrg://com.garrolin.scratch/Navigation/VIP".equals(String.valueOf(next.getData()));
        });
    }

    @Test
    public void aDashboardMessageQueuedWhenTheVipScreenOpensIsKeptForTheDashboard() {
        DashboardActivity dash = registeredPlayerFromStart(10);
        JsonObject toast = new JsonObject();
        toast.addProperty("type", "vip_toast_1");
        toast.addProperty("title", "VIP");
        toast.addProperty("message", "You have the crowns to unlock <b>Bronze</b>!");
        JsonObject message = new JsonObject();
        message.add("VIPToast", toast);
        MessageQueueDao.Utils.addSingleMessageToMessageQueue(message);

        VipActivity.launchVipActivity(dash, "top_nav");
        open(VipActivity.class, StartTest.nextStarted(dash));
        assertTrue(MessageQueueProcessor.messagesRemain());
    }

    /** The demotion offer's dialog, when the dashboard is recreated (a configuration change), is not left empty and unclosable. */
    @Test
    public void vipDemotionOfferLeavesNoEmptyDialogWhenTheDashboardIsRecreated() {
        StartTest.createGuestWithStoredTokens();
        VipTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.registerViaEmail("Val", "Ip", "val@example.com", "Lucky1234",
                ClientContent.Genders.FEMALE, "", cb));
        JsonObject demotion = new JsonObject();
        demotion.addProperty("VIPDemotionType", "maintenance");
        demotion.addProperty("VIPDemotionValue", "100");
        JsonObject message = new JsonObject();
        message.add("VIPDemotion", demotion);
        MessageQueueDao.Utils.addSingleMessageToMessageQueue(message);
        DashboardActivity dash = dashboardFromStart();
        waitUntil(() -> dialog(dash, VIPDemotionDialogFragment.class) != null);

        DashboardActivity recreated = (DashboardActivity) screens.get(screens.size() - 1).recreate().get();
        waitUntil(() -> true);
        for (Fragment f : recreated.getSupportFragmentManager().getFragments())
            if (f instanceof VIPDemotionDialogFragment)
                assertFalse(((TextView) ((VIPDemotionDialogFragment) f).getDialog().findViewById(R.id.tvHeader)).getText().toString().isEmpty());
    }

    @Test
    public void acceptedChallengeIsAcceptedOnceAndItsToastShowsWhenDone() {
        StartTest.createGuestWithStoredTokens();
        String auth = GarrolinCore.getInstance().getSessionToken();
        long tokens = server.bankOf(auth).get("Tokens").getAsLong();
        VipTest.<AcceptChallengeResponse>await(cb -> ClientContent.INSTANCE.getAcceptChallenge("C7001", null, cb));
        NetworkError again = VipTest.<AcceptChallengeResponse>failure(cb -> ClientContent.INSTANCE.getAcceptChallenge("C7001", null, cb));
        assertEquals("You already accepted this challenge", again.mNetworkErrorMessage);
        Vip.setCrowns(server, auth, 20);
        DashboardActivity dash = dashboardFromStart();

        waitUntil(() -> dialog(dash, ChallengeToastDialogFragment.class) != null);
        assertEquals(tokens + 10 + 100, server.bankOf(auth).get("Tokens").getAsLong());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // the dashboard runs in landscape
    public void walletTutorialShowsOverTheDashboardOfANewPlayer() throws Exception {
        StartTest.createGuestWithStoredTokens();
        leanplumVariable("Fe_Onboarding_Token_Value", true);
        DashboardViewHolder.resetFeHomeRedesign();
        SharedPreferencesHelper.putDashEarnUseTokenTutorialCompleted(true); // the dashboard's own step seen
        DashboardActivity dash = dashboardFromStart();

        dash.findViewById(R.id.banks_new).performClick();
        waitUntil(() -> dash.getSupportFragmentManager().findFragmentByTag("earnusetokentutorialmessage1") instanceof EarnUseTokenTutorialMessage1);
        // Its message lies over the Earn Tokens panel it is sized to, clear of the spotlighted Use Tokens panel.
        View message = dash.getSupportFragmentManager().findFragmentByTag("earnusetokentutorialmessage1").getView().findViewById(R.id.tvMessage);
        waitUntil(() -> message.getWidth() == dash.findViewById(R.id.more_tokens_parent).getWidth());
        assertFalse(Rect.intersects(onScreen(message), onScreen(dash.findViewById(R.id.use_tokens_parent))));
    }

    // region helpers

    /** The tutorial step's message, the one text without an id. */
    private static TextView message(ViewGroup tutorial) {
        for (int i = 0; i < tutorial.getChildCount(); i++)
            if (tutorial.getChildAt(i) instanceof TextView && tutorial.getChildAt(i).getId() == View.NO_ID)
                return (TextView) tutorial.getChildAt(i);
        return null;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A player who registered by e-mail and holds these crowns, on the dashboard reached from the launcher. */
    private DashboardActivity registeredPlayerFromStart(int crowns) {
        StartTest.createGuestWithStoredTokens();
        VipTest.<UserProfileEntity>await(cb -> ClientContent.INSTANCE.registerViaEmail("Val", "Ip", "val@example.com", "Lucky1234",
                ClientContent.Genders.FEMALE, "", cb));
        Vip.setCrowns(server, GarrolinCore.getInstance().getSessionToken(), crowns);
        return dashboardFromStart();
    }

    /**
     * From the launcher: the splash, then the dashboard it starts, until its tiles have shown. Robolectric draws no
     * frames, so the tiles' entry animation (whose end runs the message queue, the hot zones and the tutorials) is
     * drawn here and run to its end on a later frame, after its start callbacks ran.
     */
    public static DashboardActivity dashboardFromStart() {
        Intent intent = StartTest.nextStarted(StartTest.launchSplash());
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        DashboardActivity dash = open(DashboardActivity.class, intent);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            RecyclerView grid = dash.findViewById(R.id.dashboard_recyclerview);
            if (grid == null || grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0) return false;
            // A frame: the first starts the tiles' animations; a later one (after their start callbacks ran) ends them.
            List<Animation> started = new ArrayList<>();
            for (int i = 0; i < grid.getChildCount(); i++) {
                Animation tile = grid.getChildAt(i).getAnimation();
                if (tile != null && tile.hasStarted()) started.add(tile);
            }
            grid.draw(canvas);
            for (Animation tile : started) tile.getTransformation(SystemClock.uptimeMillis() + 60_000, new Transformation());
            return dash.getDashboardFragment().getAnimationOnCardFinishedPlaying();
        });
        return dash;
    }

    public static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        screens.clear();
    }

    /** Stands for a Leanplum variant the test picks (the stand-in answers variables from its cache); put back after the test. */
    private void leanplumVariable(String name, Object value) throws Exception {
        leanplumDefaults.put(name, leanplumValues().put(name, value));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> leanplumValues() throws Exception {
        Field values = VarCache.class.getDeclaredField("values");
        values.setAccessible(true);
        return (Map<String, Object>) values.get(null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    private static <T> T await(Consumer<NetworkCallback<T>> call) {
        Object[] result = outcome(call);
        if (result[1] != null) throw new AssertionError(((NetworkError) result[1]).mNetworkErrorMessage);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static <T> NetworkError failure(Consumer<NetworkCallback<T>> call) {
        NetworkError error = (NetworkError) outcome(call)[1];
        assertNotNull(error);
        return error;
    }

    private static <T> Object[] outcome(Consumer<NetworkCallback<T>> call) {
        final Object[] result = {null, null, null};
        call.accept(new NetworkCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
                result[2] = true;
            }

            @Override
            public void onFailure(NetworkError error) {
                result[1] = error;
                result[2] = true;
            }
        });
        waitUntil(() -> result[2] != null);
        return result;
    }

    // endregion
}
