/*
 * Binds the gate_install_row layout, whose LinearLayout root holds an image, a RelativeLayout and
 * a chevron image, so callers get them as typed final fields. inflate creates the tree and defers
 * to bind. bind finds the three views by ID and either builds the binding or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class GateInstallRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appInstallImage;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView chevron;

  private GateInstallRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView appInstallImage,
      @NonNull RelativeLayout buttonLayout, @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.appInstallImage = appInstallImage;
    this.buttonLayout = buttonLayout;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GateInstallRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GateInstallRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even if attachToParent is true, so root is the row's own
    // LinearLayout. Passing parent still lets the inflater apply the row's layout parameters for
    // that container. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gate_install_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GateInstallRowBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its ID.
    int id;
    missingId: {
      // The views are searched in the order app_install_image, button_layout, chevron. If
      // button_layout is absent, the error names it and chevron is not searched.
      id = R.id.app_install_image;
      ImageView appInstallImage = (ImageView) rootView.findViewById(id);
      if (appInstallImage == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = (RelativeLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = (ImageView) rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after all three lookups
      // passed.
      return new GateInstallRowBinding((LinearLayout) rootView, appInstallImage, buttonLayout,
          chevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
