/*
 * Binds the fragment_vip layout, whose ConstraintLayout root holds a Guideline, a Button and a
 * RecyclerView that bind finds by ID before building the binding. The root is offered twice,
 * through getRoot and as vipFragmentContainer, both the same object. Either inflate overload
 * inflates the layout and delegates to bind, so every path performs the same lookups and fails on
 * the first missing view.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Button vipBtnClose;

  /**
   * Filled by casting rootView rather than by lookup, so it always equals getRoot() and can never
   * trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout vipFragmentContainer;

  @NonNull
  public final RecyclerView vipRecyclerView;

  private FragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineH1,
      @NonNull Button vipBtnClose, @NonNull ConstraintLayout vipFragmentContainer,
      @NonNull RecyclerView vipRecyclerView) {
    this.rootView = rootView;
    this.guidelineH1 = guidelineH1;
    this.vipBtnClose = vipBtnClose;
    this.vipFragmentContainer = vipFragmentContainer;
    this.vipRecyclerView = vipRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The checks run guideline_h1, then vip_btn_close, then vip_recycler_view; the first one
      // absent is the one named in the exception.
      id = R.id.guideline_h1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.vip_btn_close;
      Button vipBtnClose = rootView.findViewById(id);
      if (vipBtnClose == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a ConstraintLayout fails with
      // ClassCastException only after the first two children were found. If either of those is
      // missing, the missing-view error comes first.
      ConstraintLayout vipFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.vip_recycler_view;
      RecyclerView vipRecyclerView = rootView.findViewById(id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      return new FragmentVipBinding((ConstraintLayout) rootView, guidelineH1, vipBtnClose,
          vipFragmentContainer, vipRecyclerView);
    }
    // For example, a layout lacking vip_recycler_view produces a message ending in
    // id/vip_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
