/*
 * Shows an exit-confirmation dialog built on InformDialog: onStart sizes the window from the
 * display, and the inflate overrides load the body and footer layouts into their stub containers
 * and wire two footer buttons to a listener. newInstance supplies the configs, defaulting to exit
 * layouts, a styled header and fixed button labels, and stores them with the listener. The inflate
 * overrides read these fields, so they must be set before the views are built.
 */
package com.garrolin.scratch

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils

/**
 * Use this class to show a dialog with an exit message and button layout specifically for exiting the app.
 * Apply HeaderConfig, BodyConfig, FooterConfig or
 * use default params for the respective config if not changing min config.
 */
class ExitAppModalDialog : InformDialog() {

    override fun onStart() {
        super.onStart()

        // Without a dialog there is no window to size, so sizing is skipped.
        if (dialog == null) {
            return
        }

        WindowUtils.hideSystemUI(dialog)
        val displayMetrics = DisplayMetrics()
        // getMetrics fills displayMetrics, which the height line reuses, so height must be
        // computed after this block; a 1080-pixel-wide screen gives 1080 * 2 / 3 + 120 = 840
        // pixels.
        val width = dialog!!.window!!.windowManager.defaultDisplay.run {
            getMetrics(displayMetrics)
            (displayMetrics.widthPixels * 2) / 3 + 120
        }
        //calculate height as two thirds of the screen height plus a fixed margin
        val height = (displayMetrics.heightPixels * 2) / 3 + 80
        // Both values are in pixels and replace the window's default wrap-content layout.
        dialog!!.window!!.setLayout(width, height)

    }

    /**
     * The body layout comes from bodyConfig and goes into the vsBodyContainer stub; the returned
     * view is not used.
     */
    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        super.inflateView(
                view,
                layoutInflater,
                R.id.vsBodyContainer,
                bodyConfig.bodyLayoutRes
        )
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        view.run {

            // Inside run, this is the root view, while super still calls the base dialog's
            // inflateView.
            val footerView = super.inflateView(
                    this,
                    layoutInflater,
                    R.id.vsFooterContainer,
                    footerConfig.footerLayoutRes
            )

            // The footer layout is expected to hold all four ids; these views are used without
            // null checks.
            val btnPositive = footerView.findViewById<FrameLayout>(R.id.base_positive_button)
            val txtPositive = footerView.findViewById<CustomAppCompatTextView>(R.id.btn_positive_text)
            val btnNegative = footerView.findViewById<FrameLayout>(R.id.base_negative_button)
            val txtNegative = footerView.findViewById<CustomAppCompatTextView>(R.id.btn_negative_text)

            btnPositive.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The positive callback always gets an empty string, and dismissal follows
                    // only when the button config allows it.
                    listener?.onPositiveClick("")
                    if (footerConfig.positiveButton.isDismissOnClick) {
                        dialog?.dismiss()
                    }
                }
            })

            txtPositive.setText(footerConfig.positiveButton.buttonText)

            btnNegative.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The negative callback exists only on TwoButtonDialogClickListener, so
                    // listener's type is checked at run time.
                    if (listener is TwoButtonDialogClickListener) {
                        (listener as TwoButtonDialogClickListener).onNegativeClick()
                    }
                    if (footerConfig.negativeButton.isDismissOnClick) {
                        dialog?.dismiss()
                    }
                }
            })

            txtNegative.setText(footerConfig.negativeButton.buttonText)
        }
    }

    companion object {

        /**
         * Java callers get overloads that drop trailing defaulted parameters, as a static method.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            context: Context,
            headerConfig: HeaderConfig = HeaderConfig(
                R.layout.data_modals_exit_header,
                isHeaderNeeded = true,
                headerText = context.prepareHeaderMessage()
            ),
            bodyConfig: BodyConfig = BodyConfig(
                R.layout.data_modals_exit_body,
            ),
            footerConfig: FooterConfig = FooterConfig(
                R.layout.data_modals_exit_footer,
                positiveButton = ButtonConfig(
                    buttonText = "Yes, exit"
                ),
                negativeButton = ButtonConfig(
                    buttonText = "No, cancel"
                )
            ),
            listener: TwoButtonDialogClickListener
        ): ExitAppModalDialog {
            return ExitAppModalDialog().apply {
                this.headerConfig = headerConfig
                this.bodyConfig = bodyConfig
                this.footerConfig = footerConfig
                this.listener = listener
            }
        }

        /**
         * The header text must have at least 42 characters, or setSpan throws.
         */
        private fun Context.prepareHeaderMessage(): SpannableString {
            val spannable = SpannableString(this.getString(R.string.exit_app_warning_header_new))
            //this colors and bolds characters 32 to 42 of the header message
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.dialog_fragment_green_request_btn)),
                32, 42,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Exclusive-exclusive spans do not spread to text inserted at either end of the range.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 32, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }
}
