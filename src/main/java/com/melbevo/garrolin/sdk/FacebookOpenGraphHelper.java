/*
 * Turns an app event, described as an action and object pair, plus an opportunity into an Open
 * Graph post on Facebook. performOpenGraph looks up a locally stored template keyed
 * "action_object", falling back to "default", and fills a Bundle of og properties for that
 * combination. postOpenGraph then serializes the Bundle to a JSON string and shares it through
 * ShareApi. Templates are only read from the local database here, while getOGTemplate fetches them
 * over the network and stores them, so it must have run earlier for any template to be found.
 */
package com.melbevo.garrolin.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.OGTemplateAPI;
import com.melbevo.garrolin.core.core.api.responses.OGTemplateResponse;
import com.melbevo.garrolin.core.core.data.table.OGTemplateTable;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import org.json.JSONObject;

// builds and posts Open Graph stories, and fetches the Open Graph templates
public class FacebookOpenGraphHelper {

    /**
     * Action types are prefixed with the namespace in postOpenGraph and combined with an object
     * type to form both the template key and the switch label.
     */
    public static final String OG_ACTION_TYPE_CLAIM = "claim";
    public static final String OG_ACTION_TYPE_ENTER = "enter";
    public static final String OG_ACTION_TYPE_PLAY = "play";
    public static final String OG_ACTION_TYPE_WIN = "win";
    public static final String OG_ACTION_TYPE_REDEEM = "redeem";

    /**
     * Object types become the og:type suffix, the name of the action property that holds the
     * object, and the preview property name.
     */
    public static final String OG_OBJECT_TYPE_CASH_PRIZE = "cash_prize";
    public static final String OG_OBJECT_TYPE_CONTEST = "contest";
    public static final String OG_OBJECT_TYPE_SCRATCH_CARD = "scratch_card";
    public static final String OG_OBJECT_TYPE_SCRATCH_GAME = "scratch_game";
    public static final String OG_OBJECT_TYPE_INSTANT_REWARD = "instant_reward";

    private static final String TAG = FacebookOpenGraphHelper.class.getSimpleName();

    /**
     * Read from the app's string resources through the GarrolinCore singleton and sent as
     * fb:app_id on every post.
     */
    private static String getFacebookAppID() {
        return GarrolinCore.getInstance().getString(R.string.facebook_app_id);
    }

    /**
     * The namespace prefixes the action type, og:type and the custom opp_description key, so
     * "claim" is sent as "<namespace>:claim".
     */
    private static String getFacebookNamespace() {
        return GarrolinCore.getInstance().getString(R.string.facebook_namespace);
    }

