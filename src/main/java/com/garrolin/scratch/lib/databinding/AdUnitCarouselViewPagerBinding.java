/*
 * Gives typed access to the ad_unit_carousel_view_pager layout: a ConstraintLayout root holding a
 * ViewPager and three images. inflate inflates the layout and then calls bind; bind also works on
 * a subtree already inflated elsewhere, and AdUnitCarouselBinding uses it that way for its view
 * pager container. bind stops at the first absent id and throws a NullPointerException naming it.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrolin.scratch.lib.R;

public final class AdUnitCarouselViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final ImageView vpLeftArrow;

  /**
   * No adapter is attached here; the pager shows nothing until a user of the binding gives it one.
   */
  @NonNull
  public final ViewPager vpMedia;

  @NonNull
  public final ImageView vpRightArrow;

  @NonNull
  public final ImageView vpX;

  private AdUnitCarouselViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull ImageView vpLeftArrow,
      @NonNull ViewPager vpMedia, @NonNull ImageView vpRightArrow, @NonNull ImageView vpX) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.vpLeftArrow = vpLeftArrow;
    this.vpMedia = vpMedia;
    this.vpRightArrow = vpRightArrow;
    this.vpX = vpX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnitCarouselViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnitCarouselViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching only lets the root's layout params be built for that
    // parent.
    View root = inflater.inflate(R.layout.ad_unit_carousel_view_pager, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnitCarouselViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every id exists.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      // Order is vpLeftArrow, vpMedia, vpRightArrow, vpX; only the first missing one is reported.
      id = R.id.vpLeftArrow;
      ImageView vpLeftArrow = rootView.findViewById(id);
      if (vpLeftArrow == null) {
        break missingId;
      }

      id = R.id.vpMedia;
      ViewPager vpMedia = rootView.findViewById(id);
      if (vpMedia == null) {
        break missingId;
      }

      id = R.id.vpRightArrow;
      ImageView vpRightArrow = rootView.findViewById(id);
      if (vpRightArrow == null) {
        break missingId;
      }

      id = R.id.vpX;
      ImageView vpX = rootView.findViewById(id);
      if (vpX == null) {
        break missingId;
      }

      return new AdUnitCarouselViewPagerBinding((ConstraintLayout) rootView, ConstraintLayout,
          vpLeftArrow, vpMedia, vpRightArrow, vpX);
    }
    // id still holds the failed lookup's value, which becomes the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
