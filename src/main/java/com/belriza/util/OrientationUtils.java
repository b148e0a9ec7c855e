/*
 * Works out how the default display is turned relative to the device's natural orientation, which
 * matters on devices whose natural display is landscape. The constructor compares the current
 * rotation with the pixel dimensions once and records whether the natural orientation is
 * landscape. The instance methods then use that flag to translate each Surface rotation into
 * degrees or an ActivityInfo orientation constant. The static helpers normalize angles and hold a
 * view at a fixed angle.
 */
package com.belriza.util;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Rotation and orientation utils. Handle certain issues when a device has a
 * naturally landscape display.
 */
public class OrientationUtils {

  private static final String TAG = OrientationUtils.class.getSimpleName();

  WindowManager mWindowManager;
  /**
   * Set once in the constructor and never recomputed.
   */
  boolean mIsNaturallyLandscape;

  /**
   * Applies a single 360 step, so only inputs in [-360, 720) come out in [0, 360); e.g. 450 gives
   * 90 and -90 gives 270.
   */
  public static int normalizeDegrees(int rotation) {
    if (rotation >= 360) {
      rotation -= 360;
    } else if (rotation < 0) {
      rotation += 360;
    }
    return rotation;
  }

  public static boolean isLandscape(int orientation) {
    return (orientation == 90 || orientation == 270);
  }

  /**
   * A rotate animation from and to the same angle, with zero duration and fill-after, keeps the
   * view drawn turned about its centre. Returns true when a rotation was set. An angle of zero, or
   * a view that is not visible, clears any earlier animation and returns false.
   */
  public static boolean applyRotation(View v, int rotation) {
    rotation = normalizeDegrees(rotation);
    if (rotation != 0 && v.getVisibility() == View.VISIBLE) {
      float fromDegrees = rotation;
      float toDegrees = rotation;
      float pivotX = 0.5f;
      float pivotY = 0.5f;
      RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
          pivotY);
      animation.setDuration(0);
      animation.setFillAfter(true);
      animation.setRepeatCount(0);
      v.setAnimation(animation);
      return true;
    } else {
      v.clearAnimation();
      return false;
    }
  }

  public OrientationUtils(WindowManager windowManager) {
    mWindowManager = windowManager;

    // Is the native orientation landscape?
    int rotation = mWindowManager.getDefaultDisplay().getRotation();
    DisplayMetrics dm = new DisplayMetrics();
    mWindowManager.getDefaultDisplay().getMetrics(dm);
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    // The display is naturally portrait if it is taller than wide at 0 or 180 degrees, or wider
    // than tall at 90 or 270. For example, 1280x800 pixels at ROTATION_0 means naturally
    // landscape, and a square display also lands in the landscape branch.
    if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width)
        || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
      mIsNaturallyLandscape = false;
    } else {
      mIsNaturallyLandscape = true;
    }
  }

  /**
   * Maps the current rotation through a fixed table for each natural orientation. A naturally
   * portrait display gives 90 at ROTATION_90 and 0 at ROTATION_180, while a naturally landscape
   * one gives 90 at ROTATION_0.
   */
  public int getDisplayRotation() {
    int degrees;
    Display display = mWindowManager.getDefaultDisplay();
    if (mIsNaturallyLandscape) {
      switch (display.getRotation()) {
      case Surface.ROTATION_0: {
        degrees = 90;
        break;
      }
      case Surface.ROTATION_90: {
        degrees = 180;
        break;
      }
      case Surface.ROTATION_180: {
        degrees = 90;
        break;
      }
      case Surface.ROTATION_270: {
        degrees = 0;
        break;
      }
      default:
        degrees = 0;
      }
    } else {
      switch (display.getRotation()) {
      case Surface.ROTATION_0: {
        degrees = 0;
        break;
      }
      case Surface.ROTATION_90: {
        degrees = 90;
        break;
      }
      case Surface.ROTATION_180: {
        degrees = 0;
        break;
      }
      case Surface.ROTATION_270: {
        degrees = 270;
        break;
      }
      default:
        degrees = 0;
      }
    }
    return degrees;
  }

  /**
   * Uses the current pixel size rather than the stored flag, so a square display counts as not
   * landscape.
   */
  public boolean isLandscape() {
    DisplayMetrics metrics = new DisplayMetrics();
    mWindowManager.getDefaultDisplay().getMetrics(metrics);
    int width = metrics.widthPixels;
    int height = metrics.heightPixels;
    return (width > height);
  }

  /**
   * On a naturally landscape device the table is shifted by a quarter turn; e.g. ROTATION_0 is
   * landscape there and ROTATION_90 is reverse portrait.
   */
  public int getScreenOrientation() {
    int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    final int rotation = mWindowManager.getDefaultDisplay().getRotation();
    if (!mIsNaturallyLandscape) {
      switch (rotation) {
      case Surface.ROTATION_0: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        break;
      }
      case Surface.ROTATION_90: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        break;
      }
      case Surface.ROTATION_180: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        break;
      }
      case Surface.ROTATION_270: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        break;
      }
      default: {
        LogHelper.e(TAG, "Unknown screen orientation. Defaulting to portrait.");
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        break;
      }
      }
    } else {
      switch (rotation) {
      case Surface.ROTATION_0: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        break;
      }
      case Surface.ROTATION_90: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        break;
      }
      case Surface.ROTATION_180: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        break;
      }
      case Surface.ROTATION_270: {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        break;
      }
      default: { // We should never get here.
        LogHelper.e(TAG, "Unknown screen orientation. Defaulting to landscape.");
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        break;
      }
      }
    }
    return screenOrientation;
  }
}