    /**
     * Nothing happens, and nothing is logged beyond the first line, when publish permissions are
     * missing or neither the specific nor the default template is stored.
     */
    public static void performOpenGraph(OpenGraphStory openGraphStory, Opportunity opp) {

        Log.i(TAG, String.format("performOpenGraph(%s)", openGraphStory));

        if (FacebookUtils.getInstance().hasPublishPermissions()) {
            String OGObjectType = openGraphStory.getObject();
            String OGActionType = openGraphStory.getAction();

            // The thumbnail is built for every story, including the ones whose case never reads
            // it.
            OpportunityThumbnail oppThumb = OpportunityThumbnail.fromOpportunity(opp);

            // The key is "action_object", so OG_WIN_A_SCRATCH_CARD looks up "win_scratch_card".
            OGTemplateTable.OGTemplate ogTemplate = GarrolinCore.getGarrolinDBInstance().getOGTemplate(String.format("%s_%s", OGActionType, OGObjectType));

            if (ogTemplate == null) {
                ogTemplate = GarrolinCore.getGarrolinDBInstance().getOGTemplate("default");
            }

            if (ogTemplate != null) {
                Bundle OGParams = new Bundle();

                // The case is chosen from the story's key, not from which template row was found,
                // so a story that fell back to the default template still fills its own fields. A
                // key with no case leaves only og:type and fb:app_id.
                switch(String.format("%s_%s", OGActionType, OGObjectType)) {
                    case "enter_contest":
                        OGParams.putString(String.format("%s:%s", getFacebookNamespace(), "opp_description"), opp.getOppDescription());
                        OGParams.putString("og:title", opp.getOppDescription());
                        OGParams.putString("og:image", oppThumb.getThumbnailUrl());
                        // A non-empty template URL wins, otherwise the fixed gateway URL is used;
                        // every case follows this pattern for og:url.
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    case "play_scratch_card":
                        // The card description depends on the award type, as built in
                        // getCardOppDescription.
                        OGParams.putString(String.format("%s:%s", getFacebookNamespace(), "opp_description"), getCardOppDescription(opp));
                        OGParams.putString("og:title", opp.getSkinName());
                        OGParams.putString("og:image", oppThumb.getThumbnailUrl());
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    case "play_scratch_game":
                        // Scratch game posts use only template values with fixed fallbacks and
                        // read nothing from the opportunity.
                        OGParams.putString("og:title", !TextUtils.isEmpty(ogTemplate.getOgTitle()) ? ogTemplate.getOgTitle() : "Scratch To Win Mobile Game");
                        OGParams.putString("og:image", !TextUtils.isEmpty(ogTemplate.getOgImg()) ? ogTemplate.getOgImg() : "http://www.sweepsgame.example/images/facebook-logo.jpg");
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    case "redeem_instant_reward":
                        OGParams.putString(String.format("%s:%s", getFacebookNamespace(), "opp_description"), opp.getOppDescription());
                        OGParams.putString("og:title", opp.getOppDescription());
                        OGParams.putString("og:image", oppThumb.getThumbnailUrl());
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    case "win_scratch_card":
                        OGParams.putString(String.format("%s:%s", getFacebookNamespace(), "opp_description"), getCardOppDescription(opp));
                        OGParams.putString("og:title", opp.getSkinName());
                        OGParams.putString("og:image", oppThumb.getThumbnailUrl());
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    case "claim_cash_prize":
                        // The cash amount comes from the user's stored bank balance, not from the
                        // opportunity.
                        UserBank userBank = GarrolinCore.getGarrolinDBInstance().getUserBank();
                        // Whole amounts drop the cents: 25.0 gives "$25", while 25.5 gives
                        // "$25.50".
                        String display = String.format(userBank.getMoney()%1 == 0 ? "$%.0f" : "$%.02f", userBank.getMoney());
                        OGParams.putString(String.format("%s:%s", getFacebookNamespace(), "opp_description"), display);
                        // With no template title, the title becomes, for example, "Claimed $25".
                        OGParams.putString("og:title", !TextUtils.isEmpty(ogTemplate.getOgTitle()) ? ogTemplate.getOgTitle(): String.format("Claimed %s", display));
                        // The image falls back to the opportunity thumbnail here, whereas the
                        // scratch game case falls back to the fixed logo.
                        OGParams.putString("og:image", !TextUtils.isEmpty(ogTemplate.getOgImg()) ? ogTemplate.getOgImg() : oppThumb.getThumbnailUrl());
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    case "default":
                        OGParams.putString("og:title", !TextUtils.isEmpty(ogTemplate.getOgTitle()) ? ogTemplate.getOgTitle() : "Scratch To Win Mobile Game");
                        OGParams.putString("og:image", !TextUtils.isEmpty(ogTemplate.getOgImg()) ? ogTemplate.getOgImg() : "http://www.sweepsgame.example/images/facebook-logo.jpg");
                        OGParams.putString("og:url", !TextUtils.isEmpty(ogTemplate.getOgUrl()) ? ogTemplate.getOgUrl() : "http://www.sweepsgame.example/fb/gateway.php?src=og");
                        break;
                    default:
                        break;
                }

                // These two properties are added after the switch, so they are present even when
                // no case matched.
                OGParams.putString("og:type", String.format("%s:%s", getFacebookNamespace(), OGObjectType));
                OGParams.putString("fb:app_id", getFacebookAppID());
                postOpenGraph(OGActionType, OGObjectType, OGParams);
            }
        }

    }

