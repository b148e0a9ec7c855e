// Part of the stand-in for the app's backend server (StandInServer): the settings screens' calls (account history, do-not-sell, push notification settings, data requests).
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrolin.standin.StandInServer.Fail;
import com.garrolin.standin.StandInServer.Req;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The settings screens' calls: the account history (audit trail) built from the awards the bank
 * was credited with, the do-not-sell choice kept in the profile, the push notification settings
 * kept per user, and the California data requests (a copy of my data, delete my data), each
 * recorded once per user. Profile edits and password changes are Accounts' part.
 */
final class AccountSettings {
    private final StandInServer server;
    /** Request ids by user, one per kind; users of a reset server drop out with their objects. */
    private final Map<State.User, String> ccpaRequests = new WeakHashMap<>();
    private final Map<State.User, String> rtbfRequests = new WeakHashMap<>();
    private final Map<State.User, JsonArray> pushSettings = new WeakHashMap<>();
    /**
     * The push settings a user starts with, {Variable_Name, Display_Name, Parent, State}: two groups,
     * of which the screen keeps one checked, the first with the reminders AppboyUtils knows.
     */
    private static final String[][] PUSH_SETTINGS = {
            {"All", "Every game reminder", null, "1"},
            {"Daily", "Daily scratch cards", "All", "1"},
            {"Nightly", "Nightly reminders", "All", "1"},
            {"Bonus", "Bonus tokens", "All", "1"},
            {"2xWeekly", "Just twice a week", null, "0"}};

    AccountSettings(StandInServer server) {
        this.server = server;
    }

    /** Every award paid to this user, as the winners feed recorded it when the bank was credited. */
    JsonObject auditTrail(Req r) {
        JsonArray trail = new JsonArray();
        for (JsonObject w : server.state.winners) {
            if (!r.user.publicId.equals(Accounts.str(w, "UserID"))) continue;
            JsonObject t = new JsonObject();
            t.addProperty("RewardCategory", "SCRATCHCARD");
            t.addProperty("RewardDate", Accounts.str(w, "WinTime"));
            t.addProperty("RewardDescription", Accounts.str(w, "QuickDescription"));
            t.addProperty("RewardImageUrl", Accounts.str(w, "ImgSrc"));
            t.addProperty("RewardType", rewardType(Accounts.str(w, "PrizeType")));
            t.addProperty("RewardValue", w.get("PrizeValue").getAsDouble());
            trail.add(t);
        }
        JsonObject o = StandInServer.ok();
        o.add("audit_trail", trail);
        return o;
    }

    JsonObject optDns(Req r) {
        String value = r.q("do_not_sell");
        if (!value.equals("true") && !value.equals("false")) throw new Fail(0, "do_not_sell must be true or false");
        boolean doNotSell = Boolean.parseBoolean(value);
        r.user.profile.addProperty("DoNotSell", doNotSell);
        return message(doNotSell ? "We will not sell your personal information." : "Your choice to allow the sale of your personal information was saved.");
    }

    JsonObject ccpaClaim(Req r) {
        String id = ccpaRequests.get(r.user);
        if (id != null) return message("We already have your request " + id + ". Your data will be sent to " + contact(r.user) + " within 45 days.");
        id = "DR-" + server.state.randomDigits(8);
        ccpaRequests.put(r.user, id);
        return message("Your request " + id + " was received. Your data will be sent to " + contact(r.user) + " within 45 days.");
    }

    JsonObject rtbf(Req r) {
        String id = rtbfRequests.get(r.user);
        if (id != null) return message("We already have your deletion request " + id + ".");
        id = "DD-" + server.state.randomDigits(8);
        rtbfRequests.put(r.user, id);
        return message("Your deletion request " + id + " was received. Your data will be deleted within 45 days.");
    }

    /**
     * push_settings.php: without pkg the user's settings; with pkg {"push_settings":[{Variable_Name,
     * Parent, State}]} each named setting takes the State sent (1 or 0), then all are answered.
     */
    JsonObject pushSettings(Req r) {
        JsonArray settings = pushSettings.computeIfAbsent(r.user, u -> {
            JsonArray list = new JsonArray();
            for (String[] s : PUSH_SETTINGS) {
                JsonObject o = new JsonObject();
                o.addProperty("Variable_Name", s[0]);
                o.addProperty("Display_Name", s[1]);
                o.addProperty("Parent", s[2]);
                o.addProperty("State", Integer.parseInt(s[3]));
                list.add(o);
            }
            return list;
        });
        if (!r.q("pkg").isEmpty()) {
            JsonElement sent = r.pkg("pkg").get("push_settings");
            if (sent == null || !sent.isJsonArray()) throw new Fail(0, "Malformed pkg");
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                JsonObject setting = null;
                for (JsonElement s : settings)
                    if (Accounts.str(s.getAsJsonObject(), "Variable_Name").equals(Accounts.str(change, "Variable_Name"))) setting = s.getAsJsonObject();
                if (setting == null) throw new Fail(0, "Unknown setting " + Accounts.str(change, "Variable_Name"));
                int state = change.get("State").getAsInt();
                if (state != 0 && state != 1) throw new Fail(0, "State must be 1 or 0");
                setting.addProperty("State", state);
            }
        }
        JsonObject o = StandInServer.ok();
        o.add("push_settings", settings.deepCopy());
        return o;
    }

    private static String contact(State.User u) {
        return u.email == null ? "the e-mail address on your account" : u.email;
    }

    private static JsonObject message(String text) {
        JsonObject o = StandInServer.ok();
        o.addProperty("message", text);
        return o;
    }

    /** The history's names of the winners feed's prize types (the app shows CASH, TOKENS and ENTRIES). */
    private static String rewardType(String prizeType) {
        switch (prizeType) {
            case "C": return "CASH";
            case "T": return "TOKENS";
            case "D": case "F": return prizeType;
            default: return "ENTRIES";
        }
    }
}
