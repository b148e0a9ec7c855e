// Part of the stand-in for the app's backend server (StandInServer): what the server keeps in memory.
package com.garrolin.standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in server keeps in memory: users, their sessions, banks and plays, the messages it
 * "sent" (SMS codes, temporary passwords), the app_onload status flags, and what the event tracker
 * posted. Every access goes through the server's lock.
 */
final class State {
    static final long HOUR = 3_600_000L;

    final SecureRandom random = new SecureRandom();
    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, Session> sessionsByAuth = new HashMap<>();
    final Map<String, Session> sessionsByRefresh = new HashMap<>();
    final List<Message> outbox = new ArrayList<>();
    final List<String[]> calls = new ArrayList<>();
    final List<JsonObject> trackerPosts = new ArrayList<>();
    final List<JsonObject> crashReports = new ArrayList<>();
    /** Paid scratch wins, newest last, as app_onload lists them. */
    final List<JsonObject> winners = new ArrayList<>();
    final JsonObject status = new JsonObject();
    long authLifetime = HOUR;
    long refreshLifetime = 30 * 24 * HOUR;
    /** Outcome the next scratch play gets (true win, false loss); null lets the odds decide. */
    Boolean nextOutcome;
    /** The roadblock message the dashboard's opportunities come back blocked with; null when none. */
    String roadblock;
    /** Rewards: units of each limited reward taken so far, by SysOppID; contest entries by "userId:SysOppID". */
    final Map<String, Integer> rewardsTaken = new HashMap<>();
    final Map<String, Long> contestEntries = new HashMap<>();
    private int nextUserId = 100001;

    State() {
        reset();
    }

    void reset() {
        usersById.clear();
        sessionsByAuth.clear();
        sessionsByRefresh.clear();
        outbox.clear();
        calls.clear();
        trackerPosts.clear();
        crashReports.clear();
        winners.clear();
        for (String flag : new String[]{"system_failure", "update_android", "update_available", "system_maintenance", "out_to_lunch"})
            status.addProperty(flag, false);
        authLifetime = HOUR;
        refreshLifetime = 30 * 24 * HOUR;
        nextOutcome = null;
        roadblock = null;
        rewardsTaken.clear();
        contestEntries.clear();
        nextUserId = 100001;
    }

    String randomToken(int bytes) {
        StringBuilder sb = new StringBuilder();
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    User newUser(String deviceId) {
        User u = new User(String.valueOf(nextUserId++), deviceId);
        u.publicId = "P" + randomToken(6);
        u.zToken = randomToken(12);
        usersById.put(u.id, u);
        return u;
    }

    Session newSession(User user) {
        Session s = new Session(user, randomToken(16), randomToken(16), System.currentTimeMillis());
        s.authExpires = s.created + authLifetime;
        s.refreshExpires = s.created + refreshLifetime;
        sessionsByAuth.put(s.auth, s);
        sessionsByRefresh.put(s.refresh, s);
        return s;
    }

    void dropSession(Session s) {
        sessionsByAuth.remove(s.auth);
        sessionsByRefresh.remove(s.refresh);
    }

    User findByEmail(String email) {
        for (User u : usersById.values())
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The newest user created on this device that has not registered. */
    User findGuestByDevice(String deviceId) {
        User found = null;
        for (User u : usersById.values())
            if (!u.registered && deviceId.equals(u.deviceId)) found = u;
        return found;
    }

    void send(String kind, String to, String code, String text) {
        outbox.add(new Message(kind, to, code, text, System.currentTimeMillis()));
    }

    Message lastMessage(String kind, String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Message m = outbox.get(i);
            if (m.kind.equals(kind) && m.to.equalsIgnoreCase(to)) return m;
        }
        return null;
    }

    static final class User {
        final String id;
        String deviceId;
        String publicId;
        String zToken;
        /** Profile keys as the app's UserProfileEntity names them; UserID is added on the way out. */
        final JsonObject profile = new JsonObject();
        boolean registered;
        String email;
        String password;
        final List<String> oldPasswords = new ArrayList<>();
        String tempPassword;
        boolean mustChangePassword;
        /** A password update the server suggests; the player may skip it. */
        boolean passwordUpdateSuggested;
        long tokens;
        long moneyCents;
        long crowns;
        long entries;
        final Set<String> packages = new HashSet<>();
        String resetCode, twoFactorCode;
        long resetCodeSent, twoFactorCodeSent;
        String tokenA, tokenB, tokenC;
        /** Plays by SysOppID: the decided card and whether its award was paid. */
        final Map<String, Play> plays = new HashMap<>();
        final Set<String> fulfilled = new HashSet<>();
        /** Code-locked opportunities (SysOppID) this player has unlocked. */
        final Set<String> unlocked = new HashSet<>();
        final Map<String, Integer> stepReached = new HashMap<>();
        int cardsPlayed;
        int freeSpins = Games.MAX_FREE_SPINS;
        long nextFreeSpin;
        String spinId;
        final Set<String> usedSpinIds = new HashSet<>();
        /** The prize wheel's streak: the epoch day of the last spin and the days in a row spun up to it. */
        long lastSpinDay;
        int spinDays;
        /** The epoch day of the last Daily Win entry: one a day. */
        long lastDailyWinDay;

        User(String id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    static final class Session {
        final User user;
        final String auth;
        final String refresh;
        final long created;
        long authExpires;
        long refreshExpires;
        /** Set once auth.php renewed this pair; a repeated refresh soon after gets the same new pair. */
        Session replacedBy;
        long replacedAt;

        Session(User user, String auth, String refresh, long created) {
            this.user = user;
            this.auth = auth;
            this.refresh = refresh;
            this.created = created;
        }
    }

    static final class Play {
        final JsonObject card;
        final boolean winner;
        boolean paid;

        Play(JsonObject card, boolean winner) {
            this.card = card;
            this.winner = winner;
        }
    }

    /** An SMS or e-mail the server "sent"; tests read the code from here. */
    static final class Message {
        final String kind, to, code, text;
        final long sent;

        Message(String kind, String to, String code, String text, long sent) {
            this.kind = kind;
            this.to = to;
            this.code = code;
            this.text = text;
            this.sent = sent;
        }
    }
}
