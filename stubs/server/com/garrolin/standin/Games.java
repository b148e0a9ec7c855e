// Part of the stand-in for the app's backend server (StandInServer): the opportunity catalogue, scratch-card plays and the prize wheel.
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrolin.standin.StandInServer.Auth;
import com.garrolin.standin.StandInServer.Fail;
import com.garrolin.standin.StandInServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The opportunity catalogue and its step scripts, scratch-card plays decided and paid by the
 * server, and the prize wheel.
 */
final class Games {
    static final int MAX_FREE_SPINS = 3;
    static final long SPIN_REFILL = 4 * State.HOUR;
    /** Days in a row that charge the super spin: the charger's last day. */
    static final int SUPER_SPIN_DAYS = 5;
    private static final long OPPS_REFRESH_SECONDS = 600;
    private static final String WHEEL_SYS_ID = "3001";
    /** The opportunity and ad placement through which a watched ad gives one more spin. */
    private static final String FREE_SPIN_SYS_ID = "3002";
    static final String FREE_SPIN_PLACEMENT = "spinwheel_freespin";
    /** The dashboard card that stays code-locked for a player until opp_unlock gets its code word. */
    private static final String CODELOCK_SYS_ID = "2006";
    private static final String CODE_WORD = "GOLDEN";

    /** One opportunity: where it is listed, what it awards, and its steps, each a list of labels. */
    private static final class Opp {
        final String sys, view, type, title, description, skin, awardType, awardValue;
        final boolean generate;
        final String[][] script;
        final int sort, winPercent;

        Opp(String sys, String view, String type, String title, String description, String skin, String awardType,
            String awardValue, boolean generate, String[][] script, int sort, int winPercent) {
            this.sys = sys;
            this.view = view;
            this.type = type;
            this.title = title;
            this.description = description;
            this.skin = skin;
            this.awardType = awardType;
            this.awardValue = awardValue;
            this.generate = generate;
            this.script = script;
            this.sort = sort;
            this.winPercent = winPercent;
        }
    }

    private static final List<Opp> OPPS = List.of(
            new Opp("2001", "dash", "scratchcard", "Lucky Clover", "Match 3 clovers to win 25 tokens", "lucky_clover",
                    "T", "25", true, new String[][]{{"cards"}}, 1, 50),
            new Opp("2002", "dash", "scratchcard", "Gold Rush", "Match 3 nuggets to win $5", "gold_rush",
                    "C", "5", false, new String[][]{{"cards"}}, 2, 20),
            new Opp("2003", "dash", "scratchcard", "Token Tumble", "Match 3 stars to win 100 tokens", "token_tumble",
                    "T", "100", false, new String[][]{{"cards"}, {"infogeneric"}}, 3, 30),
            new Opp("2004", "mp-daily-bonus", "scratchcard", "Today's Bonus", "Scratch your daily bonus tokens", "daily_bonus",
                    "T", "10", false, new String[][]{{"cards"}}, 4, 100),
            new Opp("2005", "refer", "refer", "Refer a Friend", "Earn 500 tokens when a friend you invite starts playing", "refer",
                    "T", "500", false, new String[0][], 5, 0),
            new Opp(CODELOCK_SYS_ID, "dash", "scratchcard", "Secret Stash", "Match 3 keys to win 50 tokens", "secret_stash",
                    "T", "50", false, new String[][]{{"cards"}}, 6, 40));

    /** Wheel sectors in order: award type, value, sector type. */
    private static final String[][] SECTORS = {
            {"T", "5", "standard"}, {"T", "10", "standard"}, {"T", "25", "standard"}, {"F", "1", "standard"},
            {"T", "50", "standard"}, {"C", "1", "standard"}, {"T", "5", "standard"}, {"D", "10", "standard"},
            {"T", "10", "standard"}, {"R", "1", "standard"}, {"T", "100", "standard"}, {"T", "5", "standard"},
            {"F", "1", "standard"}, {"T", "25", "standard"}, {"D", "5", "standard"}, {"T", "10", "standard"},
            {"C", "100", "jackpot"}, {"T", "5", "standard"}, {"T", "50", "standard"}, {"T", "10", "standard"}};
    private static final String[] COLORS = {"#2E7D32", "#F9A825", "#1565C0", "#C62828", "#6A1B9A"};

