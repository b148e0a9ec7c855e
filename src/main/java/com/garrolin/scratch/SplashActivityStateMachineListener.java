/*
 * Declares three no-argument callbacks plus an accessor for the active SplashActivityStateMachine.
 */
package com.garrolin.scratch;

public interface SplashActivityStateMachineListener
{
    void ForcedUpdate();
    void UpdateAvailablePositive();
    void UpdateAvailableNegative();
    SplashActivityStateMachine getActiveStateMachine();
}
