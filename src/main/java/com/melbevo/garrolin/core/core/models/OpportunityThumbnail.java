/*
 * Builds read-only, display-ready tile snapshots from several source models and works out the
 * image URLs each tile shows. Every instance comes from a static factory, which copies source
 * fields, fills the rest with blanks or Java defaults, and computes the background and thumbnail
 * URLs once. Nothing in the class changes an instance after its factory returns. URL building runs
 * from per-source helpers into two shared generators: one gives a scratch-card background or an
 * empty string, the other returns a supplied skin URL as is or joins a CDN location string, a file
 * name chosen by template and lock state, and a version query. Exchange codes are mapped onto the
 * nested enum, and unknown codes are rejected.
 */
package com.melbevo.garrolin.core.core.models;

import android.text.TextUtils;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.CDNConfig;
import com.melbevo.garrolin.core.core.api.dto.BaseOppDTO;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGame;

import java.util.List;
import java.util.Locale;

public final class OpportunityThumbnail {
    /**
     * Currency a tile can be exchanged for; NONE is set when the source has no exchange code. No
     * factory here assigns CROWNS, and fromScratchGame and fromProfileUniqueOppResponse leave the
     * field null.
     */
    public enum ExchangeType {
        CASH, CROWNS, TOKENS, NONE
    }

    /**
     * Parsed from text by the opportunity and instant-reward factories, copied as an int from
     * scratch games.
     */
    private int awardValue;
    private String awardType;
    private boolean isEnabled;
    private boolean isFeatured;
    private boolean isFulfilled;
    private boolean isLocked;
    private boolean animate;
    private String animationSource;
    private String animationOrientation;
    private int animationNumFrames;
    private int animationFrameRate;
    private String onClickEvent;
    private String onClickMessage;
    private String oppDescription;
    private int sortIndex;
    private String presentationView;
    private String lockType;
    private String oppSubType;
    private String oppType;
    private int contestEntryCount;
    private int exchangeValue;
    private String deliveryType;
    private String engagedUrl;
    private String systemOppID;
    private String uniqueOppID;
    private String BundleID;
    private Opportunity opportunity;
    private String OppThumbTemplate;
    private int CardsToUnlock;
    private int DaysToUnlock;
    private String SkinID;
    private String SkinLocation;
    private String SkinName;
    private String SkinUrl;
    private int SkinVersion;
    private boolean GenerateExperience;
    private long StartTime;
    private long EndTime;
    private boolean isDemo;
    private boolean isMandatory;
    private String backgroundUrl;
    private String thumbnailUrl;
    private String CounterActiveTextColor;
    private String CounterAlertText;
    private String CounterAlertTextColor;
    private String CounterBackgroundColor;
    private boolean CounterEnabled;
    private String CounterTextColor;
    private ExchangeType exchangeType;

    /**
     * Private so instances come only from the static factories; any field a factory skips keeps
     * its Java default of 0, false or null.
     */
    private OpportunityThumbnail() {
    }

    /**
     * Returns a thumbnail URL, not an instance. The template goes on exactly as received, so its
     * match in generateThumbnailUrl depends on its case, and thumbToShow is fixed at 0, so a
     * locked card-lock or day-lock template yields lock/0.png. skinVersion is parsed before the
     * call, so null or non-numeric text throws NumberFormatException even when a non-empty skinUrl
     * would have been returned.
     */
    public static String fromBaseOppDTO(BaseOppDTO baseOppDTO) {
        return generateThumbnailUrl(
                baseOppDTO.skinUrl,
                baseOppDTO.oppThumbTemplate,
                baseOppDTO.isLocked,
                0,
                baseOppDTO.animate,
                baseOppDTO.skinLocation,
                Integer.parseInt(baseOppDTO.skinVersion));
    }

