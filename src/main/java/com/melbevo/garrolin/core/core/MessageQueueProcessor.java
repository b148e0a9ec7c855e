/*
 * Holds a first-in, first-out queue of message DTOs and presents them one at a time on a dashboard
 * or VIP screen, while a database table keeps undelivered messages between runs. start() moves
 * every stored row into the in-memory queue and empties the table. It then calls showNext(), which
 * takes the head, hands it with this processor to the screen for its type, and returns; the
 * following message is shown only when showNext() is called again. A message whose screen is null
 * is written back to the table and the queue moves on. Other methods apply opportunity-delta,
 * update and event-trigger messages directly to stored data and analytics, then write the
 * remaining messages back to the table.
 */
package com.melbevo.garrolin.core.core;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.FirebaseAnalyticsHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.api.dto.message.AppOfTheDayMessage;
import com.melbevo.garrolin.core.core.api.dto.message.ChallengeToastMessage;
import com.melbevo.garrolin.core.core.api.dto.message.EventTriggerMessage;
import com.melbevo.garrolin.core.core.api.dto.message.HotZonesMessage;
import com.melbevo.garrolin.core.core.api.dto.message.KiipLikeAdUnitMessage;
import com.melbevo.garrolin.core.core.api.dto.message.OppDeltaMessage;
import com.melbevo.garrolin.core.core.api.dto.message.RedirectUserMessage;
import com.melbevo.garrolin.core.core.api.dto.message.UpdateMessage;
import com.melbevo.garrolin.core.core.api.dto.message.VIPDemotionMessage;
import com.melbevo.garrolin.core.core.api.dto.message.VIPToastMessage;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.dao.MessageQueueDao;
import com.melbevo.garrolin.core.core.data.room.entities.MessageQueueEntity;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.vip.VipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class MessageQueueProcessor
{
    private static final String TAG = "MessageQueueProcessor";

    /**
     * Targets for the show calls. They are set only by the constructor, so a null one stays null,
     * and every message meant for that screen is written back to the database instead of shown.
     */
    private DashboardActivity visibleDashboard;
    private VipActivity       visibleVIP;

    // FIFO Queue, list implementation
    private Queue<MessageDTO> Messages = new LinkedList<>();

    /**
     * start() sets this flag and the first showNext call that finds messages clears it, so
     * onQueueStart fires once per start.
     */
    private boolean _firstCall = true;

    /**
     * Listeners told when a run starts and ends. addEvent appends to this list in place, whereas
     * removeEvent and clearEvents assign a new list.
     */
    private ArrayList<MessageQueueEvents> EventList = new ArrayList<>();

    /**
     * Either activity may be null; messages for a null screen are stored back rather than shown.
     */
    public MessageQueueProcessor(DashboardActivity dashboardActivity, VipActivity vipActivity)
    {
        visibleDashboard = dashboardActivity;
        visibleVIP = vipActivity;
    }

    // Interface for events
    public interface MessageQueueEvents
    {
        /**
         * Fired from showNext before the first message of a run is taken: at most once after
         * construction or after each start().
         */
        void onQueueStart(MessageQueueProcessor processor);

        void onQueueFlip(MessageQueueProcessor processor);

        /**
         * Fired to every listener by the showNext call that finds the queue empty.
         */
        void onQueueEnd(MessageQueueProcessor processor);
    }


    //###########################################################################################################
    //#### Public Interface for handling the message queue events

    public void addEvent(MessageQueueEvents evts)
    {
        // No duplicate check is made, so a listener added twice is called twice per event.
        EventList.add(evts);
    }


    public void clearEvents()
    {
        // A new list replaces the old one, so a showNext loop already iterating the old list still
        // reaches every listener it started with.
        EventList = new ArrayList<>();
    }


    public void removeEvent(MessageQueueEvents evts)
    {
        // A copy without it is assigned, as in clearEvents: listeners remove themselves from
        // within onQueueEnd, while showNext loops over the list.
        EventList = new ArrayList<>(EventList);
        EventList.remove(evts);
    }


    //###########################################################################################################
    //#### Interface implementation


    // Loads the stored messages and starts processing the message queue.
    public void start()
    {
        JRGLog.log();

        // Re-armed so the coming showNext fires onQueueStart if the loaded queue holds anything.
        _firstCall = true;
        // Rows are appended after whatever is already queued and the table is emptied, so from
        // here the queue alone holds them until something writes them back.
        getMessagesFromDBAndClear();
        showNext();
    }


    public void addSingleDTO(MessageDTO toQueue)
    {
        JRGLog.log(toQueue);

        // Appends at the tail; nothing is shown until a showNext call reaches it.
        Messages.add(toQueue);
    }


    // Shows the next message in the queue; the handler calls back when it's finished.
    public void showNext()
    {
        JRGLog.log();

        // No more messages to show? fire complete event (OnQueueEnd)!
        if (hasMoreMessages())
        {
            // Start fired first

            if (_firstCall)
            {
                // Listeners run before the head is removed, so hasMoreMessages and getMessageCount
                // still include the first message at this point.
                for (MessageQueueEvents evt : EventList)
                {
                    evt.onQueueStart(this);
                }
                // Cleared only once a message exists, so a start() that finds nothing keeps the
                // flag armed for the next showNext that does find messages.
                _firstCall = false;
            }


            // If this message is a known type, handle this message
            MessageDTO dto = Messages.remove();

            // Some checks
            if (dto instanceof AppOfTheDayMessage)
            {
                Log.d(TAG, "AppOfTheDayMessage");

                if (visibleDashboard != null)
                {
                    // The dashboard now holds the message. showNext returns without recursing, so
                    // the next message waits until showNext is called on the processor passed
                    // here.
                    visibleDashboard.showAppOfTheDay((AppOfTheDayMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    // Each message skipped this way adds one nested showNext call before the queue
                    // moves on.
                    showNext();
                }
            }
            else if (dto instanceof ChallengeToastMessage)
            {
                Log.d(TAG, "ChallengeToastMessage");

                if (visibleDashboard != null)
                {
                    visibleDashboard.showChallengeToastMessage((ChallengeToastMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    showNext();
                }
            }
            else if (dto instanceof EventTriggerMessage)
            {
                Log.d(TAG, "EventTriggerMessage");

                // Get the Event Trigger object
                EventTriggerMessage event = (EventTriggerMessage) dto;

                // Is the event trigger type for the "main" Dashboard event tracking?
                if (canShowEventTriggerMessage(event))
                {
                    // Repeats canShowEventTriggerMessage's test: a null or empty TriggerType marks
                    // a dashboard trigger.
                    if (TextUtils.isEmpty(((EventTriggerMessage) dto).TriggerType))
                    {
                        if (visibleDashboard != null)
                        {
                            visibleDashboard.showEventTriggerMessage(event, this);
                        }
                        else
                        {
                            // put it back in the DB
                            putMessageBackInDB(dto);

                            showNext();
                        }
                    }
                }


                // Should the event trigger message be processed by the VIP activity?
                if (canShowVIPEventTriggerMessage(event))
                {
                    // Reached only when canShowVIPEventTriggerMessage holds, so TriggerType is
                    // non-empty and matches VIP in any letter case, e.g. "vip" or "Vip".
                    if (event.TriggerType.equalsIgnoreCase("vip"))
                    {
                        if (visibleVIP != null)
                        {
                            // As with the dashboard, the queue waits here until showNext is called
                            // again.
                            visibleVIP.showEventTriggerMessage(event, this);
                        }
                        else
                        {
                            // put it back in the DB
                            putMessageBackInDB(dto);

                            showNext();
                        }
                    }
                }

                // Trigger types that neither screen handles are skipped.
                if (!canShowEventTriggerMessage(event) && !canShowVIPEventTriggerMessage(event))
                {
                    // Example: TriggerType "Promo" is neither empty nor VIP, so the message leaves
                    // the queue without being written back.
                    showNext();
                }
            }
            else if (dto instanceof HotZonesMessage)
            {
                Log.d(TAG, "HotZonesMessage");

                if (visibleDashboard != null)
                {
                    visibleDashboard.showHotZonesMessage((HotZonesMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    showNext();
                }
            }
            else if (dto instanceof KiipLikeAdUnitMessage)
            {
                Log.d(TAG, "KiipLikeAdUnitMessage");

                if (visibleDashboard != null)
                {
                    visibleDashboard.showKiipLikeAdUnit((KiipLikeAdUnitMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    showNext();
                }
            }
            else if (dto instanceof OppDeltaMessage)
            {
                // OppDelta and Update messages are applied by processOppDeltaAndUpdateMessages;
                // here they leave the queue without being written back.
                Log.d(TAG, "OppDeltaMessage");
                // Not used here... NOOP, just skip to the next message.

                showNext();
            }
            else if (dto instanceof RedirectUserMessage)
            {
                Log.d(TAG, "RedirectUserMessage");

                if (visibleDashboard != null)
                {
                    visibleDashboard.showRedirectUser((RedirectUserMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    showNext();
                }
            }
            else if (dto instanceof UpdateMessage)
            {
                Log.d(TAG, "UpdateMessage");

                // Not used here... NOOP, just skip to the next message.

                showNext();
            }
            else if (dto instanceof VIPDemotionMessage)
            {
                Log.d(TAG, "VIPDemotionMessage");

                if (visibleDashboard != null)
                {
                    visibleDashboard.showVIPDemotionMessage((VIPDemotionMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    showNext();
                }
            }
            else if (dto instanceof VIPToastMessage)
            {
                Log.d(TAG, "VIPToastMessage");

                if (visibleDashboard != null)
                {
                    visibleDashboard.showVIPToastMessage((VIPToastMessage) dto, this);
                }
                else
                {
                    // put it back in the DB
                    putMessageBackInDB(dto);

                    showNext();
                }
            }
            else
            {
                // Any other type, and any null entry (which matches no instanceof test), is
                // dropped and the queue moves on. The catch rethrows whatever showNext throws,
                // unchanged.
                try
                {
                    showNext();
                }
                catch (Throwable throwable)
                {
                    throw throwable;
                }
            }
        }
        else
            for (MessageQueueEvents evt : EventList)
            {
                // Reached without a preceding onQueueStart when start() finds nothing to show.
                // _firstCall is not re-armed here, so messages added and shown later without
                // start() produce no new onQueueStart.
                evt.onQueueEnd(this);
            }
    }


    public boolean hasMoreMessages()
    {
        // Counts only the in-memory queue; messagesRemain checks the table.
        return !Messages.isEmpty();
    }


    public void AddMessage(MessageDTO newMessage)
    {
        JRGLog.log(newMessage);

        // Same as addSingleDTO: appends at the tail without calling showNext.
        Messages.add(newMessage);
    }


    public static boolean messagesRemain()
    {
        // Reads the stored row count, independent of any processor's in-memory queue, which is why
        // it can be static.
        return GarrolinDatabase
                .getInstance(GarrolinCore.getInstance()).messageQueueDao().getMessagesCount() > 0;
    }


    public void getMessagesFromDB()
    {
        JRGLog.log();

        List<MessageQueueEntity> messages = GarrolinDatabase
                .getInstance(GarrolinCore.getInstance()).messageQueueDao()
                .queryMessageQueue();

        for (MessageQueueEntity m : messages)
        {
            // Rows are appended in the order queryMessageQueue returns them. The table is left
            // untouched, so a later getMessagesFromDBAndClear would queue the same rows again.
            Messages.add(MessageDTO.fromJson(m.getType(), m.getMessage()));
        }
    }


    public void getMessagesFromDBAndClear()
    {
        JRGLog.log();

        List<MessageQueueEntity> messages = GarrolinDatabase
                .getInstance(GarrolinCore.getInstance()).messageQueueDao()
                .queryMessageQueue();

        for (MessageQueueEntity m : messages)
        {
            Messages.add(MessageDTO.fromJson(m.getType(), m.getMessage()));
        }

        // The delete follows the copy. If fromJson throws above, it is never reached and the table
        // keeps its rows.
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).messageQueueDao()
                .deleteMessageQueue();
    }


    public <T> T findFirstMessageOfType(Class<T> toCheck, boolean removeFromQueue)
    {
        JRGLog.log(toCheck, removeFromQueue);

        T returnMsg = null;

        // Loading here also empties the table, so afterwards the loaded messages exist only in
        // this queue unless written back.
        if (EmptyUtils.isQueueEmpty(Messages))
            getMessagesFromDBAndClear();

        // The cast holds because Messages is created as a LinkedList and never reassigned.
        LinkedList ll = (LinkedList) Messages;

        for (Object a : ll)
        {
            // isAssignableFrom is called on the element's class, so an element matches when
            // toCheck is that class or a subclass of it. For example, asking for MessageDTO.class
            // does not match an AppOfTheDayMessage element.
            if (a != null && a.getClass().isAssignableFrom(toCheck))
            {
                // There is no break: later matches overwrite earlier ones, so the last matching
                // element in queue order is returned.
                returnMsg = (T) a;
            }
        }

        if (returnMsg != null && removeFromQueue)
            ll.remove(returnMsg);

        return returnMsg;
    }


    public void putMessageBackInDB(MessageDTO message)
    {
        JRGLog.log(message);

        if (message != null)
        {
            // Convert to Json string
            Gson gson = new Gson();
            // Gson serializes the DTO's fields, and the text is parsed back into a tree so its
            // top-level key can be checked.
            String jsonString = gson.toJson(message);

            if (jsonString != null)
            {
                // Convert the string to JsonObject
                JsonElement jsonElement = JsonParser.parseString(jsonString);
                // getAsJsonObject throws IllegalStateException if the serialized form is not a
                // JSON object.
                JsonObject jObj = jsonElement.getAsJsonObject();

                if (jObj != null)
                {
                    // Get the Key from the MessageDTO as a string
                    String key = MessageDTO.getKeyFromClass(message);

                    // Get the first key in the object
                    Map.Entry<String, JsonElement> kv = jObj
                            .entrySet().iterator().next();

                    // Is it the object needed?
                    if (!kv.getKey().equals(key))
                    {
                        // No, nest the object in an object that matches the key
                        JsonObject newObj = new JsonObject();
                        // Example: if the DTO serializes to {"Id":5} and getKeyFromClass returns
                        // K, the stored object becomes {K:{"Id":5}}. A DTO whose first serialized
                        // field is already K is stored unchanged. A DTO with no serialized fields
                        // gives an empty object, on which iterator().next() above throws
                        // NoSuchElementException.
                        newObj.add(key, jObj);

                        jObj = newObj;
                    }


                    // Add the new message...
                    MessageQueueDao.Utils
                            .addSingleMessageToMessageQueue(jObj);
                }
            }
        }
    }


    public void putMessagesBackInDB()
    {
        JRGLog.log();

        // All messages, back to the database...
        for (MessageDTO m : Messages)
        {
            // Each queued message goes through the same conversion as in putMessageBackInDB, in
            // queue order. The queue is not emptied, so afterwards each message is both in memory
            // and in the table.
            if (m != null)
            {
                // Convert to Json string
                Gson gson = new Gson();
                String jsonString = gson.toJson(m);

                if (jsonString != null)
                {
                    // Convert the string to JsonObject
                    JsonElement jsonElement = JsonParser.parseString(jsonString);
                    JsonObject jObj = jsonElement.getAsJsonObject();

                    if (jObj != null)
                    {
                        // Get the Key from the MessageDTO as a string
                        String key = MessageDTO.getKeyFromClass(m);

                        // Get the first key in the object
                        Map.Entry<String, JsonElement> kv = jObj
                                .entrySet().iterator().next();

                        // Is it the object needed?
                        if (!kv.getKey().equals(key))
                        {
                            // No, nest the object in an object that matches the key
                            JsonObject newObj = new JsonObject();
                            newObj.add(key, jObj);

                            jObj = newObj;
                        }


                        // Add the new message...
                        MessageQueueDao.Utils
                                .addSingleMessageToMessageQueue(jObj);
                    }
                }
            }
        }
    }


    public void processOppDeltaAndUpdateMessages()
    {
        JRGLog.log();

        // Load the messages from the database if the queue is empty
        if (EmptyUtils.isQueueEmpty(Messages))
            getMessagesFromDBAndClear();

        // Now, process the messages looking for OppDeltaMessages and process the OppDeltas
        Iterator<MessageDTO> iter = Messages.iterator();

        // Iterator.remove keeps the walk valid while matching messages are taken out; every other
        // message stays in place and in order.
        while (iter.hasNext())
        {
            MessageDTO cur = iter.next();

            // Handle the OppDelta messages
            if (cur instanceof OppDeltaMessage)
            {
                // Removed before it is applied, so if processing throws, the message is already
                // out of the queue and is not written back.
                iter.remove();

                // Converted to the correct type, lets process this message
                processOppDeltaMessage((OppDeltaMessage) cur);
            }

            // Handle the UpdateMessages
            if (cur instanceof UpdateMessage)
            {
                // Update messages are applied in the same pass, interleaved with OppDeltas in
                // queue order.
                iter.remove();

                // Converted to the correct type, lets process this message
                processUpdateMessage((UpdateMessage) cur);
            }
        }

        // put the messages into the DB...
        putMessagesBackInDB();
    }


    private void processOppDeltaMessage(OppDeltaMessage message)
    {
        JRGLog.log(message);

        if (message != null
                && !EmptyUtils
                .isListEmpty(message.OppDelta))
        {
            // A null or empty OppDelta list is skipped, as is any null OppDelta or one with an
            // empty DeltaArray.
            for (OppDeltaMessage.OppDelta oppDelta : message.OppDelta)
            {
                if (oppDelta != null
                        && !EmptyUtils
                        .isListEmpty(oppDelta.DeltaArray))
                {
                    for (OppDeltaMessage.Delta delta : oppDelta.DeltaArray)
                    {
                        JRGLog.d(String.format("%s.processOppDeltaMessage", TAG), String.format("Key: %s Val: %s", delta.key, delta.val));

                        String key = delta.key;
                        // Only the exact lowercase strings are mapped: "true" becomes "1" and
                        // "false" becomes "0". Anything else, e.g. "TRUE" or "7", passes through
                        // unchanged, null included.
                        String val = "true".equals(delta.val) ? "1"
                                : "false".equals(delta.val) ? "0" : delta.val;

                        // Update scratchgames by System Opportunity ID
                        if (!TextUtils
                                .isEmpty(oppDelta.SystemOppID))
                        {
                            // The four updates below are independent. With both SystemOppID and
                            // UniqueOppID set, one delta causes four writes, two for scratch games
                            // and two for opportunities; with neither set, it writes nothing.
                            GarrolinCore.getGarrolinDBInstance()
                                    .updateScratchGameOppDeltaBySystemOppID(
                                            oppDelta.SystemOppID,
                                            key,
                                            val);
                        }

                        // Update scratch games by Unique Opportunity ID
                        if (!TextUtils
                                .isEmpty(oppDelta.UniqueOppID))
                        {
                            GarrolinCore.getGarrolinDBInstance()
                                    .updateScratchGameOppDeltaByUniqueOppID(
                                            oppDelta.UniqueOppID,
                                            key,
                                            val);
                        }

                        // Update opportunities by the System Opportunity ID
                        if (!TextUtils
                                .isEmpty(oppDelta.SystemOppID))
                        {
                            GarrolinCore.getGarrolinDBInstance()
                                    .updateOpportunityOppDeltaBySystemOppID(
                                            oppDelta.SystemOppID,
                                            key,
                                            val);
                        }

                        // Update opportunities by the Unique Opportunity ID
                        if (!TextUtils
                                .isEmpty(oppDelta.UniqueOppID))
                        {
                            GarrolinCore.getGarrolinDBInstance()
                                    .updateOpportunityOppDeltaByUniqueOppID(
                                            oppDelta.UniqueOppID,
                                            key,
                                            val);
                        }
                    }
                }
            }
        }
    }


    private void processUpdateMessage(UpdateMessage message)
    {
        JRGLog.log(message);

        if (message != null
                && !EmptyUtils
                .isListEmpty(message.Update))
        {
            for (UpdateMessage.Update update : message.Update)
            {
                if (update != null)
                {
                    JRGLog.d(String.format("%s.processUpdateMessage", TAG), String.format("ObjectID: %s ObjectType: %s Updates: %s", update.ObjectID, update.ObjectType, update.Updates));

                    // An Update with no Updates list or no ObjectType is only logged.
                    if (!EmptyUtils
                            .isListEmpty(update.Updates)
                            && !TextUtils
                            .isEmpty(update.ObjectType))
                    {
                        for (UpdateMessage.Updates updates : update.Updates)
                        {
                            if (updates != null)
                            {
                                JRGLog.d(String.format("%s.processUpdateMessage", TAG), String.format("ID: %s Key: %s Val: %s", updates.id, updates.key, updates.val));

                                String key = updates.key;
                                String val = null;

                                if (updates.val != null)
                                {
                                    // Same mapping as for opportunity deltas, except that a null
                                    // val stays null instead of being compared.
                                    val = updates.val.equals("true") ? "1"
                                            : updates.val
                                            .equals("false") ? "0" : updates.val;
                                }

                                // ObjectType is matched case-sensitively, and types other than
                                // HotZone and Profile are ignored. The entry's own id takes
                                // precedence over the parent ObjectID; e.g. an empty id with
                                // ObjectID "h1" updates h1.
                                if (update.ObjectType.equals("HotZone"))
                                {
                                    if (!TextUtils
                                            .isEmpty(updates.id))
                                    {
                                        GarrolinDatabase
                                                .getInstance(GarrolinCore.getInstance())
                                                .updateHotZonesByUpdate(
                                                        updates.id,
                                                        key,
                                                        val);
                                    }
                                    else if (!TextUtils
                                            .isEmpty(update.ObjectID))
                                    {
                                        GarrolinDatabase
                                                .getInstance(GarrolinCore.getInstance())
                                                .updateHotZonesByUpdate(
                                                        update.ObjectID,
                                                        key,
                                                        val);
                                    }
                                    else
                                    {
                                        JRGLog.d(String.format("%s.processUpdateMessage", TAG), "No ID provided for HotZone");
                                    }
                                }

                                if (update.ObjectType.equals("Profile"))
                                {
                                    // Every Profile update writes its key and value to the stored
                                    // user profile, whatever the key.
                                    GarrolinDatabase
                                            .getInstance(GarrolinCore.getInstance())
                                            .updateUserProfileByUpdate(key, val);

                                    // This key and VIPStatus below are also sent as user
                                    // properties to Amplitude, Firebase Analytics and Leanplum.
                                    // Each uses the name from LeanplumHelper.UserProperty and the
                                    // already mapped value.
                                    if (key.equals("VIPMaintenance"))
                                    {
                                        AmplitudeHelper
                                                .set(new HashMapUtils().addIfNotNull(LeanplumHelper.UserProperty.VIP_MAINTENANCE.toString(), val));

                                        FirebaseAnalyticsHelper.setUserProperty(new HashMapUtils().addIfNotNull(LeanplumHelper.UserProperty.VIP_MAINTENANCE.toString(), val));

                                        LeanplumHelper.getInstance().setUserAttributes(new HashMapUtils().addIfNotNull(LeanplumHelper.UserProperty.VIP_MAINTENANCE.toString(), val)
                                                , true, false);
                                    }

                                    if (key.equals("VIPStatus"))
                                    {
                                        AmplitudeHelper
                                                .set(new HashMapUtils().addIfNotNull(LeanplumHelper.UserProperty.VIP_STATUS.toString(), val));

                                        FirebaseAnalyticsHelper.setUserProperty(new HashMapUtils().addIfNotNull(LeanplumHelper.UserProperty.VIP_STATUS.toString(), val));

                                        LeanplumHelper.getInstance().setUserAttributes(new HashMapUtils().addIfNotNull(LeanplumHelper.UserProperty.VIP_STATUS.toString(), val)
                                                , true, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    public boolean canShowEventTriggerMessage(EventTriggerMessage eventTriggerMessage)
    {
        JRGLog.log(eventTriggerMessage);

        // Is the event trigger type for the "main" Dashboard event tracking?
        return TextUtils.isEmpty(eventTriggerMessage.TriggerType);
    }


    /**
     * When the queue is empty it loads the stored rows, then writes them back and empties the
     * queue again, so neither the database nor the queue is left changed.
     */
    public boolean hasEventTriggerMessages()
    {
        JRGLog.log();

        boolean hasMessages = false;

        // Only an empty queue causes a load, and only then is the table restored. A non-empty
        // queue is searched as it is, and the table is not read.
        boolean loadedFromDB = EmptyUtils.isQueueEmpty(Messages);
        if (loadedFromDB)
            getMessagesFromDBAndClear();

        Iterator<MessageDTO> iter = Messages.iterator();

        // Stops at the first dashboard-type trigger.
        while (iter.hasNext() && !hasMessages)
        {
            MessageDTO cur = iter.next();

            // Look for EventTrigger messages
            if (cur instanceof EventTriggerMessage
                    && canShowEventTriggerMessage((EventTriggerMessage) cur))
            {
                hasMessages = true;
            }
        }

        // put the messages into the DB...
        if (loadedFromDB)
        {
            putMessagesBackInDB();
            Messages.clear();
        }

        return hasMessages;
    }


    public void processEventTriggerMessages()
    {
        JRGLog.log();

        // As elsewhere, an empty queue is filled from the table, and the table is emptied.
        if (EmptyUtils.isQueueEmpty(Messages))
            getMessagesFromDBAndClear();

        Iterator<MessageDTO> iter = Messages.iterator();

        while (iter.hasNext())
        {
            MessageDTO cur = iter.next();

            // Handle the EventTrigger messages
            if (cur instanceof EventTriggerMessage
                    && canShowEventTriggerMessage((EventTriggerMessage) cur))
            {
                // Only dashboard-type triggers (empty TriggerType) are consumed; VIP and other
                // triggers stay queued and are written back below.
                iter.remove();

                // Converted to the correct type, lets process this message
                processEventTriggerMessage((EventTriggerMessage) cur);
            }
        }

        // put the messages into the DB...
        putMessagesBackInDB();
    }

    // If the VIP activity gets an event trigger message, does it need to be processed?
    public boolean canShowVIPEventTriggerMessage(EventTriggerMessage eventTriggerMessage)
    {
        JRGLog.log(eventTriggerMessage);

        // Is the event trigger type for the VIP event tracking?
        return !TextUtils.isEmpty(eventTriggerMessage.TriggerType) && eventTriggerMessage.TriggerType.equalsIgnoreCase("VIP");
    }


    public boolean hasVIPEventTriggerMessages()
    {
        JRGLog.log();

        boolean hasMessages = false;

        // Mirrors hasEventTriggerMessages with the VIP test: only an empty queue is loaded, and in
        // that case the table is restored and the queue emptied afterwards.
        boolean loadedFromDB = EmptyUtils.isQueueEmpty(Messages);
        if (loadedFromDB)
            getMessagesFromDBAndClear();

        Iterator<MessageDTO> iter = Messages.iterator();

        while (iter.hasNext() && !hasMessages)
        {
            MessageDTO cur = iter.next();

            // Look for VIP EventTrigger messages
            if (cur instanceof EventTriggerMessage
                    && canShowVIPEventTriggerMessage((EventTriggerMessage) cur))
            {
                hasMessages = true;
            }
        }

        // put the messages into the DB...
        if (loadedFromDB)
        {
            putMessagesBackInDB();
            Messages.clear();
        }

        return hasMessages;
    }


    public void processVIPEventTriggerMessages()
    {
        JRGLog.log();

        if (EmptyUtils.isQueueEmpty(Messages))
            getMessagesFromDBAndClear();

        Iterator<MessageDTO> iter = Messages.iterator();

        while (iter.hasNext())
        {
            MessageDTO cur = iter.next();

            // Handle the EventTrigger messages
            if (cur instanceof EventTriggerMessage
                    && canShowVIPEventTriggerMessage((EventTriggerMessage) cur))
            {
                // Only VIP triggers are consumed. Both kinds go to processEventTriggerMessage, so
                // the tagging itself does not depend on TriggerType.
                iter.remove();

                // Converted to the correct type, lets process this message
                processEventTriggerMessage((EventTriggerMessage) cur);
            }
        }

        // put the messages into the DB...
        putMessagesBackInDB();
    }


    private void processEventTriggerMessage(EventTriggerMessage message)
    {
        JRGLog.log(message);

        if (message != null)
        {
            // Example: properties [(a,1),(b,2),(a,3)] give {a=3, b=2}, since a later duplicate Key
            // overwrites the earlier value. With null EventProperties, the event is tagged with an
            // empty map.
            Map<String, Object> map = new HashMap<>();

            // Append any new parameters we received
            if (message.EventProperties != null)
            {
                for (EventTriggerMessage.EventProperty prop : message.EventProperties)
                {
                    map.put(prop.Key, prop.Val);
                }
            }

            // Tag the generic event
            EventHandler
                    .getInstance()
                    .tagGenericEventTrackerEvent(message.EventType, map);
        }
    }


    public int getMessageCount()
    {
        // Size of the in-memory queue only; stored rows are not counted.
        return Messages.size();
    }
}
