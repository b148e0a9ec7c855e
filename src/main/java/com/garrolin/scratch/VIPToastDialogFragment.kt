/*
 * Shows a VIP message as an undimmed, non-modal, transparent dialog whose layout, colours, icons
 * and spacing depend on the message type and VIP tier, and whose timer fires after a configurable
 * number of seconds. The message and listener are set before the dialog is built, through
 * newInstance or the setters, and onAttach replaces the listener when the host implements the
 * interface. onCreateDialog inflates one of two layouts, styles it in setupViews, logs a view
 * event, starts the countdown and builds the window. Outside taps, card taps, cancel, dismiss and
 * the timer each end in one of three private helpers. Each helper reports to the listener with the
 * two flags and then clears both, so only the first report carries their starting values.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.dto.message.VIPToastMessage
import com.melbevo.garrolin.core.core.ui.TextViewWithImages
import com.melbevo.garrolin.core.core.utils.HtmlUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import com.garrolin.scratch.lib.R
import com.garrolin.vip.adapter.VipAdapter
import java.util.Locale

class VIPToastDialogFragment : GarrolinBaseDialogFragment(), DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private val TAG = VIPToastDialogFragment::class.java.simpleName

    /**
     * Holds the inflated content view, created in onCreateDialog and handed both to setupViews and
     * to the dialog.
     */
    private var mView: View? = null
    /**
     * Started in onCreateDialog and cancelled in onDestroy, so onFinish cannot report after the
     * fragment is destroyed.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var mVIPToastMessage: VIPToastMessage? = null
    private var mOnVIPToastClickListener: OnVIPToastClickListener? = null

    /**
     * Both flags start true and are reset to false by whichever helper reports first, so later
     * reports from the same toast carry false, false.
     */
    private var mShouldDismiss = true
    private var mShouldShowNext = true

    /**
     * Must be set before onCreateDialog runs; a null message makes setupViews report a dismiss
     * straight away.
     */
    fun setVIPToastMessage(vipToastMessage: VIPToastMessage?) {
        mVIPToastMessage = vipToastMessage
    }

    fun setOnVIPToastClickListener(onVIPToastClickListener: OnVIPToastClickListener?) {
        mOnVIPToastClickListener = onVIPToastClickListener
    }

    /**
     * onAttach runs after newInstance, so a host that implements the listener replaces the one
     * passed to newInstance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnVIPToastClickListener) {
            mOnVIPToastClickListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = lifecycleActivity!!.layoutInflater
        // vip_toast_7 and vip_toast_8, in any letter case, use the second layout; any other type,
        // or a null message or type, uses the default layout.
        val dialogBox = when (mVIPToastMessage?.sType?.lowercase(Locale.US)) {
            "vip_toast_7", "vip_toast_8" -> R.layout.dialog_vip_toast2
            else -> R.layout.dialog_vip_toast
        }
        mView = layoutInflater.inflate(dialogBox, null)

        setupViews(mView, mVIPToastMessage)
        EventHandler.getInstance().tagVIPToastViewEvent(mVIPToastMessage?.sMessage, mVIPToastMessage?.sVipTier, mVIPToastMessage?.sTitle, mVIPToastMessage?.sType)

        // The remote value is in seconds, so 5 becomes 5000 ms; the 1000 ms interval only drives
        // onTick, which does nothing.
        val countDown = LeanplumVariables.FE_TOAST_MESSAGE_VIP_TIMEOUT.value()
        val countDownMillis = countDown * 1000L

        mCountDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Only notifies the listener through dismissToast; the dialog is not closed here, so
            // closing it after the timeout is left to the listener.
            override fun onFinish() {
                dismissToast()
            }
        }.start()

        val dialog = Dialog(lifecycleActivity!!, R.style.vip_toast_dialog)
        // FLAG_NOT_TOUCH_MODAL lets touches outside the toast window reach the windows behind it,
        // and clearing FLAG_DIM_BEHIND keeps the screen behind undimmed.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        dialog.window!!.attributes.windowAnimations = R.style.vip_toast_dialog
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature has to come before setContentView, or the Android framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(mView!!)
        // With both listeners set, cancelling the dialog calls onCancel and then onDismiss. The
        // first report carries the real flags and the second carries false, false.
        dialog.setOnCancelListener(this)
        dialog.setOnDismissListener(this)
        return dialog
    }

    override fun onDestroy() {
        // Stops the pending onFinish before the fragment goes away.
        mCountDownTimer?.cancel()

        super.onDestroy()
    }

    override fun onDetach() {
        // Dropping the listener on detach means any later helper call reports nothing but still
        // clears the flags.
        mOnVIPToastClickListener = null

        super.onDetach()
    }

    private fun setupViews(view: View?, vipToastMessage: VIPToastMessage?) {
        // Without a view or a message, the toast reports a dismiss and is left unstyled; the
        // dialog is still built and the timer still started.
        if (view == null || vipToastMessage == null) {
            dismissToast()
            return
        }

        //region Assign Views
        val rlVip = view.findViewById<RelativeLayout>(R.id.rlVip)
        val cvVip = view.findViewById<CardView>(R.id.cvVip)
        val sSpace1 = view.findViewById<Space>(R.id.sSpace1)
        val sSpace2 = view.findViewById<Space>(R.id.sSpace2)
        val tvVip = view.findViewById<TextView>(R.id.tvVip)
        val sSpace3 = view.findViewById<Space>(R.id.sSpace3)
        val sSpace4 = view.findViewById<Space>(R.id.sSpace4)
        val tvMessage = view.findViewById<TextViewWithImages>(R.id.tvMessage)
        val sSpace5 = view.findViewById<Space>(R.id.sSpace5)
        val ivVip = view.findViewById<ImageView>(R.id.ivVip)
        val sSpace6 = view.findViewById<Space>(R.id.sSpace6)
        val sSpace7 = view.findViewById<Space>(R.id.sSpace7)
        val tvMessageTop = view.findViewById<TextViewWithImages>(R.id.tvMessageTop)
        val tvMessageBottom = view.findViewById<TextView>(R.id.tvMessageBottom)
        val sSpace8 = view.findViewById<Space>(R.id.sSpace8)
        //endregion

        rlVip?.setOnClickListener { cancelToast() }

        // Clearing mShouldShowNext before reporting means a first card tap reaches the listener as
        // true, false.
        cvVip?.setOnClickListener {
            mShouldShowNext = false
            toastClick()
        }

        // For types 6 to 8, the upper-cased tier is matched against the VipTier enum names, so
        // "gold" gives vip_shadow_gold and an unknown tier gives orange. A null tier makes the !!
        // throw for these types. All other types use the border colour.
        cvVip?.setCardBackgroundColor(ResourcesCompat.getColor(resources, when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> when (vipToastMessage.sVipTier!!.uppercase(Locale.US)) {
                VipAdapter.VipTier.OUTSIDER.name -> R.color.vip_shadow_outsider
                VipAdapter.VipTier.INSIDER.name -> R.color.vip_shadow_insider
                VipAdapter.VipTier.BRONZE.name -> R.color.vip_shadow_bronze
                VipAdapter.VipTier.SILVER.name -> R.color.vip_shadow_silver
                VipAdapter.VipTier.GOLD.name -> R.color.vip_shadow_gold
                VipAdapter.VipTier.DIAMOND.name -> R.color.vip_shadow_diamond
                else -> R.color.garrolin_orange_normal
            }
            else -> R.color.vip_toast_border
        }, null))

        // Types 6 to 8 hide spacers 1, 4, 5 and 6; types 7 and 8 also hide spacers 2 and 3 and the
        // VIP label.
        sSpace1?.visibility = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        sSpace2?.visibility = when (vipToastMessage.sType) {
            "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        // Uses the same tier mapping as the card background, but non-tier types fall back to the
        // toast text colour.
        tvVip?.setTextColor(ResourcesCompat.getColor(resources, when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> when (vipToastMessage.sVipTier!!.uppercase(Locale.US)) {
                VipAdapter.VipTier.OUTSIDER.name -> R.color.vip_shadow_outsider
                VipAdapter.VipTier.INSIDER.name -> R.color.vip_shadow_insider
                VipAdapter.VipTier.BRONZE.name -> R.color.vip_shadow_bronze
                VipAdapter.VipTier.SILVER.name -> R.color.vip_shadow_silver
                VipAdapter.VipTier.GOLD.name -> R.color.vip_shadow_gold
                VipAdapter.VipTier.DIAMOND.name -> R.color.vip_shadow_diamond
                else -> R.color.garrolin_orange_normal
            }
            else -> R.color.vip_toast_text
        }, null))

        tvVip?.setText(HtmlUtils.fromHtml("VIP"))

        tvVip?.visibility = when (vipToastMessage.sType) {
            "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        sSpace3?.visibility = when (vipToastMessage.sType) {
            "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        sSpace4?.visibility = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        tvMessage?.setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null))

        // Types 6 to 8 centre the message; other types align it to the vertical centre at the end
        // edge.
        tvMessage?.gravity = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> Gravity.CENTER
            else -> Gravity.CENTER_VERTICAL or Gravity.END
        }

        // For types 6 to 8 the text is set after the first layout pass, when textSize is known.
        // The crown marker is scaled to the rounded size, so 42.6 px becomes 43. The listener
        // removes itself so this runs once.
        when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> tvMessage?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tvMessage.setText(HtmlUtils.fromHtml(vipToastMessage.sMessage + " [img src=dialog_vip_toast_crown/]"), Math.round(tvMessage.textSize))
                    tvMessage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            else -> tvMessage?.setText(HtmlUtils.fromHtml(vipToastMessage.sMessage))
        }

        // The font is applied only while a context exists; vip_toast_5 gets the 900 weight and
        // every other type gets 700.
        context?.let {
            when (vipToastMessage.sType) {
                "vip_toast_5" -> tvMessage?.typeface = ResourcesCompat.getFont(it, R.font.museosans_900)
                else -> tvMessage?.typeface = ResourcesCompat.getFont(it, R.font.museosans_700)
            }
        }

        sSpace5?.visibility = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        // Types 6 to 8 set the crown icon but then hide the image. Other types get a tier badge,
        // with a null or unknown tier falling back to the insider badge; this lookup is null-safe,
        // unlike the colour lookups.
        ivVip?.setImageResource(when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> R.drawable.ic_crown
            else -> when (vipToastMessage.sVipTier?.uppercase(Locale.US)) {
                VipAdapter.VipTier.OUTSIDER.name -> R.drawable.vip_2_outsider
                VipAdapter.VipTier.INSIDER.name -> R.drawable.vip_2_insider
                VipAdapter.VipTier.BRONZE.name -> R.drawable.vip_2_bronze
                VipAdapter.VipTier.SILVER.name -> R.drawable.vip_2_silver
                VipAdapter.VipTier.GOLD.name -> R.drawable.vip_2_gold
                VipAdapter.VipTier.DIAMOND.name -> R.drawable.vip_2_diamond
                else -> R.drawable.vip_2_insider
            }
        })
        ivVip?.visibility = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        sSpace6?.visibility = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> View.GONE
            else -> View.VISIBLE
        }

        // Spacers 7 and 8 are shown only when the type is exactly vip_toast_8.
        sSpace7?.visibility = if (vipToastMessage.sType != "vip_toast_8") View.GONE else View.VISIBLE

        tvMessageTop?.setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null))

        tvMessageTop?.gravity = when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> Gravity.CENTER
            else -> Gravity.CENTER_VERTICAL or Gravity.END
        }

        // The title follows the same deferred crown-marker pattern as the message for types 6 to
        // 8.
        when (vipToastMessage.sType) {
            "vip_toast_6", "vip_toast_7", "vip_toast_8" -> tvMessageTop?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tvMessageTop.setText(HtmlUtils.fromHtml(vipToastMessage.sTitle + " [img src=dialog_vip_toast_crown/]"), Math.round(tvMessageTop.textSize))
                    tvMessageTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            else -> tvMessageTop?.setText(HtmlUtils.fromHtml(vipToastMessage.sTitle))
        }

        tvMessageBottom?.setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
        // The bottom line always shows the plain message with no crown; only vip_toast_7 sets it
        // in italic.
        tvMessageBottom?.setText(HtmlUtils.fromHtml(vipToastMessage.sMessage))

        context?.let {
            when (vipToastMessage.sType) {
                "vip_toast_7" -> tvMessageBottom?.typeface = ResourcesCompat.getFont(it, R.font.museosans_700italic)
                else -> tvMessageBottom?.typeface = ResourcesCompat.getFont(it, R.font.museosans_700)
            }
        }

        sSpace8?.visibility = if (vipToastMessage.sType != "vip_toast_8") View.GONE else View.VISIBLE
    }

    /**
     * Reports with the current flags and then clears both. For example, a first outside tap
     * reports true, true, and the dialog's own cancel and dismiss callbacks that may follow report
     * false, false.
     */
    private fun cancelToast() {
        if (mOnVIPToastClickListener != null) {
            mOnVIPToastClickListener!!.onCancelToast(this, mShouldDismiss, mShouldShowNext)
        }

        mShouldDismiss = false
        mShouldShowNext = false
    }

    /**
     * Reached from onDismiss, the timer's onFinish and the missing-data path in setupViews.
     */
    private fun dismissToast() {
        if (mOnVIPToastClickListener != null) {
            mOnVIPToastClickListener!!.onDismissToast(this, mShouldDismiss, mShouldShowNext)
        }

        mShouldDismiss = false
        mShouldShowNext = false
    }

    /**
     * Reached only from a card tap, which has already cleared mShouldShowNext.
     */
    private fun toastClick() {
        if (mOnVIPToastClickListener != null) {
            mOnVIPToastClickListener!!.onToastClick(this, mShouldDismiss, mShouldShowNext)
        }

        mShouldDismiss = false
        mShouldShowNext = false
    }

    /**
     * Each callback receives the fragment and the flag values as they stand at the moment of the
     * report.
     */
    interface OnVIPToastClickListener {
        fun onCancelToast(vipToastDialogFragment: VIPToastDialogFragment, shouldDismiss: Boolean, shouldShowNext: Boolean)
        fun onDismissToast(vipToastDialogFragment: VIPToastDialogFragment, shouldDismiss: Boolean, shouldShowNext: Boolean)
        fun onToastClick(vipToastDialogFragment: VIPToastDialogFragment, shouldDismiss: Boolean, shouldShowNext: Boolean)
    }

    /**
     * Runs for back presses and outside taps, because the dialog is cancelable and cancels on an
     * outside touch.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelToast()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissToast()
    }

    companion object {
        @JvmStatic
        fun newInstance(vipToastMessage: VIPToastMessage?, onVIPToastClickListener: OnVIPToastClickListener?): VIPToastDialogFragment {
            val fragment = VIPToastDialogFragment()
            fragment.setVIPToastMessage(vipToastMessage)
            fragment.setOnVIPToastClickListener(onVIPToastClickListener)
            return fragment
        }
    }
}
