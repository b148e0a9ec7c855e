/*
 * Binds the base_inform_dialog_fragment layout: a RelativeLayout root holding three
 * ConstraintLayout containers with ids vsHeaderContainer, vsBodyContainer and vsFooterContainer.
 * Callers get it from inflate or from bind on an existing tree. bind looks the containers up body
 * first, then footer, then header, so when the header and body are both missing, the error names
 * vsBodyContainer.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class BaseInformDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding holds only the containers themselves. Views later added to them are not tracked
   * here and must be reached through the containers.
   */
  @NonNull
  public final ConstraintLayout vsBodyContainer;

  @NonNull
  public final ConstraintLayout vsFooterContainer;

  @NonNull
  public final ConstraintLayout vsHeaderContainer;

  private BaseInformDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout vsBodyContainer, @NonNull ConstraintLayout vsFooterContainer,
      @NonNull ConstraintLayout vsHeaderContainer) {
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
  public static BaseInformDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInformDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout root and not parent. With
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.base_inform_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInformDialogFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.vsBodyContainer;
      ConstraintLayout vsBodyContainer = rootView.findViewById(id);
      if (vsBodyContainer == null) {
        break missingId;
      }

      id = R.id.vsFooterContainer;
      ConstraintLayout vsFooterContainer = rootView.findViewById(id);
      if (vsFooterContainer == null) {
        break missingId;
      }

      id = R.id.vsHeaderContainer;
      ConstraintLayout vsHeaderContainer = rootView.findViewById(id);
      if (vsHeaderContainer == null) {
        break missingId;
      }

      // Reached only when all three containers are found. The unchecked cast needs rootView to be
      // a RelativeLayout.
      return new BaseInformDialogFragmentBinding((RelativeLayout) rootView, vsBodyContainer,
          vsFooterContainer, vsHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
