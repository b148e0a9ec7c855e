/*
 * Shows a modal offer dialog for an AppOfTheDay model, which must be supplied through setModel
 * before the dialog is created. onCreateDialog inflates the layout and hands it to setupViews,
 * which fills in the reward texts and promo images, fades in the close button and wires the
 * clicks. onStart then sizes the window to a share of the display and starts a countdown whose
 * length setupViews picked. The close button, the back key, a cancel and the end of the countdown
 * all report onCancelClick to the listener, while the main button reports onDownloadClick and then
 * opens the model's link.
 */
package com.garrolin.scratch

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.melbevo.garrolin.core.animation.JRGAnimatorUtils
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.models.AppOfTheDay
import com.melbevo.garrolin.core.core.utils.DisplayMetricsUtils
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.UriUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils

import java.util.Locale
import java.util.concurrent.TimeUnit

import java8.util.concurrent.ThreadLocalRandom

class AppOfTheDayDialogFragment2 : GarrolinBaseDialogFragment() {
    private val TAG = AppOfTheDayDialogFragment2::class.java.simpleName
    /**
     * Read by setupViews, which returns early if this is still null when the dialog is built.
     */
    private var model: AppOfTheDay? = null

    private var mListener: OnButtonClickListener? = null

    /**
     * A buffer that is reused and handed to DisplayMetricsUtils each time onStart runs.
     */
    private val mDisplayMetrics = DisplayMetrics()

    /**
     * Written in setupViews and read in onStart, which works because onCreateDialog runs before
     * onStart in the fragment lifecycle.
     */
    private var countdownMillis = 0L
    private var aotdTimerNumber: TextView? = null
    /**
     * Kept as a field so a later onStart can cancel the previous timer and dismiss can stop the
     * current one.
     */
    private var countDownTimer: CountDownTimer? = null

    fun setModel(model: AppOfTheDay?) {
        this.model = model
    }

    fun setOnClickListener(listener: OnButtonClickListener?) {
        this.mListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = lifecycleActivity!!
            .layoutInflater
            .inflate(
                R.layout.appoftheday_dialog2,
                null
            )

        setupViews(view)
        val dialog = Dialog(
            lifecycleActivity!!,
            R.style.aotd_dialog
        )
        // The window animations come from the same style resource that is passed as the dialog
        // theme.
        dialog.window!!.attributes.windowAnimations = R.style.aotd_dialog
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.apply {
            // Android needs window features requested before setContentView, so this order must
            // stay.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setContentView(view)
            // onStart later replaces this listener with a lambda that forwards to onCancelClick.
            setOnCancelListener(this@AppOfTheDayDialogFragment2)
        }
        return dialog
    }

    private fun setupViews(view: View) {
        if (model == null) {
            dismiss()
            return
        }
        val mViewDialogCloseButton = view.findViewById<View>(R.id.close_button)
        val tokens = view.findViewById<TextView>(R.id.aotd_earn_tokens_message1)
        val crowns = view.findViewById<TextView>(R.id.aotd_earn_tokens_message2)
        aotdTimerNumber = view.findViewById(R.id.aotd_tv_offer_ends_timer_time)
        val mViewDialogButton = view.findViewById<View>(R.id.aotd_button)
        // This is a duration in milliseconds. It is drawn from 300000 (5 min) up
        // to but not including 1800000 (30 min), and a fresh value is drawn each time the views
        // are built.
        countdownMillis = ThreadLocalRandom.current().nextLong(1000L * 60 * 5, 1000L * 60 * 30)

        // The reward value is shown in its own color inside the sentence, so a tokensValue of 500
        // shows as a colored "500" followed by a line break.
        tokens.text =
            Html.fromHtml("Earn <font color=\"#fbc02d\">${model!!.tokensValue}</font> <br>by installing and trying our App of The Day!")
        crowns.text =
            Html.fromHtml("Plus earn <font color=\"#b02286\">${model!!.crownsValue}</font> for VIP!")

        // The bold font goes on the first place the value appears in the visible text that
        // Html.fromHtml produced.
        setTypeFaceToTextView(tokens, subString = model!!.tokensValue)
        setTypeFaceToTextView(crowns, subString = model!!.crownsValue)

        if (model!!.promoImageUrls.size > 0) {
            val imagesContainer = view.findViewById<LinearLayout>(R.id.images_rewards_container)
            for (imageUrl in model!!.promoImageUrls) {
                val image = ImageView(lifecycleActivity)
                GlideUtils.loadImage(
                    GlideUtils.getRequestManager(lifecycleActivity),
                    imageUrl,
                    image,
                    GlideUtils.getImageLoadingFailedEventMetaData(
                        AppOfTheDayDialogFragment2::class.java.simpleName,
                        null
                    )
                )
                // The LinearLayout gives the image its layout params when it is added, which is
                // why width and height are set only after addView.
                imagesContainer.addView(image)
                image.adjustViewBounds = true
                image.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                image.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                image.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        mViewDialogCloseButton.visibility = View.VISIBLE
        mViewDialogCloseButton.alpha = 0.0f

        val animatorOptions = JRGAnimatorUtils.AnimatorOptions()
        animatorOptions.duration = 500
        animatorOptions.interpolator = JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator
        // The fade-in start delay comes from a remote Leanplum variable, so the close button's
        // delay can change without a new build.
        animatorOptions.startDelay = LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value()
        JRGAnimatorUtils.playAnimation(
            context, R.animator.object_fade_in, mViewDialogCloseButton,
            animatorOptions
        )

        mViewDialogCloseButton.setOnClickListener {
            if (mListener != null) {
                mListener!!.onCancelClick(this@AppOfTheDayDialogFragment2)
            }
        }

        mViewDialogButton.setOnClickListener {
            EventHandler.getInstance().tagModalAppOfTheDayClickEvent()
            if (mListener != null) {
                mListener!!.onDownloadClick(this)
            }

            UriUtils.launchUri(
                lifecycleActivity,
                Uri.parse(model!!.linkOutUrl)
            )
        }

        // The root view needs focus to get key events. Returning true for back consumes it, so the
        // dialog's default cancel does not also run.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mListener != null) {
                    mListener!!.onCancelClick(this@AppOfTheDayDialogFragment2)
                }
                true
            } else false
        }

