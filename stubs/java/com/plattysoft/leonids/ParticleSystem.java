// Stand-in for LeonidsLib's ParticleSystem (particle renderer): it keeps the settings and draws no particles.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class ParticleSystem {
    private final int maxParticles;
    private final long timeToLive;
    private float speedMin, speedMax, minScale = 1f, maxScale = 1f, minRotationSpeed, maxRotationSpeed, acceleration;
    private int accelerationAngle;
    private long fadeOutMillis;
    private boolean emitting;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) { this.speedMin = speedMin; this.speedMax = speedMax; return this; }
    public ParticleSystem setScaleRange(float minScale, float maxScale) { this.minScale = minScale; this.maxScale = maxScale; return this; }
    public ParticleSystem setRotationSpeed(float rotationSpeed) { return setRotationSpeedRange(rotationSpeed, rotationSpeed); }
    public ParticleSystem setRotationSpeedRange(float min, float max) { minRotationSpeed = min; maxRotationSpeed = max; return this; }
    public ParticleSystem setAcceleration(float acceleration, int angle) { this.acceleration = acceleration; accelerationAngle = angle; return this; }
    /**
     * The interpolator is ignored in this stub, whereas Leonids uses it to shape how particles
     * fade during their last milliseconds.
     */
    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) { fadeOutMillis = millisecondsBeforeEnd; return this; }

    public void oneShot(View emitter, int numParticles) { }
    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond) { emitting = true; }
    public void stopEmitting() { emitting = false; }
    public void cancel() { emitting = false; }
}
