/*
 * Shows an informational dialog whose body offers request-data, delete-data and optionally
 * California-rights rows, each reporting a fixed key to the listener. newInstance sets the header,
 * body and footer configs, the listener and the movement method on a new instance, with defaults
 * for each. inflateBody wires the three rows so that each calls onPositiveClick with its key and
 * then dismisses. The California row's visibility follows showCaliforniaRights, which is written
 * to and read back from the instance-state Bundle, and the footer container is hidden.
 */
package com.garrolin.scratch

import android.os.Bundle
import android.text.SpannableString
import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.melbevo.garrolin.core.core.base.InformDialog
import com.garrolin.scratch.lib.R

class DataDialog : InformDialog() {

    /**
     * Defaults to false, so the California row stays hidden unless newInstance or restored state
     * sets it.
     */
    private var showCaliforniaRights = false

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is stored under the same key that onRestoreInstanceState reads, so it survives
        // recreation.
        outState.putBoolean("showCaliforniaRights", showCaliforniaRights)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Without the key the current value stays; getBoolean's fallback is also the current
            // value.
            if (savedInstanceState.containsKey("showCaliforniaRights")) {
                showCaliforniaRights =
                    savedInstanceState.getBoolean("showCaliforniaRights", showCaliforniaRights)
            }
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        // The layout comes from bodyConfig, so any layout passed to newInstance must contain
        // request_my_data, tv_delete_my_data and california_rights, or the calls below fail on a
        // null view.
        val bodyView = inflateView(view, layoutInflater, R.id.vsBodyContainer, bodyConfig.bodyLayoutRes)

        bodyView.findViewById<View>(R.id.request_my_data).setOnClickListener {
            // The key is sent before dismiss, while the dialog is still showing; with a null
            // listener the row only dismisses.
            listener?.onPositiveClick(REQUEST_MY_DATA_KEY)
            dismiss()
        }
        bodyView.findViewById<View>(R.id.tv_delete_my_data).setOnClickListener {
            listener?.onPositiveClick(DELETE_MY_DATA_KEY)
            dismiss()
        }
        bodyView.findViewById<View>(R.id.california_rights).setOnClickListener {
            listener?.onPositiveClick(CALIFORNIA_RIGHTS_KEY)
            dismiss()
        }
        // The click listener is attached even when the row is hidden; GONE also removes the row's
        // space from the layout.
        bodyView.findViewById<View>(R.id.california_rights).visibility = if (showCaliforniaRights) View.VISIBLE else View.GONE
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footerContainer = view.findViewById<View>(R.id.vsFooterContainer)
        // Unlike the other overrides shown, super.inflateFooter is not called, so this method only
        // hides the container.
        footerContainer.visibility = View.GONE
    }

    companion object {
        const val CALIFORNIA_RIGHTS_KEY = "CALIFORNIA_RIGHTS_KEY"
        const val REQUEST_MY_DATA_KEY = "REQUEST_MY_DATA_KEY"
        const val DELETE_MY_DATA_KEY = "DELETE_MY_DATA_KEY"

        @JvmStatic
        fun newInstance(
            showCaliforniaRights: Boolean,
            headerConfig: HeaderConfig = HeaderConfig(
                com.garrolin.scratch.lib.R.layout.data_modals_custom_dialog_header,
                true,
                true,
                SpannableString("Data")
            ),
            bodyConfig: BodyConfig = BodyConfig(com.garrolin.scratch.lib.R.layout.data_modals_custom_dialog_body),
            footerConfig: FooterConfig = FooterConfig(
                positiveButton = ButtonConfig("Submit")
            ),
            listener: BaseDialogClickListener? = null,
            movementMethod: MovementMethod = ScrollingMovementMethod.getInstance()
        ): DataDialog {
            // All values are assigned inside apply before the instance is returned; with the
            // default null listener, every row click just dismisses the dialog.
            return DataDialog().apply {
                this.showCaliforniaRights = showCaliforniaRights
                this.listener = listener
                this.headerConfig = headerConfig
                this.bodyConfig = bodyConfig
                this.footerConfig = footerConfig
                this.movementMethod = movementMethod
            }
        }
    }
}
