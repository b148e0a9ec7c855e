/*
 * Shows a toast-style dialog, with no dim behind it, when a challenge or milestone is completed,
 * and tells an OnChallengeToastClickListener how the toast ended. A caller builds it through
 * newInstance with a message and a listener. onCreateDialog inflates the layout, fills it from the
 * message, logs a view event and starts a countdown that ends the toast on timeout. Taps, system
 * cancel, dismissal and the timer all route into cancelToast, dismissToast or toastClick. These
 * share the two flag fields: each passes the current flags to the listener and then clears both,
 * so any later callback for the same toast receives false for both.
 */
package com.garrolin.scratch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.dto.message.ChallengeToastMessage
import com.melbevo.garrolin.core.core.utils.HtmlUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import com.garrolin.scratch.lib.R

/**
 * Implements both dialog listeners itself so onCreateDialog can register this fragment for the
 * dialog's cancel and dismiss events.
 */
class ChallengeToastDialogFragment : GarrolinBaseDialogFragment(),
    DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private var mChallengeToastMessage: ChallengeToastMessage? = null
    private var mOnChallengeToastClickListener: OnChallengeToastClickListener? = null
    private val TAG = ChallengeToastDialogFragment::class.java.simpleName
    private var mView: View? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Both flags start true and are cleared by whichever of cancelToast, dismissToast or
     * toastClick runs first; nothing sets them back to true.
     */
    private var mShouldDismiss = true
    private var mShouldShowNext = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that implements the listener replaces any listener passed to newInstance;
        // otherwise the one from newInstance stays.
        if (context is OnChallengeToastClickListener) {
            mOnChallengeToastClickListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mView = lifecycleActivity!!.layoutInflater.inflate(R.layout.dialog_challenge_toast, null)
        // setupViews runs before the dialog exists; if no message was set it calls dismissToast at
        // once, so the listener hears (true, true) while the view event below is still tagged with
        // null fields.
        setupViews(mView, mChallengeToastMessage)
        EventHandler.getInstance().tagChallengesToastViewEvent(mChallengeToastMessage?.sChallengeId, mChallengeToastMessage?.sMessage, null, mChallengeToastMessage?.sType)
        // The configured value is read as seconds: a value of 5 gives 5000 ms, counted in 1000 ms
        // ticks that do nothing, after which onFinish ends the toast through dismissToast.
        val timeoutInMillis = (LeanplumVariables.FE_TOAST_MESSAGE_CHALLENGE_TIMEOUT.value() as Number).toLong() * 1000
        mCountDownTimer = object : CountDownTimer(timeoutInMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                dismissToast()
            }
        }.start()
        val dialog: Dialog = Dialog(lifecycleActivity!!, R.style.challenge_toast_dialog)
        // Touches outside the toast window reach the activity behind it, and with the dim flag
        // cleared and a transparent background only the inflated layout is drawn.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        dialog.window!!.attributes.windowAnimations = R.style.challenge_toast_dialog
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(mView!!)
        dialog.setOnCancelListener(this)
        dialog.setOnDismissListener(this)
        return dialog
    }

    override fun onDestroy() {
        // Cancelling the timer here stops onFinish from calling the listener after the fragment is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    override fun onDetach() {
        // With the listener cleared, callbacks after detach, such as a late onDismiss, reach no
        // one.
        mOnChallengeToastClickListener = null
        super.onDetach()
    }

    private fun setupViews(view: View?, challengeToastMessage: ChallengeToastMessage?) {
        if (view == null || challengeToastMessage == null) {
            dismissToast()
            return
        }
        val rlChallenge = view.findViewById<RelativeLayout?>(R.id.rlChallenge)
        val cvChallenge = view.findViewById<CardView?>(R.id.cvChallenge)
        val tvTitle = view.findViewById<TextView?>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView?>(R.id.tvMessage)
        val ivChallenge = view.findViewById<ImageView?>(R.id.ivChallenge)
        val tvType = view.findViewById<TextView?>(R.id.tvType)
        // A tap on the surrounding layout counts as a cancel, with whatever flags are still set.
        rlChallenge?.setOnClickListener({ v ->
            cancelToast()
        })
        // A card tap clears mShouldShowNext first, so on a first interaction the listener receives
        // shouldDismiss true and shouldShowNext false.
        cvChallenge?.setOnClickListener({ v ->
            mShouldShowNext = false
            toastClick()
        })
        tvTitle?.let {
            // Only challenge_completed gets the challenge_toast_padding dimension; every other
            // type gets margin_0.
            val padding = when (challengeToastMessage.sType) {
                "challenge_completed" -> resources.getDimensionPixelSize(R.dimen.challenge_toast_padding)
                "challenge_milestone_completed" -> resources.getDimensionPixelSize(R.dimen.margin_0)
                else -> resources.getDimensionPixelSize(R.dimen.margin_0)
            }
            it.setPadding(padding, padding, padding, padding)
            // Milestones show the milestone description, completed challenges show the challenge
            // description, and any other type gets an empty title.
            it.text = HtmlUtils.fromHtml(when (challengeToastMessage.sType) {
                "challenge_milestone_completed" -> challengeToastMessage.sChallengeMilestoneDescription
                "challenge_completed" -> challengeToastMessage.sChallengeDescription
                else -> ""
            })
            it.setTextColor(Color.parseColor("#333333"))
            it.visibility = when (challengeToastMessage.sType) {
                "challenge_milestone_completed",
                "challenge_completed",
                -> View.VISIBLE
                else -> View.VISIBLE
            }
        }
        tvMessage?.let {
            it.text = HtmlUtils.fromHtml(challengeToastMessage.sMessage)
            it.setTextColor(ResourcesCompat.getColor(resources, android.R.color.black, null))
            // The message body is shown only for milestones; completed challenges show just the
            // title and the type label.
            it.visibility = when (challengeToastMessage.sType) {
                "challenge_milestone_completed" -> View.VISIBLE
                else -> View.GONE
            }
        }
        ivChallenge?.let {
            it.setImageResource(R.drawable.ic_challenges_check)
        }
        tvType?.let {
            it.text = HtmlUtils.fromHtml(when (challengeToastMessage.sType) {
                "challenge_milestone_completed" -> "MILESTONE COMPLETE"
                "challenge_completed" -> "CHALLENGE COMPLETE"
                else -> ""
            })
            it.setTextColor(Color.parseColor("#71AD44"))
            it.visibility = when (challengeToastMessage.sType) {
                "challenge_milestone_completed",
                "challenge_completed",
                -> View.VISIBLE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * Each reporter forwards the current flags and then clears them. For example, a timeout calls
     * dismissToast with (true, true), and if the listener then dismisses the dialog, onDismiss
     * calls dismissToast again with (false, false).
     */
    private fun cancelToast() {
        if (mOnChallengeToastClickListener != null) {
            mOnChallengeToastClickListener!!.onCancelToast(this, mShouldDismiss, mShouldShowNext)
        }
        mShouldDismiss = false
        mShouldShowNext = false
    }

    private fun dismissToast() {
        if (mOnChallengeToastClickListener != null) {
            mOnChallengeToastClickListener!!.onDismissToast(this, mShouldDismiss, mShouldShowNext)
        }
        mShouldDismiss = false
        mShouldShowNext = false
    }

    private fun toastClick() {
        if (mOnChallengeToastClickListener != null) {
            mOnChallengeToastClickListener!!.onToastClick(this, mShouldDismiss, mShouldShowNext)
        }
        mShouldDismiss = false
        mShouldShowNext = false
    }

    fun setChallengeToastMessage(challengeToastMessage: ChallengeToastMessage?) {
        mChallengeToastMessage = challengeToastMessage
    }

    /**
     * A back press or an outside-touch cancel ends here; Android also dismisses a cancelled
     * dialog, so onDismiss follows with the flags already cleared.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelToast()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissToast()
    }

    fun setOnChallengeToastClickListener(onChallengeToastClickListener: OnChallengeToastClickListener?) {
        mOnChallengeToastClickListener = onChallengeToastClickListener
    }

    /**
     * Every callback receives this fragment plus the flag values at the moment of the event, so
     * the host can decide from the two flags what to do with the fragment.
     */
    interface OnChallengeToastClickListener {
        fun onCancelToast(
            challengeToastDialogFragment: ChallengeToastDialogFragment?,
            shouldDismiss: Boolean,
            shouldShowNext: Boolean
        )

        fun onDismissToast(
            challengeToastDialogFragment: ChallengeToastDialogFragment?,
            shouldDismiss: Boolean,
            shouldShowNext: Boolean
        )

        fun onToastClick(
            challengeToastDialogFragment: ChallengeToastDialogFragment?,
            shouldDismiss: Boolean,
            shouldShowNext: Boolean
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            challengeToastMessage: ChallengeToastMessage?,
            onChallengeToastClickListener: OnChallengeToastClickListener?
        ): ChallengeToastDialogFragment {
            // The message and listener are set before any lifecycle call, because onCreateDialog
            // reads the message.
            val challengeToastDialogFragment = ChallengeToastDialogFragment()
            challengeToastDialogFragment.setChallengeToastMessage(challengeToastMessage)
            challengeToastDialogFragment.setOnChallengeToastClickListener(onChallengeToastClickListener)
            return challengeToastDialogFragment
        }
    }
}
