/*
 * Hosts the VIP screen. onCreate shows a fresh VipFragment and starts a MessageQueueProcessor.
 * showEventTriggerMessage turns an event trigger message into an analytics event and may then
 * advance the queue. launchVipActivity starts this activity with no transition animation.
 */
package com.garrolin.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melbevo.garrolin.core.core.MessageQueueProcessor
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.dto.message.EventTriggerMessage
import com.melbevo.garrolin.core.core.base.BaseActivity
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

class VipActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip)
        // Runs on every onCreate, including recreation, and replace removes whatever fragment the
        // container already holds.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_vip_container, VipFragment.newInstance()).commit()
        val messageQueueProcessor = MessageQueueProcessor(null, this)
        messageQueueProcessor.start()
    }

    override fun observeViewModel() {

    }

    fun showEventTriggerMessage(
        eventTriggerMessage: EventTriggerMessage?,
        messageQueueProcessor: MessageQueueProcessor?
    ) {
        JRGLog.logKt("MessageQueue", "EventTriggerMessage")
        if (eventTriggerMessage != null) {
            val customParameters = HashMap<String, Any>()
            if (eventTriggerMessage.EventProperties != null) {
                // Properties are flattened into a map by Key, so a repeated key keeps its last
                // value: [(a,1),(a,2)] yields {a=2}.
                for (eventProperty in eventTriggerMessage.EventProperties) {
                    customParameters[eventProperty.Key] = eventProperty.Val
                }
            }
            EventHandler.getInstance().tagGenericEventTrackerEvent(
                eventTriggerMessage.EventType,
                customParameters
            )

            // The queue only moves on when the FE_EVENT_TRIGGERS variable is on and a processor
            // was given; a null message skips both the tracking and this step.
            if (LeanplumVariables.FE_EVENT_TRIGGERS.value() && messageQueueProcessor != null) {
                messageQueueProcessor.showNext()
            }
        }
    }

    companion object {
        @JvmStatic
        fun launchVipActivity(activity: Activity, referrer: String) {
            val intent = Intent(activity, VipActivity::class.java)
            intent.putExtra("referrer", referrer)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
