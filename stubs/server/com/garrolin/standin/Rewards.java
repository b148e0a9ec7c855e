// Part of the stand-in for the app's backend server (StandInServer): instant rewards, contests and raffles, and cash redemption.
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrolin.standin.StandInServer.Fail;
import com.garrolin.standin.StandInServer.Req;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instant rewards, contests and raffles, and cash redemption: the offers and their step scripts,
 * stock, prices taken from the bank, contest entries, and the two-factor token C that redeem and
 * claim check (Accounts checks it for shipping).
 */
final class Rewards {
    static final long CHECK_MINIMUM_CENTS = 1000;
    private static final String IR_VIEW = "mp-instantprizes", CONTESTS_VIEW = "mp-contests", CASH_VIEW = "cashwall",
            CASH_REWARDS_VIEW = "cashrewards";
    private static final int IR_REFRESH_MS = 600_000;
    private static final String[][] TIERS = {{"1", "10"}, {"5", "45"}, {"10", "80"}, {"25", "180"}, {"50", "325"}, {"100", "600"}};
    /** An offer's skin thumbnail (the contest and cash wall cells) or a bundle tier's picture on the CDN. */
    private static final Pattern PICTURE = Pattern.compile("/images/(?:reward_(\\d+)/thumbnail|rewards/(\\d+)/tier(\\d))\\.png$");

    /**
     * One offer: where it is listed, its price (tokens, or dollars when paid with cash), its prize,
     * how it is delivered, the units in stock (-1 unlimited) and its steps, each a list of labels.
     */
    private static final class Offer {
        final String sys, view, type, category, title, blurb, payWith, awardType, awardValue, delivery;
        final int price, stock;
        final String[][] script;

        Offer(String sys, String view, String type, String category, String title, String blurb, String payWith, int price,
              String awardType, String awardValue, String delivery, int stock, String[][] script) {
            this.sys = sys;
            this.view = view;
            this.type = type;
            this.category = category;
            this.title = title;
            this.blurb = blurb;
            this.payWith = payWith;
            this.price = price;
            this.awardType = awardType;
            this.awardValue = awardValue;
            this.delivery = delivery;
            this.stock = stock;
            this.script = script;
        }

        boolean has(String label) {
            for (String[] step : script) for (String l : step) if (l.equals(label)) return true;
            return false;
        }

        /** Price in the bank's units: tokens, or cents. */
        long cost() {
            return "C".equals(payWith) ? price * 100L : price;
        }
    }

    private static final String[][] REDEEM = {{"ir_detail"}, {"ir_redeem"}};
    private static final String[][] REDEEM_2FA = {{"ir_detail"}, {"twofactor"}, {"ir_redeem"}};
    private static final String[][] REDEEM_SHIPPED = {{"ir_detail"}, {"twofactor"}, {"inlineshipping"}, {"ir_redeem"}};

