/*
 * View binding for action_bar_capsule_button, whose root is a ConstraintLayout. bind takes the
 * root as clContainer and then finds six children by id: the frame and relative containers, the
 * left and right icon and plus images, and the value text. inflate creates the tree and hands it
 * to bind, so both entry points share the same missing-view check.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActionBarCapsuleButtonBinding implements ViewBinding {
  /**
   * clContainer refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActionBarCapsuleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivLeftPlus,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivRightPlus,
      @NonNull RelativeLayout rlContainer, @NonNull CustomAppCompatTextView tvTextValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flContainer = flContainer;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLeftPlus = ivLeftPlus;
    this.ivRightIcon = ivRightIcon;
    this.ivRightPlus = ivRightPlus;
    this.rlContainer = rlContainer;
    this.tvTextValue = tvTextValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLeftPlus;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightPlus;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CustomAppCompatTextView tvTextValue;

  @NonNull
  public static ActionBarCapsuleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCapsuleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.action_bar_capsule_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCapsuleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming the
    // missing view. For example, if ivRightIcon is absent, the block exits there, ivRightPlus and
    // the later lookups are skipped, and the message names ivRightIcon.
    missingId: {
      // This comes from casting the root, not from findViewById, so it needs no null check and is
      // never named in the missing-id message. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivLeftPlus;
      ImageView ivLeftPlus = rootView.findViewById(id);
      if (ivLeftPlus == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivRightPlus;
      ImageView ivRightPlus = rootView.findViewById(id);
      if (ivRightPlus == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvTextValue;
      CustomAppCompatTextView tvTextValue = rootView.findViewById(id);
      if (tvTextValue == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActionBarCapsuleButtonBinding((ConstraintLayout) rootView, clContainer, flContainer,
          ivLeftIcon, ivLeftPlus, ivRightIcon, ivRightPlus, rlContainer, tvTextValue);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
