/*
 * A CustomTextView whose text scrolls by touch within its own bounds.
 */
package com.garrolin.scratch.utils;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import com.melbevo.garrolin.core.core.ui.CustomTextView;

public class ScrollableTextView extends CustomTextView {
  public ScrollableTextView(Context context) {
    super(context);
    setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  public ScrollableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflation from XML uses this two-argument constructor, so it needs the same movement method
    // as the code-built one.
    setMovementMethod(ScrollingMovementMethod.getInstance());
  }
}
