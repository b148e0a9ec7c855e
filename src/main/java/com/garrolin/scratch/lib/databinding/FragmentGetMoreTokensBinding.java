/*
 * Binds the fragment_get_more_tokens layout: a RelativeLayout root plus five required descendants,
 * among them an ExpandableHeightGridView and one view kept as a plain View. Both inflate overloads
 * end in bind. bind looks up the ids in order and reports the first missing one by resource name
 * in a NullPointerException; otherwise it builds the binding through the private constructor.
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

import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.garrolin.scratch.lib.R;

public final class FragmentGetMoreTokensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerFrame;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ExpandableHeightGridView opportunitiesGrid;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View orangeLine;

  private FragmentGetMoreTokensBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerFrame, @NonNull TextView bannerTitle,
      @NonNull TextView disclaimer, @NonNull ExpandableHeightGridView opportunitiesGrid,
      @NonNull View orangeLine) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.bannerTitle = bannerTitle;
    this.disclaimer = disclaimer;
    this.opportunitiesGrid = opportunitiesGrid;
    this.orangeLine = orangeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetMoreTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetMoreTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root comes back to be bound; a non-null
    // parent still supplies its layout params. attachToParent true needs that parent to be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_get_more_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetMoreTokensBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_frame;
      RelativeLayout bannerFrame = rootView.findViewById(id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.opportunities_grid;
      // The assignment casts to the custom grid type, so a different view class under
      // opportunities_grid throws ClassCastException, not the missing-view error.
      ExpandableHeightGridView opportunitiesGrid = rootView.findViewById(id);
      if (opportunitiesGrid == null) {
        break missingId;
      }

      id = R.id.orange_line;
      View orangeLine = rootView.findViewById(id);
      if (orangeLine == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null; the root cast fails with
      // ClassCastException unless the root is a RelativeLayout.
      return new FragmentGetMoreTokensBinding((RelativeLayout) rootView, bannerFrame, bannerTitle,
          disclaimer, opportunitiesGrid, orangeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
