/*
 * Binds an expired-challenge card: it loads the header image, sets the header and a two-line
 * styled message, then calls the base-class helpers for the details panel and the active-period
 * text.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R

class ChallengeExpiredViewHolder(private val context: Context, itemView: View) : ChallengeViewHolder(context, itemView) {

    val headerImage = itemView.findViewById<ImageView>(R.id.header_image)

    val header = itemView.findViewById<CustomAppCompatTextView>(R.id.header)
    val expiredText = itemView.findViewById<CustomAppCompatTextView>(R.id.expired_text)

    fun bind(item: Challenge) {
        // A missing header image URL is passed as an empty string; failures are tagged with this
        // class's simple name.
        GlideUtils.loadChallengeHeaderImage(
                context,
                item.header_image ?: "",
                headerImage,
                GlideUtils.getImageLoadingFailedEventMetaData(ChallengeExpiredViewHolder::class.simpleName, null),
                null
        )

        header.text = item.header ?: ""
        expiredText.text = prepareExpiredText()

        bindMoreView(item)
        bindTimeView(item)
    }

    /**
     * Rebuilt on each bind from two string resources: the first is enlarged to 1.3 times and made
     * bold, then comes a line break, then the second as plain text.
     */
    private fun prepareExpiredText(): SpannableStringBuilder {
        val soCloseBold = SpannableString(context.resources.getString(R.string.so_close_bold))
        // Both spans run from index 0 to the full length of the first string, so none of the
        // styling reaches the text appended after it.
        soCloseBold.setSpan(RelativeSizeSpan(1.3f), 0, soCloseBold.length, 0)
        soCloseBold.setSpan(StyleSpan(Typeface.BOLD), 0, soCloseBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return SpannableStringBuilder().apply {
            append(soCloseBold)
            // System.lineSeparator exists only from KITKAT onward; older versions fall back to
            // "\n".
            append(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) System.lineSeparator() else "\n")
            append(context.resources.getString(R.string.so_close))
        }
    }


}
