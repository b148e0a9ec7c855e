// Part of the stand-in for the app's backend server (StandInServer): the VIP program, challenges, moments and the in-app message queue.
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrolin.standin.StandInServer.Auth;
import com.garrolin.standin.StandInServer.Fail;
import com.garrolin.standin.StandInServer.Req;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The VIP program, challenges, moments and the in-app message queue. A user's tier follows the
 * crowns the bank holds: the next tier opens once the crowns reach it (Insider once the user has
 * registered) and is taken with profile_vip_change act=promote; a tier above Insider is kept by
 * collecting its monthly crowns, else the next month offers to keep it for tokens (VIPDemotion,
 * answered with act=postpone). A challenge is accepted once and counts the crowns collected from
 * then on. What these rules announce (VIP and challenge toasts, demotion offers) goes out once, as
 * the messageQueue of the user's next reply.
 */
public final class Vip {
    static final String[] TIERS = {"OUTSIDER", "INSIDER", "BRONZE", "SILVER", "GOLD", "DIAMOND"};
    private static final int INSIDER = 1, BRONZE = 2;
    /** Crowns held to unlock each tier, crowns to collect each month to keep it, and the tokens that keep it a month more. */
    private static final long[] UNLOCK = {0, 0, 50, 150, 400, 1000};
    private static final long[] KEEP = {0, 0, 30, 60, 120, 250};
    private static final long[] KEEP_TOKENS = {0, 0, 100, 250, 500, 1000};
    private static final String[] COLORS = {"#9E9E9E", "#4CAF50", "#CD7F32", "#C0C0C0", "#FFC107", "#40C4FF"};
    private static final String[][] DAILY_PERKS = {
            {"Play the daily scratch cards"},
            {"Play the daily scratch cards", "1 free prize wheel spin a day"},
            {"5 bonus tokens a day", "1 free prize wheel spin a day"},
            {"10 bonus tokens a day", "2 free prize wheel spins a day"},
            {"25 bonus tokens a day", "3 free prize wheel spins a day"},
            {"50 bonus tokens a day", "5 free prize wheel spins a day"}};
    private static final String[][] ACCESS_PERKS = {
            {"Contests and sweepstakes"},
            {"Contests and sweepstakes", "Gift cards"},
            {"Gift cards", "Bronze-only contests"},
            {"Gift cards", "Silver-only contests", "Early access to new games"},
            {"Gift cards", "Gold-only contests", "Early access to new games"},
            {"Gift cards", "Diamond-only contests", "A personal VIP host"}};
    private static final String GET_CROWNS = "jrg://com.garrolin.scratch/Navigation/PRIZE_WHEEL";
    private static final String REGISTER = "jrg://com.garrolin.scratch/Navigation/REGISTER";

    /** One challenge: award of the challenge, and its milestones as {id, crowns, award type, award value}. */
    private static final class Challenge {
        final String id, header, description, awardType;
        final long target, award;
        final String[][] milestones;

        Challenge(String id, String header, String description, long target, String awardType, long award, String[][] milestones) {
            this.id = id;
            this.header = header;
            this.description = description;
            this.target = target;
            this.awardType = awardType;
            this.award = award;
            this.milestones = milestones;
        }

        String oppId() {
            return "C" + id;
        }
    }

    private static final List<Challenge> CHALLENGES = List.of(
            new Challenge("7001", "Crown Collector", "Collect 20 crowns", 20, "T", 100, new String[][]{{"7101", "10", "T", "10"}}),
            new Challenge("7002", "Crown Hoarder", "Collect 100 crowns", 100, "T", 500, new String[][]{{"7201", "25", "T", "20"}, {"7202", "50", "T", "50"}}));

    /** The moments moment.php knows, by moment_id: a sponsor's offer shown in the Kiip-like ad unit. */
    private static final Map<String, String[]> MOMENTS = Map.of(
            "daily_bonus", new String[]{"9001", "Daily bonus", "Thanks for playing today!", "Here is a reward from our sponsor", "25"},
            "level_up", new String[]{"9002", "Level up", "You reached a new level!", "Claim your reward", "50"});

