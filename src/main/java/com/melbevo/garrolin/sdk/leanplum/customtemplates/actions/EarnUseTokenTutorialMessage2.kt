/*
 * Shows the second token tutorial step. It is built like step one, with a non-cancelable dialog, a
 * spotlight overlay and a click area in a RelativeLayout, but it has no "tap anywhere" hint, and
 * it cuts circles instead of rounded rectangles. setRect stores the cutout and makes the click
 * area click the real target and then dismiss, and onDismiss forwards to the listener set by the
 * host.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

class EarnUseTokenTutorialMessage2 : GenericTutorialMessage(), DialogInterface.OnDismissListener {
    private val TAG = EarnUseTokenTutorialMessage2::class.java.simpleName

    /**
     * Outside listener called after each dismiss; it may be null.
     */
    var mOnDismissListener : DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tutorial_earn_use_tokens_2, container, true)
        disableTouch = false
        mainView = view
        popIn1AnimId = R.anim.pop_in_tutorial_image_linear
        popIn2AnimId = R.anim.pop_in_tutorial_image_linear
        defaultStartOffset = 100L
        super.onCreateView(inflater, container, savedInstanceState)
        this.isCancelable = false
        context = lifecycleActivity
        alignFloatAndFaceImages()
        constraintRoot= view.findViewById(R.id.earn_use_tokens_tutorial_layout_2)

        setupGenericSpotlight()
        constraintRoot.addView(genericSpotlightView)

        // Throws if lifecycleActivity was null when copied into context.
        rectHolder = RelativeLayout(this.context!!)
        clickArea = View(this.context!!)
        rectHolder.addView(clickArea)

        constraintRoot.addView(rectHolder)

        return view
    }

    /**
     * Base dismissal runs before the outside listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    /**
     * Cuts a circular spotlight hole at the stored rect.
     */
    override fun applyRect() {
        genericSpotlightView.addCutoutRect(rect)
        genericSpotlightView.drawCircles()
    }

    /**
     * Unlike step one, this leaves messageText unsized. It stores the cutout, logs whether it is
     * empty, and runs the readiness check.
     */
    fun setRect(cutoutRect: Rect, performClickView: View) {
        rect = cutoutRect
        JRGLog.d(TAG, "setRect.applyRect: ${rect.isEmpty}")
        checkIfCutoutAndSpotlightReady()

        // A tap clicks the real target first and then closes this dialog.
        clickArea?.setOnClickListener {
            performClickView.performClick()
            dismiss()
        }
    }

    /**
     * Calls run in order, so messageText ends up topmost.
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
