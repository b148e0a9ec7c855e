/*
 * Builds a three-part dialog (header, body and footer), inflating each part's layout into its own
 * container inside base_inform_dialog_fragment and filling it from parcelable config objects. The
 * factory methods put the configs, listener and text movement method on a new instance.
 * onCreateDialog first restores any saved configs and then inflates the sections in order. onStart
 * sizes the window from the screen's physical diagonal. The configs and the movement method's
 * class name go into the saved-state bundle, but the listener does not, so after recreation it
 * comes back only through onAttach or a new setOnClickListener call.
 */
package com.melbevo.garrolin.core.core.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.ArrowKeyMovementMethod
import android.text.method.BaseMovementMethod
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Deprecation is suppressed class-wide because getScreenSize uses defaultDisplay and getMetrics,
 * and restore uses the untyped getParcelable.
 */
@Suppress("DEPRECATION")
open class InformDialog : GarrolinBaseDialogFragment() {

    /**
     * Can be set by newInstance, by setOnClickListener, or by onAttach. onAttach runs after the
     * factory, so a host implementing the interface replaces a listener passed to newInstance.
     */
    protected var listener: BaseDialogClickListener? = null

    protected var headerConfig = HeaderConfig()

    protected var bodyConfig = BodyConfig()

    protected var footerConfig = FooterConfig()

    /**
     * Only this object's simple class name is saved. onRestoreInstanceState maps it back to one of
     * four known types.
     */
    protected var movementMethod: MovementMethod = BaseMovementMethod()

    protected lateinit var headerText: CustomAppCompatTextView

    protected lateinit var bodyText: CustomAppCompatTextView

    protected lateinit var positiveBtn: FrameLayout
    protected lateinit var negativeBtn: FrameLayout

    protected lateinit var negativeBtnText: CustomAppCompatTextView
    protected lateinit var positiveBtnText: CustomAppCompatTextView


    fun setOnClickListener(listener: BaseDialogClickListener) {
        this.listener = listener
    }

    /**
     * If the host context implements either listener interface, it becomes the listener and
     * overwrites any earlier one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BaseDialogClickListener) {
            listener = context
        }

        if (context is TwoButtonDialogClickListener) {
            listener = context
        }
    }

    /**
     * Restoring comes before setupViews so that restored configs, not the defaults, drive which
     * layouts are inflated and what text they show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        onRestoreInstanceState(savedInstanceState)

        val dialogBuilder = AlertDialog.Builder(lifecycleActivity, R.style.CustomAlertDialog)
        val inflater = requireActivity().layoutInflater

        val dialogLayout =
            inflater.inflate(R.layout.base_inform_dialog_fragment, null)
        dialogBuilder.setView(dialogLayout)

        setupViews(dialogLayout)

        return dialogBuilder.create()
    }

    /**
     * Sections are inflated header, body, footer. inflateFooter checks the listener's type at this
     * point, so a listener set later does not enable the negative button.
     */
    private fun setupViews(dialogLayout: View) {
        inflateHeader(dialogLayout, requireActivity().layoutInflater)
        inflateBody(dialogLayout, requireActivity().layoutInflater)
        inflateFooter(dialogLayout, requireActivity().layoutInflater)
    }

