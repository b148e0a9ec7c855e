/*
 * Holds a user's contest entry count, read from the JSON key "Entries". The one-argument
 * constructor leaves id at its default, and updateKeyValue returns the same type.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class UserContestsEntity : BaseEntity {
    var id: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("Entries")
    var entries: Int = EmptyUtils.DEFAULT_INTEGER

    constructor()

    constructor(
        entries: Int,
    ) {
        this.id = EmptyUtils.DEFAULT_INTEGER
        this.entries = entries
    }

    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): UserContestsEntity {
        return super.updateKeyValue(key, value) as UserContestsEntity
    }

}
