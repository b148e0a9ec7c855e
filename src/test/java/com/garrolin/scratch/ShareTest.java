package com.garrolin.scratch;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.garrolin.scratch.lib.R;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A referral shared from the Friend Bonus screen: through Facebook's share dialog, which the user cancels, and as a tweet. */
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
