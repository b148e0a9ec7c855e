// Part of the stand-in for the app's backend server (StandInServer): the ways to earn more tokens, their step scripts and campaigns.
package com.garrolin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrolin.standin.StandInServer.Fail;
import com.garrolin.standin.StandInServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Ways to earn more tokens (the mp-getmoretokens view) and their step scripts: app, survey and
 * gate walls, the offer wall with its pre-roll and its offers (each a campaign route through
 * campaign_engagement and campaign_stepcomplete), app installs, an ad video, an app tour through
 * the other step screens, a step that times out, a Facebook share and partner ads (MWX, Nimbus); the
 * takeover's offers and the share funnel's options, which are ways too (two shares of their own);
 * campaign_action; xadvars, which starts the ad video's and the partners' networks; get_playlist,
 * whose dashboard playlist holds the ad video's networks; and reward_helper, through which a
 * finished ad or offer credits the bank once
 * per signed event.
 */
final class Earn {
    static final String VIEW = "mp-getmoretokens";

    /** One way to earn: its tile, the tokens its steps pay through reward_helper, and its steps, each a list of labels. */
    private static final class Way {
        final String sys, title, description, reward;
        final String[][] script;

        Way(String sys, String title, String description, String reward, String[][] script) {
            this.sys = sys;
            this.title = title;
            this.description = description;
            this.reward = reward;
            this.script = script;
        }
    }

    private static final List<Way> WAYS = List.of(
            new Way("7001", "Try New Apps", "Install an app from the wall and earn tokens", "50", new String[][]{{"wall"}}),
            new Way("7002", "Take a Survey", "Answer a short survey for tokens", "30", new String[][]{{"survey"}}),
            new Way("7003", "Offer Wall", "Complete an offer for tokens", "40",
                    new String[][]{{"xpreroll"}, {"xwall"}}),
            new Way("7004", "Install & Earn", "Install a featured app for tokens", "20", new String[][]{{"appinstall"}}),
            new Way("7005", "Watch a Video", "Watch a short video for tokens", "5", new String[][]{{"applovin", "unityads"}}),
            new Way("7006", "App Tour", "See what else you can do", "0", new String[][]{
                    // The confirmation's Go re-engages step 1 (the route goes on from it), so it comes first; every way out
                    // of breakopp ends the route, so it comes last.
                    {"engageconfirmation"}, {"new-onboarding-view"}, {"infogeneric"}, {"webview"}, {"spinwheel"},
                    {"reversible_confirmation"}, {"placeholder"}, {"videoview"}, {"xpostroll-image"},
                    {"engagewebview"}, {"exoplayer"}, {"appinstall"}, {"cpigate"},
                    {"event_trigger", "dummy", "playlist"},
                    {"fblike", "complete_route"}, {"breakopp"}}),
            new Way("7007", "Bonus Hunt", "A quick hunt that may take a moment", "0", new String[][]{{"timeout"}, {"infogeneric"}, {"breakopp"}}),
            new Way("7008", "Share & Earn", "Share the app with your friends", "10", new String[][]{{"fbshare"}, {"infogeneric"}}),
            new Way("7009", "Partner Ad", "Watch a partner's ad for tokens", "5", new String[][]{{"mwxads"}}),
            new Way("7010", "Bonus Video", "Watch a bonus video for tokens", "5", new String[][]{{"nimbus"}}));

    /** The takeover's offers (view "takeover"): the ways its four icons launch, in slot order. */
    private static final List<Way> TAKEOVER = List.of(WAYS.get(7), WAYS.get(4), WAYS.get(1), WAYS.get(0));

    /**
     * The share funnel's options (views "sharefunnel" and "takeovershare"), one per network in slot order: the
     * Facebook share of Get More Tokens and two shares of their own.
     */
    private static final List<Way> SHARES = List.of(WAYS.get(7),
            new Way("7011", "Tweet & Earn", "Share the app on Twitter", "10", new String[][]{{"twshare"}, {"infogeneric"}}),
            new Way("7012", "Post & Earn", "Share the app on Instagram", "10", new String[][]{{"instagramshare"}, {"infogeneric"}}));

    /** The tour's prize wheel: the contest entries each of its five segments wins. */
    private static final int[] WHEEL_ENTRIES = {2, 3, 5, 10, 20};

