/*
 * Shows a message dialog whose text comes from the MESSAGE_ARG_KEY argument and whose buttons
 * depend on whether a listener was attached. onCreateDialog inflates the layout and passes it to
 * setupViews, which wires the OK button and, only when a listener exists, the resend button.
 * onStart then sizes the window from the screen's physical diagonal. The listener must be set
 * before the dialog is created, because setupViews reads it only once.
 */
package com.garrolin.my_account.manage_contact

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils
import kotlin.math.pow
import kotlin.math.sqrt

class ModalDialogFragment : GarrolinBaseDialogFragment() {
    private var mListener: OnButtonClickListener? = null

    private lateinit var okBtn: FrameLayout
    private lateinit var resendBtn: FrameLayout
    private lateinit var textBtn: CustomAppCompatTextView
    private lateinit var textView: CustomAppCompatTextView

    interface OnButtonClickListener {
        fun onOkayClick(fragment: ModalDialogFragment)
        fun onResendClick(fragment: ModalDialogFragment)
    }

    fun setOnClickListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(lifecycleActivity)

        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.settings_modal_dialog, null)

        dialogBuilder.setView(dialogView)

        // Runs before create() so the views and click handlers exist when the dialog first shows;
        // requireArguments inside throws if no arguments Bundle was set.
        setupViews(dialogView)

        return dialogBuilder.create()
    }

    private fun setupViews(view: View) {
        okBtn = view.findViewById(R.id.settings_modal_ok_btn)
        okBtn.setOnClickListener {
            mListener?.onOkayClick(this)
            dialog?.dismiss()
        }

        resendBtn = view.findViewById(R.id.settings_modal_resend_btn)
        textBtn = view.findViewById(R.id.text_btn)
        textView = view.findViewById(R.id.verify_text_view)

        val message = requireArguments().getString(MESSAGE_ARG_KEY)
        textView.text = message

        // Without a listener the first button gets the button_ok label and resend keeps the
        // visibility from the layout; with one it gets button_not_now and resend is shown.
        if (mListener == null) {
            textBtn.text = resources.getText(R.string.button_ok)
        } else {
            textBtn.text = resources.getText(R.string.button_not_now)

            resendBtn.visibility = View.VISIBLE
            resendBtn.setOnClickListener {
                mListener!!.onResendClick(this)
                dialog!!.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        WindowUtils.hideSystemUI(dialog)

        val size = DisplayMetrics()
        // getScreenSize also fills size with the display's pixel dimensions, which the branches
        // below read.
        val screenSize = getScreenSize(size)

        // The thresholds are diagonals in inches: 9 and up gets 55% by 45% of the screen, 6.5 to
        // under 9 gets 65% by 65%, and anything smaller gets 80% by 85%.
        if (screenSize >= 9) {
            val width = size.widthPixels.toDouble()
            val height = size.heightPixels.toDouble()
            dialog!!.window!!.setLayout((width * 0.55).toInt(), (height * 0.45).toInt())
        } else if (screenSize >= 6.5) {
            val width = size.widthPixels.toDouble()
            val height = size.heightPixels.toDouble()
            dialog!!.window!!.setLayout((width * 0.65).toInt(), (height * 0.65).toInt())
        } else {
            val width = size.widthPixels.toDouble()
            val height = size.heightPixels.toDouble()
            dialog!!.window!!.setLayout((width * 0.80).toInt(), (height * 0.85).toInt())
        }

        // Removes the window's default background so only the inflated layout's own background
        // shows.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Divides pixels by the per-axis dpi to get inches; 1080 by 1920 pixels at 420 dpi gives about
     * 2.57 and 4.57 inches and a diagonal near 5.25, so onStart uses the smallest tier and sets
     * 864 by 1632 pixels.
     */
    private fun getScreenSize(displayMetrics: DisplayMetrics): Double {
        val windowManager = requireActivity().window.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return sqrt(
            (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
                .pow(2.0)
                    +
                    (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
                .pow(2.0)
        )
    }

    companion object {
        const val MESSAGE_ARG_KEY: String = "MESSAGE_ARG_KEY"

        @JvmStatic
        fun newInstance(arguments: Bundle?): ModalDialogFragment {
            val fragment = ModalDialogFragment()
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun newInstance(arguments: Bundle?, listener: OnButtonClickListener): ModalDialogFragment {
            val fragment = ModalDialogFragment()
            fragment.setOnClickListener(listener)
            fragment.arguments = arguments
            return fragment
        }
    }
}