    /** What the server remembers per user beyond State: tier bookkeeping, accepted challenges, messages already announced. */
    private static final class Progress {
        String month;
        long crownsAtMonthStart;
        int announcedTier;
        boolean demotionOffered;
        final Map<String, Long> accepted = new LinkedHashMap<>();
        final Set<String> done = new LinkedHashSet<>();
    }

    private final StandInServer server;
    private final State state;
    private final Map<State.User, Progress> progress = new WeakHashMap<>();

    Vip(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("/v1.3/get_vip_details.php", Auth.REQUIRED, this::details);
        server.route("/v1.3/profile_vip_change.php", Auth.REQUIRED, this::change);
        server.route("/v1.3/profile_challenges.php", Auth.REQUIRED, this::challenges);
        server.route("/v1.3/accept_challenge.php", Auth.REQUIRED, this::accept);
        server.route("/v1.3/moment.php", Auth.REQUIRED, this::moment);
    }

    /** Test hook: sets the crowns of the user holding this auth token. */
    public static void setCrowns(StandInServer server, String authToken, long crowns) {
        synchronized (server.state) {
            server.state.sessionsByAuth.get(authToken).user.crowns = crowns;
        }
    }

    // region tiers

    private Progress of(State.User u) {
        return progress.computeIfAbsent(u, k -> {
            Progress p = new Progress();
            p.month = YearMonth.now().toString();
            p.crownsAtMonthStart = k.crowns;
            return p;
        });
    }

    /** The user's tier: the one taken last, Insider at least once registered. */
    static int tier(State.User u) {
        String name = Accounts.str(u.profile, "VIPStatus");
        int t = 0;
        for (int i = 0; i < TIERS.length; i++) if (TIERS[i].equalsIgnoreCase(name)) t = i;
        return u.registered ? Math.max(t, INSIDER) : t;
    }

    private void setTier(State.User u, int t) {
        u.profile.addProperty("VIPStatus", TIERS[t]);
        Progress p = of(u);
        p.month = YearMonth.now().toString();
        p.crownsAtMonthStart = u.crowns;
        p.demotionOffered = false;
    }

    private static boolean canUnlock(State.User u, int t) {
        return t == INSIDER ? u.registered : t > INSIDER && t < TIERS.length && u.registered && u.crowns >= UNLOCK[t];
    }

    private JsonObject details(Req r) {
        State.User u = r.user;
        int current = tier(u);
        JsonArray tiers = new JsonArray();
        JsonObject welcome = card("0", "WELCOME", "welcome", "Hi {NAME}, welcome to VIP!");
        welcome.addProperty("body", "Collect crowns to unlock higher tiers and better perks.");
        tiers.add(welcome);
        for (int i = 0; i < TIERS.length; i++) {
            String status = i < current ? "surpassed" : i == current ? "active" : i == current + 1 ? "unlocked" : "locked";
            tiers.add(tierCard(u, i, status));
        }
        if (current == TIERS.length - 1) tiers.add(card("99", "WOW", "wow", "You reached the top tier!"));
        JsonObject gradient = new JsonObject();
        gradient.addProperty("angle", "135");
        gradient.add("colors", strings("#1B1464", "#662D8C", "#ED1E79"));
        gradient.addProperty("type", "linear");
        JsonObject tip = new JsonObject();
        tip.addProperty("header", "How to keep your tier");
        tip.add("bullets", strings("Collect your tier's crowns each calendar month.",
                "Short of crowns at the month's end? Keep your tier once for tokens.", "Crowns come from the prize wheel."));
        JsonObject o = StandInServer.ok();
        o.add("background_gradient", gradient);
        o.addProperty("tier", TIERS[current]);
        o.add("tiers", tiers);
        o.add("maintenance_tool_tip", tip);
        return o;
    }