    private final StandInServer server;
    /** reward_helper event ids already paid, per user ("userId:eventId"). */
    private final Set<String> paidEvents = new HashSet<>();
    private final Random random = new Random();
    /** The entries the tour's wheel last announced to each player, until its step completes. */
    private final Map<State.User, Integer> spinWon = new HashMap<>();

    Earn(StandInServer server) {
        this.server = server;
    }

    private static String oppId(State.User u, String sys) {
        return "U" + u.id + "-" + sys;
    }

    private static Way way(Req r) {
        for (Way w : WAYS)
            if (w.sys.equals(r.q("sysoppid")) && oppId(r.user, w.sys).equals(r.q("oppid"))) return w;
        for (Way w : SHARES)
            if (w.sys.equals(r.q("sysoppid")) && oppId(r.user, w.sys).equals(r.q("oppid"))) return w;
        return null;
    }

    private JsonObject dto(State.User u, Way w) {
        return dto(u, w, VIEW);
    }

    /** A way as shown in this view; the share funnel's views mark a way whose route was finished as fulfilled. */
    private JsonObject dto(State.User u, Way w, String view) {
        JsonObject d = new JsonObject();
        d.addProperty("OppID", oppId(u, w.sys));
        d.addProperty("SysOppID", w.sys);
        d.addProperty("OppType", "earn");
        d.addProperty("OppSubType", w.script[0][0]);
        d.addProperty("OppTitle", w.title);
        d.addProperty("OppDescription", w.description);
        d.addProperty("OppPreviewBlurb", w.description);
        d.addProperty("OppThumbTemplate", "thumb-getmoretokens");
        d.addProperty("PresentationView", view);
        d.addProperty("GameType", "earn");
        d.addProperty("GenerateExperience", false);
        d.addProperty("isEnabled", true);
        d.addProperty("isFulfilled", !view.equals(VIEW) && u.stepReached.getOrDefault(w.sys, 0) > w.script.length);
        d.addProperty("isLocked", false);
        d.addProperty("isDemo", false);
        d.addProperty("isMandatory", false);
        d.addProperty("isFeatured", false);
        d.addProperty("SortIndex", Integer.parseInt(w.sys) - 7000);
        d.addProperty("SkinID", "earn_" + w.sys);
        d.addProperty("SkinName", w.title);
        d.addProperty("SkinLocation", "earn_" + w.sys);
        d.addProperty("SkinVersion", "1");
        d.addProperty("AwardType", "T");
        d.addProperty("AwardValue", w.reward);
        d.addProperty("BannerImageUrl", server.cdn() + "images/earn/" + w.sys + "/banner.png");
        d.addProperty("SkinUrl", server.cdn() + "images/earn/" + w.sys + "/thumbnail.png?label=" + label(w.title));
        d.addProperty("OnClickMessage", d.get("isFulfilled").getAsBoolean() ? "You already shared this one." : "");
        return d;
    }

    /**
     * profile_opportunities for the get-more-tokens view, the takeover (its offers, with the texts and images of
     * its takeoverExtras) and the share funnel's two views (its options, with shareFunnelExtras or
     * takeoverShareExtras); null for the other views.
     */
    JsonObject opportunities(Req r) {
        String view = r.q("view");
        List<Way> ways = VIEW.equals(view) ? WAYS : "takeover".equals(view) ? TAKEOVER
                : "sharefunnel".equals(view) || "takeovershare".equals(view) ? SHARES : null;
        if (ways == null) return null;
        JsonArray list = new JsonArray();
        int shared = 0;
        for (Way w : ways) {
            JsonObject d = dto(r.user, w, view);
            if (d.get("isFulfilled").getAsBoolean()) shared++;
            list.add(d);
        }
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.addProperty("newoppsavailable", System.currentTimeMillis() / 1000 + 600);
        out.add("opportunities", list);
        out.addProperty("needBlock", false);
        String cdn = server.cdn() + "images/funnel/";
        if ("takeover".equals(view))
            out.add("takeoverExtras", json("{HeaderMessage:'Keep the wins coming',ResultMessage:'You have " + r.user.tokens + " tokens',"
                    + "BodyMessage:'Pick one more way to earn.',BackgroundImageUrl:'" + cdn + "takeover_bg.png',ImageUrl:'" + cdn + "takeover_frame.png'}"));
        else if (!VIEW.equals(view))
            out.add("sharefunnel".equals(view) ? "shareFunnelExtras" : "takeoverShareExtras", json("{HeaderMessage:'Share for bonus tokens',"
                    + "BackgroundImageUrl:'" + cdn + "share_bg.png',OfferMessage1:'" + shared + " of " + ways.size() + " shared',"
                    + "OfferMessage2:'Share on all three for a bonus!',ButtonMessage:'Keep going',ButtonVisible:true,ResultMessage:'Shared! Your bonus is on its way.'}"));
        return out;
    }

