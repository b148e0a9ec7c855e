/*
 * Tests the app's protocol crypto under Robolectric against a RunningServer. It covers guest
 * creation, e-mail registration and login, reissuing a guest whose tokens have both expired,
 * refusal of a different HMAC salt, and round trips of Utils.encrypt with decryptUserId. The call
 * helper turns a callback-style ClientContent call into a blocking one: it returns a one-slot
 * array holding either the success result or the NetworkError, once StartTest.waitUntil sees the
 * slot filled.
 */
package com.melbevo.garrolin.core.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.RunningServer;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.models.UserBank;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The protocol's crypto (README "crypto"): what Utils encrypts and signs opens on the server; another key is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolCryptoTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * RunningServer from this field.
     */
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void serverOpensTheDeviceIdAndCredentialsAndTheAppOpensTheUserId() {
        Object[] guest = call(cb -> ClientContent.INSTANCE.generateTemporaryUser("30301", null, null, cb));
        assertTrue(guest[0] instanceof UserProfileEntity);
        // The UserID came encrypted under user_id_key; the app keeps the plain id the server made.
        assertTrue(GarrolinCore.getInstance().getAppUserId(), GarrolinCore.getInstance().getAppUserId().matches("\\d+"));

        // Authorization: e-mail and password encrypted under the device's credential key.
        Object[] registered = call(cb -> ClientContent.INSTANCE.registerViaEmail("Pat", "Lee", "pat@example.com", "Lucky1234",
                ClientContent.Genders.FEMALE, "", cb));
        assertTrue(registered[0] instanceof UserProfileEntity);
        // Logging out first means the login below starts from a logged-out app instead of the
        // session that registration left behind.
        GarrolinCore.getInstance().logout();
        Object[] loggedIn = call(cb -> ClientContent.INSTANCE.login("pat@example.com", "Lucky1234", cb));
        // The result doubles as the failure message, so a NetworkError shows its text if login is
        // refused.
        assertTrue(String.valueOf(loggedIn[0]), loggedIn[0] instanceof UserProfileEntity);
    }

    @Test
    public void guestWithBothTokensExpiredIsReissuedThroughTheSignedSecret() {
        // Both tokens are expired after the guest is stored, so refreshUserBank cannot go through
        // with either one; passing needs a new session token and a call to auth.php.
        StartTest.createGuestWithStoredTokens();
        String oldToken = GarrolinCore.getInstance().getSessionToken();
        server.expireAuthTokens();
        server.expireRefreshTokens();

        // cbOf re-types the callback, because call() only hands out a
        // NetworkCallback<UserProfileEntity>.
        Object[] bank = call(cb -> ClientContent.INSTANCE.refreshUserBank(cbOf(cb)));

        assertTrue(String.valueOf(bank[0]), bank[0] instanceof UserBank);
        assertNotEquals(oldToken, GarrolinCore.getInstance().getSessionToken());
        assertTrue(server.calls().toString(), server.calls().contains("/v1.3/auth.php"));
    }

    @Test
    public void anAppWithAnotherSaltIsRefused() {
        // The app reads its salt once per process: this one is built with another value than the server's.
        System.setProperty("garrolin.hmac_salt", "another-salt");
        SharedPreferencesHelper.getSalt();
        // The property is cleared at once so that later reads of it in this JVM do not see the
        // wrong salt.
        System.clearProperty("garrolin.hmac_salt");

        Object[] guest = call(cb -> ClientContent.INSTANCE.generateTemporaryUser("30301", null, null, cb));

        assertTrue(guest[0] instanceof NetworkError);
        assertEquals("Invalid or missing device id", ((NetworkError) guest[0]).mNetworkErrorMessage);
        assertTrue(TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId()));
    }

    @Test
    public void encryptedTextOpensOnlyUnderItsKey() {
        String key = SharedPreferencesHelper.getUserIdEncryptionKey();
        String once = Utils.encrypt("1042", key);
        String twice = Utils.encrypt("1042", key);

        // Two encryptions of the same text under the same key differ, yet both must decrypt to
        // "1042".
        assertNotEquals(once, twice);
        assertEquals("1042", Utils.decryptUserId(once, key));
        assertEquals("1042", Utils.decryptUserId(twice, key));
        // Under a wrong key, decryptUserId gives null rather than garbled text.
        assertNull(Utils.decryptUserId(once, key + "x"));
        // The last two characters are swapped for "BB" if they were "AA" and for "AA" otherwise,
        // so the tail always changes; the altered text must then decrypt to null.
        assertNull(Utils.decryptUserId(once.substring(0, once.length() - 2) + (once.endsWith("AA") ? "BB" : "AA"), key));
    }

    // region helpers

    private interface Call {
        /**
         * Lets each test pass its ClientContent call as a lambda that receives the collecting
         * callback.
         */
        void run(NetworkCallback<UserProfileEntity> callback);
    }

    /** Runs one of the app's calls; returns {result} or {NetworkError}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] call(Call call) {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals; either callback fills the slot.
        Object[] out = {null};
        call.run(new NetworkCallback() {
            @Override
            public void onSuccess(Object result) {
                out[0] = result;
            }

            @Override
            public void onFailure(NetworkError error) {
                out[0] = error;
            }
        });
        StartTest.waitUntil(() -> out[0] != null);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> NetworkCallback<T> cbOf(NetworkCallback<UserProfileEntity> cb) {
        // A raw, unchecked cast: the same callback object is handed to calls whose result type
        // differs.
        return (NetworkCallback) cb;
    }

    // endregion
}