    private static final List<Offer> OFFERS = List.of(
            new Offer("4001", IR_VIEW, "instantreward", "Gift Cards", "$5 Coffee Card", "A $5 coffee shop gift card, sent to your e-mail.",
                    "T", 500, "C", "5", "email", 20, REDEEM),
            new Offer("4002", IR_VIEW, "instantreward", "Gift Cards", "$25 Shopping Card", "A $25 gift card for online shopping, sent to your e-mail.",
                    "T", 2500, "C", "25", "email", 10, REDEEM_2FA),
            new Offer("4003", IR_VIEW, "instantreward", "Merchandise", "Lucky Clover T-Shirt", "Our green clover shirt, mailed to your door.",
                    "T", 1500, "C", "20", "mail", 5, REDEEM_SHIPPED),
            new Offer("4004", IR_VIEW, "instantreward", "Merchandise", "Wireless Earbuds", "Earbuds with a charging case, mailed to your door.",
                    "T", 8000, "C", "60", "mail", 0, REDEEM_SHIPPED),
            new Offer("5001", CONTESTS_VIEW, "contest", "", "$100 Weekly Sweepstakes", "One winner every Sunday. 10 tokens per entry.",
                    "T", 10, "C", "100", "weekly", -1, new String[][]{{"prizeredeem"}}),
            new Offer("5002", CONTESTS_VIEW, "contest", "", "Mega Prize Bundle", "More entries cost fewer tokens each. Pick a bundle.",
                    "T", 10, "C", "500", "monthly", -1, new String[][]{{"tiered_prizeredeem"}}),
            new Offer("5003", CONTESTS_VIEW, "raffle", "", "Free Entry Raffle", "5 free entries into the $100 Weekly Sweepstakes.",
                    "T", 0, "R", "5", "weekly", -1, new String[][]{{"rafflelanding"}, {"postraffle"}}),
            new Offer("5004", CONTESTS_VIEW, "contest", "", "Daily Win: $25", "A new winner every day. 5 tokens per entry.",
                    "T", 5, "C", "25", "dailywin", -1, new String[][]{{"validationpreview"}}),
            new Offer("6001", CASH_VIEW, "cashout", "", "Cash out via Check", "Your whole cash balance by check, from $10.",
                    "C", 0, "C", "0", "mail", -1, new String[][]{{"twofactor"}, {"inlineshipping"}, {"cashredeem"}}),
            new Offer("6002", CASH_VIEW, "cashout", "", "Cash out via Gift Card", "Turn your cash into a gift card.",
                    "C", 0, "C", "0", "email", -1, new String[][]{{"cashrewardopps"}}),
            new Offer("6101", CASH_REWARDS_VIEW, "instantreward", "", "$5 Gift Card", "A $5 gift card for $5 of your cash, sent to your e-mail.",
                    "C", 5, "C", "5", "email", -1, REDEEM_2FA),
            new Offer("6102", CASH_REWARDS_VIEW, "instantreward", "", "$10 Gift Card", "A $10 gift card for $10 of your cash, sent to your e-mail.",
                    "C", 10, "C", "10", "email", -1, REDEEM_2FA));

    /** The raffle's entries go into this contest. */
    private static final String RAFFLE_CONTEST = "5001";

    private final StandInServer server;
    private final State state;