    private final StandInServer server;
    private final State state;

    Games(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("/v1.3/profile_opportunities.php", Auth.REQUIRED, this::opportunities);
        server.route("/v1.3/opp_engagement.php", Auth.REQUIRED, this::engage);
        server.route("/v1.3/opp_experience.php", Auth.REQUIRED, this::experience);
        server.route("/v1.3/opp_stepcomplete.php", Auth.REQUIRED, this::stepComplete);
        server.route("/v1.3/opp_unlock.php", Auth.REQUIRED, this::unlock);
        server.route("/v1.3/get_game_result.php", Auth.REQUIRED, this::gameResult);
        server.route("/v1.3/confirm_game_result.php", Auth.REQUIRED, this::confirmGameResult);
        server.route("/v1.3/spinwheel_presentation.php", Auth.REQUIRED, this::wheel);
        server.route("/v1.3/spinwheel_rules.php", Auth.REQUIRED, this::wheelRules);
        server.route("/v1.3/spinwheel_spincomplete.php", Auth.REQUIRED, this::spin);
    }

    // region opportunities

    private static String oppId(State.User u, String sys) {
        return "U" + u.id + "-" + sys;
    }

    private Opp opp(Req r) {
        for (Opp o : OPPS)
            if (o.sys.equals(r.q("sysoppid")) && oppId(r.user, o.sys).equals(r.q("oppid"))) return o;
        throw new Fail(1, "No such opportunity");
    }

    private JsonObject dto(State.User u, Opp o) {
        JsonObject d = new JsonObject();
        d.addProperty("OppID", oppId(u, o.sys));
        d.addProperty("SysOppID", o.sys);
        d.addProperty("OppType", o.type);
        d.addProperty("OppSubType", "");
        d.addProperty("OppTitle", o.title);
        d.addProperty("OppDescription", o.description);
        d.addProperty("OppPreviewBlurb", o.description);
        d.addProperty("OppRedeemBlurb", "");
        d.addProperty("OppThumbTemplate", "C".equals(o.awardType) ? "thumb-dash-cash" : "thumb-dash-token");
        d.addProperty("PresentationView", o.view);
        d.addProperty("GameType", "scratch");
        d.addProperty("GenerateExperience", o.generate);
        d.addProperty("isEnabled", true);
        d.addProperty("isFulfilled", u.fulfilled.contains(o.sys));
        boolean codeLocked = codeLocked(u, o);
        d.addProperty("isLocked", codeLocked);
        d.addProperty("LockType", codeLocked ? "codelock" : "");
        // The code-unlock dialog's texts: its body tells the code word.
        if (codeLocked) d.addProperty("OnClickMessage", "{\"Message\":\"Enter code " + CODE_WORD + " to unlock " + o.title + ".\"}");
        d.addProperty("isDemo", false);
        d.addProperty("isMandatory", false);
        d.addProperty("isFeatured", o.sort == 1);
        d.addProperty("SortIndex", o.sort);
        d.addProperty("AlphaSortOrder", o.title);
        d.addProperty("StartTime", 0);
        d.addProperty("EndTime", 0);
        d.addProperty("SkinID", o.skin);
        d.addProperty("SkinName", o.title);
        d.addProperty("SkinUrl", "");
        d.addProperty("SkinType", "standard");
        d.addProperty("SkinVersion", "1");
        d.addProperty("SkinLocation", o.skin);
        d.addProperty("SkinLocation_Large", o.skin);
        d.addProperty("AwardType", o.awardType);
        d.addProperty("AwardValue", o.awardValue);
        d.addProperty("DefaultAmount", o.awardValue);
        d.addProperty("DeliveryType", "instant");
        d.addProperty("PrizePoolID", "pool-" + o.sys);
        d.addProperty("FulfillmentStep", o.script.length);
        d.addProperty("BannerImageUrl", server.cdn() + "images/" + o.skin + "/banner.png");
        return d;
    }

