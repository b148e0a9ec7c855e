/*
 * Holds a user's crowns, money and tokens, mapped by Gson from capitalized JSON keys. It is built
 * empty or from the three values, and single fields can then be changed through updateKeyValue.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class UserBankEntity : BaseEntity {
    var id: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("Crowns")
    var crowns: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("Money")
    var money: Float = EmptyUtils.DEFAULT_FLOAT

    @SerializedName("Tokens")
    var tokens: Int = EmptyUtils.DEFAULT_INTEGER

    constructor()


    constructor(
        crowns: Int, money: Float, tokens: Int,
    ) {
        this.id = EmptyUtils.DEFAULT_INTEGER
        this.crowns = crowns
        this.money = money
        this.tokens = tokens
    }

    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): UserBankEntity {
        // Narrows the base result to UserBankEntity so callers can chain without a cast; the cast
        // throws ClassCastException if the base call returns another type.
        return super.updateKeyValue(key, value) as UserBankEntity
    }
}
