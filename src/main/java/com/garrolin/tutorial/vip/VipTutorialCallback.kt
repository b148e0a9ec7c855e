/*
 * Host hooks called for each tutorial step and when it stops.
 */
package com.garrolin.tutorial.vip

interface VipTutorialCallback {

    fun getRects(activeStep:Int, vipTutorialStep: VipTutorialStep)
    fun onStopTutorial()
}
