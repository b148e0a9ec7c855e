/*
 * Binds a layout whose ConstraintLayout root carries thirteen Guideline views and a CardView,
 * exposing each as a public field so callers can read or adjust guide positions and fill the card.
 * inflate builds the tree and passes it to bind. bind fetches the fourteen child views by id in
 * declaration order and builds the binding only when all are found. Any absent view ends the
 * lookup early with a NullPointerException naming that view, so a layout that drops or renames one
 * of these ids fails at bind time rather than later, when a field is used.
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

import com.garrolin.scratch.lib.R;

public final class ItemVipActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final Guideline guidelineV5;

  @NonNull
  public final Guideline guidelineV7;

  @NonNull
  public final CardView vipCardContainer;

  /**
   * Private, so only bind calls it, and only after all fourteen lookups succeed; that is what
   * makes the NonNull annotations on the fields hold.
   */
  private ItemVipActiveBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineH0,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineH5,
      @NonNull Guideline guidelineH6, @NonNull Guideline guidelineH7,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4,
      @NonNull Guideline guidelineV5, @NonNull Guideline guidelineV7,
      @NonNull CardView vipCardContainer) {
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
    this.guidelineV5 = guidelineV5;
    this.guidelineV7 = guidelineV7;
    this.vipCardContainer = vipCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached by the explicit addView
    // below instead, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_vip_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every findViewById, so after a break it still holds the failed id.
    // For example, if guideline_v3 is missing, the nine lookups before it succeed, id is left at
    // R.id.guideline_v3, and the exception names it.
    missingId: {
      id = R.id.guideline_h0;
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

      id = R.id.guideline_v5;
      Guideline guidelineV5 = rootView.findViewById(id);
      if (guidelineV5 == null) {
        break missingId;
      }

      id = R.id.guideline_v7;
      Guideline guidelineV7 = rootView.findViewById(id);
      if (guidelineV7 == null) {
        break missingId;
      }

      // The card is looked up last, so a layout missing both a guideline and the card reports only
      // the guideline.
      id = R.id.vip_card_container;
      CardView vipCardContainer = rootView.findViewById(id);
      if (vipCardContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts any view carrying these ids but
      // throws ClassCastException unless the view passed in is itself a ConstraintLayout.
      return new ItemVipActiveBinding((ConstraintLayout) rootView, guidelineH0, guidelineH1,
          guidelineH2, guidelineH3, guidelineH5, guidelineH6, guidelineH7, guidelineV1, guidelineV2,
          guidelineV3, guidelineV4, guidelineV5, guidelineV7, vipCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
