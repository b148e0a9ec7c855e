/*
 * Shows a frameless prize wheel popup with a header, two body texts, an optional ticket icon and a
 * remotely loaded win image, drawn over a spotlight overlay that has a circle cutout and a
 * triangle pointer cutout. Content comes in through newInstance, is saved to the instance state
 * bundle and read back in onCreate, and is applied once, when onCreateView inflates the header and
 * body layouts into their containers. The cutouts are drawn only after the overlay has finished
 * its first layout and setRects has supplied both rectangles, whichever comes second. Tapping the
 * claim button notifies the listener, slides the popup off screen and then dismisses the dialog,
 * and cancelNotified keeps the callback from hearing dialogDismissed twice when a cancel is
 * followed by a dismiss.
 */
package com.garrolin.scratch

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.ui.GenericSpotlightView
import com.melbevo.garrolin.core.core.ui.MultitypeSpotlightView
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R
import kotlin.jvm.JvmStatic

class PrizeWheelModalsDialog : GarrolinBaseDialogFragment() {
    /**
     * Both show overloads set this to true and onCancel and onDismiss set it to false, so it is
     * true only while this instance has been shown and not yet closed.
     */
    var shown = false
    private var genericSpotlightView: MultitypeSpotlightView? = null
    private var fragmentCallback: PrizeWheelModalsDialogCallback? = null
    /**
     * Supplied by setRects: rectC is drawn as a circle and rectR as a triangle pointer in
     * applyRect, and both must be non-null before anything is drawn.
     */
    private var rectC: Rect? = null
    private var rectR: Rect? = null
    /**
     * Set once the overlay's first global layout has sized it to the screen, which is one of the
     * two conditions checkIfCutoutAndSpotlightReady waits for.
     */
    private var spotlightViewLayoutReady = false
    /**
     * True only between onCancel and the onDismiss that follows it, and reset in onDismiss so that
     * the next close starts fresh.
     */
    private var cancelNotified = false
    protected lateinit var headerText: CustomAppCompatTextView
    protected lateinit var jackpotHeaderText: LinearLayout
    protected lateinit var bodyText: CustomAppCompatTextView
    protected lateinit var bodyText1: CustomAppCompatTextView
    protected lateinit var bodyWinIcon: ImageView
    protected lateinit var ticketIcon: ImageView
    protected lateinit var positiveBtnText: CustomAppCompatTextView
    /**
     * Set by newInstance or setOnClickListener and not written to the bundle, so after recreation
     * it stays null until set again, and a claim click then only animates.
     */
    protected var listener: BaseDialogClickListener? = null
    /**
     * The content fields are written to the bundle in onSaveInstanceState and read back in
     * onCreate, so they survive recreation; the views read them only during onCreateView.
     */
    protected var headerTextResource: String = EmptyUtils.DEFAULT_STRING
    protected var bodyTextResource: String = EmptyUtils.DEFAULT_STRING
    protected var bodyTextResource1: String = EmptyUtils.DEFAULT_STRING
    protected var bodyWinIconUrl: String? = EmptyUtils.DEFAULT_STRING
    protected var popupBgResource: Int = EmptyUtils.DEFAULT_INTEGER
    private var isContestEntries: Boolean = EmptyUtils.DEFAULT_BOOLEAN
    private var isJackpot: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    protected lateinit var positiveBtn: FrameLayout
    protected lateinit var bodyBg: ConstraintLayout

    interface BaseDialogClickListener {
        fun onPositiveClick(key: String)
    }


    fun setOnClickListener(listener: BaseDialogClickListener) {
        this.listener = listener
    }

    /**
     * Fields are restored only when saved state exists, so on a fresh instance the values set by
     * newInstance are kept, and each missing key falls back to its EmptyUtils default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            headerTextResource = savedInstanceState.getString(HEADER_TEXT_KEY, EmptyUtils.DEFAULT_STRING)
            bodyTextResource = savedInstanceState.getString(BODY_TEXT_KEY, EmptyUtils.DEFAULT_STRING)
            bodyTextResource1 = savedInstanceState.getString(BODY_TEXT_KEY_1, EmptyUtils.DEFAULT_STRING)
            bodyWinIconUrl = savedInstanceState.getString(BODY_WIN_ICON_KEY, EmptyUtils.DEFAULT_STRING)
            popupBgResource = savedInstanceState.getInt(POPUP_BG_KEY, EmptyUtils.DEFAULT_INTEGER)
            isContestEntries = savedInstanceState.getBoolean(CONTEST_ENTRIES, EmptyUtils.DEFAULT_BOOLEAN)
            isJackpot = savedInstanceState.getBoolean(IS_JACKPOT, EmptyUtils.DEFAULT_BOOLEAN)
        }

        // setStyle has to run here, before the dialog is built, for the frameless style and theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.Theme_TutorialMessageTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is cast to ConstraintLayout so that the spotlight overlay can be added to it as
        // a child.
        val view = requireActivity()
                .layoutInflater.inflate(
                        R.layout.prize_wheel_dialog_fragment,
                        null
                ) as ConstraintLayout

        bodyBg = view.findViewById(R.id.pw_modal_popup_bg)
        bodyBg.setBackgroundResource(popupBgResource)
        setupViews(view)
        // The overlay gets its layout listener before it is added, and bodyBg is then brought to
        // the front so that the popup draws above the overlay instead of under it.
        setupGenericSpotlight()
        view.addView(genericSpotlightView)
        bodyBg.bringToFront()

        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        shown = true
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        shown = true
        return super.show(transaction, tag)
    }

    /**
     * The callback is notified and cancelNotified is set here, before the dismiss that follows, so
     * that onDismiss skips its own notification.
     */
    override fun onCancel(dialog: DialogInterface) {
        shown = false
        cancelNotified = true
        fragmentCallback?.dialogDismissed()
        super.onCancel(dialog)
    }