    /**
     * Maps an instant reward to a tile with no lock, animation, skin location, counter or schedule
     * data. The thumbnail URL is taken straight from the reward instead of being generated, and
     * the background is always empty.
     */
    public static OpportunityThumbnail fromInstantReward(InstantReward instantReward) {
        OpportunityThumbnail opp = new OpportunityThumbnail();

        opp.backgroundUrl = "";

        opp.thumbnailUrl = instantReward.getInstantRewardThumbnail();
        // Empty or null award text becomes 0; non-numeric text throws NumberFormatException.
        opp.awardValue = TextUtils.isEmpty(instantReward.getAwardValue()) ? 0 : Integer.parseInt(instantReward.getAwardValue());
        opp.awardType = instantReward.getAwardType();
        opp.isEnabled = instantReward.isEnabled();

        opp.isFeatured = false;
        opp.isFulfilled = instantReward.isFulfilled();
        opp.isLocked = false;
        opp.animate = false;
        opp.animationSource = "";
        opp.animationOrientation = "";
        opp.animationNumFrames = 0;
        opp.animationFrameRate = 0;
        opp.onClickEvent = instantReward.getOnClickEventString();
        opp.onClickMessage = instantReward.getOnClickMessage();
        opp.oppDescription = instantReward.getOppDescription();
        opp.sortIndex = instantReward.getSortIndex();
        opp.presentationView = instantReward.getPresentationView();
        opp.lockType = instantReward.getLockType();
        opp.oppSubType = instantReward.getOppSubType();
        opp.oppType = instantReward.getOppType();
        opp.contestEntryCount = 0;

        // Exchange code mapping, case-insensitive: empty or null gives NONE with value 0, t gives
        // TOKENS, c gives CASH, and anything else throws IllegalArgumentException so no tile is
        // returned. For code "T" with value "25", exchangeType is TOKENS and exchangeValue is 25.
        if (TextUtils.isEmpty(instantReward.getExchangeType())) {
            opp.exchangeType = ExchangeType.NONE;
            opp.exchangeValue = 0;
        } else if (instantReward.getExchangeType().equalsIgnoreCase("t") || instantReward.getExchangeType().equalsIgnoreCase("c")) {
            // The value is parsed only for t and c; null or non-numeric text here throws
            // NumberFormatException.
            opp.exchangeValue = Integer.parseInt(instantReward.getExchangeValue());
            if (instantReward.getExchangeType().equalsIgnoreCase("t")) {
                opp.exchangeType = ExchangeType.TOKENS;
            } else {
                opp.exchangeType = ExchangeType.CASH;
            }
        } else {
            throw new IllegalArgumentException("Exchange type currently unsupported");
        }


        opp.deliveryType = instantReward.getDeliveryType();
        opp.engagedUrl = "";
        opp.systemOppID = instantReward.getSysOppID();
        opp.uniqueOppID = instantReward.getOppID();
        opp.BundleID = "";
        // Only fromOpportunity keeps a source Opportunity, so getOpportunity returns null for
        // these tiles.
        opp.opportunity = null;
        opp.OppThumbTemplate = instantReward.getOppThumbTemplate();
        opp.CardsToUnlock = 0;
        opp.DaysToUnlock = 0;
        opp.SkinID = "";
        opp.SkinLocation = "";
        opp.SkinName = "";
        opp.SkinUrl = instantReward.getSkinUrl();
        opp.SkinVersion = 0;
        opp.GenerateExperience = false;
        opp.StartTime = 0;
        opp.EndTime = 0;
        opp.isDemo = false;
        opp.isMandatory = false;
        opp.CounterActiveTextColor = "";
        opp.CounterAlertText = "";
        opp.CounterAlertTextColor = "";
        opp.CounterBackgroundColor = "";
        opp.CounterEnabled = false;
        opp.CounterTextColor = "";

        return opp;
    }

