/*
 * Shows a dialog with a header that has a cancel button, an HTML body with links, a checkbox and
 * one footer button, and reports to DataCaliforniaRightsDialogFragment1DialogFragmentListener. The
 * checkbox state lives in the checked field. newInstance seeds it, onCheckedChanged updates it,
 * and onSaveInstanceState and onCreateDialog carry it across recreation. Both the neutral dialog
 * button and the footer button pass it to onSubmitClick. The listener comes from newInstance and
 * is looked up again in onAttach, so a recreated fragment can still reach a host, and both the
 * header cancel button and a dialog cancel call the listener's onCancel.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R
import kotlin.jvm.JvmStatic

/**
 * The fragment acts as its own checkbox, dialog and view listener, so every UI event goes through
 * the overrides below.
 */
class DataCaliforniaRightsDialogFragment1 : DataBaseDialogFragment(),
    CompoundButton.OnCheckedChangeListener, DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener, View.OnClickListener {

    companion object {
        private val TAG = DataCaliforniaRightsDialogFragment1::class.java.simpleName

        /**
         * The fields are set directly rather than through arguments, so only checked survives
         * recreation, through the saved state, and the listener must then come from onAttach.
         */
        @JvmStatic
        fun newInstance(
            bChecked: Boolean,
            listener: DataCaliforniaRightsDialogFragment1DialogFragmentListener
        ): DataCaliforniaRightsDialogFragment1 =
            DataCaliforniaRightsDialogFragment1().also {
                it.checked = bChecked
                it.listener = listener
            }
    }

    private var checked = false
    private var listener: DataCaliforniaRightsDialogFragment1DialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val context: Any = context
        // Captures the listener set before attach, such as the one from newInstance, so it stays
        // in place when no host implements the interface.
        val listener = listener
        // Use the context as listener, else the parent fragment or the first fragment it (or else the activity) hosts implementing it, else keep the current one
        this.listener = if (context !is DataCaliforniaRightsDialogFragment1DialogFragmentListener) {
            val parent = when (val host = parentFragment ?: context) {
                is DataCaliforniaRightsDialogFragment1DialogFragmentListener -> host
                is Fragment -> host.childFragmentManager.fragments.firstOrNull { it is DataCaliforniaRightsDialogFragment1DialogFragmentListener }
                is FragmentActivity -> host.supportFragmentManager.fragments.firstOrNull { it is DataCaliforniaRightsDialogFragment1DialogFragmentListener }
                else -> null
            }
            parent ?: listener
        } else {
            context
        } as DataCaliforniaRightsDialogFragment1DialogFragmentListener?
            ?: listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // This key must match the one written in onSaveInstanceState. If there is no saved
            // entry, the current value, such as the one from newInstance, is kept.
            checked = it.getBoolean("mChecked", checked)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("mChecked", checked)
        super.onSaveInstanceState(outState)
    }

    override fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        val headerView = inflateView(
            view,
            layoutInflater,
            R.id.vsHeaderContainer,
            R.layout.data_dialog_fragment_header
        )
        // The cancel button is shown here, and its click goes to onClick(View), which reports
        // onCancel.
        headerView.findViewById<View>(R.id.ibCancel)
            .apply {
                setOnClickListener(this@DataCaliforniaRightsDialogFragment1)
                visibility = View.VISIBLE
            }
        headerView.findViewById<TextView>(R.id.tvHeader).apply {
            setText(R.string.dataCaliforniaRights1Header)
        }

        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        val bodyView = inflateView(
            view,
            layoutInflater,
            R.id.vsBodyContainer,
            R.layout.data_california_rights_dialog_fragment_1
        )

        val tvBody = bodyView.findViewById<TextView>(R.id.tvBody).apply {
            text = Html.fromHtml(getString(R.string.dataCaliforniaRights1Body))
        }
        Utils.setHyperlinksFromHtml(tvBody)

        bodyView.findViewById<CheckBox>(R.id.cbCheckbox).apply {
            // The initial state is applied before the listener is attached, so setting it causes
            // no onCheckedChanged call.
            isChecked = checked
            setOnCheckedChangeListener(this@DataCaliforniaRightsDialogFragment1)
            setText(R.string.dataCaliforniaRights1Checkbox)
        }

        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        inflateView(
            view,
            layoutInflater,
            R.id.vsFooterContainer,
            R.layout.data_dialog_fragment_footer_one_button
        )
            .findViewById<Button>(R.id.bNeutralButton)
            .apply {
                setOnClickListener(this@DataCaliforniaRightsDialogFragment1)
                setText(R.string.dataCaliforniaRights1Footer1)
            }

        super.inflateFooter(view, layoutInflater)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // This only records the state; nothing is reported until a submit button is pressed.
        checked = isChecked
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onCancel(this)
    }

    /**
     * Only the neutral button is handled, and any other value of which is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEUTRAL ->
                listener?.onSubmitClick(this, checked)
        }
    }

    override fun onClick(v: View) {
        // Two separate when blocks each match one id. A view with any other id does nothing, and a
        // null listener drops the event.
        when (v.id) {
            R.id.ibCancel ->
                listener?.onCancel(this)
        }
        when (v.id) {
            R.id.bNeutralButton ->
                listener?.onSubmitClick(this, checked)
        }
    }

    /**
     * It extends the base listener, which supplies the onCancel callback used above. The checked
     * value is the checkbox state at the moment of the click.
     */
    interface DataCaliforniaRightsDialogFragment1DialogFragmentListener : DataBaseDialogFragment.DataBaseDialogFragmentListener {
        fun onSubmitClick(dialogFragment: DataCaliforniaRightsDialogFragment1, checked: Boolean)
    }
}
