/*
 * Plays a frameless dialog that announces an unlocked VIP tier. After a pause it plays a
 * tier-specific Lottie animation and slides it, then fades in a title, two or three lines of tier
 * text and finally a tap prompt. Each method upper-cases the tier string given to newInstance and
 * matches it against VipAdapter.VipTier names, and any unmatched value gets the bronze visuals.
 * Every timed step goes through one Handler field, which onStop clears and nulls and onStart
 * recreates. Only after the prompt appears does a tap on the container call the target fragment's
 * callback and dismiss the dialog.
 */
package com.garrolin.tutorial.vip

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WindowUtils
import com.garrolin.vip.adapter.VipAdapter

import java.util.Locale

class VipUnlockTierAnimationFragment : GarrolinBaseDialogFragment() {
    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var unlockTierContainer : ConstraintLayout

    private lateinit var unlockTitleTv: AppCompatTextView
    private lateinit var unlockText1Tv: AppCompatTextView
    private lateinit var unlockText2Tv: AppCompatTextView
    private lateinit var unlockText3Tv: AppCompatTextView
    private lateinit var tapAnywhereTv: AppCompatTextView
    /**
     * Read from the arguments in onCreate and passed on as the default vip_position of the setup
     * methods.
     */
    private var mVipPosition: Int = 0
    /**
     * Tier name read from the arguments. Matching goes through uppercase(Locale.US), so "gold" and
     * "Gold" both select the gold branch, while an empty or unknown value selects bronze
     * everywhere.
     */
    private var mVipTier: String = ""
    /**
     * Created with the fragment, released in onStop and created again in onStart. All animation
     * steps are posted through it so they can be cancelled together.
     */
    private var handler: Handler? = Handler()

    /**
     * Stays null when the target fragment is missing or does not implement VipUnlockTierCallback,
     * because onAttach discards the failed cast; a tap then only dismisses the dialog.
     */
    private var vipFragmentCallback: VipUnlockTierCallback? = null

