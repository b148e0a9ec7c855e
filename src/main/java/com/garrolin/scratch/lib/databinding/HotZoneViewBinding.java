/*
 * Holds typed references to the views of the hot_zone_view layout, either by inflating that layout
 * or by wrapping a view tree that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required child by id and builds the instance only when all are found; otherwise it
 * throws, naming the first missing id. The ConstraintLayout root is also exposed as hzContainer.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class HotZoneViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHotZoneContainer;

  @NonNull
  public final ConstraintLayout hzContainer;

  @NonNull
  public final ImageView ivHotZone;

  @NonNull
  public final TextView tvAlert;

  private HotZoneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHotZoneContainer, @NonNull ConstraintLayout hzContainer,
      @NonNull ImageView ivHotZone, @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.flHotZoneContainer = flHotZoneContainer;
    this.hzContainer = hzContainer;
    this.ivHotZone = ivHotZone;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotZoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotZoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the layout's own root rather than parent, so bind gets the view it expects.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.hot_zone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotZoneViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flHotZoneContainer;
      FrameLayout flHotZoneContainer = rootView.findViewById(id);
      if (flHotZoneContainer == null) {
        break missingId;
      }

      // hzContainer is the root itself rather than a lookup result. This cast throws
      // ClassCastException when the root is not a ConstraintLayout, before ivHotZone and tvAlert
      // are ever checked.
      ConstraintLayout hzContainer = (ConstraintLayout) rootView;

      id = R.id.ivHotZone;
      ImageView ivHotZone = rootView.findViewById(id);
      if (ivHotZone == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      return new HotZoneViewBinding((ConstraintLayout) rootView, flHotZoneContainer, hzContainer,
          ivHotZone, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