    Rewards(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    // region catalogue

    private static String oppId(State.User u, String sys) {
        return "U" + u.id + "-" + sys;
    }

    /** The offer the request names (oppid and sysoppid), or null when it is not one of these. */
    private static Offer offer(Req r) {
        for (Offer o : OFFERS)
            if (o.sys.equals(r.q("sysoppid")) && oppId(r.user, o.sys).equals(r.q("oppid"))) return o;
        return null;
    }

    private static Offer find(String sys) {
        for (Offer o : OFFERS) if (o.sys.equals(sys)) return o;
        throw new IllegalStateException(sys);
    }

    private int left(Offer o) {
        return o.stock < 0 ? Integer.MAX_VALUE : o.stock - state.rewardsTaken.getOrDefault(o.sys, 0);
    }

    private static long balance(State.User u, Offer o) {
        return "C".equals(o.payWith) ? u.moneyCents : u.tokens;
    }

    private static String price(Offer o, long amount) {
        return "C".equals(o.payWith) ? String.format(Locale.US, "$%.2f", amount / 100.0) : amount + " tokens";
    }

    /** Why this user can't take the offer now, or null when it is open. */
    private String closed(State.User u, Offer o) {
        if (o.type.equals("raffle") && u.fulfilled.contains(o.sys)) return "You already claimed your free entries this week.";
        if (o.sys.equals("6001") && u.moneyCents < CHECK_MINIMUM_CENTS)
            return "You need at least " + price(o, CHECK_MINIMUM_CENTS) + " to cash out by check. Your balance is " + price(o, u.moneyCents) + ".";
        if (left(o) <= 0) return o.title + " is out of stock. Check back soon!";
        if (o.type.equals("instantreward") && balance(u, o) < o.cost())
            return "You need " + price(o, o.cost() - balance(u, o)) + " more to redeem this reward.";
        return null;
    }

    private long entries(State.User u, String sys) {
        return state.contestEntries.getOrDefault(u.id + ":" + sys, 0L);
    }

    private JsonObject dto(State.User u, Offer o) {
        String closed = closed(u, o);
        JsonObject d = new JsonObject();
        d.addProperty("OppID", oppId(u, o.sys));
        d.addProperty("SysOppID", o.sys);
        d.addProperty("OppType", o.type);
        d.addProperty("OppSubType", "");
        d.addProperty("OppTitle", o.title);
        d.addProperty("OppDescription", o.title);
        d.addProperty("OppPreviewBlurb", o.blurb);
        d.addProperty("OppRedeemBlurb", "");
        d.addProperty("OppThumbTemplate", "thumb-" + o.type);
        d.addProperty("PresentationView", o.view);
        d.addProperty("PageTitle", o.title);
        d.addProperty("Header", o.title);
        d.addProperty("GenerateExperience", false);
        d.addProperty("isEnabled", closed == null);
        d.addProperty("isFulfilled", o.type.equals("raffle") && u.fulfilled.contains(o.sys));
        d.addProperty("isLocked", false);
        d.addProperty("LockType", "");
        d.addProperty("isFeatured", false);
        d.addProperty("SortIndex", Integer.parseInt(o.sys) % 100);
        d.addProperty("AlphaSortOrder", o.title);
        // Epoch seconds, as the app's BaseOppDTO reads them (2024-01-01 to 2099-12-31 UTC).
        d.addProperty("StartTime", 1704067200L);
        d.addProperty("EndTime", 4102444799L);
        d.addProperty("SkinID", "reward_" + o.sys);
        d.addProperty("SkinName", o.delivery.equals("dailywin") ? "dailywin" : "reward_" + o.sys);
        d.addProperty("SkinUrl", "");
        d.addProperty("SkinType", "standard");
        d.addProperty("SkinVersion", "1");
        d.addProperty("SkinLocation", "reward_" + o.sys);
        d.addProperty("SkinLocation_Large", "reward_" + o.sys);
        d.addProperty("AwardType", o.awardType);
        d.addProperty("AwardValue", o.awardValue);
        d.addProperty("DefaultAmount", o.awardValue);
        d.addProperty("ExchangeType", o.payWith);
        d.addProperty("ExchangeValue", String.valueOf(o.price));
        d.addProperty("DeliveryType", o.delivery);
        d.addProperty("Contest_Entry_Count", String.valueOf(entries(u, o.type.equals("raffle") ? RAFFLE_CONTEST : o.sys)));
        d.addProperty("OnClickMessage", closed == null ? "" : closed);
        d.addProperty("FulfillmentStep", o.script.length);
        d.addProperty("BannerImageUrl", server.cdn() + "images/rewards/" + o.sys + "/banner.png");
        return d;
    }

    /**
     * The words an offer's placeholder picture carries, as its real art would: a thumbnail its offer's name (so the
     * cash wall's check and gift card read apart), a bundle tier its entries and price; null for other pictures.
     */
    static String label(String path) {
        Matcher m = PICTURE.matcher(path);
        if (!m.find()) return null;
        if (m.group(3) != null) {
            int tier = Integer.parseInt(m.group(3)) - 1;
            return tier < TIERS.length ? TIERS[tier][0] + " entries for " + TIERS[tier][1] + " tokens" : null;
        }
        for (Offer o : OFFERS) if (o.sys.equals(m.group(1))) return o.title;
        return null;
    }

    /** profile_opportunities for the contests, cash wall and cash gift card views; null for other views. */
    JsonObject opportunities(Req r) {
        String view = r.q("view");
        if (!view.equals(CONTESTS_VIEW) && !view.equals(CASH_VIEW) && !view.equals(CASH_REWARDS_VIEW)) return null;
        JsonArray list = new JsonArray();
        for (Offer o : OFFERS) if (o.view.equals(view)) list.add(dto(r.user, o));
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.addProperty("newoppsavailable", System.currentTimeMillis() / 1000 + 600);
        out.add("opportunities", list);
        out.addProperty("needBlock", false);
        return out;
    }

    /** profile_rewards: the instant rewards by category, with their stock. */
    JsonObject instantRewards(Req r) {
        State.User u = r.user;
        JsonArray rewards = new JsonArray();
        JsonArray categories = new JsonArray();
        JsonObject byTitle = new JsonObject();
        for (Offer o : OFFERS) {
            if (!o.view.equals(r.q("view").isEmpty() ? IR_VIEW : r.q("view"))) continue;
            JsonObject d = dto(u, o);
            String closed = closed(u, o);
            d.addProperty("instantRewardName", o.title);
            d.addProperty("instantRewardThumbnail", server.cdn() + "images/rewards/" + o.sys + "/thumbnail.png");
            d.addProperty("vipTier", "");
            d.addProperty("vipTierUrl", "");
            d.addProperty("bannerText", o.delivery.equals("mail") ? "Ships free" : "");
            d.addProperty("bannerColor", "#2E7D32");
            d.addProperty("state", left(o) > 0 ? "available" : "unavailable");
            d.addProperty("stockRefreshTimeString", left(o) > 0 ? "" : "Sold out");
            int claimed = o.stock <= 0 ? 100 : 100 * state.rewardsTaken.getOrDefault(o.sys, 0) / o.stock;
            d.addProperty("percentageClaimed", claimed / 100f);
            d.addProperty("percentageClaimedString", claimed + "% claimed");
            d.addProperty("inventoryAudienceSource", "catalogue");
            d.addProperty("inventoryAudienceLabel", o.category);
            d.addProperty("OnClickMessage", closed == null ? "" : closed);
            rewards.add(d);
            if (!byTitle.has(o.category)) {
                JsonObject c = new JsonObject();
                c.addProperty("Title", o.category);
                c.add("Opps", new JsonArray());
                byTitle.add(o.category, c);
                categories.add(c);
            }
            byTitle.getAsJsonObject(o.category).getAsJsonArray("Opps").add(o.sys);
        }
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("IntervalRefreshTime", String.valueOf(IR_REFRESH_MS));
        out.add("Categories", categories);
        out.add("opportunities", rewards);
        return out;
    }

    // endregion

    // region steps

    /** Step n (from 1) of the script; past the end, the closing step with no number and no labels. */
    private JsonObject step(State.User u, Offer o, int n, Integer stepnum) {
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

    private JsonObject content(State.User u, Offer o, String label) {
        switch (label) {
            case "ir_detail":
            case "prizeredeem":
            case "validationpreview":
            case "tiered_prizeredeem": {
                JsonObject c = dto(u, o);
                if (label.equals("tiered_prizeredeem")) {
                    c.addProperty("HeaderMessage", "Pick your bundle");
                    c.addProperty("CloseButtonAction", "CANCEL");
                    JsonArray tiers = new JsonArray();
                    for (int i = 0; i < TIERS.length; i++) {
                        JsonObject t = new JsonObject();
                        t.addProperty("TierID", "T" + (i + 1));
                        t.addProperty("OppID", oppId(u, o.sys));
                        t.addProperty("ImageUrl", server.cdn() + "images/rewards/" + o.sys + "/tier" + (i + 1) + ".png");
                        t.addProperty("Entries", TIERS[i][0]);
                        t.addProperty("DiscountTokens", TIERS[i][1]);
                        t.addProperty("Copy", TIERS[i][0] + " entries for " + TIERS[i][1] + " tokens");
                        tiers.add(t);
                    }
                    c.add("contest_tiers", tiers);
                }
                return c;
            }
            case "rafflelanding": {
                JsonObject c = new JsonObject();
                c.addProperty("HeaderMessage", "FREE ENTRIES");
                c.addProperty("DetailMessage", "Congratulations! You've earned <b>" + o.awardValue + " entries</b> into the <b>"
                        + find(RAFFLE_CONTEST).title + "</b>!");
                c.addProperty("ButtonMessage", "Claim my entries");
                c.addProperty("PositiveButtonMessage", "Register to claim");
                c.addProperty("NegativeButtonMessage", "Not now");
                c.addProperty("HideFlag", false);
                return c;
            }
            case "postraffle": {
                JsonObject c = new JsonObject();
                c.addProperty("HeaderMessage", "YOU'RE IN");
                c.addProperty("DetailMessage", "You now have " + entries(u, RAFFLE_CONTEST) + " entries in the " + find(RAFFLE_CONTEST).title + ".");
                c.addProperty("ButtonMessage", "OK");
                c.addProperty("PositiveButtonMessage", "Register");
                c.addProperty("NegativeButtonMessage", "Not now");
                c.addProperty("HideFlag", false);
                return c;
            }
            case "cashrewardopps": {
                JsonObject c = new JsonObject();
                c.addProperty("PresentationView", CASH_REWARDS_VIEW);
                c.addProperty("HeaderMessage", "Choose a gift card. Your cash: " + price(o, u.moneyCents));
                return c;
            }
            default:
                return new JsonObject();
        }
    }

    /** opp_engagement for these offers; null for other opportunities. */
    JsonObject engage(Req r) {
        Offer o = offer(r);
        if (o == null) return null;
        String closed = closed(r.user, o);
        if (o.type.equals("raffle") && closed != null) throw new Fail(0, closed);
        r.user.stepReached.put(o.sys, 1);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.add("step", step(r.user, o, 1, 1));
        out.addProperty("message", "");
        return out;
    }

    /** opp_stepcomplete for these offers; null for other opportunities. */
    JsonObject stepComplete(Req r) {
        Offer o = offer(r);
        if (o == null) return null;
        State.User u = r.user;
        int n = stepNumber(r);
        if (n < 1 || n > o.script.length) throw new Fail(0, "No such step");
        int reached = u.stepReached.getOrDefault(o.sys, 0);
        // The step just reached completes it; the one before repeats the earlier answer (a retry).
        if (reached == 0 || (n != reached && n != reached - 1)) throw new Fail(0, "Please start this opportunity again");
        if (n == reached) {
            if (o.type.equals("raffle") && n == 1) {
                if (!u.fulfilled.add(o.sys)) throw new Fail(0, "You already claimed your free entries this week.");
                enter(u, RAFFLE_CONTEST, Long.parseLong(o.awardValue));
            }
            u.stepReached.put(o.sys, n + 1);
        }
        boolean last = n >= o.script.length;
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("isEnabled", true);
        out.addProperty("isFulfilled", o.type.equals("raffle") && u.fulfilled.contains(o.sys));
        out.addProperty("message", "");
        out.add("step", step(u, o, n + 1, last ? null : n + 1));
        return out;
    }

    private static int stepNumber(Req r) {
        try {
            return Integer.parseInt(r.q("stepnum"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "Missing step number");
        }
    }

    /** The offer of a redeem, claim or entry call, which must come at the step of the script holding the label. */
    private Offer atStep(Req r, String... labels) {
        Offer o = offer(r);
        if (o == null) throw new Fail(1, "No such opportunity");
        int n = stepNumber(r);
        boolean found = false;
        if (n >= 1 && n <= o.script.length)
            for (String l : o.script[n - 1]) for (String want : labels) found |= l.equals(want);
        if (!found) throw new Fail(0, "No such step");
        if (r.user.stepReached.getOrDefault(o.sys, 0) != n) throw new Fail(0, "Please start this opportunity again");
        return o;
    }

    private static void checkToken(Req r) {
        String token = Accounts.str(r.pkg("pkg"), "Token");
        if (r.user.tokenC == null || !r.user.tokenC.equals(token)) throw new Fail(0, "Please verify your phone number again");
    }

    // endregion

    // region redeem, claim and contest entries

    /** redeem.php: takes the price from the bank and one unit from stock. */
    JsonObject redeem(Req r) {
        State.User u = r.user;
        Offer o = atStep(r, "ir_redeem");
        if (!u.registered) throw new Fail(0, "Please register to redeem rewards");
        if (o.has("twofactor")) checkToken(r);
        if (o.has("inlineshipping") && Accounts.str(u.profile, "StreetAddress1").isEmpty()) throw new Fail(0, "Please enter your shipping address");
        String closed = closed(u, o);
        if (closed != null) throw new Fail(0, closed);
        if ("C".equals(o.payWith)) u.moneyCents -= o.cost();
        else u.tokens -= o.cost();
        state.rewardsTaken.merge(o.sys, 1, Integer::sum);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("message", "You redeemed the " + o.title + " for " + price(o, o.cost()) + ". "
                + (o.delivery.equals("mail") ? "It ships to " + Accounts.str(u.profile, "StreetAddress1") + " within 2 weeks."
                : "It is on its way to " + u.email + "."));
        out.addProperty("ctaCopy", "Awesome!");
        return out;
    }

    /** claim.php: a check for the whole cash balance, to a verified user with a shipping address. */
    JsonObject claim(Req r) {
        State.User u = r.user;
        Offer o = atStep(r, "cashredeem");
        if (!"Check".equals(Accounts.str(r.pkg("pkg"), "Claim"))) throw new Fail(0, "This payout is not available");
        if (!u.registered) throw new Fail(0, "Please register to cash out");
        checkToken(r);
        String closed = closed(u, o);
        if (closed != null) throw new Fail(0, closed);
        if (Accounts.str(u.profile, "StreetAddress1").isEmpty()) throw new Fail(0, "Please enter your shipping address");
        long cents = u.moneyCents;
        u.moneyCents = 0;
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("message", "Your check for " + price(o, cents) + " will be mailed to " + Accounts.str(u.profile, "StreetAddress1")
                + ", " + Accounts.str(u.profile, "City") + " within 4 weeks.");
        return out;
    }

    /** contest_entry.php: count entries at the contest's price, or a tier's bundle price; Daily Win once a day. */
    JsonObject contestEntry(Req r) {
        State.User u = r.user;
        Offer o = atStep(r, "prizeredeem", "validationpreview", "tiered_prizeredeem");
        long today = LocalDate.now().toEpochDay();
        boolean daily = o.delivery.equals("dailywin");
        if (daily && u.lastDailyWinDay == today) throw new Fail(0, "You already entered today's Daily Win. Come back tomorrow to enter again.");
        JsonObject pkg = r.pkg("pkg");
        long count;
        try {
            count = Long.parseLong(Accounts.str(pkg, "count"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "Missing entry count");
        }
        if (count < 1) throw new Fail(0, "You can't enter zero times.");
        long cost = count * o.price;
        String tier = Accounts.str(pkg, "TierID");
        if (o.has("tiered_prizeredeem")) {
            int t = tier.matches("T[1-6]") ? tier.charAt(1) - '1' : -1;
            if (t < 0 || Long.parseLong(TIERS[t][0]) != count) throw new Fail(0, "Please pick one of the bundles");
            cost = Long.parseLong(TIERS[t][1]);
        }
        if (u.tokens < cost) throw new Fail(0, "You don't have enough tokens");
        u.tokens -= cost;
        if (daily) u.lastDailyWinDay = today;
        enter(u, o.sys, count);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("message", "You're in! " + count + (count == 1 ? " entry" : " entries") + " into the " + o.title
                + " for " + cost + " tokens. You have " + entries(u, o.sys) + " entries in this contest.");
        return out;
    }

    private void enter(State.User u, String contest, long count) {
        state.contestEntries.merge(u.id + ":" + contest, count, Long::sum);
        u.entries += count;
    }

    // endregion
}
