// Part of the stand-in for the app's backend server (StandInServer): guest users, sessions and tokens, sign-up, log-in, passwords and the SMS second factor.
package com.garrolin.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrolin.standin.StandInServer.Auth;
import com.garrolin.standin.StandInServer.Fail;
import com.garrolin.standin.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Guest users, sessions and tokens, sign-up, log-in, forgotten and changed passwords, and the SMS
 * second factor. Credentials arrive encrypted as the app's Utils makes them and are opened with
 * the same keys.
 */
final class Accounts {
    static final long CODE_LIFETIME = 10 * 60_000L;
    private static final long REFRESH_GRACE = 60_000L;
    private static final int SMS_PER_HOUR = 5;
    private static final String[] PROFILE_KEYS = {"FirstName", "LastName", "UserEmail", "Gender", "DOB", "ContactNumber",
            "StreetAddress1", "StreetAddress2", "City", "State", "Zip"};
    private static final String[] SETTINGS_KEYS = {"CurrentAppVersion", "VersionCode", "DeviceAdvertisingID", "PhoneUID", "appsflyer_id"};

    private final StandInServer server;
    private final State state;

    Accounts(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("/v1.3/auth.php", Auth.NONE, this::auth);
        server.route("/v1.3/profile.php", Auth.NONE, this::generate);
        server.route("/v1.3/profile_get.php", Auth.REQUIRED, this::profileGet);
        server.route("/v1.3/profileupdate.php", Auth.REQUIRED, this::profileUpdate);
        server.route("/v1.3/login.php", Auth.OPTIONAL, this::login);
        server.route("/v1.3/password_helper.php", Auth.OPTIONAL, this::passwordHelper);
        server.route("/v1.3/send_sms.php", Auth.REQUIRED, this::sendSms);
        server.route("/v1.3/password_reset.php", Auth.REQUIRED, this::passwordReset);
        server.route("/v1.3/authentication_a.php", Auth.REQUIRED, this::authenticationA);
        server.route("/v1.3/authentication_b.php", Auth.REQUIRED, this::authenticationB);
        server.route("/v1.3/authentication_c.php", Auth.REQUIRED, this::authenticationC);
    }

    // region replies

    JsonObject profileReply(State.User u, State.Session s) {
        JsonObject o = StandInServer.withBank(StandInServer.ok(), u);
        if (s != null) {
            o.addProperty("auth_token", s.auth);
            o.addProperty("refresh_token", s.refresh);
        }
        JsonObject p = u.profile.deepCopy();
        p.addProperty("UserID", Crypto.encryptUserId(u.id));
        p.addProperty("PublicID", u.publicId);
        p.addProperty("z_token", u.zToken);
        p.addProperty("isRegistered", u.registered);
        p.addProperty("UserEmail", u.email == null ? "" : u.email);
        p.addProperty("ContactEmailAddress", u.email == null ? "" : u.email);
        p.addProperty("hasValidatedEmail", u.registered);
        p.addProperty("VIPStatus", Vip.TIERS[Vip.tier(u)]); // the tier get_vip_details shows
        o.add("profile", p);
        JsonObject flags = new JsonObject();
        boolean suggested = !u.mustChangePassword && u.passwordUpdateSuggested;
        flags.addProperty("update_password", u.mustChangePassword || suggested);
        flags.addProperty("allow_skip", !u.mustChangePassword);
        flags.addProperty("message_header", u.mustChangePassword ? "Choose a new password" : suggested ? "Time for a new password" : "");
        flags.addProperty("message_body", u.mustChangePassword ? "You signed in with a temporary password. Please set a new one."
                : suggested ? "It has been a while since you changed your password. Update it now, or skip it for now." : "");
        o.add("profile_flags", flags);
        o.addProperty("needBlock", false);
        return o;
    }

    private static JsonObject token(String value) {
        JsonObject o = StandInServer.ok();
        o.addProperty("token", value);
        return o;
    }

    // endregion

    // region sessions

