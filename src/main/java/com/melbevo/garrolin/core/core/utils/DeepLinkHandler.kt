package com.melbevo.garrolin.core.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.enums.ActionType
import com.melbevo.garrolin.core.utils.JRGLog
import org.json.JSONObject
import java.util.Locale

object DeepLinkHandler {
    /**
     * Holds only the latest parse. It is null before the first parseDeepLinkUri and after
     * clearDeepLink.
     */
    private var deepLink: DeepLink? = null
    private val TAG = DeepLinkHandler::class.java.simpleName

    // Campaign
    private const val CAMPAIGN_DEEP_LINK = "/Campaign/"

    // Navigation
    private const val NAVIGATION_DEEP_LINK = "/Navigation/"

    // Opportunity
    private const val OPPORTUNITY_DEEP_LINK = "/Opportunity/"

    @JvmStatic
    fun parseDeepLinkUri(deepLinkUri: Uri) {
        JRGLog.d(TAG, String.format(Locale.US, "parseDeepLinkUri(%s)", deepLinkUri))

        // Prefixes are matched case-insensitively, but the rest of the path keeps its original
        // case.
        val path = deepLinkUri.path
        // The pkg value goes into the constructor's jsonObjectString slot, so jsonObject is
        // non-null only if pkg holds a parseable JSON object.
        val packageName = deepLinkUri.getQueryParameter("pkg")
        // A missing path and an unknown prefix both fall back to a plain DeepLink to DASHBOARD
        // with no JSON.
        deepLink = if (path == null) {
            deepLinkUri.let {
                DeepLink(
                    NavigationDeepLink.DASHBOARD,
                    null,
                    it
                )
            }
        } else if (path.startsWith(CAMPAIGN_DEEP_LINK, ignoreCase = true)) {
            deepLinkUri.let {
                // replace removes every case-insensitive occurrence of the prefix, not only the
                // leading one. For example, "/campaign/42" leaves "42" as the campaign ID.
                CampaignDeepLink(
                    path.replace(CAMPAIGN_DEEP_LINK, "", ignoreCase = true),
                    packageName,
                    it
                )
            }
        } else if (path.startsWith(NAVIGATION_DEEP_LINK, ignoreCase = true)) {
            deepLinkUri.let {
                NavigationDeepLink(
                    path.replace(NAVIGATION_DEEP_LINK, "", ignoreCase = true),
                    packageName,
                    it
                )
            }
        } else if (path.startsWith(OPPORTUNITY_DEEP_LINK, ignoreCase = true)) {
            deepLinkUri.let {
                OpportunityDeepLink(
                    path.replace(OPPORTUNITY_DEEP_LINK, "", ignoreCase = true),
                    packageName,
                    it
                )
            }
        } else {
            deepLinkUri.let {
                DeepLink(
                    NavigationDeepLink.DASHBOARD,
                    null,
                    it
                )
            }
        }
    }

    @JvmStatic
    fun getActionUriBuilder(actionType: ActionType): Uri.Builder {
        val builder = Uri.Builder()
        builder.scheme("jrg")
        builder.authority(GarrolinCore.getInstance().packageName)
        // Navigation types get two segments, "Navigation" and then the action. The four
        // opportunity types get only "Opportunity" and rely on the action query parameter. Any
        // other type gets no path.
        when (actionType) {
            // Navigation
            ActionType.ALERTS, ActionType.CHALLENGES, ActionType.CONTESTS, ActionType.DAILY_REWARD, ActionType.DASHBOARD, ActionType.EARN_MORE_TOKENS, ActionType.FEEDBACK, ActionType.FEEDBACK_CONFUSED, ActionType.FEEDBACK_CONTACT_SUPPORT, ActionType.FEEDBACK_FAQS, ActionType.FEEDBACK_REVIEW, ActionType.FEEDBACK_SHARE, ActionType.FRIENDS, ActionType.INSTANT_REWARDS, ActionType.PRIZE_WHEEL, ActionType.RECENT_WINNERS, ActionType.REDEEM_CASH, ActionType.REGISTER, ActionType.SETTINGS, ActionType.TODAYS_BONUS, ActionType.WALLET, ActionType.VIP -> {
                // The regex removes the slashes so the prefix becomes the single segment
                // "Navigation"; appendPath would otherwise encode the slashes inside the segment.
                builder.appendPath(NAVIGATION_DEEP_LINK.replace("\\/".toRegex(), ""))
                builder.appendPath(actionType.toString())
            }
            // Opportunity
            ActionType.CPI_DETAIL, ActionType.CPI_WALL, ActionType.CPI_SCROLL, ActionType.OPPORTUNITY -> builder.appendPath(
                OPPORTUNITY_DEEP_LINK.replace(
                    "\\/".toRegex(),
                    ""
                )
            )
            else -> {}
        }
        // Added for every action type, including the ones that got no path segment.
        builder.appendQueryParameter(QueryParams.ACTION, actionType.toString())
        return builder
    }