    /**
     * When the dialog is cancelled, onDismiss follows onCancel, which has already called
     * dialogDismissed, so it is not called again for that close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        shown = false
        if (!cancelNotified) {
            fragmentCallback?.dialogDismissed()
        }
        cancelNotified = false
        super.onDismiss(dialog)
    }

    private fun setupViews(view: View) {
        inflateHeader(view, requireActivity().layoutInflater)
        inflateBody(view, requireActivity().layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        // Transparent window background so only the popup content is visible
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Asks the callback for the cutout rectangles, passing 0; nothing is drawn until setRects
        // supplies them.
        fragmentCallback?.getCutOutViewRects(0)
    }


    /**
     * Writes the same seven keys that onCreate reads, so a value added to one method has to be
     * added to the other.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(HEADER_TEXT_KEY, headerTextResource)
        outState.putString(BODY_TEXT_KEY, bodyTextResource)
        outState.putString(BODY_TEXT_KEY_1, bodyTextResource1)
        outState.putString(BODY_WIN_ICON_KEY, bodyWinIconUrl)
        outState.putInt(POPUP_BG_KEY, popupBgResource)
        outState.putBoolean(CONTEST_ENTRIES, isContestEntries)
        outState.putBoolean(IS_JACKPOT, isJackpot)
        super.onSaveInstanceState(outState)
    }

    /**
     * isJackpot chooses the header: true shows the jackpot layout and hides the text title, false
     * does the reverse, and the title text is set in both cases.
     */
    fun inflateHeader(view: View, layoutInflater: LayoutInflater) {
        val inflatedView =
                inflateView(
                        view,
                        layoutInflater,
                        R.id.vsHeaderContainer,
                        R.layout.prize_wheel_dialog_header
                )
        headerText = inflatedView.findViewById(R.id.dialog_title) as CustomAppCompatTextView
        jackpotHeaderText = inflatedView.findViewById(R.id.jackpot_dialog_title) as LinearLayout
        headerText.text = headerTextResource
        if (isJackpot) {
            jackpotHeaderText.visibility = View.VISIBLE
            headerText.visibility = View.GONE
        } else {
            jackpotHeaderText.visibility = View.GONE
            headerText.visibility = View.VISIBLE
        }
        context
    }

