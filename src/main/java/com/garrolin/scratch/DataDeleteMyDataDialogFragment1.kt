/*
 * Builds a dialog by filling the header, body and two-button footer layouts through the base
 * class's inflate hooks, with fixed header text and an HTML body whose links are made clickable.
 * Both the footer buttons and dialog-level button events go to one listener: the negative side
 * calls onGoBackClick and the positive side calls onContinueClick, and a cancel calls the
 * inherited onCancel. The listener is set by newInstance and may be replaced by the search in
 * onAttach, which runs later.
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

class DataDeleteMyDataDialogFragment1 : DataBaseDialogFragment(), DialogInterface.OnCancelListener, DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Receives every user action. It stays null if neither newInstance nor onAttach supplied one,
     * and then clicks and cancels do nothing because each call goes through a safe call.
     */
    private var mListener: DataDeleteMyDataDialogFragment1DialogFragmentListener? = null

    interface DataDeleteMyDataDialogFragment1DialogFragmentListener : DataBaseDialogFragment.DataBaseDialogFragmentListener {
        fun onContinueClick(dialogFragment: DataDeleteMyDataDialogFragment1)
        fun onGoBackClick(dialogFragment: DataDeleteMyDataDialogFragment1)
    }

    private fun setListener(listener: DataDeleteMyDataDialogFragment1DialogFragmentListener) {
        mListener = listener
    }

    /**
     * Resolves the listener in priority order. First the attaching context itself, then the parent
     * fragment (or the context when there is no parent), then the first fragment in that host's
     * fragment manager that implements the interface, and last whatever was already stored. For
     * example, an activity that does not implement the interface but holds a fragment that does
     * yields that fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //if we are attaching to an Activity or Fragment that implements the action listener, then we automatically set it as our listener
        //otherwise we will rely on the listener set using setListener().
        mListener = if (context is DataDeleteMyDataDialogFragment1DialogFragmentListener) {
            context
        } else {
            when (val host: Any = parentFragment ?: context) {
                is DataDeleteMyDataDialogFragment1DialogFragmentListener -> host
                is Fragment -> {
                    // Searches the parent fragment's children, so a fragment beside this dialog
                    // that implements the interface can receive the callbacks.
                    host.childFragmentManager.fragments.firstOrNull { it is DataDeleteMyDataDialogFragment1DialogFragmentListener } as DataDeleteMyDataDialogFragment1DialogFragmentListener?
                }
                is FragmentActivity -> {
                    host.supportFragmentManager.fragments.firstOrNull { it is DataDeleteMyDataDialogFragment1DialogFragmentListener } as DataDeleteMyDataDialogFragment1DialogFragmentListener?
                }
                else -> {
                    mListener
                }
            }?.let {
                return@let it
            } ?: mListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        inflateView(view, layoutInflater, R.id.vsHeaderContainer, R.layout.data_dialog_fragment_header)
                .findViewById<TextView>(R.id.tvHeader).setText(R.string.dataDeleteMyData1Header)
        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        // The body string is parsed as HTML first, and then the link helper runs on the same
        // TextView.
        with (inflateView(view, layoutInflater, R.id.vsBodyContainer, R.layout.data_delete_my_data_dialog_fragment_1)
                .findViewById<TextView>(R.id.tvBody)) {
            text = Html.fromHtml(getString(R.string.dataDeleteMyData1Body))
            Utils.setHyperlinksFromHtml(this)
        }
        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        with (inflateView(view, layoutInflater, R.id.vsFooterContainer, R.layout.data_dialog_fragment_footer_two_button)) {
            // Both footer buttons use this fragment as their click handler, and onClick(View)
            // tells them apart by view id.
            findViewById<Button>(R.id.bNegativeButton).apply {
                setOnClickListener(this@DataDeleteMyDataDialogFragment1)
                setText(R.string.dataDeleteMyData1Footer1)
            }
            findViewById<Button>(R.id.bPositiveButton).apply {
                setOnClickListener(this@DataDeleteMyDataDialogFragment1)
                setText(R.string.dataDeleteMyData1Footer2)
            }
        }
        super.inflateFooter(view, layoutInflater)
    }

    override fun onCancel(dialog: DialogInterface) {
        mListener?.onCancel(this)
    }

    /**
     * Handles button events reported through DialogInterface, mapping the negative constant to
     * going back and the positive one to continuing. Any other value is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            mListener?.onGoBackClick(this)
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mListener?.onContinueClick(this)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bNegativeButton) {
            mListener?.onGoBackClick(this)
        }
        if (v.id == R.id.bPositiveButton) {
            mListener?.onContinueClick(this)
        }
    }

    companion object {
        private val TAG = DataDeleteMyDataDialogFragment1::class.java.simpleName

        @JvmStatic
        fun newInstance(listener: DataDeleteMyDataDialogFragment1DialogFragmentListener): DataDeleteMyDataDialogFragment1 {
            return DataDeleteMyDataDialogFragment1().also {
                it.setListener(listener)
            }
        }
    }
}
