/*
 * ScratchGame holds one scratch-game opportunity: its ids, tile images, award, state flags,
 * animation and click settings, unlock rules, skin, time window and counter colours. An instance
 * is built from an OpportunityThumbnail or from each row of a database cursor, and
 * getContentValues turns it back into a column-to-value map, with fromCursor and getContentValues
 * keyed by the same ScratchGameTable column names. After creation the only state changes are the
 * played flag, through setAlreadyPlayed, which also notifies ClientContent, and the engaged flag.
 * A set of substring tests on the front tile URL sorts the game into token, contest, survey or
 * register incentives.
 */
package com.melbevo.garrolin.game;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.data.table.ScratchGameTable;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScratchGame implements Serializable {
    /**
     * Fixed at 1 so that Java serialization does not reject a stream because the class has
     * changed; adding or removing fields still changes what an older stream can restore.
     */
    private static final long serialVersionUID = 1L;

    private String uniqueOppID;
    private String systemOppID;

    private String BundleID;
    private String tileBackUrl;
    private String tileFrontUrl;
    private int awardValue;
    private String awardType;

    /**
     * True once the game has been played. fromOpportunityThumbnail derives it as the inverse of
     * the thumbnail's enabled flag, and setAlreadyPlayed is the only method that changes it,
     * always to true.
     */
    private boolean alreadyPlayed;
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

    /**
     * Not copied from the thumbnail: fromOpportunityThumbnail always starts it at false. Only
     * fromCursor, which reads the stored value, and setIsEngaged change it.
     */
    private boolean isEngaged;
    private String engagedUrl;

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
    private String CounterActiveTextColor;
    /**
     * Read from and written to the COL_COUNTER_ALERT_COLOR column in both fromCursor and
     * getContentValues, so a stored value round-trips through the same column.
     */
    private String CounterAlertText;
    private String CounterAlertTextColor;
    private String CounterBackgroundColor;
    private boolean CounterEnabled;
    private String CounterTextColor;

    /**
     * Copies every field from the thumbnail, mostly one to one. Two fields are treated
     * differently: alreadyPlayed is derived from the enabled flag, and isEngaged is reset to
     * false. A null thumbnail throws NullPointerException on the first getter call.
     */
    public static ScratchGame fromOpportunityThumbnail(OpportunityThumbnail opportunityThumbnail) {
        ScratchGame game = new ScratchGame();
        game.uniqueOppID = opportunityThumbnail.getUniqueOppID();
        game.systemOppID = opportunityThumbnail.getSystemOppID();
        game.BundleID = opportunityThumbnail.getBundleID();
        game.tileBackUrl= opportunityThumbnail.getBackgroundUrl();
        game.tileFrontUrl= opportunityThumbnail.getThumbnailUrl();
        game.awardValue= opportunityThumbnail.getAwardValue();
        game.awardType= opportunityThumbnail.getAwardType();
        // A thumbnail that is not enabled is taken as already played. For example, isEnabled()
        // false gives alreadyPlayed true and isEnabled false, while an enabled thumbnail gives
        // alreadyPlayed false.
        game.alreadyPlayed = !opportunityThumbnail.isEnabled();
        game.isEnabled = opportunityThumbnail.isEnabled();
        game.isFeatured= opportunityThumbnail.isFeatured();
        game.isFulfilled= opportunityThumbnail.isFulfilled();
        game.isLocked= opportunityThumbnail.isLocked();
        game.animate = opportunityThumbnail.getAnimate();
        game.animationSource= opportunityThumbnail.getAnimationSource();
        game.animationOrientation= opportunityThumbnail.getAnimationOrientation();
        game.animationNumFrames= opportunityThumbnail.getAnimationNumFrames();
        game.animationFrameRate= opportunityThumbnail.getAnimationFrameRate();
        game.onClickEvent= opportunityThumbnail.getOnClickEvent();
        game.onClickMessage= opportunityThumbnail.getOnClickMessage();
        game.oppDescription= opportunityThumbnail.getOppDescription();
        game.sortIndex= opportunityThumbnail.getSortIndex();
        game.presentationView= opportunityThumbnail.getPresentationView();
        game.lockType= opportunityThumbnail.getLockType();
        game.oppSubType= opportunityThumbnail.getOppSubType();
        game.oppType = opportunityThumbnail.getOppType();
        // The engaged state is never taken from the thumbnail, but engagedUrl on the next line
        // still is, so a fresh game can have a URL while it is not yet engaged.
        game.isEngaged = false;
        game.engagedUrl = opportunityThumbnail.getEngagedUrl();

        game.OppThumbTemplate= opportunityThumbnail.getOppThumbTemplate();
        game.CardsToUnlock= opportunityThumbnail.getCardsToUnlock();
        game.DaysToUnlock= opportunityThumbnail.getDaysToUnlock();
        game.SkinID= opportunityThumbnail.getSkinID();
        game.SkinLocation= opportunityThumbnail.getSkinLocation();
        game.SkinName= opportunityThumbnail.getSkinName();
        game.SkinUrl= opportunityThumbnail.getSkinUrl();
        game.SkinVersion= opportunityThumbnail.getSkinVersion();
        game.GenerateExperience= opportunityThumbnail.getGenerateExperience();
        game.StartTime= opportunityThumbnail.getStartTime();
        game.EndTime= opportunityThumbnail.getEndTime();
        game.CounterActiveTextColor= opportunityThumbnail.getCounterActiveTextColor();
        game.CounterAlertText= opportunityThumbnail.getCounterAlertText();
        game.CounterAlertTextColor= opportunityThumbnail.getCounterAlertTextColor();
        game.CounterBackgroundColor= opportunityThumbnail.getCounterBackgroundColor();
        game.CounterEnabled= opportunityThumbnail.isCounterEnabled();
        game.CounterTextColor= opportunityThumbnail.getCounterTextColor();

        return game;
    }

    /**
     * Builds one ScratchGame per remaining cursor row and returns them in cursor order. The method
     * never closes the cursor, so the caller keeps ownership and must close it.
     */
    public static List<ScratchGame> fromCursor(Cursor c) {
        // An empty cursor gives a new empty list, and the cursor position is left untouched.
        if (c.getCount() < 1) {
            return new ArrayList<>();
        } else {
            List<ScratchGame> list = new ArrayList<>();
            // moveToNext advances from the cursor's current position. A fresh cursor at position
            // -1 yields every row, but one already moved forward skips the rows before it.
            while(c.moveToNext()) {
                ScratchGame game = new ScratchGame();
                // Each column lookup is repeated for every row. Any column not in the projection
                // gives index -1, and any SQL NULL is skipped, so that field keeps its default:
                // null for strings, 0 for numbers, false for flags.
                int index;
                index = c.getColumnIndex(ScratchGameTable.COL_OPP_ID.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.uniqueOppID = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SYS_OPP_ID.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.systemOppID = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_BUNDLE_ID.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.BundleID = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_TILE_BACK_URL.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.tileBackUrl = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_TILE_FRONT_URL.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.tileFrontUrl = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_AWARD_VALUE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.awardValue = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_AWARD_TYPE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.awardType = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ALREADY_PLAYED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    // Flags are stored as integers, and only exactly 1 counts as true. For
                    // example, 1 gives true, while 0, 2 or -1 give false.
                    game.alreadyPlayed = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_IS_ENABLED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.isEnabled = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_IS_FEATURED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.isFeatured = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_IS_FULFILLED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.isFulfilled = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_IS_LOCKED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.isLocked = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ANIMATE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.animate = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ANIMATION_SOURCE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.animationSource = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ANIMATION_ORIENTATION.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.animationOrientation = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ANIMATION_NUM_FRAMES.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.animationNumFrames = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ANIMATION_FRAME_RATE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.animationFrameRate = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ON_CLICK_EVENT.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.onClickEvent = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ON_CLICK_MESSAGE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.onClickMessage = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_OPP_DESCRIPTION.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.oppDescription = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SORT_INDEX.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.sortIndex = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_PRESENTATION_VIEW.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.presentationView = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_LOCK_TYPE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.lockType = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_OPP_SUB_TYPE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.oppSubType = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_OPP_TYPE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.oppType = c.getString(index);
                }
                // Unlike fromOpportunityThumbnail, a row can bring back a stored true value here,
                // so a game reloaded from the database keeps its engaged state.
                index = c.getColumnIndex(ScratchGameTable.COL_IS_ENGAGED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.isEngaged = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_ENGAGED_URL.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.engagedUrl = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_OPP_THUMB_TEMPLATE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.OppThumbTemplate = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_CARDS_TO_UNLOCK.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CardsToUnlock = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_DAYS_TO_UNLOCK.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.DaysToUnlock = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SKIN_ID.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.SkinID = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SKIN_LOCATION.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.SkinLocation = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SKIN_NAME.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.SkinName = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SKIN_URL.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.SkinUrl = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_SKIN_VERSION.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.SkinVersion = c.getInt(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_GENERATE_EXPERIENCE.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.GenerateExperience = c.getInt(index) == 1;
                }
                // Start and end times are read as long, matching the long fields, so large values
                // are not cut down to int.
                index = c.getColumnIndex(ScratchGameTable.COL_START_TIME.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.StartTime = c.getLong(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_END_TIME.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.EndTime = c.getLong(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_COUNTER_ACTIVE_TEXT_COLOR.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CounterActiveTextColor = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_COUNTER_ALERT_COLOR.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CounterAlertText = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_COUNTER_ALERT_TEXT_COLOR.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CounterAlertTextColor = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_COUNTER_BACKGROUND_COLOR.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CounterBackgroundColor = c.getString(index);
                }
                index = c.getColumnIndex(ScratchGameTable.COL_COUNTER_ENABLED.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CounterEnabled = c.getInt(index) == 1;
                }
                index = c.getColumnIndex(ScratchGameTable.COL_COUNTER_TEXT_COLOR.getColumnName());
                if (index != -1 && !c.isNull(index)) {
                    game.CounterTextColor = c.getString(index);
                }
                // The game is added even if no listed column was present, so a row with an
                // unrelated projection still adds an all-default ScratchGame.
                list.add(game);
            }
            return list;
        }
    }

    /**
     * Writes every field under the same column names that fromCursor reads, so a game written and
     * read back gives equal field values. Null strings are stored as NULL, which fromCursor skips,
     * leaving them null again. Primitive fields are always written, so an unset number is stored
     * as 0.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(ScratchGameTable.COL_OPP_ID.getColumnName(), this.uniqueOppID);
        values.put(ScratchGameTable.COL_SYS_OPP_ID.getColumnName(), this.systemOppID);
        values.put(ScratchGameTable.COL_BUNDLE_ID.getColumnName(), this.BundleID);
        values.put(ScratchGameTable.COL_TILE_BACK_URL.getColumnName(), this.tileBackUrl);
        values.put(ScratchGameTable.COL_TILE_FRONT_URL.getColumnName(), this.tileFrontUrl);
        values.put(ScratchGameTable.COL_AWARD_VALUE.getColumnName(), this.awardValue);
        values.put(ScratchGameTable.COL_AWARD_TYPE.getColumnName(), this.awardType);
        // Most flags are converted to 1 or 0 here, which matches the getInt(...) == 1 test in
        // fromCursor.
        values.put(ScratchGameTable.COL_ALREADY_PLAYED.getColumnName(), this.alreadyPlayed ? 1 : 0);
        values.put(ScratchGameTable.COL_IS_ENABLED.getColumnName(), this.isEnabled ? 1 : 0);
        values.put(ScratchGameTable.COL_IS_FEATURED.getColumnName(), this.isFeatured ? 1 : 0);
        values.put(ScratchGameTable.COL_IS_FULFILLED.getColumnName(), this.isFulfilled ? 1 : 0);
        values.put(ScratchGameTable.COL_IS_LOCKED.getColumnName(), this.isLocked ? 1 : 0);
        // animate, GenerateExperience and CounterEnabled are put as Boolean objects instead of 1
        // or 0. fromCursor reads all three back with getInt(...) == 1.
        values.put(ScratchGameTable.COL_ANIMATE.getColumnName(), this.animate);
        values.put(ScratchGameTable.COL_ANIMATION_SOURCE.getColumnName(), this.animationSource);
        values.put(ScratchGameTable.COL_ANIMATION_ORIENTATION.getColumnName(), this.animationOrientation);
        values.put(ScratchGameTable.COL_ANIMATION_NUM_FRAMES.getColumnName(), this.animationNumFrames);
        values.put(ScratchGameTable.COL_ANIMATION_FRAME_RATE.getColumnName(), this.animationFrameRate);
        values.put(ScratchGameTable.COL_ON_CLICK_EVENT.getColumnName(), this.onClickEvent);
        values.put(ScratchGameTable.COL_ON_CLICK_MESSAGE.getColumnName(), this.onClickMessage);
        values.put(ScratchGameTable.COL_OPP_DESCRIPTION.getColumnName(), this.oppDescription);
        values.put(ScratchGameTable.COL_SORT_INDEX.getColumnName(), this.sortIndex);
        values.put(ScratchGameTable.COL_PRESENTATION_VIEW.getColumnName(), this.presentationView);
        values.put(ScratchGameTable.COL_LOCK_TYPE.getColumnName(), this.lockType);
        values.put(ScratchGameTable.COL_OPP_SUB_TYPE.getColumnName(), this.oppSubType);
        values.put(ScratchGameTable.COL_OPP_TYPE.getColumnName(), this.oppType);
        values.put(ScratchGameTable.COL_IS_ENGAGED.getColumnName(), this.isEngaged ? 1 : 0);
        values.put(ScratchGameTable.COL_ENGAGED_URL.getColumnName(), this.engagedUrl);
        values.put(ScratchGameTable.COL_OPP_THUMB_TEMPLATE.getColumnName(), this.OppThumbTemplate);
        values.put(ScratchGameTable.COL_CARDS_TO_UNLOCK.getColumnName(), this.CardsToUnlock);
        values.put(ScratchGameTable.COL_DAYS_TO_UNLOCK.getColumnName(), this.DaysToUnlock);
        values.put(ScratchGameTable.COL_SKIN_ID.getColumnName(), this.SkinID);
        values.put(ScratchGameTable.COL_SKIN_LOCATION.getColumnName(), this.SkinLocation);
        values.put(ScratchGameTable.COL_SKIN_NAME.getColumnName(), this.SkinName);
        values.put(ScratchGameTable.COL_SKIN_URL.getColumnName(), this.SkinUrl);
        values.put(ScratchGameTable.COL_SKIN_VERSION.getColumnName(), this.SkinVersion);
        values.put(ScratchGameTable.COL_GENERATE_EXPERIENCE.getColumnName(), this.GenerateExperience);
        values.put(ScratchGameTable.COL_START_TIME.getColumnName(), this.StartTime);
        values.put(ScratchGameTable.COL_END_TIME.getColumnName(), this.EndTime);
        values.put(ScratchGameTable.COL_COUNTER_ACTIVE_TEXT_COLOR.getColumnName(), this.CounterActiveTextColor);
        values.put(ScratchGameTable.COL_COUNTER_ALERT_COLOR.getColumnName(), this.CounterAlertText);
        values.put(ScratchGameTable.COL_COUNTER_ALERT_TEXT_COLOR.getColumnName(), this.CounterAlertTextColor);
        values.put(ScratchGameTable.COL_COUNTER_BACKGROUND_COLOR.getColumnName(), this.CounterBackgroundColor);
        values.put(ScratchGameTable.COL_COUNTER_ENABLED.getColumnName(), this.CounterEnabled);
        values.put(ScratchGameTable.COL_COUNTER_TEXT_COLOR.getColumnName(), this.CounterTextColor);
        return values;
    }

    public String getUniqueOppID() {
        return this.uniqueOppID;
    }

    public String getSystemOppID() {
        return this.systemOppID;
    }

    public String getBundleID() {
        return this.BundleID;
    }

    public String getTileBackUrl() {
        return this.tileBackUrl;
    }

    public String getTileFrontUrl() {
        return this.tileFrontUrl;
    }

    public int getAwardValue() {
        return this.awardValue;
    }

    public String getAwardType() { return this.awardType; }

    public boolean isAlreadyPlayed() {
        return this.alreadyPlayed;
    }

    /**
     * Marks the game as played in memory first, then passes the unique opportunity id and true to
     * ClientContent.INSTANCE. There is no way to clear the flag, and a null uniqueOppID is passed
     * through unchanged.
     */
    public void setAlreadyPlayed() {
        this.alreadyPlayed = true;
        ClientContent.INSTANCE.updateScratchGameAlreadyPlayed(this.uniqueOppID, true);
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean isFeatured() {
        return this.isFeatured;
    }

    public boolean isFulfilled() {
        return this.isFulfilled;
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public boolean getAnimate() {
        return this.animate;
    }

    public String getAnimationSource() {
        return this.animationSource;
    }

    public String getAnimationOrientation() {
        return this.animationOrientation;
    }

    public int getAnimationNumFrames() {
        return this.animationNumFrames;
    }

    public int getAnimationFrameRate() {
        return this.animationFrameRate;
    }

    public String getOnClickEvent() {
        return this.onClickEvent;
    }

    public String getOnClickMessage() {
        return this.onClickMessage;
    }

    public String getOppDescription() {
        return this.oppDescription;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public String getPresentationView() {
        return this.presentationView;
    }

    public String getLockType() {
        return this.lockType;
    }

    public String getOppSubType() {
        return this.oppSubType;
    }

    public String getOppType() { return this.oppType; }

    /**
     * getIsEngaged and setIsEngaged only read and write the in-memory field. Unlike
     * setAlreadyPlayed, setIsEngaged makes no ClientContent call, so a changed value reaches
     * storage only through a later getContentValues.
     */
    public boolean getIsEngaged() { return this.isEngaged; }

    public void setIsEngaged(boolean isEngaged) { this.isEngaged = isEngaged; }

    public String getEngagedUrl() { return this.engagedUrl; }

    public String getOppThumbTemplate() {
        return this.OppThumbTemplate;
    }
    public int getCardsToUnlock() {
        return this.CardsToUnlock;
    }
    public int getDaysToUnlock() {
        return this.DaysToUnlock;
    }
    public String getSkinID() {
        return this.SkinID;
    }
    public String getSkinLocation() {
        return this.SkinLocation;
    }
    public String getSkinName() {
        return this.SkinName;
    }
    public String getSkinUrl() {
        return this.SkinUrl;
    }
    public int getSkinVersion() {
        return this.SkinVersion;
    }
    public boolean getGenerateExperience() {
        return this.GenerateExperience;
    }
    public long getStartTime() {
        return this.StartTime;
    }
    public long getEndTime() {
        return this.EndTime;
    }
    public String getCounterActiveTextColor() {
        return this.CounterActiveTextColor;
    }
    public String getCounterAlertText() {
        return this.CounterAlertText;
    }
    public String getCounterAlertTextColor() {
        return this.CounterAlertTextColor;
    }
    public String getCounterBackgroundColor() {
        return this.CounterBackgroundColor;
    }
    public boolean isCounterEnabled() {
        return this.CounterEnabled;
    }
    public String getCounterTextColor() {
        return this.CounterTextColor;
    }

    /**
     * Each of the four instance tests below checks tileFrontUrl, not tileBackUrl or engagedUrl, so
     * a game with a null front URL is none of these types.
     */
    public boolean isTokenIncentive() {
        return isUrlTokenIncentive(tileFrontUrl);
    }

    public boolean isContestIncentive() {
        return isUrlContestIncentive(tileFrontUrl);
    }

    public boolean isSurveyIncentive() {
        return isUrlSurveyIncentive(tileFrontUrl);
    }

    /**
     * Passes the game's own front URL to the one-argument overload.
     */
    public boolean isRegisterIncentive() {
        return this.isRegisterIncentive(tileFrontUrl);
    }

    /**
     * Case-sensitive substring test: the URL must contain both "incentive" and "token", anywhere
     * and in any order. For example, ".../incentive/token/a.png" gives true and
     * ".../Incentive/token" gives false. null gives false.
     */
    public static boolean isUrlTokenIncentive(final String url) {
        if (url != null && url.contains("incentive") && url.contains("token")) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern, with "contest" in place of "token". The tests do not exclude each other: a URL
     * containing "incentive", "token" and "contest" passes both this test and the token test.
     */
    public static boolean isUrlContestIncentive(final String url) {
        if (url != null && url.contains("incentive") && url.contains("contest")) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern, with "survey" as the second required substring. null gives false.
     */
    public static boolean isUrlSurveyIncentive(final String url) {
        if (url != null && url.contains("incentive") && url.contains("survey")) {
            return true;
        }
        return false;
    }

    /**
     * Matches either of two whole path fragments rather than two separate words. For example,
     * ".../cards/register/x" and ".../incentive/register" both give true, but ".../register/cards"
     * gives false. The method is an instance method, yet it reads only its argument.
     */
    public boolean isRegisterIncentive(final String url) {
        if (url != null && (url.contains("cards/register") || url.contains("incentive/register"))) {
            return true;
        }
        return false;
    }

    /**
     * True for any non-null URL containing "cards" anywhere. Every URL that matches the
     * "cards/register" branch of isRegisterIncentive therefore also passes here.
     */
    public boolean isScratchCard(final String url) {
        if (url != null && url.contains("cards")) {
            return true;
        }
        return false;
    }
}
