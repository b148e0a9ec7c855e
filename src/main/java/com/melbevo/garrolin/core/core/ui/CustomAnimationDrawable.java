package com.melbevo.garrolin.core.core.ui;

import android.graphics.drawable.AnimationDrawable;

/**
 * AnimationDrawable that tells its listener once when the last frame is selected.
 */
public class CustomAnimationDrawable extends AnimationDrawable {

    /**
     * The interface On animation finish listener.
     */
    /*------------------------ Listener ------------------------*/
    public interface OnAnimationFinishListener{
        /**
         * On animation finished.
         */
        void onAnimationFinished();
    }

    /**
     * Instantiates a new Custom animation drawable.
     */
    public CustomAnimationDrawable(){
        super();
    }

    private OnAnimationFinishListener animationFinishListener;

    /*------------------------ Variable ------------------------*/
    private boolean finished = false;

    /*------------------------ Getter/Setter ------------------------*/
    /**
     * Gets on animation finish listener.
     *
     * @return the on animation finish listener
     */
    public OnAnimationFinishListener getOnAnimationFinishListener() {
        return animationFinishListener;
    }

    /**
     * Sets on animation finish listener.
     *
     * @param animationFinishListener the animation finish listener
     */
    public void setOnAnimationFinishListener(OnAnimationFinishListener animationFinishListener) {
        this.animationFinishListener = animationFinishListener;
    }

    /**
     * Reset.
     */
    /*------------------------ Functionality ------------------------*/
    public void reset() {
        // Lets the listener fire again the next time the last frame is reached.
        this.finished = false;
    }

    @Override
    public boolean selectDrawable(int idx) {
        boolean result = super.selectDrawable(idx);

        // Excluding idx 0 means a single-frame animation never reports. The finished flag allows
        // one callback until reset().
        if(idx != 0 && idx == getNumberOfFrames() - 1) {
            if(!finished) {
                finished = true;
                if(animationFinishListener != null) {
                    animationFinishListener.onAnimationFinished();
                }
            }
        }

        return result;
    }
}
