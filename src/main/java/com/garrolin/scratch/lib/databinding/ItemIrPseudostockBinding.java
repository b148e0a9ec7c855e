/*
 * Wraps one inflated list-item layout, holding its ConstraintLayout root plus a text view and an
 * image view found by id. Either inflate overload builds the view tree and passes it to bind,
 * which resolves both children and only then calls the private constructor, so every instance has
 * all its fields set. bind can also be called on a view inflated elsewhere.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemIrPseudostockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView irPseudostockTv;

  @NonNull
  public final ImageView irTierIv;

  private ItemIrPseudostockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView irPseudostockTv, @NonNull ImageView irTierIv) {
    this.rootView = rootView;
    this.irPseudostockTv = irPseudostockTv;
    this.irTierIv = irTierIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIrPseudostockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIrPseudostockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false defers
    // attaching; parent must then be non-null whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_ir_pseudostock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIrPseudostockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id looked up, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.ir_pseudostock_tv;
      CustomAppCompatTextView irPseudostockTv = rootView.findViewById(id);
      if (irPseudostockTv == null) {
        break missingId;
      }

      id = R.id.ir_tier_iv;
      ImageView irTierIv = rootView.findViewById(id);
      if (irTierIv == null) {
        break missingId;
      }

      return new ItemIrPseudostockBinding((ConstraintLayout) rootView, irPseudostockTv, irTierIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
