/*
 * Shows a non-cancelable tutorial overlay whose spotlight hole is drawn as rounded rectangles,
 * with linear pop-in animations and its own offsets for the float and face images. onCreateView
 * sets these base-class values and then builds the layout, the spotlight and a transparent
 * RelativeLayout holding a plain View. setRect stores the hole, logs whether it is empty and sets
 * up the plain View so that a tap clicks the given view and closes the dialog. Dismissal runs the
 * base handling and then any listener set through setOnDismissListener.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

class DashEarnUseTokenTutorialMessage : GenericTutorialMessage(), DialogInterface.OnDismissListener {
    private val TAG: String = DashEarnUseTokenTutorialMessage::class.java.simpleName

    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainView = inflater.inflate(R.layout.tutorial_dash_earn_use_tokens, container, true)

        //manipulate values controlling for framework defaults
        super.disableTouch = true
        super.mainView = mainView
        super.popIn1AnimId = R.anim.pop_in_tutorial_image_linear
        super.popIn2AnimId = R.anim.pop_in_tutorial_image_linear
        // The animation ids and the start offset are assigned before the base onCreateView runs,
        // so they are already set when it does.
        super.defaultStartOffset = 100
        super.onCreateView(inflater, container, savedInstanceState)

        isCancelable = false

        context = getLifecycleActivity() as Context
        // Both scale factors are set before alignFloatAndFaceImages is called, so the alignment
        // runs with them.
        xOffsetScaleFactor = 2f
        yOffsetScaleFactor = -1f
        alignFloatAndFaceImages()

        //set positions of modal for overall layout
        constraintRoot = mainView!!.findViewById(R.id.dash_earn_use_tokens_tutorial_layout)

        //set and layer spotlight on top of view
        super.setupGenericSpotlight()
        constraintRoot.addView(super.genericSpotlightView)

        rectHolder = RelativeLayout(this.getContext())
        clickArea = View(this.getContext())
        rectHolder.addView(clickArea)
        constraintRoot.addView(rectHolder)

        return mainView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    override fun applyRect() {
        //set spotlight view to cutout the clickarea
        super.genericSpotlightView.addCutoutRect(rect)
        super.genericSpotlightView.drawRoundRectangles()
    }

    fun setRect(cutoutRect: Rect, performClickView: View) {
        rect = cutoutRect

        // This logs true when the passed rect has zero or negative width or height.
        JRGLog.d(TAG, "setRect.applyRect: " + rect.isEmpty())

        checkIfCutoutAndSpotlightReady()

        // Only clickArea's click behaviour is set here; rectHolder keeps the layout it was given
        // when it was added.
        clickArea?.let {
            clickArea.setOnClickListener {
                performClickView.performClick()
                super.dismiss()
            }
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?){
        mOnDismissListener = listener
    }
}
