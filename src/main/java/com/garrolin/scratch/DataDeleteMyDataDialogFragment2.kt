/*
 * Builds a confirmation dialog whose body shows a code from a string resource next to an input
 * field. Its positive button starts disabled and is enabled only while the typed text exactly
 * equals that code. The footer keeps its buttons in fields so that the text watcher set up in the
 * body can reach the positive button. Button clicks and dialog-level button events go to the
 * listener: negative to onCancelClick, positive to onDeleteDataClick, and a cancel to the
 * inherited onCancel. The listener comes from newInstance or from the lookup in onAttach.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Html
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

class DataDeleteMyDataDialogFragment2 : DataBaseDialogFragment(), DialogInterface.OnCancelListener, DialogInterface.OnClickListener, View.OnClickListener {

    private var mListener: DataDeleteMyDataDialogFragment2DialogFragmentListener? = null
    /**
     * Kept as fields because the watcher registered in inflateBody needs the positive button,
     * which is only created in inflateFooter. Both stay null until that runs.
     */
    private var bNegativeButton: Button? = null
    private var bPositiveButton: Button? = null

    interface DataDeleteMyDataDialogFragment2DialogFragmentListener : DataBaseDialogFragment.DataBaseDialogFragmentListener {
        fun onDeleteDataClick(dialogFragment: DataDeleteMyDataDialogFragment2)
        fun onCancelClick(dialogFragment: DataDeleteMyDataDialogFragment2)
    }

    private fun setListener(listener: DataDeleteMyDataDialogFragment2DialogFragmentListener) {
        mListener = listener
    }

    /**
     * Tries, in order, the attaching context, then the parent fragment (or the context when there
     * is none), then the first fragment implementing the interface in that host's fragment
     * manager. When all of these give null, the listener already stored by newInstance is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //if we are attaching to an Activity or Fragment that implements the action listener, then we automatically set it as our listener
        //otherwise we will rely on the listener set using setListener().
        mListener = if (context is DataDeleteMyDataDialogFragment2DialogFragmentListener) {
            context
        } else {
            when (val host: Any = parentFragment ?: context) {
                is DataDeleteMyDataDialogFragment2DialogFragmentListener -> host
                is Fragment -> {
                    // Looks among the parent fragment's children, so a fragment beside this dialog
                    // can act as the listener.
                    host.childFragmentManager.fragments.firstOrNull { it is DataDeleteMyDataDialogFragment2DialogFragmentListener } as DataDeleteMyDataDialogFragment2DialogFragmentListener?
                }
                is FragmentActivity -> {
                    host.supportFragmentManager.fragments.firstOrNull { it is DataDeleteMyDataDialogFragment2DialogFragmentListener } as DataDeleteMyDataDialogFragment2DialogFragmentListener?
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
        inflateView(view, layoutInflater, R.id.vsHeaderContainer, R.layout.data_dialog_fragment_header).findViewById<TextView>(R.id.tvHeader)
                .setText(R.string.dataDeleteMyData2Header)
        super.inflateHeader(view, layoutInflater)
    }

    override fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        with (inflateView(view, layoutInflater, R.id.vsBodyContainer, R.layout.data_delete_my_data_dialog_fragment_2)) {
            findViewById<TextView>(R.id.tvBody).apply {
                // The code is inserted into the body string as a format argument before HTML
                // parsing, so the text the user sees and the value checked in onTextChanged come
                // from the same resource.
                text = Html.fromHtml(getString(R.string.dataDeleteMyData2Body, code))
                Utils.setHyperlinksFromHtml(this)
            }
            findViewById<EditText>(R.id.etTypeHere).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    // The delete button is only enabled once the typed text matches the confirmation code
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Runs on every edit and compares the whole field with the code, including
                        // case and length. If the code were "ABC", typing "AB" leaves the button
                        // disabled, "ABC" enables it, and "ABCD" disables it again. Edits made
                        // before the footer exists change nothing, because the button is reached
                        // through a safe call.
                        bPositiveButton?.isEnabled = s?.contentEquals(code) ?: false
                    }
                })
            }
        }
        super.inflateBody(view, layoutInflater)
    }

    override fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        with(inflateView(view, layoutInflater, R.id.vsFooterContainer, R.layout.data_dialog_fragment_footer_delete_data_button)) {
            bNegativeButton = findViewById<Button>(R.id.bNegativeButton).apply {
                setOnClickListener(this@DataDeleteMyDataDialogFragment2)
                setText(R.string.dataDeleteMyData2Footer2)
                // The negative button stays usable at all times, so the user can back out without
                // typing the code.
                isEnabled = true
            }
            bPositiveButton = findViewById<Button>(R.id.bPositiveButton).apply {
                setOnClickListener(this@DataDeleteMyDataDialogFragment2)
                setText(R.string.dataDeleteMyData2Footer1)
                // Starts disabled so the delete action cannot be clicked until the watcher sees a
                // matching entry.
                isEnabled = false
            }
        }
        super.inflateFooter(view, layoutInflater)
    }

    override fun onCancel(dialog: DialogInterface) {
        mListener?.onCancel(this)
    }

    /**
     * Uses the same mapping as onClick(View) below, but driven by dialog button constants. Other
     * values are ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            mListener?.onCancelClick(this)
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mListener?.onDeleteDataClick(this)
        }
    }

    override fun onClick(v: View) {
        // Buttons are told apart by view id, and both were given this fragment as their click
        // handler in inflateFooter.
        if (v.id == R.id.bNegativeButton) {
            mListener?.onCancelClick(this)
        }
        if (v.id == R.id.bPositiveButton) {
            mListener?.onDeleteDataClick(this)
        }
    }

    /**
     * Read from resources on every access, so it needs the fragment to be attached to a context
     * when used.
     */
    private val code: String
        get() = getString(R.string.dataDeleteMyData2Code)

    companion object {
        private val TAG = DataDeleteMyDataDialogFragment2::class.java.simpleName

        @JvmStatic
        fun newInstance(listener: DataDeleteMyDataDialogFragment2DialogFragmentListener): DataDeleteMyDataDialogFragment2 {
            return DataDeleteMyDataDialogFragment2().also {
                it.setListener(listener)
            }
        }
    }
}
