/*
 * Turns enum choices into new platform Interpolator instances and inflates animator XML resources.
 * Both playAnimation overloads inflate the resource and cast it to AnimatorSet, then set the
 * target. They apply only the options that are non-null, start the set and return it while it
 * runs. The AnimatorOptions overload bundles the same optional settings into one object. When its
 * context is null, it returns an empty set that is never started.
 */
package com.melbevo.garrolin.core.animation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

object JRGAnimatorUtils {

    /**
     * The constants share names with platform classes. In getInterpolator the qualified
     * AnimatorInterpolator.X is the enum, and the bare X() is the platform constructor.
     */
    enum class AnimatorInterpolator {
        AccelerateDecelerateInterpolator,
        AccelerateInterpolator,
        AnticipateInterpolator,
        AnticipateOvershootInterpolator,
        BounceInterpolator,
        DecelerateInterpolator,
        LinearInterpolator,
        OvershootInterpolator,
    }

    @JvmStatic
    fun getInterpolator(easeType: AnimatorInterpolator): Interpolator {
        // Each call builds a fresh interpolator with default parameters. The when is exhaustive,
        // so any new constant needs its own branch here.
        return when (easeType) {
            AnimatorInterpolator.AccelerateDecelerateInterpolator -> AccelerateDecelerateInterpolator()
            AnimatorInterpolator.AccelerateInterpolator -> AccelerateInterpolator()
            AnimatorInterpolator.AnticipateInterpolator -> AnticipateInterpolator()
            AnimatorInterpolator.AnticipateOvershootInterpolator -> AnticipateOvershootInterpolator()
            AnimatorInterpolator.BounceInterpolator -> BounceInterpolator()
            AnimatorInterpolator.DecelerateInterpolator -> DecelerateInterpolator()
            AnimatorInterpolator.LinearInterpolator -> LinearInterpolator()
            AnimatorInterpolator.OvershootInterpolator -> OvershootInterpolator()
        }
    }

    @JvmStatic
    fun getAnimation(c: Context, id: Int): Animator {
        // Returns whatever Animator the resource defines, without a cast and without setting a
        // target.
        return AnimatorInflater.loadAnimator(c, id)
    }

    @JvmStatic
    fun playAnimation(
        context: Context,
        id: Int,
        target: Any,
        duration: Long? = null,
        interpolator: AnimatorInterpolator? = null,
        startDelay: Long? = null,
        listener: Animator.AnimatorListener? = null
    ): AnimatorSet {
        // A resource whose root is a single animator rather than a set makes this cast throw
        // ClassCastException.
        val set = AnimatorInflater.loadAnimator(context, id) as AnimatorSet
        // Setting the target on the set passes it to its child animators.
        set.setTarget(target)
        // A null duration keeps the XML durations. A non-null value replaces every child's
        // duration.
        if (duration != null) {
            set.duration = duration
        }
        if (interpolator != null) {
            set.interpolator = getInterpolator(interpolator)
        }
        if (startDelay != null) {
            set.startDelay = startDelay
        }
        // The listener is attached before start so that it also receives the start callback.
        if (listener != null) {
            set.addListener(listener)
        }
        set.start()
        return set
    }

    /**
     * Mutable holder for the optional settings. Null in any field keeps the value from the XML
     * resource.
     */
    class AnimatorOptions {
        var duration: Long? = null
        var interpolator: AnimatorInterpolator? = null
        var startDelay: Long? = null
        var listener: Animator.AnimatorListener? = null
    }

    @JvmStatic
    fun playAnimation(context: Context?, id: Int, target: Any, options: AnimatorOptions): AnimatorSet {
        // The empty set returned here has no target or listener and is not started, so
        // options.listener is never called.
        if (context == null) {
            return AnimatorSet()
        }
        val set = AnimatorInflater.loadAnimator(context, id) as AnimatorSet
        set.setTarget(target)
        if (options.duration != null) {
            // The fields are mutable vars, so Kotlin cannot smart-cast them after the null check,
            // and the non-null assertion is required.
            set.duration = options.duration!!
        }
        if (options.interpolator != null) {
            set.interpolator = getInterpolator(options.interpolator!!)
        }
        if (options.startDelay != null) {
            set.startDelay = options.startDelay!!
        }
        if (options.listener != null) {
            set.addListener(options.listener!!)
        }
        set.start()
        return set
    }


}
