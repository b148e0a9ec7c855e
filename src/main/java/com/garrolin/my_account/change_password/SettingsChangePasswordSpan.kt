package com.garrolin.my_account.change_password

import android.view.View
import android.widget.TextView

import com.melbevo.garrolin.core.core.ui.ClickableSpan

class SettingsChangePasswordSpan(private val textView: TextView, private val setUnderlineSpan: Boolean, mIsTypefaceBold: Boolean) : ClickableSpan(mIsTypefaceBold) {

    /*
    * Call performClick on textView when the span is clicked
    * */
    override fun onClick(widget: View) {
        // Forwards the tap so the span runs the same click listener as textView.
        textView.performClick()
    }
}