    /**
     * Copies nearly every field from a stored opportunity and keeps a reference to it. Both URLs
     * are generated first, so a null presentation view or null thumbnail template throws
     * NullPointerException before any field is copied.
     */
    public static OpportunityThumbnail fromOpportunity(Opportunity opportunity) {
        OpportunityThumbnail opp = new OpportunityThumbnail();

        opp.backgroundUrl = generateBackgroundUrl(opportunity);
        opp.thumbnailUrl = generateThumbnailUrl(opportunity);
        opp.awardValue = TextUtils.isEmpty(opportunity.getAwardValue()) ? 0 : Integer.parseInt(opportunity.getAwardValue());
        opp.awardType = opportunity.getAwardType();
        opp.isEnabled = opportunity.isEnabled();
        opp.isFeatured = opportunity.isFeatured();
        opp.isFulfilled = opportunity.isFulfilled();
        opp.isLocked = opportunity.isLocked();
        opp.animate = opportunity.getAnimate();
        opp.animationSource = opportunity.getAnimationSource();
        opp.animationOrientation = opportunity.getAnimationOrientation();
        opp.animationNumFrames = opportunity.getAnimationNumFrames();
        opp.animationFrameRate = opportunity.getAnimationFrameRate();
        opp.onClickEvent = opportunity.getOnClickEvent();
        opp.onClickMessage = opportunity.getOnClickMessage();
        opp.oppDescription = opportunity.getOppDescription();
        opp.sortIndex = opportunity.getSortIndex();
        opp.presentationView = opportunity.getPresentationView();
        opp.lockType = opportunity.getLockType();
        opp.oppSubType = opportunity.getOppSubType();
        opp.oppType = opportunity.getOppType();
        opp.contestEntryCount = 0;

        // The count arrives as text; empty or null keeps the 0 set above, while non-numeric text
        // throws NumberFormatException.
        String entryCountStr = opportunity.getContestEntryCount();
        if (!TextUtils.isEmpty(entryCountStr)) {
            opp.contestEntryCount = Integer.valueOf(entryCountStr);
        }

        // Same mapping as in fromInstantReward: NONE with value 0 for empty, TOKENS for t, CASH
        // for c, IllegalArgumentException for any other code.
        if (TextUtils.isEmpty(opportunity.getExchangeType())) {
            opp.exchangeType = ExchangeType.NONE;
            opp.exchangeValue = 0;
        } else if (opportunity.getExchangeType().equalsIgnoreCase("t") || opportunity.getExchangeType().equalsIgnoreCase("c")) {
            opp.exchangeValue = Integer.parseInt(opportunity.getExchangeValue());
            if (opportunity.getExchangeType().equalsIgnoreCase("t")) {
                opp.exchangeType = ExchangeType.TOKENS;
            } else {
                opp.exchangeType = ExchangeType.CASH;
            }
        } else {
            throw new IllegalArgumentException("Exchange type currently unsupported");
        }


        opp.deliveryType = opportunity.getDeliveryType();
        opp.engagedUrl = opportunity.getEngagedUrl();
        opp.systemOppID = opportunity.getSysOppId();
        opp.uniqueOppID = opportunity.getOppId();
        opp.BundleID = opportunity.getBundleID();
        opp.opportunity = opportunity;
        opp.OppThumbTemplate = opportunity.getOppThumbTemplate();
        opp.CardsToUnlock = opportunity.getCardsToUnlock();
        opp.DaysToUnlock = opportunity.getDaysToUnlock();
        opp.SkinID = opportunity.getSkinID();
        opp.SkinLocation = opportunity.getSkinLocation();
        opp.SkinName = opportunity.getSkinName();
        opp.SkinUrl = opportunity.getSkinUrl();
        opp.SkinVersion = opportunity.getSkinVersion();
        opp.GenerateExperience = opportunity.getGenerateExperience();
        opp.StartTime = opportunity.getStartTime();
        opp.EndTime = opportunity.getEndTime();
        opp.isDemo = opportunity.isDemo();
        opp.isMandatory = opportunity.isMandatory();
        opp.CounterActiveTextColor = opportunity.getCounterActiveTextColor();
        opp.CounterAlertText = opportunity.getCounterAlertText();
        opp.CounterAlertTextColor = opportunity.getCounterAlertTextColor();
        opp.CounterBackgroundColor = opportunity.getCounterBackgroundColor();
        opp.CounterEnabled = opportunity.isCounterEnabled();
        opp.CounterTextColor = opportunity.getCounterTextColor();

        return opp;
    }

