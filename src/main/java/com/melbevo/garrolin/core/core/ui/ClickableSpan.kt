package com.melbevo.garrolin.core.core.ui

import android.text.TextPaint

/**
 * A [android.text.style.ClickableSpan] whose underline can be turned off.
 */
abstract class ClickableSpan(private val underlineText: Boolean = true) : android.text.style.ClickableSpan() {

    /**
     * The parent call sets the link colour and turns underlining on, so the flag must be applied
     * after it to take effect.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlineText
    }

}
