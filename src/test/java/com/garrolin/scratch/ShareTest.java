package com.garrolin.scratch;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookActivity;
import com.garrolin.scratch.lib.R;
import com.melbevo.garrolin.core.core.InfoGenericActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * A referral shared from the Friend Bonus screen: through Facebook's share dialog, which the user cancels, and as a tweet;
 * and Post & Earn's picture posted on Instagram.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void referralSharedOnFacebookAndCancelledLeavesTheFriendScreenUsable() {
        DashboardActivity dash = friendBonus();
        View facebook = dash.findViewById(R.id.love_fb);
        facebook.performClick();

        ShadowActivity.IntentForResult share = nextShare(dash);
        String link = share.intent.getStringExtra("link");
        assertTrue(link, link.endsWith("?opp_id=" + DashboardTest.referOppId() + "&ref_channel=fb"));

        FacebookActivity screen = ScratchTest.start(share.intent, FacebookActivity.class);
        assertTrue(screen.isFinishing());
        shadowOf(dash).receiveResult(share.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> true);

        // The screen stays: a second tap opens the share dialog again.
        assertFalse(dash.isFinishing());
        facebook.performClick();
        assertTrue(nextShare(dash).intent.getStringExtra("link").contains("ref_channel=fb"));
    }

    @Test
    public void tweetCarriesTheReferralMessageWithItsWholeLinkOnce() {
        DashboardActivity dash = friendBonus();
        dash.findViewById(R.id.love_twitter).performClick();

        Uri[] tweet = {null};
        waitUntil(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(dash).getNextStartedActivityForResult()) != null; )
                if (i.requestCode == 8972) tweet[0] = i.intent.getData();
            return tweet[0] != null;
        });
        String text = tweet[0].getQueryParameter("text");
        String link = server.getBaseUrl() + "/refer/";
        assertTrue(text, text.contains(link) && text.endsWith("?opp_id=" + DashboardTest.referOppId() + "&ref_channel=tw"));
        assertEquals(text, text.indexOf(link), text.lastIndexOf(link));
        assertEquals(server.getBaseUrl() + "/cdn/images/refer/tw.png", tweet[0].getQueryParameter("url"));
    }

    @Test
    public void aSecondTapBeforeTheLinkArrivesAsksForNoSecondLink() {
        DashboardActivity dash = friendBonus();
        View text = dash.findViewById(R.id.love_text);
        text.performClick();
        text.performClick();
        // The link's answer opens the text message screen; a second request would have come in by a second later.
        waitUntil(() -> shadowOf(dash).peekNextStartedActivity() != null);
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, server.calls().stream().filter("/v1.3/get_referral.php"::equals).count());
        assertTrue(text.hasOnClickListeners());
    }

    /**
     * Post & Earn, joined from the share funnel's Instagram option: Instagram gets the downloaded picture through the
     * app's file provider; back from it, the step is done, its picture deleted, and the route goes on to its next screen.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void instagramPostHandsInstagramTheDownloadedPicture() throws Exception {
        MelbeVoActivity route = postAndEarn(true);
        Intent chooser = StartTest.nextStarted(route);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", share.getPackage());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertEquals("com.garrolin.scratch.fileprovider", picture.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File[] saved = route.getExternalFilesDir(null).listFiles();
        assertEquals(1, saved.length);
        // The app's provider names that file by the URI.
        try (Cursor file = route.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(saved[0].getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved[0].length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        shadowOf(route).receiveResult(chooser, Activity.RESULT_OK, null);
        ScratchTest.next(route, InfoGenericActivity.class);
        assertTrue(server.calls().contains("/v1.3/opp_stepcomplete.php"));
        assertFalse(saved[0].exists());
    }

    /** Without Instagram the step says so; one tap on OK ends it, and the route with it, cancelled. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void instagramPostWithoutInstagramEndsCancelledAtOneOk() {
        MelbeVoActivity route = postAndEarn(false);
        View[] ok = {null};
        waitUntil(() -> {
            for (Fragment f : route.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) ok[0] = ((DialogFragment) f).getDialog().findViewById(R.id.positive);
            return ok[0] != null;
        });
        assertEquals("Looks like you don't have Instagram installed", ((TextView) ok[0].getRootView().findViewById(R.id.dialog_title)).getText().toString());
        ScratchTest.tap(ok[0]);
        waitUntil(route::isFinishing);
        assertEquals(MelbeVoActivity.RESULT_CANCELED, shadowOf(route).getResultCode());
        assertFalse(server.calls().contains("/v1.3/opp_stepcomplete.php"));
    }

    /** The route of Post & Earn, started from the share funnel's Instagram option, storage granted, with or without Instagram. */
    private static MelbeVoActivity postAndEarn(boolean instagramInstalled) {
        StartTest.createGuestWithStoredTokens();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        if (instagramInstalled) shadowOf(app.getPackageManager()).installPackage(instagram);
        StartTest.assertDeclared(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent step = ActivitiesLaunchTest.step(ShareFunnelActivity.class.getName(), "sharefunnel", "{\"HeaderMessage\":\"Share to win\"}");
        ShareFunnelActivity funnel = Robolectric.buildActivity(ShareFunnelActivity.class, step).setup().get();
        waitUntil(() -> funnel.findViewById(R.id.share_icon3).hasOnClickListeners());
        ScratchTest.tap(funnel.findViewById(R.id.share_icon3));
        Intent way = ScratchTest.next(funnel, MelbeVoActivity.class);
        assertEquals("7012", way.getStringExtra(MelbeVoActivity.SYSTEM_OPP_ID));
        return ScratchTest.start(way, MelbeVoActivity.class);
    }

    /** The dashboard's Friend Bonus screen, once it shows the reward of the server's refer opportunity. */
    private static DashboardActivity friendBonus() {
        DashboardActivity dash = ScratchTest.dashboard();
        dash.selectFeature(FragmentsEnum.FRIENDS);
        waitUntil(() -> dash.findViewById(R.id.refer_textview) != null
                && ((TextView) dash.findViewById(R.id.refer_textview)).getText().toString().endsWith(" 500 Tokens!"));
        return dash;
    }

    /** The next Facebook share dialog the dashboard opens; its own restarts queued meanwhile are passed over. */
    private static ShadowActivity.IntentForResult nextShare(DashboardActivity dash) {
        ShadowActivity.IntentForResult[] found = {null};
        waitUntil(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(dash).getNextStartedActivityForResult()) != null; )
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(FacebookActivity.class.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
