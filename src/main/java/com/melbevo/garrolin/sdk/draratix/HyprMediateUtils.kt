/*
 * Exposes the HyprMediate singleton through static methods that Java can call, each of which looks
 * up HyprMediate.getInstance() and forwards to it, so this object keeps no state of its own.
 * initialize installs a listener whose callbacks only log; setListener passes a caller-supplied
 * listener to the SDK.
 */
package com.melbevo.garrolin.sdk.draratix

import android.app.Activity
import com.draratix.mediate.HyprMediate
import com.draratix.mediate.HyprMediateError
import com.draratix.mediate.HyprMediateListener
import com.draratix.mediate.HyprMediateListenerWithInit
import com.draratix.mediate.HyprMediateReward
import com.melbevo.garrolin.core.utils.JRGLog

object HyprMediateUtils {
    private val TAG: String = HyprMediateUtils::class.java.simpleName
    private const val hyprAPIToken = "YOUR_HYPR_API_TOKEN"

    @JvmStatic
    fun initialize(activity: Activity, hyprUserId: String) {
        // The fixed API token and the caller's user id go to the SDK together with an anonymous
        // listener that reacts to every event only by logging.
        HyprMediate.getInstance().initialize(
            activity,
            hyprAPIToken,
            hyprUserId,
            object : HyprMediateListenerWithInit {
                override fun hyprMediateInitializationComplete() {
                    JRGLog.d(TAG, "hyprMediateInitializationComplete()")
                }

                // canShow is logged and not stored, so showAd below never consults it.
                override fun hyprMediateCanShowAd(canShow: Boolean) {
                    JRGLog.d(TAG, String.format("hyprMediateCanShowAd(%b)", canShow))
                }

                // %s formats the reward through its toString.
                override fun hyprMediateRewardDelivered(hyprMediateReward: HyprMediateReward) {
                    JRGLog.d(TAG, String.format("hyprMediateRewardDelivered(%s)", hyprMediateReward))
                }

                override fun hyprMediateErrorOccurred(hyprMediateError: HyprMediateError) {
                    JRGLog.d(TAG, String.format("hyprMediateErrorOccurred(%s)", hyprMediateError))
                }

                override fun hyprMediateStartedDisplaying() {
                    JRGLog.d(TAG, "hyprMediateStartedDisplaying()")
                }

                override fun hyprMediateFinishedDisplaying() {
                    JRGLog.d(TAG, "hyprMediateFinishedDisplaying()")
                }
            },
        )
    }

    @JvmStatic
    fun checkInventory() {
        HyprMediate.getInstance().checkInventory()
    }

    @JvmStatic
    fun setListener(hyprMediateListener: HyprMediateListener) {
        HyprMediate.getInstance().setListener(hyprMediateListener)
    }

    @JvmStatic
    fun setUserId(string: String) {
        HyprMediate.getInstance().setUserId(string)
    }

    @JvmStatic
    fun showAd() {
        // The ad is shown without checking any availability reported through hyprMediateCanShowAd.
        HyprMediate.getInstance().showAd()
    }
}
