/*
 * Callback with a single flag that tells whether scratching unlocked the reward.
 */
package com.melbevo.garrolin.game;

public interface OnScratchedListener {
   void onScratched(boolean is_reward_unlocked);
}