        EventHandler.getInstance().tagModalAppOfTheDayViewEvent()
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        WindowUtils.hideSystemUI(dialog)

        val displayMetrics =
            DisplayMetricsUtils.getDisplayMetrics(lifecycleActivity,
                mDisplayMetrics)
        val width = displayMetrics.widthPixels.toDouble()
        val height = displayMetrics.heightPixels.toDouble()
        // The window takes 82% of the display width and 72% of its height. For example, a
        // 1080x1920 display gives a window of 885x1382 pixels, because the toInt conversions drop
        // the fractions.
        val dialogHeight = (height * 0.72).toInt()
        val dialogWidth = (width * 0.82).toInt()

        dialog!!.window!!.setLayout(dialogWidth, dialogHeight)
        dialog!!.setOnCancelListener {
            if (mListener != null) mListener!!.onCancelClick(
                this)
        }

        // onStart can run again after the dialog is hidden and shown, so the old timer is stopped
        // first. The new timer starts again from the full countdownMillis.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(countdownMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (aotdTimerNumber != null) {
                        // The text shows whole minutes and the seconds left over. For example,
                        // 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as "2:05".
                        aotdTimerNumber!!.text = String.format(Locale.US,
                            "%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            millisUntilFinished / 1000 % 60)
                    }
                }

                // When the timer runs out, the listener gets the same callback as a manual close.
                override fun onFinish() {
                    if (mListener != null) mListener!!.onCancelClick(this@AppOfTheDayDialogFragment2)
                }
            }
        countDownTimer!!.start()
    }

    /**
     * Stops the countdown first, so that no further ticks or finish callback arrive after
     * dismissal.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    /**
     * Both methods receive the fragment, so the caller can act on the dialog that raised the
     * event.
     */
    interface OnButtonClickListener {
        fun onDownloadClick(dialog: AppOfTheDayDialogFragment2)
        fun onCancelClick(dialog: AppOfTheDayDialogFragment2)
    }

    private fun setTypeFaceToTextView(
        textView: TextView,
        fontFamily: Int = R.font.museosans_900,
        subString: String,
    ) {
        // The TypefaceSpan(Typeface) constructor exists only from API 28. On older devices the
        // text keeps its HTML styling without the custom font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val spannable: SpannableString = SpannableString(textView.text)
            val typeFace = Typeface.create(ResourcesCompat.getFont(context!!, fontFamily), Typeface.NORMAL)

            // The span runs from this index over the length of subString and covers only the first
            // match.
            val startIndexOfLink = spannable.indexOf(subString)
            spannable.setSpan(
                TypefaceSpan(typeFace),
                startIndexOfLink,
                startIndexOfLink + subString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
        }
    }
}
