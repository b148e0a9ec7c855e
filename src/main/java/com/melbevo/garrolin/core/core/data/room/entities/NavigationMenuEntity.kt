/*
 * Models one navigation menu item, with an action key, icon, title, link and view name read from
 * capitalized JSON keys. getDefaultData returns a built-in menu of eight items. Its VIP icon
 * depends on the stored user profile, which is looked up through GarrolinDatabase at call time.
 * updateKeyValue edits single fields through BaseEntity.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class NavigationMenuEntity : BaseEntity {
    /**
     * id has no SerializedName and no constructor sets it, so every default item keeps
     * EmptyUtils.DEFAULT_INTEGER.
     */
    var id: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("Action")
    var action: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Icon")
    var icon: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Title")
    var title: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("URL")
    var url: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("View")
    var view: String? = EmptyUtils.DEFAULT_STRING

    constructor() : super()

    constructor(action: String, icon: String, title: String, url: String, view: String) {
        this.action = action
        this.icon = icon
        this.title = title
        this.url = url
        this.view = view
    }

    /**
     * The cast returns this type to callers, and it throws ClassCastException if the base returns
     * another class.
     */
    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): NavigationMenuEntity {
        return super.updateKeyValue(key, value) as NavigationMenuEntity
    }
    companion object {
        @JvmStatic
        fun getDefaultData(): List<NavigationMenuEntity> {
            return listOf(
                    NavigationMenuEntity("INSTANT_REWARDS", "https://cdn.app.example/images/menu_icon/INSTANT_REWARDS.png", "Get Gift Cards", "jrg://com.garrolin.scratch/Navigation/INSTANT_REWARDS", "mp-instantprizes"),
                    NavigationMenuEntity("CONTESTS", "https://cdn.app.example/images/menu_icon/CONTESTS.png", "Enter Contests", "jrg://com.garrolin.scratch/Navigation/CONTESTS", "mp-contests"),
                    NavigationMenuEntity("TODAYS_BONUS", "https://cdn.app.example/images/menu_icon/TODAYS_BONUS.png", "Today's Bonus", "jrg://com.garrolin.scratch/Navigation/TODAYS_BONUS", "mp-daily-bonus"),
                    NavigationMenuEntity("EARN_MORE_TOKENS", "https://cdn.app.example/images/menu_icon/EARN_MORE_TOKENS.png", "Get More Tokens", "jrg://com.garrolin.scratch/Navigation/EARN_MORE_TOKENS", "mp-getmoretokens"),
                    NavigationMenuEntity("VIP", getVIPIcon(), "VIP", "jrg://com.garrolin.scratch/Navigation/VIP", ""),
                    NavigationMenuEntity("FRIENDS", "https://cdn.app.example/images/menu_icon/FRIENDS.png", "Share", "jrg://com.garrolin.scratch/Navigation/FRIENDS", "refer"),
                    NavigationMenuEntity("REDEEM_CASH", "https://cdn.app.example/images/menu_icon/REDEEM_CASH.png", "Redeem Cash", "jrg://com.garrolin.scratch/Navigation/REDEEM_CASH", "cashwall"),
                    NavigationMenuEntity("RECENT_WINNERS", "https://cdn.app.example/images/menu_icon/RECENT_WINNERS.png", "Recent Winners", "jrg://com.garrolin.scratch/Navigation/RECENT_WINNERS", "")
            )
        }

        /**
         * Queries the stored user profile and picks an icon from its VIPStatus. It matches words
         * anywhere in the status and ignores case.
         */
        private fun getVIPIcon() : String {
            val user = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()
            // Branches are tried from top to bottom, and the first match wins. A status of "Gold
            // Member" gives the gold icon, while one containing both "silver" and "gold" gives
            // silver. A null profile, a null status or a status with none of these words falls
            // through to the else icon.
            return when {
                user?.VIPStatus?.contains("outsider", true) == true -> "https://cdn.app.example/images/menu_icon/VIP_2_OUTSIDER.png"
                user?.VIPStatus?.contains("insider", true) == true -> "https://cdn.app.example/images/menu_icon/VIP_2_INSIDER.png"
                user?.VIPStatus?.contains("bronze", true) == true -> "https://cdn.app.example/images/menu_icon/VIP_2_BRONZE.png"
                user?.VIPStatus?.contains("silver", true) == true -> "https://cdn.app.example/images/menu_icon/VIP_2_SILVER.png"
                user?.VIPStatus?.contains("gold", true) == true -> "https://cdn.app.example/images/menu_icon/VIP_2_GOLD.png"
                user?.VIPStatus?.contains("diamond", true) == true -> "https://cdn.app.example/images/menu_icon/VIP_2_DIAMOND.png"
                else -> {
                    "https://cdn.app.example/images/menu_icon/VIP_2_GET.png"
                }
            }
        }
    }
}
