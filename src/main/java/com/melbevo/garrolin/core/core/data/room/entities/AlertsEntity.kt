/*
 * Holds one alert record whose @SerializedName keys map JSON names such as Alert_ID onto Kotlin
 * properties. Every property starts from an EmptyUtils default, so an instance made with no
 * arguments is fully populated. The full constructor chains to the empty one and then overwrites
 * each property. viewType lets the alert be handled through the ViewDataType interface.
 * updateKeyValue sets one property by name at run time, using BaseEntity's reflective lookup on
 * this class's own fields.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.data.model.alerts.ViewDataType
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class AlertsEntity() : BaseEntity(), ViewDataType {
    /**
     * The five flags are nullable, but the full constructor takes non-null Booleans, so only
     * deserialization or direct assignment can leave one null.
     */
    @SerializedName("isClicked")
    var isClicked: Boolean? = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isEnabled")
    var isEnabled: Boolean? = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isFeatured")
    var isFeatured: Boolean? = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isFulfilled")
    var isFulfilled: Boolean? = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isLocked")
    var isLocked: Boolean? = EmptyUtils.DEFAULT_BOOLEAN

    /**
     * alertId is the only non-null property, and both constructors keep it non-null.
     */
    @SerializedName("Alert_ID")
    var alertId: String = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_Action")
    var alertAction: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_Blurb")
    var alertBlurb: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_CampaignID")
    var alertCampaignID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_Category")
    var alertCategory: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_Date")
    var alertDate: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_EndTime")
    var alertEndTime: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_OppID")
    var alertOppID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_StartTime")
    var alertStartTime: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Alert_Title")
    var alertTitle: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Icon_ID")
    var iconID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Icon_Location")
    var iconLocation: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("OppUniqueID")
    var oppUniqueID: String? = EmptyUtils.DEFAULT_STRING

    /**
     * Runs the no-argument constructor first, so the defaults are written and then replaced; any
     * nullable argument passed as null overwrites its default with null.
     */
    constructor(
        alertId: String,
        alertAction: String?,
        alertBlurb: String?,
        alertCampaignID: String?,
        alertCategory: String?,
        alertDate: String?,
        alertEndTime: String?,
        alertOppID: String?,
        alertStartTime: String?,
        alertTitle: String?,
        iconID: String?,
        iconLocation: String?,
        isClicked: Boolean,
        isEnabled: Boolean,
        isFeatured: Boolean,
        isFulfilled: Boolean,
        isLocked: Boolean,
        oppUniqueID: String?
    ) : this() {
        this.alertId = alertId
        this.alertAction = alertAction
        this.alertBlurb = alertBlurb
        this.alertCampaignID = alertCampaignID
        this.alertCategory = alertCategory
        this.alertDate = alertDate
        this.alertEndTime = alertEndTime
        this.alertOppID = alertOppID
        this.alertStartTime = alertStartTime
        this.alertTitle = alertTitle
        this.iconID = iconID
        this.iconLocation = iconLocation
        this.isClicked = isClicked
        this.isEnabled = isEnabled
        this.isFeatured = isFeatured
        this.isFulfilled = isFulfilled
        this.isLocked = isLocked
        this.oppUniqueID = oppUniqueID
    }

    // View type id of alert items
    override val viewType: Int
        get() = 1110

    /**
     * The key must be the Kotlin property name, such as alertId and not Alert_ID, because the
     * lookup matches backing-field names. For example, updateKeyValue("isLocked", "true") sets
     * isLocked to true, and an unknown key leaves the object unchanged; the cast holds because the
     * base method returns this same object.
     */
    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): AlertsEntity {
        val baseEntity = super.updateKeyValue(key, value)
        return baseEntity as AlertsEntity
    }

}