    private JsonObject auth(Req r) {
        State.Session s;
        if ("refresh".equals(r.q("method"))) {
            s = state.sessionsByRefresh.get(r.q("refresh_token"));
            if (s == null) throw new Fail(10, "Invalid refresh token");
            if (System.currentTimeMillis() > s.refreshExpires) throw new Fail(9, "Refresh token has expired");
            if (s.replacedBy != null) {
                // A second refresh of a pair already renewed (parallel calls) gets the same new pair.
                if (System.currentTimeMillis() > s.replacedAt + REFRESH_GRACE) throw new Fail(10, "Invalid refresh token");
                while (s.replacedBy != null) s = s.replacedBy;
            } else {
                s = renew(s);
            }
        } else if ("generate".equals(r.q("method"))) {
            String deviceId = r.q("DeviceId");
            if (!deviceId.equals(r.deviceId) || !Crypto.hmac(deviceId, Crypto.salt()).equals(r.q("Secret")))
                throw new Fail(22, "Invalid device secret");
            State.Session old = state.sessionsByRefresh.get(r.q("refresh_token"));
            State.User u = old != null ? old.user : state.findGuestByDevice(deviceId);
            if (u == null) throw new Fail(22, "No user for this device");
            if (u.registered) throw new Fail(0, "Please log in");
            s = old != null ? renew(old) : state.newSession(u);
        } else {
            throw new Fail(3, "Unknown method " + r.q("method"));
        }
        JsonObject o = StandInServer.ok();
        o.addProperty("auth_token", s.auth);
        o.addProperty("refresh_token", s.refresh);
        return o;
    }

    /** A new pair for the same user; the old auth token now reads as expired. */
    private State.Session renew(State.Session old) {
        State.Session s = state.newSession(old.user);
        long now = System.currentTimeMillis();
        old.authExpires = Math.min(old.authExpires, now - 1);
        old.replacedBy = s;
        old.replacedAt = now;
        return s;
    }

    // endregion

    // region profile

    private JsonObject generate(Req r) {
        JsonObject pkg = r.pkg("pkg").size() > 0 ? r.pkg("pkg") : r.pkg("user");
        if (!"GENERATE".equals(str(pkg, "UserID"))) throw new Fail(0, "UserID must be GENERATE");
        if (!r.deviceId.equals(str(pkg, "PhoneUID"))) throw new Fail(22, "PhoneUID does not match the device");
        String zip = str(pkg, "Zip");
        if (pkg.has("Zip") && !zip.matches("\\d{5}(-\\d{4})?")) throw new Fail(0, "Please enter a valid zip code");
        State.User u = state.newUser(r.deviceId);
        JsonObject p = u.profile;
        p.addProperty("Zip", zip);
        p.addProperty("LocationConfirmed", !zip.isEmpty());
        p.addProperty("Source", str(pkg, "Source"));
        p.addProperty("ReffererID", str(pkg, "ReferrerID"));
        p.addProperty("Country", "US");
        p.addProperty("DeviceOS", "android");
        p.addProperty("isActive", true);
        p.addProperty("AcceptedTerms", true);
        p.addProperty("AgeConfirmed", true);
        p.addProperty("Consented", false);
        p.addProperty("DoNotSell", false);
        p.addProperty("VIPStatus", "outsider");
        copy(pkg, p, SETTINGS_KEYS);
        return profileReply(u, state.newSession(u));
    }

    private JsonObject profileGet(Req r) {
        copy(r.pkg("pkg"), r.user.profile, SETTINGS_KEYS);
        return profileReply(r.user, r.session);
    }

