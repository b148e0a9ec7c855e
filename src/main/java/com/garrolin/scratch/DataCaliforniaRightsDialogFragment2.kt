/*
 * Shows a dialog with a plain header, an HTML body with links and a single footer button, and
 * reports to DataCaliforniaRightsDialogFragment2DialogFragmentListener. Its only state is the
 * listener, which newInstance sets and onAttach looks up again from the context, the parent
 * fragment or hosted fragments, so a recreated instance still has a receiver. Both the footer
 * button and a neutral dialog button call onOkayClick, and cancelling the dialog calls onCancel.
 * There is no checkbox, so nothing needs saving across recreation.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R
import kotlin.jvm.JvmStatic

class DataCaliforniaRightsDialogFragment2 : DataBaseDialogFragment(),
    DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener, View.OnClickListener {

    companion object {
        private val TAG = DataCaliforniaRightsDialogFragment2::class.java.simpleName

        @JvmStatic
        fun newInstance(listener: DataCaliforniaRightsDialogFragment2DialogFragmentListener): DataCaliforniaRightsDialogFragment2 =
            DataCaliforniaRightsDialogFragment2().also {
                it.listener = listener
            }
    }

    private var listener: DataCaliforniaRightsDialogFragment2DialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val context: Any = context
        // Captures the listener set before attach, so it is kept when neither the context nor any
        // host implements the interface.
        val listener = listener
        // Use the context as listener, else the parent fragment or the first fragment it (or else the activity) hosts implementing it, else keep the current one
        this.listener = if (context !is DataCaliforniaRightsDialogFragment2DialogFragmentListener) {
            val parent = when (val host = parentFragment ?: context) {
                is DataCaliforniaRightsDialogFragment2DialogFragmentListener -> host
                is Fragment -> host.childFragmentManager.fragments.firstOrNull { it is DataCaliforniaRightsDialogFragment2DialogFragmentListener }
                is FragmentActivity -> host.supportFragmentManager.fragments.firstOrNull { it is DataCaliforniaRightsDialogFragment2DialogFragmentListener }
                else -> null
            }
            parent ?: listener
        } else {
            context
        } as DataCaliforniaRightsDialogFragment2DialogFragmentListener?
            ?: listener
    }

    /**
     * This only delegates, because no state has to be restored before the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)

    override fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        // Only the title is set. No cancel button is wired in this header, so leaving the dialog
        // without the footer button goes through onCancel.
        inflateView(
            view,
            layoutInflater,
            R.id.vsHeaderContainer,
            R.layout.data_dialog_fragment_header
        ).findViewById<TextView>(R.id.tvHeader).apply {
            setText(R.string.dataCaliforniaRights2Header)
        }

        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        inflateView(
            view,
            layoutInflater,
            R.id.vsBodyContainer,
            R.layout.data_california_rights_dialog_fragment_2
        )
            .findViewById<TextView>(R.id.tvBody)
            .apply {
                // The body string is parsed as HTML first, and then the same TextView is passed on
                // for link handling.
                text = Html.fromHtml(getString(R.string.dataCaliforniaRights2Body))
                Utils.setHyperlinksFromHtml(this)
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
                // The footer button's click goes to onClick(View), which matches it by id and
                // reports onOkayClick.
                setOnClickListener(this@DataCaliforniaRightsDialogFragment2)
                setText(R.string.dataCaliforniaRights2Footer1)
            }

        super.inflateFooter(view, layoutInflater)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A null listener drops the cancel without any effect.
        listener?.onCancel(this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only the neutral button is handled, and any other value of which is ignored.
        when (which) {
            DialogInterface.BUTTON_NEUTRAL ->
                listener?.onOkayClick(this)
        }
    }

    override fun onClick(v: View) {
        // Only the footer button id is matched, and a null listener drops the click.
        when (v.id) {
            R.id.bNeutralButton ->
                listener?.onOkayClick(this)
        }
    }

    /**
     * It extends the base listener, which supplies the onCancel callback used above. onOkayClick
     * carries no value because this dialog collects no input.
     */
    interface DataCaliforniaRightsDialogFragment2DialogFragmentListener : DataBaseDialogFragment.DataBaseDialogFragmentListener {
        fun onOkayClick(dialogFragment: DataCaliforniaRightsDialogFragment2)
    }
}
