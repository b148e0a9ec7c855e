/*
 * Wraps the prize_wheel_layout tree: a RelativeLayout root that holds a WheelView found by the id
 * wv_main_wheel. Either inflate overload goes through bind, so a PrizeWheelLayoutBinding exists
 * only when that WheelView is present and the root is a RelativeLayout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.prize_wheel.wheel.WheelView;
import com.garrolin.scratch.lib.R;

public final class PrizeWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView wvMainWheel;

  private PrizeWheelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView wvMainWheel) {
    this.rootView = rootView;
    this.wvMainWheel = wvMainWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs.
    // Attaching happens afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.prize_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeWheelLayoutBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing the block ends with its id.
    int id;
    missingId: {
      id = R.id.wv_main_wheel;
      WheelView wvMainWheel = rootView.findViewById(id);
      if (wvMainWheel == null) {
        break missingId;
      }

      return new PrizeWheelLayoutBinding((RelativeLayout) rootView, wvMainWheel);
    }
    // With a single required view the block has only one break, so reaching this line always means
    // wv_main_wheel was absent, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
