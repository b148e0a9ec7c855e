/*
 * Counts down a fixed timeout and reports inactivity once it expires. setActiveState cancels the
 * countdown, calls onActive and starts the full timeout again, so each call postpones onInactive.
 * onFinish runs the setInactiveState hook before notifying the listener.
 */
package com.garrolin.scratch.utils;

import android.os.CountDownTimer;

import com.melbevo.garrolin.core.utils.JRGLog;

public class InactivityTimer extends CountDownTimer {
  private InactivityListenter inactivityListener;

  public InactivityTimer(final long timeoutMilliseconds) {
    // The tick interval equals the timeout and onTick is empty, so only onFinish matters.
    super(timeoutMilliseconds, timeoutMilliseconds);
  }

  @Override
  public void onFinish() {
    setInactiveState();

    if (inactivityListener != null) {
      inactivityListener.onInactive();
    }
  }

  public void setInactivityListener(final InactivityListenter inactivityListener) {
    JRGLog.log();
    this.inactivityListener = inactivityListener;
  }

  public void startTimer() {
    JRGLog.log();
    start();
  }

  private void restartTimer() {
    JRGLog.log();
    cancel();

    if (inactivityListener != null) {
      inactivityListener.onActive();
    }

    start();
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }

  public void setInactiveState() {
  }

  public void setActiveState() {
    restartTimer();
  }

  public interface InactivityListenter {
    void onInactive();
    void onActive();
  }
}
