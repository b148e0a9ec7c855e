/*
 * Shows a VIP demotion message as a full-screen-style dialog with a header, two HTML text blocks
 * and two buttons, logs a view event, and passes button clicks on to a listener. `newInstance`
 * stores the message, event type and listener. `onAttach` swaps in the host context as listener
 * when it implements the interface. `onCreateDialog` fills the views, tags the event and builds a
 * dialog that cannot be cancelled, and `onStart` sizes the window. Both click paths report the two
 * flags and then clear them, and `onDetach` drops the listener.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.api.dto.message.VIPDemotionMessage
import com.melbevo.garrolin.core.core.utils.DisplayMetricsUtils
import com.melbevo.garrolin.core.core.utils.HtmlUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils

/**
 * Use the [VIPDemotionDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VIPDemotionDialogFragment : GarrolinBaseDialogFragment() {

    private val TAG = VIPDemotionDialogFragment::class.java.simpleName
    /**
     * Set by `newInstance`, replaced in `onAttach` when the host context implements the interface,
     * and cleared in `onDetach`.
     */
    var onVIPDemotionClickListener: OnVIPDemotionClickListener? = null
    /**
     * When this is null at creation time, `setupViews` takes its fallback path: it reports a
     * negative click and dismisses.
     */
    @get:JvmName("getVIPDemotionMessage")
    @set:JvmName("setVIPDemotionMessage")
    var vipDemotionMessage: VIPDemotionMessage? = null
    /**
     * Passed to the view analytics event and handed back to the listener as `eventTag` on either
     * click.
     */
    @get:JvmName("getVIPDemotionSaveEventType")
    @set:JvmName("setVIPDemotionSaveEventType")
    var vipDemotionSaveEventType: String? = null

    /**
     * Both flags start true and both click handlers set them false after calling the listener. So
     * the first click of any button reports true, true, and every later click reports false,
     * false.
     */
    private var mShouldDismiss = true
    private var mShouldShowNext = true
    private var mView: View? = null
    /**
     * Reused buffer that `DisplayMetricsUtils.getDisplayMetrics` fills in `onStart`.
     */
    private val mDisplayMetrics = DisplayMetrics()

    /**
     * Used by `newInstance`; these assign the same properties as the public accessors.
     */
    internal fun setVIPDemotionMessage(vipDemotionMessage: VIPDemotionMessage?) {
        this.vipDemotionMessage = vipDemotionMessage
    }

    internal fun setVIPDemotionSaveEventType(vipDemotionSaveEventType: String?) {
        this.vipDemotionSaveEventType = vipDemotionSaveEventType
    }

    internal fun setOnVIPDemotionClickListener(listener: OnVIPDemotionClickListener?) {
        onVIPDemotionClickListener = listener
    }

    /**
     * Runs after `newInstance`, so a host that implements the listener overrides the listener
     * passed to the factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnVIPDemotionClickListener) {
            onVIPDemotionClickListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `setupViews` runs before the `Dialog` exists, so on its fallback path the negative click
        // and dismiss happen during dialog creation.
        mView = lifecycleActivity!!.layoutInflater.inflate(R.layout.dialog_vip_demotion, null)
        setupViews(mView, vipDemotionMessage)
        // Tagged on every `onCreateDialog`, with a null value when there is no message.
        EventHandler.getInstance().tagVIPDemotionSaveViewEvent(vipDemotionMessage?.VIPDemotionValue, vipDemotionSaveEventType)

        val dialog = Dialog(lifecycleActivity!!, R.style.vip_demotion_dialog)
        // The dialog theme doubles as the window animation style.
        dialog.window!!.attributes.windowAnimations = R.style.vip_demotion_dialog
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with the key listener below, outside taps and the back key cannot close the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(mView!!)
        // The fragment itself receives cancel and dismiss callbacks.
        dialog.setOnCancelListener(this)
        dialog.setOnDismissListener(this)
        // Consume the back key so the dialog can only be closed through its buttons
        dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent -> keyCode == KeyEvent.KEYCODE_BACK }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // System UI is hidden before the size is computed from the display metrics.
            WindowUtils.hideSystemUI(dialog)
            val dimensions = DisplayMetricsUtils.getDisplayMetrics(lifecycleActivity, mDisplayMetrics)
            // Each side is 80% of the display, truncated; for example 1080×2340 gives 864×1872.
            val dialogWidth = dimensions.widthPixels * 0.80
            val dialogHeight = dimensions.heightPixels * 0.80
            dialog.window!!.setLayout(dialogWidth.toInt(), dialogHeight.toInt())
        }
    }

    /**
     * Clearing the listener first means no click reaches a detached host.
     */
    override fun onDetach() {
        onVIPDemotionClickListener = null
        super.onDetach()
    }

    /**
     * Lookups use `?.` so a layout without one of these ids simply skips that view.
     */
    private fun setupViews(view: View?, vipDemotionMessage: VIPDemotionMessage?) {
        if (view != null && vipDemotionMessage != null) {

            val closeButton = view.findViewById<ImageView>(R.id.close_image_view)

            val firstDescription = view.findViewById<TextView>(R.id.tvHeader)
            val bodyDescription = view.findViewById<TextView>(R.id.tvMessageTop)
            val disclaimerDescription = view.findViewById<TextView>(R.id.tvMessageBottom)

            val positiveButton = view.findViewById<FrameLayout>(R.id.base_positive_button)
            val postiveButtonText = view.findViewById<TextView>(R.id.btn_positive_text)

            val negativeButton = view.findViewById<FrameLayout>(R.id.base_negative_button)
            val negativeButtonText = view.findViewById<TextView>(R.id.btn_negative_text)

            // The close icon acts exactly like the negative button.
            closeButton?.setOnClickListener { negativeClick() }
            // The header and both message blocks are parsed as HTML; the button labels below are
            // set as plain text.
            firstDescription?.text = HtmlUtils.fromHtml(vipDemotionMessage.VIPHeader)
            bodyDescription?.text = HtmlUtils.fromHtml(vipDemotionMessage.VIPMessageTop)
            disclaimerDescription?.text = HtmlUtils.fromHtml(vipDemotionMessage.VIPMessageBottom)

            postiveButtonText?.text = vipDemotionMessage.VIPPositiveButton
            positiveButton?.setOnClickListener { positiveClick() }

            negativeButtonText?.text = vipDemotionMessage.VIPNegativeButton
            negativeButton?.setOnClickListener { negativeClick() }

        } else {
            // With no view or message there is nothing to show (as when the system recreates the
            // dialog, which keeps neither message nor listener), so the listener gets a negative
            // click at once, while the dialog is still being built, and the dialog closes.
            negativeClick()
            dismiss()
        }
    }

    /**
     * Reports the current flags and then clears them, so only the first click of either button
     * carries true values.
     */
    private fun positiveClick() {
        if (onVIPDemotionClickListener != null) {
            onVIPDemotionClickListener?.onPositiveClick(
                this,
                vipDemotionSaveEventType,
                mShouldShowNext,
                mShouldDismiss
            )
        }
        mShouldDismiss = false
        mShouldShowNext = false
    }

    private fun negativeClick() {
        if (onVIPDemotionClickListener != null) {
            onVIPDemotionClickListener?.onNegativeClick(
                this,
                vipDemotionSaveEventType,
                mShouldShowNext,
                mShouldDismiss
            )
        }
        mShouldDismiss = false
        mShouldShowNext = false
    }

    /**
     * `didDialogClick` receives `mShouldShowNext` and `shouldDismiss` receives `mShouldDismiss`,
     * both as they were before the click cleared them.
     */
    interface OnVIPDemotionClickListener {
        fun onPositiveClick(
            pVIPDemotionDialogFragment: VIPDemotionDialogFragment,
            eventTag: String?,
            didDialogClick: Boolean,
            shouldDismiss: Boolean
        )

        fun onNegativeClick(
            pVIPDemotionDialogFragment: VIPDemotionDialogFragment,
            eventTag: String?,
            didDialogClick: Boolean,
            shouldDismiss: Boolean
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            vipDemotionMessage: VIPDemotionMessage?,
            vipDemotionSaveEventType: String?,
            listener: OnVIPDemotionClickListener?
        ): VIPDemotionDialogFragment {
            val fragment = VIPDemotionDialogFragment()
            fragment.setVIPDemotionMessage(vipDemotionMessage)
            fragment.setVIPDemotionSaveEventType(vipDemotionSaveEventType)
            fragment.setOnVIPDemotionClickListener(listener)
            return fragment
        }
    }
}
