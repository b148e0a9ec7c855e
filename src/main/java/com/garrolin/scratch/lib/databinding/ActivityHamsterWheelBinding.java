/*
 * Binds the activity_hamster_wheel layout, whose root is a RelativeLayout, to its single required
 * TextView, disclaimer. Both inflate overloads end in bind, which returns the holder or throws a
 * NullPointerException naming the disclaimer id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityHamsterWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView disclaimer;

  /**
   * Reached only from bind after the disclaimer lookup succeeds.
   */
  private ActivityHamsterWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHamsterWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHamsterWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_hamster_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHamsterWheelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // With a single lookup, any failure here always reports the disclaimer id.
    missingId: {
      id = R.id.disclaimer;
      TextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityHamsterWheelBinding((RelativeLayout) rootView, disclaimer);
    }
    // If disclaimer is missing, the message ends in ":id/disclaimer" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