    private JsonObject card(String id, String tier, String status, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("tier_id", id);
        c.addProperty("tier", tier);
        c.addProperty("status", status);
        c.add("unlock_requirements", new JsonArray());
        c.addProperty("daily_perk", "");
        c.add("daily_perks", new JsonArray());
        c.addProperty("access_perk", "");
        c.add("access_perks", new JsonArray());
        c.addProperty("title", title);
        c.addProperty("header", "");
        c.addProperty("body", "");
        c.addProperty("footer", "");
        c.addProperty("color", "#FFFFFF");
        c.addProperty("image", server.cdn() + "images/vip/" + tier.toLowerCase(Locale.US) + ".png");
        return c;
    }

    private JsonObject tierCard(State.User u, int t, String status) {
        JsonObject c = card(String.valueOf(t + 1), TIERS[t], status, TIERS[t]);
        c.addProperty("header", TIERS[t]);
        c.addProperty("body", t == INSIDER ? "Registered players" : t > INSIDER ? UNLOCK[t] + " crowns" : "Every player");
        c.addProperty("color", COLORS[t]);
        c.addProperty("border_color", COLORS[t]);
        c.addProperty("daily_perk", "Daily perks");
        c.add("daily_perks", strings(DAILY_PERKS[t]));
        c.addProperty("access_perk", "Access perks");
        c.add("access_perks", strings(ACCESS_PERKS[t]));
        if (status.equals("active")) c.add("maintenance", maintenance(u, t));
        if (!status.equals("unlocked")) return c;
        JsonArray requirements = new JsonArray();
        if (t == INSIDER) {
            requirements.add(requirement("button", "Register to become an Insider", REGISTER, "REGISTER", null));
        } else if (canUnlock(u, t)) {
            JsonArray unlock = new JsonArray();
            unlock.add(requirement("crowns", "", "", "", progress(u.crowns, UNLOCK[t])));
            unlock.add(requirement("unlock", "You have the " + UNLOCK[t] + " crowns " + TIERS[t] + " asks for", "", "UNLOCK",
                    progress(u.crowns, UNLOCK[t])));
            c.add("unlock_tier", unlock);
        } else {
            JsonObject circle = requirement("circle", "Collect " + UNLOCK[t] + " crowns", "", "", null);
            circle.add("inner_progress", progress(Math.min(u.crowns, UNLOCK[t]), UNLOCK[t]));
            circle.add("outer_progress", progress(Math.min(u.crowns, UNLOCK[t]), UNLOCK[t]));
            requirements.add(circle);
            requirements.add(requirement("button_and_crowns", "", GET_CROWNS, "GET CROWNS", progress(u.crowns, UNLOCK[t])));
        }
        c.add("unlock_requirements", requirements);
        return c;
    }

    private static JsonObject requirement(String layout, String text, String action, String button, JsonObject progress) {
        JsonObject r = new JsonObject();
        r.addProperty("layout_type", layout);
        r.addProperty("text", text);
        r.addProperty("button_action", action);
        r.addProperty("button_text", button);
        if (progress != null) r.add("progress", progress);
        return r;
    }

    private static JsonObject progress(long value, long target) {
        JsonObject p = new JsonObject();
        p.addProperty("progress", value);
        p.addProperty("target", target);
        p.addProperty("progress_color", "#71AD44");
        p.addProperty("background_color", "#4971AD44");
        return p;
    }

    /** This month's crowns against what the tier asks to be kept; Outsider and Insider ask nothing. */
    private JsonObject maintenance(State.User u, int t) {
        if (t < BRONZE) {
            JsonObject m = new JsonObject();
            m.add("progress", progress(0, 0));
            m.addProperty("progress_text", "");
            m.addProperty("text", t == INSIDER ? "Insiders keep their tier without collecting crowns." : "Register to become an Insider.");
            m.addProperty("time_left_text", "");
            return m;
        }
        long collected = Math.max(0, u.crowns - of(u).crownsAtMonthStart);
        LocalDate today = LocalDate.now();
        JsonObject m = new JsonObject();
        m.add("progress", progress(Math.min(collected, KEEP[t]), KEEP[t]));
        m.addProperty("progress_text", collected + "/" + KEEP[t]);
        m.addProperty("text", "You collected " + collected + " crowns in " + today.getMonth().getDisplayName(TextStyle.FULL, Locale.US)
                + ". Collect at least " + KEEP[t] + " each month to keep your status.");
        m.addProperty("time_left_text", (today.lengthOfMonth() - today.getDayOfMonth() + 1) + " days left");
        return m;
    }