    /**
     * Builds a partial tile with only the two IDs, the fulfilled flag and GenerateExperience; all
     * other fields keep Java defaults, so URLs, strings and exchangeType are null. The nested
     * opportunity is read directly, so a response without one throws NullPointerException.
     */
    public static OpportunityThumbnail fromProfileUniqueOppResponse(UniqueOppResponse opp) {
        OpportunityThumbnail out = new OpportunityThumbnail();

        out.uniqueOppID = opp.getOppUniqueID();
        out.systemOppID = opp.getOppID();
        out.isFulfilled = opp.isFulfilled();
        out.GenerateExperience = opp.opportunity.GenerateExperience;

        return out;
    }

    /**
     * Looks up opportunities by unique ID in the app database and converts the first match.
     * Returns null for a null or empty ID or when nothing matches; when several match, only the
     * first in the returned list is used.
     */
    public static OpportunityThumbnail fromUniqueOppId(String uniqueOppId) {
        if (!TextUtils.isEmpty(uniqueOppId)) {
            List<Opportunity> opportunities = GarrolinCore
                    .getGarrolinDBInstance()
                    .getOpportunitiesByUniqueOppID(uniqueOppId);
            if (!EmptyUtils.isListEmpty(opportunities)) {
                return fromOpportunity(opportunities.get(0));
            }
        }

        return null;
    }

    /**
     * Maps a scratch game to a tile, always setting the presentation view to the DASH view's
     * string whatever the game holds. Skipped fields keep defaults: exchangeType, deliveryType and
     * engagedUrl are null, contestEntryCount and exchangeValue are 0, isDemo and isMandatory are
     * false, and getOpportunity returns null.
     */
    public static OpportunityThumbnail fromScratchGame(ScratchGame scratchGame) {
        OpportunityThumbnail oppThumb = new OpportunityThumbnail();

        oppThumb.backgroundUrl = generateBackgroundUrl(scratchGame);
        oppThumb.thumbnailUrl = generateThumbnailUrl(scratchGame);
        oppThumb.awardValue = scratchGame.getAwardValue();
        oppThumb.awardType = scratchGame.getAwardType();
        oppThumb.isEnabled = scratchGame.isEnabled();
        oppThumb.isFeatured = scratchGame.isFeatured();
        oppThumb.isFulfilled = scratchGame.isFulfilled();
        oppThumb.isLocked = scratchGame.isLocked();
        oppThumb.animate = scratchGame.getAnimate();
        oppThumb.animationSource = scratchGame.getAnimationSource();
        oppThumb.animationOrientation = scratchGame.getAnimationOrientation();
        oppThumb.animationNumFrames = scratchGame.getAnimationNumFrames();
        oppThumb.animationFrameRate = scratchGame.getAnimationFrameRate();
        oppThumb.onClickEvent = scratchGame.getOnClickEvent();
        oppThumb.onClickMessage = scratchGame.getOnClickMessage();
        oppThumb.oppDescription = scratchGame.getOppDescription();
        oppThumb.sortIndex = scratchGame.getSortIndex();
        oppThumb.presentationView = ClientContent.OpportunityView.DASH.toString();
        oppThumb.lockType = scratchGame.getLockType();
        oppThumb.oppSubType = scratchGame.getOppSubType();
        oppThumb.oppType = scratchGame.getOppType();

        oppThumb.systemOppID = scratchGame.getSystemOppID();
        oppThumb.uniqueOppID = scratchGame.getUniqueOppID();
        oppThumb.BundleID = scratchGame.getBundleID();
        oppThumb.OppThumbTemplate = scratchGame.getOppThumbTemplate();
        oppThumb.CardsToUnlock = scratchGame.getCardsToUnlock();
        oppThumb.DaysToUnlock = scratchGame.getDaysToUnlock();
        oppThumb.SkinID = scratchGame.getSkinID();
        oppThumb.SkinLocation = scratchGame.getSkinLocation();
        oppThumb.SkinName = scratchGame.getSkinName();
        oppThumb.SkinUrl = scratchGame.getSkinUrl();
        oppThumb.SkinVersion = scratchGame.getSkinVersion();
        oppThumb.GenerateExperience = scratchGame.getGenerateExperience();
        oppThumb.StartTime = scratchGame.getStartTime();
        oppThumb.EndTime = scratchGame.getEndTime();
        oppThumb.CounterActiveTextColor = scratchGame.getCounterActiveTextColor();
        oppThumb.CounterAlertText = scratchGame.getCounterAlertText();
        oppThumb.CounterAlertTextColor = scratchGame.getCounterAlertTextColor();
        oppThumb.CounterBackgroundColor = scratchGame.getCounterBackgroundColor();
        oppThumb.CounterEnabled = scratchGame.isCounterEnabled();
        oppThumb.CounterTextColor = scratchGame.getCounterTextColor();

        return oppThumb;
    }

