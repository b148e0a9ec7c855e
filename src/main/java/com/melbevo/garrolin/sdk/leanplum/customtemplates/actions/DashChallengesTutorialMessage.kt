/*
 * Shows a non-cancelable tutorial overlay that dims the screen with a spotlight and cuts a hole
 * over one target view, drawn as circles. onCreateView builds the layers in order: the inflated
 * layout, then the spotlight, then a transparent RelativeLayout holding a plain View. A caller
 * then passes the target's Rect and view to setRect. setRect stores the rect, calls
 * checkIfCutoutAndSpotlightReady and places the holder over the target once the target has been
 * laid out. applyRect cuts the stored rect out of the spotlight.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.garrolin.scratch.lib.R

class DashChallengesTutorialMessage : GenericTutorialMessage()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainView = inflater.inflate(R.layout.tutorial_dash_challenges, container, true)

        //manipulate values controlling for framework defaults
        super.disableTouch = true
        super.mainView = mainView
        // mainView and disableTouch are assigned before the base onCreateView runs, so they are
        // already in place when it does.
        super.onCreateView(inflater, container, savedInstanceState)

        isCancelable = false

        context = getLifecycleActivity() as Context
        alignFloatAndFaceImages()

        //set positions of modal for overall layout
        constraintRoot = mainView!!.findViewById(R.id.dash_challenges_tutorial_layout)

        //set and layer spotlight on top of view
        super.setupGenericSpotlight()
        // The spotlight is added before rectHolder, so rectHolder is the later child and is drawn
        // above the dimmed layer.
        constraintRoot.addView(super.genericSpotlightView)

        rectHolder = RelativeLayout(this.getContext())
        clickArea = View(this.getContext())
        // clickArea is placed only through its parent rectHolder; setRect later gives each of the
        // two its own click listener.
        rectHolder.addView(clickArea)
        constraintRoot.addView(rectHolder)

        return mainView
    }

    override fun applyRect() {
        //set spotlight view to cutout the clickarea
        super.genericSpotlightView.addCutoutRect(rect)
        super.genericSpotlightView.drawCircles()
    }

    fun setRect(cutoutRect: Rect, clickItem: View) {
        this.rect = cutoutRect

        checkIfCutoutAndSpotlightReady()

        // Any exception while placing the holder or setting listeners closes the dialog through
        // errorDismiss with the exception's message, instead of letting it propagate.
        try {
            rectHolder?.let {
                positionView(rectHolder, rect, clickItem)

                // A tap that rectHolder handles is first forwarded to the real target and then
                // closes the tutorial; a tap that clickArea handles only closes it.
                rectHolder.setOnClickListener {
                    clickItem.performClick()
                    super.dismiss()
                }
            }

            clickArea?.let {
                clickArea.setOnClickListener { super.dismiss() }
            }

        } catch (e: Exception){
            errorDismiss(e.message)
        }
    }

    override fun alignMessageText()
    {
        faceImage?.bringToFront()
        bubbleImage?.bringToFront()
        messageText?.bringToFront()
    }

    private fun positionView(view: View, referenceRect: Rect, referenceView: View) {
        // If the target has not been laid out yet, its screen location is not final, so placement
        // waits for the next global layout pass.
        if (ViewCompat.isLaidOut(referenceView)) {
            val params = ConstraintLayout.LayoutParams(referenceRect.width(), referenceRect.height())
            // The margins copy all four rect edges, right and bottom included; the x and y
            // assignments below then move the view directly.
            params.setMargins(referenceRect.left, referenceRect.top, referenceRect.right, referenceRect.bottom)
            view.layoutParams = params

            val location = IntArray(2)
            referenceView.getLocationOnScreen(location)
            val parentLocation = IntArray(2)
            (view.parent as View).getLocationOnScreen(parentLocation)
            // x and y are relative to the parent, so the parent's screen offset is subtracted. A
            // target at screen (300, 800) under a parent at (0, 75) gives x = 300 and y = 725.
            view.x = (location[0] - parentLocation[0]).toFloat()
            view.y = (location[1] - parentLocation[1]).toFloat()
        } else {
            // Wait until referenceView is measured
            referenceView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val params = ConstraintLayout.LayoutParams(referenceRect.width(), referenceRect.height())
                    params.setMargins(referenceRect.left, referenceRect.top, referenceRect.right, referenceRect.bottom)
                    view.layoutParams = params

                    val location = IntArray(2)
                    referenceView.getLocationOnScreen(location)
                    val parentLocation = IntArray(2)
                    (view.parent as View).getLocationOnScreen(parentLocation)
                    view.x = (location[0] - parentLocation[0]).toFloat()
                    view.y = (location[1] - parentLocation[1]).toFloat()

                    // The listener removes itself after its first call, so later layout changes do
                    // not move the view again.
                    referenceView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
