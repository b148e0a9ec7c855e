/*
 * Wraps a copy of the given text so that its first occurrence of a fixed legal phrase can be
 * clicked and is underlined. A click logs an analytics event through EventHandler and then opens
 * WebViewActivity, passing the matching AssetType under "ASSET_TYPE". Both functions follow the
 * same steps and differ only in the phrase, its length, the event and the asset type.
 */
package com.melbevo.garrolin.core.core.utils

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.garrolin.scratch.WebViewActivity
import kotlin.jvm.JvmStatic

/**
 * Helper functions that make legal links in a text clickable.
 */
object ClickableSpanUtils {

    /**
     * Returns a SpannableString with a styled "Privacy Policy" to be clickable.
     */
    @JvmStatic
    fun convertStringToPrivacyPolicySpannableString(
        aActivity: Activity,
        csCharSequence: CharSequence
    ): SpannableString {
        // The span is built on a copy, and only the first match is styled; later repeats of the
        // phrase stay plain.
        var ssSpannable: SpannableString = SpannableString(csCharSequence)
        val start = csCharSequence.indexOf("Privacy Policy")
        // 14 is the length of "Privacy Policy". For "Read our Privacy Policy", start is 9 and end
        // is 23.
        val end = start + 14
        // If the phrase is missing, the copy comes back with no spans. The end value computed
        // above is then never used.
        if (start < 0) return ssSpannable
        ssSpannable.setSpan(
            object : ClickableSpan() {
                // The span keeps a reference to aActivity for as long as the text holding it
                // exists, and the click always starts the activity from it.
                override fun onClick(view: View) {
                    EventHandler.getInstance()
                        .tagPrivacyPolicyClickEvent()
                    aActivity.startActivity(
                        Intent(
                            aActivity,
                            WebViewActivity::class.java
                        )
                            .putExtra(
                                "ASSET_TYPE",
                                WebViewActivity.AssetType.PRIVACY_POLICY
                            )
                    )
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The underline covers the same range as the click span but is a separate span with flags
        // 0.
        ssSpannable.setSpan(UnderlineSpan(), start, end, 0)
        return ssSpannable
    }

    /**
     * Returns a SpannableString with a styled "Terms & Conditions" to be clickable.
     */
    @JvmStatic
    fun convertStringToTermsAndConditionsSpannableString(
        aActivity: Activity,
        csCharSequence: CharSequence
    ): SpannableString {
        var ssSpannable: SpannableString = SpannableString(csCharSequence)
        val start = csCharSequence.indexOf("Terms & Conditions")
        // 18 is the length of "Terms & Conditions". For "See Terms & Conditions", start is 4 and
        // end is 22.
        val end = start + 18
        if (start < 0) return ssSpannable
        ssSpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // This is the same flow as the privacy link, but with its own analytics event
                    // and the TERMS_AND_CONDITIONS asset type.
                    EventHandler.getInstance().tagTermsAndConditionsClickEvent()
                    aActivity.startActivity(
                        Intent(
                            aActivity,
                            WebViewActivity::class.java
                        ).putExtra(
                            "ASSET_TYPE",
                            WebViewActivity.AssetType.TERMS_AND_CONDITIONS
                        )
                    )
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssSpannable.setSpan(UnderlineSpan(), start, end, 0)
        return ssSpannable
    }

}
