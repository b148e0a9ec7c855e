/*
 * Plays leonids particle effects over an Activity: one-shot firework and confetti bursts from
 * anchor views, and snow that keeps falling until it is stopped. The companion object holds the
 * particle systems as shared static state. The firework fields are overwritten on each call, while
 * the five snow systems are kept so that hideSnow stops the same instances that showSnow started.
 * Builder functions configure each ParticleSystem from defaults that callers override by name, and
 * separate helpers then emit them, so every effect is built before it is emitted. Exceptions from
 * emitting are caught and printed rather than passed on.
 */
package com.garrolin.scratch.utils

import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.DrawableRes
import com.garrolin.scratch.lib.R
import com.plattysoft.leonids.ParticleSystem

class ParticleUtils {
  companion object Instance {
    /**
     * Replaced on every showFirework call; the systems from the previous burst are not touched.
     */
    private var fireworkParticleSystem1: ParticleSystem? = null
    private var fireworkParticleSystem2: ParticleSystem? = null
    /**
     * The snow systems are shared by showSnow and hideSnow. They are not cleared after stopping,
     * so they keep pointing at the last systems that were started.
     */
    private var snowParticleSystem1: ParticleSystem? = null
    private var snowParticleSystem2: ParticleSystem? = null
    private var snowParticleSystem3: ParticleSystem? = null
    private var snowParticleSystem4: ParticleSystem? = null
    private var snowParticleSystem5: ParticleSystem? = null
    
    fun showFirework(
      a: Activity?,
      emitter: View?
    ) {
      if (a == null) {
        return
      }
      
      if (emitter == null) {
        return
      }
      
      // Two systems with different drawables fire from the same view, so a single burst mixes
      // firework_yellow and firework_orange pieces.
      fireworkParticleSystem1 = newFireworkParticleSystem(
        a,
        drawableRedId = R.drawable.firework_yellow
      )
      fireworkParticleSystem2 = newFireworkParticleSystem(
        a,
        drawableRedId = R.drawable.firework_orange
      )
      
      // Any failure while emitting, including the !! checks inside, is caught and printed here and
      // is not rethrown.
      try {
        emitFireworkParticleSystem(
          arrayOf(
            fireworkParticleSystem1,
            fireworkParticleSystem2
          ),
          emitter,
          77
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    
    /**
     * Defaults: up to 77 particles, each living 777 ms and fading over its last 77 ms with an
     * accelerating curve, with rotation speed 90 to 180, scale 0.7 to 1.3 and speed 0.1 to 0.6.
     */
    private fun newFireworkParticleSystem(
      a: Activity,
      maxParticles: Int = 77,
      @DrawableRes drawableRedId: Int,
      timeToLive: Long = 777L,
      milisecondsBeforeEnd: Long = 77L,
      interpolator: Interpolator = AccelerateInterpolator(),
      minRotationSpeed: Float = 90f,
      maxRotationSpeed: Float = 180f,
      minScale: Float = 0.7f,
      maxScale: Float = 1.3f,
      speedMin: Float = 0.1f,
      speedMax: Float = 0.6f
    ): ParticleSystem {
      val pt = ParticleSystem(
        a,
        maxParticles,
        drawableRedId,
        timeToLive
      )
      pt.setFadeOut(
        milisecondsBeforeEnd,
        interpolator
      )
      pt.setRotationSpeedRange(
        minRotationSpeed,
        maxRotationSpeed
      )
      pt.setScaleRange(
        minScale,
        maxScale
      )
      pt.setSpeedRange(
        speedMin,
        speedMax
      )
      return pt
    }
    
    private fun emitFireworkParticleSystem(
      particleSystems: Array<ParticleSystem?>,
      emiter: View?,
      numParticles: Int = 77
    ) {
      // Fires each system once from the same anchor. A null entry or a null anchor makes !! throw
      // a NullPointerException, the remaining systems do not fire, and the caller catches the
      // exception.
      particleSystems.forEach { particleSystem ->
        particleSystem!!.oneShot(
          emiter!!,
          numParticles
        )
      }
    }
    
    // ===================================================================================================================
    // Confetti
    // ===================================================================================================================

    fun showConfettiHorizontalTop(a: Activity?, start: View?, end: View?, size: Float) = showConfetti(a, size, start, end)

    /**
     * All six public confetti entry points pass their views straight to showConfetti. The
     * horizontal ones give a start view and an end view and get one burst from each; the vertical
     * ones give a single view.
     */
    fun showConfettiHorizontalCenter(a: Activity?, start: View?, end: View?, size: Float) = showConfetti(a, size, start, end)

    fun showConfettiHorizontalBottom(a: Activity?, start: View?, end: View?, size: Float) = showConfetti(a, size, start, end)

    fun showConfettiVerticalStart(a: Activity?, emitter: View?, size: Float) = showConfetti(a, size, emitter)

    fun showConfettiVerticalCenter(a: Activity?, emitter: View?, size: Float) = showConfetti(a, size, emitter)

    fun showConfettiVerticalEnd(a: Activity?, emitter: View?, size: Float) = showConfetti(a, size, emitter)

    /**
     * One burst from each emitter, its pieces scaled by size.
     */
    private fun showConfetti(a: Activity?, size: Float, vararg emitters: View?) {
      if (a == null) {
        return
      }
      // Null views are dropped, so with no non-null emitter nothing plays. Each emitter has its
      // own try, so one failing burst does not stop the others.
      emitters.filterNotNull().forEach { emitter ->
        try {
          // Only the scale range follows size: size 2 gives 1.4 to 2.6, and size 0.5 gives 0.35 to
          // 0.65. A new system is built for each emitter and is not stored.
          newFireworkParticleSystem(a, drawableRedId = R.drawable.firework_yellow, minScale = 0.7f * size, maxScale = 1.3f * size)
            .oneShot(emitter, 77)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    
    // ===================================================================================================================
    // Snow
    // ===================================================================================================================
    
    fun showSnow(
      a: Activity?,
      emitter: View?
    ) {
      
      if (a == null) {
        return
      }
      
      if (emitter == null) {
        return
      }
      
      // Stops the previous snow systems before the fields are replaced, so a repeated call does
      // not leave earlier systems emitting with no way to reach them.
      if (snowParticleSystem1 != null) {
        hideSnow()
      }
      
      snowParticleSystem1 = newSnowParticleSystem(
        a,
        drawableRedId = R.drawable.snow1
      )
      
      snowParticleSystem2 = newSnowParticleSystem(
        a,
        drawableRedId = R.drawable.snow2
      )
      
      snowParticleSystem3 = newSnowParticleSystem(
        a,
        drawableRedId = R.drawable.snow3
      )
      
      snowParticleSystem4 = newSnowParticleSystem(
        a,
        drawableRedId = R.drawable.snow4
      )
      
      snowParticleSystem5 = newSnowParticleSystem(
        a,
        drawableRedId = R.drawable.snow5
      )
      
      try {
        // Each of the five systems emits continuously at 1 particle per second, with 80 passed as
        // the gravity argument. With a 10000 ms lifetime that gives about 10 live particles per
        // system, which matches maxParticles 10.
        startEmittingSnowParticleSystem(
          arrayOf (
            snowParticleSystem1,
            snowParticleSystem2,
            snowParticleSystem3,
            snowParticleSystem4,
            snowParticleSystem5
          ),
          emitter,
          80,
          1
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
      
    }
    
    /**
     * Calling this before any showSnow meets a null system, and its !! throws; the exception is
     * printed and nothing is stopped.
     */
    fun hideSnow() {
      try {
        stopEmittingSnowParticleSystem(
          snowParticleSystem1,
          snowParticleSystem2,
          snowParticleSystem3,
          snowParticleSystem4,
          snowParticleSystem5
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    
    /**
     * Slow defaults: speed 0.0005 to 0.001, a constant rotation speed of 10, a very small
     * acceleration at angle 90, and a lifetime of 10000 ms for each particle.
     */
    private fun newSnowParticleSystem(
      a: Activity,
      maxParticles: Int = 10,
      @DrawableRes drawableRedId: Int,
      timeToLive: Long = 10000L,
      acceleration: Float = 0.00001f,
      angle: Int = 90,
      rotationSpeed: Float = 10f,
      minScale: Float = 0.7f,
      maxScale: Float = 1.3f,
      speedMin:Float = 0.0005f,
      speedMax:Float = 0.001f
    ): ParticleSystem {
      val pt = ParticleSystem(
        a,
        maxParticles,
        drawableRedId,
        timeToLive
      )
      pt.setAcceleration(
        acceleration,
        angle
      )
      pt.setRotationSpeed(rotationSpeed)
      pt.setScaleRange(
        minScale,
        maxScale
      )
      pt.setSpeedRange(
        speedMin,
        speedMax
      )
      return pt
    }
    
    private fun startEmittingSnowParticleSystem(
      particleSystems: Array<ParticleSystem?>,
      emiter: View?,
      gravity: Int = 80,
      particlesPerSecond: Int = 1
    ) {
      particleSystems.forEach { particleSystem ->
        particleSystem!!.emitWithGravity(
          emiter!!,
          gravity,
          particlesPerSecond
        )
      }
    }
    
    private fun stopEmittingSnowParticleSystem(vararg particleSystems: ParticleSystem?) {
      // Stops the systems in order; a null entry throws and leaves the later systems emitting.
      particleSystems.forEach { particleSystem ->
        particleSystem!!.stopEmitting()
      }
    }
  }
}
