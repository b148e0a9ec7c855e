/*
 * Gives typed access to the activity_ad_displayio_infeed layout: a RelativeLayout root holding an
 * ImageButton and a nested RelativeLayout. inflate builds the layout and defers to bind. bind
 * looks up each child by id and stops at the first absent one with a NullPointerException naming
 * it. Only after every child is found does it construct the binding.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityAdDisplayioInfeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibXWithCircleWhite;

  @NonNull
  public final RelativeLayout rlAdHolder;

  private ActivityAdDisplayioInfeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibXWithCircleWhite, @NonNull RelativeLayout rlAdHolder) {
    this.rootView = rootView;
    this.ibXWithCircleWhite = ibXWithCircleWhite;
    this.rlAdHolder = rlAdHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdDisplayioInfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdDisplayioInfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so the inflater can create fitting layout parameters; the
    // view is attached by the explicit addView below, and only when requested.
    View root = inflater.inflate(R.layout.activity_ad_displayio_infeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdDisplayioInfeedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.ibXWithCircleWhite;
      ImageButton ibXWithCircleWhite = rootView.findViewById(id);
      if (ibXWithCircleWhite == null) {
        break missingId;
      }

      id = R.id.rlAdHolder;
      // Reached only when ibXWithCircleWhite was found, because lookups stop at the first missing
      // view.
      RelativeLayout rlAdHolder = rootView.findViewById(id);
      if (rlAdHolder == null) {
        break missingId;
      }

      return new ActivityAdDisplayioInfeedBinding((RelativeLayout) rootView, ibXWithCircleWhite,
          rlAdHolder);
    }
    // For example, if rlAdHolder is absent, id is still R.id.rlAdHolder and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
