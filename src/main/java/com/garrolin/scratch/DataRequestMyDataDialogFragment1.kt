/*
 * Shows a confirmation dialog that asks the user to type a code before the submit button turns on;
 * the code comes from a string resource and is quoted in the body text. The base fragment's
 * inflate hooks fill the header, body and footer stubs. The footer stores both buttons in fields
 * so that the body's text watcher can toggle the positive one. Footer clicks, dialog button
 * constants and cancellation all go to a listener that comes from newInstance or is looked up
 * again in onAttach.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R

class DataRequestMyDataDialogFragment1 : DataBaseDialogFragment(),
    DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener,
    View.OnClickListener {

    //
    // region Members
    //

    private var mListener: DataRequestMyDataDialogFragment1Listener? = null

    /**
     * Set in inflateFooter and read by the body's text watcher; while it is still null, a text
     * change has no effect on any button.
     */
    private var bPositiveButton: Button? = null
    private var bNegativeButton: Button? = null

    //
    // endregion Members
    //

    //
    // region Util
    //

    private fun getCode(): String {
        return getString(R.string.dataRequestMyData1Code)
    }

    //
    // endregion Util
    //

    //
    // region Initialization
    //

    companion object {

        private val TAG = DataRequestMyDataDialogFragment1::class.java.simpleName

        @JvmStatic
        fun newInstance(listener: DataRequestMyDataDialogFragment1Listener): DataRequestMyDataDialogFragment1 {
            val fragment = DataRequestMyDataDialogFragment1()
            fragment.setListener(listener)
            return fragment
        }
    }

    private fun setListener(listener: DataRequestMyDataDialogFragment1Listener) {
        mListener = listener
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context wins, then the parent fragment, then a hosted fragment; otherwise the listener already set stays
        mListener = context as? DataRequestMyDataDialogFragment1Listener
                    ?: parentFragment as? DataRequestMyDataDialogFragment1Listener
                    ?: (context as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is DataRequestMyDataDialogFragment1Listener } as? DataRequestMyDataDialogFragment1Listener
                    ?: mListener
    }

    /**
     * Extends the base listener, whose onCancel receives dialog cancellation, which is kept apart
     * from the cancel button's own callback.
     */
    interface DataRequestMyDataDialogFragment1Listener : DataBaseDialogFragmentListener {
        fun onSubmitClick(dialogFragment: DataRequestMyDataDialogFragment1)
        fun onCancelClick(dialogFragment: DataRequestMyDataDialogFragment1)
    }

    //
    // endregion Initialization
    //

    //
    // region Lifecycle
    //

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    //
    // endregion Lifecycle
    //

    //
    // region Dialog Contents
    //

    override fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        inflateView(view, layoutInflater, R.id.vsHeaderContainer, R.layout.data_dialog_fragment_header)
            .findViewById<TextView>(R.id.tvHeader)
            .setText(R.string.dataRequestMyData1Header)

        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        val vBody = inflateView(view, layoutInflater, R.id.vsBodyContainer, R.layout.data_request_my_data_dialog_fragment_1)

        vBody.findViewById<TextView>(R.id.tvBody).run {
            // The code is the format argument of the body string, so the body shows the exact text
            // the user must type.
            text = getString(R.string.dataRequestMyData1Body, getCode())
            Utils.setHyperlinksFromHtml(this)
        }
        vBody.findViewById<EditText>(R.id.etTypeHere).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Enables submit only on an exact, case-sensitive match: if the code were AB12, then
            // ab12 or AB12 with a trailing space leaves it disabled, and deleting a character
            // after a match disables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                bPositiveButton?.run {
                    isEnabled = s?.contentEquals(getCode()) == true
                }
            }
        })

        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        inflateView(view, layoutInflater, R.id.vsFooterContainer, R.layout.data_dialog_fragment_footer_request_data_button).run {
            bNegativeButton = findViewById<Button>(R.id.bNegativeButton).apply {
                setOnClickListener(this@DataRequestMyDataDialogFragment1)
                setText(R.string.dataRequestMyData1Footer1)
                isEnabled = true
            }
            bPositiveButton = findViewById<Button>(R.id.bPositiveButton).apply {
                setOnClickListener(this@DataRequestMyDataDialogFragment1)
                setText(R.string.dataRequestMyData1Footer2)
                // Starts disabled because the empty field cannot match the code; only the text
                // watcher turns it on.
                isEnabled = false
            }
        }

        super.inflateFooter(view, layoutInflater)
    }

    //
    // endregion Dialog Contents
    //

    //
    // region Listener Handlers
    //

    override fun onCancel(dialog: DialogInterface) {
        mListener?.onCancel(this)
    }

    /**
     * Maps the standard dialog button constants onto the same listener calls as the footer views;
     * any other value is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> mListener?.onCancelClick(this)
            DialogInterface.BUTTON_POSITIVE -> mListener?.onSubmitClick(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bNegativeButton -> mListener?.onCancelClick(this)
            R.id.bPositiveButton -> mListener?.onSubmitClick(this)
        }
    }

    //
    // endregion Listener Handlers
    //
}
