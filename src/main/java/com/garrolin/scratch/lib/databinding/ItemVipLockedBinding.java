/*
 * Holds direct references to the views of the item_vip_locked layout: twelve guidelines, a header
 * text view and a card container. bind receives a tree from either inflate overload or from a
 * caller. It looks up those 14 children by id in a fixed order and creates the holder only if
 * every one exists. The first missing id ends bind with a NullPointerException. Unlike the header
 * bindings, the root has no public field of its own and is reached only through getRoot.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemVipLockedBinding implements ViewBinding {
  /**
   * This is the cast root of the layout and is exposed only through getRoot. No public field
   * duplicates it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all twelve guidelines. Their ids skip guideline_h4 and guideline_v5 to
   * guideline_v6, so those names are not looked up.
   */
  @NonNull
  public final Guideline guidelineH0;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineH5;

  @NonNull
  public final Guideline guidelineH6;

  @NonNull
  public final Guideline guidelineH7;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final Guideline guidelineV7;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  /**
   * This CardView is a child found by the id vip_card_container. It is not the root, which stays a
   * ConstraintLayout.
   */
  @NonNull
  public final CardView vipCardContainer;

  private ItemVipLockedBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineH0,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineH3,
      @NonNull Guideline guidelineH5, @NonNull Guideline guidelineH6, @NonNull Guideline guidelineH7,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3,
      @NonNull Guideline guidelineV4, @NonNull Guideline guidelineV7,
      @NonNull CustomAppCompatTextView headerTv, @NonNull CardView vipCardContainer) {
    this.rootView = rootView;
    this.guidelineH0 = guidelineH0;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineH5 = guidelineH5;
    this.guidelineH6 = guidelineH6;
    this.guidelineH7 = guidelineH7;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineV7 = guidelineV7;
    this.headerTv = headerTv;
    this.vipCardContainer = vipCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The caller gets a detached tree and adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false, so inflate returns the inflated root that bind expects,
    // not the parent. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_vip_locked, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLockedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. For example, if guideline_h0 and guideline_h1 exist but
    // guideline_h2 is missing, the third lookup breaks out with id set to R.id.guideline_h2. The
    // exception then names guideline_h2 and no later id.
    missingId: {
      id = R.id.guideline_h0;
      // findViewById searches the root and all its descendants. A view with this id but a
      // different class fails the assignment with a ClassCastException.
      Guideline guidelineH0 = rootView.findViewById(id);
      if (guidelineH0 == null) {
        break missingId;
      }

      id = R.id.guideline_h1;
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

      id = R.id.guideline_h5;
      Guideline guidelineH5 = rootView.findViewById(id);
      if (guidelineH5 == null) {
        break missingId;
      }

      id = R.id.guideline_h6;
      Guideline guidelineH6 = rootView.findViewById(id);
      if (guidelineH6 == null) {
        break missingId;
      }

      id = R.id.guideline_h7;
      Guideline guidelineH7 = rootView.findViewById(id);
      if (guidelineH7 == null) {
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

      id = R.id.guideline_v7;
      Guideline guidelineV7 = rootView.findViewById(id);
      if (guidelineV7 == null) {
        break missingId;
      }

      id = R.id.header_tv;
      CustomAppCompatTextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.vip_card_container;
      CardView vipCardContainer = rootView.findViewById(id);
      if (vipCardContainer == null) {
        break missingId;
      }

      // Unlike the header bindings, only this one cast of the root is done. It throws a
      // ClassCastException if the given view is not a ConstraintLayout.
      return new ItemVipLockedBinding((ConstraintLayout) rootView, guidelineH0, guidelineH1,
          guidelineH2, guidelineH3, guidelineH5, guidelineH6, guidelineH7, guidelineV1, guidelineV2,
          guidelineV3, guidelineV4, guidelineV7, headerTv, vipCardContainer);
    }
    // getResourceName gives the full package:id/entry name for the id that failed, and that name
    // is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
