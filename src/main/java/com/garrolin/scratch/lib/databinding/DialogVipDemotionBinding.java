/*
 * Wraps an inflated dialog_vip_demotion view tree in an object whose public final fields are its
 * required child views, already cast to their types. inflate builds the tree and passes it to
 * bind, and bind can also be called directly on a tree that already exists. bind finds each view
 * by ID under the root and calls the private constructor only when every lookup succeeded, so no
 * field of a returned instance is null. The root must itself be a RelativeLayout, and it fills
 * both getRoot() and rlVip.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.TextViewWithImages;
import com.garrolin.scratch.lib.R;

public final class DialogVipDemotionBinding implements ViewBinding {
  /**
   * Same object as rlVip, because bind passes the one root view into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseNegativeButton;

  @NonNull
  public final FrameLayout basePositiveButton;

  @NonNull
  public final TextViewWithImages btnNegativeText;

  @NonNull
  public final TextViewWithImages btnPositiveText;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvMessageBottom;

  @NonNull
  public final AppCompatTextView tvMessageTop;

  @NonNull
  public final View vFooter;

  @NonNull
  public final View vHeader;

  @NonNull
  public final View vMessageBottom;

  @NonNull
  public final View vMessageTop;

  private DialogVipDemotionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseNegativeButton, @NonNull FrameLayout basePositiveButton,
      @NonNull TextViewWithImages btnNegativeText, @NonNull TextViewWithImages btnPositiveText,
      @NonNull ImageView closeImageView, @NonNull RelativeLayout rlVip,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvMessageBottom,
      @NonNull AppCompatTextView tvMessageTop, @NonNull View vFooter, @NonNull View vHeader,
      @NonNull View vMessageBottom, @NonNull View vMessageTop) {
    this.rootView = rootView;
    this.baseNegativeButton = baseNegativeButton;
    this.basePositiveButton = basePositiveButton;
    this.btnNegativeText = btnNegativeText;
    this.btnPositiveText = btnPositiveText;
    this.closeImageView = closeImageView;
    this.rlVip = rlVip;
    this.tvHeader = tvHeader;
    this.tvMessageBottom = tvMessageBottom;
    this.tvMessageTop = tvMessageTop;
    this.vFooter = vFooter;
    this.vHeader = vHeader;
    this.vMessageBottom = vMessageBottom;
    this.vMessageTop = vMessageTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDemotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout parameters from a
    // container, so the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDemotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters for it.
    // Inflating detached and attaching below keeps root as the layout's own top view, because
    // inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.dialog_vip_demotion, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDemotionBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after an early exit it still names the view that was
    // not found.
    int id;
    // Every null result breaks out of this labelled block to the error path below it. Lookups run
    // in the order written, so only the first missing ID is reported.
    missingId: {
      id = R.id.base_negative_button;
      FrameLayout baseNegativeButton = rootView.findViewById(id);
      if (baseNegativeButton == null) {
        break missingId;
      }

      id = R.id.base_positive_button;
      FrameLayout basePositiveButton = rootView.findViewById(id);
      if (basePositiveButton == null) {
        break missingId;
      }

      id = R.id.btn_negative_text;
      TextViewWithImages btnNegativeText = rootView.findViewById(id);
      if (btnNegativeText == null) {
        break missingId;
      }

      id = R.id.btn_positive_text;
      TextViewWithImages btnPositiveText = rootView.findViewById(id);
      if (btnPositiveText == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      // There is no lookup for this field: the root is the view. If the root is another type, this
      // cast throws ClassCastException rather than the missing-view error.
      RelativeLayout rlVip = (RelativeLayout) rootView;

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessageBottom;
      AppCompatTextView tvMessageBottom = rootView.findViewById(id);
      if (tvMessageBottom == null) {
        break missingId;
      }

      id = R.id.tvMessageTop;
      AppCompatTextView tvMessageTop = rootView.findViewById(id);
      if (tvMessageTop == null) {
        break missingId;
      }

      id = R.id.vFooter;
      View vFooter = rootView.findViewById(id);
      if (vFooter == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View vHeader = rootView.findViewById(id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.vMessageBottom;
      View vMessageBottom = rootView.findViewById(id);
      if (vMessageBottom == null) {
        break missingId;
      }

      id = R.id.vMessageTop;
      View vMessageTop = rootView.findViewById(id);
      if (vMessageTop == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view.
      return new DialogVipDemotionBinding((RelativeLayout) rootView, baseNegativeButton,
          basePositiveButton, btnNegativeText, btnPositiveText, closeImageView, rlVip, tvHeader,
          tvMessageBottom, tvMessageTop, vFooter, vHeader, vMessageBottom, vMessageTop);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if vFooter is
    // absent, id still holds R.id.vFooter and the text names vFooter instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
