/*
 * Full-screen dialog that walks through a list of VipTutorialStep entries. For each step it dims
 * the screen with a spotlight view, cuts a circle and a rounded rectangle out of it, and places
 * the step's message just below the rectangle. The step list, current index and close-button flag
 * live in the arguments bundle, which onStart reads again each time. Each step asks the target
 * fragment's callback through getRects, and the rects come back through setRects. Drawing waits
 * until both rects are set and the spotlight view has had its first layout. Tapping the spotlight
 * advances the tutorial, and after the last step or on close the callback's onStopTutorial runs
 * and the dialog is dismissed.
 */
package com.garrolin.tutorial.vip

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.melbevo.garrolin.core.core.ui.GenericSpotlightView
import com.melbevo.garrolin.core.core.ui.MultitypeSpotlightView
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils
import com.garrolin.tutorial.TutorialScenario

import kotlin.jvm.JvmStatic

class VipTutorialFragment : DialogFragment(), TutorialScenario {

    /**
     * Cutouts for the current step: rectC is drawn as a circle, rectR as a rounded rectangle that
     * also positions the message; both stay null until setRects.
     */
    private var rectC: Rect? = null
    private var rectR: Rect? = null

    /**
     * Set once the spotlight view has been sized to the real screen; drawing waits for it.
     */
    private var spotlightViewLayoutReady = false
    /**
     * Index into steps; it reaches steps.size after the last step, which hasNextStep treats as
     * finished.
     */
    var activeStep = 0
    private var genericSpotlightView: MultitypeSpotlightView? = null
    private var messageTextView: AppCompatTextView? = null
    private var root: ConstraintLayout? = null

    private var vipFragmentCallback: VipTutorialCallback? = null
    private var isShowCloseButton = false
    /**
     * Filled from arguments in onStart; reading it before then throws.
     */
    private lateinit var steps: ArrayList<VipTutorialStep>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the target fragment is absent or is not a VipTutorialCallback, the cast throws, so
        // step requests and stop notices are skipped.
        try {
            vipFragmentCallback = targetFragment as VipTutorialCallback
        } catch (ex: Exception) {
            // do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_TutorialMessageTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State goes into arguments, not outState, so onStart reads the current step and flag back
        // after recreation.
        val savedState = bundleOf(STEPS_ARG_KEY to this.steps,STEP_INDEX_ARG_KEY to activeStep, SHOW_CLOSE_BUTTON to isShowCloseButton)
        arguments?.putAll(savedState)
        super.onSaveInstanceState(outState)
    }