    /**
     * Only type, subtype, skin location and version affect the background, so these four are all
     * that is extracted.
     */
    private static String getBackgroundFromOpportunity(Opportunity opportunity) {
        return generateBackgroundUrl(
                opportunity.getOppType(),
                opportunity.getOppSubType(),
                opportunity.getSkinLocation(),
                opportunity.getSkinVersion());
    }

    private static String getBackgroundFromScratchGame(ScratchGame scratchGame) {
        return generateBackgroundUrl(scratchGame.getOppType(),
                scratchGame.getOppSubType(),
                scratchGame.getSkinLocation(),
                scratchGame.getSkinVersion());
    }

    /**
     * The two overloads give each source type one entry point into the shared background
     * generator.
     */
    private static String generateBackgroundUrl(Opportunity opportunity) {
        return getBackgroundFromOpportunity(opportunity);
    }

    private static String generateBackgroundUrl(ScratchGame scratchGame) {
        return getBackgroundFromScratchGame(scratchGame);
    }

    /**
     * Returns a background only for scratch cards, matched case-insensitively on either the type
     * or the subtype; every other tile gets an empty string, and null type and subtype also give
     * "". The URL is the CDN string for the skin location, then back.jpg, then the version as a
     * query, so version 4 ends in back.jpg?v=4.
     */
    private static String generateBackgroundUrl(String oppType, String oppSubType, String skinLocation, int skinVersion) {
        if ((oppType != null && oppType.equalsIgnoreCase("scratchcard"))
                || (oppSubType != null && oppSubType.equalsIgnoreCase("scratchcard"))) {
            return String.format(Locale.US, "%s%s.jpg?v=%s",
                    CDNConfig.skinNameToUrlString(skinLocation),
                    "back",
                    skinVersion);
        }
        return "";
    }

    /**
     * Set once at construction: "" for instant rewards and non-scratch-card tiles, null for tiles
     * from fromProfileUniqueOppResponse.
     */
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    /**
     * Lowercases the template so it can match the lowercase ThumbTemplate keys, then picks the
     * number a locked tile shows: cards to unlock for card-lock, days to unlock for day-lock, 0
     * for anything else. A null template throws NullPointerException at toLowerCase.
     */
    private static String getThumbnailFromOpportunity(Opportunity opportunity) {
        String thumbTemplate = opportunity.getOppThumbTemplate().toLowerCase();

        int thumbToShow = 0;
        switch (thumbTemplate) {
            case ThumbTemplate.DASH_CARD_LOCK:
                thumbToShow = opportunity.getCardsToUnlock();
                break;
            case ThumbTemplate.DASH_DAY_LOCK:
                thumbToShow = opportunity.getDaysToUnlock();
                break;
            default:
                break;
        }

        // The lowercased template is passed on, so the file-name switch below matches whatever
        // the source's case.
        return generateThumbnailUrl(
                opportunity.getSkinUrl(),
                thumbTemplate,
                opportunity.isLocked(),
                thumbToShow,
                opportunity.getAnimate(),
                opportunity.getSkinLocation(),
                opportunity.getSkinVersion());
    }