    /**
     * Reading does not clear the stored link. It keeps being returned until clearDeepLink runs.
     */
    @JvmStatic
    fun getDeepLink(): DeepLink? {
        JRGLog.d(TAG, "getDeepLink()")
        return deepLink
    }

    @JvmStatic
    fun clearDeepLink() {
        JRGLog.d(TAG, "clearDeepLink()")
        deepLink = null
    }

    /**
     * Uses the same prefix rules as parseDeepLinkUri without touching the stored link. A match
     * calls the matching listener method and returns true. A null path, such as from an opaque URI
     * like "mailto:x", an unknown prefix or any exception calls
     * thisIsNotTheDeepLinkURLYouAreLookingFor and returns false. A null listener still gets the
     * Boolean.
     */
    @JvmStatic
    fun isDeepLinkURL(deeplink: String?, listener: IsDeepLinkURLListener?): Boolean {
        JRGLog.d(TAG, String.format(Locale.US, "isDeepLinkURL(%s)", deeplink))

        try {
            // Uri.parse throws on a null string, and the catch below turns that into false.
            val deepLinkUri = Uri.parse(deeplink)
            var packageName: String?
            val path = deepLinkUri.path
            packageName = deepLinkUri.getQueryParameter("pkg")
            if (path == null) {
                listener?.thisIsNotTheDeepLinkURLYouAreLookingFor()
                return false
            } else if (path.startsWith(CAMPAIGN_DEEP_LINK, ignoreCase = true)) {
                listener?.isCampaignDeepLink(
                    CampaignDeepLink(
                        path.replace(CAMPAIGN_DEEP_LINK, "", ignoreCase = true), packageName, deepLinkUri
                    )
                )
            } else if (path.startsWith(NAVIGATION_DEEP_LINK, ignoreCase = true)) {
                listener?.isNavigationDeepLink(
                    NavigationDeepLink(
                        path.replace(
                            NAVIGATION_DEEP_LINK, "",
                            ignoreCase = true
                        ), packageName, deepLinkUri
                    )
                )
            } else if (path.startsWith(OPPORTUNITY_DEEP_LINK, ignoreCase = true)) {
                listener?.isOpportunityDeepLink(
                    OpportunityDeepLink(
                        path.replace(
                            OPPORTUNITY_DEEP_LINK, "", ignoreCase = true
                        ), packageName, deepLinkUri
                    )
                )
            } else {
                listener?.thisIsNotTheDeepLinkURLYouAreLookingFor()
                return false
            }
        } catch (exception: Exception) {
            // Also reached when a listener method throws, so that listener hears both the match
            // and the rejection.
            listener?.thisIsNotTheDeepLinkURLYouAreLookingFor()
            return false
        }

        return true
    }

