/*
 * Stores incoming server messages as rows of type and payload text, with counts overall or by LIKE
 * pattern. The companion takes Gson objects whose first key names the message type. It skips
 * "XOfTheDay" messages that carry no campaigns and inserts each remaining message one at a time
 * through the database singleton.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.api.dto.MessageDTO
import com.melbevo.garrolin.core.core.api.dto.message.AppOfTheDayMessage
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.MessageQueueEntity
import com.melbevo.garrolin.core.core.utils.EmptyUtils

@Dao
interface MessageQueueDao {
    @Query("SELECT * FROM MessageQueueTable;")
    fun queryMessageQueue(): List<MessageQueueEntity>

    @Query("SELECT COUNT(*) FROM MessageQueueTable;")
    fun getMessagesCount(): Int

    /**
     * The caller supplies any % or _ wildcards. SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT COUNT(*) FROM MessageQueueTable WHERE type LIKE :type")
    fun getMessagesCountLikeType(type: String): Int

    @Query("SELECT COUNT(*) FROM MessageQueueTable WHERE type NOT LIKE :type")
    fun getMessagesCountNotLikeType(type: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessageQueue(vararg messageQueueEntity: MessageQueueEntity)

    @Query("DELETE FROM MessageQueueTable;")
    fun deleteMessageQueue()

    companion object Utils {
        // A null array is ignored and non-object elements are skipped. Each message is inserted
        // separately, so one bad element does not stop the others.
        fun addMultipleMessagesToMessageQueue(messages: JsonArray?) {
            if (messages == null) return

            messages.forEach { jsonElement ->
                if (jsonElement is JsonObject) {
                    addSingleMessageToMessageQueue(jsonElement.asJsonObject)
                }
            }
        }

        // Any exception, such as NoSuchElementException from an empty object or a failed cast, is
        // logged and drops only this message.
        fun addSingleMessageToMessageQueue(jsonObject: JsonObject) {
            try {
                val entry = jsonObject.entrySet().iterator().next()

                // Offers of the day without campaigns are not queued
                if (entry.key == "XOfTheDay") {
                    val message: AppOfTheDayMessage? =
                        MessageDTO.fromJson(
                            "XOfTheDay",
                            entry.value.toString()
                        ) as AppOfTheDayMessage?
                    if (message == null || EmptyUtils.isArrayEmpty(message.campaigns)) {
                        return
                    }
                }

                // The type is the object's first key. Only that first entry is used, so any other
                // keys are ignored.
                val message = MessageQueueEntity(
                    getTypeFromJsonObject(jsonObject),
                    getMessageFromJsonObject(jsonObject)
                )
                GarrolinDatabase.getInstance(GarrolinCore.getInstance()).messageQueueDao()
                    .insertMessageQueue(message)
            } catch (e: Exception) {
                Log.e("GarrolinDB", "Bad JSon added")
            }
        }

        private fun getTypeFromJsonObject(jsonObject: JsonObject?): String {
            return if (jsonObject == null) {
                EmptyUtils.DEFAULT_STRING
            } else {
                jsonObject.entrySet().iterator().next().key
            }
        }

        private fun getMessageFromJsonObject(jsonObject: JsonObject?): String {
            return if (jsonObject == null) {
                EmptyUtils.DEFAULT_STRING
            } else {
                val entry = jsonObject.entrySet().iterator().next()
                // Array values keep their wrapper. {"A":[1,2]} is stored as {"A":[1,2]}, while
                // {"A":{"b":1}} is stored as {"b":1}.
                if (entry.value.isJsonArray) {
                    jsonObject.toString()
                } else {
                    entry.value.toString()
                }
            }
        }
    }
}
