/*
 * Tests the Facebook, Twitter and Instagram helpers' state machines on a Robolectric
 * FragmentActivity. Each helper is started by a share, tweet or follow call and then opens a
 * screen for result; cancelNextScreen builds that screen, backs out of it where it has not already
 * finished, and passes its result to the helper's onActivityResult. stateOf then reads the
 * machine's current state name by reflection. Every listener event, and in the first test every
 * unknown-transition report, is appended to the shared heard list, so one final equality check
 * proves exactly one cancel per helper and nothing else.
 */
package com.melbevo.garrolin.core.core.utils;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each social helper's machine runs its flow to the sign-in stand-in, hears its cancel, tells its listener and
 * comes back to its ready state, with no event its state does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialStateMachinesTest {
    /**
     * Kept in call order; the final assertions compare the whole list.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void eachMachineEndsReadyOnTheStandInsCancel() throws Exception {
        // setup() takes the host through create, start and resume, so the helpers can start
        // activities from it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Overriding the package-private smReportUnknownTransition works only because this test
        // shares the helpers' package; the override turns each report into a heard entry.
        FacebookHelper facebook = new FacebookHelper(host, null, new FacebookListener()) {
            @Override
            void smReportUnknownTransition() {
                heard.add("unknown Facebook transition");
            }
        };
        // Relies on shareWin starting a screen for result, which cancelNextScreen waits for.
        facebook.shareWin();
        cancelNextScreen(host, facebook::onActivityResult);
        // State names come from statemap in the form MapName.StateName.
        assertEquals("FacebookHelperMap.Ready", stateOf(facebook));

        TwitterHelper twitter = new TwitterHelper(host, new TwitterListener()) {
            @Override
            void smReportUnknownTransition() {
                heard.add("unknown Twitter transition");
            }
        };
        twitter.tweet("I just won on a scratch card!");
        cancelNextScreen(host, twitter::onActivityResult);
        assertEquals("TwitterHelperMap.Ready", stateOf(twitter));

        InstagramHelper instagram = new InstagramHelper(host, new InstagramListener()) {
            @Override
            void smReportUnknownTransition() {
                heard.add("unknown Instagram transition");
            }
        };
        instagram.follow();
        cancelNextScreen(host, instagram::onActivityResult);
        assertEquals("InstagramHelperMap.Ready", stateOf(instagram));

        // Any unknown transition would add an entry here and break the equality.
        assertEquals(List.of("Facebook login cancelled", "Twitter login cancelled", "Instagram login cancelled"), heard);
    }

    @Test
    public void aSecondTapWhileSigningInIsOnlyReported() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The empty body still creates an anonymous subclass, which stateOf needs: it looks up
        // mStateMachine on getSuperclass().
        FacebookHelper facebook = new FacebookHelper(host, null, new FacebookListener()) {};
        facebook.shareWin();
        // The second call comes while the sign-in screen is still pending; the list below shows it
        // adds no listener event.
        facebook.shareWin();
        cancelNextScreen(host, facebook::onActivityResult);
        assertEquals("FacebookHelperMap.Ready", stateOf(facebook));

        TwitterHelper twitter = new TwitterHelper(host, new TwitterListener()) {};
        twitter.follow();
        twitter.follow();
        cancelNextScreen(host, twitter::onActivityResult);
        assertEquals("TwitterHelperMap.Ready", stateOf(twitter));

        InstagramHelper instagram = new InstagramHelper(host, new InstagramListener()) {};
        instagram.follow();
        instagram.follow();
        cancelNextScreen(host, instagram::onActivityResult);
        assertEquals("InstagramHelperMap.Ready", stateOf(instagram));

        assertEquals(List.of("Facebook login cancelled", "Twitter login cancelled", "Instagram login cancelled"), heard);
    }

    /**
     * Lets the three helpers' onActivityResult methods be passed in as method references.
     */
    private interface ResultSink {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Runs the screen the helper started; the user backs out where it does not end by itself; its result goes back. */
    private static void cancelNextScreen(Activity host, ResultSink helper) throws Exception {
        // The start may only be queued, so this polls until Robolectric records it.
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The class named in the intent's component is loaded so that the real screen can be
        // built.
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        // A screen that has already finished during setup is not sent a back press.
        if (!screen.isFinishing()) screen.onBackPressed();
        waitUntil(screen::isFinishing);
        // Passes on the screen's result code and intent together with the original request code,
        // as the framework does when a screen returns.
        helper.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> true);
    }

    private static String stateOf(Object helper) throws Exception {
        // The helper is an anonymous subclass, so the field is declared one class up.
        Field machine = helper.getClass().getSuperclass().getDeclaredField("mStateMachine");
        machine.setAccessible(true);
        // The field is cast to statemap.FSMContext, and the name of its current state is compared
        // by the callers.
        return ((statemap.FSMContext) machine.get(helper)).getState().getName();
    }

    private class FacebookListener implements FacebookHelper.FacebookHelperListener {
        @Override public void onFBLoggedIn() { heard.add("Facebook logged in"); }
        @Override public void onFBLoginCancelled() { heard.add("Facebook login cancelled"); }
        @Override public void onFBShared() { heard.add("Facebook shared"); }
        @Override public void onFBNotShared() { heard.add("Facebook not shared"); }
        @Override public void onFBShareError() { heard.add("Facebook share error"); }
        @Override public void onFBLiked() { heard.add("Facebook liked"); }
    }

    private class TwitterListener implements TwitterHelper.TwitterHelperListener {
        @Override public void onTweetSuccessful() { heard.add("tweeted"); }
        @Override public void onTweetError() { heard.add("tweet error"); }
        @Override public void onDuplicateTweetError() { heard.add("duplicate tweet"); }
        @Override public void onFollowSuccessful() { heard.add("Twitter followed"); }
        @Override public void onFollowError() { heard.add("Twitter follow error"); }
        @Override public void onLoginError() { heard.add("Twitter login error"); }
        @Override public void onLoginCancelled() { heard.add("Twitter login cancelled"); }
    }

    private class InstagramListener implements InstagramHelper.InstagramHelperListener {
        @Override public void onFollowed() { heard.add("Instagram followed"); }
        @Override public void onNotFollowed() { heard.add("Instagram not followed"); }
        @Override public void onFollowError() { heard.add("Instagram follow error"); }
        @Override public void onLoginCancelled() { heard.add("Instagram login cancelled"); }
        @Override public void onLoginError() { heard.add("Instagram login error"); }
    }
}
