/*
 * Holds one winner record, filled by Gson through the SerializedName keys or built by callers with
 * the full constructor, and turns its raw fields into display text. getCityState joins the
 * location, getFirstNameLastName shortens the surname to an initial, and getWinTimeDate reformats
 * the server timestamp. Each returns empty or fallback text rather than throwing when fields are
 * missing.
 */
package com.melbevo.garrolin.core.core.data.room

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WinnersEntity : BaseEntity {

    var id: Int = 0

    // region: Entity fields from Json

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

    // endregion

    constructor() : super()

    constructor(city: String?,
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
                winTime: String?) : super() {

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
        return super.updateKeyValue(key, value) as WinnersEntity
    }

    fun getCityState(): String {
        val hasCity = !TextUtils.isEmpty(city)
        val hasState = !TextUtils.isEmpty(state)
        // The separator appears only when both parts are present: city "Austin" and state "TX"
        // give "Austin, TX", state alone gives "TX", and null or empty values for both give an
        // empty string.
        val commaNeeded = hasCity && hasState

        return String.format("%s%s%s",
                if (hasCity) city else "",
                if (commaNeeded) ", " else "",
                if (hasState) state else "")
    }

    fun getFirstNameLastName(): String? {
        // Trimming drops every char at or below space, so first name "Jane" with last name " smith
        // " yields "Jane S.", while a blank or null last name returns firstName unchanged, which
        // may itself be null.
        return if (!TextUtils.isEmpty(lastName?.trim { it <= ' ' })) {
            val prettyName = String.format("%s %s.",
                    firstName,
                    lastName!!.trim { it <= ' ' }.substring(0, 1).toUpperCase())
            prettyName
        } else {
            firstName
        }
    }

    fun getWinTimeDate(): String {
        // date stays null when winTime is null or does not match the server pattern.
        var date: Date? = null
        // Locale.US keeps parsing and formatting independent of the device locale.
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        try {
            date = serverDateFormat.parse(winTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var formatDate = ""
        val cardDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        try {
            // Formatting a null date throws, and the exception is caught here, so any parse
            // failure ends as an empty string.
            formatDate = cardDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return formatDate
    }
}
