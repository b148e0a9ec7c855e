/*
 * Shows a data-settings dialog with a close button and a styled title in the header, request and
 * delete rows plus an optional California-rights row in the body, and no footer. One
 * View.OnClickListener sends every click to a DataDialogFragmentListener, which comes from
 * newInstance or is found in onAttach. The California-rights flag is set by newInstance, written
 * in onSaveInstanceState and read back in onCreateDialog before super is called.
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

class DataDialogFragment : DataBaseDialogFragment(),
    DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener,
    View.OnClickListener {

    /**
     * Callbacks for the body rows; the onCancel used below is inherited from the base listener
     * type.
     */
    interface DataDialogFragmentListener : DataBaseDialogFragmentListener {
        fun onCaliforniaRightsClick(dialogFragment: DataDialogFragment?)
        fun onRequestMyDataClick(dialogFragment: DataDialogFragment?)
        fun onDeleteMyDataClick(dialogFragment: DataDialogFragment?)
    }

    /**
     * Stays null when no listener is supplied or found, and then every callback is skipped through
     * the safe calls.
     */
    private var mListener: DataDialogFragmentListener? = null

    private var mShowCaliforniaRights = false

    /**
     * A listener found here replaces the one from newInstance; if none is found, the newInstance
     * listener is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DataDialogFragmentListener) {
            mListener = context
        } else {
            // Otherwise use the first hosted fragment that implements the listener, if any
            if ((context as Any) is Fragment) {
                (context as Any as Fragment).childFragmentManager.fragments.find { it is DataDialogFragmentListener }?.let { mListener = it as DataDialogFragmentListener}
            }else if( context is FragmentActivity ){
                (context).supportFragmentManager.fragments.find { it is DataDialogFragmentListener }?.let { mListener = it as DataDialogFragmentListener}
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bundle is null on first creation, so the value set by newInstance is used; the
        // default keeps it if the key is missing.
        if (null != savedInstanceState) {
            mShowCaliforniaRights =
                savedInstanceState.getBoolean("mShowCaliforniaRights", mShowCaliforniaRights)
        }
        setMCancelable(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreateDialog, or the flag resets after recreation.
        outState.putBoolean("mShowCaliforniaRights", mShowCaliforniaRights)
        super.onSaveInstanceState(outState)
    }

    override fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        val header = inflateView(
            view, layoutInflater,
            R.id.vsHeaderContainer,
            R.layout.data_dialog_fragment_header
        )

        // The close button goes through onClick, which reports onCancel to the listener.
        val cancel = header.findViewById<View>(R.id.ibCancel)
        cancel.setOnClickListener(this)
        cancel.visibility = View.VISIBLE

        val title = header.findViewById<TextView>(R.id.tvHeader)
        title.setText(R.string.settings_data)
        title.setTextColor(this.resources.getColor(R.color.green_medium_approved))
        title.textSize = 33f
        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        val body =
            inflateView(view, layoutInflater, R.id.vsBodyContainer, R.layout.data_dialog_fragment)

        body.findViewById<View>(R.id.settings_california_rights).setOnClickListener(this)
        body.findViewById<View>(R.id.settings_delete_my_data).setOnClickListener(this)
        body.findViewById<View>(R.id.settings_request_my_data).setOnClickListener(this)

        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        body.findViewById<View>(R.id.settings_california_rights).visibility = if (mShowCaliforniaRights) View.VISIBLE else View.GONE
        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footer = view.findViewById<View>(R.id.vsFooterContainer)
        // The footer stub is hidden, not inflated, so this dialog has no buttons.
        footer.visibility = View.GONE
        super.inflateFooter(view, layoutInflater)
    }

    /**
     * Evaluates to Unit when there is no listener, so the override still returns Unit.
     */
    override fun onCancel(dialog: DialogInterface) = mListener?.onCancel(this) ?: Unit

    /**
     * Dialog-button clicks are ignored, because all actions come from the views wired above.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}

    /**
     * Each id is checked separately, and a view matching none of them is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ibCancel) mListener?.onCancel(this)
        if (v.id == R.id.settings_california_rights) mListener?.onCaliforniaRightsClick(this)
        if (v.id == R.id.settings_delete_my_data) mListener?.onDeleteMyDataClick(this)
        if (v.id == R.id.settings_request_my_data) mListener?.onRequestMyDataClick(this)
    }

    companion object {
        private val TAG = DataDialogFragment::class.java.simpleName

        /**
         * Static so Java can call `DataDialogFragment.newInstance(...)`.
         */
        @JvmStatic
        fun newInstance(
            bShowCaliforniaRights: Boolean,
            listener: DataDialogFragmentListener
        ): DataDialogFragment {
            // The flag and listener are set on the instance before it is returned.
            val instance = DataDialogFragment()
            instance.mShowCaliforniaRights = bShowCaliforniaRights
            instance.mListener = listener
            return instance
        }
    }
}