    private JsonObject change(Req r) {
        State.User u = r.user;
        int current = tier(u);
        JsonArray tips = new JsonArray();
        switch (r.q("act")) {
            case "promote": {
                int next = current + 1;
                if (next >= TIERS.length) throw new Fail(0, "You already hold the top tier");
                if (!u.registered) throw new Fail(0, "Register to become a VIP Insider");
                if (!canUnlock(u, next)) throw new Fail(0, "Collect " + UNLOCK[next] + " crowns to unlock " + TIERS[next]);
                setTier(u, next);
                JsonObject m = maintenance(u, next);
                tips.add(tip("Welcome to " + TIERS[next] + "!", "You are a " + TIERS[next] + " VIP now.", m));
                tips.add(tip("Daily perks", String.join(", ", DAILY_PERKS[next]), m));
                tips.add(tip("Access perks", String.join(", ", ACCESS_PERKS[next]), m));
                if (next >= BRONZE)
                    tips.add(tip("Keep your tier", "Collect " + KEEP[next] + " crowns each month to keep " + TIERS[next] + ".", m));
                break;
            }
            case "postpone": {
                Progress p = of(u);
                if (!p.demotionOffered) throw new Fail(0, "Your tier is not at risk");
                String choice = Accounts.str(r.pkg("pkg"), "choice");
                if (choice.equals("yes")) {
                    if (u.tokens < KEEP_TOKENS[current]) throw new Fail(0, "You need " + KEEP_TOKENS[current] + " tokens to keep your tier");
                    u.tokens -= KEEP_TOKENS[current];
                    setTier(u, current);
                } else if (choice.equals("no")) {
                    setTier(u, current - 1);
                } else {
                    throw new Fail(0, "Malformed pkg");
                }
                break;
            }
            default:
                throw new Fail(0, "Unknown act");
        }
        JsonObject o = StandInServer.withBank(StandInServer.ok(), u);
        o.addProperty("tier", Accounts.str(u.profile, "VIPStatus"));
        o.add("tutorialTips", tips);
        return o;
    }

    private static JsonObject tip(String header, String message, JsonObject maintenance) {
        JsonObject t = new JsonObject();
        t.addProperty("header", header);
        t.addProperty("message", message);
        t.add("maintenance", maintenance);
        return t;
    }

    // endregion

    // region challenges and moments

