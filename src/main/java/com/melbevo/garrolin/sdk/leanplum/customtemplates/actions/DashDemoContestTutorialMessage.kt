/*
 * Shows a non-cancelable tutorial overlay over a game tile, with a spotlight whose hole is drawn
 * as rounded rectangles, and reports its dismissal to an optional outside listener. onCreateView
 * stacks the inflated layout, the spotlight and a transparent RelativeLayout holding a plain View.
 * setRect stores the hole and calls checkIfCutoutAndSpotlightReady. It then sizes the holder to
 * the rect, makes a tap click the image nested inside the tile and close the dialog, and places
 * the message text to the right of the tile. onDismiss runs the base handling first and then the
 * registered listener.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.melbevo.garrolin.core.core.ui.GameTileImageView
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout
import com.garrolin.scratch.ScrollPositionRecyclerView
import com.garrolin.scratch.lib.R

class DashDemoContestTutorialMessage : GenericTutorialMessage(), DialogInterface.OnDismissListener {
    /**
     * This callback is told after the base class has handled dismissal; it stays null until
     * setOnDismissListener or a direct assignment sets it.
     */
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainView = inflater.inflate(R.layout.dash_demo_contest_tutorial, container, true)

        //manipulate values controlling for framework defaults
        super.disableTouch = true
        super.mainView = mainView
        super.onCreateView(inflater, container, savedInstanceState)

        isCancelable = false

        context = getLifecycleActivity() as Context
        alignFloatAndFaceImages()

        //set positions of modal for overall layout
        constraintRoot = mainView!!.findViewById(R.id.dash_demo_contest_tutorial_layout)

        //set and layer spotlight on top of view
        super.setupGenericSpotlight()
        constraintRoot.addView(super.genericSpotlightView)

        rectHolder = RelativeLayout(this.getContext())
        clickArea = View(this.getContext())
        rectHolder.addView(clickArea)
        // The holder is added after the spotlight so that it is drawn above the dimmed layer.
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

    fun setRect(cutoutRect: Rect, clickItem: View, recyclerView: ScrollPositionRecyclerView?) {
        rect = cutoutRect

        checkIfCutoutAndSpotlightReady()

        try {
            rectHolder?.let {
                val hparams = ConstraintLayout.LayoutParams(rect.width(), rect.height())
                // Only the left and top margins are set; the holder takes the rect's width and
                // height.
                hparams.setMargins(rect.left, rect.top, 0, 0)
                rectHolder.layoutParams = hparams
            }

            clickArea?.let {
                clickArea.setOnClickListener{
                    (((clickItem as GameTileRelativeLayout).getChildAt(0) as RelativeLayout).getChildAt(0) as GameTileImageView).performClick()

                    super.dismiss()
                }
            }

            messageText?.let {
                if (ViewCompat.isLaidOut(messageText!!)) {
                    val location = IntArray(2)
                    clickItem.getLocationInWindow(location)
                    // Integer division rounds down first. For a 300 x 160 hole the text is 200
                    // wide and 159 high, and it starts one hole-width to the right of the tile,
                    // level with the tile's top.
                    messageText!!.width  = (cutoutRect.width() / 3) * 2
                    messageText!!.height = (cutoutRect.height() / 3) * 3
                    messageText!!.x = (location[0] + (cutoutRect.width() * 1)).toFloat()
                    messageText!!.y = (location[1] + (cutoutRect.height() * 0)).toFloat()
                } else {
                    // Wait until messageText is measured before positioning it
                    messageText!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val location = IntArray(2)
                            clickItem.getLocationInWindow(location)
                            messageText!!.width  = (cutoutRect.width() / 3) * 2
                            messageText!!.height = (cutoutRect.height() / 3) * 3
                            // When placed after a layout pass, the text sits 25 pixels further
                            // right than when placed at once. With the tile at window (40, 500)
                            // and a 300-wide hole, x is 365 here and 340 in the branch above.
                            messageText!!.x = (location[0] + (cutoutRect.width() * 1) + 25).toFloat()
                            messageText!!.y = (location[1] + (cutoutRect.height() * 0) + 0).toFloat()

                            // Removing the listener keeps the text from being moved again on every
                            // later layout.
                            messageText!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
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

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?){
        mOnDismissListener = listener
    }
}
