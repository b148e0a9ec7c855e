/*
 * Binds the dash_demo_contest_tutorial layout, a ConstraintLayout root with bubble and face image
 * views and a tvMessage text view. inflate produces the view tree and bind checks it; the root is
 * exposed both by getRoot and by dashDemoContestTutorialLayout, which hold the same object.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DashDemoContestTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bubble;

  @NonNull
  public final ConstraintLayout dashDemoContestTutorialLayout;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DashDemoContestTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bubble,
      @NonNull ConstraintLayout dashDemoContestTutorialLayout, @NonNull AppCompatImageView face,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.dashDemoContestTutorialLayout = dashDemoContestTutorialLayout;
    this.face = face;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashDemoContestTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashDemoContestTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attachment is handled just below; with attachToParent true a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dash_demo_contest_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashDemoContestTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks run bubble, face, tvMessage; for a layout with bubble but no face, id ends as face's
    // ID and tvMessage is never searched.
    missingId: {
      id = R.id.bubble;
      AppCompatImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // Cast directly from the root rather than found by ID, so it needs no null check; a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout dashDemoContestTutorialLayout = (ConstraintLayout) rootView;

      id = R.id.face;
      AppCompatImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root appears twice among the arguments, once as the root and once as the layout field.
      return new DashDemoContestTutorialBinding((ConstraintLayout) rootView, bubble,
          dashDemoContestTutorialLayout, face, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