    private JsonObject challenges(Req r) {
        Progress p = of(r.user);
        JsonArray list = new JsonArray();
        for (Challenge ch : CHALLENGES) {
            Long start = p.accepted.get(ch.id);
            long current = start == null ? 0 : Math.min(ch.target, r.user.crowns - start);
            String status = start == null ? "Available" : p.done.contains(ch.id) ? "Completed" : "Pending";
            JsonObject c = new JsonObject();
            c.addProperty("challenge_id", ch.id);
            c.addProperty("opp_id", ch.oppId());
            c.addProperty("challenge_type", "crowns");
            c.addProperty("header", ch.header);
            c.addProperty("header_image", server.cdn() + "images/challenges/" + ch.id + ".png");
            c.addProperty("short_description", ch.description);
            c.addProperty("details", ch.description + " after you start the challenge. Crowns come from the prize wheel.");
            c.addProperty("action_text", "GET CROWNS");
            c.addProperty("button_text", "START");
            c.addProperty("status", status);
            c.addProperty("award_type", ch.awardType);
            c.addProperty("award_value", ch.award);
            c.addProperty("award_icon", server.cdn() + "images/awards/" + ch.awardType + ".png");
            c.addProperty("award_contest_id", "");
            c.addProperty("progress_text", current + "/" + ch.target + " crowns");
            c.addProperty("progress_current", current);
            c.addProperty("progress_target", ch.target);
            c.addProperty("streak_progress_text", "");
            c.addProperty("streak_progress_current", 0);
            c.addProperty("streak_progress_target", 0);
            c.addProperty("start_end_time_text", "Ends " + YearMonth.now().atEndOfMonth());
            JsonArray milestones = new JsonArray();
            for (String[] m : ch.milestones) {
                JsonObject ml = new JsonObject();
                ml.addProperty("challenge_milestone_id", m[0]);
                ml.addProperty("milestone_description", m[1] + " crowns");
                ml.addProperty("milestone_type", "crowns");
                ml.addProperty("target", Integer.parseInt(m[1]));
                ml.addProperty("streak_target", 0);
                ml.addProperty("award_contest_id", "");
                ml.addProperty("award_type", m[2]);
                ml.addProperty("award_value", m[3]);
                ml.addProperty("status", p.done.contains(m[0]) ? "Completed" : status);
                ml.addProperty("award_icon", server.cdn() + "images/awards/" + m[2] + ".png");
                milestones.add(ml);
            }
            c.add("milestones", milestones);
            list.add(c);
        }
        JsonObject o = StandInServer.ok();
        o.add("challenges", list);
        return o;
    }

    /** A challenge is named by its opp_id and can be accepted once. */
    private JsonObject accept(Req r) {
        for (Challenge ch : CHALLENGES) {
            if (!ch.oppId().equals(r.q("oppid"))) continue;
            Progress p = of(r.user);
            if (p.accepted.containsKey(ch.id)) throw new Fail(0, "You already accepted this challenge");
            p.accepted.put(ch.id, r.user.crowns);
            JsonObject o = StandInServer.ok();
            o.addProperty("message", "Challenge accepted: " + ch.description);
            return o;
        }
        throw new Fail(1, "No such challenge");
    }

    private JsonObject moment(Req r) {
        String[] m = MOMENTS.get(r.q("moment_id"));
        if (m == null) throw new Fail(1, "No such moment");
        JsonObject mo = new JsonObject();
        mo.addProperty("CampaignID", m[0]);
        mo.addProperty("StepID", "1");
        mo.addProperty("CampaignSource", "moment");
        mo.addProperty("Type", "kiiplikeadunit");
        mo.addProperty("OppName", m[1]);
        mo.addProperty("OppID", "M" + m[0]);
        mo.addProperty("OppType", "moment");
        mo.addProperty("OppSubType", "reward");
        mo.addProperty("OppAction", "view");
        mo.addProperty("OfferName", m[1]);
        mo.addProperty("Template", "default");
        mo.addProperty("Referrer", "moment");
        mo.addProperty("WallType", "");
        mo.addProperty("Placement", 1);
        mo.addProperty("Position", 1);
        mo.addProperty("CampaignCreativeType", "image");
        mo.addProperty("CampaignCreativeUrl", server.cdn() + "images/moments/" + m[0] + ".png");
        mo.addProperty("CampaignIconUrl", server.cdn() + "images/moments/" + m[0] + "_icon.png");
        mo.addProperty("CampaignUrl", server.getBaseUrl() + "/offers/" + m[0]);
        mo.addProperty("MiddleMessage1", m[2]);
        mo.addProperty("MiddleMessage2", m[3]);
        mo.addProperty("InputFieldHint", "Your e-mail");
        mo.addProperty("BottomMessage1", "Tap to claim");
        mo.addProperty("BottomMessage2", "");
        mo.addProperty("RewardIconUrl", server.cdn() + "images/awards/T.png");
        mo.addProperty("RewardType", "T");
        mo.addProperty("RewardValue", m[4]);
        for (String part : new String[]{"Middle", "InputField", "Bottom", "Reward"}) {
            mo.addProperty(part + "BackgroundColorNormal", "#FFFFFF");
            mo.addProperty(part + "BackgroundColorPressed", "#E0E0E0");
        }
        JsonObject o = StandInServer.ok();
        o.add("Moment", mo);
        return o;
    }

