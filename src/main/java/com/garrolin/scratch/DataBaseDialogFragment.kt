/*
 * Provides a base dialog whose content is built in three stages that subclasses fill in.
 * onCreateDialog inflates a common layout and calls inflateHeader, inflateBody and inflateFooter
 * in that order. Each of these does nothing unless overridden and usually fills a ViewStub through
 * inflateView. Subclasses choose cancelability by calling setMCancelable before the dialog is
 * created, and onStart later hides the system UI and sizes the window relative to the screen.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.utils.WindowUtils
import com.garrolin.scratch.lib.R

open class DataBaseDialogFragment : GarrolinBaseDialogFragment() {
    /**
     * Defaults to false, so the dialog can be closed neither by back nor by an outside touch
     * unless a subclass sets it before onCreateDialog runs.
     */
    private var mCancelable = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        JRGLog.d(javaClass.simpleName, "onCreateDialog")
        val view = lifecycleActivity!!.layoutInflater.inflate(R.layout.data_base_dialog_fragment, null)
        inflateHeader(view, lifecycleActivity!!.layoutInflater)
        inflateBody(view, lifecycleActivity!!.layoutInflater)
        inflateFooter(view, lifecycleActivity!!.layoutInflater)
        // The fragment-level flag is kept equal to the dialog's, since DialogFragment applies its
        // own cancelable setting to the dialog.
        setCancelable(mCancelable)
        val dialog: Dialog = Dialog(lifecycleActivity!!, R.style.data_base_dialog_fragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(mCancelable)
        dialog.setCanceledOnTouchOutside(mCancelable)
        dialog.setContentView(view)
        // The fragment itself receives cancel events, so a subclass that overrides onCancel sees
        // them.
        dialog.setOnCancelListener(this)
        return dialog
    }

    protected open fun inflateHeader(view: View, layoutInflater: LayoutInflater) {}

    protected open fun inflateBody(view: View, layoutInflater: LayoutInflater) {}

    protected open fun inflateFooter(view: View, layoutInflater: LayoutInflater) {}

    protected fun getMCancelable(): Boolean {
        return mCancelable
    }

    protected fun setMCancelable(cancelable: Boolean) {
        mCancelable = cancelable
    }

    /**
     * Finds the ViewStub with idRes and replaces it with layoutRes. A stub can be inflated only
     * once because inflate removes it from its parent, so each id serves one call.
     */
    protected fun inflateView(view: View, layoutInflater: LayoutInflater, idRes: Int, layoutRes: Int): View {
        val stub = view.findViewById<ViewStub>(idRes)
        stub.layoutInflater = layoutInflater
        stub.layoutResource = layoutRes
        return stub.inflate()
    }

    override fun onStart() {
        super.onStart()
        // Sizing only happens when the dialog, its window, the window manager and the display are
        // all present.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val windowManager = window.windowManager
                if (windowManager != null) {
                    val display = windowManager.defaultDisplay
                    if (display != null) {
                        WindowUtils.hideSystemUI(dialog!!)
                        val displayMetrics = DisplayMetrics()
                        dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        // Two thirds of each screen dimension plus a fixed pixel margin: a 1920 x
                        // 1080 display gives 1280 + 120 = 1400 wide and 720 + 60 = 780 high, with
                        // the multiply done before the integer division.
                        val width: Int = displayMetrics.widthPixels * 2 / 3 + 120
                        val height: Int = displayMetrics.heightPixels * 2 / 3 + 60
                        dialog!!.window!!.setLayout(width, height)
                    }
                }
            }
        }
    }

    /**
     * Returns the context when it implements Listener. Otherwise it returns the first fragment
     * that does, taken from a Fragment's child fragments or from a FragmentActivity's fragments,
     * and falls back to the listener argument when none match. The reified type lets the is checks
     * test Listener at run time.
     */
    @Suppress("UNCHECKED_CAST")
    protected inline fun <reified Listener> getListenerFromContext(context: Context, listener: Listener): Listener {
        if (context is Listener) {
            return context
        } else {
            if ((context as Any) is Fragment) {
                for (fragment in (context as Any as Fragment).childFragmentManager.fragments) {
                    if (fragment is Listener) {
                        return fragment
                    }
                }
            } else if (context is FragmentActivity) {
                for (fragment in context.supportFragmentManager.fragments) {
                    if (fragment is Listener) {
                        return fragment
                    }
                }
            }
        }
        return listener
    }

    /**
     * DataBaseDialogFragment Listener
     */
    interface DataBaseDialogFragmentListener {
        /**
         * On Cancel
         *
         * @param dialogFragment
         * DataBaseDialogFragment
         */
        fun onCancel(dialogFragment: DataBaseDialogFragment?)
    }

    companion object {
        private val TAG = DataBaseDialogFragment::class.java.simpleName
    }
}
