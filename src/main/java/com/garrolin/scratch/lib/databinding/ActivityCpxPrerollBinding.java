/*
 * Binds the activity_cpx_preroll layout, whose root is a FrameLayout, to typed references for its
 * eight required child views. Both inflate overloads end in bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each child by id in a fixed order and builds the holder
 * only when every lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * id it could not find. All fields are final and set once in the private constructor, so an
 * instance keeps pointing at the views found at bind time.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActivityCpxPrerollBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonContinue;

  @NonNull
  public final ImageButton buttonNoThanks;

  @NonNull
  public final ImageView cpxPrerollBackground;

  @NonNull
  public final CustomAppCompatTextView cpxPrerollBody;

  @NonNull
  public final CustomAppCompatTextView cpxPrerollHeader;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout infoFooterContainer;

  @NonNull
  public final LinearLayout infoHeaderContainer;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityCpxPrerollBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonContinue, @NonNull ImageButton buttonNoThanks,
      @NonNull ImageView cpxPrerollBackground, @NonNull CustomAppCompatTextView cpxPrerollBody,
      @NonNull CustomAppCompatTextView cpxPrerollHeader, @NonNull ImageView headerImage,
      @NonNull LinearLayout infoFooterContainer, @NonNull LinearLayout infoHeaderContainer) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonNoThanks = buttonNoThanks;
    this.cpxPrerollBackground = cpxPrerollBackground;
    this.cpxPrerollBody = cpxPrerollBody;
    this.cpxPrerollHeader = cpxPrerollHeader;
    this.headerImage = headerImage;
    this.infoFooterContainer = infoFooterContainer;
    this.infoHeaderContainer = infoHeaderContainer;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpxPrerollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpxPrerollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control,
    // while a non-null parent still supplies layout parameters for the root. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cpx_preroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpxPrerollBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first one is
    // reported. findViewById checks rootView itself as well as its descendants.
    missingId: {
      id = R.id.button_continue;
      ImageButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_no_thanks;
      ImageButton buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.cpx_preroll_background;
      ImageView cpxPrerollBackground = rootView.findViewById(id);
      if (cpxPrerollBackground == null) {
        break missingId;
      }

      id = R.id.cpx_preroll_body;
      CustomAppCompatTextView cpxPrerollBody = rootView.findViewById(id);
      if (cpxPrerollBody == null) {
        break missingId;
      }

      id = R.id.cpx_preroll_header;
      CustomAppCompatTextView cpxPrerollHeader = rootView.findViewById(id);
      if (cpxPrerollHeader == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.info_footer_container;
      LinearLayout infoFooterContainer = rootView.findViewById(id);
      if (infoFooterContainer == null) {
        break missingId;
      }

      id = R.id.info_header_container;
      LinearLayout infoHeaderContainer = rootView.findViewById(id);
      if (infoHeaderContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityCpxPrerollBinding((FrameLayout) rootView, buttonContinue, buttonNoThanks,
          cpxPrerollBackground, cpxPrerollBody, cpxPrerollHeader, headerImage, infoFooterContainer,
          infoHeaderContainer);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that number into a package:id/name string. For example, if button_continue exists but
    // button_no_thanks does not, the message ends in ":id/button_no_thanks". The label and this
    // local can share the name missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