    /**
     * Same template handling as getThumbnailFromOpportunity, fed from the scratch game's fields.
     */
    private static String getThumbnailFromScratchGame(ScratchGame scratchGame) {
        String thumbTemplate = scratchGame.getOppThumbTemplate().toLowerCase();

        int thumbToShow = 0;
        switch (thumbTemplate) {
            case ThumbTemplate.DASH_CARD_LOCK:
                thumbToShow = scratchGame.getCardsToUnlock();
                break;
            case ThumbTemplate.DASH_DAY_LOCK:
                thumbToShow = scratchGame.getDaysToUnlock();
                break;
            default:
                break;
        }

        return generateThumbnailUrl(
                scratchGame.getSkinUrl(),
                thumbTemplate,
                scratchGame.isLocked(),
                thumbToShow,
                scratchGame.getAnimate(),
                scratchGame.getSkinLocation(),
                scratchGame.getSkinVersion());
    }

    /**
     * The dash case and the default call the same helper, so every presentation view yields the
     * same URL; the switch still throws NullPointerException when the view is null.
     */
    private static String generateThumbnailUrl(Opportunity opportunity) {

        String URL = "";

        switch (opportunity.getPresentationView()) {
            case "dash":
            default:
                URL = getThumbnailFromOpportunity(opportunity);
                break;
        }

        return URL;
    }

    private static String generateThumbnailUrl(ScratchGame scratchGame) {
        return getThumbnailFromScratchGame(scratchGame);
    }

    /**
     * A non-empty skinUrl is returned unchanged and every other argument is ignored. Otherwise a
     * file name is chosen from the template and the URL is joined from the CDN location string,
     * that file name and a version query.
     */
    private static String generateThumbnailUrl(String skinUrl, String thumbTemplate, boolean isLocked, int thumbToShow, boolean animate, String location, int version) {
        if (!TextUtils.isEmpty(skinUrl)) {
            return skinUrl;
        }

        String filePath;
        // Templates match here on their exact case; both callers pass their template lowercased. A
        // null template throws NullPointerException, because Java cannot switch on a null String.
        switch (thumbTemplate) {
            // Lock templates: a locked tile shows the numbered lock image, an unlocked animated
            // one lock/0.png, an unlocked static one thumbnail.png. A locked card-lock tile
            // needing 3 cards gets lock/3.png; with thumbToShow 0, locked tiles and unlocked
            // animated tiles share lock/0.png.
            case ThumbTemplate.DASH_CARD_LOCK:
                filePath = ThumbFileName.ANIMATE_LOCK;
                if (isLocked) {
                    filePath = String.format(Locale.US, ThumbFileName.NUMBER_LOCK, thumbToShow);
                } else if (!animate) {
                    filePath = ThumbFileName.THUMBNAIL;
                }
                // Logs the count and the chosen path for tracing; the returned URL does not depend
                // on it.
                JRGLog.d("Cards To Unlock", String.format(Locale.US, "%d: %s", thumbToShow, filePath));
                break;
            // Same choice as the card-lock case, with thumbToShow holding days instead of cards.
            case ThumbTemplate.DASH_DAY_LOCK:
                filePath = ThumbFileName.ANIMATE_LOCK;
                if (isLocked) {
                    filePath = String.format(Locale.US, ThumbFileName.NUMBER_LOCK, thumbToShow);
                } else if (!animate) {
                    filePath = ThumbFileName.THUMBNAIL;
                }
                JRGLog.d("Days To Unlock", String.format(Locale.US, "%d: %s", thumbToShow, filePath));
                break;
            case ThumbTemplate.DASH_ICON:
                filePath = ThumbFileName.ICON;
                break;
            // Cash, token and any unrecognised template, including a known one in a different
            // case, fall through to thumbnail.png.
            case ThumbTemplate.DASH_CASH:
            case ThumbTemplate.DASH_TOKEN:
            default:
                filePath = ThumbFileName.THUMBNAIL;
                break;
        }

        // The version is an int formatted through %s, so version 12 gives ?v=12; no separator is
        // added between the location string and the file name.
        return String.format(Locale.US, "%s%s?v=%s",
                CDNConfig.skinNameToUrlString(location),
                filePath,
                version);
    }

