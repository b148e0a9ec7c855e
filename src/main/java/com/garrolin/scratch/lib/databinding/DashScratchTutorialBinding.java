/*
 * Binds the dash_scratch_tutorial layout, a RelativeLayout root with bubble and face image views;
 * the root is exposed both by getRoot and by the dashScratchTutorialLayout field, which hold the
 * same object. Callers either inflate it here or bind an already inflated view.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DashScratchTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final RelativeLayout dashScratchTutorialLayout;

  @NonNull
  public final ImageView face;

  private DashScratchTutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bubble,
      @NonNull RelativeLayout dashScratchTutorialLayout, @NonNull ImageView face) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.dashScratchTutorialLayout = dashScratchTutorialLayout;
    this.face = face;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashScratchTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashScratchTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout parameters; addView below attaches
    // the root when attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dash_scratch_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashScratchTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bubble;
      ImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // The root serves as this field directly, so it is cast, not searched for, and cannot be
      // missing.
      RelativeLayout dashScratchTutorialLayout = (RelativeLayout) rootView;

      id = R.id.face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      return new DashScratchTutorialBinding((RelativeLayout) rootView, bubble,
          dashScratchTutorialLayout, face);
    }
    // id holds bubble's ID if bubble was absent, otherwise face's, since bubble is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
