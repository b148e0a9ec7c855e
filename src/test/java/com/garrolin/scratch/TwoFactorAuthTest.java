package com.garrolin.scratch;

import static com.garrolin.scratch.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrolin.scratch.lib.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.game.ScratchTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The two-factor check (authentication_a/b/c) the server puts first in the cash-out by check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TwoFactorAuthTest {
    private static final String PASSWORD = "Lucky1234";
    private static final String PHONE = "2015550123";
    /** Cash out via Check: twofactor, inlineshipping, cashredeem. */
    private static final String CASH_OUT = "6001";
    /** Tag of the error dialog the screen shows with the server's message. */
    private static final String ERROR = "showBasicErrorOneButtonDialog";

    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void passwordThenSmsCodeCompleteTheStepAndTheRouteGoesOn() {
        MelbeVoActivity route = cashOutRoute();
        Intent started = ScratchTest.next(route, TwoFactorAuthActivity.class);
        TwoFactorAuthActivity check = ScratchTest.start(started, TwoFactorAuthActivity.class);

        confirmPassword(check, PASSWORD);
        sendPhone(check);
        setText(check, R.id.sms_code, server.lastSmsCode(PHONE));
        click(check, R.id.submit_sms_code);

        waitUntil(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        List<String> calls = server.calls();
        assertTrue(calls.toString(), calls.indexOf("/v1.3/authentication_a.php") < calls.indexOf("/v1.3/authentication_b.php")
                && calls.indexOf("/v1.3/authentication_b.php") < calls.indexOf("/v1.3/authentication_c.php"));
        int before = calls.size();
        shadowOf(route).receiveResult(started, Activity.RESULT_OK, null);
        waitUntil(() -> server.calls().size() > before);
        assertEquals("/v1.3/opp_stepcomplete.php", server.calls().get(before));
    }

    @Test
    public void wrongPasswordAndWrongCodeShowTheServersMessageAndKeepTheStep() {
        MelbeVoActivity route = cashOutRoute();
        TwoFactorAuthActivity check = ScratchTest.startNext(route, TwoFactorAuthActivity.class);

        confirmPassword(check, "Wrong1234");
        assertEquals("Invalid e-mail or password", errorShown(check));
        confirmPassword(check, PASSWORD);
        sendPhone(check);
        setText(check, R.id.sms_code, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(check, R.id.submit_sms_code);

        assertEquals("The code you entered is not correct", errorShown(check));
        assertFalse(check.isFinishing());
    }

    // region helpers

    /** A registered player on the dashboard starts the cash-out the server lists in the cash wall. */
    private static MelbeVoActivity cashOutRoute() {
        DashboardActivity dash = ScratchTest.dashboard();
        final boolean[] done = {false};
        ClientContent.INSTANCE.registerViaEmail("Pat", "Lee", "pat@example.com", PASSWORD, ClientContent.Genders.FEMALE, "",
                new NetworkCallback<UserProfileEntity>() {
                    @Override
                    public void onSuccess(UserProfileEntity result) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        throw new AssertionError(error.mNetworkErrorMessage, error.mDetails);
                    }
                });
        waitUntil(() -> done[0]);
        OpportunityDTO[] cashOut = {null};
        ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.CASHWALL.toString(),
                new NetworkCallback<ProfileOpportunitiesResponse>() {
                    @Override
                    public void onSuccess(ProfileOpportunitiesResponse result) {
                        for (OpportunityDTO o : result.getOpportunities()) if (CASH_OUT.equals(o.sysOppID)) cashOut[0] = o;
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        throw new AssertionError(error.mNetworkErrorMessage, error.mDetails);
                    }
                });
        waitUntil(() -> cashOut[0] != null);
        MelbeVoActivity.launchOpportunityIntent(dash, cashOut[0].oppID, CASH_OUT, null, null, 1);
        return ScratchTest.startNext(dash, MelbeVoActivity.class);
    }

    /** The password dialog the screen opens on arrival. */
    private static void confirmPassword(TwoFactorAuthActivity check, String password) {
        waitUntil(() -> check.getSupportFragmentManager().findFragmentByTag("showDialog") != null
                && check.getSupportFragmentManager().findFragmentByTag("showDialog").getView() != null);
        View dialog = check.getSupportFragmentManager().findFragmentByTag("showDialog").getView();
        ((TextView) dialog.findViewById(R.id.password_confirmation)).setText(password);
        assertTrue(dialog.findViewById(R.id.submit_button).performClick());
        waitUntil(() -> true);
    }

    private void sendPhone(TwoFactorAuthActivity check) {
        waitUntil(() -> check.getSupportFragmentManager().findFragmentByTag("showDialog") == null);
        setText(check, R.id.phone_number, PHONE);
        setText(check, R.id.confirm_phone_number, PHONE);
        click(check, R.id.submit_phone_number);
        waitUntil(() -> check.findViewById(R.id.sms_code_view_container).getVisibility() == View.VISIBLE);
    }

    private static String errorShown(TwoFactorAuthActivity check) {
        String[] text = {null};
        waitUntil(() -> {
            Fragment f = check.getSupportFragmentManager().findFragmentByTag(ERROR);
            if (f == null || f.getView() == null) return false;
            text[0] = ((TextView) f.getView().findViewById(R.id.dialog_title)).getText().toString();
            return true;
        });
        Fragment f = check.getSupportFragmentManager().findFragmentByTag(ERROR);
        f.getView().findViewById(R.id.positive).performClick();
        waitUntil(() -> check.getSupportFragmentManager().findFragmentByTag(ERROR) == null);
        return text[0];
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        waitUntil(() -> true);
    }

    // endregion
}
