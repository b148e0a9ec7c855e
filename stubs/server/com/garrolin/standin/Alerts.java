// Part of the stand-in for the app's backend server (StandInServer): the alerts each user keeps, listed by alerts.php.
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrolin.standin.StandInServer.Req;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The alerts each user keeps: a few navigation alerts made for the user when the server first
 * sees the user ask, listed by alerts.php for the dashboard's alerts tab.
 */
final class Alerts {
    private final StandInServer server;
    /** Keyed by user, so a state reset (which drops the users) drops their alerts too. */
    private final Map<State.User, JsonArray> byUser = new WeakHashMap<>();
    private int nextId = 1;

    Alerts(StandInServer server) {
        this.server = server;
    }

    JsonObject alerts(Req r) {
        JsonObject o = StandInServer.ok();
        o.add("alerts", of(r.user).deepCopy());
        return o;
    }

    private JsonArray of(State.User u) {
        return byUser.computeIfAbsent(u, k -> {
            JsonArray list = new JsonArray();
            list.add(alert("FRIENDS", "Invite your friends", "Share the app and earn bonus tokens.", "refer"));
            list.add(alert("RECENT_WINNERS", "See who won today", "Real players, real prizes.", "winners"));
            list.add(alert("EARN_MORE_TOKENS", "Need more tokens?", "Watch, play and earn more tokens.", "tokens"));
            return list;
        });
    }

    private JsonObject alert(String action, String title, String blurb, String icon) {
        JsonObject a = new JsonObject();
        a.addProperty("Alert_ID", String.valueOf(nextId++));
        a.addProperty("Alert_Action", action);
        a.addProperty("Alert_Title", title);
        a.addProperty("Alert_Blurb", blurb);
        a.addProperty("Alert_Category", "navigation");
        a.addProperty("Alert_Date", StandInServer.now());
        a.addProperty("Icon_Location", server.cdn() + "images/alerts/" + icon + ".png");
        a.addProperty("isClicked", false);
        a.addProperty("isEnabled", true);
        a.addProperty("isFulfilled", false);
        return a;
    }
}
