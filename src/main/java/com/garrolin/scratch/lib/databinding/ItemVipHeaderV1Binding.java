/*
 * Holds direct references to the views of the item_vip_header_v1 layout, so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree and passes it to
 * bind, or a caller passes an already inflated tree straight to bind. bind looks up every required
 * child by id and builds the immutable holder in one step. A missing child stops it with a
 * NullPointerException naming that id, so a binding that is returned has all of its fields set.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemVipHeaderV1Binding implements ViewBinding {
  /**
   * This is the same object as vipHeaderV1. getRoot hands it out as the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all eight guidelines, from guideline_h1 to guideline_v5, even if no caller ever
   * reads them.
   */
  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final Guideline guidelineV5;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  /**
   * bind does not look this up as a child. It fills the field by casting the root itself, so this
   * field and getRoot refer to the same view.
   */
  @NonNull
  public final ConstraintLayout vipHeaderV1;

  private ItemVipHeaderV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineH3,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3,
      @NonNull Guideline guidelineV4, @NonNull Guideline guidelineV5, @NonNull ImageView headerIv,
      @NonNull CustomAppCompatTextView headerTv, @NonNull ConstraintLayout vipHeaderV1) {
    this.rootView = rootView;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineV5 = guidelineV5;
    this.headerIv = headerIv;
    this.headerTv = headerTv;
    this.vipHeaderV1 = vipHeaderV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHeaderV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHeaderV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false. The parent then only supplies layout params, and
    // inflate returns the new root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_vip_header_v1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. Otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHeaderV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched. After a break it therefore names the
    // child that was missing. Lookups run in a fixed order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.guideline_h1;
      // The found view must be of the declared type, or the assignment fails with a
      // ClassCastException.
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h2;
      Guideline guidelineH2 = rootView.findViewById(id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_h3;
      Guideline guidelineH3 = rootView.findViewById(id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v3;
      Guideline guidelineV3 = rootView.findViewById(id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v4;
      Guideline guidelineV4 = rootView.findViewById(id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.guideline_v5;
      Guideline guidelineV5 = rootView.findViewById(id);
      if (guidelineV5 == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = rootView.findViewById(id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      CustomAppCompatTextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      // If the view given to bind is not a ConstraintLayout, this cast throws a
      // ClassCastException, even when every child was found.
      ConstraintLayout vipHeaderV1 = (ConstraintLayout) rootView;

      return new ItemVipHeaderV1Binding((ConstraintLayout) rootView, guidelineH1, guidelineH2,
          guidelineH3, guidelineV1, guidelineV2, guidelineV3, guidelineV4, guidelineV5, headerIv,
          headerTv, vipHeaderV1);
    }
    // getResourceName returns the full name in the form package:id/entry. That lets the message
    // point at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
