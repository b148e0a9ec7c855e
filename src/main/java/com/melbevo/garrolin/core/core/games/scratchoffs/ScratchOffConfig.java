/*
 * Builds a scratch-off game's settings from one JSON config in a single constructor pass. Image
 * URLs are formed from the skin location plus a "?v=" version query, with one tile URL per result
 * matrix cell. The prize pool list comes from either an odds array or a single odds object, and
 * the award and bonus strings are copied as text. Most fields are final and set only there. Each
 * required key must be present, because Gson's get returns null for a missing key and the
 * following getAs call then throws.
 */
package com.melbevo.garrolin.core.core.games.scratchoffs;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.CDNConfig;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ScratchOffConfig extends CDNConfig implements Serializable {

    private static final long serialVersionUID = -6349300924762108463L;

    private static final String IS_WIN = "IW";
    private static final String BACKGROUND_URL = "BackgroundUrl";
    private static final String RESULT_MATRIX = "ResultMatrix";
    private static final String ODDS = "Odds";
    private static final String ODDS_ARRAY = "OddsArray";
    /**
     * Filled by the constructor with one entry per OddsArray element, or with exactly one entry
     * from Odds when OddsArray is absent.
     */
    public ArrayList<OddsObject> prizePoolArray = new ArrayList<OddsObject>();
    private static final String AWARD_VALUE = "AwardValue";
    private static final String AWARD_TYPE = "AwardType";
    private static final String WIN_MATCH_COUNT = "WinMatchCount";
    private static final String SKIN_ID = "SkinID";
    private static final String SKIN_NAME = "SkinName";
    private static final String SKIN_LOCATION = "SkinLocation";
    private static final String SKIN_VERSION = "SkinVersion";
    private static final String BONUS_AWARD_TYPE = "BonusAwardType";
    private static final String BONUS_AWARD_VALUE = "BonusAwardValue";
    private static final String BONUS_AWARD_DISPLAY = "BonusAwardDisplay";
    private static final String BONUS_MAP = "BonusMap";

    public final String awardValue;
    public final String awardType;
    public final String winMatchCount;
    public final String skinID;
    public final String skinName;
    public final String bonusAwardType;
    public final String bonusAwardValue;
    public final String bonusAwardDisplay;
    public final boolean isWinner;
    public final String backgroundImageUrl;
    public String[] getGameTileUrls() {
        return gameTileUrls;
    }

    public String getResultsStripUrl() {
        return resultsStripUrl;
    }

    public final String[] gameTileUrls;
    public final String resultsStripUrl;
    public final String iconToSearchForUrl;
    public final String bonusAwardImageUrl;
    /**
     * Number of result matrix cells holding tile 1, the tile whose URL is iconToSearchForUrl; for
     * the matrix [1, 3, 1, 2] it is 2.
     */
    int winningIconCount = 0;
    public boolean rulesViewed = false;

    public int getWinningIconCount() {
        return winningIconCount;
    }

    public ScratchOffConfig(final JsonObject config) {
        final String skinLocation = config.get(SKIN_LOCATION).getAsString();
        final int skinVersion = config.get(SKIN_VERSION).getAsInt();

        // Appended to every URL built from the skin or images path, so a skin version of 7 gives
        // "?v=7"; an explicit BackgroundUrl is used without it.
        final String query = "?v=" + skinVersion;
        final String skinUrl = skinNameToUrlString(skinLocation);

        // Set the backgroundImage.
        if (config.has(BACKGROUND_URL) && !TextUtils.isEmpty(config.get(BACKGROUND_URL).getAsString())) {
            backgroundImageUrl = config.get(BACKGROUND_URL).getAsString();
        } else {
            backgroundImageUrl = skinUrl + "back.jpg" + query;
        }
        JRGLog.d("IMAGE", backgroundImageUrl);

        // Set the gameTileUrls.
        final JsonArray resultMatrix = config.getAsJsonArray(RESULT_MATRIX);
        // Same length and order as the matrix, so index i holds the image for cell i.
        gameTileUrls = new String[resultMatrix.size()];
        final String baseTileUrl = skinUrl + "results/";
        final String baseTileEnd = ".png" + query;
        final CountingHashMap countsByTile = new CountingHashMap();
        for (int i = 0; i < resultMatrix.size(); i++) {
            final int matchingTile = resultMatrix.get(i).getAsInt();
            // With version 7, a cell value of 4 gives the skin URL followed by
            // "results/4.png?v=7".
            gameTileUrls[i] = baseTileUrl + matchingTile + baseTileEnd;
            countsByTile.increment(matchingTile);
            if (matchingTile==1) winningIconCount++;
        }

        final Gson gson = new Gson();
        // The strip image sits beside the tile folder: the skin URL plus "results.png" and the
        // query.
        resultsStripUrl = skinUrl + "results" + baseTileEnd;
        Iterator<JsonElement> iterator;
        // OddsArray takes precedence; Odds is read, and must be an object, only when OddsArray is
        // missing.
        if(config.has(ODDS_ARRAY)){
            iterator = config.get(ODDS_ARRAY).getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement object = iterator.next();
                OddsObject oddsObject = gson.fromJson(object, OddsObject.class);
                prizePoolArray.add(oddsObject);
            }
        } else {
            JsonObject oddsArray = config.get(ODDS).getAsJsonObject();
            OddsObject oddsObject = gson.fromJson(oddsArray, OddsObject.class);
            prizePoolArray.add(oddsObject);
        }

        // Winner?
        isWinner = config.get(IS_WIN).getAsInt() == 1 ? true : false;

        // URL of the winning icon tile.
        iconToSearchForUrl = baseTileUrl  + "1" + baseTileEnd;


        skinID = config.get(SKIN_ID).getAsString();
        skinName = config.get(SKIN_NAME).getAsString();
        awardValue = config.get(AWARD_VALUE).getAsString();
        awardType = config.get(AWARD_TYPE).getAsString();
        winMatchCount = config.get(WIN_MATCH_COUNT).getAsString();
        bonusAwardType = config.get(BONUS_AWARD_TYPE).getAsString();
        bonusAwardValue = config.get(BONUS_AWARD_VALUE).getAsString();
        bonusAwardDisplay = config.get(BONUS_AWARD_DISPLAY).getAsString();
        final String bonusMapName = config.get(BONUS_MAP).getAsString();
        // Unlike the other images, this one is under the images path rather than the skin URL,
        // with the bonus map name as its file name.
        bonusAwardImageUrl = getImagesPath() + "cards/bonus/tokens_android/" + bonusMapName + ".png" + query;

    }

    /**
     * Single-letter award type codes; AccountTransaction's constructor expands C, R and T into
     * CASH, ENTRIES and TOKENS.
     */
    public static enum AwardTypes {
        C, R, T
    }

    public final class OddsObject implements Serializable {
        @SerializedName("PrizePoolID")
        public String prizePoolID;
        @SerializedName("PrizePoolStartTime")
        public String prizePoolStartTime;
        @SerializedName("PrizePoolEndTime")
        public String prizePoolEndTime;
        @SerializedName("PrizePoolTotalValue")
        public String prizePoolTotalValue;

        /**
         * Gson fills each of the two award fields from whichever of its listed key names the JSON
         * uses.
         */
        @SerializedName(value = "AwardType", alternate = {"RewardType"})
        public String awardType;
        @SerializedName(value = "AwardValue", alternate = {"AwardAmount", "RewardAmount", "RewardValue"})
        public String awardValue;
    }

    private final class CountingHashMap extends HashMap<Integer, Integer> {
        /**
         * Returns the key's new count, starting at 1 on its first occurrence.
         */
        public Integer increment(final Integer key) {
            final Integer value = this.containsKey(key) ? this.get(key) + 1 : 1;
            this.put(key, value);
            return value;
        }
    }
}
