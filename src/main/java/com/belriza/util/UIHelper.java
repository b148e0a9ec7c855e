/*
 * Builds styled buttons and text effects in code, sizing them by whether the device reports a
 * tablet form factor. Both button factories convert a dp height to pixels with dpToPixels and
 * round the corners by half that height to get pill-shaped ends. Each background is a
 * StateListDrawable with a separate pressed look. The outlined button uses a stroke and text in
 * the given colour plus a drop shadow, while the solid one has a light fill, dark text and no
 * shadow.
 */
package com.belriza.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.belriza.api.model.DeviceInfo;

public class UIHelper {

  public static final float STROKE_WIDTH = 1.5f;

  public static final int TEXT_COLOR = Color.WHITE;

  public static final int CLOSE_COLOR = Color.parseColor("#FFBBBBBB");

  /**
   * Heights are in dp; the button factories convert them with dpToPixels.
   */
  public static int getButtonHeight(boolean tabletLayout) {
    return tabletLayout ? 54 : 38;
  }

  /**
   * Passed to setTextSize(float), which reads it as scaled pixels.
   */
  public static int getFontSize(boolean tabletLayout) {
    return tabletLayout ? 22 : 16;
  }

  public static Button createButton(Context context) {
    return createButton(context, TEXT_COLOR);
  }

  public static Button createButton(Context context, int color) {
    boolean tabletLayout = DeviceInfo.getCurrentDevice(context).getFormFactor() == DeviceInfo.FormFactor.TABLET;
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    int fontSize = getFontSize(tabletLayout);
    int height = dpToPixels(metrics, getButtonHeight(tabletLayout));
    // Half the height makes each end a semicircle; e.g. 38 dp at density 1.5 is 57 px, so the
    // radius is 28 after integer division.
    int radius = height / 2;

    StateListDrawable drawable = new StateListDrawable();

    GradientDrawable normal = new GradientDrawable();
    normal.setCornerRadius(radius);
    normal.setColor(Color.parseColor("#00000000"));
    normal.setStroke(dpToPixels(metrics, STROKE_WIDTH), color);

    GradientDrawable pressed = new GradientDrawable();
    pressed.setCornerRadius(radius);
    pressed.setColor(Color.parseColor("#99000000"));
    pressed.setStroke(dpToPixels(metrics, STROKE_WIDTH), color);

    // The pressed state must be added before the wildcard, because a StateListDrawable uses the
    // first matching entry and the wildcard matches every state.
    drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
    drawable.addState(StateSet.WILD_CARD, normal);

    Button button = new Button(context);
    button.setGravity(Gravity.CENTER);
    button.setBackgroundDrawable(drawable);
    button.setTextColor(color);
    button.setTextSize(fontSize);
    button.setPadding(0, 0, 0, 0);
    button.setHeight(height);

    applyShadow(button);

    return button;
  }

  public static Button createSolidButton(Context context) {
    boolean tabletLayout = DeviceInfo.getCurrentDevice(context).getFormFactor() == DeviceInfo.FormFactor.TABLET;
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    int fontSize = getFontSize(tabletLayout);
    int height = dpToPixels(metrics, getButtonHeight(tabletLayout));
    int radius = height / 2;

    int normalColor = Color.parseColor("#EEFFFFFF");
    int pressedColor = Color.parseColor("#99FFFFFF");

    StateListDrawable drawable = new StateListDrawable();

    GradientDrawable normal = new GradientDrawable();
    normal.setCornerRadius(radius);
    normal.setColor(normalColor);

    GradientDrawable pressed = new GradientDrawable();
    pressed.setCornerRadius(radius);
    pressed.setColor(pressedColor);

    drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
    drawable.addState(StateSet.WILD_CARD, normal);

    Button button = new Button(context);
    button.setGravity(Gravity.CENTER);
    button.setBackgroundDrawable(drawable);
    button.setTextColor(Color.parseColor("#EE222222"));
    button.setTextSize(fontSize);
    button.setPadding(0, 0, 0, 0);
    button.setHeight(height);

    return button;
  }

  public static void applyShadow(TextView textView) {
    // The shadow is offset 1.2 dp downward, converted to pixels using the display metrics of the
    // view's own context.
    textView.setShadowLayer(1.0f, 0, dpToPixels(textView.getContext().getResources().getDisplayMetrics(), 1.2f), Color.parseColor("#BF000000"));
  }

  /**
   * Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. the 1.5 dp
   * stroke at density 1.5 is 2.25 + 0.5 = 2.75, which becomes 2.
   */
  public static int dpToPixels(DisplayMetrics metrics, float dp) {
    return (int) (metrics.density * dp + 0.5f);
  }

  /**
   * Returns a new instance on each call, with tension 1, so animations pass slightly beyond their
   * end value before settling.
   */
  public static Interpolator getInterpolator() {
    return new OvershootInterpolator(1);
  }
}
