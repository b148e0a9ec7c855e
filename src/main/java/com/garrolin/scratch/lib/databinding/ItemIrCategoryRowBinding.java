/*
 * Binds the item_ir_category_row layout, whose ConstraintLayout root must contain a RecyclerView
 * and a text view. Both inflate overloads hand the freshly inflated root to bind. bind requires
 * both IDs and throws with the name of the first one it cannot find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemIrCategoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView irHorizontalRv;

  @NonNull
  public final CustomAppCompatTextView irSubcategoryTv;

  private ItemIrCategoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView irHorizontalRv, @NonNull CustomAppCompatTextView irSubcategoryTv) {
    this.rootView = rootView;
    this.irHorizontalRv = irHorizontalRv;
    this.irSubcategoryTv = irSubcategoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIrCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIrCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_ir_category_row, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIrCategoryRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the message names ir_horizontal_rv.
      id = R.id.ir_horizontal_rv;
      RecyclerView irHorizontalRv = rootView.findViewById(id);
      if (irHorizontalRv == null) {
        break missingId;
      }

      id = R.id.ir_subcategory_tv;
      CustomAppCompatTextView irSubcategoryTv = rootView.findViewById(id);
      if (irSubcategoryTv == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemIrCategoryRowBinding((ConstraintLayout) rootView, irHorizontalRv,
          irSubcategoryTv);
    }
    // Produces the package:type/entry name of the ID that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