    /**
     * Either the source's skin URL or a generated CDN URL; null for tiles from
     * fromProfileUniqueOppResponse.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public String getAwardType() {
        return awardType;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFulfilled() {
        return isFulfilled;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean getAnimate() {
        return animate;
    }

    public String getAnimationSource() {
        return animationSource;
    }

    public String getAnimationOrientation() {
        return animationOrientation;
    }

    public int getAnimationNumFrames() {
        return animationNumFrames;
    }

    public int getAnimationFrameRate() {
        return animationFrameRate;
    }

    public String getOnClickEvent() {
        return onClickEvent;
    }

    public String getOnClickMessage() {
        return onClickMessage;
    }

    public String getOppDescription() {
        return oppDescription;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getPresentationView() {
        return presentationView;
    }

    public String getLockType() {
        return lockType;
    }

    public String getOppSubType() {
        return oppSubType;
    }

    public String getOppType() {
        return oppType;
    }

    /**
     * Only fromOpportunity reads a real count; the other factories leave 0.
     */
    public int getContestEntryCount() {
        return contestEntryCount;
    }

    /**
     * 0 whenever the exchange type is NONE or was never set.
     */
    public int getExchangeValue() {
        return exchangeValue;
    }

    /**
     * Null for tiles from fromScratchGame or fromProfileUniqueOppResponse, and a switch on a null
     * enum throws NullPointerException.
     */
    public ExchangeType getExchangeType() {
        return exchangeType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getEngagedUrl() {
        return engagedUrl;
    }

    public String getSystemOppID() {
        return systemOppID;
    }

    public String getUniqueOppID() {
        return uniqueOppID;
    }

    public String getBundleID() {
        return BundleID;
    }

    /**
     * Non-null only for tiles built by fromOpportunity, including those reached through
     * fromUniqueOppId.
     */
    public Opportunity getOpportunity() {
        return opportunity;
    }

    public String getOppThumbTemplate() {
        return OppThumbTemplate;
    }

    public int getCardsToUnlock() {
        return CardsToUnlock;
    }

    public int getDaysToUnlock() {
        return DaysToUnlock;
    }

    public String getSkinID() {
        return SkinID;
    }

    public String getSkinLocation() {
        return SkinLocation;
    }

    public String getSkinName() {
        return SkinName;
    }

    public String getSkinUrl() {
        return SkinUrl;
    }

    public int getSkinVersion() {
        return SkinVersion;
    }

    /**
     * Copied from the source by every instance factory except fromInstantReward, which fixes it to
     * false.
     */
    public boolean getGenerateExperience() {
        return GenerateExperience;
    }

    /**
     * 0 for instant-reward and profile tiles; otherwise copied from the source.
     */
    public long getStartTime() {
        return StartTime;
    }

    public long getEndTime() {
        return EndTime;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getCounterActiveTextColor() {
        return CounterActiveTextColor;
    }

    public String getCounterAlertText() {
        return CounterAlertText;
    }

    public String getCounterAlertTextColor() {
        return CounterAlertTextColor;
    }

    public String getCounterBackgroundColor() {
        return CounterBackgroundColor;
    }

    /**
     * False for instant-reward and profile tiles, whose counter strings are empty and null
     * respectively.
     */
    public boolean isCounterEnabled() {
        return CounterEnabled;
    }

    public String getCounterTextColor() {
        return CounterTextColor;
    }

    /**
     * Private classes for naming sake
     */

    private final class ThumbTemplate {
        /**
         * Keys are lowercase to match templates after the get-thumbnail helpers lowercase them; a
         * template passed on as received, as fromBaseOppDTO does, matches only if it is already
         * lowercase.
         */
        static final String DASH_TOKEN = "thumb-dash-token";
        static final String DASH_CASH = "thumb-dash-cash";
        static final String DASH_CARD_LOCK = "thumb-dash-cardlock";
        static final String DASH_DAY_LOCK = "thumb-dash-lock";
        static final String DASH_ICON = "thumb-dash-icon";
    }

    private final class ThumbFileName {
        static final String THUMBNAIL = "thumbnail.png";
        /**
         * ANIMATE_LOCK is the same path NUMBER_LOCK yields for 0, so lock/0.png serves both
         * unlocked animated tiles and locked tiles with a zero count.
         */
        static final String ANIMATE_LOCK = "lock/0.png";
        static final String NUMBER_LOCK = "lock/%d.png";
        static final String ICON = "icon-hi.png";
    }
}
