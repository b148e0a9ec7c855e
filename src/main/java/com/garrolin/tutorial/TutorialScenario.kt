/*
 * Contract for a stepwise tutorial's start, advance, skip and stop.
 */
package com.garrolin.tutorial

interface TutorialScenario {

  fun activateNextStep()
  fun onStartScenario()
  fun onStopScenario()
  fun onSkip()
  fun onNextStep()
  fun hasNextStep():Boolean
}
