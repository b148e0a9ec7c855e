/*
 * Shows an InformDialog whose footer adds a checkbox to the two buttons. The positive button
 * passes the checkbox state to the listener as the string "true" or "false". The checkbox label
 * and starting state come from newInstance, are kept across recreation through the instance-state
 * bundle, and are applied when the footer is inflated. Each button closes the dialog only when its
 * ButtonConfig says to.
 */
package com.garrolin.scratch

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

class DataDialogWithCheckbox: InformDialog() {

    /**
     * Stays 0 unless newInstance or a restore sets it.
     */
    @StringRes
    private var checkboxText: Int = 0
    /**
     * Null means no starting state was given, and the checkbox then starts unchecked.
     */
    private var isChecked: Boolean? = null

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkboxText", checkboxText)
        // Written only when non-null, so a null state is not saved.
        isChecked?.let { outState.putBoolean("isChecked", it) }
        super.onSaveInstanceState(outState)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) checkboxText = savedInstanceState.getInt("checkboxText")
        // When the key is absent, getBoolean returns false, so a null state comes back as false.
        if (savedInstanceState != null) isChecked = savedInstanceState.getBoolean("isChecked")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footer = inflateView(view, layoutInflater,
            R.id.vsFooterContainer, footerConfig.footerLayoutRes)
        positiveBtnText = footer.findViewById<CustomAppCompatTextView>(R.id.btn_positive_text)
        negativeBtnText = footer.findViewById<CustomAppCompatTextView>(R.id.btn_negative_text)
        positiveBtnText.text = footerConfig.positiveButton.buttonText
        negativeBtnText.text = footerConfig.negativeButton.buttonText

        // Label and checked state are applied each time the footer is inflated, so restored values
        // show up.
        val checkBox = footer.findViewById<CheckBox>(R.id.custom_checkbox).apply {
            setText(checkboxText)
            // The qualified this is needed because, inside apply, isChecked refers to the
            // CheckBox's own property.
            isChecked = this@DataDialogWithCheckbox.isChecked ?: false

        }

        footer.findViewById<FrameLayout>(R.id.base_positive_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The checkbox is read at click time: a checked box sends "true", so the user's
                // latest choice is reported.
                listener?.onPositiveClick("${checkBox.isChecked}")
                if(footerConfig.positiveButton.isDismissOnClick) {
                    dialog?.dismiss()
                }
            }

        })

        footer.findViewById<FrameLayout>(R.id.base_negative_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only a two-button listener hears the cancel; the dialog closes when the negative
                // button config asks for it, whatever the listener.
                (listener as? TwoButtonDialogClickListener)?.onNegativeClick()
                if(footerConfig.negativeButton.isDismissOnClick) {
                    dialog?.dismiss()
                }
            }

        })
    }


    /**
     * The defaults build a "California Rights" dialog with Submit and Cancel buttons and a
     * checkbox that starts unchecked.
     */
    companion object {
        /**
         * Static so Java can call `DataDialogWithCheckbox.newInstance(...)`; Java callers pass every argument.
         */

        @JvmStatic
        fun newInstance(
            message: Spannable,
            listener: BaseDialogClickListener? = null,
            headerConfig: HeaderConfig = HeaderConfig(
                R.layout.base_dialog_header,
                true,
                true,
                SpannableString("California Rights"),
            ),
            bodyConfig: BodyConfig = BodyConfig(bodyText = message),
            footerConfig: FooterConfig = FooterConfig(
                footerLayoutRes = R.layout.data_modals_checkbox_custom_dialog_footer,
                positiveButton = ButtonConfig("Submit"),
                negativeButton = ButtonConfig("Cancel")
            ),
            movementMethod: MovementMethod = ScrollingMovementMethod.getInstance(),
            @StringRes checkboxText: Int = R.string.dialog_california_rights_text_checkbox,
            isChecked: Boolean? = false

        ): DataDialogWithCheckbox {
            // The configs are assigned straight onto the new instance before it is shown.
            val instance= DataDialogWithCheckbox()
            instance.listener = listener
            instance.headerConfig = headerConfig
            instance.bodyConfig = bodyConfig
            instance.footerConfig = footerConfig
            instance.movementMethod = movementMethod
            instance.checkboxText = checkboxText
            instance.isChecked = isChecked
            return instance
        }
    }
}