    private static boolean codeLocked(State.User u, Opp o) {
        return o.sys.equals(CODELOCK_SYS_ID) && !u.unlocked.contains(o.sys);
    }

    /** opp_unlock: the code word (pkg {"code"}) unlocks the card for this player; the app sends its SysOppID as oppid. */
    private JsonObject unlock(Req r) {
        String id = r.q("oppid");
        if (!id.equals(CODELOCK_SYS_ID)) throw new Fail(1, "No such opportunity");
        if (!CODE_WORD.equalsIgnoreCase(Accounts.str(r.pkg("pkg"), "code").trim()))
            throw new Fail(0, "That code word isn't right. Try again.");
        r.user.unlocked.add(CODELOCK_SYS_ID);
        JsonObject out = StandInServer.ok();
        out.addProperty("message", "Secret Stash is unlocked. Scratch away!");
        return out;
    }

    private JsonObject opportunities(Req r) {
        JsonArray list = new JsonArray();
        for (Opp o : OPPS) if (o.view.equals(r.q("view"))) list.add(dto(r.user, o));
        JsonObject out = StandInServer.ok();
        out.addProperty("newoppsavailable", System.currentTimeMillis() / 1000 + OPPS_REFRESH_SECONDS);
        out.addProperty("cards_played", r.user.cardsPlayed);
        out.add("opportunities", list);
        out.addProperty("needBlock", state.roadblock != null);
        if (state.roadblock != null) out.addProperty("roadblockMessage", state.roadblock);
        return out;
    }

    /** Step n (from 1) of the script; past the end, the closing step with no number and no labels. */
    private JsonObject step(State.User u, Opp o, int n, Integer stepnum) {
        JsonObject s = new JsonObject();
        if (stepnum != null) s.addProperty("stepnum", stepnum);
        s.add("opp", dto(u, o));
        s.addProperty("placement", "");
        JsonArray labels = new JsonArray();
        if (n <= o.script.length)
            for (String label : o.script[n - 1]) {
                JsonObject l = new JsonObject();
                l.addProperty("label", label);
                l.add("content", content(u, o, label));
                l.addProperty("step_id", n);
                labels.add(l);
            }
        s.add("labels", labels);
        return s;
    }

    private JsonObject content(State.User u, Opp o, String label) {
        if (label.equals("cards")) return o.generate ? new JsonObject() : play(u, o).card;
        State.Play p = u.plays.get(o.sys);
        JsonObject info = new JsonObject();
        boolean won = p != null && p.winner;
        info.addProperty("HeaderMessage", won ? "You won!" : "So close!");
        info.addProperty("BodyMessage", won ? award(o.awardType, o.awardValue) + " added to your bank." : "Better luck on your next card.");
        info.addProperty("FooterMessage", "Your tokens: " + u.tokens);
        return info;
    }

    private JsonObject engage(Req r) {
        Opp o = opp(r);
        if (r.user.fulfilled.contains(o.sys)) throw new Fail(0, "You already played this card");
        if (codeLocked(r.user, o)) throw new Fail(0, "Enter this card's code word to play it");
        r.user.stepReached.put(o.sys, 1);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.add("step", step(r.user, o, 1, 1));
        out.addProperty("message", "");
        return out;
    }

    /** The whole script at once; each step's number points at the next one, the last has none. */
    private JsonObject experience(Req r) {
        Opp o = opp(r);
        if (r.user.fulfilled.contains(o.sys)) throw new Fail(0, "You already played this card");
        JsonArray steps = new JsonArray();
        for (int n = 1; n <= o.script.length; n++) steps.add(step(r.user, o, n, n < o.script.length ? n : null));
        JsonObject out = StandInServer.ok();
        out.add("opp", dto(r.user, o));
        out.add("steps", steps);
        out.addProperty("message", "");
        return out;
    }

