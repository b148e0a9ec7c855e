/*
 * Describes a hot zone tile: an action link, an image, a title, enabled, fulfilled and alert
 * flags, and a sort position, all read from JSON through the SerializedName keys. getDefaultData
 * builds a fixed list that can be used without server data, and updateKeyValue edits single fields
 * through BaseEntity.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class HotZonesEntity : BaseEntity {
    /**
     * The id is read from either the ID key or the Hot_Zone_ID key, so both payload shapes fill
     * the same field.
     */
    @SerializedName(value = "ID", alternate = ["Hot_Zone_ID"])
    var id: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("Action_URL")
    var actionUrl: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Image_URL")
    var imageUrl: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Title")
    var title: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("isEnabled")
    var isEnabled: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isFulfilled")
    var isFulfilled: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("ordering")
    var ordering: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("alertAvailable")
    var alertAvailable: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    constructor() : super()

    constructor(id: Int, actionUrl: String, imageUrl: String, title: String, isEnabled: Boolean, isFulfilled: Boolean, ordering: Int, alertAvailable: Boolean) {
        this.id = id
        this.actionUrl = actionUrl
        this.imageUrl = imageUrl
        this.title = title
        this.isEnabled = isEnabled
        this.isFulfilled = isFulfilled
        this.ordering = ordering
        this.alertAvailable = alertAvailable
    }

    /**
     * The cast returns this type for chaining, and it throws ClassCastException if the base
     * returns another class.
     */
    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): HotZonesEntity {
        return super.updateKeyValue(key, value) as HotZonesEntity
    }

    companion object {
        @JvmStatic
        fun getDefaultData(): List<HotZonesEntity> {
            return listOf(
                    HotZonesEntity(1, "jrg://com.garrolin.scratch/Navigation/FRIENDS", "https://cdn.app.example/images/hot_zones/ShareWithFriendsIcon.png?v=1", "Share With Friends", true, false, 1, false),
                    HotZonesEntity(2, "jrg://com.garrolin.scratch/Navigation/CONTESTS", "https://cdn.app.example/images/hot_zones/EnterContestIcon.png?v=1", "Contests", true, false, 2, false),
                    HotZonesEntity(3, "jrg://com.garrolin.scratch/Navigation/PRIZE_WHEEL", "https://cdn.app.example/images/hot_zones/hot_zones_spinwheel.png?v=1", "Prize Wheel", true, false, 3, false)
            )
        }
    }
}
