/*
 * Binds the cpi_tutorial layout, whose RelativeLayout root holds two image views, bubble and face.
 * The root is exposed twice, through getRoot and through the cpiTutorialLayout field, both
 * pointing at the same object.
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

public final class CpiTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final RelativeLayout cpiTutorialLayout;

  @NonNull
  public final ImageView face;

  private CpiTutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bubble,
      @NonNull RelativeLayout cpiTutorialLayout, @NonNull ImageView face) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.cpiTutorialLayout = cpiTutorialLayout;
    this.face = face;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpiTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpiTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, inflation succeeds but addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cpi_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpiTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bubble;
      ImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // This field is the root view itself, so it is cast rather than searched for and needs no
      // missing-view check; a root that is not a RelativeLayout throws ClassCastException here,
      // before face is looked up.
      RelativeLayout cpiTutorialLayout = (RelativeLayout) rootView;

      id = R.id.face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      return new CpiTutorialBinding((RelativeLayout) rootView, bubble, cpiTutorialLayout, face);
    }
    // Reached only through a break; id then holds bubble's or face's ID, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
