/*
 * Shows the first token tutorial step as a non-cancelable dialog. onCreateView inflates the
 * layout, adds a spotlight overlay and a plain click-area view inside a RelativeLayout, and fades
 * in a "tap anywhere" hint after a delay. The host then calls setRect with the cutout and the
 * views to mirror. A tap on the click area clicks the real target and dismisses the dialog, and
 * onDismiss then forwards to the listener given to setOnDismissListener.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

class EarnUseTokenTutorialMessage1 : GenericTutorialMessage(), DialogInterface.OnDismissListener {

    private val TAG = EarnUseTokenTutorialMessage1::class.java.simpleName
    /**
     * Hint view looked up after inflation; it stays null if the layout has no view with that id,
     * and then the hint step is skipped.
     */
    private var vTapAnywhereToContinue: View? = null
    private val bAnimateTapAnywhereToContinue: Boolean = true

    /**
     * Outside listener told after each dismiss; it may be null, and it can be set directly or
     * through setOnDismissListener.
     */
    var mOnDismissListener : DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot true, inflate returns the container when one is given, so the later
        // findViewById calls search that container.
        val view = inflater.inflate(R.layout.tutorial_earn_use_tokens_1, container, true)
        disableTouch = false
        mainView = view
        popIn1AnimId = R.anim.pop_in_tutorial_image_linear
        popIn2AnimId = R.anim.pop_in_tutorial_image_linear
        defaultStartOffset = 100L
        super.onCreateView(inflater, container, savedInstanceState)
        this.isCancelable = false
        context = lifecycleActivity
        alignFloatAndFaceImages()
        constraintRoot= view.findViewById(R.id.earn_use_tokens_tutorial_layout_1)

        setupGenericSpotlight()
        constraintRoot.addView(genericSpotlightView)

        // Throws if lifecycleActivity was null when copied into context above.
        rectHolder = RelativeLayout(this.context!!)
        clickArea = View(this.context!!)
        rectHolder.addView(clickArea)

        // The click-area holder is added after the spotlight, so it sits above it in the layout's
        // child order.
        constraintRoot.addView(rectHolder)

        vTapAnywhereToContinue = view.findViewById(R.id.tap_anywhere_to_continue)
        if (vTapAnywhereToContinue != null) {
            if (bAnimateTapAnywhereToContinue) {
                val anim = AnimationUtils.loadAnimation(context, R.anim.fade_in_tutorial_image)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        vTapAnywhereToContinue?.visibility = View.VISIBLE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        vTapAnywhereToContinue?.bringToFront()
                    }

                })

                if (vTapAnywhereToContinue != null) {
                    // Show the hint only after both pop-in animations have played
                    anim.startOffset = defaultStartOffset + resources.getInteger(R.integer.pop_in_tutorial_duration)*2 + 1200 * 2
                    vTapAnywhereToContinue!!.startAnimation(anim)
                }
            } else {
                // Without animation, the hint is raised above its siblings and shown at once.
                vTapAnywhereToContinue!!.bringToFront()
                vTapAnywhereToContinue!!.visibility = View.VISIBLE
            }
        }

        return view
    }

    /**
     * Base dismissal runs first, then the outside listener, if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    /**
     * This step's spotlight cuts out rounded rectangles around the stored rect.
     */
    override fun applyRect() {
        genericSpotlightView.addCutoutRect(rect)
        genericSpotlightView.drawRoundRectangles()
    }

    /**
     * Stores the cutout, runs the readiness check, and copies the bounds of performRectView onto
     * messageText. If messageText is not laid out yet, the copy waits for the next global layout
     * and the listener then removes itself, so it runs only once. It also rewires the click area
     * to forward taps.
     */
    fun setRect(cutoutRect: Rect, performRectView: View, performClickView: View) {
        rect = cutoutRect
        JRGLog.d(TAG, "setRect.applyRect: ${rect.isEmpty}")
        checkIfCutoutAndSpotlightReady()
        if (messageText != null) {
            if (ViewCompat.isLaidOut(messageText!!)) {
                messageText!!.width = performRectView.width
                messageText!!.height = performRectView.height
                messageText!!.top = performRectView.top
                messageText!!.left = performRectView.left
                messageText!!.bottom = performRectView.bottom
                messageText!!.right = performRectView.right
            } else {
                // Size the message to the target view once it has been laid out
                messageText!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        messageText!!.width = performRectView.width
                        messageText!!.height = performRectView.height
                        messageText!!.top = performRectView.top
                        messageText!!.left = performRectView.left
                        messageText!!.bottom = performRectView.bottom
                        messageText!!.right = performRectView.right
                        messageText!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

        // Only a tap on the click area ends this step: it clicks the target view and then
        // dismisses, which leads to onDismiss.
        clickArea?.setOnClickListener {
            performClickView.performClick()
            dismiss()
        }
    }

    /**
     * Each bringToFront puts its view on top, so the message ends above the bubble, and the bubble
     * above the face.
     */
    override fun alignMessageText() {
        faceImage?.bringToFront()
        bubbleImage?.bringToFront()
        messageText?.bringToFront()
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.mOnDismissListener = onDismissListener
    }
}