    private JsonObject profileUpdate(Req r) {
        State.User u = r.user;
        JsonObject pkg = r.pkg("pkg");
        switch (r.q("act")) {
            case "settings_update":
                copy(pkg, u.profile, SETTINGS_KEYS);
                break;
            case "register": {
                String[] c = credentials(r);
                if (u.registered) throw new Fail(0, "This account is already registered");
                String email = checkEmail(c[0]);
                if (state.findByEmail(email) != null) throw new Fail(0, "An account with this e-mail address already exists");
                checkStrength(c[1]);
                u.email = email;
                u.password = c[1];
                u.registered = true;
                copy(pkg, u.profile, "FirstName", "LastName", "Gender", "DOB");
                copy(pkg, u.profile, SETTINGS_KEYS);
                break;
            }
            case "personal_info_update": {
                if (!"".equals(r.q("AccessType"))) throw new Fail(0, "Facebook and Google sign-in are not available");
                String[] c = credentials(r);
                if (!u.registered || !c[0].equalsIgnoreCase(u.email) || !c[1].equals(u.password))
                    throw new Fail(0, "Invalid e-mail or password");
                if (pkg.has("UserEmail")) {
                    String email = checkEmail(str(pkg, "UserEmail"));
                    State.User other = state.findByEmail(email);
                    if (other != null && other != u) throw new Fail(0, "An account with this e-mail address already exists");
                    u.email = email;
                    pkg.remove("UserEmail");
                }
                if (pkg.has("Zip") && !str(pkg, "Zip").matches("(\\d{5})?")) throw new Fail(0, "Please enter a valid 5-digit zip code");
                copy(pkg, u.profile, PROFILE_KEYS);
                break;
            }
            case "shipping_twofactor":
                if (u.tokenC == null || !u.tokenC.equals(str(pkg, "Token"))) throw new Fail(0, "Please verify your phone number again");
                if (!str(pkg, "Zip").matches("\\d{5}") || str(pkg, "StreetAddress1").isEmpty() || str(pkg, "City").isEmpty())
                    throw new Fail(0, "Please enter a complete shipping address");
                copy(pkg, u.profile, "StreetAddress1", "StreetAddress2", "City", "State", "Zip");
                u.profile.addProperty("isReadyForShipping", true);
                break;
            case "fb_register":
            case "gp_register":
            case "link_fb":
            case "link_gp":
                throw new Fail(0, "Facebook and Google sign-in are not available");
            default:
                throw new Fail(3, "Unknown act " + r.q("act"));
        }
        return profileReply(u, r.session);
    }

    private JsonObject login(Req r) {
        if (!"".equals(r.q("AccessType"))) throw new Fail(0, "Facebook and Google sign-in are not available");
        String[] c = credentials(r);
        State.User u = state.findByEmail(c[0]);
        boolean temp = u != null && c[1].equals(u.tempPassword);
        if (u == null || !(temp || c[1].equals(u.password))) throw new Fail(0, "Invalid e-mail or password");
        if (temp) u.mustChangePassword = true;
        u.deviceId = r.deviceId;
        copy(r.pkg("pkg"), u.profile, SETTINGS_KEYS);
        copy(r.pkg("pkg"), u.profile, "DOB", "Gender");
        return profileReply(u, state.newSession(u));
    }

    // endregion

    // region passwords

    private JsonObject passwordHelper(Req r) {
        String email = checkEmail(r.q("e"));
        State.User u = state.findByEmail(email);
        if (u == null) throw new Fail(0, "We couldn't find an account with that e-mail address");
        u.tempPassword = randomPassword();
        state.send("mail", email, u.tempPassword, "Your temporary password is " + u.tempPassword);
        JsonObject o = StandInServer.ok();
        o.addProperty("message", "We sent a temporary password to " + email);
        return o;
    }

    private JsonObject sendSms(Req r) {
        State.User u = r.user;
        if (u.zToken == null || !u.zToken.equals(r.q("z_token"))) throw new Fail(20, "Invalid or missing z token");
        if (!u.registered || u.password == null) throw new Fail(32, "This account has no password to change");
        u.resetCode = sms(r.q("phone_number"));
        u.resetCodeSent = System.currentTimeMillis();
        JsonObject o = StandInServer.ok();
        o.addProperty("message", "Code sent");
        return o;
    }

    private JsonObject passwordReset(Req r) {
        State.User u = r.user;
        if (u.zToken == null || !u.zToken.equals(r.q("z_token"))) throw new Fail(779, "Your request has expired. Please start again.");
        if (u.resetCode == null) throw new Fail(28, "Please request a code first");
        if (System.currentTimeMillis() > u.resetCodeSent + CODE_LIFETIME) throw new Fail(777, "Your code has expired. Please request a new one.");
        if (!u.resetCode.equals(r.q("sms_code"))) throw new Fail(28, "The code you entered is not correct");
        String pw = Crypto.decrypt(r.q("new_pass"), credentialKey(r));
        if (pw == null) throw new Fail(0, "Malformed password");
        checkStrength(pw);
        if (pw.equals(u.password) || u.oldPasswords.contains(pw)) throw new Fail(26, "Please choose a password you haven't used before");
        u.oldPasswords.add(u.password);
        u.password = pw;
        u.tempPassword = null;
        u.mustChangePassword = false;
        u.passwordUpdateSuggested = false;
        u.resetCode = null;
        JsonObject o = StandInServer.ok();
        o.addProperty("message", "Your password was changed");
        return o;
    }