    fun openUrl(context: Context, url: String?, extras: Bundle?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (extras != null) {
            i.putExtras(extras)
        }
        val pm = context.packageManager
        // Find the activities that can handle the link.
        val packages = pm.queryIntentActivities(i, 0)
        // Nothing is started when no activity can handle the link.
        if (packages != null && packages.size != 0) {
            // Prefer this app's own activity if it is listed.
            packages.forEach {
                // Matching is a substring test on the activity class name. If several activities
                // match, the package of the last one is kept.
                if (it != null && it.activityInfo != null && it.activityInfo.name != null) {
                    if (it.activityInfo.name.contains(context.packageName)) {
                        // Setting the package limits resolution to that app, so other handlers are
                        // not offered.
                        i.setPackage(it.activityInfo.packageName)
                    }
                }
            }
            // Open the Intent.
            try {
                context.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, String.format("Activity you are trying to start doesn't exist or isn't exported in manifest: %s", e))
            }
        }
    }

    interface IsDeepLinkURLListener {
        fun isCampaignDeepLink(deepLink: CampaignDeepLink)
        fun isNavigationDeepLink(deepLink: NavigationDeepLink)
        fun isOpportunityDeepLink(deepLink: OpportunityDeepLink)
        fun thisIsNotTheDeepLinkURLYouAreLookingFor()
    }

    /**
     * mDeepLink is the path left after the prefix, or DASHBOARD in the fallback case. Each
     * subclass exposes it under its own name.
     */
    open class DeepLink(
        val mDeepLink: String,
        jsonObjectString: String?,
        val uri: Uri
    ) {
        /**
         * A null or empty string, or text that is not a JSON object, leaves jsonObject null. Parse
         * errors are printed, not thrown.
         */
        val jsonObject: JSONObject? = if (!TextUtils.isEmpty(jsonObjectString)) {
            try {
                JSONObject(jsonObjectString)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        val deepLink: String
            get() = mDeepLink
    }

    class CampaignDeepLink(deepLink: String, jsonObjectString: String?, uri: Uri) : DeepLink(deepLink, jsonObjectString, uri) {
        val campaignID: String
            get() = deepLink
    }

    class OpportunityDeepLink : DeepLink {
        val mCampaignID: String?

        constructor(deepLink: String, jsonObjectString: String?, uri: Uri) : super(deepLink, jsonObjectString, uri) {
            mCampaignID = uri.getQueryParameter(QueryParams.CAMPAIGN_ID)
        }

        constructor(deepLink: String, campaignID: String?, jsonObjectString: String?, uri: Uri) : super(deepLink, jsonObjectString, uri) {
            mCampaignID = campaignID
        }

        val opportunityID: String
            get() = deepLink

        /**
         * The JSON "CampaignID" wins. If there is no JSON, or the key is missing and getString
         * throws, the result is mCampaignID.
         */
        val campaignID: String?
            get() = try {
                jsonObject?.getString("CampaignID") ?: mCampaignID
            } catch (e: Exception) {
                mCampaignID
            }
    }

    object QueryParams {
        const val ACTION = "action"
        const val CAMPAIGN_ID = "campaignId"
        const val OPP_ID = "oppId"
        const val CODE = "code"
        const val MESSAGE_ID = "message_id"
        const val MESSAGE = "message"
        const val UNIQUE_OPP_ID = "uniqueOppId"
        const val REFERRER = "referrer"
        const val SCROLL = "scroll"
    }

    /**
     * destination is the path left after /Navigation/, for example "WALLET". A lowercase link such
     * as /navigation/wallet gives "wallet", which differs from the upper-case constants below.
     */
    class NavigationDeepLink(deepLink: String, jsonObjectString: String?, uri: Uri) : DeepLink(deepLink, jsonObjectString, uri) {
        val destination: String
            get() = deepLink

        companion object {
            const val ALERTS = "ALERTS"
            const val CHALLENGES = "CHALLENGES"
            const val CONTESTS = "CONTESTS"
            const val DAILY_REWARD = "DAILY_REWARD"
            const val DASHBOARD = "DASHBOARD"
            const val EARN_MORE_TOKENS = "EARN_MORE_TOKENS"
            const val FEEDBACK = "FEEDBACK"
            const val FEEDBACK_CONFUSED = "FEEDBACK_CONFUSED"
            const val FEEDBACK_CONTACT_SUPPORT = "FEEDBACK_CONTACT_SUPPORT"
            const val FEEDBACK_FAQS = "FEEDBACK_FAQS"
            const val FEEDBACK_REVIEW = "FEEDBACK_REVIEW"
            const val FEEDBACK_SHARE = "FEEDBACK_SHARE"
            const val FRIENDS = "FRIENDS"
            const val INSTANT_REWARDS = "INSTANT_REWARDS"
            const val PRIZE_WHEEL = "PRIZE_WHEEL"
            const val RECENT_WINNERS = "RECENT_WINNERS"
            const val REDEEM_CASH = "REDEEM_CASH"
            const val REGISTER = "REGISTER"
            const val SETTINGS = "SETTINGS"
            const val TODAYS_BONUS = "TODAYS_BONUS"
            const val VIP = "VIP"
            const val WALLET = "WALLET"
        }
    }
}
