/*
 * A message-only dialog with a single footer button. newInstance stores the listener and configs
 * on a new instance. inflateFooter then fills the footer stub, labels the button from
 * footerConfig.negativeButton and wires its click.
 */
package com.garrolin.scratch

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melbevo.garrolin.core.core.base.InformDialog
import com.garrolin.scratch.lib.R

class DataModalsNegativeButtonDialog : InformDialog() {
    companion object {
        /**
         * By default the header is hidden, with no close control and empty text, and the body
         * shows message.
         */
        @JvmStatic
        fun newInstance(
            message:Spannable,
            listener: BaseDialogClickListener? = null,
            headerConfig: HeaderConfig = HeaderConfig(
                isHeaderNeeded = false,
                isCloseNeeded = false,
                headerText = SpannableString("")
            ),
            bodyConfig: BodyConfig = BodyConfig(bodyText = message),
            footerConfig: FooterConfig = FooterConfig(R.layout.data_modals_negative_button_footer)
        ):DataModalsNegativeButtonDialog{
            return DataModalsNegativeButtonDialog().apply {
                this.listener = listener
                this.footerConfig = footerConfig
                this.headerConfig = headerConfig
                this.bodyConfig = bodyConfig
            }
        }
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footerView: View = inflateView(
            view,
            layoutInflater,  R.id.vsFooterContainer, footerConfig.footerLayoutRes
        )
        negativeBtnText = footerView.findViewById(R.id.btn_negative_text)
        negativeBtnText.text = footerConfig.negativeButton.buttonText
        // The one button, found by base_negative_button, reports onPositiveClick with an empty
        // string. Whether it dismisses is read from footerConfig.positiveButton, while its label
        // comes from negativeButton.
        val positiveButton = footerView.findViewById<FrameLayout>(R.id.base_negative_button)
        positiveButton.setOnClickListener {
            listener?.onPositiveClick("")

            if (footerConfig.positiveButton.isDismissOnClick){
                this.dialog?.dismiss()
            }
        }
    }

}
