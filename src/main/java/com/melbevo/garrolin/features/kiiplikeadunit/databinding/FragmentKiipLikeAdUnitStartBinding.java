/*
 * Holds typed references to the views of the start layout of the ad unit. inflate builds the view
 * tree without attaching it, can add it to a parent, and then passes it to bind. bind looks up
 * each required child by ID. The top, middle and bottom children are wrapped by passing them to
 * their own binding classes' bind, so their nested views are reached through those fields. A
 * missing child ends binding with a NullPointerException that names the resource, so callers get
 * either a fully filled binding or none.
 */
package com.melbevo.garrolin.features.kiiplikeadunit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.features.kiiplikeadunit.R;

public final class FragmentKiipLikeAdUnitStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentKiipLikeAdUnitBottomBinding bottomContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View klauContainer;

  @NonNull
  public final FragmentKiipLikeAdUnitMiddleBinding middleContainer;

  @NonNull
  public final FragmentKiipLikeAdUnitTopBinding topContainer;

  private FragmentKiipLikeAdUnitStartBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentKiipLikeAdUnitBottomBinding bottomContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull View klauContainer,
      @NonNull FragmentKiipLikeAdUnitMiddleBinding middleContainer,
      @NonNull FragmentKiipLikeAdUnitTopBinding topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.constraintLayout = constraintLayout;
    this.klauContainer = klauContainer;
    this.middleContainer = middleContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiipLikeAdUnitStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container against which to resolve the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiipLikeAdUnitStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own root rather than the parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_kiip_like_ad_unit_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiipLikeAdUnitStartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the resource being
    // searched for, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.bottom_container;
      View bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }
      // Hands the found view to the bottom binding's bind, so callers reach its children through
      // bottomContainer.
      FragmentKiipLikeAdUnitBottomBinding bottomContainerBinding = FragmentKiipLikeAdUnitBottomBinding.bind(bottomContainer);

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.klau_container;
      // Kept as a plain View, with no cast and no nested binding.
      View klauContainer = rootView.findViewById(id);
      if (klauContainer == null) {
        break missingId;
      }

      id = R.id.middle_container;
      View middleContainer = rootView.findViewById(id);
      if (middleContainer == null) {
        break missingId;
      }
      FragmentKiipLikeAdUnitMiddleBinding middleContainerBinding = FragmentKiipLikeAdUnitMiddleBinding.bind(middleContainer);

      id = R.id.top_container;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }
      FragmentKiipLikeAdUnitTopBinding topContainerBinding = FragmentKiipLikeAdUnitTopBinding.bind(topContainer);

      // The cast expects the layout root to be a RelativeLayout, and a different root type fails
      // here with a ClassCastException.
      return new FragmentKiipLikeAdUnitStartBinding((RelativeLayout) rootView, bottomContainerBinding,
          constraintLayout, klauContainer, middleContainerBinding, topContainerBinding);
    }
    // Resolves the last ID tried into its full resource name; for example, a missing top_container
    // produces a message ending in that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
