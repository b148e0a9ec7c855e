/*
 * Holds one winner record, with fields mapped to JSON keys through Gson's SerializedName, and
 * formats parts of it for display. getFirstNameLastName shortens the surname to an initial.
 * getCityState joins the location parts. getWinTimeDate rewrites the stored timestamp in
 * month/day/year form. updateKeyValue defers to BaseEntity and only narrows the return type.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WinnersEntity() : BaseEntity() {

    /**
     * Has no SerializedName, so Gson matches it by its own name, id.
     */
    var id: Int = 0

    @SerializedName("City")
    var city: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("FirstName")
    var firstName: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("ImgSrc")
    var imgSrc: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("isCash")
    var isCash: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isRaf")
    var isRaf: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isToken")
    var isToken: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("LastName")
    var lastName: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Line1")
    var line1: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Line2")
    var line2: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("PrizeType")
    var prizeType: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("PrizeValue")
    var prizeValue: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("QuickDescription")
    var quickDescription: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("State")
    var state: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("UserID")
    var userID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("view")
    var view: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("WinTime")
    var winTime: String? = EmptyUtils.DEFAULT_STRING

    /**
     * Sets every mapped field, leaving id at 0.
     */
    constructor(
        city: String?,
        firstName: String?,
        imgSrc: String?,
        isCash: Boolean,
        isRaf: Boolean,
        isToken: Boolean,
        lastName: String?,
        line1: String?,
        line2: String?,
        prizeType: String?,
        prizeValue: Int,
        quickDescription: String?,
        state: String?,
        userID: String?,
        view: String?,
        winTime: String?
    ) : this() {
        this.city = city
        this.firstName = firstName
        this.imgSrc = imgSrc
        this.isCash = isCash
        this.isRaf = isRaf
        this.isToken = isToken
        this.lastName = lastName
        this.line1 = line1
        this.line2 = line2
        this.prizeType = prizeType
        this.prizeValue = prizeValue
        this.quickDescription = quickDescription
        this.state = state
        this.userID = userID
        this.view = view
        this.winTime = winTime
    }

    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): WinnersEntity {
        // The cast throws if the base returns anything other than a WinnersEntity.
        return super.updateKeyValue(key, value) as WinnersEntity
    }

    fun getFirstNameLastName(): String? {
        // The trim drops every character at or below a space, so a blank surname counts as empty.
        // For example, "Ann" with " smith " gives "Ann S.", while an empty surname returns
        // firstName unchanged, which may be null.
        if (!TextUtils.isEmpty(lastName?.trim { char -> char <= ' ' })) {
            return String.format(
                "%s %s.",
                firstName,
                lastName!!.trim { char -> char <= ' ' }.subSequence(0, 1).toString().uppercase(Locale.getDefault())
            )
        }
        return firstName
    }

    fun getCityState(): String {
        val hasCity = !TextUtils.isEmpty(city)
        val hasState = !TextUtils.isEmpty(state)

        // A separator is added only when both parts exist. "Austin" and "TX" give "Austin, TX",
        // and a state alone gives "TX". Whitespace-only values still count as present.
        val separator = if (hasCity && hasState) ", " else ""
        return String.format(
            "%s%s%s",
            if (hasCity) city else "",
            separator,
            if (hasState) state else ""
        )
    }

    fun getWinTimeDate(): String {

        var d: Date? = null
        // Expects the stored text as "yyyy-MM-dd HH:mm:ss". A null or unparsable winTime throws
        // here and leaves d null.
        try {
            d = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            ).parse(winTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Formatting a null d throws, so a failed parse ends in the catch below.
        try {
            val formatter =
                SimpleDateFormat("MM/dd/yyyy", Locale.US)
            return formatter.format(d)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or format failure yields an empty string instead of a date.
            return ""
        }

    }

}