    companion object {
        @JvmStatic
        val REQUEST_CODE = 23
        private const val LOTTIE_ANIM_PROGRESS = 1f
        private const val LOTTIE_ANIM_SPEED = 1.7f
        private const val SLIDE_HANDLER_DELAY = 1000L
        /**
         * Delay of the first step, counted from the setupAnimation call. Every later delay is
         * counted from the moment that first step runs, because those steps are posted from inside
         * it. So the slide starts at 2000 + 1000 = 3000 ms and the title fades in at 2000 + 2500 =
         * 4500 ms.
         */
        private const val LOTTIE_HANDLER_DELAY = 2000L
        private const val FADE_IN_HANDLER_DELAY1 = 2500L
        private const val FADE_IN_HANDLER_DELAY2 = 3500L
        private const val FADE_IN_HANDLER_DELAY3 = 4500L
        private const val FADE_IN_HANDLER_DELAY4 = 5500L
        /**
         * Tap prompt delay for any tier but gold: 2000 + 7000 = 9000 ms after setup. Gold uses the
         * next constant, 2000 + 8000 = 10000 ms, leaving room for its third line at 2000 + 5500 =
         * 7500 ms.
         */
        private const val FADE_IN_HANDLER_DELAY5 = 7000L
        private const val FADE_IN_HANDLER_DELAY5_1 = 8000L
        /**
         * The gradient runs vertically with x fixed at 0, from y 10 to y 30 in the text's paint
         * coordinates; MIRROR tiling reflects it back and forth outside that band.
         */
        private const val TEXT_GRADIENT_X0 = 0f
        private const val TEXT_GRADIENT_Y0 = 10f
        private const val TEXT_GRADIENT_X1 = 0f
        private const val TEXT_GRADIENT_Y1 = 30f
        /**
         * Start colours of the text gradients; each one ends at COLOR_WHITE.
         */
        private const val COLOR_BRONZE = "#F4B78E"
        private const val COLOR_SILVER = "#B4B4B4"
        private const val COLOR_GOLD = "#D6B54F"
        private const val COLOR_WHITE = "#FFFFFF"
        private const val VIP_POSITION_ARG_KEY = "VIP_POSITION_ARG_KEY"
        private const val VIP_TIER_ARG_KEY = "VIP_TIER_ARG_KEY"

        @JvmStatic
        fun newInstance(vip_position: Int, vip_tier: String): VipUnlockTierAnimationFragment {
            val fragment =
                VipUnlockTierAnimationFragment()
            // Kept in arguments, so a fragment the system recreates shows the same tier.
            fragment.arguments = bundleOf(VIP_POSITION_ARG_KEY to vip_position, VIP_TIER_ARG_KEY to vip_tier)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mVipPosition = getInt(VIP_POSITION_ARG_KEY)
            // A missing key yields "", which every tier match treats as bronze.
            mVipTier = getString(VIP_TIER_ARG_KEY, "")
        }
        // setStyle only takes effect before the dialog is created, so it has to run here in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_UnlockTierDialogAnimation)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when targetFragment is null or of another type, and the empty catch then
        // leaves vipFragmentCallback null.
        try {
            vipFragmentCallback =
                targetFragment as VipUnlockTierCallback
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result is cast to ConstraintLayout, so any other root type would throw
        // ClassCastException here.
        val root = inflater.inflate(
            R.layout.vip_unlock_tier_animation_fragment,
            container
        ) as ConstraintLayout

        lottieAnimationView = root.findViewById(R.id.unlock_tier_lav)
        unlockTierContainer = root.findViewById(R.id.vip_unlock_tier_container)

        unlockTitleTv = root.findViewById(R.id.vip_unlock_new_perks_tv)
        unlockText1Tv = root.findViewById(R.id.vip_unlock_vip_tv)
        unlockText2Tv = root.findViewById(R.id.vip_unlock_vip2_tv)
        unlockText3Tv = root.findViewById(R.id.vip_unlock_vip3_tv)
        tapAnywhereTv = root.findViewById(R.id.vip_unlock_tap_anywhere_to_continue_tv)

        setupAnimation(mVipPosition, mVipTier)
        setTextColor(mVipPosition, mVipTier)

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        // The window animation comes from the same style the dialog uses and is applied once the
        // dialog window exists.
        window?.attributes?.windowAnimations = R.style.Theme_UnlockTierDialogAnimation
    }

    /**
     * Nothing happens immediately: the outer runnable fires after LOTTIE_HANDLER_DELAY and posts
     * all the other steps itself. If onStop clears the handler before that point, none of the
     * later steps exist yet. The steps use the views bound in onCreateView, so this must be called
     * after binding.
     */
    private fun setupAnimation(vip_position: Int = mVipPosition, vip_tier: String = mVipTier) {


        // animation variables
        val translateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.unlock_tier_animation)
        // Both animations are loaded once per call and reused; the same fade-in instance is
        // started on each text view in turn.
        val fadeInAnimation =
            AnimationUtils.loadAnimation(context, R.anim.unlock_tier_fade_in)

        handler?.postDelayed(object : Runnable {
            override fun run() {
                // Each step runs inside runOnUiThread on lifecycleActivity. When that is null, the
                // safe call skips this block, but the postDelayed calls after it still run.
                lifecycleActivity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // setTypeTier loads the tier's composition just before the speed, progress
                        // and play calls act on the view.
                        setTypeTier(vip_position, vip_tier)
                        lottieAnimationView.speed = LOTTIE_ANIM_SPEED
                        lottieAnimationView.progress = LOTTIE_ANIM_PROGRESS
                        lottieAnimationView.playAnimation()
                    }
                })

                // Posted from within the outer runnable, so this 1000 ms counts from the first
                // step, not from setup.
                handler?.postDelayed(object : Runnable {
                    override fun run() {
                        lifecycleActivity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                lottieAnimationView.startAnimation(translateAnimation)
                            }
                        })
                    }
                }, SLIDE_HANDLER_DELAY)

                // The title is made VISIBLE before its fade starts, 4500 ms after setup.
                handler?.postDelayed(object : Runnable {
                    override fun run() {
                        lifecycleActivity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                unlockTitleTv.visibility = View.VISIBLE
                                unlockTitleTv.startAnimation(fadeInAnimation)
                            }
                        })
                    }
                }, FADE_IN_HANDLER_DELAY1)

                handler?.postDelayed(object : Runnable {
                    override fun run() {
                        lifecycleActivity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                unlockText1Tv.visibility = View.VISIBLE
                                unlockText1Tv.startAnimation(fadeInAnimation)
                            }
                        })
                    }
                }, FADE_IN_HANDLER_DELAY2)

                handler?.postDelayed(object : Runnable {
                    override fun run() {
                        lifecycleActivity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                val infoTier =
                                    vip_tier.uppercase(Locale.US)
                                when (infoTier) {
                                    VipAdapter.VipTier.BRONZE.name -> unlockText2Tv.text =
                                        resources.getText(R.string.unlock_vip2_bronze)
                                    VipAdapter.VipTier.SILVER.name -> unlockText2Tv.text =
                                        resources.getText(R.string.unlock_vip2_silver)
                                    VipAdapter.VipTier.GOLD.name -> unlockText2Tv.text =
                                        resources.getText(R.string.unlock_vip2_gold)
                                    else -> unlockText2Tv.text =
                                        resources.getText(R.string.unlock_vip2_bronze)
                                }
                                unlockText2Tv.visibility = View.VISIBLE
                                unlockText2Tv.startAnimation(fadeInAnimation)
                            }
                        })
                    }
                }, FADE_IN_HANDLER_DELAY3)

                // Evaluated when the first step runs, and it decides which steps get posted: gold
                // gets a third line and a later prompt, and any other tier goes straight to the
                // prompt.
                val infoTier =
                    vip_tier.uppercase(Locale.US)
                if (infoTier == VipAdapter.VipTier.GOLD.name) {
                    handler?.postDelayed(object : Runnable {
                        override fun run() {
                            lifecycleActivity?.runOnUiThread(object : Runnable {
                                override fun run() {
                                    unlockText3Tv.visibility = View.VISIBLE
                                    unlockText3Tv.startAnimation(fadeInAnimation)
                                }
                            })
                        }
                    }, FADE_IN_HANDLER_DELAY4)

                    handler?.postDelayed(object : Runnable {
                        override fun run() {
                            lifecycleActivity?.runOnUiThread(object : Runnable {
                                override fun run() {
                                    tapAnywhereTv.visibility = View.VISIBLE
                                    tapAnywhereTv.startAnimation(fadeInAnimation)

                                    // The click listener is attached only here, together with the
                                    // prompt, so taps before the prompt appears do nothing. The
                                    // callback runs before dismiss and is skipped when null.
                                    unlockTierContainer.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            vipFragmentCallback?.startTutorial()
                                            dismiss()
                                        }
                                    })
                                }
                            })
                        }
                    }, FADE_IN_HANDLER_DELAY5_1)

                } else {
                    // Non-gold path: no step touches unlockText3Tv, so it keeps the state it has
                    // in the layout.
                    handler?.postDelayed(object : Runnable {
                        override fun run() {
                            lifecycleActivity?.runOnUiThread(object : Runnable {
                                override fun run() {
                                    tapAnywhereTv.visibility = View.VISIBLE
                                    tapAnywhereTv.startAnimation(fadeInAnimation)

                                    unlockTierContainer.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            vipFragmentCallback?.startTutorial()
                                            dismiss()
                                        }
                                    })
                                }
                            })
                        }
                    }, FADE_IN_HANDLER_DELAY5)
                }
            }
        }, LOTTIE_HANDLER_DELAY)
    }

    private fun setTextColor(vip_position: Int = mVipPosition, vip_tier: String = mVipTier) {
        val infoTier = vip_tier.uppercase(Locale.US)
        when (infoTier) {
            VipAdapter.VipTier.BRONZE.name -> {
                val shader: Shader = getTextGradient(vip_position, vip_tier)
                unlockText1Tv.setTextColor(resources.getColor(R.color.vip_unlock_tier_color_bronze))
                // The shader is set on the TextView's paint directly, after setTextColor, and the
                // same Shader object is shared by every line styled in this branch.
                unlockText1Tv.paint.setShader(shader)
                unlockText1Tv.text = resources.getText(R.string.unlock_vip_bronze)
                unlockText2Tv.setTextColor(resources.getColor(R.color.vip_unlock_tier_color_bronze))
                unlockText2Tv.paint.setShader(shader)
            }
            VipAdapter.VipTier.SILVER.name -> {
                val shader: Shader = getTextGradient(vip_position, vip_tier)
                unlockText1Tv.setTextColor(resources.getColor(R.color.vip_shadow_silver))
                unlockText1Tv.paint.setShader(shader)
                unlockText1Tv.text = resources.getText(R.string.unlock_vip_silver)
                unlockText2Tv.setTextColor(resources.getColor(R.color.vip_shadow_silver))
                unlockText2Tv.paint.setShader(shader)
            }
            VipAdapter.VipTier.GOLD.name -> {
                val shader: Shader = getTextGradient(vip_position, vip_tier)
                unlockText1Tv.setTextColor(resources.getColor(R.color.vip_shadow_gold))
                unlockText1Tv.paint.setShader(shader)
                unlockText1Tv.text = resources.getText(R.string.unlock_vip_gold)
                unlockText2Tv.setTextColor(resources.getColor(R.color.vip_shadow_gold))
                unlockText2Tv.paint.setShader(shader)

                // Only the gold branch styles the third line, and only the gold path of
                // setupAnimation ever shows it.
                unlockText3Tv.setTextColor(resources.getColor(R.color.vip_shadow_gold))
                unlockText3Tv.paint.setShader(shader)
            }
            else -> {
                val shader: Shader = getTextGradient(vip_position, vip_tier)
                unlockText1Tv.setTextColor(resources.getColor(R.color.vip_unlock_tier_color_bronze))
                unlockText1Tv.paint.setShader(shader)
                unlockText1Tv.text = resources.getText(R.string.unlock_vip_bronze)
                unlockText2Tv.setTextColor(resources.getColor(R.color.vip_unlock_tier_color_bronze))
                unlockText2Tv.paint.setShader(shader)
            }
        }
    }
    /**
     * Picks the start colour by tier and blends it to white down the text. For example, gold goes
     * from #D6B54F at y 10 to white at y 30, and MIRROR brings it back to gold at y 50.
     */
    private fun getTextGradient(vip_position: Int = mVipPosition, vip_tier: String = mVipTier): Shader {
        val infoTier = vip_tier.uppercase(Locale.US)
        // Three named tiers plus a fallback. The fallback passes TEXT_GRADIENT_X0 as its end x,
        // which equals TEXT_GRADIENT_X1 (both 0), so it draws the same gradient as bronze.
        return when (infoTier) {
            VipAdapter.VipTier.BRONZE.name ->
                 LinearGradient(
                     TEXT_GRADIENT_X0,
                     TEXT_GRADIENT_Y0,
                     TEXT_GRADIENT_X1,
                     TEXT_GRADIENT_Y1,
                    intArrayOf(Color.parseColor(COLOR_BRONZE), Color.parseColor(COLOR_WHITE)),
                    floatArrayOf(0f, 1f),
                     Shader.TileMode.MIRROR)
            VipAdapter.VipTier.SILVER.name ->
                LinearGradient(
                    TEXT_GRADIENT_X0,
                    TEXT_GRADIENT_Y0,
                    TEXT_GRADIENT_X1,
                    TEXT_GRADIENT_Y1,
                    intArrayOf(Color.parseColor(COLOR_SILVER), Color.parseColor(COLOR_WHITE)),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.MIRROR)
            VipAdapter.VipTier.GOLD.name ->
                LinearGradient(
                TEXT_GRADIENT_X0,
                TEXT_GRADIENT_Y0,
                TEXT_GRADIENT_X1,
                TEXT_GRADIENT_Y1,
                intArrayOf(Color.parseColor(COLOR_GOLD), Color.parseColor(COLOR_WHITE)),
                floatArrayOf(0f, 1f),
                Shader.TileMode.MIRROR)
            else ->
                LinearGradient(
                TEXT_GRADIENT_X0,
                TEXT_GRADIENT_Y0,
                TEXT_GRADIENT_X0,
                TEXT_GRADIENT_Y1,
                intArrayOf(Color.parseColor(COLOR_BRONZE), Color.parseColor(COLOR_WHITE)),
                floatArrayOf(0f, 1f),
                Shader.TileMode.MIRROR)
        }
    }

    /**
     * Loads the tier's raw Lottie composition into the view; the first animation step calls it
     * just before play. It is public with default arguments, so it can be called with none to use
     * the fragment's own tier.
     */
    fun setTypeTier(vip_position: Int = mVipPosition, vip_tier: String = mVipTier) {
        val infoTier = vip_tier.uppercase(Locale.US)
        when (infoTier) {
            VipAdapter.VipTier.BRONZE.name -> {
                lottieAnimationView.setAnimation(R.raw.vip_bronze_animation)
            }
            VipAdapter.VipTier.SILVER.name -> {
                lottieAnimationView.setAnimation(R.raw.vip_silver_animation)
            }
            VipAdapter.VipTier.GOLD.name -> {
                lottieAnimationView.setAnimation(R.raw.vip_gold_animation)
            }
            else -> {
                lottieAnimationView.setAnimation(R.raw.vip_bronze_animation)
            }
        }
    }

    /**
     * On the first start, handler still holds its initial instance, so the restart block is
     * skipped and the chain from onCreateView carries on. On a restart, text lines that were
     * already made visible stay visible while the chain replays.
     */
    override fun onStart() {
        super.onStart()
        // A chain that onStop cancelled before the tap prompt showed starts again from its first
        // step.
        if (handler == null && tapAnywhereTv.visibility != View.VISIBLE) {
            handler = Handler()
            setupAnimation()
        }
        // System UI is hidden on every start, including after returning from the background; with
        // no dialog the method returns here.
        val dialog = this.dialog ?: return
        WindowUtils.hideSystemUI(dialog)
    }

    override fun onStop() {
        // Clearing every pending callback stops the chain at whatever step it reached. Nulling the
        // field matters too: each nested post reads `handler` when its parent runs, so once this
        // is null no later step can schedule anything. onStart creates the field again and
        // restarts the chain if it had not reached the tap prompt.
        handler?.run {
            // Passing null removes every pending callback and message of this handler, not just
            // one runnable.
            removeCallbacksAndMessages(null)
            handler = null
        }
        super.onStop()
    }

}