    /**
     * The dialog window can be null here, so there is nothing to size and the method returns
     * early.
     */
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }

        WindowUtils.hideSystemUI(dialog)
        val displayMetrics = DisplayMetrics()

        // Besides returning the diagonal, getScreenSize fills displayMetrics, so the pixel sizes
        // read below are valid only after this call.
        val screenSize = getScreenSize(displayMetrics)

        // Larger screens get a proportionally smaller dialog
        when {
            // Example: 2560x1600 px at 320 dpi gives 8 and 5 inches, a diagonal of 9.43, and a
            // 1408x720 window.
            screenSize >= 9 -> {
                val width = displayMetrics.widthPixels.toDouble()
                val height = displayMetrics.heightPixels.toDouble()
                dialog!!.window!!.setLayout((width * .55).toInt(), (height * .45).toInt())
            }

            screenSize >= 6.5 -> {
                val width = displayMetrics.widthPixels.toDouble()
                val height = displayMetrics.heightPixels.toDouble()
                dialog!!.window!!.setLayout((width * .65).toInt(), (height * .65).toInt())
            }

            else -> {
                // Example: 1080x1920 px at 420 dpi gives about 2.57 and 4.57 inches, a diagonal of
                // about 5.25, and a 810x1632 window.
                val width = displayMetrics.widthPixels.toDouble()
                val height = displayMetrics.heightPixels.toDouble()
                dialog!!.window!!.setLayout((width * .75).toInt(), (height * .85).toInt())
            }
        }

        // Replaces the window's own background so only what the inflated layout draws is visible.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Dividing pixels by dots per inch gives each side in inches, and Pythagoras gives the
     * diagonal in inches. The three size thresholds in onStart are compared against this value.
     */
    private fun getScreenSize(displayMetrics: DisplayMetrics): Double {
        val windowManager = requireActivity().window.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return sqrt(
            (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble().pow(2.0) + (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
                .pow(2.0)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SAVE_INSTANCE_STATE_HEADER_CONFIG_KEY, headerConfig)
        outState.putParcelable(SAVE_INSTANCE_STATE_BODY_CONFIG_KEY, bodyConfig)
        outState.putParcelable(SAVE_INSTANCE_STATE_FOOTER_CONFIG_KEY, footerConfig)
        // The instance itself is not saved, only its simple class name, so any state inside a
        // custom movement method is lost.
        outState.putString(SAVE_INSTANCE_STATE_MOVEMENT_METHOD_KEY, movementMethod.javaClass.simpleName)
        super.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.getParcelable<HeaderConfig>(SAVE_INSTANCE_STATE_HEADER_CONFIG_KEY)?.let {
            headerConfig = it
        }

        savedInstanceState?.getParcelable<BodyConfig>(SAVE_INSTANCE_STATE_BODY_CONFIG_KEY)?.let {
            bodyConfig = it
        }

        savedInstanceState?.getParcelable<FooterConfig>(SAVE_INSTANCE_STATE_FOOTER_CONFIG_KEY)?.let {
            footerConfig = it
        }

        savedInstanceState?.getString(SAVE_INSTANCE_STATE_MOVEMENT_METHOD_KEY)?.let { movement ->
            movementMethod = when (movement) {
                BaseMovementMethod::class.simpleName -> BaseMovementMethod()
                ArrowKeyMovementMethod::class.simpleName -> ArrowKeyMovementMethod.getInstance()
                LinkMovementMethod::class.simpleName -> LinkMovementMethod.getInstance()
                ScrollingMovementMethod::class.simpleName -> ScrollingMovementMethod.getInstance()
                else -> BaseMovementMethod()
            }
        }
    }

    /**
     * The layout's visibility decides the title and close button unless the config turns them on,
     * because this method only makes views visible and never hides them. headerText is assigned
     * even when no header is needed.
     */
    protected open fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        val headerLayout = inflateView(
            view,
            layoutInflater,
            R.id.vsHeaderContainer,
            headerConfig.headerLayoutRes
        )

        val closeBtn = headerLayout.findViewById<Button>(R.id.dialog_btn_close)

        headerText = headerLayout.findViewById(R.id.dialog_title)

        if (headerConfig.isHeaderNeeded) {
            headerText.visibility = View.VISIBLE
            headerText.text = headerConfig.headerText

            // The font is applied only while the fragment has a context. A null headerFontRes
            // keeps the layout's typeface.
            context?.let {
                headerConfig.headerFontRes?.let {
                    headerText.typeface = ResourcesCompat.getFont(context!!, it)
                }
            }

            // The close button is shown only when the header is also needed, because this check is
            // nested in the header branch.
            if (headerConfig.isCloseNeeded) {
                closeBtn.visibility = View.VISIBLE

                closeBtn.setOnClickListener {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            }
        }

    }


    /**
     * The text, font and movement method are always applied, so bodyLayoutRes must contain a
     * base_message_text view or the lateinit assignment fails.
     */
    protected open fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        val bodyLayout = inflateView(
            view,
            layoutInflater,
            R.id.vsBodyContainer,
            bodyConfig.bodyLayoutRes
        )

        bodyText = bodyLayout.findViewById(R.id.base_message_text)

        bodyText.text = bodyConfig.bodyText

        context?.let {
            bodyConfig.bodyFontRes?.let {
                bodyText.typeface = ResourcesCompat.getFont(context!!, it)
            }
        }

        // The movement method is set before the optional HTML hyperlink step, so that step
        // operates on a view that already has it.
        bodyText.movementMethod = movementMethod

        if (bodyConfig.setHyperlinksFromHtml) {
            Utils.setHyperlinksFromHtml(bodyText)
        }
    }

    /**
     * The footer layout must contain all four button views, because each lateinit field is
     * assigned whether or not the button is used.
     */
    protected open fun inflateFooter(view: View, layoutInflater: LayoutInflater) {
        val footerLayout = inflateView(
            view,
            layoutInflater,
            R.id.vsFooterContainer,
            footerConfig.footerLayoutRes
        )

        negativeBtn = footerLayout.findViewById(R.id.base_negative_button)
        negativeBtnText = footerLayout.findViewById(R.id.btn_negative_text)

        positiveBtn = footerLayout.findViewById(R.id.base_positive_button)
        positiveBtnText = footerLayout.findViewById(R.id.btn_positive_text)

        // Unlike the header, visibility is set both ways here from the config, so a hidden
        // positive button is truly GONE.
        positiveBtn.isVisible = footerConfig.positiveButton.isButtonVisible
        positiveBtnText.text = footerConfig.positiveButton.buttonText

        // The listener is called with an empty key before the optional dismiss. If no listener is
        // set, the click can still dismiss the dialog.
        positiveBtn.setOnClickListener {
            listener?.onPositiveClick("")
            if (footerConfig.positiveButton.isDismissOnClick) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        }

        // The negative button is only wired up for two-button listeners
        if (listener is TwoButtonDialogClickListener) {
            // When the listener is not a two-button one, the negative button keeps the layout's
            // default visibility and text and gets no click handler.
            negativeBtn.isVisible = footerConfig.negativeButton.isButtonVisible
            negativeBtnText.text = footerConfig.negativeButton.buttonText

            negativeBtn.setOnClickListener {
                // listener is a mutable field and may have been replaced since inflation, so its
                // type is checked again before the cast.
                if (listener is TwoButtonDialogClickListener) {
                    (listener as TwoButtonDialogClickListener).onNegativeClick()
                }
                if (footerConfig.negativeButton.isDismissOnClick) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * With attachToRoot true, inflate returns the container, not the inflated child, so callers
     * look up views within the whole container.
     */
    protected fun inflateView(view: View, layoutInflater: LayoutInflater, idRes: Int, layoutRes: Int): View {
        val container = view.findViewById<ConstraintLayout>(idRes)

        return layoutInflater.inflate(layoutRes, container, true)
    }

    /**
     * Parcel layout: layout id, flag as 0/1, the text through TextUtils so spans survive, then a
     * presence marker followed by the font id only when the marker is 1.
     */
    data class BodyConfig(@LayoutRes val bodyLayoutRes: Int = R.layout.base_dialog_body_wrap,
                          val setHyperlinksFromHtml: Boolean = false,
                          val bodyText: CharSequence = "",
                          @FontRes val bodyFontRes: Int? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(bodyLayoutRes)
            parcel.writeInt(if (setHyperlinksFromHtml) 1 else 0)
            TextUtils.writeToParcel(bodyText, parcel, 0)

            // A nullable Int has no direct parcel form, so a leading 1 or 0 tells the reader
            // whether an id follows.
            bodyFontRes?.let {
                parcel.writeInt(1)
                parcel.writeInt(bodyFontRes)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BodyConfig> {
            override fun createFromParcel(parcel: Parcel): BodyConfig {
                // Kotlin evaluates arguments left to right, so the reads happen in the same order
                // as writeToParcel. The font id is read only after a nonzero marker.
                return BodyConfig(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<BodyConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to no header and no close button, so a dialog built without a HeaderConfig shows
     * neither.
     */
    data class HeaderConfig(@LayoutRes val headerLayoutRes: Int = R.layout.base_dialog_header,
                            val isHeaderNeeded: Boolean = false,
                            val isCloseNeeded: Boolean = false,
                            val headerText: CharSequence = "",
                            @FontRes val headerFontRes: Int? = null) : Parcelable {

        /**
         * The order must stay layout, header flag, close flag, text, marker, font, because
         * createFromParcel reads in exactly that sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(headerLayoutRes)
            parcel.writeInt(if (isHeaderNeeded) 1 else 0)
            parcel.writeInt(if (isCloseNeeded) 1 else 0)
            TextUtils.writeToParcel(headerText, parcel, 0)

            headerFontRes?.let {
                parcel.writeInt(1)
                parcel.writeInt(headerFontRes)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HeaderConfig> {
            override fun createFromParcel(parcel: Parcel): HeaderConfig {
                return HeaderConfig(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<HeaderConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults give an "Ok" positive button and a "Cancel" negative button, both visible and
     * dismissing on click.
     */
    data class FooterConfig(@LayoutRes val footerLayoutRes: Int = R.layout.base_dialog_footer,
                            val positiveButton: ButtonConfig = ButtonConfig("Ok"),
                            val negativeButton: ButtonConfig = ButtonConfig("Cancel")) : Parcelable {

        /**
         * The buttons are written inline with no type tag or marker, positive first, so the reader
         * must call ButtonConfig.CREATOR twice in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(footerLayoutRes)
            positiveButton.writeToParcel(parcel, 0)
            negativeButton.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FooterConfig> {
            override fun createFromParcel(parcel: Parcel): FooterConfig {
                // The first ButtonConfig read becomes the positive button and the second the
                // negative, matching the write order.
                return FooterConfig(
                    parcel.readInt(),
                    ButtonConfig.CREATOR.createFromParcel(parcel),
                    ButtonConfig.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FooterConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults: empty text, dismiss after click, visible.
     */
    data class ButtonConfig(val buttonText: CharSequence = "",
                            val isDismissOnClick: Boolean = true,
                            val isButtonVisible: Boolean = true) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(buttonText, parcel, 0)
            parcel.writeInt(if (isDismissOnClick) 1 else 0)
            parcel.writeInt(if (isButtonVisible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ButtonConfig> {
            override fun createFromParcel(parcel: Parcel): ButtonConfig {
                return ButtonConfig(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ButtonConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * These keys are shared by onSaveInstanceState and onRestoreInstanceState, so renaming one
         * drops that piece of state on the next restore.
         */
        const val SAVE_INSTANCE_STATE_BODY_CONFIG_KEY = "BodyConfig"
        const val SAVE_INSTANCE_STATE_FOOTER_CONFIG_KEY = "FooterConfig"
        const val SAVE_INSTANCE_STATE_HEADER_CONFIG_KEY = "HeaderConfig"
        const val SAVE_INSTANCE_STATE_MOVEMENT_METHOD_KEY = "MovementMethod"

        /**
         * Settings go into fields, not fragment arguments, so after the system recreates the
         * fragment they come back only from the saved-state bundle, and the listener comes back
         * only through onAttach.
         */
        @JvmStatic
        fun newInstance(cancelable: Boolean = true,
                        headerConfig: HeaderConfig = HeaderConfig(),
                        bodyConfig: BodyConfig = BodyConfig(),
                        footerConfig: FooterConfig = FooterConfig(),
                        listener: BaseDialogClickListener? = null,
                        movementMethod: MovementMethod = BaseMovementMethod(),): InformDialog {

            val dialog = InformDialog()

            dialog.isCancelable = cancelable
            dialog.headerConfig = headerConfig
            dialog.bodyConfig = bodyConfig
            dialog.footerConfig = footerConfig
            dialog.listener = listener
            dialog.movementMethod = movementMethod
            return dialog
        }

        /**
         * Builds the dialog like newInstance and also reports the error right away, when the
         * instance is created, whether or not the dialog is ever shown.
         */
        @JvmStatic
        fun newErrorDialogInstance(cancelable: Boolean = true,
                        headerConfig: HeaderConfig = HeaderConfig(),
                        bodyConfig: BodyConfig = BodyConfig(),
                        footerConfig: FooterConfig = FooterConfig(),
                        listener: BaseDialogClickListener? = null,
                        movementMethod: MovementMethod = BaseMovementMethod(),
                        errorThrowable: Throwable,
                        errorMessage: String,
                        errorType: GarrolinBaseAPI.NetworkStatus): InformDialog {

            val dialog = InformDialog()

            dialog.isCancelable = cancelable
            dialog.headerConfig = headerConfig
            dialog.bodyConfig = bodyConfig
            dialog.footerConfig = footerConfig
            dialog.listener = listener
            dialog.movementMethod = movementMethod

            trackError(
                errorThrowable,
                errorMessage,
                errorType
            )

            return dialog
        }

        /**
         * Forwards the throwable, message and network status unchanged to the EventHandler
         * singleton.
         */
        private fun trackError(
            details: Throwable,
            message: String,
            type: GarrolinBaseAPI.NetworkStatus
        ) {
            EventHandler.getInstance().tagMessageEvent(details, message, type)
        }
    }

    /**
     * Inside this dialog, onPositiveClick is always called with an empty string as the key.
     */
    interface BaseDialogClickListener {
        fun onPositiveClick(key: String)
    }

    /**
     * A listener must implement this to get a working negative button, since inflateFooter wires
     * that button only for this type.
     */
    interface TwoButtonDialogClickListener: BaseDialogClickListener {
        fun onNegativeClick()
    }
}