    // endregion

    // region message queue

    /** Adds to a valid reply the messages this user's state announces now; each is sent once. */
    void deliver(Req r, JsonObject out) {
        if (r.user == null || !out.has("isValid") || !out.get("isValid").getAsBoolean()) return;
        List<JsonObject> messages = new ArrayList<>();
        vipMessages(r.user, messages);
        challengeMessages(r.user, messages);
        if (messages.isEmpty()) return;
        JsonElement queued = out.get("messageQueue");
        JsonArray queue = queued != null && queued.isJsonArray() ? queued.getAsJsonArray() : new JsonArray();
        for (JsonObject m : messages) queue.add(m);
        out.add("messageQueue", queue);
    }

    private void vipMessages(State.User u, List<JsonObject> out) {
        Progress p = of(u);
        int current = tier(u);
        String month = YearMonth.now().toString();
        if (current >= BRONZE && !month.equals(p.month) && !p.demotionOffered) {
            if (u.crowns - p.crownsAtMonthStart >= KEEP[current]) {
                setTier(u, current);
            } else {
                p.demotionOffered = true;
                JsonObject d = new JsonObject();
                d.addProperty("VIPDemotionType", "maintenance");
                d.addProperty("VIPDemotionValue", String.valueOf(KEEP_TOKENS[current]));
                out.add(message("VIPDemotion", d));
            }
        }
        int reached = current;
        for (int t = BRONZE; t < TIERS.length; t++) if (u.crowns >= UNLOCK[t]) reached = t;
        if (reached > current && reached > p.announcedTier) {
            p.announcedTier = reached;
            JsonObject toast = new JsonObject();
            toast.addProperty("type", "vip_toast_1");
            toast.addProperty("title", "VIP");
            toast.addProperty("message", u.registered ? "You have the crowns to unlock <b>" + TIERS[reached] + "</b>!"
                    : "Register to unlock <b>" + TIERS[reached] + "</b> with your crowns!");
            toast.addProperty("vip_tier", TIERS[reached]);
            out.add(message("VIPToast", toast));
        }
    }

    /** Milestones and challenges reached by the crowns collected since each was accepted: paid and announced once. */
    private void challengeMessages(State.User u, List<JsonObject> out) {
        Progress p = of(u);
        for (Challenge ch : CHALLENGES) {
            Long start = p.accepted.get(ch.id);
            if (start == null || p.done.contains(ch.id)) continue;
            long collected = u.crowns - start;
            for (String[] m : ch.milestones) {
                if (collected < Long.parseLong(m[1]) || !p.done.add(m[0])) continue;
                credit(u, m[2], Long.parseLong(m[3]));
                out.add(message("ChallengeToast", toast(ch, "challenge_milestone_completed", m[0], m[1] + " crowns",
                        "You earned " + m[3] + " tokens")));
            }
            if (collected >= ch.target) {
                p.done.add(ch.id);
                credit(u, ch.awardType, ch.award);
                out.add(message("ChallengeToast", toast(ch, "challenge_completed", "", "", "You earned " + ch.award + " tokens")));
            }
        }
    }

    private static void credit(State.User u, String type, long value) {
        if (type.equals("T")) u.tokens += value;
        else throw new IllegalStateException(type);
    }

    private static JsonObject toast(Challenge ch, String type, String milestoneId, String milestone, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("challenge_id", ch.id);
        t.addProperty("challenge_description", ch.header + ": " + ch.description);
        t.addProperty("challenge_milestone_id", milestoneId);
        t.addProperty("challenge_milestone_description", milestone);
        t.addProperty("message", text);
        t.addProperty("type", type);
        return t;
    }

    private static JsonObject message(String key, JsonObject body) {
        JsonObject m = new JsonObject();
        m.add(key, body);
        return m;
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    // endregion
}
