/*
 * Groups stateless campaign helpers: one rewrites a campaign URI for the popup form, others test
 * store links and reward data by plain string rules, and the rest fill an ImageView or TextView
 * from a one-letter reward type code. Nothing is cached or shared between calls, so they can run
 * in any order.
 */
package com.melbevo.garrolin.core.core.utils

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.melbevo.garrolin.core.core.CampaignWallActivity
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.garrolin.scratch.lib.R
import kotlin.jvm.JvmStatic

/**
 * Campaign related helper functions.
 */
object CampaignUtils {

    /**
     * Adds the popup form query parameter to [uri] when the link action is [LinkAction.FORMPOPUP]
     * and the matching [LeanplumVariables] flag is on.
     */
    @JvmStatic
    fun buildUponUri(linkAction: String?, uri: Uri): Uri {
        // Both conditions must hold. For "webview", or for "formpopup" while the flag is off, the
        // same uri instance comes back untouched. Otherwise appendQueryParameter keeps any
        // existing query and adds form=popup at the end.
        return if (linkAction == LinkAction.FORMPOPUP && LeanplumVariables.FE_POPUP_CAMPAIGNLINKURL.value()) {
            uri.buildUpon().appendQueryParameter("form", "popup").build()
        }
        else {
            uri
        }
    }

    /**
     * Whether [url] points to the Google Play Store or the Samsung Galaxy Store.
     */
    @JvmStatic
    fun isMarketUrl(url: String): Boolean {
        // Matching is by case-sensitive prefix only, so a store link in upper case or with another
        // host is not counted as a market URL.
        return isGooglePlayStoreUrl(url) || isSamsungGalaxyStoreUrl(url)
    }

    private fun isGooglePlayStoreUrl(url: String): Boolean {
        // The web form needs the details path followed directly by a query, so a bare details page
        // with no "?" does not match.
        return url.startsWith("https://play.google.com/store/apps/details?") ||
                url.startsWith("market://details?")
    }

    private fun isSamsungGalaxyStoreUrl(url: String): Boolean {
        return url.startsWith("intent://ProductDetail") ||
                url.startsWith("samsungapps://ProductDetail")
    }

    /**
     * The known link actions of a campaign.
     */
    object LinkAction {
        /**
         * These values are compared with == against the link action in buildUponUri, so the case
         * must match exactly.
         */
        const val FORMPOPUP = "formpopup"

        const val WEBVIEW = "webview"

        const val BROWSER = "browser"

        const val NODETAIL = "nodetail"
    }

    /**
     * An empty or null type or value, or a value of exactly "0", counts as empty. "00" or "0.0"
     * count as a real reward.
     */
    @JvmStatic
    fun isRewardEmpty(rewardType: String?, rewardValue: String?): Boolean =
        TextUtils.isEmpty(rewardType) || TextUtils.isEmpty(rewardValue) ||
                rewardValue.equals("0", ignoreCase = true)

    /**
     * Returns true only for APP_WALL; every other wall type gives false.
     */
    @JvmStatic
    fun isVIP2Phase2(wallEnum: CampaignWallActivity.CampaignWallEnum) =
        wallEnum === CampaignWallActivity.CampaignWallEnum.APP_WALL

    @JvmStatic
    fun setImageViewType(imageView: ImageView?, type: String?) {
        imageView?.apply {
            when {
                // A null type falls back to the tokens icon. An unknown code such as "X" leaves
                // the view's current image in place.
                type == null -> setImageResource(R.drawable.ic_tokens)
                type.equals("T", ignoreCase = true) -> setImageResource(R.drawable.ic_tokens)
                type.equals("R", ignoreCase = true) -> setImageResource(R.drawable.ic_tickets)
                type.equals("C", ignoreCase = true) -> setImageResource(R.drawable.ic_cash)
                type.equals("D", ignoreCase = true) -> setImageResource(R.drawable.ic_crown)
                else -> { }
            }
        }
    }

    @JvmStatic
    fun setTextViewType(textView: TextView?, type: String?) {
        textView?.apply {
            when {
                // Unlike the image helper, a null type clears the text rather than showing Tokens.
                // An unknown code keeps whatever text was there.
                type == null -> setText("")
                type.equals("T", ignoreCase = true) -> setText("Tokens")
                type.equals("R", ignoreCase = true) -> setText("Entries")
                type.equals("C", ignoreCase = true) -> setText("Dollars")
                type.equals("D", ignoreCase = true) -> setText("Crowns")
                else -> { }
            }
        }
    }

    @JvmStatic
    fun setTextViewValue(textView: TextView?, value: String?) {
        // Does nothing when the view is null; the value is shown as given, with no formatting.
        textView?.setText(value)
    }

}