    private JsonObject stepComplete(Req r) {
        State.User u = r.user;
        Opp o = opp(r);
        int n;
        try {
            n = Integer.parseInt(r.q("stepnum"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "Missing step number");
        }
        if (n < 1 || n > o.script.length) throw new Fail(0, "No such step");
        int reached = u.stepReached.getOrDefault(o.sys, 0);
        // The step just reached completes it; the one before repeats the earlier answer (a retry).
        if (reached == 0 || (n != reached && n != reached - 1)) throw new Fail(0, "Please start this opportunity again");
        if (n == reached) {
            for (String label : o.script[n - 1])
                if (label.equals("cards")) {
                    State.Play p = u.plays.get(o.sys);
                    if (p == null) throw new Fail(0, "No card was dealt for this step");
                    pay(u, o, p);
                }
            u.stepReached.put(o.sys, n + 1);
            if (n == o.script.length) fulfil(u, o);
        }
        boolean last = n >= o.script.length;
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("isEnabled", true);
        out.addProperty("isFulfilled", u.fulfilled.contains(o.sys));
        out.addProperty("message", "");
        out.add("step", step(u, o, n + 1, last ? null : n + 1));
        return out;
    }

    // endregion

    // region scratch plays

    /** The card of this play: decided once, the same on every retry until the opportunity is done. */
    private State.Play play(State.User u, Opp o) {
        State.Play p = u.plays.get(o.sys);
        if (p != null) return p;
        boolean win = state.nextOutcome != null ? state.nextOutcome : state.random.nextInt(100) < o.winPercent;
        state.nextOutcome = null;
        List<Integer> cells = new ArrayList<>();
        int ones = win ? 3 : state.random.nextInt(3);
        for (int i = 0; i < ones; i++) cells.add(1);
        for (int i = 0; cells.size() < 6; i++) cells.add(2 + (i % 4));
        Collections.shuffle(cells, state.random);
        JsonArray matrix = new JsonArray();
        cells.forEach(matrix::add);
        JsonObject c = new JsonObject();
        c.addProperty("SkinID", o.skin);
        c.addProperty("SkinName", o.title);
        c.addProperty("SkinLocation", o.skin);
        c.addProperty("SkinVersion", 1);
        c.add("ResultMatrix", matrix);
        c.addProperty("IW", win ? 1 : 0);
        c.addProperty("AwardType", o.awardType);
        c.addProperty("AwardValue", o.awardValue);
        c.addProperty("WinMatchCount", "3");
        c.addProperty("BonusAwardType", "T");
        c.addProperty("BonusAwardValue", "0");
        c.addProperty("BonusAwardDisplay", "");
        c.addProperty("BonusMap", "none");
        JsonObject odds = new JsonObject();
        odds.addProperty("PrizePoolID", "pool-" + o.sys);
        odds.addProperty("PrizePoolStartTime", "2024-01-01 00:00:00");
        odds.addProperty("PrizePoolEndTime", "2099-12-31 23:59:59");
        odds.addProperty("PrizePoolTotalValue", o.awardValue);
        odds.addProperty("AwardType", o.awardType);
        odds.addProperty("AwardValue", o.awardValue);
        c.add("Odds", odds);
        p = new State.Play(c, win);
        u.plays.put(o.sys, p);
        return p;
    }

    private JsonObject gameResult(Req r) {
        Opp o = opp(r);
        if (r.user.fulfilled.contains(o.sys)) throw new Fail(0, "You already played this card");
        JsonObject label = new JsonObject();
        label.addProperty("label", "cards");
        label.add("content", play(r.user, o).card);
        label.addProperty("step_id", 1);
        JsonObject out = StandInServer.ok();
        out.addProperty("isEnabled", true);
        out.addProperty("isFulfilled", false);
        out.add("step", label);
        return out;
    }

    /** Pays the play once and marks the opportunity fulfilled; a repeat changes nothing. */
    private JsonObject confirmGameResult(Req r) {
        Opp o = opp(r);
        State.Play p = r.user.plays.get(o.sys);
        if (p == null) throw new Fail(0, "No card was dealt for this opportunity");
        pay(r.user, o, p);
        fulfil(r.user, o);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.addProperty("isEnabled", true);
        out.addProperty("isFulfilled", true);
        return out;
    }

    private void fulfil(State.User u, Opp o) {
        if (u.fulfilled.add(o.sys) && u.plays.containsKey(o.sys)) u.cardsPlayed++;
    }

    private void pay(State.User u, Opp o, State.Play p) {
        if (p.paid) return;
        p.paid = true;
        if (!p.winner) return;
        credit(u, o.awardType, Long.parseLong(o.awardValue));
        JsonObject w = new JsonObject();
        w.addProperty("UserID", u.publicId);
        w.addProperty("FirstName", Accounts.str(u.profile, "FirstName").isEmpty() ? "Player" : Accounts.str(u.profile, "FirstName"));
        w.addProperty("LastName", Accounts.str(u.profile, "LastName"));
        w.addProperty("City", Accounts.str(u.profile, "City"));
        w.addProperty("State", Accounts.str(u.profile, "State"));
        w.addProperty("PrizeType", o.awardType);
        w.addProperty("PrizeValue", Integer.parseInt(o.awardValue));
        w.addProperty("isCash", "C".equals(o.awardType));
        w.addProperty("isToken", "T".equals(o.awardType));
        w.addProperty("isRaf", false);
        w.addProperty("QuickDescription", "Won " + award(o.awardType, o.awardValue) + " on " + o.title);
        w.addProperty("Line1", o.title);
        w.addProperty("Line2", o.awardValue);
        w.addProperty("ImgSrc", server.cdn() + "images/" + o.skin + "/results/1.png?v=1");
        w.addProperty("WinTime", StandInServer.now());
        state.winners.add(w);
    }

    private static void credit(State.User u, String type, long value) {
        switch (type) {
            case "T": u.tokens += value; break;
            case "C": u.moneyCents += value * 100; break;
            case "D": u.crowns += value; break;
            case "R": u.entries += value; break;
            case "F": u.freeSpins += value; break;
            default: throw new IllegalStateException(type);
        }
    }

    private static String award(String type, String value) {
        switch (type) {
            case "C": return "$" + value;
            case "T": return value + " tokens";
            case "D": return value + " crowns";
            case "F": return value + " free spin";
            default: return value + ("1".equals(value) ? " contest entry" : " contest entries");
        }
    }

    // endregion

    // region prize wheel

    /** One free spin comes back every SPIN_REFILL until the wheel is full again. */
    void refillSpins(State.User u) {
        long now = System.currentTimeMillis();
        while (u.freeSpins < MAX_FREE_SPINS && u.nextFreeSpin > 0 && now >= u.nextFreeSpin) {
            u.freeSpins++;
            u.nextFreeSpin = u.freeSpins < MAX_FREE_SPINS ? u.nextFreeSpin + SPIN_REFILL : 0;
        }
    }

    private JsonObject wheel(Req r) {
        State.User u = r.user;
        refillSpins(u);
        if (u.spinId == null) u.spinId = state.randomToken(8);
        JsonObject w = new JsonObject();
        w.addProperty("spinUniqueID", u.spinId);
        w.addProperty("wheelID", "W1");
        w.addProperty("oppID", oppId(u, WHEEL_SYS_ID));
        w.addProperty("sysOppID", WHEEL_SYS_ID);
        w.addProperty("freeSpin", u.freeSpins);
        w.addProperty("maxFreeSpin", MAX_FREE_SPINS);
        // The countdown to the next free spin reads nextFreeSpin in epoch seconds.
        w.addProperty("nextFreeSpin", u.nextFreeSpin / 1000);
        w.addProperty("refresh_time", SPIN_REFILL / 1000);
        w.addProperty("freeSpinOpp", oppId(u, FREE_SPIN_SYS_ID));
        w.addProperty("freeSpinPlacement", FREE_SPIN_PLACEMENT);
        // The charger marks the days in a row the player spun up to yesterday or today (0 once a day is missed),
        // full at SUPER_SPIN_DAYS: the app puts a larger count under day 0.
        w.addProperty("consecutiveDays", u.lastSpinDay >= LocalDate.now().toEpochDay() - 1 ? Math.min(u.spinDays, SUPER_SPIN_DAYS) : 0);
        w.addProperty("jackpotAwardType", "C");
        w.addProperty("jackpotAwardValue", 100);
        JsonArray sectors = new JsonArray();
        for (int i = 0; i < SECTORS.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("sectorID", String.valueOf(i + 1));
            s.addProperty("color", COLORS[i % COLORS.length]);
            s.addProperty("asset", server.cdn() + "images/wheel/" + SECTORS[i][0] + SECTORS[i][1] + ".png");
            s.addProperty("text", SECTORS[i][1]);
            s.addProperty("awardValue", SECTORS[i][1]);
            s.addProperty("awardType", SECTORS[i][0]);
            s.addProperty("type", SECTORS[i][2]);
            sectors.add(s);
        }
        w.add("sectors", sectors);
        JsonObject out = StandInServer.ok();
        out.add("spinwheel", w);
        return out;
    }

    private void checkWheel(Req r) {
        if (!WHEEL_SYS_ID.equals(r.q("sysoppid")) || !oppId(r.user, WHEEL_SYS_ID).equals(r.q("oppid")))
            throw new Fail(1, "No such opportunity");
    }

    private JsonObject wheelRules(Req r) {
        checkWheel(r);
        StringBuilder sb = new StringBuilder("Spin the wheel with a free spin. You get up to " + MAX_FREE_SPINS
                + " free spins; a used spin comes back every " + SPIN_REFILL / State.HOUR + " hours. Prizes:");
        for (String[] s : SECTORS) sb.append(" ").append(award(s[0], s[1])).append(s[2].equals("jackpot") ? " (jackpot)" : "").append(",");
        sb.setCharAt(sb.length() - 1, '.');
        JsonObject out = StandInServer.ok();
        out.addProperty("rules", sb.toString());
        return out;
    }

    private JsonObject spin(Req r) {
        State.User u = r.user;
        checkWheel(r);
        String id = r.q("spinUniqueID");
        if (u.usedSpinIds.contains(id)) throw new Fail(0, "This spin was already used");
        if (!id.equals(u.spinId)) throw new Fail(0, "Unknown spin");
        refillSpins(u);
        if (u.freeSpins <= 0) throw new Fail(0, "No free spins left. Come back later!");
        // The jackpot comes up on one spin in a thousand; the other sectors share the rest equally.
        int sector;
        do {
            sector = state.random.nextInt(SECTORS.length);
        } while (SECTORS[sector][2].equals("jackpot") && state.random.nextInt(1000) != 0);
        u.usedSpinIds.add(id);
        u.spinId = null;
        u.freeSpins--;
        long today = LocalDate.now().toEpochDay();
        if (u.lastSpinDay != today) u.spinDays = u.lastSpinDay == today - 1 ? u.spinDays + 1 : 1;
        u.lastSpinDay = today;
        if (u.nextFreeSpin == 0) u.nextFreeSpin = System.currentTimeMillis() + SPIN_REFILL;
        credit(u, SECTORS[sector][0], Long.parseLong(SECTORS[sector][1]));
        if (u.freeSpins >= MAX_FREE_SPINS) u.nextFreeSpin = 0;
        boolean jackpot = SECTORS[sector][2].equals("jackpot");
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("spinPosition", sector + 1);
        out.addProperty("freeSpin", u.freeSpins);
        out.addProperty("maxFreeSpin", MAX_FREE_SPINS);
        out.addProperty("nextFreeSpin", u.nextFreeSpin / 1000);
        out.addProperty("asset", server.cdn() + "images/wheel/" + SECTORS[sector][0] + SECTORS[sector][1] + ".png");
        out.addProperty("isJackpotWin", jackpot);
        out.addProperty("jackpotBackgroundAsset", jackpot ? server.cdn() + "images/wheel/jackpot_background.png" : "");
        return out;
    }

    // endregion
}