    /**
     * The whole object is sent as one JSON string stored under a property named by the object
     * type, such as "cash_prize". The same name is set as the preview property so the share
     * preview can locate it.
     */
    private static void postOpenGraph(String OGActionType, String OGObjectType,  Bundle OGParams) {
        // serialize the params as a JSON object string, keys and values quoted and escaped
        StringBuilder OGObjectBundle = new StringBuilder();
        OGObjectBundle.append("{");
        for (String key : OGParams.keySet()) {
            // A length above one means an entry already follows the opening brace, so only later
            // entries get a separating comma.
            if (OGObjectBundle.length() > 1) {
                OGObjectBundle.append(",");
            }
            // String.valueOf turns any value into text, including null as "null", and quote
            // escapes quotes and backslashes, giving for example {"og:title":"Claimed
            // $25","og:url":"..."} in keySet order.
            OGObjectBundle.append(String.format("%s:%s", JSONObject.quote(key), JSONObject.quote(String.valueOf(OGParams.get(key)))));
        }

        OGObjectBundle.append("}");

        // The action type is namespaced the same way as og:type, for example "<namespace>:play".
        ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                .setActionType(String.format("%s:%s",getFacebookNamespace() , OGActionType))
                .putString(OGObjectType, OGObjectBundle.toString())
                .build();
        ShareOpenGraphContent ogContent = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName(OGObjectType)
                .setAction(action)
                .build();

        ShareApi shareApi = new ShareApi(ogContent);

        // When canShare is false the post is dropped, with no callback and no log entry.
        if (shareApi.canShare()) {
            // Outcomes are only logged; performOpenGraph returns void, so callers never learn
            // whether the post succeeded.
            shareApi.share(new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.d(TAG, String.format("onSuccess(%s)", result.getPostId()));
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onCancel()");
                }

                @Override
                public void onError(FacebookException e) {
                    // Errors are logged at info level while success and cancel use debug.
                    Log.i(TAG, String.format("onError(%s)", e));
                }
            });
        }
    }

    /**
     * Award type "C" with value 5 and skin "Lucky" gives "$5 Lucky", "T" gives "5 Token Lucky",
     * and any other type gives just "Lucky". A null award type throws NullPointerException from
     * the string switch.
     */
    private static String getCardOppDescription(Opportunity opp) {
        String oppDescription = null;
        switch (opp.getAwardType()) {
            case "C":
                oppDescription = String.format("%s %s", String.format("$%s", opp.getAwardValue()), opp.getSkinName());
                break;
            case "T":
                oppDescription = String.format("%s %s", String.format("%s Token", opp.getAwardValue()), opp.getSkinName());
                break;
            default:
                oppDescription = opp.getSkinName();
                break;
        }

        return oppDescription;
    }

    /**
     * This runs asynchronously. On success the parsed templates are written to the database for
     * later lookups by performOpenGraph. On failure the database is left untouched and only a
     * debug line is logged.
     */
    public static void getOGTemplate() {
        new OGTemplateAPI().getOGTemplate(new NetworkCallback<OGTemplateResponse>() {
            @Override
            public void onSuccess(OGTemplateResponse parsedResponse) {
                JRGLog.d(TAG, "onSuccess()");
                GarrolinCore.getGarrolinDBInstance().setOGTemplates(parsedResponse);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                JRGLog.d(TAG, "onFailure()");
            }
        });
    }

    /**
     * Two stories share the "play" action and two share the "scratch_card" object, so only the
     * pair identifies a story and its template key.
     */
    public enum OpenGraphStory {
        OG_CLAIM_A_CASH_PRIZE(OG_ACTION_TYPE_CLAIM, OG_OBJECT_TYPE_CASH_PRIZE),
        OG_ENTER_A_CONTEST(OG_ACTION_TYPE_ENTER, OG_OBJECT_TYPE_CONTEST),
        OG_PLAY_A_SCRATCH_CARD(OG_ACTION_TYPE_PLAY, OG_OBJECT_TYPE_SCRATCH_CARD),
        OG_PLAY_A_SCRATCH_GAME(OG_ACTION_TYPE_PLAY, OG_OBJECT_TYPE_SCRATCH_GAME),
        OG_REDEEM_AN_INSTANT_REWARD(OG_ACTION_TYPE_REDEEM, OG_OBJECT_TYPE_INSTANT_REWARD),
        OG_WIN_A_SCRATCH_CARD(OG_ACTION_TYPE_WIN, OG_OBJECT_TYPE_SCRATCH_CARD);

        private final String action;
        private final String object;

        OpenGraphStory(String action, String object) {
            this.action = action;
            this.object = object;
        }

        public String getAction() {
            return this.action;
        }

        public String getObject() {
            return this.object;
        }

        @Override
        public String toString() {
            // This text appears in the log line at the start of performOpenGraph.
            return String.format("Action: %s Object: %s", action, object);
        }
    }
}
