/*
 * Shows an informational dialog with a fixed header, a status line and a body built from two HTML
 * strings passed to newInstance, plus a single button. The strings live in fields and are written
 * to the saved-state bundle. onCreateDialog reads them back before calling the base class, so a
 * recreated dialog keeps its text. Body inflation turns each string into styled text with links.
 * The button, the dialog's neutral button and cancellation are passed to a listener supplied by
 * newInstance or resolved in onAttach.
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

class DataRequestMyDataDialogFragment2 : DataBaseDialogFragment(),
    DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener,
    View.OnClickListener {

    //
    // region Members
    //

    private var mListener: DataRequestMyDataDialogFragment2Listener? = null

    /**
     * Fills the status-of-request view in the body, not the header, which always shows a fixed
     * string resource.
     */
    private var mHeaderText: String? = null
    private var mBodyText: String? = null

    //
    // endregion Members
    //

    //
    // region Initialization
    //

    companion object {

        private val TAG = DataRequestMyDataDialogFragment2::class.java.simpleName

        @JvmStatic
        fun newInstance(
            sHeaderText: String?,
            sBodyText: String?,
            listener: DataRequestMyDataDialogFragment2Listener
        ): DataRequestMyDataDialogFragment2 {
            // The texts go into fields and the listener is saved nowhere, so after recreation the
            // listener depends on onAttach finding a host that implements the interface.
            val fragment = DataRequestMyDataDialogFragment2()
            fragment.setHeaderText(sHeaderText)
            fragment.setBodyText(sBodyText)
            fragment.setListener(listener)
            return fragment
        }
    }

    private fun setHeaderText(sHeaderText: String?) {
        mHeaderText = sHeaderText
    }

    private fun setBodyText(sBodyText: String?) {
        mBodyText = sBodyText
    }

    private fun setListener(listener: DataRequestMyDataDialogFragment2Listener) {
        mListener = listener
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context wins, then the parent fragment, then a hosted fragment; otherwise the listener already set stays
        mListener = context as? DataRequestMyDataDialogFragment2Listener
                    ?: parentFragment as? DataRequestMyDataDialogFragment2Listener
                    ?: (context as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is DataRequestMyDataDialogFragment2Listener } as? DataRequestMyDataDialogFragment2Listener
                    ?: mListener
    }

    /**
     * Adds the done callback to the base listener, whose onCancel receives dialog cancellation.
     */
    interface DataRequestMyDataDialogFragment2Listener : DataBaseDialogFragmentListener {
        fun onDoneClick(dialogFragment: DataRequestMyDataDialogFragment2)
    }

    //
    // endregion Initialization
    //

    //
    // region Lifecycle
    //

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs only when restoring; a missing or null entry falls back to the field's current
        // value, which is null in a freshly recreated instance.
        savedInstanceState?.run {
            mHeaderText = getString("mHeaderText", mHeaderText)
            mBodyText = getString("mBodyText", mBodyText)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // These keys must match the ones read in onCreateDialog; a null field is stored as
            // null and comes back as null.
            putString("mHeaderText", mHeaderText)
            putString("mBodyText", mBodyText)
        }

        super.onSaveInstanceState(outState)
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
            .setText(R.string.dataRequestMyData2Header)

        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        val vBody = inflateView(view, layoutInflater, R.id.vsBodyContainer, R.layout.data_request_my_data_dialog_fragment_2)

        vBody.findViewById<TextView>(R.id.tvStatusOfRequest).run {
            // A null string leaves the view without text; otherwise the HTML is parsed into spans
            // before Utils.setHyperlinksFromHtml is applied to the view.
            text = mHeaderText?.let { Html.fromHtml(it) }

            Utils.setHyperlinksFromHtml(this)
        }

        vBody.findViewById<TextView>(R.id.tvBody).run {
            text = mBodyText?.let { Html.fromHtml(it) }

            Utils.setHyperlinksFromHtml(this)
        }

        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        // The one-button footer has only a neutral button, which is wired to this fragment and
        // leads to onDoneClick.
        inflateView(view, layoutInflater, R.id.vsFooterContainer, R.layout.data_dialog_fragment_footer_one_button).run {
            findViewById<Button>(R.id.bNeutralButton)
                .apply {
                    setOnClickListener(this@DataRequestMyDataDialogFragment2)
                    setText(R.string.dataRequestMyData2Footer)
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
     * Only the neutral constant is handled, matching the single footer button; positive or
     * negative values do nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> mListener?.onDoneClick(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bNeutralButton -> mListener?.onDoneClick(this)
        }
    }

    //
    // endregion Listener Handlers
    //
}