    fun inflateBody(view: View, layoutInflater: LayoutInflater) {
        val inflatedView =
                inflateView(
                        view,
                        layoutInflater,
                        R.id.vsBodyContainer,
                        R.layout.prize_wheel_dialog_body
                )
        bodyText = inflatedView.findViewById(R.id.base_message_text) as CustomAppCompatTextView
        bodyText1 = inflatedView.findViewById(R.id.base_message_text2) as CustomAppCompatTextView
        ticketIcon = inflatedView.findViewById(R.id.ticket_icon) as ImageView

        bodyText.text = bodyTextResource
        bodyText1.text = bodyTextResource1
        context
        // The ticket icon is visible only for contest entries and otherwise is GONE, so it takes
        // no space.
        if (isContestEntries) {
            ticketIcon.visibility = View.VISIBLE
        } else {
            ticketIcon.visibility = View.GONE
        }

        bodyWinIcon = inflatedView.findViewById(R.id.win_icon) as ImageView
        // Loads bodyWinIconUrl into the win icon through a request manager tied to the activity,
        // and failure metadata is tagged with this class's simple name.
        GlideUtils.loadImage(
                GlideUtils.getRequestManager(requireActivity()),
                bodyWinIconUrl,
                bodyWinIcon,
                GlideUtils.getImageLoadingFailedEventMetaData(PrizeWheelModalsDialog::class.simpleName, null)
        )

        positiveBtn = inflatedView.findViewById(R.id.prize_wheel_claim_btn) as FrameLayout

        positiveBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener hears the click, with an empty key, before the slide starts, so it
                // is told even while the popup is still on screen.
                listener?.onPositiveClick("")
                // Slide the popup off to the right, then dismiss the dialog
                val animator: Animator = ObjectAnimator.ofFloat(
                        bodyBg,
                        View.TRANSLATION_X,
                        bodyBg.width.toFloat() * 2
                )
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // The dialog's dismiss leads to onDismiss, which sends dialogDismissed to the
                    // callback because no cancel came first.
                    override fun onAnimationEnd(animation: Animator) {
                        dialog?.dismiss()
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                })
                animator.duration = 2300
                animator.start()
            }
        })
    }

    /**
     * With attachToRoot set to true, the inflater returns the container found by idRes rather than
     * the root of the inflated layout, so the findViewById calls that follow search the
     * container's new children.
     */
    fun inflateView(
            view: View,
            layoutInflater: LayoutInflater,
            @IdRes idRes: Int,
            @LayoutRes layoutRes: Int
    ): View {
        val container = view.findViewById<ConstraintLayout>(idRes)
        return layoutInflater.inflate(layoutRes, container, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is optional; a missing or unsuitable target fragment is ignored
        try {
            // A null target also fails this non-null cast and lands in the catch, leaving
            // fragmentCallback null.
            fragmentCallback = targetFragment as PrizeWheelModalsDialogCallback
        } catch (ignored: Exception) {
        }

    }

    /**
     * Stores both rectangles and then tries to draw; if the overlay has not been laid out yet,
     * drawing waits for its onGlobalLayout.
     */
    fun setRects(cutoutRectC: Rect, cutoutRectRR: Rect) {
        rectC = cutoutRectC
        rectR = cutoutRectRR
        checkIfCutoutAndSpotlightReady()
    }

    fun setupGenericSpotlight() {
        // The overlay is created only once per fragment instance, and its listener removes itself
        // on the first layout so that the resize runs only once.
        if (genericSpotlightView == null) {
            genericSpotlightView = MultitypeSpotlightView(context)
            genericSpotlightView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    genericSpotlightView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Width and height are set from Utils.getRealScreenSize, so the overlay spans
                    // the size that call reports for the screen.
                    val size = Utils.getRealScreenSize(context)
                    genericSpotlightView?.layoutParams?.height = size.y
                    genericSpotlightView?.layoutParams?.width = size.x
                    spotlightViewLayoutReady = true
                    checkIfCutoutAndSpotlightReady()
                }
            })
        }
    }

    /**
     * Both setRects and onGlobalLayout call this, and whichever arrives second draws; for example,
     * if setRects comes first the check fails, and the later layout sets the flag and draws.
     */
    fun checkIfCutoutAndSpotlightReady() {
        if (spotlightViewLayoutReady && rectC != null && rectR != null) {
            applyRect()
        }
    }

    /**
     * Clears only the overlay's cutouts; rectC and rectR keep their values, so a later applyRect
     * adds the same shapes again.
     */
    fun resetRects() {
        genericSpotlightView?.resetRecs()
    }

    /**
     * Adds the circle for rectC and then the triangle pointer for rectR, and then asks the overlay
     * to draw the figures.
     */
    fun applyRect() {
        genericSpotlightView?.addCutoutRect(
                GenericSpotlightView.DrawAction.CIRCLE,
                rectC
        )
        genericSpotlightView?.addCutoutRect(
                GenericSpotlightView.DrawAction.TRIANGLE_POINTER,
                rectR
        )
        genericSpotlightView?.drawFigures()
    }

    companion object {
        @JvmStatic
        val REQUEST_CODE = 25
        private val HEADER_TEXT_KEY = "headerTextResource"
        private val BODY_TEXT_KEY = "bodyTextResource"
        private val BODY_TEXT_KEY_1 = "bodyTextResource1"
        private val BODY_WIN_ICON_KEY = "bodyWinIconUrl"
        private val POPUP_BG_KEY = "popupBgResource"
        private val CONTEST_ENTRIES = "isContestEntries"
        private val IS_JACKPOT = "isJackpot"

        /**
         * Sets fields directly instead of using a fragment arguments bundle, so content outlives
         * recreation only through onSaveInstanceState; the listener defaults to null.
         */
        @JvmStatic
        fun newInstance(
                listener: BaseDialogClickListener? = null,
                headerText: String,
                bodyText: String,
                bodyText1: String,
                bodyWinIcon: String?,
                popupBg: Int,
                isContestEntries: Boolean,
                isJackpot: Boolean
        ): PrizeWheelModalsDialog {
            val dialog = PrizeWheelModalsDialog()
            dialog.listener = listener
            dialog.headerTextResource = headerText
            dialog.bodyTextResource = bodyText
            dialog.bodyTextResource1 = bodyText1
            dialog.bodyWinIconUrl = bodyWinIcon
            dialog.popupBgResource = popupBg
            dialog.isContestEntries = isContestEntries
            dialog.isJackpot = isJackpot

            return dialog
        }
    }
}
