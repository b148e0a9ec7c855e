/*
 * Binds a RelativeLayout root that holds three ViewStub placeholders and exposes each one as a
 * final field. bind checks them in the order body, footer, header and throws on the first one it
 * cannot find, so a returned binding holds all three. The fields keep the stub objects themselves,
 * not the views the stubs later inflate.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataBaseDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * When a ViewStub is inflated, it removes itself from the hierarchy and puts the inflated view
   * in its place; this field still points at the stub, so the content has to be reached through
   * the view that inflate returns.
   */
  @NonNull
  public final ViewStub vsBodyContainer;

  @NonNull
  public final ViewStub vsFooterContainer;

  @NonNull
  public final ViewStub vsHeaderContainer;

  private DataBaseDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub vsBodyContainer, @NonNull ViewStub vsFooterContainer,
      @NonNull ViewStub vsHeaderContainer) {
    this.rootView = rootView;
    this.vsBodyContainer = vsBodyContainer;
    this.vsFooterContainer = vsFooterContainer;
    this.vsHeaderContainer = vsHeaderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.data_base_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBaseDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups need the stubs still in the tree; once a stub has replaced itself, its id cannot
    // be found unless the inflated view carries the same id, and bind would throw.
    missingId: {
      id = R.id.vsBodyContainer;
      ViewStub vsBodyContainer = rootView.findViewById(id);
      if (vsBodyContainer == null) {
        break missingId;
      }

      id = R.id.vsFooterContainer;
      ViewStub vsFooterContainer = rootView.findViewById(id);
      if (vsFooterContainer == null) {
        break missingId;
      }

      id = R.id.vsHeaderContainer;
      ViewStub vsHeaderContainer = rootView.findViewById(id);
      if (vsHeaderContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DataBaseDialogFragmentBinding((RelativeLayout) rootView, vsBodyContainer,
          vsFooterContainer, vsHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
