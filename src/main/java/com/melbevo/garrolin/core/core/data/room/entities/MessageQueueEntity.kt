/*
 * Stores a queued message as a type and a message body. Its integer id has no SerializedName, so
 * JSON uses the field name for it.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class MessageQueueEntity : BaseEntity {

    constructor() {
        this.id = EmptyUtils.DEFAULT_INTEGER
        this.type = EmptyUtils.DEFAULT_STRING
        this.message = EmptyUtils.DEFAULT_STRING
    }

    /**
     * Constructor bodies run after the property initializers, so these assignments are the values
     * that stay.
     */
    constructor(type: String, message: String) {
        this.id = EmptyUtils.DEFAULT_INTEGER
        this.type = type
        this.message = message
    }

    var id: Int = EmptyUtils.DEFAULT_INTEGER
    @SerializedName("type")
    var type: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("message")
    var message: String? = EmptyUtils.DEFAULT_STRING

    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): MessageQueueEntity {
        return super.updateKeyValue(key, value) as MessageQueueEntity
    }

}
