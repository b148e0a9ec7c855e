// Stand-in for the app's backend server (a game's server): a plain HTTP server on 127.0.0.1 that
// answers the app's /v1.3/*.php calls from the users, sessions, banks and plays it keeps in memory,
// plus the event tracker's posts, the crash reports ACRA sends, placeholder CDN images, "no fill"
// for the ad server, "no offers" for the Pretio offers API and plain FAQ/support/legal/portal pages.
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class StandInServer {
    /** Which requests need a live session: none, one if the token is good, or a valid one. */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        JsonObject handle(Req r);
    }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Accounts accounts = new Accounts(this);
    private final Games games = new Games(this);
    private final AccountSettings accountSettings = new AccountSettings(this);
    private final Rewards rewards = new Rewards(this);
    private final Vip vip = new Vip(this);
    private final Earn earn = new Earn(this);
    /** Paths whose next call is refused, with the message (test hook). */
    private final Map<String, String> failNext = new HashMap<>();
    /** Paths whose replies are changed before they are sent, with the change (test hook). */
    private final Map<String, Consumer<JsonObject>> replyEdits = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private volatile int port;

    public StandInServer() {
        route("/v1.3/app_onload.php", Auth.NONE, this::appOnload);
        route("/v1.3/consent.php", Auth.REQUIRED, this::consent);
        route("/v1.3/experiment_labels.php", Auth.OPTIONAL, r -> ok());
        route("/v1.3/com_packages.php", Auth.REQUIRED, this::comPackages);
        route("/v1.3/hot_zones.php", Auth.REQUIRED, this::hotZones);
        route("/v1.3/navigation_menu.php", Auth.REQUIRED, this::navigationMenu);
        route("/v1.3/alerts.php", Auth.REQUIRED, new Alerts(this)::alerts);
        route("/v1.3/bank.php", Auth.REQUIRED, r -> withBank(ok(), r.user));
        route("/v1.3/xadvars.php", Auth.REQUIRED, earn::xAdVars);
        route("/v1.3/get_playlist.php", Auth.REQUIRED, earn::playlist);
        route("/v1.3/mwx_initialize.php", Auth.REQUIRED, this::mwxInitialize);
        route("/v1.3/get_referral.php", Auth.REQUIRED, this::referral);
        // NoInternetAPI's failure reports, once its host points here; calls() keeps them.
        route("/v1.3/nointernet.php", Auth.NONE, r -> ok());
        route("/v1.3/audit_trail.php", Auth.REQUIRED, accountSettings::auditTrail);
        route("/v1.3/optdns.php", Auth.REQUIRED, accountSettings::optDns);
        route("/v1.3/profile_ccpa_claim.php", Auth.REQUIRED, accountSettings::ccpaClaim);
        route("/v1.3/profile_rtbf.php", Auth.REQUIRED, accountSettings::rtbf);
        route("/v1.3/push_settings.php", Auth.REQUIRED, accountSettings::pushSettings);
        accounts.register();
        games.register();
        route("/v1.3/profile_rewards.php", Auth.REQUIRED, rewards::instantRewards);
        route("/v1.3/redeem.php", Auth.REQUIRED, rewards::redeem);
        route("/v1.3/claim.php", Auth.REQUIRED, rewards::claim);
        route("/v1.3/contest_entry.php", Auth.REQUIRED, rewards::contestEntry);
        routeFirst("/v1.3/profile_opportunities.php", rewards::opportunities);
        routeFirst("/v1.3/opp_engagement.php", rewards::engage);
        routeFirst("/v1.3/opp_stepcomplete.php", rewards::stepComplete);
        vip.register();
        route("/v1.3/campaign_action.php", Auth.REQUIRED, earn::campaignAction);
        route("/v1.3/campaign_engagement.php", Auth.REQUIRED, earn::campaignEngagement);
        route("/v1.3/campaign_stepcomplete.php", Auth.REQUIRED, earn::campaignStepComplete);
        route("/v1.3/reward_helper.php", Auth.REQUIRED, earn::rewardHelper);
        routeFirst("/v1.3/profile_opportunities.php", earn::opportunities);
        routeFirst("/v1.3/opp_engagement.php", earn::engage);
        routeFirst("/v1.3/opp_stepcomplete.php", earn::stepComplete);
    }

    void route(String path, Auth auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    /** Puts a handler in front of the path's route: it answers unless it returns null, then the route does. */
    void routeFirst(String path, Handler first) {
        Route next = routes.get(path);
        route(path, next.auth, r -> {
            JsonObject out = first.handle(r);
            return out != null ? out : next.handler.handle(r);
        });
    }

    // region lifecycle and test hooks

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        this.port = http.getAddress().getPort();
    }

    public int getPort() {
        return port;
    }

    /** The value for the app's api_url: scheme, host and port, no path. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    public void reset() {
        synchronized (state) {
            state.reset();
        }
    }

    /** Sets an app_onload status flag: system_failure, update_android, update_available, system_maintenance, out_to_lunch. */
    public void setStatus(String flag, boolean value) {
        synchronized (state) {
            if (!state.status.has(flag)) throw new IllegalArgumentException(flag);
            state.status.addProperty(flag, value);
        }
    }

    /** Every auth token issued so far is expired; the next call gets the reply that makes the app renew. */
    public void expireAuthTokens() {
        synchronized (state) {
            for (State.Session s : state.sessionsByAuth.values()) s.authExpires = System.currentTimeMillis() - 1;
        }
    }

    public void expireRefreshTokens() {
        synchronized (state) {
            for (State.Session s : state.sessionsByAuth.values()) s.refreshExpires = System.currentTimeMillis() - 1;
        }
    }

    /** The user holding this auth token is asked (skippably) to update the password on the next profile reply. */
    public void suggestPasswordUpdate(String authToken) {
        synchronized (state) {
            state.sessionsByAuth.get(authToken).user.passwordUpdateSuggested = true;
        }
    }

    /** The prize wheel's last spin of the user holding this auth token moves this many days back, as if days passed. */
    public void moveLastSpinBack(String authToken, int days) {
        synchronized (state) {
            state.sessionsByAuth.get(authToken).user.lastSpinDay -= days;
        }
    }

    /** The last Daily Win entry of the user holding this auth token moves this many days back, as if days passed. */
    public void moveLastDailyWinBack(String authToken, int days) {
        synchronized (state) {
            state.sessionsByAuth.get(authToken).user.lastDailyWinDay -= days;
        }
    }

    /** The next scratch play is decided as a win (true) or a loss (false); null goes back to the odds. */
    public void setNextScratchOutcome(Boolean win) {
        synchronized (state) {
            state.nextOutcome = win;
        }
    }

    /** The dashboard's profile_opportunities comes back blocked with this roadblock message; null lifts it. */
    public void setRoadblock(String message) {
        synchronized (state) {
            state.roadblock = message;
        }
    }

    /** The next call to this path (e.g. "/v1.3/get_game_result.php") is refused with this message. */
    public void failNextCall(String path, String message) {
        synchronized (state) {
            failNext.put(path, message);
        }
    }

    /** Every later reply to this path (e.g. "/v1.3/profile_opportunities.php") is changed by this edit before it is sent. */
    public void editReplies(String path, Consumer<JsonObject> edit) {
        synchronized (state) {
            replyEdits.put(path, edit);
        }
    }

    /** The code of the last SMS the server sent to this number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.Message m = state.lastMessage("sms", Accounts.digits(phone));
            return m == null ? null : m.code;
        }
    }

    /** The temporary password of the last password_helper mail to this address, or null. */
    public String lastTempPassword(String email) {
        synchronized (state) {
            State.Message m = state.lastMessage("mail", email);
            return m == null ? null : m.code;
        }
    }

    /** The bank of the user holding this auth token, as bank.php shows it, or null. */
    public JsonObject bankOf(String authToken) {
        synchronized (state) {
            State.Session s = state.sessionsByAuth.get(authToken);
            return s == null ? null : bank(s.user);
        }
    }

    /** Sets the tokens and cash (in dollars) of the user holding this auth token. */
    public void setBank(String authToken, long tokens, double money) {
        synchronized (state) {
            State.User u = state.sessionsByAuth.get(authToken).user;
            u.tokens = tokens;
            u.moneyCents = Math.round(money * 100);
        }
    }

    /** Paths of the .php calls (and Pretio offer requests) received so far, in order. */
    public List<String> calls() {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (String[] c : state.calls) out.add(c[0]);
            return out;
        }
    }

    /** The crash reports ACRA sent to /acra.php: one object per request with method, query and the report. */
    public List<JsonObject> crashReports() {
        synchronized (state) {
            return new ArrayList<>(state.crashReports);
        }
    }

    /** What the event tracker posted: one object per request with method, path, query and body. */
    public List<JsonObject> trackerPosts() {
        synchronized (state) {
            return new ArrayList<>(state.trackerPosts);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server listening on " + server.getBaseUrl());
    }

    // endregion

    // region plumbing

    /** One request: path, first value of each query key, headers, form fields and the session found. */
    static final class Req {
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final com.sun.net.httpserver.Headers headers;
        String deviceId;
        State.Session session;
        State.User user;

        Req(String path, Map<String, String> query, Map<String, String> form, com.sun.net.httpserver.Headers headers) {
            this.path = path;
            this.query = query;
            this.form = form;
            this.headers = headers;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        /** A JSON object sent as text in a query parameter; {} when absent. */
        JsonObject pkg(String key) {
            String v = q(key);
            if (v.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(v);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Fail(0, "Malformed " + key);
        }
    }

    /** A refusal: becomes {"isValid":false,"friendlycode":code,"message":...}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("isValid", true);
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isValid", false);
        o.addProperty("friendlycode", code);
        o.addProperty("message", message);
        return o;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/eventtracker/")) tracker(ex, path);
            else if (path.startsWith("/cdn/")) image(ex, path);
            else if (path.startsWith("/ads/")) send(ex, 204, "text/plain", new byte[0]); // ad server: no fill
            else if (path.startsWith("/pretio/")) noOffers(ex, path);
            else if (path.equals("/acra.php")) crashReport(ex);
            else if (path.endsWith(".php")) api(ex, path);
            else page(ex, path);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", error(99, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = "POST".equals(ex.getRequestMethod()) ? decode(body) : new HashMap<>();
        Req r = new Req(path, decode(ex.getRequestURI().getRawQuery()), form, ex.getRequestHeaders());
        JsonObject out;
        int status = 200;
        synchronized (state) {
            state.calls.add(new String[]{path, ex.getRequestURI().getRawQuery()});
            Route route = routes.get(path);
            try {
                if (route == null) {
                    status = 404;
                    throw new Fail(3, "Unknown method " + path);
                }
                String refusal = failNext.remove(path);
                if (refusal != null) throw new Fail(0, refusal);
                r.deviceId = deviceOf(r);
                authenticate(r, route.auth);
                out = route.handler.handle(r);
                vip.deliver(r, out);
                if (replyEdits.containsKey(path)) replyEdits.get(path).accept(out);
            } catch (Fail f) {
                out = error(f.code, f.getMessage());
            }
        }
        send(ex, status, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The DeviceID header is the android id (may be "") encrypted under HMAC(ua, salt); it must open. */
    private String deviceOf(Req r) {
        String deviceId = Crypto.decrypt(r.headers.getFirst("DeviceID"), Crypto.deviceIdKey(r.q("ua")));
        if (deviceId == null) throw new Fail(22, "Invalid or missing device id");
        return deviceId;
    }

    private void authenticate(Req r, Auth auth) {
        if (auth == Auth.NONE) return;
        String token = r.q("auth_token");
        State.Session s = token.isEmpty() ? null : state.sessionsByAuth.get(token);
        if (s != null && System.currentTimeMillis() > s.authExpires) {
            if (auth == Auth.REQUIRED) throw new Fail(7, "Auth token has expired");
            s = null;
        }
        if (s == null && auth == Auth.REQUIRED)
            throw token.isEmpty() ? new Fail(5, "Missing auth token") : new Fail(8, "Invalid auth token");
        r.session = s;
        r.user = s == null ? null : s.user;
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // endregion

    // region shared reply parts

    static JsonObject bank(State.User u) {
        JsonObject b = new JsonObject();
        b.addProperty("Tokens", u.tokens);
        b.addProperty("Money", u.moneyCents / 100.0);
        b.addProperty("Crowns", u.crowns);
        return b;
    }

    static JsonObject withBank(JsonObject o, State.User u) {
        o.add("bank", bank(u));
        JsonObject contests = new JsonObject();
        contests.addProperty("Entries", u.entries);
        o.add("contests", contests);
        return o;
    }

    String cdn() {
        return getBaseUrl() + "/cdn/";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // endregion

    // region start-up and dashboard calls

    private JsonObject appOnload(Req r) {
        JsonObject o = ok();
        o.add("status", state.status.deepCopy());
        JsonObject winners = new JsonObject();
        JsonArray instant = new JsonArray();
        long cash = 0;
        for (int i = state.winners.size() - 1; i >= 0 && instant.size() < 20; i--) instant.add(state.winners.get(i));
        for (JsonObject w : state.winners) if (w.get("isCash").getAsBoolean()) cash += w.get("PrizeValue").getAsLong();
        // The big winners (the dashboard's ticker): the feed's largest prizes, largest first.
        List<JsonObject> largest = new ArrayList<>(state.winners);
        largest.sort((a, b) -> Long.compare(b.get("PrizeValue").getAsLong(), a.get("PrizeValue").getAsLong()));
        JsonArray big = new JsonArray();
        for (int i = 0; i < largest.size() && i < 10; i++) big.add(largest.get(i));
        winners.add("Big", big);
        winners.add("Instant", instant);
        winners.add("Contest", new JsonArray());
        JsonObject count = new JsonObject();
        count.addProperty("Count", String.valueOf(state.winners.size()));
        count.addProperty("CashForGrab", String.valueOf(cash));
        winners.add("winnerscount", count);
        o.add("winners", winners);
        JsonObject vars = new JsonObject();
        vars.addProperty("cdn_url", cdn());
        vars.add("promoimages", new JsonArray());
        vars.add("zipimages", new JsonArray());
        vars.add("catchall_suppress", new JsonArray());
        vars.addProperty("is_partner_sync_events_enabled", false);
        vars.addProperty("permission_location_image_url", cdn() + "images/permissions/location.png");
        vars.addProperty("permission_storage_image_url", cdn() + "images/permissions/storage.png");
        vars.addProperty("revenue_per_ad_viewed", 0);
        vars.addProperty("revenue_per_card_play", 0);
        o.add("xappvars", vars);
        return o;
    }

    private JsonObject consent(Req r) {
        r.user.profile.addProperty("Consented", true);
        JsonObject o = ok();
        o.addProperty("message", "Consent recorded for advertising id " + r.q("advertising_id"));
        return o;
    }

    private JsonObject comPackages(Req r) {
        String pkg = r.form.containsKey("pkg") ? r.form.get("pkg") : r.q("pkg");
        try {
            for (JsonElement e : JsonParser.parseString(pkg.isEmpty() ? "[]" : pkg).getAsJsonArray()) r.user.packages.add(e.getAsString());
        } catch (RuntimeException e) {
            throw new Fail(0, "Malformed pkg");
        }
        return ok();
    }

    private JsonObject hotZones(Req r) {
        JsonArray zones = new JsonArray();
        zones.add(zone(1, "FRIENDS", "ShareWithFriendsIcon", "Share With Friends", false, false));
        zones.add(zone(2, "CONTESTS", "EnterContestIcon", "Contests", false, false));
        games.refillSpins(r.user);
        zones.add(zone(3, "PRIZE_WHEEL", "hot_zones_spinwheel", "Prize Wheel", r.user.freeSpins == 0, r.user.freeSpins > 0));
        JsonObject o = ok();
        o.add("hot_zones", zones);
        return o;
    }

    private JsonObject zone(int id, String target, String image, String title, boolean fulfilled, boolean alert) {
        JsonObject z = new JsonObject();
        z.addProperty("ID", id);
        z.addProperty("Action_URL", "jrg://com.garrolin.scratch/Navigation/" + target);
        z.addProperty("Image_URL", cdn() + "images/hot_zones/" + image + ".png?v=1");
        z.addProperty("Title", title);
        z.addProperty("isEnabled", true);
        z.addProperty("isFulfilled", fulfilled);
        z.addProperty("ordering", id);
        z.addProperty("alertAvailable", alert);
        return z;
    }

    private JsonObject navigationMenu(Req r) {
        String[][] items = {
                {"INSTANT_REWARDS", "Get Gift Cards", "mp-instantprizes"},
                {"CONTESTS", "Enter Contests", "mp-contests"},
                {"TODAYS_BONUS", "Today's Bonus", "mp-daily-bonus"},
                {"EARN_MORE_TOKENS", "Get More Tokens", "mp-getmoretokens"},
                {"FRIENDS", "Share", "refer"},
                {"REDEEM_CASH", "Redeem Cash", "cashwall"},
                {"RECENT_WINNERS", "Recent Winners", ""},
                {"SETTINGS", "Settings", ""}};
        JsonArray list = new JsonArray();
        for (String[] i : items) {
            JsonObject m = new JsonObject();
            m.addProperty("Action", i[0]);
            m.addProperty("Icon", cdn() + "images/menu_icon/" + i[0] + ".png");
            m.addProperty("Title", i[1]);
            m.addProperty("URL", "jrg://com.garrolin.scratch/Navigation/" + i[0]);
            m.addProperty("View", i[2]);
            list.add(m);
        }
        JsonObject o = ok();
        o.add("items", list);
        return o;
    }

    private JsonObject mwxInitialize(Req r) {
        JsonObject o = ok();
        o.addProperty("foo", "initialized " + (r.q("id").isEmpty() ? r.user.id : r.q("id")));
        return o;
    }

    private JsonObject referral(Req r) {
        String channel = r.q("ref_channel");
        String link = getBaseUrl() + "/refer/" + r.user.publicId + "?opp_id=" + r.q("opp_id") + "&ref_channel=" + channel;
        String name = r.user.profile.has("FirstName") ? r.user.profile.get("FirstName").getAsString() : "";
        JsonObject o = ok();
        o.addProperty("referIcon", cdn() + "images/refer/" + (channel.isEmpty() ? "share" : channel) + ".png");
        o.addProperty("referTitle", "Invite your friends");
        // The app appends referURL to the message (ReferUtils.formatGetReferralResponse), so the message holds no link.
        o.addProperty("referMessage", (name.isEmpty() ? "Your friend" : name) + " invites you to play:");
        o.addProperty("referURL", link);
        return o;
    }

    // endregion

    // region tracker, images and pages

    private void tracker(HttpExchange ex, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject post = new JsonObject();
        post.addProperty("method", ex.getRequestMethod());
        post.addProperty("path", path);
        JsonObject query = new JsonObject();
        decode(ex.getRequestURI().getRawQuery()).forEach(query::addProperty);
        post.add("query", query);
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(body);
            if (!parsed.isJsonObject() && !parsed.isJsonArray()) throw new IllegalStateException();
        } catch (RuntimeException e) {
            JsonObject fields = new JsonObject();
            decode(body).forEach(fields::addProperty);
            parsed = fields;
        }
        post.add("body", parsed);
        synchronized (state) {
            state.trackerPosts.add(post);
        }
        send(ex, 200, "application/json", ok().toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The Pretio offers API: every request answered with no offer (an empty reply); calls() lists it. */
    private void noOffers(HttpExchange ex, String path) throws IOException {
        synchronized (state) {
            state.calls.add(new String[]{path, ex.getRequestURI().getRawQuery()});
        }
        send(ex, 204, "application/json", new byte[0]);
    }

    /** ACRA's report (JSON, sent with PUT to acra_form_uri plus the report id): kept for crashReports(). */
    private void crashReport(HttpExchange ex) throws IOException {
        JsonObject report = new JsonObject();
        report.addProperty("method", ex.getRequestMethod());
        report.addProperty("query", String.valueOf(ex.getRequestURI().getRawQuery()));
        try {
            report.add("body", JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", error(0, "Malformed report").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (state) {
            state.crashReports.add(report);
        }
        send(ex, 200, "application/json", ok().toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Placeholder art: one solid colour per file name; a results strip gets five coloured tiles. A picture's words, a
     * "label" query (a way's thumbnail, a campaign's banner) or an offer's name (Rewards.label), are written across it in
     * dark type on a white band, as the real art carries its title.
     */
    private void image(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean jpeg = name.endsWith(".jpg") || name.endsWith(".jpeg");
        boolean strip = name.equals("results.png");
        BufferedImage img = new BufferedImage(strip ? 1050 : 200, strip ? 210 : 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (strip) {
            for (int i = 0; i < 5; i++) {
                g.setColor(Color.getHSBColor(i / 5f, 0.7f, 0.9f));
                g.fillRect(i * 210, 0, 210, 210);
            }
        } else {
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
            g.fillRect(0, 0, 200, 200);
            String label = decode(ex.getRequestURI().getRawQuery()).get("label");
            if (label == null) label = Rewards.label(path);
            if (label != null) {
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
                FontMetrics fm = g.getFontMetrics();
                List<String> lines = new ArrayList<>();
                for (String word : label.split(" ")) {
                    int last = lines.size() - 1;
                    if (last >= 0 && fm.stringWidth(lines.get(last) + " " + word) <= 180) lines.set(last, lines.get(last) + " " + word);
                    else lines.add(word);
                }
                int h = fm.getHeight(), top = (200 - h * lines.size()) / 2;
                g.setColor(Color.WHITE);
                g.fillRect(0, top - 6, 200, h * lines.size() + 12);
                g.setColor(Color.DARK_GRAY);
                for (int i = 0; i < lines.size(); i++)
                    g.drawString(lines.get(i), (200 - fm.stringWidth(lines.get(i))) / 2, top + i * h + fm.getAscent());
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, jpeg ? "jpg" : "png", out);
        send(ex, 200, jpeg ? "image/jpeg" : "image/png", out.toByteArray());
    }

    /** FAQ, support, terms and other links the app opens in a web view: a plain page named by the path, with Earn.pageLink's link on. */
    private void page(HttpExchange ex, String path) throws IOException {
        String slug = path.replaceAll("^/+|/+$", "").replaceAll("\\.html?$", "");
        String title = slug.isEmpty() ? "Help" : slug.replaceAll("[-_/]+", " ").trim();
        title = Character.toUpperCase(title.charAt(0)) + title.substring(1);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>Questions about playing, prizes or your account? Contact support from the app's Settings.</p>"
                + (Earn.pageLink(path) == null ? "" : "<p><a href=\"" + Earn.pageLink(path) + "\">Continue</a></p>") + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // endregion
}
