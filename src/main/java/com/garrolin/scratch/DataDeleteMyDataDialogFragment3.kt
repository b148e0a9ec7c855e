/*
 * Shows a data-deletion dialog built on DataBaseDialogFragment's header, body and footer inflation
 * hooks, and reports cancellation to a listener. newInstance stores a listener on the new fragment
 * before it is attached. onAttach then may replace it: first with the parent fragment or context
 * itself, then with the first fragment in that host's manager that implements the listener
 * interface. Each inflate override fills or hides its container and then defers to the base
 * implementation, while dialog and view clicks do nothing here.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrolin.scratch.lib.R

class DataDeleteMyDataDialogFragment3 : DataBaseDialogFragment(), DialogInterface.OnCancelListener, DialogInterface.OnClickListener, View.OnClickListener {

    companion object {
        @JvmStatic private val TAG = DataDeleteMyDataDialogFragment3::class.java.simpleName
        /**
         * The listener is set on the fresh instance before any attach, so onAttach can fall back
         * to it when no host listener exists.
         */
        @JvmStatic fun newInstance(listener: DataDeleteMyDataDialogFragment3DialogFragmentListener):
            DataDeleteMyDataDialogFragment3 = DataDeleteMyDataDialogFragment3().apply {
            setListener(listener)
        }
    }

    /**
     * Nullable, so onCancel just skips the callback when neither newInstance nor onAttach supplied
     * a listener.
     */
    private var mListener: DataDeleteMyDataDialogFragment3DialogFragmentListener? = null

    private fun setListener(listener: DataDeleteMyDataDialogFragment3DialogFragmentListener) {
        mListener = listener
    }

    // Keeps the listener passed to newInstance unless a host listener is found
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parentFragment wins over context: a dialog shown from a fragment checks that fragment
        // first, and the context is used only when there is no parent.
        when (val host: Any = parentFragment ?: context) {
            is DataDeleteMyDataDialogFragment3DialogFragmentListener -> {
                mListener = host
            }
            is Fragment -> {
                // Only the first matching child fragment is taken; if none matches, the earlier
                // listener is kept.
                mListener = host.childFragmentManager.fragments.filterIsInstance(
                    DataDeleteMyDataDialogFragment3DialogFragmentListener::class.java
                ).firstOrNull() ?: mListener
            }
            is FragmentActivity -> {
                mListener = host.supportFragmentManager.fragments.filterIsInstance(
                    DataDeleteMyDataDialogFragment3DialogFragmentListener::class.java
                ).firstOrNull() ?: mListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Adds nothing, so the dialog object comes entirely from the base class.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        val headerView = inflateView(
            view,
            layoutInflater,
            R.id.vsHeaderContainer,
            R.layout.data_dialog_fragment_header)
        // This is the inflated header layout, so its title is set before the base class runs.
        headerView.findViewById<TextView>(R.id.tvHeader).setText(R.string.dataDeleteMyData3Header)
        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        // Puts this dialog's own body layout into the body container before the base class handles
        // the body.
        inflateView(view, layoutInflater, R.id.vsBodyContainer, R.layout.data_delete_my_data_dialog_fragment_3)
        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footerContainer = view.findViewById<View>(R.id.vsFooterContainer)
        // Hiding the footer container means this dialog shows no footer area, yet the base class
        // still runs afterwards.
        footerContainer.visibility = View.GONE
        super.inflateFooter(view, layoutInflater)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Passes this fragment so the listener can tell which dialog was cancelled.
        mListener?.onCancel(this)
    }

    /**
     * Both click callbacks are empty, so dialog-button and view clicks produce no listener call
     * from this class.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
    }

    override fun onClick(v: View) {
    }

    /**
     * Adds no members; it only gives onAttach a distinct type to look for on hosts.
     */
    interface DataDeleteMyDataDialogFragment3DialogFragmentListener : DataBaseDialogFragment.DataBaseDialogFragmentListener {
    }

}
