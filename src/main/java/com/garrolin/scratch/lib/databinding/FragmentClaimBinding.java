/*
 * Holds the grid and the plain view found in one inflated fragment_claim tree, whose root must be
 * a RelativeLayout. Both inflate overloads delegate to bind, which creates the instance only when
 * both IDs resolve. Otherwise bind throws a NullPointerException naming the missing one.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.garrolin.scratch.lib.R;

public final class FragmentClaimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableHeightGridView opportunitiesGrid;

  @NonNull
  public final View orangeLine;

  private FragmentClaimBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableHeightGridView opportunitiesGrid, @NonNull View orangeLine) {
    this.rootView = rootView;
    this.opportunitiesGrid = opportunitiesGrid;
    this.orangeLine = orangeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached via addView only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.opportunities_grid;
      ExpandableHeightGridView opportunitiesGrid = rootView.findViewById(id);
      if (opportunitiesGrid == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under orange_line is accepted.
      id = R.id.orange_line;
      View orangeLine = rootView.findViewById(id);
      if (orangeLine == null) {
        break missingId;
      }

      // Reached only when both views exist; rootView must itself be a RelativeLayout.
      return new FragmentClaimBinding((RelativeLayout) rootView, opportunitiesGrid, orangeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
