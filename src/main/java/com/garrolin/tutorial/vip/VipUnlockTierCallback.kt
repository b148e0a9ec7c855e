/*
 * Declares a one-method callback, startTutorial, for code that starts the VIP tutorial.
 */
package com.garrolin.tutorial.vip

interface VipUnlockTierCallback {
    fun startTutorial()
}
