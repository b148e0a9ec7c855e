/*
 * Gson model for a list of promoted items, each carrying display, link, campaign and reward
 * strings read under the JSON keys named in the companion object. The outer model holds only the
 * nullable list, and each entry is an AppInstallListItem. The item's Int fields are non-null and
 * start at 0, while every string field may stay null when its key is absent.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppInstallCacheJson : CacheJson() {
    @SerializedName("AppInstallList")
    val AppInstallList: List<AppInstallListItem>? = null

    /**
     * Declared inner, so each item belongs to an enclosing AppInstallCacheJson instance; the item
     * is Serializable, but the outer class does not implement Serializable.
     */
    inner class AppInstallListItem : Serializable {
        @SerializedName("image_dir")
        val image_dir: String? = null

        @SerializedName("template")
        val template: Int = 0

        @SerializedName("type")
        val type: String? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("xenabled")
        val xenabled: Int = 0

        @SerializedName("com_package")
        val com_package: String? = null

        @SerializedName("xposition")
        val xposition: String? = null

        /**
         * The four campaign fields are var, unlike the other item fields, so they can be
         * reassigned after parsing.
         */
        @SerializedName("CampaignID")
        var CampaignID: String? = null

        @SerializedName("CampaignName")
        var CampaignName: String? = null

        @SerializedName("WallType")
        var WallType: String? = null

        @SerializedName("CampaignSource")
        var CampaignSource: String? = null

        @SerializedName("EngageButtonMessage")
        val EngageButtonMessage: String? = null

        @SerializedName("RewardType")
        val RewardType: String? = null

        @SerializedName("RewardValue")
        val RewardValue: String? = null

        @SerializedName("Url")
        val Url: String? = null


    }

    /**
     * String copies of the JSON key names used by the fields above; APPINSTALL_KEY and
     * VIDEO_APPINSTALL_KEY are not field keys of this class.
     */
    companion object {
        const val APPINSTALL_KEY = "appinstall"
        const val APP_INSTALL_LIST = "AppInstallList"
        const val IMAGE_DIR = "image_dir"
        const val TEMPLATE = "template"
        const val TYPE = "type"
        const val LINK = "link"
        const val XENABLED = "xenabled"
        const val COM_PACKAGE = "com_package"
        const val XPOSITION = "xposition"
        const val CAMPAIGN_ID = "CampaignID"
        const val CAMPAIGN_NAME = "CampaignName"
        const val WALL_TYPE = "WallType"
        const val CAMPAIGN_SOURCE = "CampaignSource"
        const val ENGAGE_BUTTON_MESSAGE = "EngageButtonMessage"
        const val REWARD_TYPE = "RewardType"
        const val REWARD_VALUE = "RewardValue"
        const val URL = "Url"
        const val VIDEO_APPINSTALL_KEY = "video-appinstall"
    }


}