    override fun onStart() {
        arguments?.apply{
            // The !! requires newInstance to have stored the steps.
            steps = getParcelableArrayList(STEPS_ARG_KEY)!!
            activeStep = getInt(STEP_INDEX_ARG_KEY)
            isShowCloseButton = getBoolean(SHOW_CLOSE_BUTTON)
        }

        view?.apply{
            val closeBtn = findViewById<Button>(R.id.vip_tut_btn_close)
            if(!isShowCloseButton) {
                // INVISIBLE keeps the button's layout space.
                closeBtn.visibility = View.INVISIBLE
            } else {
                closeBtn.visibility = View.VISIBLE
                // Raised above the spotlight view, which is added after the inflated children.
                closeBtn.bringToFront()
                closeBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onSkip()
                    }
                })
            }
        }

        vipFragmentCallback?.apply{
            // Requests rects for the current index, which must be valid in steps.
            getRects(activeStep, steps[activeStep])
        }
        super.onStart()
        // Hiding system UI needs the dialog's window, so it is skipped when no dialog exists.
        if (dialog == null) return
        WindowUtils.hideSystemUI(dialog!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.tutorial_vip_fragment, container) as ConstraintLayout
        setupGenericSpotlight()
        // Added last, so it draws over the inflated children.
        v.addView(genericSpotlightView)
        val tapAnywhere = v.findViewById<View>(R.id.vip_tap_anywhere_to_continue)
        genericSpotlightView?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                onNextStep()
            }
        })

        // Keeps the tap hint visible above the spotlight.
        tapAnywhere.bringToFront()
        root = v
        return v
    }

    /**
     * Whichever comes last, setRects or the first layout pass, triggers the drawing.
     */
    fun checkIfCutoutAndSpotlightReady() {
        if (!spotlightViewLayoutReady || rectC == null || rectR == null) return
        applyRect()
    }

    fun resetRects() {
        genericSpotlightView?.resetRecs()
    }

    /**
     * Cutouts are added and drawn first, then the message is rebuilt under rectR.
     */
    fun applyRect() {
        genericSpotlightView?.addCutoutRect(GenericSpotlightView.DrawAction.CIRCLE, rectC)
        genericSpotlightView?.addCutoutRect(GenericSpotlightView.DrawAction.ROUND_RECT, rectR)
        genericSpotlightView?.drawFigures()
        alignMessageView()

    }

    fun alignMessageView(){
        val messagex = rectR?.left
        val messagey = rectR?.bottom
        val messageWidth = rectR?.width()

        // Drops the previous step's message so that only one is shown.
        if(messageTextView!=null)
            root?.removeView(messageTextView)

        val step = steps[activeStep]
        messageTextView = AppCompatTextView(requireContext())
        val padding = resources.getDimensionPixelSize(R.dimen.margin_20)
        val topPadding = resources.getDimensionPixelSize(R.dimen.margin_10)
        val rightPadding = resources.getDimensionPixelSize(R.dimen.margin_20)
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.margin_10)
        // Each step supplies its own message height.
        val messageHeight = resources.getDimensionPixelSize(step.messageHeightResourceId)
        val textSize = resources.getDimensionPixelSize(R.dimen.vip_title_text_size)
        val typeface = ResourcesCompat.getFont(requireContext(),R.font.museosans_500)
        messageTextView?.apply {
            setPadding(padding,topPadding,rightPadding,bottomPadding)
            gravity = Gravity.CENTER
            maxLines = 5
            setTypeface(typeface)
            // letterSpacing exists only from API 21.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                letterSpacing = 0.04f
            }
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            setText(Html.fromHtml(step.message))
            setBackgroundResource(R.drawable.vip_tutorial_message_bg)
        }
        // Worked case: with rectR left 100, bottom 400 and width 600, and both paddings at 20 px,
        // the message is 560 wide, starts 120 from the left and 400 from the top.
        val lp = ConstraintLayout.LayoutParams(messageWidth!!-padding - rightPadding, messageHeight)
        lp.setMargins(messagex!! + padding,messagey!!,0,0)
        // Top-start constraints to the parent make the margins offsets from root's top-left
        // corner.
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID

        messageTextView?.layoutParams = lp
        root?.addView(messageTextView)
        messageTextView?.bringToFront()



    }
    /**
     * Entry point for the host's rects; it draws at once if the layout is ready, otherwise the
     * layout listener draws later.
     */
    fun setRects(cutoutRectC: Rect, cutoutRectRR: Rect) {
        rectC = cutoutRectC
        rectR = cutoutRectRR
        checkIfCutoutAndSpotlightReady()
    }

    fun setupGenericSpotlight() {
        // The view is created only once, so a second onCreateView reuses it.
        if (genericSpotlightView == null) {
            genericSpotlightView = MultitypeSpotlightView(context)
            val vto = genericSpotlightView?.viewTreeObserver
            vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so the sizing runs only on the first layout
                    // pass.
                    genericSpotlightView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Get the screen size with the navigation bar
                    val screenSize = Utils.getRealScreenSize(context)
                    // The overlay spans the full display, not just the window.
                    genericSpotlightView?.layoutParams?.height = screenSize.y
                    genericSpotlightView?.layoutParams?.width = screenSize.x
                    spotlightViewLayoutReady = true
                    checkIfCutoutAndSpotlightReady()
                }
            })
        }
    }

    /**
     * Does not advance the index; it only asks for the current step's rects.
     */
    override fun activateNextStep() {
        vipFragmentCallback?.apply{
            getRects(activeStep, steps[activeStep])
        }
    }

    override fun onStartScenario() {
        if (hasNextStep()) {
            activateNextStep()
        } else {
            onStopScenario()
        }
    }

    /**
     * The host is told first, then the dialog closes.
     */
    override fun onStopScenario() {
        vipFragmentCallback?.onStopTutorial()
        dismiss()
    }

    override fun onSkip() {
        onStopScenario()
    }

    override fun hasNextStep(): Boolean {
        // With 3 steps, index 2 gives true and index 3 gives false.
        return (activeStep < steps.size)
    }

    override fun onNextStep() {
        // Advances before checking, so a tap on the last step stops the tutorial.
        activeStep++
        if (hasNextStep()) {
            activateNextStep()
        } else {
            onStopScenario()
        }
    }

    private val TAG = VipTutorialFragment::class.java.simpleName

    companion object{
        @JvmStatic
        val REQUEST_CODE = 22
        private const val STEPS_ARG_KEY = "STEPS_ARG_KEY"
        private const val STEP_INDEX_ARG_KEY = "STEP_INDEX_ARG_KEY"
        private const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"
        @JvmStatic
        fun newInstance(steps: ArrayList<VipTutorialStep>, isShowCloseX: Boolean): VipTutorialFragment {
            return VipTutorialFragment().apply {
                // A new tutorial always starts at step 0.
                arguments = bundleOf(STEPS_ARG_KEY to steps, STEP_INDEX_ARG_KEY to 0, SHOW_CLOSE_BUTTON to isShowCloseX)
            }
        }
    }
}
