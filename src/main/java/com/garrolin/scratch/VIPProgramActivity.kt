/*
 * Shows the user's VIP standing. All of it is built once in onCreate from the locally stored user
 * profile, a cached levels image URL and remotely set button texts and links. Each profile field
 * falls back to an empty string or zero when the profile or the field is missing, and each view is
 * then filled or cleared from those values. Button taps pass through onClick to onLinkClicked,
 * which lets DeepLinkHandler sort the configured link into registration, an opportunity lookup or
 * a plain URI launch. A MessageQueueProcessor started at the end of onCreate receives this
 * activity, and showEventTriggerMessage tags an analytics event and can ask a processor for its
 * next message.
 */
package com.garrolin.scratch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.MessageQueueProcessor
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.dto.message.EventTriggerMessage
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.HtmlUtils
import com.melbevo.garrolin.core.core.utils.IntentUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.MelbeVoActivity
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail
import com.melbevo.garrolin.core.core.utils.UriUtils
import com.garrolin.scratch.lib.R

import java.util.Locale

import kotlin.jvm.JvmStatic

class VIPProgramActivity : GarrolinBaseFragmentActivity(), View.OnClickListener {
    companion object {
        /**
         * Puts the caller's referrer under the "referrer" extra, which onCreate reads back for the
         * VIP view event, and passes zero animations so the screen switch is not animated.
         */
        @JvmStatic
        fun launchVIPProgramActivity(activity: Activity, referrer: String) {
            val intent = Intent(activity, VIPProgramActivity::class.java)
            intent.putExtra(
                "referrer",
                referrer
            )
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Every view is looked up by id at the point it is filled, and all values come from local
     * storage or remote variables, so nothing here waits on the network except the image loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_program)
        EventHandler.getInstance()
            .tagVIPProgramViewEvent(IntentUtils.getString(intent, "referrer"))
        val vipLevelsImageUrl = SharedPreferencesHelper.getVIPLevelsImageUrl()
        // A null profile leaves every field below at its default, so the screen still renders with
        // the generic greeting, cleared messages, zero progress and the green border.
        val userProfile =
            GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()
        var firstName = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.firstName)) {
            firstName = userProfile.firstName
        }
        var profileImageURL = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.profileImageURL)) {
            profileImageURL = userProfile.profileImageURL
        }
        var vipAppInstallMessage = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.vipAppInstallMessage)) {
            vipAppInstallMessage = userProfile.vipAppInstallMessage
        }
        var vipAppInstallProgress = 0.0f
        if (userProfile != null) {
            vipAppInstallProgress = userProfile.vipAppInstallProgress
        }
        var vipScratchCardProgress = 0.0f
        if (userProfile != null) {
            vipScratchCardProgress = userProfile.vipScratchCardProgress
        }
        var vipMessage2 = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.vipMessage2)) {
            vipMessage2 = userProfile.vipMessage2
        }
        var vipScratchCardMessage = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.vipScratchCardMessage)) {
            vipScratchCardMessage = userProfile.vipScratchCardMessage
        }
        var vipStatus = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.vipStatus)) {
            vipStatus = userProfile.vipStatus
        }
        var vipStatusImageUrl = ""
        if (userProfile != null && !TextUtils.isEmpty(userProfile.vipStatusImageUrl)) {
            vipStatusImageUrl = userProfile.vipStatusImageUrl
        }
        // The levels image is only requested when a URL was cached; otherwise the view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(vipLevelsImageUrl)) {
            GlideUtils.loadImage(
                GlideUtils.getRequestManager(this),
                vipLevelsImageUrl,
                findViewById<View>(R.id.vip_imageView_2) as ImageView,
                GlideUtils.getDefaultEventMetaData()
            )
        }
        // With a first name of "Ana" the first string resource is formatted with "Ana" and the
        // whole result is uppercased in the default locale; without a name the second, unformatted
        // greeting is used.
        if (!TextUtils.isEmpty(firstName)) {
            (findViewById<View>(R.id.vip_top_text_1) as TextView).text =
                resources.getString(R.string.vip_welcome_back_1, firstName).uppercase(Locale.getDefault())
        } else {
            (findViewById<View>(R.id.vip_top_text_1) as TextView).text =
                resources.getString(R.string.vip_welcome_back_2).uppercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(profileImageURL)) {
            val vipImageView1 = findViewById<View>(R.id.vip_imageView_1) as ImageView
            // Wait for layout so the circle crop can use the measured size of the view
            vipImageView1.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first and the circle-cropped load is issued only once.
                        vipImageView1.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        GlideUtils.loadImageWithCircleCropTransform(
                            this@VIPProgramActivity,
                            profileImageURL,
                            vipImageView1,
                            vipImageView1.measuredWidth,
                            vipImageView1.measuredHeight,
                            GlideUtils.getDefaultEventMetaData()
                        )
                    }
                })
        }
        // Messages are treated as HTML, and an empty value writes an empty string so no text from
        // the layout shows through.
        if (!TextUtils.isEmpty(vipAppInstallMessage)) {
            (findViewById<View>(R.id.vip_message1_2) as TextView).text =
                HtmlUtils.fromHtml(vipAppInstallMessage)
        } else {
            (findViewById<View>(R.id.vip_message1_2) as TextView).text = ""
        }
        // Progress values are fractions; the bars run from 0 to 100
        (findViewById<View>(R.id.vip_progressBar_2) as ProgressBar).progress =
            (vipAppInstallProgress * 100).toInt()
        // The second message row follows the same rule: HTML when present, cleared when empty.
        if (!TextUtils.isEmpty(vipMessage2)) {
            (findViewById<View>(R.id.vip_message2_1) as TextView).text =
                HtmlUtils.fromHtml(vipMessage2)
        } else {
            (findViewById<View>(R.id.vip_message2_1) as TextView).text = ""
        }
        // The scratch card message and progress fill the first row as the install values fill the
        // second; toInt truncates, so a progress of 0.456 gives 45, not 46.
        if (!TextUtils.isEmpty(vipScratchCardMessage)) {
            (findViewById<View>(R.id.vip_message1_1) as TextView).text =
                HtmlUtils.fromHtml(vipScratchCardMessage)
        } else {
            (findViewById<View>(R.id.vip_message1_1) as TextView).text = ""
        }
        (findViewById<View>(R.id.vip_progressBar_1) as ProgressBar).progress =
            (vipScratchCardProgress * 100).toInt()
        // Status is matched by substring, ignoring case, in the order bronze, silver, gold, so
        // "Silver Plus" gets the silver border, and an empty or unknown status falls to green. The
        // border is set as the background of vip_imageView_1, the same view that receives the
        // profile photo.
        if (vipStatus.contains("bronze", ignoreCase = true)) {
            (findViewById<View>(R.id.vip_imageView_1) as ImageView).background =
                ContextCompat.getDrawable(this, R.drawable.vip_border_bronze)
        } else if (vipStatus.contains("silver", ignoreCase = true)) {
            (findViewById<View>(R.id.vip_imageView_1) as ImageView).background =
                ContextCompat.getDrawable(this, R.drawable.vip_border_silver)
        } else if (vipStatus.contains("gold", ignoreCase = true)) {
            (findViewById<View>(R.id.vip_imageView_1) as ImageView).background =
                ContextCompat.getDrawable(this, R.drawable.vip_border_gold)
        } else {
            (findViewById<View>(R.id.vip_imageView_1) as ImageView).background =
                ContextCompat.getDrawable(this, R.drawable.vip_border_green)
        }
        // The status badge is loaded only when the profile carries its URL.
        if (!TextUtils.isEmpty(vipStatusImageUrl)) {
            GlideUtils.loadImage(
                GlideUtils.getRequestManager(this),
                vipStatusImageUrl,
                findViewById<View>(R.id.vip_status) as ImageView,
                GlideUtils.getDefaultEventMetaData()
            )
        }
        (findViewById<View>(R.id.vip_button_1) as TextView).setOnClickListener(this)
        // Remote button texts replace the layout text only when non-empty; the value is read
        // twice, once for the check and once to set it.
        if (!TextUtils.isEmpty(LeanplumVariables.FE_VIP_BUTTON_1_TEXT.value())) {
            (findViewById<View>(R.id.vip_button_1) as TextView).text =
                LeanplumVariables.FE_VIP_BUTTON_1_TEXT.value()
        }
        (findViewById<View>(R.id.vip_button_2) as TextView).setOnClickListener(this)
        if (!TextUtils.isEmpty(LeanplumVariables.FE_VIP_BUTTON_2_TEXT.value())) {
            (findViewById<View>(R.id.vip_button_2) as TextView).text =
                LeanplumVariables.FE_VIP_BUTTON_2_TEXT.value()
        }
        // The processor gets a null first argument and this activity, and is started only after
        // all views are filled.
        val processor: MessageQueueProcessor = MessageQueueProcessor(null, this)
        processor.start()
    }

    /**
     * Only the two VIP buttons are handled; a missing or empty configured link makes the tap do
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.vip_button_1) {
                if (!TextUtils.isEmpty(LeanplumVariables.FE_VIP_BUTTON_1_LINK.value())) {
                    // The remote value is cast to String after the emptiness check.
                    val deepLinkUrl = LeanplumVariables.FE_VIP_BUTTON_1_LINK.value() as String
                    onLinkClicked(deepLinkUrl)
                }
            } else if (v.id == R.id.vip_button_2) {
                if (!TextUtils.isEmpty(LeanplumVariables.FE_VIP_BUTTON_2_LINK.value())) {
                    val deepLinkUrl = LeanplumVariables.FE_VIP_BUTTON_2_LINK.value() as String
                    onLinkClicked(deepLinkUrl)
                }
            }
        }
    }

    /**
     * DeepLinkHandler reports the kind of link through exactly one of four callbacks. Every path
     * except REGISTER and a successful opportunity lookup ends by launching the original URL
     * through UriUtils, each followed by a zero-animation transition.
     */
    private fun onLinkClicked(deepLinkUrl: String) {
        DeepLinkHandler.isDeepLinkURL(deepLinkUrl, object : DeepLinkHandler.IsDeepLinkURLListener {
            override fun isCampaignDeepLink(deepLink: DeepLinkHandler.CampaignDeepLink) {
                UriUtils.launchUri(this@VIPProgramActivity, deepLinkUrl)
                overridePendingTransition(0, 0)
            }

            override fun isNavigationDeepLink(deepLink: DeepLinkHandler.NavigationDeepLink) {
                // Only the "REGISTER" destination is handled here; any other navigation
                // destination is launched as a plain URI.
                when (deepLink.destination) {
                    "REGISTER" -> {
                        // Opens registration for a result with request code 7772, marked as not
                        // from the dashboard, returning to the previous screen, starting on
                        // register rather than login, with "VIP" as referrer.
                        val registerIntent = Intent(this@VIPProgramActivity, RegisterLoginActivity::class.java)
                        registerIntent.putExtra(
                            "EXTRA_FROM_DASH",
                            false
                        )
                        registerIntent.putExtra(
                            "EXTRA_RETURN_TO_PREVIOUS",
                            true
                        )
                        registerIntent.putExtra(
                            "EXTRA_SHOW_LOGIN_KEY",
                            false
                        )
                        registerIntent.putExtra("referrer", "VIP")
                        startActivityForResult(
                            registerIntent,
                            7772
                        )
                        overridePendingTransition(0, 0)
                    }

                    else -> {
                        UriUtils.launchUri(this@VIPProgramActivity, deepLinkUrl)
                        overridePendingTransition(0, 0)
                    }
                }
            }

            override fun isOpportunityDeepLink(deepLink: DeepLinkHandler.OpportunityDeepLink) {
                // The link's "referrer" query parameter may be null; it is passed both to the
                // unique id lookup and into the opportunity bundle.
                ClientContent.INSTANCE.getUniqueOppId(deepLink.opportunityID, deepLink.uri.getQueryParameter("referrer"), object :
                    NetworkCallback<UniqueOppResponse>() {
                    // The opportunity is opened with the unique and plain ids from the response
                    // plus a thumbnail built from the same response.
                    override fun onSuccess(uniqueOppResponse: UniqueOppResponse) {
                        val opportunityBundle = Bundle()
                        opportunityBundle.putString("referrer", deepLink.uri.getQueryParameter("referrer"))
                        MelbeVoActivity.launchOpportunityIntent(
                            this@VIPProgramActivity,
                            uniqueOppResponse.oppUniqueID,
                            uniqueOppResponse.oppID,
                            opportunityBundle,
                            OpportunityThumbnail.fromProfileUniqueOppResponse(uniqueOppResponse),
                            MelbeVoActivity.REQUEST_CODE
                        )
                        overridePendingTransition(0, 0)
                    }

                    // A failed lookup still opens something by launching the original link as a
                    // URI.
                    override fun onFailure(error: NetworkError) {
                        UriUtils.launchUri(this@VIPProgramActivity, deepLinkUrl)
                        overridePendingTransition(0, 0)
                    }
                })
            }

            // Links DeepLinkHandler does not recognise are launched as plain URIs.
            override fun thisIsNotTheDeepLinkURLYouAreLookingFor() {
                UriUtils.launchUri(this@VIPProgramActivity, deepLinkUrl)
                overridePendingTransition(0, 0)
            }
        })
    }

    /**
     * The call is logged even when the message is null; only a non-null message is tagged and can
     * advance the queue.
     */
    fun showEventTriggerMessage(eventTriggerMessage: EventTriggerMessage?, messageQueueProcessor: MessageQueueProcessor?) {
            JRGLog.logKt("MessageQueue", "EventTriggerMessage")
            if (eventTriggerMessage != null) {
                val eventProperties: MutableMap<String, Any> = HashMap()
                if (eventTriggerMessage.EventProperties != null) {
                    // Properties are copied into a plain map for the analytics call; with
                    // duplicate keys the later property wins.
                    for (prop in eventTriggerMessage.EventProperties) {
                        val key = prop.Key
                        val value: Any? = prop.Val
                        // Each property value has to be non-null here, since !! throws on a null
                        // Val before the event is tagged.
                        eventProperties[key] = value!!
                    }
                }
                EventHandler.getInstance().tagGenericEventTrackerEvent(eventTriggerMessage.EventType, eventProperties)
                // The remote flag is cast to Boolean; only when it is true and a processor was
                // passed is showNext called, otherwise this method does not advance the queue.
                if (LeanplumVariables.FE_EVENT_TRIGGERS.value() as Boolean
                    && messageQueueProcessor != null
                ) {
                    messageQueueProcessor.showNext()
                }
            }
    }
}