    // endregion

    // region two factor

    private JsonObject authenticationA(Req r) {
        State.User u = r.user;
        if (!"".equals(r.q("AccessType"))) throw new Fail(0, "Facebook and Google sign-in are not available");
        String[] c = credentials(r);
        if (!u.registered || !c[0].equalsIgnoreCase(u.email) || !c[1].equals(u.password))
            throw new Fail(0, "Invalid e-mail or password");
        u.tokenA = state.randomToken(12);
        u.tokenB = u.tokenC = null;
        return token(u.tokenA);
    }

    private JsonObject authenticationB(Req r) {
        State.User u = r.user;
        JsonObject pkg = r.pkg("pkg");
        if (u.tokenA == null || !u.tokenA.equals(str(pkg, "Token"))) throw new Fail(0, "Please sign in again");
        String phone = str(pkg, "PhoneNumber");
        u.twoFactorCode = sms(phone);
        u.twoFactorCodeSent = System.currentTimeMillis();
        if (pkg.has("SavePhone") && pkg.get("SavePhone").getAsBoolean()) u.profile.addProperty("ContactNumber", digits(phone));
        u.tokenA = null;
        u.tokenB = state.randomToken(12);
        return token(u.tokenB);
    }

    private JsonObject authenticationC(Req r) {
        State.User u = r.user;
        JsonObject pkg = r.pkg("pkg");
        if (u.tokenB == null || !u.tokenB.equals(str(pkg, "Token"))) throw new Fail(0, "Please start the verification again");
        if (System.currentTimeMillis() > u.twoFactorCodeSent + CODE_LIFETIME) throw new Fail(29, "Your code has expired. Please request a new one.");
        if (!u.twoFactorCode.equals(str(pkg, "SmsCode"))) throw new Fail(28, "The code you entered is not correct");
        u.tokenB = null;
        u.tokenC = state.randomToken(12);
        return token(u.tokenC);
    }

    // endregion

    // region helpers

    /** Sends a six-digit code to a US number, at most SMS_PER_HOUR per number and hour. */
    private String sms(String phone) {
        String to = digits(phone);
        if (to.length() != 10) throw new Fail(21, "Please enter a valid 10-digit phone number");
        int recent = 0;
        for (State.Message m : state.outbox)
            if (m.kind.equals("sms") && m.to.equals(to) && m.sent > System.currentTimeMillis() - State.HOUR) recent++;
        if (recent >= SMS_PER_HOUR) throw new Fail(23, "Too many codes requested. Please try again later.");
        String code = state.randomDigits(6);
        state.send("sms", to, code, "Your verification code is " + code);
        return code;
    }

    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    private static String credentialKey(Req r) {
        return Crypto.credentialKey(r.q("ua"), r.deviceId);
    }

    /** Opens "Authorization: Basic base64(enc(email):enc(password))" into {email, password}. */
    private static String[] credentials(Req r) {
        String header = r.headers.getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) throw new Fail(0, "Missing credentials");
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(0, "Malformed credentials");
        }
        int colon = pair.indexOf(':');
        String key = credentialKey(r);
        String email = colon < 0 ? null : Crypto.decrypt(pair.substring(0, colon), key);
        String password = colon < 0 ? null : Crypto.decrypt(pair.substring(colon + 1), key);
        if (email == null || password == null) throw new Fail(0, "Malformed credentials");
        return new String[]{email.trim(), password};
    }

    private static String checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(0, "Please enter a valid e-mail address");
        return email.trim().toLowerCase();
    }

    private static void checkStrength(String password) {
        if (password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Z].*"))
            throw new Fail(27, "Passwords need at least 8 characters with a capital letter and a number");
    }

    private String randomPassword() {
        String letters = "abcdefghjkmnpqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(letters.charAt(state.random.nextInt(letters.length())));
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.append(state.randomDigits(2)).toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }

    // endregion
}