    JsonObject engage(Req r) {
        Way w = way(r);
        if (w == null) return null;
        r.user.stepReached.put(w.sys, 1);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.add("step", step(r.user, w, 1, 1));
        out.addProperty("message", "");
        return out;
    }

    JsonObject stepComplete(Req r) {
        Way w = way(r);
        if (w == null) return null;
        State.User u = r.user;
        int n;
        try {
            n = Integer.parseInt(r.q("stepnum"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "Missing step number");
        }
        if (n < 1 || n > w.script.length) throw new Fail(0, "No such step");
        int reached = u.stepReached.getOrDefault(w.sys, 0);
        // A step before the one reached is a re-engagement: the route goes on from it.
        if (reached == 0 || n > reached) throw new Fail(0, "Please start this opportunity again");
        u.stepReached.put(w.sys, n + 1);
        Integer won = w.script[n - 1][0].equals("spinwheel") ? spinWon.remove(u) : null;
        if (won != null) u.entries += won;
        boolean last = n >= w.script.length;
        JsonObject out = StandInServer.withBank(StandInServer.ok(), u);
        out.addProperty("isEnabled", true);
        out.addProperty("isFulfilled", false);
        out.addProperty("message", "");
        out.add("step", step(u, w, n + 1, last ? null : n + 1));
        return out;
    }

    /** Step n (from 1) of the script; past the end, the closing step with no number and no labels. */
    private JsonObject step(State.User u, Way w, int n, Integer stepnum) {
        JsonObject s = new JsonObject();
        if (stepnum != null) s.addProperty("stepnum", stepnum);
        s.add("opp", dto(u, w));
        s.addProperty("placement", "");
        JsonArray labels = new JsonArray();
        if (n <= w.script.length)
            for (int i = 0; i < w.script[n - 1].length; i++) {
                String label = w.script[n - 1][i];
                JsonObject l = new JsonObject();
                l.addProperty("label", label);
                l.add("content", content(u, w, label));
                l.addProperty("step_id", Integer.parseInt(w.sys) * 100 + n * 10 + i);
                labels.add(l);
            }
        s.add("labels", labels);
        return s;
    }

    private JsonElement content(State.User u, Way w, String label) {
        String cdn = server.cdn() + "images/earn/" + w.sys + "/";
        switch (label) {
            case "wall":
            case "survey":
            case "cpigate":
                return json("{HeaderMessage:'" + w.title + "',BannerMessage:'Earn up to " + w.reward + " tokens',RewardType:'T',Campaigns:["
                        + campaign(801, "Puzzle Quest", "com.example.puzzlequest", "", w, cdn) + ","
                        + campaign(802, "Word Garden", "com.example.wordgarden", "carousel", w, cdn) + "]}");
            case "xpreroll":
                return json("{OfferName:'Offer Wall',BackgroundImageUrl:'" + cdn + "preroll.png',HeaderMessage:'Earn tokens with offers',"
                        + "BodyMessage:'Complete any offer on the next screen.',BackButtonMessage:'Not now',NextButtonMessage:'Show offers'}");
            case "xwall":
                return json("{HeaderMessage:'Offer Wall',BannerMessage:'Pick an offer',Template:'',Campaigns:["
                        + "{CampaignId:'901',OfferName:'Daily Trivia',Template:'',SortIndex:1,Details:{AwardAmount:'40',AwardType:'T',BackgroundUrl:'" + cdn + "901.png',IsNew:true,BonusAwardAmount:'0',BonusAwardType:'T'}},"
                        + "{CampaignId:'902',OfferName:'Shop & Earn',Template:'',SortIndex:2,Details:{AwardAmount:'25',AwardType:'T',BackgroundUrl:'" + cdn + "902.png',IsNew:false,BonusAwardAmount:'0',BonusAwardType:'T'}}]}");
            case "xpostroll-image":
                return json("{OfferName:'Offer Wall',Template:'',BackgroundImageUrl:'" + cdn + "postroll.png',PreviewImageUrl:'" + cdn + "preview.png',"
                        + "HeaderMessage:'Thanks for playing!',HeaderColor:'#2E7D32',DetailMessage:'Your tokens arrive once the offer is confirmed.',"
                        + "DetailImageUrl:'" + cdn + "detail.png',NextButtonMessage:'Done',NextButtonNormalColor:'#2E7D32',NextButtonPressedColor:'#1B5E20',"
                        + "NextButtonMessageColor:'#FFFFFF',CloseButtonNormalColor:'#9E9E9E',CloseButtonPressedColor:'#616161'}");
            case "appinstall":
                return json("{AppInstallList:[{type:'cpi',Url:'" + server.getBaseUrl() + "/install/puzzlequest',link:'market://details?id=com.example.puzzlequest',"
                        + "image_dir:'" + cdn + "puzzlequest.png?label=" + label("Puzzle Quest") + "',xposition:'right',xenabled:1,com_package:'com.example.puzzlequest',"
                        + "EngageButtonMessage:'Install',template:1,RewardType:'T',RewardValue:'" + w.reward + "'}]}");
            case "applovin":
                return json("{ZoneId:'earn_video',AdFormat:'RewardedVideo',r:'" + w.reward + "',t:'T'}");
            case "mwxads":
                // The pre-bid payload of the ad server's answer: no ads (no fill).
                return json("{AdUnitID:'earn_partner',AdFormat:'Interstitial',Hostname:'" + server.getBaseUrl() + "/ads/adserver/m/ad',"
                        + "Parameters:'',Payload:{ads:[]}}");
            case "nimbus":
                return json("{PlacementId:'earn_bonus',AdFormat:'Video'}");
            case "unityads":
                return json("{placement_id:'earn_video',r:'" + w.reward + "',t:'T'}");
            case "new-onboarding-view":
                return json("{Template:'new_player_offer',HeaderMessage:'Welcome to the tour',BodyMessage:'Here is what else you can do.',ImageUrl:'" + cdn + "tour.png?label=" + label(w.title) + "',"
                        + "BackgroundUrl:'" + cdn + "tour_bg.png',Buttons:[{Action:'continue',Text:'Next',Color:'#2E7D32',TextColor:'#FFFFFF',BorderColor:'#1B5E20'}]}");
            case "infogeneric":
                return json("{HeaderMessage:'" + w.title + "',BodyMessage:'" + w.description + ".',FooterMessage:'Tap to continue'}");
            case "webview":
                return json("{Url:'" + server.getBaseUrl() + "/tour/welcome'}");
            case "spinwheel": {
                // Each spin's segment is drawn here; the step's completion credits what it announces.
                int segment = random.nextInt(WHEEL_ENTRIES.length);
                spinWon.put(u, WHEEL_ENTRIES[segment]);
                String won = "You won " + WHEEL_ENTRIES[segment] + " entries!";
                return json("{HeaderMessage:'Spin for entries',BodyMessage:'Every spin wins.',ResultMessage:'" + won + "',ResultIndex:" + segment + ","
                        + "ImageUrl:'" + cdn + "wheel_frame.png',SpinButtonUrl:'" + cdn + "spin.png?label=Spin',SpinButtonPressedUrl:'" + cdn + "spin_pressed.png?label=Spin',"
                        + "WheelPlaceholderUrl:'" + cdn + "wheel.png',Legend:'Prizes',WheelIconUrls:" + five(cdn + "wheel") + ",ResultIconUrls:" + five(cdn + "result")
                        + ",FancyHeaderMessage:'" + won + "',PositiveMessage:'Collect'}");
            }
            case "reversible_confirmation":
                return json("{HeaderMessage:'Keep your entries?',BodyMessage:'You can undo this choice.',ResultMessage:'Entries kept',"
                        + "ImageUrl:'" + cdn + "entries.png',ButtonMessage:'Keep',ButtonColor:'#2E7D32',InvertControls:false,BaseEntries:5}");
            case "engageconfirmation":
                return json("{Template:'',Title:'Ready?',Message:'The tour takes a minute.',CancelText:'Later',ContinueText:'Go'}");
            case "breakopp":
                // The bonus hunt's break is a takeover: its message heads the dialog over its one button.
                return json(w.sys.equals("7007") ? "{Message:'That was the hunt. Come back for the next one!',Template:'Takeover',PositiveMessage:'OK'}"
                        : "{Message:'That is the tour. Come back for more ways to earn!'}");
            case "videoview":
            case "exoplayer":
                return json("{Url:'" + server.getBaseUrl() + "/video/tour.mp4'}");
            case "engagewebview":
                return json("{Url:'" + server.getBaseUrl() + "/tour/offers'}");
            case "event_trigger":
                return json("{EventType:'tour_seen',EventProperties:[{Key:'step',Val:'events'}]}");
            case "playlist":
                return json("{Placement:'tour_playlist'}");
            case "placeholder":
                return json("{Deliverable:{Campaign_ID:" + w.sys + ",Campaign_Name:'" + w.title + "',Adv_Campaign_ID:'tour_" + w.sys + "',"
                        + "Campaign_Location:'" + server.getBaseUrl() + "/tour/portal',Campaign_Asset_Location:'" + cdn + "'}}");
            case "fbshare":
            case "twshare":
            case "instagramshare":
                // The player's link for this way and share, as get_referral builds it.
                return json("{ReferMessage:'Scratch cards that pay, come play!',ReferUrl:'" + server.getBaseUrl() + "/refer/" + u.publicId + "?opp_id=" + oppId(u, w.sys)
                        + "&ref_channel=" + label + "',ReferIcon:'" + cdn + "refer.png'}");
            default:
                return new JsonObject();
        }
    }

    private String campaign(int id, String name, String pkg, String template, Way w, String cdn) {
        String base = server.getBaseUrl();
        return "{CampaignID:" + id + ",PackageID:'" + pkg + "',CampaignName:'" + name + "',AppName:'" + name + "',AppIcon:'" + cdn + id + "_icon.png',"
                + "BannerImageUrl:'" + cdn + id + "_banner.png?label=" + label(name) + "',DetailImageUrl:'" + cdn + id + "_detail.png?label=" + label(name) + "',DetailTemplate:'" + template + "',"
                + ("carousel".equals(template) ? "Media:[{Type:'video',Url:'" + cdn + id + "_video.mp4'}]," : "")
                + "CallToActionText:'Install',CallToActionBackgroundColor:'#2E7D32',EngageButtonMessage:'Install now',"
                + "RewardText:'" + w.reward + " tokens',RewardType:'T',RewardValue:'" + w.reward + "',ShortDescription:'Install and open " + name + ".',"
                + "LongDescription:'Install " + name + ", open it once and the tokens are yours.',RewardInformation:'Tokens arrive within a day.',"
                + "AppRating:4.5,LinkAction:'webview',WallType:'cpi',CampaignSource:'standin',CampaignLinkUrl:'" + base + "/offers/" + id + "'}";
    }

    /** Five pictures of one colour each, prefix0.png to prefix4.png: the wheel's segments or its result icons. */
    private static String five(String prefix) {
        JsonArray urls = new JsonArray();
        for (int i = 0; i < 5; i++) urls.add(prefix + i + ".png");
        return urls.toString();
    }

    /**
     * The link a player follows on to a way's page: the tour's pages and the CPL portal end their web step at the
     * message URL the web screens complete on; an app's offer page opens its store listing. Null for other pages.
     */
    static String pageLink(String path) {
        if (path.startsWith("/tour/") || path.equals("/zportal.html")) return "http://webview_message/complete";
        String app = Map.of("/offers/801", "com.example.puzzlequest", "/offers/802", "com.example.wordgarden").get(path);
        return app == null ? null : "market://details?id=" + app;
    }

    /** A title for a placeholder image's "label" query. */
    private static String label(String title) {
        return URLEncoder.encode(title, StandardCharsets.UTF_8);
    }

    private static JsonElement json(String lenient) {
        return JsonParser.parseString(lenient);
    }

    /**
     * xadvars: the ad networks the app initializes. The ad video's networks are listed, so their
     * steps reach the ad SDK stand-ins (which answer no fill).
     */
    JsonObject xAdVars(Req r) {
        JsonObject out = StandInServer.ok();
        out.add("Initialize", json("[{label:'applovin',content:{}},{label:'unityads',content:{gameId:'standin'}},"
                + "{label:'nimbus',content:{apiKey:'standin',publisherKey:'garrolin'}}]"));
        out.add("Cache", new JsonArray());
        return out;
    }

    /**
     * get_playlist: the playlist of the placement asked for (the dashboard's when none is named, or the wheel's
     * free-spin ad) holds the ad video's networks, in their step order.
     */
    JsonObject playlist(Req r) {
        Way video = WAYS.get(4);
        JsonArray items = new JsonArray();
        for (int i = 0; i < video.script[0].length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("label", video.script[0][i]);
            item.add("content", content(r.user, video, video.script[0][i]));
            item.addProperty("step_id", 9000 + i);
            items.add(item);
        }
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("placement", r.q("placement").isEmpty() ? "dashboard" : r.q("placement"));
        dashboard.add("items", items);
        JsonArray playlists = new JsonArray();
        playlists.add(dashboard);
        JsonObject out = StandInServer.ok();
        out.add("playlists", playlists);
        return out;
    }

    /** The offer wall's campaigns (CampaignId of its xwall content): each opens its offer, then ends its route. */
    private static final Set<String> OFFERS = Set.of("901", "902");

    private JsonObject campaignStep(Req r, int n) {
        Way w = way(r);
        if (w == null || !OFFERS.contains(r.q("cid"))) throw new Fail(1, "No such campaign");
        JsonObject s = new JsonObject();
        s.addProperty("label", n == 1 ? "engageurl" : "complete_route");
        s.add("content", n == 1 ? json("{Url:'" + server.getBaseUrl() + "/offers/" + r.q("cid") + "'}") : new JsonObject());
        s.addProperty("step_id", Integer.parseInt(r.q("cid")) * 10 + n);
        if (n == 1) s.addProperty("stepnum", 1);
        JsonObject out = StandInServer.withBank(StandInServer.ok(), r.user);
        out.add("step", s);
        return out;
    }

    /** campaign_engagement: the first step of an offer wall campaign. */
    JsonObject campaignEngagement(Req r) {
        return campaignStep(r, 1);
    }

    /** campaign_stepcomplete: after the offer was opened, the closing step. */
    JsonObject campaignStepComplete(Req r) {
        if (!"1".equals(r.q("stepnum"))) throw new Fail(0, "No such step");
        return campaignStep(r, 2);
    }

    /** campaign_action: acknowledges an impression or click of a campaign (server.calls() keeps it). */
    JsonObject campaignAction(Req r) {
        String action = r.q("action");
        if (!action.equals("impression") && !action.equals("click")) throw new Fail(0, "Unknown action");
        if (r.q("cid").isEmpty()) throw new Fail(0, "Missing campaign");
        JsonObject out = StandInServer.ok();
        out.addProperty("message", "");
        return out;
    }

    /**
     * reward_helper: a finished ad or offer reports its reward, signed HMAC(userId + event_id, salt);
     * the reward (tokens) is credited once per event id. The referral form (ref_id, ref_sig) is
     * acknowledged without a credit.
     */
    JsonObject rewardHelper(Req r) {
        State.User u = r.user;
        String event = r.q("event_id");
        if (event.isEmpty()) throw new Fail(0, "Missing event");
        JsonObject out = StandInServer.ok();
        if (r.query.containsKey("ref_id")) return StandInServer.withBank(out, u);
        if (!Crypto.hmac(u.id + event, Crypto.salt()).equals(r.q("signature"))) throw new Fail(0, "Invalid signature");
        long reward;
        try {
            reward = Long.parseLong(r.q("reward"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "Invalid reward");
        }
        if (paidEvents.add(u.id + ":" + event)) u.tokens += reward;
        out.addProperty("message", "You earned " + reward + " tokens!");
        return StandInServer.withBank(out, u);
    }
}
